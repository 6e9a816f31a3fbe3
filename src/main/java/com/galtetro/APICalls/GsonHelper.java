/*
 * Shares one Gson instance, with a custom serializer registered for ShippingAddresses, for turning
 * API JSON into models and models back into JSON.
 */
package com.galtetro.APICalls;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.galtetro.models.AccessToken;
import com.galtetro.models.ShippingAddresses;
import com.galtetro.models.VariantProduct;
import com.galtetro.serializer.ShippingAddressJsonSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class GsonHelper {

    public static Gson mGson = new GsonBuilder().
            registerTypeAdapter(ShippingAddresses.class, new ShippingAddressJsonSerializer()).create();

    /**
     * Returns Object, so callers must cast the result to classType themselves.
     */
    public static Object getGson(String response, Class<?> classType) {
        return mGson.fromJson(response, classType);
    }

    /**
     * A TypeToken keeps the VariantProduct element type, which a plain ArrayList class literal
     * would lose to erasure.
     */
    private static Type aProductListType = new TypeToken<ArrayList<VariantProduct>>() {
    }.getType();

    public static String toUserDetails(AccessToken tasksUserDetails) {
        return mGson.toJson(tasksUserDetails);
    }

    public static ArrayList<VariantProduct> getVariantProductList(String aProductListInfoJSON) {

        return mGson.fromJson(aProductListInfoJSON, aProductListType);
    }

    public static <T> String toJson(T object) {
        return mGson.toJson(object);
    }
}
