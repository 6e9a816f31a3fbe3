/*
 * Opens the app's SQLite database through OrmLite and hands out the data-access objects for the
 * cart, URL cache and variant tables. On first open, onCreate builds the three tables. When
 * DATABASE_VERSION is higher than the stored version, onUpgrade drops and recreates each of them,
 * so every stored row is lost. Each DAO is built the first time it is asked for and then cached in
 * a field. Schema errors are rethrown unchecked, while a DAO lookup error only prints a stack
 * trace.
 */
package com.galtetro.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.galtetro.models.CacheManager;
import com.galtetro.models.Cart;
import com.galtetro.models.Product;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Database Name
     */
    private static final String DATABASE_NAME = "CartDB.sqlite";
    public static final String PREFS_NAME = "AOP_PREFS";
    /**
     * Raising this number makes the next open run onUpgrade, which wipes all three tables.
     */
    private static final int DATABASE_VERSION = 6;

    private Dao<Cart, Integer> CartDao = null;
    private Dao<CacheManager, Integer> CacheManagerDao = null;
    private Dao<Product.VariantProducts, Integer> VariantDao = null;

    /**
     * Static, so every helper instance shares it and each construction overwrites it.
     */
    private static Context context_ = null;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        context_ = context;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // Either SQLException type is rethrown as a RuntimeException, so a schema failure
            // aborts the open instead of returning normally.
            TableUtils.createTable(connectionSource, Cart.class);
            TableUtils.createTable(connectionSource, CacheManager.class);
            TableUtils.createTable(connectionSource, Product.VariantProducts.class);
        } catch (android.database.SQLException e) {
            throw new RuntimeException(e);
        } catch (java.sql.SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion,
                          int newVersion) {

        try {
            // oldVersion and newVersion are never consulted, so every upgrade path rebuilds all
            // tables from scratch. The false flag means a drop error is not ignored and surfaces
            // as a RuntimeException.
            TableUtils.dropTable(connectionSource, Cart.class, false);
            TableUtils.createTable(connectionSource, Cart.class);

            TableUtils.dropTable(connectionSource, CacheManager.class, false);
            TableUtils.createTable(connectionSource, CacheManager.class);

            TableUtils.dropTable(connectionSource, Product.VariantProducts.class, false);
            TableUtils.createTable(connectionSource, Product.VariantProducts.class);

        } catch (android.database.SQLException e) {
            throw new RuntimeException(e);
        } catch (java.sql.SQLException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * The DAO is built on first call and reused afterwards. If getDao throws, the field stays
     * null, this call returns null and the next call tries again; getCacheDao and getVariantDao
     * follow the same pattern.
     */
    public Dao<Cart, Integer> getCartDao() {
        if (CartDao == null) {
            try {
                CartDao = getDao(Cart.class);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }

        return CartDao;
    }

    public Dao<CacheManager, Integer> getCacheDao() {
        if (CacheManagerDao == null) {
            try {
                CacheManagerDao = getDao(CacheManager.class);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }

        return CacheManagerDao;
    }

    public Dao<Product.VariantProducts, Integer> getVariantDao() {
        if (VariantDao == null) {
            try {
                VariantDao = getDao(Product.VariantProducts.class);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }

        return VariantDao;
    }

}
