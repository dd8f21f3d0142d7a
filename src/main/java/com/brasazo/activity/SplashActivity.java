/*
 * Shows the splash layout full screen, then after 2000 ms picks the next screen. An empty or
 * whitespace-only stored USER_ID sends the user to LoginActivity; otherwise the user goes to
 * MainActivity. The splash finishes in both cases, so Back does not return to it.
 */
package com.brasazo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.brasazo.R;
import com.brasazo.util.Constant;
import com.brasazo.util.StoreUserData;

public class SplashActivity extends AppCompatActivity {

    Context context;
    StoreUserData storeUserData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        context = this;
        storeUserData = new StoreUserData(context);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // USER_ID is written by LoginActivity from a successful login reply, so a
                // non-blank value is taken to mean the user has already logged in.
                if (storeUserData.getString(Constant.USER_ID).trim().isEmpty()) {
                    startActivity(new Intent(context, LoginActivity.class));
                    finish();
                } else{
                    startActivity(new Intent(context, MainActivity.class));
                    finish();
                }
            }
        },2000);

    }

}
