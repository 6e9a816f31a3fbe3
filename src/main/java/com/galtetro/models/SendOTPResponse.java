/*
 * OTP send reply carrying the token, a message and its code.
 */
package com.galtetro.models;

public class SendOTPResponse {
    public String OTPToken;
    public String messageCode;
    public String Message;

}
