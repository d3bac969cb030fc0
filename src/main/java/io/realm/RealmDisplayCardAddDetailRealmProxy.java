/*
 * Binds Profile3 objects to rows of the RealmDisplayCardAddDetail table in a Realm database. Each
 * getter reads, and each setter writes, one of eight columns through the column keys held by the
 * nested ColumnInfo subclass, so getName reads postId, getTimestamp reads updateCardId and getBio
 * reads subMessage. A proxy is tied to its row by realm$injectObjectContext, which takes the
 * realm, row and column info from the per-thread object context; copyOrUpdate fills that context
 * just before each proxy is constructed and clears it afterwards. copyOrUpdate turns a plain
 * Profile3 into a managed one, createDetachedCopy turns a managed one back into a plain Profile3,
 * and equals and hashCode identify a proxy by realm path, table name and object key.
 */
package io.realm;

import app.model3.Profile3;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "cast"})
public final class RealmDisplayCardAddDetailRealmProxy extends Profile3 implements RealmObjectProxy {

    // Built once when the class loads. It records the eight persisted columns and their flags that
    // the getters, setters and copy code below assume.
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    @SuppressWarnings("all")
    public static final class RealmDisplayCardAddDetailColumnInfo extends ColumnInfo {
        /**
         * Copy constructor: the base class takes src and the mutable flag, then copy(src, this)
         * carries over all eight column keys so the new holder points at the same columns.
         */
        RealmDisplayCardAddDetailColumnInfo(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }
        @Override protected final ColumnInfo copy(boolean mutable) { return new RealmDisplayCardAddDetailColumnInfo(this, mutable); }

        /**
         * Column keys resolved from the live schema by name. Every getter, setter and builder call
         * below passes one of these to the Row, Table or OsObjectBuilder, so a wrong key reads or
         * writes the wrong column.
         */
        public long postIdIndex;
        public long updateCardIdIndex;
        public long updaterNameIndex;
        public long updaterCompanyNameIndex;
        public long updaterDepartmentIndex;
        public long updaterTitleIndex;
        public long updaterAddressIndex;
        public long subMessageIndex;

        public RealmDisplayCardAddDetailColumnInfo(OsSchemaInfo schemaInfo) {
            // Eight matches the eight addColumnDetails calls below; adding a column means raising
            // this count as well.
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmDisplayCardAddDetail");
            this.postIdIndex = addColumnDetails("postId", "postId", objectSchemaInfo);
            this.updateCardIdIndex = addColumnDetails("updateCardId", "updateCardId", objectSchemaInfo);
            this.updaterNameIndex = addColumnDetails("updaterName", "updaterName", objectSchemaInfo);
            this.updaterCompanyNameIndex = addColumnDetails("updaterCompanyName", "updaterCompanyName", objectSchemaInfo);
            this.updaterDepartmentIndex = addColumnDetails("updaterDepartment", "updaterDepartment", objectSchemaInfo);
            this.updaterTitleIndex = addColumnDetails("updaterTitle", "updaterTitle", objectSchemaInfo);
            this.updaterAddressIndex = addColumnDetails("updaterAddress", "updaterAddress", objectSchemaInfo);
            this.subMessageIndex = addColumnDetails("subMessage", "subMessage", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both casts throw ClassCastException if either holder belongs to another model class.
            final RealmDisplayCardAddDetailColumnInfo src_ = (RealmDisplayCardAddDetailColumnInfo) src;
            final RealmDisplayCardAddDetailColumnInfo dst_ = (RealmDisplayCardAddDetailColumnInfo) dst;
            dst_.postIdIndex = src_.postIdIndex;
            dst_.updateCardIdIndex = src_.updateCardIdIndex;
            dst_.updaterNameIndex = src_.updaterNameIndex;
            dst_.updaterCompanyNameIndex = src_.updaterCompanyNameIndex;
            dst_.updaterDepartmentIndex = src_.updaterDepartmentIndex;
            dst_.updaterTitleIndex = src_.updaterTitleIndex;
            dst_.updaterAddressIndex = src_.updaterAddressIndex;
            dst_.subMessageIndex = src_.subMessageIndex;
        }
    }

