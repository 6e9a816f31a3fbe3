/*
 * Wraps one Customer in a field named customer.
 */
package com.galtetro.models;

public class CustomerInputData {

	public Customer customer;

	public CustomerInputData(Customer customer)
	{
		this.customer = customer;
	}
}
