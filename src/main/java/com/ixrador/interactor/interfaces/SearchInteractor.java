/*
 * Declares a search by text, category id, store id and number of documents, returning suggestion
 * strings together with a facet list, or a typed error.
 */
package com.ixrador.interactor.interfaces;

import android.content.Context;

import com.galtetro.models.Facet;
import com.ixrador.util.Type;

import java.util.ArrayList;
import java.util.List;

public interface SearchInteractor {

    void loadSearchResults(Context context, OnLoadSearchResultFinishListener listener, String searchText, String categoryId, int numberOfDocument, String storeId);

    interface OnLoadSearchResultFinishListener {
        void onSuccess(ArrayList<String> suggestions, List<Facet> facetList);

        void onError(String message, Type type);
    }
}
