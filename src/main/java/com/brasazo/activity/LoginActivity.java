/*
 * Signs the user in with a Google account and passes the result to a backend login call. A tap on
 * the Google button starts googleUtils.signIn. The activity result for RC_SIGN_IN is handed back
 * to googleUtils, which reports through the listener set in onCreate. On success, the account's
 * name, email and id, plus a stored referral code, go into the shared map and are sent with the
 * TAG_LOGIN call. The reply's user fields and token are saved through StoreUserData, and the user
 * is routed to UserDetailActivity or MainActivity. Failures only log or toast, so the user stays
 * on this screen.
 */
package com.brasazo.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.Constants;
import add.Native.com.admodule.ErrorListner;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.brasazo.R;
import com.brasazo.databinding.ActivityLoginBinding;
import com.brasazo.util.Constant;
import com.brasazo.util.GoogleUtils;
import com.brasazo.util.StoreUserData;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    public static int APP_REQUEST_CODE = 10;
    ActivityLoginBinding loginBinding;
    GoogleUtils googleUtils;
    /**
     * Shared by every sign-in attempt. The same five keys are written each time, so a later
     * attempt overwrites the earlier values rather than adding to them.
     */
    HashMap<String, String> map = new HashMap<>();
    StoreUserData storeUserData;
    private AlertDialog.Builder dialogBuilder;
    private AlertDialog alertDialog;
    private android.support.v7.app.AlertDialog.Builder dialogBuilder1;
    private android.support.v7.app.AlertDialog alertDialog1;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        googleUtils = new GoogleUtils(LoginActivity.this);
        progressDialog = new ProgressDialog(LoginActivity.this);
        progressDialog.setMessage("Please Wait...");

        storeUserData = new StoreUserData(this);

        loginBinding.loginGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                googleUtils.signIn();
            }
        });

        // The listener must be registered here, before any sign-in can finish, because googleUtils
        // reports the outcome only through it.
        googleUtils.setGoogleListener(new GoogleUtils.GoogleListener() {
            @Override
            public void onConnectionFailed(int code, String msg) {
                progressDialog.dismiss();
                Log.d("googleutils", "onConnectionFailed : " + code + " : " + msg);
            }

            @Override
            public void onLoginSuccess(GoogleSignInAccount googleSignInAccount) {
                try {
                    map.put("name", googleSignInAccount.getDisplayName());
                    map.put("email", googleSignInAccount.getEmail());
                    map.put("social_id", googleSignInAccount.getId());
                    map.put("type", "g");
                    // Sends whatever referral code was saved earlier under REFERRAL_CODE along
                    // with the account details.
                    map.put("code", storeUserData.getString(Constant.REFERRAL_CODE));
                    callLoginApi(map);
                    // The Google session is ended as soon as its details are copied into the map.
                    // After this, only the backend reply saved below keeps the user logged in.
                    googleUtils.signOut();
                    Log.d("googleutils", "onLoginSuccess : " + googleSignInAccount.getId() + " : " + googleSignInAccount.getDisplayName());
                } catch (Exception e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailed(Status status) {
                progressDialog.dismiss();
                Log.d("googleutils", "onFailed : " + status.getStatusCode() + " : " + status.getStatusMessage());
            }
        });
    }


    /**
     * Posts the login map under TAG_LOGIN. The reply comes back through onLoaded or onFailed, and
     * each path dismisses alertDialog1 if it is showing.
     */
    private void callLoginApi(HashMap<String, String> map) {
        if (alertDialog1 != null && !alertDialog1.isShowing()) {
            alertDialog1.show();
        }
        new AddShow().handleCall(LoginActivity.this, Constants.TAG_LOGIN, map, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                if (alertDialog1 != null && alertDialog1.isShowing()) {
                    alertDialog1.dismiss();
                }
                try {
                    // Expects the reply to wrap the user in a "data" object. A missing object or a
                    // missing field throws JSONException and ends in the toast below, so nothing
                    // after the failing read is stored.
                    JSONObject jsonObject = new JSONObject(response).getJSONObject("data");
                    String token = jsonObject.getString("token");
                    storeUserData.setString(Constant.USER_ID, jsonObject.getString("user_id"));
                    storeUserData.setString(Constant.NAME, jsonObject.getString("name"));
                    storeUserData.setString(Constant.EMAIL, jsonObject.getString("email"));
                    storeUserData.setString(Constant.SOCIAL_ID, jsonObject.getString("social_id"));
                    // the session token that the ad module sends with later calls
                    new StoreUserData(LoginActivity.this).setString("token", token);
                    // Only the exact string "1" counts as a new signup and opens the detail form.
                    // Any other value goes straight to MainActivity.
                    if (jsonObject.getString("is_signup").equals("1")) {
                        startActivity(new Intent(LoginActivity.this, UserDetailActivity.class));
                        // Finishing here means Back from the next screen does not return to the
                        // login screen.
                        finish();
                    } else {
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(LoginActivity.this, "Failed to retrieve data.", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailed(String error) {
                if (alertDialog1 != null && alertDialog1.isShowing()) {
                    alertDialog1.dismiss();
                }
                Toast.makeText(LoginActivity.this, "" + error, Toast.LENGTH_LONG).show();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored, so only the Google sign-in flow reaches
        // googleUtils.
        if (GoogleUtils.RC_SIGN_IN == requestCode) {
            googleUtils.onActivityResult(requestCode, resultCode, data);
        }
    }
}
