/*
 * A BaseException whose non-null message must be supplied when it is constructed.
 */
package com.norlebex.data.exceptions

import com.midatix.zappwebservices.exception.BaseException

class ForceReloadApp(override val message: String): BaseException()
