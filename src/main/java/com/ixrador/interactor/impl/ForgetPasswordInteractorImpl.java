/*
 * Runs the network steps of password recovery against merchant-scoped services: a reset request,
 * sending an OTP, a reset with an OTP, and a customer search. Each public method checks
 * connectivity, builds a header map with the merchant id and its request data, enqueues a Retrofit
 * call and passes the response to a private handler. The handlers share one rule: a body whose
 * messageCode equals "1004" goes to that step's success callback, any other body goes to onError
 * with Type.ERROR and the server Message, and a missing response or body gives a generic
 * SOMETHING_WRONG error. No state is kept between calls, so the order of the steps is left to the
 * caller.
 */
package com.ixrador.interactor.impl;

import android.content.Context;

import com.galtetro.APICalls.APIMethod;
import com.galtetro.APICalls.DeveloperApiHelper;
import com.galtetro.APICalls.GsonHelper;
import com.galtetro.APICalls.RestClient;
import com.galtetro.ClientFramework;
import com.galtetro.helper.Logger;
import com.galtetro.models.CustomerSearch;
import com.galtetro.models.GenericResponse;
import com.galtetro.models.OtpUserInfo;
import com.galtetro.models.SendOTPResponse;
import com.galtetro.models.User;
import com.galtetro.models.UserInputData;
import com.ixrador.R;
import com.ixrador.interactor.interfaces.ForgetPasswordInteractor;
import com.ixrador.util.NetworkUtil;
import com.ixrador.util.Type;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * FORGOT PASSWORD INTERACTOR OPERATIONS
 *
 */
public class ForgetPasswordInteractorImpl implements ForgetPasswordInteractor {

