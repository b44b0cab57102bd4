/*
 * Identified item that also names a layout resource through layout.
 */
package com.midatix.zappbase.domain.model

import androidx.annotation.LayoutRes

interface ItemViewable : Idable {
	@get:LayoutRes
	val layout : Int
}
