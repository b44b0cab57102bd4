/*
 * Cart operations; editing and deleting a line each answer the whole updated cart, and checkout
 * answers a summary.
 */
package com.norlebex.data.repository

import com.norlebex.domain.model.CartResumeModel
import com.norlebex.domain.model.ProductOrderRequest
import com.norlebex.domain.model.ShoppingCartProductListModel
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The shopping cart of the market: add, read, change and check out.
 */
interface OrdersRepository {
    /**
     * Completes with no result; paymentOption is a number carried as a string, which the REST
     * implementation parses with toInt.
     */
    fun addProductCart(productId: String, paymentOption: String, variant: String?, quantity: Int): Completable
    fun getCart(): Single<ShoppingCartProductListModel>
    fun editProductCart(itemId: String, quantity: Int): Single<ShoppingCartProductListModel>
    fun deleteProductCart(itemId: String): Single<ShoppingCartProductListModel>
    fun checkout(productOrderRequest: ProductOrderRequest): Single<CartResumeModel>
}
