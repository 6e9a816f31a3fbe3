/*
 * Paged product list response. MessageCode is an int here, and the price bounds come back as
 * strings.
 */
package com.galtetro.models;

import java.util.ArrayList;

public class ProductListResponse {

    public int MessageCode;
    public String MinPrice;
    public String MaxPrice;
    public int TotalRecords;
    public String Message;

    public ArrayList<Product> Products;

}
