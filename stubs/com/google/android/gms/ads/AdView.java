/*
 * Stand-in for Google Mobile Ads (play-services-ads is not served): only the members this app
 * calls. There is no ad network here, so every load fails with "no fill".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner that never fills, so it stays empty. */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    /** No ad network here: size and unit id are not used. */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** No listener is set on a banner here, so its failed load has no one to tell. */
    public void loadAd(AdRequest request) {
    }
}
