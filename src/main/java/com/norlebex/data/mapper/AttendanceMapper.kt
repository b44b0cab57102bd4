/*
 * Maps attendance records between the web-service entity and the domain model, and gives Gson the
 * single and list entity types for parsing. On the way to the model, attended_date is passed
 * twice: once through parseFormalDateHour as the first argument, and once unchanged.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.app.ext.parseFormalDateHour
import com.norlebex.data.entity.AttendanceEntity
import com.norlebex.domain.model.AttendanceModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class AttendanceMapper : IMapperWebService<AttendanceEntity, AttendanceModel>{

    override fun getClassListEntity(): Type {
        return object : TypeToken<List<AttendanceEntity>>() {}.type
    }

    override fun toEntity(model: AttendanceModel): AttendanceEntity {
        return AttendanceEntity(
            model.dateStart,
            model.dateFinish,
            model.teacher,
            model.attendedDate,
            model.subject,
            model.isAttended
        )
    }

    override fun getClassEntity(): Class<AttendanceEntity> {
        return AttendanceEntity::class.java
    }

    override fun toModel(entity: AttendanceEntity): AttendanceModel {
        // The derived first value has no counterpart in toEntity, which writes back only fields
        // the entity already holds.
        return AttendanceModel(
            entity.attended_date.parseFormalDateHour(),
            entity.date_start,
            entity.date_finish,
            entity.teacher,
            entity.attended_date,
            entity.subject,
            entity.isAttended
        )
    }
}
