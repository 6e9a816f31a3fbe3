/*
 * Billing and shipping address record held as public strings. setShippingAddress copies a
 * ShippingAddresses entry into the Ship fields. format builds a two-line display string from the
 * billing fields.
 */
package com.galtetro.models;

public class Address {

	public String BillAddress1;
	public String BillAddress2;
	public String BillCity;
	public String BillCountry;
	public String BillCountryCode;
	public String BillEmail;
	public String BillFirstName;
	public String BillLastName;
	public String BillMobile;
	public String BillOtherCity;
	public String BillState;
	public String BillTelephone;
	public String BillZip;
	public String IsShippingAddressDifferent;
	public String ShipAddress1;
	public String ShipAddress2;
	public String ShipCity;
	public String ShipCityCode;
	public String ShipCountry;
	public String ShipCountryCode;
	public String ShipEmail;
	public String ShipFirstName;
	public String ShipLastName;
	public String ShipMobile;
	public String ShipMobileCode;
	public String ShipOtherCity;
	public String ShipState;
	public String ShipTelephone;
	public String ShipTelephoneCode;
	public String ShipZip;
	public String GiftMessage;
	public String shippingAddress;

	public void setShippingAddress(ShippingAddresses address) {

		this.ShipFirstName = address.firstname;
		this.ShipLastName = address.lastname;
		this.ShipAddress1 = address.address1;
		this.ShipAddress2 = address.address2;
		// ShipCountry gets the country code, the same value as ShipCountryCode, and ShipCity gets
		// citycode rather than a name.
		this.ShipCountry = address.countrycode;
		this.ShipCountryCode = address.countrycode;
		this.ShipState = address.state;
		this.ShipCity = address.citycode;
		this.ShipOtherCity = address.othercity;
		// The telephone and mobile code fields are set to empty strings, not taken from the source
		// address.
		this.ShipTelephoneCode = "";
		this.ShipTelephone = address.phoneno;
		this.ShipMobileCode = "";
		this.ShipMobile = address.mobileno;
		this.ShipZip = address.pin;
		this.GiftMessage = address.giftmsg;
        // Stored as the string False, not a boolean.
        this.IsShippingAddressDifferent = "False";
	}

	public String format() {
		// A null or empty second line yields only the first line; otherwise 12 Main St and Block B
		// give 12 Main St, Block B. A null first line becomes the text null in the result.
		if (BillAddress1 == null || BillAddress2 == null || BillAddress2.equals("")) {
			shippingAddress = BillAddress1;
		} else {
			shippingAddress = BillAddress1 + ", " + BillAddress2;
		}
		// BillCountryCode must be non-null or equals throws; IN is shown as India, and any other
		// code is shown unchanged.
		if(BillCountryCode.equals("IN")) {

			BillCountry = "India";

		} else {

			BillCountry = BillCountryCode;
		}

		return shippingAddress + "\n" + BillCountry;
	}

}
