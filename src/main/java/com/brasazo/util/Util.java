/*
 * Static helpers for the UI: an empty ad request, a count of installed apps without the system
 * flag, a banner AdView whose ad unit id comes from StoreUserData under Constant.BANNER_AD, and a
 * launcher that packs content details into Intent extras for DetailActivity.
 */
package com.brasazo.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.brasazo.activity.DetailActivity;

import java.util.List;

public class Util {

    public static AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public static int getInstalledAppCount(Context context) {
        final PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(0);
        int count = 0;
        // A package counts only if FLAG_SYSTEM is clear in its flags bitmask, so preinstalled and
        // updated system apps are left out.
        for (ApplicationInfo packageInfo : packages) {
            if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                count++;
            }
        }
        return count;
    }

    public static AdView getAdview(Context context) {
        AdView mAdView = new AdView(context);
        StoreUserData userData = new StoreUserData(context);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        // If no id was stored, getString returns "" and that empty string becomes the ad unit id.
        mAdView.setAdUnitId(userData.getString(Constant.BANNER_AD));
        // Loading starts here, before the caller attaches the view to a layout.
        mAdView.loadAd(Util.getAdRequest());
        return mAdView;
    }

    public static void OpenDetailActivity(Context context, String tabTag, String imageUrl, String contentTitle,
                                   String contentDescription,String contentId,Bundle bundle) {
        final Intent detailIntent = new Intent(context, DetailActivity.class);
        detailIntent.putExtra(Constant.TAB_TAG, tabTag);
        detailIntent.putExtra(Constant.LOGO, imageUrl);
        detailIntent.putExtra(Constant.CONTENT_TITLE, contentTitle);
        detailIntent.putExtra(Constant.CONTENT_DESCRIPTION, contentDescription);
        detailIntent.putExtra(Constant.CONTENT_ID, contentId);
        detailIntent.putExtra(Constant.BUNDLE, bundle);
        context.startActivity(detailIntent);
    }
}
