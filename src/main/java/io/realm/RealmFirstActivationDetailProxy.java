/*
 * Binds the ScheduleRecord model to a table named RealmFirstActivationDetail with two columns.
 * getTaskId reads the postId string primary key, and getDueTime reads the required updateCardId
 * long. The static block declares the expected schema, and the nested column info resolves the two
 * column keys that every accessor uses. realm$injectObjectContext fills columnInfo and proxyState
 * from the thread's object context, which copyOrUpdate sets before creating a proxy and clears
 * afterwards. copyOrUpdate puts an object into a Realm, updating the row with the same postId when
 * asked, and copy turns a managed object into a plain ScheduleRecord.
 */
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.ScheduleRecord;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public final class RealmFirstActivationDetailProxy extends ScheduleRecord implements RealmObjectProxy {

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    public RealmFirstActivationDetailColumnInfo columnInfo;
    public ProxyState<ScheduleRecord> proxyState;

    static {
        // Reserves room for two persisted properties and no computed ones, matching the two calls
        // below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmFirstActivationDetail", false, 2, 0);
        long[] computedProperties = new long[0];
        // The flags, in order, are primary key, indexed and required: postId is a required string
        // primary key, and updateCardId, added next, is a required integer that is neither key nor
        // indexed.
        builder.addPersistedProperty("", "postId", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "updateCardId", RealmFieldType.INTEGER, false, false, true);
        OsObjectSchemaInfo info = builder.build();
        expectedObjectSchemaInfo = info;
    }

    /**
     * Holds the column keys for postId and updateCardId, looked up once per schema and shared by
     * all accessors.
     */
    public static final class RealmFirstActivationDetailColumnInfo extends ColumnInfo {

        /**
         * This copy constructor serves copy(boolean): the base class copies the shared details,
         * and copy(src, this) carries over both keys.
         */
        RealmFirstActivationDetailColumnInfo(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }

        @Override protected final ColumnInfo copy(boolean mutable) { return new RealmFirstActivationDetailColumnInfo(this, mutable); }
        public long postIdIndex;
        public long updateCardIdIndex;

        /**
         * Resolves both keys by their names in the live schema; super(2) sizes the column details
         * for two columns.
         */
        public RealmFirstActivationDetailColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmFirstActivationDetail");
            this.postIdIndex = addColumnDetails("postId", "postId", objectSchemaInfo);
            this.updateCardIdIndex = addColumnDetails("updateCardId", "updateCardId", objectSchemaInfo);
        }

        /**
         * Both keys have to be copied here. A key left out would stay 0 in the new ColumnInfo.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final RealmFirstActivationDetailColumnInfo src1 = (RealmFirstActivationDetailColumnInfo) src;
            final RealmFirstActivationDetailColumnInfo dst1 = (RealmFirstActivationDetailColumnInfo) dst;
            dst1.postIdIndex = src1.postIdIndex;
            dst1.updateCardIdIndex = src1.updateCardIdIndex;
        }
    }

    /**
     * The under-construction branch of setDueTime applies only until this call marks construction
     * as finished.
     */
    public RealmFirstActivationDetailProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs at most once per instance, because a non-null proxyState means the object is already
     * bound. Everything it needs comes from the thread-local context, so that context must be set
     * before a proxy is created.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        columnInfo = (RealmFirstActivationDetailColumnInfo) objectContext.getColumnInfo();
        proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(objectContext.getRealm());
        proxyState.setRow$realm(objectContext.getRow());
        proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    /**
     * Reads the postId primary key after checkIfValid, so an unusable Realm throws before the row
     * is touched.
     */
    @Override
    @SuppressWarnings("cast")
    public String getTaskId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.postIdIndex);
    }

    /**
     * The primary key is never written here. During construction the call is ignored, because the
     * key was set when the row was created; on a finished object it always throws RealmException.
     */
    @Override
    public void setTaskId(String value) {
        if (proxyState.isUnderConstruction()) {
            // Primary Key
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Don't need to modify Primary Key
        } else {
            proxyState.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'postId' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the updateCardId column and returns the stored long as is.
     */
    @Override
    @SuppressWarnings("cast")
    public long getDueTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.updateCardIdIndex);
    }

    /**
     * The parameter is primitive, so there is no null case. Under construction the value is
     * written only when default values are accepted, and it is marked as a default; afterwards it
     * goes through the row once checkIfValid passes.
     */
    @Override
    public void setDueTime(long value) {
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

    /**
     * Returns a managed ScheduleRecord in realm for the given object. A live managed object from
     * another thread throws, and one already in a Realm with the same path is returned unchanged.
     * cache ensures each source maps to a single result. With update true and a row holding the
     * same postId, that row is overwritten; otherwise a new row is created.
     */
    public static ScheduleRecord copyOrUpdate(Realm realm, RealmFirstActivationDetailColumnInfo columnInfo, ScheduleRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip these checks and are always written as new or updated rows.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ScheduleRecord) cachedRealmObject;
        }

        ScheduleRecord realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ScheduleRecord.class);
            long pkColumnIndex = columnInfo.postIdIndex;
            // Matches on the postId string returned by getTaskId. A result of NO_MATCH switches
            // the call to inserting a new row.
            long rowIndex = table.findFirstString(pkColumnIndex, object.getTaskId());
            if (rowIndex == io.realm.internal.Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context holds the found row while the proxy is constructed. The finally
                    // block clears it even when construction fails, so no later proxy on this
                    // thread is bound to this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new RealmFirstActivationDetailProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            final Table table = realm.getTable(ScheduleRecord.class);
            final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // Writes both columns, the key included, into the found row, so the returned
            // realmObject shows the new updateCardId.
            builder.addString(columnInfo.postIdIndex, object.getTaskId());
            builder.addInteger(columnInfo.updateCardIdIndex, object.getDueTime());
            builder.updateExistingTopLevelObject();
            return realmObject;
        } else {
            ScheduleRecord res = null;
            RealmObjectProxy cacheObject = cache.get(object);
            if(cacheObject != null) {
                res = (ScheduleRecord) cacheObject;
            } else {
                final Table table = realm.getTable(ScheduleRecord.class);
                final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addString(columnInfo.postIdIndex, object.getTaskId());
                builder.addInteger(columnInfo.updateCardIdIndex, object.getDueTime());
                // Creates the row with both values in one step; this branch runs when update was
                // false or no row held this postId.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext objectContext1 = BaseRealm.objectContext.get();
                // Binds the new proxy to the created row using the schema's column info for
                // ScheduleRecord, then clears the context after the constructor.
                objectContext1.set(realm, row, realm.getSchema().getColumnInfo(ScheduleRecord.class), false, Collections.<String>emptyList());
                res = new RealmFirstActivationDetailProxy();
                objectContext1.clear();
                cache.put(object, (RealmObjectProxy) res);
            }
            return res;
        }
    }

    /**
     * Depth is fixed at 0, so a cached entry whose minDepth is 0 or below, as every entry stored
     * here is, returns its earlier copy unchanged. A source not yet in cache gets a new plain
     * ScheduleRecord, registered at depth 0 before being filled, and a null object returns null.
     */
    public static ScheduleRecord copy(ScheduleRecord object, Map cache) {
        if (object == null) {
            return null;
        }
        HashMap cacheMap = (HashMap) cache;
        RealmObjectProxy.CacheData cachedProxy = (RealmObjectProxy.CacheData) cacheMap.get(object);
        ScheduleRecord proxy;
        if (cachedProxy == null) {
            proxy = new ScheduleRecord();
            cacheMap.put(object, new RealmObjectProxy.CacheData<ScheduleRecord>(0, proxy));
        } else {
            int currentDepth = 0;
            if (currentDepth >= cachedProxy.minDepth) {
                return (ScheduleRecord) cachedProxy.object;
            }
            proxy = (ScheduleRecord) cachedProxy.object;
            cachedProxy.minDepth = currentDepth;
        }
        // The cast requires object to be a managed proxy; a plain ScheduleRecord would throw
        // ClassCastException here.
        Realm realm = (Realm) ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
        // Both values are read through the source's proxy getters, so its Realm must still be
        // valid.
        proxy.setTaskId(object.getTaskId());
        proxy.setDueTime(object.getDueTime());
        return proxy;
    }

    /**
     * Equality means the same object key, in the same table, in a Realm with the same path, frozen
     * state and version. Two proxies for one row at different versions are unequal, and field
     * values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        RealmFirstActivationDetailProxy aRealmFirstActivationDetail = (RealmFirstActivationDetailProxy)o;

        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmFirstActivationDetail.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmFirstActivationDetail.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (this.proxyState.getRow$realm().getObjectKey() != aRealmFirstActivationDetail.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Hashes the path, table name and object key, all of which equals also checks, so equal
     * objects always hash alike. The key is folded as its high half XORed with its low half; for
     * example, key 5 contributes 5 at the last step.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long objKey = this.proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Returns fixed text for an invalid object; otherwise it shows both columns under their schema
     * names.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmFirstActivationDetail = proxy[");
        stringBuilder.append("{postId:");
        stringBuilder.append(getTaskId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateCardId:");
        stringBuilder.append(getDueTime());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * copyOrUpdate and copy reach another object's Realm through this accessor.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
