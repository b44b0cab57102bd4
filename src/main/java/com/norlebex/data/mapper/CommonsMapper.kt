/*
 * Copies the unread notification count and points between CommonsEntity and CommonsModel in both
 * directions, and gives Gson the types to parse single entities and lists.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.CommonsEntity
import com.norlebex.domain.model.CommonsModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class CommonsMapper : IMapperWebService<CommonsEntity, CommonsModel> {
    /**
     * The TypeToken subclass keeps the generic list element type that erasure would otherwise
     * drop.
     */
    override fun getClassListEntity(): Type = object : TypeToken<List<CommonsEntity?>?>() {}.type
    override fun toEntity(model: CommonsModel): CommonsEntity = CommonsEntity(
        model.unreadNotifications,
        model.points
    )

    override fun toModel(entity: CommonsEntity): CommonsModel = CommonsModel(
        entity.unreadNotifications,
        entity.points
    )

    override fun getClassEntity(): Class<CommonsEntity> = CommonsEntity::class.java
}
