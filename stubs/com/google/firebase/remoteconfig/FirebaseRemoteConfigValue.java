/*
 * Stand-in for Firebase Remote Config's value of one key (from the stand-in FirebaseRemoteConfig's
 * defaults). Converts like the real SDK: a key without a value reads as "" and false; booleans
 * are read from 1/true/t/yes/y/on and 0/false/f/no/n/off/"" (any case), other text throws.
 */
package com.google.firebase.remoteconfig;

import java.util.regex.Pattern;

public class FirebaseRemoteConfigValue {

    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    public String asString() {
        return value == null ? "" : value;
    }

    public boolean asBoolean() {
        if (value == null) {
            return false;
        }
        if (TRUE.matcher(value).matches()) {
            return true;
        }
        if (FALSE.matcher(value).matches()) {
            return false;
        }
        throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a boolean.");
    }
}
