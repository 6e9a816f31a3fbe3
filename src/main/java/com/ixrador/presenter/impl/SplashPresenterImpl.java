/*
 * Drives the splash screen. loadConfig and loadBanner ask a SplashInteractorImpl for data tagged
 * Type.CONFIG or Type.BANNER, and the shared onSuccess callback uses that tag to decide whether
 * the view gets the config response or the banner response. Errors for either request are shown to
 * the view and logged. Sign-out goes to the interactor, and its success is relayed to the view.
 */
package com.ixrador.presenter.impl;

import android.content.Context;

import com.galtetro.models.BannerResponse;
import com.galtetro.models.ConfigResponse;
import com.ixrador.interactor.impl.SplashInteractorImpl;
import com.ixrador.interactor.interfaces.SplashInteractor;
import com.ixrador.presenter.interfaces.SplashPresenter;
import com.ixrador.util.Logs;
import com.ixrador.util.Type;
import com.ixrador.views.SplashView;

public class SplashPresenterImpl implements SplashPresenter, SplashInteractor.OnSplashFinishListener {

    private SplashInteractor splashInteractor;
    private SplashView splashView;

    public SplashPresenterImpl(SplashView splashView) {
        this.splashInteractor = new SplashInteractorImpl();
        this.splashView = splashView;
    }

    @Override
    public void onSuccess(String message, Type type, ConfigResponse configResponse, BannerResponse bannerResponse) {
        // Only the response matching the tag is read; for example, a CONFIG callback uses
        // configResponse and ignores bannerResponse, and any other tag does nothing.
        switch (type) {
            case CONFIG:
                splashView.showProperView(configResponse);
                break;

            case BANNER:
                splashView.navigateToProperClass(bannerResponse);
                break;
        }
    }

    @Override
    public void onError(String error, Type method, Type type) {
        // Both known request tags are shown to the view with Type.CONFIG; the third argument
        // appears only in the log text, appended to the error by its enum name.
        switch (method) {
            case CONFIG:
            case BANNER:
                splashView.showMessage(true, error, Type.CONFIG);
                Logs.e("error", error + type.name());
                break;

            default:
                Logs.e("error", "Unknown Error");
                break;
        }
    }

    @Override
    public void onSuccessLogout(String message) {
        splashView.onSuccessLogout(message);
    }

    @Override
    public void loadConfig(Context context) {
        // The tag passed here comes back in onSuccess and onError, which is how the shared
        // callbacks tell the two requests apart.
        splashInteractor.loadConfig(context, this, Type.CONFIG);
    }

    @Override
    public void loadNavigation(Context context) {

    }

    @Override
    public void loadBanner(Context context) {
        splashInteractor.loadBanner(context, this, Type.BANNER);
    }

    @Override
    public void signOut(Context context, String accessToken) {
        splashInteractor.signOut(context, accessToken, this);
    }
}
