/*
 * Checks the signed-in main screen. @Before seeds a user in the store so MainActivity opens as
 * logged in, and points calls at a closed port, so tab and ad calls fail unless a test starts the
 * server. Tests open the screen with open(), tap drawer rows through tapDrawerRow, which lays out
 * the list and takes the started intent, and run the drawer's slide with settleDrawer.
 */
package com.brasazo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.widget.TextView;

import add.Native.com.admodule.AndroidUtils;

import com.brasazo.AppTest;
import com.brasazo.R;
import com.brasazo.util.Constant;
import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTest {
    /**
     * The web store page: Share sends it as text, and Rate falls back to it when no app opens the
     * market link.
     */
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.brasazo";

    @Before
    public void signedIn() {
        // When a test calls startServer, it runs after this method and replaces the closed-port
        // address with the server's real port.
        store().setString(Constant.USER_ID, "1");
        store().setString(Constant.NAME, "Jane Doe");
        store().setString(Constant.EMAIL, "jane@example.com");
        // no server listens here unless a test starts one
        System.setProperty(AndroidUtils.SERVER_PROPERTY, "http://127.0.0.1:1/");
    }

    private static MainActivity open() {
        // setup() takes the activity through create, start and resume, so its views and first
        // calls exist when it returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a drawer row and gives back what it started. */
    private static Intent tapDrawerRow(MainActivity main, int position) {
        // row() lays the list out first, because a row has no view holder until the list is
        // measured. getNextStartedActivity removes the intent it returns, so each tap is read on
        // its own.
        row(main.binding.drawerRecycler, position).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Runs the drawer's animation: it moves only when drawn, which Robolectric does not do. */
    private static void settleDrawer(MainActivity main) {
        // Each round calls computeScroll as a draw would and moves the clock 16 ms, about one
        // frame; 60 rounds give the slide close to a second.
        for (int i = 0; i < 60; i++) {
            main.binding.drawerLayout.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void mainScreenShowsHeaderTabsDrawerAndBannerAndTabCallsFailQuietly() throws Exception {
        MainActivity main = open();
        assertEquals("Jane Doe", main.binding.userName.getText().toString());
        assertEquals("jane@example.com", main.binding.userEmail.getText().toString());
        assertEquals(3, main.binding.tablayout.getTabCount());
        assertEquals("Give", main.binding.tablayout.getTabAt(0).getText());
        assertEquals("Complete", main.binding.tablayout.getTabAt(1).getText());
        assertEquals("Win", main.binding.tablayout.getTabAt(2).getText());
        assertTrue(main.binding.adView.getChildAt(0) instanceof AdView);

        main.binding.menu.performClick();
        settleDrawer(main);
        assertTrue(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals(5, main.binding.drawerRecycler.getAdapter().getItemCount());
        assertEquals("Update App", ((TextView) row(main.binding.drawerRecycler, 4).findViewById(R.id.item_title)).getText());

        // With nothing listening at the closed port the tab calls fail, and no dialog they opened
        // may still be showing.
        idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void adIdsFromTheServerAreStored() throws Exception {
        startServer();
        open();
        // The three ad ids come from the server's data file. The wait ends once the video id is
        // stored, and then all three are compared.
        idleUntil(() -> !store().getString(Constant.VIDEO_AD).isEmpty());
        assertEquals("ca-app-pub-0000000000000000/1000000001", store().getString(Constant.BANNER_AD));
        assertEquals("ca-app-pub-0000000000000000/1000000002", store().getString(Constant.FULL_SCREEN_AD));
        assertEquals("ca-app-pub-0000000000000000/1000000003", store().getString(Constant.VIDEO_AD));
    }

    @Test
    public void drawerRowsShareRateUpdateAndContact() {
        MainActivity main = open();
        // The drawer is opened without animation, so it is open at once. Row 0 starts nothing and
        // only closes the drawer, whose slide settleDrawer then runs.
        main.binding.drawerLayout.openDrawer(GravityCompat.START, false);
        assertNull(tapDrawerRow(main, 0));
        settleDrawer(main);
        assertFalse(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START));

        Intent share = tapDrawerRow(main, 1);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(STORE_LINK, share.getStringExtra(Intent.EXTRA_TEXT));

        Uri market = Uri.parse("market://details?id=com.brasazo");
        assertEquals(market, tapDrawerRow(main, 2).getData());
        assertEquals(market, tapDrawerRow(main, 4).getData());

        Intent chooser = tapDrawerRow(main, 3);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        assertEquals("FeedBack For DailyGiveaway", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Hello I'm Jane Doe\n\n", email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateUsFallsBackToTheWebLinkWhereNoStoreAppIsInstalled() {
        MainActivity main = open();
        // With checkActivities on, starting an intent that no activity resolves throws. Only the
        // browser resolves the web link, so the market link fails and Rate opens the web page
        // instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Open";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_LINK)), browser);
        assertEquals(Uri.parse(STORE_LINK), tapDrawerRow(main, 2).getData());
    }

    @Test
    public void logoutClearsEverythingAndOpensLogin() {
        store().setString("token", "abc");
        MainActivity main = open();
        main.binding.logoutBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Logout must empty the whole preferences file, including the token written before the
        // screen opened.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("com_brasazo", 0).getAll().isEmpty());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitAsksFirstThenThanksAndClosesTheApp() {
        MainActivity main = open();
        main.onBackPressed();
        // The negative button only dismisses the dialog: the screen stays and nothing is started.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());

        main.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the full-screen ad fails to load
        // The positive button leads to the thank-you screen and finishes the main one.
        Intent thanks = shadowOf(main).getNextStartedActivity();
        assertEquals(ThankYouActivity.class.getName(), thanks.getComponent().getClassName());
        assertTrue(main.isFinishing());

        ThankYouActivity thankYou = Robolectric.buildActivity(ThankYouActivity.class, thanks).setup().get();
        // The thank-you screen closes itself at 2.5 s: it has not closed after 2400 ms, and it is
        // finishing after 100 ms more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertFalse(thankYou.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(thankYou.isFinishing());
    }
}
