/*
 * Exception with a fixed message saying the activity provider holds no activity.
 */
package com.midatix.picker.exception

import com.midatix.zappwebservices.exception.BaseException

class CurrentActivityNotFound: BaseException() {
    override val message: String?
        get() = "The activity provider has no activity set"
}
