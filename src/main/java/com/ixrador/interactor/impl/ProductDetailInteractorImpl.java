/*
 * Loads a single product, updates the quantity of a cart line, and runs a product search for the
 * product detail screen, reporting each result through one listener. Product and search requests
 * are held in mProductCall and mSearchCall, so starting a new request of either kind cancels the
 * previous one still stored there, and onFailure stays silent for canceled calls so an older
 * request cannot report over a newer one. Cart updates keep no field and are never canceled. Each
 * response goes to a validate method that compares the status code and checks the payload before
 * choosing a callback; exceptions thrown inside onResponse are only printed, so the listener then
 * gets no callback at all.
 */
package com.ixrador.interactor.impl;

import android.content.Context;

import com.galtetro.APICalls.APIMethod;
import com.galtetro.APICalls.DeveloperApiHelper;
import com.galtetro.APICalls.FrontEndApiHelper;
import com.galtetro.APICalls.RestClient;
import com.galtetro.APICalls.STPSession;
import com.galtetro.ClientFramework;
import com.galtetro.helper.Logger;
import com.galtetro.models.CartItemOp;
import com.galtetro.models.CartModel;
import com.galtetro.models.ProductResponse;
import com.galtetro.models.SearchRefine;
import com.ixrador.R;
import com.ixrador.interactor.interfaces.ProductDetailInteractor;
import com.ixrador.util.NetworkUtil;
import com.ixrador.util.SharedPreferenceUtil;
import com.ixrador.util.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Mvp product detail Interactor to perform the server API calls
 */
public class ProductDetailInteractorImpl implements ProductDetailInteractor {


    /**
     * model class to perform the server API call to get the product details.
     */

    private Call<ProductResponse> mProductCall;

    /**
     * model class to perform the server API call to get the category Results.
     */
    private Call<SearchRefine> mSearchCall;

