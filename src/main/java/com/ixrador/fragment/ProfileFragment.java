/*
 * Displays the signed-in customer's profile and lets the user edit first name, last name and
 * postal address. ProfilePresenter loads the profile, and loadProfile fills the fields and locks
 * them until an edit icon is tapped. saveChanges compares a clone of the loaded customer with the
 * field texts and sends an update only when something differs and no edited field is blank. The
 * presenter then reports back through updateProfile, showMessage or ErrorMessage, and each of
 * these hides the progress dialog.
 */
package com.ixrador.fragment;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtetro.models.Customer;
import com.galtetro.models.UserInfo;
import com.ixrador.R;
import com.ixrador.activity.MainActivity;
import com.ixrador.helpers.STPMessages;
import com.ixrador.presenter.impl.ProfilePresenterImpl;
import com.ixrador.presenter.interfaces.ProfilePresenter;
import com.ixrador.util.Helper;
import com.ixrador.util.Logs;
import com.ixrador.util.Type;
import com.ixrador.views.ProfileView;

public class ProfileFragment extends BaseFragment implements ProfileView {
    @BindView(R.id.nameId)
    TextView nameEditView;
    @BindView(R.id.emailId)
    TextView emailEditView;
    @BindView(R.id.lastNameId)
    TextView lastNameEditView;
    @BindView(R.id.mobileNoId)
    TextView mobileEditView;
    @BindView(R.id.addressId)
    TextView addressEditView;
    @BindView(R.id.changePasswordId)
    TextView changePasswordView;
    @BindView(R.id.saveChangesId)
    Button saveChangedBtn;

    @BindView(R.id.nameEditId)
    ImageView nameImageEditView;
    @BindView(R.id.lastNameEditId)
    ImageView lastNameImageEditView;
    @BindView(R.id.addressEditId)
    ImageView addressImageEditView;

    private ProfilePresenter profilePresenter;
    private ProgressDialog progressDialog;
    private Helper helper;
    private Customer userInformation;

    /**
     * These are static, so they are shared by every instance of this fragment; saveChanges resets
     * them on each call.
     */
    public static Customer mUser,mUserModified;
    private boolean isCustomerDataChanged = false;

    @Override
    protected int getLayoutId() {
        return R.layout.profile_layout;
    }

    @Override
    protected void init(View view) {
        View mainView = getActivity().findViewById(R.id.header_layout);
        TextView headerTitleView = mainView.findViewById(R.id.header_title);
        headerTitleView.setText(getResources().getString(R.string.header_name));
        profilePresenter = new ProfilePresenterImpl(this);
        helper = new Helper();
        showProgress();
        profilePresenter.loadProfile(getContext());

    }

    public static Fragment newInstance() {
        return new ProfileFragment();
    }

    @OnClick(R.id.changePasswordId)
    public void setChangePassword() {
        helper.replaceFragment(ChangePasswordFragment.newInstance(), (MainActivity) getActivity(), "CHANGEPW");
    }

    /**
     * Does nothing until loadProfile has stored a customer, since userInformation stays null until
     * then.
     */
    @OnClick(R.id.saveChangesId)
    public void saveChanges(){
        if (userInformation == null) {
            return;
        }
        hideProgress();
        showProgress();
        mUser = new Customer();
        mUserModified = new Customer();
        mUser = userInformation;
        isCustomerDataChanged = false;
        try {
            // The comparison and the update use this clone, so the loaded customer is left
            // unchanged until a successful update is reported through showMessage(String).
            mUserModified = (Customer) mUser.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        // The comparison ignores case, so changing "john" to "John" counts as no change and shows
        // the "Please modify the profile" toast.
        if(!mUserModified.FirstName.equalsIgnoreCase(nameEditView.getText().toString())
                || !mUserModified.LastName.equalsIgnoreCase(lastNameEditView.getText().toString())
                || !mUserModified.PostalAddress.equalsIgnoreCase(addressEditView.getText().toString())){
            isCustomerDataChanged = true;
        }

        if(isCustomerDataChanged){
            // The dialog is hidden before validation so the toasts below are not covered, and it
            // is shown again only when an update request is actually sent.
            hideProgress();
            if(nameEditView.getText().toString().trim().length()==0){
                new STPMessages().showToast("Firstname cannot be empty", getContext());

            }else if(lastNameEditView.getText().toString().trim().length()==0){
                new STPMessages().showToast("Lastname cannot be empty", getContext());

            }else if(addressEditView.getText().toString().trim().length()==0){
                new STPMessages().showToast("Address cannot be empty", getContext());

            }else{
                mUserModified.FirstName = nameEditView.getText().toString();
                mUserModified.LastName = lastNameEditView.getText().toString();
                mUserModified.PostalAddress = addressEditView.getText().toString();
                showProgress();
                profilePresenter.updateProfile(getContext(), mUserModified);
            }
        }else{
            hideProgress();
            Toast.makeText(getContext(),"Please modify the profile",Toast.LENGTH_SHORT).show();

        }
    }

    @OnClick(R.id.nameEditId)
    public void onEditNameClicked() {
        nameEditView.setEnabled(true);
        nameEditView.requestFocus();
    }

    @OnClick(R.id.lastNameEditId)
    public void onEditLastNameClicked() {
        lastNameEditView.setEnabled(true);
        lastNameEditView.requestFocus();
    }

    @OnClick(R.id.addressEditId)
    public void onEditAddressClicked() {
        addressEditView.setEnabled(true);
        addressEditView.requestFocus();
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
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void loadProfile(UserInfo user) {
        hideProgress();
        userInformation = user.Customer;
        nameEditView.setText(user.Customer.FirstName);
        lastNameEditView.setText(user.Customer.LastName);
        mobileEditView.setText(user.Customer.MobileNo);
        addressEditView.setText(user.Customer.PostalAddress);
        if (user.Customer.UserName != null && user.Customer.UserName.trim().length() > 0)
            emailEditView.setText(user.Customer.UserName);
        else
            emailEditView.setText("Email Id");
        // The fields start locked; only name, last name and address have edit icons that unlock
        // them, so the mobile number stays read-only.
        nameEditView.setEnabled(false);
        lastNameEditView.setEnabled(false);
        mobileEditView.setEnabled(false);
        addressEditView.setEnabled(false);
    }

    @Override
    public void updateProfile(String message) {
        hideProgress();
        new STPMessages().showDynamicToast(message,getContext(), 1);
    }

    @Override
    public void showMessage(boolean success, String message, Type type) {
        hideProgress();
        Logs.v(helper.getSimpleName(ProfilePresenterImpl.class),message);
        Toast.makeText(getContext(),message,Toast.LENGTH_SHORT).show();
        switch (type) {
            case LOAD_PROFILE:
                break;
            case UPDATE_PROFILE:
                break;
        }

    }

    @Override
    public void showMessage(String message) {
        hideProgress();
        // Adopts the modified copy as the current customer, so the next save compares against the
        // values that were just sent.
        userInformation = mUserModified;
        new STPMessages().showDynamicToast(message,getContext(), 1);
    }

    @Override
    public void ErrorMessage(String message) {
        hideProgress();
    }
}
