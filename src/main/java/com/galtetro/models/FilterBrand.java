package com.galtetro.models;

import java.util.ArrayList;

// Model class for Response Filter Brand
public class FilterBrand {

    public String Name;
    public String Id;
    public int ProductCount;
    public int Rank;

    // Add on for Layout
    public boolean isSelected;

    /**
     * Child brands of the same type, so entries can nest.
     */
    public ArrayList<FilterBrand> Values;



}
