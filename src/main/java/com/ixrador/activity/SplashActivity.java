/*
 * Startup screen that, when online, loads in two steps through the SplashPresenter: configuration
 * first, then banners once showProperView reports the configuration, then routing to sign-in or
 * main depending on whether an access token is stored. Offline, init only shows the no-network
 * dialog and requests nothing. A configuration failure reported through showMessage shows a
 * generic error dialog whose OK button closes the screen. The banner response is stored on the
 * application instance before navigating.
 */
package com.ixrador.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.galtetro.APICalls.STPSession;
import com.galtetro.models.BannerResponse;
import com.galtetro.models.ConfigResponse;
import com.galtetro.util.DatabaseManager;
import com.ixrador.R;
import com.ixrador.ShradhaApplication;
import com.ixrador.presenter.impl.SplashPresenterImpl;
import com.ixrador.presenter.interfaces.SplashPresenter;
import com.ixrador.util.DialogUtil;
import com.ixrador.util.Helper;
import com.ixrador.util.Logs;
import com.ixrador.util.NetworkUtil;
import com.ixrador.util.SharedPreferenceUtil;
import com.ixrador.util.Type;
import com.ixrador.util.UpgradeDialog;
import com.ixrador.views.SplashView;

import java.util.concurrent.Executors;

public class SplashActivity extends BaseActivity implements SplashView {
    private Context context;
    private Helper helper;
    private SplashPresenter presenter;


    @Override
    protected void init() {
        helper = new Helper();
        context = this;
        presenter = new SplashPresenterImpl(this);

        if (NetworkUtil.isOnline()) {
            loadConfig();
        } else {
            NetworkUtil.ShowNoNetworkDialog(this);
        }
    }

    private void loadConfig() {
        presenter.loadConfig(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.splash_layout;
    }

    @Override
    public void showProperView(ConfigResponse configResponse) {
        loadBanner();
    }

    private void loadBanner() {
        presenter.loadBanner(context);
    }

    private void goToAppropriateClass() {
        helper.navigateToActivity(context, Type.SIGNIN);

    }


    @Override
    public void showMessage(boolean isSuccess, String message, Type type) {
        Logs.v(helper.getSimpleName(SplashActivity.class), message);
        // Only CONFIG messages get a dialog; any other type is only logged, and isSuccess is not
        // consulted.
        switch (type) {
            case CONFIG:
                DialogUtil dialogUtil = new DialogUtil();
                // The dialog text comes from a string resource, not from message, so the user sees
                // the same generic error each time.
                dialogUtil.showAlertOkCallback("", context.getResources().getString(R.string.something_went_wrong), context, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });


                break;
        }
    }

    @Override
    public void navigateToProperClass(BannerResponse bannerResponse) {
        ShradhaApplication.getInstance().setBannerResponse(bannerResponse);
        // A missing or empty AccessToken (isEmpty treats null as empty) leads to sign-in, and any
        // stored token leads to main. Both branches finish the splash screen so Back does not
        // return to it.
        if (TextUtils.isEmpty(SharedPreferenceUtil.getStringSharedPreference(context, "AccessToken"))) {
            helper.navigateToActivity(context, Type.SIGNIN);
            finish();
        } else {
            helper.navigateToActivity(context, Type.MAIN);
            finish();
        }
    }

    @Override
    public void onSuccessLogout(String message) {
        // Clears stored preferences, then local cart data, then the STPSession, in that order;
        // message is not used.
        SharedPreferenceUtil.clearAll(this);
        DatabaseManager.getInstance().deleteAllCartData();
        STPSession stpSession = STPSession.getInstance();
        stpSession.clearSession();
    }

    private void showUpgradeDialog() {
        UpgradeDialog upgradeDialog = new UpgradeDialog();
        // Ignore continues to the sign-in screen from a new single-thread executor, while Upgrade
        // just closes the splash screen.
        upgradeDialog.setOnHandleClickListener(new UpgradeDialog.HandleClickListener() {
            @Override
            public void onButtonClick(int buttonId) {
                switch (buttonId) {
                    case R.id.ignoreBtn:
                        Executors.newSingleThreadExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                goToAppropriateClass();
                            }
                        });
                        break;
                    case R.id.upgradeBtn:
                        finish();
                        break;
                }
            }
        });
        // DialogFragment.show throws IllegalStateException when the fragment manager cannot
        // commit, for example after the activity's state has been saved.
        try {
            upgradeDialog.show(getSupportFragmentManager(), "Fragment");
        } catch (IllegalStateException e) {
            // The dialog can't be shown right now; restart the splash screen instead
            Intent intent = new Intent(this, SplashActivity.class);
            // CLEAR_TOP brings an existing SplashActivity in the task forward and removes the
            // activities above it, and the current instance then finishes.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.startActivity(intent);
            this.finish();

        }
    }
}
