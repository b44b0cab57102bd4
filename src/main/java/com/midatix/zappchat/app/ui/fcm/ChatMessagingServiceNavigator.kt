/*
 * Supplies the PendingIntent that ChatFirebaseMessagingService passes along for a chat's
 * notification.
 */
package com.midatix.zappchat.app.ui.fcm

import android.app.PendingIntent
import android.content.Context
import com.midatix.zappchat.domain.model.ChatModel

interface ChatMessagingServiceNavigator {
    fun getConversationPendingIntent(baseContext: Context, chat: ChatModel): PendingIntent
}
