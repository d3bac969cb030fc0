// Stand-in for Realm (io.realm:realm-android-library), whose native engine (librealm-jni.so) does not
// load here. A list field of a model: a plain list; once its object is in a store, unmanaged objects
// added to it are put into the store at the commit, and listeners hear its changes.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmList<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    final List<E> items = new ArrayList<>();
    /** The store of the object that holds the list; null while unmanaged. */
    Store store;
    /** The object's own list, once this one, set in its place in another thread's transaction, is taken in at the commit. */
    volatile RealmList<E> own;

    public RealmList() {
    }

    /** The content this thread sees (Store.seen). */
    @SuppressWarnings("unchecked")
    private List<E> seen() {
        if (own != null) {
            return own.seen();
        }
        if (store == null) {
            // read from an object whose field another thread's open transaction set: what the main thread sees is its own list
            RealmList<E> owned = Store.replaced(this);
            return owned == null ? items : owned.seen();
        }
        return (List<E>) store.seen(this);
    }

    @Override
    public E get(int location) {
        // a managed list's object is read as a query's is (Store.read)
        return store == null ? seen().get(location) : Store.read(seen().get(location));
    }

    @Override
    public int size() {
        return seen().size();
    }

    @Override
    public Object[] toArray() {
        // one read of the content (a copy of the list): another thread's commit may come between a size() and a get()
        return seen().toArray();
    }

    @Override
    public void add(int location, E element) {
        items.add(location, element);
    }

    @Override
    public E set(int location, E element) {
        return items.set(location, element);
    }

    @Override
    public E remove(int location) {
        return items.remove(location);
    }

    @Override
    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(0);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    public RealmResults<E> sort(String fieldName) {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        return new RealmResults<>(null, store, () -> {
            List<E> sorted = new ArrayList<>(seen());
            sorted.sort((a, b) -> Store.compare(Store.get(Store.field(a.getClass(), fieldName), a),
                    Store.get(Store.field(b.getClass(), fieldName), b)));
            return sorted;
        }, false);
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmList<E>> listener) {
        if (store == null && own == null) {
            // read from a managed object while another thread's open transaction had set it: its own list at the commit
            Store.awaitCommits();
        }
        if (own != null) {
            own.addChangeListener(listener);
            return;
        }
        if (store == null) {
            throw new IllegalStateException("Only managed RealmList can be observed.");
        }
        store.register(new Store.CollectionRegistration(store, null, this, listener));
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmList<E>> listener) {
        if (own != null) {
            own.removeChangeListener(listener);
        } else if (store != null) {
            store.unregister(this, listener);
        }
    }
}
