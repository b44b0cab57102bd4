/*
 * Exception with a fixed message covering user cancellation or an unspecified error.
 */
package com.midatix.picker.exception

import com.midatix.zappwebservices.exception.BaseException

class UserCancelledOperation : BaseException() {
    override val message: String?
        get() = "User cancel operation or unknown error was occurred"
}
