/*
 * Registers a new user. signup stamps the merchant id on the User, wraps the user as JSON form
 * data and posts it to the "Customer" service named "Create" through Retrofit.
 * validateSignUpResponse then maps the reply to one callback on the OnSignUpFinishedListener.
 * Nothing is stored locally on either outcome.
 */
package com.ixrador.interactor.impl;

import android.content.Context;

import com.galtetro.APICalls.APIMethod;
import com.galtetro.APICalls.DeveloperApiHelper;
import com.galtetro.APICalls.GsonHelper;
import com.galtetro.APICalls.RestClient;
import com.galtetro.ClientFramework;
import com.galtetro.helper.Logger;
import com.galtetro.models.GenericResponse;
import com.galtetro.models.User;
import com.galtetro.models.UserInputData;
import com.ixrador.R;
import com.ixrador.interactor.interfaces.SignUpInteractor;
import com.ixrador.util.NetworkUtil;
import com.ixrador.util.Type;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpInteractorImpl implements SignUpInteractor {

    @Override
    public void signup(Context context, User user, final OnSignUpFinishedListener onSignUpFinishedListener) {

        // When offline, the User is left unchanged and the listener gets NO_INTERNET at once.
        if (NetworkUtil.isOnline()) {

            // The caller's User object is modified before serialization, so the JSON carries the
            // merchant id as well as the MerchantId form field.
            user.merchantId = ClientFramework.getInstance().getMerchantId();
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("MerchantId",ClientFramework.getInstance().getMerchantId());
            paramsMap.put("InputFormat", "application/json");
            // InputData holds the whole user, wrapped in UserInputData, as one JSON string.
            paramsMap.put("InputData", GsonHelper.toJson(new UserInputData(user)));

            DeveloperApiHelper builder = new DeveloperApiHelper.Builder()
                    .endPoint("Customer")
                    .setServiceName("Create")
                    .setMethod(APIMethod.POST)
                    .build();

            // The form map and the built URL go to registerUser; the RestClient interface decides
            // how they are encoded.
            Call<GenericResponse> call = RestClient.get().registerUser(builder.getFinalUrl(), paramsMap);
            call.enqueue(new Callback<GenericResponse>() {
                @Override
                public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                    try
                    {
                        validateSignUpResponse(response, onSignUpFinishedListener);
                    }
                    catch (Exception e)
                    {
                        // An exception in validation or in the listener is only printed, so no
                        // callback reaches the listener.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<GenericResponse> call, Throwable t) {
                    try
                    {
                        if (onSignUpFinishedListener != null)
                        {
                            // A transport failure such as a timeout reports SOMETHING_WRONG, using
                            // the framework's Context for the text.
                            onSignUpFinishedListener.onError(
                                    ClientFramework.getInstance()
                                            .getContext().getString(R.string.something_went_wrong),
                                    Type.SOMETHING_WRONG);
                        }
                    }
                    catch (Exception e)
                    {
                        Logger.logWarn(e.getMessage());
                    }
                }
            });
        }
        else
        {
            if (onSignUpFinishedListener != null)
                onSignUpFinishedListener.onError(
                        ClientFramework.getInstance()
                                .getContext().getString(R.string.alert_no_internet),
                        Type.NO_INTERNET);
        }
    }

    private void validateSignUpResponse(Response<GenericResponse> response, final OnSignUpFinishedListener onSignUpFinishedListener) {
        if (response != null && response.body() != null) {
            // Putting the constant first lets a null messageCode fall into the error branch
            // instead of throwing.
            if ("1004".equals(response.body().messageCode)) {
                if(onSignUpFinishedListener!=null)
                    onSignUpFinishedListener.onSuccess(response.message());
            } else {
                if(onSignUpFinishedListener!=null)
                    onSignUpFinishedListener.onError(response.body().Message, Type.ERROR);
            }
        }
        else {
            // A missing body, for example after an HTTP error status, gets the local
            // something_went_wrong text.
            if(onSignUpFinishedListener!=null)
                onSignUpFinishedListener.onError(
                        ClientFramework.getInstance()
                                .getContext().getString(R.string.something_went_wrong),
                        Type.SOMETHING_WRONG);
        }
    }
}
