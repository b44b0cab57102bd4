/*
 * Exception with a fixed message about a result that lacks files when files are required.
 */
package com.midatix.picker.exception

import com.midatix.zappwebservices.exception.BaseException

class NoFileReceived: BaseException() {
    override val message: String?
        get() = "The result has no files but files are required."
}
