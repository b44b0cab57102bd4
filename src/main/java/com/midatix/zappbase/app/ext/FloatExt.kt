/*
 * Float helpers for decimal formatting and dp-to-pixel conversion.
 */
package com.midatix.zappbase.app.ext

import android.util.DisplayMetrics
import android.util.TypedValue

import java.text.DecimalFormat

fun Float.format(decimals: Int): String {
    var dots = ""
    // Each decimal adds one '#', so 2 gives "#.##": 3.14159f prints 3.14 and 3f prints 3, with the
    // separator taken from the default locale.
    for (i in 1..decimals) dots += "#"
    return DecimalFormat("#.$dots").format(this)
}

fun Float.toDp(displayMetrics: DisplayMetrics): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, displayMetrics)
}
