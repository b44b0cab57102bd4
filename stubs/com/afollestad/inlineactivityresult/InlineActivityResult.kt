/*
 * Stand-in for inline-activity-result (com.afollestad.inlineactivityresult; not served by any
 * registry here): starts an activity for a result through the activity's own androidx
 * ActivityResultRegistry and hands the result to a lambda, once. The registry picks the request
 * code it sends; the caller's requestCode only keys the registration.
 */
package com.afollestad.inlineactivityresult

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

private val nextKey = AtomicInteger()

/** A finished activity's outcome: [success] when it set RESULT_OK; [data] is empty when none came. */
class ActivityResult(val success: Boolean, val data: Intent)

fun FragmentActivity.startActivityForResult(
    intent: Intent,
    requestCode: Int = 71,
    onResult: (success: Boolean, data: Intent) -> Unit,
) {
    val key = "inline_activity_result_${requestCode}_${nextKey.incrementAndGet()}"
    var launcher: androidx.activity.result.ActivityResultLauncher<Intent>? = null
    launcher = activityResultRegistry.register(key, ActivityResultContracts.StartActivityForResult()) { result ->
        launcher?.unregister()
        onResult(result.resultCode == Activity.RESULT_OK, result.data ?: Intent())
    }
    launcher.launch(intent)
}
