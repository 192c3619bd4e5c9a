/*
 * send builds and posts one notification. On Android 8 and later it first registers the channel.
 * It then wraps a launch of the splash screen in a pending intent and posts the notification under
 * an id taken from the title.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.SplashActivity
import com.igpro.statistics.analyzing.R

/**
 * Posts the app's notifications; tapping one opens the app.
 */
object NotificationUtils {
    private const val CHANNEL_ID = "account_changes"

    fun send(context: Context, title: String, body: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists only updates it, so registering on every send
            // does no harm.
            val channel = NotificationChannel(CHANNEL_ID, context.getString(R.string.notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT)
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
        val intent = Intent(context, SplashActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The immutable flag exists only from Android 6.
        val immutable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setContentIntent(PendingIntent.getActivity(context, 0, intent, immutable or PendingIntent.FLAG_UPDATE_CURRENT))
            .setAutoCancel(true)
            .build()
        // One notification per title: a newer one of the same kind replaces it.
        NotificationManagerCompat.from(context).notify(title.hashCode(), notification)
    }
}
