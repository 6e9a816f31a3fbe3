/*
 * Declares getter and setter pairs, in Realm's realmGet$ and realmSet$ naming, for four string
 * fields: UserId, MerchantId, issued_at and AccessToken.
 */
package io.realm;

public interface AccessTokenRealmProxyInterface {
    public String realmGet$UserId();
    public String realmGet$MerchantId();
    public String realmGet$issued_at();
    /**
     * The order of declarations differs from the getters, but each of the four fields has exactly
     * one getter and one setter.
     */
    public void realmSet$AccessToken(String value);
    public String realmGet$AccessToken();
    public void realmSet$UserId(String value);
    public void realmSet$MerchantId(String value);
    public void realmSet$issued_at(String value);
}
