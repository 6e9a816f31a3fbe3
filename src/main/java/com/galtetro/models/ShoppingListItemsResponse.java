/*
 * Reply with a list's items, a message and its code.
 */
package com.galtetro.models;

import java.util.ArrayList;

public class ShoppingListItemsResponse
{
	public String Message;
	public String messageCode;

	public ArrayList<ShoppingListItem> ShoppingListItems;
}
