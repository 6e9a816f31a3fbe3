/*
 * One cart item operation: token, product id, operation name, reference key and quantity.
 */
package com.galtetro.models;

public class CartItemOp {

	public String accessToken;
	public int productId;
	public String operation;
	public String cartReferenceKey;
	public int quantity;

	public CartItemOp()
	{

	}

	public CartItemOp(String accessToken)
	{
		this.accessToken = accessToken;

	}
}
