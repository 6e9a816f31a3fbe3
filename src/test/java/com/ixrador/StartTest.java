package com.ixrador;

import static com.ixrador.AppTestSupport.launchApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixrador.activity.MainActivity;
import com.ixrador.activity.SignInActivity;
import com.ixrador.util.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J1: the splash screen loads the config and the banners, then opens sign-in or, with a saved token, the main screen. */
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
}
