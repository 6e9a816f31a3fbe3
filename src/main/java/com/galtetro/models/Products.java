/*
 * Holds one catalogue product as plain public fields: identifiers, prices, stock, a four-level
 * category hierarchy with names, images, attributes and variant data. Implementing Serializable
 * lets an instance be passed wherever Java serialization is used, and that writes every nested
 * list and object it references as well.
 */
package com.galtetro.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class Products implements Serializable {

    public int ID;
    public String Sku;
    public String Title;
    public String OfferDescription;
    public String Tags;
    public String TagID;
    public String Brand;
    public String BrandID;
    public float Price;
    public float WebPrice;
    public float MRP;
    public float Discount;
    public String ShortDescription;
    public String LongDescription;
    public String DeliveryMode;
    public int Inventory;
    public int StoreID;
    public String ProductType;
    public int Sequence;
    public String Hierarchy1CategoryID;
    public String Hierarchy2CategoryID;
    public String Hierarchy3CategoryID;
    public int PrimaryProductId;
    public String Hierarchy4CategoryID;
    public String H1CategoryName;
    public String H2CategoryName;
    public String H3CategoryName;
    public String H4CategoryName;
    public ArrayList<MultipleImage> MultipleImages;
    public int AttributeCount;
    public ArrayList<Attribute> Attributes;

    /**
     * Starts at 0 on every new instance, so code reading it before a variant is chosen sees 0.
     */
    public int VariantProductIDSelected = 0;

    public String VariantProperty;
    public ArrayList<VariantProperty>VariantProperties;

    public ArrayList<VariantProduct>VariantProductList;
    /**
     * Variants are keyed by Integer, so lookups need a boxed integer key and return null for a key
     * that isn't present.
     */
    public Map<Integer, Variant> Variants;

    public VariantProduct VariantProduct;

    public String selectedVariantName;

    public int RelatedProductID;

    public String SmallImage;
    public String LargeImage;

}
