/*
 * Holds one Property object with a message and numeric message code.
 */
package com.galtetro.models;

public class ConfigResponse {

    public Property Properties;

    public String Message;

    public int MessageCode;
}
