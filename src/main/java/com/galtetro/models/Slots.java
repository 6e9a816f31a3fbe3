/*
 * A delivery time slot: times, dates, merchant, capacity, lead time, interval and enabled flags.
 */
package com.galtetro.models;

public class Slots {


    public int DeliverySlotID;
    public String StartTime;
    public String EndTime;
    public String MerchantID;
    public boolean IsDisabled;
    public int MaxOrders;
    public int LeadTime;
    public int Intervel;
    public boolean Status;
    public String DeliverySlotDate;
    public String DeliveryDate;
    public String FormatedDate;
    public String FormatedSlotRange;
}
