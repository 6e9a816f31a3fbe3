/*
 * City with id, name, default pin and state code; toString yields CityName.
 */
package com.galtetro.models;

public class City {

	public int CityId;
	public String CityName;
	public String DefautPinCode;
	public String StateCode;


	@Override
	public String toString() {
		return CityName;
	}

}
