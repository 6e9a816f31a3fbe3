/*
 * Declares the methods a home screen implements to receive stores and categories, show progress
 * and messages, and navigate.
 */
package com.ixrador.views;

import com.galtetro.models.CategoryResponse;
import com.galtetro.models.Store;
import com.ixrador.util.Type;

import java.util.ArrayList;

public interface HomeView {

    void showProgress();

    void hideProgress();

    void showMessage(boolean dialogFlag,String message, Type type);

    /**
     * Despite the name, this returns nothing; the store list is passed in.
     */
    void getStores(ArrayList<Store> storeArrayList);

    void getCategories(CategoryResponse categoryResponse);

    void navigateToProperClass();

}
