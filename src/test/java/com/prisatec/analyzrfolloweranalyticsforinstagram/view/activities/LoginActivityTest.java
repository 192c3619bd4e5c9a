/*
 * Robolectric tests for LoginActivity's web login, where the test does the web view's work.
 * loadPage() fetches the URL the activity last loaded into its WebView over HttpURLConnection,
 * optionally posting a form, copies each Set-Cookie header into CookieManager, and calls the
 * activity's WebViewClient.onPageFinished. The activity is expected to read the session there,
 * store the account through the repository and start the next screen. startedScreens() collects
 * every started screen from the shadow activity's queue. setUp builds the activity only after
 * app.start(), so its first page load goes to that server.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.prisatec.analyzrfolloweranalyticsforinstagram.AppPreferences;
import com.prisatec.analyzrfolloweranalyticsforinstagram.AppTestSupport;
import com.prisatec.analyzrfolloweranalyticsforinstagram.ViewIds;
import com.pritador.instalib.IRepository;
import com.pritador.instalib.InstalibSDK;
import com.pritador.instalib.database.models.AppUserModel;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The web login against the stand-in server's login page; the test plays the web view's part of loading it. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private final AppTestSupport app = new AppTestSupport();
    private LoginActivity login;
    private WebView webView;

    @Before
    public void setUp() throws Exception {
        app.start();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        webView = login.findViewById(ViewIds.webview);
    }

    @After
    public void tearDown() throws Exception {
        app.stop();
    }

    /** Loads the page the activity asked for (posting the form when given), keeps its cookies, finishes it. */
    private void loadPage(String form) throws Exception {
        // The URL comes from the WebView's shadow, so the activity must already have asked for a
        // page.
        String url = shadowOf(webView).getLastLoadedUrl();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            // Enabling output makes HttpURLConnection send a POST carrying the form body.
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Reading the whole body completes the exchange before the headers are scanned.
        connection.getInputStream().readAllBytes();
        connection.getHeaderFields().forEach((name, values) -> {
            // Header names are compared without regard to case, and each cookie is stored under
            // the page URL so that the activity can read it back for that same URL.
            if ("Set-Cookie".equalsIgnoreCase(name)) {
                values.forEach(cookie -> CookieManager.getInstance().setCookie(url, cookie));
            }
        });
        // Calls the client the activity registered on its WebView, just as a real page load would
        // finish.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
    }

    /** The screens the login started, once the answers still on their way had a second to come. */
    private List<String> startedScreens() throws Exception {
        AppTestSupport.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        // After the first start, the main looper is pumped for one more wall-clock second so that
        // a second, late start would also be queued.
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(getMainLooper()).idle();
        }
        List<String> started = new ArrayList<>();
        // Drains the queue; a screen started twice shows up twice, which the exact list assertions
        // catch.
        for (Intent next; (next = shadowOf(login).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        return started;
    }

    @Test
    public void aSessionCookieStoresTheAccountOnceAndOpensTheFirstAnalysisOnceAlsoAfterALogout() throws Exception {
        IRepository repository = InstalibSDK.Companion.getRepository();
        loadPage("username=me&password=secret");
        assertEquals(List.of(InitialAnalyzeActivity.class.getName()), startedScreens());
        List<AppUserModel> users = AppTestSupport.background(repository::getAllUsers);
        assertEquals(1, users.size());
        // The stored account is ME and is marked as the default account.
        assertEquals(Long.valueOf(AppTestSupport.ME), users.get(0).getUserId());
        assertTrue(users.get(0).isDefault());
        // The current user's id is kept as a string preference.
        assertEquals("1", AppPreferences.get().getString("CurrentUserInstaId", null));
        assertEquals("me", BaseActivity.Companion.getCurrentUser().getUserName());

        // the last account logged out, another one logs in in the same process
        login.logout();
        assertEquals(List.of(SplashActivity.class.getName()), startedScreens());
        app.server.addUser(7, "alice", "Alice");
        // A new activity replaces the logged-out one, and webView is reassigned because loadPage
        // reads the field.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        webView = login.findViewById(ViewIds.webview);
        loadPage("username=alice&password=secret");
        assertEquals(List.of(InitialAnalyzeActivity.class.getName()), startedScreens());
        users = AppTestSupport.background(repository::getAllUsers);
        // Only alice remains, so the logout removed the earlier account.
        assertEquals(1, users.size());
        assertEquals(Long.valueOf(7), users.get(0).getUserId());
        assertEquals("alice", users.get(0).getUserName());
        // The stored cookie carries alice's user id as set by the server's Set-Cookie headers.
        assertTrue(users.get(0).getCookie().contains("ds_user_id=7"));
    }

    @Test
    public void aPageWithoutTheSessionShowsTheWebLogin() throws Exception {
        // A plain GET with no form gets no session cookie back, so the activity must keep showing
        // the web login.
        loadPage(null);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, login.findViewById(ViewIds.lyt_welcome).getVisibility());
    }
}
