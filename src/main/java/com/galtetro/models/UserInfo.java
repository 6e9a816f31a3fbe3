/*
 * Reply holding a customer record, a message and its code.
 */
package com.galtetro.models;

public class UserInfo {

    public String Message;
    public Customer Customer;
    public String messageCode;

}
