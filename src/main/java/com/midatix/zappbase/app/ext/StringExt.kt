package com.midatix.zappbase.app.ext

import android.util.Patterns
import android.webkit.URLUtil
import java.io.File

/**
 * True for an http or https address.
 */
fun String.isUrl(): Boolean = URLUtil.isNetworkUrl(this)

/**
 * True for the path of an existing file, given plainly or as a file:// uri.
 */
fun String.isFilePath(): Boolean = File(removePrefix("file://")).isFile

fun String.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

@JvmName("isValidEmailOf")
fun isValidEmail(email: String): Boolean = email.isValidEmail()

fun String.isInt(): Boolean = toIntOrNull() != null
