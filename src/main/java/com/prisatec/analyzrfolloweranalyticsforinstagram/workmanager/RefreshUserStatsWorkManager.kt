/*
 * Runs as a WorkManager coroutine job that reads the current dashboard counts from the SDK
 * repository and copies them into a new UserStatsModel. The row is stamped with the current time,
 * a day key and the signed-in user's id, then inserted. doWork awaits that one async child, so the
 * preference marker is removed and success returned only after the insert call returns.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.prisatec.analyzrfolloweranalyticsforinstagram.AppPreferences
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.BaseActivity
import com.pritador.instalib.InstalibSDK
import com.pritador.instalib.database.models.UserStatsModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class RefreshUserStatsWorkManager(appContext: Context, workParams: WorkerParameters)
    : CoroutineWorker(appContext, workParams) {

    override suspend fun doWork(): Result = coroutineScope {
        val jobs = async {
            // With no current user, the userId assignment below falls back to 0, so the row is
            // still written.
            val user = (BaseActivity.currentUser())
            val userId = user?.userId

            val userStat = UserStatsModel()
            InstalibSDK.getRepository().getDashboardStatsSync().run {
                userStat.followers = followerCount.toLong()
                userStat.followings = followingCount.toLong()
                userStat.gainedFollowers = newFollowerCount.toLong()
                userStat.lostFollowers = lostFollowerCount.toLong()
                userStat.blockingMeFollowers = blockFollowerCount.toLong()
                userStat.totalComments = totalCommentCount.toLong()
                userStat.totalLikes = totalLikeCount.toLong()
                userStat.totalPosts = totalMediaCount.toLong()
                userStat.logDate = Date()
                userStat.userId = userId ?: 0
                val cal = Calendar.getInstance()
                val sdf = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)
                // The pattern gives an eight-digit year, month, day number, so a later day always
                // compares greater as a Long.
                userStat.dateId = sdf.format(cal.time).toLong()
                InstalibSDK.getRepository().insertUserStats(userStat)
            }
        }
        // If the fetch or insert throws, await rethrows it and doWork stops before the marker
        // removal below.
        jobs.await()
        // The running marker is cleared only after the stats row has been written.
        AppPreferences.getInstance().remove("RunningTaskForStats")
        Result.success()
    }
}
