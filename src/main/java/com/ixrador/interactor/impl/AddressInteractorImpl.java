/*
 * Wraps the address, location, customer, login and order endpoints of a remote shop API behind
 * asynchronous calls that all report back through one OnLoadAddressFinishedListener. Each public
 * method first checks NetworkUtil.isOnline(), builds a URL with DeveloperApiHelper, enqueues a
 * Retrofit call from RestClient, and hands the response to a private handler. Every handler
 * reaches a success callback only when the body's messageCode is "1004"; all other outcomes go to
 * listener.onError with two Type tags. Offline requests fail at once without any network call.
 * Shared state lives outside the class: SharedPreferences hold the user id, credentials, access
 * token and session timestamps, and STPSession holds the token and user id set by login.
 */
package com.ixrador.interactor.impl;

import android.content.Context;
import android.text.TextUtils;

import com.galtetro.APICalls.APIMethod;
import com.galtetro.APICalls.DeveloperApiHelper;
import com.galtetro.APICalls.GsonHelper;
import com.galtetro.APICalls.RestClient;
import com.galtetro.APICalls.STPSession;
import com.galtetro.ClientFramework;
import com.galtetro.helper.Logger;
import com.galtetro.models.Address;
import com.galtetro.models.AddressInputData;
import com.galtetro.models.CartModel;
import com.galtetro.models.CityResponse;
import com.galtetro.models.CreateNewAddressInputData;
import com.galtetro.models.GenericResponse;
import com.galtetro.models.LoginResponse;
import com.galtetro.models.PlaceOrderResponse;
import com.galtetro.models.ShippingAddressResponse;
import com.galtetro.models.ShippingAddresses;
import com.galtetro.models.StatesResponse;
import com.galtetro.models.UserInfo;
import com.galtetro.models.ValidateTokenResponse;
import com.ixrador.R;
import com.ixrador.interactor.interfaces.AddressInteractor;
import com.ixrador.util.Logs;
import com.ixrador.util.NetworkUtil;
import com.ixrador.util.SharedPreferenceUtil;
import com.ixrador.util.Type;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Declares no fields, so each request takes what it needs from its arguments, SharedPreferences or
 * the ClientFramework and STPSession singletons, and reports only through the listener passed to
 * that call.
 */
public class AddressInteractorImpl implements AddressInteractor {

    /**
     * Fetches the saved shipping addresses of the user whose id is stored under USER_ID. The
     * result arrives later through listener.onSuccess via handelUserResponse, or through onError
     * tagged LOAD_PROFILE.
     */
    @Override
    public void LoadAddress(final Context context,
                            final OnLoadAddressFinishedListener listener) {

        // When offline, no request is made and the error is delivered synchronously on the
        // caller's thread, before this method returns; online, the listener fires only after the
        // call completes.
        if (NetworkUtil.isOnline()) {

            // The stored user id becomes the service-name part of the URL after the
            // Customer/GetShippingAddress end point; how the two parts are joined is decided
            // inside DeveloperApiHelper.
            DeveloperApiHelper developerApiHelper = new DeveloperApiHelper.Builder()
                    .endPoint("Customer/GetShippingAddress")
                    .setServiceName(SharedPreferenceUtil.getStringSharedPreference(context, "USER_ID"))
                    .setMethod(APIMethod.GET)
                    .build();
            Logs.d("tag", "loadProfile: " + developerApiHelper.getFinalUrl());
            Call<ShippingAddressResponse> call = RestClient.get().getShippingAddress(developerApiHelper.getFinalUrl());
            // enqueue returns immediately and Retrofit later invokes onResponse or onFailure, so
            // callers must not expect the listener to have fired by the time this method returns.
            call.enqueue(new Callback<ShippingAddressResponse>() {
                @Override
                public void onResponse(Call<ShippingAddressResponse> call, Response<ShippingAddressResponse> response) {
                    try {
                        handelUserResponse(response, listener, context);
                    } catch (Exception e) {
                        // Any exception thrown while handling the body, for example from a body
                        // whose messageCode is null, is routed into the same generic error that a
                        // network failure sends, so the listener still hears back.
                        onFailure(call, e);
                    }
                }

                @Override
                public void onFailure(Call<ShippingAddressResponse> call, Throwable t) {
                    try {
                        // This call has no null check on listener; with a null listener the
                        // resulting exception is caught and logged below and nothing else happens.
                        listener.onError(context.getResources().getString(R.string.something_went_wrong), Type.LOAD_PROFILE, Type.SOMETHING_WRONG);
                    } catch (Exception e) {
                        Logger.logWarn(e.getMessage());
                    }
                }
            });
        } else {
            // The offline error uses the Activity-level context passed in, while later methods in
            // this class look the same text up through ClientFramework.
            if (listener != null) {
                listener.onError(context.getString(R.string.alert_no_internet), Type.LOAD_PROFILE, Type.NO_INTERNET);
            }
        }
    }

