/*
 * Maps a GroupRecord model object onto rows of the "RealmFollowingCompanyContainer" table: an
 * items list linking to "RealmCompany" rows, plus required integer totalCount, boolean hasNextPage
 * and integer nextPageIndex. Static copyOrUpdate turns an unmanaged or foreign GroupRecord into a
 * managed proxy, and createDetachedCopy builds a plain GroupRecord from a managed one. The table
 * has no primary key, so copyOrUpdate has no update path for the container itself; update is only
 * passed on to CompanyRealmProxy for the items. Proxies get realm, row and column keys through the
 * thread-local BaseRealm.objectContext, which copyOrUpdate fills just before each constructor
 * call.
 */
package io.realm;

import app.model.GroupRecord;
import app.model.PersonShareRecord;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import realmcore.ColumnInfo;
import realmcore.RealmObjectProxy;
import realmcore.Row;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class RealmFollowingCompanyContainerProxy extends GroupRecord implements RealmObjectProxy {
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Column keys for this proxy's row, set from the thread-local context in
     * realm$injectObjectContext and used by every getter and setter.
     */
    public RealmFollowingCompanyContainerColumnInfo columnInfo;
    /**
     * Lazily built wrapper over the row's items list, created on the first getItems call and
     * reused afterwards.
     */
    public RealmList<PersonShareRecord> itemsList;
    /**
     * Null until realm$injectObjectContext runs; later calls to that method leave it untouched.
     */
    public ProxyState<GroupRecord> proxyState;

    /**
     * Resolves the four column keys by property name from the "RealmFollowingCompanyContainer"
     * object schema.
     */
    public static final class RealmFollowingCompanyContainerColumnInfo extends ColumnInfo {
        public long hasNextPageIndex;
        public long itemsIndex;
        public long nextPageIndexIndex;
        public long totalCountIndex;

        public RealmFollowingCompanyContainerColumnInfo(OsSchemaInfo osSchemaInfo) {
            // Four columns, one per addColumnDetails call below.
            super(4, true);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("RealmFollowingCompanyContainer");
            this.itemsIndex = addColumnDetails("items", "items", objectSchemaInfo);
            this.totalCountIndex = addColumnDetails("totalCount", "totalCount", objectSchemaInfo);
            this.hasNextPageIndex = addColumnDetails("hasNextPage", "hasNextPage", objectSchemaInfo);
            this.nextPageIndexIndex = addColumnDetails("nextPageIndex", "nextPageIndex", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            // Overwrites all four keys of the second argument with the first argument's; both must
            // be this class or the casts throw ClassCastException.
            RealmFollowingCompanyContainerColumnInfo realmFollowingCompanyContainerColumnInfo = (RealmFollowingCompanyContainerColumnInfo) columnInfo;
            RealmFollowingCompanyContainerColumnInfo realmFollowingCompanyContainerColumnInfo2 = (RealmFollowingCompanyContainerColumnInfo) columnInfo2;
            realmFollowingCompanyContainerColumnInfo2.itemsIndex = realmFollowingCompanyContainerColumnInfo.itemsIndex;
            realmFollowingCompanyContainerColumnInfo2.totalCountIndex = realmFollowingCompanyContainerColumnInfo.totalCountIndex;
            realmFollowingCompanyContainerColumnInfo2.hasNextPageIndex = realmFollowingCompanyContainerColumnInfo.hasNextPageIndex;
            realmFollowingCompanyContainerColumnInfo2.nextPageIndexIndex = realmFollowingCompanyContainerColumnInfo.nextPageIndexIndex;
        }
    }

    static {
        // Declares four persisted and zero computed properties; the three scalar fields are added
        // as non-primary, unindexed and required, so none of them can hold null.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmFollowingCompanyContainer", 4, 0);
        builder.addPersistedLinkProperty("items", RealmFieldType.LIST, "RealmCompany");
        // INTEGER is shared by totalCount and nextPageIndex.
        RealmFieldType realmFieldType = RealmFieldType.INTEGER;
        builder.addPersistedProperty("totalCount", realmFieldType, false, false, true);
        builder.addPersistedProperty("hasNextPage", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("nextPageIndex", realmFieldType, false, false, true);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * proxyState must be non-null here; realm$injectObjectContext builds it from the context that
     * copyOrUpdate sets just before new.
     */
    public RealmFollowingCompanyContainerProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Returns a managed GroupRecord for groupRecord: the same object when this Realm already
     * manages it, a proxy already made for it in map, or a newly inserted row. Every call that
     * gets past those checks inserts a new row; update only reaches the nested company copies.
     */
    public static GroupRecord copyOrUpdate(Realm realm, RealmFollowingCompanyContainerColumnInfo realmFollowingCompanyContainerColumnInfo, GroupRecord groupRecord, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        // Frozen objects skip the thread and path checks and fall through to the copy path below.
        if (groupRecord instanceof RealmObjectProxy && !RealmObject.isFrozen(groupRecord)) {
            RealmObjectProxy managedProxy = (RealmObjectProxy) groupRecord;
            if (managedProxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = managedProxy.realmGet$proxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // already managed by this Realm: nothing to copy
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return groupRecord;
                }
            }
        }
        ThreadLocal local = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext unusedContext = (BaseRealm.RealmObjectContext) local.get();
        // A source converted earlier in this operation returns its proxy, so one object reached
        // through several links maps to one row.
        RealmObjectProxy cachedProxy = map.get(groupRecord);
        if (cachedProxy != null) {
            return (GroupRecord) cachedProxy;
        }
        RealmObjectProxy cachedProxy2 = map.get(groupRecord);
        if (cachedProxy2 != null) {
            return (GroupRecord) cachedProxy2;
        }
        Table table = realm.getTable(GroupRecord.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
        // The builder gets the three scalar fields; items is filled through the new proxy after
        // the row exists.
        osObjectBuilder.addInteger(realmFollowingCompanyContainerColumnInfo.totalCountIndex, Integer.valueOf(groupRecord.getTotalCount()));
        osObjectBuilder.addBoolean(realmFollowingCompanyContainerColumnInfo.hasNextPageIndex, groupRecord.getHasNextPage());
        osObjectBuilder.addInteger(realmFollowingCompanyContainerColumnInfo.nextPageIndexIndex, Integer.valueOf(groupRecord.getNextPageIndex()));
        UncheckedRow row = osObjectBuilder.createNewObject();
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) local.get();
        // The context carries the schema's column info for GroupRecord, which
        // realm$injectObjectContext casts to RealmFollowingCompanyContainerColumnInfo. clear()
        // follows the constructor at once so this row is not applied to a later proxy on the
        // thread.
        objectContext.set(realm, row, realm.schema.getColumnInfo(GroupRecord.class), false, Collections.emptyList());
        RealmFollowingCompanyContainerProxy realmFollowingCompanyContainerProxy = new RealmFollowingCompanyContainerProxy();
        objectContext.clear();
        // Registered before the items are copied, so a nested copy that reaches this record again
        // can find it in map.
        map.put(groupRecord, realmFollowingCompanyContainerProxy);
        RealmList<PersonShareRecord> items = groupRecord.getItems();
        if (items != null) {
            RealmList<PersonShareRecord> items2 = realmFollowingCompanyContainerProxy.getItems();
            // Clearing the new row's list before adding leaves exactly the source items, in order.
            items2.clear();
            for (int i = 0; i < items.size(); i++) {
                PersonShareRecord personShareRecord = items.get(i);
                // Items already converted in this operation are reused; the rest go through
                // CompanyRealmProxy.copyOrUpdate with the caller's update flag.
                PersonShareRecord personShareRecord2 = (PersonShareRecord) map.get(personShareRecord);
                if (personShareRecord2 != null) {
                    items2.add(personShareRecord2);
                } else {
                    items2.add(CompanyRealmProxy.copyOrUpdate(realm, (CompanyRealmProxy.CompanyColumnInfo) realm.schema.getColumnInfo(PersonShareRecord.class), personShareRecord, update, map, set));
                }
            }
        }
        return realmFollowingCompanyContainerProxy;
    }

    /**
     * Builds an unmanaged GroupRecord with a fresh items list and the three scalar values from a
     * managed one; groupRecord must be a RealmObjectProxy because of the cast below. map is the
     * shared cache keyed by managed objects.
     */
    public static GroupRecord createDetachedCopy(GroupRecord groupRecord, Map map) {
        if (groupRecord == null) {
            return null;
        }
        HashMap cache = (HashMap) map;
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(groupRecord);
        GroupRecord unmanagedRecord;
        // A first visit stores the copy at minDepth 0 before filling it. An entry with minDepth 0
        // or less is returned unchanged; one above 0, e.g. 2, reuses the same object, is refilled
        // below and set to 0.
        if (cacheData == null) {
            unmanagedRecord = new GroupRecord();
            cache.put(groupRecord, new RealmObjectProxy.CacheData<>(0, unmanagedRecord));
        } else {
            if (cacheData.minDepth <= 0) {
                return (GroupRecord) cacheData.object;
            }
            unmanagedRecord = (GroupRecord) cacheData.object;
            cacheData.minDepth = 0;
        }
        Realm realm = (Realm) ((RealmObjectProxy) groupRecord).realmGet$proxyState().realm;
        RealmList<PersonShareRecord> items = groupRecord.getItems();
        RealmList<PersonShareRecord> realmList = new RealmList<>();
        // A new list is attached before filling, so the copy never shares the managed list.
        unmanagedRecord.setItems(realmList);
        int size = items.size();
        for (int i = 0; i < size; i++) {
            // Each item is detached through CompanyRealmProxy at depth 1, sharing the same map.
            realmList.add(CompanyRealmProxy.createDetachedCopy(items.get(i), 1, map));
        }
        unmanagedRecord.setTotalCount(groupRecord.getTotalCount());
        unmanagedRecord.setHasNextPage(groupRecord.getHasNextPage());
        unmanagedRecord.setNextPageIndex(groupRecord.getNextPageIndex());
        return unmanagedRecord;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RealmFollowingCompanyContainerProxy realmFollowingCompanyContainerProxy = (RealmFollowingCompanyContainerProxy) obj;
        BaseRealm baseRealm = this.proxyState.realm;
        BaseRealm baseRealm2 = realmFollowingCompanyContainerProxy.proxyState.realm;
        String qualifiedPath = baseRealm.configuration.canonicalPath;
        String qualifiedPath2 = baseRealm2.configuration.canonicalPath;
        if (qualifiedPath == null ? qualifiedPath2 != null : !qualifiedPath.equals(qualifiedPath2)) {
            return false;
        }
        if (baseRealm.isFrozen() != baseRealm2.isFrozen()) {
            return false;
        }
        if (!baseRealm.sharedRealm.getVersionID().equals(baseRealm2.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.row.getTable().getName();
        String tableName2 = realmFollowingCompanyContainerProxy.proxyState.row.getTable().getName();
        if (tableName == null ? tableName2 != null : !tableName.equals(tableName2)) {
            return false;
        }
        return this.proxyState.row.getObjectKey() == realmFollowingCompanyContainerProxy.proxyState.row.getObjectKey();
    }

    @Override
    public final RealmList<PersonShareRecord> getItems() {
        this.proxyState.realm.checkIfValid();
        if (this.itemsList == null) {
            this.itemsList = new RealmList<>(PersonShareRecord.class, this.proxyState.row.getModelList(this.columnInfo.itemsIndex), this.proxyState.realm);
        }
        return this.itemsList;
    }

    @Override
    public final boolean getHasNextPage() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getBoolean(this.columnInfo.hasNextPageIndex);
    }

    @Override
    public final int getNextPageIndex() {
        this.proxyState.realm.checkIfValid();
        // Stored as a 64-bit integer and narrowed to int, so values outside int range lose their
        // high bits, e.g. 2^32 + 7 reads as 7.
        return (int) this.proxyState.row.getLong(this.columnInfo.nextPageIndexIndex);
    }

    @Override
    public final int getTotalCount() {
        this.proxyState.realm.checkIfValid();
        // Same narrowing as getNextPageIndex, applied to totalCount.
        return (int) this.proxyState.row.getLong(this.columnInfo.totalCountIndex);
    }

    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (RealmFollowingCompanyContainerColumnInfo) objectContext.columnInfo;
        ProxyState<GroupRecord> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        proxyState.realm = objectContext.realm;
        proxyState.row = objectContext.row;
        proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
        proxyState.excludeFields = objectContext.excludeFields;
    }

    @Override
    public final int hashCode() {
        ProxyState<GroupRecord> proxyState = this.proxyState;
        String qualifiedPath = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long objectKey = this.proxyState.row.getObjectKey();
        return ((((527 + (qualifiedPath != null ? qualifiedPath.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    @Override
    public final void setHasNextPage(boolean hasNextPage) {
        ProxyState<GroupRecord> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                row.getTable().B(this.columnInfo.hasNextPageIndex, row.getObjectKey(), hasNextPage);
                return;
            }
            return;
        }
        proxyState.realm.checkIfValid();
        this.proxyState.row.setBoolean(this.columnInfo.hasNextPageIndex, hasNextPage);
    }

    @Override
    public final void setItems(RealmList<PersonShareRecord> realmList) {
        ProxyState<GroupRecord> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue && !proxyState.excludeFields.contains("items")) {
                if (realmList != null && !realmList.isManaged()) {
                    Realm realm = (Realm) this.proxyState.realm;
                    RealmList<PersonShareRecord> realmList2 = new RealmList<>();
                    Iterator<PersonShareRecord> it = realmList.iterator();
                    while (it.hasNext()) {
                        PersonShareRecord next = it.next();
                        if (next == null || (next instanceof RealmObjectProxy)) {
                            realmList2.add(next);
                        } else {
                            realmList2.add(realm.v(next));
                        }
                    }
                    realmList = realmList2;
                }
            } else {
                return;
            }
        }
        this.proxyState.realm.checkIfValid();
        OsList modelList = this.proxyState.row.getModelList(this.columnInfo.itemsIndex);
        int index = 0;
        // With equal sizes the stored list is kept, and each element, after checkValidObject, is
        // passed with its row and position to a helper whose return value is the next index.
        if (realmList != null && realmList.size() == modelList.size()) {
            int size = realmList.size();
            while (index < size) {
                PersonShareRecord item = realmList.get(index);
                this.proxyState.checkValidObject(item);
                index = android.support.v4.media.session.h_2.c(((RealmObjectProxy) item).realmGet$proxyState().row, modelList, index,
                        index, 1);
            }
            return;
        }
        // Otherwise the stored list is emptied and a null argument stops there; each element is
        // then checked and handed with its row, the list and the index to a second helper.
        modelList.removeAll();
        if (realmList == null) {
            return;
        }
        int size2 = realmList.size();
        while (index < size2) {
            PersonShareRecord item2 = realmList.get(index);
            this.proxyState.checkValidObject(item2);
            index = android.support.v4.media.a_2.c(((RealmObjectProxy) item2).realmGet$proxyState().row, modelList, index, 1);
        }
    }

    @Override
    public final void setNextPageIndex(int nextPageIndex) {
        ProxyState<GroupRecord> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                row.getTable().E(this.columnInfo.nextPageIndexIndex, row.getObjectKey(), nextPageIndex);
                return;
            }
            return;
        }
        proxyState.realm.checkIfValid();
        this.proxyState.row.setLong(this.columnInfo.nextPageIndexIndex, nextPageIndex);
    }

    @Override
    public final void setTotalCount(int totalCount) {
        ProxyState<GroupRecord> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                row.getTable().E(this.columnInfo.totalCountIndex, row.getObjectKey(), totalCount);
                return;
            }
            return;
        }
        proxyState.realm.checkIfValid();
        this.proxyState.row.setLong(this.columnInfo.totalCountIndex, totalCount);
    }

    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("RealmFollowingCompanyContainer = proxy[");
        sb.append("{items:");
        sb.append("RealmList<RealmCompany>[");
        sb.append(getItems().size());
        sb.append("]");
        sb.append("}");
        sb.append(",");
        sb.append("{totalCount:");
        sb.append(getTotalCount());
        sb.append("}");
        sb.append(",");
        sb.append("{hasNextPage:");
        sb.append(getHasNextPage());
        sb.append("}");
        sb.append(",");
        sb.append("{nextPageIndex:");
        sb.append(getNextPageIndex());
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }
}
