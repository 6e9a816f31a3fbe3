/*
 * Lets the user pick a payment option and place the order. init decodes the shipping address and
 * cart from JSON arguments, shows a blocking spinner and asks the presenter for the options; the
 * presenter answers through loadPaymentTypes, which adds one radio button per option with the
 * option object as its tag. A tap on place order reads that tag and sends its fields to the
 * presenter, and placeOrderResponse then empties the stored cart and opens the order-placed screen
 * with the address, cart and order result as JSON. Each of the three result callbacks hides the
 * spinner before anything else.
 */
package com.ixrador.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.galtetro.models.Address;
import com.galtetro.models.Carts;
import com.galtetro.models.PaymentOptionResponse;
import com.galtetro.models.PaymentOptionsChannel;
import com.galtetro.models.PlaceOrderResponse;
import com.galtetro.models.ShippingAddresses;
import com.galtetro.util.DatabaseManager;
import com.ixrador.R;
import com.ixrador.activity.MainActivity;
import com.ixrador.helpers.STPMessages;
import com.ixrador.presenter.impl.PaymentTypePresenterImpl;
import com.ixrador.presenter.interfaces.PaymentTypePresenter;
import com.ixrador.util.Type;
import com.ixrador.views.PaymentTypeView;

public class PaymentTypeFragment extends BaseFragment implements PaymentTypeView {

    /**
     * Holds one child radio button per payment option; placeOrder gets the chosen option back from
     * the checked child's tag.
     */
    @BindView(R.id.paymentTypeRadioGroup)
    RadioGroup paymentTypeGroup;

    private PaymentTypePresenter paymentTypePresenter;
    private ProgressDialog progressDialog;
    /**
     * Stays null when the arguments carry no address or it decodes to null; it is passed on as
     * JSON, where Gson writes null as the text null.
     */
    Address shippingAddress;
    /**
     * Handed on unchanged to the order-placed screen; it is null when the arguments hold no cart
     * JSON.
     */
    Carts carts;

    @Override
    protected int getLayoutId() {
        return R.layout.payment_type_layout;
    }

    @Override
    protected void init(View view) {
        // Reads the arguments before any network work, since placeOrderResponse later forwards
        // these two fields as they are.
        getDataFromBundle();
        paymentTypePresenter = new PaymentTypePresenterImpl(this);
        // The spinner cannot be cancelled by the user, so it stays up until one of the presenter
        // callbacks calls hideProgress.
        showProgress();
        paymentTypePresenter.loadPaymentTypes(getContext());
    }

    // The order-placed screen reads the address as an Address
    private void getDataFromBundle() {
        if (getArguments() != null) {
            // Gson returns null for a null string, so a missing key leaves shippingAddress null
            // instead of failing.
            ShippingAddresses shippingAddresses = new Gson().fromJson(getArguments().getString("Shipping Address"), ShippingAddresses.class);
            if (shippingAddresses != null) {
                shippingAddress = new Address();
                shippingAddress.setShippingAddress(shippingAddresses);
            }
            carts = new Gson().fromJson(getArguments().getString("Cart Model"), Carts.class);
        }
    }

    public static Fragment newInstance() {
        return new PaymentTypeFragment();
    }

    @Override
    public void showProgress() {
        // Each call makes a new dialog and replaces the field, so hideProgress dismisses whichever
        // was made last.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // The null and showing checks let every callback call this whether or not a spinner is up.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void loadPaymentTypes(PaymentOptionResponse paymentOptionResponse) {
        hideProgress();
        // The tag carries the whole option, so placeOrder needs no separate lookup by position.
        for (PaymentOptionsChannel paymentOption : paymentOptionResponse.PaymentOptionsChannel) {
            RadioButton radioButton = new RadioButton(getContext());
            radioButton.setText(paymentOption.GatewayTitle);
            radioButton.setTag(paymentOption);
            paymentTypeGroup.addView(radioButton);
        }
        // Pre-selects the first option; with an empty list nothing is checked and a later
        // place-order tap does nothing.
        if (paymentTypeGroup.getChildCount() > 0)
            paymentTypeGroup.check(paymentTypeGroup.getChildAt(0).getId());
    }

    @OnClick(R.id.paymentPlaceOrderId)
    public void placeOrder() {
        // When the session has expired the helper has already sent the user to the splash screen,
        // so no order is sent.
        if (helper.appSessionAvailable(getActivity())) {
            // getCheckedRadioButtonId gives -1 when nothing is checked, findViewById then returns
            // null and the tap is ignored.
            View selected = paymentTypeGroup.findViewById(paymentTypeGroup.getCheckedRadioButtonId());
            if (selected != null) {
                PaymentOptionsChannel paymentOption = (PaymentOptionsChannel) selected.getTag();
                showProgress();
                paymentTypePresenter.placeOrder(getContext(), paymentOption.Paymentoption, paymentOption.PaymentType, paymentOption.GatewayId, true, true);
            }
        }
    }

    @Override
    public void placeOrderResponse(PlaceOrderResponse placeOrderResponse) {
        hideProgress();
        // The stored cart is emptied only on a successful response, before leaving this screen.
        DatabaseManager.getInstance().deleteAllCartData();
        Fragment fragment = OrderPlacedFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("Shipping Address", new Gson().toJson(shippingAddress));
        bundle.putString("Cart Model", new Gson().toJson(carts));
        // The order result travels under the PAYMENTMODE key, next to the address and cart keys
        // that the order-placed screen reads.
        bundle.putString("PAYMENTMODE", new Gson().toJson(placeOrderResponse.OrderCreationResponse));
        fragment.setArguments(bundle);
        helper.replaceFragment(fragment, (MainActivity) getActivity(), "ORDER_PLACED_TAG");
    }

    @Override
    public void showMessage(boolean dialogFlag, String message, Type dialogType) {
        hideProgress();
        // Ignores dialogFlag and dialogType and always shows the message as a toast.
        new STPMessages().showToast(message, getContext());
    }
}
