/*
 * One customer order as the server returns it. It has billing and shipping address blocks, pickup
 * contact, money totals and discounts, status and location data, payment records, order lines and
 * an optional delivery window. All fields are public and have no checks, so any consistency
 * between totals and lines depends on the data received.
 */
package com.galtetro.models;

import java.util.ArrayList;
import java.util.List;

public class Orders {


    public int OrderId;
    public String UserId;
    public String cpuserid;
    /**
     * The Bill fields and the Ship fields below form two separate address blocks. Each has its own
     * state and city codes next to the names.
     */
    public String BillAddress1;
    public String BillAddress2;
    public String BillCity;
    public String BillCountry;
    public String BillEmail;
    public String BillFirstname;
    public String BillZIP;
    public String BillLastname;
    public String BillMobile;
    public String BillPhone;
    public String BillingState;
    public String BillStateCode;
    public String BillCityCode;

    public boolean IsGift;
    public String ChannelID;
    public String DeliveryOption;
    public String DemandedDeliveryDate;

    /**
     * Totals and discounts are floats, while RefundAmount and ConversionFactor below are strings,
     * so arithmetic that mixes them needs a parse.
     */
    public float AmountPayable;
    public float PromotionDiscount;
    public float ShippingDiscount;
    public float VoucherDiscount;

    public String ReferenceNo;
    public String OrderDate;
    public String PickupEmail;
    public String PickupFirstName;
    public String PickupLastName;
    public String PickupMobile;
    public String ShipAddress1;
    public String ShipAddress2;
    public String ShipCity;
    public String ShipCountry;
    public String ShipCountryCode;
    public String ShipEmail;
    public String ShipFirstname;
    public String ShipMobile;
    public String ShipLastname;
    public String ShipPhone;
    public String ShipState;
    public String ShipStateCode;
    public String ShipZip;
    public String ShipCityCode;

    public float TotalAmount;
    public String ShippingMode;
    public String Status;
    public String Latitude;
    public String LeadTime;
    public String Longitude;
    public String VoucherCode;
    public float TAXTotal;

    public String MerchantId;
    public String ConversionFactor;
    public String ChannelOrderID;
    public String SupplierID;
    public String LanguageCode;
    public String OriginalOrderId;
    public String ReturnOrderId;
    public String IsSelfShip;
    public String RefundAmount;
    public String ShipOtherCity;

    /**
     * The field has the same name as the OrderLineId type, so inside this class that name refers
     * to the list field when used as a value.
     */
    public ArrayList<OrderLineId> OrderLineId;
    public List<PaymentDetails> PaymentDetails;
    /**
     * Lowercase name, unlike the other fields; it holds the delivery start and end time strings.
     */
    public Deliveryslots deliveryslots;
}
