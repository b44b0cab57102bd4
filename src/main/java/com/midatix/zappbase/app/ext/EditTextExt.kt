/*
 * Pairs an android:text setter with an inverse getter that returns "" for an empty field, so the
 * model and the view agree on empty text.
 */
package com.midatix.zappbase.app.ext

import android.widget.EditText

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter

// Two-way binding adapter: only touches the text when the value actually changes
@BindingAdapter("android:text")
fun setText(view: EditText, value: String?) {
    if (view.text != null && view.text.toString().isNotEmpty()) {
        if (view.text.toString() == value) {
            return
        }
        view.setText(value)
    } else {
        // Only "" is skipped for an empty field, so a null value still calls setText.
        if (value == "" && view.text != null && view.text.length == 0) {
            return
        }

        view.setText(value)
    }
}

@InverseBindingAdapter(attribute = "android:text")
fun getText(view: EditText): String {
    return if (view.text != null && view.text.toString().isNotEmpty()) view.text.toString() else ""
}
