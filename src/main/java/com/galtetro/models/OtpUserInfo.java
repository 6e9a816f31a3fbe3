/*
 * Response to an OTP user lookup: message code, message text and matching customers.
 */
package com.galtetro.models;

import java.util.ArrayList;

public class OtpUserInfo {
    public String messageCode;
    public String Message;
    public ArrayList<Customers> Customers;
}
