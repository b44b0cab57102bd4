/*
 * Stand-in for EasyCompressor's concrete strategy (the served 1.3.9 lacks the members the picker
 * calls): decodes the image with BitmapFactory, scales it to fit maxWidth x maxHeight keeping its
 * aspect ratio (an image already inside the box keeps its size when ignoreIfSmaller is set), and
 * re-encodes it at the Compress quality and format into a new file in the cache directory.
 */
package me.shouheng.compress.strategy.compress

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.withContext
import me.shouheng.compress.Compress
import java.io.File
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class Concrete(private val compress: Compress) : Compressor() {

    var maxWidth: Float = 612f
        private set
    var maxHeight: Float = 816f
        private set
    var ignoreIfSmaller: Boolean = true
        private set

    fun withMaxWidth(maxWidth: Float): Concrete = apply { this.maxWidth = maxWidth }

    fun withMaxHeight(maxHeight: Float): Concrete = apply { this.maxHeight = maxHeight }

    fun withIgnoreIfSmaller(ignoreIfSmaller: Boolean): Concrete = apply { this.ignoreIfSmaller = ignoreIfSmaller }

    override suspend fun get(context: CoroutineContext): File = withContext(context) {
        val resolver = compress.context.contentResolver
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(compress.source)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw IOException("Not an image: ${compress.source}")

        val ratio = min(maxWidth / bounds.outWidth, maxHeight / bounds.outHeight)
        val scale = if (ratio >= 1f && ignoreIfSmaller) 1f else ratio
        val width = max(1, (bounds.outWidth * scale).roundToInt())
        val height = max(1, (bounds.outHeight * scale).roundToInt())

        var sample = 1
        while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) sample *= 2
        val decoded = resolver.openInputStream(compress.source)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        } ?: throw IOException("Cannot decode ${compress.source}")
        val bitmap = if (decoded.width == width && decoded.height == height) decoded
        else Bitmap.createScaledBitmap(decoded, width, height, true)

        val extension = when (compress.format) {
            Bitmap.CompressFormat.PNG -> "png"
            Bitmap.CompressFormat.JPEG -> "jpg"
            else -> "webp"
        }
        val dir = File(compress.context.cacheDir, "compressor").apply { mkdirs() }
        val output = File(dir, "${System.currentTimeMillis()}_${System.nanoTime() % 100000}.$extension")
        output.outputStream().use { bitmap.compress(compress.format, compress.quality, it) }
        if (bitmap !== decoded) bitmap.recycle()
        decoded.recycle()
        output
    }
}
