/*
 * Stand-in for EasyCompressor's Compress (me.shouheng.compress; the served 1.3.9 lacks the members
 * the picker calls): the source image and the output quality and format, which a strategy such as
 * concrete {} turns into a Compressor.
 */
package me.shouheng.compress

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import me.shouheng.compress.strategy.compress.Concrete

class Compress private constructor(val context: Context, val source: Uri) {

    var quality: Int = 75
        private set
    var format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
        private set

    fun setQuality(quality: Int): Compress = apply { this.quality = quality }

    fun setFormat(format: Bitmap.CompressFormat): Compress = apply { this.format = format }

    companion object {
        fun with(context: Context, uri: Uri): Compress = Compress(context, uri)
    }
}

/** The scale-to-fit strategy: [block] sets its limits. */
fun Compress.concrete(block: Concrete.() -> Unit = {}): Concrete = Concrete(this).apply(block)
