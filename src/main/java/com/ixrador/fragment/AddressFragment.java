/*
 * Shows the customer's saved shipping addresses, the address built from their profile and the
 * cart's price totals, and runs checkout from a chosen address to a placed order. init reads the
 * cart from the arguments and parses payment options from the app config. It then asks the
 * presenter for states (only when none are cached), the customer and the address list, and the
 * presenter answers through the AddressView callbacks below. Tapping an address, or a
 * shipping-address success callback whose cart has items, sets isAddressChecked. The proceed
 * button then validates the token, places the order with the first configured payment option and,
 * on success, clears the local cart and opens the order-placed screen.
 */
package com.ixrador.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galtetro.models.Address;
import com.galtetro.models.CartModel;
import com.galtetro.models.Carts;
import com.galtetro.models.CityResponse;
import com.galtetro.models.Customer;
import com.galtetro.models.GenericResponse;
import com.galtetro.models.PaymentOptionsChannel;
import com.galtetro.models.PlaceOrderResponse;
import com.galtetro.models.Property;
import com.galtetro.models.ShippingAddressResponse;
import com.galtetro.models.ShippingAddresses;
import com.galtetro.models.State;
import com.galtetro.models.StatesResponse;
import com.galtetro.models.UserInfo;
import com.galtetro.models.ValidateTokenResponse;
import com.galtetro.util.DatabaseManager;
import com.ixrador.R;
import com.ixrador.ShradhaApplication;
import com.ixrador.activity.MainActivity;
import com.ixrador.adapter.AddressListAdapter;
import com.ixrador.presenter.impl.AddressPresenterImpl;
import com.ixrador.presenter.interfaces.AddressPresenter;
import com.ixrador.util.DialogUtil;
import com.ixrador.util.SharedPreferenceUtil;
import com.ixrador.util.Type;
import com.ixrador.views.AddressView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The address adapter reports taps, edits and removals back through onItemClick, onEditClick and
 * onRemoveClick.
 */
public class AddressFragment extends BaseFragment implements AddressView, AddressListAdapter.ItemListener {

    /**
     * Created in init; every request made through it answers through this fragment's AddressView
     * methods.
     */
    AddressPresenter addressPresenter;

    @BindView(R.id.shippingAddressRecyclerViewId)
    RecyclerView shippingAddressRecyclerView;

    AddressListAdapter addressListAdapter;

    private ShippingAddressResponse body;

    @BindView(R.id.createNewAddressId)
    Button createAddressBtn;

    private ProgressDialog progressDialog;

    /**
     * After loadAddress this refers to the same list object as
     * reverseOrderShippingAddressResponse, so removals in onSuccessRemoveAddress change the list
     * the adapter was given.
     */
    private ArrayList<ShippingAddresses> ShippingAddresses;

    boolean isChecked = false;
    /**
     * Gate for proccedToOrder. It is set by tapping an address, or by onSuccessShippingAddress
     * when the returned cart has items, and cleared only when a null item is tapped.
     */
    boolean isAddressChecked = false;

    /**
     * Built from the customer profile in OnSuccessCustomerDetails; passed to the order-placed
     * screen.
     */
    Address billaddressAsShipaddress;

    /**
     * Starts empty, so when the config has no payment options onValidateTokenSuccess sees size 0
     * and places nothing.
     */
    private ArrayList<PaymentOptionsChannel> mPaymentOptionsList = new ArrayList<>();
    String giftMsg;

    /**
     * Read from the application singleton when the fragment object is constructed, before init
     * runs.
     */
    Property configProperties = ShradhaApplication.getInstance().getConfigProperties();

    @BindView(R.id.subTotal)
    TextView txtSubTotal;

    @BindView(R.id.gst)
    TextView txtGst;

    @BindView(R.id.totalAmount)
    TextView txtTotalAmount;

    /**
     * Parsed from the "CART" argument; stays null when the fragment has no arguments.
     */
    Carts carts;

    String rupeeSymbol;

    @BindView(R.id.shippingVoucherDiscount)
    LinearLayout voucherDiscountLayout;
    @BindView(R.id.voucherId)
    TextView voucherId;

    /**
     * The last tapped address; null until the user taps one.
     */
    private ShippingAddresses shippingAddresses;

    PaymentOptionsChannel paymentOptionsChannel;

