/*
 * Country with code, name and phone code; toString yields CountryName.
 */
package com.galtetro.models;

public class Country {

	public String CountryCode;
	public String CountryName;
	public String PhoneCode;


	@Override
	public String toString() {
		return CountryName;
	}

}
