/*
 * Maps article details both ways between ArticleDetailEntity and ArticleDetailModel. Plain fields
 * are copied directly, and the images, links and tags lists are handed to the three injected
 * mappers. The article type is the one field that changes form: the entity holds an id, and the
 * model holds the ArticleTypeModel looked up by that id.
 */
package com.norlebex.data.mapper

import com.norlebex.data.entity.ArticleDetailEntity
import com.norlebex.data.entity.ImageEntity
import com.norlebex.data.entity.LinkEntity
import com.norlebex.data.entity.TagEntity
import com.norlebex.domain.model.ArticleDetailModel
import com.norlebex.domain.model.ArticleTypeModel
import com.norlebex.domain.model.ImageModel
import com.norlebex.domain.model.LinkModel
import com.norlebex.domain.model.TagModel
import com.google.gson.reflect.TypeToken
import com.midatix.zappbase.data.mapper.IMapperWebService

import java.lang.reflect.Type

/**
 * Class that handle all the data from an ArticleDetail.
 *
 * @param imageMapper Mapper object to map the images received from service.
 */
class ArticleDetailMapper(
    private val imageMapper: IMapperWebService<ImageEntity, ImageModel>,
    private val linkMapper: IMapperWebService<LinkEntity, LinkModel>,
    private val tagMapper: IMapperWebService<TagEntity, TagModel>
) : IMapperWebService<ArticleDetailEntity, ArticleDetailModel> {

    /**
     * Raw class for one entity, paired with getClassListEntity for lists.
     */
    override fun getClassEntity() = ArticleDetailEntity::class.java

    /**
     * Builds the model in a single constructor call. The type id is resolved through
     * ArticleTypeModel.findById. Each nested list is copied into a mutable list before its mapper
     * runs, and a null list stays null rather than becoming empty.
     */
    override fun toModel(entity: ArticleDetailEntity): ArticleDetailModel {
        // The arguments are positional and the entity's hash becomes the model's first value.
        // Reordering ArticleDetailModel's constructor parameters would silently shift values
        // between fields of matching types.
        return ArticleDetailModel(
            entity.hash,
            ArticleTypeModel.findById(entity.type),
            entity.startDate,
            entity.finishDate,
            entity.address,
            entity.title,
            entity.slug,
            entity.content,
            entity.htmlContent,
            entity.allowSave,
            entity.allowSubscribe,
            entity.maxSubscribers,
            entity.totalSubscribers,
            entity.hasPrice,
            entity.unitPrice,
            entity.userSavedNumber,
            entity.userSubscribedNumber,
            entity.images?.let { imageMapper.toListModel(it.toMutableList()) },
            entity.links?.let { linkMapper.toListModel(it.toMutableList()) },
            entity.tags?.let { tagMapper.toListModel(it.toMutableList()) },
            entity.savedByMe,
            entity.subscribedByMe,
            entity.stripeSecret,
            entity.flywireUrlPayment
        )
    }

    /**
     * Reverses toModel using named arguments: model.id goes back to hash and the type goes back to
     * its id through model.type.id. The nested lists keep the same rule, so null stays null.
     */
    override fun toEntity(model: ArticleDetailModel): ArticleDetailEntity {
        return ArticleDetailEntity(
            hash = model.id,
            type = model.type.id,
            startDate = model.startDate,
            finishDate = model.finishDate,
            address = model.address,
            title = model.title,
            slug = model.slug,
            content = model.content,
            htmlContent = model.htmlContent,
            allowSave = model.allowSave,
            allowSubscribe = model.allowSubscribe,
            maxSubscribers = model.maxSubscribers,
            totalSubscribers = model.totalSubscribers,
            hasPrice = model.hasPrice,
            unitPrice = model.unitPrice,
            userSavedNumber = model.userSavedNumber,
            userSubscribedNumber = model.userSubscribedNumber,
            images = model.images?.let { imageMapper.toListEntity(it.toMutableList()) },
            links = model.links?.let { linkMapper.toListEntity(it.toMutableList()) },
            tags = model.tags?.let { tagMapper.toListEntity(it.toMutableList()) },
            savedByMe = model.savedByMe,
            subscribedByMe = model.subscribedByMe,
            stripeSecret = model.stripeSecret,
            flywireUrlPayment = model.flywireUrlPayment
        )
    }

    /**
     * The TypeToken captures List<ArticleDetailEntity>, so the element type survives erasure.
     */
    override fun getClassListEntity(): Type = object : TypeToken<List<ArticleDetailEntity>>() {}.type
}
