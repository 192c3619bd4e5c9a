/*
 * Exercises the account sheet opened from the home screen's user name. Each test signs in as the
 * default account and often stores user 2 as a second account. It then opens MainActivity under
 * Robolectric and clicks rows of the sheet's list. With two accounts, rows 0 and 1 are the
 * accounts, then come the add row and the logout row at 3. With one account, add is row 1 and
 * logout is row 2. Results are read from the repository on a background thread, from
 * BaseActivity's current user, from preferences, and from the next started intent, whose flags
 * must clear the task.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.view.fragments;

import static com.prisatec.analyzrfolloweranalyticsforinstagram.AppTestSupport.background;
import static com.prisatec.analyzrfolloweranalyticsforinstagram.AppTestSupport.until;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.igpro.statistics.analyzing.R;
import com.prisatec.analyzrfolloweranalyticsforinstagram.AppPreferences;
import com.prisatec.analyzrfolloweranalyticsforinstagram.AppTestSupport;
import com.prisatec.analyzrfolloweranalyticsforinstagram.ViewIds;
import com.prisatec.analyzrfolloweranalyticsforinstagram.adapters.AppUserAdapter;
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.BaseActivity;
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.MainActivity;
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.SplashActivity;
import com.pritador.instalib.IRepository;
import com.pritador.instalib.InstalibSDK;
import com.pritador.instalib.database.models.AppUserModel;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The account sheet of the home screen: switching to another stored account and logging out. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    private final AppTestSupport app = new AppTestSupport();
    private final IRepository repository = InstalibSDK.Companion.getRepository();

    @Before
    public void setUp() throws Exception {
        app.start();
        // User 2 ("other") on the server is the account that addOtherAccount stores and that the
        // add-row test logs in as through the web page.
        app.server.addUser(2, "other", "Other");
        AppTestSupport.initWorkManager(RuntimeEnvironment.getApplication());
        app.signIn();
    }

    @After
    public void tearDown() throws Exception {
        app.stop();
    }

    /** Stores user 2 as a second, not default, account (as a second login did before). */
    private long addOtherAccount() throws Exception {
        AppUserModel other = new AppUserModel();
        other.setCookie("ds_user_id=2; sessionid=s2");
        other.setUserName("other");
        other.setUserId(2L);
        // The value is the row id insertAppUser returns, which the tests later compare with the
        // CurrentUserId preference.
        return background(() -> repository.insertAppUser(other));
    }

    /** Opens the account sheet from the home screen's user name; its rows once the accounts are loaded. */
    private static RecyclerView openAccountSheet(MainActivity main) throws Exception {
        // Idling after the click runs the transaction that shows the sheet, so the lookup by tag
        // can find it.
        main.findViewById(ViewIds.lyt_user_name).performClick();
        shadowOf(getMainLooper()).idle();
        AppUserAddBottomSheetDialog sheet = (AppUserAddBottomSheetDialog) homeDialog(main, "userChange");
        // The accounts load asynchronously, so the helper waits until the sheet has a view and its
        // list has laid out at least one row.
        until(() -> sheet.getView() != null && ((RecyclerView) sheet.getView().findViewById(ViewIds.userListRecyclerView))
                .getChildCount() > 0);
        return sheet.getView().findViewById(ViewIds.userListRecyclerView);
    }

    /**
     * The dialogs sit two levels down: the activity's primary navigation fragment, then that
     * fragment's own primary navigation child, whose child manager holds them by tag.
     */
    private static Fragment homeDialog(MainActivity main, String tag) {
        return main.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager()
                .getPrimaryNavigationFragment().getChildFragmentManager().findFragmentByTag(tag);
    }

    private static String nextScreen(Activity activity) throws Exception {
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Both flags must be set exactly, so the next screen replaces the whole task; any other
        // flag set fails here.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        return next.getComponent().getClassName();
    }

    @Test
    public void pickingAnotherAccountMakesItTheDefaultAndCurrentOne() throws Exception {
        long otherRow = addOtherAccount();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rows = openAccountSheet(main);
        // Two accounts plus the add and logout rows make four; only row 0, the default account,
        // shows the selected mark.
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(ViewIds.img_user_select).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(ViewIds.img_user_select).getVisibility());
        // Row 1 is user 2, the stored but not default account.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals(MainActivity.class.getName(), nextScreen(main));
        // After the switch, user 2 must be the default in the database and BaseActivity's current
        // user, and the preferences must hold its row id and its cookie string.
        assertEquals(Long.valueOf(2), background(repository::getDefaultAppUser).getUserId());
        assertEquals(Long.valueOf(2), BaseActivity.Companion.getCurrentUser().getUserId());
        assertEquals(Long.valueOf(otherRow), AppPreferences.get().getLong("CurrentUserId", 0L));
        assertEquals("ds_user_id=2; sessionid=s2", AppPreferences.get().getString("InstaCookies", ""));
    }

    @Test
    public void leavingBeforeThePickedAccountIsRefreshedDoesNotCrash() throws Exception {
        addOtherAccount();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // The default handler is process-wide, so exceptions thrown on any thread are collected
        // instead of ending the run; the finally block puts the previous handler back.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            openAccountSheet(controller.get()).findViewHolderForAdapterPosition(1).itemView.performClick();
            // the main looper's tasks one at a time, up to the one that switches the account and starts its refresh
            for (long end = System.currentTimeMillis() + 20000; BaseActivity.Companion.getCurrentUser().getUserId() != 2
                    && System.currentTimeMillis() < end; ) {
                // Runs main-looper tasks one by one until the current user becomes 2, so the
                // destroy below falls while that account's refresh is still under way. Sleeping
                // when idle lets background work post new tasks, and the 20-second deadline ends
                // the loop if the switch never comes.
                if (shadowOf(getMainLooper()).isIdle()) Thread.sleep(5);
                else shadowOf(getMainLooper()).runOneTask();
            }
            // the user leaves the screen before the refresh ends
            controller.pause().stop().destroy();
            // For one second the loop keeps idling the main looper, so callbacks of the
            // still-running refresh reach the destroyed activity and any exception they raise
            // lands in crashes.
            for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(5)) {
                shadowOf(getMainLooper()).idle();
            }
            // The list itself is the failure message, so a failure shows what was thrown.
            assertTrue(crashes.toString(), crashes.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Test
    public void theSheetClosedBeforeTheAccountsAreReadStillTakesThemInItsList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(ViewIds.lyt_user_name).performClick();
        // closed in the turn its view is made, so the stored accounts come after the close
        AppUserAddBottomSheetDialog sheet;
        // Steps the main looper one task at a time and stops as soon as the sheet and its view
        // exist, before the stored accounts are delivered.
        while ((sheet = (AppUserAddBottomSheetDialog) homeDialog(main, "userChange")) == null || sheet.getView() == null) {
            shadowOf(getMainLooper()).runOneTask();
        }
        RecyclerView rows = sheet.getView().findViewById(ViewIds.userListRecyclerView);
        // Running the pending transactions right after dismiss removes the sheet at once, rather
        // than in a later looper turn.
        sheet.dismiss();
        sheet.getParentFragmentManager().executePendingTransactions();
        // The test fails by timing out if the accounts read after the close never give the
        // detached list an adapter.
        until(() -> rows.getAdapter() != null);
    }

    @Test
    public void withoutAnAccountListTheSheetShowsTheAddAndLogoutRows() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rows = new RecyclerView(main);
        rows.setLayoutManager(new LinearLayoutManager(main));
        // A null account list with callbacks that do nothing; the adapter must still produce the
        // add and logout rows.
        rows.setAdapter(new AppUserAdapter(null, user -> Unit.INSTANCE, () -> Unit.INSTANCE, () -> Unit.INSTANCE));
        // An exact 1080x1920 measure and layout make the RecyclerView create its child views
        // without being attached to a window.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // Exactly two rows, each a TextView, with add first and logout second.
        assertEquals(2, rows.getChildCount());
        assertEquals(main.getString(R.string.add_account), ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals(main.getString(R.string.drawer_menu_logout), ((TextView) rows.getChildAt(1)).getText().toString());
    }

    @Test
    public void logoutKeepsTheOtherAccountAndOfTheLastOneReturnsToSplash() throws Exception {
        long otherRow = addOtherAccount();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rows = openAccountSheet(main);
        // With two accounts listed, position 3 is the logout row, and the default account (ME) is
        // the one logged out.
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();

        // With another account still stored, logging out reopens MainActivity, and user 2 becomes
        // the only stored account, the default and the current one, with its row id in
        // preferences.
        assertEquals(MainActivity.class.getName(), nextScreen(main));
        AppUserModel left = background(repository::getDefaultAppUser);
        assertEquals(Long.valueOf(2), left.getUserId());
        assertEquals(1, background(repository::getAllUsers).size());
        assertEquals(Long.valueOf(2), BaseActivity.Companion.getCurrentUser().getUserId());
        assertEquals(Long.valueOf(otherRow), AppPreferences.get().getLong("CurrentUserId", 0L));

        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With one account left, logout sits at position 2: it empties the account table, starts
        // the splash and finishes the screen.
        openAccountSheet(next).findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(SplashActivity.class.getName(), nextScreen(next));
        assertTrue(background(repository::getAllUsers).isEmpty());
        assertTrue(next.isFinishing());
    }

    @Test
    public void theAddRowSignsInAnotherAccountThroughTheWebLoginAndRecreatesTheScreen() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // With only the signed-in account, position 1 is the add row.
        openAccountSheet(main).findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        // The add row shows a dialog tagged "login" whose WebView is pointed at the server's login
        // path.
        WebView page = homeDialog(main, "login").requireView().findViewById(ViewIds.webview);
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals(app.server.url() + "/accounts/login/", url);

        // the user signs in as "other" on the page, whose answer sets the session's cookies
        HttpURLConnection form = (HttpURLConnection) new URL(url).openConnection();
        // Robolectric's WebView records URLs without loading them, so the form is posted straight
        // to the server to obtain the session cookies.
        form.setDoOutput(true);
        form.getOutputStream().write("username=other&password=pw".getBytes(StandardCharsets.UTF_8));
        // Header index 0 is the status line, so the loop starts at 1 and copies each Set-Cookie
        // header into CookieManager for the page URL; it stops at the first missing key.
        for (int i = 1; form.getHeaderFieldKey(i) != null; i++) {
            if (form.getHeaderFieldKey(i).equalsIgnoreCase("Set-Cookie")) {
                CookieManager.getInstance().setCookie(url, form.getHeaderField(i));
            }
        }
        // The finished-page callback is fired by hand, since the WebView never loads the page
        // itself.
        shadowOf(page).getWebViewClient().onPageFinished(page, url);

        // The controller holding a new activity instance shows the screen was recreated after the
        // login.
        until(() -> controller.get() != main);
        assertEquals(2, background(repository::getAllUsers).size());
        // Both accounts are now stored, and the new one, user 2, is the default and the current
        // user.
        assertEquals(Long.valueOf(2), background(repository::getDefaultAppUser).getUserId());
        assertEquals(Long.valueOf(2), BaseActivity.Companion.getCurrentUser().getUserId());
    }
}
