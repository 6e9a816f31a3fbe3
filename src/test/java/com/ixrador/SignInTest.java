/*
 * Tests sign-in and sign-out. signInWith fills the sign-in form by hand and is used for the
 * failure cases. The success cases use AppTestSupport.signIn and then inspect MainActivity,
 * STPSession, the shared preferences, CustomerStorage and the Realm store. A refused sign-in is
 * expected to leave the sign-in screen open and start no activity. A successful one is expected to
 * fill the home banners and categories and record store id "1". It must also leave the password in
 * neither the preferences nor Realm. Sign-out is expected to clear the token and user id and open
 * SignInActivity.
 */
package com.ixrador;

import static com.ixrador.AppTestSupport.SEED_PASSWORD;
import static com.ixrador.AppTestSupport.SEED_USER;
import static com.ixrador.AppTestSupport.click;
import static com.ixrador.AppTestSupport.follow;
import static com.ixrador.AppTestSupport.launchApp;
import static com.ixrador.AppTestSupport.openFromMenu;
import static com.ixrador.AppTestSupport.visibleTexts;
import static com.ixrador.AppTestSupport.waitFor;
import static com.ixrador.AppTestSupport.waitForStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.galtetro.APICalls.STPSession;
import com.galtetro.cartstorage.CustomerStorage;
import com.galtetro.cartstorage.RealmUtils;
import com.galtetro.models.UserDetail;
import com.galtetro.util.DatabaseHelper;
import com.ixrador.activity.MainActivity;
import com.ixrador.activity.SignInActivity;
import com.ixrador.util.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J2: signing in checks the fields, signs in, loads the profile (store attribute) and opens the main screen; J21: signing out. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() {
        AppTestSupport.startStandIn();
    }

    /**
     * Returns as soon as the button is tapped, without waiting, so a caller can either wait for a
     * server answer or check local validation at once.
     */
    private static Activity signInWith(String userName, String password) {
        Activity signIn = launchApp();
        ((EditText) signIn.findViewById(R.id.username)).setText(userName);
        ((EditText) signIn.findViewById(R.id.password)).setText(password);
        click(signIn.findViewById(R.id.signin));
        return signIn;
    }

    @Test
    public void rightPasswordReachesHomeWithBannersAndCategories() {
        MainActivity main = AppTestSupport.signIn(SEED_USER, SEED_PASSWORD);

        // Both conditions are awaited because the store id comes from the profile loaded after
        // sign-in and may arrive after the categories.
        waitFor(() -> visibleTexts(main).contains("Staples") && STPSession.getInstance().getStoreId() != null);
        assertTrue(visibleTexts(main).contains("Fruits & Vegetables"));
        // The banner pager is expected to hold exactly two pages.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals("1", STPSession.getInstance().getStoreId());
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndStays() {
        Activity signIn = signInWith(SEED_USER, "wrong-password");

        waitFor(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(signIn.isFinishing());
        // getNextStartedActivity returns null when no activity was started since the last check,
        // so this shows the app never left sign-in.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void emptyFieldIsRefusedBeforeAnyCall() {
        signInWith(SEED_USER, "");

        // Checked without waiting, so the empty password is refused before any request is sent.
        assertEquals("Password cannot be empty", ShadowToast.getTextOfLatestToast());
        assertNull("no request was started (no progress dialog)", ShadowDialog.getLatestDialog());
    }

    @Test
    public void signOutFromTheMenuForgetsTheCustomerAndOpensSignIn() {
        MainActivity main = AppTestSupport.signIn(SEED_USER, SEED_PASSWORD);

        openFromMenu(main, "Sign Out");

        assertTrue(follow(waitForStartedActivity()) instanceof SignInActivity);
        // The token is expected to be removed entirely (null), not just set to empty.
        assertNull(SharedPreferenceUtil.getStringSharedPreference(RuntimeEnvironment.getApplication(), "AccessToken"));
        // CustomerStorage's user id is expected to be reset to an empty string, not null.
        assertEquals("", CustomerStorage.getInstance().getUserId());
    }

    @Test
    public void signingInKeepsNoPasswordOnTheDevice() {
        AppTestSupport.signIn(SEED_USER, SEED_PASSWORD);

        // Scans every value in the PREFS_NAME preferences for the password text.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences(DatabaseHelper.PREFS_NAME, 0).getAll().containsValue(SEED_PASSWORD));
        // findFirst must find a UserDetail row, or this line throws a NullPointerException instead
        // of failing the assertion.
        assertNull(RealmUtils.getInstance().getRealmObject().where(UserDetail.class).findFirst().Password);
    }
}
