/*
 * Customer profile with name, contact, address, login and preference fields, plus lists of
 * provider details and user profiles. Implementing Cloneable lets clone succeed instead of
 * throwing.
 */
package com.galtetro.models;

import java.util.ArrayList;

public class Customer implements Cloneable{
    public String AreaName;
    public String CityName;
    public String StateName;
    public String CountryName;
    public String AlternateEmail;

    public ArrayList<ProviderDetails> ProviderDetails;

    public String IsMobileMapped;
    public String BirthDate;
    public String City;
    public String ConfirmPassword;
    public String Countries;
    public String Country;

    public String FirstName;
    public String Gender;
    public String Industry;
    public boolean IsReceiveOffers;
    public String LastName;
    public String MerchantId;
    public String MobileNo;
    public String Occupation;
    public String OtherArea;
    public String OtherCity;
    public String Password;
    public String PhoneNo;
    public String Pin;
    public String PostalAddress;
    public String State;
    public String States;

    public String Street;
    public String UserName;
    public String UserId;
    public ArrayList<UserProfiles> UserProfiles;

    public String UserInfoId;


    /**
     * Object.clone copies field values only, so the copy shares the same ProviderDetails and
     * UserProfiles lists as the original. Changing either list changes both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
