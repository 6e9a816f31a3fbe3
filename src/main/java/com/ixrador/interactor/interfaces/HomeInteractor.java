/*
 * Declares loading of categories and of stores, each reported through its own listener callback,
 * with a shared onError that takes one Type.
 */
package com.ixrador.interactor.interfaces;

import android.content.Context;

import com.galtetro.models.CategoryResponse;
import com.galtetro.models.Store;
import com.ixrador.util.Type;

import java.util.ArrayList;

public interface HomeInteractor {


    void loadCategories(Context context, OnFinishedListener listener);


    void loadStores(Context context,OnFinishedListener listener);

    interface OnFinishedListener {
        void updatedCategories(CategoryResponse categoryResponse);

        void onError(String message, Type type);

        /**
         * Stores arrive as an ArrayList, while categories come wrapped in a CategoryResponse.
         */
        void updatedStores(ArrayList<Store> storeArrayList);
    }
}
