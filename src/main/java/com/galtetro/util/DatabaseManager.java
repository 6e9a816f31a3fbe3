/*
 * Provides a single shared entry point for reading and changing the cart, URL-keyed cache and
 * variant tables held by DatabaseHelper. init must run before getInstance, which otherwise returns
 * null, and later init calls keep the first instance and its context. Single cart rows are located
 * by ProductId together with VariantProductId, except one delete that matches ProductId alone;
 * variants are located by their variant product id. Nearly every method catches SQL exceptions,
 * prints the trace and then returns null, an empty list or nothing, so callers must cope with null
 * or empty results. Cart totals and counts are computed in memory from getAllCarts.
 */
package com.galtetro.util;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.table.TableUtils;
import com.galtetro.models.CacheManager;
import com.galtetro.models.Cart;
import com.galtetro.models.FailedCartItems;
import com.galtetro.models.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Singleton access to the cart, cache and variant tables; initialise it once with
 * <p>DatabaseManager.init(context);</p>.
 */

public class DatabaseManager {

    /**
     * unique instance of DatabaseManager
     */
    private static DatabaseManager instance;

    /**
     * Database Helper
     */
    private DatabaseHelper helper;

    /**
     * private constructor - acts as singleton
     */
    private DatabaseManager(Context context) {
        helper = new DatabaseHelper(context);
    }

    public static void init(Context ctx) {
        // Only the first call creates the instance; a context passed later is ignored.
        if (null == instance) {
            instance = new DatabaseManager(ctx);
        }
    }

    /**
     * Returns null until init has run.
     */
    public static DatabaseManager getInstance() {
        return instance;
    }

    private DatabaseHelper getHelper() {
        return helper;
    }

    /**
     * Sums quantities rather than counting rows: rows with quantities 2 and 3 give 5. A failed
     * query (null list) or an empty table gives 0.
     */
    public int getCartCount() {
        List<Cart> lstItems = getAllCarts();
        int cartCount = 0;
        if (lstItems != null) {
            if (lstItems.size() > 0) {
                for (Cart cart : lstItems) {
                    cartCount += cart.getQuantity();
                }
            }
        }

        return cartCount;
    }

