/*
 * Shows a system notification for a received push payload; tapping it opens the login screen with
 * that payload attached. The public showNotification asks Navigator for the login Intent, copies
 * the Bundle into its extras and wraps it in a PendingIntent. The private overload then reads the
 * title and body from the payload, makes sure the "default" channel exists and posts the
 * notification.
 */
package com.norlebex.app.ext

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.norlebex.app.R
import com.norlebex.app.ui.Navigator

/**
 * On Android O and later, each call creates or re-registers the high-importance "default" channel
 * before returning its id. Older versions have no channels and only get the id.
 */
private fun getDefaultChannelId(context: Context): String {
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
    val channel = NotificationChannel(
        "default",
        context.getString(R.string.app_name),
        NotificationManager.IMPORTANCE_HIGH
    ).apply {
      enableLights(true)
      enableVibration(true)
      setLightColor(ContextCompat.getColor(context, R.color.colorPrimary))
      lockscreenVisibility = Notification.VISIBILITY_PRIVATE
    }
    (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        .createNotificationChannel(channel)
  }
  return "default"
}

fun showNotification(
    context: Context,
    navigator: Navigator,
    args: Bundle
) {
    val pendingIntent: PendingIntent = navigator.navigateToLogin()
        .putExtras(args)
        .let {
            // With a fixed request code and FLAG_UPDATE_CURRENT, a newer payload replaces the
            // extras of a still-pending earlier intent.
            PendingIntent.getActivity(
                context,
                23424,
                it,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        }
    showNotification(context, pendingIntent, args)
}

private fun showNotification(
  context: Context,
  pendingIntent: PendingIntent,
  args: Bundle
) {
  // Both keys may be absent, leaving the title or body null.
  val title: String? = args.getString("gcm.notification.title")
  val body = args.getString("gcm.notification.body")
  val notificationBuilder = NotificationCompat.Builder(context, getDefaultChannelId(context))
      .setSmallIcon(R.mipmap.ic_notification)
      .setContentTitle(title)
      .setContentText(body)
      .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
      .setContentIntent(pendingIntent)
      .setAutoCancel(true)
      .setStyle(NotificationCompat.BigTextStyle().bigText(body))

  // The id is the title's hash, so a later notification with the same title replaces the earlier
  // one; a null title hashes to 0.
  NotificationManagerCompat.from(context).notify(title.hashCode(), notificationBuilder.build())
}
