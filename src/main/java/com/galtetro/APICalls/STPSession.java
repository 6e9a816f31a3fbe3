package com.galtetro.APICalls;

import android.text.TextUtils;

import com.galtetro.cartstorage.CustomerStorage;

/**
 * One instance per process. Only the token and user id fall back to CustomerStorage. The store id
 * lives in memory only and is null after a cold start until set.
 */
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
        // An empty string counts as unset and falls through to storage.
        if (!TextUtils.isEmpty(mAccessToken)) {
            return mAccessToken;
        }
        return CustomerStorage.getInstance().getAccessToken();
    }

    public void setAccessToken(String accessToken) {
        this.mAccessToken = accessToken;
    }

    public String getUserId() {
        if (!TextUtils.isEmpty(mUserId)) {
            return mUserId;
        }
        return CustomerStorage.getInstance().getUserId();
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

    /**
     * Storage is cleared too; otherwise the getters would go on returning the stored token and
     * user id.
     */
    public void clearSession() {
        mAccessToken = null;
        mUserId = null;
        mStoreId = null;
        // the stored credentials, which Session reads the user id from, go with it
        CustomerStorage.getInstance().removeAll();
    }
}
