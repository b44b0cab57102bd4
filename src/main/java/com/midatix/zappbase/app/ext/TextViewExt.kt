/*
 * Data-binding adapters that map layout attributes onto a TextView: compound drawables by resource
 * id or Drawable, optionally tinted, plus text colour, font, numeric text with two-way binding,
 * decimal formatting, underlining, and a choice between plain and spannable text. The Int and
 * Float text setters compare the incoming value with what the view already shows and return early
 * when they match, so an unchanged value leaves the text untouched. The paired inverse adapters
 * parse the text back, yielding 0 for empty or unparseable text. The formatting adapters first
 * pass the value through the Float setter, then reformat whatever text results.
 */
package com.midatix.zappbase.app.ext

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import java.text.DecimalFormat

@BindingAdapter("android:drawableLeft")
fun setDrawableLeft(textView: TextView, drawable: Drawable?) {
    // The relative variant fills the start slot, which sits on the right in right-to-left layouts,
    // and every call replaces all four slots, clearing drawables set earlier.
    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
}
@BindingAdapter("android:drawableLeft")
fun setDrawableLeft(textView: TextView, drawable: Int) {
    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, 0, 0, 0)
}
@BindingAdapter("android:drawableRight")
fun setDrawableRight(textView: TextView, drawable: Drawable?) {
    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
}
@BindingAdapter("android:drawableRight")
fun setDrawableRight(textView: TextView, drawable: Int) {
    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawable, 0)
}
@BindingAdapter("android:drawableTop")
fun setDrawableTop(textView: TextView, drawable: Int) {
    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, drawable, 0, 0)
}
@BindingAdapter("android:textColor")
fun setTextColor(textView: TextView, colorStateList: ColorStateList) {
    textView.setTextColor(colorStateList)
}
/**
 * These adapters are chosen only when both attributes are bound. The Int colour overloads take one
 * packed colour, and the ColorStateList ones take a per-state list.
 */
@BindingAdapter(requireAll = true, value = ["android:drawableTop", "android:drawableTint"])
fun setDrawableTopTint(textView: TextView, drawable: Int, color: ColorStateList) {
    // The !! turns a null drawable into a NullPointerException instead of skipping it.
    val drawableRes = ContextCompat.getDrawable(textView.context, drawable)
    setDrawableTopTint(textView, drawableRes!!, color)
}
@BindingAdapter(requireAll = true, value = ["android:drawableTop", "android:drawableTint"])
fun setDrawableTopTint(textView: TextView, drawable: Drawable, color: ColorStateList) {
    // The tint is applied through the DrawableCompat wrapper, and the other three compound slots
    // are cleared.
    val wrappedDrawable = DrawableCompat.wrap(drawable)
    wrappedDrawable.setTintList(color)
    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, wrappedDrawable, null, null)
}
@BindingAdapter(requireAll = true, value = ["android:drawableTop", "android:drawableTint"])
fun setDrawableTopTint(textView: TextView, drawable: Int, color: Int) {
    val drawableRes = ContextCompat.getDrawable(textView.context, drawable)
    setDrawableTopTint(textView, drawableRes!!, color)
}
@BindingAdapter(requireAll = true, value = ["android:drawableTop", "android:drawableTint"])
fun setDrawableTopTint(textView: TextView, drawable: Drawable, color: Int) {
    val wrappedDrawable = DrawableCompat.wrap(drawable)
    wrappedDrawable.setTint(color)
    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, wrappedDrawable, null, null)
}
@BindingAdapter(requireAll = true, value = ["android:drawableLeft", "android:drawableTint"])
fun setDrawableLeftTint(textView: TextView, drawable: Int, color: ColorStateList) {
    val drawableRes = ContextCompat.getDrawable(textView.context, drawable)
    setDrawableLeftTint(textView, drawableRes!!, color)
}
@BindingAdapter(requireAll = true, value = ["android:drawableLeft", "android:drawableTint"])
fun setDrawableLeftTint(textView: TextView, drawable: Drawable, color: ColorStateList) {
    val wrappedDrawable = DrawableCompat.wrap(drawable)
    wrappedDrawable.setTintList(color)
    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(wrappedDrawable, null, null, null)
}
@BindingAdapter(requireAll = true, value = ["android:drawableLeft", "android:drawableTint"])
fun setDrawableLeftTint(textView: TextView, drawable: Int, color: Int) {
    val drawableRes = ContextCompat.getDrawable(textView.context, drawable)
    setDrawableLeftTint(textView, drawableRes!!, color)
}
@BindingAdapter(requireAll = true, value = ["android:drawableLeft", "android:drawableTint"])
fun setDrawableLeftTint(textView: TextView, drawable: Drawable, color: Int) {
    val wrappedDrawable = DrawableCompat.wrap(drawable)
    wrappedDrawable.setTint(color)
    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(wrappedDrawable, null, null, null)
}

