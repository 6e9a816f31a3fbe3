/*
 * Tests registration through AppTestSupport.signUp. A new customer is expected to land on
 * MainActivity and then sign in with the same email and password, which stores USER_NAME and
 * AccessToken. Registering SEED_USER, a name already taken, is expected to show an alert with the
 * server's message and start no activity.
 */
package com.ixrador;

import static com.ixrador.AppTestSupport.SEED_USER;
import static com.ixrador.AppTestSupport.signUp;
import static com.ixrador.AppTestSupport.follow;
import static com.ixrador.AppTestSupport.waitFor;
import static com.ixrador.AppTestSupport.waitForStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.ixrador.activity.MainActivity;
import com.ixrador.util.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** J3: the sign-in screen's link opens sign-up; registering creates the customer and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Before
    public void setUp() {
        AppTestSupport.startStandIn();
    }

    @Test
    public void newCustomerReachesMainAndCanThenSignIn() {
        // nanoTime modulo 10^9 keeps at most nine digits, so each run gets a different email and
        // phone number.
        String number = String.valueOf(System.nanoTime() % 1000000000L);
        String email = "ravi" + number + "@example.com";
        signUp(email, "9" + String.format("%09d", Long.parseLong(number)), "ravi1234");

        assertTrue(follow(waitForStartedActivity()) instanceof MainActivity);

        AppTestSupport.signIn(email, "ravi1234");
        // USER_NAME is expected to hold the email that was used to sign in.
        assertEquals(email, SharedPreferenceUtil.getStringSharedPreference(RuntimeEnvironment.getApplication(), "USER_NAME"));
        assertNotNull(SharedPreferenceUtil.getStringSharedPreference(RuntimeEnvironment.getApplication(), "AccessToken"));
    }

    @Test
    public void takenUserNameIsRefusedWithTheServerMessage() {
        signUp(SEED_USER, "9000000001", "asha5678");

        // Checking for null first avoids calling shadowOf on a missing dialog while the answer is
        // still on its way.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "User name already exists".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Robolectric gives null here when no activity was started, so the refused sign-up stayed
        // on its screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
