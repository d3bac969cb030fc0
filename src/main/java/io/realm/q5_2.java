package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.RecordMeta;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Managed proxy for the "RealmActor" schema object; every accessor reads or writes the backing row
 * instead of fields inherited from RecordMeta.
 */
public final class q5_2 extends RecordMeta
    implements RealmObjectProxy {

    /**
     * Schema this proxy expects: two persisted properties, personId (integer) and name (string),
     * with no computed properties.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // Schema of "RealmActor" with the persisted properties personId and name.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmActor", false, 2, 0);
        // Empty because this class declares no computed properties.
        long[] computedProperties = new long[0];
        // personId is the only property passed true right after its type, which matches its use as
        // the primary key in copyOrUpdate and realmSet$personId.
        builder.addPersistedProperty("", "personId", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, true);
        // The object schema is built under the name "RealmActor", not the Java class name, so
        // every lookup below must use that same string.
        OsObjectSchemaInfo info = builder.build();
        expectedObjectSchemaInfo = info;
    }

    /**
     * Maps each property of "RealmActor" to its column index in the opened schema; indices are
     * resolved by name, so they stay valid if columns are reordered.
     */
    public static final class RealmActorColumnInfo extends ColumnInfo {
        RealmActorColumnInfo(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }
        @Override protected final ColumnInfo copy(boolean mutable) { return new RealmActorColumnInfo(this, mutable); }
        public long personIdIndex;
        public long nameIndex;

        public RealmActorColumnInfo(OsSchemaInfo schemaInfo) {
            // 2 is the number of columns registered below; it must change whenever a property is
            // added or removed.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmActor");
            this.personIdIndex = addColumnDetails("personId", "personId", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
        }

        /**
         * Overwrites only this type's two indices; both arguments must be RealmActorColumnInfo or
         * the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmActorColumnInfo src = (RealmActorColumnInfo) rawSrc;
            final RealmActorColumnInfo dst = (RealmActorColumnInfo) rawDst;
            dst.personIdIndex = src.personIdIndex;
            dst.nameIndex = src.nameIndex;
        }
    }

    public RealmActorColumnInfo columnInfo;
    public ProxyState<RecordMeta> proxyState;

    /**
     * proxyState is a field with no initializer, so it is still null here unless
     * injectObjectContext has already run; the call dereferences it.
     */
    public q5_2() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the row and column info placed in the thread-local context by the
     * caller; a second call returns early and keeps the first binding.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // Reads the per-thread object context, so the caller must have filled it on this same
        // thread just before construction.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (RealmActorColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RecordMeta>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public long realmGet$personId() {
        // Runs a check on the owning Realm before every read, so a read fails on an invalid or
        // wrong-thread instance instead of touching the row.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.personIdIndex);
    }

    @Override
    public void realmSet$personId(long value) {
        // While the object is still being created through the context, a write to the primary key
        // is silently dropped.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // As this field is the primary key, changing it isn't legal.
        proxyState.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'personId' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        // When proxyState.isUnderConstruction() is set, a write only proceeds if proxyState.getAcceptDefaultValue$realm() is also set; otherwise
        // it is dropped without error.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            // Writes through the table by object key rather than through the row accessor, unlike
            // the normal path below.
            row.getTable().setString(columnInfo.nameIndex, row.getObjectKey(), value, true);
            return;
        }
        // Checks the Realm first, then rejects null, because name is declared non-nullable.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        this.proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    /**
     * Returns a managed RealmActor for the given object: the object itself if it already lives in
     * this Realm, an existing row updated with its values when update is set and the key exists,
     * or a new row otherwise. The cache maps each source object to its result, so an object
     * reached twice is copied once.
     */
    public static RecordMeta copyOrUpdate(Realm realm, RealmActorColumnInfo columnInfo, RecordMeta object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        boolean isExistingPrimaryKeyValueValidInRealmCollection = object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object);
        if (isExistingPrimaryKeyValueValidInRealmCollection) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherBaseRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // The source Realm's thread must match this Realm's thread, or the copy is
                // refused.
                if (otherBaseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object is already managed here, so it is returned unchanged
                // and nothing is written.
                if (otherBaseRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RecordMeta) cachedRealmObject;
        }

        RecordMeta realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RecordMeta.class);
            long pkColumnIndex = columnInfo.personIdIndex;
            // A result of -1 means no row has this personId, so the update path is dropped and a
            // new row is inserted.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$personId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is always cleared in finally, even if proxy construction throws,
                    // so stale state is not left for the next object on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new q5_2();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            Table table = realm.getTable(RecordMeta.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            builder.addInteger(columnInfo.personIdIndex, object.realmGet$personId());
            builder.addString(columnInfo.nameIndex, object.realmGet$name());
            // Applies the values to the existing row with the same personId; the returned proxy is
            // the one bound to that row above.
            builder.updateExistingTopLevelObject();
            return realmObject;
        } else {
            // Checked again because nothing in this branch runs between the first check and here.
            cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                return (RecordMeta) cachedRealmObject;
            } else {
                Table table = realm.getTable(RecordMeta.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                builder.addInteger(columnInfo.personIdIndex, object.realmGet$personId());
                builder.addString(columnInfo.nameIndex, object.realmGet$name());

                // Inserts the new row; the proxy is built only after the context holds that row,
                // because its constructor reads from the context.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                context.set(realm, row, realm.getSchema().getColumnInfo(RecordMeta.class), false, Collections.<String>emptyList());
                realmObject = new q5_2();
                context.clear();
                cache.put(object, (RealmObjectProxy) realmObject);
                return realmObject;
            }
        }
    }

    /**
     * Copies a managed RealmActor into a plain RecordMeta. The cache stores, per source, the copy
     * and the smallest depth it was made at.
     */
    public static RecordMeta createDetachedCopy(RecordMeta realmObject, int currentDepth, Map cache) {
        // currentDepth is an int, so it can never exceed Integer.MAX_VALUE; only a null source
        // returns null here.
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        HashMap cacheMap = (HashMap) cache;
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cacheMap.get(realmObject);
        RecordMeta standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new RecordMeta();
            cacheMap.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, standaloneObject));
        } else {
            // A copy made at the same or a shallower depth is reused as is; a deeper earlier copy
            // is refilled and its depth lowered.
            if (currentDepth >= cachedObject.minDepth) {
                return (RecordMeta) cachedObject.object;
            }
            standaloneObject = (RecordMeta) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        standaloneObject.realmSet$personId(realmObject.realmGet$personId());
        standaloneObject.realmSet$name(realmObject.realmGet$name());
        return (RecordMeta) standaloneObject;
    }

    @Override
    public String toString() {
        // An object that fails the validity check prints a fixed text instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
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

    /**
     * Hash of Realm path, table name and object key, the same values equals compares, so equal
     * proxies hash alike; the 64-bit key is folded by XOR of its high and low halves.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they share the Realm path, the result of j(), the version ID,
     * the table name and the object key; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (q5_2.class != o.getClass()) return false;
        q5_2 aRealmActor = (q5_2)o;

        final BaseRealm realm = this.proxyState.getRealm$realm();
        final BaseRealm otherRealm = aRealmActor.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmActor.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRealmActor.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
