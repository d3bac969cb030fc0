/*
 * Backs a Link with a stored "RealmExchangedFriend" row that holds personId plus the four string
 * fields name, company, department and title. The static block declares that schema, and
 * RealmExchangedFriendColumnInfo resolves one column index for each field. injectObjectContext
 * copies the column info and proxy state from the shared a_2.A context, which copyOrUpdate hands
 * realm, row and column info to immediately before it constructs each proxy. Accessors then read
 * and write the row at those indices: the key is fixed once the row exists, and every string field
 * refuses null. createDetachedCopy turns a proxy back into a plain Link, and equals and hashCode
 * compare realm, table and object key, never field values.
 */
package io.realm;

import errors.ProxyErrors;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.Link;
import proxy.ColumnIndices;
import proxy.ManagedProxy;
import proxy.ProxyRow;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class q6_2 extends Link
    implements ManagedProxy {

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // Declares personId as INTEGER and the other four fields as STRING.
        // RealmExchangedFriendColumnInfo looks up the same class name and toString prints it, so
        // the three must change together.
        final io.realm.internal.OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("RealmExchangedFriend", 5, 0);
        builder.c("personId", RealmFieldType.INTEGER, true, false, true);
        builder.c("name", RealmFieldType.STRING, false, false, true);
        builder.c("company", RealmFieldType.STRING, false, false, true);
        builder.c("department", RealmFieldType.STRING, false, false, true);
        builder.c("title", RealmFieldType.STRING, false, false, true);
        expectedObjectSchemaInfo = builder.d();
    }

    /**
     * Holds the column index of each of the five fields; every accessor below reaches the row
     * through one of these indices.
     */
    public static final class RealmExchangedFriendColumnInfo extends ColumnIndices {
        public long personIdIndex;
        public long nameIndex;
        public long companyIndex;
        public long departmentIndex;
        public long titleIndex;

        public RealmExchangedFriendColumnInfo(OsSchemaInfo schemaInfo) {
            super(5, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmExchangedFriend");
            this.personIdIndex = addColumnDetails("personId", "personId", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.companyIndex = addColumnDetails("company", "company", objectSchemaInfo);
            this.departmentIndex = addColumnDetails("department", "department", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnIndices rawSrc, ColumnIndices rawDst) {
            // Both casts throw ClassCastException for any other ColumnIndices subclass, so copy
            // only moves indices between two RealmExchangedFriendColumnInfo instances.
            final RealmExchangedFriendColumnInfo src = (RealmExchangedFriendColumnInfo) rawSrc;
            final RealmExchangedFriendColumnInfo dst = (RealmExchangedFriendColumnInfo) rawDst;
            dst.personIdIndex = src.personIdIndex;
            dst.nameIndex = src.nameIndex;
            dst.companyIndex = src.companyIndex;
            dst.departmentIndex = src.departmentIndex;
            dst.titleIndex = src.titleIndex;
        }
    }

    /**
     * Both fields stay null until injectObjectContext runs, and every getter, setter, equals and
     * hashCode dereferences them.
     */
    public RealmExchangedFriendColumnInfo columnInfo;
    public l0_2<Link> proxyState;

    public q6_2() {
        proxyState.c();
    }

    @Override
    public void injectObjectContext() {
        // Injection happens once: a later call keeps the first context instead of picking up
        // whatever the shared context holds at that moment.
        if (proxyState != null) {
            return;
        }
        // The cast to RealmExchangedFriendColumnInfo fails if the shared context was last given
        // column info for another class.
        final io.realm.a_2.b_2 context = (io.realm.a_2.b_2) io.realm.a_2.A.get();
        this.columnInfo = (RealmExchangedFriendColumnInfo) context.c;
        this.proxyState = new l0_2<Link>(this);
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
        // proxyState.e.b() runs ahead of the read, and the long is read at the personId column.
        proxyState.e.b();
        return (long) proxyState.c.getLong(columnInfo.personIdIndex);
    }

    @Override
    public void realmSet$personId(long value) {
        // With proxyState.b set the value is ignored; in every other case the call throws, so the
        // key column is never rewritten.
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
        // Under proxyState.b the value is dropped unless proxyState.f is set. Since that test
        // comes first, a null is silently ignored in that case instead of being rejected.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            ProxyRow row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            // Writes through the table with the row's object key rather than through the row's own
            // setter used below.
            row.getTable().G(columnInfo.nameIndex, row.getObjectKey(), value);
            return;
        }
        // Outside that mode e.b() runs first, and null is refused before anything is written, so
        // the stored name is unchanged after a failed call.
        proxyState.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        this.proxyState.c.setString(columnInfo.nameIndex, value);
    }

    @Override
    public String realmGet$company() {
        proxyState.e.b();
        return (java.lang.String) proxyState.c.getString(columnInfo.companyIndex);
    }

    @Override
    public void realmSet$company(String value) {
        // Same rule as name: in proxyState.b mode, a clear proxyState.f drops the value, null
        // included; otherwise null throws before the write.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            ProxyRow row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'company' to null.");
            }
            row.getTable().G(columnInfo.companyIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'company' to null.");
        }
        this.proxyState.c.setString(columnInfo.companyIndex, value);
    }

    @Override
    public String realmGet$department() {
        proxyState.e.b();
        return (java.lang.String) proxyState.c.getString(columnInfo.departmentIndex);
    }

    @Override
    public void realmSet$department(String value) {
        // Follows the name pattern exactly, on the department column; only the index and the error
        // text differ.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            ProxyRow row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'department' to null.");
            }
            row.getTable().G(columnInfo.departmentIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'department' to null.");
        }
        this.proxyState.c.setString(columnInfo.departmentIndex, value);
    }

    @Override
    public String realmGet$title() {
        proxyState.e.b();
        return (java.lang.String) proxyState.c.getString(columnInfo.titleIndex);
    }

    @Override
    public void realmSet$title(String value) {
        // Follows the name pattern exactly, on the title column; a null value throws unless it is
        // dropped first by the proxyState.f test.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            ProxyRow row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            row.getTable().G(columnInfo.titleIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
        }
        this.proxyState.c.setString(columnInfo.titleIndex, value);
    }

    /**
     * Returns a managed Link for object in one of four ways. The object is returned itself when it
     * is already a proxy in this realm, or a cached proxy when this import met the object before.
     * Otherwise the existing row is overwritten when update is set and its personId is found, or a
     * new row is created. Every proxy it builds is put in cache under the source object.
     */
    public static Link copyOrUpdate(m0_2 realm, RealmExchangedFriendColumnInfo columnInfo, Link object, boolean update, Map<z0_2, ManagedProxy> cache, Set<ImportFlag> flags) {
        // A plain Link, or a proxy for which c1_2.bc returns true, always goes on to the copy
        // steps below.
        boolean isExistingPrimaryKeyValueValidInRealmCollection = object instanceof ManagedProxy
                    && !c1_2.bc(object);
        if (isExistingPrimaryKeyValueValidInRealmCollection) {
            final ManagedProxy realmObjectProxy = (ManagedProxy) object;
            if (realmObjectProxy.realmGet$proxyState().e != null) {
                final io.realm.a_2 otherBaseRealm = realmObjectProxy.realmGet$proxyState().e;
                // Different t values throw instead of copying; if the u.c strings match, the
                // object is returned unchanged.
                if (otherBaseRealm.t != realm.t) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherBaseRealm.u.c.equals(realm.u.c)) {
                    return object;
                }
            }
        }
        final io.realm.a_2.b_2 objectContext = (io.realm.a_2.b_2) io.realm.a_2.A.get();
        // Looking in the cache first makes an object met twice in one call tree give one proxy,
        // not two rows.
        ManagedProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Link) cachedRealmObject;
        }

        Link realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.D(Link.class);
            long pkColumnIndex = columnInfo.personIdIndex;
            // Finds the row whose personId equals the source's; -1 means no such row, so canUpdate
            // turns false and the insert path runs instead.
            long rowIndex = table.g(pkColumnIndex, object.realmGet$personId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The proxy is built while the context holds realm, the found row and columnInfo,
                // and a() sits in finally so it runs even if construction throws.
                try {
                    objectContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new q6_2();
                    cache.put(object, (ManagedProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // Update path: all five fields, the key included, go from the source into the builder
        // before r(), and the proxy built during the lookup is returned.
        if (canUpdate) {
            Table table = realm.D(Link.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            builder.f(columnInfo.personIdIndex, object.realmGet$personId());
            builder.l(columnInfo.nameIndex, object.realmGet$name());
            builder.l(columnInfo.companyIndex, object.realmGet$company());
            builder.l(columnInfo.departmentIndex, object.realmGet$department());
            builder.l(columnInfo.titleIndex, object.realmGet$title());
            builder.r();
            return realmObject;
        } else {
            cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                return (Link) cachedRealmObject;
            } else {
                Table table = realm.D(Link.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                builder.f(columnInfo.personIdIndex, object.realmGet$personId());
                builder.l(columnInfo.nameIndex, object.realmGet$name());
                builder.l(columnInfo.companyIndex, object.realmGet$company());
                builder.l(columnInfo.departmentIndex, object.realmGet$department());
                builder.l(columnInfo.titleIndex, object.realmGet$title());

                // Insert path: o() yields the new row, which the context receives with column info
                // from realm.B.d before the proxy is built and cached.
                UncheckedRow row = builder.o();
                io.realm.a_2.b_2 context = (io.realm.a_2.b_2) io.realm.a_2.A.get();
                context.b(realm, row, realm.B.d(Link.class), false, Collections.<String>emptyList());
                realmObject = new q6_2();
                context.a();
                cache.put(object, (ManagedProxy) realmObject);
                return realmObject;
            }
        }
    }

    /**
     * Returns null for a null input; otherwise it fills a plain Link from the managed source.
     * cache maps each source to a CacheData holding the depth and the copy, so one source never
     * yields two copies.
     */
    public static Link createDetachedCopy(Link realmObject, int currentDepth, Map cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        HashMap cacheMap = (HashMap) cache;
        ManagedProxy.CacheData cachedObject = (ManagedProxy.CacheData) cacheMap.get(realmObject);
        Link standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new Link();
            cacheMap.put(realmObject, new ManagedProxy.CacheData<>(currentDepth, standaloneObject));
        } else {
            // Example: a source first copied at depth 2 is stored with minDepth 2. Met again at
            // depth 4, it is returned as is; met at depth 1, the same copy is refilled and
            // minDepth drops to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (Link) cachedObject.object;
            }
            standaloneObject = (Link) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        m0_2 objectRealm = (m0_2) ((ManagedProxy) realmObject).realmGet$proxyState().e;
        // Each field is read through the managed getters and passed to the plain Link's setters,
        // key first.
        standaloneObject.realmSet$personId(realmObject.realmGet$personId());
        standaloneObject.realmSet$name(realmObject.realmGet$name());
        standaloneObject.realmSet$company(realmObject.realmGet$company());
        standaloneObject.realmSet$department(realmObject.realmGet$department());
        standaloneObject.realmSet$title(realmObject.realmGet$title());
        return (Link) standaloneObject;
    }

    @Override
    public String toString() {
        // When c1_2.cc returns false the method prints "Invalid object" and reads no field.
        if (!c1_2.cc(this)) {
            return "Invalid object";
        }
        // Example: key 3 with the strings a, b, c and d gives "RealmExchangedFriend =
        // proxy[{personId:3},{name:a},{company:b},{department:c},{title:d}]".
        StringBuilder stringBuilder = new StringBuilder("RealmExchangedFriend = proxy[");
        stringBuilder.append("{personId:");
        stringBuilder.append(realmGet$personId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company:");
        stringBuilder.append(realmGet$company());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{department:");
        stringBuilder.append(realmGet$department());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Only identity parts are hashed (the u.c string, the table name and the object key), so
        // changing a string field leaves the hash as it was and consistent with equals.
        String realmName = proxyState.e.u.c;
        String tableName = proxyState.c.getTable().p();
        long rowIndex = proxyState.c.getObjectKey();

        // Example: the result starts at 17 and becomes 527 plus the realmName hash, then 31 times
        // that plus the table-name hash. The key is folded last as high half XOR low half, so key
        // 5 adds 5 and key 4294967296 adds 1.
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
        // An exact class check: subclasses and plain Link objects are never equal to a proxy.
        if (q6_2.class != o.getClass()) return false;
        q6_2 aRealmExchangedFriend = (q6_2)o;

        final io.realm.a_2 realm = this.proxyState.e;
        final io.realm.a_2 otherRealm = aRealmExchangedFriend.proxyState.e;
        String path = realm.u.c;
        String otherPath = otherRealm.u.c;
        // The null-safe form treats two null strings as equal and a single null as a mismatch; the
        // table-name check below uses the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Beyond the u.c string, the j() value and the version ID must also agree, so the same row
        // read at two different versions is not equal.
        if (realm.j() != otherRealm.j()) {
            return false;
        }
        if (!realm.w.getVersionID().equals(otherRealm.w.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.getTable().p();
        String otherTableName = aRealmExchangedFriend.proxyState.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getObjectKey() != aRealmExchangedFriend.proxyState.c.getObjectKey()) return false;

        return true;
    }
}
