/*
 * Binds a RealmPostLikeItem to a stored row, so each getter and setter reads or writes that row's
 * columns instead of Java fields. A static schema describes the stored type, and the nested a_2
 * holds the column keys the accessors use. h7 takes the row, realm and flags from the thread-local
 * context in io.realm.a_2.A before any accessor runs. dc copies a plain object into a realm,
 * either overwriting the row with the same id or inserting a new one; ec goes the other way and
 * builds detached copies down to a depth. equals and hashCode identify an object by realm path,
 * table name and object key.
 */
package io.realm;

import core.ColumnInfo;
import core.RealmObjectProxy;
import core.Row;
import errors.ExceptionFactory;
import app.model.PersonProfile;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import model.RealmPostLikeItem;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class w7_2 extends RealmPostLikeItem implements RealmObjectProxy {

    /**
     * Schema for the stored type, built once when the class loads. The counts passed to the
     * builder (4 and 1) match the four stored properties and the one backlink added below.
     */
    public static final OsObjectSchemaInfo g;

    static {
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("RealmPostLikeItem", 4, 1);
        builder.c("id", RealmFieldType.STRING, true, false, true);
        builder.c("personId", RealmFieldType.INTEGER, false, false, true);
        builder.c("likedAt", RealmFieldType.INTEGER, false, false, true);
        // ownerPerson links to the type named MelbeBex; toString prints this same name when the
        // link is set.
        builder.b("ownerPerson", RealmFieldType.OBJECT, "MelbeBex");
        // posts has no column in this table: it is derived from the likes links of RealmPost rows.
        builder.a("posts", "RealmPost", "likes");
        g = builder.d();
    }

    @Override
    public final l0_2<?> da() {
        return f;
    }

    /**
     * Per-object state holding the realm, row and flags copied in by h7; every accessor reads
     * through it.
     */
    public l0_2<RealmPostLikeItem> f;
    /**
     * Column keys for this type, taken from the context's column info in h7.
     */
    public w7_2.a_2 e;

    /**
     * Maps each property to its column key: e is id, f is personId, g is likedAt and h is
     * ownerPerson. The accessors use these keys and not property names, so a new column needs a
     * field here, a line in the constructor and a line in copy.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;
        public long g;
        public long h;

        public a_2(OsSchemaInfo schemaInfo) {
            // The 4 is the number of columns registered below.
            super(4, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmPostLikeItem");
            this.e = addColumnDetails("id", "id", objectSchemaInfo);
            this.f = addColumnDetails("personId", "personId", objectSchemaInfo);
            this.g = addColumnDetails("likedAt", "likedAt", objectSchemaInfo);
            this.h = addColumnDetails("ownerPerson", "ownerPerson", objectSchemaInfo);
            // Registers the derived posts backlink, which gets no key field of its own.
            addBacklinkDetails(schemaInfo, "posts", "RealmPost", "likes");
        }

        /**
         * Overwrites every column key of dst with the key from src, so dst resolves the same
         * columns. Both arguments must be this a_2 type, or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final w7_2.a_2 srcInfo = (w7_2.a_2) src;
            final w7_2.a_2 dstInfo = (w7_2.a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
        }
    }

    /**
     * f must already be non-null here. h7 is the only shown code that assigns it, and because f
     * has no initializer, a value set during the superclass constructor is not reset before this
     * line.
     */
    public w7_2() {
        f.c();
    }

    @Override
    public final void h7() {
        if (f != null) {
            return;
        }
        final io.realm.a_2.b_2 context = (io.realm.a_2.b_2) io.realm.a_2.A.get();
        this.e = (w7_2.a_2) context.c;
        this.f = new l0_2<RealmPostLikeItem>(this);
        f.e = context.a;
        f.c = context.b;
        f.f = context.d;
        f.g = context.e;
    }

    /**
     * id is the primary key. While flag b of the state is false, any call throws. While b is true,
     * the call does nothing, because dc writes id through the builder instead.
     */
    @Override
    public final void setId(String value) {
        l0_2<RealmPostLikeItem> proxyState = this.f;
        if (!proxyState.b) {
            // IDは後から変更できない
            throw ExceptionFactory.create(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Copies object into realm and returns a managed RealmPostLikeItem. With update set, a row
     * with the same id is reused and overwritten; otherwise a new row is inserted. cache maps each
     * source object to the proxy made for it, so a source reached twice through links yields one
     * row. For example, two items that share one owner both end up linked to the same copied
     * owner.
     */
    public static RealmPostLikeItem dc(m0_2 realm, w7_2.a_2 columnInfo, RealmPostLikeItem object, boolean update, Map<z0_2, RealmObjectProxy> cache, Set<ImportFlag> flags){
        // Objects already managed by this Realm are returned as they are
        if (object instanceof RealmObjectProxy && !c1_2.bc(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.da().e != null) {
                io.realm.a_2 otherRealm = proxy.da().e;
                if (otherRealm.t != realm.t) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.u.c.equals(realm.u.c)) {
                    return object;
                }
            }
        }
        ThreadLocal contexts = io.realm.a_2.A;
        io.realm.a_2.b_2 objectContext = (io.realm.a_2.b_2) contexts.get();
        // A source that was already copied in this call tree returns its earlier proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if(cachedRealmObject != null){
            return (RealmPostLikeItem) cachedRealmObject;
        }

        RealmPostLikeItem resultObject = null;
        // Keeps the caller's flag, because update itself is cleared below when no matching row
        // exists.
        final boolean updateOwner = update;
        if(update){
            Table table = realm.D(RealmPostLikeItem.class);
            // Finds the row whose id column holds object's id. A result of -1 means no match, and
            // the copy turns into an insert.
            long objectKey = table.h(columnInfo.e, object.getId());
            if(objectKey != -1L){
                try {
                    // The context must hold the realm, row and column info while the proxy is
                    // constructed, because h7 reads it then. The finally clears it even if
                    // construction throws.
                    objectContext.b(realm, table.r(objectKey), columnInfo, false, Collections.emptyList());
                    w7_2 proxy = new w7_2();
                    resultObject = proxy;
                    // The proxy is cached before any field is written, so a link chain that leads
                    // back to object finds this proxy.
                    cache.put(object, proxy);
                } finally {
                    objectContext.a();
                }
            } else {
                update = false;
            }
        }

        if(update){
            // Write the given values into the existing row
            Table table = realm.D(RealmPostLikeItem.class);
            // Adds every field, id included, and then r() applies them. A null owner clears the
            // link. A non-null owner is linked to its cached proxy, or is copied with update on.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.l(columnInfo.e, object.getId());
            builder.f(columnInfo.f, object.getPersonId());
            builder.f(columnInfo.g, object.getLikedAt());

            PersonProfile ownerPersonObj = object.getOwnerPerson();
            if (ownerPersonObj == null) {
                builder.g(columnInfo.h);
            } else {
                PersonProfile cacheownerPerson = (PersonProfile) cache.get(ownerPersonObj);
                if (cacheownerPerson != null) {
                    builder.i(columnInfo.h, cacheownerPerson);
                } else {
                    builder.i(columnInfo.h, a3.nc(realm, (a3.a_2) realm.B.d(PersonProfile.class), ownerPersonObj, true, cache, flags));
                }
            }
            builder.r();
        } else {
            RealmObjectProxy cachedProxy = cache.get(object);
            if (cachedProxy != null) {
                resultObject = (RealmPostLikeItem) cachedProxy;
            } else {
                Table table = realm.D(RealmPostLikeItem.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.l(columnInfo.e, object.getId());
                builder.f(columnInfo.f, object.getPersonId());
                builder.f(columnInfo.g, object.getLikedAt());

                // o() inserts the row holding the three scalar fields. ownerPerson is set
                // afterwards through the new proxy, once that proxy is cached, so a cycle back to
                // this item reuses it instead of inserting again.
                UncheckedRow uncheckedRow = builder.o();
                io.realm.a_2.b_2 newObjectContext = (io.realm.a_2.b_2) contexts.get();
                newObjectContext.b(realm, uncheckedRow, realm.B.d(RealmPostLikeItem.class), false, Collections.emptyList());
                w7_2 nweOB = new w7_2();
                resultObject = nweOB;
                newObjectContext.a();
                cache.put(object, nweOB);

                PersonProfile ownerPersonObj = object.getOwnerPerson();
                if (ownerPersonObj == null) {
                    nweOB.setOwnerPerson(null);
                } else {
                    PersonProfile cacheownerPerson = (PersonProfile) cache.get(ownerPersonObj);
                    if (cacheownerPerson != null) {
                        nweOB.setOwnerPerson(cacheownerPerson);
                    } else {
                        // The caller's original update flag is passed on, so an existing owner
                        // with the same key is matched when updating.
                        nweOB.setOwnerPerson(a3.nc(realm, (a3.a_2) realm.B.d(PersonProfile.class), ownerPersonObj, updateOwner, cache, flags));
                    }
                }
            }
        }
        return resultObject;
    }

    /**
     * Builds a plain RealmPostLikeItem from a managed one. cache maps each managed object to a
     * CacheData that holds the depth it was reached at (a) and its copy (b). A hit at the same or
     * a greater depth returns the stored copy. A hit at a smaller depth refills that copy and
     * records the smaller depth. For example, an object reached first at depth 3 and then at depth
     * 1 is refilled, and a becomes 1.
     */
    public static RealmPostLikeItem ec(RealmPostLikeItem realmObject, int currentDepth, Map cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        HashMap detachedCache = (HashMap) cache;
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) detachedCache.get(realmObject);
        RealmPostLikeItem outObject;
        if (cachedObject == null) {
            outObject = new RealmPostLikeItem();
            detachedCache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, outObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (RealmPostLikeItem) cachedObject.b;
            }
            outObject = (RealmPostLikeItem) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        m0_2 realm = (m0_2) ((RealmObjectProxy) realmObject).da().e;
        outObject.setId(realmObject.getId());

        outObject.setPersonId(realmObject.getPersonId());
        outObject.setLikedAt(realmObject.getLikedAt());
        // The owner is copied one level deeper with the same cache, so an owner shared by several
        // items becomes one detached object.
        outObject.setOwnerPerson(a3.oc(realmObject.getOwnerPerson(), currentDepth+1, Integer.MAX_VALUE, cache));
        return outObject;
    }

    @Override
    public final String getId() {
        // Every getter calls f.e.b() before it reads the row at this type's column key.
        f.e.b();
        return f.c.getString(e.e);
    }

    @Override
    public final long getPersonId() {
        f.e.b();
        return f.c.getLong(e.f);
    }

    @Override
    public final void setPersonId(long value) {
        l0_2<RealmPostLikeItem> proxyState = this.f;
        // While flag b is set, a false f makes the call a no-op; otherwise the value is written
        // through the table by column and object key. With b clear, e.b() runs before the row
        // write.
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            row.getTable().E(e.f, row.getObjectKey(), value);
        } else {
            proxyState.e.b();
            this.f.c.setLong(e.f, value);
        }
    }

    @Override
    public final long getLikedAt() {
        f.e.b();
        return f.c.getLong(e.g);
    }

    @Override
    public final void setLikedAt(long value) {
        // Uses the same two branches as setPersonId, applied to column g.
        l0_2<RealmPostLikeItem> proxyState = this.f;
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            row.getTable().E(e.g, row.getObjectKey(), value);
        } else {
            proxyState.e.b();
            this.f.c.setLong(e.g, value);
        }
    }

    @Override
    public final PersonProfile getOwnerPerson() {
        this.f.e.b();
        // A null link returns null. Otherwise f.e.e builds a PersonProfile for the linked object
        // key.
        if (this.f.c.isNullLink(e.h)) {
            return null;
        }
        return (PersonProfile) f.e.e(PersonProfile.class, f.c.getLink(e.h), Collections.emptyList());
    }

    @Override
    public final void setOwnerPerson(PersonProfile value) {
        // Uses the same b and f checks as setPersonId. In the b branch, the write is also skipped
        // when ownerPerson is listed in the state's g set. The other branch casts value to
        // RealmObjectProxy directly, with no copy step.
        l0_2<RealmPostLikeItem> proxyState = this.f;
        m0_2 realm = (m0_2) proxyState.e;
        if (proxyState.b) {
            if (!proxyState.f) return;
            if (!proxyState.g.contains("ownerPerson")) {
                // An unmanaged object is copied into the Realm first
                if (value != null && !(value instanceof RealmObjectProxy)) {
                    value = realm.v(value);
                }
                final Row row = this.f.c;
                if (value == null) {
                    row.nullifyLink(e.h);
                } else {
                    this.f.a(value);
                    // The link stores the target's object key, which is read from the target's own
                    // proxy state.
                    row.getTable().D(e.h, row.getObjectKey(), ((RealmObjectProxy) value).da().c.getObjectKey());
                }
            }
        } else {
            proxyState.e.b();
            if (value == null) {
                this.f.c.nullifyLink(e.h);
            } else {
                this.f.a(value);
                this.f.c.setLink(e.h, ((RealmObjectProxy) value).da().c.getObjectKey());
            }
        }
    }

    @Override
    public final String toString() {
        // Returns "Invalid object" when c1_2.cc is false. For a set owner it prints only the name
        // MelbeBex, never the owner's fields.
        if (!c1_2.cc(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmPostLikeItem = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{personId:");
        stringBuilder.append(getPersonId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{likedAt:");
        stringBuilder.append(getLikedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ownerPerson:");
        stringBuilder.append(getOwnerPerson() != null ? "MelbeBex" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        // Combines the realm path, table name and object key, which equals also compares, so equal
        // proxies hash alike. The key's two 32-bit halves are XORed together: key 5 gives 5, and
        // key 2^32 gives 1.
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
        // Two proxies are equal only when both are w7_2, their realms share path, j() result and
        // version ID, and both point at the same table name and object key.
        if (this == o) return true;
        if (o == null || w7_2.class != o.getClass()) return false;
        w7_2 aRealmPostLikeItem = (w7_2)o;

        io.realm.a_2 realm = this.f.e;
        io.realm.a_2 otherRealm = aRealmPostLikeItem.f.e;
        String path1 = realm.u.c;
        String otherPath = otherRealm.u.c;
        if (path1 == null ? otherPath != null : !path1.equals(otherPath)) return false;
        if (realm.j() != otherRealm.j()) return false;
        if (!realm.w.getVersionID().equals(otherRealm.w.getVersionID())) {
            return false;
        }

        String tableName = f.c.getTable().p();
        String otherTableName = aRealmPostLikeItem.f.c.getTable().p();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (f.c.getObjectKey() != aRealmPostLikeItem.f.c.getObjectKey()) return false;

        return true;
    }
}
