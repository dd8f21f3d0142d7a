/*
 * Stand-in for Google Mobile Ads (play-services-ads is not served): only the members this app
 * calls. There is no ad network here, so every load fails with "no fill".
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
