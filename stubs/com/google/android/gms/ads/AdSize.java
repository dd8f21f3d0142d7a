/*
 * Stand-in for Google Mobile Ads (play-services-ads is not served): only the members this app
 * calls. There is no ad network here, so every load fails with "no fill".
 */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
