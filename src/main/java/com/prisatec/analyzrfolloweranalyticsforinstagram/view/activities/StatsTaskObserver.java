/*
 * Watches the stats work that ends MainActivity's refresh chain. On any terminal state it drops
 * the stored stats task id and sets the story insights loading flag to false, so stats stop
 * showing as loading whether the work succeeded or not. Failures and cancellations are also logged
 * to Crashlytics.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities;

import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.prisatec.analyzrfolloweranalyticsforinstagram.AppPreferences;
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.fragments.StoryInsightsFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

final class StatsTaskObserver<T> implements Observer<WorkInfo> {
    public static final StatsTaskObserver INSTANCE = new StatsTaskObserver();

    StatsTaskObserver() {
    }

    @Override
    public final void onChanged(WorkInfo workInfo) {
        if (workInfo != null && (workInfo.getState() == WorkInfo.State.SUCCEEDED || workInfo.getState() == WorkInfo.State.FAILED || workInfo.getState() == WorkInfo.State.CANCELLED)) {
            AppPreferences.getAppStorage().remove("RunningTaskForStats");
            Log.d("RunningTaskForStats", "OKOK");
            // LiveData calls observers on the main thread, which setValue requires.
            StoryInsightsFragment.Companion.getStatsLoadingLiveData().setValue(Boolean.FALSE);
        }
        if (workInfo != null && (workInfo.getState() == WorkInfo.State.FAILED || workInfo.getState() == WorkInfo.State.CANCELLED)) {
            FirebaseCrashlytics.getInstance().log("RunningTaskForStats, " + workInfo.getState());
        }
    }
}
