/*
 * Data-binding adapter that loads an image from a Firebase Storage path into an ImageView via
 * MyGlideModule, with a default drawable on error.
 */
package com.norlebex.app.ext

import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.google.firebase.storage.FirebaseStorage

/**
 * requireAll = false lets either attribute be set alone; an unset one arrives as null.
 */
@BindingAdapter(value = ["srcFirebase", "defaultImage"], requireAll = false)
fun loadFirebaseImage(imageView: ImageView, url: String?, defaultImage: Drawable?) {
  MyGlideModule.with(imageView)
      .load(url?.let { FirebaseStorage.getInstance().getReference(it) })
      .error(defaultImage)
      .into(imageView)
}
