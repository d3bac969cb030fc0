// Stand-in for Realm (io.realm:realm-android-library), whose native engine (librealm-jni.so) does not
// load here. The objects a query found, live: read again after each commit to the store.
package io.realm;

import java.util.AbstractList;
import java.util.List;
import java.util.function.Supplier;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final Realm owner;
    private final Store store;
    private final Supplier<List<E>> query;
    private boolean async;
    private List<E> items;
    private long version;

    RealmResults(Realm owner, Store store, Supplier<List<E>> query, boolean async) {
        this.owner = owner;
        this.store = store;
        this.query = query;
        this.async = async;
        this.version = store.seenVersion();
        this.items = query.get();
    }

    private List<E> items() {
        long current = store.seenVersion();
        if (current != version) {
            version = current;
            items = query.get();
        }
        return items;
    }

    @Override
    public E get(int location) {
        return Store.read(items().get(location));
    }

    @Override
    public int size() {
        return items().size();
    }

    @Override
    public E first() {
        if (items().isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return get(0);
    }

    public E first(E defaultValue) {
        return items().isEmpty() ? defaultValue : get(0);
    }

    /**
     * This stub always returns true, unlike Realm, whose results become invalid once their realm
     * is closed.
     */
    @Override
    public boolean isValid() {
        return true;
    }

    public boolean deleteAllFromRealm() {
        store.checkInTransaction();
        if (items().isEmpty()) {
            return false;
        }
        store.delete(items());
        items = query.get();
        return true;
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        Store.CollectionRegistration registration = new Store.CollectionRegistration(store, owner, this, listener);
        store.register(registration);
        if (async) {
            async = false;
            registration.initial();
        }
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        store.unregister(this, listener);
    }
}
