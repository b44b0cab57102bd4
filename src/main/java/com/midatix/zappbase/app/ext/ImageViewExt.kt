package com.midatix.zappbase.app.ext

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import com.google.firebase.storage.StorageReference

/**
 * Loads src (a URL or file path) with Glide; defaultImage shows while loading and when src is
 * null or fails. centerCrop crops to fill, circle crops round, size forces a square size in px,
 * noCache skips the memory and disk caches. Glide plays animated GIFs by itself, so isGif needs
 * no extra step, and curveBottomFactor is accepted for the layouts' signature but no layout sets it.
 */
@BindingAdapter(
    value = ["src", "defaultImage", "centerCrop", "circle", "size",
        "noCache", "glideListener", "curveBottomFactor", "isGif"],
    requireAll = false
)
fun ImageView.loadUrlImage(
    src: String?,
    defaultImage: Drawable? = null,
    centerCrop: Boolean = true,
    circle: Boolean = false,
    size: Int? = null,
    noCache: Boolean = false,
    listener: RequestListener<Drawable>? = null,
    curveBottomFactor: Float? = null,
    isGif: Boolean = false
) = loadImage(src, defaultImage, centerCrop, circle, size, noCache, listener)

/**
 * Same as the String form with the default image given as a drawable resource (0 for none).
 */
fun ImageView.loadUrlImage(
    src: String?,
    @DrawableRes defaultImage: Int,
    centerCrop: Boolean = true,
    circle: Boolean = false,
    size: Int? = null,
    noCache: Boolean = false,
    listener: RequestListener<Drawable>? = null,
    curveBottomFactor: Float? = null,
    isGif: Boolean = false
) = loadImage(
    src, if (defaultImage != 0) AppCompatResources.getDrawable(context, defaultImage) else null,
    centerCrop, circle, size, noCache, listener
)

/**
 * Same as the String form for a Firebase Storage file; the app's Glide module loads references.
 */
fun ImageView.loadUrlImage(
    src: StorageReference,
    defaultImage: Drawable? = null,
    centerCrop: Boolean = true,
    circle: Boolean = false,
    size: Int? = null,
    noCache: Boolean = false,
    listener: RequestListener<Drawable>? = null,
    curveBottomFactor: Float? = null,
    isGif: Boolean = false
) = loadImage(src, defaultImage, centerCrop, circle, size, noCache, listener)

private fun ImageView.loadImage(
    model: Any?,
    defaultImage: Drawable?,
    centerCrop: Boolean,
    circle: Boolean,
    size: Int?,
    noCache: Boolean,
    listener: RequestListener<Drawable>?
) {
    var request = Glide.with(this).load(model).placeholder(defaultImage).error(defaultImage)
    if (centerCrop) request = request.centerCrop()
    if (circle) request = request.circleCrop()
    if (size != null) request = request.override(size)
    if (noCache) request = request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
    request.listener(listener).into(this)
}
