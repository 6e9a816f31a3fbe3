/*
 * Reply listing a user's saved shipping addresses with a message and its code.
 */
package com.galtetro.models;

import java.util.ArrayList;

public class ShippingAddressResponse {

    public String Message;
    public String messageCode;

    public ArrayList<ShippingAddresses> ShippingAddresses;
}
