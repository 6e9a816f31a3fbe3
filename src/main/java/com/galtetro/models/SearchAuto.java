/*
 * Autocomplete reply with facets, category names, a message and a code.
 */
package com.galtetro.models;

import java.util.ArrayList;

public class SearchAuto {

    public ArrayList<Facet> facets;
    public String Message;

    public ArrayList<String> AllCategories;
    public int MessageCode;

}