    public RealmDisplayCardAddDetailColumnInfo columnInfo;
    public ProxyState<Profile3> proxyState;

    // Dereferences proxyState, so realm$injectObjectContext must already have bound this proxy
    // before the body runs. Marking construction finished sends every later setter call to its
    // non-construction branch.
    public RealmDisplayCardAddDetailRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // An already bound proxy keeps its first realm and row; a second call changes nothing.
        if (proxyState != null) {
            return;
        }
        // The caller must have set this thread's object context beforehand. copyOrUpdate sets it
        // immediately before each new proxy and clears it right after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (RealmDisplayCardAddDetailColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<Profile3>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final String getName() {
        // Validates the realm before the row is touched, so a read on an invalid realm fails here.
        // Returns the postId column, which the schema marks as the primary key.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.postIdIndex);
    }

    @Override
    public final long getTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the INTEGER column updateCardId as a long.
        return proxyState.getRow$realm().getLong(columnInfo.updateCardIdIndex);
    }

    @Override
    public final String getFirstName() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the updaterName column; the remaining getters map in the same way onto the company
        // name, department, title, address and subMessage columns.
        return proxyState.getRow$realm().getString(columnInfo.updaterNameIndex);
    }

    @Override
    public final String getLastName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.updaterCompanyNameIndex);
    }

    @Override
    public final String getEmail() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.updaterDepartmentIndex);
    }

    @Override
    public final String getPhone() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.updaterTitleIndex);
    }

    @Override
    public final String getWebsite() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.updaterAddressIndex);
    }

    @Override
    public final String getBio() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.subMessageIndex);
    }

    @Override
    public final void setName(String value) {
        // While under construction, both paths return without writing. Once construction has
        // finished, the call checks validity and then always throws, so the postId key can only
        // come from the OsObjectBuilder in copyOrUpdate.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
        } else {
            proxyState.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'postId' cannot be changed after object was created.");
        }
    }

    @Override
    public final void setTimestamp(long value) {
        // With acceptDefaultValue off, a value set during construction is dropped. When it is on,
        // the write goes through the Table by the row's object key with a trailing true flag;
        // after construction it goes straight through the row once validity has been checked.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.updateCardIdIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.updateCardIdIndex, value);
        }
    }

    @Override
    public final void setFirstName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // updaterName is a required column, so null is rejected in both branches, and the
            // exception is thrown before anything is written.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updaterName' to null.");
            }
            row.getTable().setString(columnInfo.updaterNameIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updaterName' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.updaterNameIndex, value);
        }
    }

    @Override
    public final void setLastName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updaterCompanyName' to null.");
            }
            row.getTable().setString(columnInfo.updaterCompanyNameIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updaterCompanyName' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.updaterCompanyNameIndex, value);
        }
    }

    @Override
    public final void setEmail(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updaterDepartment' to null.");
            }
            row.getTable().setString(columnInfo.updaterDepartmentIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updaterDepartment' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.updaterDepartmentIndex, value);
        }
    }

    @Override
    public final void setPhone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updaterTitle' to null.");
            }
            row.getTable().setString(columnInfo.updaterTitleIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updaterTitle' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.updaterTitleIndex, value);
        }
    }

    @Override
    public final void setWebsite(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updaterAddress' to null.");
            }
            row.getTable().setString(columnInfo.updaterAddressIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updaterAddress' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.updaterAddressIndex, value);
        }
    }

    @Override
    public final void setBio(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subMessage' to null.");
            }
            row.getTable().setString(columnInfo.subMessageIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subMessage' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.subMessageIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the table with eight persisted and zero computed properties; the eight must
        // match the addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmDisplayCardAddDetail", false, 8, 0);
        // The three flags are, in order, primary key, indexed and required: postId is the only
        // primary key, none is indexed, and all eight are required.
        builder.addPersistedProperty("", "postId", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "updateCardId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "updaterName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "updaterCompanyName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "updaterDepartment", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "updaterTitle", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "updaterAddress", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "subMessage", RealmFieldType.STRING, false, false, true);
        return builder.build();
    }

    public static Profile3 copyOrUpdate(Realm realm, RealmDisplayCardAddDetailColumnInfo columnInfo, Profile3 object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed, unfrozen proxy may need no copy at all; frozen objects and plain objects skip
        // this check and go to the cache lookup.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Realm instances are tied to their thread, so an object whose realm belongs to a
                // different thread is rejected instead of being copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A proxy from a realm file at another path is not returned here; it falls through
                // and is copied by reading its getters.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    // ###### 既に同じレルムに存在している場合 ######
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed proxy for the length of one copy
        // operation, so an object met twice gets the same proxy back.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            // ###### まだキャッシュが存在している場合 ######
            return (Profile3) cachedRealmObject;
        }
        Profile3 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            // ###### 主キーで既存の行を探す ######
            Table table = realm.getTable(Profile3.class);
            long pkColumnIndex = columnInfo.postIdIndex;
            // Looks up an existing row by primary key, using the source's getName value (the
            // postId). With no match, the method creates a new row instead of updating.
            long rowIndex = table.findFirstString(pkColumnIndex, object.getName());
            if (rowIndex == Table.NO_MATCH) {
                // ###### 本当に存在していない場合 ######
                canUpdate = false;
            } else {
                // ###### 同じモデルが既にあった場合 ######
                try {
                    // The context is set only for the length of the proxy constructor, and the
                    // finally block clears it even if construction throws, so no stale row is left
                    // for the next proxy built on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new RealmDisplayCardAddDetailRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (canUpdate) {
            // ###### realmObjectがある場合は、内容は上書きされる ######
            Table table = realm.getTable(Profile3.class);
            // Every one of the eight columns, the key included, is rewritten from the source.
            // realmObject already holds the proxy built during the lookup, so it is what gets
            // returned.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.postIdIndex, object.getName());
            builder.addInteger(columnInfo.updateCardIdIndex, object.getTimestamp());
            builder.addString(columnInfo.updaterNameIndex, object.getFirstName());
            builder.addString(columnInfo.updaterCompanyNameIndex, object.getLastName());
            builder.addString(columnInfo.updaterDepartmentIndex, object.getEmail());
            builder.addString(columnInfo.updaterTitleIndex, object.getPhone());
            builder.addString(columnInfo.updaterAddressIndex, object.getWebsite());
            builder.addString(columnInfo.subMessageIndex, object.getBio());
            builder.updateExistingTopLevelObject();
        } else {
            // Reached when update is false or no row matched the key; the cache is checked again
            // before a new row is made.
            RealmObjectProxy existingRealmObject = cache.get(object);
            if (existingRealmObject != null) {
                // ###### まだキャッシュが存在している場合 ######
                realmObject = (Profile3) existingRealmObject;
            } else {
                // ###### キャッシュがない場合は増やす ######
                Table table = realm.getTable(Profile3.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                // ###### 内容を一応流し込んでおく ######
                builder.addString(columnInfo.postIdIndex, object.getName());
                builder.addInteger(columnInfo.updateCardIdIndex, object.getTimestamp());
                builder.addString(columnInfo.updaterNameIndex, object.getFirstName());
                builder.addString(columnInfo.updaterCompanyNameIndex, object.getLastName());
                builder.addString(columnInfo.updaterDepartmentIndex, object.getEmail());
                builder.addString(columnInfo.updaterTitleIndex, object.getPhone());
                builder.addString(columnInfo.updaterAddressIndex, object.getWebsite());
                builder.addString(columnInfo.subMessageIndex, object.getBio());
                // ###### 登録する ######
                UncheckedRow row = builder.createNewObject();
                // ###### キャッシュに登録 ######
                final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
                // The column info here comes from realm.getSchema() rather than from the
                // columnInfo parameter.
                context.set(realm, row, realm.getSchema().getColumnInfo(Profile3.class), false, Collections.<String> emptyList());
                realmObject = new RealmDisplayCardAddDetailRealmProxy();
                // Cleared once the new proxy has bound its row, before it is cached under the
                // source object.
                context.clear();
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        return realmObject;
    }

    public static Profile3 createDetachedCopy(Profile3 realmObject, Map cache) {
        // Null in, null out.
        if (realmObject == null) {
            return null;
        }
        HashMap detachedCache = (HashMap) cache;
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) detachedCache.get(realmObject);
        Profile3 unmanagedObject;
        if (cachedObject == null) {
            // The cache entry is stored before any field is copied, with depth 0, so a later
            // lookup of the same managed object returns this instance.
            unmanagedObject = new Profile3();
            detachedCache.put(realmObject, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
        } else {
            // ###### 既に切り離し済みの場合 ######
            if (cachedObject.minDepth <= 0) {
                return (Profile3) cachedObject.object;
            }
            unmanagedObject = (Profile3) cachedObject.object;
            cachedObject.minDepth = 0;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The eight values are read through the proxy getters, so each read checks the realm's
        // validity, and they are passed to Profile3's own setters on the plain object.
        unmanagedObject.setName(realmObject.getName());
        unmanagedObject.setTimestamp(realmObject.getTimestamp());
        unmanagedObject.setFirstName(realmObject.getFirstName());
        unmanagedObject.setLastName(realmObject.getLastName());
        unmanagedObject.setEmail(realmObject.getEmail());
        unmanagedObject.setPhone(realmObject.getPhone());
        unmanagedObject.setWebsite(realmObject.getWebsite());
        unmanagedObject.setBio(realmObject.getBio());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public final String toString() {
        // Checks validity first, because the getters below would fail on a deleted row or a closed
        // realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // With postId "a" and updateCardId 5, the output begins "RealmDisplayCardAddDetail =
        // proxy[{postId:a},{updateCardId:5}," and continues in the same way through subMessage
        // before the closing "]".
        StringBuilder stringBuilder = new StringBuilder("RealmDisplayCardAddDetail = proxy[");
        stringBuilder.append("{postId:");
        stringBuilder.append(getName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateCardId:");
        stringBuilder.append(getTimestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updaterName:");
        stringBuilder.append(getFirstName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updaterCompanyName:");
        stringBuilder.append(getLastName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updaterDepartment:");
        stringBuilder.append(getEmail());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updaterTitle:");
        stringBuilder.append(getPhone());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updaterAddress:");
        stringBuilder.append(getWebsite());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subMessage:");
        stringBuilder.append(getBio());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        // Hashes the same three values that equals compares: realm path, table name and object
        // key. Equal proxies therefore always share a hash code.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: key 5 adds 5, while key 2^32+1 gives (2^32+1) ^ 1 =
        // 2^32, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so a plain Profile3 never equals a proxy even when all of its fields
        // are the same.
        if (o == null || getClass() != o.getClass()) return false;

        RealmDisplayCardAddDetailRealmProxy aRealmDisplayCardAddDetail = (RealmDisplayCardAddDetailRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmDisplayCardAddDetail.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live view of the same row are unequal, and so are two snapshots at
        // different realm versions.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmDisplayCardAddDetail.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same realm path, state, version and table, so the object key alone decides equality.
        return proxyState.getRow$realm().getObjectKey() == aRealmDisplayCardAddDetail.proxyState.getRow$realm().getObjectKey();
    }
}
