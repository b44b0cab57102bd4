package com.midatix.zappbase.app.ui.dialog.util

import com.midatix.zappbase.app.ui.dialog.CustomDialogable

/**
 * The builder steps that callers may take from any dialog builder (CustomDialog.Builder is one).
 */
interface CustomDialogBuilder {
    fun setTitle(title: String): CustomDialogBuilder
    fun setMessage(message: String): CustomDialogBuilder
    fun isCancelable(cancelable: Boolean): CustomDialogBuilder
    fun hideButtons(): CustomDialogBuilder
    fun buildAsCustomDialogable(): CustomDialogable
}
