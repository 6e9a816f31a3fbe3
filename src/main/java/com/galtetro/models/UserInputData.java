/*
 * Request wrapper where each constructor fills just one field, customer or customerSearch, and
 * leaves the other null.
 */
package com.galtetro.models;

public class UserInputData {

   public UserInputData(User user) {
      customer=user;
    }

    public User customer;
    public CustomerSearch customerSearch;

    public UserInputData(CustomerSearch objCustomerSearch) {

        customerSearch=objCustomerSearch;
    }
}
