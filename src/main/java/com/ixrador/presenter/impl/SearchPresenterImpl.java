/*
 * Runs a search for the search screen. The text, category id, document count and store id go to
 * the interactor, and the list of result strings comes back with their facets for the view. Errors
 * are shown with their type.
 */
package com.ixrador.presenter.impl;

import android.content.Context;

import com.galtetro.models.Facet;
import com.ixrador.interactor.impl.SearchInteractorImpl;
import com.ixrador.interactor.interfaces.SearchInteractor;
import com.ixrador.presenter.interfaces.SearchPresenter;
import com.ixrador.util.Type;
import com.ixrador.views.SearchView;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenterImpl implements SearchPresenter, SearchInteractor.OnLoadSearchResultFinishListener {
    private SearchView searchView;
    /**
     * Created in the constructor and used for every search request.
     */
    private SearchInteractor searchInteractor;

    public SearchPresenterImpl(SearchView searchView) {
        this.searchView = searchView;
        searchInteractor = new SearchInteractorImpl();
    }

    @Override
    public void onSuccess(ArrayList<String> data, List<Facet> modelFacets) {
        // The string results and the facets reach the view together in a single call.
        searchView.loadSearchResponse(data, modelFacets);
    }

    @Override
    public void onError(String message, Type type) {
        searchView.showMessage(true, message, type);
    }

    @Override
    public void loadSearchResponse(Context context, String searchText, String categoryId, int numberOfDocument, String storeId) {
        // The interactor takes the listener second, then the search arguments in the same order;
        // numberOfDocument is passed as is.
        searchInteractor.loadSearchResults(context, this, searchText, categoryId, numberOfDocument, storeId);
    }
}
