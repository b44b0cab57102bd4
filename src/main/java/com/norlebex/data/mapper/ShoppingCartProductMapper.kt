package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.ProductEntity
import com.norlebex.data.entity.ProductVariantEntity
import com.norlebex.data.entity.ShoppingCartProductEntity
import com.norlebex.domain.model.ProductModel
import com.norlebex.domain.model.ProductVariantModel
import com.norlebex.domain.model.ShoppingCartProductModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

/**
 * Cart lines convert in one direction only. toEntity always throws, so turning a cart model back
 * into an entity through this mapper fails.
 */
class ShoppingCartProductMapper(private val productMapper: IMapperWebService<ProductEntity, ProductModel>, private val variantMapper: IMapperWebService<ProductVariantEntity, ProductVariantModel>): IMapperWebService<ShoppingCartProductEntity, ShoppingCartProductModel> {

    /**
     * Get the type of a list of Entity class
     *
     * @return the type of a list of Entity
     */
    override fun getClassListEntity(): Type = object : TypeToken<List<ShoppingCartProductEntity>>() {}.type

    /**
     * Transform the Entity object to a domain model
     *
     * @return domain model
     */
    override fun toModel(entity: ShoppingCartProductEntity): ShoppingCartProductModel {
        // entity.product is always mapped, so it is expected to be present. A null variant stays
        // null. Price and points come from the entity as they are, not from quantity.
        return ShoppingCartProductModel(hash = entity.hash,
            quantity = entity.quantity,
            product = productMapper.toModel(entity.product),
            variant = entity.variant?.let { variantMapper.toModel(it) },
            optionPay = entity.optionPay,
            price = entity.price,
            points = entity.points)
    }

    /**
     * Not supported: cart products are never sent back as entities
     *
     * @throws UnsupportedOperationException always
     */
    override fun toEntity(model: ShoppingCartProductModel): ShoppingCartProductEntity {
        throw UnsupportedOperationException("Not allowed operation")
    }

    override fun getClassEntity(): Class<ShoppingCartProductEntity> {
        return ShoppingCartProductEntity::class.java
    }
}
