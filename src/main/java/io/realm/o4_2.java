package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import app.model.StampImage;
import app.model.StampPackage;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Managed proxy for StampPackage. Every getter and setter goes through the Row and BaseRealm held
 * in f, never through fields of the superclass.
 */
public final class o4_2 extends StampPackage implements RealmObjectProxy {

    /**
     * Column keys for the four StampPackage properties, looked up by name. A new property needs an
     * entry here, one in c and one in the static schema block.
     */
    public static final class a_2 extends ColumnInfo {
        a_2(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }
        @Override protected final ColumnInfo copy(boolean mutable) { return new a_2(this, mutable); }
        public long e;
        public long f;
        public long g;
        public long h;

        public a_2(OsSchemaInfo schemaInfo) {
            // The 4 must equal the number of b lookups below.
            super(4);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("StampPackage");
            e = addColumnDetails("id", "id", objectSchemaInfo);
            f = addColumnDetails("name", "name", objectSchemaInfo);
            g = addColumnDetails("imageUrl", "imageUrl", objectSchemaInfo);
            h = addColumnDetails("stamps", "stamps", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            a_2 srcInfo = (a_2) src;
            a_2 dstInfo = (a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
        }
    }

    public static final OsObjectSchemaInfo h;

    public o4_2.a_2 e;
    public ProxyState<StampPackage> f;
    public RealmList<StampImage> g;

    // Expected schema of the StampPackage table
    static {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "StampPackage", false, 4, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "imageUrl", RealmFieldType.STRING, false, false, true);
        // The link target is the table name "Stamp", the same name toString prints, not the Java
        // class name.
        builder.addPersistedLinkProperty("", "stamps", RealmFieldType.LIST, "Stamp");
        h = builder.build();
    }

    public o4_2() {
        f.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        if (f != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        e = (o4_2.a_2) objectContext.getColumnInfo();

        f = new ProxyState<StampPackage>(this);
        f.setRealm$realm(objectContext.getRealm());
        f.setRow$realm(objectContext.getRow());
        f.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        f.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return f;
    }

    @Override
    public final String a() {
        f.getRealm$realm().checkIfValid();
        return f.getRow$realm().getString(e.e);
    }

    @Override
    public final void d(String value) {
        if (f.isUnderConstruction()) {
            return;
        }
        f.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public final String k() {
        f.getRealm$realm().checkIfValid();
        return f.getRow$realm().getString(e.f);
    }

    @Override
    public final void h(String value) {
        if (f.isUnderConstruction()) {
            if (!f.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = f.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.getTable().setString(e.f, row.getObjectKey(), value, true);
            return;
        }

        f.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        f.getRow$realm().setString(e.f, value);
    }

    @Override
    public final String P() {
        f.getRealm$realm().checkIfValid();
        return f.getRow$realm().getString(e.g);
    }

    @Override
    public final void T(String value) {
        if (f.isUnderConstruction()) {
            if (!f.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = f.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'imageUrl' to null.");
            }
            row.getTable().setString(e.g, row.getObjectKey(), value, true);
            return;
        }

        f.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'imageUrl' to null.");
        }
        f.getRow$realm().setString(e.g, value);
    }

    @Override
    public final RealmList<StampImage> d9() {
        f.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (g != null) {
            return g;
        } else {
            OsList osList = f.getRow$realm().getModelList(e.h);
            g = new RealmList<StampImage>(StampImage.class, osList, f.getRealm$realm());
            return g;
        }
    }

    @Override
    public final void vb(RealmList value) {
        // When f.isUnderConstruction() is true, nothing is written if f.getAcceptDefaultValue$realm() is false or if f.getExcludeFields$realm() contains "stamps".
        if (f.isUnderConstruction()) {
            if (!f.getAcceptDefaultValue$realm()) {
                return;
            }
            if (f.getExcludeFields$realm().contains("stamps")) {
                return;
            }
            // Items that are not proxies are replaced by the result of realm.v, in a fresh list,
            // so the caller's list is not modified. Null entries are kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) f.getRealm$realm();
                final RealmList<StampImage> original = value;
                value = new RealmList<>();
                for (StampImage item : original) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        f.getRealm$realm().checkIfValid();
        OsList osList = f.getRow$realm().getModelList(e.h);
        // Lists of equal length are overwritten element by element
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            StampImage linkedObject;
            for (int i = 0; i < objects; osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey()), i = i + 1) {
                linkedObject = (StampImage) value.get(i);
                f.checkValidObject(linkedObject);
            }
        } else {
            // A null value reaches this branch and leaves the stored list empty. An empty value
            // against an empty stored list takes the equal-length branch and writes nothing.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            StampImage linkedObject;
            for (int i = 0; i < objects; osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey()), i = i + 1) {
                linkedObject = (StampImage) value.get(i);
                f.checkValidObject(linkedObject);
            }
        }
    }

    // Copies the object into the Realm, or updates the row with the same id when update is set
    public static StampPackage dc(Realm realm, o4_2.a_2 columnInfo, StampPackage object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
        // A source object met twice during one copy maps to a single proxy, so it is stored only
        // once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (StampPackage) cachedRealmObject;
        }

        StampPackage realmObject;
        o4_2 realmObjectCopy = null;
        boolean canUpdate;

