// Stand-in for io.realm.Realm (Realm Java, whose library runs only on Android devices): an in-memory store,
// one per configuration name for the life of the process, holding each class's objects in rows keyed by
// their @PrimaryKey field. Transactions, the async one too, run at once on the calling thread.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm {

    private static final Map<String, Map<Class<?>, List<RealmModel>>> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    private final Map<Class<?>, List<RealmModel>> tables;

    private Realm(Map<Class<?>, List<RealmModel>> tables) {
        this.tables = tables;
    }

    public static void init(Context context) {
        // Nothing to load: the store lives in memory.
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        Map<Class<?>, List<RealmModel>> tables = STORES.get(defaultConfiguration.name);
        if (tables == null) {
            tables = new HashMap<>();
            STORES.put(defaultConfiguration.name, tables);
        }
        return new Realm(tables);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(table(clazz));
    }

    /**
     * An exception thrown by the transaction leaves its earlier changes in place here, whereas
     * Realm cancels the transaction and discards them before rethrowing.
     */
    public void executeTransaction(Transaction transaction) {
        synchronized (tables) {
            transaction.execute(this);
        }
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransaction(transaction);
    }

    /**
     * Stores the passed object itself rather than a managed copy, and needs no open transaction,
     * whereas Realm throws when called outside a write transaction.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        Field key = primaryKey(object.getClass());
        List<RealmModel> rows = table(object.getClass());
        synchronized (rows) {
            try {
                for (int i = 0; i < rows.size(); i++) {
                    if (Objects.equals(key.get(rows.get(i)), key.get(object))) {
                        rows.set(i, object);
                        return object;
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            rows.add(object);
        }
        return object;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        List<RealmModel> rows = table(clazz);
        synchronized (rows) {
            rows.clear();
        }
    }

    private List<RealmModel> table(Class<?> clazz) {
        synchronized (tables) {
            List<RealmModel> rows = tables.get(clazz);
            if (rows == null) {
                rows = new ArrayList<>();
                tables.put(clazz, rows);
            }
            return rows;
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : clazz.getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                field.setAccessible(true);
                return field;
            }
        }
        throw new IllegalArgumentException(clazz.getSimpleName() + " has no primary key defined.");
    }

    public interface Transaction {

        void execute(Realm realm);
    }
}
