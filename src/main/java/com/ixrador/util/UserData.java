/*
 * Read-only holder for a user's name, phone, email and postal address; with no setters or
 * constructor here, every field starts null.
 */
package com.ixrador.util;

public class UserData {
    private String firstName;
    private String mobileNo;
    private String email;
    private String houseNo;
    private String district;
    private String state;
    private String pin;

    public String getFirstName() {
        return firstName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getEmail() {
        return email;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public String getDistrict() {
        return district;
    }

    public String getState() {
        return state;
    }

    public String getPin() {
        return pin;
    }
}
