/*
 * Reads a parcelable, or a list of them, by key and class from an Intent or a Bundle: from API
 * level TIRAMISU on through the platform call that takes the class, below it through the untyped
 * call.
 */
package com.midatix.zappbase.app.ext

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/**
 * Typed getters for parcelable extras, using the class-taking form where the platform has it.
 */
fun <T : Parcelable> Intent?.getParcelableCompat(key: String, clazz: Class<T>): T? = when {
    // A null Intent gives null without reading anything.
    this == null -> null
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableExtra(key, clazz)
    else -> @Suppress("DEPRECATION") clazz.cast(getParcelableExtra(key))
}

/**
 * The Bundle receiver cannot be null, so there is no null branch.
 */
fun <T : Parcelable> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(key, clazz)
    else @Suppress("DEPRECATION") clazz.cast(getParcelable(key))

fun <T : Parcelable> Intent?.getParcelableArrayListCompat(key: String, clazz: Class<T>): ArrayList<T>? = when {
    this == null -> null
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableArrayListExtra(key, clazz)
    else -> @Suppress("DEPRECATION") getParcelableArrayListExtra(key)
}
