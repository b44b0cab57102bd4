package com.midatix.zappbase.app.ui.recyclerview.adapter

import androidx.recyclerview.widget.DiffUtil
import com.midatix.zappbase.domain.model.Idable

/**
 * BaseAdapter over a list that update() replaces, notifying only the rows that changed. Rows are
 * the same item when their ids match (Idable items) or, otherwise, when they are equal.
 */
abstract class BaseDiffAdapter<VH : BaseAdapter.BaseViewHolder, T>(data: List<T> = emptyList()) : BaseAdapter<VH>() {

    open var data: List<T> = data

    override fun getItemCount(): Int = data.size

    open fun update(newItems: List<T>) {
        val old = data
        val new = newItems.toList()
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val a = old[oldItemPosition]
                val b = new[newItemPosition]
                return if (a is Idable && b is Idable) a.id == b.id else a == b
            }
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                old[oldItemPosition] == new[newItemPosition]
        })
        data = new
        result.dispatchUpdatesTo(this)
    }
}
