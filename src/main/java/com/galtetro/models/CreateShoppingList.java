/*
 * Shopping list creation data. The constructor sets the name, privacy level and ref code but
 * leaves UserId null.
 */
package com.galtetro.models;

public class CreateShoppingList {
	
	public String UserId;
	public String ShoppingListName;
	public String privacyLevel;
	public String RefCode;

	public CreateShoppingList(String shoppingListName, String privacyLevel, String refCode) {
		this.ShoppingListName = shoppingListName;
		this.privacyLevel = privacyLevel;
		this.RefCode = refCode;
	}

}
