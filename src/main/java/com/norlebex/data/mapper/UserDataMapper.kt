/*
 * Copies a user's profile fields between the web-service entity and the domain model, field for
 * field in the same order, and gives the reflection types for one record or a list.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.UserDataEntity
import com.norlebex.domain.model.UserDataModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class UserDataMapper : IMapperWebService<UserDataEntity, UserDataModel> {

    /**
     * An anonymous TypeToken subclass keeps the List element type, which erasure would otherwise
     * drop, so the runtime type still names UserDataEntity.
     */
    override fun getClassListEntity(): Type =
        object : TypeToken<List<UserDataEntity>>() {}.type

    /**
     * Arguments are positional, so reordering constructor parameters on either class could
     * silently swap fields of the same type.
     */
    override fun toModel(entity: UserDataEntity): UserDataModel =
        UserDataModel(
            entity.documentType,
            entity.documentNumber,
            entity.birthdate,
            entity.country,
            entity.province,
            entity.city,
            entity.address,
            entity.postal,
            entity.phone,
            entity.height,
            entity.weight,
            entity.aboutMe
        )

    override fun toEntity(model: UserDataModel): UserDataEntity =
        UserDataEntity(
            model.documentType,
            model.documentNumber,
            model.birthdate,
            model.country,
            model.province,
            model.city,
            model.address,
            model.postal,
            model.phone,
            model.height,
            model.weight,
            model.aboutMe
        )

    override fun getClassEntity(): Class<UserDataEntity> =
        UserDataEntity::class.java
}
