/*
 * Exception whose message is always the fixed text "Error login".
 */
package com.midatix.zappbase.data.exception

import com.midatix.zappwebservices.exception.BaseException

class ErrorLoginException : BaseException() {
    override val message: String
        get() = "Error login"
}
