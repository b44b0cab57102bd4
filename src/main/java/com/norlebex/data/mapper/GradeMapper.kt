/*
 * Converts grade entities into grade models only; the entity's name becomes the model's
 * subjectName and grade is copied as is.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.GradeEntity
import com.norlebex.domain.model.GradeModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

/**
 * Mapper used to convert from the entity [GradeEntity] to the model
 * [GradeModel].
 *
 */
class GradeMapper : IMapperWebService<GradeEntity, GradeModel> {
    /**
     * Keeps the list element type at runtime, despite erasure, through an anonymous TypeToken
     * subclass.
     */
    override fun getClassListEntity(): Type = object : TypeToken<List<GradeEntity>>() {}.type
    override fun toModel(entity: GradeEntity): GradeModel {
        return GradeModel(
            subjectName = entity.name,
            grade = entity.grade,
        )
    }

    /**
     * Always throws NotImplementedError, so this mapper cannot build entities.
     */
    override fun toEntity(model: GradeModel): GradeEntity {
        throw NotImplementedError("No se usa")
    }

    override fun getClassEntity(): Class<GradeEntity> = GradeEntity::class.java
}
