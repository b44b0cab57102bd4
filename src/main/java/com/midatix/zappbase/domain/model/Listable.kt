/*
 * Identified item shown as a string built from a Context, with an icon that defaults to null.
 */
package com.midatix.zappbase.domain.model

import android.content.Context
import android.graphics.drawable.Drawable

interface Listable : Idable {

	fun getString(context: Context): String

	fun getIcon(context: Context): Drawable? {
		return null
	}

}
