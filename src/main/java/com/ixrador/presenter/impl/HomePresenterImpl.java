/*
 * Loads the categories and stores for the home screen through its interactor and passes each
 * result list to the view. The two loads are separate requests with separate callbacks, so the
 * view fills each part on its own. An error hides the progress indicator and then shows the
 * message.
 */
package com.ixrador.presenter.impl;

import android.content.Context;

import com.galtetro.models.CategoryResponse;
import com.galtetro.models.Store;
import com.ixrador.interactor.impl.HomeInteractorImpl;
import com.ixrador.interactor.interfaces.HomeInteractor;
import com.ixrador.presenter.interfaces.HomePresenter;
import com.ixrador.util.Type;
import com.ixrador.views.HomeView;

import java.util.ArrayList;

public class HomePresenterImpl implements HomePresenter, HomeInteractor.OnFinishedListener {
    private HomeView homeView;
    /**
     * Created in the constructor; both loads go through this one interactor.
     */
    private HomeInteractor homeInteractor;

    public HomePresenterImpl(HomeView homeView){
        this.homeView = homeView;
        homeInteractor = new HomeInteractorImpl();
    }

    @Override
    public void loadCategories(Context context) {
        // The result arrives in updatedCategories, or in onError if the load fails.
        homeInteractor.loadCategories(context, this);
    }

    @Override
    public void loadStores(Context context) {
        // The result arrives in updatedStores as an ArrayList of Store.
        homeInteractor.loadStores(context,this);
    }

    @Override
    public void updatedCategories(CategoryResponse categoryResponse) {
        homeView.getCategories(categoryResponse);
    }

    @Override
    public void onError(String message, Type type) {
        // Progress is hidden before the message is shown, so the indicator does not stay visible
        // over the error.
        homeView.hideProgress();
        homeView.showMessage(true, message, type);
    }

    @Override
    public void updatedStores(ArrayList<Store> storeArrayList) {
        homeView.getStores(storeArrayList);
    }
}
