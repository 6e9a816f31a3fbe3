/*
 * Describes one property value, with its name, value, description, swatch image, rank and
 * sequence, and can nest further values in VariantValues; equality depends only on
 * PropertyValueId.
 */
package com.galtetro.models;

import java.io.Serializable;
import java.util.ArrayList;

public class VariantProperty implements Serializable {

    public int PropertyId;
    public int rank;
    public int sequence;
    public String PropertyName;
    public int PropertyValueId;
    public String propertyvalue;
    public String propertyvaluedescription;
    public String swatchimage;
    public boolean isdisplayswatch;
    public  ArrayList<VariantProperty> VariantValues;


    public VariantProperty(){

    }


    /**
     * Requires the exact same class, then compares only PropertyValueId, so two entries with
     * different PropertyId but the same PropertyValueId are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        return this.PropertyValueId == ((VariantProperty) obj).PropertyValueId;
    }
}
