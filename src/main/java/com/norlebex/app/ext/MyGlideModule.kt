package com.norlebex.app.ext

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * The app's Glide entry point, in the form Glide's generated API takes.
 */
object MyGlideModule {
    @JvmStatic
    fun with(view: View): RequestManager = Glide.with(view)
}
