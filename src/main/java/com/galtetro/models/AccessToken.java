/*
 * Realm-persisted access token for one user, with the issue time and merchant id kept as plain
 * strings. The realmGet$/realmSet$ pairs implement the generated proxy interface so Realm can read
 * and write each field. The two public getters return the same fields directly.
 */
package com.galtetro.models;

import io.realm.AccessTokenRealmProxyInterface;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class AccessToken implements RealmModel, AccessTokenRealmProxyInterface {
    /**
     * UserId is the primary key, so a Realm holds at most one token row per user id.
     */
    @PrimaryKey
    public String UserId;
    public String issued_at;
    public String MerchantId;
    public String AccessToken;

    public AccessToken() {
        // A managed proxy subclass built by Realm gets its realm context injected here; a plain
        // unmanaged instance skips this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAccessToken() {
        return AccessToken;
    }

    public String getUserId() {
        return UserId;
    }

    @Override
    public String realmGet$AccessToken() {
        return AccessToken;
    }

    @Override
    public String realmGet$MerchantId() {
        return MerchantId;
    }

    @Override
    public String realmGet$UserId() {
        return UserId;
    }

    @Override
    public String realmGet$issued_at() {
        return issued_at;
    }

    @Override
    public void realmSet$AccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    @Override
    public void realmSet$MerchantId(String merchantId) {
        MerchantId = merchantId;
    }

    @Override
    public void realmSet$UserId(String userId) {
        UserId = userId;
    }

    @Override
    public void realmSet$issued_at(String issued_at) {
        this.issued_at = issued_at;
    }
}
