/*
 * Sets up Remote Config defaults and ads, checks the remote version and required flag to decide
 * whether an update is available, records the result in AppPreferences, and then opens the next
 * screen. onCreate must set versionName before checkForUpdate runs, because both the defaults and
 * the comparison use it. checkForUpdate calls checkUserAndNavigate on success and on any
 * exception, so a bad config value never leaves the user stuck on the splash screen.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.prisatec.analyzrfolloweranalyticsforinstagram.App
import com.prisatec.analyzrfolloweranalyticsforinstagram.AppPreferences
import com.google.android.gms.ads.MobileAds
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.pritador.instalib.InstalibSDK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashActivity : BaseActivity() {
    private lateinit var versionName: String

    private fun checkForUpdate() {
        try {
            val availableVersion =
                Firebase.remoteConfig["android_update_me_current_version"].asString()
            // The stored version drops the dots and reads the rest as one integer ("1.2.10" becomes
            // 1210); versions are compared part by part, a missing part counting as 0.
            val availableVersionNumeric = availableVersion.replace(".", "").toInt()
            val availableParts = availableVersion.split(".").map { it.toInt() }
            val appParts = versionName.split(".").map { it.toInt() }
            // The first part that differs decides the result. For "1.3" against "1.2.10", part 0
            // ties and part 1 gives 3 > 2, so partOrder is positive. Equal versions give 0.
            val partOrder = (0 until maxOf(availableParts.size, appParts.size))
                .map { availableParts.getOrElse(it) { 0 }.compareTo(appParts.getOrElse(it) { 0 }) }
                .firstOrNull { it != 0 } ?: 0
            val isMandatory = Firebase.remoteConfig["android_update_me_required"].asBoolean()

            // An update counts only if the remote version is strictly newer. The else branch
            // leaves any stored UPDATE_AVAILABLE_VERSION in place.
            if (partOrder > 0) {
                AppPreferences.get().putInt("UPDATE_AVAILABLE_VERSION", availableVersionNumeric)

                if (isMandatory) {
                    // Type 1 marks a required update and type 2 an optional one.
                    AppPreferences.get().putInt("UPDATE_AVAILABLE_TYPE", 1)
                } else {
                    AppPreferences.get().putInt("UPDATE_AVAILABLE_TYPE", 2)
                }

            } else {
                AppPreferences.get().remove("UPDATE_AVAILABLE_TYPE")
            }

            checkUserAndNavigate()
        } catch (ex: Exception) {
            // A non-numeric version part makes toInt throw. The exception is recorded and the
            // update type cleared, then navigation goes ahead as usual.
            FirebaseCrashlytics.getInstance().recordException(ex)
            AppPreferences.get().remove("UPDATE_AVAILABLE_TYPE")
            checkUserAndNavigate()
        }
    }

    private fun checkUserAndNavigate() {
        GlobalScope.launch {
            val defaultUser = InstalibSDK.getRepository().defaultAppUser
            withContext(Dispatchers.Main) {
                // A saved user with IsInitCompleted goes to MainActivity, a saved user without it
                // goes to InitialAnalyzeActivity, and no user goes to IntroActivity.
                val intent = if (defaultUser != null) {
                    setAppUser(defaultUser)
                    if (AppPreferences.get().getBoolean("IsInitCompleted", false))
                        Intent(this@SplashActivity, MainActivity::class.java)
                    else
                        Intent(this@SplashActivity, InitialAnalyzeActivity::class.java)
                }
                else {
                    Intent(this@SplashActivity, IntroActivity::class.java)
                }

                // Clearing the task keeps the splash screen out of the back stack.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        versionName = com.prisatec.analyzrfolloweranalyticsforinstagram.utils.VersionInfo.getVersionName(this).toString()

        val configSettings = remoteConfigSettings {
            this.minimumFetchIntervalInSeconds = 3600
        }

        val mFirebaseRemoteConfig = Firebase.remoteConfig
        Log.d("SplashActivity", mFirebaseRemoteConfig.toString())
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)

        val values = HashMap<String, Any>()
        values["android_update_me_store_url"] =
            "https://play.google.com/store/apps/details?id=" + applicationContext.applicationInfo.packageName
        // Defaulting to the installed version makes the comparison give 0, so no update is flagged
        // until a fetched value differs.
        values["android_update_me_current_version"] = versionName
        values["android_update_me_required"] = false
        mFirebaseRemoteConfig.setDefaultsAsync(values)
        // The returned task is not awaited, so checkForUpdate reads whatever values are active at
        // that moment, which may be the defaults or values from an earlier fetch.
        mFirebaseRemoteConfig.fetchAndActivate()

        App.getInstance().setListener(null)
        App.getInstance().setStatusListener {
        }

        MobileAds.initialize(this) {}

        AppPreferences.get().putBoolean("LanguageChange", false)
        checkForUpdate()
    }
}
