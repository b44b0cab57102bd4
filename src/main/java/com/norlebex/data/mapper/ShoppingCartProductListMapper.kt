package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.ShoppingCartProductEntity
import com.norlebex.data.entity.ShoppingCartProductListEntity
import com.norlebex.domain.model.ShoppingCartProductListModel
import com.norlebex.domain.model.ShoppingCartProductModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class ShoppingCartProductListMapper (private val shoppingCartProductMapper: IMapperWebService<ShoppingCartProductEntity, ShoppingCartProductModel>): IMapperWebService<ShoppingCartProductListEntity, ShoppingCartProductListModel> {

    /**
     * Get the type of a list of Entity class
     *
     * @return the type of a list of Entity
     */
    override fun getClassListEntity(): Type = object : TypeToken<List<ShoppingCartProductListEntity>>() {}.type

    /**
     * Transform the Entity object to a domain model
     *
     * @return domain model
     */
    override fun toModel(entity: ShoppingCartProductListEntity): ShoppingCartProductListModel {
        // A null items list stays null rather than becoming empty. A present list is copied into a
        // new mutable list, and each entry is mapped by shoppingCartProductMapper. Price, points
        // and shippingCost are copied as they are, not recomputed from the items.
        return ShoppingCartProductListModel(
            hash = entity.hash,
            items = entity.items?.toMutableList()?.let { shoppingCartProductMapper.toListModel(it) },
            price = entity.price,
            points = entity.points,
            shippingCost = entity.shippingCost
        )
    }

    /**
     * Transform the domain model to an Entity object
     *
     * @return the Entity object
     */
    override fun toEntity(model: ShoppingCartProductListModel): ShoppingCartProductListEntity {
        // This mirrors toModel: null items stay null, and a present list is converted by
        // shoppingCartProductMapper.toListEntity.
        return ShoppingCartProductListEntity(hash = model.hash,
            items = model.items?.toMutableList()?.let { shoppingCartProductMapper.toListEntity(it) },
            price = model.price,
            points = model.points,
            shippingCost = model.shippingCost)
    }

    override fun getClassEntity(): Class<ShoppingCartProductListEntity> {
        return ShoppingCartProductListEntity::class.java
    }
}
