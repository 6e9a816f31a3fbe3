/*
 * The start and end of one delivery window, kept as strings; an Orders record holds one of these.
 */
package com.galtetro.models;

public class Deliveryslots {
    public String StartTime;
    public String EndTime;

    public Deliveryslots() {
    }
}
