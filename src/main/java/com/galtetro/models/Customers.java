/*
 * Holds one customer's account, contact and address details as public fields, with lists of
 * profile and provider records; OtpUserInfo returns a list of these. clone gives a field-by-field
 * copy.
 */
package com.galtetro.models;

import java.util.ArrayList;

public class Customers implements Cloneable {


    public String UserName;
    public String UserInfoId;
    public String UserId;
    public String BirthDate;
    public String ConfirmPassword;
    public String Gender;
    public String Pin;
    public String FirstName;
    public String LastName;
    public boolean IsReceiveOffers;
    public String Occupation;
    public String Industry;
    public String Street;
    public String AreaName;

    public String MobileNo;
    public String Country;
    public String CountryName;
    public String PhoneNo;
    public String Countries;
    public String State;
    public String StateName;
    public String States;
    public String City;
    public String CityName;
    public String AlternateEmail;

    public String Password;
    public String OtherCity;
    public String IsMobileMapped;
    public String MerchantId;
    public ArrayList<UserProfiles> UserProfiles;
    public ArrayList<ProviderDetails> ProviderDetails;
    public String OtherArea;
    public String PostalAddress;

    @Override
    public Object clone() throws CloneNotSupportedException{
        // Object.clone makes a shallow copy, so the copy shares the same UserProfiles and
        // ProviderDetails lists: adding to or removing from a list through one object shows in the
        // other.
        return super.clone();
    }

}
