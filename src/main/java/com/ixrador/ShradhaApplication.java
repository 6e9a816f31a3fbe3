package com.ixrador;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.galtetro.ClientFramework;
import com.galtetro.models.BannerResponse;
import com.galtetro.models.Property;
import com.galtetro.util.DatabaseManager;
import com.ixrador.util.ApplicationService;

import java.util.LinkedHashMap;
import java.util.Map;

public class ShradhaApplication extends Application {

    private static final String MERCHANT_ID = "7331";
    private static final String PUBLIC_KEY = "shradha-public-key";
    // The merchant secret key is a setting: the manifest's meta-data of this name
    private static final String SECRET_KEY_META_DATA = "com.ixrador.SECRET_KEY";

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
        instance = this;
        ClientFramework.getInstance().initialize(this, MERCHANT_ID, PUBLIC_KEY, getSecretKey());
        DatabaseManager.init(this);

        orderStatus.put("P", "Pending");
        orderStatus.put("S", "Shipped");
        orderStatus.put("D", "Delivered");
        orderStatus.put("C", "Cancelled");

        startService(new Intent(this, ApplicationService.class));
    }

    private String getSecretKey() {
        try {
            Bundle metaData = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString(SECRET_KEY_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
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
