/*
 * Declares the UI callbacks a screen offers to its code: a loading indicator, error reporting,
 * message popups, a list popup, a text-input popup and time and date pickers. Implementers build
 * the dialogs, while callers pass only text, listeners and options. Almost every option has a
 * default, so a call can often give little more than a title and a description.
 */
package com.midatix.zappbase.app.ui.context

import android.content.DialogInterface
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.midatix.zappbase.domain.model.CalendarTime
import com.midatix.zappbase.domain.model.Listable
import java.util.Calendar

interface ZappBaseListener : ZappBaseErrorHanderable {
    fun showLoading()
    fun hideLoading()
    /**
     * Redeclared from ZappBaseErrorHanderable but still abstract, so each implementer must supply
     * the error handling body itself.
     */
    override fun onError(throwable: Throwable)
    fun showPopup(
        title: String,
        description: String,
        positiveListener: (dialog: DialogInterface, which: Int) -> Unit,
        positiveButton: String? = null,
        cancelable: Boolean = true,
        onCancel: (() -> Unit)? = null,
        icon: Int? = null,
        image: String? = null,
        onDismiss: (() -> Unit)? = null
    )

    /**
     * Two-button variant that adds an optional negative listener and label alongside the positive
     * listener and label.
     */
    fun showPopup(
        title: String,
        description: String,
        positiveListener: (dialog: DialogInterface, which: Int) -> Unit,
        positiveButton: String? = null,
        negativeListener: ((dialog: DialogInterface, which: Int) -> Unit)? = null,
        negativeButton: String? = null,
        cancelable: Boolean = true,
        onCancel: (() -> Unit)? = null,
        icon: Int? = null,
        image: String? = null,
        onDismiss: (() -> Unit)? = null
    )

    /**
     * Variant that takes no button listener at all, so the caller hears back only through onCancel
     * and onDismiss.
     */
    fun showPopup(
        title: String,
        description: String,
        cancelable: Boolean = true,
        onCancel: (() -> Unit)? = null,
        icon: Int? = null,
        image: String? = null,
        onDismiss: (() -> Unit)? = null
    )

    fun showPopupList(
        title: String,
        list: List<Listable>,
        icon: Int? = null,
        image: String? = null,
        callback: ((DialogInterface, Int) -> Unit)? = null,
        onDismiss: (() -> Unit)? = null,
        selected: LiveData<List<Listable>>? = null,
        hideButtons: Boolean = true,
        cancelable: Boolean = true
    )

    fun showPopupEdittext(
        title: String,
        editTextListener: (String, TextView) -> Unit,
        initText: String? = null,
        hint: String? = null,
        imeAction: Int? = null,
        inputType: Int? = null,
        message: String? = null,
        cancelable: Boolean = true,
        okButton: String? = null,
        cancelButton: String? = null,
        onCancelAction: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null
    )

    /**
     * Kotlin evaluates default arguments at each call, so an omitted time or date is the current
     * moment of that call rather than a fixed value.
     */
    fun showTimePickerDialog(time: CalendarTime = CalendarTime(Calendar.getInstance()), callback: (CalendarTime) -> Unit)
    fun showDatePickerDialog(
        date: Calendar = Calendar.getInstance(),
        maxDate: Calendar? = null,
        minDate: Calendar? = null,
        callback: (Calendar) -> Unit
    )
}
