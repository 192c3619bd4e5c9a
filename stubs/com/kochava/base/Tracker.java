/*
 * Stand-in for the Kochava SDK's Tracker (v3; there is no Kochava server here). Does: records each
 * event in the Android log (tag "KochavaTracker", with the event type). Doesn't: send, batch or
 * keep anything.
 */
package com.kochava.base;

import android.content.Context;
import android.util.Log;

public final class Tracker {

    private static final String TAG = "KochavaTracker";

    private Tracker() {
    }

    public static void configure(Configuration configuration) {
    }

    public static void sendEvent(Event event) {
        Log.i(TAG, "event " + event.eventType);
    }

    public static final class Configuration {
        public Configuration(Context context) {
        }

        public Configuration setAppGuid(String appGuid) {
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
