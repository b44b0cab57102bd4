/*
 * Binds a CompoundButton's checked state and change listener from layout data binding.
 */
package com.midatix.zappbase.app.ext

import android.widget.CompoundButton
import androidx.databinding.BindingAdapter

@BindingAdapter(requireAll = false,
        value = ["android:checked",
            "android:onCheckedChanged"])
fun CompoundButton.setChecked(checked: Boolean, onCheckedChanged: CompoundButton.OnCheckedChangeListener?) {
    if (onCheckedChanged != null) {
        // Detaching first keeps the programmatic isChecked change from reaching the listener.
        setOnCheckedChangeListener(null)
    }

    isChecked = checked

    if (onCheckedChanged != null) {
        setOnCheckedChangeListener(onCheckedChanged)
    }
}
