/*
 * Binds a model object to one row of the "RealmEventSharePostDetail" table: the getters and
 * setters of the app.model3.Thread type read and write that row's columns through proxyState and
 * columnInfo. Column mapping: getName is postId, getLastSeen is eventId, getSubject is subMessage,
 * and getReplies is the companyTags link list. Static copyOrUpdate, copy and update turn an object
 * into a managed row, looking it up by postId when updating. createDetachedCopy goes the other way
 * and builds a plain object graph from a managed one. The proxy constructor relies on
 * BaseRealm.objectContext having been set beforehand, so the static methods always set that
 * context before creating a proxy and clear it afterwards.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import app.model.AddressRecord;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.Thread;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class RealmEventSharePostDetailProxy extends Thread implements RealmObjectProxy {

    /**
     * Schema this class expects the file's table to have, built once when the class loads.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column keys for the table, taken from the thread-local object context when the proxy is
     * injected.
     */
    public RealmEventSharePostDetailColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs; every accessor below dereferences it.
     */
    public ProxyState<Thread> proxyState;
    /**
     * Lazily created wrapper around the row's link list, cached so repeated getReplies calls
     * return the same RealmList.
     */
    public RealmList<AddressRecord> companyTagsList;

    /**
     * Holds the column key of each of the four properties so accessors do not look columns up by
     * name on every call.
     */
    public static final class RealmEventSharePostDetailColumnInfo extends ColumnInfo {

        /**
         * Copy constructor used by copy(boolean); the copy(src, this) call fills in the four keys
         * that the superclass does not know about.
         */
        RealmEventSharePostDetailColumnInfo(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }

        @Override protected final ColumnInfo copy(boolean mutable) { return new RealmEventSharePostDetailColumnInfo(this, mutable); }
        public long postIdIndex;
        public long eventIdIndex;
        public long subMessageIndex;
        public long companyTagsIndex;

        /**
         * Resolves each column key from the live schema; the property names passed here must match
         * those in createExpectedObjectSchemaInfo.
         */
        public RealmEventSharePostDetailColumnInfo(OsSchemaInfo schemaInfo) {
            // Capacity of four matches the four addColumnDetails calls below.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmEventSharePostDetail");
            this.postIdIndex = addColumnDetails("postId", "postId", objectSchemaInfo);
            this.eventIdIndex = addColumnDetails("eventId", "eventId", objectSchemaInfo);
            this.subMessageIndex = addColumnDetails("subMessage", "subMessage", objectSchemaInfo);
            this.companyTagsIndex = addColumnDetails("companyTags", "companyTags", objectSchemaInfo);
        }

        /**
         * Must copy every key field; a key left out here would keep its default of zero in the
         * copy.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmEventSharePostDetailColumnInfo src = (RealmEventSharePostDetailColumnInfo) rawSrc;
            final RealmEventSharePostDetailColumnInfo dst = (RealmEventSharePostDetailColumnInfo) rawDst;
            dst.postIdIndex = src.postIdIndex;
            dst.eventIdIndex = src.eventIdIndex;
            dst.subMessageIndex = src.subMessageIndex;
            dst.companyTagsIndex = src.companyTagsIndex;
        }
    }

    /**
     * Depends on realm$injectObjectContext having already filled proxyState; marking construction
     * finished makes later setter calls write through instead of taking the under-construction
     * branch.
     */
    public RealmEventSharePostDetailProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs at most once per proxy, because of the null check. It reads realm, row, default-value
     * flag and excluded fields from the thread-local context that the caller set just before
     * constructing the proxy.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (RealmEventSharePostDetailColumnInfo) context.getColumnInfo();

        proxyState = new ProxyState<Thread>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * postId is flagged as the required primary key; eventId and subMessage are required
     * non-primary columns; companyTags is a list of links to the "CompanyTag" table.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmEventSharePostDetail", false, 4, 0);
        builder.addPersistedProperty("", "postId", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "eventId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "subMessage", RealmFieldType.STRING, false, false, true);
        builder.addPersistedLinkProperty("", "companyTags", RealmFieldType.LIST, "CompanyTag");
        return builder.build();
    }

    /**
     * Turns object into a managed row of realm and returns it. Objects already managed by a file
     * at the same path are returned unchanged. If update is true and a row with the same postId
     * exists, that row is overwritten; otherwise a new row is created. The cache maps source
     * objects to their managed results, so shared or cyclic references are copied only once.
     */
    public static Thread copyOrUpdate(Realm realm, RealmEventSharePostDetailColumnInfo columnInfo, Thread object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied as data.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm realm1 = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Managed objects may only be copied within their own thread.
                if (realm1.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file at the same path means the object is already in this Realm, so
                // there is nothing to copy.
                if (realm1.configuration.getPath().equals(realm.configuration.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already handled earlier in this same import reuses its result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Thread) cachedRealmObject;
        }

        Thread realmObject = null;
        boolean canUpdate = update;
        // The update path is chosen only when a row with the same primary key exists; a miss falls
        // back to a plain copy.
        if (canUpdate) {
            final Table table = realm.getTable(Thread.class);
            final long pkColumnKey = columnInfo.postIdIndex;
            // Looks up the existing row using the value of the postId column, which getName
            // supplies.
            final long rowIndex = table.findFirstString(pkColumnKey, object.getName());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                // The proxy constructor reads the context just set; the finally block clears it
                // even if construction throws, so the context does not leak into the next object
                // built on this thread.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new RealmEventSharePostDetailProxy();
                    // Cached before update runs, so nested links that point back to this object
                    // resolve to the same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from the scalar fields, wraps it in a proxy and then copies the link list.
     * If another row already uses the same postId, the builder fails on the primary key.
     */
    private static Thread copy(Realm realm, RealmEventSharePostDetailColumnInfo columnInfo, Thread newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Thread) cachedRealmObject;
        }

        final Table table = realm.getTable(Thread.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Primary key is set first, as part of the builder, because setName refuses to change it
        // once construction is finished.
        builder.addString(columnInfo.postIdIndex, newObject.getName());
        builder.addInteger(columnInfo.eventIdIndex, newObject.getLastSeen());
        builder.addString(columnInfo.subMessageIndex, newObject.getSubject());

        // Writes the row with every field collected by the builder at once.
        UncheckedRow row = builder.createNewObject();
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Thread.class), false, Collections.<String> emptyList());
        Thread realmObjectCopy = new RealmEventSharePostDetailProxy();
        objectContext.clear();
        RealmObjectProxy proxy = (RealmObjectProxy) realmObjectCopy;
        // The new proxy is cached before the list is copied, so an item that links back to this
        // object finds it in the cache instead of recursing.
        cache.put(newObject, proxy);
        RealmList<AddressRecord> companyTagsList = newObject.getReplies();
        // A null source list leaves the new row's list empty rather than failing.
        if (companyTagsList != null) {
            RealmList<AddressRecord> companyTagsRealmList = realmObjectCopy.getReplies();
            // Clears the managed list before items are appended, so it holds exactly the source
            // items in their order.
            companyTagsRealmList.clear();
            for (int i = 0; i < companyTagsList.size(); i++) {
                AddressRecord companyTagsItem = companyTagsList.get(i);
                AddressRecord cachecompanyTags = (AddressRecord) cache.get(companyTagsItem);
                if (cachecompanyTags != null) {
                    companyTagsRealmList.add(cachecompanyTags);
                } else {
                    // Uncached items are copied or updated recursively with the same update flag
                    // and cache; already-managed items come back unchanged.
                    companyTagsRealmList.add(CompanyTagRealmProxy.copyOrUpdate(realm, (CompanyTagRealmProxy.CompanyTagColumnInfo) realm.getSchema().getColumnInfo(AddressRecord.class), companyTagsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Overwrites the existing row that realmObject is bound to with newObject's values and returns
     * that same proxy.
     */
    private static Thread update(Realm realm, RealmEventSharePostDetailColumnInfo columnInfo, Thread realmObject, Thread newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(Thread.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.postIdIndex, newObject.getName());
        builder.addInteger(columnInfo.eventIdIndex, newObject.getLastSeen());
        builder.addString(columnInfo.subMessageIndex, newObject.getSubject());

        // Collects managed counterparts for each item first, since the builder writes the whole
        // list in one step.
        RealmList<AddressRecord> companyTagsList = newObject.getReplies();
        if (companyTagsList != null) {
            RealmList<AddressRecord> companyTagsManagedCopy = new RealmList<AddressRecord>();
            for (int i = 0; i < companyTagsList.size(); i++) {
                AddressRecord companyTagsItem = companyTagsList.get(i);
                AddressRecord cachecompanyTags = (AddressRecord) cache.get(companyTagsItem);
                if (cachecompanyTags != null) {
                    companyTagsManagedCopy.add(cachecompanyTags);
                } else {
                    // Always passes true here, because this method is only reached when updating
                    // was requested.
                    companyTagsManagedCopy.add(CompanyTagRealmProxy.copyOrUpdate(realm, (CompanyTagRealmProxy.CompanyTagColumnInfo) realm.getSchema().getColumnInfo(AddressRecord.class), companyTagsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.companyTagsIndex, companyTagsManagedCopy);
        } else {
            // A null source list empties the stored list instead of leaving the old links in
            // place.
            builder.addObjectList(columnInfo.companyTagsIndex, new RealmList<AddressRecord>());
        }

        // Applies every builder field to the row that already has this primary key rather than
        // inserting a new one.
        builder.updateExistingTopLevelObject();

        return realmObject;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from file path, table name and object key, the same values equals compares, so equal
     * proxies hash alike.
     */
    @Override
    public final int hashCode() {
        final String realmName = proxyState.getRealm$realm().configuration.getPath();
        final String tableName = proxyState.getRow$realm().getTable().getName();
        final long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int; for key 0x100000002 the high word 1 XOR the key gives
        // 0x100000003, whose int cast is 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Builds a plain Thread holding the managed object's field values; linked items are detached
     * at depth 1 through the shared cache.
     */
    public static Thread createDetachedCopy(Thread thread, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (thread == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(thread);
        Thread unmanagedObject;
        // First visit: register the new object at depth 0 before filling it, so cycles back to it
        // hit the cache.
        if (cachedObject == null) {
            unmanagedObject = new Thread();
            cache.put(thread, new CacheData<RealmModel>(0, unmanagedObject));
        } else {
            // Already detached at this depth or shallower, so the earlier result is complete and
            // returned as is.
            if (cachedObject.minDepth <= 0) {
                return (Thread) cachedObject.object;
            }
            unmanagedObject = (Thread) cachedObject.object;
            // Seen before only at a greater depth; reuse that object and refill it at depth 0.
            cachedObject.minDepth = 0;
        }
        Realm realm1 = (Realm) ((RealmObjectProxy) thread).realmGet$proxyState().getRealm$realm();
        unmanagedObject.setName(thread.getName());
        unmanagedObject.setLastSeen(thread.getLastSeen());
        unmanagedObject.setSubject(thread.getSubject());

        RealmList<AddressRecord> managedcompanyTagsList = thread.getReplies();
        RealmList<AddressRecord> unmanagedcompanyTagsList = new RealmList<AddressRecord>();
        unmanagedObject.setReplies(unmanagedcompanyTagsList);
        // Items in the list sit one level below this object.
        int nextDepth = 1;
        int size = managedcompanyTagsList.size();
        for(int i = 0; i < size; i++) {
            AddressRecord item = CompanyTagRealmProxy.createDetachedCopy(managedcompanyTagsList.get(i), nextDepth, cache);
            unmanagedcompanyTagsList.add(item);
        }
        return unmanagedObject;
    }

    /**
     * Equal only when both proxies point at the same row: same file path, same frozen state, same
     * version, same table and same object key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        RealmEventSharePostDetailProxy aRealmEventSharePostDetail = (RealmEventSharePostDetailProxy) o;

        final BaseRealm realm = this.proxyState.getRealm$realm();
        final BaseRealm otherRealm = aRealmEventSharePostDetail.proxyState.getRealm$realm();
        final String path = realm.configuration.getPath();
        final String otherPath = otherRealm.configuration.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Objects from different versions of the same file never compare equal, even if they point
        // at the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmEventSharePostDetail.proxyState.getRow$realm().getTable().getName();

        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        if (proxyState.getRow$realm().getObjectKey() != aRealmEventSharePostDetail.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * A deleted or closed object prints "Invalid object" instead of throwing from the getters.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmEventSharePostDetail = proxy[");

        return stringBuilder.append("{postId:").append(getName()).append("}").append(",")
                .append("{eventId:").append(getLastSeen()).append("}").append(",")
                .append("{subMessage:").append(getSubject()).append("}").append(",")
                .append("{companyTags:").append("RealmList<CompanyTag>[").append(getReplies()
                        .size()).append("]").append("}").append("]").toString();
    }

    /**
     * Reads postId; checkIfValid throws when the Realm is closed or used from another thread.
     */
    @Override
    public String getName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.postIdIndex);
    }

    /**
     * Ignored while the proxy is being constructed, where the builder already wrote the key; after
     * that it always throws, because the primary key cannot change.
     */
    @Override
    public void setName(String value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }

        proxyState.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'postId' cannot be changed after object was created.");
    }

    @Override
    public long getLastSeen() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.eventIdIndex);
    }

    /**
     * While constructing, the value is written only when default values are accepted; the final
     * true argument marks it as a default write to the table.
     */
    @Override
    public void setLastSeen(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventIdIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventIdIndex, value);
    }

    @Override
    public String getSubject() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.subMessageIndex);
    }

    /**
     * subMessage is required, so null throws in both the construction and the normal branch;
     * during construction the value is ignored unless default values are accepted.
     */
    @Override
    public void setSubject(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subMessage' to null.");
            }
            row.getTable().setString(columnInfo.subMessageIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'subMessage' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.subMessageIndex, value);
    }

    /**
     * Wraps the row's OsList once and reuses the wrapper afterwards.
     */
    @Override
    public RealmList<AddressRecord> getReplies() {
        proxyState.getRealm$realm().checkIfValid();

        if (companyTagsList != null) {
            return companyTagsList;
        }
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.companyTagsIndex);
        companyTagsList = new RealmList<AddressRecord>(AddressRecord.class, osList, proxyState.getRealm$realm());
        return companyTagsList;
    }

    /**
     * Replaces the stored links with value's items. During construction it is skipped when
     * defaults are not accepted or "companyTags" is excluded. Each item must be a managed object
     * of this Realm, which checkValidObject checks.
     */
    @Override
    public void setReplies(RealmList<AddressRecord> value) {
        ProxyState<Thread> proxyState = this.proxyState;
        boolean acceptDefaultValue;

        if (proxyState.isUnderConstruction()) {
            acceptDefaultValue = proxyState.getAcceptDefaultValue$realm();
            if (!acceptDefaultValue) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("companyTags")) {
                return;
            }
            // During construction, unmanaged items are copied into the Realm first so that each
            // one has a row key to link to.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<AddressRecord> list = new RealmList<AddressRecord>();
                for (AddressRecord item : value) {
                    RealmModel realmModel;
                    // Null items and already-managed items are kept as they are.
                    if (item == null || item instanceof RealmObjectProxy) {
                        realmModel = item;
                    } else {
                        realmModel = realm.copyToRealm(item);
                    }
                    list.add((AddressRecord) realmModel);
                }
                value = list;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.companyTagsIndex);
        int objects = 0;
        // Same length: overwrite the rows in place; otherwise clear the list and append every row.
        if (value != null && value.size() == osList.size()) {
            int size = value.size();
            while (objects < size) {
                AddressRecord item = value.get(objects);
                proxyState.checkValidObject(item);
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) item;
                osList.setRow(objects, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey()); objects = objects + 1;
            }
        } else {
            // Removed first so that both the null case and the different-length case end with
            // exactly value's items.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int size = value.size();
            while (objects < size) {
                int i = objects;
                AddressRecord item = value.get(objects);
                proxyState.checkValidObject(item);
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) item;
                osList.addRow(realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey()); objects = i + 1;
            }
        }
    }

}
