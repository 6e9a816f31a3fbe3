/*
 * An empty class with no fields or methods.
 */
package com.galtetro.models;

public class ProductBase {

}