        if (update) {
            Table table = realm.getTable(StampPackage.class);
            // A key of -1 means no row has this id. Then the update path is turned off and the
            // object is inserted as a new row.
            long objKey = table.findFirstString(columnInfo.e, object.a());
            if (objKey == -1L) {
                realmObject = null;
                canUpdate = false;
            } else {
                try {
                    // The context is filled before the proxy is built because h7 reads it.
                    // context.getRealm() sits in finally so it follows context.getRow() on every path, including a
                    // throwing constructor.
                    context.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.emptyList());
                    realmObjectCopy = new o4_2();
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
            Table table = realm.getTable(StampPackage.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            builder.addString(columnInfo.e, object.a());
            builder.addString(columnInfo.f, object.k());
            builder.addString(columnInfo.g, object.P());

            // In this path every linked stamp is copied with update set to true, whatever the
            // caller passed.
            RealmList<StampImage> stampsList = object.d9();
            if (stampsList != null) {
                RealmList<StampImage> stampsRealmList = new RealmList<StampImage>();
                for (int i = 0; i < stampsList.size(); i++) {
                    StampImage stampsItem = stampsList.get(i);
                    StampImage cacheStampsItem = (StampImage) cache.get(stampsItem);
                    if (cacheStampsItem != null) {
                        stampsRealmList.add(cacheStampsItem);
                    } else {
                        stampsRealmList.add(q4_2.copyOrUpdate(realm, (q4_2.a_2) realm.getSchema().getColumnInfo(StampImage.class), stampsItem, true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.h, stampsRealmList);
            } else {
                builder.addObjectList(columnInfo.h, new RealmList());
            }

            builder.updateExistingTopLevelObject();
        } else {
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (StampPackage) cachedCopy;
            } else {
                Table table = realm.getTable(StampPackage.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                builder.addString(columnInfo.e, object.a());
                builder.addString(columnInfo.f, object.k());
                builder.addString(columnInfo.g, object.P());

                // The row has to exist before its list can be filled. So the scalar columns go in
                // first, and the stamps are added afterwards through the new proxy's list.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContext.get();
                newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(StampPackage.class), false, Collections.emptyList());
                o4_2 newProxy = new o4_2();
                realmObject = newProxy;
                newObjectContext.clear();
                // Cached before the stamps are copied, so any later reference to the same source
                // object in this copy reuses this proxy.
                cache.put(object, newProxy);

                RealmList<StampImage> stampsList = object.d9();
                if (stampsList != null) {
                    RealmList<StampImage> stampsRealmList = newProxy.d9();
                    // Cleared first so the new row's list holds exactly the source items, in their
                    // order.
                    stampsRealmList.clear();
                    for (int i = 0; i < stampsList.size(); i++) {
                        StampImage stampsItem = stampsList.get(i);
                        StampImage cacheStampsItem = (StampImage) cache.get(stampsItem);
                        if (cacheStampsItem != null) {
                            stampsRealmList.add(cacheStampsItem);
                        } else {
                            // Here the linked stamps use the caller's update flag, unlike the
                            // update path above.
                            stampsRealmList.add(q4_2.copyOrUpdate(realm, (q4_2.a_2) realm.getSchema().getColumnInfo(StampImage.class), stampsItem, update, cache, flags));
                        }
                    }
                }
            }
        }

        return realmObject;
    }

    // Unmanaged copy; the linked stamps are copied one level deeper
    public static StampPackage ec(StampPackage realmObject, Map cache) {
        if (realmObject == null) {
            return null;
        }
        HashMap cacheMap = (HashMap) cache;
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cacheMap.get(realmObject);
        StampPackage unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new StampPackage();
            cacheMap.put(realmObject, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
        } else {
            if (cachedObject.minDepth <= 0) {
                return (StampPackage) cachedObject.object;
            } else {
                unmanagedObject = (StampPackage) cachedObject.object;
                cachedObject.minDepth = 0;
            }
        }

        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.d(realmObject.a());
        unmanagedObject.h(realmObject.k());
        unmanagedObject.T(realmObject.P());

        RealmList<StampImage> managedStampsList = realmObject.d9();
        RealmList<StampImage> unmanagedStampsList = new RealmList<StampImage>();
        // The empty list is handed to vb first and filled afterwards.
        unmanagedObject.vb(unmanagedStampsList);
        int size = managedStampsList.size();
        for (int i = 0; i < size; i++) {
            // Each stamp is copied by q4_2.fc, with 1 passed as the depth.
            StampImage item = q4_2.createDetachedCopy(managedStampsList.get(i), 1, cache);
            unmanagedStampsList.add(item);
        }

        return unmanagedObject;
    }

    @Override
    public final String toString() {
        // An invalid object prints "Invalid object" without reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("StampPackage = proxy[").append("{id:");
        stringBuilder.append(a());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(k());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageUrl:");
        stringBuilder.append(P());
        stringBuilder.append("}").append(",").append("{stamps:").append("RealmList<Stamp>[");
        // Only the size of the stamps list is printed, never its elements.
        stringBuilder.append(d9().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        // Combines realm name, table name and object key. The version that equals also checks is
        // left out, so equal objects still get equal hashes.
        String realmName = f.getRealm$realm().getPath();
        String tableName = f.getRow$realm().getTable().getName();
        long rowIndex = f.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Key 5 gives 5; key 0x100000002 gives 2 ^ 1 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        o4_2 aStampPackage = (o4_2) o;

        BaseRealm otherRealm = aStampPackage.f.getRealm$realm();
        String path = f.getRealm$realm().getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (f.getRealm$realm().isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies for the same row seen at different versions are not equal.
        if (!f.getRealm$realm().sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = f.getRow$realm().getTable().getName();
        String otherTableName = aStampPackage.f.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (f.getRow$realm().getObjectKey() != aStampPackage.f.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
