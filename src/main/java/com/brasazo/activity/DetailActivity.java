/*
 * Shows one item passed in by intent extras (logo, title, description, id and a bundle of winner
 * details) and adapts the screen to the tab it came from. Depending on TAG, either the join button
 * and countdown or the winner block is visible. Pressing join tries a rewarded video ad; on reward
 * it sends the item id through AddShow.handleCall, and if the video fails to load it falls back to
 * an interstitial whose close or load failure also triggers the join call. A CountDownTimer
 * started in onCreate updates the day, hour, minute and second fields each second and is cancelled
 * in onDestroy.
 */
package com.brasazo.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.Constants;
import add.Native.com.admodule.ErrorListner;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.brasazo.R;
import com.brasazo.util.Constant;
import com.brasazo.util.StoreUserData;
import com.brasazo.util.Util;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailActivity extends AppCompatActivity {
    // region Variables
    TextView title, description, day, mint, hour, second,
            winnerName, winnerEmail, winnerPhone, winnerAddress;

    /**
     * Filled from the BUNDLE extra; their text views are set for every tab, but the winner layout
     * is visible only for the WIN tab.
     */
    String winner_name, winner_email, winner_phone, winner_address;
    Context context;
    Bundle bundle = new Bundle();
    ImageView back, icon;
    /**
     * TAG holds the tab extra that selects which sections are visible; id is sent as the id
     * parameter of the join request.
     */
    String TAG, intentLogo, intentTitle, intentDescription, id;
    LinearLayout adView, timerLayout, winnerLayout;
    /**
     * Request parameters reused across join calls; each call overwrites the id key.
     */
    HashMap<String, String> map = new HashMap<>();
    Button joinBtn;
    StoreUserData storeUserData;
    /**
     * Shared progress dialog shown while an ad or the join request is pending and dismissed from
     * their callbacks.
     */
    ProgressDialog dialog;

    InterstitialAd interstitialAd;

    public RewardedVideoAd mAd;
    /**
     * Kept in a field so onDestroy can cancel it; otherwise ticks would keep updating views of a
     * destroyed activity.
     */
    CountDownTimer countDownTimer;
    // endregion

    // region Overriden Function
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        context = this;
        storeUserData = new StoreUserData(context);

        // init must run before any view field is used below, since those fields stay null until
        // findViewById assigns them.
        init();

        mAd = MobileAds.getRewardedVideoAdInstance(context);
        dialog = new ProgressDialog(context);
        dialog.setMessage("Please Wait...");

        TAG = getIntent().getStringExtra(Constant.TAB_TAG);

        intentLogo = getIntent().getStringExtra(Constant.LOGO);
        intentTitle = getIntent().getStringExtra(Constant.CONTENT_TITLE);
        intentDescription = getIntent().getStringExtra(Constant.CONTENT_DESCRIPTION);
        id = getIntent().getStringExtra(Constant.CONTENT_ID);

        // Precondition: the intent must carry the BUNDLE extra, because its strings are read from
        // it right away.
        bundle = getIntent().getBundleExtra(Constant.BUNDLE);

        winner_name = bundle.getString(Constant.WINNER_NAME);
        winner_email = bundle.getString(Constant.WINNER_EMAIL);
        winner_phone = bundle.getString(Constant.WINNER_PHONE);
        winner_address = bundle.getString(Constant.WINNER_ADDRESS);

        Picasso.get().load(intentLogo).into(icon);

        title.setText(intentTitle);
        description.setText(intentDescription);

        winnerName.setText("Winner Name: " + winner_name);
        winnerEmail.setText("Email: " + winner_email);
        winnerPhone.setText("Mobile: " + winner_phone);
        winnerAddress.setText("Address: " + winner_address);

        // TAG must not be null here; GIVE shows join and timer, COMPLETE hides all three sections,
        // WIN shows only the winner layout, and any other value leaves the layout's defaults.
        if (TAG.equals(Constant.GIVE)){
            winnerLayout.setVisibility(View.GONE);
            joinBtn.setVisibility(View.VISIBLE);
            timerLayout.setVisibility(View.VISIBLE);
        } else if (TAG.equals(Constant.COMPLETE)){
            winnerLayout.setVisibility(View.GONE);
            joinBtn.setVisibility(View.GONE);
            timerLayout.setVisibility(View.GONE);
        } else if (TAG.equals(Constant.WIN)){
            winnerLayout.setVisibility(View.VISIBLE);
            joinBtn.setVisibility(View.GONE);
            timerLayout.setVisibility(View.GONE);
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        joinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                watchVideo();
            }
        });

        // The view built by Util.getAdview is appended to the adview container.
        adView.addView(Util.getAdview(context));

        // The countdown length comes from the value StoreUserData keeps under MILISECOND, not from
        // the intent.
        long millis=storeUserData.getLong(Constant.MILISECOND);

        countDownTimer = new CountDownTimer(millis, 1000) {

            public void onTick(long millisUntilFinished) {

                // Each unit subtracts the whole larger units already counted. Example: 90,061,000
                // ms is 25 hours, so 1 D; hours 25 - 24 = 1 H; minutes 1501 - 1500 = 1 M; seconds
                // 90061 - 90060 = 1 S.
                long day1 = TimeUnit.HOURS.toDays(TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
                long hour1 = (TimeUnit.MILLISECONDS.toHours(millisUntilFinished) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisUntilFinished)));
                long minute = (TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)));
                long second = (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

                DetailActivity.this.day.setText(String.valueOf(day1) + " D");
                DetailActivity.this.hour.setText(String.valueOf(hour1) + " H");
                DetailActivity.this.mint.setText(String.valueOf(minute) + " M");
                DetailActivity.this.second.setText(String.valueOf(second) + " S");

            }

            public void onFinish() {
                // Zeros are written here because onTick is not called with zero time remaining.
                DetailActivity.this.day.setText("0 D");
                DetailActivity.this.hour.setText("0 H");
                DetailActivity.this.mint.setText("0 M");
                DetailActivity.this.second.setText("0 S");

            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }
    // endregion

    // region User-Defined Function
    private void init(){
        adView = findViewById(R.id.adview);
        winnerName = findViewById(R.id.winnerName);
        joinBtn = findViewById(R.id.joinBtn);
        back = findViewById(R.id.back);
        icon = findViewById(R.id.logo);
        title = findViewById(R.id.titleText);
        description = findViewById(R.id.descriptionText);
        day = findViewById(R.id.days);
        hour = findViewById(R.id.hour);
        mint = findViewById(R.id.mint);
        second = findViewById(R.id.second);
        timerLayout = findViewById(R.id.timerl);
        winnerEmail = findViewById(R.id.winnerEmail);
        winnerPhone = findViewById(R.id.winnerPhone);
        winnerAddress = findViewById(R.id.winnerAddress);
        winnerLayout = findViewById(R.id.winnerLayout);
    }
    // endregion





    private void loadRewardedVideoAd() {
        // The ad unit id is read from StoreUserData under VIDEO_AD.
        mAd.loadAd(storeUserData.getString(Constant.VIDEO_AD), new AdRequest.Builder().build());
    }

    /**
     * Shows the dialog and registers a listener that plays the video once it loads; joining
     * happens only from onRewarded, so closing the video before the reward does not join.
     */
    private void watchVideo() {
        loadRewardedVideoAd();

        if (dialog != null && !dialog.isShowing()) {
            dialog.setCancelable(true);
            dialog.show();
        }

        mAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                if (dialog != null && dialog.isShowing())
                    dialog.show();
                mAd.show();
            }

            @Override
            public void onRewardedVideoAdOpened() {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {

            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                // The join request is sent only here, after the reward is granted.
                map.put("id", id);
                callJoinAPI(map);
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                // On load failure the interstitial path takes over, and that path joins whether
                // its ad closes or fails.
                dialog.dismiss();
                showFullScreenAd();
            }
        });
        loadRewardedVideoAd();
    }

    /**
     * Shows the dialog, sends map through AddShow.handleCall with Constants.TAG_GET_PARTICIAPTE
     * and reports the outcome in a toast; onLoaded and onFailed each dismiss the dialog.
     */
    private void callJoinAPI(HashMap<String, String> map) {
        if (dialog != null && !dialog.isShowing())
            dialog.show();
        new AddShow().handleCall(context, Constants.TAG_GET_PARTICIAPTE, map, new ErrorListner() {
            @Override
            public void onLoaded(String result) {

                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                dialog.dismiss();

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Both status branches show the server's msg text; a reply lacking status or
                    // msg throws JSONException and gets the generic failure toast.
                    if (jsonObject.getString("status").equals("0")) {
                        Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    Toast.makeText(context, "Failed to retrieve data.", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String errorData) {

                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                // Concatenating onto an empty string makes a null errorData show as the text null.
                Toast.makeText(context, "" + errorData, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Shows an interstitial ad as a fallback and joins once it is closed or fails to load.
     */

    public void showFullScreenAd() {
        // The dialog covers the interstitial load; each listener callback below dismisses it.
        dialog.show();
        interstitialAd = new InterstitialAd(DetailActivity.this);
        // The ad unit id comes from StoreUserData under the fullScreenAd key.
        interstitialAd.setAdUnitId(storeUserData.getString("fullScreenAd"));

        interstitialAd.loadAd(new AdRequest.Builder().build());

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                dialog.dismiss();
                interstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                dialog.dismiss();
                // A load failure still joins, so the join does not depend on an ad being
                // available.
                map.put("id", id);
                callJoinAPI(map);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                dialog.dismiss();
                // Joining on close means the request is sent only after the user dismisses the ad.
                map.put("id", id);
                callJoinAPI(map);

            }
        });
    }
}
