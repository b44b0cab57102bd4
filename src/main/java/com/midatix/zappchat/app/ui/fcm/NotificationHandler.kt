/*
 * Builds and shows a chat notification from push data. The map overload reads the chat, message,
 * title, body and body_loc_key entries and delegates to the field overload. That overload picks a
 * body, makes sure the "default" channel exists and posts a notification keyed by the chat id. An
 * optional PendingIntent becomes the content intent. Nothing is shown unless the chat id, message
 * id, title and a body are all present; otherwise an error is logged.
 */
package com.midatix.zappchat.app.ui.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.midatix.zappbase.app.ext.getStringByName
import com.midatix.zappchat.R

class NotificationHandler {
    companion object {
        const val TAG = "NotificationHandler"
        const val message = "message"
        const val title = "title"
        const val body = "body"
        const val chat = "chat"
        const val body_loc_key = "body_loc_key"

        /**
         * Always returns the fixed id "default"; on Oreo and later it also creates the channel on
         * every call, which the platform allows for an id that already exists.
         */
        fun getDefaultChannelId(context:Context):String{
            val defaultChannelId = "default"
            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    defaultChannelId,
                    context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH
                )
                channel.enableLights(true)
                channel.enableVibration(true)
                channel.setLightColor(ContextCompat.getColor(context,R.color.chat_color1))
                // Private visibility hides the notification content on a secured lock screen.
                channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE

                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.createNotificationChannel(channel)
            }
            return defaultChannelId
        }
        /**
         * Missing keys become null and are caught by the presence check in the other overload.
         */
        fun handleNotification(data: Map<String, String>, context: Context, pi: PendingIntent? = null) {
            handleNotification(
                data[chat],
                data[message],
                data[title],
                data[body],
                data[body_loc_key],
                context,
                pi
            )
        }
        fun handleNotification(
            chatId: String?, idMessage: String?, title: String?,
            bodyParam: String?,
            bodyLocalized: String?,
            context: Context,
            pi: PendingIntent? = null
        ) {
            // A literal body wins over the localization key. The key is looked up as a string
            // resource name, and the key text itself is shown when that lookup yields null.
            // Example: body null and body_loc_key "x" with a null lookup gives the body "x".
            val body =
                when {
                    bodyParam!=null -> bodyParam
                    bodyLocalized != null -> {
                        context.getStringByName(bodyLocalized)?:bodyLocalized
                    }
                    else -> null
                }
            // The message id is only checked for presence; it does not appear in the notification.
            if (idMessage != null && title != null && body != null && chatId != null) {
                val contentText = body
                val channelId = getDefaultChannelId(context)
                val notificationBuilder =
                    NotificationCompat.Builder(context, channelId)
                        .setSmallIcon(R.mipmap.ic_notification)
                        .setContentTitle(title)
                        .setContentText(contentText)
                        .setAutoCancel(true)
                        .setColor(ContextCompat.getColor(context,R.color.notification_color))
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setStyle(NotificationCompat.BigTextStyle().bigText(contentText))
                // Without pi the notification is posted with no content intent.
                pi?.let {
                    notificationBuilder.setContentIntent(it)
                }
                with(NotificationManagerCompat.from(context)) {
                    // The notification id is derived from the chat, so each chat keeps a single notification
                    notify(chatId.hashCode(), notificationBuilder.build())
                }
            } else {
                Log.e(
                    "NotificationHandler",
                    "Error when shows notification idMessage title and body cant be null"
                )
            }
        }
    }
}
