/*
 * Groups an access token, a list of Cart items and a store id; the no-arg constructor leaves all
 * three null.
 */
package com.galtetro.models;

import java.util.List;

public class CartModelParams {

	public String access_token;
	public List<Cart> cartList;
	public String storeId;

	public CartModelParams()
	{

	}

	public CartModelParams(String access_token, List<Cart> cartList, String storeId)
	{
		this.access_token = access_token;
		this.cartList = cartList;
		this.storeId = storeId; 
	}
}
