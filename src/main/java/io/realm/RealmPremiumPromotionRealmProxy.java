package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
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

/**
 * Managed proxy for the "RealmPremiumPromotion" schema object, whose primary key is the integer
 * kindRaw.
 */
public final class RealmPremiumPromotionRealmProxy extends StatusRecord implements io.realm.internal.RealmObjectProxy {
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    public RealmPremiumPromotionColumnInfo columnInfo;
    public ProxyState<StatusRecord> proxyState;

    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        this.columnInfo = (RealmPremiumPromotionColumnInfo) objectContext.getColumnInfo();
        ProxyState<StatusRecord> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        proxyState.setRealm$realm(objectContext.getRealm());
        proxyState.setRow$realm(objectContext.getRow());
        proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    public static final class RealmPremiumPromotionColumnInfo extends io.realm.internal.ColumnInfo {

        RealmPremiumPromotionColumnInfo(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }

        @Override protected final ColumnInfo copy(boolean mutable) { return new RealmPremiumPromotionColumnInfo(this, mutable); }
        public long kindRawIndex;
        public long transitionUrlIndex;

        public RealmPremiumPromotionColumnInfo(OsSchemaInfo osSchemaInfo) {
            // Two matches the number of columns registered below.
            super(2);
            OsObjectSchemaInfo schemaInfo = osSchemaInfo.getObjectSchemaInfo("RealmPremiumPromotion");
            this.kindRawIndex = addColumnDetails("kindRaw", "kindRaw", schemaInfo);
            this.transitionUrlIndex = addColumnDetails("transitionUrl", "transitionUrl", schemaInfo);
        }

        @Override
        public final void copy(io.realm.internal.ColumnInfo columnInfo, io.realm.internal.ColumnInfo columnInfo2) {
            RealmPremiumPromotionColumnInfo realmPremiumPromotionColumnInfo = (RealmPremiumPromotionColumnInfo) columnInfo;
            RealmPremiumPromotionColumnInfo realmPremiumPromotionColumnInfo2 = (RealmPremiumPromotionColumnInfo) columnInfo2;
            realmPremiumPromotionColumnInfo2.kindRawIndex = realmPremiumPromotionColumnInfo.kindRawIndex;
            realmPremiumPromotionColumnInfo2.transitionUrlIndex = realmPremiumPromotionColumnInfo.transitionUrlIndex;
        }
    }

