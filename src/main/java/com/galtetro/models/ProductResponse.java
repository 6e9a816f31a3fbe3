/*
 * Single product response with an int message code, the product and message text.
 */
package com.galtetro.models;

public class ProductResponse {

    public int MessageCode;
    public Product Product;
    public String Message;

}
