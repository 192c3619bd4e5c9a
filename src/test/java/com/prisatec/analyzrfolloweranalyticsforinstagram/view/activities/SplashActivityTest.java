/*
 * Drives SplashActivity under Robolectric and reads which activity it starts next. An account
 * whose first analysis is not flagged done goes to InitialAnalyzeActivity, and an account flagged
 * done goes to MainActivity. Other tests feed Firebase Remote Config server values for the latest
 * version and for whether it is required. They then read the update type and version that the
 * splash stores in preferences. tearDown empties and re-activates the remote values so that one
 * test's version does not reach the next.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.prisatec.analyzrfolloweranalyticsforinstagram.AppPreferences;
import com.prisatec.analyzrfolloweranalyticsforinstagram.AppTestSupport;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash screen routes a stored account by the first analysis' flag (no account: StartAppTest) and finds updates. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final AppTestSupport app = new AppTestSupport();

    @Before
    public void setUp() throws Exception {
        app.start();
    }

    @After
    public void tearDown() throws Exception {
        app.stop();
        FirebaseRemoteConfig.getInstance().setServerValues(Collections.emptyMap());
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
    }

    /**
     * Routing is asynchronous, so the helper polls with peek, which leaves the intent queued, and
     * then takes it with get; it returns only the started class name.
     */
    private static String routeFromSplash() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestSupport.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void anAccountWithoutTheFirstAnalysisOpensIt() throws Exception {
        app.signIn();
        // Clearing the current user first lets the last assertion show that the splash itself
        // loaded the stored account (id ME) while routing.
        BaseActivity.Companion.setCurrentUser(null);
        assertEquals(InitialAnalyzeActivity.class.getName(), routeFromSplash());
        assertEquals(Long.valueOf(AppTestSupport.ME), BaseActivity.Companion.getCurrentUser().getUserId());
    }

    @Test
    public void anAnalysedAccountOpensTheMainScreen() throws Exception {
        app.signIn();
        AppPreferences.get().putBoolean("IsInitCompleted", true);
        assertEquals(MainActivity.class.getName(), routeFromSplash());
    }

    /**
     * Sets both remote values, runs the splash until it starts its next screen, and returns the
     * stored update type; getInt's default makes it 0 when none is stored.
     */
    private static Integer updateAfterSplash(String remoteVersion, boolean required) throws Exception {
        Map<String, String> values = new HashMap<>();
        values.put("android_update_me_current_version", remoteVersion);
        values.put("android_update_me_required", String.valueOf(required));
        FirebaseRemoteConfig.getInstance().setServerValues(values);
        routeFromSplash();
        return AppPreferences.get().getInt("UPDATE_AVAILABLE_TYPE", 0);
    }

    @Test
    public void aNewerRemoteVersionIsAMandatoryOrAnOptionalUpdate() throws Exception {
        // the installed version is 1.0, i.e. 10 by the version rule
        assertEquals(Integer.valueOf(1), updateAfterSplash("1.1", true));
        // Remote 1.1 becomes 11 against the installed 10; being required it gave type 1, and 11 is
        // stored as the offered version.
        assertEquals(Integer.valueOf(11), AppPreferences.get().getInt("UPDATE_AVAILABLE_VERSION", 0));
        // The same newer version when not required gives type 2.
        assertEquals(Integer.valueOf(2), updateAfterSplash("1.1", false));
        // Remote 1.0 equals the installed 10, and the type reads 0 even though the call before
        // left 2, so the splash resets or removes it when there is no update.
        assertEquals(Integer.valueOf(0), updateAfterSplash("1.0", true));
    }

    @Test
    public void aMinorBumpOverATwoDigitPatchIsAnUpdate() throws Exception {
        // The installed versionName is changed through the package manager's shadow to 1.2.10, so
        // a two-digit patch is compared with remote 1.3, which must still count as a required
        // update (type 1).
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.2.10";
        assertEquals(Integer.valueOf(1), updateAfterSplash("1.3", true));
    }
}
