/*
 * Wraps a User under a customer field for registration requests.
 */
package com.galtetro.models;

public class RegisterUser {

    public User customer;

}
