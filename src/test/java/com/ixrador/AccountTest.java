/*
 * Drives the header-menu screens of MainActivity against the test API server: order history and
 * its status filter, order detail and reorder, profile edits, password change, the web pages, and
 * a profile that failed to load. Tests that change data register their own customer with
 * newCustomer and sign in through the UI with AppTestSupport.signIn; placeOrder then acts for that
 * signed-in customer. Interactor calls report back to recorder proxies, and waitFor idles the main
 * looper until the expected callback name appears in the shared list.
 */
package com.ixrador;

import static com.ixrador.AppTestSupport.SEED_PASSWORD;
import static com.ixrador.AppTestSupport.SEED_USER;
import static com.ixrador.AppTestSupport.click;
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
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.galtetro.models.Address;
import com.galtetro.models.Cart;
import com.galtetro.models.User;
import com.galtetro.util.DatabaseManager;
import com.ixrador.activity.MainActivity;
import com.ixrador.activity.SignInActivity;
import com.ixrador.fragment.CartFragment;
import com.ixrador.interactor.impl.AddressInteractorImpl;
import com.ixrador.interactor.impl.CartInteractorImpl;
import com.ixrador.interactor.impl.SignUpInteractorImpl;
import com.ixrador.interactor.interfaces.AddressInteractor;
import com.ixrador.interactor.interfaces.CartInteractor;
import com.ixrador.interactor.interfaces.SignUpInteractor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Issue 8 (J17-J24): the screens of the header menu: order history and detail, profile, change password, contact, about, FAQ. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Every customer that newCustomer registers gets this password, and the tests sign in with it.
     */
    private static final String PASSWORD = "meera1234";

    @Before
    public void setUp() {
        // Must run before each test: it starts the server if needed and clears the session and the
        // local cart that earlier tests left.
        AppTestSupport.startStandIn();
    }

    /** Registers a new customer (Meera Iyer) through the app's sign-up interactor and returns the user name. */
    private static String newCustomer() {
        // Takes the last nine digits of nanoTime, zero-padded. A remainder of 42137 gives
        // "000042137", which goes into the user name and makes the ten-digit mobile number
        // 8000042137; calls at different moments get different values.
        String number = String.format("%09d", System.nanoTime() % 1000000000L);
        User user = new User();
        user.UserName = "meera" + number + "@example.com";
        user.FirstName = "Meera";
        user.LastName = "Iyer";
        user.Password = PASSWORD;
        user.MobileNo = "8" + number;
        List<String> calls = new ArrayList<>();
        // signup answers asynchronously, and only a recorded onSuccess ends the wait, so any other
        // callback leaves waitFor to fail at its 20-second limit.
        new SignUpInteractorImpl().signup(RuntimeEnvironment.getApplication(), user, recorder(SignUpInteractor.OnSignUpFinishedListener.class, calls));
        waitFor(() -> calls.contains("onSuccess"));
        // The user name is the e-mail address built above, which signIn later types into the
        // sign-in screen.
        return user.UserName;
    }

    /** Orders 2 x Basmati Rice 1 kg (2 x 140 + 5 % tax = 294.00) for the signed-in customer through the app's interactors. */
    private static void placeOrder() {
        // The interactors get the application context, not an activity.
        Context context = RuntimeEnvironment.getApplication();
        List<String> calls = new ArrayList<>();
        Cart cart = new Cart();
        // Product 1005, variant 2008 and quantity 2 are exactly what the order-detail test expects
        // back in the cart after reorder.
        cart.setProductId(1005);
        cart.setVariantProductId(2008);
        cart.setQuantity(2);
        cart.setStatus("A");
        new CartInteractorImpl().addCartItems(context, Collections.singletonList(cart), recorder(CartInteractor.OnLoadCartDetailFinishListener.class, calls), false);
        // Each step waits for its own success callback before the next starts, so the cart line
        // and the shipping address reach the server before placeOrder is called. All three steps
        // share one calls list and are told apart by method name.
        waitFor(() -> calls.contains("onSuccessAddCartResponse"));
        Address address = new Address();
        address.BillFirstName = "Meera";
        address.BillAddress1 = "7 MG Road";
        address.BillCity = "Pune";
        address.BillState = "MH";
        address.BillZip = "411001";
        address.BillCountryCode = "IN";
        // One recorder serves both address calls. The names waited for must match the listener's
        // method names exactly, since the proxy records method.getName().
        AddressInteractor.OnLoadAddressFinishedListener listener = recorder(AddressInteractor.OnLoadAddressFinishedListener.class, calls);
        new AddressInteractorImpl().updateShippingAddress(context, address, listener);
        waitFor(() -> calls.contains("onSuccessShippingAddress"));
        new AddressInteractorImpl().placeOrder(context, "COD", "COD", "1", true, false, listener);
        waitFor(() -> calls.contains("onSucessPlaceOrder"));
    }

    /** A listener that only notes which of its methods were called. */
    private static <T> T recorder(Class<T> listener, List<String> calls) {
        // A dynamic proxy: every call on the listener appends the method name and returns null.
        // That fits only methods returning void or an object; for a primitive return type,
        // unboxing null throws NullPointerException.
        return listener.cast(Proxy.newProxyInstance(listener.getClassLoader(), new Class<?>[]{listener},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                }));
    }

    private static String text(Activity activity, int id) {
        // EditText extends TextView, so this also reads the profile's editable fields.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void orderHistoryListsOwnOrdersWithStatusAndFiltersByStatus() {
        MainActivity main = AppTestSupport.signIn(newCustomer(), PASSWORD);
        // placeOrder needs the session that signIn leaves, so it runs after signing in.
        placeOrder();

        openFromMenu(main, "Order History");
        RecyclerView orders = main.findViewById(R.id.orderHistoryRecyclerView);
        // The list fills asynchronously, so the row count and amount are checked only once the
        // status text is shown.
        waitFor(() -> visibleTexts(main).contains("Pending"));
        assertEquals(1, orders.getAdapter().getItemCount());
        // 2 x 140 = 280, plus 5 % (14), gives 294.00.
        assertTrue(visibleTexts(main).contains("\u20B9 294.00"));

        Spinner filter = main.findViewById(R.id.spinner1);
        // Only the spinner positions are fixed here: position 2 is expected to match none of this
        // customer's orders, and position 1 the pending one.
        filter.setSelection(2);
        waitFor(() -> visibleTexts(main).contains("No orders to display"));
        filter.setSelection(1);
        // The list must be visible again, not just the status text present.
        waitFor(() -> orders.getVisibility() == View.VISIBLE && visibleTexts(main).contains("Pending"));
    }

    // The order detail screen fills Robolectric's default 470dp-high screen before its list of lines gets any room
    @Test
    @Config(qualifiers = "h640dp")
    public void orderDetailShowsItsLinesAndReorderPutsThemBackInTheCart() {
        MainActivity main = AppTestSupport.signIn(newCustomer(), PASSWORD);
        placeOrder();
        openFromMenu(main, "Order History");
        waitFor(() -> visibleTexts(main).contains("Pending"));

        // Tapping the first and only order row opens its detail.
        click(((RecyclerView) main.findViewById(R.id.orderHistoryRecyclerView)).getChildAt(0));
        waitFor(() -> visibleTexts(main).contains("Basmati Rice"));
        assertTrue(visibleTexts(main).contains("Qty: 2"));
        // Placing the order left the local cart empty, so any line found after reorder comes from
        // reorder alone.
        assertEquals(0, DatabaseManager.getInstance().getCartCount());

        click(main.findViewById(R.id.reOrderId));
        // click idles the main looper, so the switch to CartFragment can be checked right away.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CartFragment);
        Cart line = DatabaseManager.getInstance().getAllCarts().get(0);
        assertEquals(Arrays.asList(1005, 2008, 2), Arrays.asList(line.getProductId(), line.getVariantProductId(), line.getQuantity()));
    }

    @Test
    public void profileShowsTheCustomerRefusesAnEmptyFieldAndKeepsSavedChanges() {
        String userName = newCustomer();
        MainActivity main = AppTestSupport.signIn(userName, PASSWORD);
        openFromMenu(main, "Profile");
        waitFor(() -> visibleTexts(main).contains(userName));
        assertEquals(Arrays.asList("Meera", "Iyer"), Arrays.asList(text(main, R.id.nameId), text(main, R.id.lastNameId)));

        // Each field is changed only after its edit control has been clicked.
        click(main.findViewById(R.id.nameEditId));
        ((EditText) main.findViewById(R.id.nameId)).setText("");
        click(main.findViewById(R.id.saveChangesId));
        // Checked straight after the click without waitFor, unlike the server's success toast
        // below.
        assertEquals("Firstname cannot be empty", ShadowToast.getTextOfLatestToast());

        ((EditText) main.findViewById(R.id.nameId)).setText("Meenakshi");
        click(main.findViewById(R.id.addressEditId));
        ((EditText) main.findViewById(R.id.addressId)).setText("12 FC Road, Pune");
        click(main.findViewById(R.id.saveChangesId));
        // The success toast appears only after the server answers, hence the wait.
        waitFor(() -> "Profile updated successfully".equals(ShadowToast.getTextOfLatestToast()));

        // Opening the profile again must show the new first name and address.
        openFromMenu(main, "Profile");
        waitFor(() -> visibleTexts(main).contains("Meenakshi"));
        assertEquals("12 FC Road, Pune", text(main, R.id.addressId));
    }

    @Test
    public void changePasswordChecksTheFieldsThenOnlyTheNewPasswordSignsIn() {
        String userName = newCustomer();
        MainActivity main = AppTestSupport.signIn(userName, PASSWORD);
        openFromMenu(main, "Profile");
        click(main.findViewById(R.id.changePasswordId));

        // the old password is checked by the server, once the fields are right
        ((EditText) main.findViewById(R.id.oldPasswordId)).setText("wrong-password");
        ((EditText) main.findViewById(R.id.newPasswordId)).setText("meera5678");
        ((EditText) main.findViewById(R.id.confirmPasswordId)).setText("meera5678");
        click(main.findViewById(R.id.passwordSubmitId));
        waitFor(() -> "Enter valid old password".equals(ShadowToast.getTextOfLatestToast()));
        // After the server refuses the old password, no activity is started, so the customer stays
        // on this screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((EditText) main.findViewById(R.id.oldPasswordId)).setText(PASSWORD);
        ((EditText) main.findViewById(R.id.confirmPasswordId)).setText("meera0000");
        // The mismatch is reported straight after the click, without waiting.
        click(main.findViewById(R.id.passwordSubmitId));
        assertEquals("New password and confirm password must be same", ShadowToast.getTextOfLatestToast());

        ((EditText) main.findViewById(R.id.confirmPasswordId)).setText("meera5678");
        click(main.findViewById(R.id.passwordSubmitId));
        // A successful change starts SignInActivity; waitForStartedActivity consumes that intent,
        // so the next launch sees only its own.
        assertEquals(SignInActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());

        // The app is launched again, and the old password must now be refused.
        Activity signIn = launchApp();
        ((EditText) signIn.findViewById(R.id.username)).setText(userName);
        ((EditText) signIn.findViewById(R.id.password)).setText(PASSWORD);
        click(signIn.findViewById(R.id.signin));
        waitFor(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast()));
        // signIn casts the screen that follows to MainActivity, so reaching it proves the new
        // password works.
        assertTrue(AppTestSupport.signIn(userName, "meera5678") instanceof MainActivity);
    }

    @Test
    public void contactAboutAndFaqOpenFromTheMenuAndLoadTheirPages() {
        // These screens change nothing, so the seed customer is enough.
        MainActivity main = AppTestSupport.signIn(SEED_USER, SEED_PASSWORD);

        openFromMenu(main, "Contact Us");
        assertTrue(visibleTexts(main).contains("Contact Us"));
        // Only the end of the loaded URL is checked, so the test does not depend on the base
        // address the app is configured with.
        assertTrue(shadowOf((WebView) main.findViewById(R.id.webviewContactUsId)).getLastLoadedUrl().endsWith("/pgid-1331913.aspx"));
        openFromMenu(main, "About Us");
        assertTrue(visibleTexts(main).contains("About Us"));
        assertTrue(shadowOf((WebView) main.findViewById(R.id.webviewAboutUsId)).getLastLoadedUrl().endsWith("/aboutus.html"));
        openFromMenu(main, "FAQ");
        assertTrue(visibleTexts(main).contains("FAQ"));
        // FAQ loads into the same webviewAboutUsId view as About Us.
        assertTrue(shadowOf((WebView) main.findViewById(R.id.webviewAboutUsId)).getLastLoadedUrl().endsWith("/FAQ.html"));
    }

    @Test
    public void profileThatCouldNotLoadIgnoresSave() {
        MainActivity main = AppTestSupport.signIn(SEED_USER, SEED_PASSWORD);
        // With no active network, opening the profile shows the no-internet toast instead of
        // loading it.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        openFromMenu(main, "Profile");
        assertEquals(main.getString(R.string.alert_no_internet), ShadowToast.getTextOfLatestToast());

        click(main.findViewById(R.id.saveChangesId));
        // Pressing save on a profile that never loaded must not leave a dialog showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
