/*
 * Changes the signed-in user's password as a fragment that serves as the view for two presenters.
 * A submit first runs local checks, then signs in again with the stored user name and the old
 * password. navigateToHome then sends the new password to the change-password presenter. The
 * single-string showMessage shows the result and signs the user out, and onSuccessLogout wipes
 * preferences, cart rows and the session before opening the sign-in screen. One progress dialog
 * spans the chain and is dismissed by whichever callback ends it.
 */
package com.ixrador.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtetro.APICalls.STPSession;
import com.galtetro.models.UserInfo;
import com.galtetro.util.DatabaseManager;
import com.ixrador.R;
import com.ixrador.activity.MainActivity;
import com.ixrador.activity.SignInActivity;
import com.ixrador.helpers.STPMessages;
import com.ixrador.presenter.impl.ChangePasswordPresenterImpl;
import com.ixrador.presenter.impl.SignInPresenterImpl;
import com.ixrador.presenter.interfaces.ChangePasswordPresenter;
import com.ixrador.presenter.interfaces.SignInPresenter;
import com.ixrador.util.Helper;
import com.ixrador.util.SharedPreferenceUtil;
import com.ixrador.util.Type;
import com.ixrador.views.ChangePasswordView;
import com.ixrador.views.SignInView;

public class ChangePasswordFragment extends BaseFragment implements ChangePasswordView, SignInView {

    @BindView(R.id.backViewId)
    ImageView backView;
    @BindView(R.id.header_menu)
    ImageView headerMenuView;
    @BindView(R.id.header_title)
    TextView headerTitleView;
    @BindView(R.id.appIcon)
    ImageView appIconView;
    @BindView(R.id.search)
    ImageView searchView;
    @BindView(R.id.cartbuttonlayout)
    RelativeLayout cartLayout;

    @BindView(R.id.newPasswordId)
    EditText newPassword;
    @BindView(R.id.confirmPasswordId)
    EditText confirmPassword;
    @BindView(R.id.oldPasswordId)
    EditText oldPassword;
    /**
     * showProgress replaces this with a new dialog on every call, and hideProgress only dismisses
     * the one referenced here.
     */
    private ProgressDialog progressDialog;
    private ChangePasswordPresenter changepasswordPresenter;
    /**
     * Used for two steps: confirming the old password by signing in, and signing out after the
     * change.
     */
    private SignInPresenter signInPresenter;

    @Override
    protected void init(View view) {
        Helper helper = new Helper();
        // headeView comes from the hosting activity rather than the fragment layout. It is passed
        // to the helper's gone update together with the menu icon.
        View headeView = getActivity().findViewById(R.id.header_layout);
        headerTitleView.setText(getResources().getString(R.string.change_password));
        helper.updateVisibilityGone(headerMenuView, headeView);
        helper.updateVisibilityVisible(headerTitleView, backView);
        helper.updateVisibilityInvisible(appIconView, searchView, cartLayout);
        // Both presenters take this fragment as their view, so their results come back through the
        // callbacks below.
        changepasswordPresenter = new ChangePasswordPresenterImpl(this);
        signInPresenter = new SignInPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.change_password_layout;
    }

    public static Fragment newInstance() {
        return new ChangePasswordFragment();
    }

    @OnClick(R.id.backViewId)
    public void onBackPressed() {
        ((MainActivity) getActivity()).onBackPressed();
    }

    @OnClick(R.id.passwordSubmitId)
    public void onSubmitClicked() {
        try {
            if (validate()) {
                showProgress();
                // The server checks the old password by signing in with it; navigateToHome() then changes it
                signInPresenter.validateCredentials(getContext(), SharedPreferenceUtil.getStringSharedPreference(getContext(), "USER_NAME"), oldPassword.getText().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast. The order is:
     * empty and then minimum length for old, new and confirm; then new must equal confirm; then
     * new must differ from old. Lengths use trimmed text but the equality checks use the raw text,
     * so new "abcdef " and confirm "abcdef" pass the length checks yet fail the match.
     */
    private boolean validate() {
        if (oldPassword.getText().toString().trim().length() == 0) {
            new STPMessages().showToast("Old password cannot be empty.", getActivity());
            return false;
        } else if (oldPassword.getText().toString().trim().length() < 6) {
            new STPMessages().showToast("Old password must be of six characters", getActivity());
            return false;
        } else if (newPassword.getText().toString().trim().length() == 0) {
            new STPMessages().showToast("New password cannot be empty", getActivity());
            return false;
        } else if (newPassword.getText().toString().trim().length() < 6) {
            new STPMessages().showToast("New password must be of six characters", getActivity());
            return false;
        } else if (confirmPassword.getText().toString().trim().length() == 0) {
            new STPMessages().showToast("Confirm password cannot be empty", getActivity());
            return false;
        } else if (confirmPassword.getText().toString().trim().length() < 6) {
            new STPMessages().showToast("Confirm password must be of six characters", getActivity());
            return false;
        } else if (!newPassword.getText().toString().equals(confirmPassword.getText().toString())) {
            new STPMessages().showToast("New password and confirm password must be same", getActivity());
            return false;
        } else if (newPassword.getText().toString().equals(oldPassword.getText().toString())) {
            new STPMessages().showToast("Old password and new password cannot be same", getActivity());
            return false;
        } else {
            return true;
        }
    }


    @Override
    public void showProgress() {
        // Builds a new dialog on each call. The user cannot cancel it, so one of the callbacks
        // must hide it.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // Does nothing when no dialog exists or it is already dismissed, so callbacks can call it
        // without checking.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void navigateToHome() {
        // Reads the new-password field when this callback runs, so any edit made while sign-in was
        // pending is what gets sent.
        changepasswordPresenter.changePassword(getContext(), newPassword.getText().toString());
    }

    @Override
    public void onSuccessLogout(String message) {
        hideProgress();
        // Local state is cleared before moving to sign-in: all preferences, all cart rows and the
        // session object.
        SharedPreferenceUtil.clearAll(getContext());
        DatabaseManager.getInstance().deleteAllCartData();
        STPSession.getInstance().clearSession();
        Intent intent = new Intent(getActivity(), SignInActivity.class);
        getActivity().startActivity(intent);
        // Finishing the host activity removes this screen, so Back cannot return to it.
        getActivity().finish();
    }

    @Override
    public void showMessage(boolean success, String message, Type type) {
        hideProgress();
        // Any ERROR result is shown as "Enter valid old password" instead of the given message;
        // other types show the message as it is.
        new STPMessages().showToast(type == Type.ERROR ? "Enter valid old password" : message, getContext());
    }

    @Override
    public void showMessage(String message) {
        hideProgress();
        new STPMessages().showToast(message,getContext());
        // Every message that reaches this method is followed by a sign-out using the stored access
        // token.
        signInPresenter.signOut(getContext(),SharedPreferenceUtil.getStringSharedPreference(getContext(), "AccessToken"));
    }

    @Override
    public void ErrorMessage(String message) {
        // Only dismisses the dialog; the message is not shown to the user.
        hideProgress();
    }

    /**
     * Kept to satisfy an overridden interface method; this screen does nothing with profile data.
     */
    @Override
    public void loadProfile(UserInfo userInfo) {


    }
    
}
