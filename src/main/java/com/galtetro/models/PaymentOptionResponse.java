/*
 * Response holding message text, message code and the available payment option channels.
 */
package com.galtetro.models;

import java.util.ArrayList;

public class PaymentOptionResponse {

    public String Message;
    public String messageCode;
    public ArrayList<PaymentOptionsChannel> PaymentOptionsChannel;
}
