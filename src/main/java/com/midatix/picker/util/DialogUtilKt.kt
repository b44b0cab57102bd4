/*
 * Shows a dialog that lets the user take a photo or video with the camera or pick one from the
 * gallery, and hands the chosen item's content URI to a callback. Each function hides the
 * keyboard, inflates the button layout through data binding, and builds a custom dialog with its
 * own buttons hidden. It then binds the layout's camera and gallery click variables to handlers. A
 * click asks the PickerViewModel for a result stream and observes it against the activity. It
 * passes the result's contentUri to the callback, or null when the result is null, and then
 * dismisses the dialog. The two functions differ only in which viewModel calls they make.
 */
package com.midatix.picker.util

import android.net.Uri
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.midatix.picker.BR
import com.midatix.picker.R
import com.midatix.picker.ui.PickerViewModel
import com.midatix.zappbase.app.ext.getBaseClickHandler
import com.midatix.zappbase.app.ext.hideKeyboard
import com.midatix.zappbase.app.ext.observeOnce
import com.midatix.zappbase.app.ui.context.CoreActivity
import com.midatix.zappbase.app.ui.context.ZappBaseActivity
import com.midatix.zappbase.app.ui.dialog.CustomDialog
import com.midatix.zappbase.app.ui.dialog.CustomDialogable
import com.midatix.zappbase.app.ui.dialog.util.CustomDialogBuilder

fun showPhotoPopup(
    activity: CoreActivity,
    viewModel: PickerViewModel,
    title: String,
    message: String,
    callback: (Uri?) -> Unit,
    cancelable: Boolean = true,
    builder: CustomDialogBuilder = CustomDialog.Builder(activity),
) {
    activity.hideKeyboard()
    // Inflated with no parent so its root can be handed to the dialog as the dialog's view; the
    // photo and video dialogs use the same layout.
    val binder: ViewDataBinding = DataBindingUtil.inflate(
        activity.layoutInflater, R.layout.dialog_view_photo_buttons,
        null, false
    )
    // Declared before the dialog is built so the click handlers can capture it. It is assigned
    // right away inside also, before the dialog is shown, so no click can reach it while it is
    // still unassigned.
    lateinit var dialog: CustomDialogable
    builder
        .setTitle(title)
        .setMessage(message)
        .isCancelable(cancelable)
        .hideButtons()
        .buildAsCustomDialogable().also {
            dialog = it
            binder.setVariable(BR.clickCamera, getBaseClickHandler<Boolean> {
                viewModel.getPhotoFromCamera().observeOnce(activity, activity.getResultObjectObserver {
                    callback(it?.contentUri)
                    dialog.asDialogFragment().dismiss()
                })
            })
            binder.setVariable(BR.clickGallery, getBaseClickHandler<Boolean> {
                viewModel.getOnePhoto().observeOnce(activity, activity.getResultObjectObserver {
                    callback(it?.contentUri)
                    dialog.asDialogFragment().dismiss()
                })
            })
            binder.lifecycleOwner = activity
            val view = binder.root
            it.setView(view)
            // Shown with a null tag, so each call adds a new dialog fragment to the activity's
            // fragment manager.
            it.asDialogFragment().show(activity.supportFragmentManager, null)
        }
}

/**
 * Works like showPhotoPopup, except that the camera and gallery buttons request a video instead of
 * a photo.
 */
fun showVideoPopup(
    activity: ZappBaseActivity,
    viewModel: PickerViewModel,
    title: String,
    message: String,
    callback: (Uri?) -> Unit,
    cancelable: Boolean = true,
    builder: CustomDialogBuilder = CustomDialog.Builder(activity),
) {
    activity.hideKeyboard()
    val binder: ViewDataBinding = DataBindingUtil.inflate(
        activity.layoutInflater, R.layout.dialog_view_photo_buttons,
        null, false
    )
    lateinit var dialog: CustomDialogable
    builder
        .setTitle(title)
        .setMessage(message)
        .isCancelable(cancelable)
        .hideButtons()
        .buildAsCustomDialogable().also {
            dialog = it
            binder.setVariable(BR.clickCamera, getBaseClickHandler<Boolean> {
                viewModel.getVideoFromCamera().observeOnce(activity, activity.getResultObjectObserver {
                    callback(it?.contentUri)
                    dialog.asDialogFragment().dismiss()
                })
            })
            binder.setVariable(BR.clickGallery, getBaseClickHandler<Boolean> {
                viewModel.getOneVideo().observeOnce(activity, activity.getResultObjectObserver {
                    callback(it?.contentUri)
                    dialog.asDialogFragment().dismiss()
                })
            })
            binder.lifecycleOwner = activity
            val view = binder.root
            it.setView(view)
            it.asDialogFragment().show(activity.supportFragmentManager, null)
        }
}
