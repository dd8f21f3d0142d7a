/*
 * Drives the login screen under Robolectric. The Google button must start the sign-in picker, and
 * a picked account goes to the test server. Only an accepted new account moves on, to the profile
 * form; a cancelled pick or a refused login leaves the screen open.
 */
package com.brasazo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.brasazo.AppTest;
import com.brasazo.R;
import com.brasazo.util.Constant;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class LoginActivityTest extends AppTest {

    @Test
    public void googleButtonStartsTheSignInForResult9001() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_google).performClick();
        // The picker must be started for a result with 9001, the request code that GoogleUtils
        // checks before it reads the result.
        IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(9001, started.requestCode);
        assertEquals(SignInHubActivity.class.getName(), started.intent.getComponent().getClassName());
    }

    @Test
    public void pickedAccountRegistersANewUserAndOpensTheProfileForm() throws Exception {
        startServer();
        // A new account's login ends on the profile form, and the login screen finishes. The
        // account's name, email and id are stored, the user id from the server is non-empty, and
        // the token has 32 characters.
        LoginActivity login = openLoginAndPick(account("g-100", "Jane Doe", "jane@example.com"));
        assertEquals(UserDetailActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("Jane Doe", store().getString(Constant.NAME));
        assertEquals("jane@example.com", store().getString(Constant.EMAIL));
        assertEquals("g-100", store().getString(Constant.SOCIAL_ID));
        assertFalse(store().getString(Constant.USER_ID).isEmpty());
        assertEquals(32, store().getString("token").length());
    }

    @Test
    public void cancelledSignInStaysOnLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_google).performClick();
        Intent picker = shadowOf(login).getNextStartedActivity();
        // A null result intent is what a dismissed picker returns. It takes the failure path in
        // GoogleUtils, so no other screen may start.
        shadowOf(login).receiveResult(picker, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void refusedLoginStaysOnLogin() throws Exception {
        startServer();
        // the server refuses an account without a social id
        LoginActivity login = openLoginAndPick(account("", "No Id", "none@example.com"));
        // A refusal starts nothing, so there is no event to wait on. Instead, 50 rounds of 20 ms
        // real sleep plus 20 ms of looper time give the reply about one second to arrive.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertEquals("", store().getString(Constant.USER_ID));
    }
}
