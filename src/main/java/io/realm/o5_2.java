/*
 * Maps a Collection2 model onto a row of the "RealmReportsHolder" table, which has a string id
 * column and a list column (reports) linking to "RealmWelriNorReport". a_2 resolves the two column
 * keys, and the static block builds the expected schema from native property handles. h7 loads the
 * realm, row and keys from the thread-local context; every accessor depends on that state, so h7
 * must run first. dc copies or updates an object into a Realm, ec makes a detached copy, and both
 * hand each report to e5_2.
 */
package io.realm;

import core.ColumnInfo;
import core.RealmObjectProxy;
import errors.ExceptionFactory;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model2.Account2;
import app.model2.Collection2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class o5_2 extends Collection2 implements RealmObjectProxy {

    /**
     * Column keys for id and reports, resolved by name in the schema's "RealmReportsHolder" entry.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;

        public a_2(OsSchemaInfo schemaInfo) {
            // The 2 matches the two keys resolved below.
            super(2, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmReportsHolder");
            e = b("id", "id", objectSchemaInfo);
            f = b("reports", "reports", objectSchemaInfo);
        }

        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            a_2 srcInfo = (a_2) src;
            a_2 dstInfo = (a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
        }
    }

    /**
     * Expected table schema, assigned once by the static block.
     */
    public static final OsObjectSchemaInfo f;

    /**
     * Column keys, set by h7.
     */
    public o5_2.a_2 c;
    /**
     * Proxy state; null until h7 assigns it.
     */
    public ProxyState<Collection2> d;
    /**
     * Cached reports wrapper, filled on the first p4 call.
     */
    public RealmList<Account2> e;

    // Expected schema of the RealmReportsHolder table, built from native properties
    static {
        // Two persisted properties and no computed ones. The array lengths must match the property
        // handles created below, and both arrays are passed together to OsObjectSchemaInfo.a.
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", "", Property.a(RealmFieldType.STRING, true), true, false);
        // The reports property links to the "RealmWelriNorReport" class, not to a table named
        // after Account2.
        persistedProperties[1] = Property.nativeCreatePersistedLinkProperty("reports", "", Property.a(RealmFieldType.LIST, false),
                "RealmWelriNorReport");
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "RealmReportsHolder", false);
        OsObjectSchemaInfo.a(info.s, persistedProperties, computedProperties);
        f = info;
    }

    public o5_2() {
        // Needs d already assigned, which in the shown code only h7 does.
        d.c();
    }

    @Override
    public final void h7() {
        if (d != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.A.get();
        c = (o5_2.a_2) objectContext.c;

        d = new ProxyState<Collection2>(this);
        d.e = objectContext.a;
        d.c = objectContext.b;
        d.f = objectContext.d;
        d.g = objectContext.e;
    }

    @Override
    public final ProxyState<?> da() {
        return d;
    }

    @Override
    public final String a() {
        d.e.b();
        return d.c.getString(c.e);
    }

    @Override
    public final void d(String value) {
        if (d.b) {
            return;
        }
        throw ExceptionFactory.create(d.e, "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public final RealmList<Account2> p4() {
        d.e.b();
        // use the cached value if available
        if (e != null) {
            return e;
        } else {
            OsList osList = d.c.getModelList(c.f);
            e = new RealmList<Account2>(Account2.class, osList, d.e);
            return e;
        }
    }

    @Override
    public final void Ub(RealmList<Account2> value) {
        if (d.b) {
            if (!d.f) {
                return;
            }
            if (d.g.contains("reports")) {
                return;
            }
            if (value != null && !value.p()) {
                final Realm realm = (Realm) d.e;
                final RealmList<Account2> original = value;
                value = new RealmList<>();
                for (Account2 item : original) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add(realm.v(item));
                    }
                }
            }
        }

        d.e.b();
        OsList osList = d.c.getModelList(c.f);
        // Lists of equal length are overwritten element by element
        if (value != null && value.size() == osList.Z()) {
            int objects = value.size();
            Account2 linkedObject;
            // d.a(linkedObject) is applied to each item before h_2.c computes the next index from
            // that item's row, the list and the current index.
            for (int i = 0; i < objects; i = android.support.v4.media.session.h_2.c(
                    ((RealmObjectProxy) linkedObject).da().c, osList, i, i, 1)) {
                linkedObject = value.get(i);
                d.a(linkedObject);
            }
        } else {
            osList.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            Account2 linkedObject;
            for (int i = 0; i < objects; i = android.support.v4.media.a_2.c(
                    ((RealmObjectProxy) linkedObject).da().c, osList, i, 1)) {
                linkedObject = value.get(i);
                d.a(linkedObject);
            }
        }
    }

    // Copies the object into the Realm, or updates the row with the same id when update is set
    public static Collection2 dc(Realm realm, o5_2.a_2 columnInfo, Collection2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy with a realm on another thread is rejected, and one whose realm has the same
        // path is returned as it is.
        if (object instanceof RealmObjectProxy && !RealmObject.bc(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.da().e != null) {
                final BaseRealm otherRealm = proxy.da().e;
                if (otherRealm.t != realm.t) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.u.c.equals(realm.u.c)) {
                    return object;
                }
            }
        }

        ThreadLocal objectContext = BaseRealm.A;
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContext.get();
        // Returns a copy already made in this run, so every source object maps to one result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Collection2) cachedRealmObject;
        }

        Collection2 realmObject;
        o5_2 realmObjectCopy = null;
        boolean canUpdate;

        // For update, an id match found by table.h becomes a cached proxy that is then rewritten;
        // -1 means no match and leads to the insert path.
        if (update) {
            Table table = realm.D(Collection2.class);
            long objKey = table.h(columnInfo.e, object.a());
            if (objKey == -1L) {
                realmObject = null;
                canUpdate = false;
            } else {
                try {
                    context.b(realm, table.r(objKey), columnInfo, false, Collections.emptyList());
                    realmObjectCopy = new o5_2();
                    cache.put(object, realmObjectCopy);
                } finally {
                    // Resets the thread-local context even if the proxy constructor throws.
                    context.a();
                }
                realmObject = realmObjectCopy;
                canUpdate = update;
            }
        } else {
            realmObject = realmObjectCopy;
            canUpdate = update;
        }

        // Update path: writes the id and the full reports list through a single builder and calls
        // builder.r() after both columns are set.
        if (canUpdate) {
            Table table = realm.D(Collection2.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            builder.l(columnInfo.e, object.a());

            RealmList<Account2> reportsList = object.p4();
            if (reportsList != null) {
                RealmList<Account2> reportsRealmList = new RealmList<Account2>();
                for (int i = 0; i < reportsList.size(); i++) {
                    Account2 reportsItem = reportsList.get(i);
                    Account2 cacheReportsItem = (Account2) cache.get(reportsItem);
                    if (cacheReportsItem != null) {
                        reportsRealmList.add(cacheReportsItem);
                    } else {
                        // Uncached reports are copied by e5_2.dc with update true.
                        reportsRealmList.add(e5_2.dc(realm, (e5_2.a_2) realm.B.d(Account2.class), reportsItem, true, cache, flags));
                    }
                }
                builder.j(columnInfo.f, reportsRealmList);
            } else {
                // A null reports list goes to h_2.j with the column key.
                android.support.v4.media.session.h_2.j(builder, columnInfo.f);
            }

            builder.r();
        } else {
            // Insert path, used when update is false or when the id had no matching row.
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (Collection2) cachedCopy;
            } else {
                Table table = realm.D(Collection2.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                builder.l(columnInfo.e, object.a());

                // Creates the row with the id only; reports are added through the new proxy
                // afterwards.
                UncheckedRow row = builder.o();
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContext.get();
                newObjectContext.b(realm, row, realm.B.d(Collection2.class), false, Collections.emptyList());
                o5_2 newProxy = new o5_2();
                realmObject = newProxy;
                newObjectContext.a();
                // The proxy is cached before the reports are copied, so a report leading back here
                // reuses it.
                cache.put(object, newProxy);

                RealmList<Account2> reportsList = object.p4();
                if (reportsList != null) {
                    RealmList<Account2> reportsRealmList = newProxy.p4();
                    // Clearing first leaves the new list holding exactly the source's reports, in
                    // order.
                    reportsRealmList.clear();
                    for (int i = 0; i < reportsList.size(); i++) {
                        Account2 reportsItem = reportsList.get(i);
                        Account2 cacheReportsItem = (Account2) cache.get(reportsItem);
                        if (cacheReportsItem != null) {
                            reportsRealmList.add(cacheReportsItem);
                        } else {
                            // Passes the caller's update flag on, which is still true when update
                            // was requested but no id matched.
                            reportsRealmList.add(e5_2.dc(realm, (e5_2.a_2) realm.B.d(Account2.class), reportsItem, update, cache, flags));
                        }
                    }
                }
            }
        }

        return realmObject;
    }

    // Unmanaged copy; the linked reports are copied one level deeper
    public static Collection2 ec(Collection2 realmObject, Map cache) {
        if (realmObject == null) {
            return null;
        }
        HashMap cacheMap = (HashMap) cache;
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cacheMap.get(realmObject);
        Collection2 unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Collection2();
            cacheMap.put(realmObject, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
        } else {
            if (cachedObject.a <= 0) {
                return (Collection2) cachedObject.b;
            } else {
                unmanagedObject = (Collection2) cachedObject.b;
                cachedObject.a = 0;
            }
        }

        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).da().e;
        unmanagedObject.d(realmObject.a());

        RealmList<Account2> managedReportsList = realmObject.p4();
        RealmList<Account2> unmanagedReportsList = new RealmList<Account2>();
        // The list is attached empty and then filled, so the returned object holds the filled
        // list.
        unmanagedObject.Ub(unmanagedReportsList);
        int size = managedReportsList.size();
        for (int i = 0; i < size; i++) {
            // Each report is detached by e5_2.ec with 1 as the second argument and the same cache.
            Account2 item = e5_2.ec(managedReportsList.get(i), 1, cache);
            unmanagedReportsList.add(item);
        }

        return unmanagedObject;
    }

    @Override
    public final String toString() {
        // Returns "Invalid object" without reading the row when RealmObject.cc fails.
        if (!RealmObject.cc(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = android.support.v4.media.a_2.g("RealmReportsHolder = proxy[", "{id:");
        stringBuilder.append(a());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reports:");
        // Only the size of the reports list is printed, for example
        // RealmList<RealmWelriNorReport>[2], never its contents.
        stringBuilder.append("RealmList<RealmWelriNorReport>[").append(p4().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        String realmName = d.e.u.c;
        String tableName = d.c.getTable().p();
        long rowIndex = d.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        o5_2 aReportsHolder = (o5_2) o;

        BaseRealm otherRealm = aReportsHolder.d.e;
        String path = d.e.u.c;
        String otherPath = otherRealm.u.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (d.e.j() != otherRealm.j()) return false;
        if (!d.e.w.getVersionID().equals(otherRealm.w.getVersionID())) {
            return false;
        }

        String tableName = d.c.getTable().p();
        String otherTableName = aReportsHolder.d.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (d.c.getObjectKey() != aReportsHolder.d.c.getObjectKey()) return false;

        return true;
    }
}
