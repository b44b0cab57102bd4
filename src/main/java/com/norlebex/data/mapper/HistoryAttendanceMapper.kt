/*
 * Converts attendance-history data between the web-service entity and the domain model, in both
 * directions. The four totals travel as numbers in the entity and as text in the model. Filter
 * values are wrapped in DateModel going in and reduced to their id coming out. Group lists are
 * delegated to the injected GroupMapper. The two class accessors give Gson the element and list
 * types for parsing.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.HistoryAttendanceEntity
import com.norlebex.domain.model.DateModel
import com.norlebex.domain.model.HistoryAttendanceModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class HistoryAttendanceMapper (
    private val groupMapper: GroupMapper
) : IMapperWebService<HistoryAttendanceEntity, HistoryAttendanceModel> {

    /**
     * Each total becomes a string, so 12 becomes "12". Each filter string becomes a DateModel that
     * carries the same value in both constructor arguments, and filtersDefault is wrapped the same
     * way.
     */
    override fun toModel(entity: HistoryAttendanceEntity): HistoryAttendanceModel {
        return HistoryAttendanceModel(
            totalClasses = entity.totalClasses.toString(),
            totalHours = entity.totalHours.toString(),
            totalMissed = entity.totalMissed.toString(),
            totalAggregate = entity.totalAggregate.toString(),
            attendancesCurrentAvg = entity.attendancesCurrentAvg,
            groupsList = groupMapper.toListModel(entity.groupsList.toMutableList()),
            filters = entity.filters.map { DateModel(it, it) },
            filtersDefault = DateModel(entity.filtersDefault, entity.filtersDefault)
        )
    }

    /**
     * toInt throws NumberFormatException on any total that is not integer text, such as "12.5" or
     * "". Only the id of each DateModel is kept, so the other argument is lost on the way back.
     */
    override fun toEntity(model: HistoryAttendanceModel): HistoryAttendanceEntity {
        return HistoryAttendanceEntity(
            totalClasses = model.totalClasses.toInt(),
            totalHours = model.totalHours.toInt(),
            totalMissed = model.totalMissed.toInt(),
            totalAggregate = model.totalAggregate.toInt(),
            attendancesCurrentAvg = model.attendancesCurrentAvg,
            groupsList = groupMapper.toListEntity(model.groupsList.toMutableList()),
            filters = model.filters.map { it.id },
            filtersDefault = model.filtersDefault.id,
        )
    }

    override fun getClassEntity(): Class<HistoryAttendanceEntity> {
        return HistoryAttendanceEntity::class.java
    }

    /**
     * The anonymous TypeToken subclass keeps the List element type, which erasure would otherwise
     * drop, so Gson can build typed lists.
     */
    override fun getClassListEntity(): Type {
        return object : TypeToken<List<HistoryAttendanceEntity>>() {}.type
    }

}
