package com.midatix.zappbase.app.ui.recyclerview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter whose rows are data-bound layouts: getLayout(viewType) names the layout of each view
 * type, and onBindViewHolder sets the row binding's variables. The holder's binding is readable
 * both as `binding` and as `getBinding()`.
 */
abstract class BaseAdapter<VH : BaseAdapter.BaseViewHolder> : RecyclerView.Adapter<VH>() {

    @LayoutRes
    abstract fun getLayout(viewType: Int): Int

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), getLayout(viewType), parent, false
        )
        // Rows that bind LiveData follow it for as long as the screen that shows the list lives.
        binding.lifecycleOwner = ViewTreeLifecycleOwner.get(parent)
        return BaseViewHolder(binding) as VH
    }

    open class BaseViewHolder(@JvmField val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun getBinding(): ViewDataBinding = binding
    }
}
