/*
 * Runs an autocomplete search and turns the reply into suggestion strings plus facet objects for
 * an OnLoadSearchResultFinishListener. loadSearchResults builds the "Search/Auto" URL with
 * FrontEndApiHelper and enqueues the Retrofit call. validateSearchResponse then relabels the
 * facets and merges them with the plain category names. Each onError carries a Type that separates
 * offline, server-reported and unexpected failures.
 */
package com.ixrador.interactor.impl;

import android.content.Context;

import com.galtetro.APICalls.FrontEndApiHelper;
import com.galtetro.APICalls.RestClient;
import com.galtetro.APICalls.STPSession;
import com.galtetro.ClientFramework;
import com.galtetro.helper.Logger;
import com.galtetro.models.Facet;
import com.galtetro.models.SearchAuto;
import com.ixrador.R;
import com.ixrador.interactor.interfaces.SearchInteractor;
import com.ixrador.util.NetworkUtil;
import com.ixrador.util.Type;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchInteractorImpl implements SearchInteractor {

    @Override
    public void loadSearchResults(final Context context, final OnLoadSearchResultFinishListener listener,String searchText, String categoryId, int numberOfDocument, String storeId) {

        if (NetworkUtil.isOnline()) {
            FrontEndApiHelper easyApiBuilder = new FrontEndApiHelper.Builder()
                    .endPoint("Search/Auto")
                    .build();

            // The store id sent with the query is read from the STPSession singleton at the moment
            // of the call.
            Call<SearchAuto> responsesCall = RestClient.get().searchAuto(easyApiBuilder.getFinalUrl(), searchText, categoryId, numberOfDocument, STPSession.getInstance().getStoreId());
            responsesCall.enqueue(new Callback<SearchAuto>() {
                @Override
                public void onResponse(Call<SearchAuto> call, Response<SearchAuto> response) {
                    try {
                        // Any exception in validation or in the listener ends this callback
                        // without a listener call.
                        validateSearchResponse(response, listener, context);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<SearchAuto> call, Throwable t) {
                    try {
                        // A transport failure reports the generic failure text with Type.ERROR.
                        listener.onError(context.getResources().getString(R.string.failure),
                                Type.ERROR);
                    } catch (Exception e) {
                        Logger.logWarn(e.getMessage());
                    }
                }
    });

        } else {
            // The offline message is read through the framework's own Context rather than the
            // Context passed in.
            if (listener != null)
                listener.onError(ClientFramework.getInstance()
                                .getContext().getString(R.string.alert_no_internet),
                        Type.NO_INTERNET);
        }
    }

    /**
     * MessageCode is an int here and 200 selects the success branch. allCat lists the facet labels
     * first, then AllCategories. For example, facets "Shoes" and "Bags" with AllCategories
     * ["Toys"] give ["in Shoes", "in Bags", "Toys"], and each facet keeps its bare name in
     * catName.
     */
    private void validateSearchResponse(Response<SearchAuto> response, OnLoadSearchResultFinishListener listener, Context context) {

        // facets stays null when the reply has none, so onSuccess can receive a null facet list
        // together with a non-empty string list.
        ArrayList<Facet> facets = null;
        ArrayList<String> allCat = new ArrayList<String>();
        if (response != null && response.body() != null) {
            if (response.body().MessageCode == 200) {
                if (response.body().facets != null && response.body().facets.size() > 0) {
                    for (Facet facet : response.body().facets) {
                        // catName must be copied before value gets its prefix, or it would hold
                        // "in Shoes". The facets are changed in place inside the response body.
                        facet.catName = facet.value;
                        facet.value = "in " + facet.value;
                        allCat.add(facet.value);
                    }
                    facets = response.body().facets;

                }
                if (response.body().AllCategories != null && response.body().AllCategories.size() > 0) {
                    for (String cat : response.body().AllCategories) {
                        allCat.add(cat);
                    }
                }
                // A reply with neither facets nor categories still succeeds, with an empty allCat
                // and null facets.
                if (listener != null) {
                    listener.onSuccess(allCat, facets);
                }
            } else {
                listener.onError(response.body().Message,
                        Type.ERROR);
            }
        } else {
            listener.onError(context.getString(R.string.something_went_wrong),
                    Type.SOMETHING_WRONG);
        }
    }
}
