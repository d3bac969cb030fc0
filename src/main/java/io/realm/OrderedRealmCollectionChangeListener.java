package io.realm;

/**
 * Listener for changes in live Realm collections.
 */
public interface OrderedRealmCollectionChangeListener <T>{
    /**
     * Called when the collection has been changed.
     *
     * @param collection the changed collection.
     * @param changeSet changes between two versions of the collection.
     */
    void onChange(T collection, OrderedCollectionChangeSet changeSet);
}
