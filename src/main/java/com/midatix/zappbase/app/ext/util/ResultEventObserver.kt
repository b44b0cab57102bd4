/*
 * Turns each ResultEvent reaching this Observer into onError for an ErrorEvent, or onSuccess for
 * anything else.
 */
package com.midatix.zappbase.app.ext.util

import androidx.lifecycle.Observer
import com.midatix.zappbase.app.ui.context.ZappBaseErrorHanderable
import com.midatix.zappbase.domain.model.ResultEvent

abstract class ResultEventObserver(private val listener:ZappBaseErrorHanderable) : Observer<ResultEvent> {

    abstract fun onSuccess()
    open fun onError( ex: Throwable) = listener.onError(ex)

    /**
     * Final, so subclasses react only through onSuccess and onError; errors reach the listener
     * unless onError is overridden.
     */
    final override fun onChanged(t: ResultEvent) {
        when(t){
            is ResultEvent.ErrorEvent -> onError(t.t)
            else -> onSuccess()
        }
    }
}
