package com.ixrador;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galtetro.APICalls.STPSession;
import com.galtetro.util.DatabaseManager;
import com.ixrador.activity.MainActivity;
import com.ixrador.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.CommerceStandIn;

/**
 * Shared by the app's Robolectric tests: the API stand-in, waiting for its answers and following the
 * screens the app opens. Retrofit hands the answers to the main looper, so waiting means idling that looper.
 */
public final class AppTestSupport {

    /** The stand-in's seed customer (stubs/server/resources/commerce-standin.json). */
    public static final String SEED_USER = "asha.rao@example.com";
    public static final String SEED_PASSWORD = "asha1234";

    /**
     * Bound for each single wait, not for a whole test.
     */
    private static final long TIMEOUT_MS = 20000;

    private AppTestSupport() {
    }

    /**
     * Starts the API stand-in (once), points the app at it and, as on a fresh install, forgets the session, the stored
     * customer and the local cart an earlier test left (they outlive a test in this JVM). Call it first in every test.
     */
    public static void startStandIn() {
        // Starts once per JVM. Later tests share its data, so changes to a customer persist and
        // tests that change one register their own.
        CommerceStandIn.startOnce();
        // The session and the local cart are singletons, so they carry over from the previous
        // test.
        STPSession.getInstance().clearSession();
        DatabaseManager.getInstance().deleteAllCartData();
    }

    /** Idles the main looper until the condition holds; fails the test after 20 seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            // Idling first runs the callbacks posted to the main looper before the condition is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked before the deadline, so one that already holds returns even
            // when late.
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for the app");
            }
            try {
                // The short sleep lets background request threads progress between idles.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until some screen starts an activity and returns (and consumes) that intent. */
    public static Intent waitForStartedActivity() {
        // peek leaves the intent in place; get below consumes it, so the next wait sees only a
        // later start.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates, starts and resumes the activity the intent names, with that intent. */
    public static Activity follow(Intent intent) {
        try {
            Class<? extends Activity> activityClass =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start and resume, so the screen is ready for clicks.
            return Robolectric.buildActivity(activityClass, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Launches the app as the launcher does (splash screen) and returns the screen it moves on to. */
    public static Activity launchApp() {
        // The splash screen picks the next screen by starting an activity, which is followed here.
        Robolectric.buildActivity(SplashActivity.class).setup();
        return follow(waitForStartedActivity());
    }

    /** Opens sign-up from the sign-in screen, fills it and submits it; returns the sign-up screen. */
    public static Activity signUp(String email, String mobileNo, String password) {
        click(launchApp().findViewById(R.id.signup));
        Activity signUp = follow(waitForStartedActivity());
        ((EditText) signUp.findViewById(R.id.firstNameId)).setText("Ravi");
        ((EditText) signUp.findViewById(R.id.mobileNoId)).setText(mobileNo);
        ((EditText) signUp.findViewById(R.id.emailId)).setText(email);
        ((EditText) signUp.findViewById(R.id.passwordId)).setText(password);
        click(signUp.findViewById(R.id.submitId));
        return signUp;
    }

    /** Signs up a customer of the test's own (what a test changes stays on the shared stand-in); returns the user name. */
    public static String newCustomer(String password) {
        // The mobile number is "9" plus the number padded to nine digits, ten in all. The e-mail
        // uses it unpadded.
        long number = System.nanoTime() % 1000000000L;
        String email = "ravi" + number + "@example.com";
        signUp(email, "9" + String.format("%09d", number), password);
        // Sign-up success starts a screen. It is consumed here, not followed, so a later wait does
        // not pick it up.
        waitForStartedActivity();
        return email;
    }

    /** Launches the app, signs in on the sign-in screen and returns the main screen that follows. */
    public static MainActivity signIn(String userName, String password) {
        Activity signIn = launchApp();
        ((EditText) signIn.findViewById(R.id.username)).setText(userName);
        ((EditText) signIn.findViewById(R.id.password)).setText(password);
        click(signIn.findViewById(R.id.signin));
        // With refused credentials no screen starts, and the wait fails after 20 seconds.
        return (MainActivity) follow(waitForStartedActivity());
    }

    /** Picks an entry of the header's menu. */
    public static void openFromMenu(MainActivity main, String title) {
        click(main.findViewById(R.id.header_menu));
        // The header menu is a PopupMenu; the shadow hands back the one just opened.
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().equals(title)) {
                // Runs the entry's handler without drawing the popup. The idle lets the new screen
                // attach.
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no menu entry " + title);
    }

    /** Clicks a view the way a finger would (ButterKnife's click listeners ignore a second click in one frame). */
    public static void click(View view) {
        view.performClick();
        // Idling runs the work the click posted before the next step reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts (and hints of empty fields) of the screen's views that are shown, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is hidden, so hidden subtrees are
        // skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // The hint counts only while the field is empty.
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
