/*
 * Converts a student's profile data between the web-service entity and the domain model, field by
 * field with the same names and no change to any value in either direction. The two class
 * accessors give the shared mapper interface the entity class and, through a Gson TypeToken, the
 * generic list type, so the parser can handle both single objects and lists of this entity.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.StudentDataEntity
import com.norlebex.domain.model.StudentDataModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class StudentDataMapper :
    IMapperWebService<StudentDataEntity, StudentDataModel> {

    /**
     * An anonymous TypeToken subclass keeps the List<StudentDataEntity> type argument at runtime,
     * while a plain List class would lose it to erasure and leave Gson without the element type.
     */
    override fun getClassListEntity(): Type {
        return object : TypeToken<List<StudentDataEntity>>() {}.type
    }

    /**
     * Named arguments pair each field by name, so reordering either constructor's parameters
     * cannot mix values up, but a field added to one class must be added here by hand.
     */
    override fun toModel(entity: StudentDataEntity) =
        StudentDataModel(profileType = entity.profileType,
            currentJob = entity.currentJob,
            currentCompany = entity.currentCompany,
            formation = entity.formation,
            graduationYear = entity.graduationYear,
            linkedInUrl = entity.linkedInUrl,
            behanceUrl = entity.behanceUrl,
            twitterUrl = entity.twitterUrl,
            instagramUrl = entity.instagramUrl,
            facebookUrl = entity.facebookUrl,
            otherUrl = entity.otherUrl,
            content = entity.content,
            fileAttach = entity.fileAttach,
            fileMime = entity.fileMime,
            isReceiveJobs = entity.isReceiveJobs,
            isAppearByCompany = entity.isAppearByCompany,
            isAppearByUser = entity.isAppearByUser)

    /**
     * Mirrors toModel with the same seventeen named fields, so the two directions stay symmetric.
     */
    override fun toEntity(model: StudentDataModel) =
        StudentDataEntity(profileType = model.profileType,
            currentJob = model.currentJob,
            currentCompany = model.currentCompany,
            formation = model.formation,
            graduationYear = model.graduationYear,
            linkedInUrl = model.linkedInUrl,
            behanceUrl = model.behanceUrl,
            twitterUrl = model.twitterUrl,
            instagramUrl = model.instagramUrl,
            facebookUrl = model.facebookUrl,
            otherUrl = model.otherUrl,
            content = model.content,
            fileAttach = model.fileAttach,
            fileMime = model.fileMime,
            isReceiveJobs = model.isReceiveJobs,
            isAppearByCompany = model.isAppearByCompany,
            isAppearByUser = model.isAppearByUser)

    override fun getClassEntity(): Class<StudentDataEntity> {
        return StudentDataEntity::class.java
    }
}
