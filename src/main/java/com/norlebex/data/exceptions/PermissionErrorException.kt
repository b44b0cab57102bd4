/*
 * A BaseException subclass that adds no fields or message; only its type identifies it.
 */
package com.norlebex.data.exceptions

import com.midatix.zappwebservices.exception.BaseException

class PermissionErrorException: BaseException()
