/*
 * Backs an ItemGroup2 with a row in the RealmCompaniesHolder table. The table has an id string
 * key, an integer totalCount and a companies list of links to RealmCompany rows. Nested a_2 holds
 * the column keys. The accessors map getId, getCount and getItems onto those columns through
 * proxyState, and companiesList keeps the wrapper for the list. copyOrUpdate turns an object into
 * a row-backed one and copies each list element through CompanyRealmProxy, sharing a cache so
 * every source object maps to one result. copy builds a detached ItemGroup2 the other way.
 * realm$injectObjectContext fills proxyState and columnInfo from the thread's object context,
 * which copyOrUpdate sets just before each construction and clears after.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import app.model.ItemGroup2;
import app.model.PersonShareRecord;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class g3_2 extends ItemGroup2 implements RealmObjectProxy {
    /**
     * Built once at class load; the property count given to the builder must match the properties
     * added.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();
    public g3_2.a_2 columnInfo;
    public ProxyState<ItemGroup2> proxyState;
    /**
     * Wrapper over the companies list, created by getItems on first use and returned on every
     * later call.
     */
    public RealmList<PersonShareRecord> companiesList;

    public g3_2() {
        proxyState.setConstructionFinished();
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 3 matches the three properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmCompaniesHolder", false, 3, 0);

        // id is the column copyOrUpdate searches with findFirstString when updating, and setId
        // refuses to change it after creation.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, true);
        // totalCount is stored as a 64-bit integer; getCount narrows it to int.
        builder.addPersistedProperty("", "totalCount", RealmFieldType.INTEGER, false, false, true);
        // A list of links to RealmCompany rows, exposed as RealmList<PersonShareRecord> and copied
        // through CompanyRealmProxy.
        builder.addPersistedLinkProperty("", "companies", RealmFieldType.LIST, "RealmCompany");

        OsObjectSchemaInfo info = builder.build();
        return info;
    }

    /**
     * Returns a row-backed ItemGroup2 for object. A live proxy in a Realm with the same path is
     * returned unchanged; a proxy from another thread throws; a cache hit returns the earlier
     * result. An update with a matching id rewrites that row, and anything else inserts a new one.
     * Frozen proxies always take the copy path.
     */
    public static ItemGroup2 copyOrUpdate(Realm realm, g3_2.a_2 columnInfo, ItemGroup2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm cachedRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (cachedRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (cachedRealm.configuration.getPath().equals(realm.configuration.getPath())) {
                    return object;
                }
            }
        }

        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        ItemGroup2 object2 = (ItemGroup2)cache.get(object);
        if (object2 != null) {
            return object2;
        } else {
            boolean update2 = update;
            Table table;
            if (update) {
                table = realm.getTable(ItemGroup2.class);
                // findFirstString returns -1L when no row holds object.getId(); update2 then turns
                // false and the insert branch runs.
                long optionalKey = table.findFirstString(columnInfo.idIndex, object.getId());
                if (optionalKey != -1L) {
                    try {
                        // The context must be set before the proxy is constructed; the finally
                        // block clears it even if construction throws, so no stale row leaks to
                        // the next proxy on this thread.
                        context.set(realm, table.getUncheckedRow(optionalKey), columnInfo, false, Collections.emptyList());
                        object2 = new g3_2();
                        cache.put(object, (RealmObjectProxy) object2);
                    } finally {
                        context.clear();
                    }
                } else {
                    update2 = false;
                }
            }

            if (update2) {
                table = realm.getTable(ItemGroup2.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addString(columnInfo.idIndex, object.getId());
                builder.addInteger(columnInfo.totalCountIndex, object.getCount());
                // Each element resolves to its cached copy when one exists and is otherwise copied
                // with update forced to true. A null source list writes an empty list, so the
                // stored companies list is emptied rather than left as it was.
                RealmList<PersonShareRecord> companiesList = object.getItems();
                if (companiesList != null) {
                    RealmList<PersonShareRecord> companiesRealmList = new RealmList();

                    for(int i = 0; i < companiesList.size(); ++i) {
                        PersonShareRecord collectionItem = (PersonShareRecord)companiesList.get(i);
                        PersonShareRecord companyCache = (PersonShareRecord)cache.get(collectionItem);
                        if (companyCache != null) {
                            companiesRealmList.add(companyCache);
                        } else {
                            companiesRealmList.add(CompanyRealmProxy.copyOrUpdate(realm, (CompanyRealmProxy.CompanyColumnInfo)realm.getSchema().getColumnInfo(PersonShareRecord.class), collectionItem, true, cache, flags));
                        }
                    }

                    builder.addObjectList(columnInfo.companiesIndex, companiesRealmList);
                } else {
                    builder.addObjectList(columnInfo.companiesIndex, new RealmList());
                }

                // Writes the collected values onto the existing row with the same id; object2 is
                // the proxy built above.
                builder.updateExistingTopLevelObject();
                return object2;
            } else {
                object2 = (ItemGroup2)cache.get(object);
                ItemGroup2 realmObject;
                if (object2 != null) {
                    realmObject = object2;
                } else {
                    // Insert branch: the scalar columns go into the builder, the row is created,
                    // and a proxy is wrapped around it.
                    table = realm.getTable(ItemGroup2.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addString(columnInfo.idIndex, object.getId());
                    builder.addInteger(columnInfo.totalCountIndex, object.getCount());
                    UncheckedRow row = builder.createNewObject();
                    BaseRealm.RealmObjectContext context2 = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                    context2.set(realm, row, realm.getSchema().getColumnInfo(ItemGroup2.class), false, Collections.emptyList());
                    realmObject = new g3_2();
                    context2.clear();
                    // Cached before the companies are copied, so a company whose links lead back
                    // to object resolves to this proxy instead of inserting another row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                    RealmList<PersonShareRecord> companies = object.getItems();
                    if (companies != null) {
                        // getItems on the new proxy returns the row's managed list; clearing it
                        // first leaves only the source elements, in source order. For example,
                        // source [a, b] gives [copy of a, copy of b].
                        RealmList<PersonShareRecord> companiesManagedCopy = realmObject.getItems();
                        companiesManagedCopy.clear();

                        for(int i = 0; i < companies.size(); ++i) {
                            PersonShareRecord companiesItem = (PersonShareRecord)companies.get(i);
                            PersonShareRecord cachecompaniesobj = (PersonShareRecord)cache.get(companiesItem);
                            if (cachecompaniesobj != null) {
                                companiesManagedCopy.add(cachecompaniesobj);
                            } else {
                                // The caller's update flag is passed on here, unlike the update
                                // branch, which forces true.
                                companiesManagedCopy.add(CompanyRealmProxy.copyOrUpdate(realm, (CompanyRealmProxy.CompanyColumnInfo)realm.getSchema().getColumnInfo(PersonShareRecord.class), companiesItem, update, cache, flags));
                            }
                        }
                    }
                }

                return realmObject;
            }
        }
    }

    /**
     * Builds a detached ItemGroup2; null input gives null. A cache entry with minDepth 0 or less
     * is returned as is, and a deeper entry is refilled and lowered to 0. The result always gets a
     * fresh unmanaged list, which is attached before it is filled.
     */
    public static ItemGroup2 copy(ItemGroup2 object, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (object == null) {
            return null;
        } else {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(object);
            ItemGroup2 unmanagedObject;
            if (cachedObject != null) {
                if (cachedObject.minDepth <= 0) {
                    return (ItemGroup2)cachedObject.object;
                }

                unmanagedObject = (ItemGroup2)cachedObject.object;
                cachedObject.minDepth = 0;
            } else {
                unmanagedObject = new ItemGroup2();
                cache.put(object, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
            }

            Realm realmSrc = (Realm) ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            unmanagedObject.setId(object.getId());
            unmanagedObject.setCount(object.getCount());
            RealmList<PersonShareRecord> srcCompaniesList = object.getItems();
            RealmList<PersonShareRecord> unmanagedListCopy = new RealmList<>();
            unmanagedObject.setItems(unmanagedListCopy);

            // The source size is read once; each element is copied one level deeper, at depth 1,
            // with the shared cache.
            int size = srcCompaniesList.size();
            for(int i = 0; i < size; ++i) {
                PersonShareRecord item = (PersonShareRecord)srcCompaniesList.get(i);
                unmanagedListCopy.add(CompanyRealmProxy.createDetachedCopy(item, 1, cache));
            }

            return unmanagedObject;
        }
    }

    /**
     * The long column is cast to int, so a stored value outside the int range wraps: 4294967297,
     * which is 2^32 + 1, comes back as 1.
     */
    @Override
    public final int getCount() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int)this.proxyState.getRow$realm().getLong(this.columnInfo.totalCountIndex);
    }

    /**
     * Validates the realm, then returns companiesList if already set. Otherwise it wraps the row's
     * model list for the companies column once and keeps it, so later calls return the same live
     * list.
     */
    @Override
    public final RealmList<PersonShareRecord> getItems() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.companiesList != null) {
            return this.companiesList;
        } else {
            OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.companiesIndex);
            this.companiesList = new RealmList<>(PersonShareRecord.class, osList, this.proxyState.getRealm$realm());
            return this.companiesList;
        }
    }

    /**
     * Reads the id column after validating the realm.
     */
    @Override
    public final String getId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.idIndex);
    }

    /**
     * Outside construction, the realm is validated and the long is written straight to the row.
     */
    @Override
    public final void setCount(int value) {
        if (this.proxyState.isUnderConstruction()) {
            // When proxyState.isUnderConstruction() is set, the value is written only if proxyState.getAcceptDefaultValue$realm() is also set.
            // Otherwise the call is ignored.
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                row.getTable().setLong(this.columnInfo.totalCountIndex, row.getObjectKey(), (long)value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.totalCountIndex, (long)value);
        }

    }

    /**
     * During construction the call writes nothing, since id reaches the row only through the
     * builder in copyOrUpdate; afterwards it validates the realm and then always throws
     * RealmException.
     */
    @Override
    public final void setId(String value) {
        // the primary key may only be set while the object is under construction
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Replaces the contents of companies. During construction, an unmanaged list is first rebuilt
     * so that every element that is neither null nor already a proxy is copied in through
     * copyToRealm. The stored list is then updated in place when sizes match, or emptied and
     * refilled otherwise, which is also the path outside construction.
     */
    @Override
    public final void setItems(RealmList<PersonShareRecord> value) {
        if (this.proxyState.isUnderConstruction()) {
            // An excluded companies field, or proxyState.getAcceptDefaultValue$realm() not being set, makes this call a no-op.
            if (this.proxyState.getAcceptDefaultValue$realm() && !this.proxyState.getExcludeFields$realm().contains("companies")) {
                if (value != null && !value.isManaged()) {
                    Realm realm1 = (Realm)this.proxyState.getRealm$realm();
                    RealmList<PersonShareRecord> originalList = value;
                    value = new RealmList();
                    Iterator<PersonShareRecord> iterator = originalList.iterator();

                    while(iterator.hasNext()) {
                        PersonShareRecord item = iterator.next();
                        if (item == null || item instanceof RealmObjectProxy) {
                            value.add(item);
                        } else {
                            value.add(realm1.copyToRealm(item));
                        }
                    }
                }
            } else {
                return;
            }
        }

        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.companiesIndex);
        int objects;
        // Equal sizes overwrite position by position with setRow: a stored list of 3 and a value
        // of 3 rewrites slots 0, 1 and 2. Each element must pass checkValidObject before its key
        // is written.
        if (value != null && value.size() == osList.size()) {
            objects = value.size();

            for(int i = 0; i < objects; ) {
                RealmModel linkedObject = (RealmModel)value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey()); i = i + 1;
            }
        } else {
            // When sizes differ or value is null, the stored list is emptied first, and a null
            // value leaves it empty. For a stored list of 3 and a value of 2, both links are
            // appended after the clear.
            osList.removeAll();
            if (value == null) {
                return;
            }

            objects = value.size();

            for(int i = 0; i < objects; ) {
                RealmModel linkedObject = (RealmModel)value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey()); i = i + 1;
            }
        }

    }

    /**
     * Runs once: it returns at once when proxyState is set. Otherwise it copies the realm, row,
     * column info, acceptDefaultValue flag and excluded fields from the thread's object context,
     * which must be set before it runs.
     */
    @Override
    @SuppressWarnings("cast")
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (g3_2.a_2)context.getColumnInfo();
        ProxyState<ItemGroup2> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Equal only for the same class with matching path, frozen state, shared Realm version ID,
     * table name and object key; the same row read at two versions compares unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o != null) {
                Class otherClass = o.getClass();
                if (g3_2.class == otherClass) {
                    g3_2 other = (g3_2)o;
                    BaseRealm realm = this.proxyState.getRealm$realm();
                    BaseRealm otherRealm = other.proxyState.getRealm$realm();
                    String path = realm.configuration.getPath();
                    String otherPath = otherRealm.configuration.getPath();

                    if (path != null) {
                        if (!path.equals(otherPath)) {
                            return false;
                        }
                    } else if (otherPath != null) {
                        return false;
                    }

                    if (realm.isFrozen() != otherRealm.isFrozen()) {
                        return false;
                    }

                    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
                        return false;
                    }

                    String tableName = this.proxyState.getRow$realm().getTable().getName();
                    String otherTableName = other.proxyState.getRow$realm().getTable().getName();
                    if (tableName != null) {
                        if (!tableName.equals(otherTableName)) {
                            return false;
                        }
                    } else if (otherTableName != null) {
                        return false;
                    }

                    if (this.proxyState.getRow$realm().getObjectKey() != other.proxyState.getRow$realm().getObjectKey()) {
                        return false;
                    }

                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Hashes path, table name and object key, leaving out frozen state and version. With both
     * strings null and key 4294967296, objectKey ^ (objectKey >>> 32) is 4294967297, whose int
     * cast is 1, so the result is 527 * 961 + 1 = 506448.
     */
    @Override
    public final int hashCode() {
        ProxyState<ItemGroup2> proxyState = this.proxyState;
        String path = proxyState.getRealm$realm().configuration.getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = this.proxyState.getRow$realm().getObjectKey();
        int tableHash = 0;
        int pathHash;
        if (path != null) {
            pathHash = path.hashCode();
        } else {
            pathHash = 0;
        }

        if (tableName != null) {
            tableHash = tableName.hashCode();
        }

        return ((pathHash + 527) * 31 + tableHash) * 31 + (int)(objectKey ^ objectKey >>> 32);
    }

    /**
     * An invalid object prints Invalid object; otherwise companies are shown only by their count,
     * so two links print RealmList<RealmCompany>[2].
     */
    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        } else {
            StringBuilder builder = new StringBuilder("RealmCompaniesHolder = proxy[").append("{id:");
            builder.append(this.getId());
            builder.append("}");
            builder.append(",");
            builder.append("{totalCount:");
            builder.append(this.getCount());
            builder.append("}").append(",").append("{companies:").append("RealmList<RealmCompany>[");
            return builder.append(this.getItems().size()).append("]").append("}").append("]").toString();
        }
    }

    /**
     * Holds the keys of the three RealmCompaniesHolder columns, looked up by name in the schema.
     */
    public static final class a_2 extends io.realm.internal.ColumnInfo {

        /**
         * Runs the base constructor with src, then copies the three keys from src into this
         * instance.
         */
        a_2(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }

        /**
         * Returns a new a_2 built from this one with the requested mutability.
         */
        @Override protected final ColumnInfo copy(boolean mutable) { return new a_2(this, mutable); }
        public long idIndex;
        public long totalCountIndex;
        public long companiesIndex;

        public a_2(OsSchemaInfo schemaInfo) {
            // The 3 matches the number of columns added below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmCompaniesHolder");
            this.idIndex = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.totalCountIndex = this.addColumnDetails("totalCount", "totalCount", objectSchemaInfo);
            this.companiesIndex = this.addColumnDetails("companies", "companies", objectSchemaInfo);
        }

        /**
         * Both arguments must be a_2 instances or the casts throw ClassCastException; all three
         * keys are copied.
         */
        @Override
        public final void copy(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            g3_2.a_2 src = (g3_2.a_2)rawSrc;
            g3_2.a_2 dst = (g3_2.a_2)rawDst;
            dst.idIndex = src.idIndex;
            dst.totalCountIndex = src.totalCountIndex;
            dst.companiesIndex = src.companiesIndex;
        }
    }
}
