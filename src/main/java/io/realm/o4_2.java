/*
 * Maps a StampPackage model onto a row of the "StampPackage" table, which has three string columns
 * (id, name, imageUrl) and a list column (stamps) linking to "Stamp". The nested a_2 resolves the
 * native column keys, and the static block builds the schema the table is expected to have. h7
 * fills the proxy state from the thread-local context in BaseRealm.A; every accessor then reads or
 * writes the row through that state and those keys, so h7 must have run first. dc copies or
 * updates an object into a Realm, and ec builds a detached copy; both recurse into q4_2 for the
 * stamps.
 */
package io.realm;

import core.ColumnInfo;
import core.RealmObjectProxy;
import core.Row;
import errors.ExceptionFactory;
import app.model.StampImage;
import app.model.StampPackage;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import util.StringBuilders;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class o4_2 extends StampPackage implements RealmObjectProxy {

    /**
     * Column keys for the four StampPackage columns, each looked up by name in the schema's
     * "StampPackage" entry; the accessors reach the row only through these keys.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;
        public long g;
        public long h;

        public a_2(OsSchemaInfo schemaInfo) {
            // The 4 matches the number of keys resolved below.
            super(4, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("StampPackage");
            e = b("id", "id", objectSchemaInfo);
            f = b("name", "name", objectSchemaInfo);
            g = b("imageUrl", "imageUrl", objectSchemaInfo);
            h = b("stamps", "stamps", objectSchemaInfo);
        }

        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            a_2 srcInfo = (a_2) src;
            a_2 dstInfo = (a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
        }
    }

    /**
     * Expected table schema, built once in the static block.
     */
    public static final OsObjectSchemaInfo h;

    /**
     * Column keys, taken from the context by h7.
     */
    public o4_2.a_2 e;
    /**
     * Proxy state shared by every accessor; stays null until h7 runs.
     */
    public ProxyState<StampPackage> f;
    /**
     * Lazily built wrapper over the stamps list, kept by d9 so that later calls return the same
     * instance.
     */
    public RealmList<StampImage> g;

    // Expected schema of the StampPackage table
    static {
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("StampPackage", 4, 0);
        // id differs from name and imageUrl only in its first flag, which matches the error in d
        // that calls id the primary key.
        builder.c("id", RealmFieldType.STRING, true, false, true);
        builder.c("name", RealmFieldType.STRING, false, false, true);
        builder.c("imageUrl", RealmFieldType.STRING, false, false, true);
        builder.b("stamps", RealmFieldType.LIST, "Stamp");
        h = builder.d();
    }

    public o4_2() {
        // Dereferences f, so f must already be assigned when this runs; in the shown code only h7
        // assigns it.
        f.c();
    }

    @Override
    public final void h7() {
        if (f != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.A.get();
        e = (o4_2.a_2) objectContext.c;

        f = new ProxyState<StampPackage>(this);
        f.e = objectContext.a;
        f.c = objectContext.b;
        f.f = objectContext.d;
        f.g = objectContext.e;
    }

    @Override
    public final ProxyState<?> da() {
        return f;
    }

    @Override
    public final String a() {
        // f.e.b() runs before every row read in this class.
        f.e.b();
        return f.c.getString(e.e);
    }

    @Override
    public final void d(String value) {
        if (f.b) {
            return;
        }
        throw ExceptionFactory.create(f.e, "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public final String k() {
        f.e.b();
        return f.c.getString(e.f);
    }

    @Override
    public final void h(String value) {
        if (f.b) {
            if (!f.f) {
                return;
            }
            final Row row = f.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.getTable().G(e.f, row.getObjectKey(), value);
            return;
        }

        f.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        f.c.setString(e.f, value);
    }

    @Override
    public final String P() {
        f.e.b();
        return f.c.getString(e.g);
    }

    @Override
    public final void T(String value) {
        if (f.b) {
            if (!f.f) {
                return;
            }
            final Row row = f.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'imageUrl' to null.");
            }
            row.getTable().G(e.g, row.getObjectKey(), value);
            return;
        }

        f.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'imageUrl' to null.");
        }
        f.c.setString(e.g, value);
    }

    @Override
    public final RealmList<StampImage> d9() {
        f.e.b();
        // use the cached value if available
        if (g != null) {
            return g;
        } else {
            OsList osList = f.c.getModelList(e.h);
            g = new RealmList<StampImage>(StampImage.class, osList, f.e);
            return g;
        }
    }

    @Override
    public final void vb(RealmList<StampImage> value) {
        if (f.b) {
            if (!f.f) {
                return;
            }
            if (f.g.contains("stamps")) {
                return;
            }
            if (value != null && !value.p()) {
                final Realm realm = (Realm) f.e;
                final RealmList<StampImage> original = value;
                value = new RealmList<>();
                for (StampImage item : original) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add(realm.v(item));
                    }
                }
            }
        }

        f.e.b();
        OsList osList = f.c.getModelList(e.h);
        // Lists of equal length are overwritten element by element
        if (value != null && value.size() == osList.Z()) {
            int objects = value.size();
            StampImage linkedObject;
            // f.a(linkedObject) runs on each item first; the index then advances by the value
            // h_2.c returns for that item's row, the list and the current index.
            for (int i = 0; i < objects; i = android.support.v4.media.session.h_2.c(
                    ((RealmObjectProxy) linkedObject).da().c, osList, i, i, 1)) {
                linkedObject = value.get(i);
                f.a(linkedObject);
            }
        } else {
            // A size mismatch clears the stored list first, so no old entries survive. A null
            // value leaves the list empty; otherwise the items are appended in order.
            osList.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            StampImage linkedObject;
            for (int i = 0; i < objects; i = android.support.v4.media.a_2.c(
                    ((RealmObjectProxy) linkedObject).da().c, osList, i, 1)) {
                linkedObject = value.get(i);
                f.a(linkedObject);
            }
        }
    }

    // Copies the object into the Realm, or updates the row with the same id when update is set
    public static StampPackage dc(Realm realm, o4_2.a_2 columnInfo, StampPackage object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // For a proxy for which RealmObject.bc is false and that has a realm: a realm on another
        // thread throws IllegalArgumentException, and a realm with the same path returns the
        // object unchanged, without copying.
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
        // The cache maps each source object to its copy, so a package reached twice reuses its
        // first copy. Copies are cached before their stamps are processed, so references back to
        // this object end there instead of looping.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (StampPackage) cachedRealmObject;
        }

        StampPackage realmObject;
        o4_2 realmObjectCopy = null;
        boolean canUpdate;

        // With update set, table.h looks up a row with the same id. -1 means no match and falls
        // through to the insert path; a match gets a proxy that is cached at once.
        if (update) {
            Table table = realm.D(StampPackage.class);
            long objKey = table.h(columnInfo.e, object.a());
            if (objKey == -1L) {
                realmObject = null;
                canUpdate = false;
            } else {
                try {
                    context.b(realm, table.r(objKey), columnInfo, false, Collections.emptyList());
                    realmObjectCopy = new o4_2();
                    cache.put(object, realmObjectCopy);
                } finally {
                    // The finally block resets the context even if the constructor throws, so the
                    // thread-local never keeps this row.
                    context.a();
                }
                realmObject = realmObjectCopy;
                canUpdate = update;
            }
        } else {
            realmObject = realmObjectCopy;
            canUpdate = update;
        }

        // Update path: all three strings and the stamps are written through one OsObjectBuilder,
        // and builder.r() is called only after every column is set.
        if (canUpdate) {
            Table table = realm.D(StampPackage.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            builder.l(columnInfo.e, object.a());
            builder.l(columnInfo.f, object.k());
            builder.l(columnInfo.g, object.P());

            RealmList<StampImage> stampsList = object.d9();
            if (stampsList != null) {
                RealmList<StampImage> stampsRealmList = new RealmList<StampImage>();
                for (int i = 0; i < stampsList.size(); i++) {
                    StampImage stampsItem = stampsList.get(i);
                    StampImage cacheStampsItem = (StampImage) cache.get(stampsItem);
                    if (cacheStampsItem != null) {
                        stampsRealmList.add(cacheStampsItem);
                    } else {
                        // Stamps missing from the cache are copied with update true, so matching
                        // stamp rows are updated rather than duplicated.
                        stampsRealmList.add(q4_2.ec(realm, (q4_2.a_2) realm.B.d(StampImage.class), stampsItem, true, cache, flags));
                    }
                }
                builder.j(columnInfo.h, stampsRealmList);
            } else {
                // A null stamps list is handed to h_2.j with the column key instead of being
                // written as a list.
                android.support.v4.media.session.h_2.j(builder, columnInfo.h);
            }

            builder.r();
        } else {
            // Insert path, taken when update is false or when no row matched the id.
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (StampPackage) cachedCopy;
            } else {
                Table table = realm.D(StampPackage.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                builder.l(columnInfo.e, object.a());
                builder.l(columnInfo.f, object.k());
                builder.l(columnInfo.g, object.P());

                // Only the scalar columns go into the new row; the stamps are added afterwards
                // through the new proxy.
                UncheckedRow row = builder.o();
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContext.get();
                newObjectContext.b(realm, row, realm.B.d(StampPackage.class), false, Collections.emptyList());
                o4_2 newProxy = new o4_2();
                realmObject = newProxy;
                newObjectContext.a();
                // Cached before the stamps are copied, so a stamp that leads back to this package
                // finds this proxy.
                cache.put(object, newProxy);

                RealmList<StampImage> stampsList = object.d9();
                if (stampsList != null) {
                    RealmList<StampImage> stampsRealmList = newProxy.d9();
                    // Clears the new row's list before appending, so it holds exactly the source's
                    // stamps in source order.
                    stampsRealmList.clear();
                    for (int i = 0; i < stampsList.size(); i++) {
                        StampImage stampsItem = stampsList.get(i);
                        StampImage cacheStampsItem = (StampImage) cache.get(stampsItem);
                        if (cacheStampsItem != null) {
                            stampsRealmList.add(cacheStampsItem);
                        } else {
                            // Passes the caller's update flag along. It is true when update was
                            // requested but no id matched, and false otherwise.
                            stampsRealmList.add(q4_2.ec(realm, (q4_2.a_2) realm.B.d(StampImage.class), stampsItem, update, cache, flags));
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
            if (cachedObject.a <= 0) {
                return (StampPackage) cachedObject.b;
            } else {
                unmanagedObject = (StampPackage) cachedObject.b;
                cachedObject.a = 0;
            }
        }

        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).da().e;
        unmanagedObject.d(realmObject.a());
        unmanagedObject.h(realmObject.k());
        unmanagedObject.T(realmObject.P());

        RealmList<StampImage> managedStampsList = realmObject.d9();
        RealmList<StampImage> unmanagedStampsList = new RealmList<StampImage>();
        // The empty list is attached to the object before it is filled, so the object holds the
        // same list that receives the stamps.
        unmanagedObject.vb(unmanagedStampsList);
        int size = managedStampsList.size();
        for (int i = 0; i < size; i++) {
            // Each stamp is copied by q4_2.fc with 1 as the second argument, sharing this cache.
            StampImage item = q4_2.fc(managedStampsList.get(i), 1, cache);
            unmanagedStampsList.add(item);
        }

        return unmanagedObject;
    }

    @Override
    public final String toString() {
        // An object that fails RealmObject.cc gives "Invalid object" without touching the row.
        if (!RealmObject.cc(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = android.support.v4.media.a_2.g("StampPackage = proxy[", "{id:");
        // Each field appears as {name:value}, separated by commas. The stamps entry shows only the
        // list size, for example {stamps:RealmList<Stamp>[3]}.
        stringBuilder.append(a());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(k());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageUrl:");
        stringBuilder.append(P());
        StringBuilders.appendAll(stringBuilder, "}", ",", "{stamps:", "RealmList<Stamp>[");
        stringBuilder.append(d9().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        String realmName = f.e.u.c;
        String tableName = f.c.getTable().p();
        long rowIndex = f.c.getObjectKey();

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

        o4_2 aStampPackage = (o4_2) o;

        BaseRealm otherRealm = aStampPackage.f.e;
        String path = f.e.u.c;
        String otherPath = otherRealm.u.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (f.e.j() != otherRealm.j()) return false;
        if (!f.e.w.getVersionID().equals(otherRealm.w.getVersionID())) {
            return false;
        }

        String tableName = f.c.getTable().p();
        String otherTableName = aStampPackage.f.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (f.c.getObjectKey() != aStampPackage.f.c.getObjectKey()) return false;

        return true;
    }
}
