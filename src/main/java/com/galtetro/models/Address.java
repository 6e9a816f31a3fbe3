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

	public void setShippingAddress(ShippingAddresses generalInformation) {

		this.ShipFirstName = generalInformation.firstname;
		this.ShipLastName = generalInformation.lastname;
		this.ShipAddress1 = generalInformation.address1;
		this.ShipAddress2 = generalInformation.address2;
		this.ShipCountry = generalInformation.countrycode;
		this.ShipCountryCode = generalInformation.countrycode;
		this.ShipState = generalInformation.state;
		this.ShipCity = generalInformation.citycode;
		this.ShipOtherCity = generalInformation.othercity;
		this.ShipTelephoneCode = "";
		this.ShipTelephone = generalInformation.phoneno;
		this.ShipMobileCode = "";
		this.ShipMobile = generalInformation.mobileno;
		this.ShipZip = generalInformation.pin;
		this.GiftMessage = generalInformation.giftmsg;
        this.IsShippingAddressDifferent = "False";
	}

	public String format() {
		if (BillAddress1 == null || BillAddress2 == null || BillAddress2.equals("")) {
			shippingAddress = BillAddress1;
		} else {
			shippingAddress = BillAddress1 + ", " + BillAddress2;
		}
		if(BillCountryCode.equals("IN")) {

			BillCountry = "India";

		} else {

			BillCountry = BillCountryCode;
		}

		return shippingAddress + "\n" + BillCountry;
	}

}
