/*
 * Exception with a fixed message about a result that lacks images when images are required.
 */
package com.midatix.picker.exception

import com.midatix.zappwebservices.exception.BaseException

class NoImageReceived: BaseException() {
    override val message: String?
        get() = "The result has no images but images are required."
}
