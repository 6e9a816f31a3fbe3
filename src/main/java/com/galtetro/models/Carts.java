/*
 * Serializable cart summary with billing and shipping address fields, the cart items, money
 * totals, and the payment and shipping options offered.
 */
package com.galtetro.models;

import java.io.Serializable;
import java.util.List;

public class Carts implements Serializable {

    public String Bill_Address1;
    public String Bill_Address2;
    public String Bill_City;
    public String Bill_CityCode;
    public String Bill_CountryCode;
    /**
     * Bill_Email, Ship_CityCode and Ship_Email are typed Object rather than String, so readers
     * must cast or call toString before using them as text.
     */
    public Object Bill_Email;
    public String Bill_FirstName;
    public String Bill_LastName;
    public String Bill_Mobile;
    public String Bill_OtherCityName;
    public String Bill_PostCode;
    public String Bill_Telephone;
    public String CartCount;
    /**
     * Each line item reuses the ORMLite-mapped Cart model.
     */
    public List<Cart> CartItems;
    public String MerchantId;
    /**
     * The amounts here are floats, so sums such as OrderTotal can differ from exact decimal totals
     * by small rounding errors.
     */
    public float OrderTotal;
    public List<PaymentOptionsChannel> PaymentOptionsChannel;
    public float ProductCost;
    public float PromotionDiscount;
    public float RemainTotal;
    public String Ship_Address1;
    public String Ship_Address2;
    public String Ship_City;
    public Object Ship_CityCode;
    public String Ship_CountryCode;
    public Object Ship_Email;
    public String Ship_FirstName;
    public String Ship_LastName;
    public String Ship_Mobile;
    public String Ship_OtherCityName;
    public String Ship_PostCode;
    public String Ship_StateCode;
    public String Ship_Telephone;
    public float ShippingCost;
    public List<ShippingOptions> ShippingOptions;
    public float TaxAmount;
    public String UserSelectedCurrency;
    public String VoucherCode;
    public float VoucherDiscount;
    public String _Bill_StateCode;





}
