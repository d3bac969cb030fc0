/*
 * Binds the ItemGroup model to rows of the HiringRequirementsHolder table, with the label in the
 * companyId column and items in the hiringRequirements list column. Getters read the row through
 * proxyState, using the indices held in columnInfo. copyOrUpdate turns an ItemGroup into a managed
 * proxy in one of three ways: it reuses a proxy already recorded in the shared map, binds to a row
 * found by companyId when update is set, or inserts a new row. It recurses into FenraBexRealmProxy
 * for each list element. createDetachedCopy goes the other way and builds a plain ItemGroup, and
 * equals and hashCode identify a proxy by realm path, table name and object key.
 */
package io.realm;

import helpers.ExceptionFactory;
import app.model.Booking;
import app.model.ItemGroup;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import realmproxy.ColumnInfo;
import realmproxy.RealmObjectProxy;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Managed proxy for the "HiringRequirementsHolder" table, with a primary key "companyId" and a
 * list of links to "FenraBex".
 */
public final class HiringRequirementsHolderRealmProxy extends ItemGroup implements RealmObjectProxy {
    /**
     * Built once in the static block and holds the two persisted properties of the table.
     */
    public static final OsObjectSchemaInfo schema;
    /**
     * Column indices set from the object context in realm$injectObjectContext; every getter and
     * setter finds its column through it.
     */
    public HiringRequirementsHolderColumnInfo columnInfo;
    /**
     * Made lazily by getItems and kept, so later calls return the same RealmList instead of
     * building a new wrapper each time.
     */
    public RealmList<Booking> hiringRequirementsList;
    /**
     * Null until realm$injectObjectContext runs; that method returns early once it is set, so a
     * second call leaves the binding unchanged.
     */
    public ProxyState<ItemGroup> proxyState;

    /**
     * Holds the indices of the two columns, each looked up by name in the schema info passed to
     * the constructor.
     */
    public static final class HiringRequirementsHolderColumnInfo extends ColumnInfo {
        public long companyIdIndex;
        public long hiringRequirementsIndex;

        public HiringRequirementsHolderColumnInfo(OsSchemaInfo schemaInfo) {
            // 2 matches the count of columns registered below.
            super(2, true);
            OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.a("HiringRequirementsHolder");
            this.companyIdIndex = addColumnDetails("companyId", "companyId", osObjectSchemaInfo);
            this.hiringRequirementsIndex = addColumnDetails("hiringRequirements", "hiringRequirements", osObjectSchemaInfo);
        }

        /**
         * Copies both indices from the first argument into the second, so the parameter named
         * columnInfo is the target and other is the source.
         */
        @Override // realmproxy.ColumnInfo
        public final void copy(ColumnInfo other, ColumnInfo columnInfo) {
            HiringRequirementsHolderColumnInfo hiringRequirementsHolderColumnInfo = (HiringRequirementsHolderColumnInfo) other;
            HiringRequirementsHolderColumnInfo hiringRequirementsHolderColumnInfo2 = (HiringRequirementsHolderColumnInfo) columnInfo;
            hiringRequirementsHolderColumnInfo2.companyIdIndex = hiringRequirementsHolderColumnInfo.companyIdIndex;
            hiringRequirementsHolderColumnInfo2.hiringRequirementsIndex = hiringRequirementsHolderColumnInfo.hiringRequirementsIndex;
        }
    }

    static {
        // Slot 0 holds companyId and slot 1 the hiringRequirements list; no computed properties
        // are declared.
        long[] properties = new long[2];
        long[] computedProperties = new long[0];
        properties[0] = Property.nativeCreatePersistedProperty("companyId", "", Property.a(RealmFieldType.STRING, true), true, false);
        // The list links to the FenraBex class, which is why list elements are copied and detached
        // through FenraBexRealmProxy.
        properties[1] = Property.nativeCreatePersistedLinkProperty("hiringRequirements", "", Property.a(RealmFieldType.LIST, false), "FenraBex");
        OsObjectSchemaInfo osObjectSchemaInfo = new OsObjectSchemaInfo("", "HiringRequirementsHolder", false);
        OsObjectSchemaInfo.a(osObjectSchemaInfo.s, properties, computedProperties);
        schema = osObjectSchemaInfo;
    }

    /**
     * proxyState is used without a null check, so it must already have been filled by
     * realm$injectObjectContext when this body runs; copyOrUpdate creates proxies only between
     * objectContext.b(...) and objectContext.a().
     */
    public HiringRequirementsHolderRealmProxy() {
        this.proxyState.c();
    }

