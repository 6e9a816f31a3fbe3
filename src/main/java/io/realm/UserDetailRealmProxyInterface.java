/*
 * Declares getter and setter pairs, in Realm's realmGet$ and realmSet$ naming, for nine user
 * detail fields. Id is a long and AccessToken holds an AccessToken object, while the other seven
 * are strings, so a user record links to its token object rather than copying the token text.
 */
package io.realm;

import com.galtetro.models.AccessToken;

public interface UserDetailRealmProxyInterface {
    public long realmGet$Id();
    public String realmGet$UserName();
    public AccessToken realmGet$AccessToken();
    public String realmGet$Password();
    public String realmGet$Provider();
    public String realmGet$FirstName();
    public String realmGet$LastName();
    public String realmGet$Email();
    public String realmGet$ProfileId();
    public void realmSet$Id(long value);
    public void realmSet$UserName(String value);
    public void realmSet$AccessToken(AccessToken value);
    public void realmSet$Password(String value);
    public void realmSet$Provider(String value);
    public void realmSet$FirstName(String value);
    public void realmSet$LastName(String value);
    public void realmSet$Email(String value);
    public void realmSet$ProfileId(String value);
}
