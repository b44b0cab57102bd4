/*
 * Forms a chain of handlers: each receives forwarded push callbacks and may pass them on to its
 * sucessor.
 */
package com.midatix.zappchat.app.ui.fcm

import com.google.firebase.messaging.RemoteMessage

interface MessagingServiceHandler {
    fun onMessageReceivedHanler(message: RemoteMessage)
    fun onMessageSent(p0: String)
    fun onDeletedMessages()
    fun onSendError(p0: String, p1: Exception)
    fun onNewTokenHandler(p0: String)
    var sucessor: MessagingServiceHandler?
}
