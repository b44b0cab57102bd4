/*
 * Turns a NotificationEntity into a NotificationModel, passing most fields through and resolving
 * the raw deepLink value into a DeepLinkType through findById. The reverse direction is not
 * supported.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.NotificationEntity
import com.norlebex.domain.model.NotificationModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

/**
 * Mapper a nivel de data para convertir NotificationEntity en NotificationModel
 */
class NotificationMapper : IMapperWebService<NotificationEntity, NotificationModel> {

    override fun getClassListEntity(): Type {
        return object : TypeToken<MutableList<NotificationEntity>>() {}.type
    }

    override fun getClassEntity(): Class<NotificationEntity> {
        return NotificationEntity::class.java
    }

    override fun toModel(entity: NotificationEntity): NotificationModel {
        // The deepLink value is looked up by id rather than copied, so findById decides the result
        // for an unknown id.
        return NotificationModel(
            entity.hash,
            entity.title,
            entity.avatar,
            entity.content,
            entity.cdate,
            NotificationModel.DeepLinkType.findById(entity.deepLink),
            entity.deepLinkItemId
        )
    }

    override fun toEntity(model: NotificationModel): NotificationEntity {
        // Any call throws NotImplementedError, so callers may only map from entity to model.
        throw NotImplementedError("No deberia usarse")
    }
}
