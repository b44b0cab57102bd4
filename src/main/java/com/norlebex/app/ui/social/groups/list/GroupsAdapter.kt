/*
 * Binds each WorkgroupModel in the base adapter's data list to an item_workgroup row, setting the
 * layout's item and handler variables.
 */
package com.norlebex.app.ui.social.groups.list

import com.norlebex.app.BR
import com.norlebex.app.R
import com.norlebex.domain.model.WorkgroupModel
import com.midatix.zappbase.app.ui.listener.BaseClickHandler
import com.midatix.zappbase.app.ui.recyclerview.adapter.BaseAdapter
import com.midatix.zappbase.app.ui.recyclerview.adapter.BaseDiffAdapter

/**
 * Group cards; a tap hands the group to clickHandler.
 */
class GroupsAdapter(
    groups: ArrayList<WorkgroupModel>,
    private val clickHandler: BaseClickHandler<WorkgroupModel>
) : BaseDiffAdapter<BaseAdapter.BaseViewHolder, WorkgroupModel>(groups) {

    override fun getLayout(viewType: Int): Int = R.layout.item_workgroup

    override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, position: Int) {
        holder.binding.setVariable(BR.item, data[position])
        holder.binding.setVariable(BR.handler, clickHandler)
        // Runs the bindings immediately so a recycled row shows its new group now, not after the
        // next frame.
        holder.binding.executePendingBindings()
    }
}
