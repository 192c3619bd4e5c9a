/*
 * Reacts to state changes of the follower refresh work that MainActivity observes by id. Once the
 * work reaches SUCCEEDED, FAILED or CANCELLED, it deletes the stored running-task id. A success
 * also stamps the current user's last follower success time, which MainActivity compares with the
 * follower refresh interval. A failure or cancellation is logged to Crashlytics.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities;

import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.prisatec.analyzrfolloweranalyticsforinstagram.AppPreferences;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pritador.instalib.database.models.AppUserModel;

import java.util.Date;

final class FollowerTaskObserver<T> implements Observer<WorkInfo> {
    public static final FollowerTaskObserver INSTANCE = new FollowerTaskObserver();

    FollowerTaskObserver() {
    }

    @Override
    public final void onChanged(WorkInfo workInfo) {
        if (workInfo != null && (workInfo.getState() == WorkInfo.State.SUCCEEDED || workInfo.getState() == WorkInfo.State.FAILED || workInfo.getState() == WorkInfo.State.CANCELLED)) {
            Log.d("RunningTaskForFollowers", "OKOK");
            AppPreferences.getAppStorage().remove("RunningTaskForFollowers");
            if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                AppUserModel currentUser = BaseActivity.companion.getCurrentUser();
                // With no current user the key begins with "null", the same key MainActivity reads
                // in that case.
                AppPreferences.getAppStorage().putString((currentUser != null ? currentUser.getUserId() : null) + "_LastSuccessFollowerTask", String.valueOf(new Date().getTime()));
            }
        }
        if (workInfo != null && (workInfo.getState() == WorkInfo.State.FAILED || workInfo.getState() == WorkInfo.State.CANCELLED)) {
            FirebaseCrashlytics.getInstance().log("RunningTaskForFollowers, " + workInfo.getState());
        }
    }
}
