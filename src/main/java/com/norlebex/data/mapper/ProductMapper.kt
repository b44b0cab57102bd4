/*
 * Converts product entities from the web service into domain ProductModels in one direction only.
 * Most fields are copied as they are, and the type and order-status ids become enum values through
 * findById. The customType and redeemOptions fields are derived from the entity's two points/price
 * slots. toEntity rejects every call.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.ProductEntity
import com.norlebex.domain.model.CustomProductTypeModel
import com.norlebex.domain.model.ProductModel
import com.norlebex.domain.model.ProductOrderStatusTypeModel
import com.norlebex.domain.model.ProductTypeModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class ProductMapper: IMapperWebService<ProductEntity, ProductModel> {
    /**
     * Gson needs this anonymous TypeToken subclass to keep the List<ProductEntity> element type at
     * runtime.
     */
    override fun getClassListEntity(): Type = object : TypeToken<List<ProductEntity>>() {}.type

    override fun getClassEntity(): Class<ProductEntity> = ProductEntity::class.java

    override fun toModel(entity: ProductEntity): ProductModel = ProductModel(
        id = entity.hash,
        type = ProductTypeModel.findById(entity.type),
        customType = getCustomType(entity),
        redeemOptions = getRedeemList(entity),
        shippingCost = entity.shippingCost,
        isFeatured = entity.isFeatured,
        title = entity.title,
        image = entity.image,
        expirationDate = entity.expirationDate,
        orderVoucherCode = entity.orderVoucherCode,
        orderStatus = ProductOrderStatusTypeModel.findById(entity.orderStatus),
        orderDate = entity.orderDate
    )

    override fun toEntity(model: ProductModel): ProductEntity {
        throw UnsupportedOperationException("Not allowed operation")
    }

    /**
     * Always builds a new list of exactly two pairs in fixed order, with slot 1 at index 0 and
     * slot 2 at index 1, and getCustomType reads those indices directly.
     */
    private fun getRedeemList(entity: ProductEntity): MutableList<Pair<Int, Float>> = mutableListOf(
        Pair(entity.points1, entity.price1),
        Pair(entity.points2, entity.price2)
    )

    private fun getCustomType(entity: ProductEntity): CustomProductTypeModel {
        val productType = ProductTypeModel.findById(entity.type)
        // The when returns a value, so it must cover every ProductTypeModel value. For DEFAULT,
        // points1 = 500 with points2 = 0 gives DEFAULT, and the same with points2 = 200 gives
        // DEFAULT_TWO_OPTIONS. points1 = 0 with price1 = 9.5 gives NO_POINTS, and points1 = 0 with
        // price1 = 0 gives FREE. Slot 2 is checked only when slot 1 has points.
        return when (productType) {
            ProductTypeModel.DEFAULT -> {
                val redeemList = getRedeemList(entity)

                when {
                    redeemList[0].first > 0 -> {
                        if (redeemList[1].first > 0) CustomProductTypeModel.DEFAULT_TWO_OPTIONS
                        else CustomProductTypeModel.DEFAULT
                    }

                    redeemList[0].second > 0 -> return CustomProductTypeModel.NO_POINTS

                    else -> return CustomProductTypeModel.FREE
                }
            }

            ProductTypeModel.VOUCHER -> return CustomProductTypeModel.VOUCHER
        }
    }
}
