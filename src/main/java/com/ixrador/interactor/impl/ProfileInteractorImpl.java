/*
 * Loads and updates the signed-in customer's profile over the network, and reports every outcome
 * to an OnProfileFinishListener. Each public method first checks connectivity. It then builds a
 * "Customer" URL with DeveloperApiHelper and enqueues an asynchronous Retrofit call, whose reply
 * goes to a private handler that reads messageCode and picks the listener callback. Loading needs
 * a "USER_ID" shared preference to be stored already, because that value becomes the service name
 * in the URL. Errors carry Type.LOAD_PROFILE or Type.UPDATE_PROFILE, so one listener can tell the
 * two operations apart.
 */
package com.ixrador.interactor.impl;

import android.content.Context;

import com.galtetro.APICalls.APIMethod;
import com.galtetro.APICalls.DeveloperApiHelper;
import com.galtetro.APICalls.GsonHelper;
import com.galtetro.APICalls.RestClient;
import com.galtetro.ClientFramework;
import com.galtetro.helper.Logger;
import com.galtetro.models.Customer;
import com.galtetro.models.CustomerInputData;
import com.galtetro.models.GenericResponse;
import com.galtetro.models.UserInfo;
import com.ixrador.R;
import com.ixrador.interactor.interfaces.ProfileInteractor;
import com.ixrador.util.Logs;
import com.ixrador.util.NetworkUtil;
import com.ixrador.util.SharedPreferenceUtil;
import com.ixrador.util.Type;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileInteractorImpl implements ProfileInteractor {

    int id =1;
    @Override
    public void loadProfile(final Context context, final OnProfileFinishListener listener) {



        // When offline, no request is made and the listener gets NO_INTERNET at once, on the
        // caller's thread.
        if (NetworkUtil.isOnline()) {

            // The stored user id is the service name, so the URL targets this customer;
            // DeveloperApiHelper decides the exact URL form.
            DeveloperApiHelper builder = new DeveloperApiHelper.Builder()
                    .endPoint("Customer")
                    .setServiceName(SharedPreferenceUtil.getStringSharedPreference(context,"USER_ID"))
                    .setMethod(APIMethod.GET)
                    .build();

            Logs.d("tag","loadProfile: "+builder.getFinalUrl());
            Call<UserInfo> call = RestClient.get().getUserInformation(builder.getFinalUrl());
            // Retrofit's enqueue runs the request off the caller's thread, and on Android it
            // delivers these callbacks on the main thread by default.
            call.enqueue(new Callback<UserInfo>() {
                @Override
                public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                    try {

                        // The session timestamp is refreshed on any HTTP reply, before the body is
                        // checked, so a rejected request still counts as session activity.
                        SharedPreferenceUtil.putLongSharedPreference(context, "App_session_last_updated", System.currentTimeMillis());

                        handelUserResponse(response, listener, context);
                    } catch (Exception e) {
                        Logger.logWarn(e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<UserInfo> call, Throwable t) {
                    try {
                        // onFailure covers transport problems such as timeouts or a dropped
                        // connection; HTTP error statuses arrive in onResponse instead, with a
                        // null body.
                        listener.onError(context.getResources().getString(R.string.something_went_wrong), Type.LOAD_PROFILE,Type.SOMETHING_WRONG);
                    } catch (Exception e) {
                        Logger.logWarn(e.getMessage());
                    }
                }
            });
        } else {
            if (listener != null)
                listener.onError(context.getString(R.string.alert_no_internet), Type.LOAD_PROFILE,Type.NO_INTERNET);
        }
    }

    @Override
    public void updateProfile(final Context context, Customer customer, final OnProfileFinishListener listener) {

        if (NetworkUtil.isOnline()) {

            // Form fields: the merchant id from the framework singleton, and the customer
            // serialized to JSON as InputData, with InputFormat naming that encoding.
            Map<String,Object> paramsMap = new HashMap<>();
            paramsMap.put("MerchantId", ClientFramework.getInstance().getMerchantId());
            paramsMap.put("InputFormat", "application/json");
            paramsMap.put("InputData", GsonHelper.toJson(new CustomerInputData(customer)));
            // Here the service name is the fixed "Update" and no user id goes into the URL, unlike
            // loadProfile.
            DeveloperApiHelper builder = new DeveloperApiHelper.Builder()
                    .endPoint("Customer")
                    .setServiceName("Update")
                    .setMethod(APIMethod.POST)
                    .build();
            Logs.d("tag","updateProfile: "+builder.getFinalUrl());
            Call<GenericResponse> call = RestClient.get().getUserDetails(builder.getFinalUrl(), paramsMap);
            call.enqueue(new Callback<GenericResponse>() {
                @Override
                public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                    try {

                        // An update reply does not refresh the session timestamp.
                        handelUserUpdateResponse(response, listener,
                                context);

                    } catch (Exception e) {
                        Logger.logWarn(e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<GenericResponse> call, Throwable t) {
                    try {
                        listener.onError(context.getResources().getString(R.string.something_went_wrong), Type.UPDATE_PROFILE,Type.SOMETHING_WRONG);
                    } catch (Exception e) {
                        Logger.logWarn(e.getMessage());
                    }
                }
            });
        } else {
            if (listener != null)
                listener.onError(context.getString(R.string.alert_no_internet), Type.UPDATE_PROFILE,Type.NO_INTERNET);
        }
    }

    /**
     * Maps a profile reply to exactly one callback. A messageCode of "1004" with a Customer leads
     * to onSuccess with the whole UserInfo. "1004" without a Customer leads to ERROR, and any
     * other code to SOMETHING_WRONG, both with the server's Message. A missing body, for example
     * from an HTTP 500 reply, gets the local something_went_wrong text.
     */
    private void handelUserResponse(Response<UserInfo> response, OnProfileFinishListener listener, Context context) {

        if (response != null && response.body() != null) {
            // equals is called on the field itself, so a body whose messageCode is null throws
            // here and ends in the caller's catch.
            if (response.body().messageCode.equals("1004")) {
                if(response.body().Customer!=null) {
                    if (listener != null)
                        listener.onSuccess(context.getResources().getString(R.string.success), response.body(), Type.LOAD_PROFILE);

                }
                else {
                    if (listener != null)
                        listener.onError(response.body().Message, Type.LOAD_PROFILE,Type.ERROR);
                }
            }  else {
                if (listener != null)
                    listener.onError(response.body().Message, Type.LOAD_PROFILE,Type.SOMETHING_WRONG);
            }
        } else {
            if (listener != null)
                listener.onError(context.getResources().getString(R.string.something_went_wrong), Type.LOAD_PROFILE,Type.SOMETHING_WRONG);
        }
    }

    /**
     * Update replies go to onUpdateSuccess or onUpdateFialure with the server's Message. Only a
     * missing body uses onError, tagged UPDATE_PROFILE.
     */
    private void handelUserUpdateResponse(Response<GenericResponse> response, OnProfileFinishListener listener, Context context) {

        if (response != null && response.body() != null) {
            if (response.body().messageCode.equals("1004")) {
                if(listener!=null)
                    listener.onUpdateSuccess(response.body().Message);
            } else {
                if(listener!=null)
                    listener.onUpdateFialure(response.body().Message);
            }
        }
        else {
            if(listener!=null)
                listener.onError(context.getResources().getString(R.string.something_went_wrong), Type.UPDATE_PROFILE,Type.SOMETHING_WRONG);
        }
    }
}
