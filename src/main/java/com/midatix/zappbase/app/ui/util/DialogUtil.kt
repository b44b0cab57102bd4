/*
 * Each popup function gets a CustomDialog.Builder from popupBuilder with the shared fields, adds
 * buttons, an edit text or a list, then builds it and shows it through the given FragmentManager.
 * Listeners that must pass a DialogInterface capture a lateinit dialog that is assigned only after
 * build(). They read it when a button or item is clicked, which happens after show. The date and
 * time pickers use the platform dialogs and clone the starting Calendar, so the caller's instance
 * is left unchanged.
 */
package com.midatix.zappbase.app.ui.util

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.text.format.DateFormat
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import com.midatix.zappbase.R
import com.midatix.zappbase.app.ui.dialog.CustomDialog
import com.midatix.zappbase.app.ui.recyclerview.adapter.ListableAdapter
import com.midatix.zappbase.app.ui.recyclerview.decorator.LinearItemDecorator
import com.midatix.zappbase.domain.model.CalendarTime
import com.midatix.zappbase.domain.model.Listable
import java.util.Calendar

private fun popupBuilder(
    context: Context,
    title: String,
    description: String?,
    cancelable: Boolean,
    onCancel: (() -> Unit)?,
    icon: Int?,
    image: String?,
    onDismiss: (() -> Unit)?
): CustomDialog.Builder {
    val builder = CustomDialog.Builder(context)
        .setTitle(title)
        .isCancelable(cancelable)
        .setIcon(icon)
        .setImage(image)
        .setOnCancel(onCancel)
        .setOnDismiss(onDismiss)
    // A null description leaves the message unset, so the list and edit-text popups can pass null
    // here.
    description?.let { builder.setMessage(it) }
    return builder
}

/** Message popup whose only button closes it. */
fun showPopup(
    context: Context,
    fragmentManager: FragmentManager,
    title: String,
    description: String,
    cancelable: Boolean = true,
    onCancel: (() -> Unit)? = null,
    icon: Int? = null,
    image: String? = null,
    onDismiss: (() -> Unit)? = null
) {
    // No tag is given, so the shown dialog cannot be found later with findFragmentByTag.
    popupBuilder(context, title, description, cancelable, onCancel, icon, image, onDismiss)
        .build().show(fragmentManager, null)
}

/** Message popup whose button (positiveButton, or the default text) calls positiveListener. */
fun showPopup(
    context: Context,
    fragmentManager: FragmentManager,
    title: String,
    description: String,
    positiveListener: (DialogInterface, Int) -> Unit,
    positiveButton: String? = null,
    cancelable: Boolean = true,
    onCancel: (() -> Unit)? = null,
    icon: Int? = null,
    image: String? = null,
    onDismiss: (() -> Unit)? = null
) {
    // The nulls for the negative listener and text mean no negative button is added.
    showPopup(
        context, fragmentManager, title, description, positiveListener, positiveButton,
        null, null, cancelable, onCancel, icon, image, onDismiss
    )
}

/** Message popup with a positive and, when negativeButton is given, a negative button. */
fun showPopup(
    context: Context,
    fragmentManager: FragmentManager,
    title: String,
    description: String,
    positiveListener: (DialogInterface, Int) -> Unit,
    positiveButton: String?,
    negativeListener: ((DialogInterface, Int) -> Unit)?,
    negativeButton: String?,
    cancelable: Boolean = true,
    onCancel: (() -> Unit)? = null,
    icon: Int? = null,
    image: String? = null,
    onDismiss: (() -> Unit)? = null
) {
    val builder = popupBuilder(context, title, description, cancelable, onCancel, icon, image, onDismiss)
    // The button lambdas below capture this variable before it is assigned. It must be set before
    // any click, or reading it throws UninitializedPropertyAccessException.
    lateinit var dialog: DialogFragment
    // The builder's click lambda takes no arguments. This wrapper supplies the dialog and
    // BUTTON_POSITIVE, and requireDialog throws if the fragment has no dialog at click time.
    val positive = { positiveListener(dialog.requireDialog(), DialogInterface.BUTTON_POSITIVE) }
    builder.setPositiveButton(positiveButton ?: context.getString(R.string.zappbase_accept), positive)
    negativeButton?.let {
        // A negative button is added only when its text is given. If negativeListener is null, a
        // click on it calls nothing here.
        builder.setNegativeButton(it) { negativeListener?.invoke(dialog.requireDialog(), DialogInterface.BUTTON_NEGATIVE) }
    }
    dialog = builder.build()
    dialog.show(fragmentManager, null)
}

