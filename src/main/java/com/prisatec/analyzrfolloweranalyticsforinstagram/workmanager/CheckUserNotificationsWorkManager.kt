/*
 * Background worker that, while the app is not reported in the foreground and the local time is
 * between 10:00 and 22:00, turns pending follower-change records into at most one system
 * notification per run. Blocked, lost and new follower records are checked in that order. The
 * first kind that has records is deleted from the repository, announced, and stamped into
 * LastStalkerNotificationTime, which enforces a two-hour gap. Otherwise it may send a reminder,
 * gated by a day-old AppLastOpenTime. Every normal path returns success.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.workmanager

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.prisatec.analyzrfolloweranalyticsforinstagram.AppPreferences
import com.prisatec.analyzrfolloweranalyticsforinstagram.App
import com.prisatec.analyzrfolloweranalyticsforinstagram.utils.NotificationUtils
import com.igpro.statistics.analyzing.R
import com.pritador.instalib.IRepository
import com.pritador.instalib.InstalibSDK
import com.pritador.instalib.enums.NotificationTypes
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class CheckUserNotificationsWorkManager(val appContext: Context, workParams: WorkerParameters) : CoroutineWorker(appContext, workParams) {
    private val repository: IRepository = InstalibSDK.getRepository()

    /**
     * Builds today's 10:00 in the default time zone, then moves the same Calendar twelve hours on
     * to 22:00; both ends are inclusive, so 22:00:00.000 still counts and 22:00:00.001 does not.
     */
    private fun isInNotificationWindow(): Boolean {
        val startTime = Calendar.getInstance()
        startTime.set(Calendar.HOUR_OF_DAY, 10) // 10 AM
        startTime.set(Calendar.MINUTE, 0)
        startTime.set(Calendar.SECOND, 0)
        startTime.set(Calendar.MILLISECOND, 0)
        val startMillis = startTime.timeInMillis

        startTime.add(Calendar.HOUR_OF_DAY,12) // 10 PM (10 AM + 12 hours)
        val endMillis = startTime.timeInMillis
        val now = Calendar.getInstance().timeInMillis

        return (startMillis <= now && endMillis >= now) // Current time is between 10 AM and 10 PM
    }

    private fun isAppInForeground(): Boolean{
        return App.appLifecycle.currentState
    }
    override suspend fun doWork(): Result = coroutineScope {
        Log.d("WorkManagerLog","CheckUserNotificationsWorkManager")
        if (!isAppInForeground()) {
            if (isInNotificationWindow()) {
                val task = async {
                    val notifications = repository.getNotifications()
                    val listCheckBlock = notifications.filter { n -> n.type == NotificationTypes.BLOKCED_FOLLOWERS }
                    val listCheckStartFollow =
                        notifications.filter { n -> n.type == NotificationTypes.NEW_FOLLOWERS }
                    val listCheckStopFollow =
                        notifications.filter { n -> n.type == NotificationTypes.LOST_FOLLOWERS }
                    // A missing timestamp allows a notification; otherwise integer division yields
                    // whole minutes, so 120 min 59 s counts as 120 and still blocks, while 121
                    // minutes allows one.
                    val lastTime: Date? = AppPreferences.getInstance()
                        .getValue("LastStalkerNotificationTime", Date::class.java, null);
                    var canShowStalkerNotification = true;
                    if (lastTime != null) {
                        val diffInMs = Date().time - lastTime.time
                        val minutesPassed = diffInMs / (60 * 1000)
                        canShowStalkerNotification = minutesPassed > 120//2hour
                    }
                    // Only the first matching branch runs, so with both blocked and lost records
                    // present the lost ones stay stored for a later run; records are deleted
                    // before sending, and the timestamp is written after the send call.
                    if (listCheckBlock.isNotEmpty() && canShowStalkerNotification) {
                        repository.deleteNotification(NotificationTypes.BLOKCED_FOLLOWERS)
                        NotificationUtils.send(
                            applicationContext,
                            appContext.getString(R.string.notification_blocked_you_title),
                            appContext.getString(R.string.notification_blocked_you_subtitle)
                        )
                        AppPreferences.getInstance()
                            .put("LastStalkerNotificationTime", java.util.Date())
                    } else if (listCheckStopFollow.isNotEmpty() && canShowStalkerNotification)
                    {
                        repository.deleteNotification(NotificationTypes.LOST_FOLLOWERS)
                        NotificationUtils.send(
                            applicationContext,
                            appContext.getString(R.string.notification_stopped_following_you_title),
                            appContext.getString(R.string.notification_stopped_following_you_subtitle)
                        )

                        AppPreferences.getInstance()
                            .put("LastStalkerNotificationTime", java.util.Date())
                    } else if (listCheckStartFollow.isNotEmpty() && canShowStalkerNotification)
                    {
                        repository.deleteNotification(NotificationTypes.NEW_FOLLOWERS)
                        NotificationUtils.send(
                            applicationContext,
                            appContext.getString(R.string.notification_started_following_you_title),
                            appContext.getString(R.string.notification_started_following_you_subtitle)
                        )

                        AppPreferences.getInstance()
                            .put("LastStalkerNotificationTime", java.util.Date())
                    } else {
                        // Reached both when no records exist and when the cooldown blocks them; a
                        // null AppLastOpenTime leaves canSend false, so this reminder is never
                        // sent until that preference holds a date.
                        val lastDate: Date? = AppPreferences.getInstance()
                            .getValue("AppLastOpenTime", Date::class.java, null);
                        var canSend = false;
                        if (lastDate != null) {
                            val diffInMs = Date().time - lastDate.time
                            val minutesPassed = diffInMs / (60 * 1000)
                            canSend = minutesPassed > 1440//24hour
                        }

                        // The window is checked again after the suspending repository call;
                        // writing AppLastOpenTime here restarts the 24-hour wait.
                        if (canSend && isInNotificationWindow())
                        {
                            AppPreferences.getInstance().put("AppLastOpenTime", java.util.Date())
                            NotificationUtils.send(
                                applicationContext,
                                appContext.getString(R.string.notification_title_come_on),
                                appContext.getString(R.string.notification_subtitle_comne_on)
                            )
                        }
                    }
                }

                // An exception thrown inside the async block fails coroutineScope and leaves
                // doWork instead of reaching Result.success().
                task.await()
            }
        }

        // Indicate whether the work finished successfully with the Result
        return@coroutineScope Result.success()
    }
}
