/*
 * Rasterizes a Drawable to a Bitmap. A BitmapDrawable's own bitmap is reused; any other drawable
 * is drawn into a new ARGB_8888 canvas.
 */
package com.midatix.zappbase.app.ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

fun Drawable.toBitmap(): Bitmap {
    if (this is BitmapDrawable) {
        return bitmap
    }

    var width = intrinsicWidth
    // Drawables with no intrinsic size report -1, and createBitmap rejects sizes below 1.
    width = if (width > 0) width else 1

    var height = intrinsicHeight
    height = if (height > 0) height else 1

    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)

    return bitmap
}
