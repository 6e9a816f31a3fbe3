package com.galtetro.APICalls;

import android.content.Context;
import android.text.TextUtils;

import com.galtetro.ClientFramework;
import com.galtetro.cartstorage.CustomerStorage;
import com.galtetro.util.DatabaseHelper;

public class STPSession {

    private static STPSession mInstance;
    private String mAccessToken;
    private String mUserId;
    private String mStoreId;

    public static STPSession getInstance() {
        if (mInstance == null) {
            mInstance = new STPSession();
        }
        return mInstance;
    }

    // After a cold start the session is empty: fall back to the values saved at sign in
    public String getAccessToken() {
        if (!TextUtils.isEmpty(mAccessToken)) {
            return mAccessToken;
        }
        return getSavedValue("AccessToken");
    }

    public void setAccessToken(String accessToken) {
        this.mAccessToken = accessToken;
    }

    public String getUserId() {
        if (!TextUtils.isEmpty(mUserId)) {
            return mUserId;
        }
        return getSavedValue("USER_ID");
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    public String getStoreId() {
        return mStoreId;
    }

    public void setStoreId(String storeId) {
        this.mStoreId = storeId;
    }

    private String getSavedValue(String key) {
        return ClientFramework.getInstance().getContext()
                .getSharedPreferences(DatabaseHelper.PREFS_NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    public void clearSession() {
        mAccessToken = null;
        mUserId = null;
        mStoreId = null;
        // the stored credentials, which Session reads the user id from, go with it
        CustomerStorage.getInstance().removeAll();
    }
}
