package io.realm;

import io.realm.internal.ColumnInfo;
import app.model.CategoryFilter;
import app.model.Roster;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class g2_2 extends CategoryFilter implements RealmObjectProxy {
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();
    public g2_2.a_2 columnInfo;
    public ProxyState<CategoryFilter> proxyState;

    public g2_2() {
        proxyState.setConstructionFinished();
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CompanyTimeline", false, 3, 0);

        builder.addPersistedProperty("", "companyId", RealmFieldType.STRING, true, false, true);
        builder.addPersistedLinkProperty("", "postsHolder", RealmFieldType.OBJECT, "PostsHolder");
        builder.addPersistedProperty("", "hasUnread", RealmFieldType.BOOLEAN, false, false, true);

        OsObjectSchemaInfo info = builder.build();
        return info;
    }

    public static CategoryFilter copyOrUpdate(Realm realm, g2_2.a_2 columnInfo, CategoryFilter object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut. They are copied like unmanaged objects even when they
        // come from this same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm cachedRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Thread ownership is checked before the path comparison. A managed object from
                // another thread always throws, even when both instances open the same file.
                if (cachedRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A managed object from the same file on the same thread is returned as is.
                // Nothing is copied, and neither the cache nor the update flag is consulted.
                if (cachedRealm.configuration.getPath().equals(realm.configuration.getPath())) {
                    return object;
                }
            }
        }

        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cache maps each source object to its managed copy. A source reached twice, for
        // example through a link cycle, resolves to the one copy already made.
        CategoryFilter object2 = (CategoryFilter) cache.get(object);
        if (object2 != null) {
            return object2;
        } else {
            boolean update2 = update;
            Table table;
            if (update) {
                table = realm.getTable(CategoryFilter.class);
                // The primary key lookup returns -1 when no row holds this companyId. In that case
                // the update path is dropped and a new row is inserted instead.
                long optionalKey = table.findFirstString(columnInfo.companyIdIndex, object.getName());
                if (optionalKey != -1) {
                    try {
                        // The thread-local context must hold the realm, row and column info while
                        // the proxy is constructed. It is cleared in finally so a failed
                        // construction leaves no row behind for the next proxy built on this
                        // thread.
                        context.set(realm, table.getUncheckedRow(optionalKey), columnInfo, false, Collections.emptyList());
                        object2 = new g2_2();
                        // The proxy is cached before its link is written. A cycle that comes back
                        // to this object then finds it instead of recursing.
                        cache.put(object, (RealmObjectProxy) object2);
                    } finally {
                        context.clear();
                    }
                } else {
                    update2 = false;
                }
            }

            if (update2) {
                table = realm.getTable(CategoryFilter.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addString(columnInfo.companyIdIndex, object.getName());
                Roster postsHolderObj = object.getOwner();
                if (postsHolderObj == null) {
                    builder.addNull(columnInfo.postsHolderIndex);
                } else {
                    Roster postsHolderCache = (Roster) cache.get(postsHolderObj);
                    if (postsHolderCache != null) {
                        builder.addObject(columnInfo.postsHolderIndex, postsHolderCache);
                    } else {
                        // Links that are not cached yet are always copied in update mode. A linked
                        // Roster with an existing key is overwritten, whatever update flag the
                        // caller passed.
                        builder.addObject(columnInfo.postsHolderIndex, PostsHolderRealmProxy.copyOrUpdate(realm, (PostsHolderRealmProxy.PostsHolderColumnInfo) realm.getSchema().getColumnInfo(Roster.class), postsHolderObj, true, cache, flags));
                    }
                }

                builder.addBoolean(columnInfo.hasUnreadIndex, object.isActive());
                // The builder writes all set columns onto the existing row found by the key. The
                // proxy created above already points at that row, so it is returned as it stands.
                builder.updateExistingTopLevelObject();
                return object2;
            } else {
                object2 = (CategoryFilter) cache.get(object);
                CategoryFilter realmObject;
                if (object2 != null) {
                    realmObject = object2;
                } else {
                    table = realm.getTable(CategoryFilter.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    // Only the scalar columns go into the insert. The link is set afterwards, once
                    // the new row exists and is cached, so a cyclic link can refer back to it.
                    builder.addString(columnInfo.companyIdIndex, object.getName());
                    builder.addBoolean(columnInfo.hasUnreadIndex, object.isActive());
                    UncheckedRow row = builder.createNewObject();
                    BaseRealm.RealmObjectContext context2 = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                    context2.set(realm, row, realm.getSchema().getColumnInfo(CategoryFilter.class), false, Collections.emptyList());
                    realmObject = new g2_2();
                    context2.clear();
                    cache.put(object, (RealmObjectProxy) realmObject);
                    Roster postsHolderObj = object.getOwner();
                    if (postsHolderObj == null) {
                        realmObject.setOwner(null);
                    } else {
                        Roster postsHolderCache = (Roster) cache.get(postsHolderObj);
                        if (postsHolderCache != null) {
                            realmObject.setOwner(postsHolderCache);
                        } else {
                            // This copy passes on the caller's update flag, unlike the update
                            // branch above, which always passes true.
                            realmObject.setOwner(PostsHolderRealmProxy.copyOrUpdate(realm, (PostsHolderRealmProxy.PostsHolderColumnInfo) realm.getSchema().getColumnInfo(Roster.class), postsHolderObj, update, cache, flags));
                        }
                    }
                }

                return realmObject;
            }
        }
    }

    public static CategoryFilter copy(CategoryFilter object, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (object == null) {
            return null;
        } else {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(object);
            CategoryFilter unmanagedObject;
            if (cachedObject != null) {
                // A cached entry with minDepth 0 or less was already copied at full depth and is
                // reused as is. A deeper cached entry is filled again and marked as depth 0.
                if (cachedObject.minDepth <= 0) {
                    return (CategoryFilter) cachedObject.object;
                }

                unmanagedObject = (CategoryFilter) cachedObject.object;
                cachedObject.minDepth = 0;
            } else {
                unmanagedObject = new CategoryFilter();
                cache.put(object, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
            }

            Realm realmSrc = (Realm) ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            unmanagedObject.setName(object.getName());
            // The owner is copied at depth 1. Its shared cache keeps a Roster that links back here
            // from being copied twice.
            unmanagedObject.setOwner(w2_2.copy(object.getOwner(), 1, cache));
            unmanagedObject.setActive(object.isActive());
            return unmanagedObject;
        }
    }

    @Override
    public final String getName() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.companyIdIndex);
    }

    @Override
    public final boolean isActive() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.hasUnreadIndex);
    }

    @Override
    public final Roster getOwner() {
        this.proxyState.getRealm$realm().checkIfValid();
        // return null if null
        if (this.proxyState.getRow$realm().isNullLink(this.columnInfo.postsHolderIndex)) {
            return null;
        } else {
            // Each call builds a fresh Roster proxy for the linked row, so two calls give distinct
            // but equal instances.
            return (Roster) this.proxyState.getRealm$realm().get(Roster.class, this.proxyState.getRow$realm().getLink(this.columnInfo.postsHolderIndex), false, Collections.emptyList());
        }
    }

    @Override
    public final void setName(String value) {
        // the primary key may only be set while the object is under construction
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'companyId' cannot be changed after object was created.");
        }
    }

    @Override
    public final void setActive(boolean value) {
        // When proxyState.isUnderConstruction() is set, the value is written only if proxyState.getAcceptDefaultValue$realm() is also set, and it
        // goes through the table by object key. When neither flag allows it, the call is silently
        // ignored.
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                row.getTable().setBoolean(this.columnInfo.hasUnreadIndex, row.getObjectKey(), value, true);
            }
        } else {
            // On a live object the realm is checked before the boolean is written to the row.
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setBoolean(this.columnInfo.hasUnreadIndex, value);
        }

    }

    @Override
    public final void setOwner(Roster value) {
        BaseRealm realm = this.proxyState.getRealm$realm();
        Realm realm1 = (Realm) realm;
        if (this.proxyState.isUnderConstruction()) {
            // An excluded postsHolder field, or proxyState.getAcceptDefaultValue$realm() not being set, makes this call a
            // no-op.
            if (this.proxyState.getAcceptDefaultValue$realm() && !this.proxyState.getExcludeFields$realm().contains("postsHolder")) {
                Row row;
                //check is current class proxy class(those attached by realm)
                if (value != null && !(value instanceof RealmObjectProxy)) {
                    // copy unmanaged object to realm and get managed object
                    value = realm1.copyToRealm(value);
                }

                row = this.proxyState.getRow$realm();
                // attach object to this proxy
                if (value == null) {
                    row.nullifyLink(this.columnInfo.postsHolderIndex);
                } else {
                    // The target is checked to belong to this realm before its object key is
                    // stored.
                    this.proxyState.checkValidObject(value);
                    row.getTable().setLink(this.columnInfo.postsHolderIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            } else {
                return;
            }
        } else {
            realm.checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().nullifyLink(this.columnInfo.postsHolderIndex);
            } else {
                this.proxyState.checkValidObject(value);
                this.proxyState.getRow$realm().setLink(this.columnInfo.postsHolderIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }

    }

    @Override
    @SuppressWarnings("cast")
    public final void realm$injectObjectContext() {
        // This runs once. Later calls keep the column info and row captured from the first
        // context.
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            this.columnInfo = (g2_2.a_2) context.getColumnInfo();
            ProxyState<CategoryFilter> proxyState = new ProxyState<>(this);
            this.proxyState = proxyState;
            proxyState.setRealm$realm(context.getRealm());
            proxyState.setRow$realm(context.getRow());
            proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
            proxyState.setExcludeFields$realm(context.getExcludeFields());
        }
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o != null) {
                Class otherClass = o.getClass();
                if (g2_2.class == otherClass) {
                    g2_2 other = (g2_2) o;
                    BaseRealm realm = this.proxyState.getRealm$realm();
                    BaseRealm otherRealm = other.proxyState.getRealm$realm();
                    String path = realm.configuration.getPath();
                    String otherPath = otherRealm.configuration.getPath();

                    if (path != null) {
                        if (!path.equals(otherPath)) {
                            return false;
                        }
                    } else if (otherPath != null) {
                        return false;
                    }

                    // Objects from the same file but from instances that differ in j() are never
                    // equal.
                    if (realm.isFrozen() != otherRealm.isFrozen()) {
                        return false;
                    }

                    // The same row seen at different versions compares unequal.
                    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
                        return false;
                    }

                    String tableName = this.proxyState.getRow$realm().getTable().getName();
                    String otherTableName = other.proxyState.getRow$realm().getTable().getName();
                    if (tableName != null) {
                        if (!tableName.equals(otherTableName)) {
                            return false;
                        }
                    } else if (otherTableName != null) {
                        return false;
                    }

                    // Equality ends at the object key, so two proxies for one row in one file and
                    // version are equal.
                    if (this.proxyState.getRow$realm().getObjectKey() != other.proxyState.getRow$realm().getObjectKey()) {
                        return false;
                    }

                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The hash uses only path, table name and object key, which keeps it consistent with
        // equals. With a null path, a null table name and key 5, the result is (0+527)*31*31 + 5 =
        // 506452.
        ProxyState<CategoryFilter> proxyState = this.proxyState;
        String path = proxyState.getRealm$realm().configuration.getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = this.proxyState.getRow$realm().getObjectKey();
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

        // The long key is folded to an int by XOR of its high and low halves.
        return ((pathHash + 527) * 31 + tableHash) * 31 + (int) (objectKey ^ objectKey >>> 32);
    }

    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        } else {
            StringBuilder builder = new StringBuilder("CompanyTimeline = proxy[").append("{companyId:");
            builder.append(this.getName());
            builder.append("}");
            builder.append(",");
            builder.append("{postsHolder:");
            String postsHolder;
            // Only the linked class name is printed, never the linked object's contents, so a
            // cycle through the link cannot recurse.
            if (this.getOwner() != null) {
                postsHolder = "PostsHolder";
            } else {
                postsHolder = "null";
            }

            builder.append(postsHolder).append("}").append(",").append("{hasUnread:");
            return builder.append(this.isActive()).append("}").append("]").toString();
        }
    }

    public static final class a_2 extends io.realm.internal.ColumnInfo {

        a_2(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }

        @Override protected final ColumnInfo copy(boolean mutable) { return new a_2(this, mutable); }
        public long companyIdIndex;
        public long postsHolderIndex;
        public long hasUnreadIndex;

        public a_2(OsSchemaInfo schemaInfo) {
            // Three columns are described: companyId, postsHolder and hasUnread, matching the
            // schema above.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CompanyTimeline");
            this.companyIdIndex = this.addColumnDetails("companyId", "companyId", objectSchemaInfo);
            this.postsHolderIndex = this.addColumnDetails("postsHolder", "postsHolder", objectSchemaInfo);
            this.hasUnreadIndex = this.addColumnDetails("hasUnread", "hasUnread", objectSchemaInfo);
        }

        /**
         * Only the column keys are copied, so both infos must describe the same table.
         */
        @Override
        public final void copy(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            g2_2.a_2 src = (g2_2.a_2) rawSrc;
            g2_2.a_2 dst = (g2_2.a_2) rawDst;
            dst.companyIdIndex = src.companyIdIndex;
            dst.postsHolderIndex = src.postsHolderIndex;
            dst.hasUnreadIndex = src.hasUnreadIndex;
        }
    }
}
