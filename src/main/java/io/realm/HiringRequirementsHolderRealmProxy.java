package io.realm;

import app.model.Booking;
import app.model.ItemGroup;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Managed proxy for the "HiringRequirementsHolder" table, with a primary key "companyId" and a
 * list of links to "FenraBex".
 */
public final class HiringRequirementsHolderRealmProxy extends ItemGroup implements RealmObjectProxy {
    public static final OsObjectSchemaInfo schema;
    public HiringRequirementsHolderColumnInfo columnInfo;
    /**
     * Caches the list wrapper that getItems creates on first use, so that later calls return the
     * same RealmList instance.
     */
    public RealmList<Booking> hiringRequirementsList;
    public ProxyState<ItemGroup> proxyState;

    public static final class HiringRequirementsHolderColumnInfo extends ColumnInfo {

        HiringRequirementsHolderColumnInfo(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }

        @Override protected final ColumnInfo copy(boolean mutable) { return new HiringRequirementsHolderColumnInfo(this, mutable); }
        public long companyIdIndex;
        public long hiringRequirementsIndex;

        public HiringRequirementsHolderColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.getObjectSchemaInfo("HiringRequirementsHolder");
            this.companyIdIndex = addColumnDetails("companyId", "companyId", osObjectSchemaInfo);
            this.hiringRequirementsIndex = addColumnDetails("hiringRequirements", "hiringRequirements", osObjectSchemaInfo);
        }

