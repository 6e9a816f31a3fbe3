/*
 * A single shared in-memory holder for data many screens read: categories, banners, stores, a
 * property object, order totals, access token and user id. getInstance creates the instance on
 * first use. The banner and store setters copy into the existing lists, so list references handed
 * out earlier see the new contents. The token and user id getters combine in-memory values with
 * CustomerStorage, and banner filtering reads the current store id from STPSession.
 */
package com.galtetro.sessions;

import android.text.TextUtils;

import com.galtetro.APICalls.STPSession;
import com.galtetro.cartstorage.CustomerStorage;
import com.galtetro.models.AccessToken;
import com.galtetro.models.Banner;
import com.galtetro.models.Category;
import com.galtetro.models.Category1;
import com.galtetro.models.Category2;
import com.galtetro.models.Category3;
import com.galtetro.models.Category4;
import com.galtetro.models.Property;
import com.galtetro.models.Store;

import java.util.ArrayList;

public class Session {

    /**
     * Singleton instance of the Session
     */
    private static Session mInstance;
    /**
     * Getters return these lists themselves, not copies, so any change a caller makes is visible
     * to every other caller.
     */
    private ArrayList<Category> mCategories = new ArrayList<>();
    private ArrayList<Banner> mBanners = new ArrayList<>();

    private ArrayList<Store> mStores = new ArrayList<>();
    private Property mProperty;
    private float mOrderTotal = 0;
    private double mOrderTotalDouble;
    private String mAccessToken;
    private String mUserId;
    private String mStoreId;
    /**
     * A tree up to four levels deep, searched by fetchCategoryHierarchy and returned as-is by
     * getGroupedCategoryList.
     */
    private ArrayList<Category1> mNestedCatNew = new ArrayList<>();

    /**
     * Static method that should be used to get an instance of the Session. It internally creates,
     * if the instance is not present after which it returns the instance.
     *
     * @return the instance of Session used to access the current session details of the user.
     */
    public static Session getInstance() {
        // The first call creates the instance, and every later call returns that same object for
        // as long as the static field holds it.
        if (mInstance == null)
            mInstance = new Session();
        return mInstance;
    }

    public ArrayList<Category> getCategoryList() {
        return mCategories;
    }

    public ArrayList<Category1> getGroupedCategoryList() {
        return mNestedCatNew;
    }

    /**
     * Searches depth first: each top-level entry is checked, then its whole subtree down to level
     * four, before the next top-level entry. It returns the first node whose id equals categoryId,
     * typed as Object, so the caller must test which of Category1 to Category4 it got. It returns
     * null when no id matches. For example, an id found at level three under the second top entry
     * returns that Category3. A null subLevel list throws NullPointerException.
     */
    public Object fetchCategoryHierarchy(String categoryId) {
        for (Category1 cat1 : mNestedCatNew) {
            if (cat1.id.equals(categoryId)) {
                return cat1;
            } else {
                for (Category2 cat2 : cat1.subLevel) {
                    if (cat2.id.equals(categoryId)) {
                        return cat2;
                    } else {
                        for (Category3 cat3 : cat2.subLevel) {
                            if (cat3.id.equals(categoryId)) {
                                return cat3;
                            } else {
                                for (Category4 cat4 : cat3.subLevel) {
                                    if (cat4.id.equals(categoryId)) {
                                        return cat4;

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    public ArrayList<Banner> getBanners() {
        return mBanners;
    }

    public void setBanners(ArrayList<Banner> mBanners) {
        // Clearing and refilling keeps the same list object for earlier callers. Passing this same
        // list empties it, because clear also empties the argument, and a null argument throws
        // after the list is already cleared.
        this.mBanners.clear();
        this.mBanners.addAll(mBanners);
    }


    /**
     * Returns banners whose Name equals pageName; for "top_app" the banner's StoreID must also
     * match the current store. It returns null, not an empty list, when the store id is null,
     * blank, zero or not a number. For example, with store id "12" and page "top_app", only
     * top_app banners with StoreID 12 come back.
     */
    public ArrayList<Banner> getBanners(String pageName) {
        try {
            String mStoreid = STPSession.getInstance().getStoreId();
            if (mStoreid != null && mStoreid.trim().length() > 0) {
                // parseInt rejects text such as "12a" or " 12" with surrounding spaces (the trim
                // above only checks length); the NumberFormatException is caught below and the
                // method returns null.
                int storeid = Integer.parseInt(mStoreid);

                if (storeid != 0) {

                    ArrayList<Banner> filterBanners = new ArrayList<Banner>();

                    // A null pageName throws NullPointerException here, because the catch below
                    // handles only NumberFormatException.
                    if (pageName.equals("top_app")) {
                        for (Banner banner : mBanners) {
                            if (banner.Name.equals(pageName) && banner.StoreID == storeid) {
                                filterBanners.add(banner);
                            }
                        }
                    } else {
                        for (Banner banner : mBanners) {
                            if (banner.Name.equals(pageName)) {
                                filterBanners.add(banner);
                            }
                        }
                    }

                    return filterBanners;
                }
            }
        } catch (NumberFormatException er) {
            er.printStackTrace();
        }
        return null;
    }

    public ArrayList<Store> getStoreList() {
        return mStores;
    }

    public void setStores(ArrayList<Store> mStores) {
        // The list is copied in place, as in setBanners, so earlier getStoreList results see the
        // new stores.
        this.mStores.clear();
        this.mStores.addAll(mStores);
    }

    public void setProperty(Property property) {
        this.mProperty = property;
    }

    public Property getProperty() {
        return this.mProperty;
    }

    /**
     * The float total and the double total are stored separately; setting one never updates the
     * other.
     */
    public void setOrderTotal(float orderTotal) {
        this.mOrderTotal = orderTotal;
    }

    public float getOrderTotal() {
        return this.mOrderTotal;
    }

    public void setOrderTotalDouble(double orderTotalDouble) {
        this.mOrderTotalDouble = orderTotalDouble;
    }

    public double getOrderTotalDouble() {
        return this.mOrderTotalDouble;
    }

    /**
     * Read from CustomerStorage on every call; nothing is cached in this class.
     */
    public AccessToken getTokenDetails() {
        return CustomerStorage.getInstance().getToken();
    }

    /**
     * A non-empty in-memory token takes priority; setting null or "" makes the getter fall back to
     * the token in CustomerStorage.
     */
    public String getAccessToken() {
        if (!TextUtils.isEmpty(mAccessToken))
            return mAccessToken;
        else
            return CustomerStorage.getInstance().getAccessToken();

    }

    public void setAccessToken(String accessToken) {
        this.mAccessToken = accessToken;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    /**
     * The opposite priority to getAccessToken: a non-blank stored id wins, so setUserId takes
     * effect only while CustomerStorage returns null or whitespace.
     */
    public String getUserId() {
        String id = CustomerStorage.getInstance().getUserId();
        if (id != null && id.trim().length() > 0)
            return id;
        return mUserId;
    }
}
