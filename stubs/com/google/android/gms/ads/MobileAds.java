/*
 * Stand-in for Google Mobile Ads (play-services-ads is not served): only the members this app
 * calls. There is no ad network here, so every load fails with "no fill".
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
