/*
 * Background job that fetches a batch of the current user's stories and records the outcome in app
 * preferences. doWork runs the fetch in an async child and waits for it. Whatever the outcome, it
 * then clears the story running-task marker and sets the init-completed flag. Only a successful
 * fetch stamps the last load time.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.prisatec.analyzrfolloweranalyticsforinstagram.AppPreferences
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.BaseActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pritador.instalib.IRepository
import com.pritador.instalib.InstalibSDK
import java.util.Date
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

private const val TAG = "RefreshStoriesWorkManager"

class RefreshStoriesWorkManager(appContext: Context, workParams: WorkerParameters) :
    CoroutineWorker(appContext, workParams) {

    private val repository: IRepository = InstalibSDK.getRepository()

    override suspend fun doWork(): Result = coroutineScope {
        // Errors from the fetch are reported to Crashlytics and turned into false, so the worker
        // reports failure instead of crashing.
        val getStories = async {
            return@async try {
                // With no current user the null id is passed on as is.
                repository.getUserStoriesBatch(BaseActivity.Companion.getCurrentUser()?.userId)
                true
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                false
            }
        }

        val storiesResult = getStories.await()

        // Removed before the result is checked, so a failed fetch also clears the marker.
        AppPreferences.instance().remove("RunningTaskForStory")

        AppPreferences.instance().putBoolean("IsInitCompleted", true)

        return@coroutineScope when {
            storiesResult -> {
                // Key embeds the user id, which becomes the text "null" when there is no current
                // user; the value is epoch milliseconds as a string.
                AppPreferences.instance().putString(
                    "RunningTaskForStory_" + BaseActivity.Companion.getCurrentUser()?.userId + "_lastLoadTime",
                    Date().time.toString()
                )
                Result.success()
            }
            else -> {
                FirebaseCrashlytics.getInstance().log("${TAG}, failed")
                // Failure, not retry, so WorkManager does not rerun this request.
                Result.failure()
            }
        }
    }
}
