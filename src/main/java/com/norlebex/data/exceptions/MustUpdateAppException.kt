/*
 * Carries a nullable urlUpdate. Its message getter always returns the same fixed text.
 */
package com.norlebex.data.exceptions

import com.midatix.zappwebservices.exception.BaseException

class MustUpdateAppException(
    val urlUpdate: String?
): BaseException() {
    override val message: String
        get() = "Application must be updated"
}
