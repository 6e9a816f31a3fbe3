/*
 * A catalog product as mapped from JSON by Gson: prices, stock, category hierarchy names and ids,
 * images, attributes, variants and volumetric price tiers. calcDis derives display strings on the
 * tiers from MRP and tier prices, so it has to run after those are set. updateVariantInDB stores
 * nested VariantProducts rows through the DatabaseManager singleton, whose entity carries ORMLite
 * field annotations.
 */
package com.galtetro.models;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.galtetro.util.DatabaseManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Product implements Serializable {

    @SerializedName("ID")
    public int ID;
    @SerializedName("Sku")
    public String Sku;
    @SerializedName("Brand")
    public String Brand;
    @SerializedName("BrandID")
    public String BrandID;
    @SerializedName("StoreID")
    public int StoreID;
    @SerializedName("Title")
    public String Title;
    @SerializedName("ShortDescription")
    public String ShortDescription;
    @SerializedName("LongDescription")
    public String LongDescription;
    @SerializedName("WebPrice")
    public float WebPrice;
    @SerializedName("MRP")
    public float MRP;
    @SerializedName("Discount")
    public float Discount;
    @SerializedName("Price")
    public float Price;
    @SerializedName("Inventory")
    public int Inventory;
    @SerializedName("LargeImage")
    public String LargeImage;
    @SerializedName("SmallImage")
    public String SmallImage;
    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives, for example a map, list
     * or string. Code that reads it has to check the type.
     */
    @SerializedName("DeliveryModeActivity")
    public Object DeliveryMode;
    @SerializedName("TagID")
    public Object TagID;
    @SerializedName("ComboProducts")
    public Object ComboProducts;
    @SerializedName("Hierarchy1CategoryID")
    public String Hierarchy1CategoryID;
    @SerializedName("Hierarchy2CategoryID")
    public String Hierarchy2CategoryID;
    @SerializedName("Hierarchy3CategoryID")
    public String Hierarchy3CategoryID;
    @SerializedName("Hierarchy4CategoryID")
    public String Hierarchy4CategoryID;
    @SerializedName("H1CategoryName")
    public String H1CategoryName;
    @SerializedName("H2CategoryName")
    public String H2CategoryName;
    @SerializedName("H3CategoryName")
    public String H3CategoryName;
    @SerializedName("H4CategoryName")
    public String H4CategoryName;
    @SerializedName("RelatedProductID")
    public int RelatedProductID;
    @SerializedName("MinimumOrderQuantity")
    public int minimumOrderQuantity;
    /**
     * Starts as an empty list when the constructor is used.
     */
    @SerializedName("Attributes")
    public List<Attribute> Attributes = new ArrayList<>();

    public ArrayList<MultipleImage> MultipleImages;
    public ArrayList<VariantProperties> VariantProperties;

    @SerializedName("VolumetricPricing")
    public List<VolumetricPricing> volumetricPricingList = new ArrayList<>();


    // Extra
    public String Tags;//Comma Separated Values
    /**
     * Private selection flag, read and written only through setSelected and isSelected.
     */
    private boolean isChecked;

    public String OfferDescription;
    public int VariantProductID;
    public ArrayList<VariantProducts> VariantProducts;

    //Loaded Product Or Minimal product will have this property set to true
    private boolean productIsInLoadState = false;


    public boolean isVolumetricVisible = false;
    public boolean isLoaded = false;

    /**
     * The only constructor. Callers must state the load state, since there is no no-argument form.
     */
    public Product(boolean productIsInLoadState) {
        this.productIsInLoadState = productIsInLoadState;
    }

    public boolean isProductIsInLoadState() {
        return productIsInLoadState;
    }


    /**
     * Runs only when there are two or more tiers. For each tier it sets Discount to 100 minus
     * WebPrice/MRP*100 with two decimals, so MRP 200 and WebPrice 150 give "25.00". DisplayQty
     * becomes a range up to one below the next tier's quantity, so quantities 1, 10 and 50 give "1
     * to 9", "10 to 49" and "50 +". With MRP 0 the division yields Infinity or NaN. String.format
     * uses the default locale, so the decimal separator can be a comma.
     */
    public void calcDis() {

        if (volumetricPricingList.size() > 1) {
            int i = 0;
            volumetricPricingList.get(i).DisplayQty = "" + volumetricPricingList.get(i).Quantity;
            volumetricPricingList.get(i).Discount = String.valueOf(Discount);
            for (i = 0; i < volumetricPricingList.size(); i++) {
                volumetricPricingList.get(i).Discount = String.format("%.2f", 100f - ((volumetricPricingList.get(i).WebPrice / MRP) * 100)) + "";
                // The last tier has no next quantity, so it is shown as open-ended with " +".
                if (i + 1 == volumetricPricingList.size()) {
                    volumetricPricingList.get(i).DisplayQty = volumetricPricingList.get(i).Quantity + " +";
                } else {
                    volumetricPricingList.get(i).DisplayQty = volumetricPricingList.get(i).Quantity + " to " + (volumetricPricingList.get(i + 1).Quantity - 1);
                }
            }
        }
    }

    public void setSelected(boolean checked) {
        isChecked = checked;
    }

    public boolean isSelected() {
        return isChecked;
    }

    /**
     * Looks up the variant through the DatabaseManager singleton. It updates the row when one is
     * returned and adds it otherwise, so calling it twice for the same variant does not add two
     * rows.
     */
    public static void updateVariantInDB(VariantProducts variant) {
        if (DatabaseManager.getInstance().getVariantItem(variant) != null) {
            DatabaseManager.getInstance().updateVariantItem(variant);
        } else {
            DatabaseManager.getInstance().addVariantItem(variant);
        }
    }

    // For Database
    @DatabaseTable
    public static class VariantProducts implements Serializable {

        @DatabaseField
        public int productID;

        @DatabaseField
        public int VariantProductID;
        @DatabaseField
        public String Description;

        @DatabaseField
        public float VariantWebPrice;
        @DatabaseField
        public float VariantMRP;
        @DatabaseField
        public float Discount;
        @DatabaseField
        public int Inventory;
        @DatabaseField
        public String SmallImage;
        @DatabaseField
        public boolean IsDefault;
        @DatabaseField
        public int minimumOrderQuantity;

        /**
         * tempQty is stored in the table along with the server data.
         */
        @DatabaseField
        public int tempQty;

        public ArrayList<CustomVariantValues> VariantProperties;
    }

    /**
     * A variant property, such as one named option, with its list of possible values.
     */
    public static class VariantProperties implements Serializable {

        public int PropertyId;
        public String PropertyName;

        public ArrayList<CustomVariantValues> VariantValues;
    }

    /**
     * One value of a variant property. It repeats PropertyId and PropertyName, so each value still
     * names its property when used on its own.
     */
    public static class CustomVariantValues implements Serializable {
        public int rank;
        public int PropertyValueId;
        public String propertyvaluedescription;
        public String propertyvalue;
        public int sequence;
        public String swatchimage;
        public boolean isdisplayswatch;
        public int PropertyId;
        public String PropertyName;
    }

}
