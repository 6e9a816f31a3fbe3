/*
 * A Realm-stored pair of a property name and its value. The realmGet$ and realmSet$ methods
 * implement the proxy interface by reading and writing the plain public fields directly.
 */
package com.galtetro.models;

import io.realm.RealmModel;
import io.realm.VariantsInfoModelRealmProxyInterface;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class VariantsInfoModel implements RealmModel, VariantsInfoModelRealmProxyInterface {

    public String Value;

    public String PropertyName;

    /**
     * When the object is a Realm proxy, it is attached to its object context here, before any
     * field is used through it.
     */
    public VariantsInfoModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$PropertyName() {
        return PropertyName;
    }

    @Override
    public String realmGet$Value() {
        return Value;
    }

    @Override
    public void realmSet$PropertyName(String value) {
        PropertyName = value;
    }

    @Override
    public void realmSet$Value(String value) {
        Value = value;
    }

}