    /**
     * The cart returned after the shipping-address update; placeOrderResponse prefers it over
     * carts.
     */
    CartModel shippingCartModel;

    /**
     * The wrapper handed to the adapter, rebuilt on each loadAddress.
     */
    private ShippingAddressResponse reverseOrderShippingAddressResponse;

    @BindView(R.id.nameId)
    TextView nameView;

    @BindView(R.id.address)
    TextView addressView;

    @Override
    protected int getLayoutId() {
        return R.layout.shippingaddresswithmode_layout;
    }

    @Override
    protected void init(View view) {

        // Relies on BaseFragment having bound the views before init, because setPriceDetails
        // writes into the bound text views.
        getDataFromBundle();

        updateToolbarDetails().setText(getContext().getResources().getString(R.string.shipping_address));

        // Sets the listener on the activity's shared header, replacing whatever listener an
        // earlier screen set there; false lets a non-empty cart open CartFragment.
        getActivity().findViewById(R.id.header_layout).findViewById(R.id.cartbuttonlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cartOnClick(v, false);
            }
        });

        if (configProperties.PaymentOptionsChannel != null) {
            Gson gson = new Gson();

            // The config holds a JSON array; the TypeToken keeps the element type so each entry
            // becomes a PaymentOptionsChannel.
            mPaymentOptionsList = gson.fromJson(configProperties.PaymentOptionsChannel, new TypeToken<List<PaymentOptionsChannel>>() {
            }.getType());

            Log.e("***", mPaymentOptionsList.size() + "");

        }

        addressPresenter = new AddressPresenterImpl(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        shippingAddressRecyclerView.setLayoutManager(layoutManager);

        // The dialog is not cancelable, so it stays up until a callback such as loadAddress or
        // showMessage calls hideProgress.
        showProgress();
        // States are fetched only while nothing is cached under "state_data"; loadState fills that
        // cache, and "IN" is passed as the country code.
        if(TextUtils.isEmpty(SharedPreferenceUtil.getStringSharedPreference(getContext(), "state_data")))
            addressPresenter.getState(getContext(),"IN");
        addressPresenter.getCustomer(getContext());
        addressPresenter.loadAddress(getContext());

    }

    private void setPriceDetails() {
        rupeeSymbol = getContext().getResources().getString(R.string.label_price);

        // Each amount gets two decimals after the price label, e.g. a ProductCost of 1234.5 shows
        // as the label followed by " 1234.50".
        txtSubTotal.setText(rupeeSymbol + " " + String.format("%.2f", carts.ProductCost));
        txtGst.setText(rupeeSymbol + " " + String.format("%.2f", carts.TaxAmount));
        txtTotalAmount.setText(rupeeSymbol + " " + String.format("%.2f", carts.OrderTotal));

        // The voucher row is only ever made visible here; a zero discount leaves it as the layout
        // defines it.
        if (carts.PromotionDiscount != 0) {

            voucherDiscountLayout.setVisibility(View.VISIBLE);
            voucherId.setText(rupeeSymbol + " " + String.format("%.2f", carts.PromotionDiscount));
        }
    }

    private void getDataFromBundle() {

        if (getArguments() != null) {

            // The cart arrives as JSON under "CART"; createNewAddress and onEditClick pass it on
            // under the same key.
            String carDataString = getArguments().getString("CART");
            carts = new Gson().fromJson(carDataString, Carts.class);
            setPriceDetails();
        }
    }

    private TextView updateToolbarDetails() {

        View view = getActivity().findViewById(R.id.header_layout);

        TextView textView = (TextView) view.findViewById(R.id.header_title);
        ImageView searchBtn = (ImageView) view.findViewById(R.id.search);
        ImageView back = (ImageView) view.findViewById(R.id.backViewId);

        ImageView humburgerView = (ImageView) view.findViewById(R.id.header_menu);

        // Hides search and back and shows the menu icon, then returns the title view so the caller
        // sets the text.
        helper.updateVisibilityGone(searchBtn, back);
        helper.updateVisibilityVisible(humburgerView);

        return textView;
    }

    public static Fragment newInstance() {

        return new AddressFragment();
    }

    @Override
    public void showProgress() {

        // Each call builds a new dialog and overwrites the field, so hideProgress can dismiss only
        // the most recent one.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();


    }

    @Override
    public void hideProgress() {

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }

    @Override
    public void showMessage(boolean showAlert, String message, Type alertType, Type sub) {

        // alertType, and sub for REMOVE_ADDRESS, must be non-null, since switching on a null enum
        // throws NullPointerException. TOKEN_EXPIRED sends the user to sign in with no toast.
        // REMOVE_ADDRESS shows the message only for ERROR and SOMETHING_WRONG. All other types
        // fall through to the toast below.
        switch (alertType) {
            case TOKEN_EXPIRED: {
                forceLogin();
                return;
            }
            case REMOVE_ADDRESS: {
                hideProgress();
                switch (sub) {
                    case ERROR:
                    case SOMETHING_WRONG:
                        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                        hideProgress();
                        break;
                    default:
                        hideProgress();
                        break;
                }

                return;
            }

        }

        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        hideProgress();

    }

    // No password is kept on the device, so an expired session is signed in again by the user
    private void forceLogin() {

        hideProgress();
        helper.navigateToActivity(getContext(), Type.SIGNIN);

    }

    @Override
    public void loadAddress(ShippingAddressResponse data) {
        ShippingAddresses = data.ShippingAddresses;
        hideProgress();
        // Reverses the received list in place; the adapter shows the reversed copy
        ArrayList<ShippingAddresses> reverseOrderList = data.ShippingAddresses;
        Collections.reverse(reverseOrderList);

        // From here the ShippingAddresses field and this wrapper hold the same reversed list.
        reverseOrderShippingAddressResponse = new ShippingAddressResponse();
        reverseOrderShippingAddressResponse.ShippingAddresses = reverseOrderList;

        // The saved position is an index into the reversed list, stored by onItemClick; without
        // the flag, position 0 is passed with nothing marked as selected.
        boolean isAddressSelected = SharedPreferenceUtil.getBooleanSharedPreference(getActivity(), "key_shipping_address_selected");

        if (isAddressSelected) {
            createeAdapter(SharedPreferenceUtil.getIntSharedPreference(getActivity(), "key_shipping_address_selected_pos"), false);
        } else {
            createeAdapter(0, true);
        }

        // The create button shows only when there are no addresses and hides once any exist.
        if (reverseOrderShippingAddressResponse == null || reverseOrderShippingAddressResponse.ShippingAddresses == null || reverseOrderShippingAddressResponse.ShippingAddresses.size() < 1) {
            createAddressBtn.setVisibility(View.VISIBLE);
        } else {
            createAddressBtn.setVisibility(View.GONE);
        }
    }

    private void createeAdapter(int position, boolean isNothingSelected) {
        // A new adapter is built on each call, which is how onItemClick moves the highlight to the
        // tapped row.
        addressListAdapter = new AddressListAdapter(getContext(), reverseOrderShippingAddressResponse, this, position, isNothingSelected);
        // reverseLayout true lays the reversed list out from the bottom. Received [A, B, C]
        // becomes [C, B, A], index 0 (C) sits at the bottom, and A is back at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        shippingAddressRecyclerView.setLayoutManager(layoutManager);
        shippingAddressRecyclerView.setNestedScrollingEnabled(false);
        shippingAddressRecyclerView.setAdapter(addressListAdapter);
    }

    @Override
    public void loadCity(CityResponse data) {
    }

    @Override
    public void loadState(StatesResponse data) {
        // The cached JSON is read back by updateAddress to turn state codes into names, and
        // checked by init to skip refetching.
        SharedPreferenceUtil.putStringSharedPreference(getContext(), "state_data", new Gson().toJson(data));
    }

    @Override
    public void onSuccessAddShippingAddress(GenericResponse genericResponse) {
    }


    @Override
    public void onValidateTokenSuccess(ValidateTokenResponse validateTokenResponse) {


        // Only the first configured option is ever used. With none, the progress dialog is hidden
        // and checkout stops.
        if (mPaymentOptionsList.size() > 0) {
            paymentOptionsChannel = mPaymentOptionsList.get(0);

            placeOrder(paymentOptionsChannel);
        } else {
            hideProgress();
        }

    }

    /**
     * Copies the profile into the billing fields. Country fills both the code and the name, the
     * mobile number fills both phone fields, AlternateEmail becomes the email, and the second
     * address line is blank.
     */
    private Address updateShippingDetails(Customer loginData) {

        Address address = new Address();
        address.BillZip = loginData.Pin;
        address.BillFirstName = loginData.FirstName;
        address.BillLastName = loginData.LastName;
        address.BillAddress1 = loginData.PostalAddress;
        address.BillAddress2 = "";
        address.BillCountryCode = loginData.Country;
        address.BillCountry = loginData.Country;
        address.BillState = loginData.State;
        address.BillCity = loginData.City;
        address.BillOtherCity = loginData.OtherCity;
        address.BillTelephone = loginData.MobileNo;
        address.BillMobile = loginData.MobileNo;
        address.BillEmail = loginData.AlternateEmail;
        return address;
    }

    @Override
    public void onSuccessShippingAddress(CartModel shippingAddressResponses) {
        hideProgress();


        // A missing or empty cart means the address was not accepted; the user is told and
        // isAddressChecked is left as it was.
        if (shippingAddressResponses.Carts == null ||
                shippingAddressResponses.Carts.CartItems == null || shippingAddressResponses.Carts.CartItems.size() <= 0) {

            Toast.makeText(getContext(), getContext().getString(R.string.invalid_address_please_choose_another_address), Toast.LENGTH_SHORT).show();

        } else {
            this.shippingCartModel = shippingAddressResponses;
            isAddressChecked = true;
        }

    }

    private void moveToPaymentSummary(CartModel shippingAddressResponses) {

        hideProgress();
        Fragment fragment = PaymentTypeFragment.newInstance();
        Bundle bundle = new Bundle();

        bundle.putString("Shipping Address", new Gson().toJson(shippingAddresses));
        bundle.putString("Cart Model", new Gson().toJson(shippingAddressResponses.Carts));
        fragment.setArguments(bundle);

        helper.replaceFragment(fragment, (MainActivity) getActivity(), "PAYMENT_TYPE_TAG");

    }

    @Override
    public void onSuccessShippingMode(CartModel shippingAddressResponses) {
        if (shippingAddressResponses != null && shippingAddressResponses.Carts != null
                && shippingAddressResponses.Carts.ShippingOptions != null &&
                shippingAddressResponses.Carts.ShippingOptions.size() > 0) {



        }

    }

    @Override
    public void OnSuccessCustomerDetails(UserInfo loginData) {
        // Shows the profile address in the header, then sends it to the presenter; the result
        // arrives in onSuccessShippingAddress.
        if (loginData != null && loginData.Customer != null) {

            Address address = updateShippingDetails(loginData.Customer);
            billaddressAsShipaddress = address;
            nameView.setText(billaddressAsShipaddress.BillFirstName + " " + billaddressAsShipaddress.BillLastName);
            updateAddress(addressView, address);
            addressPresenter.updateShippingAddress(address, getContext());
        }
    }

    @Override
    public void onSuccessRemoveAddress(GenericResponse genericResponse, ShippingAddresses item) {
        hideProgress();
        // Any failure of the removal or the refresh, such as the list still being null before
        // addresses load, is only printed.
        try {

            // Removes by equality from the shared list, then tells the adapter to redraw.
            ShippingAddresses.remove(item);
            addressListAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.createNewAddressId})
    public void createNewAddress() {

        Fragment fragment = CreateAddressFragment.newInstance();
        Bundle bundle = new Bundle();

        // shippingAddresses is the last tapped address and may be null, in which case Gson writes
        // the text "null".
        bundle.putString("Shipping Address", new Gson().toJson(shippingAddresses));
        bundle.putString("CART", new Gson().toJson(carts));
        fragment.setArguments(bundle);

        helper.replaceFragment(fragment, (MainActivity) getActivity(), "CREATE_ADDRESS_TAG");

    }

    @Override
    public void onLoginSuccess(String success) {

        // After a sign-in succeeds, the customer is fetched again so the profile address is
        // refreshed.
        addressPresenter.getCustomer(getContext());

    }

    @Override
    public void onItemClick(ShippingAddresses item, int position) {
        shippingAddresses = item;
        if (shippingAddresses != null) {
            isAddressChecked = true;
            // Persisting the position and the flag lets loadAddress restore this selection the
            // next time the list loads.
            SharedPreferenceUtil.putIntSharedPreference(getActivity(), "key_shipping_address_selected_pos", position);
            SharedPreferenceUtil.putBooleanSharedPreference(getActivity(), "key_shipping_address_selected", true);
            createeAdapter(position, false);
        } else {
            isAddressChecked = false;
        }
    }

    @Override
    public void onEditClick(ShippingAddresses item) {

        Fragment fragment = CreateAddressFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("Shipping Address", new Gson().toJson(item));
        bundle.putString("CART", new Gson().toJson(carts));
        fragment.setArguments(bundle);

        helper.replaceFragment(fragment, (MainActivity) getActivity(), "UPDATE_ADDRESS_TAGO");

    }

    @Override
    public void onRemoveClick(final ShippingAddresses shippingAddresses) {
        DialogUtil dialogUtil = new DialogUtil();
        // Yes asks the presenter to delete the address, with the result in onSuccessRemoveAddress
        // or showMessage; no just closes the dialog.
        dialogUtil.showAlertYesNo(getContext().getResources().getString(R.string.are_you_sure_delete_this_address_), getContext(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                addressPresenter.removeShippingAddress(getContext(), shippingAddresses);

            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    @OnClick({R.id.shippingProcedtoOrder})
    public void proccedToOrder() {

        // Needs a session and a chosen address; otherwise the click does nothing.
        if (helper.appSessionAvailable(getActivity())) {
            if (isAddressChecked) {
                // The dialog stays up through token validation and order placement until
                // placeOrderResponse or an error path hides it.
                showProgress();
                addressPresenter.validateToken(getContext());
            }
        }
    }

    @OnClick(R.id.back)
    public void clickOnBack() {

        if (helper.appSessionAvailable(getActivity())) {
            getActivity().onBackPressed();
        }
    }

    private void updateAddress(TextView addressView, Address billaddressAsShipaddress) {

        String stateData = SharedPreferenceUtil.getStringSharedPreference(getContext(), "state_data");

        StatesResponse states = new Gson().fromJson(stateData, StatesResponse.class);

        // This plain text stays shown whenever the state code can't be resolved.
        addressView.setText(billaddressAsShipaddress.format() + "\n" + "Pin: " + billaddressAsShipaddress.BillZip);
        // STATE_NAME_HERE is swapped for the state's name once its code is found in the cached states
        String address = billaddressAsShipaddress.shippingAddress + "\n" + "STATE_NAME_HERE, " + billaddressAsShipaddress.BillCountry + "\n" + "Pin: " + billaddressAsShipaddress.BillZip + "\n" + "Phone: " + billaddressAsShipaddress.BillMobile;
        updateStateIdAsName(states, addressView, address, billaddressAsShipaddress.BillState);

    }

    private void updateStateIdAsName(StatesResponse data, TextView addressView, String Address, String stateId) {

        if (data == null || data.states == null || data.states.size() <= 0 || stateId == null)
            return;

        for (State state : data.states
                ) {
            // State codes match without regard to case and the first match wins; with no match,
            // the text set in updateAddress is kept.
            if (stateId.equalsIgnoreCase(state.stateCode)) {

                addressView.setText(Address.replace("STATE_NAME_HERE", state.stateName));
                break;
            }

        }
    }

    private void placeOrder(PaymentOptionsChannel item) {
        if (item != null) {
            String paymentOption = item.Paymentoption;
            String paymentType = item.PaymentType;
            String relatedId = item.GatewayId;
            // All three fields are needed to place the order; if any is null the dialog is hidden
            // and nothing is sent.
            if (paymentOption != null && paymentType != null && relatedId != null)
                addressPresenter.placeOrder(getContext(), paymentOption, paymentType, relatedId, true, true);
            else
                hideProgress();
        }
    }

    @Override
    public void placeOrderResponse(PlaceOrderResponse psBody) {
        hideProgress();
        // The local cart is cleared before leaving, so returning to the cart shows it empty.
        DatabaseManager.getInstance().deleteAllCartData();
        Fragment fragment = OrderPlacedFragment.newInstance();
        Bundle bundle = new Bundle();

        bundle.putString("Shipping Address", new Gson().toJson(billaddressAsShipaddress));
        // Falls back to the cart from the arguments when no shipping-address update returned one.
        bundle.putString("Cart Model", new Gson().toJson(shippingCartModel != null ? shippingCartModel.Carts : carts));
        bundle.putString("PAYMENTMODE", new Gson().toJson(psBody.OrderCreationResponse));
        fragment.setArguments(bundle);

        helper.replaceFragment(fragment, (MainActivity) getActivity(), "ORDER_PLACED_TAG");
    }
}
