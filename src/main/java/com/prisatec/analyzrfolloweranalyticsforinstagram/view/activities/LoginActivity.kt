/*
 * Signs a user in through an embedded web page and records the session as the default account.
 * onCreate clears all cookies and passes the web view to setupWebView, which loads the login page.
 * After each page load the cookies are checked. Once they hold a session, the cookie goes to the
 * repository, the user is fetched through the view model, the account is stored off the main
 * thread, and the app moves on to InitialAnalyzeActivity in a fresh task. Until a session appears,
 * the web view replaces the welcome layout.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import com.prisatec.analyzrfolloweranalyticsforinstagram.AppPreferences
import com.prisatec.analyzrfolloweranalyticsforinstagram.ViewIds
import com.igpro.statistics.analyzing.R
import com.kochava.base.Tracker
import com.pritador.instalib.InstaClient
import com.pritador.instalib.InstalibSDK
import com.pritador.instalib.database.models.AppUserModel
import com.pritador.instalib.models.UserResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginActivity : BaseActivity() {
    /**
     * Set when a session cookie is first found and not reset here, so later page loads in this
     * activity do not start a second fetch and store.
     */
    private var loginInProgress = false

    private fun setupWebView(webView: WebView, welcomeLayout: View) {
        val webSettings: WebSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.setAppCacheEnabled(true)
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.setAppCachePath(cacheDir?.path)
        webSettings.blockNetworkImage = false
        webSettings.loadsImagesAutomatically = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            }

            override fun onPageFinished(view: WebView, url: String) {
                if (loginInProgress)
                    return
                val cookieString = sessionCookie(url)
                if (cookieString != null) {
                    loginInProgress = true
                    InstalibSDK.getRepository().refreshCookie(cookieString)
                    // The callback is tied to this activity's lifecycle and may receive null, in
                    // which case the stored account keeps only the cookie, with null name,
                    // picture, user name and id.
                    viewModel.fetchUser(cookieString).observe(this@LoginActivity) { userResponseModel: UserResponseModel? ->
                        GlobalScope.launch {
                            // The blocking store runs on GlobalScope's default background
                            // dispatcher, and only the event and navigation move to the main
                            // thread.
                            storeDefaultAccount(cookieString, userResponseModel)
                            withContext(Dispatchers.Main){
                                Tracker.sendEvent(Tracker.Event(8))
                                val intent = Intent(this@LoginActivity, InitialAnalyzeActivity::class.java).apply {
                                    // Clearing the task drops this screen, so going back does not
                                    // return to the login page.
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                }
                                startActivity(intent)
                            }
                        }
                    }
                } else {
                    // No session yet, for example on the login form itself, so the page is shown
                    // in place of the welcome layout.
                    webView.visibility = View.VISIBLE
                    welcomeLayout.visibility = View.GONE
                }
            }
        }
        webView.loadUrl(loginUrl(this))
    }

    companion object {
        /** The page's cookies once they hold a logged-in session, else null (also LoginDialogFragment's check). */
        fun sessionCookie(url: String): String? {
            val cookieString = CookieManager.getInstance().getCookie(url)
            // a logged-in session carries both the user id and the session cookie
            val list = cookieString?.split(";")?.filter { s -> s.contains("ds_user_id") || s.contains("sessionid") }
            return if (list?.size == 2) cookieString else null
        }

        /**
         * Stores the account signed in with this cookie as the default one and makes it the current
         * user (also LoginDialogFragment's); blocking.
         */
        fun storeDefaultAccount(cookieString: String, userResponseModel: UserResponseModel?): AppUserModel {
            val appUserModel = AppUserModel()
            appUserModel.cookie = cookieString
            appUserModel.fullName = userResponseModel?.user?.full_name
            appUserModel.profilePictureUrl = userResponseModel?.user?.profile_pic_url
            appUserModel.userName = userResponseModel?.user?.username
            appUserModel.userId = userResponseModel?.user?.pk
            appUserModel.isDefault = true

            // Existing accounts lose the default flag before the new one is inserted with
            // isDefault set.
            InstalibSDK.getRepository().updateAllDefaultToFalse()
            val rowId = InstalibSDK.getRepository().insertAppUser(appUserModel)
            // A null userId is written as the text "null", while rowId below is the inserted row's
            // id, not the account's id.
            AppPreferences.get().putString("CurrentUserInstaId", appUserModel.userId.toString())
            AppPreferences.get().putLong("CurrentUserId", rowId)
            // When the user name is null, any earlier CurrentUserName value is left in place.
            appUserModel.userName?.let {
                AppPreferences.get().putString("CurrentUserName", it)
            }
            updateCurrentUser(appUserModel)
            InstalibSDK.getRepository().refreshCurrentUser()
            return appUserModel
        }

        /**
         * The login page (also LoginDialogFragment's); the server that InstaClient.SERVER_PROPERTY
         * names, when it is set, serves it (the same path on that server), as it serves InstaClient's calls.
         */
        fun loginUrl(context: Context): String {
            val url = context.getString(R.string.login_url)
            // Without the property, the string resource is used unchanged.
            val server = System.getProperty(InstaClient.SERVER_PROPERTY) ?: return url
            return server.trimEnd('/') + Uri.parse(url).path
        }
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // On API levels 21 and 22 the override configuration is ignored; on other levels it is
        // passed to the superclass.
        if (Build.VERSION.SDK_INT in 21..22)
            return
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // With earlier cookies removed, a stored session cannot satisfy sessionCookie on the first
        // page, so the user signs in again.
        CookieManager.getInstance().removeAllCookies(null)
        val webView = findViewById<WebView>(ViewIds.webview)
        val welcomeLayout = findViewById<RelativeLayout>(ViewIds.lyt_welcome)
        setupWebView(webView, welcomeLayout)
    }
}
