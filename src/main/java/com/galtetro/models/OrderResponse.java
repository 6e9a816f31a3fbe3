/*
 * Response holding a message code, message text and the list of orders; it is Serializable.
 */
package com.galtetro.models;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderResponse implements Serializable {

    public String Message;
    public String messageCode;
    public ArrayList<Orders> Orders;
}