    /**
     * This is an upsert keyed by urlKey. If a row exists, cacheData is overwritten on every row
     * with that key; otherwise a new row is inserted. Because getCacheOnUrlKey returns null on any
     * error, a failed lookup also leads to the insert branch.
     */
    public void setCacheData(String urlKey, String cacheData) {

        if (getCacheOnUrlKey(urlKey) != null) {
            try {
                UpdateBuilder<CacheManager, Integer> updateBuilder = getHelper().getCacheDao().updateBuilder();
                updateBuilder.where().eq("urlKey", urlKey);
                updateBuilder.updateColumnValue("cacheData", cacheData);
                updateBuilder.update();
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        } else {
            try {
                CacheManager cacheManager = new CacheManager();
                cacheManager.cacheData = cacheData;
                cacheManager.urlKey = urlKey;

                getHelper().getCacheDao().create(cacheManager);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Get list of carts
     */
    public List<Cart> getAllCarts() {
        // Returns null when the query throws and an empty list when the table is empty.
        Dao<Cart, Integer> cartDao = getHelper().getCartDao();
        List<Cart> lstCart = null;

        try {
            lstCart = cartDao.queryForAll();

        } catch (android.database.SQLException e) {
            e.printStackTrace();
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }

        return lstCart;
    }

    /**
     * Multiplies by getTmpQuantity, not the getQuantity used by getCartCount. For example, a web
     * price of 10.0 with a temporary quantity of 3 adds 30.0. The sum is kept in float.
     */
    public float getCartWebPriceTotal() {
        float cartWebPriceTotal = 0;
        List<Cart> lstItems = getAllCarts();


        if (lstItems != null) {
            if (lstItems.size() > 0) {
                for (Cart crt : lstItems) {
                    cartWebPriceTotal += crt.getWebPrice() * crt.getTmpQuantity();
                }
            }
        }

        return cartWebPriceTotal;
    }


    /**
     * The argument must be non-null. Returns the first row matching both ids, or null when none
     * matches or the query fails.
     */
    public Cart getCartItem(Cart cart) {
        Dao<Cart, Integer> cartDao = getHelper().getCartDao();
        Cart tmpCart = null;

        try {
            tmpCart = cartDao.queryBuilder().where().
                    eq("ProductId", cart.getProductId()).
                    and().
                    eq("VariantProductId", cart.getVariantProductId()).
                    queryForFirst();
        } catch (android.database.SQLException e) {
            e.printStackTrace();
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }

        return tmpCart;
    }


    /**
     * Same lookup as getCartItem, but the ids come from the Product fields ID and
     * VariantProductID. A null product returns null without querying.
     */
    public Cart getCartItemByPrdouct(Product product) {
        Dao<Cart, Integer> cartDao = getHelper().getCartDao();
        Cart tmpCart = null;
        if (product != null) {
            try {
                tmpCart = cartDao.queryBuilder().where().
                        eq("ProductId", product.ID).
                        and().
                        eq("VariantProductId", product.VariantProductID).
                        queryForFirst();

            } catch (android.database.SQLException e) {
                e.printStackTrace();
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }
        return tmpCart;
    }

    /**
     * Catches every Exception, so null means either no row or a failed query.
     */
    public CacheManager getCacheOnUrlKey(String urlKey) {
        try {
            return getHelper().getCacheDao().queryBuilder().where().
                    eq("urlKey", urlKey).
                    queryForFirst();

        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Add cart item in db
     */
    public void addCartItem(Cart cart) {

        try {
            // Inserts without checking for an existing row with the same ProductId and
            // VariantProductId; getCartItem is the lookup for that.
            getHelper().getCartDao().create(cart);

        } catch (android.database.SQLException e) {
            e.printStackTrace();
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * <p>
     * This method is used for update particular cart item
     * </p>
     */
    public void updateCartItem(Cart cart, boolean cartSyncItem) {
        // Writes only Quantity and CartSync, on every row matching both ids. Other fields of cart
        // are left unchanged, whereas updateCartData writes the whole object by its id.
        try {
            UpdateBuilder<Cart, Integer> updateBuilder = getHelper().getCartDao().updateBuilder();

            updateBuilder.where().
                    eq("ProductId", cart.getProductId()).
                    and().
                    eq("VariantProductId", cart.getVariantProductId());


            updateBuilder.updateColumnValue("Quantity", cart.getQuantity());
            updateBuilder.updateColumnValue("CartSync", cartSyncItem);

            updateBuilder.update();

        } catch (android.database.SQLException e) {
            e.printStackTrace();
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * This method is used for delete all carts item
     */
    public void deleteAllCarts(List<Cart> lstCarts) {
        try {
            // Deletes the given objects by their ids.
            getHelper().getCartDao().delete(lstCarts);

        } catch (android.database.SQLException e) {
            e.printStackTrace();
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteCartWithOutVarientsItem(Cart cart) {
        Dao<Cart, Integer> cartDao = getHelper().getCartDao();
        try {
            DeleteBuilder<Cart, Integer> deleteBuilder = cartDao.deleteBuilder();
            // Matches ProductId alone, so rows for every variant of that product are removed.
            deleteBuilder.where().
                    eq("ProductId", cart.getProductId());

            deleteBuilder.delete();

        } catch (android.database.SQLException e) {
            e.printStackTrace();
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteCartItem(Cart cart) {
        Dao<Cart, Integer> cartDao = getHelper().getCartDao();
        try {
            DeleteBuilder<Cart, Integer> deleteBuilder = cartDao.deleteBuilder();
            deleteBuilder.where().
                    eq("ProductId", cart.getProductId()).
                    and().
                    eq("VariantProductId", cart.getVariantProductId());

            deleteBuilder.delete();

        } catch (android.database.SQLException e) {
            e.printStackTrace();
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Remove and get list of failed cart items
     */
    public String getFailedItemsList(List<FailedCartItems> failedCartItems) {

        // Returns "" when no failed item matches any cart row.
        String str_failedItems = new String();

        List<Cart> lstCarts = getAllCarts();

        // The cart list is loaded once before the loop. Each failed item removes and reports at
        // most the first matching row, because of the break. For example, failures matching carts
        // described "Tea" and "Mug" return "Tea, Mug".
        for (FailedCartItems failedItem : failedCartItems) {

            for (Cart cart : lstCarts) {
                // Failed items hold ids as strings, so the cart's int ids are converted: cart
                // product id 42 is compared as "42".
                if (failedItem.ProductId.equals(String.valueOf(cart.getProductId())) && failedItem.VariantProductId.equals(String.valueOf(cart.getVariantProductId()))) {

                    deleteCartItem(cart);

                    // add delimiter between items
                    if (str_failedItems.length() > 0) {
                        str_failedItems += ", ";
                    }

                    str_failedItems += cart.getDescription();

                    break;
                }

            }
        }

        return str_failedItems;
    }

    public List<Cart> getSyncCartItems(List<Cart> lstCarts) {

        List<Cart> lstCartSync = new ArrayList<>();
        Dao<Cart, Integer> cartDao = getHelper().getCartDao();

        try {
            // The result comes only from the CartSync = true query. On failure an empty list is
            // returned.
            lstCartSync = cartDao.queryBuilder().where().
                    eq("CartSync", true).
                    query();

        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }

        return lstCartSync;
    }

    public void updateSyncCartItems(List<Cart> lstCarts, HashMap<String, Object> colName_Value) {

        try {
            UpdateBuilder<Cart, Integer> updateBuilder = getHelper().getCartDao().updateBuilder();

            List<Integer> ids = new ArrayList<>();
            for (Cart cart : lstCarts) {
                ids.add(cart.getId());
            }
            // Restricts the update to the id column of the given carts.
            updateBuilder.where().in("id", ids);

            Object value;

            // Each map key must be a column name; its value is written to every selected row.
            for (String keyCol : colName_Value.keySet()) {
                value = colName_Value.get(keyCol);
                updateBuilder.updateColumnValue(keyCol, value);
            }

            updateBuilder.update();

        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
    }

    public List<Cart> getItemsWithValidQuantity() {
        List<Cart> lstItemWithValidQty = new ArrayList<>();
        Dao<Cart, Integer> cartDao = getHelper().getCartDao();

        try {

            // remove items whose quantity is 0, then return what is left
            DeleteBuilder<Cart, Integer> deleteBuilder = cartDao.deleteBuilder();
            // Destructive: rows with Quantity 0 are deleted before the read. Call
            // getItemsWithInvalidQuantity first if those rows are needed.
            deleteBuilder.where().eq("Quantity", 0);
            deleteBuilder.delete();

            // getAllCarts can return null, so this method can return null as well as an empty
            // list.
            lstItemWithValidQty = getAllCarts();


        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }

        return lstItemWithValidQty;
    }

    public List<Cart> getItemsWithInvalidQuantity(List<Cart> lstItemWithInvalidQty) {
        // The argument is replaced at once; the result is only the rows with Quantity 0, or an
        // empty list on failure.
        lstItemWithInvalidQty = new ArrayList<>();
        Dao<Cart, Integer> cartDao = getHelper().getCartDao();

        try {

            lstItemWithInvalidQty = cartDao.queryBuilder().where().
                    eq("Quantity", 0).
                    query();


        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }

        return lstItemWithInvalidQty;
    }

    public void updateCartData(Cart cart) {
        try {
            // Updates the whole row by the object's id.
            getHelper().getCartDao().update(cart);
        } catch (android.database.SQLException e) {
            e.printStackTrace();
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
    }

    public List<Cart> getItemsWithQty() {
        List<Cart> lstItemWithQty = new ArrayList<>();
        Dao<Cart, Integer> cartDao = getHelper().getCartDao();

        try {

            // Reads quantities above zero without deleting anything, unlike
            // getItemsWithValidQuantity.
            lstItemWithQty = cartDao.queryBuilder().where().
                    gt("Quantity", 0).
                    query();

        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }

        return lstItemWithQty;
    }

    public void deleteAllCartData() {

        try {
            // Clears only the cart table; cache and variant rows stay.
            TableUtils.clearTable(getHelper().getConnectionSource(), Cart.class);
        } catch (android.database.SQLException e) {
            e.printStackTrace();
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
    }

    public String getNotAvailableDisplayMessage(List<FailedCartItems> lstFailedCartItems) {
        StringBuilder stringBuilder = new StringBuilder();
        // Items are joined with " , " and the last one gets a verb matching the count. Messages
        // "A" and "B" with no VariantValue give "A , B are not available", a single "A" gives "A
        // is not available", and an empty list gives "".
        for (int index = 0; index < lstFailedCartItems.size(); index++) {
            FailedCartItems failedItem = lstFailedCartItems.get(index);
            if (failedItem.VariantValue != null) {
                // VariantValue is appended directly after ErrorMessage, with no separator.
                stringBuilder.append(failedItem.ErrorMessage + failedItem.VariantValue);
            } else {
                stringBuilder.append(failedItem.ErrorMessage);
            }


            if (index == lstFailedCartItems.size() - 1) {

                stringBuilder.append(
                        ((lstFailedCartItems.size() > 1) ? " are" : " is") + " not available"
                );
            } else {
                stringBuilder.append(" , ");
            }
        }

        return stringBuilder.toString();
    }


    public void deleteAllData() {

        try {
            // Like deleteAllCartData, only the cart table is cleared.
            TableUtils.clearTable(getHelper().getConnectionSource(), Cart.class);
        } catch (android.database.SQLException e) {
            e.printStackTrace();
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
    }


    /* ---------------------------------------- Variant Related Methods ------------------------------------------------- */

    public List<Product.VariantProducts> getAllVariants() {
        // Returns null when the query fails.
        Dao<Product.VariantProducts, Integer> variantDao = getHelper().getVariantDao();
        List<Product.VariantProducts> lstVariantProduct = null;

        try {
            lstVariantProduct = variantDao.queryForAll();

        } catch (android.database.SQLException e) {
            e.printStackTrace();
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }

        return lstVariantProduct;

    }


    /**
     * Add variant item in db
     */
    public void addVariantItem(Product.VariantProducts variantProducts) {

        try {
            getHelper().getVariantDao().create(variantProducts);

        } catch (android.database.SQLException e) {
            e.printStackTrace();
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
    }

    public void updateVariantItem(Product.VariantProducts variantProducts) {

        try {
            UpdateBuilder<Product.VariantProducts, Integer> updateBuilder = getHelper().getVariantDao().updateBuilder();

            updateBuilder.where().
                    eq("VariantProductID", variantProducts.VariantProductID);


            // Only tempQty is written, on every row with this VariantProductID.
            updateBuilder.updateColumnValue("tempQty", variantProducts.tempQty);

            updateBuilder.update();

        } catch (android.database.SQLException e) {
            e.printStackTrace();
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }

    }

    public Product.VariantProducts getVariantItem(Product.VariantProducts variantProducts) {
        Dao<Product.VariantProducts, Integer> variantDao = getHelper().getVariantDao();
        Product.VariantProducts varantProduct = null;

        try {
            // Returns the first matching variant, or null when none matches or the query fails.
            varantProduct = variantDao.queryBuilder().where().
                    eq("VariantProductId", variantProducts.VariantProductID).
                    queryForFirst();
        } catch (android.database.SQLException e) {
            e.printStackTrace();
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }

        return varantProduct;
    }

    public void deleteVariantItemsProductID(int productID) {

        List<Product.VariantProducts> lstVariants;
        // Filters in memory by productID, then deletes each match by its variant id. Every row
        // sharing that variant id goes with it, whatever its productID.
        lstVariants = getAllVariants();
        if (lstVariants != null) {
            if (getAllVariants().size() > 0) {
                for (Product.VariantProducts variantProducts : lstVariants) {
                    if (variantProducts.productID == productID)
                        deleteVariantItem(variantProducts);
                }
            }
        }

    }

    public void deleteVariantItem(Product.VariantProducts variantProducts) {
        Dao<Product.VariantProducts, Integer> variantDao = getHelper().getVariantDao();
        try {
            DeleteBuilder<Product.VariantProducts, Integer> deleteBuilder = variantDao.deleteBuilder();
            // Removes every row with this VariantProductID.
            deleteBuilder.where().
                    eq("VariantProductID", variantProducts.VariantProductID);

            deleteBuilder.delete();

        } catch (android.database.SQLException e) {
            e.printStackTrace();
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteAllVariantData() {

        try {
            // Clears only the variant table.
            TableUtils.clearTable(getHelper().getConnectionSource(), Product.VariantProducts.class);
        } catch (android.database.SQLException e) {
            e.printStackTrace();
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
    }

}
