/*
 * Stand-in for Firebase Remote Config (there is no Firebase project or config server here).
 * Does: keeps the settings and the in-app default values it is given, in memory, and answers each
 * key from those defaults (a key without a default reads as "" / false, as with the real SDK).
 * Setting defaults takes effect at once; the returned Tasks have already succeeded. Doesn't: fetch
 * anything; the config server's values are those a test's own call sets (setServerValues, none by
 * default), and fetchAndActivate() makes them the active values, read before the defaults.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private final Map<String, String> serverValues = new ConcurrentHashMap<>();
    private final Map<String, String> active = new ConcurrentHashMap<>();
    private volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Values are kept as strings, as the real SDK does (byte arrays as their UTF-8 text). */
    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            Object value = entry.getValue();
            this.defaults.put(entry.getKey(), value instanceof byte[] ? new String((byte[]) value) : String.valueOf(value));
        }
        return Tasks.forResult(null);
    }

    /** The values the config server would hand out on the next fetch. */
    public void setServerValues(Map<String, String> values) {
        serverValues.clear();
        serverValues.putAll(values);
    }

    /** True when the fetched values differ from the active ones (as the real SDK answers). */
    public Task<Boolean> fetchAndActivate() {
        // Takes the server values at every call; the real SDK reuses a fetch made within the
        // minimum fetch interval.
        boolean changed = !active.equals(serverValues);
        active.clear();
        active.putAll(serverValues);
        return Tasks.forResult(changed);
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        String value = active.get(key);
        return new FirebaseRemoteConfigValue(value != null ? value : defaults.get(key));
    }
}
