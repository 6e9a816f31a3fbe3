/*
 * Reply with the user's shopping lists, a message and its code.
 */
package com.galtetro.models;

import java.util.ArrayList;

public class ShoppingListResponse
{
	public String Message;
	public String messageCode;

	public ArrayList<ShoppingList> ShoppingList;

}
