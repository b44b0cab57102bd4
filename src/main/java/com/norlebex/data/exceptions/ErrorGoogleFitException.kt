/*
 * An open exception whose optional message, null by default, is passed to Exception.
 */
package com.norlebex.data.exceptions

open class ErrorGoogleFitException(
    override var message: String? = null
): Exception(message)
