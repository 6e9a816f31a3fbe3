// Stand-in for io.realm.RealmModel (Realm Java, whose library runs only on Android devices): marks a stored class.
package io.realm;

public interface RealmModel {
}
