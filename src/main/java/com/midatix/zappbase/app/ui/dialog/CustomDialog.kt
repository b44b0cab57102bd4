/*
 * Shows a centered dialog from a CustomDialogModel bound to dialog_custom, keeping listeners, list
 * adapter and an optional custom view in fragment fields that the nested Builder writes directly.
 * build or buildAsCustomDialogable attaches the model, and onCreate dismisses any instance lacking
 * one. onCreateView binds model and text, sets up the list and the edit text and attaches the
 * custom view; onStart then sizes the window to a share of the screen width. The binding is kept
 * between onCreateView and onDestroyView so the custom view and the positive click can reach the
 * views.
 */
package com.midatix.zappbase.app.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ObservableField
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midatix.zappbase.R
import com.midatix.zappbase.app.ui.dialog.util.CustomDialogBuilder
import com.midatix.zappbase.app.ui.dialog.util.CustomDialogModel
import com.midatix.zappbase.databinding.DialogCustomBinding

/**
 * Centered dialog on dialog_custom: title, message, icon or image, optional edit text, list,
 * custom view and up to two buttons. Built with [Builder]; a dialog restored by the system
 * without its builder state closes itself.
 */
class CustomDialog : DialogFragment(), CustomDialogable {

    private var model: CustomDialogModel? = null
    private var positiveListener: (() -> Unit)? = null
    private var negativeListener: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null
    private var editTextListener: ((String, TextView) -> Unit)? = null
    private var initText: String? = null
    private var adapter: RecyclerView.Adapter<*>? = null
    private var decorator: RecyclerView.ItemDecoration? = null
    /**
     * Share of the screen width applied in onStart: 0.9 on a 1080 px wide screen gives 972 px.
     */
    private var widthFactor = 0.9f
    private var customView: View? = null
    /**
     * Set only while the view exists; setView and the positive click check it before touching
     * views.
     */
    private var binding: DialogCustomBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (model == null) dismissAllowingStateLoss() else isCancelable = model!!.cancelable
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogCustomBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.dialogModel = model
        // Seeds the field with the builder's initText, blank when none was given.
        binding.text = ObservableField(initText ?: "")
        binding.clickHandler = ClickHandler()
        binding.lifecycleOwner = viewLifecycleOwner
        adapter?.let {
            binding.rvDialog.layoutManager = LinearLayoutManager(requireContext())
            decorator?.let { d -> binding.rvDialog.addItemDecoration(d) }
            binding.rvDialog.adapter = it
        }
        // The keyboard action acts as the positive button: edit-text listener, positive listener,
        // then dismiss.
        if (editTextListener != null) {
            binding.etField.setOnEditorActionListener { _, _, _ ->
                ClickHandler().onPositiveButtonClick()
                true
            }
        }
        // setView may run before or after this; whichever call finds both the view and the binding
        // attaches it.
        addCustomView()
        binding.executePendingBindings()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog window exists by then; the height follows the
        // content.
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * widthFactor).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so a later setView only stores the view instead of adding it to a discarded
        // layout, and a late positive click skips the edit-text listener.
        binding = null
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs on cancel paths such as the close button, and onDismiss follows for the same
        // closing; button paths dismiss without cancelling, so only onDismiss runs for them.
        onCancel?.invoke()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    override fun asDialogFragment(): DialogFragment = this

    override fun setView(view: View) {
        customView = view
        addCustomView()
    }

    private fun addCustomView() {
        val view = customView ?: return
        // Without a binding the view waits in customView. A view can have only one parent, so the
        // next line detaches it from any earlier frame, such as one from a previous onCreateView,
        // before adding it.
        val frame = binding?.flDialog ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        frame.addView(view)
    }

    inner class ClickHandler {
        fun onCloseButtonClick() {
            dialog?.cancel()
        }

        fun onPositiveButtonClick() {
            // Passes the current field text, empty when unset, together with the EditText itself.
            binding?.let { b -> editTextListener?.invoke(b.text?.get() ?: "", b.etField) }
            positiveListener?.invoke()
            dismissAllowingStateLoss()
        }

        fun onNegativeButtonClick() {
            negativeListener?.invoke()
            dismissAllowingStateLoss()
        }
    }

    class Builder(context: Context) : CustomDialogBuilder {
        private val dialog = CustomDialog()
        /**
         * The positive button starts with a default label, so the dialog shows it unless
         * hideButtons hides it or setPositiveButton relabels it.
         */
        private val model = CustomDialogModel(positiveButton = context.getString(R.string.zappbase_accept))

        override fun setTitle(title: String): Builder = apply { model.title = title }

        override fun setMessage(message: String): Builder = apply { model.message = message }

        fun setIcon(icon: Int?) = apply { model.icon = icon }

        fun setImage(image: String?) = apply { model.image = image }

        fun setPositiveButton(text: String, listener: (() -> Unit)? = null) = apply {
            model.positiveButton = text
            dialog.positiveListener = listener
        }

        fun setNegativeButton(text: String, listener: (() -> Unit)? = null) = apply {
            model.negativeButton = text
            dialog.negativeListener = listener
        }

        fun enableEditText(
            hint: String? = null,
            inputType: Int? = null,
            imeAction: Int? = null,
            initText: String? = null,
            listener: (String, TextView) -> Unit
        ) = apply {
            model.enableEditText = true
            model.editTextHint = hint
            model.editTextInputType = inputType
            model.editTextImeAction = imeAction
            dialog.initText = initText
            dialog.editTextListener = listener
        }

        fun setItems(adapter: RecyclerView.Adapter<*>, decorator: RecyclerView.ItemDecoration? = null) = apply {
            model.showRecycler = true
            dialog.adapter = adapter
            dialog.decorator = decorator
        }

        fun setOnCancel(onCancel: (() -> Unit)?) = apply { dialog.onCancel = onCancel }

        fun setOnDismiss(onDismiss: (() -> Unit)?) = apply { dialog.onDismiss = onDismiss }

        fun setWidthFactor(factor: Float) = apply { dialog.widthFactor = factor }

        override fun isCancelable(cancelable: Boolean): Builder = apply { model.cancelable = cancelable }

        override fun hideButtons(): Builder = apply { model.hideButtons = true }

        /**
         * Both build forms attach the same model to the same fragment, so repeated calls return
         * one instance.
         */
        fun build(): DialogFragment = dialog.also { it.model = model }

        override fun buildAsCustomDialogable(): CustomDialogable = dialog.also { it.model = model }
    }
}
