/*
 * Declares an exception type that carries no message or cause.
 */
package com.midatix.zappchat.domain.exception

class AdminRequireException : Exception()