        @Override // realmproxy.ColumnInfo
        public final void copy(ColumnInfo other, ColumnInfo columnInfo) {
            HiringRequirementsHolderColumnInfo hiringRequirementsHolderColumnInfo = (HiringRequirementsHolderColumnInfo) other;
            HiringRequirementsHolderColumnInfo hiringRequirementsHolderColumnInfo2 = (HiringRequirementsHolderColumnInfo) columnInfo;
            hiringRequirementsHolderColumnInfo2.companyIdIndex = hiringRequirementsHolderColumnInfo.companyIdIndex;
            hiringRequirementsHolderColumnInfo2.hiringRequirementsIndex = hiringRequirementsHolderColumnInfo.hiringRequirementsIndex;
        }
    }

    static {
        // The schema is built from raw native property handles. "companyId" is a nullable, indexed
        // primary-key string, and "hiringRequirements" is a non-null list link.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "HiringRequirementsHolder", false, 2, 0);
        long[] computedProperties = new long[0];
        builder.addPersistedProperty("", "companyId", RealmFieldType.STRING, true, false, true);
        builder.addPersistedLinkProperty("", "hiringRequirements", RealmFieldType.LIST, "FenraBex");
        OsObjectSchemaInfo osObjectSchemaInfo = builder.build();
        schema = osObjectSchemaInfo;
    }

    public HiringRequirementsHolderRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    public static ItemGroup copyOrUpdate(Realm realm, HiringRequirementsHolderColumnInfo hiringRequirementsHolderColumnInfo, ItemGroup itemGroup, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        boolean canUpdate;
        if (itemGroup instanceof RealmObjectProxy && !RealmObject.isFrozen(itemGroup)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) itemGroup;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm baseRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (baseRealm.getPath().equals(realm.getPath())) {
                    return itemGroup;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy realmObjectProxy2 = map.get(itemGroup);
        if (realmObjectProxy2 != null) {
            return (ItemGroup) realmObjectProxy2;
        }
        if (update) {
            Table convertToTable = realm.getTable(ItemGroup.class);
            // Looks up the row by its "companyId" value. A result of -1 sends an update request
            // down the insert path.
            long rowKey = convertToTable.findFirstString(hiringRequirementsHolderColumnInfo.companyIdIndex, itemGroup.getLabel());
            if (rowKey != -1) {
                try {
                    objectContext.set(realm, convertToTable.getUncheckedRow(rowKey), hiringRequirementsHolderColumnInfo, false, Collections.emptyList());
                    realmObjectProxy2 = new HiringRequirementsHolderRealmProxy();
                    map.put(itemGroup, realmObjectProxy2);
                    canUpdate = update;
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
                realmObjectProxy2 = null;
            }
        } else {
            canUpdate = update;
        }
        if (canUpdate) {
            Table convertToTable2 = realm.getTable(ItemGroup.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(convertToTable2, set);
            osObjectBuilder.addString(hiringRequirementsHolderColumnInfo.companyIdIndex, itemGroup.getLabel());
            // Update path: the list is rebuilt from managed elements. Elements already in map are
            // reused, and the others are copied in update mode.
            RealmList<Booking> items3 = itemGroup.getItems();
            if (items3 != null) {
                RealmList items4 = new RealmList();
                for (int index = 0; index < items3.size(); index++) {
                    Booking booking = items3.get(index);
                    Booking booking2 = (Booking) map.get(booking);
                    if (booking2 != null) {
                        items4.add(booking2);
                    } else {
                        items4.add(FenraBexRealmProxy.copyOrUpdate(realm, (FenraBexRealmProxy.FenraBexColumnInfo) realm.getSchema().getColumnInfo(Booking.class), booking, true, map, set));
                    }
                }
                osObjectBuilder.addObjectList(hiringRequirementsHolderColumnInfo.hiringRequirementsIndex, items4);
            } else {
                // A null source list still writes an empty list into the column, so old elements
                // are removed.
                osObjectBuilder.addObjectList(hiringRequirementsHolderColumnInfo.hiringRequirementsIndex, new RealmList());
            }
            osObjectBuilder.updateExistingTopLevelObject();
        } else {
            RealmObjectProxy realmObjectProxy3 = map.get(itemGroup);
            if (realmObjectProxy3 != null) {
                return (ItemGroup) realmObjectProxy3;
            }
            Table convertToTable3 = realm.getTable(ItemGroup.class);
            OsObjectBuilder osObjectBuilder2 = new OsObjectBuilder(convertToTable3, set);
            osObjectBuilder2.addString(hiringRequirementsHolderColumnInfo.companyIdIndex, itemGroup.getLabel());
            UncheckedRow row = osObjectBuilder2.createNewObject();
            BaseRealm.RealmObjectContext objectContext2 = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            objectContext2.set(realm, row, realm.getSchema().getColumnInfo(ItemGroup.class), false, Collections.emptyList());
            HiringRequirementsHolderRealmProxy hiringRequirementsHolderRealmProxy = new HiringRequirementsHolderRealmProxy();
            objectContext2.clear();
            map.put(itemGroup, hiringRequirementsHolderRealmProxy);
            RealmList<Booking> items5 = itemGroup.getItems();
            if (items5 != null) {
                // Insert path: the list is filled after the row exists. clear() makes the list
                // start empty before the elements are appended.
                RealmList items6 = hiringRequirementsHolderRealmProxy.getItems();
                items6.clear();
                for (int index = 0; index < items5.size(); index++) {
                    Booking booking3 = items5.get(index);
                    Booking booking4 = (Booking) map.get(booking3);
                    if (booking4 != null) {
                        items6.add(booking4);
                    } else {
                        items6.add(FenraBexRealmProxy.copyOrUpdate(realm, (FenraBexRealmProxy.FenraBexColumnInfo) realm.getSchema().getColumnInfo(Booking.class), booking3, update, map, set));
                    }
                }
            }
            return hiringRequirementsHolderRealmProxy;
        }
        return (ItemGroup) realmObjectProxy2;
    }

    /**
     * This variant always treats the holder as depth 0, and its elements as depth 1.
     */
    public static ItemGroup createDetachedCopy(ItemGroup itemGroup, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        ItemGroup unmanagedObject;
        if (itemGroup == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cacheData = map.get(itemGroup);
        if (cacheData == null) {
            unmanagedObject = new ItemGroup();
            map.put(itemGroup, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
        } else {
            if (0 >= cacheData.minDepth) {
                return (ItemGroup) cacheData.object;
            }
            unmanagedObject = (ItemGroup) cacheData.object;
            cacheData.minDepth = 0;
        }
        Realm realm = (Realm) ((RealmObjectProxy) itemGroup).realmGet$proxyState().getRealm$realm();
        unmanagedObject.setLabel(itemGroup.getLabel());
        RealmList<Booking> items = itemGroup.getItems();
        RealmList<Booking> realmList = new RealmList<>();
        unmanagedObject.setItems(realmList);
        // getItems is dereferenced here without a null check.
        int size = items.size();
        for (int index = 0; index < size; index++) {
            realmList.add(FenraBexRealmProxy.createDetachedCopy(items.get(index), 1, map));
        }
        return unmanagedObject;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || HiringRequirementsHolderRealmProxy.class != obj.getClass()) {
            return false;
        }
        HiringRequirementsHolderRealmProxy hiringRequirementsHolderRealmProxy = (HiringRequirementsHolderRealmProxy) obj;
        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm realm2 = hiringRequirementsHolderRealmProxy.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = realm2.getPath();
        if (path != null) {
            if (!path.equals(otherPath)) {
                return false;
            }
        } else if (otherPath != null) {
            return false;
        }
        if (realm.isFrozen() != realm2.isFrozen() || !realm.sharedRealm.getVersionID().equals(realm2.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = hiringRequirementsHolderRealmProxy.proxyState.getRow$realm().getTable().getName();
        if (tableName != null) {
            if (!tableName.equals(otherTableName)) {
                return false;
            }
        } else if (otherTableName != null) {
            return false;
        }
        return this.proxyState.getRow$realm().getObjectKey() == hiringRequirementsHolderRealmProxy.proxyState.getRow$realm().getObjectKey();
    }

    @Override // realmproxy.RealmObjectProxy
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (HiringRequirementsHolderColumnInfo) objectContext.getColumnInfo();
        ProxyState<ItemGroup> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        proxyState.setRealm$realm(objectContext.getRealm());
        proxyState.setRow$realm(objectContext.getRow());
        proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    public int hashCode() {
        ProxyState<ItemGroup> proxyState = this.proxyState;
        String path = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = this.proxyState.getRow$realm().getObjectKey();
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    @Override // app.model.ItemGroup
    public String getLabel() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.companyIdIndex);
    }

    /**
     * The key "companyId" cannot be changed after creation. A call made while the object is being
     * built does nothing.
     */
    @Override // app.model.ItemGroup
    public void setLabel(String str) {
        ProxyState<ItemGroup> proxyState = this.proxyState;
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'companyId' cannot be changed after object was created.");
        }
    }

    @Override // app.model.ItemGroup
    public RealmList<Booking> getItems() {
        this.proxyState.getRealm$realm().checkIfValid();
        RealmList<Booking> realmList = this.hiringRequirementsList;
        if (realmList != null) {
            return realmList;
        }
        RealmList<Booking> realmList2 = new RealmList<>(Booking.class, this.proxyState.getRow$realm().getModelList(this.columnInfo.hiringRequirementsIndex), this.proxyState.getRealm$realm());
        this.hiringRequirementsList = realmList2;
        return realmList2;
    }

    @Override // app.model.ItemGroup
    public void setItems(RealmList<Booking> realmList) {
        int index = 0;
        ProxyState<ItemGroup> proxyState = this.proxyState;
        if (proxyState.isUnderConstruction()) {
            // While the object is being built, the list is written only if allowed and not
            // excluded. Unmanaged elements are copied into this Realm first, and null elements are
            // kept.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("hiringRequirements")) {
                return;
            }
            if (realmList != null && !realmList.isManaged()) {
                Realm realm = (Realm) this.proxyState.getRealm$realm();
                RealmList<Booking> realmList2 = new RealmList<>();
                Iterator<Booking> it = realmList.iterator();
                while (it.hasNext()) {
                    Booking next = it.next();
                    if (next == null || (next instanceof RealmObjectProxy)) {
                        realmList2.add(next);
                    } else {
                        realmList2.add(realm.copyToRealm(next));
                    }
                }
                realmList = realmList2;
            }
        }
        this.proxyState.getRealm$realm().checkIfValid();
        OsList modelList = this.proxyState.getRow$realm().getModelList(this.columnInfo.hiringRequirementsIndex);
        // When the size differs or the new list is null, the stored list is cleared and refilled.
        // When the sizes are equal, each element is set in place by index.
        if (realmList == null || realmList.size() != modelList.size()) {
            modelList.removeAll();
            if (realmList != null) {
                int size = realmList.size();
                while (index < size) {
                    RealmModel realmModel = (Booking) realmList.get(index);
                    this.proxyState.checkValidObject(realmModel);
                    modelList.addRow(((RealmObjectProxy) realmModel).realmGet$proxyState().getRow$realm().getObjectKey()); index = index + 1;
                }
                return;
            }
            return;
        }
        int size2 = realmList.size();
        for (int index2 = 0; index2 < size2; ) {
            RealmModel realmModel2 = (Booking) realmList.get(index2);
            this.proxyState.checkValidObject(realmModel2);
            modelList.setRow(index2, ((RealmObjectProxy) realmModel2).realmGet$proxyState().getRow$realm().getObjectKey()); index2 = index2 + 1;
        }
    }

    @Override // realmproxy.RealmObjectProxy
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("HiringRequirementsHolder = proxy[");
        sb.append("{companyId:");
        sb.append(getLabel() != null ? getLabel() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{hiringRequirements:");
        sb.append("RealmList<FenraBex>[");
        sb.append(getItems().size());
        sb.append("]");
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }
}
