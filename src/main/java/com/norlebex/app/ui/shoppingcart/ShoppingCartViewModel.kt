/*
 * Each call wraps one OrdersRepository request, runs it on the io scheduler through toResult and
 * returns it as a SingleLiveEvent for the screen to observe. Edit, delete and read all answer with
 * a full cart list.
 */
package com.norlebex.app.ui.shoppingcart

import androidx.lifecycle.MutableLiveData
import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.data.repository.OrdersRepository
import com.norlebex.domain.model.CartResumeModel
import com.norlebex.domain.model.ProductOrderRequest
import com.norlebex.domain.model.ShoppingCartProductListModel
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultObject

/**
 * The user's cart: read it, change an item's quantity, remove an item, and check it out with a
 * delivery address.
 */
class ShoppingCartViewModel(private val ordersRepository: OrdersRepository) : BaseViewModel() {

    /**
     * The JvmName renames this getter to getCartData; without it, the property's getter would
     * clash on the JVM with getCart() below, which also takes no parameters.
     */
    @get:JvmName("getCartData")
    val cart = MutableLiveData<ShoppingCartProductListModel>()
    private val empty = MutableLiveData<Boolean>()

    fun isEmpty(): MutableLiveData<Boolean> = empty

    fun getCart(): SingleLiveEvent<ResultObject<ShoppingCartProductListModel>> =
        ordersRepository.getCart().toResult(schedulerProvider.io()).toLiveData()

    /**
     * Edit and delete answer with the same ShoppingCartProductListModel type getCart gives, so the
     * caller can show the updated cart from the reply.
     */
    fun editProductCart(id: String, quantity: Int): SingleLiveEvent<ResultObject<ShoppingCartProductListModel>> =
        ordersRepository.editProductCart(id, quantity).toResult(schedulerProvider.io()).toLiveData()

    fun deleteProductCart(id: String): SingleLiveEvent<ResultObject<ShoppingCartProductListModel>> =
        ordersRepository.deleteProductCart(id).toResult(schedulerProvider.io()).toLiveData()

    fun checkout(orderRequest: ProductOrderRequest): SingleLiveEvent<ResultObject<CartResumeModel>> =
        ordersRepository.checkout(orderRequest).toResult(schedulerProvider.io()).toLiveData()
}
