/*
 * Search or category refinement state: input text, category, shopping-list mode, matching products
 * and a raw JSON input map. Serializable, so any values in the map must be serializable too.
 */
package com.galtetro.models;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class RefineSectionValues implements Serializable {


    public String InputText;

    public boolean IsRefine;
    public String catId;
    public int shoppingListId;

    public List<Product> lstProducts;
    public HashMap<String, Object> jsonInput;
    public String catName;

    public boolean IsShoppingList;
}
