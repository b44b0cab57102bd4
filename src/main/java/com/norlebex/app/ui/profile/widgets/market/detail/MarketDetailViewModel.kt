/*
 * Loads a product's detail, orders it or adds it to the cart, and keeps the results in two
 * LiveData fields. getProductDetail fills product. orderProduct stores the new order in
 * productOrder and also patches the already loaded product. addProductCart goes through the orders
 * repository and reports only success or failure. Each call runs its request through toResult on
 * the io scheduler and returns a one-shot event LiveData.
 */
package com.norlebex.app.ui.profile.widgets.market.detail

import androidx.lifecycle.MutableLiveData
import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.data.repository.OrdersRepository
import com.norlebex.domain.interactor.WidgetInteractor
import com.norlebex.domain.model.ProductDetailModel
import com.norlebex.domain.model.ProductOrderModel
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultEvent
import com.midatix.zappbase.domain.model.ResultObject

class MarketDetailViewModel(private val widgetInteractor: WidgetInteractor,
                            private val ordersRepository: OrdersRepository) : BaseViewModel() {

    /**
     *      Data
     */
    val product = MutableLiveData<ProductDetailModel>()
    /**
     * Only orderProduct writes this field, with the order it returned.
     */
    val productOrder = MutableLiveData<ProductOrderModel>()
    /**
     *      LiveEvents
     */
    fun orderProduct(productDetail: ProductDetailModel, paymentOption: String, variant: String?, quantity: Int): SingleLiveEvent<ResultObject<ProductOrderModel>> =
        widgetInteractor.orderProduct(productDetail.id, paymentOption, variant, null, quantity)
            .doOnSuccess { productResponse ->
                product.value?.let {
                    // The loaded detail is patched only if one exists; the copy keeps every other
                    // field and replaces only the order's voucher code and status.
                    product.postValue(it.copy(orderVoucherCode = productResponse.voucherCode, orderStatus = productResponse.status))
                }
                // The order is stored even when no product detail was loaded. From productDetail,
                // only its id is sent; the patch above works on product's current value instead.
                productOrder.postValue(productResponse)
            }
            .toResult(schedulerProvider.io())
            .toLiveData()

    /**
     * A successful load replaces the whole product detail.
     */
    fun getProductDetail(productId: String): SingleLiveEvent<ResultObject<ProductDetailModel>> = widgetInteractor.getProductDetail(productId)
        .doOnSuccess { product.postValue(it) }
        .toResult(schedulerProvider.io())
        .toLiveData()

    /**
     * Nothing is stored on success, so neither product nor productOrder changes.
     */
    fun addProductCart(productDetail: ProductDetailModel, paymentOption: String, variant: String?, quantity: Int): SingleLiveEvent<ResultEvent> =
        ordersRepository.addProductCart(productDetail.id, paymentOption, variant, quantity)
            .toResult(schedulerProvider.io())
            .toLiveData()
}
