/*
 * A checkout validation result: status, type code, message and validator.
 */
package com.galtetro.models;

public class ValidationResponse {

    public String Status;
    public int CheckoutValidationType;
    public String ValidationMessage;
    public String Validator;

}
