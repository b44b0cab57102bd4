/*
 * Converts subject attendance history in both directions. The average is copied unchanged, and
 * each attendance list is passed to AttendanceMapper one element type at a time.
 */
package com.norlebex.data.mapper

import com.norlebex.data.entity.HistorySubjectEntity
import com.norlebex.domain.model.HistorySubjectModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Mapper for transforming the [HistorySubjectEntity] entity to a [HistorySubjectModel] and vice versa.
 */
class HistorySubjectMapper(
    private val attendanceMapper: AttendanceMapper
) : IMapperWebService<HistorySubjectEntity, HistorySubjectModel> {

    /**
     * The entity field attendanceAvg feeds the model field attendancesAvg, so a rename on either
     * side must keep this pairing.
     */
    override fun toModel(entity: HistorySubjectEntity) = HistorySubjectModel(
        attendancesAvg = entity.attendanceAvg,
        attendanceSubject = attendanceMapper.toListModel(entity.attendanceSubject.toMutableList())
    )

    /**
     * toMutableList hands the list mapper a fresh copy, which leaves the model's own list
     * untouched.
     */
    override fun toEntity(model: HistorySubjectModel) = HistorySubjectEntity(
        attendanceAvg = model.attendancesAvg,
        attendanceSubject = attendanceMapper.toListEntity(model.attendanceSubject.toMutableList())
    )

    override fun getClassEntity() = HistorySubjectEntity::class.java

    /**
     * Captures List<HistorySubjectEntity> as a reflective Type for Gson list parsing.
     */
    override fun getClassListEntity(): Type = object : TypeToken<List<HistorySubjectEntity>>() {}.type
}
