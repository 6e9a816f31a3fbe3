/*
 * Search refinement reply: total count, filter groups (categories, brands, variants, attributes,
 * price ranges, tags) and the matching products.
 */
package com.galtetro.models;

import java.util.ArrayList;

public class SearchRefine {

    public String Message;    public String MessageCode;    public int TotalRecords;
    /**
     * Only this list starts empty instead of null; the other lists stay null unless filled.
     */
    public ArrayList<FilterCategory> Categories=new ArrayList<>();

    public ArrayList<FilterBrand> Brands; public ArrayList<FilterVariant> Variants; public ArrayList<FilterAttribute> Attributes;
    public ArrayList<Price> PriceRange; public ArrayList<Data> ProductTags; public ArrayList<Products> Products;


}
