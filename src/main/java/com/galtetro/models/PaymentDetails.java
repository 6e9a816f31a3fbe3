/*
 * One payment record for an order. Only its ids are ints; the amount, date and status are kept as
 * strings.
 */
package com.galtetro.models;

public class PaymentDetails {
    public int PaymentDetailsId;
    public int OrderId;
    public String PaymentType;
    public String Amount;
    public String AgentId;
    public String Channel;
    public String ClientUserAgent;
    public String CurrencyCode;
    public String PaymentDate;
    public String GV;
    public String PaymentResponse;
    public String PaymentStatus;
    public String PaymentOption;
    public String PointsBurned;
    public String ResponseCode;
    public String checkOutGroup;
    public String clientIP;
}
