/*
 * Watches the story refresh work, whether it ran inside MainActivity's full chain or alone as the
 * unique story work. On a terminal state it deletes the stored story task id, so a later launch no
 * longer attaches an observer to it. Failures and cancellations are logged to Crashlytics. Unlike
 * the follower observer, it writes no time stamp itself.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities;

import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.prisatec.analyzrfolloweranalyticsforinstagram.AppPreferences;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

final class StoryTaskObserver<T> implements Observer<WorkInfo> {
    public static final StoryTaskObserver INSTANCE = new StoryTaskObserver();

    StoryTaskObserver() {
    }

    @Override
    public final void onChanged(WorkInfo workInfo) {
        if (workInfo != null && (workInfo.getState() == WorkInfo.State.SUCCEEDED || workInfo.getState() == WorkInfo.State.FAILED || workInfo.getState() == WorkInfo.State.CANCELLED)) {
            AppPreferences.getAppStorage().remove("RunningTaskForStory");
            Log.d("RunningTaskForStory", "OKOK");
        }
        if (workInfo != null && (workInfo.getState() == WorkInfo.State.FAILED || workInfo.getState() == WorkInfo.State.CANCELLED)) {
            FirebaseCrashlytics.getInstance().log("RunningTaskForStory, " + workInfo.getState());
        }
    }
}
