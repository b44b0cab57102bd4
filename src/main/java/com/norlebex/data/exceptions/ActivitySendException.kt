/*
 * A BaseException subclass with no fields or message of its own.
 */
package com.norlebex.data.exceptions

import com.midatix.zappwebservices.exception.BaseException

class ActivitySendException: BaseException() {
}
