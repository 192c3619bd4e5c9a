/*
 * Launches MainActivity under Robolectric for an account that is signed in and flagged as having
 * finished its first analysis. It checks two things. An optional update stored in preferences is
 * offered only once for the same version across launches. The launch enqueues the refresh work
 * tagged AllWorkers once, and when that work ends every running-task preference is cleared. setUp
 * builds the signed-in state and prepares WorkManager before any activity is built, and tearDown
 * stops the test support.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.prisatec.analyzrfolloweranalyticsforinstagram.AppPreferences;
import com.prisatec.analyzrfolloweranalyticsforinstagram.AppTestSupport;
import com.igpro.statistics.analyzing.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The main screen of a signed-in, analysed account: the update prompt and the background refresh it starts. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application application = RuntimeEnvironment.getApplication();
    private final AppTestSupport app = new AppTestSupport();

    @Before
    public void setUp() throws Exception {
        app.start();
        app.signIn();
        // The splash test routes an account with this flag to MainActivity; without it the account
        // counts as not yet analysed.
        AppPreferences.get().putBoolean("IsInitCompleted", true);
        AppTestSupport.initWorkManager(application);
    }

    @After
    public void tearDown() throws Exception {
        app.stop();
    }

    /**
     * ShadowDialog keeps every dialog shown during the test, so this count is cumulative over all
     * launches in one test, not per activity.
     */
    private long updateOffers() {
        return ShadowDialog.getShownDialogs().stream().map(dialog -> (TextView) dialog.findViewById(android.R.id.message))
                .filter(message -> message != null && message.getText().toString().equals(application.getString(R.string.update_message)))
                .count();
    }

    @Test
    public void anOptionalUpdateIsOfferedOncePerVersion() {
        AppPreferences.get().putInt("UPDATE_AVAILABLE_VERSION", 11);
        AppPreferences.get().putInt("UPDATE_AVAILABLE_TYPE", 2);
        // Version 11 with type 2 is the optional case (the splash test stores 2 for a not-required
        // update), so the first launch shows the prompt once.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, updateOffers());
        // the splash finds the same version on the next start
        AppPreferences.get().putInt("UPDATE_AVAILABLE_TYPE", 2);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The count is cumulative, so staying at 1 means the second launch showed no new prompt
        // for the version already offered.
        assertEquals(1, updateOffers());
    }

    private List<WorkInfo> allWorkers() throws Exception {
        return WorkManager.getInstance(application).getWorkInfosByTag("AllWorkers").get();
    }

    @Test
    public void startsTheRefreshChainOnceAndItsObserversClearTheRunningTasks() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Polls until four entries exist, all are finished, and the stats task's running marker is
        // gone; waiting only for the work states could read the marker before the observers have
        // cleared it.
        AppTestSupport.until(() -> allWorkers().size() == 4 && allWorkers().stream().allMatch(w -> w.getState().isFinished())
                && AppPreferences.get().getString("RunningTaskForStats", null) == null);
        for (String task : new String[]{"RunningTaskForFollowers", "RunningTaskForMedia", "RunningTaskForStory"}) {
            assertNull(task, AppPreferences.get().getString(task, null));
        }

        // a relaunch before the refresh intervals pass starts nothing
        Robolectric.buildActivity(MainActivity.class).setup();
        // The tag still holds exactly the four earlier entries, so the second launch enqueued no
        // work.
        assertEquals(4, allWorkers().size());
    }
}
