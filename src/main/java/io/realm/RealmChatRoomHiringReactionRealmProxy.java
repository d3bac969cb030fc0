/*
 * Maps SyncMetadata objects onto rows of the "RealmChatRoomHiringReaction" table, whose columns
 * are an integer primary key requirementId, a nullable integer reactionKind, a required string
 * requirementPublishedUrl and a required boolean available. The static block defines that schema,
 * and RealmChatRoomHiringReactionColumnInfo resolves the column keys. Each proxy reads and writes
 * its row through the ProxyState and keys that realm$injectObjectContext takes from the shared
 * object context. copyOrUpdate makes a managed copy of a plain object, either updating the row
 * whose requirementId matches or inserting a new one. createDetachedCopy copies a managed row back
 * into an unmanaged SyncMetadata.
 */
package io.realm;

import app.model.SyncMetadata;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * 求人に対するリアクション
 */
public final class RealmChatRoomHiringReactionRealmProxy extends SyncMetadata
        implements RealmObjectProxy {

    /**
     * Schema for the table, built once when the class is loaded.
     */
    public static final OsObjectSchemaInfo OBJECT_SCHEMA_INFO;

    // Column layout of the "RealmChatRoomHiringReaction" table
    static {
        // The count 4 matches the four properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmChatRoomHiringReaction", false, 4, 0);
        RealmFieldType type = RealmFieldType.INTEGER;
        // Only requirementId has the fourth flag set, which marks it as the primary key. Only
        // reactionKind has the last flag false, which matches its setter being the only one that
        // stores null.
        builder.addPersistedProperty("", "requirementId", type, true, false, true);
        builder.addPersistedProperty("", "reactionKind", type, false, false, false);
        // These two columns pass their own types rather than the INTEGER held in type.
        builder.addPersistedProperty("", "requirementPublishedUrl", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "available", RealmFieldType.BOOLEAN, false, false, true);
        OBJECT_SCHEMA_INFO = builder.build();
    }

    /**
     * Column keys for this proxy's row, assigned by realm$injectObjectContext from the object
     * context.
     */
    public  RealmChatRoomHiringReactionColumnInfo columnInfo;
    /**
     * Holds the Realm, the row and the construction flags. It is null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    public  ProxyState<SyncMetadata> proxyState;

    /**
     * proxyState must already be set when this body runs. Marking construction finished makes the
     * setters take their checked path from now on.
     */
    public RealmChatRoomHiringReactionRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Makes the injection run once per instance, so a later call cannot rebind the proxy to
        // another row.
        if (this.proxyState != null) {
            return;
        }

        // copyOrUpdate sets this context just before constructing a proxy and clears it
        // afterwards, so it only holds the right row during construction.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (RealmChatRoomHiringReactionColumnInfo) objectContext.getColumnInfo();

        this.proxyState = new ProxyState<SyncMetadata>(this);
        proxyState.setRealm$realm(objectContext.getRealm());
        proxyState.setRow$realm(objectContext.getRow());
        proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Reads the primary-key column requirementId as a long after validating the Realm.
     */
    @Override
    public final long getLastSyncedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.requirementIdIndex);
    }

    /**
     * During construction this setter writes nothing, because copyOrUpdate passes requirementId
     * through the object builder.
     */
    @Override
    public final void setLastSyncedAt(long value) {
        // Ignored while the object is under construction; changing it afterwards is an error
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'requirementId' cannot be changed after object was created.");
        }
    }

    /**
     * Returns null when the cell is null. Otherwise the stored long is narrowed to int, so for
     * example 4294967301 (2^32 + 5) reads back as 5.
     */
    @Override
    public final Integer getRevision() {
        proxyState.getRealm$realm().checkIfValid();

        if (proxyState.getRow$realm().isNull(columnInfo.reactionKindIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.reactionKindIndex);
    }

    /**
     * This is the only setter that accepts null. A null value clears the cell, on the construction
     * path through the table by object key and afterwards through the row. During construction
     * nothing is written when default values are not accepted.
     */
    @Override
    public final void setRevision(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Read only/exclude field, ignore
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.reactionKindIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.reactionKindIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.reactionKindIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.reactionKindIndex, value);
    }

    /**
     * Reads requirementPublishedUrl after validating the Realm.
     */
    @Override
    public final String getEtag() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.requirementPublishedUrlIndex);
    }

    /**
     * Throws on null on both the construction path and the checked path, because the column is
     * required.
     */
    @Override
    public final void setEtag(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Read only/exclude field, ignore
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'requirementPublishedUrl' to null.");
            } else {
                row.getTable().setString(columnInfo.requirementPublishedUrlIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'requirementPublishedUrl' to null.");
        }
        proxyState.getRow$realm()
                  .setString(columnInfo.requirementPublishedUrlIndex,
                             value);
    }

    /**
     * Reads the available column as a boolean after validating the Realm.
     */
    @Override
    public final boolean isDirty() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.availableIndex);
    }

    /**
     * No null check is needed because the parameter is a primitive. During construction the write
     * is skipped when default values are not accepted.
     */
    @Override
    public final void setDirty(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Read only/exclude field, ignore
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.availableIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.availableIndex, value);
    }

    /**
     * Returns a managed SyncMetadata for newObject. A live proxy from this thread and the same
     * Realm path is returned unchanged, and one from another thread throws. Otherwise the cache is
     * consulted, then with update true the table is searched by requirementId: a match is
     * overwritten with all four values, and a miss inserts a new row. Each source object is cached
     * with its proxy so that it is copied only once.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static SyncMetadata copyOrUpdate(Realm realm,
                                     RealmChatRoomHiringReactionColumnInfo columnInfo, SyncMetadata newObject,
                                     boolean update, Map<RealmModel,
                                     RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Unmanaged objects, frozen objects and proxies without a Realm fall through to the copy
        // below.
        if (newObject instanceof RealmObjectProxy
                && !RealmObject.isFrozen(newObject)
                && ((RealmObjectProxy)newObject)
                .realmGet$proxyState()
                .getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)newObject).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same path means the object is already managed by this Realm, so no copy is made.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return  newObject; // new object already proxied
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy realmObjectProxy = cache.get(newObject);

        if (realmObjectProxy != null) {
            return  (SyncMetadata) realmObjectProxy; // already proxied and cached
        } else {
            SyncMetadata realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(SyncMetadata.class);
                final long pkColumnIndex = columnInfo.requirementIdIndex;
                long value = newObject.getLastSyncedAt();
                // Returns -1 when no row holds this requirementId. For example, id 42 with no
                // stored row turns the call into an insert.
                final long rowIndex = table.findFirstLong(pkColumnIndex, value);
                // -1 means no row with this primary key exists yet
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // The constructor reads the row and column info from this context, and the
                        // finally block clears it even when construction throws.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new RealmChatRoomHiringReactionRealmProxy();
                        ((Map) cache).put(newObject, realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // Update path: writes all four values to the row matched by requirementId, which the
            // proxy created above already points at.
            if (canUpdate) {
                Table table = realm.getTable(SyncMetadata.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                builder.addInteger(columnInfo.requirementIdIndex, newObject.getLastSyncedAt());
                // getRevision may return null, and it is handed to addInteger unchanged because
                // reactionKind is nullable.
                builder.addInteger(columnInfo.reactionKindIndex, newObject.getRevision());
                builder.addString(columnInfo.requirementPublishedUrlIndex, newObject.getEtag());
                builder.addBoolean(columnInfo.availableIndex, newObject.isDirty());

                builder.updateExistingTopLevelObject();
            } else {
                RealmObjectProxy cachedProxy = cache.get(newObject);
                if (cachedProxy != null) {
                    realmObject = (SyncMetadata) cachedProxy;
                } else {
                    // Insert path: creates a row with all four values, requirementId included,
                    // then binds a new proxy to it.
                    Table table = realm.getTable(SyncMetadata.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                    builder.addInteger(columnInfo.requirementIdIndex, newObject.getLastSyncedAt());
                    builder.addInteger(columnInfo.reactionKindIndex, newObject.getRevision());
                    builder.addString(columnInfo.requirementPublishedUrlIndex, newObject.getEtag());
                    builder.addBoolean(columnInfo.availableIndex, newObject.isDirty());

                    UncheckedRow row = builder.createNewObject();
                    BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                    // The column info here comes from the Realm's schema rather than from the
                    // columnInfo parameter.
                    newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(SyncMetadata.class), false, Collections.<String> emptyList());
                    realmObject = new RealmChatRoomHiringReactionRealmProxy();
                    newObjectContext.clear();
                    ((Map) cache).put(newObject, realmObject);
                }
            }
            // Each branch either assigns a proxy or throws before reaching this point.
            return realmObject;
        }
    }

    /**
     * SyncMetadataをdetachする
     * @param realmObject  detachするobject
     * @param currentDepth 現在の階層
     * @return detachしたSyncMetadata
     */
    public static SyncMetadata createDetachedCopy(
            SyncMetadata realmObject,
            int currentDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The depth is not limited, so only a missing object ends the copy
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        // The cache stores each copy with the smallest depth at which it was made. A repeat
        // request at the same or a greater depth reuses the copy, and a shallower one refills it.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SyncMetadata unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SyncMetadata();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // For example, a copy cached at depth 2 and requested again at depth 5 is returned as
            // is. The same copy requested at depth 0 is refilled, and minDepth becomes 0.
            if (currentDepth >= cachedObject.minDepth) {
                return (SyncMetadata)cachedObject.object;
            }
            unmanagedObject = (SyncMetadata)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final Realm currentRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // These are SyncMetadata's own setters on a plain object, so the primary-key guard in
        // setLastSyncedAt does not run.
        unmanagedObject.setLastSyncedAt(realmObject.getLastSyncedAt());
        unmanagedObject.setRevision(realmObject.getRevision());
        unmanagedObject.setEtag(realmObject.getEtag());
        unmanagedObject.setDirty(realmObject.isDirty());
        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid is false. Otherwise it prints the table's
     * column names, e.g. RealmChatRoomHiringReaction =
     * proxy[{requirementId:7},{reactionKind:null},{requirementPublishedUrl:U},{available:true}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmChatRoomHiringReaction = proxy[");
        {
            stringBuilder.append("{requirementId:");
            stringBuilder.append(getLastSyncedAt());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{reactionKind:");
            // A null reactionKind is printed as the text "null".
            stringBuilder.append(getRevision() != null ? getRevision() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{requirementPublishedUrl:");
            stringBuilder.append(getEtag());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{available:");
            stringBuilder.append(isDirty());
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the Realm path, the table name and the object key. Equal proxies share all three,
     * so their hashes agree.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. For example, key 0x100000002 XOR 0x1 gives
        // 0x100000003, which truncates to 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only when both proxies share the path, frozen state, version, table name and object
     * key. Column values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof RealmChatRoomHiringReactionRealmProxy)) return false;

        RealmChatRoomHiringReactionRealmProxy aRealmChatRoomHiringReaction = (RealmChatRoomHiringReactionRealmProxy)o;

        BaseRealm otherRealm = aRealmChatRoomHiringReaction.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // The same row read at two different Realm versions counts as two different objects.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmChatRoomHiringReaction.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRealmChatRoomHiringReaction.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Holds the key of each of the four columns, resolved by name in the
     * "RealmChatRoomHiringReaction" schema.
     */
    public static final class RealmChatRoomHiringReactionColumnInfo extends ColumnInfo {
        /**
         * Copy constructor: the superclass copies its own state, then copy(src, this) transfers
         * the four column keys.
         */
        RealmChatRoomHiringReactionColumnInfo(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }
        /**
         * Returns a copy with the requested mutability by going through the copy constructor, so
         * all four keys are kept.
         */
        @Override protected final ColumnInfo copy(boolean mutable) { return new RealmChatRoomHiringReactionColumnInfo(this, mutable); }
        public long requirementIdIndex;
        public long reactionKindIndex;
        public long requirementPublishedUrlIndex;
        public long availableIndex;

        /**
         * The count passed to super matches the four columns registered below. Each key is found
         * by the column's name in the schema.
         */
        public RealmChatRoomHiringReactionColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmChatRoomHiringReaction");
            this.requirementIdIndex = addColumnDetails("requirementId", "requirementId", objectSchemaInfo);
            this.reactionKindIndex = addColumnDetails("reactionKind", "reactionKind", objectSchemaInfo);
            this.requirementPublishedUrlIndex = addColumnDetails("requirementPublishedUrl", "requirementPublishedUrl", objectSchemaInfo);
            this.availableIndex = addColumnDetails("available", "available", objectSchemaInfo);
        }

        /**
         * Copies all four keys from src to dst. Both must be
         * RealmChatRoomHiringReactionColumnInfo, otherwise the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final RealmChatRoomHiringReactionColumnInfo src_RealmChatRoomHiringReactionColumnInfo = (RealmChatRoomHiringReactionColumnInfo)src;
            final RealmChatRoomHiringReactionColumnInfo dst_RealmChatRoomHiringReactionColumnInfo = (RealmChatRoomHiringReactionColumnInfo)dst;
            dst_RealmChatRoomHiringReactionColumnInfo.requirementIdIndex = src_RealmChatRoomHiringReactionColumnInfo.requirementIdIndex;
            dst_RealmChatRoomHiringReactionColumnInfo.reactionKindIndex = src_RealmChatRoomHiringReactionColumnInfo.reactionKindIndex;
            dst_RealmChatRoomHiringReactionColumnInfo.requirementPublishedUrlIndex = src_RealmChatRoomHiringReactionColumnInfo.requirementPublishedUrlIndex;
            dst_RealmChatRoomHiringReactionColumnInfo.availableIndex = src_RealmChatRoomHiringReactionColumnInfo.availableIndex;
        }
    }
}
