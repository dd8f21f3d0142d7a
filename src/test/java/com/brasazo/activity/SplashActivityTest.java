/*
 * Checks the splash screen's timed exit. The next screen depends on whether a user id is stored,
 * and it appears only once two seconds have passed.
 */
package com.brasazo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brasazo.AppTest;
import com.brasazo.util.Constant;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashActivityTest extends AppTest {

    private String startedAfterTwoSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // After 1900 ms nothing has started. 100 ms more reaches 2000 ms, by which point the
        // splash has started its next screen and is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void opensLoginWhenNoUserIsStored() {
        assertEquals(LoginActivity.class.getName(), startedAfterTwoSeconds());
    }

    @Test
    public void opensMainWhenAUserIdIsStored() {
        // Any stored user id, here "7", sends the splash to the main screen.
        store().setString(Constant.USER_ID, "7");
        assertEquals(MainActivity.class.getName(), startedAfterTwoSeconds());
    }
}
