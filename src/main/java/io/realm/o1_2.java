package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import model.CompanyConnection;
import model.CompanyConnectionsHolder;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Managed proxy for CompanyConnectionsHolder: reads and writes go through the row held in its
 * ProxyState.
 */
public final class o1_2 extends CompanyConnectionsHolder implements j_2 {
    public static final OsObjectSchemaInfo f;
    public a_2 c;
    public RealmList<CompanyConnection> e;
    public ProxyState<CompanyConnectionsHolder> d;

    @Override
    public final void realm$injectObjectContext() {
        if (d != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        c = (a_2) objectContext.getColumnInfo();
        ProxyState<CompanyConnectionsHolder> proxyState = new ProxyState<>(this);
        this.d = proxyState;
        proxyState.setRealm$realm(objectContext.getRealm());
        proxyState.setRow$realm(objectContext.getRow());
        proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return d;
    }

    /**
     * Column keys for the "id" and "connections" properties, resolved from the schema.
     */
    public static final class a_2 extends c_2 {
        public long f;
        public long e;

        @Override
        public final void c(c_2 columnInfo, c_2 columnInfo2) {
            a_2 source = (a_2) columnInfo;
            a_2 target = (a_2) columnInfo2;
            target.e = source.e;
            target.f = source.f;
        }

        public a_2(OsSchemaInfo osSchemaInfo) {
            // Two columns are tracked.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("CompanyConnectionsHolder");
            this.e = addColumnDetails("id", "id", objectSchemaInfo);
            this.f = addColumnDetails("connections", "connections", objectSchemaInfo);
        }
    }

    static {
        // Schema: a nullable primary-key string "id" and a list of links to CompanyConnection.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CompanyConnectionsHolder", false, 2, 0);
        long[] computedProperties = new long[0];
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedLinkProperty("", "connections", RealmFieldType.LIST, "CompanyConnection");
        f = builder.build();
    }

    public o1_2() {
        // The constructor marks the proxy state, so ProxyState must already exist by then; h7 is
        // expected to set it up beforehand.
        this.d.setConstructionFinished();
    }

    @Override
    public final String toString() {
        // A deleted or closed object prints a fixed marker instead of touching its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("CompanyConnectionsHolder = proxy[");
        sb.append("{id:");
        sb.append(getTitle());
        sb.append("}");
        sb.append(",");
        sb.append("{connections:");
        sb.append("RealmList<CompanyConnection>[");
        // Only the list size is printed, never the linked objects.
        sb.append(getItems().size());
        sb.append("]");
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        ProxyState<CompanyConnectionsHolder> proxyState = this.d;
        String realmPath = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = this.d.getRow$realm().getObjectKey();
        // Folds the 64-bit key into an int by xoring its halves; a key of 1 contributes 1.
        return ((527 + (realmPath != null ? realmPath.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31 + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o1_2.class != o.getClass()) {
            return false;
        }
        o1_2 other = (o1_2) o;
        BaseRealm baseRealm = this.d.getRealm$realm();
        BaseRealm otherRealm = other.d.getRealm$realm();
        String realmPath = baseRealm.getPath();
        String otherRealmPath = otherRealm.getPath();
        if (realmPath != null ? !realmPath.equals(otherRealmPath) : otherRealmPath != null) {
            return false;
        }
        if (baseRealm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        if (!baseRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.d.getRow$realm().getTable().getName();
        String otherTableName = other.d.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        return this.d.getRow$realm().getObjectKey() == other.d.getRow$realm().getObjectKey();
    }

    @Override
    public final String getTitle() {
        this.d.getRealm$realm().checkIfValid();
        return this.d.getRow$realm().getString(this.c.e);
    }

    @Override
    public final void setTitle(String str) {
        ProxyState<CompanyConnectionsHolder> proxyState = this.d;
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public final RealmList<CompanyConnection> getItems() {
        this.d.getRealm$realm().checkIfValid();
        // The list wrapper is cached so repeated calls return the same live list.
        RealmList<CompanyConnection> realmList = this.e;
        if (realmList != null) {
            return realmList;
        }
        RealmList<CompanyConnection> realmList2 = new RealmList<>(CompanyConnection.class, this.d.getRow$realm().getModelList(this.c.f), this.d.getRealm$realm());
        this.e = realmList2;
        return realmList2;
    }

    @Override
    public final void setItems(RealmList<CompanyConnection> realmList) {
        ProxyState<CompanyConnectionsHolder> proxyState = this.d;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("connections")) {
                return;
            }
            // Unmanaged elements are copied into the realm first so only managed rows are linked;
            // nulls and existing proxies pass as is.
            if (realmList != null && !realmList.isManaged()) {
                Realm realm = (Realm) this.d.getRealm$realm();
                RealmList<CompanyConnection> realmList2 = new RealmList<>();
                Iterator<CompanyConnection> it = realmList.iterator();
                while (it.hasNext()) {
                    CompanyConnection next = it.next();
                    if (next == null || (next instanceof j_2)) {
                        realmList2.add(next);
                    } else {
                        realmList2.add(realm.copyToRealm(next));
                    }
                }
                realmList = realmList2;
            }
        }
        this.d.getRealm$realm().checkIfValid();
        OsList modelList = this.d.getRow$realm().getModelList(this.c.f);
        // A null or differently sized list rebuilds the stored list; null leaves it empty.
        if (realmList == null || realmList.size() != modelList.size()) {
            modelList.removeAll();
            if (realmList == null) {
                return;
            }
            int size = realmList.size();
            for (int i = 0; i < size; ) {
                CompanyConnection realmModel = realmList.get(i);
                // Each element must belong to this realm before its key is stored.
                this.d.checkValidObject(realmModel);
                // stores the row's key in the list and returns the next index
                modelList.addRow(((j_2) realmModel).realmGet$proxyState().getRow$realm().getObjectKey()); i = i + 1;
            }
            return;
        }
        // Same size: keys are overwritten index by index, keeping the list length.
        int size2 = realmList.size();
        for (int i2 = 0; i2 < size2; ) {
            CompanyConnection realmModel2 = realmList.get(i2);
            this.d.checkValidObject(realmModel2);
            // replaces the row's key at this index and returns the next index
            modelList.setRow(i2, ((j_2) realmModel2).realmGet$proxyState().getRow$realm().getObjectKey()); i2 = i2 + 1;
        }
    }

    /**
     * Copies an object into the realm, reusing rows already copied in this call through the map.
     */
    public static CompanyConnectionsHolder dc(Realm realm, a_2 companyConnectionsHolderColumnInfo, CompanyConnectionsHolder companyConnectionsHolder, boolean z, Map<RealmModel, j_2> map, Set<ImportFlag> set) {
        // A live managed object already in this realm is returned unchanged.
        if ((companyConnectionsHolder instanceof j_2) && !RealmObject.isFrozen(companyConnectionsHolder)) {
            j_2 realmObjectProxy = (j_2) companyConnectionsHolder;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm baseRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Objects from another thread's realm cannot be copied.
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (baseRealm.getPath().equals(realm.getPath())) {
                    return companyConnectionsHolder;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        j_2 realmObjectProxy2 = map.get(companyConnectionsHolder);
        // An object already copied in this call maps to its proxy, which keeps cycles from
        // recursing forever.
        if (realmObjectProxy2 != null) {
            return (CompanyConnectionsHolder) realmObjectProxy2;
        }
        o1_2 companyConnectionsHolderProxy = null;
        // without an existing row for the primary key the object is inserted instead of updated
        boolean update = z;
        if (z) {
            Table table = realm.getTable(CompanyConnectionsHolder.class);
            // Looks up an existing row by primary key; -1 means none.
            long objectKey = table.findFirstString(companyConnectionsHolderColumnInfo.e, companyConnectionsHolder.getTitle());
            if (objectKey == -1) {
                update = false;
            } else {
                try {
                    // The context is staged only for the proxy constructor and cleared in finally
                    // even if it throws.
                    objectContext.set(realm, table.getUncheckedRow(objectKey), companyConnectionsHolderColumnInfo, false, Collections.emptyList());
                    companyConnectionsHolderProxy = new o1_2();
                    map.put(companyConnectionsHolder, companyConnectionsHolderProxy);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Update mode rewrites every field of the existing row, replacing the whole links list.
        if (update) {
            Table table2 = realm.getTable(CompanyConnectionsHolder.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table2, set);
            osObjectBuilder.addString(companyConnectionsHolderColumnInfo.e, companyConnectionsHolder.getTitle());
            RealmList<CompanyConnection> items = companyConnectionsHolder.getItems();
            if (items != null) {
                RealmList<CompanyConnection> realmList = new RealmList<>();
                for (int i = 0; i < items.size(); i++) {
                    CompanyConnection zaldaVik = items.get(i);
                    CompanyConnection zaldaVik2 = (CompanyConnection) map.get(zaldaVik);
                    if (zaldaVik2 != null) {
                        realmList.add(zaldaVik2);
                    } else {
                        // Links missing from the map are copied recursively, in update mode too.
                        realmList.add(m1_2.dc(realm, (m1_2.a_2) realm.getSchema().getColumnInfo(CompanyConnection.class), zaldaVik, true, map, set));
                    }
                }
                osObjectBuilder.addObjectList(companyConnectionsHolderColumnInfo.f, realmList);
            } else {
                // A null list is written as an empty list.
                osObjectBuilder.addObjectList(companyConnectionsHolderColumnInfo.f, new RealmList());
            }
            osObjectBuilder.updateExistingTopLevelObject();
            return companyConnectionsHolderProxy;
        }
        // Checked again since copying in update mode may have added this object.
        j_2 realmObjectProxy3 = map.get(companyConnectionsHolder);
        if (realmObjectProxy3 != null) {
            return (CompanyConnectionsHolder) realmObjectProxy3;
        }
        Table table3 = realm.getTable(CompanyConnectionsHolder.class);
        OsObjectBuilder osObjectBuilder2 = new OsObjectBuilder(table3, set);
        osObjectBuilder2.addString(companyConnectionsHolderColumnInfo.e, companyConnectionsHolder.getTitle());
        // The row is created with only the primary key; links are added after the map entry so
        // cyclic links can find it.
        UncheckedRow row = osObjectBuilder2.createNewObject();
        BaseRealm.RealmObjectContext objectContext2 = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        objectContext2.set(realm, row, realm.getSchema().getColumnInfo(CompanyConnectionsHolder.class), false, Collections.emptyList());
        o1_2 companyConnectionsHolderProxy2 = new o1_2();
        objectContext2.clear();
        map.put(companyConnectionsHolder, companyConnectionsHolderProxy2);
        RealmList<CompanyConnection> items2 = companyConnectionsHolder.getItems();
        if (items2 != null) {
            RealmList<CompanyConnection> items3 = companyConnectionsHolderProxy2.getItems();
            items3.clear();
            for (int i2 = 0; i2 < items2.size(); i2++) {
                CompanyConnection zaldaVik3 = items2.get(i2);
                CompanyConnection zaldaVik4 = (CompanyConnection) map.get(zaldaVik3);
                if (zaldaVik4 != null) {
                    items3.add(zaldaVik4);
                } else {
                    // The caller's update flag passes on to linked objects.
                    items3.add(m1_2.dc(realm, (m1_2.a_2) realm.getSchema().getColumnInfo(CompanyConnection.class), zaldaVik3, z, map, set));
                }
            }
        }
        return companyConnectionsHolderProxy2;
    }

    /**
     * Makes an unmanaged copy, using the map to share copies of objects met more than once.
     */
    public static CompanyConnectionsHolder ec(CompanyConnectionsHolder companyConnectionsHolder, Map<RealmModel, j_2.a_2<RealmModel>> map) {
        if (companyConnectionsHolder == null) {
            return null;
        }
        CompanyConnectionsHolder companyConnectionsHolder2;
        j_2.a_2<RealmModel> cacheData = map.get(companyConnectionsHolder);
        if (cacheData == null) {
            companyConnectionsHolder2 = new CompanyConnectionsHolder();
            map.put(companyConnectionsHolder, new j_2.a_2<>(0, companyConnectionsHolder2));
        } else if (cacheData.minDepth <= 0) {
            return (CompanyConnectionsHolder) cacheData.object;
        } else {
            companyConnectionsHolder2 = (CompanyConnectionsHolder) cacheData.object;
            // A copy cached at a deeper level is filled again at depth 0.
            cacheData.minDepth = 0;
        }
        Realm realm = (Realm) ((j_2) companyConnectionsHolder).realmGet$proxyState().getRealm$realm();
        companyConnectionsHolder2.setTitle(companyConnectionsHolder.getTitle());
        RealmList<CompanyConnection> items = companyConnectionsHolder.getItems();
        RealmList<CompanyConnection> realmList = new RealmList<>();
        companyConnectionsHolder2.setItems(realmList);
        int size = items.size();
        for (int i2 = 0; i2 < size; i2++) {
            // Linked objects are copied one level deeper.
            realmList.add(m1_2.ec(items.get(i2), 1, map));
        }
        return companyConnectionsHolder2;
    }
}
