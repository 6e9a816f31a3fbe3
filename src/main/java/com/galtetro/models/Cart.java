/*
 * Cart line item stored as an ORMLite table row, one column per annotated field. A few unannotated
 * fields exist only on the object in memory. Most persisted fields have getter and setter pairs.
 * ProductId, Inventory, WebPrice, Status, Quantity, MinimumOrderQuantity and CartReferenceKey are
 * also public, so callers can write them directly.
 */
package com.galtetro.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;

@DatabaseTable
public class Cart {

    /**
     * Filled by the database on insert, so a new Cart reads 0 until it is created. setId sets it
     * by hand, and ORMLite update and delete calls use it to locate the row.
     */
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    public int ProductId;

    @DatabaseField
    private String ImageUrl;

    @DatabaseField
    private String LargeImage;

    @DatabaseField
    private String CategoryName;

    @DatabaseField
    public int Inventory;
    @DatabaseField
    private String description;

    /**
     * A float cannot hold most decimal prices exactly; 19.99, for example, is stored as the
     * nearest binary value.
     */
    @DatabaseField
    public float WebPrice;

    @DatabaseField
    private String Currency;

    /**
     * MRP is text while WebPrice is a float, so comparing the two needs parsing first.
     */
    @DatabaseField
    private String MRP;

    @DatabaseField
    private int VariantProductId;

    @DatabaseField
    private String VariantProperty;

    @DatabaseField
    private String VariantValue;

    @DatabaseField
    public String Status;

    @DatabaseField
    public int Quantity;

    @DatabaseField
    public int MinimumOrderQuantity;

    @DatabaseField
    private String SKU;

    /**
     * tmpQuantity is persisted separately from Quantity with its own accessors, and nothing in
     * this class keeps the two in step.
     */
    @DatabaseField
    private int tmpQuantity;

    @DatabaseField
    public String CartReferenceKey;

    /**
     * A new Cart starts with this flag false; getCartSync reads it.
     */
    @DatabaseField
    private boolean CartSync;

    @DatabaseField
    private String SupplierId;

    @DatabaseField
    private String SavedRs;

    public String LocationID;

    /**
     * Also kept only in memory; each entry is one property name and value pair.
     */
    public ArrayList<VariantsInfo> VariantsInfo;

    public ArrayList<VariantsInfo> getVariantsInfo() {
        return VariantsInfo;
    }

    public void setVariantsInfo(ArrayList<VariantsInfo> variantsInfo) {
        VariantsInfo = variantsInfo;
    }

    public String getLocationID() {
        return LocationID;
    }

    public void setLocationID(String LocationID) {
        this.LocationID = LocationID;
    }

    /**
     * Static, so entries can be created without an enclosing Cart instance.
     */
    public static class VariantsInfo {

        public String PropertyName;
        public String Value;

    }

    /**
     * In memory only; false unless set.
     */
    public boolean notAvailable;

    /**
     * ORMLite needs a no-arg constructor to build instances when reading rows.
     */
    public Cart() {
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setProductId(int productId) {
        this.ProductId = productId;
    }

    public int getProductId() {
        return ProductId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setCurrency(String currency) {
        this.Currency = currency;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setSKU(String sKU) {
        this.SKU = sKU;
    }

    public String getSKU() {
        return SKU;
    }

    public void setTmpQuantity(int quantity) {
        this.tmpQuantity = quantity;
    }

    public int getTmpQuantity() {
        return tmpQuantity;
    }

    public void setQuantity(int quantity) {
        this.Quantity = quantity;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setInventory(int inventory) {
        this.Inventory = inventory;
    }

    public int getInventory() {
        return Inventory;
    }

    public void setMRP(String mRP) {
        this.MRP = mRP;
    }

    public String getMRP() {
        return MRP;
    }

    public void setVariantProductId(int variantProductId) {
        this.VariantProductId = variantProductId;
    }

    public int getVariantProductId() {
        return VariantProductId;
    }

    public void setCartReferenceKey(String cartReferenceKey) {
        this.CartReferenceKey = cartReferenceKey;
    }

    public String getCartReferenceKey() {
        return CartReferenceKey;
    }

    public void setStatus(String status) {
        this.Status = status;
    }

    public String getStatus() {
        return Status;
    }

    public void setWebPrice(float webprice) {
        this.WebPrice = webprice;
    }

    public float getWebPrice() {
        return WebPrice;
    }

    public void setImageUrl(String imageUrl) {
        this.ImageUrl = imageUrl;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setCartSync(boolean sync) {
        this.CartSync = sync;
    }

    public boolean getCartSync() {
        return CartSync;
    }

    public void setVariantProperty(String variantProperty) {
        this.VariantProperty = variantProperty;
    }

    public String getVariantProperty() {
        return VariantProperty;
    }

    public void setVariantValue(String variantValue) {
        this.VariantValue = variantValue;
    }

    public String getVariantValue() {
        return VariantValue;
    }

    public void setCategoryName(String categoryName) {
        this.CategoryName = categoryName;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public int getMinimumOrderQuantity() {
        return MinimumOrderQuantity;
    }

    public void setMinimumOrderQuantity(int MinimumOrderQuantity) {
        this.MinimumOrderQuantity = MinimumOrderQuantity;
    }


}
