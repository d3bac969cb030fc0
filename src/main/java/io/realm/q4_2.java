package io.realm;

import app.model.StampImage;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Managed proxy for StampImage, stored under the schema name "Stamp". The primary key is code, and
 * height and width are stored as integer columns.
 */
public final class q4_2 extends StampImage implements RealmObjectProxy {
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    public a_2 columnInfo;
    public ProxyState<StampImage> proxyState;

    public q4_2() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Takes columnInfo and proxyState from this thread's context on the first call only. The
     * context must describe this object's row at that point.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            this.columnInfo = (a_2) objectContext.getColumnInfo();
            this.proxyState = new ProxyState<>(this);
            this.proxyState.setRealm$realm(objectContext.getRealm());
            this.proxyState.setRow$realm(objectContext.getRow());
            this.proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
            this.proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
        }
    }

    /**
     * Column keys for "Stamp", looked up by name. The 5 passed to super must match the number of
     * columns looked up, and c must copy each of them.
     */
    public static final class a_2 extends ColumnInfo {
        a_2(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }
        @Override protected final ColumnInfo copy(boolean mutable) { return new a_2(this, mutable); }
        public long codeIndex;
        public long heightIndex;
        public long imageUrlIndex;
        public long stampPackageIdIndex;
        public long widthIndex;

        public a_2(OsSchemaInfo osSchemaInfo) {
            super(5);
            OsObjectSchemaInfo osObjectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("Stamp");
            this.codeIndex = addColumnDetails("code", "code", osObjectSchemaInfo);
            this.stampPackageIdIndex = addColumnDetails("stampPackageId", "stampPackageId", osObjectSchemaInfo);
            this.imageUrlIndex = addColumnDetails("imageUrl", "imageUrl", osObjectSchemaInfo);
            this.heightIndex = addColumnDetails("height", "height", osObjectSchemaInfo);
            this.widthIndex = addColumnDetails("width", "width", osObjectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo source, ColumnInfo target) {
            a_2 from = (a_2) source;
            a_2 to = (a_2) target;
            to.codeIndex = from.codeIndex;
            to.stampPackageIdIndex = from.stampPackageIdIndex;
            to.imageUrlIndex = from.imageUrlIndex;
            to.heightIndex = from.heightIndex;
            to.widthIndex = from.widthIndex;
        }
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public final String getCode() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.codeIndex);
    }

    /**
     * code is the primary key and is never written. The call throws while proxyState.isUnderConstruction() is clear
     * and is a no-op otherwise.
     */
    @Override
    public final void setCode(String str) {
        ProxyState<StampImage> proxyState = this.proxyState;
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'code' cannot be changed after object was created.");
        }
    }

    @Override
    public final String getStampPackageId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.stampPackageIdIndex);
    }

    /**
     * While proxyState.isUnderConstruction() is set, a non-null value is written to the table only when proxyState.getAcceptDefaultValue$realm()
     * is also set. Null is refused on both paths.
     */
    @Override
    public final void setStampPackageId(String str) {
        ProxyState<StampImage> proxyState = this.proxyState;
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'stampPackageId' to null.");
                }
                row.getTable().setString(this.columnInfo.stampPackageIdIndex, row.getObjectKey(), str, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stampPackageId' to null.");
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.stampPackageIdIndex, str);
        }
    }

    @Override
    public final String getImageUrl() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.imageUrlIndex);
    }

    @Override
    public final void setImageUrl(String str) {
        ProxyState<StampImage> proxyState = this.proxyState;
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'imageUrl' to null.");
                }
                row.getTable().setString(this.columnInfo.imageUrlIndex, row.getObjectKey(), str, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'imageUrl' to null.");
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.imageUrlIndex, str);
        }
    }

    /**
     * The column holds a long and is cast to int, so a stored value outside the int range wraps.
     */
    @Override
    public final int getHeight() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.heightIndex);
    }

    /**
     * There is no null case because the parameter is a primitive int. The value is widened to long
     * for storage.
     */
    @Override
    public final void setHeight(int i) {
        ProxyState<StampImage> proxyState = this.proxyState;
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setLong(this.columnInfo.heightIndex, row.getObjectKey(), i, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.heightIndex, i);
        }
    }

    @Override
    public final int getWidth() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.widthIndex);
    }

    @Override
    public final void setWidth(int i) {
        ProxyState<StampImage> proxyState = this.proxyState;
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setLong(this.columnInfo.widthIndex, row.getObjectKey(), i, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.widthIndex, i);
        }
    }

    /**
     * Only code has the primary-key flag. All five columns are required, matching setters that
     * refuse null and primitive int fields.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Stamp", false, 5, 0);
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        builder.addPersistedProperty("", "code", realmFieldType, true, false, true);
        builder.addPersistedProperty("", "stampPackageId", realmFieldType, false, false, true);
        builder.addPersistedProperty("", "imageUrl", realmFieldType, false, false, true);
        RealmFieldType realmFieldType2 = RealmFieldType.INTEGER;
        builder.addPersistedProperty("", "height", realmFieldType2, false, false, true);
        builder.addPersistedProperty("", "width", realmFieldType2, false, false, true);
        return builder.build();
    }

    /**
     * Same flow as the other proxies' copyOrUpdate. A proxy managed by this same Realm file is
     * returned unchanged, and a proxy from another thread is refused. A source already in map gets
     * its existing proxy back. With updateIfExists the row is found by code, and -1 means create a
     * new one.
     */
    public static StampImage copyOrUpdate(Realm realm, a_2 stampColumnInfo, StampImage stampImage, boolean updateIfExists, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        boolean shouldUpdate;
        q4_2 stampRealmProxy;
        // An object already managed by this Realm is returned unchanged
        if ((stampImage instanceof RealmObjectProxy) && !RealmObject.isFrozen(stampImage)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) stampImage;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm baseRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (baseRealm.getPath().equals(realm.getPath())) {
                    return stampImage;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedProxy = map.get(stampImage);
        if (cachedProxy != null) {
            return (StampImage) cachedProxy;
        }
        if (updateIfExists) {
            Table table = realm.getTable(StampImage.class);
            long rowKey = table.findFirstString(stampColumnInfo.codeIndex, stampImage.getCode());
            if (rowKey == -1) {
                shouldUpdate = false;
                stampRealmProxy = null;
            } else {
                // The finally clears the thread context even if building the proxy throws.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowKey), stampColumnInfo, false, Collections.emptyList());
                    stampRealmProxy = new q4_2();
                    map.put(stampImage, stampRealmProxy);
                } finally {
                    objectContext.clear();
                }
                shouldUpdate = true;
            }
        } else {
            shouldUpdate = false;
            stampRealmProxy = null;
        }
        if (shouldUpdate) {
            return update(realm, stampColumnInfo, stampRealmProxy, stampImage, map, set);
        }
        RealmObjectProxy existingProxy = map.get(stampImage);
        if (existingProxy != null) {
            return (StampImage) existingProxy;
        }
        Table newTable = realm.getTable(StampImage.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(newTable, set);
        osObjectBuilder.addString(stampColumnInfo.codeIndex, stampImage.getCode());
        osObjectBuilder.addString(stampColumnInfo.stampPackageIdIndex, stampImage.getStampPackageId());
        osObjectBuilder.addString(stampColumnInfo.imageUrlIndex, stampImage.getImageUrl());
        osObjectBuilder.addInteger(stampColumnInfo.heightIndex, stampImage.getHeight());
        osObjectBuilder.addInteger(stampColumnInfo.widthIndex, stampImage.getWidth());
        UncheckedRow row = osObjectBuilder.createNewObject();
        BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
        newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(StampImage.class), false, Collections.emptyList());
        stampRealmProxy = new q4_2();
        newObjectContext.clear();
        map.put(stampImage, stampRealmProxy);
        return stampRealmProxy;
    }

    /**
     * Writes all five columns of newObject over the row that shares its code, and returns the
     * existing proxy.
     */
    public static StampImage update(Realm realm, a_2 stampColumnInfo, StampImage realmObject, StampImage newObject, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        Table table = realm.getTable(StampImage.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
        osObjectBuilder.addString(stampColumnInfo.codeIndex, newObject.getCode());
        osObjectBuilder.addString(stampColumnInfo.stampPackageIdIndex, newObject.getStampPackageId());
        osObjectBuilder.addString(stampColumnInfo.imageUrlIndex, newObject.getImageUrl());
        osObjectBuilder.addInteger(stampColumnInfo.heightIndex, newObject.getHeight());
        osObjectBuilder.addInteger(stampColumnInfo.widthIndex, newObject.getWidth());
        osObjectBuilder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * The cache is keyed by the source stamp. A copy made at the same or a shallower depth is
     * reused, and a shallower visit refills it and lowers the recorded depth.
     */
    public static StampImage createDetachedCopy(StampImage stampImage, int currentDepth, Map map) {
        StampImage unmanagedObject;
        if (currentDepth > Integer.MAX_VALUE || stampImage == null) {
            return null;
        }
        HashMap hashMap = (HashMap) map;
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) hashMap.get(stampImage);
        if (cacheData == null) {
            unmanagedObject = new StampImage();
            hashMap.put(stampImage, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else if (currentDepth >= cacheData.minDepth) {
            return (StampImage) cacheData.object;
        } else {
            unmanagedObject = (StampImage) cacheData.object;
            cacheData.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) stampImage).realmGet$proxyState().getRealm$realm();
        unmanagedObject.setCode(stampImage.getCode());
        unmanagedObject.setStampPackageId(stampImage.getStampPackageId());
        unmanagedObject.setImageUrl(stampImage.getImageUrl());
        unmanagedObject.setHeight(stampImage.getHeight());
        unmanagedObject.setWidth(stampImage.getWidth());
        return unmanagedObject;
    }

    /**
     * Prints a fixed string for an object that RealmObject.cc rejects, without reading any column.
     */
    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Stamp = proxy[");
        sb.append("{code:");
        sb.append(getCode());
        sb.append("}");
        sb.append(",");
        sb.append("{stampPackageId:");
        sb.append(getStampPackageId());
        sb.append("}");
        sb.append(",");
        sb.append("{imageUrl:");
        sb.append(getImageUrl());
        sb.append("}");
        sb.append(",");
        sb.append("{height:");
        sb.append(getHeight());
        sb.append("}");
        sb.append(",");
        sb.append("{width:");
        sb.append(getWidth());
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    /**
     * Built from path, table name and folded object key with the same arithmetic as q3_2. The
     * Realm version is ignored, so equal proxies always share a hash.
     */
    @Override
    public final int hashCode() {
        ProxyState<StampImage> proxyState = this.proxyState;
        int i = 0;
        String path = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = this.proxyState.getRow$realm().getObjectKey();
        int hashCode = 527 + (path != null ? path.hashCode() : 0);
        if (tableName != null) {
            i = tableName.hashCode();
        }
        return ((hashCode * 31 + i) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || q4_2.class != obj.getClass()) {
            return false;
        }
        q4_2 stampRealmProxy = (q4_2) obj;
        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm realm2 = stampRealmProxy.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = realm2.getPath();
        if (path == null) {
            if (otherPath != null) {
                return false;
            }
        } else if (!path.equals(otherPath)) {
            return false;
        }
        // Same row, same path and table still compare unequal when the Realms differ in j() or
        // version.
        if (realm.isFrozen() != realm2.isFrozen() || !realm.sharedRealm.getVersionID().equals(realm2.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = stampRealmProxy.proxyState.getRow$realm().getTable().getName();
        if (tableName == null) {
            if (otherTableName != null) {
                return false;
            }
        } else if (!tableName.equals(otherTableName)) {
            return false;
        }
        return this.proxyState.getRow$realm().getObjectKey() == stampRealmProxy.proxyState.getRow$realm().getObjectKey();
    }
}
