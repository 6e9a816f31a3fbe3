/*
 * Reply listing stores, a message and a numeric code.
 */
package com.galtetro.models;

import java.util.ArrayList;

public class StoreResponse {

    public String Message;
    public int MessageCode;
    public ArrayList<Store> Stores;
}
