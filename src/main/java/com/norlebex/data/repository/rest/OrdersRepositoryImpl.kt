/*
 * Implements the cart over the REST client. Each call builds a JSON body or an item path, sends
 * it, and maps the answered payload with the cart or resume mapper. Edit and delete address a
 * single line by its id.
 */
package com.norlebex.data.repository.rest

import com.google.gson.JsonObject
import com.norlebex.data.entity.CartResumeEntity
import com.norlebex.data.entity.ShoppingCartProductListEntity
import com.norlebex.data.repository.OrdersRepository
import com.norlebex.data.repository.rest.config.BaseRestRepository
import com.norlebex.data.repository.rest.config.RestRepository
import com.norlebex.domain.model.CartResumeModel
import com.norlebex.domain.model.ProductOrderRequest
import com.norlebex.domain.model.ShoppingCartProductListModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import io.reactivex.Completable
import io.reactivex.Single

class OrdersRepositoryImpl(
    private val cartMapper: IMapperWebService<ShoppingCartProductListEntity, ShoppingCartProductListModel>,
    private val cartResumeMapper: IMapperWebService<CartResumeEntity, CartResumeModel>,
    private val restRepository: RestRepository
) : BaseRestRepository(), OrdersRepository {

    /**
     * The answer body is dropped by ignoreElement, so only success or error reaches the caller.
     */
    override fun addProductCart(productId: String, paymentOption: String, variant: String?, quantity: Int): Completable =
        restRepository.postJson(ENDPOINT_ORDERS_CART_ITEMS, JsonObject().apply {
            addProperty(PARAM_PRODUCT, productId)
            // paymentOption is sent as a number. If it is not an integer string,
            // NumberFormatException is thrown while the body is built, before any Completable
            // exists. So it reaches the caller as a thrown exception, not as onError.
            addProperty(PARAM_OPTION_PAY, paymentOption.toInt())
            addProperty(PARAM_QUANTITY, quantity)
            // When there is no variant, its key is left out of the body entirely.
            variant?.let { addProperty(PARAM_VARIANT, it) }
        }).ignoreElement()

    override fun getCart(): Single<ShoppingCartProductListModel> =
        restRepository.get(ENDPOINT_ORDERS_CART, emptyMap()).map { cartMapper.toModel(it.asJsonObject) }

    override fun editProductCart(itemId: String, quantity: Int): Single<ShoppingCartProductListModel> =
        restRepository.patch(getOrdersCartItemsEndpoint(itemId), JsonObject().apply { addProperty(PARAM_QUANTITY, quantity) })
            .map { cartMapper.toModel(it.asJsonObject) }

    override fun deleteProductCart(itemId: String): Single<ShoppingCartProductListModel> =
        restRepository.delete(getOrdersCartItemsEndpoint(itemId), emptyMap()).map { cartMapper.toModel(it.asJsonObject) }

    /**
     * The request serialises itself with mapToJsonObject, and the answered summary becomes a
     * CartResumeModel.
     */
    override fun checkout(productOrderRequest: ProductOrderRequest): Single<CartResumeModel> =
        restRepository.postJson(ENDPOINT_ORDERS_CART_CHECKOUT, productOrderRequest.mapToJsonObject())
            .map { cartResumeMapper.toModel(it.asJsonObject) }
}
