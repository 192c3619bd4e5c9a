/*
 * Background job that refreshes the current user's followers and followings, throttled by a
 * per-user timestamp in app preferences. doWork reads that timestamp and skips the work if under a
 * minute has passed. Otherwise it runs the repository fetch and, when the app state flag is false,
 * enqueues a notification-check worker. It then stamps the time, clears the followers running-task
 * marker and maps the repository's boolean to success or failure.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.workmanager

import android.content.Context
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.prisatec.analyzrfolloweranalyticsforinstagram.App
import com.prisatec.analyzrfolloweranalyticsforinstagram.AppPreferences
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.BaseActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pritador.instalib.IRepository
import com.pritador.instalib.InstalibSDK
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

private const val TAG = "RefreshUserFriendshipWorkManager"

class RefreshUserFriendshipWorkManager(appContext: Context, workParams: WorkerParameters) :
    CoroutineWorker(appContext, workParams) {

    private val repository: IRepository = InstalibSDK.getRepository()

    override suspend fun doWork(): Result = coroutineScope {
        Log.d("WorkManagerLog", TAG)

        // Default 0 makes the first run for a user always pass the time check.
        val lastSuccessRunningTask = AppPreferences.instance().getLong("${BaseActivity.Companion.getCurrentUser()?.userId}_LastSuccessFollowerTask", 0)

        // Integer division counts whole minutes: 59,999 ms elapsed gives 0 and skips; 60,000 ms
        // gives 1 and refreshes.
        val hasNeedNewUpdate = lastSuccessRunningTask == null || (Date().time - lastSuccessRunningTask) / 60000 > 0

        if(hasNeedNewUpdate){
            val getFollowers = async {
                // Exceptions from this call are not caught here, so they propagate out of doWork.
                return@async repository.getUserFollowersAndFollowingsBatch(BaseActivity.Companion.getCurrentUser()?.userId)
            }

            val isCompleted = getFollowers.await()

            // The follow-up check is queued only when App reports currentState as false.
            if (!getCurrentLifecycleState())
            {
                enqueueNotificationCheck()
            }

            // Written whether or not the fetch completed.
            AppPreferences.instance().putString("${BaseActivity.Companion.getCurrentUser()?.userId}_LastSuccessFollowerTask", Date().time.toString())
            AppPreferences.instance().remove("RunningTaskForFollowers")

            return@coroutineScope when {
                isCompleted -> Result.success()
                else -> {
                    FirebaseCrashlytics.getInstance().log("${TAG}, failed")
                    Result.failure()
                }
            }
        }
        else{
            // Inside the one-minute window nothing is fetched and the running marker is left
            // untouched.
            return@coroutineScope Result.success()
        }
    }

    private fun getCurrentLifecycleState(): Boolean {
        return App.getInstance().currentState
    }

    private fun enqueueNotificationCheck() {
        // The tag lets this request be looked up or cancelled by tag. Linear backoff from
        // WorkManager's minimum applies if the check worker asks for a retry.
        val request = OneTimeWorkRequestBuilder<CheckUserNotificationsWorkManager>()
            .addTag("TAG_CHECK_NOTIF_DATA")
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                OneTimeWorkRequest.MIN_BACKOFF_MILLIS,
                TimeUnit.MILLISECONDS
            )
            .build()

        WorkManager
            .getInstance(applicationContext)
            .enqueue(request)
    }
}
