/*
 * Pairs a location id with a store id, both as strings.
 */
package com.galtetro.models;

public class LocationCodeModel {
    public String locationId;
    public String storeId;
}
