package com.midatix.zappbase.app.ext

import android.widget.ProgressBar
import androidx.databinding.BindingAdapter

/**
 * Sets ProgressBar progress value
 * @param progressBar
 * @param value Given progress value
 */
@BindingAdapter("android:progress")
fun setProgress(progressBar: ProgressBar, value: Int) {
    // ProgressBar clamps progress to its max, so a value above the current max is cut down.
    progressBar.progress = value
}

/**
 * Sets ProgressBar max value
 *
 * @param progressBar
 * @param value Given progress max value
 */
@BindingAdapter("android:max")
fun setMax(progressBar: ProgressBar, value: Int) {
    progressBar.max = value
}