    /**
     * Loads the states of the given country, passed as the service name under Store/States.
     * Success goes to onSuccessStateResponse with Type.STATE_RESPONSE; every error here is tagged
     * LOAD_PROFILE.
     */
    @Override
    public void getState(final Context context,
                         String country,
                         final OnLoadAddressFinishedListener listener) {

        if (NetworkUtil.isOnline()) {

            DeveloperApiHelper developerApiHelper = new DeveloperApiHelper.Builder()
                    .endPoint("Store/States")
                    .setServiceName(country)
                    .setMethod(APIMethod.GET)
                    .build();
            Logs.d("tag", "getState: " + developerApiHelper.getFinalUrl());
            Call<StatesResponse> call = RestClient.get().getState(developerApiHelper.getFinalUrl());
            call.enqueue(new Callback<StatesResponse>() {
                @Override
                public void onResponse(Call<StatesResponse> call, Response<StatesResponse> response) {
                    try {
                        // The session timestamp is written for any HTTP response, error bodies
                        // included, and before the handler runs, so it records contact with the
                        // server rather than a successful result.
                        SharedPreferenceUtil.putLongSharedPreference(context,
                                "App_session_last_updated",
                                System.currentTimeMillis());

                        handelStateResponse(response, listener, context);

                    } catch (Exception e) {
                        // Here an exception inside the handler is only logged, so the listener
                        // receives no callback at all; LoadAddress instead forwards such
                        // exceptions to onFailure.
                        Logger.logWarn(e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<StatesResponse> call, Throwable t) {
                    try {
                        listener.onError(context.getResources().getString(R.string.something_went_wrong),
                                Type.LOAD_PROFILE, Type.SOMETHING_WRONG);
                    } catch (Exception e) {
                        Logger.logWarn(e.getMessage());
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onError(context.getString(R.string.alert_no_internet), Type.LOAD_PROFILE, Type.NO_INTERNET);
            }
        }
    }

    /**
     * Loads the cities of one state, passing the state value as the service name under
     * Store/Cities. Unlike getState, it does not write the session timestamp.
     */
    @Override
    public void getCities(final Context context,
                          String state,
                          final OnLoadAddressFinishedListener listener) {

        if (NetworkUtil.isOnline()) {

            DeveloperApiHelper developerApiHelper = new DeveloperApiHelper.Builder()
                    .endPoint("Store/Cities")
                    .setServiceName(state)
                    .setMethod(APIMethod.GET)
                    .build();
            Logs.d("tag", "getState: " + developerApiHelper.getFinalUrl());
            Call<CityResponse> call = RestClient.get().getAllCities(developerApiHelper.getFinalUrl());
            call.enqueue(new Callback<CityResponse>() {
                @Override
                public void onResponse(Call<CityResponse> call, Response<CityResponse> response) {
                    try {
                        // handelCityResponse needs a non-null City list as well as messageCode
                        // "1004" before it reports success.
                        handelCityResponse(response, listener, context);
                    } catch (Exception e) {
                        Logger.logWarn(e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<CityResponse> call, Throwable t) {
                    try {
                        listener.onError(context.getResources().getString(R.string.something_went_wrong), Type.LOAD_PROFILE, Type.SOMETHING_WRONG);
                    } catch (Exception e) {
                        Logger.logWarn(e.getMessage());
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onError(context.getString(R.string.alert_no_internet), Type.LOAD_PROFILE, Type.NO_INTERNET);
            }
        }
    }

    /**
     * Asks the server whether the stored access token still belongs to a live session. The reply
     * reaches onSuccessValidateToken only when the server reports SessionValid as true; otherwise
     * the listener gets onError with Type.TOKEN_EXPIRED.
     */
    @Override
    public void validateToken(final Context context,
                              final OnLoadAddressFinishedListener listener) {
        if (NetworkUtil.isOnline()) {
            String serviceName = null;
            // A missing or empty stored token is replaced by an empty string, so the concatenation
            // below never inserts the text "null" into the URL.
            String token = !TextUtils.isEmpty(SharedPreferenceUtil.getStringSharedPreference(context, "AccessToken")) ? SharedPreferenceUtil.getStringSharedPreference(context, "AccessToken") : "";
            // With a stored token of abc the service name becomes abc/ValidateToken, which
            // DeveloperApiHelper places after the Customer end point.
            serviceName = token + "/" + "ValidateToken";
            DeveloperApiHelper developerApiHelper = new DeveloperApiHelper.Builder()
                    .endPoint("Customer")
                    .setServiceName(serviceName)
                    .setUserName(SharedPreferenceUtil.getStringSharedPreference(context, "AccessToken"))
                    .setMethod(APIMethod.GET)
                    .build();
            Call<ValidateTokenResponse> call = RestClient.get().validateToken(developerApiHelper.getFinalUrl());
            call.enqueue(new Callback<ValidateTokenResponse>() {

                @Override
                public void onResponse(Call<ValidateTokenResponse> call,
                                       Response<ValidateTokenResponse> response) {
                    try {

                        //For checking session last updated time.
                        SharedPreferenceUtil.putLongSharedPreference(context, "App_session_last_updated",
                                System.currentTimeMillis());

                        // handleValidTokenResponse treats a reply with another messageCode the
                        // same as a false SessionValid: both are reported as an expired token.
                        handleValidTokenResponse(response, listener, context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ValidateTokenResponse> call,
                                      Throwable t) {
                    try {
                        if (listener != null) {
                            // Messages in this method come from the ClientFramework context rather
                            // than the passed context, so the string lookup does not depend on the
                            // caller's context.
                            listener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG, Type.ERROR);
                        }
                    } catch (Exception e) {
                        Logger.logWarn(e.getMessage());
                    }
                }
            });

        } else {
            if (listener != null) {
                listener.onError(ClientFramework.getInstance().getContext().getString(R.string.alert_no_internet), Type.NO_INTERNET, Type.ERROR);
            }
        }
    }

    /**
     * Builds the request body for carts/UpdateAddress. It holds the merchant id, the literal
     * format name application/json, and the address wrapped in AddressInputData and serialised by
     * Gson into a string, so the address travels as JSON text nested inside the map.
     */
    private LinkedHashMap<String, Object> getJsonInput(Address address) {

        // LinkedHashMap keeps the three keys in insertion order, so a converter that walks the map
        // writes MerchantId, InputFormat and InputData in that order.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("MerchantId", ClientFramework.getInstance().getMerchantId());
        map.put("InputFormat", "application/json");
        map.put("InputData", GsonHelper.toJson(new AddressInputData(address)));

        return map;
    }

    /**
     * Sets the given address on the current cart with a POST to carts/UpdateAddress, whose URL has
     * no service name. The updated CartModel comes back through onSuccessShippingAddress.
     */
    @Override
    public void updateShippingAddress(final Context context,
                                      Address address,
                                      final OnLoadAddressFinishedListener listener) {
        if (NetworkUtil.isOnline()) {
            // The body sent with the request is the map returned by getJsonInput.
            LinkedHashMap<String, Object> map = getJsonInput(address);
            Map<String, String> headerMap = new HashMap<>();
            headerMap.put("MerchantId", ClientFramework.getInstance().getMerchantId());
            headerMap.put("InputFormat", "application/json");
            headerMap.put("InputData", GsonHelper.toJson(new AddressInputData(address)));

            DeveloperApiHelper developerApiHelper = new DeveloperApiHelper.Builder()
                    .endPoint("carts/UpdateAddress")
                    .setMethod(APIMethod.POST)
                    .build();
            Call<CartModel> call = RestClient.get().updateCartAddress(developerApiHelper.getFinalUrl(), map);
            call.enqueue(new Callback<CartModel>() {
                @Override
                public void onResponse(Call<CartModel> call, Response<CartModel> response) {
                    try {
                        // For checking session last updated time.
                        SharedPreferenceUtil.putLongSharedPreference(context, "App_session_last_updated", System.currentTimeMillis());
                        // As in getState, the timestamp is written before the handler runs, and a
                        // handler exception is only printed, leaving the listener without a
                        // callback.
                        handelShippingAddressResponse(response, listener, context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CartModel> call, Throwable t) {
                    try {
                        if (listener != null) {
                            listener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG, Type.ERROR);
                        }
                    } catch (Exception e) {
                        Logger.logWarn(e.getMessage());
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onError(ClientFramework.getInstance().getContext().getString(R.string.alert_no_internet), Type.NO_INTERNET, Type.ERROR);
            }
        }
    }


    /**
     * Creates a new saved shipping address. The address is wrapped in CreateNewAddressInputData,
     * serialised to JSON and sent, with the merchant id and format name, as the map argument of a
     * POST to Customer/AddShippingAddress.
     */
    @Override
    public void addShippingAddress(final Context context, ShippingAddresses address, final OnLoadAddressFinishedListener listener) {
        if (NetworkUtil.isOnline()) {
            Map<String, String> headerMap = new HashMap<>();
            headerMap.put("MerchantId", ClientFramework.getInstance().getMerchantId());
            headerMap.put("InputFormat", "application/json");
            headerMap.put("InputData", GsonHelper.toJson(new CreateNewAddressInputData(address)));

            DeveloperApiHelper developerApiHelper = new DeveloperApiHelper.Builder()
                    .endPoint("Customer/AddShippingAddress")
                    .setMethod(APIMethod.POST)
                    .build();
            // This map is the only payload; the URL carries no service name, just the end point.
            Call<GenericResponse> call = RestClient.get().addShippingAddress(developerApiHelper.getFinalUrl(), headerMap);
            call.enqueue(new Callback<GenericResponse>() {
                @Override
                public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                    try {
                        // This path writes no session timestamp. An exception from the handler is
                        // only printed, so the listener gets no callback in that case.
                        handelAddShippingAddressResponse(response, listener, context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<GenericResponse> call, Throwable t) {
                    try {
                        if (listener != null) {
                            listener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG, Type.ERROR);
                        }
                    } catch (Exception e) {
                        Logger.logWarn(e.getMessage());
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onError(ClientFramework.getInstance().getContext().getString(R.string.alert_no_internet), Type.NO_INTERNET, Type.ERROR);
            }
        }
    }

    /**
     * Success needs a body with messageCode "1004". A body with another code passes the server's
     * Message to onError tagged ERROR and SHIPPING_ERROR. A missing body, which Retrofit gives for
     * non-2xx replies, yields the generic error instead.
     */
    private void handelAddShippingAddressResponse(Response<GenericResponse> response, OnLoadAddressFinishedListener listener, Context context) {
        if (response != null && response.body() != null) {
            if (response.body().messageCode.equals("1004")) {
                if (listener != null) {
                    listener.onSuccessAddShippingAddress(response.body());
                }
            } else {
                if (listener != null) {
                    listener.onError(response.body().Message, Type.ERROR, Type.SHIPPING_ERROR);
                }
            }
        } else {
            if (listener != null) {
                listener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG, Type.ERROR);
            }
        }
    }


    /**
     * Changes the cart's shipping mode with a GET to carts/ShippingMode; the updated cart is
     * delivered to onSuccessShippingMode.
     */
    @Override
    public void getShippingMode(final Context context,
                                String mode,
                                final OnLoadAddressFinishedListener listener) {

        if (NetworkUtil.isOnline()) {
            // The mode becomes the first path segment: a mode of 2 gives the service name
            // 2/Change/True.
            String serviceName = mode+"/"+"Change/True";
            DeveloperApiHelper developerApiHelper = new DeveloperApiHelper.Builder()
                    .endPoint("carts/ShippingMode")
                    .setServiceName(serviceName)
                    .setMethod(APIMethod.GET)
                    .build();
            Logs.d("tag", "getState: " + developerApiHelper.getFinalUrl());
            Call<CartModel> call = RestClient.get().shippingMode(developerApiHelper.getFinalUrl());
            call.enqueue(new Callback<CartModel>() {
                @Override
                public void onResponse(Call<CartModel> call, Response<CartModel> response) {
                    try {
                        // An exception from the handler is logged without notifying the listener,
                        // as in getState and getCities.
                        handelShippingModeResponse(response, listener, context);
                    } catch (Exception e) {
                        Logger.logWarn(e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<CartModel> call, Throwable t) {
                    try {
                        listener.onError(context.getResources().getString(R.string.something_went_wrong), Type.LOAD_PROFILE, Type.SOMETHING_WRONG);
                    } catch (Exception e) {
                        Logger.logWarn(e.getMessage());
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onError(context.getString(R.string.alert_no_internet), Type.LOAD_PROFILE, Type.NO_INTERNET);
            }
        }
    }

    /**
     * Replaces the five characters that XML reserves with their predefined entities, so the text
     * can sit inside an element or attribute value. The & step runs first because every later
     * replacement adds an ampersand: escaping a<b gives a&lt;b, whereas running the & step last
     * would turn that into a&amp;lt;b. A null argument throws a NullPointerException at the first
     * replaceAll.
     */
    public static String escapeXml(String string) {
        // replaceAll takes a regular expression, but none of these five characters is special in a
        // regex and no replacement text contains $ or a backslash, so each call acts as a plain
        // literal replace.
        string = string.replaceAll("&", "&amp;");
        string = string.replaceAll(">", "&gt;");
        string = string.replaceAll("<", "&lt;");
        string = string.replaceAll("\"", "&quot;");
        string = string.replaceAll("'", "&apos;");
        return string;
    }

    /**
     * Fetches the profile of the user stored under USER_ID from the Customer end point and passes
     * the UserInfo body to OnSuccessCustomerDetails. It records the session timestamp on every
     * HTTP response.
     */
    @Override
    public void getCustomer(final Context context,
                            final OnLoadAddressFinishedListener listener) {
        if (NetworkUtil.isOnline()) {

            DeveloperApiHelper developerApiHelper = new DeveloperApiHelper.Builder()
                    .endPoint("Customer")
                    .setServiceName(SharedPreferenceUtil.getStringSharedPreference(context, "USER_ID"))
                    .setMethod(APIMethod.GET)
                    .build();
            Logs.d("tag", "getState: " + developerApiHelper.getFinalUrl());
            Call<UserInfo> call = RestClient.get().getCustomerDetails(developerApiHelper.getFinalUrl());
            call.enqueue(new Callback<UserInfo>() {
                @Override
                public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                    try {
                        // The timestamp is written before the handler, so it is set even when the
                        // handler later reports an error.
                        SharedPreferenceUtil.putLongSharedPreference(context,
                                "App_session_last_updated",
                                System.currentTimeMillis());

                        handelCustomerDetailsResponse(response, listener, context);

                    } catch (Exception e) {
                        Logger.logWarn(e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<UserInfo> call, Throwable t) {
                    try {
                        listener.onError(context.getResources().getString(R.string.something_went_wrong),
                                Type.LOAD_PROFILE, Type.SOMETHING_WRONG);
                    } catch (Exception e) {
                        Logger.logWarn(e.getMessage());
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onError(context.getString(R.string.alert_no_internet), Type.LOAD_PROFILE, Type.NO_INTERNET);
            }
        }
    }

    /**
     * Deletes one saved address with a GET to Customer/DeleteShippingAddress. On success the same
     * address object is handed back to the listener, so the listener can tell which entry the
     * reply belongs to.
     */
    @Override
    public void removeShippingAddress(final Context context, final ShippingAddresses shippingAddresses,
                                      final OnLoadAddressFinishedListener listener) {
        if (NetworkUtil.isOnline()) {

            // The user id here comes from STPSession, which a successful login fills, not from
            // SharedPreferences as in LoadAddress; user 42 and address 7 give the service name
            // 42/7.
            String serviceName = STPSession.getInstance().getUserId() + "/" + shippingAddresses.shippingaddressid;
            DeveloperApiHelper developerApiHelper = new DeveloperApiHelper.Builder()
                    .endPoint("Customer/DeleteShippingAddress")
                    .setServiceName(serviceName)
                    .setMethod(APIMethod.GET)
                    .build();
            Call<GenericResponse> call = RestClient.get().deleteShippingAddress(developerApiHelper.getFinalUrl());
            call.enqueue(new Callback<GenericResponse>() {
                @Override
                public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                    try {
                        handelRemoveAddressResponse(response, listener, context, shippingAddresses);
                    } catch (Exception e) {
                        Logger.logWarn(e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<GenericResponse> call, Throwable t) {
                    try {
                        // A network failure here is tagged REMOVE_ADDRESS, but the offline branch
                        // below uses LOAD_PROFILE, so listeners that branch on the first tag see
                        // the two cases differently.
                        listener.onError(context.getResources().getString(R.string.something_went_wrong), Type.REMOVE_ADDRESS, Type.SOMETHING_WRONG);
                    } catch (Exception e) {
                        Logger.logWarn(e.getMessage());
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onError(context.getString(R.string.alert_no_internet), Type.LOAD_PROFILE, Type.NO_INTERNET);
            }
        }
    }

    /**
     * Signs in again with the user name and password kept in SharedPreferences under USER_NAME and
     * password, posting to the Customer end point with service name Login. On success
     * validateSignInResponse stores the new token before notifying the listener.
     */
    @Override
    public void login(final Context context,
                      final OnLoadAddressFinishedListener listener) {
        // The credentials are read before the connectivity check, so they are fetched even when
        // the call is then refused as offline.
        String userID = SharedPreferenceUtil.getStringSharedPreference(context, "USER_NAME");
        String password = SharedPreferenceUtil.getStringSharedPreference(context, "password");
        if (NetworkUtil.isOnline()) {
            DeveloperApiHelper developerApiHelper = new DeveloperApiHelper.Builder()
                    .endPoint("Customer")
                    .setUserName(userID)
                    .setServiceName("Login")
                    .setMethod(APIMethod.POST)
                    .build();
            // The stored user name goes both to the URL builder and, with the password, to the
            // login call itself.
            Call<LoginResponse> call = RestClient.get().login(developerApiHelper.getFinalUrl(), userID, password);
            call.enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call,
                                       Response<LoginResponse> response) {
                    try {
                        // The session timestamp is refreshed for any HTTP reply, including a
                        // rejected sign-in.
                        SharedPreferenceUtil.putLongSharedPreference(context, "App_session_last_updated", System.currentTimeMillis());
                        validateSignInResponse(context, response, listener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<LoginResponse> call,
                                      Throwable t) {
                    try {
                        if (listener != null) {
                            listener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG, Type.SOMETHING_WRONG);
                        }
                    } catch (Exception e) {
                        Logger.logWarn(e.getMessage());
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onError(ClientFramework.getInstance().getContext().getString(R.string.alert_no_internet), Type.NO_INTERNET, Type.NO_INTERNET);
            }
        }
    }

    /**
     * Places the order for the current cart with a POST to Order/PlaceOrder. The five arguments
     * travel as a map keyed by the server's field names, and onSucessPlaceOrder is reached only
     * when the reply carries an order id.
     */
    @Override
    public void placeOrder(final Context context, String paymentFor,
                           String paymentType,
                           String gateWayId,
                           final Boolean clearCart,
                           Boolean transaction,
                           final OnLoadAddressFinishedListener listener) {
        if (NetworkUtil.isOnline()) {
            // Values are stored exactly as given, null Booleans included; a HashMap keeps no key
            // order.
            Map<String, Object> buyNowRequest = new HashMap<String, Object>();
            buyNowRequest.put("PaymentOption", paymentFor);
            buyNowRequest.put("PaymentType", paymentType);
            buyNowRequest.put("GateWayId", gateWayId);
            buyNowRequest.put("ClearCart", clearCart);
            buyNowRequest.put("Transaction", transaction);
            DeveloperApiHelper developerApiHelper = new DeveloperApiHelper.Builder()
                    .endPoint("Order/PlaceOrder")
                    .setMethod(APIMethod.POST)
                    .build();
            Call<PlaceOrderResponse> call = RestClient.get().placeOrder(developerApiHelper.getFinalUrl(), buyNowRequest);
            call.enqueue(new Callback<PlaceOrderResponse>() {
                @Override
                public void onResponse(Call<PlaceOrderResponse> call,
                                       Response<PlaceOrderResponse> response) {
                    try {
                        // For checking session last updated time.
                        SharedPreferenceUtil.putLongSharedPreference(context, "App_session_last_updated", System.currentTimeMillis());
                        handlePlaceOrderResponse(response, listener);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // After the stack trace is printed, the exception is passed to onFailure,
                        // so the listener receives the failure message instead of silence.
                        onFailure(call, e);
                    }
                }

                @Override
                public void onFailure(Call<PlaceOrderResponse> call, Throwable t) {
                    try {
                        if (listener != null) {
                            // This failure path, reached both from the network and from handler
                            // exceptions, uses R.string.failure with Type.ERROR twice instead of
                            // the something_went_wrong text used elsewhere.
                            listener.onError(context.getResources().getString(R.string.failure), Type.ERROR, Type.ERROR);
                        }
                    } catch (Exception e) {
                        Logger.logWarn(e.getMessage());
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onError(ClientFramework.getInstance().getContext().getString(R.string.alert_no_internet), Type.NO_INTERNET, Type.NO_INTERNET);
            }
        }
    }

    /**
     * Success needs three things: messageCode "1004", a non-null OrderCreationResponse, and an
     * OrderID other than 0. A "1004" reply without an order id is reported as the generic error,
     * not with the server's message.
     */
    private void handlePlaceOrderResponse(Response<PlaceOrderResponse> response, OnLoadAddressFinishedListener listener) {
        if (response != null && response.body() != null) {
            if (response.body().messageCode.equals("1004")) {
                if(response.body().OrderCreationResponse != null && response.body().OrderCreationResponse.OrderID != 0) {
                    // Only the first ValidationResponse entry is inspected. When its
                    // CheckoutValidationType is 10, the server Message is overwritten before the
                    // body is passed on, and the order is still reported as a success.
                    if (response.body().OrderCreationResponse.ValidationResponse != null && response.body().OrderCreationResponse.ValidationResponse.size() > 0 && response.body().OrderCreationResponse.ValidationResponse.get(0).CheckoutValidationType==10) {
                        response.body().Message = "Order cut-off time crossed. Please chose next available delivery slot.";
                    }
                    if (listener != null) {
                        listener.onSucessPlaceOrder(response.body());
                    }
                } else {
                    if (listener != null) {
                        listener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG, Type.ERROR);
                    }
                }
            } else {
                if (listener != null) {
                    listener.onError(response.body().Message, Type.ERROR, Type.ERROR);
                }
            }
        } else {
            if (listener != null) {
                listener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG, Type.ERROR);
            }
        }
    }

    /**
     * On messageCode "1004" with a Token present, this stores the access token in
     * SharedPreferences and STPSession, records when it was stored under ACCESSTOKEN_LASTUPDATED,
     * and sets the session user id. All of this happens before the listener is notified, so
     * anything the listener starts sees the new values.
     */
    private void validateSignInResponse(Context context,
                                        Response<LoginResponse> response,
                                        OnLoadAddressFinishedListener listener) {

        if (response != null && response.body() != null) {
            if (response.body().messageCode.equals("1004")) {
                // A "1004" reply without a Token counts as a failed sign-in and is tagged
                // SIGNIN_ERROR, while a reply with another code is tagged ERROR and
                // SOMETHING_WRONG.
                if (response.body().Token != null) {
                    // validateToken later reads the token from this key, so the stored value is
                    // what keeps a resumed session usable.
                    com.ixrador.util.SharedPreferenceUtil.putStringSharedPreference(context, "AccessToken", response.body().Token.AccessToken);
                    SharedPreferenceUtil.putLongSharedPreference(context, "ACCESSTOKEN_LASTUPDATED", System.currentTimeMillis());
                    STPSession.getInstance().setAccessToken(response.body().Token.AccessToken);
                    STPSession.getInstance().setUserId(response.body().Token.UserId);
                    if (listener != null) {
                        listener.onSuccessLogin(response.body().Message);
                    }
                } else {
                    if (listener != null) {
                        listener.onError(response.body().Message, Type.SIGNIN_ERROR, Type.ERROR);
                    }
                }
            } else {
                if (listener != null) {
                    listener.onError(response.body().Message, Type.ERROR, Type.SOMETHING_WRONG);
                }
            }
        } else {
            if (listener != null) {
                listener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG, Type.SOMETHING_WRONG);
            }
        }
    }

    /**
     * On success, passes the deleted ShippingAddresses back alongside the body through the
     * listener method of the same name; failures carry the REMOVE_ADDRESS tag.
     */
    private void handelRemoveAddressResponse(Response<GenericResponse> response, OnLoadAddressFinishedListener listener, Context context, ShippingAddresses shippingAddresses) {
        if (response != null && response.body() != null) {
            if (response.body().messageCode.equals("1004")) {
                if (listener != null) {
                    listener.handelRemoveAddressResponse(response.body(), shippingAddresses);
                }
            } else {
                if (listener != null) {
                    listener.onError(response.body().Message, Type.REMOVE_ADDRESS, Type.SHIPPING_ERROR);
                }
            }
        } else {
            if (listener != null) {
                listener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.REMOVE_ADDRESS, Type.ERROR);
            }
        }
    }

    /**
     * Hands the whole UserInfo body to the listener on "1004". Other codes send the server's
     * Message tagged ERROR and SHIPPING_ERROR; no body gives the generic error.
     */
    private void handelCustomerDetailsResponse(Response<UserInfo> response, OnLoadAddressFinishedListener listener, Context context) {
        if (response != null && response.body() != null) {
            if (response.body().messageCode.equals("1004")) {
                if (listener != null) {
                    listener.OnSuccessCustomerDetails(response.body());
                }
            } else {
                if (listener != null) {
                    listener.onError(response.body().Message, Type.ERROR, Type.SHIPPING_ERROR);
                }
            }
        } else {
            if (listener != null) {
                listener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG, Type.ERROR);
            }
        }
    }

    /**
     * Same three-way split as the other cart handlers: "1004" goes to onSuccessShippingMode,
     * another code sends the server's Message, and no body sends the generic text.
     */
    private void handelShippingModeResponse(Response<CartModel> response, OnLoadAddressFinishedListener listener, Context context) {
        if (response != null && response.body() != null) {
            if (response.body().messageCode.equals("1004")) {
                if (listener != null) {
                    listener.onSuccessShippingMode(response.body());
                }
            } else {
                if (listener != null) {
                    listener.onError(response.body().Message, Type.ERROR, Type.SHIPPING_ERROR);
                }
            }
        } else {
            if (listener != null) {
                listener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG, Type.ERROR);
            }
        }
    }

    /**
     * Used by updateShippingAddress; the returned CartModel reflects the cart after the address
     * change and goes to onSuccessShippingAddress.
     */
    private void handelShippingAddressResponse(Response<CartModel> response, OnLoadAddressFinishedListener listener, Context context) {
        if (response != null && response.body() != null) {
            if (response.body().messageCode.equals("1004")) {
                if (listener != null) {
                    listener.onSuccessShippingAddress(response.body());
                }
            } else {
                if (listener != null) {
                    listener.onError(response.body().Message, Type.ERROR, Type.SHIPPING_ERROR);
                }
            }
        } else {
            if (listener != null) {
                listener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG, Type.ERROR);
            }
        }
    }

    /**
     * The states field must be non-null for success. An empty list still counts as success, since
     * only null is checked.
     */
    private void handelStateResponse(Response<StatesResponse> response, OnLoadAddressFinishedListener listener, Context context) {
        if (response != null && response.body() != null) {
            if (response.body().messageCode.equals("1004")) {
                if (response.body().states != null) {
                    if (listener != null) {
                        // The localized success text and Type.STATE_RESPONSE are sent along with
                        // the body, so a listener that is shared with other requests can tell this
                        // reply apart.
                        listener.onSuccessStateResponse(context.getResources().getString(R.string.success), response.body(), Type.STATE_RESPONSE);
                    }
                } else {
                    if (listener != null) {
                        listener.onError(response.body().Message, Type.LOAD_PROFILE, Type.ERROR);
                    }
                }
            } else {
                if (listener != null) {
                    listener.onError(response.body().Message, Type.LOAD_PROFILE, Type.SOMETHING_WRONG);
                }
            }
        } else {
            if (listener != null) {
                listener.onError(context.getResources().getString(R.string.something_went_wrong), Type.LOAD_PROFILE, Type.SOMETHING_WRONG);
            }
        }
    }

    /**
     * The same null-versus-empty rule applies to ShippingAddresses: a customer whose list is
     * present but empty gets onSuccess, while a null list becomes an error carrying the server's
     * message.
     */
    private void handelUserResponse(Response<ShippingAddressResponse> response, OnLoadAddressFinishedListener listener, Context context) {
        if (response != null && response.body() != null) {
            if (response.body().messageCode.equals("1004")) {
                if (response.body().ShippingAddresses != null) {
                    if (listener != null) {
                        listener.onSuccess(context.getResources().getString(R.string.success), response.body(), Type.LOAD_PROFILE);
                    }
                } else {
                    if (listener != null) {
                        listener.onError(response.body().Message, Type.LOAD_PROFILE, Type.ERROR);
                    }
                }
            } else {
                if (listener != null) {
                    listener.onError(response.body().Message, Type.LOAD_PROFILE, Type.SOMETHING_WRONG);
                }
            }
        } else {
            if (listener != null) {
                listener.onError(context.getResources().getString(R.string.something_went_wrong), Type.LOAD_PROFILE, Type.SOMETHING_WRONG);
            }
        }
    }

    /**
     * The session counts as valid only when the code is "1004" and SessionValid equals TRUE
     * ignoring case, so true and True both pass. Because of the &&, SessionValid is read only
     * after the code matches.
     */
    private void handleValidTokenResponse(Response<ValidateTokenResponse> response,
                                          OnLoadAddressFinishedListener listener,
                                          Context context) {

        if (response != null && response.body() != null) {

            if (response.body().messageCode.equals("1004")
                    && response.body().SessionValid.equalsIgnoreCase("TRUE")) {
                if (listener != null) {
                    listener.onSuccessValidateToken(response.body());
                }

            } else {
                // Session is not valid: report the token as expired
                if (listener != null) {
                    // A reply whose session is not valid maps to TOKEN_EXPIRED rather than to a
                    // generic error, so the listener can respond by signing in again.
                    listener.onError(ClientFramework.getInstance().getContext().getString(R.string.alert_validate_token_expired), Type.TOKEN_EXPIRED, Type.ERROR);
                }
            }
        } else {
            if (listener != null) {
                listener.onError(context.getResources().getString(R.string.something_went_wrong), Type.ERROR, Type.ERROR);
            }
        }
    }


    /**
     * The City list must be non-null for success. Unlike the state handler, this passes only the
     * body to onSuccessCityResponse, with no success string or Type tag.
     */
    private void handelCityResponse(Response<CityResponse> response, OnLoadAddressFinishedListener listener, Context context) {
        if (response != null && response.body() != null) {
            if (response.body().messageCode.equals("1004")) {
                if (response.body().City != null) {
                    if (listener != null) {
                        listener.onSuccessCityResponse(response.body());
                    }
                } else {
                    if (listener != null) {
                        listener.onError(response.body().Message, Type.LOAD_PROFILE, Type.ERROR);
                    }
                }
            } else {
                if (listener != null) {
                    listener.onError(response.body().Message, Type.LOAD_PROFILE, Type.SOMETHING_WRONG);
                }
            }
        } else {
            if (listener != null) {
                listener.onError(context.getResources().getString(R.string.something_went_wrong), Type.LOAD_PROFILE, Type.SOMETHING_WRONG);
            }
        }
    }

    private String getString(Address address) {
        return "<Cart>\n" +
                "\t\t<BillFirstName>Demo Store</BillFirstName>\n" +
                "\t\t<BillLastName>Test FC</BillLastName>\n" +
                "\t\t<BillAddress1>Test</BillAddress1>\n" +
                "\t\t<BillAddress2></BillAddress2>\n" +
                "\t\t<BillCountry>IN</BillCountry>\n" +
                "\t\t<BillState>UP</BillState>\n" +
                "\t\t<BillCity>279</BillCity>\n" +
                "\t\t<BillOtherCity>279</BillOtherCity>\n" +
                "\t\t<BillTelephone></BillTelephone>\n" +
                "\t\t<BillMobile>91-9000000001</BillMobile>\n" +
                "\t\t<BillZip>200801</BillZip>\n" +
                "\t\t<BillEmail></BillEmail>\n" +
                "\t\t<ShipFirstName>Demo Store</ShipFirstName>\n" +
                "\t\t<ShipLastName>Test FC</ShipLastName>\n" +
                "\t\t<ShipAddress1>Test</ShipAddress1>\n" +
                "\t\t<ShipCountry>IN</ShipCountry>\n" +
                "\t\t<ShipState>UP</ShipState>\n" +
                "\t\t<ShipCity>279</ShipCity>\n" +
                "\t\t<ShipOtherCity></ShipOtherCity>\n" +
                "\t\t<ShipTelephone></ShipTelephone>\n" +
                "\t\t<ShipMobile>91-9000000001</ShipMobile>\n" +
                "\t\t<ShipZip>200801</ShipZip>\n" +
                "\t\t<ShipEmail></ShipEmail>\n" +
                "\t\t<IsShippingAddressDifferent>false</IsShippingAddressDifferent>\n" +
                "\t\t<GiftMessage></GiftMessage>\n" +
                "\t</Cart>";
    }
}
