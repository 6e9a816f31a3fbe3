/*
 * Shows a feedback web page in a WebView and also offers a message box with a send action. init
 * sets up the header, the presenter and the WebView, then starts loading the page. The page-load
 * callbacks show and hide a progress dialog around each load. Sending passes four strings to the
 * contact presenter only when all are non-empty, and showMessage dismisses the dialog and shows
 * the presenter's result as a toast.
 */
package com.ixrador.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrador.R;
import com.ixrador.activity.MainActivity;
import com.ixrador.helpers.STPMessages;
import com.ixrador.presenter.impl.ContactUsPresenterImpl;
import com.ixrador.presenter.interfaces.ContactUsPresenter;
import com.ixrador.util.Helper;
import com.ixrador.util.Type;
import com.ixrador.views.ContactusView;

public class ContactUsFragment extends BaseFragment implements ContactusView {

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
    @BindView(R.id.messageId)
    EditText messageView;
    @BindView(R.id.webviewContactUsId)
    WebView contactusWebView;
    private ProgressDialog progressDialog;
    private ContactUsPresenter contactUsPresenter;

    /**
     * sendDetails sends these with the message and does nothing unless each one is non-empty.
     */
    private String strName;
    private String strEmail;
    private String strMobileno;
    private String strMsg;
    /**
     * The page that init loads into the WebView.
     */
    String url = "http://www.shop.example/pages/feedback/pgid-1331913.aspx";

    @Override
    public void showMessage(boolean success, String message, Type type) {
        // Ends a send: dismisses the dialog and shows the message whatever the success flag or
        // type.
        hideProgress();
        new STPMessages().showToast(message, getContext());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.contactus_layout;
    }

    @Override
    protected void init(View view) {
        Helper helper = new Helper();
        headerTitleView.setText(getResources().getString(R.string.contactUs));
        helper.updateVisibilityGone(headerMenuView);
        helper.updateVisibilityVisible(headerTitleView, backView);
        helper.updateVisibilityInvisible(appIconView, searchView, cartLayout);
        contactUsPresenter = new ContactUsPresenterImpl(this);
        progressDialog = new ProgressDialog(getContext());

        // The client is set before loadUrl so that the first page load already drives the progress
        // callbacks.
        contactusWebView.setWebViewClient(new myWebClient());
        // JavaScript is enabled for the page. Zoom works by gesture only, because the on-screen
        // zoom buttons are hidden.
        contactusWebView.getSettings().setJavaScriptEnabled(true);
        contactusWebView.getSettings().setBuiltInZoomControls(true);
        contactusWebView.getSettings().setDisplayZoomControls(false);
        contactusWebView.loadUrl(url);

    }

    public static Fragment newInstance() {
        return new ContactUsFragment();
    }

    @OnClick(R.id.backViewId)
    public void onBackPressed() {
        // The soft keyboard is closed through the window's focused view so it does not stay open
        // over the previous screen. With no focused view there is nothing to hide.
        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusedView = getActivity().getWindow().getCurrentFocus();
        if (focusedView != null) {
            inputManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
        ((MainActivity) getActivity()).onBackPressed();
    }

    @OnClick(R.id.sendId)
    public void sendDetails() {
        strMsg = messageView.getText().toString();
        // TextUtils.isEmpty is true for both null and empty, so any missing value skips the send
        // without a toast.
        if (!TextUtils.isEmpty(strName) && !TextUtils.isEmpty(strEmail) && !TextUtils.isEmpty(strMobileno) && !TextUtils.isEmpty(strMsg)) {
            showProgress();
            contactUsPresenter.loadContactdetails(getContext(),strName,strEmail,strMobileno,strMsg);
        }
    }



    @Override
    public void showProgress() {
        // Each call builds a fresh dialog the user cannot cancel and overwrites the reference, so
        // hideProgress can only reach the latest one.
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

    /**
     * Drives the progress dialog from page loading and keeps the WebView on the page it loaded.
     */
    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showProgress();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideProgress();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView the app handled the link, so tapping a link inside
            // the page does not navigate the WebView away.
            return true;
        }
    }
}
