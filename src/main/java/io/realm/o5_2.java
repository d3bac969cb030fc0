package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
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

/**
 * Managed proxy for Collection2, stored in the table "RealmReportsHolder". Every accessor goes
 * through the Row and BaseRealm held in d.
 */
public final class o5_2 extends Collection2 implements RealmObjectProxy {

    /**
     * Column keys for the two properties. Adding a property means changing the count of 2, the
     * lookups, c and the static schema together.
     */
    public static final class a_2 extends ColumnInfo {
        a_2(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }
        @Override protected final ColumnInfo copy(boolean mutable) { return new a_2(this, mutable); }
        public long e;
        public long f;

        public a_2(OsSchemaInfo schemaInfo) {
            super(2);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmReportsHolder");
            e = addColumnDetails("id", "id", objectSchemaInfo);
            f = addColumnDetails("reports", "reports", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            a_2 srcInfo = (a_2) src;
            a_2 dstInfo = (a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
        }
    }

    public static final OsObjectSchemaInfo f;

    public o5_2.a_2 c;
    public ProxyState<Collection2> d;
    public RealmList<Account2> e;

    // Expected schema of the RealmReportsHolder table, built from native properties
    static {
        // The array sizes are the property counts: two stored properties and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmReportsHolder", false, 2, 0);
        long[] computedProperties = new long[0];
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedLinkProperty("", "reports", RealmFieldType.LIST, "RealmWelriNorReport");
        OsObjectSchemaInfo info = builder.build();
        f = info;
    }

    public o5_2() {
        d.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        if (d != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        c = (o5_2.a_2) objectContext.getColumnInfo();

        d = new ProxyState<Collection2>(this);
        d.setRealm$realm(objectContext.getRealm());
        d.setRow$realm(objectContext.getRow());
        d.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        d.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return d;
    }

    @Override
    public final String a() {
        d.getRealm$realm().checkIfValid();
        return d.getRow$realm().getString(c.e);
    }

    @Override
    public final void d(String value) {
        if (d.isUnderConstruction()) {
            return;
        }
        d.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public final RealmList<Account2> p4() {
        d.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (e != null) {
            return e;
        } else {
            OsList osList = d.getRow$realm().getModelList(c.f);
            e = new RealmList<Account2>(Account2.class, osList, d.getRealm$realm());
            return e;
        }
    }

    @Override
    public final void Ub(RealmList<Account2> value) {
        // When d.isUnderConstruction() is true, nothing is written if d.getAcceptDefaultValue$realm() is false or if d.getExcludeFields$realm() contains "reports".
        if (d.isUnderConstruction()) {
            if (!d.getAcceptDefaultValue$realm()) {
                return;
            }
            if (d.getExcludeFields$realm().contains("reports")) {
                return;
            }
            // Items that are not proxies are replaced by the result of realm.v, in a fresh list.
            // Null entries stay as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) d.getRealm$realm();
                final RealmList<Account2> original = value;
                value = new RealmList<>();
                for (Account2 item : original) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        d.getRealm$realm().checkIfValid();
        OsList osList = d.getRow$realm().getModelList(c.f);
        // Lists of equal length are overwritten element by element
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            Account2 linkedObject;
            for (int i = 0; i < objects; osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey()), i = i + 1) {
                linkedObject = value.get(i);
                d.checkValidObject(linkedObject);
            }
        } else {
            // A null value reaches this branch and leaves the stored list empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            Account2 linkedObject;
            for (int i = 0; i < objects; osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey()), i = i + 1) {
                linkedObject = value.get(i);
                d.checkValidObject(linkedObject);
            }
        }
    }

    // Copies the object into the Realm, or updates the row with the same id when update is set
    public static Collection2 dc(Realm realm, o5_2.a_2 columnInfo, Collection2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy whose Realm has a different t is refused. One whose u.c matches this Realm's is
        // returned unchanged.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }

        ThreadLocal objectContext = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContext.get();
        // A source object met twice in one copy maps to a single proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Collection2) cachedRealmObject;
        }

        Collection2 realmObject;
        o5_2 realmObjectCopy = null;
        boolean canUpdate;

        if (update) {
            Table table = realm.getTable(Collection2.class);
            // A key of -1 means no row has this id. The object is then inserted as new.
            long objKey = table.findFirstString(columnInfo.e, object.a());
            if (objKey == -1L) {
                realmObject = null;
                canUpdate = false;
            } else {
                try {
                    // The context is filled before construction because h7 reads it. context.getRealm()
                    // runs in finally even if the constructor throws.
                    context.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.emptyList());
                    realmObjectCopy = new o5_2();
                    cache.put(object, realmObjectCopy);
                } finally {
                    context.clear();
                }
                realmObject = realmObjectCopy;
                canUpdate = update;
            }
        } else {
            realmObject = realmObjectCopy;
            canUpdate = update;
        }

