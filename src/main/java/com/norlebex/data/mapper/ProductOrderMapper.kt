/*
 * Turns an order entity from the web service into a ProductOrderModel. Every field is copied
 * one-to-one except hash, which becomes id, and the numeric status, which is resolved through
 * ProductOrderStatusTypeModel.findById.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.ProductOrderEntity
import com.norlebex.domain.model.ProductOrderModel
import com.norlebex.domain.model.ProductOrderStatusTypeModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class ProductOrderMapper: IMapperWebService<ProductOrderEntity, ProductOrderModel>{
    /**
     * The anonymous TypeToken keeps the generic list element type available to Gson at runtime.
     */
    override fun getClassListEntity(): Type = object : TypeToken<List<ProductOrderEntity>>() {}.type

    override fun getClassEntity(): Class<ProductOrderEntity> = ProductOrderEntity::class.java

    override fun toModel(entity: ProductOrderEntity): ProductOrderModel = ProductOrderModel(
        id = entity.hash,
        title = entity.title,
        variantName = entity.variantName,
        points = entity.points,
        price = entity.price,
        shippingCost = entity.shippingCost,
        stripeClientSecret = entity.stripeClientSecret,
        voucherCode = entity.voucherCode,
        status = ProductOrderStatusTypeModel.findById(entity.status),
        flywireUrlPayment = entity.flywireUrlPayment
    )

    /**
     * Orders are read-only through this mapper: any attempt to map a model back to an entity
     * throws UnsupportedOperationException.
     */
    override fun toEntity(model: ProductOrderModel): ProductOrderEntity {
        throw UnsupportedOperationException("Not allowed operation")
    }
}
