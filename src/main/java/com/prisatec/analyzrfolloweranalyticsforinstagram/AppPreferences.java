package com.prisatec.analyzrfolloweranalyticsforinstagram;

import com.prisatec.analyzrfolloweranalyticsforinstagram.data.appstorage.AppStorage;

/**
 * Static holder for the app-wide storage.
 */
public final class AppPreferences {
    public static AppStorage appStorage;

    /**
     * The same storage under the name some screens read it by; set together with appStorage.
     */
    public static AppStorage instance;

    /**
     * Throws NullPointerException if read before App.onCreate sets it. Callers never get null
     * back.
     */
    public static final AppStorage getAppStorage() {
        AppStorage storage = appStorage;
        if (storage != null) {
            return storage;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appStorage");
        throw null;
    }

    public static final void setAppStorage(AppStorage storage) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storage, "<set-?>");
        appStorage = storage;
        instance = storage;
    }

    // The other names the screens and workers use for getAppStorage.
    public static final AppStorage get() {
        return getAppStorage();
    }

    public static final AppStorage getInstance() {
        return getAppStorage();
    }

    public static final AppStorage instance() {
        return getAppStorage();
    }
}
