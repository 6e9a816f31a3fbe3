/*
 * A Serializable record that pairs a quantity with its web price, plus discount and display
 * quantity as text.
 */
package com.galtetro.models;

import java.io.Serializable;

public class VolumetricPricing implements Serializable{
    public int Quantity;
    public float WebPrice;
    public String Discount;
    public String DisplayQty;

}
