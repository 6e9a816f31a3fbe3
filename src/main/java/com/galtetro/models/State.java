/*
 * A state with code and name, read from JSON keys StateCode and StateName. String conversion gives
 * its name.
 */
package com.galtetro.models;

import com.google.gson.annotations.SerializedName;

public class State {

    @SerializedName("StateCode")
    public String stateCode;
    @SerializedName("StateName")
    public String stateName;


    /**
     * Returns the name, so string conversion shows the name rather than the code.
     */
    @Override
    public String toString() {
        return stateName;
    }

    public static void getStateName(String s) {

    }


}
