/*
 * Fields for opening a wallet payment: amount, currency, payer contact, wallet, method and
 * customer id. A nested result class carries the payment id returned.
 */
package com.galtetro.models;

public class RazorPayOpenWalletInputs {

    public long amount;
    public String currency;
    public String contact;
    public String email;
    public String wallet;
    public String description;
    public String method;
    public String customer_id;
    public Notes notes;

    /**
     * Has no fields, so a non-null instance serializes as an empty object.
     */
    public static class Notes {

    }

    /**
     * Static nested, so it can be parsed on its own without an input object.
     */
    public static class RazorPayOpenWalletOutput {
        public String razorpay_payment_id;

    }




}
