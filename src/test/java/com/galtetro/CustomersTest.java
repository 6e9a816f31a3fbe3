/*
 * Checks that Customers.clone returns a different object that carries the original's UserName.
 */
package com.galtetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.galtetro.models.Customers;

import org.junit.Test;

/** The customer model that the customer search (forgotten password) returns. */
public class CustomersTest {

    @Test
    public void cloneCopiesTheCustomer() throws Exception {
        Customers customer = new Customers();
        customer.UserName = "asha.rao@example.com";

        // assertNotSame checks identity only; the matching UserName shows the field was carried
        // over.
        Customers copy = (Customers) customer.clone();
        assertNotSame(customer, copy);
        assertEquals("asha.rao@example.com", copy.UserName);
    }
}
