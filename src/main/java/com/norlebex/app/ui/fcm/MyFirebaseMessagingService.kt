/*
 * Connects the app to a chat messaging base service. The init block gives the base class a
 * navigator that builds a conversation PendingIntent with a parent back stack, and assigns this
 * service to sucessor. Incoming push extras go to RxBus. A new push token is sent through the chat
 * interactor after the user has loaded. The subscriptions are kept in disposables, which onDestroy
 * disposes.
 */
package com.norlebex.app.ui.fcm

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent

import com.google.firebase.messaging.RemoteMessage
import com.norlebex.app.ext.RxBus
import com.norlebex.app.ui.Navigator
import com.norlebex.domain.interactor.UserInteractor
import com.midatix.zappchat.app.ui.fcm.ChatFirebaseMessagingService
import com.midatix.zappchat.app.ui.fcm.ChatMessagingServiceNavigator
import com.midatix.zappchat.domain.interactor.ChatUserInteractor
import com.midatix.zappchat.domain.model.ChatModel

import io.reactivex.disposables.CompositeDisposable

import org.koin.android.ext.android.inject

class MyFirebaseMessagingService : ChatFirebaseMessagingService() {
    /**
     * Koin resolves these lazily on first use, so nav is not touched while init runs, only when a
     * notification intent is built.
     */
    private val nav : Navigator by inject()
    private val chatUserInteractory : ChatUserInteractor by inject()
    private val userInteractor : UserInteractor by inject()
    private val disposables = CompositeDisposable()

    init {
        navigator = object : ChatMessagingServiceNavigator {
            override fun getConversationPendingIntent(
                baseContext: Context,
                chat: ChatModel
            ): PendingIntent {
                val stackBuilder = TaskStackBuilder.create(baseContext)
                stackBuilder.addNextIntentWithParentStack(nav.navigateToConversation(chat).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

                // With request code 0 and FLAG_UPDATE_CURRENT, a later matching intent replaces
                // the extras of an earlier pending one.
                return stackBuilder.getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)!!
            }

        }
        sucessor = this
    }

    override fun onMessageReceivedHanler(message: RemoteMessage) {
        // A push without extras throws instead of being posted on the bus.
        RxBus.instance.postNotificationReceived(message.toIntent().extras ?: throw IllegalArgumentException("Push sin extras"))
    }

    override fun onNewTokenHandler(newToken: String) {
        // The user's value is unused; getUser only has to emit for the token update to run, and
        // any error is only printed.
        disposables.add( userInteractor.getUser().flatMapCompletable {
            chatUserInteractory.updateTokenPush(newToken)
        }.subscribe({

        },{
            it.printStackTrace()
        }))

    }

    override fun onDestroy() {
        super.onDestroy()
        if(!disposables.isDisposed){
            disposables.dispose()
        }
    }

}
