package io.realm;

/**
 * Listener for changes in live Realm collections.
 */
public interface i0_2 <T>{
    /**
     * Called when the collection has been changed.
     *
     * @param collection the changed collection.
     * @param changeSet changes between two versions of the collection.
     */
    void a(T collection, h0_2 changeSet);
}
