/*
 * Shared base for the app's screens: it sets each screen's language before its context is
 * attached, then sets the Firestore handle and a MainViewModel built from the companion's current
 * user in onCreate. It also offers helpers for dialogs, ads and account logout. The companion
 * holds process-wide state, the loading LiveData and the current AppUserModel, which logout
 * rewrites and the view model factory reads. So currentUser should be set before a screen's
 * onCreate builds its view model. The ad helpers go straight to the callback for premium users, so
 * callers put their follow-up work in the callback either way.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import com.prisatec.analyzrfolloweranalyticsforinstagram.AppPreferences
import com.prisatec.analyzrfolloweranalyticsforinstagram.adsmanager.InterstitialAds
import com.prisatec.analyzrfolloweranalyticsforinstagram.adsmanager.RewardedAds
import com.prisatec.analyzrfolloweranalyticsforinstagram.utils.LocaleHelper
import com.prisatec.analyzrfolloweranalyticsforinstagram.viewmodel.MainViewModel
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.igpro.statistics.analyzing.R
import com.kochava.base.Tracker
import com.pritador.instalib.InstalibSDK
import com.pritador.instalib.database.models.AppUserModel
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseActivity : AppCompatActivity() {
    // Read by the subclasses and by the fragments and adapters they host.
    @get:JvmName("viewModelValue")
    lateinit var viewModel: MainViewModel

    // Creates the view model on first use if onCreate has not done so yet
    fun getViewModel(): MainViewModel {
        if (::viewModel.isInitialized) {
            return viewModel
        }
        // ViewModelProvider returns the instance already stored for this activity if there is one,
        // so the factory, and its read of currentUser, only runs when none exists yet.
        viewModel = ViewModelProvider(this, MainViewModelFactory())[MainViewModel::class.java]
        return viewModel
    }

    fun setLoading(loading: Boolean) {
    }

    // Removes the current account and switches to the next stored one, or back to the splash screen
    fun logout() {
        // GlobalScope.launch runs on Dispatchers.Default, so the repository work stays off the
        // main thread; only starting the next screen switches back to Main.
        GlobalScope.launch {
            // When no id is stored, the fallback 0L is what the delete receives.
            val uid = AppPreferences.instance.getLong("CurrentUserId", 0L)
            InstalibSDK.getRepository().deleteByUserId(uid)
            // Read after the delete, so the list holds only the accounts that remain.
            val list = InstalibSDK.getRepository().allUsers
            if (list.isNotEmpty()) {
                // The first remaining account becomes active: it is marked default, cached in the
                // companion, and its cookie, id and name are written to preferences; a null cookie
                // or name leaves the earlier stored value in place.
                list[0].isDefault = true
                currentUser = list[0]
                list[0].cookie?.let { AppPreferences.instance.putString("InstaCookies", it) }
                AppPreferences.instance.putLong("CurrentUserId", list[0].uid)
                list[0].userName?.let { AppPreferences.instance.putString("CurrentUserName", it) }
                // The changed list is written back before refreshCurrentUser is called.
                InstalibSDK.getRepository().updateUsers(list)
                InstalibSDK.getRepository().refreshCurrentUser()
                AppPreferences.instance.remove("CurrentUserList")
                withContext(Dispatchers.Main) {
                    val intent = Intent(this@BaseActivity, MainActivity::class.java)
                    // NEW_TASK with CLEAR_TASK drops every activity in the current task, so back
                    // navigation cannot return to screens of the removed account.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                }
            } else {
                // With no account left, the stored list and cookies are cleared and the app
                // restarts at the splash screen.
                AppPreferences.instance.remove("CurrentUserList")
                AppPreferences.instance.remove("InstaCookies")
                withContext(Dispatchers.Main) {
                    val intent = Intent(this@BaseActivity, SplashActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    fun showAlertDialog(
        message: String,
        okButton: String,
        yesClick: ((DialogInterface) -> Unit)?,
        buttonMinus: String?,
        closeClick: ((DialogInterface) -> Unit)?,
    ) {
        val builder: AlertDialog.Builder
        // The builder gets a themed wrapper context, so the dialog uses the AlertDialogCustom
        // style rather than the activity theme.
        builder = ContextThemeWrapper(this, R.style.AlertDialogCustom).run {
            AlertDialog.Builder(this)
        }.apply {
            setMessage(message)
            // Back or an outside tap cannot dismiss the dialog; the user has to press a button.
            setCancelable(false)
            setPositiveButton(okButton) { d, _ -> yesClick?.invoke(d) }
            // A null or empty label leaves out the negative button, giving a one-button dialog in
            // which closeClick is never called.
            if (!buttonMinus.isNullOrEmpty()) {
                setNegativeButton(buttonMinus) { d, _ -> closeClick?.invoke(d) }
            }
        }
        builder.show()
    }

    fun showInterstitialAd(callback: () -> Unit) {
        // The flag defaults to false, so when it is unset the ad is shown.
        if (!AppPreferences.instance.getBoolean("IS_USER_PREMIUM", false)) {
            InterstitialAds.show(this, 1, getString(R.string.admob_interstitial_addunit_id), null, true, object : InterstitialAds.InterstitialAdListener {
                // Both closing and failing call callback, so the caller continues whether or not
                // an ad was seen; onAdShown only clears loading.
                override fun onAdClosed(id: Int) {
                    setLoading(false)
                    callback.invoke()
                }

                override fun onAdFailed(id: Int) {
                    setLoading(false)
                    callback.invoke()
                }

                override fun onAdShown(id: Int) {
                    setLoading(false)
                }
            })
        } else {
            callback.invoke()
        }
    }

    fun showRewardedAd(callback: () -> Unit) {
        // The event is sent before the premium check, so it is recorded for premium users too.
        Tracker.sendEvent(Tracker.Event(12))
        if (!AppPreferences.instance.getBoolean("IS_USER_PREMIUM", false)) {
            RewardedAds.show(
                this, 1, getString(R.string.admob_rewarded_addunit_id),
                null, RewardAdListener(callback)
            )
        } else {
            callback.invoke()
        }
    }

    private class RewardAdListener(val callback: () -> Unit) : RewardedAds.RewardedAdListener {
        /**
         * A failed reward still runs the callback, so an ad problem does not block the feature.
         */
        override fun onAwardFail(failType: Int) {
            Log.d("onSmartAdAwardFail", failType.toString())
            callback.invoke()
        }

        override fun onAwarded(amountRewarded: Int, success: Boolean, extra: Boolean) {
            // An award reported with success false calls nothing, so the caller's action does not
            // run in that case.
            if (success) {
                callback.invoke()
            }
        }
    }

    companion object {
        // The Java screens reach the companion as BaseActivity.companion.
        @JvmField
        val companion = this

        /** True while the data workers (the refresh chain) run; the lists re-bind when it turns false. */
        val loadingState = MutableLiveData(false)
        // The other names the screens observe it by.
        val dataRefreshingLiveData get() = loadingState
        val refreshing get() = loadingState

        /**
         * The JvmName pair keeps the property's accessors from clashing on the JVM with the
         * explicit getCurrentUser and setCurrentUser functions below.
         */
        @get:JvmName("currentUserValue")
        @set:JvmName("currentUserValue")
        var currentUser: AppUserModel? = null
        // The other names the screens and workers read and set it by.
        val appUser get() = currentUser
        fun getCurrentUser() = currentUser
        fun currentUser() = currentUser
        /**
         * Every setter alias routes here, so all writes land in the one field that
         * MainViewModelFactory reads.
         */
        fun setCurrentUser(user: AppUserModel?) {
            currentUser = user
        }
        fun setAppUser(user: AppUserModel?) = setCurrentUser(user)
        fun updateCurrentUser(user: AppUserModel?) = setCurrentUser(user)

        /**
         * Assigned in each onCreate; reading it before any screen has been created throws
         * UninitializedPropertyAccessException.
         */
        @get:JvmName("firestore")
        lateinit var firestoreDB: FirebaseFirestore
    }

    class MainViewModelFactory : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and builds a MainViewModel from whatever currentUser holds at the
         * moment of creation.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return MainViewModel(currentUser) as T
        }
    }

    private var language: String? = null
    private var preferences: SharedPreferences? = null

    // Applies the chosen app language, or English when the device language is not supported
    override fun attachBaseContext(newBase: Context?) {
        preferences = PreferenceManager.getDefaultSharedPreferences(newBase)
        // A missing key yields "default", meaning the device language is followed.
        language = preferences?.getString("applanguage", "default")
        val deviceLang = Locale.getDefault().language
        val lang = language
        var ctx: Context? = newBase
        // An explicit choice is applied as stored, and newBase is asserted non-null on this path.
        if (lang != null && lang != "default") {
            ctx = LocaleHelper.changer.changeLocale(newBase!!, lang)
        } else if (newBase != null) {
            // If the device reports a language code absent from language_values, the context is
            // switched to en; a listed code keeps the context unchanged.
            val values = newBase.resources?.getStringArray(R.array.language_values)
            if (values != null && !values.contains(deviceLang)) {
                ctx = LocaleHelper.changer.changeLocale(newBase, "en")
            }
        }
        super.attachBaseContext(ctx)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The slide animation plays as each screen that extends this class opens.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // Reassigned on every screen creation to the default Firestore instance.
        firestoreDB = Firebase.firestore
        // Assigning here means getViewModel returns this instance instead of building another.
        viewModel = ViewModelProvider(this, MainViewModelFactory())[MainViewModel::class.java]
    }
}
