/*
 * Maps attendance groups both ways, renaming the entity's hash to the model's id and back, so a
 * round trip keeps hash, name and attendancesAvg.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.GroupEntity
import com.norlebex.domain.model.AttendanceGroupModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

/**
 * Mapper used to convert between the entity [GroupEntity] and the model
 * [AttendanceGroupModel].
 *
 */
class GroupMapper : IMapperWebService<GroupEntity, AttendanceGroupModel> {
    /**
     * Gives the full List<GroupEntity> type through a TypeToken subclass, while getClassEntity
     * gives the single-entity Class.
     */
    override fun getClassListEntity(): Type = object : TypeToken<List<GroupEntity>>() {}.type
    override fun toModel(entity: GroupEntity): AttendanceGroupModel {
        return AttendanceGroupModel(
            id = entity.hash,
            name = entity.name,
            attendancesAvg = entity.attendancesAvg
        )
    }

    /**
     * Inverse of toModel: id goes back into hash.
     */
    override fun toEntity(model: AttendanceGroupModel): GroupEntity {
        return GroupEntity(
            hash = model.id,
            name = model.name,
            attendancesAvg = model.attendancesAvg
        )
    }

    override fun getClassEntity(): Class<GroupEntity> = GroupEntity::class.java
}
