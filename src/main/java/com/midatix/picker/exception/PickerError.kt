/*
 * Picker failure exception with an optional cause and message; the permissions constructor joins
 * the names after a fixed prefix.
 */
package com.midatix.picker.exception

import com.midatix.zappwebservices.exception.BaseException

class PickerError(override val cause: Exception? = null, override val message: String? = null): BaseException() {

    constructor(permissions: Collection<String>): this(message = permissions.joinToString(prefix = "Permisos rechazados: "))
}
