/*
 * Gson reads a variant's values into this class; each annotated field binds to the JSON key of the
 * same name. Description and SmallImage are typed Object, so Gson fills them with a String,
 * number, map or list, depending on the JSON it receives.
 */
package com.galtetro.models;

import com.google.gson.annotations.SerializedName;

public class VariantValues {

    @SerializedName("VariantProductID")
    public int VariantProductID;

    @SerializedName("RelatedVariantProductID")
    public int RelatedVariantProductID;

    @SerializedName("MRP")
    public float MRP;

    @SerializedName("WebPrice")
    public float WebPrice;

    @SerializedName("Price")
    public float Price;

    @SerializedName("Inventory")
    public int Inventory;

    @SerializedName("Value")
    public String Value;

    @SerializedName("Discount")
    public float Discount;

    @SerializedName("Description")
    public Object Description;

    @SerializedName("SmallImage")
    public Object SmallImage;

    /**
     * Has no annotation, so Gson matches it by its field name under the active naming policy.
     */
    public String VariantProperty;

    /**
     * Anything that prints this object shows only its Value text, for example "XL", or "null" when
     * Value is unset.
     */
    @Override
    public String toString() {
        return Value;
    }

}
