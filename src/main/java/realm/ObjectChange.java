/*
 * Pairs a Realm object with the change set for its latest update, as a value with equality,
 * hashing and a text form.
 */
package realm;

import io.realm.ObjectChangeSet;
import io.realm.RealmModel;

/**
 * リアルムオブジェクトの変更
 *
 * @param <E> オブジェクトの型
 */
public final class ObjectChange<E extends RealmModel> {
    public final E object;

    public final ObjectChangeSet changeset;

    public ObjectChange(E object, ObjectChangeSet changeset) {
        this.object = object;
        this.changeset = changeset;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ObjectChange<?> that = (ObjectChange<?>) o;

        //noinspection SimplifiableIfStatement
        if (!object.equals(that.object)) return false;
        // object must not be null or equals throws. A null changeset matches only another null
        // changeset.
        return changeset != null ? changeset.equals(that.changeset) : that.changeset == null;
    }

    @Override
    public int hashCode() {
        int result = object.hashCode();
        // A null changeset counts as 0, so two changes with equal objects and no change set hash
        // the same.
        result = 31 * result + (changeset != null ? changeset.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // With no change set held this gives, for example, ObjectChange{object=...,
        // changeset=null}.
        return new StringBuilder("ObjectChange{object=")
                .append(object)
                .append(", changeset=")
                .append(changeset)
                .append('}')
                .toString();
    }
}
