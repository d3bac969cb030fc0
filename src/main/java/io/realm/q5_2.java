/*
 * Backs a RecordMeta with a stored "RealmActor" row that holds personId and name. The static block
 * builds the expected schema, and RealmActorColumnInfo resolves the column index of each field.
 * injectObjectContext takes that column info and the proxy state from the shared a_2.A context,
 * which copyOrUpdate hands realm, row and column info to just before it constructs each proxy.
 * Getters and setters then work on the row at those indices; personId can never be changed once
 * the row exists. createDetachedCopy copies both fields back into a plain RecordMeta, and equals
 * and hashCode identify a proxy by realm, table and object key rather than by field values.
 */
package io.realm;

import errors.ProxyErrors;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.RecordMeta;
import proxy.ColumnIndices;
import proxy.ManagedProxy;
import proxy.ProxyRow;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class q5_2 extends RecordMeta
    implements ManagedProxy {

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // Schema of "RealmActor" with the persisted properties personId and name.
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[0];
        // personId is the INTEGER column that copyOrUpdate uses as its lookup key.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("personId", "", Property.a(RealmFieldType.INTEGER, true), true,
                false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("name", "", Property.a(RealmFieldType.STRING, true), false,
                false);
        // "RealmActor" is the same name that RealmActorColumnInfo looks up and toString prints, so
        // a rename must change all three places.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "RealmActor", false);
        OsObjectSchemaInfo.a(info.s, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    /**
     * Maps each field to its column index in the opened schema; every getter and setter of the
     * proxy goes through these two indices.
     */
    public static final class RealmActorColumnInfo extends ColumnIndices {
        public long personIdIndex;
        public long nameIndex;

        public RealmActorColumnInfo(OsSchemaInfo schemaInfo) {
            super(2, true);
            // Each addColumnDetails call registers the column for one property name, and its
            // return value is kept as that field's index.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmActor");
            this.personIdIndex = addColumnDetails("personId", "personId", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnIndices rawSrc, ColumnIndices rawDst) {
            // Both casts throw ClassCastException if either argument is a different ColumnIndices
            // subclass, so copy works only between two RealmActorColumnInfo instances.
            final RealmActorColumnInfo src = (RealmActorColumnInfo) rawSrc;
            final RealmActorColumnInfo dst = (RealmActorColumnInfo) rawDst;
            dst.personIdIndex = src.personIdIndex;
            dst.nameIndex = src.nameIndex;
        }
    }

    /**
     * columnInfo and proxyState stay null until injectObjectContext runs; every accessor, equals
     * and hashCode dereference them.
     */
    public RealmActorColumnInfo columnInfo;
    public l0_2<RecordMeta> proxyState;

    public q5_2() {
        proxyState.c();
    }

    @Override
    public void injectObjectContext() {
        // The guard makes injection happen once: a second call keeps the first context instead of
        // rebinding to whatever the shared context holds now.
        if (proxyState != null) {
            return;
        }
        // The cast to RealmActorColumnInfo fails if the shared context was last given column info
        // for another class.
        final io.realm.a_2.b_2 context = (io.realm.a_2.b_2) io.realm.a_2.A.get();
        this.columnInfo = (RealmActorColumnInfo) context.c;
        this.proxyState = new l0_2<RecordMeta>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public l0_2<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public long realmGet$personId() {
        // proxyState.e.b() runs before the row is touched, and the long is read at the personId
        // column; the cast is a no-op.
        proxyState.e.b();
        return (long) proxyState.c.getLong(columnInfo.personIdIndex);
    }

    @Override
    public void realmSet$personId(long value) {
        // When proxyState.b is set the call returns with no effect; otherwise it always throws, so
        // no path writes a new key to the row.
        if (proxyState.b) {
            // default value of the primary key is always ignored.
            return;
        }

        // As this field is the primary key, changing it isn't legal.
        throw ProxyErrors.create(proxyState.e, "Primary key field 'personId' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$name() {
        proxyState.e.b();
        return (java.lang.String) proxyState.c.getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        // Under proxyState.b the write is dropped unless proxyState.f is also set; because the
        // null check comes after that test, a null is then ignored rather than rejected.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            ProxyRow row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            // Writes through the table with the row's object key, not through the row setter used
            // below.
            row.getTable().G(columnInfo.nameIndex, row.getObjectKey(), value);
            return;
        }
        // Outside that mode e.b() runs first, and null is rejected before the row changes, so a
        // failed call leaves the stored name as it was.
        proxyState.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        this.proxyState.c.setString(columnInfo.nameIndex, value);
    }

    /**
     * Returns a managed RecordMeta for object: the object itself if it is already a proxy in this
     * realm, a cached proxy, the existing row updated when update is set and the personId is
     * found, or a new row otherwise. Each proxy it builds goes into cache, keyed by the source
     * object.
     */
    public static RecordMeta copyOrUpdate(m0_2 realm, RealmActorColumnInfo columnInfo, RecordMeta object, boolean update, Map<z0_2, ManagedProxy> cache, Set<ImportFlag> flags) {
        // Only a proxy for which c1_2.bc returns false can be returned as it is; a plain
        // RecordMeta always goes on to be copied.
        boolean isExistingPrimaryKeyValueValidInRealmCollection = object instanceof ManagedProxy
                    && !c1_2.bc(object);
        if (isExistingPrimaryKeyValueValidInRealmCollection) {
            final ManagedProxy realmObjectProxy = (ManagedProxy) object;
            if (realmObjectProxy.realmGet$proxyState().e != null) {
                final io.realm.a_2 otherBaseRealm = realmObjectProxy.realmGet$proxyState().e;
                // Different t values throw instead of copying; equal u.c strings return the object
                // unchanged, with no copy made.
                if (otherBaseRealm.t != realm.t) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherBaseRealm.u.c.equals(realm.u.c)) {
                    return object;
                }
            }
        }
        final io.realm.a_2.b_2 objectContext = (io.realm.a_2.b_2) io.realm.a_2.A.get();
        // The cache makes an object that is reached twice in one call tree map to a single proxy
        // rather than two rows.
        ManagedProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RecordMeta) cachedRealmObject;
        }

        RecordMeta realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.D(RecordMeta.class);
            long pkColumnIndex = columnInfo.personIdIndex;
            // Looks up the row whose personId equals the source's; -1 means there is no such row,
            // which turns the call into an insert.
            long rowIndex = table.g(pkColumnIndex, object.realmGet$personId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The proxy is built while the context holds realm, the found row and columnInfo,
                // and a() sits in finally so it runs even if the constructor throws.
                try {
                    objectContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new q5_2();
                    cache.put(object, (ManagedProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // Update path: both fields, the primary key included, go from the source into the builder
        // before r(), and the proxy made above is returned.
        if (canUpdate) {
            Table table = realm.D(RecordMeta.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            builder.f(columnInfo.personIdIndex, object.realmGet$personId());
            builder.l(columnInfo.nameIndex, object.realmGet$name());
            builder.r();
            return realmObject;
        } else {
            cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                return (RecordMeta) cachedRealmObject;
            } else {
                Table table = realm.D(RecordMeta.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                builder.f(columnInfo.personIdIndex, object.realmGet$personId());
                builder.l(columnInfo.nameIndex, object.realmGet$name());

                // Insert path: the row from o() is given to the context, with column info from
                // realm.B.d instead of the columnInfo argument, before the proxy is built and
                // cached.
                UncheckedRow row = builder.o();
                io.realm.a_2.b_2 context = (io.realm.a_2.b_2) io.realm.a_2.A.get();
                context.b(realm, row, realm.B.d(RecordMeta.class), false, Collections.<String>emptyList());
                realmObject = new q5_2();
                context.a();
                cache.put(object, (ManagedProxy) realmObject);
                return realmObject;
            }
        }
    }

    /**
     * Returns null for a null input; otherwise it fills a plain RecordMeta from the managed one.
     * cache maps each source to a CacheData of depth and copy.
     */
    public static RecordMeta createDetachedCopy(RecordMeta realmObject, int currentDepth, Map cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        HashMap cacheMap = (HashMap) cache;
        ManagedProxy.CacheData cachedObject = (ManagedProxy.CacheData) cacheMap.get(realmObject);
        RecordMeta standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new RecordMeta();
            cacheMap.put(realmObject, new ManagedProxy.CacheData<>(currentDepth, standaloneObject));
        } else {
            // Example: first reached at depth 2, the copy is stored with minDepth 2. Reached again
            // at depth 3, it is returned as is; at depth 1 the same copy is refilled and minDepth
            // drops to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (RecordMeta) cachedObject.object;
            }
            standaloneObject = (RecordMeta) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        m0_2 objectRealm = (m0_2) ((ManagedProxy) realmObject).realmGet$proxyState().e;
        standaloneObject.realmSet$personId(realmObject.realmGet$personId());
        standaloneObject.realmSet$name(realmObject.realmGet$name());
        return (RecordMeta) standaloneObject;
    }

    @Override
    public String toString() {
        // When c1_2.cc returns false the method prints "Invalid object" without reading any field.
        if (!c1_2.cc(this)) {
            return "Invalid object";
        }
        // Example: personId 7 and name x give "RealmActor = proxy[{personId:7},{name:x}]".
        StringBuilder stringBuilder = new StringBuilder("RealmActor = proxy[");
        stringBuilder.append("{personId:");
        stringBuilder.append(realmGet$personId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Only identity parts are hashed (the u.c string, the table name and the object key),
        // never field values, so the hash stays the same when name changes and agrees with equals.
        String realmName = proxyState.e.u.c;
        String tableName = proxyState.c.getTable().p();
        long rowIndex = proxyState.c.getObjectKey();

        // Example: the result starts at 17 and becomes 527 plus the realmName hash, then 31 times
        // that plus the table-name hash. The key is folded last: key 5 adds 5, and key 4294967296
        // folds its high half down and adds 1.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Only another q5_2 can be equal: a subclass or a plain RecordMeta fails this check before
        // any state is read.
        if (q5_2.class != o.getClass()) return false;
        q5_2 aRealmActor = (q5_2)o;

        final io.realm.a_2 realm = this.proxyState.e;
        final io.realm.a_2 otherRealm = aRealmActor.proxyState.e;
        String path = realm.u.c;
        String otherPath = otherRealm.u.c;
        // A match needs the same u.c string, j() value and version ID, plus the same table name
        // and object key; personId and name values are never compared.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.j() != otherRealm.j()) {
            return false;
        }
        if (!realm.w.getVersionID().equals(otherRealm.w.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.getTable().p();
        String otherTableName = aRealmActor.proxyState.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getObjectKey() != aRealmActor.proxyState.c.getObjectKey()) return false;

        return true;
    }
}