    /**
     * A null listener is allowed: the request still runs, but the null checks drop every outcome.
     * When offline, the listener gets NO_INTERNET at once and no call is made.
     */
    @Override
    public void forgetPassword(Context context, String inputData, final OnForgetPasswordFinishedListener listener) {
        if (NetworkUtil.isOnline()) {
            ClientFramework.getInstance().getMerchantId();
            //Headers
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("MerchantId", ClientFramework.getInstance().getMerchantId());
            // The inputData argument is passed on as already-serialized JSON in the InputData
            // entry. Unlike sendOTP and customerSearch, nothing here builds it or stamps it with
            // the merchant id.
            headers.put("InputFormat", "application/json");
            //Data
            headers.put("InputData", inputData);


            DeveloperApiHelper developerApiHelper = new DeveloperApiHelper.Builder()
                    .endPoint("Customer")
                    .setServiceName("ResetPassword")
                    .setMethod(APIMethod.POST)
                    .build();

            // The call goes through RestClient's registerUser method with the ResetPassword URL.
            // The reply is read as a GenericResponse, so the handler uses only messageCode and
            // Message.
            Call<GenericResponse> triggerCall = RestClient.get().registerUser(developerApiHelper.getFinalUrl(), headers);
            triggerCall.enqueue(new Callback<GenericResponse>() {
                @Override
                public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                    try {
                        // Exceptions thrown by the handler or by a listener callback are printed
                        // and dropped, so they never reach Retrofit.
                        validateSignUpResponse(response, listener);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                // A transport failure with no HTTP response maps to SOMETHING_WRONG. If the
                // context or resource lookup throws, the catch logs a warning instead of letting
                // the callback crash.
                @Override
                public void onFailure(Call<GenericResponse> call, Throwable t) {
                    try {
                        if (listener != null) {
                            listener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG);
                        }
                    } catch (Exception ex) {
                        Logger.logWarn(ex.getMessage());

                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onError(ClientFramework.getInstance().getContext().getString(R.string.alert_no_internet), Type.NO_INTERNET);
            }
        }
    }

    @Override
    public void sendOTP(Context context, User user, final OnForgetPasswordFinishedListener listener) {
        if (NetworkUtil.isOnline()) {
            // This changes the caller's User by setting its merchantId before serialization, so
            // the JSON body and the header carry the same merchant id.
            user.merchantId = ClientFramework.getInstance().getMerchantId();
            //Headers
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("MerchantId", ClientFramework.getInstance().getMerchantId());
            headers.put("InputFormat", "application/json");

            //Data
            headers.put("InputData", GsonHelper.toJson(new UserInputData(user)));


            DeveloperApiHelper developerApiHelper = new DeveloperApiHelper.Builder()
                    .endPoint("carts/SendOTP")
                    .setMethod(APIMethod.POST)
                    .build();

            // SendOTP uses the carts/SendOTP endpoint with no service name, and passes "True" as
            // the extra third argument to RestClient's sendOTP method.
            Call<SendOTPResponse> sendOTPCall = RestClient.get().sendOTP(developerApiHelper.getFinalUrl(), headers, "True");
            sendOTPCall.enqueue(new Callback<SendOTPResponse>() {
                @Override
                public void onResponse(Call<SendOTPResponse> call, Response<SendOTPResponse> response) {
                    try {
                        handleSendOTPResponse(response, listener);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<SendOTPResponse> call, Throwable t) {
                    try {
                        if (listener != null) {
                            listener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG);
                        }
                    } catch (Exception ex) {
                        Logger.logWarn(ex.getMessage());

                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onError(ClientFramework.getInstance().getContext().getString(R.string.alert_no_internet), Type.NO_INTERNET);
            }
        }
    }

    @Override
    public void restPasswordWithOtp(String userName, String password, String otp, String merchantID, final OnForgetPasswordFinishedListener listener) {
        if (NetworkUtil.isOnline()) {
            //Headers
            LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();
            // A LinkedHashMap keeps the order MerchantId, username, password, OTP when the map is
            // iterated. No InputFormat or InputData entries are sent; the credentials travel as
            // separate entries.
            headers.put("MerchantId", ClientFramework.getInstance().getMerchantId());
            headers.put("username", userName);
            headers.put("password", password);
            headers.put("OTP", otp);

            DeveloperApiHelper developerApiHelper = new DeveloperApiHelper.Builder()
                    .endPoint("Customer")
                    .setServiceName("ResetPasswordWithOTP")
                    .setMethod(APIMethod.POST)
                    .build();

            // The caller's merchantID is passed as its own argument, next to the MerchantId entry
            // taken from the framework, so the two values can differ.
            Call<GenericResponse> resetCall = RestClient.get().resetPasswordWithOTP(developerApiHelper.getFinalUrl(), headers, merchantID);
            resetCall.enqueue(new Callback<GenericResponse>() {
                @Override
                public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                    try {
                        handleResetPasswordResponse(response, listener);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<GenericResponse> call, Throwable t) {
                    try {
                        if (listener != null) {
                            listener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG);
                        }
                    } catch (Exception ex) {
                        Logger.logWarn(ex.getMessage());
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onError(ClientFramework.getInstance().getContext().getString(R.string.alert_no_internet), Type.NO_INTERNET);
            }
        }
    }

    @Override
    public void customerSearch(CustomerSearch customerSearch, final OnForgetPasswordFinishedListener listener) {
        if (NetworkUtil.isOnline()) {
            // As in sendOTP, the search object is stamped with the framework merchant id before it
            // is wrapped in UserInputData and serialized.
            customerSearch.MerchantId = ClientFramework.getInstance().getMerchantId();
            //Headers
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("MerchantId", ClientFramework.getInstance().getMerchantId());
            headers.put("InputFormat", "application/json");

            //Data
            headers.put("InputData", GsonHelper.toJson(new UserInputData(customerSearch)));


            DeveloperApiHelper developerApiHelper = new DeveloperApiHelper.Builder()
                    .endPoint("Customer")
                    .setServiceName("Search")
                    .setMethod(APIMethod.POST)
                    .build();

            // The search goes through RestClient's sendOTPEmail method, and the reply is read as
            // an OtpUserInfo, which is passed whole to customerSearchResponse on success.
            Call<OtpUserInfo> sendOTPCall = RestClient.get().sendOTPEmail(developerApiHelper.getFinalUrl(), headers, "True");
            sendOTPCall.enqueue(new Callback<OtpUserInfo>() {
                @Override
                public void onResponse(Call<OtpUserInfo> call, Response<OtpUserInfo> response) {
                    try {
                        handleCustomerSearchResponse(response, listener);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<OtpUserInfo> call, Throwable t) {
                    try {
                        if (listener != null) {
                            listener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG);
                        }
                    } catch (Exception ex) {
                        Logger.logWarn(ex.getMessage());

                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onError(ClientFramework.getInstance().getContext().getString(R.string.alert_no_internet), Type.NO_INTERNET);
            }
        }
    }

    /**
     * A body with code "1004" hands the whole OtpUserInfo to customerSearchResponse. A body with
     * any other code reports its Message as Type.ERROR, and a missing body gives the generic
     * error.
     */
    private void handleCustomerSearchResponse(Response<OtpUserInfo> response, OnForgetPasswordFinishedListener listener) {
        if (response != null && response.body() != null) {
            if (response.body().messageCode.equals("1004")) {
                if (listener != null) {
                    listener.customerSearchResponse(response.body());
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

    private void handleResetPasswordResponse(Response<GenericResponse> response, OnForgetPasswordFinishedListener listener){
        if (response != null && response.body() != null) {
            // Code "1004" passes the whole GenericResponse to restPasswodResponse. Code "1016" and
            // every other code both end in onError with the server Message and Type.ERROR.
            if (response.body().messageCode.equals("1004")) {
                if (listener != null) {
                    listener.restPasswodResponse(response.body());
                }
            } else if(response.body().messageCode.equals("1016")){
                if (listener != null) {
                    listener.onError(response.body().Message, Type.ERROR);
                }
            }else {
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

    /**
     * On "1004" the listener receives the whole SendOTPResponse through OtpResponse, not just its
     * Message.
     */
    private void handleSendOTPResponse(Response<SendOTPResponse> response, OnForgetPasswordFinishedListener listener){
        if (response != null && response.body() != null) {
            if (response.body().messageCode.equals("1004")) {
                if (listener != null) {
                    listener.OtpResponse(response.body());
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

    /**
     * This handles the ResetPassword reply from forgetPassword: on "1004" only the server Message
     * string reaches onSuccess, and other codes reach onError with Type.ERROR.
     */
    private void validateSignUpResponse(Response<GenericResponse> response, final OnForgetPasswordFinishedListener listener) {
        if (response != null && response.body() != null ) {
            // messageCode is compared as an exact string, so "1004" with added spaces does not
            // match. A null code throws, and the catch in onResponse swallows it.
            if(response.body().messageCode.equals("1004")) {
                if (listener != null) {
                    listener.onSuccess(response.body().Message);
                }
            }else{
                if (listener != null) {
                    listener.onError(response.body().Message, Type.ERROR);
                }
            }
        }else {
            if (listener != null) {
                listener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG);
            }
        }
    }
}
