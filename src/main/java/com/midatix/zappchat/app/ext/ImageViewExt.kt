/*
 * Binds data-binding image attributes to a loader that first treats the source string as a
 * Firebase Storage path. If that path fails, it loads the same string as a plain URL. Both
 * branches pass every display option unchanged to the base library's loadUrlImage, which is
 * imported under an alias so this extension can reuse the name.
 */
package com.midatix.zappchat.app.ext

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.request.RequestListener
import com.google.firebase.storage.FirebaseStorage
import com.midatix.zappbase.app.ext.loadUrlImage as loadBaseUrlImage

/**
 * With requireAll set to false, a layout may set any subset of these attributes, which map in
 * order to the parameters below.
 */
@BindingAdapter(
    value = ["srcFirebase", "defaultImage", "centerCrop", "circle", "size",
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
) {
    // A null source returns at once, so the view keeps whatever it already shows and defaultImage
    // is not applied.
    if (src != null) {
        try {
            // An exception from getInstance, getReference or the first load call all land in the
            // catch, so the plain-URL load can run after a Storage load has begun.
            val storage = FirebaseStorage.getInstance()
            val path = storage.getReference(src)
            loadBaseUrlImage(
                path,
                defaultImage,
                centerCrop,
                circle,
                size,
                noCache,
                listener,
                curveBottomFactor,
                isGif
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // Not a Firebase Storage path: load it as a plain URL
            loadBaseUrlImage(
                src,
                defaultImage,
                centerCrop,
                circle,
                size,
                noCache,
                listener,
                curveBottomFactor,
                isGif
            )
        }
    }
}
