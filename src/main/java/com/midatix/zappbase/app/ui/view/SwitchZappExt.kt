/*
 * Two-way data binding for switchChecked: model values are applied without firing the listener,
 * isChecked is read back, and the installed listener tells binding to read again.
 */
package com.midatix.zappbase.app.ui.view

import android.view.View

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

@BindingAdapter("switchChecked")
fun switchChecked(view: SwitchZapp, newValue: Boolean) {
    // This guard keeps a write-back from starting the cycle again.
    if (view.isChecked() != newValue) {
        try {
            view.setCheckedWithoutEvent(newValue)
        } catch (e: Exception) {
            // If the animated path throws, for example before createShapes has assigned the
            // shapes, the switch snaps to the state instead.
            view.setStateWithoutAnimation(newValue)
        }
    }
}

@InverseBindingAdapter(attribute = "switchChecked")
fun getSwitchState(view: SwitchZapp): Boolean {
    return view.isChecked()
}

@BindingAdapter("app:switchCheckedAttrChanged")
fun setListeners(view: SwitchZapp, attrChange: InverseBindingListener) {
    view.setChangeStateSwitch(object :SwitchZapp.ChangeStateSwitch{
        override fun stateChanged(state: Boolean, view: View) = attrChange.onChange()
    })
}
