/*
 * Maps ReadState objects onto rows of the RealmCompanyNetworkShareState table, which has an
 * integer primary key personId and a boolean isShared. The static block builds the expected
 * schema, and a_2 resolves the column keys. dc fills the thread-local BaseRealm.A context just
 * before each new i3_2(), and h7 copies realm, row, column info and flags from it into d and c.
 * Accessors read and write the row through d and c. ec makes a detached copy, and equals and
 * hashCode identify a proxy by realm path, table name and object key.
 */
package io.realm;

import errors.ProxyErrors;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.ReadState;
import realmcore.ColumnInfo;
import realmcore.RealmObjectProxy;
import realmcore.Row;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Managed proxy for objects of the RealmCompanyNetworkShareState table.
 */
public final class i3_2 extends ReadState implements RealmObjectProxy {

    // Expected schema of the RealmCompanyNetworkShareState table.
    public static final OsObjectSchemaInfo e;

    static {
        // Two stored columns, personId then isShared, and no computed ones.
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("personId", "",
                Property.a(RealmFieldType.INTEGER, true), true, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("isShared", "",
                Property.a(RealmFieldType.BOOLEAN, true), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "RealmCompanyNetworkShareState", false);
        OsObjectSchemaInfo.a(info.s, persistedProperties, computedProperties);
        e = info;
    }

    @Override
    public final void h7() {
        if (d != null) {
            // This method has already been called for this instance.
            return;
        }
        // Context a becomes the realm d.e, b the row d.c, c the column keys, and d and e the flags
        // d.f and d.g.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.A.get();
        c = (i3_2.a_2) context.c;
        d = new ProxyState<>(this);
        d.e = context.a;
        d.c = context.b;
        d.f = context.d;
        d.g = context.e;
    }

    /**
     * Once the object exists (d.b false), this setter always throws. During construction it writes
     * nothing; dc already set personId through the builder.
     */
    @Override
    public final void m(long personId) {
        final ProxyState<ReadState> proxyState = this.d;
        // The primary key can only be set while the object is being created.
        if (!proxyState.b) {
            throw ProxyErrors.create(proxyState.e, "Primary key field 'personId' cannot be changed after object was created.");
        }
    }

    @Override
    public final long n() {
        d.e.b();
        return d.c.getLong(c.e);
    }

    /**
     * During construction, the value is written through the table by object key, but only when d.f
     * is true; otherwise it is silently ignored. Later writes run the realm check b() first and
     * then set the boolean on the row. There is no null check, since the value is a primitive.
     */
    @Override
    public final void va(boolean isShared) {
        final ProxyState<ReadState> proxyState = this.d;
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            row.getTable().B(c.f, row.getObjectKey(), isShared);
        } else {
            proxyState.e.b();
            this.d.c.setBoolean(c.f, isShared);
        }
    }

    /**
     * Runs the realm check before reading the boolean column c.f.
     */
    @Override
    public final boolean A3() {
        d.e.b();
        return d.c.getBoolean(c.f);
    }

    /**
     * dc, ec and equals reach the owning realm and the row through this state.
     */
    @Override
    public final ProxyState<?> da() {
        return d;
    }

    /**
     * Column keys of the RealmCompanyNetworkShareState table. The 2 passed to super is the count
     * of columns looked up by name below.
     */
    public static final class a_2 extends ColumnInfo {
        // Column key of personId.
        public long e;
        // Column key of isShared.
        public long f;

        public a_2(OsSchemaInfo schemaInfo) {
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmCompanyNetworkShareState");
            this.e = this.b("personId", "personId", objectSchemaInfo);
            this.f = this.b("isShared", "isShared", objectSchemaInfo);
        }

