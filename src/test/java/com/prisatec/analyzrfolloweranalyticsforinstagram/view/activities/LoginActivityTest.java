package com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.prisatec.analyzrfolloweranalyticsforinstagram.AppPreferences;
import com.prisatec.analyzrfolloweranalyticsforinstagram.AppTestSupport;
import com.prisatec.analyzrfolloweranalyticsforinstagram.ViewIds;
import com.pritador.instalib.InstalibSDK;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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
        String url = shadowOf(webView).getLastLoadedUrl();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        connection.getInputStream().readAllBytes();
        connection.getHeaderFields().forEach((name, values) -> {
            if ("Set-Cookie".equalsIgnoreCase(name)) {
                values.forEach(cookie -> CookieManager.getInstance().setCookie(url, cookie));
            }
        });
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
    }

    @Test
    public void aSessionCookieStoresTheAccountAndOpensTheFirstAnalysis() throws Exception {
        loadPage("username=me&password=secret");
        AppTestSupport.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(InitialAnalyzeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Long.valueOf(AppTestSupport.ME),
                AppTestSupport.background(() -> InstalibSDK.Companion.getRepository().getDefaultAppUser()).getUserId());
        assertEquals("1", AppPreferences.get().getString("CurrentUserInstaId", null));
        assertEquals("me", BaseActivity.Companion.getCurrentUser().getUserName());
    }

    @Test
    public void aPageWithoutTheSessionShowsTheWebLogin() throws Exception {
        loadPage(null);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, login.findViewById(ViewIds.lyt_welcome).getVisibility());
    }
}
