/*
 * Binds the EventRecord model to a table named RealmChangedPastCard with seven columns, so each
 * field is read from and written to a database row held in proxyState rather than a Java field.
 * The accessors map to columns as follows: getTimestamp to updateCardId, getMinDate to
 * careerDateFrom, getMaxDate to careerDateTo, getSummary to companyName, getNote to department,
 * getTitle to title and getPriority to displayOrder. The static block declares the schema the
 * class expects, and RealmChangedPastCardColumnInfo looks up the real column keys that every
 * accessor then uses. realm$injectObjectContext must fill columnInfo and proxyState from the
 * thread's object context before any accessor runs. copyOrUpdate moves an object into a Realm,
 * copy builds a detached EventRecord from a managed one, and equals, hashCode and toString are
 * based on the bound row.
 */
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.EventRecord;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public final class RealmChangedPastCardProxy extends EventRecord implements RealmObjectProxy {

    /**
     * The schema this class expects the table to have; it is built once in the static block below
     * and never reassigned.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    public RealmChangedPastCardColumnInfo columnInfo;
    public ProxyState<EventRecord> proxyState;

    static {
        // The 7 and 0 reserve room for seven persisted properties and no computed ones, matching
        // the seven addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmChangedPastCard", false, 7, 0);
        // The three flags after the type are, in order, primary key, indexed and required.
        // updateCardId is therefore the required primary key, the two date columns are optional,
        // and the other four columns are required.
        builder.addPersistedProperty("", "updateCardId", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "careerDateFrom", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "careerDateTo", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "companyName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "department", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "displayOrder", RealmFieldType.INTEGER, false, false, true);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Holds the column key of each of the seven fields for one schema. Accessors and copyOrUpdate
     * address the row through these keys instead of column names.
     */
    public static final class RealmChangedPastCardColumnInfo extends ColumnInfo {
        /**
         * This copy constructor serves copy(boolean): the base class copies the shared column
         * details, and copy(src, this) carries over the seven key fields.
         */
        RealmChangedPastCardColumnInfo(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }
        @Override protected final ColumnInfo copy(boolean mutable) { return new RealmChangedPastCardColumnInfo(this, mutable); }
        public long updateCardIdIndex;
        public long careerDateFromIndex;
        public long careerDateToIndex;
        public long companyNameIndex;
        public long departmentIndex;
        public long titleIndex;
        public long displayOrderIndex;

        /**
         * Resolves each column key by its name from the live schema; super(7) sizes the column
         * details for the seven columns.
         */
        public RealmChangedPastCardColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmChangedPastCard");
            this.updateCardIdIndex = addColumnDetails("updateCardId", "updateCardId", objectSchemaInfo);
            this.careerDateFromIndex = addColumnDetails("careerDateFrom", "careerDateFrom", objectSchemaInfo);
            this.careerDateToIndex = addColumnDetails("careerDateTo", "careerDateTo", objectSchemaInfo);
            this.companyNameIndex = addColumnDetails("companyName", "companyName", objectSchemaInfo);
            this.departmentIndex = addColumnDetails("department", "department", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.displayOrderIndex = addColumnDetails("displayOrder", "displayOrder", objectSchemaInfo);
        }

        /**
         * Every key field has to be listed here. A field added to the class but left out of this
         * method would stay 0 in the copied ColumnInfo.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final RealmChangedPastCardColumnInfo src1 = (RealmChangedPastCardColumnInfo) src;
            final RealmChangedPastCardColumnInfo dst1 = (RealmChangedPastCardColumnInfo) dst;
            dst1.updateCardIdIndex = src1.updateCardIdIndex;
            dst1.careerDateFromIndex = src1.careerDateFromIndex;
            dst1.careerDateToIndex = src1.careerDateToIndex;
            dst1.companyNameIndex = src1.companyNameIndex;
            dst1.departmentIndex = src1.departmentIndex;
            dst1.titleIndex = src1.titleIndex;
            dst1.displayOrderIndex = src1.displayOrderIndex;
        }
    }

    /**
     * The setters' under-construction branch applies only until this call marks construction as
     * finished; after that, setters write through the row.
     */
    public RealmChangedPastCardProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs at most once per instance, because a non-null proxyState means the object is already
     * bound. It copies the realm, row, column info, default-value flag and excluded fields from
     * the thread-local object context. Callers must therefore set that context before creating the
     * proxy and clear it afterwards, as copyOrUpdate does.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        columnInfo = (RealmChangedPastCardColumnInfo) objectContext.getColumnInfo();
        proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(objectContext.getRealm());
        proxyState.setRow$realm(objectContext.getRow());
        proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    /**
     * Reads the updateCardId primary key column. checkIfValid comes first so that an unusable
     * Realm throws before the row is read.
     */
    @Override
    @SuppressWarnings("cast")
    public long getTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.updateCardIdIndex);
    }

    /**
     * The primary key is never written here. During construction the call is ignored, because the
     * key was already set when the row was created; on a finished object it always throws
     * RealmException, after checkIfValid.
     */
    @Override
    public void setTimestamp(long value) {
        if (proxyState.isUnderConstruction()) {
            // Primary Key
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Don't need to modify Primary Key
        } else {
            proxyState.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'updateCardId' cannot be changed after object was created.");
        }
    }

    /**
     * Returns null when careerDateFrom is null in the row; otherwise the stored long is boxed and
     * returned.
     */
    @Override
    @SuppressWarnings("cast")
    public Long getMinDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.careerDateFromIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.careerDateFromIndex);
    }

    /**
     * Nullable setter: null clears careerDateFrom, and any other value is unboxed and stored.
     * While under construction, the value is written only when default values are accepted, and it
     * goes through the Table with the trailing true marking it as a default. After construction it
     * is written through the row once checkIfValid passes.
     */
    @Override
    public void setMinDate(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.careerDateFromIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.careerDateFromIndex, row.getObjectKey(), (long) value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.careerDateFromIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.careerDateFromIndex, (long) value);
            }
        }
    }

    /**
     * Same logic as getMinDate, but for careerDateTo. For example, a row holding null there yields
     * null rather than 0.
     */
    @Override
    @SuppressWarnings("cast")
    public Long getMaxDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.careerDateToIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.careerDateToIndex);
    }

    /**
     * Applies the same write rules as setMinDate to careerDateTo, including clearing the column on
     * null.
     */
    @Override
    public void setMaxDate(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.careerDateToIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.careerDateToIndex, row.getObjectKey(), (long) value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.careerDateToIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.careerDateToIndex, (long) value);
            }
        }
    }

    /**
     * Reads companyName, a column the schema marks as required.
     */
    @Override
    @SuppressWarnings("cast")
    public String getSummary() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.companyNameIndex);
    }

    /**
     * companyName is required, so null is rejected with IllegalArgumentException in both branches.
     * The one exception is construction with default values refused: the call returns before the
     * check, so even null is silently ignored there.
     */
    @Override
    public void setSummary(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'companyName' to null.");
            }
            row.getTable().setString(columnInfo.companyNameIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'companyName' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.companyNameIndex, value);
        }
    }

    /**
     * Reads the department column, which is required in the schema.
     */
    @Override
    @SuppressWarnings("cast")
    public String getNote() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.departmentIndex);
    }

    /**
     * Follows the same rules as setSummary, applied to department: null throws unless construction
     * is skipping default values.
     */
    @Override
    public void setNote(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'department' to null.");
            }
            row.getTable().setString(columnInfo.departmentIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'department' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.departmentIndex, value);
        }
    }

    /**
     * Reads the required title column.
     */
    @Override
    @SuppressWarnings("cast")
    public String getTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    /**
     * Follows the same rules as setSummary, applied to title.
     */
    @Override
    public void setTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            row.getTable().setString(columnInfo.titleIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
        }
    }

    /**
     * displayOrder is stored as a long and narrowed to int. Values written through setPriority
     * always fit, since they start as ints.
     */
    @Override
    @SuppressWarnings("cast")
    public int getPriority() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.displayOrderIndex);
    }

    /**
     * The int is widened to long. No null case exists because the parameter is primitive.
     */
    @Override
    public void setPriority(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.displayOrderIndex, row.getObjectKey(), (long) value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.displayOrderIndex, (long) value);
        }
    }

    /**
     * Returns a managed EventRecord in realm for the given object. A live managed object from
     * another thread throws, and one already in a Realm with the same path is returned unchanged.
     * Otherwise cache, keyed by the source object, makes each source map to a single managed
     * result. With update true, the row whose primary key matches is overwritten with all seven
     * fields. When no row matches, or update is false, a new row is created.
     */
    public static EventRecord copyOrUpdate(Realm realm, RealmChangedPastCardColumnInfo columnInfo, EventRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip these checks, so even a frozen object from the same file is written
        // as a new or updated row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            // An unmanaged object has no Realm here, so it skips both checks and is copied.
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // This is the thread's shared context, used below to bind a new proxy to a row before its
        // constructor runs.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EventRecord) cachedRealmObject;
        }

        EventRecord realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(EventRecord.class);
            long pkColumnIndex = columnInfo.updateCardIdIndex;
            // Looks up the row whose updateCardId equals the source's getTimestamp(). A result of
            // NO_MATCH makes the call fall back to inserting a new row.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getTimestamp());
            if (rowIndex == io.realm.internal.Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context holds the found row so that realm$injectObjectContext can bind
                    // the new proxy to it. The finally block clears the context even if
                    // construction fails, so the next proxy created on this thread does not pick
                    // up this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new RealmChangedPastCardProxy();
                    // The proxy is cached before the row is rewritten, so a repeat of the same
                    // source within this call returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Writes all seven values, the key included, into the row that was found.
        if (canUpdate) {
            final Table table = realm.getTable(EventRecord.class);
            final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addInteger(columnInfo.updateCardIdIndex, object.getTimestamp());
            builder.addInteger(columnInfo.careerDateFromIndex, object.getMinDate());
            builder.addInteger(columnInfo.careerDateToIndex, object.getMaxDate());
            builder.addString(columnInfo.companyNameIndex, object.getSummary());
            builder.addString(columnInfo.departmentIndex, object.getNote());
            builder.addString(columnInfo.titleIndex, object.getTitle());
            builder.addInteger(columnInfo.displayOrderIndex, object.getPriority());
            // realmObject is already bound to this row, so it reflects the new values once this
            // call returns.
            builder.updateExistingTopLevelObject();
            return realmObject;
        } else {
            EventRecord res = null;
            RealmObjectProxy cacheObject = cache.get(object);
            if(cacheObject != null) {
                res = (EventRecord) cacheObject;
            } else {
                final Table table = realm.getTable(EventRecord.class);
                final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addInteger(columnInfo.updateCardIdIndex, object.getTimestamp());
                builder.addInteger(columnInfo.careerDateFromIndex, object.getMinDate());
                builder.addInteger(columnInfo.careerDateToIndex, object.getMaxDate());
                builder.addString(columnInfo.companyNameIndex, object.getSummary());
                builder.addString(columnInfo.departmentIndex, object.getNote());
                builder.addString(columnInfo.titleIndex, object.getTitle());
                builder.addInteger(columnInfo.displayOrderIndex, object.getPriority());
                // Creates the row with all seven values in one step; this branch runs when update
                // was false or no row held this key.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext objectContext1 = BaseRealm.objectContext.get();
                // Binds the new proxy to the created row using the schema's column info for
                // EventRecord. The context is cleared right after the constructor, so it does not
                // carry over to the next proxy on this thread.
                objectContext1.set(realm, row, realm.getSchema().getColumnInfo(EventRecord.class), false, Collections.<String>emptyList());
                res = new RealmChangedPastCardProxy();
                objectContext1.clear();
                cache.put(object, (RealmObjectProxy) res);
            }
            return res;
        }
    }

    /**
     * Builds a detached EventRecord holding the current field values of a managed object, and
     * returns null for a null object. cache maps each source to a CacheData entry holding the copy
     * and the smallest depth at which it was reached. A visit at a depth no lower than the stored
     * one returns the earlier copy unchanged, while a shallower visit refills that copy and lowers
     * minDepth. For example, a source copied at depth 2 and then asked for at depth 1 has the same
     * copy refilled, and minDepth becomes 1.
     */
    public static EventRecord copy(EventRecord object, int currentDepth, Map cache) {
        if (currentDepth > Integer.MAX_VALUE || object == null) {
            return null;
        }
        HashMap cacheMap = (HashMap) cache;
        RealmObjectProxy.CacheData cachedProxy = (RealmObjectProxy.CacheData) cacheMap.get(object);
        EventRecord proxy;
        if (cachedProxy == null) {
            // Creates a plain EventRecord rather than a proxy, so the copy has no row behind it.
            proxy = new EventRecord();
            cacheMap.put(object, new RealmObjectProxy.CacheData<EventRecord>(currentDepth, proxy));
        } else {

            if (currentDepth >= cachedProxy.minDepth) {
                return (EventRecord) cachedProxy.object;
            }
            proxy = (EventRecord) cachedProxy.object;
            cachedProxy.minDepth = currentDepth;
        }
        // The cast requires object to be a managed proxy; a plain EventRecord would throw
        // ClassCastException here.
        Realm realm = (Realm) ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
        // Each value is read through the source's proxy getters, so its Realm must still be valid,
        // and each value is stored through the plain copy's setters.
        proxy.setTimestamp(object.getTimestamp());
        proxy.setMinDate(object.getMinDate());
        proxy.setMaxDate(object.getMaxDate());
        proxy.setSummary(object.getSummary());
        proxy.setNote(object.getNote());
        proxy.setTitle(object.getTitle());
        proxy.setPriority(object.getPriority());
        return proxy;
    }

    /**
     * Two proxies are equal only when they point at the same object key, in the same table, in a
     * Realm with the same path, frozen state and version. A live view and a frozen view of one
     * row, or two frozen snapshots at different versions, are therefore unequal. Field values are
     * not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        RealmChangedPastCardProxy aRealmChangedPastCard = (RealmChangedPastCardProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmChangedPastCard.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // This comparison is null-safe: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmChangedPastCard.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRealmChangedPastCard.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Hashes the same path, table name and object key that equals compares, but not the frozen
     * state or version, so objects that equals treats as equal always hash alike. The key's two
     * 32-bit halves are XORed before the int cast. For example, key 1 gives 1, and key 2^32 also
     * gives 1.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        // Starts at 17 and folds in each part as 31 * result plus that part, so a null path or
        // table name contributes 0 at its step.
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Returns fixed text for an invalid object instead of reading its row. Otherwise it lists each
     * column under its schema name, showing "null" for empty dates.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmChangedPastCard = proxy[");
        stringBuilder.append("{updateCardId:");
        stringBuilder.append(getTimestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{careerDateFrom:");
        stringBuilder.append(getMinDate() != null ? getMinDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{careerDateTo:");
        stringBuilder.append(getMaxDate() != null ? getMaxDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyName:");
        stringBuilder.append(getSummary());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{department:");
        stringBuilder.append(getNote());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayOrder:");
        stringBuilder.append(getPriority());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * copyOrUpdate and copy reach another object's Realm through this accessor.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
