/*
 * One shopping list entry: ids, quantity, status, an optional product and fetch-state flags.
 */
package com.galtetro.models;

public class ShoppingListItem {

    public int ShoppingListId;
    public int ProductId;
    public int VariantProductID;
    public Product Product;
    public int VarProductId;
    public int Quantity;
    public String Status;
    public String IsSelected = "False";
    public boolean isDetailsFetchInProgress;
    public boolean isDetailFetched;


    /**
     * Only VariantProductID is compared, so entries with the same variant in different lists or
     * with different quantities count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj==null)
            return false;
        if(obj.getClass() != this.getClass())
            return false;
        return VariantProductID == ((ShoppingListItem) obj).VariantProductID;


    }
}