    public RealmPremiumPromotionRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmPremiumPromotion", false, 2, 0);
        long[] computedProperties = new long[0];
        // kindRaw is a required integer and the primary key; transitionUrl is a required string
        // that is not a key.
        builder.addPersistedProperty("", "kindRaw", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "transitionUrl", RealmFieldType.STRING, false, false, true);
        // The object is created with an empty internal name and set up directly through native
        // properties instead of the builder.
        OsObjectSchemaInfo info = builder.build();
        return info;
    }

    public static StatusRecord copyOrUpdate(Realm realm, RealmPremiumPromotionColumnInfo realmPremiumPromotionColumnInfo, StatusRecord statusRecord, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> map, Set<ImportFlag> set) {
        // An object already managed by a Realm with the same path is returned as it is.
        if ((statusRecord instanceof io.realm.internal.RealmObjectProxy) && !RealmObject.isFrozen(statusRecord)) {
            io.realm.internal.RealmObjectProxy realmObjectProxy = (io.realm.internal.RealmObjectProxy) statusRecord;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm baseRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // A managed object from a Realm on another thread cannot be read here, so the copy
                // fails.
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (baseRealm.getPath().equals(realm.getPath())) {
                    return statusRecord;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        io.realm.internal.RealmObjectProxy realmObjectProxy2 = map.get(statusRecord);
        if (realmObjectProxy2 != null) {
            return (StatusRecord) realmObjectProxy2;
        }
        // Only update in place when a row with the same primary key already exists
        boolean canUpdate = update;
        RealmPremiumPromotionRealmProxy realmPremiumPromotionRealmProxy = null;
        if (update) {
            Table table = realm.getTable(StatusRecord.class);
            // Looks up a row by the integer primary key; -1 means there is none, so a new row is
            // inserted.
            long objectKey = table.findFirstLong(realmPremiumPromotionColumnInfo.kindRawIndex, statusRecord.realmGet$kindRaw());
            if (objectKey == -1) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(objectKey), realmPremiumPromotionColumnInfo, false, Collections.emptyList());
                    realmPremiumPromotionRealmProxy = new RealmPremiumPromotionRealmProxy();
                    // Registered in the map before the update is written so that later lookups in
                    // this copy reuse this proxy.
                    map.put(statusRecord, realmPremiumPromotionRealmProxy);
                } finally {
                    // Always cleared so that no later proxy on this thread binds to this row.
                    objectContext.clear();
                }
            }
        }
        if (canUpdate) {
            Table table2 = realm.getTable(StatusRecord.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table2, set);
            osObjectBuilder.addInteger(realmPremiumPromotionColumnInfo.kindRawIndex, statusRecord.realmGet$kindRaw());
            osObjectBuilder.addString(realmPremiumPromotionColumnInfo.transitionUrlIndex, statusRecord.realmGet$transitionUrl());
            // Writes both values onto the existing row; the returned proxy is bound to that same
            // row.
            osObjectBuilder.updateExistingTopLevelObject();
            return realmPremiumPromotionRealmProxy;
        }
        // Checked again because another path in the same copy may already have created this
        // record.
        io.realm.internal.RealmObjectProxy realmObjectProxy3 = map.get(statusRecord);
        if (realmObjectProxy3 != null) {
            return (StatusRecord) realmObjectProxy3;
        }
        Table table3 = realm.getTable(StatusRecord.class);
        OsObjectBuilder osObjectBuilder2 = new OsObjectBuilder(table3, set);
        osObjectBuilder2.addInteger(realmPremiumPromotionColumnInfo.kindRawIndex, statusRecord.realmGet$kindRaw());
        osObjectBuilder2.addString(realmPremiumPromotionColumnInfo.transitionUrlIndex, statusRecord.realmGet$transitionUrl());
        UncheckedRow row = osObjectBuilder2.createNewObject();
        BaseRealm.RealmObjectContext objectContext2 = BaseRealm.objectContext.get();
        // The context must be set before the constructor, which reads it, and cleared immediately
        // after.
        objectContext2.set(realm, row, realm.getSchema().getColumnInfo(StatusRecord.class), false, Collections.emptyList());
        RealmPremiumPromotionRealmProxy realmPremiumPromotionRealmProxy2 = new RealmPremiumPromotionRealmProxy();
        objectContext2.clear();
        map.put(statusRecord, realmPremiumPromotionRealmProxy2);
        return realmPremiumPromotionRealmProxy2;
    }

    /**
     * There are no links to follow, so the copy always uses depth 0 and a cached copy is returned
     * unchanged.
     */
    public static StatusRecord createDetachedCopy(StatusRecord statusRecord, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> map) {
        StatusRecord statusRecord2;
        if (statusRecord == null) {
            return null;
        }
        io.realm.internal.RealmObjectProxy.CacheData<RealmModel> cacheData = map.get(statusRecord);
        if (cacheData == null) {
            statusRecord2 = new StatusRecord();
            map.put(statusRecord, new io.realm.internal.RealmObjectProxy.CacheData<>(0, statusRecord2));
        } else if (0 >= cacheData.minDepth) {
            return (StatusRecord) cacheData.object;
        } else {
            statusRecord2 = (StatusRecord) cacheData.object;
            cacheData.minDepth = 0;
        }
        Realm realm = (Realm) ((io.realm.internal.RealmObjectProxy) statusRecord).realmGet$proxyState().getRealm$realm();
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
        this.proxyState.getRealm$realm().checkIfValid();
        // The column is stored as a long and narrowed to int, so a stored value outside int range
        // would wrap.
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.kindRawIndex);
    }

    @Override
    public final String realmGet$transitionUrl() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.transitionUrlIndex);
    }

    @Override
    public final void realmSet$kindRaw(int value) {
        ProxyState<StatusRecord> proxyState = this.proxyState;
        // The primary key cannot be changed after creation; during creation the builder has
        // already set it, so the call does nothing.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'kindRaw' cannot be changed after object was created.");
        }
    }

    @Override
    public final void realmSet$transitionUrl(String str) {
        ProxyState<StatusRecord> proxyState = this.proxyState;
        // During creation a write is skipped unless the context flag allows it.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            // transitionUrl is required in the schema, so null is rejected before any write.
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'transitionUrl' to null.");
            }
            row.getTable().setString(this.columnInfo.transitionUrlIndex, row.getObjectKey(), str, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'transitionUrl' to null.");
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.transitionUrlIndex, str);
    }

    @Override
    public final String toString() {
        // A deleted or closed object prints a fixed text instead of failing on read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        return new StringBuilder("RealmPremiumPromotion = proxy[").append("{kindRaw:").append(realmGet$kindRaw()).append("}").append(",").append("{transitionUrl:").append(realmGet$transitionUrl()).append("}").append("]").toString();
    }

    @Override
    public final int hashCode() {
        String path = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long objectKey = this.proxyState.getRow$realm().getObjectKey();
        // Uses the same values equals compares, the Realm path, table name and row key, so equal
        // proxies have equal hashes.
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RealmPremiumPromotionRealmProxy realmPremiumPromotionRealmProxy = (RealmPremiumPromotionRealmProxy) obj;
        String path = this.proxyState.getRealm$realm().getPath();
        String path2 = realmPremiumPromotionRealmProxy.proxyState.getRealm$realm().getPath();
        if (path == null ? path2 != null : !path.equals(path2)) {
            return false;
        }
        // A frozen and a live proxy for the same row are not equal.
        if (this.proxyState.getRealm$realm().isFrozen() != realmPremiumPromotionRealmProxy.proxyState.getRealm$realm().isFrozen()) {
            return false;
        }
        // Proxies are equal only when they read from the same Realm version.
        if (!this.proxyState.getRealm$realm().sharedRealm.getVersionID().equals(realmPremiumPromotionRealmProxy.proxyState.getRealm$realm().sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String tableName2 = realmPremiumPromotionRealmProxy.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? tableName2 != null : !tableName.equals(tableName2)) {
            return false;
        }
        if (this.proxyState.getRow$realm().getObjectKey() == realmPremiumPromotionRealmProxy.proxyState.getRow$realm().getObjectKey()) {
            return true;
        }
        return false;
    }
}
