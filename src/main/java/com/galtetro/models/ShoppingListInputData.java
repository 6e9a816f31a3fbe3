/*
 * Wraps an AddShoppingListItem under ShoppingListView for a request body.
 */
package com.galtetro.models;

public class ShoppingListInputData {

    public ShoppingListInputData(AddShoppingListItem shoppingListView) {
        ShoppingListView=shoppingListView;
    }

    public AddShoppingListItem ShoppingListView;

}
