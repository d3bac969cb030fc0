/*
 * Maps a list record kept in the "RealmWelriNorFenraBexList" table onto a Realm row. The static
 * block declares the table schema, the column-info class resolves column keys from that schema,
 * and the proxy's getters and setters read and write the bound row through proxyState. A proxy is
 * bound to its row by the per-thread object context, which copyOrUpdate sets just before calling
 * the constructor and clears right after. copyOrUpdate turns a plain record into a managed one,
 * either overwriting the row with the same id or inserting a new row, and recurses into the linked
 * contact records; createDetachedCopy goes the other way. equals and hashCode compare the
 * underlying row's identity, not field values.
 */
package io.realm;

import internal.ColumnInfo;
import internal.RealmObjectProxy;
import internal.Row;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.realm.CachedContactRecord;
import app.realm.CachedListRecord;
import util.ExceptionFactory;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Every accessor dereferences proxyState and columnInfo without a null check, so both must be set
 * before the proxy is used.
 */
public final class RealmWelriNorFenraBexListRealmProxy extends CachedListRecord implements RealmObjectProxy {

    /**
     * Column keys for the four persisted properties, looked up by name in the schema of
     * "RealmWelriNorFenraBexList". The names must match those registered in the static
     * schema block below.
     */
    public static final class RealmWelriNorFenraBexListColumnInfo extends ColumnInfo {
        /**
         * Column key of the primary-key string; copyOrUpdate searches this column with
         * findFirstString to find an existing row.
         */
        public long idIndex;
        public long titleIndex;
        public long sourceIndex;
        /**
         * Column key of the link list that holds the contact records.
         */
        public long hiringRequirementsIndex;

        public RealmWelriNorFenraBexListColumnInfo(OsSchemaInfo schemaInfo) {
            // The column count of 4 must match the four addColumnDetails calls below and the four
            // properties in the static schema.
            super(4, true);
            // The lookup name must match the one given to the schema builder in the static block.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmWelriNorFenraBexList");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.sourceIndex = addColumnDetails("source", "source", objectSchemaInfo);
            this.hiringRequirementsIndex = addColumnDetails("hiringRequirements", "hiringRequirements", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both casts assume the arguments are this class; any other ColumnInfo subtype throws
            // ClassCastException here.
            final RealmWelriNorFenraBexListColumnInfo src_ = (RealmWelriNorFenraBexListColumnInfo) src;
            final RealmWelriNorFenraBexListColumnInfo dst_ = (RealmWelriNorFenraBexListColumnInfo) dst;
            dst_.idIndex = src_.idIndex;
            dst_.titleIndex = src_.titleIndex;
            dst_.sourceIndex = src_.sourceIndex;
            dst_.hiringRequirementsIndex = src_.hiringRequirementsIndex;
        }
    }

    /**
     * Assigned from the object context in realm$injectObjectContext; every getter and setter takes
     * its column keys from it.
     */
    public RealmWelriNorFenraBexListColumnInfo columnInfo;
    public ProxyState<CachedListRecord> proxyState;

    public static final OsObjectSchemaInfo schemaInfo;

    static {
        // Declares 4 persisted properties and 0 computed ones, matching the property calls that
        // follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmWelriNorFenraBexList", 4, 0);
        // id is flagged as primary key and required, and is not separately indexed; title and
        // source are required without being primary keys.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("source", RealmFieldType.STRING, false, false, true);
        // A list of links to the "RealmWelriNorFenraBex" table, which carries no nullable or
        // required flags.
        builder.addPersistedLinkProperty("hiringRequirements", RealmFieldType.LIST, "RealmWelriNorFenraBex");
        schemaInfo = builder.build();
    }

    public RealmWelriNorFenraBexListRealmProxy() {
        // Marks construction as finished; setters read proxyState.underConstruction to choose
        // between their construction-time and managed paths.
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Returns early once injected, so a second call cannot rebind the proxy to a different row
        // or Realm.
        if (proxyState != null) {
            return;
        }
        // The caller fills this context just before construction (see copyOrUpdate); the realm,
        // row, column info, default-value flag and field exclusions are all taken from it.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        columnInfo = (RealmWelriNorFenraBexListColumnInfo) objectContext.columnInfo;
        proxyState = new ProxyState<CachedListRecord>(this);
        proxyState.realm = objectContext.realm;
        proxyState.row = objectContext.row;
        proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
        proxyState.excludeFields = objectContext.excludeFields;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String getId() {
        // Checking validity before each read makes a closed or otherwise unusable Realm fail here
        // rather than inside the row access.
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.idIndex);
    }

