/*
 * Sign-up screen that copies the form into a User, shows a spinner and hands the User to the
 * SignUpPresenter, which answers through the SignUpView callbacks below. init creates the
 * presenter and helper that submitClicked, showMessage and navigateToProperClass rely on, so those
 * fields are null until it has run. Every message from the presenter appears in an OK dialog whose
 * button closes this screen.
 */
package com.ixrador.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtetro.models.User;
import com.ixrador.R;
import com.ixrador.presenter.impl.SignUpPresenterImpl;
import com.ixrador.presenter.interfaces.SignUpPresenter;
import com.ixrador.util.DialogUtil;
import com.ixrador.util.Helper;
import com.ixrador.util.Logs;
import com.ixrador.util.Type;
import com.ixrador.util.UserData;
import com.ixrador.views.SignUpView;

public class SignUpActivity extends BaseActivity implements SignUpView {
     @BindView(R.id.firstNameId)
     EditText firstNameView;
     @BindView(R.id.mobileNoId)
     EditText mobileNoView;
     @BindView(R.id.emailId)
     EditText emailView;
     @BindView(R.id.passwordId)
     EditText passwordView;
     @BindView(R.id.houseNoId)
     EditText houseNoView;
     @BindView(R.id.districtId)
     EditText districtView;
     @BindView(R.id.stateId)
     EditText stateView;
     @BindView(R.id.pinId)
     EditText pinView;
     /**
      * Set to this activity in init and used as the context for navigation and dialogs.
      */
     Context context;
    private SignUpPresenter presenter;
    private Helper helper;
    private ProgressDialog progressDialog;

    @OnClick(R.id.submitId)
    protected void submitClicked() {
        User user = new User();

        // The email field doubles as the user name.
        user.UserName =emailView.getText().toString();

        user.Password = passwordView.getText().toString();
        user.FirstName = firstNameView.getText().toString();
        // Only email, password, first name and mobile number come from the form; the remaining
        // User fields are set to empty strings rather than left unset.
        user.Gender = "";
        user.AlternateEmail = "";
        user.MobileNo = mobileNoView.getText().toString();
        user.LastName = "";
        user.merchantId = "";
        // The spinner goes up before the request; hideProgress is the matching callback that takes
        // it down.
        showProgress();
        presenter.registerUser(this ,user);
    }

    /**
     * Returns true only when all seven values are non-empty; TextUtils.isEmpty treats null and ""
     * alike, so a missing value also fails.
     */
    private boolean IsValidData(UserData userData) {
        return !TextUtils.isEmpty(userData.getDistrict())
                && !TextUtils.isEmpty(userData.getFirstName()) && !TextUtils.isEmpty(userData.getMobileNo())
                && !TextUtils.isEmpty(userData.getEmail()) && !TextUtils.isEmpty(userData.getHouseNo())
                && !TextUtils.isEmpty(userData.getState()) && !TextUtils.isEmpty(userData.getPin());

    }

    @Override
    protected void init() {
        context = this;
        presenter = new SignUpPresenterImpl(this);
        helper = new Helper();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.signup_layout;
    }

    @Override
    public void showProgress() {
        // Each call builds a fresh dialog and replaces the reference, so hideProgress only reaches
        // the most recent one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // Does nothing when no dialog has been created or the current one is no longer showing.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void navigateToProperClass() {
        helper.navigateToActivity(context, Type.MAIN);
    }


    @Override
    public void showMessage(boolean isOtp, String message, Type type) {
        // The message is always logged; isOtp and type are not read, so every message gets the
        // same dialog.
        Logs.v(helper.getSimpleName(SignUpActivity.class), message);
        DialogUtil dialogUtil = new DialogUtil();
        dialogUtil.showAlertOkCallback("", message, context, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // OK closes the sign-up screen whether the message reported success or failure.
                finish();
            }
        });
    }

    private void displayAppropriateMessage(User userDataValue) {
    }
}
