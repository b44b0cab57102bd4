/*
 * Extension functions that turn an Int into text: a locale-grouped number, a hex color string, or
 * a Context-resolved string resource.
 */
package com.midatix.zappbase.app.ext

import android.content.Context
import androidx.annotation.StringRes

import java.text.NumberFormat
import java.util.Locale

fun Int.toStringFormatted() = NumberFormat.getNumberInstance(Locale.getDefault()).format(this)!!
/**
 * Masking with 0xFFFFFF drops the alpha byte, so opaque blue 0xFF0000FF becomes "#0000FF".
 */
fun Int.fromDecimalToHexColor() = String.format("#%06X", 0xFFFFFF and this)!!
fun @receiver:StringRes Int.asResourceString(context: Context): String = context.getString(this)
