/*
 * Shows a bottom sheet whose content comes from a CustomDialogModel bound to
 * dialog_bottomsheet_custom, with callbacks kept in fragment fields. The nested Builder creates
 * the fragment at once and writes those fields directly; build hands over the model last, and
 * onCreate dismisses any instance that has none. onCreateView wires the list with its grid or
 * linear layout, the optional paging scroll listener and the edit text's action, then runs pending
 * bindings so the first frame shows the values. Button clicks go through ClickHandler, which runs
 * the matching listener before dismissing.
 */
package com.midatix.zappbase.app.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ObservableField
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.midatix.zappbase.app.ui.dialog.util.CustomDialogModel
import com.midatix.zappbase.databinding.DialogBottomsheetCustomBinding

/**
 * Bottom sheet on dialog_bottomsheet_custom: title, message, a list (optionally paged), a search
 * field and up to two buttons. Built with [Builder]; restored without its builder state, it closes.
 */
class CustomBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Null when the fragment was not made by Builder.build, e.g. when recreated by the system;
     * these fields live only in memory and are not saved.
     */
    private var model: CustomDialogModel? = null
    private var positiveListener: (() -> Unit)? = null
    private var negativeListener: (() -> Unit)? = null
    private var editTextListener: ((String, TextView) -> Unit)? = null
    private var adapter: RecyclerView.Adapter<*>? = null
    private var decorator: RecyclerView.ItemDecoration? = null
    private var isGrid = false
    private var paginationListener: ((Int, () -> Unit) -> Unit)? = null
    /**
     * Rows before the end at which the next page is requested; 0 means only once the last row
     * shows.
     */
    private var threshold = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (model == null) dismissAllowingStateLoss() else isCancelable = model!!.cancelable
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogBottomsheetCustomBinding.inflate(inflater, container, false)
        binding.dialogModel = model
        binding.text = ObservableField("")
        binding.clickHandler = ClickHandler()
        binding.lifecycleOwner = viewLifecycleOwner
        // List setup runs only with an adapter, so pagination set without setItems does nothing.
        adapter?.let { adapter ->
            val layoutManager = if (isGrid) GridLayoutManager(requireContext(), 2) else LinearLayoutManager(requireContext())
            // Both managers share the LinearLayoutManager type, since GridLayoutManager extends
            // it, so the scroll check below can call findLastVisibleItemPosition on either.
            binding.rvDialog.layoutManager = layoutManager
            decorator?.let { binding.rvDialog.addItemDecoration(it) }
            binding.rvDialog.adapter = adapter
            paginationListener?.let { listener ->
                binding.rvDialog.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    // One flag per listener: while true, scrolling asks for nothing until the page
                    // callback clears it.
                    private var loading = false
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Asks for the next page once the last visible row is within threshold of
                        // the end; the listener calls moreData() when a further page may exist.
                        if (!loading && layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1 - threshold) {
                            // Example: 20 items and threshold 3 give a trigger at last visible
                            // position 16; the listener then gets 20, the count already loaded.
                            loading = true
                            listener(adapter.itemCount) { loading = false }
                        }
                    }
                })
            }
        }
        editTextListener?.let { listener ->
            binding.etField.setOnEditorActionListener { view, _, _ ->
                listener(binding.text?.get() ?: "", view)
                // Returning true marks the editor action as handled, so the framework does not
                // apply its default handling for it.
                true
            }
        }
        binding.executePendingBindings()
        return binding.root
    }

    inner class ClickHandler {
        fun onCloseButtonClick() {
            // Cancelling runs neither button listener; it just closes the sheet as a cancel.
            dialog?.cancel()
        }

        fun onPositiveButtonClick() {
            positiveListener?.invoke()
            // The allowing-state-loss form does not throw when the host's state has already been
            // saved.
            dismissAllowingStateLoss()
        }

        fun onNegativeButtonClick() {
            negativeListener?.invoke()
            dismissAllowingStateLoss()
        }
    }

    class Builder(context: Context) {
        private val dialog = CustomBottomSheetDialog()
        /**
         * Starts with buttons hidden; setting either button turns them on.
         */
        private val model = CustomDialogModel(hideButtons = true)

        fun setTitle(title: String) = apply { model.title = title }

        fun setMessage(message: String) = apply { model.message = message }

        fun setItems(adapter: RecyclerView.Adapter<*>, decorator: RecyclerView.ItemDecoration, isGrid: Boolean = false) = apply {
            model.showRecycler = true
            dialog.adapter = adapter
            dialog.decorator = decorator
            dialog.isGrid = isGrid
        }

        /**
         * listener gets the list's item count and a moreData callback; it is asked again only
         * after it has called moreData.
         */
        fun setItemsPagination(listener: (Int, moreData: () -> Unit) -> Unit, threshold: Int) = apply {
            dialog.paginationListener = listener
            dialog.threshold = threshold
        }

        fun enableEditText(hint: String, inputType: Int? = null, listener: (String, TextView) -> Unit) = apply {
            model.enableEditText = true
            model.editTextHint = hint
            model.editTextInputType = inputType
            dialog.editTextListener = listener
        }

        fun setPositiveButton(text: String, listener: () -> Unit) = apply {
            model.hideButtons = false
            model.positiveButton = text
            dialog.positiveListener = listener
        }

        fun setNegativeButton(text: String, listener: () -> Unit) = apply {
            model.hideButtons = false
            model.negativeButton = text
            dialog.negativeListener = listener
        }

        fun isCancelable(cancelable: Boolean) = apply { model.cancelable = cancelable }

        /**
         * The model is attached last, so every setter called before counts; the builder holds one
         * fragment, so calling build twice returns the same instance.
         */
        fun build(): DialogFragment = dialog.also { it.model = model }
    }
}
