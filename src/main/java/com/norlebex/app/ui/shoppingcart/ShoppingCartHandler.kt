package com.norlebex.app.ui.shoppingcart

import com.norlebex.domain.model.ShoppingCartProductModel

/**
 * The actions of one cart row: one unit less or more, or remove the item.
 */
interface ShoppingCartHandler {
    fun onLessClick(item: ShoppingCartProductModel)
    fun onMoreClick(item: ShoppingCartProductModel)
    fun onDeleteClick(item: ShoppingCartProductModel)
}
