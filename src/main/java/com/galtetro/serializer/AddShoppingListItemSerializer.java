/*
 * Gson serializer that turns an AddShoppingListItem into a JSON object with exactly two keys,
 * UserId and Item. Each value is passed back through the context, so Item is written by whatever
 * adapter Gson has for its type.
 */
package com.galtetro.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galtetro.models.AddShoppingListItem;

import java.lang.reflect.Type;

public class AddShoppingListItemSerializer implements JsonSerializer<AddShoppingListItem> {
    @Override
    public JsonElement serialize(AddShoppingListItem src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jObject = new JsonObject();
        // A null value becomes JsonNull; it appears in the output only if Gson is set to serialize
        // nulls.
        jObject.add("UserId", context.serialize(src.UserId));
        jObject.add("Item", context.serialize(src.Item));
        return jObject;
    }
}
