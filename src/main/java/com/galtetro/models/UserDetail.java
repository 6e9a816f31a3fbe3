/*
 * The signed-in user's details stored by Realm: credentials, social provider and profile id, email
 * and an access token. Both constructors fix the primary key at 10001, so each stored instance
 * maps to the same single row. A new user replaces the old one through an update-style write. The
 * getters and setters work on the same public fields.
 */
package com.galtetro.models;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class UserDetail implements RealmModel {

    /**
     * Realm allows one row per key value; a plain insert of a second object with key 10001 is
     * rejected instead of adding a row.
     */
    @PrimaryKey
    public long Id;
    public String UserName;
    public String FirstName;
    public String LastName;
    public String Password;
    public String Provider;
    public String ProfileId;
    public String Email;
    public AccessToken AccessToken;


    /**
     * Realm creates objects through this no-argument constructor, which also sets the fixed key.
     */
    public UserDetail() {
        Id = 10001;
    }

    /**
     * Sets only name and password; provider, email and token stay null until set.
     */
    public UserDetail(String userName, String password) {
        Id = 10001;
        UserName = userName;
        Password = password;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        this.UserName = userName;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        this.FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        this.LastName = lastName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        this.Password = password;
    }

    public String getProvider() {
        return Provider;
    }

    public void setProvider(String provider) {
        this.Provider = provider;
    }

    public String getProfileId() {
        return ProfileId;
    }

    public void setProfileId(String profileId) {
        this.ProfileId = profileId;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public AccessToken getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(AccessToken accessToken) {
        this.AccessToken = accessToken;
    }

}
