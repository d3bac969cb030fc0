package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.ReadState;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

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
        // personId is the primary key and isShared is a required boolean.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmCompanyNetworkShareState", false, 2, 0);
        long[] computedProperties = new long[0];
        builder.addPersistedProperty("", "personId", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "isShared", RealmFieldType.BOOLEAN, false, false, true);
        OsObjectSchemaInfo info = builder.build();
        e = info;
    }

    @Override
    public final void realm$injectObjectContext() {
        // A second call must not replace the state that was bound from the context.
        if (d != null) {
            // This method has already been called for this instance.
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        c = (i3_2.a_2) context.getColumnInfo();
        d = new ProxyState<>(this);
        d.setRealm$realm(context.getRealm());
        d.setRow$realm(context.getRow());
        d.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        d.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public final void m(long personId) {
        // During creation this stores nothing, and otherwise it throws, so the primary key stays
        // fixed.
        final ProxyState<ReadState> proxyState = this.d;
        // The primary key can only be set while the object is being created.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'personId' cannot be changed after object was created.");
        }
    }

    @Override
    public final long n() {
        d.getRealm$realm().checkIfValid();
        return d.getRow$realm().getLong(c.e);
    }

    @Override
    public final void va(boolean isShared) {
        final ProxyState<ReadState> proxyState = this.d;
        // A boolean has no null case, so no check is needed before either write.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(c.f, row.getObjectKey(), isShared, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            this.d.getRow$realm().setBoolean(c.f, isShared);
        }
    }

    @Override
    public final boolean A3() {
        d.getRealm$realm().checkIfValid();
        return d.getRow$realm().getBoolean(c.f);
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return d;
    }

    public static final class a_2 extends ColumnInfo {

        a_2(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }

        @Override protected final ColumnInfo copy(boolean mutable) { return new a_2(this, mutable); }
        // Column key of personId.
        public long e;
        // Column key of isShared.
        public long f;

        public a_2(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmCompanyNetworkShareState");
            this.e = addColumnDetails("personId", "personId", objectSchemaInfo);
            this.f = addColumnDetails("isShared", "isShared", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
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
        d.setConstructionFinished();
    }

    /**
     * Follows the same copy and update rules as the other proxies, keyed by personId.
     */
    public static ReadState dc(Realm realm, i3_2.a_2 columnInfo, ReadState newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) newObject;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return newObject;
                }
            }
        }
        final ThreadLocal localContext = BaseRealm.objectContext;
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) localContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ReadState) cachedRealmObject;
        }

        ReadState realmObject = null;
        if (update) {
            Table table = realm.getTable(ReadState.class);
            long objectKey = table.findFirstLong(columnInfo.e, newObject.n());
            if (objectKey == -1L) {
                update = false;
            } else {
                try {
                    // The existing row is bound under the context and the context is cleared in
                    // finally.
                    objectContext.set(realm, table.getUncheckedRow(objectKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new i3_2();
                    cache.put(newObject, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (update) {
            Table table = realm.getTable(ReadState.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addInteger(columnInfo.e, newObject.n());
            builder.addBoolean(columnInfo.f, newObject.A3());

            builder.updateExistingTopLevelObject();
        } else {
            RealmObjectProxy cachedRealmObject2 = cache.get(newObject);
            if (cachedRealmObject2 != null) {
                realmObject = (ReadState) cachedRealmObject2;
            } else {
                Table table = realm.getTable(ReadState.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Add all non-"object reference" fields
                builder.addInteger(columnInfo.e, newObject.n());
                builder.addBoolean(columnInfo.f, newObject.A3());

                UncheckedRow row = builder.createNewObject();
                final BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) localContext.get();
                copyContext.set(realm, row, realm.getSchema().getColumnInfo(ReadState.class), false, Collections.<String> emptyList());
                realmObject = new i3_2();
                copyContext.clear();
                cache.put(newObject, (RealmObjectProxy) realmObject);
            }
        }
        return realmObject;
    }

    /**
     * Unlike copies that take a depth, this one always records depth 0.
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
            // minDepth is 0 after any earlier copy, so an existing cache entry is always reused.
            if (0 >= cacheData.minDepth) {
                return cacheData.object;
            } else {
                copiedObject = cacheData.object;
                cacheData.minDepth = 0;
            }
        }
        final Realm sourceRealm = (Realm) ((RealmObjectProxy) source).realmGet$proxyState().getRealm$realm();
        // m on an unmanaged ReadState just stores the key.
        copiedObject.m(source.n());
        copiedObject.va(source.A3());
        return copiedObject;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Equality uses the realm path, the frozen state, the version, the table and the object
        // key, and never field values.
        if (o == null || getClass() != o.getClass()) return false;
        i3_2 aRealmCompanyNetworkShareState = (i3_2) o;

        BaseRealm realm = d.getRealm$realm();
        BaseRealm otherRealm = aRealmCompanyNetworkShareState.d.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = d.getRow$realm().getTable().getName();
        String otherTableName = aRealmCompanyNetworkShareState.d.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return d.getRow$realm().getObjectKey() == aRealmCompanyNetworkShareState.d.getRow$realm().getObjectKey();
    }

    @Override
    public final int hashCode() {
        ProxyState realmObjectProxyState = d;

        String realmName = realmObjectProxyState.getRealm$realm().getPath();
        String tableName = realmObjectProxyState.getRow$realm().getTable().getName();
        long objectKey = realmObjectProxyState.getRow$realm().getObjectKey();

        // Same mix of realm path, table name and folded 64-bit key as equals uses.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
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
