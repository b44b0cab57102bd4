/*
 * Converts attendance-per-subject records between the entity and the domain model, and gives Gson
 * the entity types it needs for one record or a list of them.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.AttendanceSubjectEntity
import com.norlebex.domain.model.AttendanceSubjectModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class AttendanceSubjectMapper : IMapperWebService<AttendanceSubjectEntity, AttendanceSubjectModel>{

    override fun getClassListEntity(): Type {
        // The TypeToken subclass keeps the generic List element type so Gson can parse each item
        // as an AttendanceSubjectEntity.
        return object : TypeToken<List<AttendanceSubjectEntity>>() {}.type
    }

    override fun toModel(entity: AttendanceSubjectEntity): AttendanceSubjectModel {
        return AttendanceSubjectModel(
            entity.teacher,
            entity.teacher,
            entity.attendanceDate,
            entity.isAttended
        )
    }

    override fun toEntity(model: AttendanceSubjectModel): AttendanceSubjectEntity {
        // Only teacher, attendanceDate and isAttended are carried back, in the entity
        // constructor's order.
        return AttendanceSubjectEntity(
            model.teacher,
            model.attendanceDate,
            model.isAttended
        )
    }

    override fun getClassEntity(): Class<AttendanceSubjectEntity> {
        return AttendanceSubjectEntity::class.java
    }
}
