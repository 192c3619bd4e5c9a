/*
 * Robolectric tests for InitialAnalyzeActivity, which must start MainActivity once the work of the
 * first analysis has finished. The first test seeds one follower, lets WorkManager, initialised
 * through initWorkManager, run the work, and checks the started activity, the IsInitCompleted flag
 * and a single stored daily stat. The second test builds the screen with IsInitStarted already
 * set, destroys it at once, and checks that its status polling adds nothing afterwards.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.prisatec.analyzrfolloweranalyticsforinstagram.AppPreferences;
import com.prisatec.analyzrfolloweranalyticsforinstagram.AppTestSupport;
import com.pritador.instalib.InstalibSDK;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The first analysis runs the four workers and then opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class InitialAnalyzeActivityTest {
    private final AppTestSupport app = new AppTestSupport();

    @After
    public void tearDown() throws Exception {
        app.stop();
    }

    @Test
    public void opensTheMainScreenOnceTheWorkersFinished() throws Exception {
        app.start();
        app.signIn();
        app.server.addUser(2, "user2", "User 2");
        app.server.follow(2, AppTestSupport.ME);
        AppTestSupport.initWorkManager(RuntimeEnvironment.getApplication());

        // With the work running, the started-activity check below keeps waiting until the analysis
        // leads the screen to open another activity.
        InitialAnalyzeActivity analyze = Robolectric.buildActivity(InitialAnalyzeActivity.class).setup().get();
        AppTestSupport.until(() -> shadowOf(analyze).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(analyze).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppPreferences.get().getBoolean("IsInitCompleted", false));
        // One stat row is expected, for the day of this run.
        assertEquals(1, AppTestSupport.background(() -> InstalibSDK.Companion.getRepository().getUserStatByDate()).size());
    }

    @Test
    public void theStatusPollingEndsWithTheScreen() throws Exception {
        app.start();
        app.signIn();
        // Set before the screen is built; the first test leaves it unset.
        AppPreferences.get().putBoolean("IsInitStarted", true);
        AppTestSupport.initWorkManager(RuntimeEnvironment.getApplication());

        ActivityController<InitialAnalyzeActivity> controller = Robolectric.buildActivity(InitialAnalyzeActivity.class).setup();
        // The screen is torn down immediately after setup, leaving at most one tick pending.
        controller.pause().stop().destroy();
        // the tick pending at the destroy runs within 3 s; a later message is no longer taken
        Thread.sleep(3500);
        controller.get().getStatusMessages().add("Your posts are analyzing");
        // Four seconds cover more than one 3 s tick, so a tick still running after the destroy
        // would change the list this message was added to.
        Thread.sleep(4000);
        assertEquals(List.of("Your posts are analyzing"), controller.get().getStatusMessages());
    }
}
