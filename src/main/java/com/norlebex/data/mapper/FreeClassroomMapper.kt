/*
 * Converts free-classroom records in both directions between the entity and model types, and
 * supplies the reflective types for a single entity and for a list of them.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.FreeClassroomEntity
import com.norlebex.domain.model.FreeClassroomModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

/**
 * Mapper used to convert between the entity [FreeClassroomEntity] and the model
 * [FreeClassroomModel].
 *
 */
class FreeClassroomMapper : IMapperWebService<FreeClassroomEntity, FreeClassroomModel> {
    /**
     * The anonymous TypeToken subclass keeps the List<FreeClassroomEntity> element type at
     * runtime, which a plain Class cannot carry because of erasure.
     */
    override fun getClassListEntity(): Type = object : TypeToken<List<FreeClassroomEntity>>() {}.type
    override fun toModel(entity: FreeClassroomEntity): FreeClassroomModel =
        FreeClassroomModel(entity.name, entity.room, entity.isOccupied, entity.start, entity.end)

    override fun toEntity(model: FreeClassroomModel): FreeClassroomEntity =
        FreeClassroomEntity(model.room, model.name, model.isOccupied, model.start, model.end)

    override fun getClassEntity(): Class<FreeClassroomEntity> = FreeClassroomEntity::class.java
}
