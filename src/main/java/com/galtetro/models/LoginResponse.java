/*
 * Login response with message code, message text and the access token.
 */
package com.galtetro.models;

public class LoginResponse {
    public String messageCode;
    public String Message;
    public AccessToken Token;
}
