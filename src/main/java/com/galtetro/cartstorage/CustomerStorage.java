package com.galtetro.cartstorage;

import android.text.TextUtils;

import com.galtetro.models.AccessToken;
import com.galtetro.models.UserDetail;

import io.realm.Realm;

public class CustomerStorage {

    private static CustomerStorage mInstance;

    public static CustomerStorage getInstance() {
        if (mInstance == null) {
            mInstance = new CustomerStorage();
        }
        return mInstance;
    }

    public AccessToken getToken() {
        Realm realm = RealmUtils.getInstance().getRealmObject();
        try {
            AccessToken token = realm.where(AccessToken.class).findFirst();
            return token == null ? null : realm.copyFromRealm(token);
        } finally {
            realm.close();
        }
    }

    public void save(final UserDetail iCustomer) {

        Realm realm = RealmUtils.getInstance().getRealmObject();
        realm.executeTransactionAsync(new Realm.Transaction() {

            @Override
            public void execute(Realm realm) {

                realm.copyToRealmOrUpdate(iCustomer);
                realm.copyToRealmOrUpdate(iCustomer.getAccessToken());
            }
        });
        realm.close();

    }

    public String getAccessToken() {

        Realm realm = RealmUtils.getInstance().getRealmObject();
        try {
            if(RealmUtils.getInstance() != null &&
                    realm != null &&
                    realm.where(AccessToken.class) != null &&
                    realm.where(AccessToken.class).findFirst() != null){

                AccessToken token = realm.where(AccessToken.class).findFirst();

                if (token != null && !TextUtils.isEmpty(token.getAccessToken())) {

                    return token.getAccessToken();
                }
            }

            return "";
        } finally {
            realm.close();
        }
    }

    public String getUserId() {

        Realm realm = RealmUtils.getInstance().getRealmObject();
        try {
            AccessToken token = realm.where(AccessToken.class).findFirst();

            if (token != null && !TextUtils.isEmpty(token.getUserId())) {

                return token.getUserId();
            }

            return "";
        } finally {
            realm.close();
        }
    }

    public void removeAll() {

        Realm realm = RealmUtils.getInstance().getRealmObject();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.delete(UserDetail.class);
                    realm.delete(AccessToken.class);
                }
            });
        } finally {
            realm.close();
        }
    }
}
