/*
 * Tells whether a FirebaseDate asks the server for the time or holds a stored one.
 */
package com.midatix.zappchat.domain.model

enum class FirebaseDateEnum { NOW, UPDATED }
