/*
 * Binds each UserListModel row to a data-binding layout, handing it the item, the shared click
 * handler and whether the row may be added.
 */
package com.norlebex.app.ui.social.directory

import com.norlebex.app.BR
import com.norlebex.app.R
import com.norlebex.domain.model.UserListModel
import com.norlebex.domain.model.UserModel
import com.midatix.zappbase.app.ui.recyclerview.adapter.BaseAdapter
import com.midatix.zappbase.app.ui.recyclerview.adapter.BaseDiffAdapter

class DirectoriesAdapter(
    val clickHandler: DirectoriesItemClickHandler
) : BaseDiffAdapter<BaseAdapter.BaseViewHolder, UserListModel>() {

    var savePermission = false

    /**
     * Read on every bind, so a new value shows only on rows bound afterwards.
     */
    var user: UserModel? = null

    override fun getLayout(viewType: Int): Int = R.layout.item_directory_social

    override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, position: Int) {
        val item = data[position]
        holder.binding.setVariable(BR.item, item)
        // Hides adding for the current user's own row; while user is null the item id is compared
        // with null.
        holder.binding.setVariable(BR.canAdd, user?.id != item.id)
        holder.binding.setVariable(BR.handler, clickHandler)
    }
}
