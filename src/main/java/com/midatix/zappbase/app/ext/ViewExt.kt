package com.midatix.zappbase.app.ext

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * Shows the view when visible is true and removes it from the layout (GONE) otherwise.
 */
@BindingAdapter("visible")
fun setVisibility(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("android:selected")
fun setSelected(view: View, selected: Boolean) {
    view.isSelected = selected
}
