/*
 * Result of creating an order: the new order id plus a list of validation results.
 */
package com.galtetro.models;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderCreationResponse implements Serializable {

    public int OrderID;

    public ArrayList<ValidationResponse> ValidationResponse;
}
