/*
 * Hides the keyboard through the host activity's extensions, and returns null when the fragment
 * has no activity.
 */
package com.midatix.zappbase.app.ext

import android.view.View

import androidx.fragment.app.Fragment

fun Fragment.hideKeyboard(view: View): Unit? {
    return activity?.let {
        it.hideKeyboard(view)
    }
}

fun Fragment.hideKeyboard(): Unit? {
    return activity?.let {
        it.hideKeyboard()
    }
}
