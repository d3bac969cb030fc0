/*
 * Maps a StatusRecord model onto a "RealmPremiumPromotion" row, keyed by the integer kindRaw and
 * holding a string transitionUrl that the setter never accepts as null. realm$injectObjectContext
 * copies the realm, row and flags from BaseRealm.A.get() into proxyState before the constructor
 * uses it. copyOrUpdate, createDetachedCopy and the accessors then work through the column keys in
 * columnInfo. With no links there is no recursion; the identity map only keeps one source object
 * from being copied twice.
 */
package io.realm;

import errors.ExceptionFactory;
import app.model.StatusRecord;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class RealmPremiumPromotionRealmProxy extends StatusRecord implements realmcore.RealmObjectProxy {
    /**
     * Built once at class load from the two native properties made in
     * createExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    public RealmPremiumPromotionColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs. After that, e holds the realm, c the row
     * and b, f, g the flags copied from the context.
     */
    public ProxyState<StatusRecord> proxyState;

    @Override
    public final void realm$injectObjectContext() {
        // Later calls keep the proxy on the realm and row it was first bound to.
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.A.get();
        this.columnInfo = (RealmPremiumPromotionColumnInfo) objectContext.c;
        ProxyState<StatusRecord> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        proxyState.e = objectContext.a;
        proxyState.c = objectContext.b;
        proxyState.f = objectContext.d;
        proxyState.g = objectContext.e;
    }

    /**
     * Looks up the column keys of kindRaw and transitionUrl by name in the "RealmPremiumPromotion"
     * schema.
     */
    public static final class RealmPremiumPromotionColumnInfo extends realmcore.ColumnInfo {
        public long kindRawIndex;
        public long transitionUrlIndex;

        public RealmPremiumPromotionColumnInfo(OsSchemaInfo osSchemaInfo) {
            super(2, true);
            OsObjectSchemaInfo schemaInfo = osSchemaInfo.a("RealmPremiumPromotion");
            this.kindRawIndex = addColumnDetails("kindRaw", "kindRaw", schemaInfo);
            this.transitionUrlIndex = addColumnDetails("transitionUrl", "transitionUrl", schemaInfo);
        }

        @Override
        public final void copy(realmcore.ColumnInfo columnInfo, realmcore.ColumnInfo columnInfo2) {
            // Keys flow from the first argument into the second.
            RealmPremiumPromotionColumnInfo realmPremiumPromotionColumnInfo = (RealmPremiumPromotionColumnInfo) columnInfo;
            RealmPremiumPromotionColumnInfo realmPremiumPromotionColumnInfo2 = (RealmPremiumPromotionColumnInfo) columnInfo2;
            realmPremiumPromotionColumnInfo2.kindRawIndex = realmPremiumPromotionColumnInfo.kindRawIndex;
            realmPremiumPromotionColumnInfo2.transitionUrlIndex = realmPremiumPromotionColumnInfo.transitionUrlIndex;
        }
    }

    public RealmPremiumPromotionRealmProxy() {
        // proxyState must already be set here, so copyOrUpdate calls objectContext.b(...) just
        // before each construction.
        this.proxyState.c();
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // One slot for each persisted column and none for computed ones; the array sizes must
        // match the properties created below.
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("kindRaw", "", Property.a(RealmFieldType.INTEGER, true), true, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("transitionUrl", "", Property.a(RealmFieldType.STRING, true), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "RealmPremiumPromotion", false);
        // Both property arrays are passed to OsObjectSchemaInfo.a together with the s field of the
        // new info.
        OsObjectSchemaInfo.a(info.s, persistedProperties, computedProperties);
        return info;
    }

    /**
     * Returns the object itself when it is already a proxy of a realm with the same u.c value and
     * RealmObject.bc is false, an earlier result from map, the row already keyed by kindRaw when
     * update is true, or else a new row. Example: kindRaw 3 with a stored row keyed 3 updates that
     * row, while no such row gives -1 and an insert.
     */
    public static StatusRecord copyOrUpdate(Realm realm, RealmPremiumPromotionColumnInfo realmPremiumPromotionColumnInfo, StatusRecord statusRecord, boolean update, Map<RealmModel, realmcore.RealmObjectProxy> map, Set<ImportFlag> set) {
        if ((statusRecord instanceof realmcore.RealmObjectProxy) && !RealmObject.bc(statusRecord)) {
            realmcore.RealmObjectProxy realmObjectProxy = (realmcore.RealmObjectProxy) statusRecord;
            if (realmObjectProxy.realmGet$proxyState().e != null) {
                BaseRealm baseRealm = realmObjectProxy.realmGet$proxyState().e;
                // Throws when the object's realm and the target differ in t.
                if (baseRealm.t != realm.t) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (baseRealm.u.c.equals(realm.u.c)) {
                    return statusRecord;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.A.get();
        realmcore.RealmObjectProxy realmObjectProxy2 = map.get(statusRecord);
        if (realmObjectProxy2 != null) {
            return (StatusRecord) realmObjectProxy2;
        }
        // Only update in place when a row with the same primary key already exists
        boolean canUpdate = update;
        RealmPremiumPromotionRealmProxy realmPremiumPromotionRealmProxy = null;
        if (update) {
            Table table = realm.D(StatusRecord.class);
            // The key lookup uses the integer kindRaw through table.g, where
            // CompanyPersonalContact uses table.h with a string key.
            long objectKey = table.g(realmPremiumPromotionColumnInfo.kindRawIndex, statusRecord.realmGet$kindRaw());
            if (objectKey == -1) {
                canUpdate = false;
            } else {
                // objectContext.a() runs in finally, so it still follows objectContext.b(...) when
                // the constructor throws.
                try {
                    objectContext.b(realm, table.r(objectKey), realmPremiumPromotionColumnInfo, false, Collections.emptyList());
                    realmPremiumPromotionRealmProxy = new RealmPremiumPromotionRealmProxy();
                    map.put(statusRecord, realmPremiumPromotionRealmProxy);
                } finally {
                    objectContext.a();
                }
            }
        }
        if (canUpdate) {
            Table table2 = realm.D(StatusRecord.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table2, set);
            // Both columns are written again, the key included, before r() finishes the builder.
            osObjectBuilder.e(realmPremiumPromotionColumnInfo.kindRawIndex, statusRecord.realmGet$kindRaw());
            osObjectBuilder.l(realmPremiumPromotionColumnInfo.transitionUrlIndex, statusRecord.realmGet$transitionUrl());
            osObjectBuilder.r();
            return realmPremiumPromotionRealmProxy;
        }
        realmcore.RealmObjectProxy realmObjectProxy3 = map.get(statusRecord);
        if (realmObjectProxy3 != null) {
            return (StatusRecord) realmObjectProxy3;
        }
        Table table3 = realm.D(StatusRecord.class);
        OsObjectBuilder osObjectBuilder2 = new OsObjectBuilder(table3, set);
        // Both values go into the new row at once, since there are no links to resolve afterwards.
        osObjectBuilder2.e(realmPremiumPromotionColumnInfo.kindRawIndex, statusRecord.realmGet$kindRaw());
        osObjectBuilder2.l(realmPremiumPromotionColumnInfo.transitionUrlIndex, statusRecord.realmGet$transitionUrl());
        UncheckedRow row = osObjectBuilder2.o();
        BaseRealm.RealmObjectContext objectContext2 = BaseRealm.A.get();
        objectContext2.b(realm, row, realm.B.d(StatusRecord.class), false, Collections.emptyList());
        RealmPremiumPromotionRealmProxy realmPremiumPromotionRealmProxy2 = new RealmPremiumPromotionRealmProxy();
        objectContext2.a();
        // Stored in map so that a later call with the same source returns this proxy.
        map.put(statusRecord, realmPremiumPromotionRealmProxy2);
        return realmPremiumPromotionRealmProxy2;
    }

    /**
     * Has no depth parameter and always uses depth 0; a null input gives null. A source cached
     * with minDepth 0 or lower returns its earlier copy, while one cached deeper keeps its copy,
     * which is filled again and has minDepth lowered to 0.
     */
    public static StatusRecord createDetachedCopy(StatusRecord statusRecord, Map<RealmModel, realmcore.RealmObjectProxy.CacheData<RealmModel>> map) {
        StatusRecord statusRecord2;
        if (statusRecord == null) {
            return null;
        }
        realmcore.RealmObjectProxy.CacheData<RealmModel> cacheData = map.get(statusRecord);
        if (cacheData == null) {
            statusRecord2 = new StatusRecord();
            map.put(statusRecord, new realmcore.RealmObjectProxy.CacheData<>(0, statusRecord2));
        } else if (0 >= cacheData.minDepth) {
            return (StatusRecord) cacheData.object;
        } else {
            statusRecord2 = (StatusRecord) cacheData.object;
            cacheData.minDepth = 0;
        }
        Realm realm = (Realm) ((realmcore.RealmObjectProxy) statusRecord).realmGet$proxyState().e;
        statusRecord2.realmSet$kindRaw(statusRecord.realmGet$kindRaw());
        statusRecord2.realmSet$transitionUrl(statusRecord.realmGet$transitionUrl());
        return statusRecord2;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public final int realmGet$kindRaw() {
        this.proxyState.e.b();
        // The column is read as a long and narrowed with (int), so values outside the int range
        // keep only their low 32 bits.
        return (int) this.proxyState.c.getLong(this.columnInfo.kindRawIndex);
    }

    @Override
    public final String realmGet$transitionUrl() {
        this.proxyState.e.b();
        return this.proxyState.c.getString(this.columnInfo.transitionUrlIndex);
    }

    @Override
    public final void realmSet$kindRaw(int value) {
        ProxyState<StatusRecord> proxyState = this.proxyState;
        // Throws when proxyState.b is false; when it is true the call returns without writing, so
        // kindRaw keeps its value from insert.
        if (!proxyState.b) {
            throw ExceptionFactory.create(proxyState.e, "Primary key field 'kindRaw' cannot be changed after object was created.");
        }
    }

    @Override
    public final void realmSet$transitionUrl(String str) {
        ProxyState<StatusRecord> proxyState = this.proxyState;
        // When proxyState.b is true, a false f returns silently, even for null; otherwise a
        // non-null value goes to the table by object key.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            realmcore.Row row = proxyState.c;
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'transitionUrl' to null.");
            }
            row.getTable().G(this.columnInfo.transitionUrlIndex, row.getObjectKey(), str);
            return;
        }
        proxyState.e.b();
        // On this path null is rejected after proxyState.e.b(), and the value is written through
        // the row.
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'transitionUrl' to null.");
        }
        this.proxyState.c.setString(this.columnInfo.transitionUrlIndex, str);
    }

    @Override
    public final String toString() {
        // Returns "Invalid object" when RealmObject.cc is false, so neither getter runs on that
        // object.
        if (!RealmObject.cc(this)) {
            return "Invalid object";
        }
        return androidx.concurrent.futures.a_2.g(android.support.v4.media.a_2.g("RealmPremiumPromotion = proxy[", "{kindRaw:").append(realmGet$kindRaw()).append("}").append(",").append("{transitionUrl:").append(realmGet$transitionUrl()), "}", "]");
    }

    @Override
    public final int hashCode() {
        // Combines u.c, the table name from p() and the object key, as
        // CompanyPersonalContactRealmProxy does. Example with both strings null and key 7:
        // (527*31)*31 + 7 = 506454.
        String path = this.proxyState.e.u.c;
        String tableName = this.proxyState.c.getTable().p();
        long objectKey = this.proxyState.c.getObjectKey();
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    @Override
    public final boolean equals(Object obj) {
        // Requires the same class, equal u.c values, the same j(), equal version IDs, equal table
        // names and the same object key; the version check makes proxies of one row read at
        // different versions unequal.
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RealmPremiumPromotionRealmProxy realmPremiumPromotionRealmProxy = (RealmPremiumPromotionRealmProxy) obj;
        String path = this.proxyState.e.u.c;
        String path2 = realmPremiumPromotionRealmProxy.proxyState.e.u.c;
        if (path == null ? path2 != null : !path.equals(path2)) {
            return false;
        }
        if (this.proxyState.e.j() != realmPremiumPromotionRealmProxy.proxyState.e.j()) {
            return false;
        }
        if (!this.proxyState.e.w.getVersionID().equals(realmPremiumPromotionRealmProxy.proxyState.e.w.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.c.getTable().p();
        String tableName2 = realmPremiumPromotionRealmProxy.proxyState.c.getTable().p();
        if (tableName == null ? tableName2 != null : !tableName.equals(tableName2)) {
            return false;
        }
        if (this.proxyState.c.getObjectKey() == realmPremiumPromotionRealmProxy.proxyState.c.getObjectKey()) {
            return true;
        }
        return false;
    }
}
