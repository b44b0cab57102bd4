package com.norlebex.app.ui.base.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows of a title and a subtitle (Android's two-line list item) for items that have no row layout
 * of their own; a tap hands the item to onClick.
 */
class TextRowAdapter<T>(
    private val title: (T) -> String,
    private val subtitle: (T) -> String,
    private val onClick: ((T) -> Unit)? = null
) : RecyclerView.Adapter<TextRowAdapter.Holder>() {

    private var items: List<T> = emptyList()

    fun update(list: List<T>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = title(item)
        holder.itemView.findViewById<TextView>(android.R.id.text2).text = subtitle(item)
        holder.itemView.setOnClickListener { onClick?.invoke(item) }
    }

    class Holder(view: android.view.View) : RecyclerView.ViewHolder(view)
}
