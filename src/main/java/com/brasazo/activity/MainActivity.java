/*
 * Home screen after login. It shows three tabbed fragments in a ViewPager, a side drawer with five
 * fixed entries, the stored user name and email, and a banner ad. On create it fetches ad unit ids
 * with TAG_ADS and saves them in StoreUserData, which is where showFullScreenAd later reads the
 * interstitial id. Back asks for confirmation, then shows an interstitial and moves to
 * ThankYouActivity once the ad closes or fails to load. Logout clears stored data and returns to
 * LoginActivity.
 */
package com.brasazo.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.Constants;
import add.Native.com.admodule.ErrorListner;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.brasazo.R;
import com.brasazo.adapter.DrawerAdapter;
import com.brasazo.adapter.ViewPagerAdapter;
import com.brasazo.databinding.ActivityMainBinding;
import com.brasazo.fragment.CompleteFragment;
import com.brasazo.fragment.GiveFragment;
import com.brasazo.fragment.WinFragment;
import com.brasazo.pojo.DrawerPOJO;
import com.brasazo.util.Constant;
import com.brasazo.util.StoreUserData;
import com.brasazo.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    ActivityMainBinding binding;
    StoreUserData storeUserData;
    DrawerAdapter drawerAdapter;
    InterstitialAd interstitialAd;
    ArrayList<DrawerPOJO> drawerArray = new ArrayList<>();
    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        storeUserData = new StoreUserData(this);
        // The pager adapter must be set before setupWithViewPager below, because the tabs are
        // built from the adapter's page titles. Reversing the order would leave the tab layout
        // empty.
        setupViewPager();

        dialog = new ProgressDialog(MainActivity.this);
        dialog.setMessage("Please Wait...");

        binding.tablayout.setupWithViewPager(binding.pager);

        // After the tabs are built there are three of them, so the limit becomes 3. Every fragment
        // then stays alive while the user swipes between tabs.
        binding.pager.setOffscreenPageLimit(binding.tablayout.getTabCount());

        binding.drawerRecycler.setLayoutManager(new LinearLayoutManager(MainActivity.this));

        binding.menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayout.openDrawer(Gravity.START);
            }
        });


        binding.userName.setText(storeUserData.getString("name"));

        binding.userEmail.setText(storeUserData.getString("email"));

        binding.logoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored user data is cleared before LoginActivity starts, so SplashActivity will
                // route to login on the next launch. finish keeps Back from returning here.
                storeUserData.clearData(MainActivity.this);
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                finish();
            }
        });

        getAds();

        binding.adView.addView(Util.getAdview(MainActivity.this));
        initDrawer();
    }

    /**
     * Appends to the drawerArray field. It is called once from onCreate; a second call would add
     * the five entries again.
     */
    public void initDrawer() {
        DrawerPOJO home = new DrawerPOJO(R.drawable.home, "Home");
        DrawerPOJO share = new DrawerPOJO(R.drawable.share, "Share App");
        DrawerPOJO rating = new DrawerPOJO(R.drawable.rating, "Rate us");
        DrawerPOJO contact = new DrawerPOJO(R.drawable.contact, "Contact us");
        DrawerPOJO update = new DrawerPOJO(R.drawable.update, "Update App");

        drawerArray.add(home);
        drawerArray.add(share);
        drawerArray.add(rating);
        drawerArray.add(contact);
        drawerArray.add(update);

        drawerAdapter = new DrawerAdapter(binding.drawerLayout, this, drawerArray);
        binding.drawerRecycler.setAdapter(drawerAdapter);
    }


    private void setupViewPager() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new GiveFragment(), "Give");
        adapter.addFrag(new CompleteFragment(), "Complete");
        adapter.addFrag(new WinFragment(), "Win");
        binding.pager.setAdapter(adapter);
    }



    /**
     * Sends an empty map under TAG_ADS. Only a reply with status "1" updates the stored ids; any
     * other status, or a parse error, leaves the previously stored values in place.
     */
    private void getAds() {
        HashMap<String, String> map = new HashMap<>();

        new AddShow().handleCall(MainActivity.this, Constants.TAG_ADS, map, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("1")) {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        // Strips backslashes from each id, so an escaped value such as "a\/b" is
                        // stored as "a/b".
                        String banner = dataObject.getString("banner").replace("\\", "");
                        String fullScreen = dataObject.getString("fullscreen").replace("\\", "");
                        String video = dataObject.getString("video").replace("\\", "");
                        storeUserData.setString(Constant.BANNER_AD, banner);
                        // Saved under the literal key "fullScreenAd", which must match the key
                        // showFullScreenAd reads.
                        storeUserData.setString("fullScreenAd", fullScreen);
                        storeUserData.setString(Constant.VIDEO_AD, video);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailed(String error) {
                Log.d("Failed Ad:", error);
            }
        });
    }

    /**
     * Shows the wait dialog and stores the raw response in Constant.DATE. On failure it calls
     * itself again straight away with no limit, so the dialog stays up until a call succeeds.
     */
    private void getDate() {
        dialog.show();
        HashMap<String, String> map = new HashMap<>();

        new AddShow().handleCall(MainActivity.this, Constants.TAG_DATE, map, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                dialog.dismiss();
                Constant.DATE = response;
            }
            @Override
            public void onFailed(String error) {
                getDate();
            }
        });
    }

    /**
     * Replaces the default Back behaviour. The screen is left only through the confirm button,
     * which goes through the interstitial.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("Confirm?");
        builder.setMessage("Are you sure you want to exit?");
        builder.setNegativeButton("Cancle", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setPositiveButton("Yes I'm Sure", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                showFullScreenAd();
            }
        });

        AlertDialog msgDialog = builder.create();
        msgDialog.show();
    }

    /**
     * Builds a new interstitial each time using the stored "fullScreenAd" id. The wait dialog
     * stays up until the ad loads or fails. A loaded ad is shown at once, and closing it or a load
     * failure both lead to ThankYouActivity and finish this screen.
     */
    public void showFullScreenAd(){
        dialog.show();
        interstitialAd=new InterstitialAd(MainActivity.this);
        interstitialAd.setAdUnitId(storeUserData.getString("fullScreenAd"));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                startActivity(new Intent(MainActivity.this,ThankYouActivity.class));
                finish();
            }
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                dialog.dismiss();
                startActivity(new Intent(MainActivity.this,ThankYouActivity.class));
                finish();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                dialog.dismiss();
                interstitialAd.show();
            }
        });
    }


}
