/*
 * Handles sign-in, sign-out and a profile load, and reports each to an OnSigninFinishedListener.
 * Each public method checks connectivity, builds a "Customer" URL with DeveloperApiHelper and
 * enqueues an asynchronous Retrofit call, whose reply goes to a private validator. A successful
 * sign-in writes the access token, user id, user name and a timestamp to shared preferences,
 * copies the token and user id into STPSession, and saves mUserDetail through CustomerStorage.
 * loadProfile reads "USER_ID" back from preferences, so it depends on an earlier successful
 * sign-in.
 */
package com.ixrador.interactor.impl;

import android.content.Context;

import com.galtetro.APICalls.APIMethod;
import com.galtetro.APICalls.DeveloperApiHelper;
import com.galtetro.APICalls.RestClient;
import com.galtetro.APICalls.STPSession;
import com.galtetro.ClientFramework;
import com.galtetro.cartstorage.CustomerStorage;
import com.galtetro.helper.Logger;
import com.galtetro.models.LoginResponse;
import com.galtetro.models.UserDetail;
import com.galtetro.models.UserInfo;
import com.ixrador.R;
import com.ixrador.interactor.interfaces.SignInInteractor;
import com.ixrador.util.Logs;
import com.ixrador.util.NetworkUtil;
import com.ixrador.util.SharedPreferenceUtil;
import com.ixrador.util.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignInInteractorImpl implements SignInInteractor {
    /**
     * Filled in two steps: UserName when a sign-in starts and AccessToken when a successful reply
     * arrives, after which it is saved. The same object is reused by every signIn call on this
     * instance.
     */
    private UserDetail mUserDetail = new UserDetail();

    @Override
    public void signIn(final Context context, String emailString, String passwordString, final OnSigninFinishedListener onSigninFinishedListener) {
        if (NetworkUtil.isOnline()) {
            // UserName is set before the request, so it holds this email even if the sign-in later
            // fails.
            mUserDetail.UserName = emailString;
            // The email also goes to the URL builder through setUserName, and the service name
            // "Login" selects the operation.
            DeveloperApiHelper builder = new DeveloperApiHelper.Builder()
                    .endPoint("Customer")
                    .setUserName(emailString)
                    .setServiceName("Login")
                    .setMethod(APIMethod.POST)
                    .build();

            Call<LoginResponse> call = RestClient.get().login(builder.getFinalUrl(),emailString,passwordString);
            call.enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    try {
                        // The timestamp is refreshed on any HTTP reply, including a rejected
                        // login.
                        SharedPreferenceUtil.putLongSharedPreference(context, "App_session_last_updated", System.currentTimeMillis());

                        validateSignInResponse(context, response, onSigninFinishedListener,emailString,passwordString);
                    } catch (Exception e) {
                        // An exception here is only printed, so the listener gets no callback.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    try {
                        if (onSigninFinishedListener != null) {
                            onSigninFinishedListener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong),
                                    Type.SOMETHING_WRONG);
                        }
                    } catch (Exception e) {
                        Logger.logWarn(e.getMessage());
                    }
                }
            });
        } else {
            if (onSigninFinishedListener != null)
                onSigninFinishedListener.onError(ClientFramework.getInstance().getContext().getString(R.string.alert_no_internet), Type.NO_INTERNET);
        }
    }


    @Override
    public void signOut(Context context, String token, final OnSigninFinishedListener listener) {

        if (NetworkUtil.isOnline()) {

            DeveloperApiHelper builder = new DeveloperApiHelper.Builder()
                    .endPoint("Customer")
                    .setServiceName("Logout")
                    .setMethod(APIMethod.POST)
                    .build();
            Call<LoginResponse> call = RestClient.get().logout(builder.getFinalUrl(),token);
            call.enqueue(new Callback<LoginResponse>() {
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
                    try {
                        if (listener != null) {
                            listener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong),
                                    Type.SOMETHING_WRONG);
                        }
                    } catch (Exception e) {
                        Logger.logWarn(e.getMessage());
                    }
                }
            });
        } else {
            if (listener != null)
                listener.onError(ClientFramework.getInstance().getContext().getString(R.string.alert_no_internet), Type.NO_INTERNET);
        }

    }

    /**
     * Same request as the profile load in ProfileInteractorImpl, but the result goes to
     * onSuccessProfile or a two-argument onError tagged only LOAD_PROFILE, and an "AttributeId"
     * preference is stored as well.
     */
    @Override
    public void loadProfile(final Context context, final OnSigninFinishedListener listener) {

        if (NetworkUtil.isOnline()) {

            DeveloperApiHelper builder = new DeveloperApiHelper.Builder()
                    .endPoint("Customer")
                    .setServiceName(SharedPreferenceUtil.getStringSharedPreference(context,"USER_ID"))
                    .setMethod(APIMethod.GET)
                    .build();

            Logs.d("tag","loadProfile: "+builder.getFinalUrl());
            Call<UserInfo> call = RestClient.get().getUserInformation(builder.getFinalUrl());
            call.enqueue(new Callback<UserInfo>() {
                @Override
                public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                    try {

                                SharedPreferenceUtil.putLongSharedPreference(context, "App_session_last_updated", System.currentTimeMillis());

                                handelUserResponse(response, listener, context);
                    } catch (Exception e) {
                        Logger.logWarn(e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<UserInfo> call, Throwable t) {
                    try {
                        listener.onError(context.getResources().getString(R.string.something_went_wrong), Type.LOAD_PROFILE);
                    } catch (Exception e) {
                        Logger.logWarn(e.getMessage());
                    }
                }
            });
        } else {
            if (listener != null)
                listener.onError(context.getString(R.string.alert_no_internet), Type.LOAD_PROFILE);
        }
    }

    /**
     * Same mapping as the other profile handler: "1004" with a Customer succeeds, and "1004"
     * without one or any other code reports the server's Message. A missing body reports
     * something_went_wrong. The difference is the extra AttributeId write.
     */
    private void handelUserResponse(Response<UserInfo> response, OnSigninFinishedListener onSigninFinishedListener, Context context) {

        if (response != null && response.body() != null) {
            if (response.body().messageCode.equals("1004")) {
                if(response.body().Customer!=null) {
                    if (onSigninFinishedListener != null)
                        onSigninFinishedListener.onSuccessProfile(context.getResources().getString(R.string.success), response.body(), Type.LOAD_PROFILE);

                    // Only the first profile's attribute value is stored. A missing or empty list,
                    // or a null value, leaves any earlier AttributeId in place.
                    if(response.body().Customer.UserProfiles!=null&&response.body().Customer.UserProfiles.size()>0&&response.body().Customer.UserProfiles.get(0).ProfileAttributeValue!=null)
                    {
                        // The listener has already been called at this point, so a listener that
                        // reads "AttributeId" at once still sees the earlier value.
                        SharedPreferenceUtil.putStringSharedPreference(context, "AttributeId", response.body().Customer.UserProfiles.get(0).ProfileAttributeValue);
                    }
                }
                else {
                    if (onSigninFinishedListener != null)
                        onSigninFinishedListener.onError(response.body().Message, Type.LOAD_PROFILE);
                }
            } else {
                if (onSigninFinishedListener != null)
                    onSigninFinishedListener.onError(response.body().Message, Type.LOAD_PROFILE);
            }
        } else {
            if (onSigninFinishedListener != null)
                onSigninFinishedListener.onError(context.getResources().getString(R.string.something_went_wrong), Type.LOAD_PROFILE);
        }
    }

    /**
     * Logout replies: "1004" gives onSuccessLogout with the server's Message, any other code gives
     * LGOUT_ERROR, and a missing body gives SOMETHING_WRONG.
     */
    private void validateLogoutResponse(Context context, Response<LoginResponse> response, final OnSigninFinishedListener onSigninFinishedListener) {
        if (response != null && response.body() != null) {
            if (response.body().messageCode.equals("1004")) {
                if(onSigninFinishedListener!=null)
                    onSigninFinishedListener.onSuccessLogout(response.body().Message);
            } else {
                if(onSigninFinishedListener!=null)
                    onSigninFinishedListener.onError(response.body().Message, Type.LGOUT_ERROR);
            }
        }
        else {
            if(onSigninFinishedListener!=null)
                onSigninFinishedListener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG);
        }

    }

    /**
     * Success needs both messageCode "1004" and a non-null Token. A "1004" reply without a Token
     * ends in onError with ERROR, and nothing is stored.
     */
    private void validateSignInResponse(Context context, Response<LoginResponse> response, final OnSigninFinishedListener onSigninFinishedListener, String emailString, String passwordString) {

        if (response != null && response.body() != null) {
            if (response.body().messageCode.equals("1004")) {
                if(response.body().Token!=null) {
                    // State is written in this order: preferences, then session, then storage,
                    // then the listener. The listener therefore observes a fully signed-in state
                    // when onSuccess runs.
                    mUserDetail.AccessToken = response.body().Token;

                    SharedPreferenceUtil.putStringSharedPreference(context, "AccessToken",
                            response.body().Token.AccessToken);
                    SharedPreferenceUtil.putStringSharedPreference(context, "USER_ID",
                            response.body().Token.UserId);
                    SharedPreferenceUtil.putStringSharedPreference(context, "USER_NAME",
                            emailString);
                    // Stores when the token was received, in milliseconds since the epoch.
                    SharedPreferenceUtil.putLongSharedPreference(context, "ACCESSTOKEN_LASTUPDATED", System
                            .currentTimeMillis());

                    // The session singleton receives the same token and user id that went into
                    // preferences.
                    STPSession.getInstance().setAccessToken(response.body().Token.AccessToken );
                    STPSession.getInstance().setUserId(response.body().Token.UserId);

                    CustomerStorage.getInstance().save(mUserDetail);

                    if(onSigninFinishedListener!=null)
                        onSigninFinishedListener.onSuccess(response.body().Message);
                }
                else {

                    if(onSigninFinishedListener!=null)
                        onSigninFinishedListener.onError(response.body().Message, Type.ERROR);
                }
            } else {
                if(onSigninFinishedListener!=null)
                    onSigninFinishedListener.onError(response.body().Message, Type.ERROR);
            }
        }
        else {
            if(onSigninFinishedListener!=null)
                onSigninFinishedListener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG);
        }
    }

}
