/*
 * Declares the getter and setter pairs Realm uses for the PropertyName and Value fields of a
 * model.
 */
package io.realm;

public interface VariantsInfoModelRealmProxyInterface {
    public String realmGet$PropertyName();
    public String realmGet$Value();
    public void realmSet$PropertyName(String value);
    public void realmSet$Value(String value);
}
