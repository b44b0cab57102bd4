/*
 * Converts cart summary data between the web-service CartResumeEntity and the domain
 * CartResumeModel by copying the same seven fields each way, and gives Gson the types to parse one
 * entity or a list.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.CartResumeEntity
import com.norlebex.domain.model.CartResumeModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class CartResumeMapper : IMapperWebService<CartResumeEntity, CartResumeModel> {
    /**
     * An anonymous TypeToken subclass keeps the list's element type, which erasure drops, so Gson
     * can build CartResumeEntity items.
     */
    override fun getClassListEntity(): Type = object : TypeToken<List<CartResumeEntity?>?>() {}.type
    override fun toModel(entity: CartResumeEntity): CartResumeModel = CartResumeModel(
        entity.hash,
        entity.points,
        entity.price,
        entity.quantity,
        entity.shippingCost,
        entity.stripeClientSecret,
        entity.productTitle
    )

    override fun toEntity(model: CartResumeModel): CartResumeEntity = CartResumeEntity(
        model.hash,
        model.points,
        model.price,
        model.quantity,
        model.shippingCost,
        model.stripeClientSecret,
        model.productTitle
    )

    override fun getClassEntity(): Class<CartResumeEntity> = CartResumeEntity::class.java
}
