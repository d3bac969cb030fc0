/*
 * Maps CompanyConnectionsHolder onto a database row that has a string key column id and a list of
 * links to CompanyConnection rows. The static block registers that two-column schema, a_2 resolves
 * the column keys, and h7 copies the per-thread object context into a ProxyState before any
 * accessor runs. Accessors read and write through the row held in d. dc copies or upserts a plain
 * object into a realm, and ec builds a detached copy. Both recurse into CompanyConnection through
 * m1_2 and share a map, so repeated or cyclic references resolve to one converted object.
 */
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
import util.ExceptionFactory;
import yc.c_2;
import yc.j_2;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class o1_2 extends CompanyConnectionsHolder implements j_2 {
    /**
     * Schema for the table, built once in the static block.
     */
    public static final OsObjectSchemaInfo f;
    /**
     * Column keys for id and connections, taken from the object context in h7.
     */
    public a_2 c;
    /**
     * Managed list wrapper, created on the first getItems call and reused after that.
     */
    public RealmList<CompanyConnection> e;
    /**
     * Row binding and realm for this proxy; it stays null until h7 runs, and h7 uses that null as
     * its run-once guard.
     */
    public ProxyState<CompanyConnectionsHolder> d;

    /**
     * Reads realm, row, column info and flags from the thread-local context, so that context must
     * be filled before the proxy is built, as dc does with objectContext.b before new o1_2(); any
     * later call returns at once.
     */
    @Override
    public final void h7() {
        if (d != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.A.get();
        c = (a_2) objectContext.c;
        ProxyState<CompanyConnectionsHolder> proxyState = new ProxyState<>(this);
        this.d = proxyState;
        proxyState.e = objectContext.a;
        proxyState.c = objectContext.b;
        proxyState.f = objectContext.d;
        proxyState.g = objectContext.e;
    }

    @Override
    public final ProxyState<?> da() {
        return d;
    }

    /**
     * Column keys of this table: e is resolved from "id" and f from "connections".
     */
    public static final class a_2 extends c_2 {
        public long f;
        public long e;

        /**
         * Copies both column keys from the first argument into the second, with no lookup in the
         * schema.
         */
        @Override
        public final void c(c_2 columnInfo, c_2 columnInfo2) {
            a_2 source = (a_2) columnInfo;
            a_2 target = (a_2) columnInfo2;
            target.e = source.e;
            target.f = source.f;
        }

        /**
         * The 2 passed to super matches the two columns resolved below from the schema named
         * CompanyConnectionsHolder.
         */
        public a_2(OsSchemaInfo osSchemaInfo) {
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.a("CompanyConnectionsHolder");
            this.e = b("id", "id", objectSchemaInfo);
            this.f = b("connections", "connections", objectSchemaInfo);
        }
    }

    static {
        // Builds one string column id, marked as the key that dc searches by, and one list column
        // connections that links to CompanyConnection, with no computed properties.
        long[] properties = new long[2];
        long[] computedProperties = new long[0];
        f = new OsObjectSchemaInfo("", "CompanyConnectionsHolder", false);
        properties[0] = Property.nativeCreatePersistedProperty("id", "", Property.a(RealmFieldType.STRING, false), true, false);
        properties[1] = Property.nativeCreatePersistedLinkProperty("connections", "", Property.a(RealmFieldType.LIST, false), "CompanyConnection");
        OsObjectSchemaInfo.a(f.s, properties, computedProperties);
    }

    public o1_2() {
        this.d.c();
    }

    /**
     * An invalid object returns "Invalid object" without reading any column; otherwise it prints
     * the id and only the list size, e.g. CompanyConnectionsHolder =
     * proxy[{id:abc},{connections:RealmList<CompanyConnection>[2]}].
     */
    @Override
    public final String toString() {
        if (!RealmObject.cc(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("CompanyConnectionsHolder = proxy[");
        sb.append("{id:");
        sb.append(getTitle());
        sb.append("}");
        sb.append(",");
        sb.append("{connections:");
        sb.append("RealmList<CompanyConnection>[");
        sb.append(getItems().size());
        sb.append("]");
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    /**
     * Folds realm path, table name and row key with factor 31 from a start of 527. For example,
     * with both names null and key 5 the result is (527*31+0)*31+5 = 506452. The 64-bit key is
     * folded by XOR of its halves.
     */
    @Override
    public final int hashCode() {
        ProxyState<CompanyConnectionsHolder> proxyState = this.d;
        String realmPath = proxyState.e.u.c;
        String tableName = proxyState.c.getTable().p();
        long objectKey = this.d.c.getObjectKey();
        return ((527 + (realmPath != null ? realmPath.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31 + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    /**
     * Two proxies are equal only if they share class, realm path, j() value, version ID, table
     * name and row key, so the same row read at different versions does not compare equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o1_2.class != o.getClass()) {
            return false;
        }
        o1_2 other = (o1_2) o;
        BaseRealm baseRealm = this.d.e;
        BaseRealm otherRealm = other.d.e;
        String realmPath = baseRealm.u.c;
        String otherRealmPath = otherRealm.u.c;
        if (realmPath != null ? !realmPath.equals(otherRealmPath) : otherRealmPath != null) {
            return false;
        }
        if (baseRealm.j() != otherRealm.j()) {
            return false;
        }
        if (!baseRealm.w.getVersionID().equals(otherRealm.w.getVersionID())) {
            return false;
        }
        String tableName = this.d.c.getTable().p();
        String otherTableName = other.d.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        return this.d.c.getObjectKey() == other.d.c.getObjectKey();
    }

    /**
     * Despite the method name, this reads column e, which a_2 resolved from "id".
     */
    @Override
    public final String getTitle() {
        this.d.e.b();
        return this.d.c.getString(this.c.e);
    }

    /**
     * Throws the primary-key message when b is false; when b is set it returns without writing, so
     * id keeps the value it was created with.
     */
    @Override
    public final void setTitle(String str) {
        ProxyState<CompanyConnectionsHolder> proxyState = this.d;
        if (!proxyState.b) {
            throw ExceptionFactory.c(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Wraps the native list of column f once and caches it in e, so later calls return the same
     * RealmList.
     */
    @Override
    public final RealmList<CompanyConnection> getItems() {
        this.d.e.b();
        RealmList<CompanyConnection> realmList = this.e;
        if (realmList != null) {
            return realmList;
        }
        RealmList<CompanyConnection> realmList2 = new RealmList<>(CompanyConnection.class, this.d.c.getModelList(this.c.f), this.d.e);
        this.e = realmList2;
        return realmList2;
    }

    /**
     * Replaces the connections list of the row: it clears and appends when the lengths differ, and
     * overwrites index by index when they match.
     */
    @Override
    public final void setItems(RealmList<CompanyConnection> realmList) {
        ProxyState<CompanyConnectionsHolder> proxyState = this.d;
        // When b is set, nothing is written unless f is set and "connections" is absent from g.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("connections")) {
                return;
            }
            // Unmanaged elements are copied into the realm through v before their keys are stored;
            // null entries and existing proxies are kept as they are.
            if (realmList != null && !realmList.p()) {
                Realm realm = (Realm) this.d.e;
                RealmList<CompanyConnection> realmList2 = new RealmList<>();
                Iterator<CompanyConnection> it = realmList.iterator();
                while (it.hasNext()) {
                    CompanyConnection next = it.next();
                    if (next == null || (next instanceof j_2)) {
                        realmList2.add(next);
                    } else {
                        realmList2.add(realm.v(next));
                    }
                }
                realmList = realmList2;
            }
        }
        this.d.e.b();
        OsList modelList = this.d.c.getModelList(this.c.f);
        // A null argument or a length mismatch, e.g. 2 new items against 3 stored, clears the
        // native list; null then leaves it empty.
        if (realmList == null || realmList.size() != modelList.Z()) {
            modelList.K();
            if (realmList == null) {
                return;
            }
            int size = realmList.size();
            for (int i = 0; i < size; ) {
                CompanyConnection realmModel = realmList.get(i);
                this.d.a(realmModel);
                // stores the row's key in the list and returns the next index
                i = android.support.v4.media.a_2.c(((j_2) realmModel).da().c, modelList, i, 1);
            }
            return;
        }
        // Equal lengths, e.g. 3 against 3, overwrite each index in place without clearing.
        int size2 = realmList.size();
        for (int i2 = 0; i2 < size2; ) {
            CompanyConnection realmModel2 = realmList.get(i2);
            this.d.a(realmModel2);
            // replaces the row's key at this index and returns the next index
            i2 = android.support.v4.media.session.h_2.c(((j_2) realmModel2).da().c, modelList, i2, i2, 1);
        }
    }

    /**
     * Returns a managed counterpart of the given object: either the object itself, an earlier copy
     * from map, or a row found by id (when z is true) or newly inserted.
     */
    public static CompanyConnectionsHolder dc(Realm realm, a_2 companyConnectionsHolderColumnInfo, CompanyConnectionsHolder companyConnectionsHolder, boolean z, Map<RealmModel, j_2> map, Set<ImportFlag> set) {
        // A proxy already in a realm is returned unchanged when its realm shares this realm's
        // path, and rejected when the thread values t differ.
        if ((companyConnectionsHolder instanceof j_2) && !RealmObject.bc(companyConnectionsHolder)) {
            j_2 realmObjectProxy = (j_2) companyConnectionsHolder;
            if (realmObjectProxy.da().e != null) {
                BaseRealm baseRealm = realmObjectProxy.da().e;
                if (baseRealm.t != realm.t) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (baseRealm.u.c.equals(realm.u.c)) {
                    return companyConnectionsHolder;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.A.get();
        // map holds sources already converted in this pass, so shared or cyclic references reuse
        // one proxy.
        j_2 realmObjectProxy2 = map.get(companyConnectionsHolder);
        if (realmObjectProxy2 != null) {
            return (CompanyConnectionsHolder) realmObjectProxy2;
        }
        o1_2 companyConnectionsHolderProxy = null;
        // without an existing row for the primary key the object is inserted instead of updated
        boolean update = z;
        if (z) {
            Table table = realm.D(CompanyConnectionsHolder.class);
            long objectKey = table.h(companyConnectionsHolderColumnInfo.e, companyConnectionsHolder.getTitle());
            // A result of -1 means no row has this id, so the object is inserted instead of
            // updated.
            if (objectKey == -1) {
                update = false;
            } else {
                try {
                    objectContext.b(realm, table.r(objectKey), companyConnectionsHolderColumnInfo, false, Collections.emptyList());
                    companyConnectionsHolderProxy = new o1_2();
                    map.put(companyConnectionsHolder, companyConnectionsHolderProxy);
                } finally {
                    // Runs in finally so that the thread-local context is cleared even if binding
                    // the proxy throws.
                    objectContext.a();
                }
            }
        }
        if (update) {
            Table table2 = realm.D(CompanyConnectionsHolder.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table2, set);
            osObjectBuilder.l(companyConnectionsHolderColumnInfo.e, companyConnectionsHolder.getTitle());
            RealmList<CompanyConnection> items = companyConnectionsHolder.getItems();
            if (items != null) {
                RealmList<CompanyConnection> realmList = new RealmList<>();
                for (int i = 0; i < items.size(); i++) {
                    CompanyConnection zaldaVik = items.get(i);
                    CompanyConnection zaldaVik2 = (CompanyConnection) map.get(zaldaVik);
                    if (zaldaVik2 != null) {
                        realmList.add(zaldaVik2);
                    } else {
                        // Elements are upserted with the flag forced to true, and each converted
                        // element is added to map by the recursive call.
                        realmList.add(m1_2.dc(realm, (m1_2.a_2) realm.B.d(CompanyConnection.class), zaldaVik, true, map, set));
                    }
                }
                osObjectBuilder.j(companyConnectionsHolderColumnInfo.f, realmList);
            } else {
                android.support.v4.media.session.h_2.j(osObjectBuilder, companyConnectionsHolderColumnInfo.f);
            }
            // The builder writes all its columns onto the existing row found by id, and the proxy
            // bound in the lookup step is returned.
            osObjectBuilder.r();
            return companyConnectionsHolderProxy;
        }
        j_2 realmObjectProxy3 = map.get(companyConnectionsHolder);
        if (realmObjectProxy3 != null) {
            return (CompanyConnectionsHolder) realmObjectProxy3;
        }
        Table table3 = realm.D(CompanyConnectionsHolder.class);
        OsObjectBuilder osObjectBuilder2 = new OsObjectBuilder(table3, set);
        osObjectBuilder2.l(companyConnectionsHolderColumnInfo.e, companyConnectionsHolder.getTitle());
        // Only id is written when the row is created; the list is filled afterwards through the
        // new proxy.
        UncheckedRow row = osObjectBuilder2.o();
        BaseRealm.RealmObjectContext objectContext2 = (BaseRealm.RealmObjectContext) BaseRealm.A.get();
        objectContext2.b(realm, row, realm.B.d(CompanyConnectionsHolder.class), false, Collections.emptyList());
        o1_2 companyConnectionsHolderProxy2 = new o1_2();
        objectContext2.a();
        // The new proxy goes into map before the children are copied, so a child that refers back
        // resolves to it instead of inserting again.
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
                    // Unlike the update path, children here take the caller's z flag.
                    items3.add(m1_2.dc(realm, (m1_2.a_2) realm.B.d(CompanyConnection.class), zaldaVik3, z, map, set));
                }
            }
        }
        return companyConnectionsHolderProxy2;
    }

    /**
     * Builds a plain CompanyConnectionsHolder holding id and a fresh list of detached connections,
     * filling them through m1_2.ec at depth 1.
     */
    public static CompanyConnectionsHolder ec(CompanyConnectionsHolder companyConnectionsHolder, Map<RealmModel, j_2.a_2<RealmModel>> map) {
        if (companyConnectionsHolder == null) {
            return null;
        }
        CompanyConnectionsHolder companyConnectionsHolder2;
        j_2.a_2<RealmModel> cacheData = map.get(companyConnectionsHolder);
        // A first visit records the copy at depth 0 before the fields are filled, so a cycle finds
        // it in map.
        if (cacheData == null) {
            companyConnectionsHolder2 = new CompanyConnectionsHolder();
            map.put(companyConnectionsHolder, new j_2.a_2<>(0, companyConnectionsHolder2));
        } else if (cacheData.a <= 0) {
            return (CompanyConnectionsHolder) cacheData.b;
        } else {
            companyConnectionsHolder2 = (CompanyConnectionsHolder) cacheData.b;
            cacheData.a = 0;
        }
        Realm realm = (Realm) ((j_2) companyConnectionsHolder).da().e;
        companyConnectionsHolder2.setTitle(companyConnectionsHolder.getTitle());
        RealmList<CompanyConnection> items = companyConnectionsHolder.getItems();
        RealmList<CompanyConnection> realmList = new RealmList<>();
        // The empty list is passed to setItems before it is filled, and elements are then added to
        // that same list instance.
        companyConnectionsHolder2.setItems(realmList);
        int size = items.size();
        for (int i2 = 0; i2 < size; i2++) {
            realmList.add(m1_2.ec(items.get(i2), 1, map));
        }
        return companyConnectionsHolder2;
    }
}
