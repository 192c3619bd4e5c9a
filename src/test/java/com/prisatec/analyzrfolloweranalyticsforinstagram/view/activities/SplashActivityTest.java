package com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.prisatec.analyzrfolloweranalyticsforinstagram.AppPreferences;
import com.prisatec.analyzrfolloweranalyticsforinstagram.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The splash screen routes by the stored account and the first analysis' flag. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final AppTestSupport app = new AppTestSupport();

    @Before
    public void setUp() throws Exception {
        app.start();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private static String routeFromSplash() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestSupport.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void withoutAnAccountOpensTheIntro() throws Exception {
        assertEquals(IntroActivity.class.getName(), routeFromSplash());
    }

    @Test
    public void anAccountWithoutTheFirstAnalysisOpensIt() throws Exception {
        app.signIn();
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
}
