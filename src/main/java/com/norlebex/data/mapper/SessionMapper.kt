/*
 * Maps a login session between entity and domain form: both tokens and the payment URL field are
 * copied as they are, the user goes through the injected user mapper, the role is looked up by
 * alias and each permission by id. toEntity reverses each step, writing back role.alias and each
 * permission's id.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.SessionEntity
import com.norlebex.data.entity.UserEntity
import com.norlebex.domain.model.PermissionTypeModel
import com.norlebex.domain.model.RoleTypeModel
import com.norlebex.domain.model.SessionModel
import com.norlebex.domain.model.UserModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class SessionMapper(
    private val userMapper: IMapperWebService<UserEntity, UserModel>
): IMapperWebService<SessionEntity, SessionModel> {
    override fun getClassListEntity(): Type = object : TypeToken<List<SessionEntity>>() {}.type

    /**
     * map builds the permission list element by element, so order is kept and a repeated id gives
     * a repeated permission.
     */
    override fun toModel(entity: SessionEntity): SessionModel = SessionModel(
        refreshToken = entity.refreshToken,
        token = entity.token,
        user = userMapper.toModel(entity.user),
        role = RoleTypeModel.findByAlias(entity.role),
        urlPaymentFlywire = entity.urlPaymentFlywire,
        permissions = entity.permissions.map { PermissionTypeModel.findById(it) }
    )

    override fun toEntity(model: SessionModel): SessionEntity = SessionEntity(
        refreshToken = model.refreshToken,
        token = model.token,
        user = userMapper.toEntity(model.user),
        role = model.role.alias,
        urlPaymentFlywire = model.urlPaymentFlywire,
        permissions = model.permissions.map { it.id }
    )

    override fun getClassEntity(): Class<SessionEntity> = SessionEntity::class.java
}
