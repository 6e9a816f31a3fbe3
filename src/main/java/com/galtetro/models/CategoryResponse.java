/*
 * Holds the Category navigation list with a message and numeric code.
 */
package com.galtetro.models;

import java.util.ArrayList;

public class CategoryResponse {

    public ArrayList<Category> Navigations;
    public String Message;
    public int MessageCode;

}
