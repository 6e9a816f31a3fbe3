/*
 * Sends a new password to the Customer ChangePassword service under the current session's access
 * token and reports the outcome through the supplied listener. changePassword checks connectivity,
 * puts the merchant id, the access token and a JSON body into one header map, and enqueues the
 * call. The Retrofit callback then records a session timestamp and passes the response to
 * validateChangePasswordResponse, which picks success, failure or error. Every outcome reaches the
 * listener only through callbacks, so nothing is known yet when changePassword returns.
 */
package com.ixrador.interactor.impl;

import android.content.Context;

import com.galtetro.APICalls.APIMethod;
import com.galtetro.APICalls.DeveloperApiHelper;
import com.galtetro.APICalls.RestClient;
import com.galtetro.APICalls.STPSession;
import com.galtetro.ClientFramework;
import com.galtetro.helper.Logger;
import com.galtetro.models.GenericResponse;
import com.ixrador.R;
import com.ixrador.interactor.interfaces.ChangePasswordInteractor;
import com.ixrador.util.NetworkUtil;
import com.ixrador.util.SharedPreferenceUtil;
import com.ixrador.util.Type;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *  <h1>ChangePasswordInteractorImpl</h1>
* <p>
* change password interactor impl
*
*/
public class ChangePasswordInteractorImpl implements ChangePasswordInteractor {

    @Override
    public void changePassword(final Context context, String newPassword, final onChangePasswordListener listener) {
        // When offline no request is built, and the listener gets the no-internet error straight
        // away on the caller's thread.
        if (NetworkUtil.isOnline()) {
            //Headers
            Map<String, Object> headers = new HashMap<>();
            headers.put("MerchantId", ClientFramework.getInstance().getMerchantId());
            headers.put("AccessToken", STPSession.getInstance().getAccessToken());

            headers.put("InputFormat", "application/json");

            //Data

            JSONObject dataObj = new JSONObject();
            // With a constant key and a String value the put has nothing to reject, and a null
            // newPassword only leaves the object empty, so InputData becomes "{}".
            try {
                dataObj.put("Password", newPassword);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The JSON text is stored as one more header-map entry next to the merchant and token
            // values, so this single map describes the whole request.
            headers.put("InputData", dataObj.toString());

            DeveloperApiHelper developerApiHelper = new DeveloperApiHelper.Builder()
                    .endPoint("Customer")
                    .setServiceName("ChangePassword")
                    .setMethod(APIMethod.POST).build();

            Call<GenericResponse> changePasswordCall = RestClient.get().modifyPassword(developerApiHelper.getFinalUrl(), headers);
            changePasswordCall.enqueue(new Callback<GenericResponse>() {
                @Override
                public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                    try {
                        // The timestamp is written before validation on every response Retrofit
                        // delivers, error statuses included, so it moves even when the change is
                        // rejected.
                        SharedPreferenceUtil.putLongSharedPreference(context,"App_session_last_updated", System.currentTimeMillis());
                        validateChangePasswordResponse(response, listener);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<GenericResponse> call, Throwable t) {

                    try {
                        if (listener != null) {
                            listener.onError(context.getResources().getString(R.string.something_went_wrong), Type.CHANGE_PASSWORD, Type.SOMETHING_WRONG);
                        }
                    } catch (Exception ex) {
                        Logger.logWarn(ex.getMessage());
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onError(context.getString(R.string.alert_no_internet), Type.CHANGE_PASSWORD, Type.NO_INTERNET);
            }
        }
    }

    private void validateChangePasswordResponse(Response<GenericResponse> response, final onChangePasswordListener listener) {
        if (response != null && response.body() != null ) {
            // Only the literal code "1004" counts as success; any other code goes to
            // onUpdateFialure with the server Message. A null messageCode throws here, and the
            // catch in onResponse only prints it, so no listener method runs.
            if(response.body().messageCode.equals("1004")) {
                if (listener != null) {
                    listener.onUpdateSuccess(response.body().Message);
                }
            }else{
                if (listener != null) {
                    listener.onUpdateFialure(response.body().Message);
                }
            }
        }else {
            // This branch is reached for a null Response or a null body, which Retrofit gives for
            // non-2xx statuses. The text comes from the framework context, not from the caller's
            // context.
            if (listener != null) {
                listener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.CHANGE_PASSWORD, Type.SOMETHING_WRONG);
            }
        }
    }
}
