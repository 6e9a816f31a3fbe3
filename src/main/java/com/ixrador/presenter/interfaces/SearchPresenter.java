package com.ixrador.presenter.interfaces;

import android.content.Context;

public interface SearchPresenter {
    void loadSearchResponse(Context mContext, String storeId, String categories, int selectedType,
                            String searchTxt);
}
