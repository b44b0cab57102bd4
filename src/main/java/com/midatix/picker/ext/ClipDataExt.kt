/*
 * Collects the Uri of each ClipData item in index order; an empty clip gives an empty list.
 */
package com.midatix.picker.ext

import android.content.ClipData
import android.net.Uri

internal fun ClipData.toListUri(): List<Uri> {
    val response = mutableListOf<Uri>()
    for (index in 0 until itemCount) {
        response.add(getItemAt(index).uri)
    }
    return response
}
