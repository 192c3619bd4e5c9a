/*
 * Stand-in for the Kochava SDK's Tracker (v3; there is no Kochava server here). Does: records each
 * event sent after configure() in the Android log (tag "KochavaTracker", with the event type).
 * Doesn't: send, batch or keep anything. As with the real SDK, events sent before configure()
 * (or with an empty app GUID) are dropped with a warning.
 */
package com.kochava.base;

import android.content.Context;
import android.util.Log;

public final class Tracker {

    private static final String TAG = "KochavaTracker";
    private static volatile String appGuid;

    private Tracker() {
    }

    public static void configure(Configuration configuration) {
        if (configuration.appGuid == null || configuration.appGuid.isEmpty()) {
            Log.w(TAG, "configure: no app GUID, the tracker stays off");
            return;
        }
        appGuid = configuration.appGuid;
    }

    public static void sendEvent(Event event) {
        if (appGuid == null) {
            Log.w(TAG, "sendEvent before configure: event " + event.eventType + " dropped");
            return;
        }
        Log.i(TAG, "event " + event.eventType);
    }

    public static final class Configuration {
        private String appGuid;

        public Configuration(Context context) {
        }

        public Configuration setAppGuid(String appGuid) {
            this.appGuid = appGuid;
            return this;
        }
    }

    public static final class Event {
        private final int eventType;

        public Event(int eventType) {
            this.eventType = eventType;
        }
    }
}
