/*
 * Declares the screen services that shared code relies on: a loading indicator, error reporting,
 * and message, text-input and list dialogs. Because it extends ZappBaseErrorHanderable, any
 * CoreListener can serve as the error listener of ResultObserver or ResultEventObserver.
 * Implementations decide how each dialog is rendered; most options default to null, and cancelable
 * defaults to true.
 */
package com.midatix.zappbase.app.ui.context

import android.content.DialogInterface
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import com.midatix.zappbase.domain.model.Listable

interface CoreListener : ZappBaseErrorHanderable {

    fun showLoading()
    fun hideLoading()
    /**
     * Redeclared without a body, so every implementation must supply it.
     */
    override fun onError(throwable: Throwable)
    fun showPopup(
            title: String,
            description: String,
            positiveListener: (DialogInterface, Int) -> Unit,
            positiveButton: String? = null,
            negativeListener: ((DialogInterface, Int) -> Unit)? = null,
            negativeButton: String? = null,
            cancelable: Boolean = true,
            onCancel:(()->Unit)? = null,
            icon: Int? = null,
            image: Uri? = null,
            onDismiss:(()->Unit)? = null)
    /**
     * Same as the overload above but with no negative button or listener.
     */
    fun showPopup(
            title: String,
            description: String,
            positiveListener: (DialogInterface, Int) -> Unit,
            positiveButton: String? = null,
            cancelable: Boolean = true,
            onCancel:(()->Unit)? = null,
            icon: Int? = null,
            image: Uri? = null,
            onDismiss:(()->Unit)? = null)
    /**
     * Takes no button listener, so it suits a plain message with no action.
     */
    fun showPopup(
            title: String,
            description: String,
            cancelable: Boolean = true,
            onCancel:(()->Unit)? = null,
            icon: Int? = null,
            image: Uri? = null,
            onDismiss:(()->Unit)? = null)
    /**
     * The Int values imeAction and inputType are passed to the implementation uninterpreted.
     */
    fun showPopupEdittext(
            title: String,
            editTextListener: (String,TextView) -> Unit,
            initText: String? = null,
            hint: String? = null,
            imeAction: Int? = null,
            inputType: Int? = null,
            message: String? = null,
            cancelable: Boolean = true,
            okButton:String? = null,
            cancelButton:String? = null,
            onCancelAction:(()->Unit)? = null,
            onDismiss:(()->Unit)? = null)
    /**
     * The callback receives the chosen Listable together with a DialogFragment.
     */
    fun showPopupList(
            title: String,
            list: List<Listable>,
            icon: Int? = null,
            image: Uri? = null,
            callback: ((Listable,DialogFragment) -> Unit)? = null,
            onDismiss:(()->Unit)? = null,
            selected: LiveData<List<Listable>>? = null,
            hideButtons: Boolean = true,
            cancelable: Boolean = true)
}