        if (canUpdate) {
            Table table = realm.getTable(Collection2.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            builder.addString(columnInfo.e, object.a());

            // In this path every linked report is copied with update set to true.
            RealmList<Account2> reportsList = object.p4();
            if (reportsList != null) {
                RealmList<Account2> reportsRealmList = new RealmList<Account2>();
                for (int i = 0; i < reportsList.size(); i++) {
                    Account2 reportsItem = reportsList.get(i);
                    Account2 cacheReportsItem = (Account2) cache.get(reportsItem);
                    if (cacheReportsItem != null) {
                        reportsRealmList.add(cacheReportsItem);
                    } else {
                        reportsRealmList.add(e5_2.copyOrUpdate(realm, (e5_2.a_2) realm.getSchema().getColumnInfo(Account2.class), reportsItem, true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.f, reportsRealmList);
            } else {
                builder.addObjectList(columnInfo.f, new RealmList());
            }

            builder.updateExistingTopLevelObject();
        } else {
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (Collection2) cachedCopy;
            } else {
                Table table = realm.getTable(Collection2.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                builder.addString(columnInfo.e, object.a());

                // The row is created before the reports are added, since they are written through
                // the new proxy's list.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContext.get();
                newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(Collection2.class), false, Collections.emptyList());
                o5_2 newProxy = new o5_2();
                realmObject = newProxy;
                newObjectContext.clear();
                // Cached before the reports are copied, so a later reference to the same source
                // object reuses this proxy.
                cache.put(object, newProxy);

                RealmList<Account2> reportsList = object.p4();
                if (reportsList != null) {
                    RealmList<Account2> reportsRealmList = newProxy.p4();
                    // Cleared so the list holds exactly the source items, in their order.
                    reportsRealmList.clear();
                    for (int i = 0; i < reportsList.size(); i++) {
                        Account2 reportsItem = reportsList.get(i);
                        Account2 cacheReportsItem = (Account2) cache.get(reportsItem);
                        if (cacheReportsItem != null) {
                            reportsRealmList.add(cacheReportsItem);
                        } else {
                            // Here the linked reports use the caller's update flag.
                            reportsRealmList.add(e5_2.copyOrUpdate(realm, (e5_2.a_2) realm.getSchema().getColumnInfo(Account2.class), reportsItem, update, cache, flags));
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
            if (cachedObject.minDepth <= 0) {
                return (Collection2) cachedObject.object;
            } else {
                unmanagedObject = (Collection2) cachedObject.object;
                cachedObject.minDepth = 0;
            }
        }

        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.d(realmObject.a());

        RealmList<Account2> managedReportsList = realmObject.p4();
        RealmList<Account2> unmanagedReportsList = new RealmList<Account2>();
        unmanagedObject.Ub(unmanagedReportsList);
        int size = managedReportsList.size();
        for (int i = 0; i < size; i++) {
            // Each report is copied by e5_2.ec, with 1 passed as the depth.
            Account2 item = e5_2.createDetachedCopy(managedReportsList.get(i), 1, cache);
            unmanagedReportsList.add(item);
        }

        return unmanagedObject;
    }

    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmReportsHolder = proxy[").append("{id:");
        stringBuilder.append(a());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reports:");
        // Only the size of the reports list is printed.
        stringBuilder.append("RealmList<RealmWelriNorReport>[").append(p4().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        String realmName = d.getRealm$realm().getPath();
        String tableName = d.getRow$realm().getTable().getName();
        long rowIndex = d.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Key 0x100000002 gives 2 ^ 1 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        o5_2 aReportsHolder = (o5_2) o;

        BaseRealm otherRealm = aReportsHolder.d.getRealm$realm();
        String path = d.getRealm$realm().getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (d.getRealm$realm().isFrozen() != otherRealm.isFrozen()) return false;
        if (!d.getRealm$realm().sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = d.getRow$realm().getTable().getName();
        String otherTableName = aReportsHolder.d.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (d.getRow$realm().getObjectKey() != aReportsHolder.d.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