@BindingAdapter(value = ["android:text"])
fun setText(view: TextView, value: Int) {

    // For example, text "5" with value 5 returns early. When isInt rejects the text, the shown
    // value counts as 0. A NumberFormatException from toInt is swallowed and leaves the text
    // unchanged.
    if (view.text != null && view.text.toString().isNotEmpty()) {
        try {
            if ((if (view.text.toString().isInt()) view.text.toString().toInt() else 0) == value) {
                return
            } else {
                setTextOrRes(view, value)
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            return
        }

    } else if(value != 0 || view.text == null || view.text.isNotEmpty()) {
        setTextOrRes(view, value)
    }

}

private fun setTextOrRes(view : TextView, value: Int){
    // The Int is tried first as a string resource id. Only when no such resource exists is the
    // number itself shown; for example, 42 with no resource 42 displays "42".
    try {
        view.text = view.resources.getString(value)
    } catch (ex: Resources.NotFoundException) {
        view.text = value.toString()
    }
}
@InverseBindingAdapter(attribute = "android:text")
fun getText(view: TextView) = if (view.text != null && view.text.toString().isNotEmpty()) {
    view.text.toString().toIntOrNull() ?: 0
} else {
    0
}
@BindingAdapter(value = ["android:text"])
fun setText(view: TextView, value: Float) {
    if (view.text != null && view.text.toString().isNotEmpty()) {
        try {
            // Parsed floats are compared, so text "1.50" and value 1.5f count as equal and the
            // existing text is kept.
            if (view.text.toString().toFloat() == value) {
                return
            }
            view.text = value.toString()
        } catch (e: NumberFormatException) {
            return
        }
    } else if (value != 0.toFloat() || view.text == null || view.text.isNotEmpty()) {
        view.text = value.toString()
    }
}
@InverseBindingAdapter(attribute = "android:text")
fun getTextFloat(view: TextView): Float {
    return if (view.text != null && view.text.toString().isNotEmpty()) {
        view.text.toString().toFloatOrNull() ?: 0f
    } else {
        0f
    }
}

/**
 * Numeric text is rewritten with at most two fraction digits, so "3.14159" becomes "3.14" and
 * "2.50" becomes "2.5". DecimalFormat uses the default locale, so the separator may be a comma.
 */
@BindingAdapter("toLowerCase")
fun setToLowerCase(view: TextView, toLowerCase : Boolean) {
    if (view.text.isNotEmpty()) {
        view.text.toString().toFloatOrNull()?.let {
            view.text = DecimalFormat("#.##").format(it)
        }
    }
}

@BindingAdapter(requireAll = true, value = ["android:text", "formatted"])
fun setFormatted(view: TextView, value: Float, formatted: Boolean) {
    // Reformatting reads the view's text after the setter, including text the setter left
    // unchanged because it already matched.
    setText(view, value)
    if (view.text.isNotEmpty()) {
        view.text.toString().toFloatOrNull()?.let {
            view.text = DecimalFormat("#.##").format(it)
        }
    }
}
@BindingAdapter(requireAll = true, value = ["android:text", "decimals"])
fun setFormatted(view: TextView, value: Float, decimals: Int) {
    setText(view, value)
    if (view.text.isNotEmpty()) {
        view.text.toString().toFloatOrNull()?.let {
            view.text =  it.format(decimals)
        }
    }
}
@BindingAdapter(requireAll = true, value = ["android:text", "decimals"])
fun setFormatted(view: TextView, value: Int, decimals: Int) {
    // The Int is widened to Float, so 7 is first written as "7.0" and then formatted.
    setFormatted(view, value.toFloat(), decimals)
}

@BindingAdapter(value = ["underlined"])
fun setTextUnderlined(textView: TextView, toUnderlined: Boolean?) {
    // A null or false value leaves the text alone. Underlining rebuilds the text as a new
    // SpannableString over its full length, which drops any existing spans.
    if (toUnderlined != null && toUnderlined) {
        textView.text?.let {
            val mSpannableString = SpannableString(it.toString())
            mSpannableString.setSpan(UnderlineSpan(), 0, it.toString().length, 0)
            textView.text = mSpannableString
        }
    }
}
@BindingAdapter(value = ["android:fontFamily"])
fun setTypography(view: TextView, typeface: Typeface) {
    view.typeface = typeface
}

@BindingAdapter( value = ["android:fontFamily"] )
fun setFontFamily( textView: TextView, font: Int ) {
    try {
        textView.typeface = ResourcesCompat.getFont( textView.context, font )
    } catch( ex: Resources.NotFoundException ) {
        ex.printStackTrace()
    }
}
@BindingAdapter(requireAll = true, value = ["android:text", "spannableText"])
fun setSpannableText(view: TextView, text: String?, spannableText: Spannable?) {
    // Plain text wins when both are given, and when both are null the view keeps its current text.
    if(text != null){
        view.text = text
    }else if(spannableText != null){
        view.text = spannableText
    }
}
