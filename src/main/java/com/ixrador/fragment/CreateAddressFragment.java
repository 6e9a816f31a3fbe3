/*
 * Edits or creates one shipping address and then returns to the address list. The address being
 * edited and the current cart come in as JSON in the fragment arguments; a missing address means a
 * new one is being created. The save button validates each field in turn, builds a request and
 * hands it to the presenter with a blocking progress dialog. The presenter answers through the
 * AddressView callbacks, and only a few of them do anything here. Both cancel and a successful
 * save pop one back-stack entry and open AddressFragment with the same cart.
 */
package com.ixrador.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.galtetro.APICalls.STPSession;
import com.galtetro.models.CartModel;
import com.galtetro.models.Carts;
import com.galtetro.models.City;
import com.galtetro.models.CityResponse;
import com.galtetro.models.GenericResponse;
import com.galtetro.models.PlaceOrderResponse;
import com.galtetro.models.ShippingAddressResponse;
import com.galtetro.models.ShippingAddresses;
import com.galtetro.models.StatesResponse;
import com.galtetro.models.UserInfo;
import com.galtetro.models.ValidateTokenResponse;
import com.ixrador.R;
import com.ixrador.activity.MainActivity;
import com.ixrador.helpers.STPMessages;
import com.ixrador.presenter.impl.AddressPresenterImpl;
import com.ixrador.presenter.interfaces.AddressPresenter;
import com.ixrador.util.SharedPreferenceUtil;
import com.ixrador.util.Type;
import com.ixrador.views.AddressView;

import java.util.ArrayList;

public class CreateAddressFragment extends BaseFragment implements AddressView {

    @BindView(R.id.nameId)
    EditText name;
    @BindView(R.id.pincodeId)
    EditText pinCode;
    @BindView(R.id.addressId)
    EditText address;
    @BindView(R.id.cityId)
    EditText city;
    @BindView(R.id.stateId)
    EditText state;
    @BindView(R.id.mobileNoId)
    EditText mobileView;
    /**
     * Address parsed from the arguments, or null when creating a new address; its
     * shippingaddressid is copied into the save request.
     */
    private ShippingAddresses shippingAddress;
    /**
     * Backing list for mCityAdapter; loadCity replaces its contents in place so the adapter keeps
     * the same list.
     */
    private ArrayList<City> mCityList = new ArrayList<>();
    private ArrayAdapter<City> mCityAdapter;
    AddressPresenter addressPresenter;
    /**
     * Replaced by a new dialog on every showProgress call; hideProgress dismisses whichever one
     * was created last.
     */
    private ProgressDialog progressDialog;
    /**
     * Cart parsed from the arguments, kept only so it can be handed back to AddressFragment as
     * JSON.
     */
    Carts carts;

    @Override
    protected int getLayoutId() {
        return R.layout.create_address_layout;
    }

