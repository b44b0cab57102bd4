/*
 * Its message getter always returns fixed text saying that no valid signed-in session exists.
 */
package com.norlebex.data.exceptions

import com.midatix.zappwebservices.exception.BaseException

class SessionNotFoundException: BaseException() {
    override val message: String
        get() = "There isn't a valid session signed in, or it doesn't exist"
}