    /**
     * Any previous product call is canceled before the connectivity check, so it is dropped even
     * when the device is offline and no new call starts.
     */
    @Override
    public void loadProductDetailResults(final Context context, int procutid, String hsId, String outputFormat, String priceGroup, final OnLoadProductDetailFinishListener productDetailFinishListener) {
        FrontEndApiHelper productApiHelper = new FrontEndApiHelper.Builder()
                .endPoint("Products")
                .build();

        // cancel the previous product call
        if (mProductCall != null && mProductCall.isExecuted()) {
            // isExecuted is true once a call has been enqueued; the canceled call then reaches
            // onFailure with isCanceled() true, which the check there filters out.
            mProductCall.cancel();
        }
        if (NetworkUtil.isOnline()) {
            // The request carries the product id, the store id from the STPSession singleton, hsId
            // and outputFormat; the reference kept in mProductCall is what the next load cancels.
            mProductCall = RestClient.get().loadProduct(productApiHelper.getFinalUrl(),procutid, STPSession.getInstance().
                    getStoreId(), hsId, outputFormat);
            mProductCall.enqueue(new Callback<ProductResponse>() {
                @Override
                public void onResponse(Call<ProductResponse> call, final Response<ProductResponse> response) {
                    try {
                        SharedPreferenceUtil.
                                putLongSharedPreference(context, "App_session_last_updated", System.currentTimeMillis());
                        // Despite its name, this validates the single-product ProductResponse, not
                        // a search result.
                        validateSearchRefineResponse(response, productDetailFinishListener);
                    } catch (Exception e) {
                        // Unlike the payment and order interactors, a handling exception is only
                        // printed here and not forwarded to onFailure.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ProductResponse> call, Throwable t) {
                    try {
                        // A call canceled because a newer one replaced it reports nothing, which
                        // leaves the screen to the newer request's result.
                        if (productDetailFinishListener != null && !call.isCanceled()) {
                            productDetailFinishListener.onError(ClientFramework.getInstance().getContext()
                                    .getString(R.string.something_went_wrong), Type.SOMETHING_WRONG);
                        }
                    } catch (Exception e) {
                        Logger.logWarn(e.getMessage());
                    }
                }
            });
        } else {
            if (productDetailFinishListener != null) {
                productDetailFinishListener.onError(ClientFramework.getInstance().getContext()
                        .getString(R.string.alert_no_internet), Type.NO_INTERNET);
            }
        }
    }

    @Override
    public void updateCart(CartItemOp cartItemOp, final OnLoadProductDetailFinishListener productDetailFinishListener) {
        // The cart reference key and quantity are joined into one path segment, so key "abc" with
        // quantity 3 gives "abc/3" under "carts/Update", sent as a GET.
        String cartItemRequestKey = cartItemOp.cartReferenceKey + "/" + cartItemOp.quantity;
        DeveloperApiHelper cartApiHelper = new DeveloperApiHelper.Builder()
                .endPoint("carts/Update")
                .setServiceName(cartItemRequestKey)
                .setMethod(APIMethod.GET)
                .build();

        // The call is a local variable, so overlapping cart updates all run and each one reports
        // its own result.
        if (NetworkUtil.isOnline()) {
            Call<CartModel> cartModelCall = RestClient.get().updateCart(cartApiHelper.getFinalUrl());
            cartModelCall.enqueue(new Callback<CartModel>() {
                @Override
                public void onResponse(Call<CartModel> call, final Response<CartModel> response) {
                    try {
                        validateUpdateCartResponse(response, productDetailFinishListener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CartModel> call, Throwable t) {
                    try {
                        // No isCanceled check is needed here because this class never cancels cart
                        // calls.
                        if (productDetailFinishListener != null) {
                            productDetailFinishListener.onError(ClientFramework.getInstance().getContext()
                                    .getString(R.string.something_went_wrong), Type.SOMETHING_WRONG);
                        }
                    } catch (Exception e) {
                        Logger.logWarn(e.getMessage());
                    }
                }
            });
        } else {
            if (productDetailFinishListener != null) {
                productDetailFinishListener.onError(ClientFramework.getInstance()
                        .getContext().getString(R.string.alert_no_internet), Type.NO_INTERNET);
            }
        }

    }

    private void validateUpdateCartResponse(Response<CartModel> response, OnLoadProductDetailFinishListener listener) {

        if (response != null && null != response.body()) {
            // The constant is on the left of equals, so a null messageCode falls to the non-"1004"
            // branch.
            if ("1004".equals(response.body().messageCode)) {
                if (response.body().Carts != null) {
                    if (listener != null) {
                        listener.onSuccessCartUpdate(response.body());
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

    /**
     * Shares mSearchCall with nothing else in this class; each new search cancels only the
     * previous search.
     */
    @Override
    public void loadProductListResults(final Context context, final OnLoadProductDetailFinishListener productFinishListener, String searchValue, String searchType, String sortTag) {
        FrontEndApiHelper searchRefineApiHelper = new FrontEndApiHelper.Builder()
                .endPoint("Search/Refine")
                .build();

        // latest search refine call
        if (mSearchCall != null && mSearchCall.isExecuted()) {
            mSearchCall.cancel();
        }
        if (NetworkUtil.isOnline()) {

            // A searchType of "searchQuery", in any letter case, puts the value in the first text
            // slot; any other type puts it in the second, and all remaining arguments are
            // identical.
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
                        // The session timestamp is stored before validation, so it is updated
                        // whatever the response contains.
                        validateSearchRefineResponseProduct(response, productFinishListener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<SearchRefine> call, Throwable t) {
                    try {
                        // Same rule as the product call: a superseded search stays silent.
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



    private void validateSearchRefineResponseProduct(Response<SearchRefine> response, OnLoadProductDetailFinishListener listener) {

        if (response != null && null != response.body()) {
            // Here MessageCode is a String compared with "200", while the product response
            // compares an int with 200.
            if (response.body().MessageCode.equals("200")) {
                // An empty or null Products list calls noDataFound instead of onError, which lets
                // the screen treat "no results" apart from failures.
                if ((response.body().Products != null && response.body().Products.size() > 0)) {
                    if (listener != null) {
                        listener.onSuccess(response.body());
                    }
                } else {
                    if (listener != null) {
                        listener.noDataFound(response.body().Message, Type.ERROR);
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
    /**
     * validates the product detail response
     *
     * @param response contains the server response for the product API.
     * @param listener callback listener for mvp presenter.
     */
    private void validateSearchRefineResponse(Response<ProductResponse> response, OnLoadProductDetailFinishListener listener) {
        if (response != null && null != response.body()) {
            // A "200" response whose Product is null is reported as an error carrying the server's
            // Message.
            if (response.body().MessageCode == 200){
                if ((response.body().Product != null)) {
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