/**
 * Popup with an edit text: okButton (or the IME action) hands the text to editTextListener,
 * cancelButton calls onCancelAction.
 */
fun showPopupEdittext(
    context: Context,
    fragmentManager: FragmentManager,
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
) {
    val builder = popupBuilder(context, title, message, cancelable, onCancelAction, null, null, onDismiss)
        .enableEditText(hint, inputType, imeAction, initText, editTextListener)
    okButton?.let { builder.setPositiveButton(it) }
    cancelButton?.let { builder.setNegativeButton(it) { onCancelAction?.invoke() } }
    builder.build().show(fragmentManager, null)
}

/**
 * Popup listing list; a tap on an item calls callback with its index and, when the buttons are
 * hidden, closes the popup. Items in selected are marked.
 */
fun showPopupList(
    context: Context,
    fragmentManager: FragmentManager,
    title: String,
    list: List<Listable>,
    icon: Int? = null,
    image: String? = null,
    callback: ((DialogInterface, Int) -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    selected: LiveData<List<Listable>>? = null,
    hideButtons: Boolean = true,
    cancelable: Boolean = true
) {
    lateinit var dialog: DialogFragment
    // ListableAdapter reports items.indexOf(item), so when list holds equal items, a tap on any of
    // them reports the first index.
    val adapter = ListableAdapter(list, selected) { _, position ->
        callback?.invoke(dialog.requireDialog(), position)
        // Without buttons a tap is the only way to finish, so the popup closes itself. Dismissing
        // allowing state loss still works after the host's state is saved.
        if (hideButtons) dialog.dismissAllowingStateLoss()
    }
    val builder = popupBuilder(context, title, null, cancelable, null, icon, image, onDismiss)
        .setItems(adapter, LinearItemDecorator(context))
    if (hideButtons) builder.hideButtons()
    dialog = builder.build()
    dialog.show(fragmentManager, null)
}

/** Date picker starting at currentDate, bounded by minDate and maxDate when given. */
fun showDatePickerDialog(
    context: Context,
    currentDate: Calendar,
    maxDate: Calendar? = null,
    minDate: Calendar? = null,
    onDateSelected: (Calendar) -> Unit
) {
    // Calendar.MONTH is zero-based, like the month that DatePickerDialog passes back, so the
    // values pass through unchanged. set(year, month, day) keeps the clone's time of day and time
    // zone.
    DatePickerDialog(context, { _, year, month, dayOfMonth ->
        onDateSelected((currentDate.clone() as Calendar).apply { set(year, month, dayOfMonth) })
    }, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH)).apply {
        // The bounds are applied as epoch milliseconds.
        maxDate?.let { datePicker.maxDate = it.timeInMillis }
        minDate?.let { datePicker.minDate = it.timeInMillis }
    }.show()
}

/** Time picker starting at time, in the device's 12/24-hour format. */
fun showTimePickerDialog(context: Context, time: CalendarTime, callback: (CalendarTime) -> Unit) {
    // Only the hour and minute of the clone change. The result is wrapped in a new CalendarTime.
    TimePickerDialog(context, { _, hourOfDay, minute ->
        callback(CalendarTime((time.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, hourOfDay)
            set(Calendar.MINUTE, minute)
        }))
    }, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), DateFormat.is24HourFormat(context)).show()
}
