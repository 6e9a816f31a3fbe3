/*
 * Tests what SplashActivity does on start. With no saved AccessToken, launchApp is expected to end
 * on SignInActivity after the config message and two banners are stored on ShradhaApplication.
 * With a token saved beforehand, it is expected to end on MainActivity, and the splash screen must
 * finish so back cannot return to it. The failure test points the commerce.api system property at
 * a port where nothing listens, waits for an alert and restores the earlier value.
 */
package com.ixrador;

import static com.ixrador.AppTestSupport.launchApp;
import static com.ixrador.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.ixrador.activity.MainActivity;
import com.ixrador.activity.SignInActivity;
import com.ixrador.activity.SplashActivity;
import com.ixrador.util.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.ServerSocket;

/** J1: the splash screen loads the config and the banners, then opens sign-in or, with a saved token, the main screen;
 * a failed load is told to the user. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        AppTestSupport.startStandIn();
    }

    @Test
    public void opensSignInWithoutSavedToken() {
        Activity screen = launchApp();

        assertTrue(screen instanceof SignInActivity);
        assertEquals("Please update the app", ShradhaApplication.getInstance().getConfigProperties().getAndroid_app_force_update_message());
        assertEquals(2, ShradhaApplication.getInstance().getBannerResponse().Banners.size());
    }

    @Test
    public void opensMainWithSavedToken() {
        SharedPreferenceUtil.putStringSharedPreference(RuntimeEnvironment.getApplication(), "AccessToken", "saved-token");

        assertTrue(launchApp() instanceof MainActivity);
    }

    @Test
    public void tellsTheUserWhenTheConfigCannotBeLoaded() throws Exception {
        // The current address is kept so the finally block can put it back for later tests.
        String standIn = System.getProperty("commerce.api");
        // Port 0 makes the OS pick a free port; closing the socket right after leaves that port
        // with nothing listening, so connecting to it fails.
        ServerSocket closed = new ServerSocket(0);
        System.setProperty("commerce.api", "http://127.0.0.1:" + closed.getLocalPort());
        closed.close();
        try {
            // The splash screen is built directly, so the test waits on the alert it raises rather
            // than on a next activity.
            Robolectric.buildActivity(SplashActivity.class).setup();
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        } finally {
            // Restored even if the wait fails, so a failure here does not break the other tests.
            System.setProperty("commerce.api", standIn);
        }
        // Asserted after the restore, so a wrong message does not leave the property pointing at
        // the dead port.
        assertEquals("Something went wrong", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void splashClosesWhenItOpensMainWithSavedToken() {
        SharedPreferenceUtil.putStringSharedPreference(RuntimeEnvironment.getApplication(), "AccessToken", "saved-token");

        // setup() runs the splash screen through create, start and resume before the saved token
        // is acted on.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(AppTestSupport.follow(AppTestSupport.waitForStartedActivity()) instanceof MainActivity);
        assertTrue("back must not return to the splash screen", splash.isFinishing());
    }
}
