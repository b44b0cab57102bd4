package com.midatix.zappbase.app.ui.dialog.util

/**
 * What dialog_custom and dialog_bottomsheet_custom show; a null text hides its view.
 */
class CustomDialogModel(
    var title: CharSequence? = null,
    var message: CharSequence? = null,
    var image: String? = null,
    var icon: Int? = null,
    var editTextHint: String? = null,
    var editTextInputType: Int? = null,
    var editTextImeAction: Int? = null,
    var enableEditText: Boolean = false,
    var cancelable: Boolean = true,
    var showRecycler: Boolean = false,
    var hideButtons: Boolean = false,
    var positiveButton: String? = null,
    var negativeButton: String? = null
)
