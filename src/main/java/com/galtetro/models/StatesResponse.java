/*
 * Reply listing states, read from the JSON key "State", with a message and its code.
 */
package com.galtetro.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatesResponse {


    @SerializedName("State")
    public List<State> states;

    public String messageCode;
    public String Message;

}
