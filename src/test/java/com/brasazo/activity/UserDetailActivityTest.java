/*
 * Checks the profile form that follows a first login. Blank fields are refused on the device with
 * a toast, and a valid number and address after login lead to the main screen. Without a token,
 * the server's refusal keeps the form open.
 */
package com.brasazo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.brasazo.AppTest;
import com.brasazo.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class UserDetailActivityTest extends AppTest {

    private static UserDetailActivity submit(Intent intent, String number, String address) {
        // The intent may be null: the form still opens, as in the tests that never log in.
        UserDetailActivity form = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.userNumber)).setText(number);
        ((EditText) form.findViewById(R.id.userAddress)).setText(address);
        form.findViewById(R.id.submitBtn).performClick();
        return form;
    }

    @Test
    public void blankNumberOrAddressIsToastedAndNothingIsSent() {
        // A number made only of spaces counts as blank, the same as an empty field.
        UserDetailActivity form = submit(null, "   ", "12 Main Street");
        assertEquals("Please Enter Your Number", ShadowToast.getTextOfLatestToast());
        form = submit(null, "5550123", "");
        assertEquals("Please Enter Your Address", ShadowToast.getTextOfLatestToast());
        // The form's dialog is not showing, because nothing was sent.
        assertFalse(form.dialog.isShowing());
    }

    @Test
    public void validProfileIsStoredThenTheSameAccountLogsStraightIntoMain() throws Exception {
        startServer();
        Intent form = signIn("g-200");
        assertEquals(UserDetailActivity.class.getName(), form.getComponent().getClassName());
        UserDetailActivity detail = submit(form, "5550123", "12 Main Street");
        assertEquals(MainActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
        assertEquals("Profile updated successfully", ShadowToast.getTextOfLatestToast());
        // Signing in again with the same account skips the form and goes straight to the main
        // screen, now that the profile has been submitted.
        assertEquals(MainActivity.class.getName(), signIn("g-200").getComponent().getClassName());
    }

    @Test
    public void refusalStaysOnTheFormWithTheServersMessage() throws Exception {
        startServer();
        // never logged in: no token, so the server refuses
        UserDetailActivity detail = submit(null, "5550123", "12 Main Street");
        // The refusal text comes from the server and is shown as a toast.
        idleUntil(() -> "Please login again".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertFalse(detail.isFinishing());
    }
}
