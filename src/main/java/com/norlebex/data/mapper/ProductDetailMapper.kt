/*
 * Builds a ProductDetailModel from a ProductDetailEntity, delegating images, variants and links to
 * the injected child mappers. Each of those stays null when the entity's list is null. Type and
 * order status are resolved through findById, and the two points/price options are packed into a
 * two-element redeem list. getCustomType derives a finer product kind from the type and that list.
 * Mapping back to an entity throws.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.ImageEntity
import com.norlebex.data.entity.LinkEntity
import com.norlebex.data.entity.ProductDetailEntity
import com.norlebex.data.entity.ProductVariantEntity
import com.norlebex.domain.model.CustomProductTypeModel
import com.norlebex.domain.model.ImageModel
import com.norlebex.domain.model.LinkModel
import com.norlebex.domain.model.ProductDetailModel
import com.norlebex.domain.model.ProductOrderStatusTypeModel
import com.norlebex.domain.model.ProductTypeModel
import com.norlebex.domain.model.ProductVariantModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

/**
 * Mapper a nivel de data para convertir ProductDetailEntity en ProductDetailModel
 */
class ProductDetailMapper(private val imageMapper: IMapperWebService<ImageEntity, ImageModel>,
                          private val variantMapper: IMapperWebService<ProductVariantEntity, ProductVariantModel>,
                          private val linkMapper: IMapperWebService<LinkEntity, LinkModel>)
    : IMapperWebService<ProductDetailEntity, ProductDetailModel> {

    override fun getClassListEntity(): Type {
        return object : TypeToken<MutableList<ProductDetailEntity>>() {}.type
    }

    override fun getClassEntity(): Class<ProductDetailEntity> {
        return ProductDetailEntity::class.java
    }

    /**
     * Each child list is copied into a MutableList before delegation, and a null list stays null
     * rather than becoming empty.
     */
    override fun toModel(entity: ProductDetailEntity): ProductDetailModel {
        return ProductDetailModel(entity.hash,
                                  ProductTypeModel.findById(entity.type),
                                  getCustomType(entity),
                                  getRedeemList(entity),
                                  entity.shippingCost,
                                  entity.isFeatured,
                                  entity.title,
                                  entity.content,
                                  entity.images?.let { imageMapper.toListModel(it.toMutableList()) },
                                  entity.expirationDate,
                                  entity.variants?.let { variantMapper.toListModel(it.toMutableList()) },
                                  entity.links?.let { linkMapper.toListModel(it.toMutableList()) },
                                  entity.orderVoucherCode,
                                  ProductOrderStatusTypeModel.findById(entity.orderStatus),
                                  entity.orderDate)
    }

    override fun toEntity(model: ProductDetailModel): ProductDetailEntity {
        // Any call throws UnsupportedOperationException, so this mapper works only from entity to
        // model.
        throw UnsupportedOperationException("Not allowed operation")
    }

    private fun getRedeemList(entity: ProductDetailEntity): MutableList<Pair<Int, Float>> {
        // Index 0 holds points1/price1 and index 1 holds points2/price2, which getCustomType reads
        // by position. The list always has exactly two entries, even when both options are zero.
        val result: MutableList<Pair<Int, Float>> = mutableListOf()
        result.add(Pair(entity.points1, entity.price1))
        result.add(Pair(entity.points2, entity.price2))

        return result
    }

    /**
     * En función del tipo de producto y de las opciones de puntos, obtiene el tipo personalizado.
     */
    private fun getCustomType(entity: ProductDetailEntity) : CustomProductTypeModel {
        // The when has no else, so it compiles only while VOUCHER and DEFAULT cover every
        // ProductTypeModel value.
        val productType = ProductTypeModel.findById(entity.type)
        return when(productType) {
            ProductTypeModel.VOUCHER -> CustomProductTypeModel.VOUCHER
            ProductTypeModel.DEFAULT -> {
                val redeemList = getRedeemList(entity)
                // Neither option asks for points. With points1=0, points2=0 and price1=5.0 the
                // result is NO_POINTS, and with price1=0 it is FREE. price2 is not checked here.
                if (redeemList[0].first <= 0 && redeemList[1].first <= 0) {
                    if (redeemList[0].second > 0) {
                        CustomProductTypeModel.NO_POINTS
                    } else {
                        CustomProductTypeModel.FREE
                    }
                } else if (redeemList[1].first <= 0 && !(redeemList[1].second > 0))
                    CustomProductTypeModel.DEFAULT
                else
                    CustomProductTypeModel.DEFAULT_TWO_OPTIONS
            }
        }
    }


}
