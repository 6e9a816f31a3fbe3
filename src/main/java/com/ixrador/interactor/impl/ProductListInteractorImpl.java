/*
 * Runs the product search used for the product list and reports the results to a listener.
 * loadProductListResults cancels the previous search still held in mSearchCall, checks
 * connectivity, and enqueues a Search/Refine request whose single search value goes into one of
 * two slots depending on the search type. Responses update the session timestamp and then pass to
 * validateSearchRefineResponse, while a canceled call's failure is ignored so that only the latest
 * search reports. An empty result list is reported through onError here.
 */
package com.ixrador.interactor.impl;

import android.content.Context;

import com.galtetro.APICalls.FrontEndApiHelper;
import com.galtetro.APICalls.RestClient;
import com.galtetro.APICalls.STPSession;
import com.galtetro.ClientFramework;
import com.galtetro.helper.Logger;
import com.galtetro.models.SearchRefine;
import com.ixrador.R;
import com.ixrador.interactor.interfaces.ProductListInteractor;
import com.ixrador.util.NetworkUtil;
import com.ixrador.util.SharedPreferenceUtil;
import com.ixrador.util.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Mvp ProductListInteractorImpl to perform the server API calls
 */
public class ProductListInteractorImpl implements ProductListInteractor {



    /**
     * model class to perform the server API call to get the category Results.
     */
    private Call<SearchRefine> mSearchCall;

    @Override
    public void loadProductListResults(final Context context, final OnLoadProductListFinishListener productFinishListener, String searchValue, String searchType, String sortTag) {

        FrontEndApiHelper searchRefineApiHelper = new FrontEndApiHelper.Builder()
                .endPoint("Search/Refine")
                .build();

        // latest search refine call
        if (mSearchCall != null && mSearchCall.isExecuted()) {
            // Only a call that has already been enqueued is canceled; it then reaches onFailure
            // with isCanceled() true and stays silent.
            mSearchCall.cancel();
        }
        if (NetworkUtil.isOnline()) {

            // "searchQuery" in any letter case sends the value as the first search text; every
            // other type sends it in the second slot, and all other arguments are the same.
            if (searchType.equalsIgnoreCase("searchQuery")) {
                mSearchCall = RestClient.get().searchRefine(searchRefineApiHelper.getFinalUrl(), searchValue, "", "", "", "", "", "", "", "", "", 1, 10, false,
                        STPSession.getInstance().
                                getStoreId(),sortTag,null);
            } else {
                mSearchCall = RestClient.get().searchRefine(searchRefineApiHelper.getFinalUrl(), "", searchValue, "", "", "", "", "", "", "", "", 1, 10, false,
                        STPSession.getInstance().
                                getStoreId(),sortTag,null);
            }

            mSearchCall.enqueue(new Callback<SearchRefine>() {
                @Override
                public void onResponse(Call<SearchRefine> call, final Response<SearchRefine> response) {
                    try {
                        SharedPreferenceUtil.
                                putLongSharedPreference(context, "App_session_last_updated", System.currentTimeMillis());
                        // The timestamp is stored before validation, so even an error body updates
                        // it.
                        validateSearchRefineResponse(response, productFinishListener);
                    } catch (Exception e) {
                        // A handling exception is only printed, and the listener gets no callback
                        // for this response.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<SearchRefine> call, Throwable t) {
                    try {
                        // The isCanceled check keeps a superseded search from reporting an error
                        // over the newer one.
                        if (productFinishListener != null && !call.isCanceled()) {
                            productFinishListener.onError(ClientFramework.getInstance().getContext()
                                    .getString(R.string.something_went_wrong), Type.SOMETHING_WRONG);
                        }
                    } catch (Exception e) {
                        Logger.logWarn(e.getMessage());
                    }
                }
            });
        } else {
            if (productFinishListener != null) {
                productFinishListener.onError(ClientFramework.getInstance().getContext()
                        .getString(R.string.alert_no_internet), Type.NO_INTERNET);
            }
        }
    }


    /**
     * validates the search refine response for product result listing
     *
     * @param response contains the server response for search refine API response.
     * @param listener callback listener for mvp presenter.
     */
    private void validateSearchRefineResponse(Response<SearchRefine> response, OnLoadProductListFinishListener listener) {

        if (response != null && null != response.body()) {
            // MessageCode is compared as the String "200"; any other code passes on the server's
            // Message under Type.ERROR.
            if (response.body().MessageCode.equals("200")) {
                // A null or empty Products list goes to onError with the server's Message, unlike
                // the detail interactor, which calls noDataFound.
                if ((response.body().Products != null && response.body().Products.size() > 0)) {
                    if (listener != null) {
                        listener.onSuccess(response.body());
                    }
                } else {
                    if (listener != null) {
                        listener.onError(response.body().Message, Type.ERROR);
                    }
                }
            } else {
                listener.onError(response.body().Message, Type.ERROR);
            }

        } else {
            listener.onError(ClientFramework.getInstance().getContext()
                    .getString(R.string.something_went_wrong), Type.SOMETHING_WRONG);
        }
    }

}
