/*
 * A BaseException whose getter always returns the fixed message "Error token".
 */
package com.norlebex.data.exceptions

import com.midatix.zappwebservices.exception.BaseException

class ErrorTokenException: BaseException() {
    override val message: String
        get() = "Error token"
}
