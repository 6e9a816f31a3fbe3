/*
 * Sends cart, voucher and session requests to the server with Retrofit and reports each result to
 * an OnLoadCartDetailFinishListener. Every public method first checks connectivity and reports a
 * no-internet error straight away when offline. Otherwise it builds a URL with DeveloperApiHelper,
 * enqueues the call and, in onResponse, hands the reply to a private handler. Each handler treats
 * a body with messageCode "1004" as success and calls the matching listener method, passes the
 * server's Message to onError for any other code, and reports a generic error when there is no
 * body. Login writes the access token to the "AccessToken" preference, which updateAccessToken
 * later reads.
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
import com.galtetro.models.AddCartInputData;
import com.galtetro.models.Cart;
import com.galtetro.models.CartInput;
import com.galtetro.models.CartModel;
import com.galtetro.models.LoginResponse;
import com.galtetro.models.ValidateTokenResponse;
import com.ixrador.R;
import com.ixrador.interactor.interfaces.CartInteractor;
import com.ixrador.util.NetworkUtil;
import com.ixrador.util.SharedPreferenceUtil;
import com.ixrador.util.Type;

import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartInteractorImpl implements CartInteractor {

    /**
     * Asks the Customer endpoint whether the stored access token is still valid. isFromPlaceOrder
     * plays no part in the request; it is only passed back in every callback so the listener can
     * tell which flow started the check.
     */
    @Override
    public void updateAccessToken(final Context mContext, final OnLoadCartDetailFinishListener iListener, final boolean isFromPlaceOrder) {
        // When offline the listener is told at once, on the calling thread, and no request is
        // made.
        if (NetworkUtil.isOnline()) {
            // A null or empty preference leaves the token empty, so the service name becomes just
            // "/ValidateToken".
            String accessToken = "";
            if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringSharedPreference(mContext, "AccessToken"))) {
                accessToken = SharedPreferenceUtil.getStringSharedPreference(mContext, "AccessToken");
            }

            String serviceName = accessToken + "/" + "ValidateToken";

            // The user name given here is the raw stored token, read again without the empty check
            // above.
            DeveloperApiHelper helper
                    = new DeveloperApiHelper.Builder()
                    .endPoint("Customer")
                    .setServiceName(serviceName)
                    .setUserName(SharedPreferenceUtil.getStringSharedPreference(mContext, "AccessToken"))
                    .setMethod(APIMethod.GET)
                    .build();

            // enqueue runs the request off the calling thread; on Android, Retrofit delivers the
            // callbacks on the main thread by default.
            Call<ValidateTokenResponse> call = RestClient.get().validateToken(helper.getFinalUrl());
            call.enqueue(new Callback<ValidateTokenResponse>() {
                @Override
                public void onResponse(Call<ValidateTokenResponse> call, Response<ValidateTokenResponse> response) {
                    try {
                        // Any reply, including an error status, refreshes the session timestamp
                        // before the body is checked.
                        SharedPreferenceUtil.putLongSharedPreference(mContext, "App_session_last_updated", System.currentTimeMillis());
                        handleValidTokenResponse(response, iListener, mContext, isFromPlaceOrder);
                    } catch (Exception e) {
                        // An exception from the handler, for example from a null messageCode, is
                        // only printed, and the listener then gets no callback.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ValidateTokenResponse> call, Throwable t) {
                    try {
                        // The listener may be null; every path checks it first, so with a null
                        // listener the result is simply dropped.
                        if (iListener != null) {
                            iListener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG, isFromPlaceOrder);
                        }
                    } catch (Exception e) {
                        Logger.logWarn(e.getMessage());
                    }
                }
            });

        } else {
            if (iListener != null) {
                iListener.onError(ClientFramework.getInstance().getContext().getString(R.string.alert_no_internet), Type.NO_INTERNET, isFromPlaceOrder);
            }
        }
    }

    /**
     * Signs in again with the user name and password kept in shared preferences; on success
     * validateSignInResponse stores the new token.
     */
    @Override
    public void login(final OnLoadCartDetailFinishListener iListener, final Context mContext) {
        String username = SharedPreferenceUtil.getStringSharedPreference(mContext, "USER_NAME");
        // Either value may be missing; they are sent as read, with no check here.
        String password = SharedPreferenceUtil.getStringSharedPreference(mContext, "password");
        if (NetworkUtil.isOnline()) {

            DeveloperApiHelper helper
                    = new DeveloperApiHelper.Builder()
                    .endPoint("Customer")
                    .setUserName(username)
                    .setServiceName("Login")
                    .setMethod(APIMethod.POST)
                    .build();

            Call<LoginResponse> call = RestClient.get().login(helper.getFinalUrl(), username, password);
            call.enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    try {
                        SharedPreferenceUtil.putLongSharedPreference(mContext, "App_session_last_updated", System.currentTimeMillis());
                        validateSignInResponse(mContext, response, iListener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    try {
                        if (iListener != null) {
                            // Login carries no place-order flag, so every login callback passes
                            // false.
                            iListener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG, false);
                        }
                    } catch (Exception e) {
                        Logger.logWarn(e.getMessage());
                    }
                }
            });

        } else {
            if (iListener != null) {
                iListener.onError(ClientFramework.getInstance().getContext().getString(R.string.alert_no_internet), Type.NO_INTERNET, false);
            }
        }
    }

    @Override
    public void removeSingleCartItem(final Context mContext, final Cart cart, final OnLoadCartDetailFinishListener iListener) {
        if (NetworkUtil.isOnline()) {
            // The service name joins the cart reference key and the quantity with a slash: key
            // "abc" and quantity 3 give "abc/3".
            String cartId = cart.getCartReferenceKey() + "/" + cart.getQuantity();
            DeveloperApiHelper helper
                    = new DeveloperApiHelper.Builder()
                    .endPoint("carts/Remove")
                    .setServiceName(cartId)
                    .setMethod(APIMethod.GET)
                    .build();

            Call<CartModel> call = RestClient.get().removeCart(helper.getFinalUrl());
            call.enqueue(new Callback<CartModel>() {
                @Override
                public void onResponse(Call<CartModel> call, Response<CartModel> response) {
                    try {
                        SharedPreferenceUtil.putLongSharedPreference(mContext, "App_session_last_updated", System.currentTimeMillis());
                        // The cart is passed on so the listener knows which item the reply belongs
                        // to.
                        handleCartResponse(response, iListener, cart);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CartModel> call, Throwable t) {
                    try {
                        if (iListener != null) {
                            iListener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            if (iListener != null) {
                iListener.onError(ClientFramework.getInstance().getContext().getString(R.string.alert_no_internet), Type.NO_INTERNET, false);
            }
        }
    }

    /**
     * The voucher code becomes the service name of a GET to carts/ApplyVoucher.
     */
    @Override
    public void applyVoucherCode(final Context mContext, final String voucherCode, final OnLoadCartDetailFinishListener iListener) {
        if (NetworkUtil.isOnline()) {
            DeveloperApiHelper helper
                    = new DeveloperApiHelper.Builder()
                    .endPoint("carts/ApplyVoucher")
                    .setServiceName(voucherCode)
                    .setMethod(APIMethod.GET)
                    .build();

            Call<CartModel> call = RestClient.get().applyVoucher(helper.getFinalUrl());
            call.enqueue(new Callback<CartModel>() {
                @Override
                public void onResponse(Call<CartModel> call, Response<CartModel> response) {
                    try {
                        SharedPreferenceUtil.putLongSharedPreference(mContext, "App_session_last_updated", System.currentTimeMillis());
                        handleCartVoucherResponse(response, iListener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CartModel> call, Throwable t) {
                    try {
                        if (iListener != null) {
                            iListener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            if (iListener != null) {
                iListener.onError(ClientFramework.getInstance().getContext().getString(R.string.alert_no_internet), Type.NO_INTERNET, false);
            }
        }
    }

    @Override
    public void removeVoucherCode(final Context mContext, final String voucherCode, final OnLoadCartDetailFinishListener iListener) {
        if (NetworkUtil.isOnline()) {
            DeveloperApiHelper helper
                    = new DeveloperApiHelper.Builder()
                    .endPoint("carts/RemoveVoucher")
                    .setServiceName(voucherCode)
                    .setMethod(APIMethod.GET)
                    .build();

            // Reuses the applyVoucher call with the URL built for carts/RemoveVoucher; both
            // replies are read as CartModel.
            Call<CartModel> call = RestClient.get().applyVoucher(helper.getFinalUrl());
            call.enqueue(new Callback<CartModel>() {
                @Override
                public void onResponse(Call<CartModel> call, Response<CartModel> response) {
                    try {
                        SharedPreferenceUtil.putLongSharedPreference(mContext, "App_session_last_updated", System.currentTimeMillis());
                        handleCartremoveVoucherResponse(response, iListener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CartModel> call, Throwable t) {
                    try {
                        if (iListener != null) {
                            iListener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            if (iListener != null) {
                iListener.onError(ClientFramework.getInstance().getContext().getString(R.string.alert_no_internet), Type.NO_INTERNET, false);
            }
        }
    }

    /**
     * Same checks as when applying a voucher, but success goes to removeVoucherResponse.
     */
    private void handleCartremoveVoucherResponse(Response<CartModel> response, OnLoadCartDetailFinishListener iListener) {
        // Retrofit leaves body() null for an unsuccessful HTTP status, so a server error status
        // also lands in the generic-error branch.
        if (response != null && response.body() != null) {
            if (response.body().messageCode.equals("1004")) {
                if (iListener != null) {
                    iListener.removeVoucherResponse(response.body());
                }
            } else {
                if (iListener != null) {
                    iListener.onError(response.body().Message, Type.VOUCHER_INVALID, false);
                }
            }
        } else {
            if (iListener != null) {
                iListener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG, false);
            }
        }
    }

    /**
     * Success hands the updated cart model to applyVoucherResponse; any other code reaches the
     * listener as VOUCHER_INVALID with the server's message.
     */
    private void handleCartVoucherResponse(Response<CartModel> response, OnLoadCartDetailFinishListener iListener) {
        if (response != null && response.body() != null) {
            if (response.body().messageCode.equals("1004")) {
                if (iListener != null) {
                    iListener.applyVoucherResponse(response.body());
                }
            } else {
                if (iListener != null) {
                    iListener.onError(response.body().Message, Type.VOUCHER_INVALID, false);
                }
            }
        } else {
            if (iListener != null) {
                iListener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG, false);
            }
        }
    }

    /**
     * A failed removal is reported with ADD_CART_ERROR, the same type used when adding fails.
     */
    private void handleCartResponse(Response<CartModel> response, OnLoadCartDetailFinishListener iListener, Cart cart) {
        if (response != null && response.body() != null) {
            if (response.body().messageCode.equals("1004")) {
                if (iListener != null) {
                    iListener.onSuccessSingleCartRemove(response.body(), cart);
                }
            } else {
                if (iListener != null) {
                    iListener.onError(response.body().Message, Type.ADD_CART_ERROR, false);
                }
            }
        } else {
            if (iListener != null) {
                iListener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG, false);
            }
        }
    }

    /**
     * There are three outcomes: success with a token stores it and calls onSuccessLogin, success
     * without a token gives SIGNIN_ERROR, and any other code gives a plain ERROR.
     */
    private void validateSignInResponse(Context mContext, Response<LoginResponse> response, OnLoadCartDetailFinishListener iListener) {
        if (response != null && response.body() != null) {
            if (response.body().messageCode.equals("1004")) {
                if (response.body().Token != null) {
                    // The token and its timestamp go to shared preferences; the same token and the
                    // user id are also set on the STPSession instance.
                    SharedPreferenceUtil.putStringSharedPreference(mContext, "AccessToken", response.body().Token.AccessToken);
                    SharedPreferenceUtil.putLongSharedPreference(mContext, "ACCESSTOKEN_LASTUPDATED", System.currentTimeMillis());
                    STPSession.getInstance().setAccessToken(response.body().Token.AccessToken);
                    STPSession.getInstance().setUserId(response.body().Token.UserId);
                    if (iListener != null) {
                        iListener.onSuccessLogin(response.body().Message);
                    }
                } else {
                    if (iListener != null) {
                        iListener.onError(response.body().Message, Type.SIGNIN_ERROR, false);
                    }
                }
            } else {
                if (iListener != null) {
                    iListener.onError(response.body().Message, Type.ERROR, false);
                }
            }
        } else {
            if (iListener != null) {
                iListener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG, false);
            }
        }
    }

    /**
     * Used only by removeAllCartsItem; success goes to onSuccessCartRemove and failure to
     * CART_REMOVE_ERROR, both carrying isFromPlaceOrder.
     */
    private void handleGenericResponse(Response<CartModel> response, OnLoadCartDetailFinishListener iListener, boolean isFromPlaceOrder) {
        if (response != null && response.body() != null) {
            if (response.body().messageCode.equals("1004")) {
                if (iListener != null) {
                    iListener.onSuccessCartRemove(response.body(), isFromPlaceOrder);
                }
            } else {
                if (iListener != null) {
                    iListener.onError(response.body().Message, Type.CART_REMOVE_ERROR, isFromPlaceOrder);
                }
            }
        } else {
            if (iListener != null) {
                iListener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG, isFromPlaceOrder);
            }
        }
    }

    private void handleValidTokenResponse(Response<ValidateTokenResponse> response, OnLoadCartDetailFinishListener iListener, Context mContext, boolean isFromPlaceOrder) {
        if (response != null && response.body() != null) {
            // Both must hold: code "1004" and SessionValid equal to "TRUE" in any letter case. A
            // valid code with an invalid session is reported as TOKEN_EXPIRED.
            if (response.body().messageCode.equals("1004") && response.body().SessionValid.equalsIgnoreCase("TRUE")) {
                if (iListener != null) {
                    iListener.onSuccessValidateToken(response.body(), isFromPlaceOrder);
                }
            } else {
                if (iListener != null) {
                    iListener.onError(ClientFramework.getInstance().getContext().getString(R.string.alert_validate_token_expired), Type.TOKEN_EXPIRED, isFromPlaceOrder);
                }
            }
        } else {
            if (iListener != null) {
                // Unlike the other handlers, the missing-body case here uses the caller's context
                // and Type.ERROR rather than SOMETHING_WRONG.
                iListener.onError(mContext.getResources().getString(R.string.something_went_wrong), Type.ERROR, isFromPlaceOrder);
            }
        }
    }

    /**
     * Clears the whole cart with a GET to carts/RemoveAll, which has no service name. No context
     * is taken, so unlike the other calls this one does not update the session timestamp.
     */
    @Override
    public void removeAllCartsItem(final OnLoadCartDetailFinishListener iListener, final boolean isFromPlaceOrder) {
        if (NetworkUtil.isOnline()) {
            DeveloperApiHelper helper
                    = new DeveloperApiHelper.Builder()
                    .endPoint("carts/RemoveAll")
                    .setMethod(APIMethod.GET)
                    .build();

            Call<CartModel> call = RestClient.get().removeAllCart(helper.getFinalUrl());
            call.enqueue(new Callback<CartModel>() {
                @Override
                public void onResponse(Call<CartModel> call, Response<CartModel> response) {
                    try {
                        handleGenericResponse(response, iListener, isFromPlaceOrder);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CartModel> call, Throwable t) {
                    try {
                        if (iListener != null) {
                            iListener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG, isFromPlaceOrder);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            if (iListener != null) {
                iListener.onError(ClientFramework.getInstance().getContext().getString(R.string.alert_no_internet), Type.NO_INTERNET, isFromPlaceOrder);
            }
        }
    }

    @Override
    public void addCartItems(final Context mContext, List<Cart> cartList, final OnLoadCartDetailFinishListener iListener, final boolean isFromPlaceOrder) {
        if (NetworkUtil.isOnline()) {
            // Each cart is stamped with the current store id before the list is serialized, so the
            // caller's Cart objects are changed in place.
            LinkedHashMap<String, Object> jsonInput = getJsonInput(getCartItemsWithLocationId(cartList));
            DeveloperApiHelper helper
                    = new DeveloperApiHelper.Builder()
                    .endPoint("carts/AddCartItems")
                    .setMethod(APIMethod.POST)
                    .build();

            // A POST to carts/AddCartItems; the map built above supplies the merchant id, the
            // format and the JSON cart list.
            Call<CartModel> call = RestClient.get().addToCartBulk(helper.getFinalUrl(), jsonInput);
            call.enqueue(new Callback<CartModel>() {
                @Override
                public void onResponse(Call<CartModel> call, Response<CartModel> response) {
                    try {
                        SharedPreferenceUtil.putLongSharedPreference(mContext, "App_session_last_updated", System.currentTimeMillis());
                        handleAddCartResponse(response, iListener, isFromPlaceOrder);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CartModel> call, Throwable t) {
                    try {
                        if (iListener != null) {
                            iListener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG, isFromPlaceOrder);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            if (iListener != null) {
                iListener.onError(ClientFramework.getInstance().getContext().getString(R.string.alert_no_internet), Type.NO_INTERNET, isFromPlaceOrder);
            }
        }
    }

    /**
     * Success passes the returned cart and isFromPlaceOrder to onSuccessAddCartResponse; a
     * rejected add is reported as ADD_CART_ERROR.
     */
    private void handleAddCartResponse(Response<CartModel> response, OnLoadCartDetailFinishListener iListener, boolean isFromPlaceOrder) {
        if (response != null && response.body() != null) {
            if (response.body().messageCode.equals("1004")) {
                if (iListener != null) {
                    iListener.onSuccessAddCartResponse(response.body(), isFromPlaceOrder);
                }
            } else {
                if (iListener != null) {
                    iListener.onError(response.body().Message, Type.ADD_CART_ERROR, isFromPlaceOrder);
                }
            }
        } else {
            if (iListener != null) {
                iListener.onError(ClientFramework.getInstance().getContext().getString(R.string.something_went_wrong), Type.SOMETHING_WRONG, isFromPlaceOrder);
            }
        }
    }

    /**
     * Builds the request fields for the bulk add by wrapping the cart list in CartInput and
     * AddCartInputData. LinkedHashMap keeps the fields in insertion order.
     */
    private LinkedHashMap<String, Object> getJsonInput(List<Cart> cartItems) {
        AddCartInputData addCartInputData = new AddCartInputData(new CartInput(cartItems));

        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("MerchantId", ClientFramework.getInstance().getMerchantId());
        map.put("InputFormat", "application/json");
        // The cart data travels as one JSON string under this key, not as a nested object.
        map.put("InputData", GsonHelper.toJson(addCartInputData));

        return map;
    }

    /**
     * Sets LocationID on every cart to the session's store id and returns the same list; an empty
     * list comes back unchanged.
     */
    private List<Cart> getCartItemsWithLocationId(List<Cart> cartItems) {
        for (Cart cart : cartItems) {
            String locationId = STPSession.getInstance().getStoreId();
            cart.LocationID = locationId;
        }
        return cartItems;
    }
}
