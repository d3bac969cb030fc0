// Stand-in for Realm (io.realm:realm-android-library), whose native engine (librealm-jni.so) does not
// load here. A Realm is a view of the in-memory Store of its configuration; only the members the app
// calls. A transaction that fails is not rolled back: its changes stay.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    final Store store;

    Realm(Store store) {
        this.store = store;
    }

    /**
     * Remembers the application's files folder, where realm files live. Another application than the
     * last (a new process, as each Robolectric test starts one) finds no realm files yet.
     */
    public static synchronized void init(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (applicationContext != application) {
            if (applicationContext != null) {
                Store.dropAll();
            }
            applicationContext = application;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    static synchronized Context applicationContext() {
        if (applicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        return applicationContext;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // Each call wraps the store in a new Realm, whereas Realm hands back one cached,
        // reference-counted instance per thread and configuration.
        return new Realm(Store.open(configuration));
    }

    public static boolean deleteRealm(RealmConfiguration configuration) {
        return Store.drop(configuration);
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public void executeTransaction(Transaction transaction) {
        store.begin();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            store.cancel();
            throw e;
        }
        store.commit();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        // The import flags are ignored here, whereas Realm's CHECK_SAME_VALUES_BEFORE_SET skips
        // writing fields whose value is unchanged, which spares change listeners a notification.
        store.checkInTransaction();
        return (E) store.copy(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects, ImportFlag... flags) {
        return copyAll(objects, false);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        store.checkInTransaction();
        return (E) store.copy(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects, ImportFlag... flags) {
        return copyAll(objects, true);
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> List<E> copyAll(Iterable<E> objects, boolean update) {
        store.checkInTransaction();
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> copied = new ArrayList<>();
        for (E object : objects) {
            copied.add((E) store.copy(object, update, done));
        }
        return copied;
    }

    public void insert(RealmModel object) {
        copyToRealm(object);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        store.checkInTransaction();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (RealmModel object : objects) {
            store.copy(object, false, done);
        }
    }

    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        store.checkInTransaction();
        E object = Store.newInstance(clazz);
        store.add(object);
        return object;
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        store.checkInTransaction();
        java.lang.reflect.Field key = Store.primaryKey(clazz);
        if (store.find(clazz, key, primaryKeyValue) != null) {
            // A taken key throws IllegalArgumentException here, whereas Realm throws
            // RealmPrimaryKeyConstraintException.
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
        }
        E object = Store.newInstance(clazz);
        Store.set(key, object, primaryKeyValue);
        store.add(object);
        return object;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E object) {
        return (E) Store.detach(object, new IdentityHashMap<>());
    }

    public void delete(Class<? extends RealmModel> clazz) {
        store.checkInTransaction();
        store.delete(new ArrayList<>(store.table(clazz)));
    }

    public void deleteAll() {
        store.checkInTransaction();
        store.deleteAll();
    }

    /** Other threads than the main one read the last commit; the main thread's view moves on when its looper runs. */
    public void refresh() {
    }

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        RealmChangeListener<Realm> told = listener;
        store.register(new Store.Registration(store, this, listener) {
            @Override
            Object subject() {
                return Realm.this;
            }

            @Override
            void deliver() {
                told.onChange(Realm.this);
            }
        });
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        store.unregister(this, listener);
    }

    /** Its listeners, and those of the results read through it, are no longer told. */
    @Override
    public void close() {
        // The instance stays usable after close here, whereas Realm throws IllegalStateException
        // on any later use of a closed instance.
        store.unregisterAll(this);
    }
}
