/*
 * Pairs a message with an int error code. The constants give codes 1 to 5, but the constructor
 * accepts any int.
 */
package com.galtetro.models;

public class CartError {
    public String message;
    public int errorCode;

    public static final int CART_ERROR_TOKEN_VALIDATION = 1;
    public static final int CART_ERROR_LOGIN = 2;
    public static final int CART_ERROR_REMOVE_CART = 3;
    public static final int CART_ERROR_ADD_CART = 4;
    public static final int CART_ERROR_NO_INTERNET = 5;


    public CartError(String msg, int errorCode) {
        this.message = msg;
        this.errorCode = errorCode;
    }
}
