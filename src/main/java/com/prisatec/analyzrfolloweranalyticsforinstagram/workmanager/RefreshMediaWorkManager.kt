/*
 * Background job that refreshes the current user's media through the repository. It compares a
 * per-user last-success timestamp in AppPreferences with the current time and fetches only when at
 * least one whole minute has passed. The run then clears a running-task flag, stores a fresh
 * timestamp on success, and logs and reports failure otherwise.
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
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import java.util.Date

class RefreshMediaWorkManager(
    appContext: Context,
    workParams: WorkerParameters
) : CoroutineWorker(appContext, workParams) {
    private val repository: IRepository = InstalibSDK.repository

    override suspend fun doWork(): Result{
        return coroutineScope {

            val lastTaskTime = AppPreferences.getInstance().getLong(
                "${BaseActivity.getCurrentUser()?.userId}_LastSuccessMediaTask",
                0L
            )
            // A missing timestamp also lets the task run
            val elapsedTimeMinutes = lastTaskTime?.let { (Date().time - it) / 60000 }
            // Whole-minute division means a run 59 seconds after the last success gives 0 and is
            // skipped, while one at 61 seconds gives 1 and fetches.
            if (elapsedTimeMinutes == null || elapsedTimeMinutes > 0){
                val result = async {
                    // Exceptions become false, so cleanup still runs and the worker reports
                    // failure instead of throwing.
                    try {
                        repository.getUserMediaDataBatch(BaseActivity.getCurrentUser()?.userId)
                        true
                    }catch (e: Exception){
                        FirebaseCrashlytics.getInstance().recordException(e)
                        false
                    }
                }.await()

                AppPreferences.getInstance().remove("RunningTaskForMedia")
                // Only successes move the timestamp forward, so a failed run does not delay the
                // next attempt.
                if (result) AppPreferences.getInstance().putLong("${BaseActivity.getCurrentUser()?.userId}_LastSuccessMediaTask", Date().time)
                if (!result){
                    FirebaseCrashlytics.getInstance().log("RefreshMediaWorkManager, failed")
                    Result.failure()
                }else{
                    Result.success()
                }
            }else{
                Result.success()
            }
        }
    }
}
