/*
 * Converts article records between the web-service entity and the domain model in both directions,
 * and gives Gson the types it needs to parse one article or a list of them. The entity's hash
 * becomes the model's id. The numeric type code is looked up as an ArticleTypeModel on the way in
 * and reduced back to its id on the way out. The remaining fields are copied across in the same
 * order both ways.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.ArticleEntity
import com.norlebex.domain.model.ArticleModel
import com.norlebex.domain.model.ArticleTypeModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class ArticleMapper : IMapperWebService<ArticleEntity, ArticleModel> {
    override fun getClassListEntity(): Type {
        // An anonymous TypeToken subclass keeps the List element type that erasure would otherwise
        // drop, so Gson can build ArticleEntity items.
        return object : TypeToken<List<ArticleEntity>>() {}.type
    }

    override fun toModel(entity: ArticleEntity): ArticleModel {
        // The arguments are positional, so their order must match the ArticleModel constructor
        // exactly.
        return ArticleModel(
            entity.hash,
            ArticleTypeModel.findById(entity.type),
            entity.startDate,
            entity.finishDate,
            entity.title,
            entity.slug,
            entity.image,
            entity.isFeatured,
            entity.allowSave,
            entity.allowSubscribe,
            entity.maxSubscribers,
            entity.totalSubscribers,
            entity.hasPrice,
            entity.unitPrice,
            entity.savedByMe,
            entity.subscribedByMe
        )
    }

    override fun toEntity(model: ArticleModel): ArticleEntity {
        return ArticleEntity(
            model.id,
            model.type.id,
            model.startDate,
            model.finishDate,
            model.title,
            model.slug,
            model.image,
            model.isFeatured,
            model.allowSave,
            model.allowSubscribe,
            model.maxSubscribers,
            model.totalSubscribers,
            model.hasPrice,
            model.unitPrice,
            model.savedByMe,
            model.subscribedByMe,
        )
    }

    override fun getClassEntity(): Class<ArticleEntity> {
        return ArticleEntity::class.java
    }
}
