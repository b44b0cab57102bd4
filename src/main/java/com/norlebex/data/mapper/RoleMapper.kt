/*
 * Converts role records between the entity form, which holds the role as an alias string, and the
 * domain form, which holds a RoleTypeModel; the hash is copied unchanged both ways.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.RoleEntity
import com.norlebex.domain.model.RoleModel
import com.norlebex.domain.model.RoleTypeModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class RoleMapper: IMapperWebService<RoleEntity, RoleModel> {
    /**
     * An anonymous TypeToken subclass keeps the List<RoleEntity> type argument that erasure would
     * otherwise drop.
     */
    override fun getClassListEntity(): Type = object : TypeToken<List<RoleEntity>>() {}.type

    override fun toModel(entity: RoleEntity): RoleModel = RoleModel(
        hash = entity.hash,
        role = RoleTypeModel.findByAlias(entity.alias)
    )

    override fun toEntity(model: RoleModel): RoleEntity = RoleEntity(
        hash = model.hash,
        alias = model.role.alias
    )

    override fun getClassEntity(): Class<RoleEntity> = RoleEntity::class.java
}
