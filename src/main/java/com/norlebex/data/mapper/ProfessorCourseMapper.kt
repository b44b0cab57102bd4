/*
 * Converts professor-course records in both directions between the data-layer entity and the
 * domain model. It copies hash, group and teachingType across directly and hands the nested course
 * and professor to the two injected mappers. The two type getters give the runtime types a caller
 * needs to deserialize one entity or a list of them.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.CourseEntity
import com.norlebex.data.entity.ProfessorCourseEntity
import com.norlebex.data.entity.ProfessorEntity
import com.norlebex.domain.model.CourseModel
import com.norlebex.domain.model.ProfessorCourseModel
import com.norlebex.domain.model.ProfessorModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class ProfessorCourseMapper(private val courseMapper: IMapperWebService<CourseEntity, CourseModel>,
                            private val professorMapper: IMapperWebService<ProfessorEntity, ProfessorModel>) : IMapperWebService<ProfessorCourseEntity, ProfessorCourseModel> {

    override fun getClassListEntity(): Type {
        // The anonymous TypeToken subclass keeps the generic List<ProfessorCourseEntity> type at
        // runtime, which a plain class literal would lose to erasure.
        return object : TypeToken<List<ProfessorCourseEntity>>() {}.type
    }

    override fun toModel(entity: ProfessorCourseEntity): ProfessorCourseModel {
        // The nested mappers run only for values that are present, so a null course or professor
        // stays null.
        return ProfessorCourseModel(entity.hash, entity.course?.let{courseMapper.toModel(it)}, entity.group, entity.professor?.let{professorMapper.toModel(it)}, entity.teachingType)
    }

    override fun toEntity(model: ProfessorCourseModel): ProfessorCourseEntity {
        return ProfessorCourseEntity(model.hash, model.course?.let{courseMapper.toEntity(it)}, model.group, model.professor?.let{professorMapper.toEntity(it)}, model.teachingType)
    }

    override fun getClassEntity(): Class<ProfessorCourseEntity> {
        return ProfessorCourseEntity::class.java
    }
}
