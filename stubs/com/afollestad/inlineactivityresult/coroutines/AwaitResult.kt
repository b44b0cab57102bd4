/* Stand-in for inline-activity-result's coroutines extension (not served by any registry here):
 * suspends until the started activity finishes and returns its ActivityResult. Must be called on
 * the main thread, like every activity call. */
package com.afollestad.inlineactivityresult.coroutines

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.afollestad.inlineactivityresult.ActivityResult
import com.afollestad.inlineactivityresult.startActivityForResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun FragmentActivity.startActivityAwaitResult(intent: Intent, requestCode: Int = 71): ActivityResult =
    suspendCancellableCoroutine { continuation ->
        startActivityForResult(intent, requestCode) { success, data ->
            if (continuation.isActive) continuation.resume(ActivityResult(success, data))
        }
    }
