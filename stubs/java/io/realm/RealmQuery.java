// Stand-in for io.realm.RealmQuery (Realm Java, whose library runs only on Android devices): a query over
// the rows of one class in the in-memory store.
package io.realm;

import java.util.List;

public class RealmQuery<E extends RealmModel> {

    private final List<RealmModel> rows;

    RealmQuery(List<RealmModel> rows) {
        this.rows = rows;
    }

    @SuppressWarnings("unchecked")
    public E findFirst() {
        synchronized (rows) {
            return rows.isEmpty() ? null : (E) rows.get(0);
        }
    }
}
