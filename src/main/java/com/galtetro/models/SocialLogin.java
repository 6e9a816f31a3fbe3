/*
 * Names, email and provider profile id from a social sign-in.
 */
package com.galtetro.models;

public class SocialLogin {
    public String FirstName;
    public String LastName;
    public String Provider;
    public String ProfileId;
    public String Email;

}
