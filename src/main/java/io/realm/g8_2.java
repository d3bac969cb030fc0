/*
 * Maps Tag objects onto rows of the RealmRecommendedFenraBex table, which has an integer primary
 * key fenraBexId and a string message. The static block builds the expected table schema, and a_2
 * resolves the two column keys from the live schema. dc puts a realm, a row and column info into
 * the thread-local BaseRealm.A context just before each new g8_2(), and h7 copies them from that
 * context into the proxy state d and the column keys c. Getters and setters then use d and c; the
 * realm from d is checked by b() before each read and before each write that is not part of
 * construction. ec builds a detached Tag copy, and equals and hashCode identify a proxy by realm
 * path, table name and object key.
 */
package io.realm;

import errors.ProxyErrors;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.Tag;
import realmcore.ColumnInfo;
import realmcore.RealmObjectProxy;
import realmcore.Row;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Managed proxy for objects of the RealmRecommendedFenraBex table.
 */
public final class g8_2 extends Tag implements RealmObjectProxy {

    // Expected schema of the RealmRecommendedFenraBex table.
    public static final OsObjectSchemaInfo e;

    static {
        // Two stored columns and no computed ones; the array order here is the order in which the
        // properties are registered on the schema below.
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[0];
        // fenraBexId is the primary key, which is why its setter refuses changes once the
        // object exists.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("fenraBexId", "",
                Property.a(RealmFieldType.INTEGER, true), true, false);
        // message is not a primary key, unlike fenraBexId above.
        persistedProperties[1] = Property.nativeCreatePersistedProperty("message", "",
                Property.a(RealmFieldType.STRING, true), false, false);
        // The properties are attached through the native handle info.s, and the result is
        // published as the static schema e.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "RealmRecommendedFenraBex", false);
        OsObjectSchemaInfo.a(info.s, persistedProperties, computedProperties);
        e = info;
    }

    @Override
    public final void h7() {
        if (d != null) {
            // This method has already been called for this instance.
            return;
        }
        // The context fields are spread over the proxy state as follows: a is the realm (d.e), b
        // is the row (d.c), c is the column info, and d and e go into the flags d.f and d.g.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.A.get();
        c = (g8_2.a_2) context.c;
        d = new ProxyState<>(this);
        d.e = context.a;
        d.c = context.b;
        d.f = context.d;
        d.g = context.e;
    }

    /**
     * Once the object exists (d.b false), this setter always throws. During construction it
     * returns without writing; the key is written by the OsObjectBuilder in dc when the row is
     * created.
     */
    @Override
    public final void Wa(long fenraBexId) {
        final ProxyState<Tag> proxyState = this.d;
        // The primary key can only be set while the object is being created.
        if (!proxyState.b) {
            throw ProxyErrors.create(proxyState.e, "Primary key field 'fenraBexId' cannot be changed after object was created.");
        }
    }

    /**
     * The key is read from the column whose key was resolved into c.e.
     */
    @Override
    public final long db() {
        d.e.b();
        return d.c.getLong(c.e);
    }

    /**
     * With d.b set (object under construction), the value is written through the table by object
     * key, but only when d.f is true; otherwise the call returns silently. Outside construction,
     * the realm check runs first and the row is written directly. For example, R(null) throws
     * IllegalArgumentException in both paths, except during construction with d.f false, where it
     * is ignored.
     */
    @Override
    public final void R(String message) {
        final ProxyState<Tag> proxyState = this.d;
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            if (message == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'message' to null.");
            }

            row.getTable().G(c.f, row.getObjectKey(), message);
        } else {
            proxyState.e.b();
            if (message == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'message' to null.");
            }
            this.d.c.setString(c.f, message);
        }
    }

    @Override
    public final String J() {
        d.e.b();
        return d.c.getString(c.f);
    }

    /**
     * dc, ec and equals read the owning realm (da().e) and the row from this state.
     */
    @Override
    public final ProxyState<?> da() {
        return d;
    }

    /**
     * Column keys of the RealmRecommendedFenraBex table, resolved once from the schema.
     */
    public static final class a_2 extends ColumnInfo {
        // Column key of fenraBexId.
        public long e;
        // Column key of message.
        public long f;

        /**
         * The 2 passed to super is the number of columns resolved below. Each b(...) call looks up
         * a column key by property name in this table's schema.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmRecommendedFenraBex");
            this.e = this.b("fenraBexId", "fenraBexId", objectSchemaInfo);
            this.f = this.b("message", "message", objectSchemaInfo);
        }

        /**
         * Copies both column keys from src into dst. Both arguments must be a_2 instances, or the
         * casts throw ClassCastException.
         */
        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            final g8_2.a_2 rawSrc = (g8_2.a_2) src;
            final g8_2.a_2 rawDst = (g8_2.a_2) dst;
            rawDst.e = rawSrc.e;
            rawDst.f = rawSrc.f;
        }
    }

    // Column keys of this table.
    public g8_2.a_2 c;
    // Realm, row and construction state of this object.
    public ProxyState<Tag> d;

    public g8_2() {
        d.c();
    }

    /**
     * Returns a managed Tag for newObject. If newObject is a proxy tied to a realm and
     * RealmObject.bc(newObject) is false, it is returned unchanged when that realm has the same
     * path, and rejected when the realm's t differs. Otherwise cache maps each source object to
     * its proxy, so an object met twice in one copy maps to one row. With update set, an existing
     * row found by primary key is overwritten; if no row has that key, the call falls back to
     * inserting a new one.
     */
    public static Tag dc(Realm realm, g8_2.a_2 columnInfo, Tag newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
        // Checked before any table work: a source already handled in this copy returns its proxy
        // at once.
        final ThreadLocal localContext = BaseRealm.A;
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) localContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Tag) cachedRealmObject;
        }

        Tag realmObject = null;
        if (update) {
            Table table = realm.D(Tag.class);
            // Looks up the row by the fenraBexId value; -1 means no such row, and the flow then
            // switches to insert.
            long objectKey = table.g(columnInfo.e, newObject.db());
            if (objectKey == -1L) {
                update = false;
            } else {
                try {
                    // The context is filled just before new g8_2() and cleared in the finally
                    // block, so a failing construction does not leave a stale row in the
                    // thread-local context.
                    objectContext.b(realm, table.r(objectKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new g8_2();
                    cache.put(newObject, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // The update path ends in builder.r() on the existing row. The insert path ends in
        // builder.o(), which returns the new row that the proxy is then bound to.
        if (update) {
            Table table = realm.D(Tag.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.f(columnInfo.e, newObject.db());
            builder.l(columnInfo.f, newObject.J());

            builder.r();
        } else {
            // A second cache lookup, on the path where update was false or was switched off.
            RealmObjectProxy cachedRealmObject2 = cache.get(newObject);
            if (cachedRealmObject2 != null) {
                realmObject = (Tag) cachedRealmObject2;
            } else {
                Table table = realm.D(Tag.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Add all non-"object reference" fields
                builder.f(columnInfo.e, newObject.db());
                builder.l(columnInfo.f, newObject.J());

                UncheckedRow row = builder.o();
                final BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) localContext.get();
                // Here the column info comes from the realm's schema cache (realm.B) rather than
                // from the columnInfo argument, which was used for the builder above.
                copyContext.b(realm, row, realm.B.d(Tag.class), false, Collections.<String> emptyList());
                realmObject = new g8_2();
                copyContext.a();
                cache.put(newObject, (RealmObjectProxy) realmObject);
            }
        }
        return realmObject;
    }

    /**
     * Makes a detached Tag copy and tracks it in cache, which must be a HashMap of CacheData. For
     * example, a first call at depth 2 creates a copy with minDepth 2. A later call at depth 1
     * reuses that copy, sets minDepth to 1 and copies the fields again. A call at depth 3 returns
     * the cached copy unchanged.
     */
    public static Tag ec(Tag source, int depth, Map cache) {
        if (depth > Integer.MAX_VALUE || source == null) {
            return null;
        }

        final HashMap cacheMap = (HashMap) cache;
        final Tag copiedObject;
        final RealmObjectProxy.CacheData<Tag> cacheData = (RealmObjectProxy.CacheData<Tag>) cacheMap.get(source);
        if (cacheData == null) {
            copiedObject = new Tag();
            cacheMap.put(source, new RealmObjectProxy.CacheData<>(depth, copiedObject));
        } else {
            if (depth >= cacheData.minDepth) {
                return cacheData.object;
            } else {
                copiedObject = cacheData.object;
                cacheData.minDepth = depth;
            }
        }
        final Realm sourceRealm = (Realm) ((RealmObjectProxy) source).da().e;
        copiedObject.Wa(source.db());
        copiedObject.R(source.J());
        return copiedObject;
    }

    /**
     * Two proxies are equal only if they share realm path (two null paths also match), j(),
     * version ID, table name and object key. Two objects with the same key at different versions
     * are therefore not equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        g8_2 aRealmRecommendedFenraBex = (g8_2) o;

        BaseRealm realm = d.e;
        BaseRealm otherRealm = aRealmRecommendedFenraBex.d.e;
        String path = realm.u.c;
        String otherPath = otherRealm.u.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.j() != otherRealm.j()) return false;
        if (!realm.w.getVersionID().equals(otherRealm.w.getVersionID())) return false;

        String tableName = d.c.getTable().p();
        String otherTableName = aRealmRecommendedFenraBex.d.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return d.c.getObjectKey() == aRealmRecommendedFenraBex.d.c.getObjectKey();
    }

    /**
     * Combines path, table name and key, all of which equals also compares, so equal proxies hash
     * alike. The key folds its high and low 32 bits together, so a key of 5 contributes 5.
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
     * For a valid object with key 7 and message "hi", this yields "RealmRecommendedFenraBex =
     * proxy[{fenraBexId:7},{message:hi}]".
     */
    @Override
    public final String toString() {
        if (!RealmObject.cc(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmRecommendedFenraBex = proxy[");

        stringBuilder.append("{");
        stringBuilder.append("fenraBexId");
        stringBuilder.append(":");
        stringBuilder.append(db());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("message");
        stringBuilder.append(":");
        stringBuilder.append(J());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
