/*
 * Builds data-layer exceptions: one carrying a message read from a response, one carrying the
 * app's unexpected-error string, and plain token and permission errors.
 */
package com.norlebex.data.mapper

import android.content.Context
import com.google.gson.JsonElement
import com.norlebex.app.R
import com.norlebex.data.exceptions.ErrorTokenException
import com.norlebex.data.exceptions.PermissionErrorException
import com.midatix.zappbase.data.exception.ShowMessageException

class ExceptionMapper(val context: Context,
                      val genericMapper: GenericMapper) {

  fun getShowMessageException(response: JsonElement): ShowMessageException {
    // Reads the message string from the object that genericMapper.getData extracts; if the key is
    // missing or the result is not an object, this throws instead of returning.
    val message = genericMapper.getData(response).asJsonObject.get("message").asString!!
    return ShowMessageException(message)
  }

  fun getUnexpectedMessageException(): ShowMessageException {
    val message = context.getString(R.string.unexpected_error)
    return ShowMessageException(message)
  }

  fun getErrorTokenException(): ErrorTokenException {
    return ErrorTokenException()
  }

  fun getPermissionErrorException(): PermissionErrorException {
    return PermissionErrorException()
  }
}
