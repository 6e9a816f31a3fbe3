/*
 * Gson serializer that writes a ShippingAddresses as a flat JSON object with fourteen keys, each
 * spelled exactly like its source field. Only the fields named here are sent, so a new field on
 * ShippingAddresses stays out of the JSON until it is added here. Each value goes through the
 * context, so Gson's registered adapters apply to it.
 */
package com.galtetro.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galtetro.models.ShippingAddresses;

import java.lang.reflect.Type;

public class ShippingAddressJsonSerializer implements JsonSerializer<ShippingAddresses> {
    @Override
    public JsonElement serialize(ShippingAddresses src, Type typeOfSrc, JsonSerializationContext context) {
        // JsonObject keeps keys in insertion order, so the JSON lists them in the order of these
        // add calls.
        JsonObject jObject = new JsonObject();
        // A null field becomes JsonNull and is dropped from the output unless Gson is set to
        // serialize nulls.
        jObject.add("shippingaddressid", context.serialize(src.shippingaddressid));
        jObject.add("userId", context.serialize(src.userId));
        jObject.add("firstname", context.serialize(src.firstname));
        jObject.add("lastname", context.serialize(src.lastname));
        jObject.add("address1", context.serialize(src.address1));
        jObject.add("address2", context.serialize(src.address2));
        jObject.add("state", context.serialize(src.state));
        jObject.add("pin", context.serialize(src.pin));
        jObject.add("countrycode", context.serialize(src.countrycode));
        jObject.add("citycode", context.serialize(src.citycode));
        jObject.add("phoneno", context.serialize(src.phoneno));
        jObject.add("mobileno", context.serialize(src.mobileno));
        jObject.add("email", context.serialize(src.email));
        jObject.add("othercity", context.serialize(src.othercity));
        return jObject;
    }
}
