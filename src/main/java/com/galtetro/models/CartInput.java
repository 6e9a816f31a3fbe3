/*
 * Wraps a list of Cart items in a field named Item.
 */
package com.galtetro.models;

import java.util.List;

public class CartInput {

	public List<Cart> Item;

	public CartInput(List<Cart> items)
	{
		Item = items;
	}
}
