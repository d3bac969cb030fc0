/*
 * Maps the Setting model onto the Realm table named "LinkedUser", so each getter and setter reads
 * or writes a column of the proxy's bound row instead of a Java field. The nested column-info
 * class resolves the nine column keys from the schema. realm$injectObjectContext binds a proxy to
 * its realm, row and keys, taken from BaseRealm.objectContext, which copyOrUpdate and copy fill
 * just before constructing a proxy and clear right after. copyOrUpdate chooses between returning
 * an already managed object, updating the row with the same personId, or inserting a new row
 * through copy. createUnmanagedObject goes the other way, copying a managed object's values into a
 * plain Setting.
 */
package io.realm;

import app.model.Setting;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;


import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class LinkedUserProxy extends Setting
        implements RealmObjectProxy {

    /**
     * Expected schema for LinkedUser, built once when the class loads: nine required, unindexed
     * columns, with personId as the integer primary key.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds the column key of each LinkedUser property, looked up by its schema name. Every
     * accessor and builder call passes one of these keys, so a wrong key silently reads or writes
     * a different column.
     */
    @SuppressWarnings("unused")
    public static final class LinkedUserColumnInfo extends ColumnInfo {
        /**
         * Copy constructor behind copy(boolean): the base class copies its own state, then
         * copy(src, this) copies the nine key fields.
         */
        LinkedUserColumnInfo(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }
        @Override protected final ColumnInfo copy(boolean mutable) { return new LinkedUserColumnInfo(this, mutable); }
        /**
         * Accessors and columns differ in name: getId uses personId, getCode uses name, getTitle
         * uses photoUrl, getDescription uses company, getColor uses department, getIcon uses
         * title, isEnabled uses isRegisteredCareerSummary, isVisible uses
         * isRegisteredMultipleEightCards, and getOrder uses recentUpdateCounts.
         */
        public long personIdKey;
        public long nameKey;
        public long photoUrlKey;
        public long companyKey;
        public long departmentKey;
        public long titleKey;
        public long isRegisteredCareerSummaryKey;
        public long isRegisteredMultipleEightCardsKey;
        public long recentUpdateCountsKey;

        public LinkedUserColumnInfo(OsSchemaInfo schemaInfo) {
            // The count 9 passed to the base class matches the nine addColumnDetails calls below.
            super(9);
            // The lookup uses the schema table name "LinkedUser", not the Java class name Setting.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LinkedUser");
            this.personIdKey = addColumnDetails("personId", "personId", objectSchemaInfo);
            this.nameKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.photoUrlKey = addColumnDetails("photoUrl", "photoUrl", objectSchemaInfo);
            this.companyKey = addColumnDetails("company", "company", objectSchemaInfo);
            this.departmentKey = addColumnDetails("department", "department", objectSchemaInfo);
            this.titleKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.isRegisteredCareerSummaryKey = addColumnDetails("isRegisteredCareerSummary", "isRegisteredCareerSummary", objectSchemaInfo);
            this.isRegisteredMultipleEightCardsKey = addColumnDetails("isRegisteredMultipleEightCards", "isRegisteredMultipleEightCards", objectSchemaInfo);
            this.recentUpdateCountsKey = addColumnDetails("recentUpdateCounts", "recentUpdateCounts", objectSchemaInfo);
        }

        /**
         * Copies every key field from source to target. Both must be LinkedUserColumnInfo, or the
         * casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo source, ColumnInfo target) {
            final LinkedUserColumnInfo sourceInfo = (LinkedUserColumnInfo) source;
            final LinkedUserColumnInfo targetInfo = (LinkedUserColumnInfo) target;
            targetInfo.personIdKey = sourceInfo.personIdKey;
            targetInfo.nameKey = sourceInfo.nameKey;
            targetInfo.photoUrlKey = sourceInfo.photoUrlKey;
            targetInfo.companyKey = sourceInfo.companyKey;
            targetInfo.departmentKey = sourceInfo.departmentKey;
            targetInfo.titleKey = sourceInfo.titleKey;
            targetInfo.isRegisteredCareerSummaryKey = sourceInfo.isRegisteredCareerSummaryKey;
            targetInfo.isRegisteredMultipleEightCardsKey = sourceInfo.isRegisteredMultipleEightCardsKey;
            targetInfo.recentUpdateCountsKey = sourceInfo.recentUpdateCountsKey;
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor depends on
     * them.
     */
    public LinkedUserColumnInfo columnInfo;
    public ProxyState<Setting> proxyState;

    /**
     * Requires proxyState to be set already, since it is dereferenced here. After this call,
     * setters take the managed path that validates the realm and writes the row directly.
     */
    public LinkedUserProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Works only once per proxy: the null check turns later calls into no-ops. It copies the
     * realm, row, column info, default-value flag and excluded fields from the context that
     * copyOrUpdate or copy set just before the proxy was constructed.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        columnInfo = (LinkedUserColumnInfo) objectContext.getColumnInfo();
        proxyState = new ProxyState<Setting>(this);
        proxyState.setRealm$realm(objectContext.getRealm());
        proxyState.setRow$realm(objectContext.getRow());
        proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * checkIfValid runs before each row read, so using a proxy whose realm is closed, or is on the
     * wrong thread, fails before the row is touched.
     */
    @Override
    public final long getId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.personIdKey);
    }

    /**
     * Never writes the key. During construction, copy has already put personId into the builder.
     * After construction, any call throws RealmException, because a primary key is fixed once the
     * row exists.
     */
    @Override
    public final void setId(long value) {
        if (proxyState.isUnderConstruction()) {
            // Primary Key
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'personId' cannot be changed after object was created.");
        }
    }

    @Override
    public final String getCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameKey);
    }

    /**
     * Two paths. During construction, the value is written only if default values are accepted,
     * straight through the table with the trailing true argument. Afterwards, the realm is
     * validated and the row is written. Both paths reject null because the name column is
     * required.
     */
    @Override
    public final void setCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.getTable().setString(columnInfo.nameKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            this.proxyState.getRow$realm().setString(columnInfo.nameKey, value);
        }
    }

    /**
     * Reads the photoUrl column.
     */
    @Override
    public final String getTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.photoUrlKey);
    }

    /**
     * Same two-path write as setCode, aimed at photoUrl. Null is rejected because the column is
     * required.
     */
    @Override
    public final void setTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'photoUrl' to null.");
            }
            row.getTable().setString(columnInfo.photoUrlKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'photoUrl' to null.");
            }
            this.proxyState.getRow$realm().setString(columnInfo.photoUrlKey, value);
        }
    }

    /**
     * Reads the company column.
     */
    @Override
    public final String getDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.companyKey);
    }

    /**
     * Same two-path write as setCode, aimed at company.
     */
    @Override
    public final void setDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'company' to null.");
            }
            row.getTable().setString(columnInfo.companyKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'company' to null.");
            }
            this.proxyState.getRow$realm().setString(columnInfo.companyKey, value);
        }
    }

    /**
     * Reads the department column.
     */
    @Override
    public final String getColor() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.departmentKey);
    }

    /**
     * Same two-path write as setCode, aimed at department.
     */
    @Override
    public final void setColor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'department' to null.");
            }
            row.getTable().setString(columnInfo.departmentKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'department' to null.");
            }
            this.proxyState.getRow$realm().setString(columnInfo.departmentKey, value);
        }
    }

    /**
     * Reads the title column, not photoUrl, despite the getter's name.
     */
    @Override
    public final String getIcon() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleKey);
    }

    /**
     * Same two-path write as setCode, aimed at the title column.
     */
    @Override
    public final void setIcon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            row.getTable().setString(columnInfo.titleKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            this.proxyState.getRow$realm().setString(columnInfo.titleKey, value);
        }
    }

    /**
     * Reads the isRegisteredCareerSummary boolean column.
     */
    @Override
    public final boolean isEnabled() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isRegisteredCareerSummaryKey);
    }

    /**
     * A primitive boolean cannot be null, so there is no null check; otherwise this is the same
     * two-path write as setCode.
     */
    @Override
    public final void setEnabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isRegisteredCareerSummaryKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setBoolean(columnInfo.isRegisteredCareerSummaryKey, value);
        }
    }

    /**
     * Reads the isRegisteredMultipleEightCards boolean column.
     */
    @Override
    public final boolean isVisible() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isRegisteredMultipleEightCardsKey);
    }

    /**
     * Same null-free two-path write as setEnabled, aimed at isRegisteredMultipleEightCards.
     */
    @Override
    public final void setVisible(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isRegisteredMultipleEightCardsKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setBoolean(columnInfo.isRegisteredMultipleEightCardsKey, value);
        }
    }

    /**
     * The column is stored as a long and narrowed to int here. A stored value outside int range
     * wraps: 4294967301 (2^32 + 5) comes back as 5.
     */
    @Override
    public final int getOrder() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.recentUpdateCountsKey);
    }

    /**
     * The int widens to the long column without loss.
     */
    @Override
    public final void setOrder(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.recentUpdateCountsKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(columnInfo.recentUpdateCountsKey, value);
        }
    }

    /**
     * Returns a managed Setting for object. The cache maps source objects already handled in this
     * pass to their proxies, so each source produces a single row. With update set, the row whose
     * personId equals object.getId() is overwritten. If no such row exists, or update is false, a
     * new row is inserted.
     */
    public static Setting copyOrUpdate(Realm realm, LinkedUserColumnInfo columnInfo, Setting object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A frozen object skips this reuse check and falls through to the cache, update or copy
        // paths.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // is rejected even when it lives in the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already belongs to this realm, so it is returned
                // without copying.
                if (otherRealm.configuration.getPath().equals(realm.configuration.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Setting) cachedRealmObject;
        }

        Setting realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Setting.class);
            long pkColumnKey = columnInfo.personIdKey;
            // Finds the existing row by primary key. For example, getId() returning 42 finds the
            // row whose personId is 42, or returns NO_MATCH.
            long rowIndex = table.findFirstLong(pkColumnKey, object.getId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled just before the constructor so the new proxy binds to
                    // this row. It is cleared in finally so a failed construction leaves no stale
                    // binding for the next proxy.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new LinkedUserProxy();
                    // Caching before update lets a second reference to the same source object
                    // resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Inserts a new row holding all nine values read from newObject through its accessors, then
     * binds a fresh proxy to that row. The cache is checked first, so a source already copied in
     * this pass returns its existing proxy.
     */
    static Setting copy(Realm realm, LinkedUserColumnInfo columnInfo, Setting newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Setting) cachedRealmObject;
        }

        Setting realmObject = null;

        Table table = realm.getTable(Setting.class);
        // The builder collects the values and writes them all in one step at createNewObject. This
        // is where personId enters the row, which is why setId never has to write it.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.personIdKey, newObject.getId());
        builder.addString(columnInfo.nameKey, newObject.getCode());
        builder.addString(columnInfo.photoUrlKey, newObject.getTitle());
        builder.addString(columnInfo.companyKey, newObject.getDescription());
        builder.addString(columnInfo.departmentKey, newObject.getColor());
        builder.addString(columnInfo.titleKey, newObject.getIcon());
        builder.addBoolean(columnInfo.isRegisteredCareerSummaryKey, newObject.isEnabled());
        builder.addBoolean(columnInfo.isRegisteredMultipleEightCardsKey, newObject.isVisible());
        builder.addInteger(columnInfo.recentUpdateCountsKey, newObject.getOrder());

        // Inserts the row with every collected value, primary key included.
        UncheckedRow row = builder.createNewObject();
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // This column info comes from the realm's schema, not from the columnInfo parameter.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Setting.class), false, Collections.<String>emptyList());
        realmObject = new LinkedUserProxy();
        // Keyed by the source object, so later references to it in the same pass reuse this proxy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        objectContext.clear();

        return realmObject;
    }

    @SuppressWarnings("cast")
    static Setting update(Realm realm, LinkedUserColumnInfo columnInfo, Setting realmObject, Setting newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final Table table = realm.getTable(Setting.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.personIdKey, newObject.getId());
        builder.addString(columnInfo.nameKey, newObject.getCode());
        builder.addString(columnInfo.photoUrlKey, newObject.getTitle());
        builder.addString(columnInfo.companyKey, newObject.getDescription());
        builder.addString(columnInfo.departmentKey, newObject.getColor());
        builder.addString(columnInfo.titleKey, newObject.getIcon());
        builder.addBoolean(columnInfo.isRegisteredCareerSummaryKey, newObject.isEnabled());
        builder.addBoolean(columnInfo.isRegisteredMultipleEightCardsKey, newObject.isVisible());
        builder.addInteger(columnInfo.recentUpdateCountsKey, newObject.getOrder());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" instead of reading the row of an invalid proxy. Otherwise lists
     * each column under its schema name, e.g. LinkedUser = proxy[{personId:7},{name:...},...].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LinkedUser = proxy[");
        stringBuilder.append("{personId:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photoUrl:");
        stringBuilder.append(getTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company:");
        stringBuilder.append(getDescription());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{department:");
        stringBuilder.append(getColor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getIcon());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRegisteredCareerSummary:");
        stringBuilder.append(isEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRegisteredMultipleEightCards:");
        stringBuilder.append(isVisible());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recentUpdateCounts:");
        stringBuilder.append(getOrder());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm path, table name and object key, all of which equals also compares, so
     * equal proxies hash alike. The 64-bit key is folded by XORing its halves: key 0x100000002
     * gives 2 ^ 1 = 3.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().configuration.getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equality means the same row, not the same values. It requires the same realm path, frozen
     * state, realm version, table name and object key, so proxies from different versions of one
     * file are never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Requires the exact same class, so a plain Setting never equals a proxy.
        if (this.getClass() != o.getClass()) {
            return false;
        }
        LinkedUserProxy aLinkedUser = (LinkedUserProxy) o;

        BaseRealm otherRealm = aLinkedUser.proxyState.getRealm$realm();
        String realmName = proxyState.getRealm$realm().configuration.getPath();
        String otherRealmName = otherRealm.configuration.getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) {
            return false;
        }
        if (proxyState.getRealm$realm().isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLinkedUser.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        long rowIndex = proxyState.getRow$realm().getObjectKey();
        long otherRowIndex = aLinkedUser.proxyState.getRow$realm().getObjectKey();
        if (rowIndex != otherRowIndex) {
            return false;
        }

        return true;
    }

    /**
     * Declares nine persisted properties and zero computed ones. The three flags are, in order,
     * primary key, indexed and required. Every property is required and unindexed, and only
     * personId is a primary key.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "LinkedUser", false, 9, 0);
        builder.addPersistedProperty("", "personId", RealmFieldType.INTEGER, Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "photoUrl", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "company", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "department", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "title", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "isRegisteredCareerSummary", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "isRegisteredMultipleEightCards", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "recentUpdateCounts", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        return builder.build();
    }

    /**
     * Copies a managed object into a plain Setting, with depth tracked in the cache. An entry
     * cached at the same or a shallower depth is returned as is. A call from a shallower depth
     * refills the cached copy and lowers its depth. For example, with an entry cached at depth 2,
     * a call at depth 1 refills it and stores 1, while a call at depth 3 returns it untouched. A
     * null value returns null.
     */
    public static Setting createUnmanagedObject(Setting value, int cacheMinDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (cacheMinDepth > Integer.MAX_VALUE || value == null) {
            return null;
        }

        RealmObjectProxy.CacheData<RealmModel> cachedData = cache.get(value);
        Setting unmanagedObject;
        if (cachedData == null) {
            unmanagedObject = new Setting();
            cache.put(value, new RealmObjectProxy.CacheData<RealmModel>(cacheMinDepth, unmanagedObject));
        } else {
            if (cacheMinDepth >= cachedData.minDepth) {
                return (Setting) cachedData.object;
            }

            unmanagedObject = (Setting) cachedData.object;
            cachedData.minDepth = cacheMinDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm();
        // These are the plain Setting's own setters, so unlike the proxy's setId, this one does
        // store the key.
        unmanagedObject.setId(value.getId());
        unmanagedObject.setCode(value.getCode());
        unmanagedObject.setTitle(value.getTitle());
        unmanagedObject.setDescription(value.getDescription());
        unmanagedObject.setColor(value.getColor());
        unmanagedObject.setIcon(value.getIcon());
        unmanagedObject.setEnabled(value.isEnabled());
        unmanagedObject.setVisible(value.isVisible());
        unmanagedObject.setOrder(value.getOrder());
        return unmanagedObject;
    }

}
