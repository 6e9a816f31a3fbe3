/*
 * Wraps an Address in a field named Cart, set by the constructor.
 */
package com.galtetro.models;

public class AddressInputData {

	public Address Cart;

	public AddressInputData(Address Cart)
	{
		this.Cart = Cart;
	}
}
