/*
 * Open exception carrying a display text and an optional title, returned unchanged by the two
 * getters.
 */
package com.midatix.zappbase.data.exception

import com.midatix.zappwebservices.exception.BaseException

open class ShowMessageException(private val text: String, private val title: String? = null) : BaseException() {
	fun getText(): String = text

	fun getTitle() = title
}
