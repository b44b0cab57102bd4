package com.midatix.zappbase.app.ext

import android.content.Context
import android.text.TextPaint
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.midatix.zappbase.app.ext.util.CustomTypefaceSpan

/**
 * Returns a clickable span
 *
 * @param function Given function to apply when clicking the span
 */
fun getClickableSpan(function: () -> Unit) = object : ClickableSpan() {
    override fun onClick(widget: View) {
        function.invoke()
    }

    // Not calling super keeps the text's own color and drops the default link underline.
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}

/**
 * Sets font to the given span for apply styles
 *
 * @param context Given context
 * @param font Given font from the resources dir
 */
fun getFontSpan(context: Context, font: Int): CustomTypefaceSpan {
    // Throws when getFont gives null for this font.
    return CustomTypefaceSpan(ResourcesCompat.getFont(context, font)!!)
}

/**
 * Same as getFontSpan(context, font), with this context.
 */
@JvmName("getFontSpanOf")
fun Context.getFontSpan(font: Int): CustomTypefaceSpan = getFontSpan(this, font)

/**
 * Sets color to the given span for apply styles
 *
 * @param color Given color from the resources dir
 */
fun getColorSpan(color: Int): ForegroundColorSpan {
    // Takes a resolved color value, not a color resource id.
    return ForegroundColorSpan(color)
}

/**
 * Sets background color to the given span for apply styles
 *
 * @param color Given color from the resources dir
 */
fun getBackgroundSpan(color: Int): BackgroundColorSpan {
    // Takes a resolved color value, not a color resource id.
    return BackgroundColorSpan(color)
}
