/*
 * Holds a merchant id and a user name as public strings.
 */
package com.galtetro.models;

public class CustomerSearch {

    public String MerchantId;

    public String UserName;
}
