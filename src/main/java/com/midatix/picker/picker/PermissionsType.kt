package com.midatix.picker.picker

import android.os.Build

/**
 * True on API 33 and above; evaluated once, when first accessed.
 */
internal val isTiramisuOrHigh = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
