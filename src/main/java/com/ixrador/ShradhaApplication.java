/*
 * Application object that, when the process starts, initializes ClientFramework with the merchant
 * credentials, opens the database and starts ApplicationService. It also keeps process-wide state:
 * the configuration properties, the loaded banners and the order status labels.
 */
package com.ixrador;

import android.app.Application;
import android.content.Intent;

import com.galtetro.ClientFramework;
import com.galtetro.models.BannerResponse;
import com.galtetro.models.Property;
import com.galtetro.util.DatabaseManager;
import com.ixrador.util.ApplicationService;

import java.util.LinkedHashMap;
import java.util.Map;

public class ShradhaApplication extends Application {

    /**
     * These credentials are passed to ClientFramework.initialize in onCreate.
     */
    private static final String MERCHANT_ID = "7331";
    private static final String PUBLIC_KEY = "shradha-public-key";
    private static final String SECRET_KEY = "shradha-secret-key";

    private static ShradhaApplication instance;

    private Property configProperties;
    private BannerResponse bannerResponse;
    // Order status code -> label shown by the order history filter
    private Map<String, String> orderStatus = new LinkedHashMap<>();

    public static ShradhaApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so code run from the calls below can already reach
        // getInstance(). Before onCreate runs, getInstance() returns null.
        instance = this;
        ClientFramework.getInstance().initialize(this, MERCHANT_ID, PUBLIC_KEY, SECRET_KEY);
        DatabaseManager.init(this);

        // LinkedHashMap keeps insertion order, so the labels come back as Pending, Shipped,
        // Delivered, Cancelled.
        orderStatus.put("P", "Pending");
        orderStatus.put("S", "Shipped");
        orderStatus.put("D", "Delivered");
        orderStatus.put("C", "Cancelled");

        startService(new Intent(this, ApplicationService.class));
    }

    public Property getConfigProperties() {
        return configProperties;
    }

    public void setConfigProperties(Property configProperties) {
        this.configProperties = configProperties;
    }

    public BannerResponse getBannerResponse() {
        return bannerResponse;
    }

    public void setBannerResponse(BannerResponse bannerResponse) {
        this.bannerResponse = bannerResponse;
    }

    public Map<String, String> getOrderStatus() {
        return orderStatus;
    }
}
