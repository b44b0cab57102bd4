package com.norlebex.app.ui.schedule

import com.norlebex.app.BR
import com.norlebex.app.R
import com.norlebex.domain.model.ArticleModel
import com.midatix.zappbase.app.ui.recyclerview.adapter.BaseAdapter

/**
 * Rows of news and events (item_schedule_list). A tap on a row opens it through the listener; the
 * saved mark is shown, and tappable, only when the user may save articles.
 */
class ScheduleAdapter(
    private val mListData: MutableList<ArticleModel>,
    private val listener: ScheduleItemClick
) : BaseAdapter<BaseAdapter.BaseViewHolder>() {

    private var savePermission = false

    fun setSavePermission(savePermission: Boolean) {
        this.savePermission = savePermission
        notifyDataSetChanged()
    }

    fun update(list: List<ArticleModel>) {
        val items = list.toList()
        mListData.clear()
        mListData.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount() = mListData.size

    override fun getLayout(viewType: Int) = R.layout.item_schedule_list

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.binding.setVariable(BR.item, mListData[position])
        holder.binding.setVariable(BR.clickHandler, listener)
        holder.binding.setVariable(BR.savePermission, savePermission)
        holder.binding.executePendingBindings()
    }
}
