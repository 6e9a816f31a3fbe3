/*
 * A tree node with name, id, product count and rank; Values holds child nodes, and isSelected
 * holds selection state.
 */
package com.galtetro.models;

import java.util.ArrayList;

public class Data {

    public String Name;
    public String Id;
    public int ProductCount;
    public int Rank;

    public boolean isSelected;
    public ArrayList<Data> Values;
}
