/*
 * Fetches the app configuration and the banner data through Retrofit calls queued to run in the
 * background, and posts a logout request, reporting each outcome to an OnSplashFinishListener.
 * Each public method first checks connectivity, builds its URL with a helper builder, enqueues the
 * call, and passes the response to a private validate method that chooses between the listener's
 * success and error callbacks. A successful config response is stored on the application singleton
 * before the listener hears of it. Any banner response that reaches onResponse first records the
 * current time in shared preferences. Exceptions raised inside the callbacks are logged rather
 * than rethrown.
 */
package com.ixrador.interactor.impl;

import android.content.Context;

import com.galtetro.APICalls.APIMethod;
import com.galtetro.APICalls.DeveloperApiHelper;
import com.galtetro.APICalls.FrontEndApiHelper;
import com.galtetro.APICalls.RestClient;
import com.galtetro.helper.Logger;
import com.galtetro.models.BannerResponse;
import com.galtetro.models.ConfigResponse;
import com.galtetro.models.LoginResponse;
import com.ixrador.R;
import com.ixrador.ShradhaApplication;
import com.ixrador.interactor.interfaces.SplashInteractor;
import com.ixrador.util.NetworkUtil;
import com.ixrador.util.SharedPreferenceUtil;
import com.ixrador.util.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashInteractorImpl implements SplashInteractor {

    int id = 1;

    /**
     * When offline, no request is sent and the listener, if not null, gets onError with CONFIG as
     * the error type. The caller's type is passed back only through onSuccess; every failure path
     * reports BANNER as the display type.
     */
    @Override
    public void loadConfig(final Context context, final OnSplashFinishListener listener, final Type type) {

        if (NetworkUtil.isOnline()) {
            FrontEndApiHelper frontEndApiHelper = new FrontEndApiHelper.Builder()
                    .endPoint("Config").build();
            Call<ConfigResponse> configCall = RestClient.get().loadAppConfig(frontEndApiHelper.getFinalUrl());
            configCall.enqueue(new Callback<ConfigResponse>() {
                @Override
                public void onResponse(Call<ConfigResponse> call, Response<ConfigResponse> response) {
                    try {
                        // Exceptions thrown while validating or inside the listener's callbacks
                        // are logged as warnings, so they do not escape the Retrofit callback.
                        validateConfigResponse(response, listener, context, type);
                    } catch (Exception e) {
                        Logger.logWarn(e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ConfigResponse> call, Throwable t) {
                    try {
                        // A transport failure, such as no connection or a timeout, gives the
                        // generic failure string with the ERROR type.
                        listener.onError(context.getResources().getString(R.string.failure), Type.BANNER,Type.ERROR);
                    } catch (Exception e) {
                        Logger.logWarn(e.getMessage());
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onError(context.getString(R.string.alert_no_internet),Type.BANNER,Type.CONFIG);
            }
        }
    }

    /**
     * A null body, which Retrofit returns for a non-2xx HTTP status, gives SOMETHING_WRONG. A body
     * whose MessageCode is not 200 gives ERROR, with the body's toString as the message. Only code
     * 200 counts as success.
     */
    private void validateConfigResponse(Response<ConfigResponse> response, final OnSplashFinishListener listener, Context context, Type type) {
        if (response != null && response.body() != null) {
            if (response.body().MessageCode == 200) {
                // Properties are stored before onSuccess, so code run from the listener can
                // already read them from the application instance.
                ShradhaApplication.getInstance().setConfigProperties(response.body().Properties);
                // The config goes in the third argument and the banner slot is null, which is how
                // the listener can tell the two successes apart.
                listener.onSuccess(context.getResources().getString(R.string.success), type, response.body(), null);
            } else {
                listener.onError(response.body().toString(), Type.BANNER, Type.ERROR);
            }
        } else {
            listener.onError(context.getResources().getString(R.string.something_went_wrong), Type.BANNER, Type.SOMETHING_WRONG);
        }
    }


    /**
     * This mirrors loadConfig, except that the offline error type is NO_INTERNET instead of
     * CONFIG.
     */
    @Override
    public void loadBanner(final Context context, final OnSplashFinishListener listener, final Type type) {
        if (NetworkUtil.isOnline()) {
            FrontEndApiHelper frontEndApiHelper = new FrontEndApiHelper.Builder()
                    .endPoint("Banners").build();
            Call<BannerResponse> bannerCall = RestClient.get().loadBanner(frontEndApiHelper.getFinalUrl());
            bannerCall.enqueue(new Callback<BannerResponse>() {
                @Override
                public void onResponse(Call<BannerResponse> call, Response<BannerResponse> response) {
                    try {
                        // The timestamp, in milliseconds, is saved for every HTTP response,
                        // including error statuses, because it is written before validation runs.
                        SharedPreferenceUtil.putLongSharedPreference(context, "App_session_last_updated", System.currentTimeMillis());
                        validateBannerResponse(response, listener, context, type);
                    } catch (Exception e) {
                        Logger.logWarn(e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<BannerResponse> call, Throwable t) {
                    try {
                        listener.onError(context.getResources().getString(R.string.failure), Type.BANNER,Type.ERROR);
                    } catch (Exception e) {
                        Logger.logWarn(e.getMessage());
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onError(context.getString(R.string.alert_no_internet),Type.BANNER,Type.NO_INTERNET);
            }
        }
    }

    private void validateBannerResponse(Response<BannerResponse> response, OnSplashFinishListener listener, Context context, Type type) {
        if (response != null && response.body() != null) {
            if (response.body().MessageCode == 200) {
                // The banner goes in the fourth argument and the config slot is null, the reverse
                // of validateConfigResponse.
                listener.onSuccess(context.getResources().getString(R.string.success), type,null, response.body());
            } else {
                listener.onError(response.body().toString(), Type.BANNER, Type.ERROR);
            }
        } else {
            listener.onError(context.getResources().getString(R.string.something_went_wrong), Type.BANNER, Type.SOMETHING_WRONG);
        }
    }

    /**
     * This sends a POST to the Customer endpoint with the Logout service name and the given access
     * token. When offline, nothing is sent and the listener is not called.
     */
    @Override
    public void signOut(Context context, String accessToken, OnSplashFinishListener listener) {
        if (NetworkUtil.isOnline()) {
            DeveloperApiHelper rest = new DeveloperApiHelper.Builder().endPoint("Customer").setServiceName("Logout").setMethod(APIMethod.POST).build();
            Call<LoginResponse> callLogout = RestClient.get().logout(rest.getFinalUrl(), accessToken);

            callLogout.enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    try {
                        validateLogoutResponse(context, response, listener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    // Logout failures are not reported to the listener.
                }
            });
        }
    }

    /**
     * Unlike the config and banner checks, which compare an int with 200, logout success is the
     * string messageCode "1004". onSuccessLogout receives the Retrofit Response's own toString,
     * not a field of the body. Other codes report the body's Message with LGOUT_ERROR in both type
     * slots. A null body reports SOMETHING_WRONG in both slots. Each branch tolerates a null
     * listener.
     */
    private void validateLogoutResponse(Context context, Response<LoginResponse> response, OnSplashFinishListener listener) {
        if (response != null && response.body() != null) {
            if (response.body().messageCode.equals("1004")) {
                if (listener != null) {
                    listener.onSuccessLogout(response.toString());
                }
            } else {
                if (listener != null) {
                    listener.onError(response.body().Message, Type.LGOUT_ERROR, Type.LGOUT_ERROR);
                }
            }
        } else {
            if (listener != null) {
                listener.onError(context.getResources().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG, Type.SOMETHING_WRONG);
            }
        }
    }
}
