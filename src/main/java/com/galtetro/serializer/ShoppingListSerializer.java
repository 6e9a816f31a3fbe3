/*
 * Gson serializer that turns a CreateShoppingList into a JSON object with four keys, UserId,
 * ShoppingListName, privacyLevel and RefCode, keeping the mixed key casing written here.
 */
package com.galtetro.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galtetro.models.CreateShoppingList;

import java.lang.reflect.Type;

public class ShoppingListSerializer implements JsonSerializer<CreateShoppingList> {

    @Override
    public JsonElement serialize(CreateShoppingList src, Type typeOfSrc, JsonSerializationContext context) {
        // Each value goes through the context; nulls become JsonNull and are written only when
        // Gson is set to serialize nulls.
        JsonObject jObject= new JsonObject();
        jObject.add("UserId",context.serialize(src.UserId));
        jObject.add("ShoppingListName",context.serialize(src.ShoppingListName));
        jObject.add("privacyLevel",context.serialize(src.privacyLevel));
        jObject.add("RefCode",context.serialize(src.RefCode));
        return jObject;
    }

}
