/*
 * Holds two public strings, value and catName, and has no behavior.
 */
package com.galtetro.models;

public class Facet {
    public String value;
    public String catName;
}
