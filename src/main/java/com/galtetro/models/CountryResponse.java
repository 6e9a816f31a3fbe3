/*
 * Holds a list of Country entries with a message and string code.
 */
package com.galtetro.models;

import java.util.ArrayList;

public class CountryResponse {

	public String Message;
	public String messageCode;
	public ArrayList<Country>  Country;


}
