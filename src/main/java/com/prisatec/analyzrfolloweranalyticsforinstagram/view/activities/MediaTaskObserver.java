package com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities;

import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.prisatec.analyzrfolloweranalyticsforinstagram.AppPreferences;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pritador.instalib.database.models.AppUserModel;

import java.util.Date;

/**
 * A shared instance for the media task. Every terminal state removes the stored id, and SUCCEEDED
 * also records the success time.
 */
final class MediaTaskObserver<T> implements Observer<WorkInfo> {
    public static final MediaTaskObserver INSTANCE = new MediaTaskObserver();

    MediaTaskObserver() {
    }

    @Override
    public final void onChanged(WorkInfo workInfo) {
        if (workInfo != null && (workInfo.getState() == WorkInfo.State.SUCCEEDED || workInfo.getState() == WorkInfo.State.FAILED || workInfo.getState() == WorkInfo.State.CANCELLED)) {
            AppPreferences.getAppStorage().remove("RunningTaskForMedia");
            Log.d("RunningTaskForMedia", "OKOK");
            // A success stamps the per-user "_LastSuccessMediaTask" time that the media worker
            // reads.
            if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                AppUserModel currentUser = BaseActivity.companion.getCurrentUser();
                AppPreferences.getAppStorage().putString((currentUser != null ? currentUser.getUserId() : null) + "_LastSuccessMediaTask", String.valueOf(new Date().getTime()));
            }
        }
        if (workInfo != null && (workInfo.getState() == WorkInfo.State.FAILED || workInfo.getState() == WorkInfo.State.CANCELLED)) {
            FirebaseCrashlytics.getInstance().log("RunningTaskForMedia, " + workInfo.getState());
        }
    }
}
