/*
 * Backs a CategoryFilter with a row in the CompanyTimeline table. The static schema declares three
 * columns: a companyId string key, a postsHolder link to PostsHolder and a hasUnread boolean.
 * Nested a_2 records each column's key, and every getter and setter reads or writes the row
 * through proxyState using those keys. copyOrUpdate turns an object into a row-backed one, sharing
 * a cache map so each source object yields one result, and hands linked Roster objects to
 * w2_2.copyOrUpdate. copy goes the other way and builds a detached CategoryFilter. h7 fills
 * proxyState and columnInfo from BaseRealm.objectContext, which copyOrUpdate sets just before each
 * g2_2 is constructed and clears right after.
 */
package io.realm;

import app.model.CategoryFilter;
import app.model.Roster;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import yc.Row;
import yc.RealmObjectProxy;
import aa.ExceptionFactory;
import a9.ToStringHelper;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class g2_2 extends CategoryFilter implements RealmObjectProxy {
    /**
     * Built once when the class loads; its three property entries must stay in step with the three
     * column names a_2 looks up.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column keys that every accessor reads; null until h7 copies them from the object context.
     */
    public g2_2.a_2 columnInfo;
    public ProxyState<CategoryFilter> proxyState;

    public g2_2() {
        proxyState.c();
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // One slot per persisted property; the length 3 must equal the number of entries filled
        // below and the count passed to a_2's super call.
        long[] propertyInfos = new long[3];

        // companyId is the column the update path of copyOrUpdate searches with the object's name,
        // and setName refuses to change it after creation.
        propertyInfos[0] = Property.nativeCreatePersistedProperty("companyId", "", Property.a(RealmFieldType.STRING, true), true, false);
        // The link names PostsHolder as its target; getOwner and setOwner exchange it as a Roster.
        propertyInfos[1] = Property.nativeCreatePersistedLinkProperty("postsHolder", "", Property.a(RealmFieldType.OBJECT, false), "PostsHolder");
        propertyInfos[2] = Property.nativeCreatePersistedProperty("hasUnread", "", Property.a(RealmFieldType.BOOLEAN, true), false, false);

        // The table name CompanyTimeline must match the name a_2 looks up in the schema.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "CompanyTimeline", false);
        OsObjectSchemaInfo.a(info.s, propertyInfos, new long[0]);
        return info;
    }

    /**
     * Returns a row-backed CategoryFilter for object. A live proxy already in a Realm with the
     * same configuration.c comes back unchanged, and a cache hit returns the earlier result. An
     * update with a matching companyId overwrites that row; anything else inserts a new row. The
     * cache maps each source object to its result, so an object reached twice, for example through
     * a cycle of links, yields one row.
     */
    public static CategoryFilter copyOrUpdate(Realm realm, g2_2.a_2 columnInfo, CategoryFilter object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this shortcut and are copied like plain objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.da().realm != null) {
                BaseRealm cachedRealm = proxy.da().realm;
                // A proxy owned by a Realm on another thread is rejected with
                // IllegalArgumentException rather than copied.
                if (cachedRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (cachedRealm.configuration.c.equals(realm.configuration.c)) {
                    return object;
                }
            }
        }

        // The context is written just before each g2_2 is constructed and cleared after, so the
        // new proxy can take its realm, row and column info from it.
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        CategoryFilter object2 = (CategoryFilter) cache.get(object);
        if (object2 != null) {
            return object2;
        } else {
            boolean update2 = update;
            Table table;
            // Searches companyId for object.getName(); a result of -1 means no row matches, so
            // update2 turns false and the insert branch runs instead.
            if (update) {
                table = realm.getTable(CategoryFilter.class);
                long optionalKey = table.h(columnInfo.companyIdIndex, object.getName());
                if (optionalKey != -1) {
                    try {
                        // The finally block clears the context even if construction throws, so a
                        // stale row never reaches the next proxy built on this thread.
                        context.set(realm, table.r(optionalKey), columnInfo, false, Collections.emptyList());
                        object2 = new g2_2();
                        cache.put(object, (RealmObjectProxy) object2);
                    } finally {
                        context.clear();
                    }
                } else {
                    update2 = false;
                }
            }

            // Reached only when a matching row exists; the builder writes all three columns onto
            // it, and object2, the proxy built above, is returned. Linked Roster objects are
            // copied with update forced to true.
            if (update2) {
                table = realm.getTable(CategoryFilter.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.l(columnInfo.companyIdIndex, object.getName());
                Roster postsHolderObj = object.getOwner();
                // A null owner takes the separate g call on the link column instead of i.
                if (postsHolderObj == null) {
                    builder.g(columnInfo.postsHolderIndex);
                } else {
                    Roster postsHolderCache = (Roster) cache.get(postsHolderObj);
                    if (postsHolderCache != null) {
                        builder.i(columnInfo.postsHolderIndex, postsHolderCache);
                    } else {
                        builder.i(columnInfo.postsHolderIndex, w2_2.copyOrUpdate(realm, (w2_2.a_2) realm.schema.getColumnInfo(Roster.class), postsHolderObj, true, cache, flags));
                    }
                }

                builder.b(columnInfo.hasUnreadIndex, object.isActive());
                builder.r();
                return object2;
            } else {
                // Insert branch: fill the scalar columns, create the row with o, then wrap it in a
                // new proxy.
                object2 = (CategoryFilter) cache.get(object);
                CategoryFilter realmObject;
                if (object2 != null) {
                    realmObject = object2;
                } else {
                    table = realm.getTable(CategoryFilter.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.l(columnInfo.companyIdIndex, object.getName());
                    builder.b(columnInfo.hasUnreadIndex, object.isActive());
                    UncheckedRow row = builder.o();
                    BaseRealm.RealmObjectContext context2 = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                    context2.set(realm, row, realm.schema.getColumnInfo(CategoryFilter.class), false, Collections.emptyList());
                    realmObject = new g2_2();
                    context2.clear();
                    // The new proxy is cached before its owner is copied, so if the Roster graph
                    // leads back to object, the recursion finds this entry instead of inserting a
                    // second row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                    Roster postsHolderObj = object.getOwner();
                    if (postsHolderObj == null) {
                        realmObject.setOwner(null);
                    } else {
                        Roster postsHolderCache = (Roster) cache.get(postsHolderObj);
                        if (postsHolderCache != null) {
                            realmObject.setOwner(postsHolderCache);
                        } else {
                            // Unlike the update branch, the caller's update flag is passed on to
                            // the nested Roster copy.
                            realmObject.setOwner(w2_2.copyOrUpdate(realm, (w2_2.a_2) realm.schema.getColumnInfo(Roster.class), postsHolderObj, update, cache, flags));
                        }
                    }
                }

                return realmObject;
            }
        }
    }

    /**
     * Builds a detached CategoryFilter from a row-backed one; null input gives null. Each cache
     * entry pairs a copy with minDepth, the depth it was filled at. An entry at depth 0 or less is
     * returned as is. A deeper one, such as one first reached as a linked object at depth 1, is
     * reused and refilled here, and its minDepth is lowered to 0.
     */
    public static CategoryFilter copy(CategoryFilter object, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (object == null) {
            return null;
        } else {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(object);
            CategoryFilter unmanagedObject;
            if (cachedObject != null) {
                if (cachedObject.minDepth <= 0) {
                    return (CategoryFilter) cachedObject.object;
                }

                unmanagedObject = (CategoryFilter) cachedObject.object;
                cachedObject.minDepth = 0;
            } else {
                unmanagedObject = new CategoryFilter();
                cache.put(object, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
            }

            Realm realmSrc = (Realm) ((RealmObjectProxy) object).da().realm;
            unmanagedObject.setName(object.getName());
            // The owner is copied one level deeper, at depth 1, through w2_2.copy with the same
            // cache.
            unmanagedObject.setOwner(w2_2.copy(object.getOwner(), 1, cache));
            unmanagedObject.setActive(object.isActive());
            return unmanagedObject;
        }
    }

    /**
     * Reads companyId; these getters run checkIfValid before every read.
     */
    @Override
    public final String getName() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.companyIdIndex);
    }

    @Override
    public final boolean isActive() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getBoolean(this.columnInfo.hasUnreadIndex);
    }

    /**
     * Returns null when the postsHolder link is null; otherwise passes Roster.class and the linked
     * object key to realm.e and returns the result as a Roster.
     */
    @Override
    public final Roster getOwner() {
        this.proxyState.realm.checkIfValid();
        // return null if null
        if (this.proxyState.row.isNullLink(this.columnInfo.postsHolderIndex)) {
            return null;
        } else {
            return (Roster) this.proxyState.realm.e(Roster.class, this.proxyState.row.getLink(this.columnInfo.postsHolderIndex), Collections.emptyList());
        }
    }

    /**
     * When proxyState.b is true the value is dropped without a write, since companyId reaches the
     * row only through the builder in copyOrUpdate; otherwise the call always throws through
     * ExceptionFactory.
     */
    @Override
    public final void setName(String value) {
        // the primary key may only be set while the object is under construction
        if (!this.proxyState.b) {
            throw ExceptionFactory.createException(this.proxyState.realm, "Primary key field 'companyId' cannot be changed after object was created.");
        }
    }

    /**
     * With proxyState.b set, the value is written through the table using the row's object key
     * only if proxyState.f is also set, and is ignored otherwise; without b the realm is validated
     * and the boolean is set on the row.
     */
    @Override
    public final void setActive(boolean value) {
        if (this.proxyState.b) {
            if (this.proxyState.f) {
                Row row = this.proxyState.row;
                row.getTable().B(this.columnInfo.hasUnreadIndex, row.getObjectKey(), value);
            }
        } else {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setBoolean(this.columnInfo.hasUnreadIndex, value);
        }

    }

    /**
     * Follows setActive's split on b and f for the postsHolder link; listing postsHolder in
     * excludeFields also makes the b branch a no-op. Null clears the link; a non-null value is
     * first passed to proxyState.a, then its object key is stored.
     */
    @Override
    public final void setOwner(Roster value) {
        BaseRealm realm = this.proxyState.realm;
        Realm realm1 = (Realm) realm;
        if (this.proxyState.b) {
            if (this.proxyState.f && !this.proxyState.excludeFields.contains("postsHolder")) {
                Row row;
                //check is current class proxy class(those attached by realm)
                if (value != null && !(value instanceof RealmObjectProxy)) {
                    // copy unmanaged object to realm and get managed object
                    value = realm1.v(value);
                }

                row = this.proxyState.row;
                // attach object to this proxy
                if (value == null) {
                    row.nullifyLink(this.columnInfo.postsHolderIndex);
                } else {
                    this.proxyState.a(value);
                    row.getTable().D(this.columnInfo.postsHolderIndex, row.getObjectKey(), ((RealmObjectProxy) value).da().row.getObjectKey());
                }
            } else {
                return;
            }
        } else {
            realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.nullifyLink(this.columnInfo.postsHolderIndex);
            } else {
                this.proxyState.a(value);
                this.proxyState.row.setLink(this.columnInfo.postsHolderIndex, ((RealmObjectProxy) value).da().row.getObjectKey());
            }
        }

    }

    /**
     * Runs its body only while proxyState is still null, so later calls change nothing. It copies
     * the realm, row, column info and the context's d and excludeFields values from the thread's
     * object context, so that context must be set before it runs.
     */
    @Override
    @SuppressWarnings("cast")
    public final void h7() {
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            this.columnInfo = (g2_2.a_2) context.columnInfo;
            ProxyState<CategoryFilter> proxyState = new ProxyState<>(this);
            this.proxyState = proxyState;
            proxyState.realm = context.realm;
            proxyState.row = context.row;
            proxyState.f = context.d;
            proxyState.excludeFields = context.excludeFields;
        }
    }

    @Override
    public final ProxyState<?> da() {
        return proxyState;
    }

    /**
     * Two proxies are equal only if they are the same class and share configuration.c, the j()
     * result, the shared Realm version ID, the table name and the object key. The same row read at
     * two versions therefore compares unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o != null) {
                Class otherClass = o.getClass();
                if (g2_2.class == otherClass) {
                    g2_2 other = (g2_2) o;
                    BaseRealm realm = this.proxyState.realm;
                    BaseRealm otherRealm = other.proxyState.realm;
                    String path = realm.configuration.c;
                    String otherPath = otherRealm.configuration.c;

                    if (path != null) {
                        if (!path.equals(otherPath)) {
                            return false;
                        }
                    } else if (otherPath != null) {
                        return false;
                    }

                    if (realm.j() != otherRealm.j()) {
                        return false;
                    }

                    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
                        return false;
                    }

                    String tableName = this.proxyState.row.getTable().p();
                    String otherTableName = other.proxyState.row.getTable().p();
                    if (tableName != null) {
                        if (!tableName.equals(otherTableName)) {
                            return false;
                        }
                    } else if (otherTableName != null) {
                        return false;
                    }

                    if (this.proxyState.row.getObjectKey() != other.proxyState.row.getObjectKey()) {
                        return false;
                    }

                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Combines configuration.c, table name and object key, leaving out j() and the version. With
     * both strings null and key 5 the result is ((0 + 527) * 31 + 0) * 31 + 5 = 506452; the final
     * term folds the 64-bit key into an int.
     */
    @Override
    public final int hashCode() {
        ProxyState<CategoryFilter> proxyState = this.proxyState;
        String path = proxyState.realm.configuration.c;
        String tableName = proxyState.row.getTable().p();
        long objectKey = this.proxyState.row.getObjectKey();
        int tableHash = 0;
        int pathHash;
        if (path != null) {
            pathHash = path.hashCode();
        } else {
            pathHash = 0;
        }

        if (tableName != null) {
            tableHash = tableName.hashCode();
        }

        return ((pathHash + 527) * 31 + tableHash) * 31 + (int) (objectKey ^ objectKey >>> 32);
    }

    /**
     * An invalid object prints only Invalid object; a valid one shows the link as the text
     * PostsHolder or null, never the linked object's fields.
     */
    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        } else {
            StringBuilder builder = android.support.v4.media.a_2.g("CompanyTimeline = proxy[", "{companyId:");
            builder.append(this.getName());
            builder.append("}");
            builder.append(",");
            builder.append("{postsHolder:");
            String postsHolder;
            if (this.getOwner() != null) {
                postsHolder = "PostsHolder";
            } else {
                postsHolder = "null";
            }

            ToStringHelper.appendAll(builder, postsHolder, "}", ",", "{hasUnread:");
            return builder.append(this.isActive()).append("}").append("]").toString();
        }
    }

    /**
     * Holds the keys of the three CompanyTimeline columns, each looked up by name in the schema.
     */
    public static final class a_2 extends yc.ColumnInfo {
        public long companyIdIndex;
        public long postsHolderIndex;
        public long hasUnreadIndex;

        public a_2(OsSchemaInfo schemaInfo) {
            // The 3 matches the number of columns added below.
            super(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("CompanyTimeline");
            this.companyIdIndex = this.addColumnDetails("companyId", "companyId", objectSchemaInfo);
            this.postsHolderIndex = this.addColumnDetails("postsHolder", "postsHolder", objectSchemaInfo);
            this.hasUnreadIndex = this.addColumnDetails("hasUnread", "hasUnread", objectSchemaInfo);
        }

        /**
         * Both arguments must be a_2 instances or the casts throw ClassCastException; all three
         * keys are copied.
         */
        @Override
        public final void copy(yc.ColumnInfo rawSrc, yc.ColumnInfo rawDst) {
            g2_2.a_2 src = (g2_2.a_2) rawSrc;
            g2_2.a_2 dst = (g2_2.a_2) rawDst;
            dst.companyIdIndex = src.companyIdIndex;
            dst.postsHolderIndex = src.postsHolderIndex;
            dst.hasUnreadIndex = src.hasUnreadIndex;
        }
    }
}
