package com.norlebex.app.ui.shoppingcart

import com.norlebex.app.BR
import com.norlebex.domain.model.ShoppingCartProductModel
import com.midatix.zappbase.app.ui.recyclerview.adapter.AutoAdapter
import com.midatix.zappbase.app.ui.recyclerview.adapter.BaseAdapter

/**
 * The cart rows (item_shopping_cart), each bound to the same handler.
 */
class ShoppingCartAdapter(private val handler: ShoppingCartHandler) : AutoAdapter<ShoppingCartProductModel>(
    onBindViewListener = { holder: BaseAdapter.BaseViewHolder, _, _ -> holder.binding.setVariable(BR.handler, handler) }
)
