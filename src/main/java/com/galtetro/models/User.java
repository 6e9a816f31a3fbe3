/*
 * Registration or profile details: user name, names, password, mobile, alternate email, gender and
 * merchant id.
 */
package com.galtetro.models;

public class User {

    public String UserName;
    public String FirstName;
    public String LastName;
    public String Password;
    public String MobileNo;
    public String AlternateEmail;
    public String Gender;
    public String merchantId;

}
