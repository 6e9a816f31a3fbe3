/*
 * Shows a static FAQ page in a WebView under the header. init sets the header to a FAQ title with
 * back visible, hides the menu, and makes the icon, search and cart button invisible. It then
 * loads the page with JavaScript on.
 */
package com.ixrador.fragment;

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

public class FaqFragment extends BaseFragment {

    @BindView(R.id.appIcon)
    ImageView appIconView;
    @BindView(R.id.search)
    ImageView searchView;
    @BindView(R.id.cartbuttonlayout)
    RelativeLayout cartLayout;
    @BindView(R.id.header_menu)
    ImageView headerMenuView;
    @BindView(R.id.header_title)
    TextView headerTitleView;
    @BindView(R.id.webviewAboutUsId)
    WebView aboutUs;
    /**
     * This class declares its own helper field, set in init; onBackPressed relies on init having
     * run first.
     */
    Helper helper;
    @BindView(R.id.backViewId)
    ImageView backView;

    @Override
    protected int getLayoutId() {
        return R.layout.about_us_layout;

    }

    @Override
    protected void init(View view) {
        helper = new Helper();
        headerTitleView.setText(getResources().getString(R.string.faq));
        helper.updateVisibilityGone(headerMenuView);
        helper.updateVisibilityVisible(headerTitleView, backView);
        helper.updateVisibilityInvisible(appIconView, searchView, cartLayout);
        aboutUs.getSettings().setJavaScriptEnabled(true);
        aboutUs.loadUrl("http://content-storage.example/in-resources/STORE_ID_PLACEHOLDER/Images/userimages/static_html/FAQ.html");
        // Returning true after loading the link keeps followed links inside this WebView instead
        // of handing them to another app.
        aboutUs.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    public static Fragment newInstance() {
        return new FaqFragment();
    }

    @OnClick(R.id.backViewId)
    public void onBackPressed() {
        // Back only acts when the helper reports an active session.
        if (helper.appSessionAvailable(getActivity())) {
            ((MainActivity) getActivity()).onBackPressed();
        }
    }
}