        /**
         * Copies both keys; src and dst must both be a_2, or the casts throw ClassCastException.
         */
        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            final i3_2.a_2 rawSrc = (i3_2.a_2) src;
            final i3_2.a_2 rawDst = (i3_2.a_2) dst;
            rawDst.e = rawSrc.e;
            rawDst.f = rawSrc.f;
        }
    }

    // Column keys of this table.
    public i3_2.a_2 c;
    // Realm, row and construction state of this object.
    public ProxyState<ReadState> d;

    public i3_2() {
        d.c();
    }

    /**
     * Returns a managed ReadState for newObject. If newObject is a proxy with a realm and
     * RealmObject.bc is false, it is returned unchanged when that realm has the same path, and
     * rejected when the realm's t differs. The cache maps each source to its proxy, so a repeated
     * source maps to one row. With update set, a row found by personId is overwritten through
     * builder.r(); otherwise a new row comes from builder.o() and is wrapped in a new proxy.
     */
    public static ReadState dc(Realm realm, i3_2.a_2 columnInfo, ReadState newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (newObject instanceof RealmObjectProxy && !RealmObject.bc(newObject)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) newObject;
            if (proxy.da().e != null) {
                final BaseRealm otherRealm = proxy.da().e;
                if (otherRealm.t != realm.t) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.u.c.equals(realm.u.c)) {
                    return newObject;
                }
            }
        }
        final ThreadLocal localContext = BaseRealm.A;
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) localContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ReadState) cachedRealmObject;
        }

        ReadState realmObject = null;
        if (update) {
            Table table = realm.D(ReadState.class);
            // -1 means no row has this personId, so the call inserts instead of updating.
            long objectKey = table.g(columnInfo.e, newObject.n());
            if (objectKey == -1L) {
                update = false;
            } else {
                try {
                    // The finally block clears the context even if proxy construction throws.
                    objectContext.b(realm, table.r(objectKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new i3_2();
                    cache.put(newObject, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        if (update) {
            Table table = realm.D(ReadState.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.f(columnInfo.e, newObject.n());
            builder.b(columnInfo.f, newObject.A3());

            builder.r();
        } else {
            // A second cache lookup on the insert path, in case this source already has a proxy.
            RealmObjectProxy cachedRealmObject2 = cache.get(newObject);
            if (cachedRealmObject2 != null) {
                realmObject = (ReadState) cachedRealmObject2;
            } else {
                Table table = realm.D(ReadState.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Add all non-"object reference" fields
                builder.f(columnInfo.e, newObject.n());
                builder.b(columnInfo.f, newObject.A3());

                UncheckedRow row = builder.o();
                final BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) localContext.get();
                // Here the column info comes from realm.B rather than from the columnInfo
                // argument.
                copyContext.b(realm, row, realm.B.d(ReadState.class), false, Collections.<String> emptyList());
                realmObject = new i3_2();
                copyContext.a();
                cache.put(newObject, (RealmObjectProxy) realmObject);
            }
        }
        return realmObject;
    }

    /**
     * Makes a detached ReadState copy at a fixed depth of 0. The first call for a source creates
     * the copy and stores it with minDepth 0. Any later call with the same cache finds 0 >= 0 and
     * returns that copy without copying the fields again. The cache must be a HashMap.
     */
    public static ReadState ec(ReadState source, Map cache) {
        if (source == null) {
            return null;
        }

        final HashMap cacheMap = (HashMap) cache;
        final ReadState copiedObject;
        final RealmObjectProxy.CacheData<ReadState> cacheData = (RealmObjectProxy.CacheData<ReadState>) cacheMap.get(source);
        if (cacheData == null) {
            copiedObject = new ReadState();
            cacheMap.put(source, new RealmObjectProxy.CacheData<>(0, copiedObject));
        } else {
            if (0 >= cacheData.minDepth) {
                return cacheData.object;
            } else {
                copiedObject = cacheData.object;
                cacheData.minDepth = 0;
            }
        }
        final Realm sourceRealm = (Realm) ((RealmObjectProxy) source).da().e;
        copiedObject.m(source.n());
        copiedObject.va(source.A3());
        return copiedObject;
    }

    /**
     * Two proxies are equal only if realm path (two nulls match), j(), version ID, table name and
     * object key all agree.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        i3_2 aRealmCompanyNetworkShareState = (i3_2) o;

        BaseRealm realm = d.e;
        BaseRealm otherRealm = aRealmCompanyNetworkShareState.d.e;
        String path = realm.u.c;
        String otherPath = otherRealm.u.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.j() != otherRealm.j()) return false;
        if (!realm.w.getVersionID().equals(otherRealm.w.getVersionID())) return false;

        String tableName = d.c.getTable().p();
        String otherTableName = aRealmCompanyNetworkShareState.d.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return d.c.getObjectKey() == aRealmCompanyNetworkShareState.d.c.getObjectKey();
    }

    /**
     * Uses path, table name and key, which equals also compares, so equal proxies hash alike. A
     * key of 5 folds to 5 in the last step.
     */
    @Override
    public final int hashCode() {
        ProxyState realmObjectProxyState = d;

        String realmName = realmObjectProxyState.e.u.c;
        String tableName = realmObjectProxyState.c.getTable().p();
        long objectKey = realmObjectProxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    /**
     * For a valid object with personId 3 and isShared true, this yields
     * "RealmCompanyNetworkShareState = proxy[{personId:3},{isShared:true}]".
     */
    @Override
    public final String toString() {
        if (!RealmObject.cc(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmCompanyNetworkShareState = proxy[");

        stringBuilder.append("{");
        stringBuilder.append("personId");
        stringBuilder.append(":");
        stringBuilder.append(n());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isShared");
        stringBuilder.append(":");
        stringBuilder.append(A3());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
