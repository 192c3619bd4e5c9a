/*
 * On creation, either shows an update prompt or starts background data refresh through
 * WorkManager. With no prompt due, it records the open time, keeps a 30-minute notification check
 * enqueued and enqueues the refresh works whose interval has passed. Each refresh work's id is
 * persisted under a "RunningTaskFor…" key and watched by a shared observer that deletes the key
 * when the work ends, so stored follower and media ids keep a second chain from being enqueued.
 * The "not now" choice runs the same scheduling, while the update choices open the store and
 * finish.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.prisatec.analyzrfolloweranalyticsforinstagram.AppPreferences;
import com.prisatec.analyzrfolloweranalyticsforinstagram.workmanager.CheckUserNotificationsWorkManager;
import com.prisatec.analyzrfolloweranalyticsforinstagram.workmanager.RefreshMediaWorkManager;
import com.prisatec.analyzrfolloweranalyticsforinstagram.workmanager.RefreshStoriesWorkManager;
import com.prisatec.analyzrfolloweranalyticsforinstagram.workmanager.RefreshUserFriendshipWorkManager;
import com.prisatec.analyzrfolloweranalyticsforinstagram.workmanager.RefreshUserStatsWorkManager;
import com.igpro.statistics.analyzing.R;
import com.pritador.instalib.InstalibSDK;
import com.pritador.instalib.database.models.AppUserModel;

import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainActivity extends BaseActivity {
    /**
     * Serves as both the tag and the unique work name of the notification check, so the emptiness
     * check and the enqueue address the same work.
     */
    private final String notifWorkTag;

    public MainActivity() {
        this.notifWorkTag = "TAG_CHECK_NOTIF_DATA";
    }

    /**
     * Picks which refresh works to enqueue from the stored running-task ids and last-run stamps,
     * then observes each work whose id is known, whether new or left from an earlier launch.
     */
    private final void scheduleRunningTasks() {
        UUID runningTaskForFollowers = AppPreferences.getAppStorage().getObject("RunningTaskForFollowers", UUID.class, null);
        UUID runningTaskForMedia = AppPreferences.getAppStorage().getObject("RunningTaskForMedia", UUID.class, null);
        UUID runningTaskForStory = AppPreferences.getAppStorage().getObject("RunningTaskForStory", UUID.class, null);
        UUID runningTaskForStats = AppPreferences.getAppStorage().getObject("RunningTaskForStats", UUID.class, null);
        AppUserModel currentUser = BaseActivity.companion.getCurrentUser();
        // Stamps are per user; with no current user the key begins with "null", as the follower
        // observer's key does in that case.
        Long lastFollowerSuccess = AppPreferences.getAppStorage().getLong((currentUser != null ? currentUser.getUserId() : null) + "_LastSuccessFollowerTask", 0L);
        AppUserModel storyUser = BaseActivity.companion.getCurrentUser();
        Long lastStoryLoad = AppPreferences.getAppStorage().getLong("RunningTaskForStory_" + (storyUser != null ? storyUser.getUserId() : null) + "_lastLoadTime", 0L);
        // Minutes since the last run, compared with the SDK's refresh intervals
        boolean followersDue = lastFollowerSuccess == null || (new Date().getTime() - lastFollowerSuccess.longValue()) / 60000 > InstalibSDK.Companion.getFollowerRefreshIntervalAsMinute();
        // Elapsed milliseconds are cut to whole minutes and must exceed the interval: with 60
        // minutes, an elapsed 60 min 59 s gives 60 and is not due, while 61 min is due. A stamp of
        // 0 spans the whole epoch, so the work is due.
        boolean storiesDue = lastStoryLoad == null || (new Date().getTime() - lastStoryLoad.longValue()) / 60000 > InstalibSDK.Companion.getStoryRefreshIntervalAsMinute();
        Constraints constraints = new Constraints.Builder().setRequiresBatteryNotLow(true).setRequiredNetworkType(NetworkType.CONNECTED).build();
        // The full chain needs no follower or media work recorded as running and the follower
        // interval passed; otherwise stories alone may run if their own interval has passed.
        if (runningTaskForFollowers == null && runningTaskForMedia == null && followersDue) {
            OneTimeWorkRequest followerWork = new OneTimeWorkRequest.Builder(RefreshUserFriendshipWorkManager.class).setConstraints(constraints).addTag("AllWorkers").addTag("MainDataWorkers").addTag("RunningTaskForFollowers").build();
            OneTimeWorkRequest mediaWork = new OneTimeWorkRequest.Builder(RefreshMediaWorkManager.class).setConstraints(constraints).addTag("AllWorkers").addTag("MainDataWorkers").addTag("RunningTaskForMedia").build();
            OneTimeWorkRequest storyWork = new OneTimeWorkRequest.Builder(RefreshStoriesWorkManager.class).setConstraints(constraints).addTag("AllWorkers").addTag("MainDataWorkers").addTag("RunningTaskForStory").build();
            OneTimeWorkRequest statsWork = new OneTimeWorkRequest.Builder(RefreshUserStatsWorkManager.class).setConstraints(constraints).addTag("AllWorkers").addTag("OtherWorkers").build();
            // Persisting the ids before enqueuing means a later launch that finds them skips this
            // branch and only reattaches the observers.
            AppPreferences.getAppStorage().putObject("RunningTaskForMedia", mediaWork.getId());
            AppPreferences.getAppStorage().putObject("RunningTaskForFollowers", followerWork.getId());
            AppPreferences.getAppStorage().putObject("RunningTaskForStory", storyWork.getId());
            AppPreferences.getAppStorage().putObject("RunningTaskForStats", statsWork.getId());
            // Followers, media and stories run one after another, then the stats
            WorkManager.getInstance(this).beginWith(followerWork).then(mediaWork).then(storyWork).then(CollectionsKt.listOf(statsWork)).enqueue();
            // Marks a refresh as in progress for observers of this shared LiveData; setValue needs
            // the main thread, where onCreate runs.
            BaseActivity.companion.getDataRefreshingLiveData().setValue(Boolean.TRUE);
            // Pointing the locals at the new ids makes the attachments below follow the works just
            // enqueued.
            runningTaskForFollowers = followerWork.getId();
            runningTaskForStory = storyWork.getId();
            runningTaskForMedia = mediaWork.getId();
            runningTaskForStats = statsWork.getId();
        } else if (storiesDue) {
            OneTimeWorkRequest storyOnlyWork = new OneTimeWorkRequest.Builder(RefreshStoriesWorkManager.class).setConstraints(constraints).addTag("AllWorkers").addTag("MainDataWorkers").build();
            AppPreferences.getAppStorage().putObject("RunningTaskForStory", storyOnlyWork.getId());
            // REPLACE cancels any unfinished work under the name "OnlyStoryWorker" before
            // enqueuing this one, so only one lone story refresh stays queued.
            WorkManager.getInstance(this).enqueueUniqueWork("OnlyStoryWorker", ExistingWorkPolicy.REPLACE, storyOnlyWork);
            runningTaskForStory = storyOnlyWork.getId();
        }
        // Observers follow this activity's lifecycle; observing an id left from an earlier launch
        // still delivers that work's current state, so a work that ended meanwhile clears its key
        // now.
        if (runningTaskForFollowers != null) {
            WorkManager.getInstance(this).getWorkInfoByIdLiveData(runningTaskForFollowers).observe(this, FollowerTaskObserver.INSTANCE);
        }
        if (runningTaskForMedia != null) {
            WorkManager.getInstance(this).getWorkInfoByIdLiveData(runningTaskForMedia).observe(this, MediaTaskObserver.INSTANCE);
        }
        if (runningTaskForStory != null) {
            WorkManager.getInstance(this).getWorkInfoByIdLiveData(runningTaskForStory).observe(this, StoryTaskObserver.INSTANCE);
        }
        if (runningTaskForStats != null) {
            WorkManager.getInstance(this).getWorkInfoByIdLiveData(runningTaskForStats).observe(this, StatsTaskObserver.INSTANCE);
        }
    }

    private final void schedulePeriodicNotificationCheck() {
        Constraints constraints = new Constraints.Builder().setRequiresBatteryNotLow(true).setRequiredNetworkType(NetworkType.CONNECTED).build();
        // The first run comes after 30 minutes, then one every 30; a failed run retries with
        // linear backoff from 10 seconds (10 s, 20 s, 30 s, …).
        final PeriodicWorkRequest periodicWork = new PeriodicWorkRequest.Builder(CheckUserNotificationsWorkManager.class, 30L, TimeUnit.MINUTES).addTag(this.notifWorkTag).setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS).setConstraints(constraints).setInitialDelay(30L, TimeUnit.MINUTES).build();
        final WorkManager workManager = WorkManager.getInstance(this);
        // Enqueue the periodic check only when nothing with this tag exists yet
        workManager.getWorkInfosForUniqueWorkLiveData(this.notifWorkTag).observe(this, new Observer<List<WorkInfo>>() {
            @Override
            public final void onChanged(List<WorkInfo> list) {
                // Fires on every change of this unique work's list; only an empty list, meaning no
                // work under that name, triggers the enqueue.
                if (list != null && list.size() == 0) {
                    workManager.enqueueUniquePeriodicWork(notifWorkTag, ExistingPeriodicWorkPolicy.REPLACE, periodicWork);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        String message;
        String notNowLabel;
        Function1<? super DialogInterface, Unit> confirmHandler;
        NotNowHandler notNowHandler;
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // Type 1 forces an update and type 2 offers one; any other value, including the default 0,
        // skips the prompt.
        Integer updateType = AppPreferences.getAppStorage().getInt("UPDATE_AVAILABLE_TYPE", 0);
        Integer availableVersion = AppPreferences.getAppStorage().getInt("UPDATE_AVAILABLE_VERSION", 0);
        // The forced prompt has no "not now" button, and its type stays stored until the user
        // confirms, so later launches prompt again.
        if (updateType != null && updateType.intValue() == 1) {
            message = getString(R.string.force_update_message);
            confirmHandler = new ForceUpdateHandler();
            notNowLabel = null;
            notNowHandler = null;
        } else if (updateType != null && updateType.intValue() == 2 && !Intrinsics.areEqual(AppPreferences.getAppStorage().getInt("UPDATE_WARNED", 0), availableVersion)) {
            AppPreferences.getAppStorage().putInt("UPDATE_WARNED", availableVersion == null ? 0 : availableVersion.intValue());
            AppPreferences.getAppStorage().remove("UPDATE_AVAILABLE_TYPE");
            message = getString(R.string.update_message);
            confirmHandler = new UpdateHandler();
            notNowLabel = "NOT NOW";
            notNowHandler = new NotNowHandler();
        } else {
            // No prompt is due, so scheduling runs now and the return skips the dialog.
            AppPreferences.getAppStorage().putString("AppLastOpenTime", String.valueOf(new Date().getTime()));
            schedulePeriodicNotificationCheck();
            scheduleRunningTasks();
            return;
        }
        showAlertDialog(message, "UPDATE", confirmHandler, notNowLabel, notNowHandler);
    }

    /**
     * Callback for the forced prompt as a Kotlin Function1; super(1) declares its one argument,
     * the dialog.
     */
    final class ForceUpdateHandler extends Lambda implements Function1 {
        ForceUpdateHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            onConfirmForceUpdate((DialogInterface) obj);
            return Unit.INSTANCE;
        }

        public final void onConfirmForceUpdate(DialogInterface dialogInterface) {
            AppPreferences.getAppStorage().remove("UPDATE_AVAILABLE_TYPE");
            String packageName = MainActivity.this.getPackageName();
            // Without an app handling the market: scheme, startActivity throws
            // ActivityNotFoundException and the web listing opens instead.
            try {
                MainActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
            } catch (Exception unused) {
                MainActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
            dialogInterface.dismiss();
            MainActivity.this.finish();
        }
    }

    /**
     * "Not now" records the open time and schedules the periodic notification check and the
     * refresh tasks, as a launch without a prompt does.
     */
    final class NotNowHandler extends Lambda implements Function1 {
        NotNowHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            onDismissUpdate((DialogInterface) obj);
            return Unit.INSTANCE;
        }

        /**
         * On this path onCreate already removed the type key; the dialog closes before the
         * scheduling starts.
         */
        public final void onDismissUpdate(DialogInterface dialogInterface) {
            AppPreferences.getAppStorage().remove("UPDATE_AVAILABLE_TYPE");
            dialogInterface.dismiss();
            AppPreferences.getAppStorage().putString("AppLastOpenTime", String.valueOf(new Date().getTime()));
            MainActivity.this.schedulePeriodicNotificationCheck();
            MainActivity.this.scheduleRunningTasks();
        }
    }

    /**
     * Callback for the optional prompt; it removes no flag because onCreate dropped the type
     * before showing the dialog.
     */
    final class UpdateHandler extends Lambda implements Function1 {
        UpdateHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            onConfirmUpdate((DialogInterface) obj);
            return Unit.INSTANCE;
        }

        public final void onConfirmUpdate(DialogInterface dialogInterface) {
            String packageName = MainActivity.this.getPackageName();
            try {
                MainActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
            } catch (Exception unused) {
                MainActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
            dialogInterface.dismiss();
            MainActivity.this.finish();
        }
    }
}
