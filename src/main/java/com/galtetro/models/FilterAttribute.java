package com.galtetro.models;

import java.util.ArrayList;

// Model class for Response Filter Attribute
// Array of Objects
public class FilterAttribute {

    public String Name;
    public String Id;
    public int ProductCount;
    public int Rank;

    // Add on for Layout
    public boolean isSelected;

    /**
     * Child values of the same type, so attributes form a tree.
     */
    public ArrayList<FilterAttribute> Values;



}
