/*
 * Declares a product-list search by value, type and sort tag, returning a SearchRefine or a typed
 * error.
 */
package com.ixrador.interactor.interfaces;

import android.content.Context;

import com.galtetro.models.SearchRefine;
import com.ixrador.util.Type;

public interface ProductListInteractor {

    void loadProductListResults(Context context, ProductListInteractor.OnLoadProductListFinishListener listener,String searchValue, String searchType, String sortTag);

    interface OnLoadProductListFinishListener {
        void onSuccess(SearchRefine categoryResponse);

        void onError(String message,Type type);
    }
}
