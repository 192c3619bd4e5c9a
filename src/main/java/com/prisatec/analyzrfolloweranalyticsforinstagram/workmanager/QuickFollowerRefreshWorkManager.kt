/*
 * Worker that refreshes the current user's last follower changes when its input holds a positive
 * userDiffCount. After the repository call it enqueues CheckUserNotificationsWorkManager if the
 * app is not reported in the foreground. It then clears the RunningTaskForFollowers preference and
 * maps a false result to a failure logged to Crashlytics. A missing or non-positive count returns
 * success without any work.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.workmanager

import android.content.Context
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.prisatec.analyzrfolloweranalyticsforinstagram.AppPreferences
import com.prisatec.analyzrfolloweranalyticsforinstagram.App
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.BaseActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pritador.instalib.IRepository
import com.pritador.instalib.InstalibSDK
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class QuickFollowerRefreshWorkManager(appContext: Context, val workParams: WorkerParameters) : CoroutineWorker(appContext, workParams) {
    private val repository: IRepository = InstalibSDK.getRepository()

    private fun isAppInForeground(): Boolean{
        return App.appLifecycle.currentState
    }

    /**
     * Retries of the check use linear backoff starting at 10 seconds; enqueue is not unique, so
     * each refresh adds another request.
     */
    private fun scheduleNotificationCheck(){
        val workerInstance = OneTimeWorkRequestBuilder<CheckUserNotificationsWorkManager>()
            .addTag("TAG_CHECK_NOTIF_DATA")
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                (10000),
                TimeUnit.MILLISECONDS
            )
            .build()
        WorkManager.getInstance(applicationContext).enqueue(workerInstance)
    }

    override suspend fun doWork(): Result = coroutineScope {
        Log.d("WorkManagerLog","QuickFollowerRefreshWorkManager")
        val input = workParams.inputData
        val userDiffCount = input.getInt("userDiffCount", 0)
        if(userDiffCount > 0) {
            val task = async {
                val currentUser = BaseActivity.getCurrentUser()
                // The user id may be null when no current user is set; it is passed through as is.
                repository.getLastFollowerChanges(currentUser?.userId, userDiffCount)
            }

            val result = task.await()

            if (!isAppInForeground()) {
                scheduleNotificationCheck()
            }
            // Cleared before the result is checked, so the flag is removed on both success and
            // failure; an exception from the repository call skips this line.
            AppPreferences.getInstance().remove("RunningTaskForFollowers")

            if (!result) {
                FirebaseCrashlytics.getInstance().log("QuickFollowerRefreshWorkManager, failed")
                return@coroutineScope Result.failure()
            }

            // Indicate whether the work finished successfully with the Result
            return@coroutineScope Result.success()
        }

        return@coroutineScope Result.success()
    }
}
