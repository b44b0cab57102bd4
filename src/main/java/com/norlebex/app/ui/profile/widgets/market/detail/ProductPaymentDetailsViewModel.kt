/*
 * Holds the order inputs that the activity copies from its intent. It also exposes the editable
 * order request as LiveData. Each interactor call is wrapped with toResult on the io scheduler and
 * turned into a SingleLiveEvent result for the activity to observe. Fetching headquarter info
 * overwrites the order request, so it is called when the screen opens, before the user edits
 * anything.
 */
package com.norlebex.app.ui.profile.widgets.market.detail

import androidx.lifecycle.MutableLiveData
import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.WidgetInteractor
import com.norlebex.domain.model.HeadquarterInfoModel
import com.norlebex.domain.model.ProductDetailModel
import com.norlebex.domain.model.ProductOrderModel
import com.norlebex.domain.model.ProductOrderRequest
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultObject

class ProductPaymentDetailsViewModel(
    private val widgetInteractor: WidgetInteractor
) : BaseViewModel() {

    var paymentOption: String? = null
    var productDetail: ProductDetailModel? = null
    var variant: String? = null
    var quantity = 1
    /**
     * Starts as an empty request, so the bound layout always has a non-null value.
     */
    val orderRequest = MutableLiveData(ProductOrderRequest())

    /**
     * If productDetail is unset, an empty id is sent. The stored variant and quantity go with it.
     */
    fun orderProduct(orderRequest: ProductOrderRequest, paymentOption: String): SingleLiveEvent<ResultObject<ProductOrderModel>> {
        return widgetInteractor
            .orderProduct(productDetail?.id ?: "", paymentOption, variant, orderRequest, quantity)
            .toResult(schedulerProvider.io())
            .toLiveData()
    }

    fun getHeadquarterInfo(): SingleLiveEvent<ResultObject<HeadquarterInfoModel>> {
        // On success, a fresh request is posted from the headquarter fields, with the second field
        // left null and postal converted with toString. postValue is used so this works from a
        // background thread.
        return widgetInteractor.getHeadquarterInfo().doOnSuccess {
            orderRequest.postValue(ProductOrderRequest(
                it.country,
                null,
                it.address,
                it.city,
                it.region,
                it.postal.toString()
            ))
        }.toResult(schedulerProvider.io())
            .toLiveData()
    }

}
