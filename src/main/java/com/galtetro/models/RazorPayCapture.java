/*
 * Receives a captured Razorpay payment: id, money amounts as long integers, status flags, payer
 * contact, method details and error fields. Nested notes hold the merchant order id.
 */
package com.galtetro.models;

public class RazorPayCapture {
    public String id;
    public String entity;
    public long amount;
    public long tax;
    public long fee;
    public String currency;
    public String status;
    public boolean captured;
    public String description;
    public String email;
    public String contact;
    public Notes notes;
    public long amount_refunded;
    public long created_at;
    public String error_code;
    public String error_description;
    public boolean international;
    public String method;
    public String order_id;
    public String refund_status;
    public String invoice_id;
    public String card_id;
    public String vpa;
    public String wallet;
    public String bank;

    /**
     * Nested static class, so Gson can build it without an outer instance.
     */
    public static class Notes {

        public String merchant_order_id;

    }
}
