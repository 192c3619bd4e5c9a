/*
 * Runs under Robolectric. open builds each screen through its full lifecycle, opened drives the
 * main looper until that screen starts another, and shownTexts walks the final screen's view tree.
 * The single test signs no account in, follows started screens until one starts nothing in time,
 * and asserts that the last screen is IntroActivity. The finally block always stops the work and
 * the server.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.IntroActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app from its launcher entry, with the stand-in server on loopback, follows the screens it opens and
 * prints where it landed with the texts shown there (README: "Start the app").
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // Resolves the class named by the intent's component, so intents must be explicit: an
        // intent without a component makes getComponent() return null and this line throw.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the activity opens within three seconds, or null. */
    private static Intent opened(Activity activity) throws InterruptedException {
        // Checks up to 300 times with 10 ms sleeps, about three seconds in all. peek leaves the
        // intent queued so that getNextStartedActivity can take it, which also keeps the next call
        // from seeing the same intent again.
        for (int i = 0; i < 300 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void shownTexts(View view, List<String> texts) {
        // Keeps only visible TextViews with non-empty text. Buttons and edit fields count too,
        // since they extend TextView.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void theLauncherOpensTheIntroOnAFreshInstall() throws Exception {
        AppTestSupport app = new AppTestSupport().start();
        try {
            Application application = RuntimeEnvironment.getApplication();
            Activity screen = open(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
            System.out.println("Started: " + screen.getClass().getSimpleName() + " (server " + app.server.url() + ")");
            for (Intent next = opened(screen); next != null; next = opened(screen)) {
                screen = open(next);
                System.out.println("Opened: " + screen.getClass().getSimpleName());
            }
            List<String> texts = new ArrayList<>();
            shownTexts(screen.getWindow().getDecorView(), texts);
            System.out.println("Landed on: " + screen.getClass().getSimpleName() + "\nTexts shown: " + texts);
            assertEquals(IntroActivity.class, screen.getClass());
        } finally {
            app.stop();
        }
    }
}
