package com.prisatec.analyzrfolloweranalyticsforinstagram;

import com.prisatec.analyzrfolloweranalyticsforinstagram.data.appstorage.AppStorage;

/**
 * Static holder for the app-wide storage.
 */
public final class AppPreferences {
    public static AppStorage appStorage;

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
    }
}