    @Override
    public void setId(String value) {
        // During construction the value is dropped, because copyOrUpdate already wrote the id into
        // the row through OsObjectBuilder before creating the proxy.
        if (proxyState.underConstruction) {
            return;
        }
        // The primary key can only be set while the object is under construction.
        throw ExceptionFactory.create(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String getTitle() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.titleIndex);
    }

    @Override
    public void setTitle(String value) {
        // Construction-time branch: when default values are not accepted the write is skipped;
        // otherwise null is rejected before the value is written through the row's table with the
        // row's object key.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            final Row row = this.proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            row.getTable().G(columnInfo.titleIndex, row.getObjectKey(), value);
            return;
        }
        // Managed path: validity is checked first, then null is rejected because the column is
        // required.
        proxyState.realm.checkIfValid();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
        }

        this.proxyState.row.setString(columnInfo.titleIndex, value);
    }

    @Override
    public RealmList<CachedContactRecord> getHiringRequirements() {
        proxyState.realm.checkIfValid();
        // The first call wraps the native list in a RealmList and keeps it in
        // hiringRequirementsCache; later calls return that same instance, so all callers share one
        // list object.
        if (hiringRequirementsCache != null) {
            return hiringRequirementsCache;
        } else {
            OsList osList = proxyState.row.getModelList(columnInfo.hiringRequirementsIndex);
            hiringRequirementsCache = new RealmList<CachedContactRecord>(CachedContactRecord.class, osList, proxyState.realm);
            return hiringRequirementsCache;
        }
    }

    @Override
    public void setHiringRequirements(RealmList<CachedContactRecord> value) {
        // Unlike setTitle and setSource, this construction branch does not return after preparing
        // value; it falls through to the managed write below.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.excludeFields.contains("hiringRequirements")) {
                return;
            }
            // An unmanaged list is rebuilt rather than changed: null items and items that are
            // already proxies are kept as they are, and any other item is replaced by its
            // copyToRealm result. For example, [proxyA, plainB] becomes [proxyA, managed copy of
            // plainB].
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) this.proxyState.realm;
                RealmList<CachedContactRecord> original = value;
                value = new RealmList<CachedContactRecord>();
                for (CachedContactRecord item: original) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getModelList(columnInfo.hiringRequirementsIndex);
        long objects = osList.size();
        // When the new list has exactly as many items as the stored one, each position is written
        // in place; otherwise the stored list is emptied and the items are added again. In both
        // loops the counter advances by the value the helper returns, not in the loop header.
        if (value != null && value.size() == objects) {
            int size = value.size();
            for (int i = 0; i < size; ) {
                CachedContactRecord linkedObject = value.get(i);
                // Each item is checked through proxyState before its row is read; the cast to
                // RealmObjectProxy that follows assumes the item is managed.
                this.proxyState.checkValidObject(linkedObject);
                i = android.support.v4.media.session.h_2.c(((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, i, 1);
            }
        } else {
            osList.removeAll();
            // Passing null leaves the stored list empty, since removeAll has already run.
            if (value == null) {
                return;
            }
            int size = value.size();
            for (int i = 0; i < size; ) {
                CachedContactRecord linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                i = android.support.v4.media.a_2.c(((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, 1);
            }
        }
    }

    @Override
    public String getSource() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.sourceIndex);
    }

    @Override
    public void setSource(String value) {
        // Follows the same construction and null rules as setTitle, for the required source
        // column.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            final Row row = this.proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'source' to null.");
            }
            row.getTable().G(columnInfo.sourceIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'source' to null.");
        }

        this.proxyState.row.setString(columnInfo.sourceIndex, value);
    }

    /**
     * Filled lazily by getHiringRequirements and null until the first read.
     */
    public RealmList<CachedContactRecord> hiringRequirementsCache;

    @SuppressWarnings("cast")
    public static CachedListRecord copyOrUpdate(Realm realm, RealmWelriNorFenraBexListColumnInfo columnInfo,
                                                CachedListRecord object, boolean update,
                                                Map<RealmModel,RealmObjectProxy> cache,
                                                Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and go on to the cache lookup and copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().realm;
                // An object managed on another thread is rejected outright.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a Realm with the same path is returned as it is,
                // with no copy made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed proxies, so an object reached twice in
        // one copy, as through a cycle, resolves to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CachedListRecord) cachedRealmObject;
        }

        RealmWelriNorFenraBexListRealmProxy realmObject = null;
        boolean canUpdate = update;
        // Update mode looks up the row by primary key; a rowIndex of -1 means no row has this id,
        // so the method falls through to inserting a new row.
        if (canUpdate) {
            Table table = realm.getTable(CachedListRecord.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = table.findFirstString(pkColumnIndex, object.getId());
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                try {
                    // The context must be set before the proxy is constructed and is cleared in
                    // finally, so a failed construction does not leave it set for the next object
                    // on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new RealmWelriNorFenraBexListRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            // Overwrite the fields of the existing object
            Table table = realm.getTable(CachedListRecord.class);
            // The builder collects the new values; updateExistingTopLevelObject then writes them
            // onto the row matched by id.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.idIndex, object.getId());
            builder.addString(columnInfo.titleIndex, object.getTitle());
            builder.addString(columnInfo.sourceIndex, object.getSource());

            RealmList<CachedContactRecord> hiringRequirementsList = object.getHiringRequirements();
            if (hiringRequirementsList != null) {
                RealmList<CachedContactRecord> hiringRequirementsManagedCopy = new RealmList<CachedContactRecord>();
                for (int i = 0; i < hiringRequirementsList.size(); i++) {
                    CachedContactRecord hiringRequirementsItem = hiringRequirementsList.get(i);
                    CachedContactRecord cachedhiringRequirements = (CachedContactRecord) cache.get(hiringRequirementsItem);
                    if (cachedhiringRequirements != null) {
                        hiringRequirementsManagedCopy.add(cachedhiringRequirements);
                    } else {
                        // Linked contacts are copied with update fixed to true here, so an
                        // existing contact with the same key is overwritten.
                        hiringRequirementsManagedCopy.add(WelriNorFenraBexProxy.copyOrUpdate(realm, (WelriNorFenraBexProxy.RealmWelriNorFenraBexColumnInfo) realm.schema.getColumnInfo(CachedContactRecord.class), hiringRequirementsItem, true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.hiringRequirementsIndex, hiringRequirementsManagedCopy);
            } else {
                android.support.v4.media.session.h_2.j(builder, columnInfo.hiringRequirementsIndex);
            }

            builder.updateExistingTopLevelObject();
            return realmObject;
        }

        cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CachedListRecord) cachedRealmObject;
        }

        Table table = realm.getTable(CachedListRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idIndex, object.getId());
        builder.addString(columnInfo.titleIndex, object.getTitle());
        builder.addString(columnInfo.sourceIndex, object.getSource());

        // Create the underlying object and cache it before setting any object/objectlist references
        UncheckedRow row = builder.createNewObject();
        BaseRealm.RealmObjectContext copyContext = BaseRealm.objectContext.get();
        // The column info here comes from realm.schema, not from the columnInfo parameter.
        copyContext.set(realm, row, realm.schema.getColumnInfo(CachedListRecord.class), false, Collections.<String> emptyList());
        RealmWelriNorFenraBexListRealmProxy realmObjectCopy = new RealmWelriNorFenraBexListRealmProxy();
        copyContext.clear();
        cache.put(object, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<CachedContactRecord> hiringRequirementsList = object.getHiringRequirements();
        if (hiringRequirementsList != null) {
            RealmList<CachedContactRecord> hiringRequirementsRealmList = realmObjectCopy.getHiringRequirements();
            // The fresh list is cleared before filling; items are then added in the source list's
            // order.
            hiringRequirementsRealmList.clear();
            for (int i = 0; i < hiringRequirementsList.size(); i++) {
                CachedContactRecord hiringRequirementsItem = hiringRequirementsList.get(i);
                CachedContactRecord cachedhiringRequirements = (CachedContactRecord) cache.get(hiringRequirementsItem);
                if (cachedhiringRequirements != null) {
                    hiringRequirementsRealmList.add(cachedhiringRequirements);
                } else {
                    // On the insert path the caller's update flag is passed on to each contact,
                    // unlike the update path above.
                    hiringRequirementsRealmList.add(WelriNorFenraBexProxy.copyOrUpdate(realm, (WelriNorFenraBexProxy.RealmWelriNorFenraBexColumnInfo) realm.schema.getColumnInfo(CachedContactRecord.class), hiringRequirementsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    public static CachedListRecord createDetachedCopy(CachedListRecord realmObject,
                                                      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null record yields null, with nothing added to the cache.
        if (realmObject == null) {
            return null;
        }
        // Check if object is already cached
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        CachedListRecord unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CachedListRecord();
            // The record is registered at depth 0 before any field is copied, so a cycle leading
            // back to it returns this same unmanaged instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
        } else {
            // Reuse the cached object, refilling it if it was cached at a greater depth.
            if (cachedObject.minDepth <= 0) {
                // A minDepth of 0 or less means the record was already copied at full depth and is
                // returned without refilling; a record first cached as a nested child at depth 2
                // is refilled below and its minDepth lowered to 0.
                return (CachedListRecord) cachedObject.object;
            }
            unmanagedObject = (CachedListRecord) cachedObject.object;
            cachedObject.minDepth = 0;
        }
        CachedListRecord realmObjectSource = (CachedListRecord) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
        unmanagedObject.setId(realmObjectSource.getId());
        unmanagedObject.setTitle(realmObjectSource.getTitle());
        unmanagedObject.setSource(realmObjectSource.getSource());

        // Deep copy of hiringRequirements
        RealmList<CachedContactRecord> managedhiringRequirementsList = realmObjectSource.getHiringRequirements();
        // A new unmanaged list is attached before filling, so the detached record never shares the
        // managed list.
        RealmList<CachedContactRecord> unmanagedhiringRequirementsList = new RealmList<CachedContactRecord>();
        unmanagedObject.setHiringRequirements(unmanagedhiringRequirementsList);
        int size = managedhiringRequirementsList.size();
        for (int i = 0; i < size; i++) {
            // Each contact is detached at depth 1, one level below this record, using the same
            // shared cache.
            CachedContactRecord item = WelriNorFenraBexProxy.createDetachedCopy(managedhiringRequirementsList.get(i), 1, cache);
            unmanagedhiringRequirementsList.add(item);
        }

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Invalid objects print a fixed text instead of reading columns, which would fail on them.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmWelriNorFenraBexList = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source:");
        stringBuilder.append(getSource());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hiringRequirements:");
        // The list is summarized by its size only, e.g. "RealmList<RealmWelriNorFenraBex>[3]".
        stringBuilder.append("RealmList<RealmWelriNorFenraBex>[").append(getHiringRequirements().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash uses the Realm path, table name and object key, all of which equals also
        // compares, so proxies that are equal always hash alike.
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().getName();
        long objectKey = proxyState.row.getObjectKey();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded to 32 bits: for objectKey = 2^32 + 5, objectKey ^ (objectKey
        // >>> 32) is 2^32 + 4, and the int cast keeps 4.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a plain CachedListRecord never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        RealmWelriNorFenraBexListRealmProxy aCachedListRecord = (RealmWelriNorFenraBexListRealmProxy) o;

        String path = proxyState.realm.getPath();
        String otherPath = aCachedListRecord.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        // The same row seen in a frozen and a live Realm, or at different Realm versions, is not
        // equal.
        if (proxyState.realm.isFrozen() != aCachedListRecord.proxyState.realm.isFrozen()) return false;
        if (!proxyState.realm.sharedRealm.getVersionID().equals(aCachedListRecord.proxyState.realm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aCachedListRecord.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equality ends with the object key, so two proxies are equal only if they point at the
        // same row of the same table.
        if (proxyState.row.getObjectKey() != aCachedListRecord.proxyState.row.getObjectKey()) return false;

        return true;
    }

}
