/*
 * Converts lesson records between the data-layer entity and the domain model by copying name,
 * start, end, room, teacher and observations unchanged in each direction, so neither direction
 * transforms any value.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.LessonEntity
import com.norlebex.domain.model.LessonModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class LessonMapper : IMapperWebService<LessonEntity, LessonModel> {
    /**
     * The anonymous TypeToken subclass captures List<LessonEntity> so the generic element type
     * survives erasure.
     */
    override fun getClassListEntity(): Type =
        object : TypeToken<List<LessonEntity>>() {}.type

    override fun toModel(entity: LessonEntity) = LessonModel(
        name = entity.name,
        start = entity.start,
        end = entity.end,
        room = entity.room,
        teacher = entity.teacher,
        observations = entity.observations
    )

    override fun toEntity(model: LessonModel) = LessonEntity(
        name = model.name,
        start = model.start,
        end = model.end,
        room = model.room,
        teacher = model.teacher,
        observations = model.observations
    )

    /**
     * Runtime class of a single lesson entity, paired with the list type above.
     */
    override fun getClassEntity() = LessonEntity::class.java


}
