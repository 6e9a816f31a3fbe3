/*
 * Plain response with only message text and message code.
 */
package com.galtetro.models;

public class GenericResponse {

    public String Message;
    public String messageCode;
}
