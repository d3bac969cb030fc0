/*
 * Resolves a RealmAny object link: the constructor maps the link's table name to a class name and
 * loads the row at the link's row key as a RealmAnyLinkTarget, which getValueClass reports.
 */
package io.realm;

import io.realm.internal.Table;
import io.realm.internal.core.NativeRealmAny;

/**
 * Wraps an object link stored in a `RealmAny` value.
 */
public final class RealmAnyLinkProxy extends RealmAnyBaseProxy {
    public RealmAnyLinkProxy(BaseRealm realm, NativeRealmAny anyLink) {
        super(realm.get(
                RealmAnyLinkTarget.class,
                Table.getClassNameForTable(anyLink.getRealmModelTableName(realm.sharedRealm)),
                    anyLink.getRealmModelRowKey()));
    }

    @Override
    public final Class<?> getValueClass() {
        return RealmAnyLinkTarget.class;
    }
}
