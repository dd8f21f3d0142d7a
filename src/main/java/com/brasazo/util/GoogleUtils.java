package com.brasazo.util;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Google sign-in for an activity: starts Google's account picker and hands the account that comes
 * back, or the reason there is none, to the listener.
 */
public class GoogleUtils {

    /** The request code that the activity's onActivityResult forwards here. */
    public static final int RC_SIGN_IN = 9001;

    private final Activity activity;
    private final GoogleSignInClient googleSignInClient;
    private GoogleListener googleListener;

    public GoogleUtils(Activity activity) {
        this.activity = activity;
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(activity, options);
    }

    public void setGoogleListener(GoogleListener googleListener) {
        this.googleListener = googleListener;
    }

    public void signIn() {
        activity.startActivityForResult(googleSignInClient.getSignInIntent(), RC_SIGN_IN);
    }

    public void signOut() {
        googleSignInClient.signOut();
    }

    /**
     * A result without data (the picker was cancelled) counts as cancelled; the sign-in client
     * reports no connection failures, so onConnectionFailed is not called from here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_SIGN_IN) {
            return;
        }
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        if (result != null && result.isSuccess() && result.getSignInAccount() != null) {
            googleListener.onLoginSuccess(result.getSignInAccount());
        } else {
            googleListener.onFailed(result != null ? result.getStatus() : new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED));
        }
    }

    public interface GoogleListener {
        void onConnectionFailed(int code, String msg);

        void onLoginSuccess(GoogleSignInAccount googleSignInAccount);

        void onFailed(Status status);
    }
}
