/*
 * Holds a list of City entries with a message and string code.
 */
package com.galtetro.models;

import java.util.ArrayList;

public class CityResponse {

	public String Message;
	public String messageCode;
	public ArrayList<City>  City;


}
