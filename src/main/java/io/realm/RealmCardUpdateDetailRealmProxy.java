/*
 * Maps Java objects onto rows of the "RealmCardUpdateDetail" table, which has six required columns
 * keyed by the string primary key "postId". The nested column-info class resolves each property
 * name to a column key once, and every getter and setter then reads or writes the bound row
 * through that key. injectObjectContext binds a proxy to a realm, row and column info taken from a
 * thread-local context that the static copy helpers set just before they build a proxy.
 * copyOrUpdate inserts or overwrites rows from an object's values, and createDetachedCopy turns a
 * managed object back into a plain SharedLinkPost.
 */
package io.realm;

import core.ColumnInfo;
import core.RealmObjectProxy;
import core.Row;
import errors.ExceptionFactory;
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

    /**
     * Schema the table is expected to have, built once when the class loads; its property order
     * and flags come from createExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo =
            createExpectedObjectSchemaInfo();

    /**
     * Column keys used by every accessor; assigned in injectObjectContext, so accessors fail until
     * that has run.
     */
    public RealmCardUpdateDetailColumnInfo columnInfo;
    /**
     * Holds the realm, row and construction flags for this instance; stays null until
     * injectObjectContext runs, and a second call leaves it unchanged.
     */
    public ProxyState<SharedLinkPost> proxyState;

    /**
     * Caches the column key of each of the six properties so accessors need no name lookups on
     * each read or write.
     */
    public static final class RealmCardUpdateDetailColumnInfo extends ColumnInfo {
        public long postIdIndex;
        public long rawBeforeAttributesIndex;
        public long rawUpdateAttributesIndex;
        public long updateCardIdIndex;
        public long isCardImageChangedIndex;
        public long subMessageIndex;

        public RealmCardUpdateDetailColumnInfo(OsSchemaInfo schemaInfo) {
            // Six is the number of columns registered below.
            super(6, true);
            // Each addColumnDetails call looks up a property in this object schema and returns its
            // column key; Java field name and stored column name are the same here.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmCardUpdateDetail");
            postIdIndex = addColumnDetails("postId", "postId", objectSchemaInfo);
            rawBeforeAttributesIndex = addColumnDetails("rawBeforeAttributes", "rawBeforeAttributes", objectSchemaInfo);
            rawUpdateAttributesIndex = addColumnDetails("rawUpdateAttributes", "rawUpdateAttributes", objectSchemaInfo);
            updateCardIdIndex = addColumnDetails("updateCardId", "updateCardId", objectSchemaInfo);
            isCardImageChangedIndex = addColumnDetails("isCardImageChanged", "isCardImageChanged", objectSchemaInfo);
            subMessageIndex = addColumnDetails("subMessage", "subMessage", objectSchemaInfo);
        }

        /**
         * Copies all six keys from one column-info instance into another of the same class; both
         * casts throw ClassCastException if either argument is another ColumnInfo subtype.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other, ColumnInfo dest) {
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

    /**
     * Marks the proxy as fully built, after which setters write straight to the row instead of
     * taking the under-construction path.
     */
    public RealmCardUpdateDetailRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void injectObjectContext() {
        // Makes the call idempotent, so a proxy already bound to a row is never rebound to
        // whatever the thread-local context holds now.
        if (proxyState != null) {
            return;
        }
        // The context is filled by the caller, as copyOrUpdate does with context.set, before the
        // proxy is created; if nothing set it, the fields copied below are whatever the context
        // holds.
        final BaseRealm.ObjectContext context = (BaseRealm.ObjectContext) BaseRealm.objectContext.get();
        columnInfo = (RealmCardUpdateDetailColumnInfo) context.columnInfo;

        proxyState = new ProxyState<>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        // acceptDefaultValue decides whether setter calls made during construction write to the
        // row or are dropped.
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludedFields;
    }

    @Override
    public final ProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * checkIfValid runs before every read, so reading after the realm is closed throws instead of
     * touching a dead row.
     */
    @Override
    public final String getPostId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.postIdIndex);
    }

    /**
     * This setter guards the primary key: during construction the value is ignored, afterwards any
     * call throws, so postId can only be set when the row is created.
     */
    @Override
    public final void setSubject(String value) {
        if (proxyState.underConstruction) {
            // ignore the primary key, because it's not possible to change primary key in the object store.
        } else {
            throw ExceptionFactory.create(proxyState.realm, "Primary key field 'postId' cannot be changed after object was created.");
        }
    }

    @Override
    public final String getSubject() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.rawBeforeAttributesIndex);
    }

    /**
     * Writes the rawBeforeAttributes column, which getSubject reads back.
     */
    @Override
    public final void setTitle(String value) {
        if (proxyState.underConstruction) {
            // Normal field.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            // The schema marks this column required, so null is rejected in both branches before
            // anything is written.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rawBeforeAttributes' to null.");
            }
            // While under construction the write goes through the table with the row's object key
            // rather than the row accessor.
            row.getTable().setString(columnInfo.rawBeforeAttributesIndex, row.getObjectKey(), value);
        } else {
            // Normal field.
            proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rawBeforeAttributes' to null.");
            }
            proxyState.row.setString(columnInfo.rawBeforeAttributesIndex, value);
        }
    }

    /**
     * Writes the rawUpdateAttributes column, which getBody reads back; null is rejected for the
     * same required-column reason.
     */
    @Override
    public final void setAuthorName(String value) {
        if (proxyState.underConstruction) {
            // Normal field.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rawUpdateAttributes' to null.");
            }
            row.getTable().setString(columnInfo.rawUpdateAttributesIndex, row.getObjectKey(), value);
        } else {
            // Normal field.
            proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rawUpdateAttributes' to null.");
            }
            proxyState.row.setString(columnInfo.rawUpdateAttributesIndex, value);
        }
    }

    /**
     * Reads rawUpdateAttributes, the column setAuthorName writes.
     */
    @Override
    public final String getBody() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.rawUpdateAttributesIndex);
    }

    /**
     * Writes updateCardId; a primitive long cannot be null, so there is no null check.
     */
    @Override
    public final void setUpdateCardId(long value) {
        if (proxyState.underConstruction) {
            // Normal field.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().setLong(columnInfo.updateCardIdIndex, row.getObjectKey(), value);
        } else {
            // Normal field.
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.updateCardIdIndex, value);
        }
    }

    @Override
    public final long getUpdateCardId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getLong(columnInfo.updateCardIdIndex);
    }

    /**
     * Writes the isCardImageChanged column, which isRead reads back.
     */
    @Override
    public final void setRead(boolean value) {
        if (proxyState.underConstruction) {
            // Normal field.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.isCardImageChangedIndex, row.getObjectKey(), value);
        } else {
            // Normal field.
            proxyState.realm.checkIfValid();
            proxyState.row.setBoolean(columnInfo.isCardImageChangedIndex, value);
        }
    }

    @Override
    public final boolean isRead() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.isCardImageChangedIndex);
    }

    /**
     * Writes subMessage, which getSubMessage reads back; null is rejected because the column is
     * required.
     */
    @Override
    public final void setBody(String value) {
        if (proxyState.underConstruction) {
            // Normal field.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subMessage' to null.");
            }
            row.getTable().setString(columnInfo.subMessageIndex, row.getObjectKey(), value);
        } else {
            // Normal field.
            proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subMessage' to null.");
            }
            proxyState.row.setString(columnInfo.subMessageIndex, value);
        }
    }

    @Override
    public final String getSubMessage() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.subMessageIndex);
    }

    /**
     * Declares the six properties in the same order the column-info constructor registers them;
     * the builder's last two arguments, 0 computed properties and 6 persisted ones, must match the
     * calls below.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmCardUpdateDetail", 6, 0);
        // Only postId passes true as the primary-key flag; every property passes true as the
        // required flag, which is why the string setters refuse null.
        builder.addPersistedProperty("postId", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("rawBeforeAttributes", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("rawUpdateAttributes", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("updateCardId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isCardImageChanged", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("subMessage", RealmFieldType.STRING, false, false, true);
        return builder.build();
    }

    /**
     * Copies the object into the given Realm, or updates the stored object with the same
     * primary key when {@code update} is set.
     */
    public static SharedLinkPost copyOrUpdate(Realm realm, RealmCardUpdateDetailColumnInfo columnInfo, SharedLinkPost object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An unfrozen managed object is returned unchanged when it already belongs to a realm at
        // the same path, so nothing is copied twice.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.getProxyState().realm != null) {
                BaseRealm otherRealm = proxy.getProxyState().realm;
                // Managed objects are confined to their thread, so an object from another thread's
                // realm is refused outright.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.path.equals(realm.configuration.path)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContext = BaseRealm.objectContext;
        BaseRealm.ObjectContext context = (BaseRealm.ObjectContext) objectContext.get();
        // The cache maps source objects to copies made during this operation, so an object reached
        // twice yields one copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SharedLinkPost) cachedRealmObject;
        }
        SharedLinkPost realmObject = null;
        if (update) {
            Table table = realm.getTable(SharedLinkPost.class);
            // Looks up the existing row by primary key; a result of -1 means none exists, and the
            // call falls back to inserting.
            long objectKey = table.findFirstString(columnInfo.postIdIndex, object.getPostId());
            if (objectKey == -1L) {
                update = false;
            } else {
                try {
                    // A proxy over the found row is created and cached before the values are
                    // written, so repeat references in the same operation get this proxy.
                    context.set(realm, table.getUncheckedRow(objectKey), columnInfo, false, Collections.emptyList());
                    realmObject = new RealmCardUpdateDetailRealmProxy();
                    ((Map) cache).put(object, realmObject);
                } finally {
                    // Clearing in finally keeps a stale row out of the thread-local context even
                    // when construction throws.
                    context.clear();
                }
            }
        }
        // Overwrites all six columns of the matched row, primary key included, with the source
        // object's values.
        if (update) {
            // Writes the values into the existing row with the same primary key.
            Table table = realm.getTable(SharedLinkPost.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.postIdIndex, object.getPostId());
            builder.addString(columnInfo.rawBeforeAttributesIndex, object.getSubject());
            builder.addString(columnInfo.rawUpdateAttributesIndex, object.getBody());
            builder.addInteger(columnInfo.updateCardIdIndex, object.getUpdateCardId());
            builder.addBoolean(columnInfo.isCardImageChangedIndex, object.isRead());
            builder.addString(columnInfo.subMessageIndex, object.getSubMessage());
            builder.updateExistingTopLevelObject();
        } else {
            // Reuses a copy already cached for this object; otherwise a new row is built from all
            // six values.
            RealmObjectProxy cachedObject = cache.get(object);
            if (cachedObject != null) {
                realmObject = (SharedLinkPost) cachedObject;
            } else {
                Table table = realm.getTable(SharedLinkPost.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addString(columnInfo.postIdIndex, object.getPostId());
                builder.addString(columnInfo.rawBeforeAttributesIndex, object.getSubject());
                builder.addString(columnInfo.rawUpdateAttributesIndex, object.getBody());
                builder.addInteger(columnInfo.updateCardIdIndex, object.getUpdateCardId());
                builder.addBoolean(columnInfo.isCardImageChangedIndex, object.isRead());
                builder.addString(columnInfo.subMessageIndex, object.getSubMessage());
                // createNewObject inserts the row with the values gathered above, so the postId
                // must not already be present in the table.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.ObjectContext newContext = (BaseRealm.ObjectContext) objectContext.get();
                // Unlike the update branch, this uses the realm schema's own column info to bind
                // the new proxy.
                newContext.set(realm, row, realm.schema.getColumnInfo(SharedLinkPost.class), false, Collections.emptyList());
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
        // A null input gives a null copy; the cache entry records depth 0 for each object copied
        // here.
        if (realmObject == null) {
            return null;
        }
        HashMap detachedCache = (HashMap) cache;
        // The cache maps each managed object to CacheData holding its plain copy and the smallest
        // depth it was met at.
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) detachedCache.get(realmObject);
        SharedLinkPost unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SharedLinkPost();
            detachedCache.put(realmObject, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (cachedObject.minDepth <= 0) {
                return (SharedLinkPost) cachedObject.object;
            }
            unmanagedObject = (SharedLinkPost) cachedObject.object;
            cachedObject.minDepth = 0;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).getProxyState().realm;
        // Values move through the SharedLinkPost setters in pairs: getPostId to setSubject,
        // getSubject to setTitle, getBody to setAuthorName and getSubMessage to setBody.
        unmanagedObject.setSubject(realmObject.getPostId());
        unmanagedObject.setTitle(realmObject.getSubject());
        unmanagedObject.setAuthorName(realmObject.getBody());
        unmanagedObject.setUpdateCardId(realmObject.getUpdateCardId());
        unmanagedObject.setRead(realmObject.isRead());
        unmanagedObject.setBody(realmObject.getSubMessage());
        return unmanagedObject;
    }

    @Override
    public final String toString() {
        // A deleted row or closed realm yields the fixed text instead of reading columns, which
        // would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces, for example, "RealmCardUpdateDetail =
        // proxy[{postId:p1},{rawBeforeAttributes:a},{rawUpdateAttributes:b},{updateCardId:7},{isCardImageChanged:false},{subMessage:m}]".
        StringBuilder stringBuilder = new StringBuilder("RealmCardUpdateDetail = proxy[");
        stringBuilder.append("{").append("postId").append(":");
        stringBuilder.append(getPostId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("rawBeforeAttributes").append(":");
        stringBuilder.append(getSubject());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("rawUpdateAttributes").append(":");
        stringBuilder.append(getBody());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("updateCardId").append(":");
        stringBuilder.append(getUpdateCardId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("isCardImageChanged").append(":");
        stringBuilder.append(isRead());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("subMessage").append(":");
        stringBuilder.append(getSubMessage());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes realm path, table name and object key, the same identity equals compares (equals also
     * compares frozen state and version), so equal proxies hash alike.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.realm.configuration.path;
        String tableName = proxyState.row.getTable().getName();
        long objKey = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: for key 5 the high word is 0, so 5 is added; with null
        // path and table name the result is 31*(31*17)+5 = 16342.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same row of the same table in the same
     * realm file, at the same frozen state and version.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RealmCardUpdateDetailRealmProxy)) return false;

        RealmCardUpdateDetailRealmProxy aRealmCardUpdateDetail = (RealmCardUpdateDetailRealmProxy) o;

        String path = proxyState.realm.configuration.path;
        String otherPath = aRealmCardUpdateDetail.proxyState.realm.configuration.path;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live view of one row count as different objects.
        if (proxyState.realm.isFrozen() != aRealmCardUpdateDetail.proxyState.realm.isFrozen()) return false;

        // Snapshots at different versions are unequal even for the same row.
        if (!proxyState.realm.sharedRealm.getVersionID().equals(aRealmCardUpdateDetail.proxyState.realm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aRealmCardUpdateDetail.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys identify the row within its table, so matching keys after the checks above
        // mean the same row.
        if (proxyState.row.getObjectKey() != aRealmCardUpdateDetail.proxyState.row.getObjectKey()) return false;

        return true;
    }
}
