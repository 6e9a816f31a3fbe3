/*
 * Loads the home categories and the store list from the front-end API and hands each to the shared
 * OnFinishedListener. loadCategories and loadStores each check connectivity, build a
 * FrontEndApiHelper URL and enqueue a Retrofit call. On any HTTP response they record a session
 * timestamp, and the matching handler then checks for MessageCode 200. The two requests are
 * independent: either can run first, and each reports through its own listener callback.
 */
package com.ixrador.interactor.impl;

import android.content.Context;

import com.galtetro.APICalls.FrontEndApiHelper;
import com.galtetro.APICalls.RestClient;
import com.galtetro.ClientFramework;
import com.galtetro.helper.Logger;
import com.galtetro.models.CategoryResponse;
import com.galtetro.models.SearchRefine;
import com.galtetro.models.StoreResponse;
import com.ixrador.R;
import com.ixrador.interactor.interfaces.HomeInteractor;
import com.ixrador.util.NetworkUtil;
import com.ixrador.util.SharedPreferenceUtil;
import com.ixrador.util.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <h1>HomeInteractorImpl</h1>
 * <p>
 * Used to interact with server for loading home categories and stores
 *
 */
public class HomeInteractorImpl implements HomeInteractor {
    private Call<SearchRefine> mSearchCall;
    private OnFinishedListener mMJSortedCategoryListener;

    /**
     * The context argument is used only to write the session timestamp; error texts come from the
     * framework context.
     */
    @Override
    public void loadCategories(final Context context, final OnFinishedListener listener) {
        if (NetworkUtil.isOnline()) {
            FrontEndApiHelper frontEndApiHelper = new FrontEndApiHelper.Builder()
                    .endPoint("Navigations")
                    .build();

            // Navigations are requested with the fixed argument "2" passed to getNavigations, not
            // with a value from the caller.
            Call<CategoryResponse> categoryResponseCall = RestClient.get().getNavigations(frontEndApiHelper.getFinalUrl(), "2");
            categoryResponseCall.enqueue(new Callback<CategoryResponse>() {
                @Override
                public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                    try {
                        // The timestamp is written on every response Retrofit delivers, before the
                        // body is checked, so error statuses also refresh
                        // App_session_last_updated.
                        SharedPreferenceUtil.putLongSharedPreference(context,"App_session_last_updated", System.currentTimeMillis());
                        handleCategoryResponse(response, listener);
                    } catch (Exception e) {
                        // Exceptions from the handler or from a listener that throws are logged as
                        // warnings, so they cannot break the callback.
                        Logger.logWarn(e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<CategoryResponse> call, Throwable t) {
                    try {
                        if (listener != null) {
                            listener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG);
                        }
                    } catch (Exception e) {
                        Logger.logWarn(e.getMessage());
                    }
                }
            });
        } else {
            // When offline, the call fails at once through onError with NO_INTERNET, and no
            // request is built.
            if (listener != null) {
                listener.onError(ClientFramework.getInstance().getContext().getString(R.string.alert_no_internet), Type.NO_INTERNET);
            }
        }
    }

    @Override
    public void loadStores(final Context context, final OnFinishedListener listener) {
        if (NetworkUtil.isOnline()) {
            FrontEndApiHelper frontEndApiHelper = new FrontEndApiHelper.Builder()
                    .endPoint("Stores")
                    .build();

            // Stores need no parameters besides the URL. The reply is a StoreResponse, and only
            // its Stores list is passed on.
            Call<StoreResponse> storeResponseCall = RestClient.get().loadStores(frontEndApiHelper.getFinalUrl());
            storeResponseCall.enqueue(new Callback<StoreResponse>() {
                @Override
                public void onResponse(Call<StoreResponse> call, Response<StoreResponse> response) {
                    try {
                        SharedPreferenceUtil.putLongSharedPreference(context,"App_session_last_updated", System.currentTimeMillis());
                        handleStoreResponse(response, listener);
                    } catch (Exception e) {
                        Logger.logWarn(e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<StoreResponse> call, Throwable t) {
                    try {
                        if (listener != null) {
                            listener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG);
                        }
                    } catch (Exception e) {
                        Logger.logWarn(e.getMessage());
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onError(ClientFramework.getInstance().getContext().getString(R.string.alert_no_internet), Type.NO_INTERNET);
            }
        }
    }

    private void handleStoreResponse(Response<StoreResponse> response, OnFinishedListener listener) {
        if (response != null && response.body() != null) {
            // These replies carry a numeric MessageCode, and 200 is the only value treated as
            // success. For example, a body with MessageCode 404 goes to onError with its Message
            // and Type.ERROR.
            if (response.body().MessageCode == 200) {
                if (listener != null) {
                    listener.updatedStores(response.body().Stores);
                }
            } else {
                if (listener != null) {
                    listener.onError(response.body().Message, Type.ERROR);
                }
            }
        } else {
            // A null Response or body, as Retrofit returns for non-2xx statuses, gives the generic
            // something-went-wrong error.
            if (listener != null) {
                listener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG);
            }
        }
    }


    private void handleCategoryResponse(Response<CategoryResponse> response, OnFinishedListener listener) {
        if (response != null && response.body() != null) {
            if (response.body().MessageCode == 200) {
                if (listener != null) {
                    // Categories go to the listener as the whole CategoryResponse, whereas stores
                    // go as just their list.
                    listener.updatedCategories(response.body());
                }
            } else {
                if (listener != null) {
                    listener.onError(response.body().Message, Type.ERROR);
                }
            }
        } else {
            if (listener != null) {
                listener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG);
            }
        }
    }
}
