/*
 * Background job that reads comma-separated story ids from its input data and has the SDK
 * repository fetch viewers for those archived stories of the current user.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.BaseActivity
import com.pritador.instalib.IRepository
import com.pritador.instalib.InstalibSDK
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class RefreshArchivedStoryViewersWorkManager(
    appContext: Context,
    private val workParams: WorkerParameters
) : CoroutineWorker(appContext, workParams) {
    private val repository: IRepository = InstalibSDK.repository

    override suspend fun doWork(): Result{
        return coroutineScope {
            // A missing "storyIds" entry yields null, which is passed on as is; "a,b" becomes [a,
            // b].
            val storyIdsRemainingForFetchViewers = workParams.inputData.getString("storyIds")?.split(",")
            async {
                repository.getUserArchivedStoryViewersBatch(BaseActivity.getCurrentUser()?.userId, storyIdsRemainingForFetchViewers)
            }.await()
            // Success is reported whenever the batch call returns, whatever it fetched.
            Result.success()
        }
    }
}