    /**
     * A proxy from a realm whose t field differs is rejected, and a proxy whose realm path matches
     * is returned unchanged. An object already in map returns its recorded proxy. With update set
     * and a companyId lookup that gives a key other than -1, a proxy is bound to that row and its
     * columns are rewritten; every other case inserts a new row. Example: update true with no key
     * found falls through to the insert path.
     */
    public static ItemGroup copyOrUpdate(Realm realm, HiringRequirementsHolderColumnInfo hiringRequirementsHolderColumnInfo, ItemGroup itemGroup, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        boolean canUpdate;
        // Only proxies whose RealmObject.bc check is false take this shortcut; plain ItemGroup
        // objects go straight to the map lookup.
        if (itemGroup instanceof RealmObjectProxy && !RealmObject.bc(itemGroup)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) itemGroup;
            if (realmObjectProxy.realmGet$proxyState().e != null) {
                BaseRealm baseRealm = realmObjectProxy.realmGet$proxyState().e;
                if (baseRealm.t != realm.t) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // u.c is the value equals uses as the realm path, so an object already stored at
                // this path needs no copy.
                if (baseRealm.u.c.equals(realm.u.c)) {
                    return itemGroup;
                }
            }
        }
        BaseRealm.ObjectContext objectContext = (BaseRealm.ObjectContext) BaseRealm.A.get();
        // map records each source object already converted in this call tree, so shared or cyclic
        // references resolve to one proxy instead of being copied twice.
        RealmObjectProxy realmObjectProxy2 = map.get(itemGroup);
        if (realmObjectProxy2 != null) {
            return (ItemGroup) realmObjectProxy2;
        }
        if (update) {
            Table convertToTable = realm.D(ItemGroup.class);
            // The lookup uses the label, which this proxy stores in companyId; -1 sends control to
            // the insert path.
            long rowKey = convertToTable.h(hiringRequirementsHolderColumnInfo.companyIdIndex, itemGroup.getLabel());
            if (rowKey != -1) {
                // finally runs objectContext.a() even when binding throws, so the context set by
                // b(...) is never left in place for the next proxy.
                try {
                    objectContext.b(realm, convertToTable.r(rowKey), hiringRequirementsHolderColumnInfo, false, Collections.emptyList());
                    realmObjectProxy2 = new HiringRequirementsHolderRealmProxy();
                    map.put(itemGroup, realmObjectProxy2);
                    // canUpdate becomes true only here, when update was set and a row key was
                    // found.
                    canUpdate = update;
                } finally {
                    objectContext.a();
                }
            } else {
                canUpdate = false;
                realmObjectProxy2 = null;
            }
        } else {
            canUpdate = update;
        }
        if (canUpdate) {
            Table convertToTable2 = realm.D(ItemGroup.class);
            // Columns are collected in the builder and applied by r() below; set passes the
            // caller's ImportFlag values on.
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(convertToTable2, set);
            osObjectBuilder.l(hiringRequirementsHolderColumnInfo.companyIdIndex, itemGroup.getLabel());
            RealmList<Booking> items3 = itemGroup.getItems();
            if (items3 != null) {
                RealmList items4 = new RealmList();
                // Each element reuses a proxy from map when one exists and otherwise is copied
                // with update true, so linked FenraBex rows are updated as well; element order is
                // kept.
                for (int index = 0; index < items3.size(); index++) {
                    Booking booking = items3.get(index);
                    Booking booking2 = (Booking) map.get(booking);
                    if (booking2 != null) {
                        items4.add(booking2);
                    } else {
                        items4.add(FenraBexRealmProxy.copyOrUpdate(realm, (FenraBexRealmProxy.FenraBexColumnInfo) realm.B.d(Booking.class), booking, true, map, set));
                    }
                }
                osObjectBuilder.j(hiringRequirementsHolderColumnInfo.hiringRequirementsIndex, items4);
            } else {
                // A null items list goes to this helper with the list column index instead of a
                // list being built.
                android.support.v4.media.session.h_2.j(osObjectBuilder, hiringRequirementsHolderColumnInfo.hiringRequirementsIndex);
            }
            osObjectBuilder.r();
        } else {
            RealmObjectProxy realmObjectProxy3 = map.get(itemGroup);
            if (realmObjectProxy3 != null) {
                return (ItemGroup) realmObjectProxy3;
            }
            Table convertToTable3 = realm.D(ItemGroup.class);
            OsObjectBuilder osObjectBuilder2 = new OsObjectBuilder(convertToTable3, set);
            osObjectBuilder2.l(hiringRequirementsHolderColumnInfo.companyIdIndex, itemGroup.getLabel());
            // o() gives the newly inserted row, which the proxy created below is bound to.
            UncheckedRow row = osObjectBuilder2.o();
            BaseRealm.ObjectContext objectContext2 = (BaseRealm.ObjectContext) BaseRealm.A.get();
            objectContext2.b(realm, row, realm.B.d(ItemGroup.class), false, Collections.emptyList());
            HiringRequirementsHolderRealmProxy hiringRequirementsHolderRealmProxy = new HiringRequirementsHolderRealmProxy();
            objectContext2.a();
            // Recorded before the list is filled, so any FenraBex copy that reaches itemGroup
            // again through map finds this proxy.
            map.put(itemGroup, hiringRequirementsHolderRealmProxy);
            RealmList<Booking> items5 = itemGroup.getItems();
            if (items5 != null) {
                // The managed list of the new row is cleared before the elements are added in
                // source order.
                RealmList items6 = hiringRequirementsHolderRealmProxy.getItems();
                items6.clear();
                for (int index = 0; index < items5.size(); index++) {
                    Booking booking3 = items5.get(index);
                    Booking booking4 = (Booking) map.get(booking3);
                    if (booking4 != null) {
                        items6.add(booking4);
                    } else {
                        // Uses the caller's update flag, unlike the update path, which always
                        // passes true; it can be true here when no row matched.
                        items6.add(FenraBexRealmProxy.copyOrUpdate(realm, (FenraBexRealmProxy.FenraBexColumnInfo) realm.B.d(Booking.class), booking3, update, map, set));
                    }
                }
            }
            return hiringRequirementsHolderRealmProxy;
        }
        // Reached only from the update path, where this is the proxy bound to the row that was
        // found.
        return (ItemGroup) realmObjectProxy2;
    }

    /**
     * Takes this object at depth 0 and its FenraBex elements at depth 1. When map has no entry, a
     * CacheData with minDepth 0 is added. An entry with minDepth 0 or less returns its cached copy
     * as it is. Otherwise the cached copy is refilled and its minDepth is lowered to 0. Null input
     * gives null.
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
        Realm realm = (Realm) ((RealmObjectProxy) itemGroup).realmGet$proxyState().e;
        unmanagedObject.setLabel(itemGroup.getLabel());
        RealmList<Booking> items = itemGroup.getItems();
        // A fresh list is set on the copy before filling, so the copy never holds the managed
        // list.
        RealmList<Booking> realmList = new RealmList<>();
        unmanagedObject.setItems(realmList);
        int size = items.size();
        for (int index = 0; index < size; index++) {
            // Each element copy shares map with this call and starts at depth 1.
            realmList.add(FenraBexRealmProxy.createDetachedCopy(items.get(index), 1, map));
        }
        return unmanagedObject;
    }

    /**
     * Equal only when the realm paths match (two nulls count as a match), realm.j() and the
     * version IDs agree, the table names match and both point at the same object key.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || HiringRequirementsHolderRealmProxy.class != obj.getClass()) {
            return false;
        }
        HiringRequirementsHolderRealmProxy hiringRequirementsHolderRealmProxy = (HiringRequirementsHolderRealmProxy) obj;
        BaseRealm realm = this.proxyState.e;
        BaseRealm realm2 = hiringRequirementsHolderRealmProxy.proxyState.e;
        String path = realm.u.c;
        String otherPath = realm2.u.c;
        if (path != null) {
            if (!path.equals(otherPath)) {
                return false;
            }
        } else if (otherPath != null) {
            return false;
        }
        // Two proxies of the same row read at different versions therefore compare unequal.
        if (realm.j() != realm2.j() || !realm.w.getVersionID().equals(realm2.w.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.c.getTable().p();
        String otherTableName = hiringRequirementsHolderRealmProxy.proxyState.c.getTable().p();
        if (tableName != null) {
            if (!tableName.equals(otherTableName)) {
                return false;
            }
        } else if (otherTableName != null) {
            return false;
        }
        return this.proxyState.c.getObjectKey() == hiringRequirementsHolderRealmProxy.proxyState.c.getObjectKey();
    }

    @Override // realmproxy.RealmObjectProxy
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The values copied below come from the context object that copyOrUpdate prepares with
        // objectContext.b(...) before each new proxy.
        BaseRealm.ObjectContext objectContext = (BaseRealm.ObjectContext) BaseRealm.A.get();
        this.columnInfo = (HiringRequirementsHolderColumnInfo) objectContext.c;
        ProxyState<ItemGroup> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        proxyState.e = objectContext.a;
        proxyState.c = objectContext.b;
        proxyState.f = objectContext.d;
        proxyState.g = objectContext.e;
    }

    /**
     * Uses a subset of the fields equals compares, so equal proxies hash alike. Example: null path
     * and table name with object key 5 gives (527*31+0)*31+5 = 506452, and a key of 4294967297
     * folds to 1^1 = 0 in its low 32 bits.
     */
    public int hashCode() {
        ProxyState<ItemGroup> proxyState = this.proxyState;
        String path = proxyState.e.u.c;
        String tableName = proxyState.c.getTable().p();
        long objectKey = this.proxyState.c.getObjectKey();
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    @Override // app.model.ItemGroup
    public String getLabel() {
        // Every getter calls proxyState.e.b() before touching the row.
        this.proxyState.e.b();
        return this.proxyState.c.getString(this.columnInfo.companyIdIndex);
    }

    @Override // app.model.ItemGroup
    public void setLabel(String str) {
        ProxyState<ItemGroup> proxyState = this.proxyState;
        if (!proxyState.b) {
            throw ExceptionFactory.createException(proxyState.e, "Primary key field 'companyId' cannot be changed after object was created.");
        }
    }

    @Override // app.model.ItemGroup
    public RealmList<Booking> getItems() {
        this.proxyState.e.b();
        RealmList<Booking> realmList = this.hiringRequirementsList;
        if (realmList != null) {
            return realmList;
        }
        // Wraps the row's model list for the hiringRequirements column together with the proxy's
        // realm.
        RealmList<Booking> realmList2 = new RealmList<>(Booking.class, this.proxyState.c.getModelList(this.columnInfo.hiringRequirementsIndex), this.proxyState.e);
        this.hiringRequirementsList = realmList2;
        return realmList2;
    }

    @Override // app.model.ItemGroup
    public void setItems(RealmList<Booking> realmList) {
        int index = 0;
        ProxyState<ItemGroup> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f || proxyState.g.contains("hiringRequirements")) {
                return;
            }
            // When realmList.p() is true the list is used as given.
            if (realmList != null && !realmList.p()) {
                Realm realm = (Realm) this.proxyState.e;
                RealmList<Booking> realmList2 = new RealmList<>();
                Iterator<Booking> it = realmList.iterator();
                while (it.hasNext()) {
                    Booking next = it.next();
                    if (next == null || (next instanceof RealmObjectProxy)) {
                        realmList2.add(next);
                    } else {
                        realmList2.add(realm.v(next));
                    }
                }
                realmList = realmList2;
            }
        }
        this.proxyState.e.b();
        OsList modelList = this.proxyState.c.getModelList(this.columnInfo.hiringRequirementsIndex);
        // Example: 3 new elements onto a list of 2 clear it and run the first loop, while 3 onto 3
        // skip the clear and run the second loop.
        if (realmList == null || realmList.size() != modelList.Z()) {
            modelList.K();
            if (realmList != null) {
                int size = realmList.size();
                while (index < size) {
                    RealmModel realmModel = (Booking) realmList.get(index);
                    // Each element goes through proxyState.a before its row is used, and the
                    // helper's return value becomes the next index, so the loop advances only as
                    // the helper returns.
                    this.proxyState.a(realmModel);
                    index = android.support.v4.media.a_2.c(((RealmObjectProxy) realmModel).realmGet$proxyState().c, modelList, index, 1);
                }
                return;
            }
            return;
        }
        int size2 = realmList.size();
        for (int index2 = 0; index2 < size2; ) {
            RealmModel realmModel2 = (Booking) realmList.get(index2);
            this.proxyState.a(realmModel2);
            // The index is passed twice here, unlike in the clearing loop.
            index2 = android.support.v4.media.session.h_2.c(((RealmObjectProxy) realmModel2).realmGet$proxyState().c, modelList, index2, index2, 1);
        }
    }

    @Override // realmproxy.RealmObjectProxy
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    public String toString() {
        // When RealmObject.cc(this) is false the row is not read at all.
        if (!RealmObject.cc(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("HiringRequirementsHolder = proxy[");
        sb.append("{companyId:");
        sb.append(getLabel() != null ? getLabel() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{hiringRequirements:");
        // Only the element count is printed, not the elements.
        sb.append("RealmList<FenraBex>[");
        sb.append(getItems().size());
        sb.append("]");
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }
}
