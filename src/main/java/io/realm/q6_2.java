package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.Link;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Managed proxy for the "RealmExchangedFriend" schema object; every accessor reads or writes the
 * backing row instead of fields inherited from Link.
 */
public final class q6_2 extends Link
    implements RealmObjectProxy {

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // 5 persisted properties and 0 computed ones; these counts must match the builder.c calls
        // below.
        final io.realm.internal.OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmExchangedFriend", false, 5, 0);
        // personId is the only property with the second flag set, which matches its use as the
        // primary key; all five columns have the last flag set.
        builder.addPersistedProperty("", "personId", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "company", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "department", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, true);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Maps each of the five properties of "RealmExchangedFriend" to its column index, looked up by
     * name in the opened schema.
     */
    public static final class RealmExchangedFriendColumnInfo extends ColumnInfo {
        RealmExchangedFriendColumnInfo(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }
        @Override protected final ColumnInfo copy(boolean mutable) { return new RealmExchangedFriendColumnInfo(this, mutable); }
        public long personIdIndex;
        public long nameIndex;
        public long companyIndex;
        public long departmentIndex;
        public long titleIndex;

        public RealmExchangedFriendColumnInfo(OsSchemaInfo schemaInfo) {
            // 5 is the number of columns registered below and must track the property list.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmExchangedFriend");
            this.personIdIndex = addColumnDetails("personId", "personId", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.companyIndex = addColumnDetails("company", "company", objectSchemaInfo);
            this.departmentIndex = addColumnDetails("department", "department", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
        }

        /**
         * Copies all five indices; both arguments must be RealmExchangedFriendColumnInfo or the
         * casts throw.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmExchangedFriendColumnInfo src = (RealmExchangedFriendColumnInfo) rawSrc;
            final RealmExchangedFriendColumnInfo dst = (RealmExchangedFriendColumnInfo) rawDst;
            dst.personIdIndex = src.personIdIndex;
            dst.nameIndex = src.nameIndex;
            dst.companyIndex = src.companyIndex;
            dst.departmentIndex = src.departmentIndex;
            dst.titleIndex = src.titleIndex;
        }
    }

    public RealmExchangedFriendColumnInfo columnInfo;
    public ProxyState<Link> proxyState;

    /**
     * proxyState has no initializer, so it is null here unless injectObjectContext has already
     * run; the call dereferences it.
     */
    public q6_2() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the row and column info in this thread's object context; once bound,
     * later calls do nothing.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (RealmExchangedFriendColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Link>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public long realmGet$personId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.personIdIndex);
    }

    @Override
    public void realmSet$personId(long value) {
        // During creation through the context, a primary key write is silently ignored; any later
        // change throws.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // As this field is the primary key, changing it isn't legal.
        proxyState.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'personId' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        // When proxyState.isUnderConstruction() is set, the write is dropped unless proxyState.getAcceptDefaultValue$realm() is also set;
        // otherwise it goes through the table by object key.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.getTable().setString(columnInfo.nameIndex, row.getObjectKey(), value, true);
            return;
        }
        // Outside creation, the Realm is checked first and null is rejected because name is
        // non-nullable.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        this.proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    @Override
    public String realmGet$company() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.companyIndex);
    }

    @Override
    public void realmSet$company(String value) {
        // Same rules as realmSet$name: company is non-nullable, and the write is dropped when
        // proxyState.isUnderConstruction() is set but proxyState.getAcceptDefaultValue$realm() is not.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'company' to null.");
            }
            row.getTable().setString(columnInfo.companyIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'company' to null.");
        }
        this.proxyState.getRow$realm().setString(columnInfo.companyIndex, value);
    }

    @Override
    public String realmGet$department() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.departmentIndex);
    }

    @Override
    public void realmSet$department(String value) {
        // Same rules as realmSet$name, applied to the non-nullable department column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'department' to null.");
            }
            row.getTable().setString(columnInfo.departmentIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'department' to null.");
        }
        this.proxyState.getRow$realm().setString(columnInfo.departmentIndex, value);
    }

    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    @Override
    public void realmSet$title(String value) {
        // Same rules as realmSet$name, applied to the non-nullable title column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            row.getTable().setString(columnInfo.titleIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
        }
        this.proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
    }

    /**
     * Returns a managed RealmExchangedFriend for the object: the object itself if it already
     * belongs to this Realm, an existing row found by personId and overwritten when update is set,
     * or a newly inserted row. Results are cached per source object.
     */
    public static Link copyOrUpdate(Realm realm, RealmExchangedFriendColumnInfo columnInfo, Link object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        boolean isExistingPrimaryKeyValueValidInRealmCollection = object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object);
        if (isExistingPrimaryKeyValueValidInRealmCollection) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherBaseRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Copying across threads is refused before any lookup or write.
                if (otherBaseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A source already managed by a Realm at the same path is returned unchanged.
                if (otherBaseRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Link) cachedRealmObject;
        }

        Link realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Link.class);
            long pkColumnIndex = columnInfo.personIdIndex;
            // A result of -1 means personId is absent, so the update path is dropped and a new row
            // is inserted.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$personId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is always cleared in finally so it does not leak into the next
                    // proxy built on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new q6_2();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            Table table = realm.getTable(Link.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // All five columns are written, so the existing row is fully overwritten by the source
            // values, primary key included.
            builder.addInteger(columnInfo.personIdIndex, object.realmGet$personId());
            builder.addString(columnInfo.nameIndex, object.realmGet$name());
            builder.addString(columnInfo.companyIndex, object.realmGet$company());
            builder.addString(columnInfo.departmentIndex, object.realmGet$department());
            builder.addString(columnInfo.titleIndex, object.realmGet$title());
            builder.updateExistingTopLevelObject();
            return realmObject;
        } else {
            cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                return (Link) cachedRealmObject;
            } else {
                Table table = realm.getTable(Link.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                builder.addInteger(columnInfo.personIdIndex, object.realmGet$personId());
                builder.addString(columnInfo.nameIndex, object.realmGet$name());
                builder.addString(columnInfo.companyIndex, object.realmGet$company());
                builder.addString(columnInfo.departmentIndex, object.realmGet$department());
                builder.addString(columnInfo.titleIndex, object.realmGet$title());

                // The row is inserted before the proxy is built, because the proxy constructor
                // takes its row from the context set on the next lines.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                context.set(realm, row, realm.getSchema().getColumnInfo(Link.class), false, Collections.<String>emptyList());
                realmObject = new q6_2();
                context.clear();
                cache.put(object, (RealmObjectProxy) realmObject);
                return realmObject;
            }
        }
    }

    /**
     * Copies a managed RealmExchangedFriend into a plain Link, reusing copies from the cache by
     * minimum depth.
     */
    public static Link createDetachedCopy(Link realmObject, int currentDepth, Map cache) {
        // The depth test can never be true for an int; only a null source returns null.
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        HashMap cacheMap = (HashMap) cache;
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cacheMap.get(realmObject);
        Link standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new Link();
            cacheMap.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, standaloneObject));
        } else {
            // An earlier copy made at the same or a shallower depth is returned without refilling;
            // a deeper one is refilled and its depth lowered.
            if (currentDepth >= cachedObject.minDepth) {
                return (Link) cachedObject.object;
            }
            standaloneObject = (Link) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        standaloneObject.realmSet$personId(realmObject.realmGet$personId());
        standaloneObject.realmSet$name(realmObject.realmGet$name());
        standaloneObject.realmSet$company(realmObject.realmGet$company());
        standaloneObject.realmSet$department(realmObject.realmGet$department());
        standaloneObject.realmSet$title(realmObject.realmGet$title());
        return (Link) standaloneObject;
    }

    @Override
    public String toString() {
        // An object that fails the validity check prints a fixed text without reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmExchangedFriend = proxy[");
        stringBuilder.append("{personId:");
        stringBuilder.append(realmGet$personId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company:");
        stringBuilder.append(realmGet$company());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{department:");
        stringBuilder.append(realmGet$department());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Built from the same Realm path, table name and object key that equals compares, keeping
     * hashCode consistent with equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Identity is Realm path, j(), version ID, table and object key; two proxies of one row at
     * different versions are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (q6_2.class != o.getClass()) return false;
        q6_2 aRealmExchangedFriend = (q6_2)o;

        final BaseRealm realm = this.proxyState.getRealm$realm();
        final BaseRealm otherRealm = aRealmExchangedFriend.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmExchangedFriend.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRealmExchangedFriend.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
