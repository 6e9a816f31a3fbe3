/*
 * Response for placing an order: message text, code and the order creation result.
 */
package com.galtetro.models;

public class PlaceOrderResponse {
    public String Message;
    public String messageCode;
    public OrderCreationResponse OrderCreationResponse;
}
