/*
 * Takes a signed-in customer from the product screen through the cart to a placed order on a 360 x
 * 740 dp screen, against the test API server. setUp registers a fresh customer, taps through the
 * category lists to the product, adds one step of each of two variants, opens the cart and waits
 * for the server's total. Helpers find views by their shown text and climb to the row or clickable
 * view that takes the tap. AppTestSupport.click idles the main looper, so most effects are checked
 * right after a click and only server answers need waitFor.
 */
package com.ixrador;

import static com.ixrador.AppTestSupport.click;
import static com.ixrador.AppTestSupport.follow;
import static com.ixrador.AppTestSupport.visibleTexts;
import static com.ixrador.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.galtetro.util.DatabaseManager;
import com.ixrador.activity.MainActivity;
import com.ixrador.activity.SignInActivity;
import com.ixrador.fragment.AddressFragment;
import com.ixrador.fragment.EmptyCartFragment;
import com.ixrador.fragment.OrderPlacedFragment;
import com.ixrador.util.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J10-J16: a new customer adds Red Onion (minimum 2) 1 kg x2 and 5 kg x2 on the product screen (400.00 + 5 % GST =
 * 420.00) and opens the cart; then the cart, the voucher, a new address and placing the order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class CartCheckoutTest {

    private MainActivity main;
    /**
     * The price label plus a space, so an expected amount reads price + "420.00".
     */
    private String price;

    @Before
    public void setUp() {
        AppTestSupport.startStandIn();
        // A fresh customer per test, so one test's carts, addresses and orders don't show up in
        // another.
        main = AppTestSupport.signIn(AppTestSupport.newCustomer("meera1234"), "meera1234");
        price = main.getString(R.string.label_price) + " ";
        tap("Fruits & Vegetables");
        tap("Fresh Vegetables");
        // The variant list fills asynchronously; a count of "0" means the row for the selected
        // variant is shown and its add button can be clicked.
        waitFor(() -> "0".equals(variantCount()));
        click(variantRow().findViewById(R.id.addId));
        // After 5 kg is picked, the row shows that variant, so its count is awaited again before
        // adding.
        tap("5 kg");
        waitFor(() -> "0".equals(variantCount()));
        click(variantRow().findViewById(R.id.addId));
        click(main.findViewById(R.id.btnAddToCart));
        // The cart is opened only once the add has been confirmed and its dialog has closed.
        waitFor(() -> "Added to cart".equals(ShadowToast.getTextOfLatestToast()) && !ShadowDialog.getLatestDialog().isShowing());
        click(main.findViewById(R.id.cartbuttonlayout));
        // A 400.00 subtotal plus 5 % (20.00) gives 420.00.
        waitFor(() -> (price + "420.00").equals(text(R.id.totalAmountId)));
    }

    @Test
    public void cartShowsTheServerTotalsAndFollowsQuantityAndRemoval() {
        assertEquals(price + "400.00", text(R.id.subTotalId));
        assertEquals(price + "20.00", text(R.id.gstId));
        // One add click in setUp raised the 5 kg count from 0 to 2.
        assertEquals("2", count(cartRow("Type: 5 kg")));

        // Plus raises the 1 kg count from 2 to 4 on screen only; the totals don't change until
        // proceeding sends the new quantity.
        click(cartRow("Type: 1 kg").findViewById(R.id.cartPlusId));
        assertEquals("4", count(cartRow("Type: 1 kg")));
        // proceeding sends the new quantity; back in the cart the server's totals follow it
        proceedToAddress();
        click(main.findViewById(R.id.back));
        // The unit prices follow from 2a + 2b = 400 and 4a + 2b = 470, so a = 35 and b = 165; 470
        // plus 5 % is 493.50.
        waitFor(() -> (price + "493.50").equals(text(R.id.totalAmountId)));
        assertEquals(price + "470.00", text(R.id.subTotalId));

        click(cartRow("Type: 5 kg").findViewById(R.id.cartRemoveId));
        // Without the 5 kg line, 4 x 35 = 140, plus 5 %, gives 147.00.
        waitFor(() -> (price + "147.00").equals(text(R.id.totalAmountId)));
        assertEquals("Product removed successfully", ShadowToast.getTextOfLatestToast());
        click(cartRow("Type: 1 kg").findViewById(R.id.cartRemoveId));
        // Removing the last line swaps the cart for EmptyCartFragment.
        waitFor(() -> screen() instanceof EmptyCartFragment);
    }

    @Test
    public void voucherLowersTheTotalAndAnUnknownOneShowsTheServerMessage() {
        // The voucher field is used only after the down arrow has been clicked.
        click(main.findViewById(R.id.downArrowId));
        EditText code = (EditText) main.findViewById(R.id.edtPromocode);
        code.setText("SAVE10");
        click(main.findViewById(R.id.btnApply));
        // The button's text turns to REMOVE once the server has accepted the code.
        waitFor(() -> "REMOVE".equals(text(R.id.btnApply)));
        // 10 % of 400 is 40, and (400 - 40) x 1.05 = 378.00, so the 5 % applies after the voucher.
        assertEquals(price + "40.00", text(R.id.voucherId));
        assertEquals(price + "378.00", text(R.id.totalAmountId));

        // A second click on the same button removes the voucher.
        click(main.findViewById(R.id.btnApply));
        waitFor(() -> "APPLY".equals(text(R.id.btnApply)));
        assertEquals(price + "420.00", text(R.id.totalAmountId));
        code.setText("NOSUCHCODE");
        click(main.findViewById(R.id.btnApply));
        waitFor(() -> "Invalid voucher code".equals(ShadowToast.getTextOfLatestToast()));
        // An unknown code is cleared from the field and leaves the total at 420.00.
        assertEquals("", code.getText().toString());
        assertEquals(price + "420.00", text(R.id.totalAmountId));
    }

    @Test
    public void newAddressFormChecksItsFieldsAndTheSavedOneIsListedAndRemoved() {
        proceedToAddress();
        click(main.findViewById(R.id.createNewAddressId));
        // An empty form is refused for the name first; then a five-digit pincode and a five-digit
        // mobile number are refused in turn, each checked straight after the click.
        click(main.findViewById(R.id.saveId));
        assertEquals("Please enter name", ShadowToast.getTextOfLatestToast());
        fillAddress("Meera Iyer", "41100", "9822012345");
        assertEquals("Please enter valid pincode", ShadowToast.getTextOfLatestToast());
        fillAddress("Meera Iyer", "411004", "98220");
        assertEquals("Please enter valid mobile no", ShadowToast.getTextOfLatestToast());

        // A six-digit pincode and a ten-digit mobile number pass, and saving returns to the
        // address list.
        fillAddress("Meera Iyer", "411004", "9822012345");
        waitFor(() -> screen() instanceof AddressFragment && visibleTexts(main).contains("Meera Iyer"));
        // An entry shows the address line, the country and the Pin and Phone lines, separated by
        // newlines.
        assertTrue(visibleTexts(main).contains("7 Law College Road\nIndia\nPin: 411004\nPhone: 9822012345"));

        ViewGroup addresses = (ViewGroup) main.findViewById(R.id.shippingAddressRecyclerViewId);
        click(addresses.getChildAt(0).findViewById(R.id.addressRemoveId));
        // Removing asks for confirmation; the positive button confirms it, and the list then
        // empties.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> addresses.getChildCount() == 0);
    }

    @Test
    public void placingTheOrderShowsItsIdAndAmountAndEmptiesTheCart() {
        proceedToAddress();
        // Place Order does nothing until the cart's address update has answered: tap until the tap takes
        waitFor(() -> {
            click(main.findViewById(R.id.shippingProcedtoOrder));
            // Stops tapping once a dialog is showing or the order screen has replaced the address
            // screen.
            return ShadowDialog.getLatestDialog().isShowing() || screen() instanceof OrderPlacedFragment;
        });
        // The order screen can appear before its grand total is filled.
        waitFor(() -> screen() instanceof OrderPlacedFragment && !text(R.id.grand_total).isEmpty());

        // The order id is five digits starting with 7.
        assertTrue(text(R.id.order_id).matches("7\\d{4}"));
        assertEquals(price + "420.00", text(R.id.grand_total));
        // Placing the order also empties the local cart.
        assertEquals(0, DatabaseManager.getInstance().getCartCount());
    }

    private void proceedToAddress() {
        click(main.findViewById(R.id.cartProcedtopay));
        // The address fragment can be in place before its address is filled, and a dialog may
        // still be up, so all three conditions must hold.
        waitFor(() -> screen() instanceof AddressFragment && !text(R.id.address).isEmpty()
                && !ShadowDialog.getLatestDialog().isShowing());
    }

    private void fillAddress(String name, String pin, String mobileNo) {
        ((EditText) main.findViewById(R.id.nameId)).setText(name);
        ((EditText) main.findViewById(R.id.pincodeId)).setText(pin);
        ((EditText) main.findViewById(R.id.addressId)).setText("7 Law College Road");
        ((EditText) main.findViewById(R.id.cityId)).setText("Pune");
        ((EditText) main.findViewById(R.id.stateId)).setText("MH");
        ((EditText) main.findViewById(R.id.mobileNoId)).setText(mobileNo);
        click(main.findViewById(R.id.saveId));
    }

    private Fragment screen() {
        // The fragment in the container is the screen being shown.
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private View variantRow() {
        ViewGroup list = (ViewGroup) main.findViewById(R.id.variantRecyclerView);
        // Null while the list is absent or empty, so variantCount returns null and the "0".equals
        // waits stay false instead of throwing.
        return list == null || list.getChildCount() == 0 ? null : list.getChildAt(0);
    }

    private String variantCount() {
        View row = variantRow();
        return row == null ? null : ((TextView) row.findViewById(R.id.countId)).getText().toString();
    }

    private static String count(View cartRow) {
        return ((TextView) cartRow.findViewById(R.id.cartCountId)).getText().toString();
    }

    /** The cart row showing that text. */
    private View cartRow(String text) {
        View view = find(main.getWindow().getDecorView(), text);
        // Climbs from the matching text to the view whose parent is the cart list, which is its
        // row; the text must be shown inside that list.
        while (view.getParent() != main.findViewById(R.id.cartRecyclerViewId)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Waits for a shown view with that text and taps it as a finger would: its row takes the tap when it has no listener. */
    private void tap(String text) {
        waitFor(() -> find(main.getWindow().getDecorView(), text) != null);
        View view = find(main.getWindow().getDecorView(), text);
        // Climbs until a view has a click listener or is a direct child of an AdapterView.
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.hasOnClickListeners()) {
            click(view);
        } else {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            // A row without a listener is tapped through performItemClick, with its position and
            // item id, the way the AdapterView reports a real tap.
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
            // performItemClick does not idle the looper as click does, so it is idled here.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Searches depth-first in layout order for an exact text match, skipping views that are not
     * shown, and returns the first match or null.
     */
    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void placeOrderWithoutAPaymentOptionGivesTheScreenBack() {
        // the merchant's config lists no payment option
        ShradhaApplication.getInstance().getConfigProperties().PaymentOptionsChannel = "[]";
        proceedToAddress();
        waitFor(() -> {
            android.app.Dialog before = ShadowDialog.getLatestDialog();
            click(main.findViewById(R.id.shippingProcedtoOrder));
            // Taps until a new dialog has been recorded, since Place Order can ignore early taps.
            return ShadowDialog.getLatestDialog() != before;
        });
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Once that dialog closes, the address screen must still be in place.
        assertTrue(screen() instanceof AddressFragment);
    }

    @Test
    public void aChangedQuantityOutlivesRemovingAnotherLineAndReachesTheAddressTotals() {
        click(cartRow("Type: 1 kg").findViewById(R.id.cartPlusId));
        click(cartRow("Type: 5 kg").findViewById(R.id.cartRemoveId));
        // The server total is still for two 1 kg (2 x 35 = 70, plus 5 % = 73.50), while the row
        // already shows 4.
        waitFor(() -> (price + "73.50").equals(text(R.id.totalAmountId)));
        assertEquals("4", count(cartRow("Type: 1 kg")));

        proceedToAddress();
        // Proceeding sends the quantity of 4: 4 x 35 = 140, plus 5 %, gives 147.00.
        assertEquals(price + "147.00", text(R.id.totalAmount));
    }

    @Test
    public void anExpiredSessionAtProceedToPayAsksToSignInAgain() {
        // the server no longer knows the stored token, and it was issued before the session time-out
        SharedPreferenceUtil.putStringSharedPreference(main, "AccessToken", "expired-token");
        SharedPreferenceUtil.putLongSharedPreference(main, "ACCESSTOKEN_LASTUPDATED", 0L);
        click(main.findViewById(R.id.cartProcedtopay));
        // Proceed to pay must start SignInActivity instead of showing the address screen.
        assertEquals(SignInActivity.class.getName(), AppTestSupport.waitForStartedActivity().getComponent().getClassName());
    }
}
