/*
 * Stand-in for Google Mobile Ads (play-services-ads is not served): only the members this app
 * calls. There is no ad network here, so every load fails with "no fill".
 */
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/** Loads as InterstitialAd does: the failure comes on the main thread, once per pending load. */
public class RewardedVideoAd {
    private final InterstitialAd ad = new InterstitialAd(null);

    public void setRewardedVideoAdListener(final RewardedVideoAdListener listener) {
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                listener.onRewardedVideoAdFailedToLoad(errorCode);
            }
        });
    }

    public void loadAd(String adUnitId, AdRequest request) {
        ad.loadAd(request);
    }

    /** Nothing ever loads, so there is nothing to show. */
    public void show() {
    }
}
