// Stand-in for Realm (io.realm:realm-android-library), whose native engine (librealm-jni.so) does not
// load here. The base of the app's models; its static members work on models that only implement RealmModel.
package io.realm;

import java.util.Arrays;

public abstract class RealmObject implements RealmModel {

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public final boolean isManaged() {
        return Store.MANAGED.containsKey(this);
    }

    /** A realm on the store that holds the object. */
    public final Realm getRealm() {
        Store store = Store.MANAGED.get(this);
        if (store == null) {
            throw new IllegalStateException("This method is only available in managed mode.");
        }
        return new Realm(store);
    }

    /** False once the object was deleted from its realm (an unmanaged object is valid). */
    public static <E extends RealmModel> boolean isValid(E object) {
        return !Store.DELETED.contains(object);
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        Store store = Store.MANAGED.get(object);
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.checkInTransaction();
        store.delete(Arrays.asList(object));
    }

    /** The listener hears each commit that changed the object's stored values, or deleted it. */
    public static <E extends RealmModel> void addChangeListener(E object, RealmObjectChangeListener<E> listener) {
        RealmObjectChangeListener<E> told = listener;
        Store store = Store.MANAGED.get(object);
        if (store == null) {
            throw new IllegalArgumentException("Cannot add listener from unmanaged RealmObject (created outside Realm)");
        }
        store.register(new Store.Registration(store, null, listener) {
            private Object values = Store.snapshot(object);

            @Override
            Object subject() {
                return object;
            }

            @Override
            void deliver() {
                boolean deleted = Store.DELETED.contains(object);
                Object now = deleted ? null : Store.snapshot(object);
                if (deleted || !Arrays.deepEquals(new Object[]{values}, new Object[]{now})) {
                    values = now;
                    told.onChange(object, () -> deleted);
                    if (deleted) {
                        store.unregister(object, told);
                    }
                }
            }
        });
    }

    public static <E extends RealmModel> void removeChangeListener(E object, RealmObjectChangeListener<E> listener) {
        Store store = Store.MANAGED.get(object);
        if (store != null) {
            store.unregister(object, listener);
        }
    }
}
