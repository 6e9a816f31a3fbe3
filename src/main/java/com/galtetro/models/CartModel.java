/*
 * Holds a Carts summary, the failed items list, a message and a string code.
 */
package com.galtetro.models;

import java.io.Serializable;
import java.util.List;

public class CartModel implements Serializable {

    public com.galtetro.models.Carts Carts;

    public List<FailedItems> FailedItems;

    public String Message;

    public String messageCode;


}
