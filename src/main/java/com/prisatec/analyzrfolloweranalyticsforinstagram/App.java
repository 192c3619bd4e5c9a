/*
 * Sets up process-wide services when the application starts and tracks whether any activity is
 * visible. The constructor publishes this object through several static fields, so other code can
 * reach it before onCreate. onCreate then installs the storage, ensures a device id, and
 * initializes ads, the Tracker, Firebase auth, the instalib SDK and billing. It then signs in
 * anonymously and finally registers itself with the process lifecycle. The lifecycle callbacks
 * flip a foreground flag that getCurrentState reports through IAppLifecycle.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.prisatec.analyzrfolloweranalyticsforinstagram.data.appstorage.DefaultAppStorage;
import com.prisatec.analyzrfolloweranalyticsforinstagram.utils.BillingRepository;
import com.prisatec.analyzrfolloweranalyticsforinstagram.utils.TransitionUtils;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.auth.FirebaseAuth;
import com.igpro.statistics.analyzing.R;
import com.kochava.base.Tracker;
import com.pritador.instalib.IAppLifecycle;
import com.pritador.instalib.InstalibSDK;

import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class App extends Application implements LifecycleObserver, IAppLifecycle {

    /**
     * Null until onCreate runs; in that case Companion.getBillingRepository throws, while
     * getBillingRepositoryOrNull returns null.
     */
    public static BillingRepository billingRepository;
    /**
     * False until the first ON_START; after that it mirrors whether the process lifecycle is
     * started.
     */
    private boolean foreground;

    public static App instance;
    public static final Companion companion = new Companion(null);
    public static FirebaseAuth auth;

    /**
     * The same application under the names the adapters and workers read it by: the workers ask it
     * whether the app is in the foreground.
     */
    public static App INSTANCE;
    public static IAppLifecycle appLifecycle;

    /**
     * The splash screen's listener and status listener (it clears both at start-up); App keeps them.
     */
    private Object listener;
    private kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> statusListener;

    /**
     * Android builds the Application before calling onCreate, so these statics are set from the
     * moment the object exists.
     */
    public App() {
        instance = this;
        INSTANCE = this;
        appLifecycle = this;
    }

    public final void setListener(Object listener) {
        this.listener = listener;
    }

    public final void setStatusListener(kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> statusListener) {
        this.statusListener = statusListener;
    }

    public static final BillingRepository getBillingRepositoryOrNull() {
        return billingRepository;
    }

    public static final App getInstance() {
        return instance;
    }

    @Override
    public boolean getCurrentState() {
        return this.foreground;
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        Log.d("InsightsAPP", "App in background");
        this.foreground = false;
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        Log.d("InsightsAPP", "App in foreground");
        this.foreground = true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first: every AppPreferences.getAppStorage call below throws until storage is
        // set.
        AppPreferences.setAppStorage(new DefaultAppStorage(this));
        instance = this;
        BillingRepository.Companion billingCompanion = BillingRepository.Companion;
        App app = instance;
        if (app != null) {
            billingRepository = billingCompanion.getInstance(app);
            CharSequence deviceId = AppPreferences.getAppStorage().getString("DeviceId", "");
            // A null or empty id gets a random UUID once; later launches read back the stored
            // value.
            if (deviceId == null || deviceId.length() == 0) {
                AppPreferences.getAppStorage().putString("DeviceId", UUID.randomUUID().toString());
            }
            MobileAds.initialize(this, AdsInitListener.INSTANCE);
            Tracker.configure(new Tracker.Configuration(getApplicationContext()).setAppGuid(getString(R.string.kochava_sdk_key)));
            FirebaseAuth firebaseAuthInstance = com.google.firebase.auth.ktx.AuthKt.getAuth(com.google.firebase.ktx.Firebase.INSTANCE);
            auth = firebaseAuthInstance;
            InstalibSDK.Companion instalibCompanion = InstalibSDK.Companion;
            App sdkApp = instance;
            // Checked again before handing to the SDK; a null here throws
            // UninitializedPropertyAccessException naming the property.
            if (sdkApp == null) {
                Intrinsics.throwUninitializedPropertyAccessException("INSTANCE");
                throw null;
            }
            String string = getString(R.string.insta_sdk_license_key);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.insta_sdk_license_key)");
            // LicenseCallback receives the boolean outcome but ignores it.
            instalibCompanion.initSDK(sdkApp, string, LicenseCallback.INSTANCE);
            BillingRepository repository = billingRepository;
            if (repository != null) {
                // BillingCallback likewise ignores the connection result code.
                repository.startConnection(BillingCallback.INSTANCE);
                TransitionUtils.TransitionConfig.initialize();
                FirebaseAuth firebaseAuth = auth;
                if (firebaseAuth == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("auth");
                    throw null;
                }
                // Sign-in runs asynchronously; SignInListener only logs the outcome.
                firebaseAuth.signInAnonymously().addOnCompleteListener(SignInListener.INSTANCE);
                LifecycleOwner lifecycleOwner = ProcessLifecycleOwner.get();
                Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "ProcessLifecycleOwner.get()");
                // Registering makes ON_START and ON_STOP reach onAppForegrounded and
                // onAppBackgrounded; until then foreground stays false.
                lifecycleOwner.getLifecycle().addObserver(this);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("billingRespository");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("INSTANCE");
        throw null;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Throws instead of returning null when no App has been constructed.
         */
        public final App getApp() {
            App app = App.getInstance();
            if (app != null) {
                return app;
            }
            Intrinsics.throwUninitializedPropertyAccessException("INSTANCE");
            throw null;
        }

        public final BillingRepository getBillingRepository() {
            BillingRepository billingRepository = App.getBillingRepositoryOrNull();
            if (billingRepository != null) {
                return billingRepository;
            }
            Intrinsics.throwUninitializedPropertyAccessException("billingRespository");
            throw null;
        }
    }
}
