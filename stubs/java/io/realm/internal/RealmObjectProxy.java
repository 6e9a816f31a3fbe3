// Stand-in for io.realm.internal.RealmObjectProxy (Realm Java, whose library runs only on Android devices).
// Realm generates proxy subclasses implementing it; the in-memory stand-in stores plain objects and makes none.
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
