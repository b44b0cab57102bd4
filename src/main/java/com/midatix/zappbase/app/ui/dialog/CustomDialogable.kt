package com.midatix.zappbase.app.ui.dialog

import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * A built dialog that still takes a custom view (shown under the message) before it is shown.
 */
interface CustomDialogable {
    fun asDialogFragment(): DialogFragment
    fun setView(view: View)
}
