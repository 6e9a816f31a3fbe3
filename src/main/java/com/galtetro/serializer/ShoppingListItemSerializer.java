/*
 * Gson serializer that turns a ShoppingListItem into a JSON object with six keys: ShoppingListId,
 * ProductId, VarProductId, Quantity, IsSelected and Status. Any other field of the class is
 * omitted.
 */
package com.galtetro.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galtetro.models.ShoppingListItem;

import java.lang.reflect.Type;

public class ShoppingListItemSerializer implements JsonSerializer<ShoppingListItem> {
    @Override
    public JsonElement serialize(ShoppingListItem src, Type typeOfSrc, JsonSerializationContext context) {
        // Keys are fixed strings, so they ignore any @SerializedName or naming policy; renaming a
        // field in ShoppingListItem needs only the src reference changed here, not the key.
        JsonObject jObject= new JsonObject();
        jObject.add("ShoppingListId",context.serialize(src.ShoppingListId));
        jObject.add("ProductId",context.serialize(src.ProductId));
        jObject.add("VarProductId",context.serialize(src.VarProductId));
        jObject.add("Quantity",context.serialize(src.Quantity));
        jObject.add("IsSelected",context.serialize(src.IsSelected));
        jObject.add("Status",context.serialize(src.Status));
        return jObject;
    }
}
