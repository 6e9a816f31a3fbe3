/*
 * Wraps one ShippingAddresses entry in a field named shippingaddress.
 */
package com.galtetro.models;

public class CreateNewAddressInputData {

	public ShippingAddresses shippingaddress;

	public CreateNewAddressInputData(ShippingAddresses shippingInfo)
	{
		this.shippingaddress = shippingInfo;
	}
}
