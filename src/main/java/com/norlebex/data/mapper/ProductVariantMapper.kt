/*
 * Maps product variants in both directions between entity and model. Only the identifier changes
 * name, hash on the entity and id on the model, while name and stock are copied unchanged.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.ProductVariantEntity
import com.norlebex.domain.model.ProductVariantModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class ProductVariantMapper: IMapperWebService<ProductVariantEntity, ProductVariantModel> {
    override fun getClassListEntity(): Type = object : TypeToken<List<ProductVariantEntity>>() {}.type

    override fun getClassEntity(): Class<ProductVariantEntity> = ProductVariantEntity::class.java

    override fun toModel(entity: ProductVariantEntity): ProductVariantModel = ProductVariantModel(
        id = entity.hash,
        name = entity.name,
        stock = entity.stock
    )

    /**
     * Reverse of toModel, so a variant mapped to a model and back keeps the same hash, name and
     * stock.
     */
    override fun toEntity(model: ProductVariantModel): ProductVariantEntity = ProductVariantEntity(
        hash = model.id,
        name = model.name,
        stock = model.stock,
    )

}
