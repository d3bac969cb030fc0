/*
 * Maps a Membership object onto a "ProfileTimeline" table with three columns: personId is an
 * integer primary key, postsHolder links to "PostsHolder", and hasUnread is a boolean. The Java
 * properties id, roster and active are stored in these columns. h7 fills proxyState and columnInfo
 * from the context returned by BaseRealm.A.get(), and every accessor then reads or writes the row
 * held in proxyState.c at those column indices. copyOrUpdate stores an object: it looks up the
 * primary key and sends existing rows to update and new ones to copy. The cache map passed through
 * nested calls ties each source object to a single proxy. createDetachedCopy builds an unmanaged
 * Membership, and equals and hashCode identify a proxy by realm path, table name and object key.
 */
package io.realm;

import app.model.Membership;
import app.model.Roster;
import util.ExceptionFactory;
import yc.c_2;
import yc.j_2;
import yc.l_2;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * A managed Membership whose getters and setters work on a stored row rather than on Java fields.
 * It only works after h7 has run.
 */
public final class ProfileTimelineRealmProxy extends Membership
    implements j_2 {

    /**
     * Built once, when the class is initialised, by createExpectedObjectSchemaInfo: the
     * "ProfileTimeline" class with its three persisted properties.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for this proxy's table. h7 assigns this from the context, and every accessor
     * and toString depend on it.
     */
    public ProfileTimelineColumnInfo columnInfo;
    public ProxyState<Membership> proxyState;

    @SuppressWarnings("all")
    public static final class ProfileTimelineColumnInfo extends c_2 {
        /**
         * Column of personId, which realmGet$id and realmSet$id use. Likewise hasUnreadIndex backs
         * the active property and postsHolderIndex backs roster.
         */
        public long personIdIndex;
        public long postsHolderIndex;
        public long hasUnreadIndex;

        public ProfileTimelineColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 matches the three columns resolved below.
            super(3, true);
            // Indices are resolved by column name in the "ProfileTimeline" schema, not by the Java
            // property names. This is why personId serves id and hasUnread serves active.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ProfileTimeline");
            this.personIdIndex = b("personId", "personId", objectSchemaInfo);
            this.postsHolderIndex = b("postsHolder", "postsHolder", objectSchemaInfo);
            this.hasUnreadIndex = b("hasUnread", "hasUnread", objectSchemaInfo);
        }

        @Override
        public final void c(c_2 rawSrc, c_2 rawDst) {
            final ProfileTimelineColumnInfo src = (ProfileTimelineColumnInfo) rawSrc;
            final ProfileTimelineColumnInfo dst = (ProfileTimelineColumnInfo) rawDst;
            dst.personIdIndex = src.personIdIndex;
            dst.postsHolderIndex = src.postsHolderIndex;
            dst.hasUnreadIndex = src.hasUnreadIndex;
        }
    }

    public ProfileTimelineRealmProxy() {
        proxyState.c();
    }

    @Override
    public void h7() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.A.get();
        this.columnInfo = (ProfileTimelineColumnInfo) context.c;

        this.proxyState = new ProxyState<Membership>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public ProxyState<?> da() { return proxyState; }

    public static Membership copyOrUpdate(Realm realm, ProfileTimelineColumnInfo columnInfo, Membership object, boolean update, Map<RealmModel, j_2> cache, Set<ImportFlag> flags) {
        // An object that is already a proxy, with RealmObject.bc false, is checked first. If the
        // realm t values differ it throws; if both realms have the same u.c path it is returned
        // unchanged, and nothing is copied.
        if (object instanceof j_2 && !RealmObject.bc(object)) {
            final ProxyState<?> existingProxyState = ((j_2) object).da();
            if (existingProxyState.e != null) {
                final BaseRealm realm$otherRealm = existingProxyState.e;
                if (realm$otherRealm.t != realm.t) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                if (realm$otherRealm.u.c.equals(realm.u.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.A.get();
        // An object already seen in this call tree returns the same proxy. This keeps cyclic
        // object graphs from recursing forever.
        j_2 cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Membership) cachedRealmObject;
        }

        ProfileTimelineRealmProxy realmObject = null;
        boolean canUpdate = update;
        // When an update is asked for, the id value is searched in the personId column. A result
        // of -1 sets canUpdate to false, so the call falls back to copy even though update was
        // true.
        if (canUpdate) {
            Table table = realm.D(Membership.class);
            long pkColumnIndex = columnInfo.personIdIndex;
            long rowIndex = table.g(pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // Hands the found row and columnInfo to the new proxy through the context. The
                    // finally block runs objectContext.a even if construction throws.
                    objectContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new ProfileTimelineRealmProxy();
                    // The proxy is cached before update runs, so a roster graph that points back
                    // to this source object resolves to this proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // For example, if update is true and key 42 is absent, copy runs with update still true,
        // so a nested roster is also copied or updated with that flag.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row for newObject and returns its proxy. A cache hit returns the earlier
     * result without inserting again.
     */
    static Membership copy(Realm realm, ProfileTimelineColumnInfo columnInfo, Membership newObject, boolean update, Map<RealmModel, j_2> cache, Set<ImportFlag> flags) {
        j_2 cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Membership) cachedRealmObject;
        }

        Table table = realm.D(Membership.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.f(columnInfo.personIdIndex, newObject.realmGet$id());
        // Only the key and active are written before the row exists. The roster link is set on the
        // finished proxy below.
        builder.b(columnInfo.hasUnreadIndex, newObject.realmGet$active());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        UncheckedRow row = builder.o();
        // The same context handoff as in copyOrUpdate, but the column info comes from
        // realm.B.d(Membership.class) rather than from the argument.
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.A.get();
        objectContext.b(realm, row, realm.B.d(Membership.class), false, Collections.<String> emptyList());
        ProfileTimelineRealmProxy realmObjectCopy = new ProfileTimelineRealmProxy();
        objectContext.a();
        // Caching before the roster is handled lets a roster that leads back to newObject link to
        // this copy instead of recursing.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects
        Roster roster = newObject.realmGet$roster();
        // A null roster clears the link. An already cached roster is reused. Otherwise the roster
        // is copied or updated recursively with the caller's update flag, cache and flags.
        if (roster == null) {
            realmObjectCopy.realmSet$roster(null);
        } else {
            Roster cachePostsHolder = (Roster) cache.get(roster);
            if (cachePostsHolder != null) {
                realmObjectCopy.realmSet$roster(cachePostsHolder);
            } else {
                realmObjectCopy.realmSet$roster(PostsHolderRealmProxy.copyOrUpdate(realm, (PostsHolderRealmProxy.PostsHolderColumnInfo) realm.B.d(Roster.class), roster, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Builds an unmanaged Membership from a managed one. It takes no depth: its own cache entries
     * always record depth 0, and the roster is detached at depth 1.
     */
    public static Membership createDetachedCopy(Membership realmObject, Map<RealmModel, j_2.a_2<RealmModel>> cache) {
        if (realmObject == null) {
            return null;
        }
        j_2.a_2<RealmModel> cachedObject = cache.get(realmObject);
        Membership unmanagedObject;
        // On first visit the new object is cached at depth 0 before any field is filled, so a
        // cycle that leads back here reuses it.
        if (cachedObject == null) {
            unmanagedObject = new Membership();
            cache.put(realmObject, new j_2.a_2<RealmModel>(0, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (cachedObject.a <= 0) {
                return (Membership) cachedObject.b;
            }
            unmanagedObject = (Membership) cachedObject.b;
            // Only an entry stored with a depth above 0 gets here. It is refilled and its depth
            // lowered to 0.
            cachedObject.a = 0;
        }
        Realm realm = (Realm) ((j_2) realmObject).da().e;

        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        // The roster is detached through PostsHolderRealmProxy with depth 1 and the same cache, so
        // shared objects keep one copy.
        unmanagedObject.realmSet$roster(PostsHolderRealmProxy.createDetachedCopy(realmObject.realmGet$roster(), 1, cache));
        unmanagedObject.realmSet$active(realmObject.realmGet$active());

        return unmanagedObject;
    }

    /**
     * Writes newObject's values into the existing row behind realmObject and returns realmObject
     * itself. The values go through a builder on the same table.
     */
    static Membership update(Realm realm, ProfileTimelineColumnInfo columnInfo, Membership realmObject, Membership newObject, Map<RealmModel, j_2> cache, Set<ImportFlag> flags) {
        Table table = realm.D(Membership.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add the primary key field
        builder.f(columnInfo.personIdIndex, newObject.realmGet$id());

        // Add the object reference field
        Roster roster = newObject.realmGet$roster();
        if (roster == null) {
            // A null roster goes to builder.g for the link column instead of a link value.
            builder.g(columnInfo.postsHolderIndex);
        } else {
            Roster cachePostsHolder = (Roster) cache.get(roster);
            if (cachePostsHolder != null) {
                builder.i(columnInfo.postsHolderIndex, cachePostsHolder);
            } else {
                // Nested rosters are always copied or updated with true here, while copy passes on
                // the caller's update flag.
                builder.i(columnInfo.postsHolderIndex, PostsHolderRealmProxy.copyOrUpdate(realm, (PostsHolderRealmProxy.PostsHolderColumnInfo) realm.B.d(Roster.class), roster, true, cache, flags));
            }
        }
        builder.b(columnInfo.hasUnreadIndex, newObject.realmGet$active());

        builder.r();
        return realmObject;
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$id() {
        proxyState.e.b();
        // Reads the personId column, since id maps to personId.
        return (long) proxyState.c.getLong(columnInfo.personIdIndex);
    }

    @Override
    public void realmSet$id(long value) {
        // Primary Key
        if (!proxyState.b) {
            throw ExceptionFactory.create(proxyState.e, "Primary key field 'personId' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$active() {
        proxyState.e.b();
        // The active property is stored in the hasUnread column.
        return (boolean) proxyState.c.getBoolean(columnInfo.hasUnreadIndex);
    }

    @Override
    public void realmSet$active(boolean value) {
        // When proxyState.b is set, the write goes to the table, keyed by the row's object key,
        // and is skipped if proxyState.f is false. Otherwise it goes straight to the row.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            l_2 row = proxyState.c;
            row.getTable().B(columnInfo.hasUnreadIndex, row.getObjectKey(), value);
        } else {
            proxyState.e.b();
            proxyState.c.setBoolean(columnInfo.hasUnreadIndex, value);
        }
    }

    @Override
    public Roster realmGet$roster() {
        proxyState.e.b();
        // A null link gives null. Otherwise the Roster is looked up through the realm by
        // Roster.class and the link's key.
        if (proxyState.c.isNullLink(columnInfo.postsHolderIndex)) {
            return null;
        }
        return (Roster) proxyState.e.e(Roster.class, proxyState.c.getLink(columnInfo.postsHolderIndex), Collections.<String> emptyList());
    }

    @Override
    public void realmSet$roster(Roster value) {
        BaseRealm realm = proxyState.e;
        final Realm realm$realm = (Realm) realm;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            // Skipped when "postsHolder" is in proxyState.g. copy and copyOrUpdate pass an empty
            // list, so they never skip here.
            if (proxyState.g.contains("postsHolder")) {
                return;
            }
            // A Roster that is not a proxy is first passed through realm.v, so that it has a row
            // whose object key can be linked.
            if (value != null && !(value instanceof j_2)) {
                value = realm$realm.v(value);
            }
            final l_2 row$row = proxyState.c;
            final Roster roster = value;
            if (roster == null) {
                row$row.nullifyLink(columnInfo.postsHolderIndex);
            } else {
                // proxyState.a is called with the roster before its object key is written into the
                // link column. The same order is used on the direct branch below.
                this.proxyState.a(roster);
                row$row.getTable().D(columnInfo.postsHolderIndex, row$row.getObjectKey(), ((j_2) roster).da().c.getObjectKey());
            }
        } else {
            realm.b();
            final Roster roster = value;
            if (roster == null) {
                this.proxyState.c.nullifyLink(columnInfo.postsHolderIndex);
            } else {
                this.proxyState.a(roster);
                this.proxyState.c.setLink(columnInfo.postsHolderIndex, ((j_2) roster).da().c.getObjectKey());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Three persisted properties and no computed ones, in the order personId, postsHolder,
        // hasUnread.
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("personId", "", Property.a(RealmFieldType.INTEGER, true), true, false);
        // postsHolder is an OBJECT link whose target class is "PostsHolder".
        persistedProperties[1] = Property.nativeCreatePersistedLinkProperty("postsHolder", "", Property.a(RealmFieldType.OBJECT, false), "PostsHolder");
        persistedProperties[2] = Property.nativeCreatePersistedProperty("hasUnread", "", Property.a(RealmFieldType.BOOLEAN, true), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "ProfileTimeline", false);
        OsObjectSchemaInfo.a(info.s, persistedProperties, computedProperties);
        return info;
    }

    @Override
    public String toString() {
        // Prints "Invalid object" when RealmObject.cc is false. Otherwise the output looks like
        // ProfileTimeline = proxy[{personId:7},{postsHolder:PostsHolder},{hasUnread:true}], where
        // the link shows only as "PostsHolder" or "null".
        if (!RealmObject.cc(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ProfileTimeline = proxy[");
        stringBuilder.append("{personId:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postsHolder:");
        stringBuilder.append(realmGet$roster() != null ? "PostsHolder" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasUnread:");
        stringBuilder.append(realmGet$active());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        final BaseRealm realm = this.proxyState.e;
        String realmName = realm.u.c;
        Table table = this.proxyState.c.getTable();
        String tableName = table.p();

        long objectKey = this.proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. For example, key 0x100000002 gives 1 XOR 2 = 3.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProfileTimelineRealmProxy aProfileTimeline = (ProfileTimelineRealmProxy)o;

        final BaseRealm otherRealm = aProfileTimeline.proxyState.e;

        final BaseRealm realm = this.proxyState.e;
        String path = realm.u.c;
        String otherPath = otherRealm.u.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.j() != otherRealm.j()) {
            return false;
        }
        // Proxies on the same row but from realms at different versions compare unequal.
        if (!realm.w.getVersionID().equals(otherRealm.w.getVersionID())) { return false; }

        String tableName = this.proxyState.c.getTable().p();
        final String otherTableName = aProfileTimeline.proxyState.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (this.proxyState.c.getObjectKey() != aProfileTimeline.proxyState.c.getObjectKey()) return false;

        return true;
    }
}
