/*
 * Turns RealmAny query arguments into native pointers and passes them with the predicate string to
 * the table query in one call.
 */
package io.realm;

import io.realm.internal.TableQuery;
import io.realm.internal.objectstore.OsKeyPathMapping;

public final class o0 {
    public final void a(TableQuery tableQuery, OsKeyPathMapping osKeyPathMapping, String predicate, RealmAny... arguments) {
        long[] nativePointers = new long[arguments.length];
        try {
            for (int i = 0; i < arguments.length; i++) {
                nativePointers[i] = arguments[i].getNativePtr();
            }
        } catch (IllegalStateException e) {
            throw new IllegalArgumentException("Unmanaged Realm objects are not valid query arguments", e);
        }
        tableQuery.rawPredicateWithPointers(osKeyPathMapping, predicate, nativePointers);
    }
}
