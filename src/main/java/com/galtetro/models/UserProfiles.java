/*
 * One profile attribute as id, name and value.
 */
package com.galtetro.models;

public class UserProfiles {

    public int ProfileAttributeId;
    public String ProfileAttributeName;
    public String ProfileAttributeValue;
}