    @Override
    protected void init(View parentView) {
        // The header lives in the activity layout, so its views are looked up through
        // getActivity() rather than the fragment's own view.
        View headerLayout = getActivity().findViewById(R.id.header_layout);
        TextView headerTitle = (TextView) headerLayout.findViewById(R.id.header_title);
        ImageView headerMenuView = (ImageView) headerLayout.findViewById(R.id.header_menu);
        ImageView backView = (ImageView) headerLayout.findViewById(R.id.backViewId);
        ImageView searchView = (ImageView) headerLayout.findViewById(R.id.search);
        helper.updateVisibilityGone(searchView, headerMenuView);
        helper.updateVisibilityVisible(backView);
        headerTitle.setText(getContext().getResources().getString(R.string.createnewaddress));
        SharedPreferenceUtil.getStringSharedPreference(getContext(), "state_data");
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).onBackPressed();
            }
        });
        addressPresenter = new AddressPresenterImpl(this);
        // Arguments must be parsed before updateView, otherwise shippingAddress is still null and
        // the form stays empty.
        getDataFromBundle();
        updateView(shippingAddress);
    }

    private void updateView(ShippingAddresses address) {
        if (address != null) {
            // On save the whole text of this field is sent back as firstname only.
            name.setText(address.firstname + address.lastname);
            this.address.setText(address.address1);
            pinCode.setText(address.pin);
            city.setText(address.othercity);
            state.setText(address.state);
            mobileView.setText(address.mobileno);
        }
    }

    private void getDataFromBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Gson returns null for a null JSON string, so a missing key leaves shippingAddress
            // null and the form blank.
            shippingAddress = new Gson().fromJson(bundle.getString("Shipping Address"), ShippingAddresses.class);
            carts = new Gson().fromJson(bundle.getString("CART"), Carts.class);
        }
    }

    public static Fragment newInstance() {
        return new CreateAddressFragment();
    }

    @OnClick(R.id.cancelId)
    public void onCancelClicked() {
        // Cancel navigates exactly as a successful save does.
        gotoProperFrgament();
    }

    @OnClick(R.id.saveId)
    public void onSubmitClicked() {
        // Checks run top to bottom, and only the first failure shows a toast. The pin must be
        // exactly 6 characters after trimming, so "56001" (5) fails and "5600011" (7) fails with
        // the same message. The mobile number must be exactly 10 characters.
        if (TextUtils.isEmpty(name.getText().toString()))
            new STPMessages().showToast("Please enter name", getContext());
        else if (TextUtils.isEmpty(pinCode.getText().toString()))
            new STPMessages().showToast("Please enter pincode", getContext());
        else if (pinCode.getText().toString().trim().length() < 6)
            new STPMessages().showToast("Please enter valid pincode", getContext());
        else if (pinCode.getText().toString().trim().length() > 6)
            new STPMessages().showToast("Please enter valid pincode", getContext());
        else if (TextUtils.isEmpty(address.getText().toString()))
            new STPMessages().showToast("Please enter address", getContext());
        else if (TextUtils.isEmpty(city.getText().toString()))
            new STPMessages().showToast("Please enter city", getContext());
        else if (TextUtils.isEmpty(state.getText().toString()))
            new STPMessages().showToast("Please enter state", getContext());
        else if (TextUtils.isEmpty(mobileView.getText().toString()))
            new STPMessages().showToast("Please enter mobile no", getContext());
        else if (mobileView.getText().toString().trim().length() < 10)
            new STPMessages().showToast("Please enter valid mobile no", getContext());
        else if (mobileView.getText().toString().trim().length() > 10)
            new STPMessages().showToast("Please enter valid 10 digit mobile no", getContext());
        else {
            // The dialog is non-cancelable and is dismissed only by onSuccessAddShippingAddress or
            // showMessage.
            showProgress();
            ShippingAddresses addresses = getShippingAddress();
            addressPresenter.setShippingAddress(addresses, getContext());
        }
    }

    /**
     * Builds the save request from the current field text and the session's access token and user
     * id.
     */
    private ShippingAddresses getShippingAddress() {
        ShippingAddresses request = new ShippingAddresses();
        request.accessToken = STPSession.getInstance().getAccessToken();
        request.userId = STPSession.getInstance().getUserId();
        request.firstname = name.getText().toString();
        request.address1 = address.getText().toString();
        request.pin = pinCode.getText().toString();
        // The typed city text is sent both as citycode and as othercity.
        request.citycode = city.getText().toString();
        request.state = state.getText().toString();
        request.mobileno = mobileView.getText().toString();
        request.othercity = city.getText().toString();
        // The id is 0 when the fragment was opened without an address to edit.
        if (shippingAddress != null)
            request.shippingaddressid = shippingAddress.shippingaddressid;
        else
            request.shippingaddressid = 0;
        request.countrycode = "IN";
        return request;
    }

    @Override
    public void showProgress() {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void OnSuccessCustomerDetails(UserInfo model) {

    }

    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void showMessage(boolean result, String message, Type type, Type errorMessageType) {
        // Any message from the presenter ends the wait, whatever the result flag or types say.
        hideProgress();
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccessShippingAddress(CartModel cartModel) {

    }

    @Override
    public void onSuccessShippingMode(CartModel cartModel) {

    }

    @Override
    public void onSuccessRemoveAddress(GenericResponse genericResponse, ShippingAddresses shippingAddresses) {

    }

    @Override
    public void loadAddress(ShippingAddressResponse addressResponse) {

    }

    @Override
    public void onSuccessAddShippingAddress(GenericResponse addressResponse) {
        hideProgress();
        gotoProperFrgament();
    }

    @Override
    public void loadState(StatesResponse stateList) {

    }

    @Override
    public void loadCity(CityResponse cityList) {
        // Clears and refills the backing list, then notifies the adapter so it redraws from the
        // same list object.
        mCityList.clear();
        mCityList.addAll(cityList.City);
        mCityAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoginSuccess(String successMessage) {

    }

    @Override
    public void placeOrderResponse(PlaceOrderResponse response) {

    }

    @Override
    public void onValidateTokenSuccess(ValidateTokenResponse validateTokenResponse) {

    }

    /**
     * Pops at most one back-stack entry, then replaces it with a new AddressFragment that carries
     * the cart under "CART".
     */
    private void gotoProperFrgament() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStackImmediate();
        }
        AddressFragment addressFragment = new AddressFragment();
        Bundle bundle = new Bundle();
        // Gson writes a null cart as the JSON text "null".
        bundle.putString("CART", new Gson().toJson(carts));
        addressFragment.setArguments(bundle);
        helper.replaceFragment(addressFragment, (MainActivity) getActivity(), "ADDRESS_TAG");
    }
}
