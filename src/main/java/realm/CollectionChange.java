/*
 * Pairs an ordered Realm collection with the change set that describes its latest update, treated
 * as one value.
 */
package realm;

import io.realm.OrderedRealmCollection;
import io.realm.OrderedCollectionChangeSet;

/**
 * リアルムのコレクションの変更
 *
 * @param <E> コレクションの型
 */
public final class CollectionChange<E extends OrderedRealmCollection> {
    public final E collection;

    public final OrderedCollectionChangeSet changeset;

    public CollectionChange(E collection, OrderedCollectionChangeSet changeset) {
        this.collection = collection;
        this.changeset = changeset;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CollectionChange<?> that = (CollectionChange<?>) o;

        //noinspection SimplifiableIfStatement
        if (!collection.equals(that.collection)) return false;
        // collection must be non-null on this side or equals throws. A null changeset matches only
        // another null changeset.
        return changeset != null ? changeset.equals(that.changeset) : that.changeset == null;
    }

    @Override
    public int hashCode() {
        // Combines both parts with the usual 31 multiplier and counts a null changeset as 0, so
        // equal values hash alike.
        int result = collection.hashCode();
        result = 31 * result + (changeset != null ? changeset.hashCode() : 0);
        return result;
    }
}
