/*
 * Pairs a user id with one ShoppingListItem, both given to the constructor.
 */
package com.galtetro.models;

public class AddShoppingListItem {

	public String UserId;
	public ShoppingListItem Item;

	public AddShoppingListItem(String UserId, ShoppingListItem Item) {
		this.UserId = UserId;
		this.Item = Item;
	}

}
