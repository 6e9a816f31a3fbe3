/*
 * One delivery day with its date strings and the time slots offered that day.
 */
package com.galtetro.models;

import java.util.ArrayList;

public class DaySlots {

    public String DeliverySlotDate;
    public String Day;
    public String DeliveryDate;
    public ArrayList<Slots>  Slots;
}
