/*
 * A user's shopping list with ownership, privacy and permission flags, its items and flags for
 * loading item details. Two lists are equal when their ids match, and converting one to a string
 * gives its name.
 */
package com.galtetro.models;

import java.util.ArrayList;

public class ShoppingList {

    public int ShoppingListId;
    public String ShoppingListName;
    public String RefCode;
    public int UserGroupId;
    public String CreatedDate;
    public String ModifiedDate;
    public int CreatedBy;
    public String PrivacyLevel;
    public String UserId;
    public String MerchantId;
    public boolean DisplayinMyAccount;
    public boolean AllowUserToAddItems;

    /**
     * Selection is kept as the text "False" by default, not as a boolean.
     */
    public String IsSelected = "False";
    public ArrayList<ShoppingListItem> items;
    public boolean isDetailsFetchInProgress;

    public boolean isDetailFetched;


    /**
     * Equal only for the same exact class and the same ShoppingListId. Name and items are ignored,
     * so two lists with id 7 and different names are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj==null)
            return false;
        if(obj.getClass() != this.getClass())
            return false;
        return ShoppingListId == ((ShoppingList) obj).ShoppingListId;


    }

    @Override
    public String toString() {
        // Returns the name, which may be null when it was never set.
        return ShoppingListName;
    }
}
