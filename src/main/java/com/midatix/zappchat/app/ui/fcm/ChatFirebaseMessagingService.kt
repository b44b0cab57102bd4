/*
 * Sends incoming push messages either to chat handling or down a chain of MessagingServiceHandler
 * successors. A message is handled as chat when a user is signed in and its data has a "chat" key.
 * The chat is then loaded and either posted on RxBus, when something observes
 * conversationReceived, or shown through config with a PendingIntent from navigator. Other
 * messages and the service callbacks go to sucessor. navigator must be assigned before a chat
 * message arrives.
 */
package com.midatix.zappchat.app.ui.fcm

import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.midatix.zappchat.ZappChatConfiguration
import com.midatix.zappchat.domain.interactor.ChatInteractor
import com.midatix.zappchat.domain.model.ChatModel
import com.midatix.zappchat.domain.util.RxBus
import org.koin.android.ext.android.inject

abstract class ChatFirebaseMessagingService: FirebaseMessagingService(),MessagingServiceHandler  {
    val chatInteractor: ChatInteractor by inject()
    val config: ZappChatConfiguration by inject()
    lateinit var navigator: ChatMessagingServiceNavigator
    override var sucessor: MessagingServiceHandler? = null

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        try {
        if(FirebaseAuth.getInstance().currentUser!=null && message.data.contains("chat")) {
            // blockingGet waits on the service thread; when no chat comes back, the elvis branch
            // hands the message to sucessor.
            chatInteractor.getChat(message.data["chat"]!!).blockingGet()?.let{
                if(!RxBus.getInstance().conversationReceived.hasObservers()) {
                    config.handleNotification(message.data,baseContext,navigator.getConversationPendingIntent(baseContext,it))
                }else{
                    RxBus.getInstance().postConversationReceived(Pair(message.data,it))
                }

            }?:sucessor?.onMessageReceivedHanler(message)
        }else{
            sucessor?.onMessageReceivedHanler(message)
        }
        }catch (ex:Exception){
            // Any exception, including a failed chat lookup, is logged and swallowed so the
            // callback still returns normally.
            Log.e("MyMessagingService","Error when retrying message")
            ex.printStackTrace()
        }
    }

    override fun onMessageSent(p0: String) {
        super.onMessageSent(p0)
        // The identity check stops forwarding when the chain points back at this object, which
        // would otherwise recurse without end.
        sucessor?.takeIf { it !== this }?.onMessageSent(p0)
    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
        sucessor?.takeIf { it !== this }?.onDeletedMessages()
    }

    override fun onSendError(p0: String, p1: Exception) {
        super.onSendError(p0, p1)
        sucessor?.takeIf { it !== this }?.onSendError(p0,p1)
    }

    override fun onNewToken(p0: String) {
        super.onNewToken(p0)
        sucessor?.onNewTokenHandler(p0)
    }
}
