/*
 * Tests the forgot-password flow from the sign-in screen, each test on a fresh customer whose
 * password is kiran1234. askForOtp opens the screen from the launched app's link, enters the
 * email, asks for an OTP and waits until the reset fields show. resetWith then fills in the OTP
 * and the new password twice and submits. A right OTP is expected to close the screen and make the
 * new password work for signing in. A wrong OTP is expected to keep the screen open with the
 * server's message, and the old password keeps working.
 */
package com.ixrador;

import static com.ixrador.AppTestSupport.click;
import static com.ixrador.AppTestSupport.follow;
import static com.ixrador.AppTestSupport.launchApp;
import static com.ixrador.AppTestSupport.waitFor;
import static com.ixrador.AppTestSupport.waitForStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.EditText;

import com.ixrador.util.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.CommerceStandIn;

/** J4: "Forgot password?" on the sign-in screen: the customer is found, gets an OTP and sets a new password with it. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    /**
     * Set in setUp from newCustomer, so each test has its own account.
     */
    private String email;

    @Before
    public void setUp() {
        AppTestSupport.startStandIn();
        email = AppTestSupport.newCustomer("kiran1234");
    }

    @Test
    public void otpSetsTheNewPasswordForTheNextSignIn() {
        Activity forget = askForOtp();
        // lastOtp gives the code issued for this email during askForOtp.
        resetWith(forget, CommerceStandIn.lastOtp(email), "kiran5678");
        // The screen finishing is the sign that the reset succeeded.
        waitFor(forget::isFinishing);

        AppTestSupport.signIn(email, "kiran5678");
        // A saved AccessToken shows that signing in with the new password worked.
        assertNotNull(SharedPreferenceUtil.getStringSharedPreference(RuntimeEnvironment.getApplication(), "AccessToken"));
    }

    @Test
    public void wrongOtpShowsTheServerMessageAndKeepsThePassword() {
        Activity forget = askForOtp();
        // Picks a six-digit code that differs from the issued one: 000000, or 111111 when 000000
        // happens to be the issued code.
        String wrongOtp = "000000".equals(CommerceStandIn.lastOtp(email)) ? "111111" : "000000";
        resetWith(forget, wrongOtp, "kiran5678");
        waitFor(() -> "Invalid or expired OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(forget.isFinishing());

        // The old password still signs in, so the failed reset changed nothing.
        AppTestSupport.signIn(email, "kiran1234");
        assertNotNull(SharedPreferenceUtil.getStringSharedPreference(RuntimeEnvironment.getApplication(), "AccessToken"));
    }

    private Activity askForOtp() {
        click(launchApp().findViewById(R.id.forget_password));
        // Follows the activity started by tapping the link, which is the forgot-password screen.
        Activity forget = follow(waitForStartedActivity());
        ((EditText) forget.findViewById(R.id.forgetUserNameId)).setText(email);
        click(forget.findViewById(R.id.sendOtpId));
        // The reset fields appear only after the answer comes back, so the toast is checked after
        // this wait.
        waitFor(() -> forget.findViewById(R.id.resetPasswordLayout).isShown());
        assertEquals("OTP sent successfully", ShadowToast.getTextOfLatestToast());
        return forget;
    }

    private static void resetWith(Activity forget, String otp, String password) {
        ((EditText) forget.findViewById(R.id.otpId)).setText(otp);
        ((EditText) forget.findViewById(R.id.newPasswordId)).setText(password);
        ((EditText) forget.findViewById(R.id.confirmPasswordId)).setText(password);
        // Confirm is filled with the same password as the new one, so only the OTP decides whether
        // the reset succeeds.
        click(forget.findViewById(R.id.resetPasswordId));
    }
}
