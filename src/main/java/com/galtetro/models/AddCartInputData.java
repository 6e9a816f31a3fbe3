/*
 * Wraps a CartInput in one cart field, null with the no-arg constructor.
 */
package com.galtetro.models;

public class AddCartInputData {

	public CartInput cart;

	public AddCartInputData()
	{

	}
	public AddCartInputData(CartInput cart)
	{
		this.cart=cart;
	}
}
