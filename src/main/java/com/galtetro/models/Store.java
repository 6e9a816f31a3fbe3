/*
 * A store's id, name, description, coordinates as doubles and postal address parts.
 */
package com.galtetro.models;

public class Store {

    public int ID;
    public String Name;
    public String Description;
    public double Latitude;
    public double Longitude;
    public String LocationCode;
    public String Address;
    public String Area;
    public String City;
    public int Pincode;
    public String State;
    public String StateCode;
    public String Country;
    public String CountryCode;
    public String CityID;
    public String AreaName;

}
