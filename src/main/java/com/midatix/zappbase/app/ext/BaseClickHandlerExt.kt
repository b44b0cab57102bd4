package com.midatix.zappbase.app.ext

import com.midatix.zappbase.app.ui.listener.BaseClickHandler

/**
 * A click handler that calls action with the clicked item.
 */
fun <T> getBaseClickHandler(action: (T) -> Unit): BaseClickHandler<T> = object : BaseClickHandler<T> {
    override fun onItemClick(item: T) = action(item)
}
