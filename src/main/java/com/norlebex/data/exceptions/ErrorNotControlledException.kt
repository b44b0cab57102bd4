/*
 * An open BaseException with a required title and an optional message that defaults to null.
 */
package com.norlebex.data.exceptions

import com.midatix.zappwebservices.exception.BaseException

open class ErrorNotControlledException(
    val title: String,
    override var message: String? = null
) : BaseException()
