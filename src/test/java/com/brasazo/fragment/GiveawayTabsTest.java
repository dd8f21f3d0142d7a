/*
 * Exercises the three giveaway tabs against the test server. @Before signs in a fresh account,
 * opens the main screen, finds each tab fragment among the fragment manager's fragments, and waits
 * for the data file's rows: two, one and one. Tests then read rows through row(), open a row's
 * detail screen with openDetail, and force a refresh through pullToRefresh, which calls the swipe
 * layout's listener directly.
 */
package com.brasazo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brasazo.AppTest;
import com.brasazo.R;
import com.brasazo.activity.DetailActivity;
import com.brasazo.activity.MainActivity;
import com.brasazo.util.Constant;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

public class GiveawayTabsTest extends AppTest {
    private MainActivity main;
    private GiveFragment give;
    private CompleteFragment complete;
    private WinFragment win;

    @Before
    public void openMainSignedIn() throws Exception {
        startServer();
        // Signing in first stores the user id, so MainActivity opens as logged in.
        signIn("t-1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof GiveFragment) give = (GiveFragment) f;
            if (f instanceof CompleteFragment) complete = (CompleteFragment) f;
            if (f instanceof WinFragment) win = (WinFragment) f;
        }
        // The sizes 2, 1 and 1 are the rows the data file gives each tab. Waiting for all three
        // means no test reads a half-filled list.
        idleUntil(() -> give.arrayList.size() == 2 && complete.arrayList.size() == 1 && win.arrayList.size() == 1);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps a row: the full-screen ad fails to load, then the detail screen opens. */
    private DetailActivity openDetail(RecyclerView recycler, int position) throws Exception {
        row(recycler, position).performClick();
        Intent detail = nextStarted(main);
        return Robolectric.buildActivity(DetailActivity.class, detail).setup().get();
    }

    @Test
    public void tabsListTheirTypeAndPullToRefreshShowsANewJoin() throws Exception {
        View first = row(give.dataRecycler, 0);
        assertEquals("Smartphone", text(first, R.id.title));
        // Price and join count arrive as text from the record: "$299" and "12".
        assertEquals("$299", text(first, R.id.price));
        assertEquals("12", text(first, R.id.joining));
        assertEquals("Headphones", text(row(give.dataRecycler, 1), R.id.title));
        assertEquals("Gift Card", text(row(complete.completeRecycler, 0), R.id.title));
        assertEquals("Smartwatch", text(row(win.winnerRecycler, 0), R.id.title));
        assertEquals("Alex Martin", text(row(win.winnerRecycler, 0), R.id.winnerName));

        DetailActivity detail = openDetail(give.dataRecycler, 0);
        detail.findViewById(R.id.joinBtn).performClick();
        // A toast confirms the join, and the refresh below must then show the count one higher, 12
        // becoming 13.
        idleUntil(() -> "You have joined the giveaway".equals(ShadowToast.getTextOfLatestToast()));
        pullToRefresh(give.swipeRefreshLayout);
        idleUntil(() -> "13".equals(text(row(give.dataRecycler, 0), R.id.joining)));
    }

    @Test
    public void giveDetailShowsJoinAndCountsDownFromTheStoredTime() throws Exception {
        row(give.dataRecycler, 0).performClick();
        Intent intent = nextStarted(main);
        // the row ends 72 hours after the server started
        long stored = store().getLong(Constant.MILISECOND);
        // The row ends 72 hours after the server started. So the stored remainder lies between 72
        // h less one minute, 259,140,000 ms, and 72 h, 259,200,000 ms.
        assertTrue(stored > 72 * 3_600_000L - 60_000 && stored <= 72 * 3_600_000L);

        store().setLong(Constant.MILISECOND, 90_061_500L); // 1 D 1 H 1 M 1 S, plus room for the first tick
        // The value is replaced after the tap stored the row's time and before the screen is
        // built, so the countdown starts from it.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Smartphone", text(detail.getWindow().getDecorView(), R.id.titleText));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.joinBtn).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.timerl).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.winnerLayout).getVisibility());
        View screen = detail.getWindow().getDecorView();
        // 90,061,500 ms splits as 86,400,000 (1 day) + 3,600,000 (1 h) + 60,000 (1 min) + 1,000 (1
        // s) + 500, so every unit reads 1.
        assertEquals("1 D 1 H 1 M 1 S", text(screen, R.id.days) + " " + text(screen, R.id.hour) + " "
                + text(screen, R.id.mint) + " " + text(screen, R.id.second));
    }

    @Test
    public void completeDetailHidesJoinTimerAndWinner() throws Exception {
        DetailActivity detail = openDetail(complete.completeRecycler, 0);
        // A Complete record hides the join button, the timer and the winner block alike.
        assertEquals(View.GONE, detail.findViewById(R.id.joinBtn).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.timerl).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.winnerLayout).getVisibility());
    }

    @Test
    public void winDetailShowsTheWinner() throws Exception {
        DetailActivity detail = openDetail(win.winnerRecycler, 0);
        View screen = detail.getWindow().getDecorView();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.winnerLayout).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.joinBtn).getVisibility());
        // Each winner field is shown after its label, e.g. "Email: " before the address.
        assertEquals("Winner Name: Alex Martin", text(screen, R.id.winnerName));
        assertEquals("Email: alex@example.com", text(screen, R.id.winnerEmail));
        assertEquals("Mobile: 5550100", text(screen, R.id.winnerPhone));
        assertEquals("Address: 12 Main Street, Springfield", text(screen, R.id.winnerAddress));
    }

    @Test
    public void joiningTwiceIsRefused() throws Exception {
        // The second Give row is joined twice, and the server refuses the repeat with its own
        // message.
        DetailActivity detail = openDetail(give.dataRecycler, 1);
        detail.findViewById(R.id.joinBtn).performClick();
        idleUntil(() -> "You have joined the giveaway".equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.joinBtn).performClick();
        idleUntil(() -> "You have already joined this giveaway".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void pullToRefresh(SwipeRefreshLayout swipe) {
        // setRefreshing only shows the spinner and does not call the listener. So the listener is
        // read from the private field and called as a swipe would call it.
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
    }

    @Test
    public void pullToRefreshStopsSpinningWhenTheServerIsDown() throws Exception {
        // With the server down, each tab's refresh must end with its dialog hidden and its spinner
        // stopped.
        server.stop();
        pullToRefresh(give.swipeRefreshLayout);
        pullToRefresh(complete.swipeRefreshLayout);
        pullToRefresh(win.swipeRefreshLayout);
        idleUntil(() -> !give.dialog.isShowing() && !complete.dialog.isShowing() && !win.dialog.isShowing());
        assertFalse(give.swipeRefreshLayout.isRefreshing());
        assertFalse(complete.swipeRefreshLayout.isRefreshing());
        assertFalse(win.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void anEmptyReplyEmptiesTheShownRows() throws Exception {
        // Emptying the server's giveaway map makes every list call answer with no rows.
        ReflectionHelpers.<Map<?, ?>>getField(server, "giveaways").clear();
        pullToRefresh(give.swipeRefreshLayout);
        pullToRefresh(complete.swipeRefreshLayout);
        pullToRefresh(win.swipeRefreshLayout);
        idleUntil(() -> give.arrayList.isEmpty() && complete.arrayList.isEmpty() && win.arrayList.isEmpty());
        // 100 ms more lets the lists lay out, so no row view is left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, give.dataRecycler.getChildCount());
        assertEquals(0, complete.completeRecycler.getChildCount());
        assertEquals(0, win.winnerRecycler.getChildCount());
    }

    @Test
    public void aTapWhileTheListChangesOpensNothing() throws Exception {
        for (RecyclerView recycler : new RecyclerView[] {give.dataRecycler, complete.completeRecycler, win.winnerRecycler}) {
            View first = row(recycler, 0);
            // After notifyDataSetChanged a row has no adapter position (-1) until the next layout,
            // so a tap on the old row must open nothing.
            recycler.getAdapter().notifyDataSetChanged();
            first.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void leavingTheDetailScreenStopsItsCountdown() throws Exception {
        row(give.dataRecycler, 0).performClick();
        Intent intent = nextStarted(main);
        store().setLong(Constant.MILISECOND, 90_061_500L);
        ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        TextView second = controller.get().findViewById(R.id.second);
        assertEquals("1 S", second.getText().toString());
        // Two more seconds pass after the screen is destroyed, and the second still shows "1 S",
        // so leaving the screen stopped the countdown.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("1 S", second.getText().toString());
    }
}
