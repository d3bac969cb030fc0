/*
 * Maps app.model.GroupRecordAlt objects onto rows of the "RealmFollowingUserContainer" table,
 * which holds a link list of PersonProfile rows and three required scalar columns with no primary
 * key. The column info resolves indices from the schema, and each proxy gets its realm, row and
 * column info from the thread-local object context in realm$injectObjectContext, which
 * copyOrUpdate sets before building a proxy and clears afterwards. copyOrUpdate creates a new row
 * for each object it has not seen before, detachedCopy turns a managed container and its members
 * into unmanaged copies, and the accessors read and write the backing row directly.
 */
package io.realm;

import app.model.GroupRecordAlt;
import app.model.PersonProfile;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import internal.ColumnInfo;
import internal.RealmObjectProxy;
import internal.Row;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * RealmProxy for app.model.GroupRecordAlt.
 */
public final class RealmFollowingUserContainerProxy extends GroupRecordAlt
    implements RealmObjectProxy {

    /**
     * Holds the four column indices of the "RealmFollowingUserContainer" table, looked up by name
     * in the schema once so the accessors can address columns directly.
     */
    public static final class RealmFollowingUserContainerColumnInfo extends ColumnInfo {
        public long membersColumnIndex;
        public long totalCountColumnIndex;
        public long hasNextPageColumnIndex;
        public long nextPageIndexColumnIndex;

        public RealmFollowingUserContainerColumnInfo(OsSchemaInfo schemaInfo) {
            super(4, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmFollowingUserContainer");
            // The Java list is stored in the schema column "items"; getMembers and setMembers use
            // this index.
            this.membersColumnIndex = addColumnDetails("items", "items", objectSchemaInfo);
            this.totalCountColumnIndex = addColumnDetails("totalCount", "totalCount", objectSchemaInfo);
            this.hasNextPageColumnIndex = addColumnDetails("hasNextPage", "hasNextPage", objectSchemaInfo);
            this.nextPageIndexColumnIndex = addColumnDetails("nextPageIndex", "nextPageIndex", objectSchemaInfo);
        }

        @Override
        public final void copy(final ColumnInfo rawSrc, final ColumnInfo rawDst) {
            final RealmFollowingUserContainerColumnInfo src = (RealmFollowingUserContainerColumnInfo) rawSrc;
            final RealmFollowingUserContainerColumnInfo dst = (RealmFollowingUserContainerColumnInfo) rawDst;
            // Copies all four indices between instances of this class; the casts throw if either
            // argument belongs to another model.
            dst.membersColumnIndex = src.membersColumnIndex;
            dst.totalCountColumnIndex = src.totalCountColumnIndex;
            dst.hasNextPageColumnIndex = src.hasNextPageColumnIndex;
            dst.nextPageIndexColumnIndex = src.nextPageIndexColumnIndex;
        }
    }

    public static final OsObjectSchemaInfo objectSchemaInfo;

    // Schema of the "RealmFollowingUserContainer" table
    static {
        // Declares 4 persisted and 0 computed properties, matching the four properties added
        // below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmFollowingUserContainer", 4, 0);
        // The list links to the schema class "MelbeBex", read on the Java side as
        // PersonProfile.
        builder.addPersistedLinkProperty("items", RealmFieldType.LIST, "MelbeBex");
        RealmFieldType integerType = RealmFieldType.INTEGER;
        // Each scalar column is added as neither primary key nor indexed, and as required, so none
        // of them can hold null.
        builder.addPersistedProperty("totalCount", integerType, false, false, true);
        builder.addPersistedProperty("hasNextPage", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("nextPageIndex", integerType, false, false, true);
        objectSchemaInfo = builder.build();
    }

    /**
     * Set by realm$injectObjectContext from the thread-local object context, not by the
     * constructor.
     */
    public RealmFollowingUserContainerColumnInfo columnInfo;
    public ProxyState<GroupRecordAlt> proxyState;
    /**
     * Caches the managed list wrapper returned by getMembers.
     */
    public RealmList<PersonProfile> membersList;

    public RealmFollowingUserContainerProxy() {
        // Relies on proxyState already existing here; finishing construction makes the setters
        // stop treating writes as construction-time defaults.
        this.proxyState.setConstructionFinished();
    }

    /**
     * Returns a managed GroupRecordAlt for the given object. Managed objects from the same Realm
     * file come back unchanged and cached objects are reused; otherwise a new row is created. With
     * no primary key there is no existing row to update, so the update flag is only passed on to
     * the members' copy.
     */
    public static GroupRecordAlt copyOrUpdate(Realm realm, RealmFollowingUserContainerColumnInfo columnInfo,
            GroupRecordAlt object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied like unmanaged ones; a managed object
        // from another thread throws IllegalArgumentException.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.getPath().equals(realm.configuration.getPath())) {
                    return object;
                }
            }
        }
        ThreadLocal objectContextLocal = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
        // The cache maps source objects to their managed copies for the whole copy run, which
        // keeps shared or cyclic references from being copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (GroupRecordAlt) cachedRealmObject;
        }
        // Repeats the lookup above with no write in between, so on this path cachedProxy is null
        // and a new row is created.
        RealmObjectProxy cachedProxy = cache.get(object);
        GroupRecordAlt result;
        if (cachedProxy != null) {
            result = (GroupRecordAlt) cachedProxy;
        } else {
            Table table = realm.getTable(GroupRecordAlt.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // The builder receives only the scalar values; the members list is filled through the
            // managed proxy once the row exists.
            builder.addInteger(columnInfo.totalCountColumnIndex, object.getCount());
            builder.addBoolean(columnInfo.hasNextPageColumnIndex, object.isActive());
            builder.addInteger(columnInfo.nextPageIndexColumnIndex, object.getLevel());
            // Creating the row commits the scalar values; the context set just after lets the
            // proxy constructor bind to this row.
            UncheckedRow row = builder.createNewObject();
            BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
            newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(GroupRecordAlt.class), false, Collections.emptyList());
            RealmFollowingUserContainerProxy managedCopy = new RealmFollowingUserContainerProxy();
            // Clearing the context right after construction keeps later proxy constructors on this
            // thread from binding to this row.
            newObjectContext.clear();
            // The proxy is cached before its members are copied, so a member that links back to
            // this container resolves to managedCopy.
            cache.put(object, managedCopy);
            RealmList<PersonProfile> itemsUnmanagedList = object.getMembers();
            if (itemsUnmanagedList != null) {
                // The managed list is cleared first so the links end up in the same order as the
                // unmanaged list.
                RealmList<PersonProfile> itemsManagedList = managedCopy.getMembers();
                itemsManagedList.clear();
                for (int i = 0; i < itemsUnmanagedList.size(); i++) {
                    PersonProfile itemsItem = itemsUnmanagedList.get(i);
                    PersonProfile cacheItems = (PersonProfile) cache.get(itemsItem);
                    if (cacheItems != null) {
                        itemsManagedList.add(cacheItems);
                    } else {
                        // Members missing from the cache are copied through MelbeBexRealmProxy
                        // with the caller's update flag and the shared cache.
                        itemsManagedList.add(MelbeBexRealmProxy.copyOrUpdate(realm,
                                (MelbeBexRealmProxy.MelbeBexColumnInfo) realm.getSchema().getColumnInfo(PersonProfile.class),
                                itemsItem, update, cache, flags));
                    }
                }
            }
            result = managedCopy;
        }
        return result;
    }

    /**
     * Builds an unmanaged GroupRecordAlt from a managed one and returns null for a null input. The
     * container is always treated as depth 0, so a cached copy with minDepth 0 or less is returned
     * as it is, and otherwise the cached copy is filled again and its minDepth set to 0.
     */
    public static GroupRecordAlt detachedCopy(GroupRecordAlt realmObject, Map cache) {
        if (realmObject == null) {
            return null;
        }
        HashMap detachedCache = (HashMap) cache;
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) detachedCache.get(realmObject);
        GroupRecordAlt unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new GroupRecordAlt();
            detachedCache.put(realmObject, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
        } else {
            if (cachedObject.minDepth <= 0) {
                return (GroupRecordAlt) cachedObject.object;
            }
            unmanagedObject = (GroupRecordAlt) cachedObject.object;
            cachedObject.minDepth = 0;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
        RealmList<PersonProfile> managedItemsList = realmObject.getMembers();
        RealmList<PersonProfile> unmanagedItemsList = new RealmList<PersonProfile>();
        unmanagedObject.setMembers(unmanagedItemsList);
        int size = managedItemsList.size();
        for (int i = 0; i < size; i++) {
            // Each member is detached with depth 1 and Integer.MAX_VALUE passed to
            // MelbeBexRealmProxy, sharing the cache so a member reached twice becomes one
            // unmanaged object.
            unmanagedItemsList.add(MelbeBexRealmProxy.detachedCopy(managedItemsList.get(i), 1, Integer.MAX_VALUE, cache));
        }
        // The scalars are copied after the list; the unmanaged setters are plain field writes, so
        // the order does not change the result.
        unmanagedObject.setCount(realmObject.getCount());
        unmanagedObject.setActive(realmObject.isActive());
        unmanagedObject.setLevel(realmObject.getLevel());
        return unmanagedObject;
    }

    @Override
    public final void realm$injectObjectContext() {
        // Runs at most once per proxy: an existing proxyState is kept, so a second call cannot
        // rebind the proxy to another row.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (RealmFollowingUserContainerColumnInfo) objectContext.columnInfo;
        this.proxyState = new ProxyState<GroupRecordAlt>(this);
        this.proxyState.realm = objectContext.realm;
        this.proxyState.row = objectContext.row;
        this.proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
        this.proxyState.excludeFields = objectContext.excludeFields;
    }

    @SuppressWarnings("cast")
    @Override
    public final RealmList<PersonProfile> getMembers() {
        this.proxyState.realm.checkIfValid();
        // use the cached value if available
        if (membersList != null) {
            return membersList;
        } else {
            // The wrapper is built from the row's link list on the first call and reused
            // afterwards; it reads the live list, so later changes show through it.
            OsList osList = this.proxyState.row.getModelList(this.columnInfo.membersColumnIndex);
            membersList = new RealmList<PersonProfile>(PersonProfile.class, osList, this.proxyState.realm);
            return membersList;
        }
    }

    @Override
    public final void setMembers(RealmList<PersonProfile> list) {
        // During construction the list is kept only when default values are accepted and "items"
        // is not an excluded field; otherwise the call returns without writing.
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }

            if (this.proxyState.excludeFields.contains("items")) {
                return;
            }

            // unmanaged elements are copied into the Realm first
            if (list != null && !list.isManaged()) {
                final Realm realm = (Realm) this.proxyState.realm;
                final RealmList<PersonProfile> original = list;
                list = new RealmList<PersonProfile>();
                for (PersonProfile item : original) {
                    // Nulls and managed proxies are kept, and other elements are first copied into
                    // the Realm with copyToRealm so that each non-null element has a row key.
                    if (item == null || item instanceof RealmObjectProxy) {
                        list.add(item);
                    } else {
                        list.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        this.proxyState.realm.checkIfValid();
        OsList osList = this.proxyState.row.getModelList(this.columnInfo.membersColumnIndex);
        // Equal sizes replace links in place with setRow; any other size, or null, empties the
        // list first, and null leaves it empty.
        if (list != null && list.size() == osList.size()) {
            int objects = list.size();
            for (int objectIndex = 0; objectIndex < objects; objectIndex++) {
                PersonProfile linkedObject = list.get(objectIndex);
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow(objectIndex, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey());
            }
        } else {
            osList.removeAll();
            if (list == null) {
                return;
            }
            int objects = list.size();
            for (int objectIndex = 0; objectIndex < objects; objectIndex++) {
                PersonProfile linkedObject = list.get(objectIndex);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey());
            }
        }
    }

    @Override
    public final int getCount() {
        this.proxyState.realm.checkIfValid();
        // The column stores a long, and the cast keeps only its low 32 bits, so a stored value
        // above Integer.MAX_VALUE comes back wrapped.
        return (int) this.proxyState.row.getLong(this.columnInfo.totalCountColumnIndex);
    }

    @Override
    public final void setCount(int value) {
        // During construction the value is written through the table by object key, and dropped
        // when default values are not accepted; afterwards it goes through the row once the Realm
        // is checked.
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            row.getTable().setLong(this.columnInfo.totalCountColumnIndex, row.getObjectKey(), value);
            return;
        }
        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setLong(this.columnInfo.totalCountColumnIndex, value);
    }

    @Override
    public final boolean isActive() {
        this.proxyState.realm.checkIfValid();
        // Reads the "hasNextPage" column, which is required and so never null.
        return (boolean) this.proxyState.row.getBoolean(this.columnInfo.hasNextPageColumnIndex);
    }

    @Override
    public final void setActive(boolean value) {
        // Follows the same construction rules as setCount: the write is dropped unless default
        // values are accepted.
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            row.getTable().setBoolean(this.columnInfo.hasNextPageColumnIndex, row.getObjectKey(), value);
            return;
        }
        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setBoolean(this.columnInfo.hasNextPageColumnIndex, value);
    }

    @Override
    public final int getLevel() {
        this.proxyState.realm.checkIfValid();
        return (int) this.proxyState.row.getLong(this.columnInfo.nextPageIndexColumnIndex);
    }

    @Override
    public final void setLevel(int value) {
        // Writes the "nextPageIndex" column with the same construction rules as setCount; the int
        // widens to long without loss.
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            row.getTable().setLong(this.columnInfo.nextPageIndexColumnIndex, row.getObjectKey(), value);
            return;
        }
        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setLong(this.columnInfo.nextPageIndexColumnIndex, value);
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public final boolean equals(Object o) {
        // Two proxies are equal only when they share the Realm file path, the frozen state, the
        // version, the table name and the object key; an unmanaged GroupRecordAlt fails the class
        // check.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RealmFollowingUserContainerProxy aProfilesList = (RealmFollowingUserContainerProxy)o;

        BaseRealm realm = this.proxyState.realm;
        BaseRealm otherRealm = aProfilesList.proxyState.realm;
        String path = realm.configuration.getPath();
        String otherPath = otherRealm.configuration.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen())
            return false;
        // Objects read at different versions count as different even when they point to the same
        // row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = this.proxyState.row.getTable().getName();
        String otherTableName = aProfilesList.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return this.proxyState.row.getObjectKey() == aProfilesList.proxyState.row.getObjectKey();
    }

    @Override
    public final int hashCode() {
        String realmName = this.proxyState.realm.configuration.getPath();
        String tableName = this.proxyState.row.getTable().getName();
        long rowIndex = this.proxyState.row.getObjectKey();

        int result = 17;
        // Combines the path, table name and object key with the 31-multiplier scheme starting at
        // 17, null strings counting as 0; the key is folded by XOR-ing its two 32-bit halves, so a
        // key of 7 contributes 7.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        // An invalid object prints "Invalid object" instead of calling the getters, which would
        // throw; for the list only its size is printed.
        if (!RealmObject.isValid(this)) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("RealmFollowingUserContainer = proxy[");
        stringBuilder.append("{items:");
        stringBuilder.append("RealmList<MelbeBex>[").append(getMembers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalCount:");
        stringBuilder.append(getCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasNextPage:");
        stringBuilder.append(isActive());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nextPageIndex:");
        stringBuilder.append(getLevel());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
