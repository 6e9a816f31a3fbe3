/*
 * Declares one search call that takes the text, a category id, a number of documents and a store
 * id.
 */
package com.ixrador.presenter.interfaces;

import android.content.Context;

public interface SearchPresenter {
    void loadSearchResponse(Context mContext, String searchText, String categoryId, int numberOfDocument,
                            String storeId);
}
