/*
 * Extension functions that let an activity open the photo or video popup by passing itself as the
 * first argument to the util functions of the same name. The photo popup accepts any CoreActivity,
 * while the video popup needs a ZappBaseActivity. The callback receives a nullable Uri, and
 * cancelable defaults to true.
 */
package com.midatix.picker.ext

import android.net.Uri
import com.midatix.picker.ui.PickerViewModel
import com.midatix.picker.util.showPhotoPopup
import com.midatix.picker.util.showVideoPopup
import com.midatix.zappbase.app.ui.context.CoreActivity
import com.midatix.zappbase.app.ui.context.ZappBaseActivity

fun CoreActivity.showPhotoPopup(
    viewModel: PickerViewModel,
    title: String,
    message: String,
    callback: (imageFile: Uri?) -> Unit,
    cancelable: Boolean = true
) = showPhotoPopup(this, viewModel, title, message, callback, cancelable)


fun ZappBaseActivity.showVideoPopup(
    viewModel: PickerViewModel,
    title: String,
    message: String,
    callback: (imageFile: Uri?) -> Unit,
    cancelable: Boolean = true
) = showVideoPopup(this, viewModel, title, message, callback, cancelable)
