package com.prisatec.analyzrfolloweranalyticsforinstagram;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;

import androidx.lifecycle.LiveData;
import androidx.work.Configuration;
import androidx.work.Operation;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.BaseActivity;
import com.pritador.instalib.IRepository;
import com.pritador.instalib.InstaClient;
import com.pritador.instalib.InstalibSDK;
import com.pritador.instalib.database.models.AppUserModel;

import fakeserver.InstaServer;

import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared support of the app's tests: the stand-in server with the app pointed at it, the signed-in account
 * (user 1, stored as LoginActivity stores it), waiting on the main looper, background calls, WorkManager.
 */
public final class AppTestSupport {
    public static final long ME = 1;
    /**
     * The cookie's ds_user_id is ME's id, 1. The repository and the stored account get the same
     * cookie.
     */
    public static final String COOKIE = "ds_user_id=1; sessionid=s1; csrftoken=c1";
    /**
     * A single thread, so background calls run one at a time in the order they were submitted.
     */
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    public final InstaServer server = new InstaServer();

    /** Starts the server with user 1 ("me", "Me") and points the app at it. */
    public AppTestSupport start() throws Exception {
        server.start();
        // InstaClient and LicenseManager read this property when they build their clients, so it
        // is set before any screen starts.
        System.setProperty(InstaClient.SERVER_PROPERTY, server.url());
        server.addUser(ME, "me", "Me");
        return this;
    }

    /** Stores user 1 as the default account and current user, as LoginActivity does after a login. */
    public AppUserModel signIn() throws Exception {
        IRepository repository = InstalibSDK.Companion.getRepository();
        repository.refreshCookie(COOKIE);
        AppUserModel account = new AppUserModel();
        account.setCookie(COOKIE);
        account.setFullName("Me");
        account.setUserName("me");
        account.setUserId(ME);
        account.setDefault(true);
        // Both calls go in one task, so the defaults are cleared before the insert. The row id the
        // insert returns becomes CurrentUserId.
        long rowId = background(() -> {
            repository.updateAllDefaultToFalse();
            return repository.insertAppUser(account);
        });
        // The preferences are written after the insert, because CurrentUserId needs the row id it
        // returned.
        AppPreferences.get().putString("CurrentUserInstaId", String.valueOf(ME));
        AppPreferences.get().putLong("CurrentUserId", rowId);
        AppPreferences.get().putString("CurrentUserName", "me");
        BaseActivity.Companion.setCurrentUser(account);
        // This runs last, once the account row, the preferences and the current user all exist.
        background(() -> {
            repository.refreshCurrentUser();
            return null;
        });
        return account;
    }

    public void stop() throws Exception {
        // work still running would finish in the next test, against this test's application; so would the
        // end-of-work callbacks that the cancel posts to the main looper, which the idle runs, and work that
        // those callbacks enqueue again, which the next round cancels
        WorkManagerImpl workManager = WorkManagerImpl.getInstance();
        if (workManager != null) {
            do {
                Operation cancel = workManager.cancelAllWork();
                until(() -> cancel.getResult().isDone() && !workManager.getProcessor().hasWork());
                // This runs the end-of-work callbacks the cancel posted. Any work they enqueue
                // again is left for the loop condition to catch.
                shadowOf(getMainLooper()).idle();
            } while (workManager.getProcessor().hasWork()
                    || background(() -> workManager.getWorkDatabase().workSpecDao().hasUnfinishedWork()));
        }
        // The server stops only after the work is gone, because work still running could call it.
        server.stop();
        // Cleared so that a later test which never calls start cannot reach this stopped server.
        System.clearProperty(InstaClient.SERVER_PROPERTY);
        // Cleared because the current user is static and would otherwise carry into the next test.
        BaseActivity.Companion.setCurrentUser(null);
    }

    /** Runs the main looper until the condition holds (at most 20 s). */
    public static void until(Callable<Boolean> condition) throws Exception {
        // The condition is checked before each idle, so one that is already true returns without
        // running the looper. The limit is 20000 ms from the first check.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !condition.call(); ) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(5);
        }
        // Checked once more after the loop, so a timeout fails with this message instead of
        // returning quietly.
        assertTrue("condition not reached", condition.call());
    }

    /** The first value the LiveData gives, running the main looper until it comes. */
    public static <T> T await(LiveData<T> live) throws Exception {
        List<T> values = new ArrayList<>();
        // The observer is never removed, so later values are still collected but only the first is
        // returned.
        live.observeForever(values::add);
        until(() -> !values.isEmpty());
        return values.get(0);
    }

    /** Runs a blocking call (Room refuses the main thread) on a background thread. */
    public static <T> T background(Callable<T> call) throws Exception {
        // get() blocks the caller and rethrows a failure of the call wrapped in
        // ExecutionException.
        return BACKGROUND.submit(call).get();
    }

    /**
     * A fresh WorkManager of this test's application (Robolectric does not run its initialising provider), on a
     * device with a validated network and a charged battery, which the app's work waits for.
     */
    public static void initWorkManager(Context context) {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // Level 100 of scale 100 is 100 percent, so a battery-not-low constraint is met.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 100).putExtra(BatteryManager.EXTRA_SCALE, 100));
        // the test runs in the app's own (default) process, where WorkManager runs work at once
        ShadowApplication.setProcessName(context.getPackageName());
        // its constraint trackers too, which would otherwise keep the first test's application
        Trackers.setInstance(null);
        // The default process name matches the process name set above, so WorkManager treats this
        // process as its default one.
        Configuration configuration = new Configuration.Builder().setDefaultProcessName(context.getPackageName()).build();
        // This replaces what WorkManagerImpl.getInstance() returns, so the app's WorkManager calls
        // reach this instance.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context.getApplicationContext(), configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
    }
}
