/*
 * Backs the Album model with a native Realm row from the "RealmEducationalRecordUpdateDetail"
 * table, which has a required string primary key postId and a list of links to
 * "RealmUpdatedEducationalRecord". A static schema description and a nested column-key holder tell
 * the proxy where each field lives. copyOrUpdate sets a thread-local object context right before
 * it constructs a proxy, and injectObjectContext reads the realm, row, column info and
 * default-value flags from it. copyOrUpdate turns an unmanaged or foreign Album into a managed
 * one, either by updating the row found through its primary key or by creating a new row;
 * createDetachedCopy goes the other way. In both directions a cache keyed by source object keeps
 * shared or cyclic links from being copied twice.
 */
package io.realm;

import app.model3.Album;
import app.model.ExperienceEntry;
import internal.ColumnInfo;
import internal.RealmObjectProxy;
import util.ExceptionFactory;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class ConversationRepository extends Album implements RealmObjectProxy {

    /**
     * Built once when the class loads: it declares 2 persisted properties and 0 computed ones,
     * matching the two columns that the nested column info class resolves by name.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    @SuppressWarnings("all")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmEducationalRecordUpdateDetail", false, 2, 0);
        // postId is the primary key, is not separately indexed and is required, so the column
        // cannot hold null; copyOrUpdate relies on this key to find an existing row.
        builder.addPersistedProperty("", "postId", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedLinkProperty("", "educationalRecords", RealmFieldType.LIST, "RealmUpdatedEducationalRecord");
        return builder.build();
    }

    @Override
    @SuppressWarnings("cast")
    public String getPostId() {
        // Fails fast if the owning realm can no longer be read, before the native row is touched.
        this.proxyState.realm.checkIfValid();
        return (java.lang.String) this.proxyState.row.getString(this.columnInfo.postIdIndex);
    }

    @Override
    public void setPostId(String value) {
        // Outside construction any change is rejected, because the primary key identifies the row.
        // During construction nothing is written here; copyOrUpdate writes the key through the
        // object builder instead.
        if (!this.proxyState.underConstruction) {
            throw ExceptionFactory.create(this.proxyState.realm, "Primary key field 'postId' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<ExperienceEntry> getEducationalRecords() {
        this.proxyState.realm.checkIfValid();
        // After the first call the wrapper is kept in the field, so later calls return the same
        // live RealmList over the same native list.
        if (this.educationalRecords != null) {
            return this.educationalRecords;
        }
        OsList osList = this.proxyState.row.getModelList(this.columnInfo.educationalRecordsIndex);
        this.educationalRecords = new RealmList<ExperienceEntry>(ExperienceEntry.class, osList, this.proxyState.realm);
        return this.educationalRecords;
    }

    @Override
    public void setEducationalRecords(RealmList<ExperienceEntry> value) {
        if (this.proxyState.underConstruction) {
            // During construction the value is only applied when default values are accepted and
            // the field is not excluded. copyOrUpdate passes false for acceptDefaultValue, so the
            // proxies it builds skip this assignment.
            if (!this.proxyState.acceptDefaultValue || this.proxyState.excludeFields.contains("educationalRecords")) {
                return;
            }
            // Unmanaged items are copied into the Realm before they are linked
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) this.proxyState.realm;
                RealmList<ExperienceEntry> original = value;
                value = new RealmList<>();
                for (ExperienceEntry item : original) {
                    // Null entries and entries that are already managed are kept as they are; only
                    // unmanaged items are copied, and each one gets its own new row.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        this.proxyState.realm.checkIfValid();
        OsList links = this.proxyState.row.getModelList(this.columnInfo.educationalRecordsIndex);
        // If the sizes match, each slot is overwritten in place with setRow. For example, a native
        // list of 3 and a value of 3 give three setRow calls, while a value of 2 empties the list
        // and then adds two rows. A null value takes the else branch and just leaves the list
        // empty.
        if (value != null && value.size() == links.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ExperienceEntry linkedObject = value.get(i);
                // Each item is checked before its row key is read through the cast to
                // RealmObjectProxy.
                this.proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).getProxyState().row.getObjectKey());
            }
        } else {
            // Otherwise we should just delete all and add all.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ExperienceEntry linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).getProxyState().row.getObjectKey());
            }
        }
    }

    /**
     * Column keys for this table, assigned by injectObjectContext.
     */
    public RealmEducationalRecordUpdateDetailColumnInfo columnInfo;
    /**
     * Stays null until injectObjectContext runs, and once set it makes later injectObjectContext
     * calls return at once.
     */
    public ProxyState<Album> proxyState;
    /**
     * Filled lazily by getEducationalRecords.
     */
    public RealmList<ExperienceEntry> educationalRecords;

    public ConversationRepository() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the state that copyOrUpdate placed with objectContext.set just before calling new
     * ConversationRepository(); the early return makes any second call do nothing.
     */
    @Override
    public void injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.ObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmEducationalRecordUpdateDetailColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Album>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns a managed Album for object. A non-frozen proxy whose realm has the same path is
     * returned unchanged, a proxy from another thread is rejected, and an object already in the
     * cache returns its earlier copy.
     */
    @SuppressWarnings("all")
    public static Album copyOrUpdate(Realm realm, RealmEducationalRecordUpdateDetailColumnInfo columnInfo, Album object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.getProxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.getProxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.ObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Album) cachedRealmObject;
        }

        ConversationRepository realmObjectCopy = null;
        boolean canUpdate = update;
        // In update mode the row is looked up by postId. A result of -1 means no match, so the
        // code falls through to the insert path.
        if (canUpdate) {
            Table table = realm.getTable(Album.class);
            long objKey = table.findFirstString(columnInfo.postIdIndex, object.getPostId());
            if (objKey == -1) {
                canUpdate = false;
            } else {
                try {
                    // The context has to be set before the constructor runs. Clearing it in
                    // finally means a failed construction leaves no stale context behind for the
                    // next proxy made on this thread.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                    realmObjectCopy = new ConversationRepository();
                    // The copy is cached before any children are copied, so a link that leads back
                    // to this object resolves to the copy and does not loop.
                    cache.put(object, realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            // The update writes a full replacement row with the key and the list. A null source
            // list writes an empty list, which removes the existing links.
            OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(Album.class), flags);

            builder.addString(columnInfo.postIdIndex, object.getPostId());

            RealmList<ExperienceEntry> educationalRecordsList = object.getEducationalRecords();
            if (educationalRecordsList != null) {
                RealmList<ExperienceEntry> managededucationalRecordsList = new RealmList<ExperienceEntry>();
                int objects = educationalRecordsList.size();
                for (int i = 0; i < objects; i++) {
                    ExperienceEntry educationalRecordsItem = educationalRecordsList.get(i);
                    // Children already copied earlier in this call are reused. The rest are copied
                    // recursively with update forced to true.
                    ExperienceEntry eeCache = (ExperienceEntry) cache.get(educationalRecordsItem);
                    if (eeCache != null) {
                        managededucationalRecordsList.add(eeCache);
                    } else {
                        managededucationalRecordsList.add(RealmUpdatedEducationalRecordRealmProxy.copyOrUpdate(realm, (RealmUpdatedEducationalRecordRealmProxy.RealmUpdatedEducationalRecordColumnInfo) realm.getSchema().getColumnInfo(ExperienceEntry.class), educationalRecordsItem, true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.educationalRecordsIndex, managededucationalRecordsList);
            } else {
                builder.addObjectList(columnInfo.educationalRecordsIndex, new RealmList<ExperienceEntry>());
            }

            // Finally update the underlying row in the Realm.
            builder.updateExistingTopLevelObject();
            return realmObjectCopy;
        }

        RealmObjectProxy cachedCopy = cache.get(object);
        if (cachedCopy != null) {
            return (Album) cachedCopy;
        }

        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(Album.class), flags);
        // The new row is created with only its primary key; the links are added afterwards through
        // the managed proxy's own list.
        builder.addString(columnInfo.postIdIndex, object.getPostId());
        UncheckedRow row = builder.createNewObject();

        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Album.class), false, Collections.<String>emptyList());
        ConversationRepository managedCopy = new ConversationRepository();
        objectContext.clear();
        // Cached before the children are copied, for the same cycle reason as on the update path.
        cache.put(object, managedCopy);

        RealmList<ExperienceEntry> educationalRecordsList = object.getEducationalRecords();
        if (educationalRecordsList != null) {
            RealmList<ExperienceEntry> managedEducationalRecordsList = managedCopy.getEducationalRecords();
            managedEducationalRecordsList.clear();
            int objects = educationalRecordsList.size();
            for (int i = 0; i < objects; i++) {
                ExperienceEntry educationalRecordsItem = educationalRecordsList.get(i);
                ExperienceEntry eeCache = (ExperienceEntry) cache.get(educationalRecordsItem);
                if (eeCache != null) {
                    managedEducationalRecordsList.add(eeCache);
                } else {
                    // Unlike the update path, this recursion passes on the caller's update flag.
                    managedEducationalRecordsList.add(RealmUpdatedEducationalRecordRealmProxy.copyOrUpdate(realm, (RealmUpdatedEducationalRecordRealmProxy.RealmUpdatedEducationalRecordColumnInfo) realm.getSchema().getColumnInfo(ExperienceEntry.class), educationalRecordsItem, update, cache, flags));
                }
            }
        }
        return managedCopy;
    }

    /**
     * Returns an unmanaged Album, or null for null input. A cache entry with minDepth 0 or less
     * means the object was already copied at this depth or shallower, so it is returned as is. A
     * deeper entry is reused, lowered to depth 0 and filled again.
     */
    @SuppressWarnings("all")
    public static Album createDetachedCopy(Album realmObject, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        Album unmanagedObject;
        if (realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new Album();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
        } else {
            if (cachedObject.minDepth <= 0) {
                return (Album) cachedObject.object;
            }
            unmanagedObject = (Album) cachedObject.object;
            cachedObject.minDepth = 0;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).getProxyState().getRealm$realm();
        unmanagedObject.setPostId(realmObject.getPostId());

        // Deep copy of educationalRecords
        RealmList<ExperienceEntry> originalList = realmObject.getEducationalRecords();
        RealmList<ExperienceEntry> unmanagedList = new RealmList<ExperienceEntry>();
        unmanagedObject.setEducationalRecords(unmanagedList);
        int size = originalList.size();
        for (int i = 0; i < size; i++) {
            // Linked records are copied at depth 1, one level below this object.
            ExperienceEntry item = RealmUpdatedEducationalRecordRealmProxy.createDetachedCopy(originalList.get(i), 1, cache);
            unmanagedList.add(item);
        }
        return unmanagedObject;
    }

    /**
     * Combines realm path, table name and object key with the usual 31 multiplier. The 64-bit key
     * is folded by XORing its high and low halves, so key 5 adds 5. Objects that equals treats as
     * equal share all three values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they have the same realm path, frozen state, realm version,
     * table name and object key. The same row seen at two different versions is therefore not
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        ConversationRepository aRealmUpdatedEducationalRecordDetail = (ConversationRepository) o;

        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmUpdatedEducationalRecordDetail.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) { return false; }

        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmUpdatedEducationalRecordDetail.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (this.proxyState.getRow$realm().getObjectKey() != aRealmUpdatedEducationalRecordDetail.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * An invalid object prints a fixed text. The list prints only its size, for example
     * "RealmList<RealmUpdatedEducationalRecord>[3]".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmEducationalRecordUpdateDetail = proxy[");
        stringBuilder.append("{postId:");
        stringBuilder.append(getPostId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{educationalRecords:");
        stringBuilder.append("RealmList<RealmUpdatedEducationalRecord>[").append(getEducationalRecords().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * Holds the column keys of this table, resolved by property name from the schema info.
     */
    public static final class RealmEducationalRecordUpdateDetailColumnInfo extends ColumnInfo {
        public long postIdIndex;
        public long educationalRecordsIndex;

        public RealmEducationalRecordUpdateDetailColumnInfo(OsSchemaInfo schemaInfo) {
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmEducationalRecordUpdateDetail");
            this.postIdIndex = addColumnDetails("postId", "postId", objectSchemaInfo);
            this.educationalRecordsIndex = addColumnDetails("educationalRecords", "educationalRecords", objectSchemaInfo);
        }

        /**
         * Copies both column keys from src to dst; both arguments must be instances of this
         * subclass, or the casts throw.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmEducationalRecordUpdateDetailColumnInfo src = (RealmEducationalRecordUpdateDetailColumnInfo) rawSrc;
            final RealmEducationalRecordUpdateDetailColumnInfo dst = (RealmEducationalRecordUpdateDetailColumnInfo) rawDst;
            dst.postIdIndex = src.postIdIndex;
            dst.educationalRecordsIndex = src.educationalRecordsIndex;
        }
    }
}
