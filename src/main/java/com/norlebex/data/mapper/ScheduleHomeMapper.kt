/*
 * Maps the home schedule, made of today's and tomorrow's lessons, between entity and domain form.
 * It holds no lesson logic itself: both directions hand each of the two lists to the injected
 * lesson mapper, so a change to how one lesson maps belongs in that mapper.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.LessonEntity
import com.norlebex.data.entity.ScheduleHomeEntity
import com.norlebex.domain.model.LessonModel
import com.norlebex.domain.model.ScheduleHomeModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class ScheduleHomeMapper(
    private val lessonMapper: IMapperWebService<LessonEntity, LessonModel>
): IMapperWebService<ScheduleHomeEntity, ScheduleHomeModel> {
    override fun getClassListEntity(): Type = object: TypeToken<List<ScheduleHomeEntity>>(){}.type

    /**
     * Each list is first copied with toMutableList, so the lesson mapper gets a new mutable list
     * rather than the entity's own list.
     */
    override fun toModel(entity: ScheduleHomeEntity): ScheduleHomeModel = ScheduleHomeModel(
        todayLessons = lessonMapper.toListModel(entity.todayLessons.toMutableList()),
        tomorrowLessons = lessonMapper.toListModel(entity.tomorrowLessons.toMutableList())
    )

    override fun toEntity(model: ScheduleHomeModel): ScheduleHomeEntity = ScheduleHomeEntity(
        todayLessons = lessonMapper.toListEntity(model.todayLessons.toMutableList()),
        tomorrowLessons = lessonMapper.toListEntity(model.tomorrowLessons.toMutableList())
    )

    override fun getClassEntity(): Class<ScheduleHomeEntity> = ScheduleHomeEntity::class.java
}
