package com.midatix.zappbase.app.ext

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.CharacterStyle
import androidx.annotation.CheckResult

/**
 * Helper class for creating SpannableStrings from single strings using HTML-like tags.
 *
 * eg.:
 *
 * SpannableFromTags {
 *     addTag("b", { StyleSpan(Typeface.BOLD) })
 * }.build("A string to apply <b>bold styles</b> to this text.")
 */
class SpannableFromTags(init: SpannableFromTags.() -> Unit) {

    /**
     * Factories rather than spans, so each occurrence gets a new span; setting one span object
     * again would only move it.
     */
    private val spans = mutableMapOf<String, MutableList<() -> CharacterStyle>>()

    init{
        init()
    }
    /**
     * Registers a new CharacterStyle to apply to a certain tag. eg.
     * <pre>"&lt;b&gt;This text will be bold&lt;/b&gt;"</pre>
     *
     * This will add a `StyleSpan(BOLD)` in order to create that text.
     *
     * You can add several styles to the same tag as well.
     *
     * @param styles functions that generate the style spans to apply to
     * the text encapsulated by that tag.
     */
    fun addTag(tag: String, vararg styles: () -> CharacterStyle): SpannableFromTags {
        // Styles for a tag already added are kept and the new ones appended.
        val listOfStyles = spans[tag] ?: mutableListOf()
        listOfStyles.addAll(styles)

        spans[tag] = listOfStyles

        return this
    }

    /**
     * Single-style form, so the style can be given as a trailing lambda.
     */
    fun addTag(tag: String, style: () -> CharacterStyle): SpannableFromTags = addTag(tag, *arrayOf(style))

    @CheckResult
    fun build(stringToApply: String): SpannableStringBuilder {
        return asSpannableFromTags(stringToApply, spans.mapValues { it.value })
    }

    private fun asSpannableFromTags(string: String, spans: Map<String, List<() -> CharacterStyle>>): SpannableStringBuilder {
        return SpannableStringBuilder(string).apply {
            spans.keys.forEach { key ->
                val openTag = "<$key>"
                val closeTag = "</$key>"

                // Every search starts from the beginning, which is valid because each found pair
                // is removed before the next search.
                var tagStart = indexOf(openTag)

                while (tagStart >= 0) {
                    val tagEnd = indexOf(closeTag, tagStart)
                    if (tagEnd < 0) break

                    spans.getValue(key).forEach {
                        setSpan(it.invoke(), tagStart, tagEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                    // The close tag goes first so tagStart still points at the open tag. For "A
                    // <b>x</b>": span 2..6, and after both removals it covers 2..3, "x".
                    replace(tagEnd, tagEnd + closeTag.length, "")
                    replace(tagStart, tagStart + openTag.length, "")

                    tagStart = indexOf(openTag)
                }
            }
        }
    }
}

/**
 * Builds this string with the tags registered in init, e.g. "<b>x</b>".asSpannableFromTags { addTag("b") { … } }.
 */
fun String.asSpannableFromTags(init: SpannableFromTags.() -> Unit): SpannableStringBuilder =
    SpannableFromTags(init).build(this)
