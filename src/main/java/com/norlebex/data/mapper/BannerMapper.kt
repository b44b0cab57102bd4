/*
 * Maps banner records between the web-service entity and the domain model, renaming the entity's
 * hash to the model's id and back, and gives Gson the types for one banner or a list.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.BannerEntity
import com.norlebex.domain.model.BannerModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class BannerMapper : IMapperWebService<BannerEntity, BannerModel> {
    override fun getClassListEntity(): Type {
        return object : TypeToken<List<BannerEntity>>() {}.type
    }

    override fun toModel(entity: BannerEntity): BannerModel {
        return BannerModel(
            entity.hash,
            entity.image,
            entity.title,
            entity.link
        )
    }

    override fun toEntity(model: BannerModel): BannerEntity {
        // The arguments are positional, so id, image, title and link must stay in the BannerEntity
        // constructor's order.
        return BannerEntity(
            model.id,
            model.image,
            model.title,
            model.link,
        )
    }

    override fun getClassEntity(): Class<BannerEntity> {
        return BannerEntity::class.java
    }
}
