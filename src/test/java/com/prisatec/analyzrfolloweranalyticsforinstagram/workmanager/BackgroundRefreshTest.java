/*
 * Runs each background worker once through WorkManager for the signed-in account ME. User 2
 * follows ME on the local server, so ME starts with one follower. run enqueues a one-time request
 * for a worker class and polls until the work reaches a final state. The test then checks the
 * database through background calls and checks AppPreferences. The notification test shifts the
 * default time zone and drives the process lifecycle, so tearDown restores the zone saved when the
 * test object was built.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.workmanager;

import static com.prisatec.analyzrfolloweranalyticsforinstagram.AppTestSupport.ME;
import static com.prisatec.analyzrfolloweranalyticsforinstagram.AppTestSupport.background;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.prisatec.analyzrfolloweranalyticsforinstagram.AppPreferences;
import com.prisatec.analyzrfolloweranalyticsforinstagram.AppTestSupport;
import com.pritador.instalib.InstalibSDK;
import com.pritador.instalib.database.InstaLibDatabase;
import com.pritador.instalib.database.models.NotificationEntityModel;
import com.pritador.instalib.database.models.UserStatsModel;
import com.pritador.instalib.enums.NotificationTypes;

import fakeserver.InstaServer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The background workers, run by WorkManager against the stand-in server for the signed-in account. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundRefreshTest {
    private final Application application = RuntimeEnvironment.getApplication();
    private final AppTestSupport app = new AppTestSupport();
    private final InstaServer server = app.server;
    /**
     * Saved when the test object is created, before any test changes it, so tearDown can put it
     * back.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private InstaLibDatabase db;

    @Before
    public void setUp() throws Exception {
        app.start();
        app.signIn();
        // WorkManager must be initialised here, before run calls WorkManager.getInstance.
        AppTestSupport.initWorkManager(application);
        db = InstalibSDK.Companion.getDb();
        server.addUser(2, "user2", "User 2");
        // Gives ME exactly one follower, which the follower-count and stats checks expect.
        server.follow(2, ME);
    }

    @After
    public void tearDown() throws Exception {
        app.stop();
        TimeZone.setDefault(zone);
    }

    private WorkInfo run(Class<? extends ListenableWorker> worker) throws Exception {
        OneTimeWorkRequest request = OneTimeWorkRequest.from(worker);
        WorkManager workManager = WorkManager.getInstance(application);
        workManager.enqueue(request);
        // isFinished is true for SUCCEEDED, FAILED and CANCELLED, so run also returns for failed
        // work and each caller checks the state itself.
        AppTestSupport.until(() -> workManager.getWorkInfoById(request.getId()).get().getState().isFinished());
        return workManager.getWorkInfoById(request.getId()).get();
    }

    private static int followerCount() throws Exception {
        // The dashboard query runs through background so it stays off the main thread.
        return background(() -> InstalibSDK.Companion.getRepository().getDashboardStatsSync()).getFollowerCount();
    }

    @Test
    public void friendshipWorkerStoresFollowersStampsItsRunAndSkipsARunWithinAMinute() throws Exception {
        // A running-task id is stored before the run; a successful run must remove it, as checked
        // three lines below.
        AppPreferences.get().put("RunningTaskForFollowers", UUID.randomUUID());
        assertEquals(WorkInfo.State.SUCCEEDED, run(RefreshUserFriendshipWorkManager.class).getState());
        assertEquals(1, followerCount());
        long stamp = AppPreferences.get().getLong(ME + "_LastSuccessFollowerTask", 0L);
        // The success stamp is stored per account under ME plus the suffix, and must be less than
        // a minute old.
        assertTrue(System.currentTimeMillis() - stamp < 60000);
        assertNull(AppPreferences.get().getString("RunningTaskForFollowers", null));

        // A second follower is added on the server, yet the count stays 1 because this run falls
        // within a minute of the stamp: the worker skips fetching but still reports SUCCEEDED.
        server.addUser(3, "user3", "User 3");
        server.follow(3, ME);
        assertEquals(WorkInfo.State.SUCCEEDED, run(RefreshUserFriendshipWorkManager.class).getState());
        assertEquals(1, followerCount());
    }

    @Test
    public void mediaAndStoriesWorkersStoreMediaAndStories() throws Exception {
        InstaServer.Media media = server.addMedia(ME, 1, 1_600_000_000L, "first post");
        // Story timestamps are in seconds, so now divided by 1000 makes a current story.
        InstaServer.Story story = server.addStory(ME, 1, System.currentTimeMillis() / 1000, false);
        assertEquals(WorkInfo.State.SUCCEEDED, run(RefreshMediaWorkManager.class).getState());
        assertEquals(WorkInfo.State.SUCCEEDED, run(RefreshStoriesWorkManager.class).getState());
        // The stored mediaId is the decimal string of the server media's pk.
        assertEquals(String.valueOf(media.pk), background(() -> db.mediaDao().getUserMedias(ME)).get(0).getMediaId());
        assertNotNull(background(() -> db.storyDao().getStoryById(story.id)));
        assertTrue(AppPreferences.get().getBoolean("IsInitCompleted", false));
    }

    @Test
    public void statsWorkerWritesTodaysStats() throws Exception {
        // The friendship worker runs first so the stats worker has ME's one follower to record.
        run(RefreshUserFriendshipWorkManager.class);
        assertEquals(WorkInfo.State.SUCCEEDED, run(RefreshUserStatsWorkManager.class).getState());
        List<UserStatsModel> stats = background(() -> InstalibSDK.Companion.getRepository().getUserStatByDate());
        UserStatsModel today = stats.get(stats.size() - 1);
        // Today's row is identified by the date's year, month and day digits read as one number,
        // in the default time zone.
        assertEquals(Long.parseLong(new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date())), today.getDateId());
        assertEquals(Long.valueOf(1), today.getFollowers());
    }

    @Test
    public void notificationCheckPostsOneLostFollowerNotificationOnlyInTheBackground() throws Exception {
        // local noon, inside the check's 10:00-22:00 window
        int utcHour = Integer.parseInt(new SimpleDateFormat("H", Locale.ENGLISH) {{ setTimeZone(TimeZone.getTimeZone("UTC")); }}.format(new Date()));
        // The offset is 12 minus the UTC hour, which makes local time about noon. For example, UTC
        // hour 9 gives GMT+3, and UTC hour 20 gives GMT-8.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.ENGLISH, "GMT%+d", 12 - utcHour)));
        // One LOST_FOLLOWERS row is queued for ME, so a run in the background should post exactly
        // one notification.
        background(() -> db.notificationDao().insertNotification(new NotificationEntityModel(ME, NotificationTypes.LOST_FOLLOWERS)));
        NotificationManager notifications = application.getSystemService(NotificationManager.class);

        // The process lifecycle is cast to LifecycleRegistry so the test can move it to ON_START,
        // which puts the app in the foreground.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        try {
            run(CheckUserNotificationsWorkManager.class);
        } finally {
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
        // While the app was in the foreground, the check posted nothing.
        assertEquals(0, shadowOf(notifications).size());

        run(CheckUserNotificationsWorkManager.class);
        // In the background the same queued row produces one notification, and the row is then
        // removed from the repository.
        assertEquals(1, shadowOf(notifications).size());
        assertTrue(background(() -> InstalibSDK.Companion.getRepository().getNotifications()).isEmpty());
    }
}
