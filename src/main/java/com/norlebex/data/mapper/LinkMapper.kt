/*
 * Copies name, url and position between LinkEntity and LinkModel in both directions, and exposes
 * the reflection types for one entity and for a mutable list of them.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.LinkEntity
import com.norlebex.domain.model.LinkModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

/**
 * Mapper a nivel de data para convertir LinkEntity en LinkModel
 */
class LinkMapper : IMapperWebService<LinkEntity, LinkModel> {

    override fun getClassListEntity(): Type {
        // The anonymous TypeToken subclass keeps the list's element type, which erasure would
        // otherwise drop.
        return object : TypeToken<MutableList<LinkEntity>>() {}.type
    }

    override fun getClassEntity(): Class<LinkEntity> {
        return LinkEntity::class.java
    }

    override fun toModel(entity: LinkEntity): LinkModel {
        return LinkModel(entity.name, entity.url, entity.position)
    }

    override fun toEntity(model: LinkModel): LinkEntity {
        return LinkEntity(model.name, model.url, model.position)
    }
}
