/*
 * Stores and reads the signed-in customer and their access token in the encrypted Realm database
 * set up by RealmUtils. save writes the UserDetail and its AccessToken in a background
 * transaction, so a getter called right after it may still see the previous rows. getToken,
 * getAccessToken and getUserId all read the first AccessToken row. The two string getters return
 * an empty string when no usable value exists. removeAll deletes both tables synchronously.
 */
package com.galtetro.cartstorage;

import android.text.TextUtils;

import com.galtetro.models.AccessToken;
import com.galtetro.models.UserDetail;

import io.realm.Realm;

public class CustomerStorage {

    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    private static CustomerStorage mInstance;

    public static CustomerStorage getInstance() {
        if (mInstance == null) {
            mInstance = new CustomerStorage();
        }
        return mInstance;
    }

    /**
     * Returns null when no token has been saved yet.
     */
    public AccessToken getToken() {
        return RealmUtils.getInstance().getRealmObject().where(AccessToken.class).findFirst();
    }

    public void save(final UserDetail iCustomer) {

        RealmUtils.getInstance().getRealmObject().executeTransactionAsync(new Realm.Transaction() {

            @Override
            public void execute(Realm realm) {

                // Inserts the row, or replaces the one with the same primary key, so saving the
                // same customer again overwrites it rather than adding a duplicate.
                realm.copyToRealmOrUpdate(iCustomer);
                // The token is written in the same transaction, so both rows are committed
                // together or not at all.
                realm.copyToRealmOrUpdate(iCustomer.getAccessToken());
            }
        });

    }

    public String getAccessToken() {

        // If any link in this chain is null, or no token row exists, the method falls through to
        // the empty string below.
        if(RealmUtils.getInstance() != null &&
                RealmUtils.getInstance().getRealmObject() != null &&
                RealmUtils.getInstance().getRealmObject().where(AccessToken.class) != null &&
                RealmUtils.getInstance().getRealmObject().where(AccessToken.class).findFirst() != null){

            AccessToken token = RealmUtils.getInstance().getRealmObject().where(AccessToken.class).findFirst();

            if (token != null && !TextUtils.isEmpty(token.getAccessToken())) {

                return token.getAccessToken();
            }
        }

        // An empty string, never null, signals that there is no usable token.
        return "";
    }

    public String getUserId() {

        // Unlike getAccessToken, this lookup has no guards; the empty string comes back only for a
        // missing token or a blank user id.
        AccessToken token = RealmUtils.getInstance().getRealmObject().where(AccessToken.class).findFirst();

        if (token != null && !TextUtils.isEmpty(token.getUserId())) {

            return token.getUserId();
        }

        return "";
    }

    public void removeAll() {

        // Runs on the calling thread, so both tables are already empty when this method returns.
        RealmUtils.getInstance().getRealmObject().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(UserDetail.class);
                realm.delete(AccessToken.class);
            }
        });
    }
}
