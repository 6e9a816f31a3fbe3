/*
 * Wraps a Razorpay error reply as a nested code and description.
 */
package com.galtetro.models;

public class RazorPayError {

    public RazorPayResponseError error;

    public static class RazorPayResponseError{
        public String code;

        public String description;
    }


}
