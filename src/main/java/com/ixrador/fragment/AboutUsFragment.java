/*
 * Shows a fixed About Us web page in a WebView below the app's shared header. getLayoutId supplies
 * the layout, and init then sets up the header and the WebView through the annotated fields, so
 * those fields must already be bound when init runs. The nested client keeps the user on the
 * loaded page, and the back arrow passes control to the hosting activity.
 */
package com.ixrador.fragment;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrador.R;
import com.ixrador.activity.MainActivity;
import com.ixrador.util.Helper;

public class AboutUsFragment extends BaseFragment {

    /**
     * Loaded once, by init. Taps on links inside the page never replace it, because myWebClient
     * blocks them.
     */
    String url = "http://storage.example/in-resources/00000000-0000-0000-0000-000000000000/Images/userimages/static_html/aboutus.html";

    @BindView(R.id.backViewId)  ImageView backView;
    @BindView(R.id.header_menu) ImageView headerMenuView;
    @BindView(R.id.header_title) TextView headerTitleView;
    @BindView(R.id.appIcon) ImageView appIconView;
    @BindView(R.id.search) ImageView searchView;
    @BindView(R.id.cartbuttonlayout) RelativeLayout cartLayout;
    @BindView(R.id.webviewAboutUsId) WebView aboutUs;

    private ProgressDialog progressDialog;

    @Override
     protected int getLayoutId() {
        return R.layout.about_us_layout;
    }

    @Override
    protected void init(View view) {
        // The title comes from string resources. Helper then sets which header widgets show for
        // this screen.
        Helper helper = new Helper();
        headerTitleView.setText(getResources().getString(R.string.aboutUs));
        helper.updateVisibilityGone(headerMenuView);
        helper.updateVisibilityVisible(headerTitleView,backView);
        helper.updateVisibilityInvisible(appIconView, searchView, cartLayout);

        // The client is set before loadUrl so it receives the events for the first page load as
        // well.
        aboutUs.setWebViewClient(new myWebClient());
        aboutUs.getSettings().setJavaScriptEnabled(true);
        // Pinch zoom is turned on, while the on-screen zoom buttons stay hidden.
        aboutUs.getSettings().setBuiltInZoomControls(true);
        aboutUs.getSettings().setDisplayZoomControls(false);
        aboutUs.loadUrl(url);

    }

    public static Fragment newInstance() {
        return  new AboutUsFragment();
    }

    public class myWebClient extends WebViewClient
    {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        // Links inside the page are not followed
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            return true;
        }

    }

    /**
     * The host activity must be a MainActivity. With any other host, this cast throws
     * ClassCastException.
     */
    @OnClick(R.id.backViewId)
    public void onBackPressed(){

        ((MainActivity)getActivity()).onBackPressed();
    }

}
