/*
 * Binds the NotificationRecord model to rows of the "RealmServiceMessage" table in a Realm
 * database, so its getters and setters read and write columns instead of plain fields. The nested
 * column-info class resolves seven column keys from the schema once, and every accessor then
 * indexes the current row by those keys. copyOrUpdate turns a plain object into a managed one by
 * inserting or updating a row and wrapping it in a proxy. ec goes the other way, copying a managed
 * row's values into a new unmanaged object. New proxies take their realm, row and column info from
 * a thread-local context, which must be set just before construction and cleared right after.
 */
package io.realm;

import app.model.NotificationRecord;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class e4_2 extends NotificationRecord implements RealmObjectProxy {

    /**
     * Holds the column key of each persisted property, looked up by name from the object schema,
     * so accessors can address columns without repeated name lookups.
     */
    public static final class a_2 extends ColumnInfo {

        /**
         * Duplicates another column-info instance by copying all seven keys through
         * copy(ColumnInfo, ColumnInfo); the mutable flag decides whether the copy may later be
         * overwritten.
         */
        a_2(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }

        /**
         * Lets the base class produce a mutable or immutable duplicate that still carries these
         * keys.
         */
        @Override protected final ColumnInfo copy(boolean mutable) { return new a_2(this, mutable); }

        /**
         * One key per schema property. The Java-side priority value is stored under
         * locationColKey, because getPriority and setPriority both use it.
         */
        public long idColKey;
        public long titleColKey;
        public long bodyColKey;
        public long dateColKey;
        public long locationColKey;
        public long isReadColKey;
        public long deeplinkColKey;

        /**
         * Reserves room for seven columns, then resolves each key by its property name in the
         * "RealmServiceMessage" schema; the count passed to super matches the seven
         * addColumnDetails calls.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmServiceMessage");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.bodyColKey = addColumnDetails("body", "body", objectSchemaInfo);
            this.dateColKey = addColumnDetails("date", "date", objectSchemaInfo);
            this.locationColKey = addColumnDetails("location", "location", objectSchemaInfo);
            this.isReadColKey = addColumnDetails("isRead", "isRead", objectSchemaInfo);
            this.deeplinkColKey = addColumnDetails("deeplink", "deeplink", objectSchemaInfo);
        }

        /**
         * Both arguments must be instances of this column-info class, or the casts throw
         * ClassCastException; keys flow from the first argument into the second.
         */
        @Override
        public final void copy(ColumnInfo other, ColumnInfo other1) {
            a_2 other2 = (a_2) other;
            a_2 other3 = (a_2) other1;

            other3.idColKey = other2.idColKey;
            other3.titleColKey = other2.titleColKey;
            other3.bodyColKey = other2.bodyColKey;
            other3.dateColKey = other2.dateColKey;
            other3.locationColKey = other2.locationColKey;
            other3.isReadColKey = other2.isReadColKey;
            other3.deeplinkColKey = other2.deeplinkColKey;
        }
    }

    /**
     * Set by realm$injectObjectContext from the thread-local context; every accessor depends on it
     * being non-null.
     */
    public a_2 columnInfo;
    /**
     * Carries the realm, row, default-value flag and excluded fields for this proxy. It is
     * assigned once, because injection returns early when it is already set.
     */
    public ProxyState<NotificationRecord> proxyState;

    /**
     * Marks construction finished, so later setter calls take the managed-write path instead of
     * the under-construction branch.
     */
    public e4_2() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns a managed object for the given record. Either the record is returned unchanged, a
     * cached proxy is reused, an existing row found by id is overwritten, or a new row is
     * inserted. The cache maps source objects to their proxies so one source is never stored twice
     * in a single call tree.
     */
    public static NotificationRecord copyOrUpdate(Realm realm, a_2 columnInfo, NotificationRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> excludeFields) {
        // Only live (unfrozen) proxies are checked here; a frozen proxy is treated like a plain
        // object and copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Managed objects are bound to their thread, so a proxy from another thread's
                // realm is rejected rather than read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object is already managed by this realm, so no copy is
                // needed.
                if (otherRealm.configuration.getPath().equals(realm.configuration.getPath())) {
                    return object;
                }
            }
        }
        // Fetched early because the update branch binds the found row through this context before
        // building the proxy.
        BaseRealm.RealmObjectContext threadLocalObjectContext = BaseRealm.objectContext.get();
        // A hit means this source object was already copied earlier in the same operation.
        RealmObjectProxy cachedRealmObject = cache.get((RealmModel) object);
        if (cachedRealmObject != null) {
            return (NotificationRecord) cachedRealmObject;
        }

        NotificationRecord realmObject = null;
        // Update mode looks up the primary key first. A missing row turns update off, so the
        // record is inserted instead.
        if (update) {
            Table notificationRecordTable = realm.getTable(NotificationRecord.class);
            long primaryKeyValue = columnInfo.idColKey;
            // Searches the id column for the record's id and returns the row index, or -1 when no
            // row matches.
            long object1IndexId = notificationRecordTable.findFirstLong(primaryKeyValue, object.getId());
            if (object1IndexId == -1L) {
                update = false;
            } else {
                try {
                    // The context must be set before new e4_2() so realm$injectObjectContext can
                    // read it. The finally block clears it even if construction throws, so it
                    // cannot leak into a later proxy.
                    threadLocalObjectContext.set(realm, notificationRecordTable.getUncheckedRow(object1IndexId), columnInfo, false, Collections.emptyList());
                    realmObject = new e4_2();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    threadLocalObjectContext.clear();
                }
            }
        }

        // The proxy already points at the found row; the builder now overwrites all seven columns
        // with the record's current values.
        if (update) {
            Table table = realm.getTable(NotificationRecord.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);
            builder.addInteger(columnInfo.idColKey, object.getId());
            builder.addString(columnInfo.titleColKey, object.getTitle());
            builder.addString(columnInfo.bodyColKey, object.getBody());
            builder.addString(columnInfo.dateColKey, object.getDate());
            // The int priority is boxed and stored as an integer in the "location" column.
            builder.addInteger(columnInfo.locationColKey, Integer.valueOf(object.getPriority()));
            builder.addBoolean(columnInfo.isReadColKey, object.getRead());
            builder.addString(columnInfo.deeplinkColKey, object.getDeeplink());
            // Writes into the existing row identified by the primary key value added above, rather
            // than creating a new one.
            builder.updateExistingTopLevelObject();
        } else {
            // Checked again because the cache may have gained an entry since the first lookup.
            RealmObjectProxy existing = cache.get((RealmModel) object);
            if (existing != null) {
                realmObject = (NotificationRecord) existing;
            } else {
                Table table = realm.getTable(NotificationRecord.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);
                builder.addInteger(columnInfo.idColKey, object.getId());
                builder.addString(columnInfo.titleColKey, object.getTitle());
                builder.addString(columnInfo.bodyColKey, object.getBody());
                builder.addString(columnInfo.dateColKey, object.getDate());
                builder.addInteger(columnInfo.locationColKey, Integer.valueOf(object.getPriority()));
                builder.addBoolean(columnInfo.isReadColKey, object.getRead());
                builder.addString(columnInfo.deeplinkColKey, object.getDeeplink());
                // Inserts one row with all seven values in a single builder call. Inserting a
                // duplicate primary key is left to the native layer to reject.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext newContext = BaseRealm.objectContext.get();
                RealmSchema schema = realm.getSchema();
                ColumnInfo objectColumnInfo = schema.getColumnInfo(NotificationRecord.class);
                // Column info here comes from the realm's schema, not from the columnInfo
                // argument. The context is set just before construction and cleared just after, as
                // injection requires.
                newContext.set(realm, row, objectColumnInfo, false, Collections.emptyList());
                realmObject = new e4_2();
                newContext.clear();
                // Cached so later references to the same source object inside this operation reuse
                // this proxy.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        return realmObject;
    }

    /**
     * Builds an unmanaged NotificationRecord holding a snapshot of a managed one's seven values.
     * The cache stores CacheData entries keyed by source; depth 0 marks a complete copy. A null
     * input yields null, and a non-proxy input fails on the RealmObjectProxy cast.
     */
    public static NotificationRecord ec(NotificationRecord object, Map cache) {
        if (object == null) return null;

        HashMap cacheMap = (HashMap) cache;
        RealmObjectProxy.CacheData data = (RealmObjectProxy.CacheData) cacheMap.get(object);
        NotificationRecord realmObject;
        if (data == null) {
            realmObject = new NotificationRecord();
            cacheMap.put(object, new RealmObjectProxy.CacheData<NotificationRecord>(0, realmObject));
        } else {
            // An entry at depth 0 or below is already fully filled in, so it is returned as is.
            if (data.minDepth <= 0) {
                return (NotificationRecord) data.object;
            }
            realmObject = (NotificationRecord) data.object;
            // An entry from a shallower pass is reused and upgraded to depth 0 before its fields
            // are filled in below.
            data.minDepth = 0;
        }

        Realm realm = (Realm) ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
        // Each value is read through the managed getters, so the realm must still be valid here or
        // checkIfValid throws.
        realmObject.setId(object.getId());
        realmObject.setTitle(object.getTitle());
        realmObject.setBody(object.getBody());
        realmObject.setDate(object.getDate());
        realmObject.setPriority(object.getPriority());
        realmObject.setRead(object.getRead());
        realmObject.setDeeplink(object.getDeeplink());
        return realmObject;
    }

    /**
     * The setters share one pattern. During construction they either ignore the value, when
     * defaults are not accepted, or write it straight to the table with the default flag set.
     * Afterwards they validate the realm and write to the row. Null strings are rejected in both
     * branches with IllegalArgumentException.
     */
    @Override
    public final void setDeeplink(String newValue) {
        ProxyState<NotificationRecord> instance = this.proxyState;
        if (instance.isUnderConstruction()) {
            if (!instance.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = instance.getRow$realm();
            if (newValue == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deeplink' to null.");
            }
            // The final true marks the write as a default value during object creation.
            row.getTable().setString(this.columnInfo.deeplinkColKey, row.getObjectKey(), newValue, true);
            return;
        }
        // Confirms the realm is still open and used from its own thread before touching the row.
        instance.getRealm$realm().checkIfValid();
        if (newValue == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'deeplink' to null.");
        }

        this.proxyState.getRow$realm().setString(this.columnInfo.deeplinkColKey, newValue);
    }

    /**
     * Each getter validates the realm first, then reads the column straight from the row, so
     * values always reflect the stored data rather than a cached field.
     */
    @Override
    public final String getBody() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.bodyColKey);
    }

    @Override
    public final String getDeeplink() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.deeplinkColKey);
    }

    /**
     * Same construction and default-value handling as the string setters, without a null check
     * because the value is primitive.
     */
    @Override
    public final void setRead(boolean newValue) {
        ProxyState<NotificationRecord> instance = this.proxyState;
        if (instance.isUnderConstruction()) {
            if (!instance.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = instance.getRow$realm();
            row.getTable().setBoolean(this.columnInfo.isReadColKey, row.getObjectKey(), newValue, true);
            return;
        }
        instance.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setBoolean(this.columnInfo.isReadColKey, newValue);
    }

    @Override
    public final void setDate(String newValue) {
        ProxyState<NotificationRecord> instance = this.proxyState;
        if (instance.isUnderConstruction()) {
            if (!instance.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = instance.getRow$realm();
            if (newValue == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            }
            row.getTable().setString(this.columnInfo.dateColKey, row.getObjectKey(), newValue, true);
            return;
        }
        instance.getRealm$realm().checkIfValid();
        if (newValue == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
        }

        this.proxyState.getRow$realm().setString(this.columnInfo.dateColKey, newValue);
    }

    @Override
    public final void setBody(String newValue) {
        ProxyState<NotificationRecord> instance = this.proxyState;
        if (instance.isUnderConstruction()) {
            if (!instance.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = instance.getRow$realm();
            if (newValue == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'body' to null.");
            }
            row.getTable().setString(this.columnInfo.bodyColKey, row.getObjectKey(), newValue, true);
            return;
        }
        instance.getRealm$realm().checkIfValid();
        if (newValue == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'body' to null.");
        }

        this.proxyState.getRow$realm().setString(this.columnInfo.bodyColKey, newValue);
    }

    @Override
    public final String getDate() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.dateColKey);
    }

    /**
     * The stored long is narrowed to int. Values written through setPriority start as int, so they
     * come back unchanged.
     */
    @Override
    public final int getPriority() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.locationColKey);
    }

    @Override
    public final long getId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getLong(this.columnInfo.idColKey);
    }

    @Override
    public final boolean getRead() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.isReadColKey);
    }

    @Override
    public final void setTitle(String newValue) {
        ProxyState<NotificationRecord> instance = this.proxyState;
        if (instance.isUnderConstruction()) {
            if (!instance.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = instance.getRow$realm();
            if (newValue == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            row.getTable().setString(this.columnInfo.titleColKey, row.getObjectKey(), newValue, true);
            return;
        }
        instance.getRealm$realm().checkIfValid();
        if (newValue == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
        }

        this.proxyState.getRow$realm().setString(this.columnInfo.titleColKey, newValue);
    }

    /**
     * Two proxies are equal only if they share a class, realm path, frozen state, realm version,
     * table name and object key. A frozen and a live view of the same row therefore compare
     * unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || e4_2.class != o.getClass()) return false;

        e4_2 object2 = (e4_2) o;
        BaseRealm realm1 = this.proxyState.getRealm$realm();
        BaseRealm realm2 = object2.proxyState.getRealm$realm();
        String realmName1 = realm1.configuration.getPath();
        String realmName2 = realm2.configuration.getPath();
        if (realmName1 != null ? !realmName1.equals(realmName2) : realmName2 != null) return false;

        if (realm1.isFrozen() != realm2.isFrozen()) return false;

        // Different versions of the same realm may hold different data, so the version must match
        // too.
        if (!realm1.sharedRealm.getVersionID().equals(realm2.sharedRealm.getVersionID())) return false;

        String tableName1 = this.proxyState.getRow$realm().getTable().getName();
        String tableName2 = object2.proxyState.getRow$realm().getTable().getName();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        // Object keys are unique within a table, so once the realm and table match, the key
        // identifies the row.
        return this.proxyState.getRow$realm().getObjectKey() == object2.proxyState.getRow$realm().getObjectKey();
    }

    @Override
    public final String getTitle() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.titleColKey);
    }

    /**
     * The primary key is fixed after creation. During construction the call does nothing, since
     * the id was already written by the builder; afterwards it validates the realm and always
     * throws RealmException.
     */
    @Override
    public final void setId(long newValue) {
        ProxyState<NotificationRecord> instance = this.proxyState;
        if (!instance.isUnderConstruction()) {
            instance.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the thread-local context that copyOrUpdate sets just before constructing the proxy,
     * and fills in column info, realm, row, default-value flag and excluded fields.
     */
    @Override
    public final void realm$injectObjectContext() {
        // Makes injection run at most once, so a second call cannot rebind the proxy to another
        // row.
        if (this.proxyState != null) return;

        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        this.columnInfo = (a_2) objectContext.getColumnInfo();
        ProxyState<NotificationRecord> instance = new ProxyState<>(this);
        this.proxyState = instance;
        instance.setRealm$realm(objectContext.getRealm());
        instance.setRow$realm(objectContext.getRow());
        instance.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        instance.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    /**
     * Hashes the same path, table name and object key that equals compares, so equal proxies get
     * equal hashes.
     */
    @Override
    public final int hashCode() {
        String realmName = this.proxyState.getRealm$realm().configuration.getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long objKey = this.proxyState.getRow$realm().getObjectKey();
        int realmNameHashCode = realmName != null ? realmName.hashCode() : 0;
        int tableNameHashCode = tableName != null ? tableName.hashCode() : 0;
        // With a null path and table name and an object key of 5: (0 + 527) * 31 = 16337, then
        // 16337 * 31 = 506447, then + 5 = 506452. The object key folds its high 32 bits into the
        // low ones before the cast to int.
        return ((((realmNameHashCode + 527) * 31) + tableNameHashCode) * 31) + (int)(objKey ^ (objKey >>> 32));
    }

    /**
     * Writes priority into the "location" column, with the same under-construction handling as
     * setRead.
     */
    @Override
    public final void setPriority(int newValue) {
        ProxyState<NotificationRecord> instance = this.proxyState;
        if (instance.isUnderConstruction()) {
            if (!instance.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = instance.getRow$realm();
            row.getTable().setLong(this.columnInfo.locationColKey, row.getObjectKey(), newValue, true);
            return;
        }
        instance.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.locationColKey, newValue);
    }

    /**
     * Prints schema names rather than Java names, so priority appears under "location" and the
     * class as "RealmServiceMessage".
     */
    @Override
    public final String toString() {
        // A deleted or closed object cannot be read, so only a fixed message is returned instead
        // of calling getters that would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        } else {
            StringBuilder buffer = new StringBuilder();
            buffer.append("RealmServiceMessage").append(" = proxy[");
            buffer.append("{id:");
            buffer.append(getId());
            buffer.append("}");
            buffer.append(",");
            buffer.append("{title:");
            buffer.append(getTitle());
            buffer.append("}");
            buffer.append(",");
            buffer.append("{body:");
            buffer.append(getBody());
            buffer.append("}");
            buffer.append(",");
            buffer.append("{date:");
            buffer.append(getDate());
            buffer.append("}");
            buffer.append(",");
            buffer.append("{location:");
            buffer.append(getPriority());
            buffer.append("}");
            buffer.append(",");
            buffer.append("{isRead:");
            buffer.append(getRead());
            buffer.append("}");
            buffer.append(",");
            buffer.append("{deeplink:");
            buffer.append(getDeeplink());
            buffer.append("}");
            buffer.append("]");
            return buffer.toString();
        }
    }

    /**
     * Gives the copy and equality helpers access to this proxy's realm and row.
     */
    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Describes the schema this proxy expects: the "RealmServiceMessage" class with seven
     * persisted properties.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // Seven persisted properties and zero computed ones, matching the addPersistedProperty
        // calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmServiceMessage", false, 7, 0);
        RealmFieldType realmFieldType1 = RealmFieldType.INTEGER;
        RealmFieldType realmFieldType2 = RealmFieldType.STRING;
        // Flags follow the order primary key, indexed, required. Only id is the primary key, and
        // every property is required, which is why the setters reject null.
        builder.addPersistedProperty("", "id", realmFieldType1, true, false, true);
        builder.addPersistedProperty("", "title", realmFieldType2, false, false, true);
        builder.addPersistedProperty("", "body", realmFieldType2, false, false, true);
        builder.addPersistedProperty("", "date", realmFieldType2, false, false, true);
        builder.addPersistedProperty("", "location", realmFieldType1, false, false, true);
        builder.addPersistedProperty("", "isRead", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "deeplink", realmFieldType2, false, false, true);
        expectedObjectSchemaInfo = builder.build();
    }

}
