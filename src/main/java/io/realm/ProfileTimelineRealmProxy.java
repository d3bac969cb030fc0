package io.realm;

import app.model.Membership;
import app.model.Roster;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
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
 * Managed proxy for a Membership row in the "ProfileTimeline" table; every accessor reads or
 * writes the bound row through proxyState instead of Java fields.
 */
public final class ProfileTimelineRealmProxy extends Membership
    implements j_2 {

    /**
     * Built once at class load; declares three persisted columns, with personId as the primary
     * key.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public ProfileTimelineColumnInfo columnInfo;
    public ProxyState<Membership> proxyState;

    /**
     * Caches the column keys of the three ProfileTimeline properties so accessors skip name
     * lookups.
     */
    @SuppressWarnings("all")
    public static final class ProfileTimelineColumnInfo extends c_2 {
        public long personIdIndex;
        public long postsHolderIndex;
        public long hasUnreadIndex;

        public ProfileTimelineColumnInfo(OsSchemaInfo schemaInfo) {
            // 3 matches the number of columns looked up below; a mismatch leaves slots unset.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ProfileTimeline");
            this.personIdIndex = addColumnDetails("personId", "personId", objectSchemaInfo);
            this.postsHolderIndex = addColumnDetails("postsHolder", "postsHolder", objectSchemaInfo);
            this.hasUnreadIndex = addColumnDetails("hasUnread", "hasUnread", objectSchemaInfo);
        }

        /**
         * Copies every key field; a property added to this class must also be copied here, or a
         * refreshed schema keeps stale keys.
         */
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
        // The constructor runs only inside a context prepared by objectContext.getRow() and cleared by
        // objectContext.getRealm(), so build proxies only between those two calls.
        proxyState.setConstructionFinished();
    }

    /**
     * Idempotent lazy binding: the first call takes realm, row, column info and the two flags from
     * the thread-local context; later calls are no-ops.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (ProfileTimelineColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<Membership>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() { return proxyState; }

    /**
     * Returns an object managed by this realm, reusing the input when it is already managed here,
     * reusing a cached copy, updating the row with the same personId when update is true, or
     * inserting a new row.
     */
    public static Membership copyOrUpdate(Realm realm, ProfileTimelineColumnInfo columnInfo, Membership object, boolean update, Map<RealmModel, j_2> cache, Set<ImportFlag> flags) {
        if (object instanceof j_2 && !RealmObject.isFrozen(object)) {
            final ProxyState<?> existingProxyState = ((j_2) object).realmGet$proxyState();
            if (existingProxyState.getRealm$realm() != null) {
                final BaseRealm realm$otherRealm = existingProxyState.getRealm$realm();
                // Sharing a managed object across threads is rejected before any write.
                if (realm$otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this realm, so nothing is copied.
                if (realm$otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cache maps each source object to its managed copy, so shared or cyclic references
        // are written once.
        j_2 cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Membership) cachedRealmObject;
        }

        ProfileTimelineRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Membership.class);
            long pkColumnIndex = columnInfo.personIdIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$id());
            // -1 means no row has this primary key, so fall back to inserting instead of updating.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context must be set before the proxy constructor runs and cleared in
                    // finally, even on failure, so a later construction on this thread never picks
                    // up this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new ProfileTimelineRealmProxy();
                    // Cached before update() follows links, so a cycle back to this object
                    // resolves to this proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row. Scalar columns go in first, the row is cached, and links are set last so
     * recursive copies can find it.
     */
    static Membership copy(Realm realm, ProfileTimelineColumnInfo columnInfo, Membership newObject, boolean update, Map<RealmModel, j_2> cache, Set<ImportFlag> flags) {
        j_2 cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Membership) cachedRealmObject;
        }

        Table table = realm.getTable(Membership.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.personIdIndex, newObject.realmGet$id());
        // The model's "active" value is stored in the hasUnread column.
        builder.addBoolean(columnInfo.hasUnreadIndex, newObject.realmGet$active());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        UncheckedRow row = builder.createNewObject();
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // Passes the realm's own column info for Membership, not the caller's columnInfo argument.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Membership.class), false, Collections.<String> emptyList());
        ProfileTimelineRealmProxy realmObjectCopy = new ProfileTimelineRealmProxy();
        objectContext.clear();
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects
        Roster roster = newObject.realmGet$roster();
        // A null roster clears the link rather than leaving it unset.
        if (roster == null) {
            realmObjectCopy.realmSet$roster(null);
        } else {
            Roster cachePostsHolder = (Roster) cache.get(roster);
            if (cachePostsHolder != null) {
                realmObjectCopy.realmSet$roster(cachePostsHolder);
            } else {
                // A roster not yet seen is copied or updated recursively with the same update flag
                // and the shared cache.
                realmObjectCopy.realmSet$roster(PostsHolderRealmProxy.copyOrUpdate(realm, (PostsHolderRealmProxy.PostsHolderColumnInfo) realm.getSchema().getColumnInfo(Roster.class), roster, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Builds an unmanaged copy with no depth argument; the roster is always copied starting at
     * depth 1.
     */
    public static Membership createDetachedCopy(Membership realmObject, Map<RealmModel, j_2.a_2<RealmModel>> cache) {
        if (realmObject == null) {
            return null;
        }
        j_2.a_2<RealmModel> cachedObject = cache.get(realmObject);
        Membership unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Membership();
            cache.put(realmObject, new j_2.a_2<RealmModel>(0, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (cachedObject.minDepth <= 0) {
                return (Membership) cachedObject.object;
            }
            unmanagedObject = (Membership) cachedObject.object;
            cachedObject.minDepth = 0;
        }
        Realm realm = (Realm) ((j_2) realmObject).realmGet$proxyState().getRealm$realm();

        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$roster(PostsHolderRealmProxy.detachedCopy(realmObject.realmGet$roster(), 1, cache));
        unmanagedObject.realmSet$active(realmObject.realmGet$active());

        return unmanagedObject;
    }

    /**
     * Rewrites every column of the existing row from newObject. builder.updateExistingTopLevelObject() applies the values,
     * and the returned proxy stays bound to the same row.
     */
    static Membership update(Realm realm, ProfileTimelineColumnInfo columnInfo, Membership realmObject, Membership newObject, Map<RealmModel, j_2> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(Membership.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add the primary key field
        builder.addInteger(columnInfo.personIdIndex, newObject.realmGet$id());

        // Add the object reference field
        Roster roster = newObject.realmGet$roster();
        if (roster == null) {
            // A null roster writes a null link, which clears any earlier value.
            builder.addNull(columnInfo.postsHolderIndex);
        } else {
            Roster cachePostsHolder = (Roster) cache.get(roster);
            if (cachePostsHolder != null) {
                builder.addObject(columnInfo.postsHolderIndex, cachePostsHolder);
            } else {
                // Nested rosters are always copied with update=true here, whatever the caller
                // passed to copyOrUpdate.
                builder.addObject(columnInfo.postsHolderIndex, PostsHolderRealmProxy.copyOrUpdate(realm, (PostsHolderRealmProxy.PostsHolderColumnInfo) realm.getSchema().getColumnInfo(Roster.class), roster, true, cache, flags));
            }
        }
        builder.addBoolean(columnInfo.hasUnreadIndex, newObject.realmGet$active());

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$id() {
        // Checks realm state (thread and open status) before every read.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.personIdIndex);
    }

    @Override
    public void realmSet$id(long value) {
        // Primary Key
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'personId' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$active() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasUnreadIndex);
    }

    @Override
    public void realmSet$active(boolean value) {
        // With proxyState.isUnderConstruction() set, the write goes through the table by object key. When proxyState.getAcceptDefaultValue$realm()
        // is false the value is dropped without error.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            l_2 row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.hasUnreadIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.hasUnreadIndex, value);
        }
    }

    @Override
    public Roster realmGet$roster() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link maps to null instead of a proxy.
        if (proxyState.getRow$realm().isNullLink(columnInfo.postsHolderIndex)) {
            return null;
        }
        return (Roster) proxyState.getRealm$realm().get(Roster.class, proxyState.getRow$realm().getLink(columnInfo.postsHolderIndex), false, Collections.<String> emptyList());
    }

    @Override
    public void realmSet$roster(Roster value) {
        BaseRealm realm = proxyState.getRealm$realm();
        final Realm realm$realm = (Realm) realm;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named in the exclusion set is left untouched.
            if (proxyState.getExcludeFields$realm().contains("postsHolder")) {
                return;
            }
            // An unmanaged roster is first copied into this realm so that a row key exists to link
            // to.
            if (value != null && !(value instanceof j_2)) {
                value = realm$realm.copyToRealm(value);
            }
            final l_2 row$row = proxyState.getRow$realm();
            final Roster roster = value;
            if (roster == null) {
                row$row.nullifyLink(columnInfo.postsHolderIndex);
            } else {
                // Checks that the target belongs to this realm before linking.
                this.proxyState.checkValidObject(roster);
                row$row.getTable().setLink(columnInfo.postsHolderIndex, row$row.getObjectKey(), ((j_2) roster).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            realm.checkIfValid();
            final Roster roster = value;
            if (roster == null) {
                this.proxyState.getRow$realm().nullifyLink(columnInfo.postsHolderIndex);
            } else {
                this.proxyState.checkValidObject(roster);
                this.proxyState.getRow$realm().setLink(columnInfo.postsHolderIndex, ((j_2) roster).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ProfileTimeline", false, 3, 0);
        long[] computedProperties = new long[0];
        // The primary key is a non-null INTEGER. postsHolder is a nullable OBJECT link to the
        // "PostsHolder" table.
        PostsHolderRealmProxy.copyOrUpdate("", "personId", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedLinkProperty("", "postsHolder", RealmFieldType.OBJECT, "PostsHolder");
        PostsHolderRealmProxy.copyOrUpdate("", "hasUnread", RealmFieldType.BOOLEAN, false, false, true);
        OsObjectSchemaInfo info = builder.build();
        return info;
    }

    @Override
    public String toString() {
        // A deleted or closed object prints a fixed marker instead of failing in the accessors.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ProfileTimeline = proxy[");
        stringBuilder.append("{personId:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postsHolder:");
        // Prints only whether the link is set, so cyclic links cannot recurse.
        stringBuilder.append(realmGet$roster() != null ? "PostsHolder" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasUnread:");
        stringBuilder.append(realmGet$active());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Identity is realm path, table name and object key, matching equals. The result changes if
     * the row moves, so do not use a managed proxy as a long-lived hash key.
     */
    @Override
    public int hashCode() {
        final BaseRealm realm = this.proxyState.getRealm$realm();
        String realmName = realm.getPath();
        Table table = this.proxyState.getRow$realm().getTable();
        String tableName = table.getName();

        long objectKey = this.proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int; for example, key 0x100000001 gives 0.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProfileTimelineRealmProxy aProfileTimeline = (ProfileTimelineRealmProxy)o;

        final BaseRealm otherRealm = aProfileTimeline.proxyState.getRealm$realm();

        final BaseRealm realm = this.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Proxies from realms with differing j() results, or at different versions, are never
        // equal even for the same row.
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) { return false; }

        String tableName = this.proxyState.getRow$realm().getTable().getName();
        final String otherTableName = aProfileTimeline.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (this.proxyState.getRow$realm().getObjectKey() != aProfileTimeline.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
