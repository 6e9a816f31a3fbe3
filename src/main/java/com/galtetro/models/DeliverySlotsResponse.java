/*
 * Response holding a message code, message text and the list of delivery days with their slots.
 */
package com.galtetro.models;

import java.util.ArrayList;

public class DeliverySlotsResponse {

    public String messageCode;
    public String Message;
    public ArrayList<DaySlots> DaySlots;
}
