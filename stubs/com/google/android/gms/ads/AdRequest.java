/*
 * Stand-in for the Google Mobile Ads AdRequest: an (empty) request handed to the stand-in
 * loaders, and the error code with which they all answer: no fill.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
