/*
 * Wraps one CustomerSearch in a field named customer.
 */
package com.galtetro.models;

public class CustomerSearchInputData {

	public CustomerSearch customer;

	public CustomerSearchInputData(CustomerSearch customerSearch)
	{
		this.customer = customerSearch;
	}
}
