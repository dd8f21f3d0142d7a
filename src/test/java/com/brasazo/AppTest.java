package com.brasazo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import add.Native.com.admodule.AndroidUtils;
import backend.BackendServer;

import com.brasazo.activity.LoginActivity;
import com.brasazo.util.StoreUserData;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the tests share: the device's part (Picasso's provider), the server stand-in, waiting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer server;

    @Before
    public void installProviders() {
        // Robolectric does not create manifest providers at start-up; the device would.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.brasazo.com.squareup.picasso");
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    protected void startServer() throws Exception {
        server = new BackendServer(0, new File("stubs/backend/data.properties"));
        System.setProperty(AndroidUtils.SERVER_PROPERTY, "http://127.0.0.1:" + server.getPort() + "/");
    }

    protected static StoreUserData store() {
        return new StoreUserData(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until the condition holds: replies arrive on other threads. */
    protected static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        boolean met;
        while (!(met = condition.getAsBoolean()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", met);
    }

    /** The next activity that the given one started, waiting for it. */
    protected static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    protected static View row(RecyclerView recycler, int position) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Signs in on a new login screen, handing back the account as Google's picker does. */
    protected static LoginActivity openLoginAndPick(GoogleSignInAccount account) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_google).performClick();
        Intent picker = shadowOf(login).getNextStartedActivity();
        shadowOf(login).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        return login;
    }

    /** Signs in and gives back the screen that the login call opened. */
    protected static Intent signIn(String id) throws Exception {
        return nextStarted(openLoginAndPick(account(id, "Jane Doe", "jane@example.com")));
    }

    /** An account as Google's account picker hands it back. */
    protected static GoogleSignInAccount account(String id, String name, String email) throws Exception {
        return GoogleSignInAccount.zaa("{\"id\":\"" + id + "\",\"email\":\"" + email + "\",\"displayName\":\"" + name
                + "\",\"expirationTime\":\"" + (System.currentTimeMillis() / 1000 + 3600)
                + "\",\"obfuscatedIdentifier\":\"obf-" + id + "\",\"grantedScopes\":[\"email\",\"profile\",\"openid\"]}");
    }
}
