/*
 * Binds each LessonModel to the item_academic_calendar row layout through its data-binding
 * variable item. The row count always equals the backing list size.
 */
package com.norlebex.app.ui.profile.widgets.academiccalendar

import com.norlebex.app.BR
import com.norlebex.app.R
import com.norlebex.domain.model.LessonModel
import com.midatix.zappbase.app.ui.recyclerview.adapter.BaseAdapter

class AcademicCalendarAdapter(private val data: MutableList<LessonModel>) :
    BaseAdapter<BaseAdapter.BaseViewHolder>() {

    override fun getItemCount() = data.size

    override fun getLayout(viewType: Int) = R.layout.item_academic_calendar

    override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, position: Int) {
        holder.binding.setVariable(BR.item, data[position])
    }

    fun update(newItems: List<LessonModel>) {
        // Clears and refills the constructor's list so the adapter keeps one list instance, then
        // redraws every row.
        data.clear()
        data.addAll(newItems)
        notifyDataSetChanged()
    }
}
