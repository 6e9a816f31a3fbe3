/*
 * A price range given as float minimum and maximum.
 */
package com.galtetro.models;

public class Price {


    public float PriceMin;
    public float PriceMax;
}
