/*
 * Sends each ResultObject to one callback by subtype: data to onReceived, errors to onError (the
 * listener by default), and empty results to onEmpty, which does nothing unless overridden.
 */
package com.midatix.zappbase.app.ext.util

import androidx.lifecycle.Observer
import com.midatix.zappbase.app.ui.context.ZappBaseErrorHanderable
import com.midatix.zappbase.domain.model.ResultObject

abstract class ResultObserver<T>(private val listener: ZappBaseErrorHanderable) : Observer<ResultObject<T>> {

    abstract fun onReceived(t: T)
    open fun onError(ex: Throwable) = listener.onError(ex)
    open fun onEmpty() {}

    final override fun onChanged(t: ResultObject<T>) {
        resolve(t)
    }

    /**
     * Public, so callers can dispatch a result directly as well as through onChanged.
     */
    fun resolve(t: ResultObject<T>){
        when (t) {
            is ResultObject.SuccessObject<T> -> onReceived(t.data)
            is ResultObject.ErrorObject -> onError(t.t)
            is ResultObject.EmptyObject -> onEmpty()
        }
    }
}
