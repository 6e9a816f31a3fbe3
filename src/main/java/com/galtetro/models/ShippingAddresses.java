/*
 * One shipping address mapped from JSON by Gson, plus derived fields that format fills in. Gson
 * maps each field by its serialized name. format then joins the address lines and resolves the
 * country before returning display text.
 */
package com.galtetro.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShippingAddresses implements Serializable {

    public String accessToken;

    @SerializedName("shippingaddressid")
    public int shippingaddressid;


    @SerializedName("address1")
    public String address1;

    @SerializedName("address2")
    public String address2;

    @SerializedName("lastname")
    public String lastname;

    @SerializedName("userId")
    public String userId;

    @SerializedName("firstname")
    public String firstname;

    @SerializedName("pin")
    public String pin;

    @SerializedName("citycode")
    public String citycode;

    @SerializedName("countrycode")
    public String countrycode;

    @SerializedName("phoneno")
    public String phoneno;

    @SerializedName("mobileno")
    public String mobileno;

    @SerializedName("state")
    public String state;

    /**
     * The JSON key "GiftMessage" differs from the field name, so renaming this field does not
     * change the key.
     */
    @SerializedName("GiftMessage")
    public String giftmsg;

    @SerializedName("othercity")
    public String othercity;

    @SerializedName("email")
    public String email;

    /**
     * Not set by parsing; format overwrites these three display fields on each call.
     */
    public String shippingAddress;
    public String shippingName;
    public String countryName;


    /**
     * Overwrites shippingAddress and countryName and then returns them. Example: address1 "12 Main
     * St", address2 "Flat 4", countrycode "IN" gives "12 Main St, Flat 4" and "India" on two
     * lines.
     */
    public String format() {

        // A null or empty second line leaves the address as address1 alone, with no trailing
        // comma.
        if (this.address2 == null || this.address2.equals("")) {
            this.shippingAddress = this.address1;
        } else {
            this.shippingAddress = this.address1 + ", " + this.address2;
        }

        // countrycode must be non-null here. "IN" becomes "India" and any other code, such as
        // "US", is shown as is.
        if (this.countrycode.equals("IN")) {
            this.countryName = "India";
        } else {
            this.countryName = this.countrycode;
        }

        return this.shippingAddress + "\n" + this.countryName;
    }
}
