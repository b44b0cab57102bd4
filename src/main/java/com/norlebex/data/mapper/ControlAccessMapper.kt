/*
 * Converts the control-access entity to its domain model and back, turning each door string into a
 * door model and each door model back into its name.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.ControlAccessEntity
import com.norlebex.domain.model.ControlAccess
import com.norlebex.domain.model.DoorModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class ControlAccessMapper : IMapperWebService<ControlAccessEntity, ControlAccess> {

  override fun getClassEntity(): Class<ControlAccessEntity> {
    return ControlAccessEntity::class.java
  }

  override fun getClassListEntity(): Type {
    return object : TypeToken<List<ControlAccessEntity>>() {}.type
  }

  override fun toModel(entity: ControlAccessEntity): ControlAccess {
    // Each door string is passed as both arguments of the DoorModel constructor.
    return ControlAccess(entity.doorToken, entity.doors.map { DoorModel(it, it) })
  }

  override fun toEntity(model: ControlAccess): ControlAccessEntity {
    return ControlAccessEntity(model.token, model.doorModels.map { it.name })
  }
}
