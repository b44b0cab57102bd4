package com.midatix.zappbase.app.ui.listener

/**
 * Click contract that item and dialog layouts bind: the view calls onItemClick with its item.
 */
interface BaseClickHandler<T> {
    fun onItemClick(item: T)
}
