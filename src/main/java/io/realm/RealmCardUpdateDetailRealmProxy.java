package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.SharedLinkPost;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Realm proxy for objects stored in the "RealmCardUpdateDetail" table.
 */
public final class RealmCardUpdateDetailRealmProxy extends SharedLinkPost
        implements RealmObjectProxy {

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo =
            createExpectedObjectSchemaInfo();

    public RealmCardUpdateDetailColumnInfo columnInfo;
    public ProxyState<SharedLinkPost> proxyState;

    public static final class RealmCardUpdateDetailColumnInfo extends ColumnInfo {

        RealmCardUpdateDetailColumnInfo(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }

        @Override protected final ColumnInfo copy(boolean mutable) { return new RealmCardUpdateDetailColumnInfo(this, mutable); }
        public long postIdIndex;
        public long rawBeforeAttributesIndex;
        public long rawUpdateAttributesIndex;
        public long updateCardIdIndex;
        public long isCardImageChangedIndex;
        public long subMessageIndex;

        public RealmCardUpdateDetailColumnInfo(OsSchemaInfo schemaInfo) {
            // The count 6 must equal the number of columns added below; the true flag makes this
            // column info mutable.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmCardUpdateDetail");
            postIdIndex = addColumnDetails("postId", "postId", objectSchemaInfo);
            rawBeforeAttributesIndex = addColumnDetails("rawBeforeAttributes", "rawBeforeAttributes", objectSchemaInfo);
            rawUpdateAttributesIndex = addColumnDetails("rawUpdateAttributes", "rawUpdateAttributes", objectSchemaInfo);
            updateCardIdIndex = addColumnDetails("updateCardId", "updateCardId", objectSchemaInfo);
            isCardImageChangedIndex = addColumnDetails("isCardImageChanged", "isCardImageChanged", objectSchemaInfo);
            subMessageIndex = addColumnDetails("subMessage", "subMessage", objectSchemaInfo);
        }

        /**
         * Copies every column index so a cached column info can be refreshed in place after the
         * schema changes.
         */
        @Override
        public final void copy(ColumnInfo other, ColumnInfo dest) {
            final RealmCardUpdateDetailColumnInfo src = (RealmCardUpdateDetailColumnInfo) other;
            final RealmCardUpdateDetailColumnInfo dst = (RealmCardUpdateDetailColumnInfo) dest;
            dst.postIdIndex = src.postIdIndex;
            dst.rawBeforeAttributesIndex = src.rawBeforeAttributesIndex;
            dst.rawUpdateAttributesIndex = src.rawUpdateAttributesIndex;
            dst.updateCardIdIndex = src.updateCardIdIndex;
            dst.isCardImageChangedIndex = src.isCardImageChangedIndex;
            dst.subMessageIndex = src.subMessageIndex;
        }
    }

    public RealmCardUpdateDetailRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Injection runs once per proxy; a second call keeps the existing state.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (RealmCardUpdateDetailColumnInfo) context.getColumnInfo();

        proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.excludedFields);
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final String getPostId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.postIdIndex);
    }

    @Override
    public final void setPostId(String value) {
        // The value is ignored during construction and rejected afterwards, because the object
        // store cannot change a primary key.
        if (proxyState.isUnderConstruction()) {
            // ignore the primary key, because it's not possible to change primary key in the object store.
        } else {
            proxyState.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'postId' cannot be changed after object was created.");
        }
    }

    @Override
    public final String getTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.rawBeforeAttributesIndex);
    }

    @Override
    public final void setTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            // Normal field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The column is non-nullable, so null is rejected before the table is touched.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rawBeforeAttributes' to null.");
            }
            // During construction the write goes through the table by object key instead of
            // through the row accessor.
            row.getTable().setString(columnInfo.rawBeforeAttributesIndex, row.getObjectKey(), value, true);
        } else {
            // Normal field.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rawBeforeAttributes' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.rawBeforeAttributesIndex, value);
        }
    }

    @Override
    public final void setUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            // Normal field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rawUpdateAttributes' to null.");
            }
            row.getTable().setString(columnInfo.rawUpdateAttributesIndex, row.getObjectKey(), value, true);
        } else {
            // Normal field.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rawUpdateAttributes' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.rawUpdateAttributesIndex, value);
        }
    }

    @Override
    public final String getUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.rawUpdateAttributesIndex);
    }

    @Override
    public final void setCreatedAt(long value) {
        if (proxyState.isUnderConstruction()) {
            // Normal field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Long and boolean columns need no null check, since primitives cannot be null.
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.updateCardIdIndex, row.getObjectKey(), value, true);
        } else {
            // Normal field.
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.updateCardIdIndex, value);
        }
    }

    @Override
    public final long getCreatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.updateCardIdIndex);
    }

    @Override
    public final void setPinned(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // Normal field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isCardImageChangedIndex, row.getObjectKey(), value, true);
        } else {
            // Normal field.
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isCardImageChangedIndex, value);
        }
    }

    @Override
    public final boolean getPinned() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isCardImageChangedIndex);
    }

    @Override
    public final void setContent(String value) {
        if (proxyState.isUnderConstruction()) {
            // Normal field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subMessage' to null.");
            }
            row.getTable().setString(columnInfo.subMessageIndex, row.getObjectKey(), value, true);
        } else {
            // Normal field.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subMessage' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.subMessageIndex, value);
        }
    }

    @Override
    public final String getContent() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.subMessageIndex);
    }

    /**
     * The schema declares 6 persisted properties and 0 computed ones. The flags in each call are
     * primary key, indexed and required, so only postId is a primary key and every column is
     * required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmCardUpdateDetail", false, 6, 0);
        builder.addPersistedProperty("", "postId", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "rawBeforeAttributes", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "rawUpdateAttributes", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "updateCardId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "isCardImageChanged", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "subMessage", RealmFieldType.STRING, false, false, true);
        return builder.build();
    }

    /**
     * Copies the object into the given Realm, or updates the stored object with the same
     * primary key when {@code update} is set.
     */
    public static SharedLinkPost copyOrUpdate(Realm realm, RealmCardUpdateDetailColumnInfo columnInfo, SharedLinkPost object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip the same-Realm shortcut and are copied like unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A managed object from another thread is rejected before any lookup, because its
                // row cannot be read from this thread.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a Realm at the same file path is returned as is,
                // with no copy and no cache entry.
                if (otherRealm.configuration.path.equals(realm.configuration.path)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContext = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContext.get();
        // The cache maps each source object to its copy, so an object met twice in one call yields
        // the same proxy rather than a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SharedLinkPost) cachedRealmObject;
        }
        SharedLinkPost realmObject = null;
        if (update) {
            Table table = realm.getTable(SharedLinkPost.class);
            // The primary key lookup returns -1 when no row has this postId; the call then falls
            // back to inserting a new object.
            long objectKey = table.findFirstString(columnInfo.postIdIndex, object.getPostId());
            if (objectKey == -1L) {
                update = false;
            } else {
                try {
                    // The thread-local context must hold the realm, row and column info while the
                    // proxy is constructed, because injectObjectContext reads it from there.
                    context.set(realm, table.getUncheckedRow(objectKey), columnInfo, false, Collections.emptyList());
                    realmObject = new RealmCardUpdateDetailRealmProxy();
                    ((Map) cache).put(object, realmObject);
                } finally {
                    // The context is cleared in finally so a failed construction does not leave a
                    // stale row for the next proxy built on this thread.
                    context.clear();
                }
            }
        }
        if (update) {
            // Writes the values into the existing row with the same primary key.
            Table table = realm.getTable(SharedLinkPost.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.postIdIndex, object.getPostId());
            builder.addString(columnInfo.rawBeforeAttributesIndex, object.getTitle());
            builder.addString(columnInfo.rawUpdateAttributesIndex, object.getUrl());
            builder.addInteger(columnInfo.updateCardIdIndex, object.getCreatedAt());
            builder.addBoolean(columnInfo.isCardImageChangedIndex, object.getPinned());
            builder.addString(columnInfo.subMessageIndex, object.getContent());
            // Every column, including the primary key, is written from the source object, so
            // fields left at their defaults overwrite the stored values.
            builder.updateExistingTopLevelObject();
        } else {
            // This second cache check covers the case where update was requested but no row
            // matched and the source was not cached earlier.
            RealmObjectProxy cachedObject = cache.get(object);
            if (cachedObject != null) {
                realmObject = (SharedLinkPost) cachedObject;
            } else {
                Table table = realm.getTable(SharedLinkPost.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addString(columnInfo.postIdIndex, object.getPostId());
                builder.addString(columnInfo.rawBeforeAttributesIndex, object.getTitle());
                builder.addString(columnInfo.rawUpdateAttributesIndex, object.getUrl());
                builder.addInteger(columnInfo.updateCardIdIndex, object.getCreatedAt());
                builder.addBoolean(columnInfo.isCardImageChangedIndex, object.getPinned());
                builder.addString(columnInfo.subMessageIndex, object.getContent());
                // The row is created with all six columns set together, so the non-nullable string
                // columns are never briefly unset.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContext.get();
                // Column info for the new proxy comes from the schema rather than the columnInfo
                // argument.
                newContext.set(realm, row, realm.getSchema().getColumnInfo(SharedLinkPost.class), false, Collections.emptyList());
                realmObject = new RealmCardUpdateDetailRealmProxy();
                newContext.clear();
                ((Map) cache).put(object, realmObject);
            }
        }
        return realmObject;
    }

    /**
     * Creates an unmanaged copy of the given object, reusing copies already present in the cache.
     */
    public static SharedLinkPost createDetachedCopy(SharedLinkPost realmObject, Map cache) {
        if (realmObject == null) {
            return null;
        }
        HashMap detachedCache = (HashMap) cache;
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) detachedCache.get(realmObject);
        SharedLinkPost unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SharedLinkPost();
            // The copy is cached before its fields are filled, so a cycle back to this object
            // reuses it instead of recursing.
            detachedCache.put(realmObject, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (cachedObject.minDepth <= 0) {
                return (SharedLinkPost) cachedObject.object;
            }
            unmanagedObject = (SharedLinkPost) cachedObject.object;
            cachedObject.minDepth = 0;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.setPostId(realmObject.getPostId());
        unmanagedObject.setTitle(realmObject.getTitle());
        unmanagedObject.setUrl(realmObject.getUrl());
        unmanagedObject.setCreatedAt(realmObject.getCreatedAt());
        unmanagedObject.setPinned(realmObject.getPinned());
        unmanagedObject.setContent(realmObject.getContent());
        return unmanagedObject;
    }

    @Override
    public final String toString() {
        // A deleted or closed object prints a fixed marker, since reading its columns would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmCardUpdateDetail = proxy[");
        stringBuilder.append("{").append("postId").append(":");
        stringBuilder.append(getPostId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("rawBeforeAttributes").append(":");
        stringBuilder.append(getTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("rawUpdateAttributes").append(":");
        stringBuilder.append(getUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("updateCardId").append(":");
        stringBuilder.append(getCreatedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("isCardImageChanged").append(":");
        stringBuilder.append(getPinned());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("subMessage").append(":");
        stringBuilder.append(getContent());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        // The hash uses only the file path, table name and object key, the same identity that
        // equals compares apart from frozen state and version, so equal proxies hash alike.
        String realmName = proxyState.getRealm$realm().configuration.path;
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit object key is folded into an int by XORing its high half into its low half,
        // so keys that differ only above bit 31 still change the hash.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RealmCardUpdateDetailRealmProxy)) return false;

        RealmCardUpdateDetailRealmProxy aRealmCardUpdateDetail = (RealmCardUpdateDetailRealmProxy) o;

        String path = proxyState.getRealm$realm().configuration.path;
        String otherPath = aRealmCardUpdateDetail.proxyState.getRealm$realm().configuration.path;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live proxy over the same file and row are kept distinct here, even before
        // the version is compared.
        if (proxyState.getRealm$realm().isFrozen() != aRealmCardUpdateDetail.proxyState.getRealm$realm().isFrozen()) return false;

        // Two proxies for the same row compare unequal when their Realms are at different
        // versions, so a frozen copy and a live copy of one object never match.
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(aRealmCardUpdateDetail.proxyState.getRealm$realm().sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmCardUpdateDetail.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRealmCardUpdateDetail.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
