/*
 * ORMLite table class; each field marked @DatabaseField becomes a column of variant price, stock
 * and image data.
 */
package com.galtetro.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class TestVariant {

    @DatabaseField
    public int VariantProductID, Inventory,tempQty,productID;
    @DatabaseField
    public float VariantWebPrice, VariantMRP;
    @DatabaseField
    public boolean IsDefault;
    @DatabaseField
    public String SmallImage,Description;


    /**
     * ORMLite needs this no-argument constructor to create instances for the rows it reads.
     */
    public TestVariant() {
    }
}
