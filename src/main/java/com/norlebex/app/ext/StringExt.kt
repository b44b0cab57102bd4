/*
 * String helpers for file names, URL checks and adding a scheme.
 */
package com.norlebex.app.ext

import android.webkit.URLUtil

fun getFileName(name: String, id: String): String = "$id-$name"

fun String?.isValidUrl(): Boolean = URLUtil.isValidUrl(this)

fun String?.addHttps(): String? {
  return if (this != null) {
    if (!contains("https://") && !contains("http://") && isNotEmpty()) "https://$this" else this
  } else null
}
