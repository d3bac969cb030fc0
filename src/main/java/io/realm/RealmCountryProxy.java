/*
 * Maps the PersonRecord model onto the Realm table "RealmCountry", which has three required string
 * columns: code is the primary key, read by getName; name is read by getAlias; timeZonesJson is
 * read by getNote. A proxy is bound to its row through realm$injectObjectContext, from the context
 * that copyOrUpdate and copy fill just before construction and clear after. copyOrUpdate returns
 * an object already managed by this realm, updates the row whose code matches, or inserts a new
 * row through copy. createUnmanagedObject copies a managed object back into a plain PersonRecord.
 */
package io.realm;

import app.model.PersonRecord;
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

public final class RealmCountryProxy extends PersonRecord
        implements RealmObjectProxy {

    /**
     * Expected schema for RealmCountry, built once when the class loads.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds the three column keys, resolved by name from the "RealmCountry" schema. Every accessor
     * and builder call depends on them pointing at the right column.
     */
    @SuppressWarnings("unused")
    public static final class RealmCountryColumnInfo extends ColumnInfo {
        /**
         * Copy constructor behind copy(boolean): the base class copies its own state, then
         * copy(src, this) copies the three keys.
         */
        RealmCountryColumnInfo(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }
        @Override protected final ColumnInfo copy(boolean mutable) { return new RealmCountryColumnInfo(this, mutable); }
        public long codeKey;
        public long nameKey;
        public long timeZonesJsonKey;

        public RealmCountryColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmCountry");
            this.codeKey = addColumnDetails("code", "code", objectSchemaInfo);
            this.nameKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.timeZonesJsonKey = addColumnDetails("timeZonesJson", "timeZonesJson", objectSchemaInfo);
        }

        /**
         * Copies all three keys. Both arguments must be RealmCountryColumnInfo, or the casts throw
         * ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo source, ColumnInfo target) {
            final RealmCountryColumnInfo sourceInfo = (RealmCountryColumnInfo) source;
            final RealmCountryColumnInfo targetInfo = (RealmCountryColumnInfo) target;
            targetInfo.codeKey = sourceInfo.codeKey;
            targetInfo.nameKey = sourceInfo.nameKey;
            targetInfo.timeZonesJsonKey = sourceInfo.timeZonesJsonKey;
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs.
     */
    public RealmCountryColumnInfo columnInfo;
    public ProxyState<PersonRecord> proxyState;

    /**
     * Requires proxyState to be set already. After this call, setters take the managed path.
     */
    public RealmCountryProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Works only once per proxy. It takes the realm, row, column info, default-value flag and
     * excluded fields from the context set by copyOrUpdate or copy.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        columnInfo = (RealmCountryColumnInfo) objectContext.getColumnInfo();
        proxyState = new ProxyState<PersonRecord>(this);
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
     * Reads the name column after checkIfValid confirms the realm can be used.
     */
    @Override
    public final String getAlias() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameKey);
    }

    /**
     * During construction, the value is written only when default values are accepted. Afterwards,
     * the realm is validated and the row is written directly. Null is rejected on both paths
     * because name is required.
     */
    @Override
    public final void setAlias(String value) {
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
     * Reads the timeZonesJson column.
     */
    @Override
    public final String getNote() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.timeZonesJsonKey);
    }

    /**
     * Same two-path write as setAlias, aimed at timeZonesJson.
     */
    @Override
    public final void setNote(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timeZonesJson' to null.");
            }
            row.getTable().setString(columnInfo.timeZonesJsonKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timeZonesJson' to null.");
            }
            this.proxyState.getRow$realm().setString(columnInfo.timeZonesJsonKey, value);
        }
    }

    /**
     * Reads code, the primary key.
     */
    @Override
    public final String getName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codeKey);
    }

    /**
     * Never writes. During construction, copy's builder supplies code. After construction,
     * changing the key throws RealmException.
     */
    @Override
    public final void setName(String value) {
        if (proxyState.isUnderConstruction()) {
            // Primary Key
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'code' cannot be changed after object was created.");
        }
    }

    /**
     * Returns a managed PersonRecord. A live object from this realm's file on the same thread is
     * returned as is, and one from another thread is rejected. With update set, the row whose code
     * equals object.getName() is overwritten; otherwise copy inserts a new row. The cache makes
     * each source object map to one proxy.
     */
    public static PersonRecord copyOrUpdate(Realm realm, RealmCountryColumnInfo columnInfo, PersonRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.getPath().equals(realm.configuration.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PersonRecord) cachedRealmObject;
        }

        PersonRecord realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(PersonRecord.class);
            long pkColumnKey = columnInfo.codeKey;
            // The key is a string, hence findFirstString. For example, getName() returning "JP"
            // finds the row whose code is "JP", or returns NO_MATCH.
            long rowIndex = table.findFirstString(pkColumnKey, object.getName());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Filled just before the constructor so the proxy binds to the found row, and
                    // cleared in finally even if construction fails.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new RealmCountryProxy();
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
     * Inserts a new row holding code, name and timeZonesJson from newObject's getters, then binds
     * a fresh proxy to it and caches it under the source object.
     */
    static PersonRecord copy(Realm realm, RealmCountryColumnInfo columnInfo, PersonRecord newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PersonRecord) cachedRealmObject;
        }

        PersonRecord realmObject = null;

        Table table = realm.getTable(PersonRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // code goes into the builder here, which is why setName never needs to write it.
        builder.addString(columnInfo.codeKey, newObject.getName());
        builder.addString(columnInfo.nameKey, newObject.getAlias());
        builder.addString(columnInfo.timeZonesJsonKey, newObject.getNote());

        UncheckedRow row = builder.createNewObject();
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // This column info comes from the realm's schema, not from the columnInfo parameter.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PersonRecord.class), false, Collections.<String>emptyList());
        realmObject = new RealmCountryProxy();
        cache.put(newObject, (RealmObjectProxy) realmObject);
        objectContext.clear();

        return realmObject;
    }

    @SuppressWarnings("cast")
    static PersonRecord update(Realm realm, RealmCountryColumnInfo columnInfo, PersonRecord realmObject, PersonRecord newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final Table table = realm.getTable(PersonRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.codeKey, newObject.getName());
        builder.addString(columnInfo.nameKey, newObject.getAlias());
        builder.addString(columnInfo.timeZonesJsonKey, newObject.getNote());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" for an invalid proxy. Otherwise prints each column under its schema
     * name, e.g. RealmCountry = proxy[{code:JP},{name:...},{timeZonesJson:...}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmCountry = proxy[");
        stringBuilder.append("{code:");
        stringBuilder.append(getName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getAlias());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeZonesJson:");
        stringBuilder.append(getNote());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the realm path, table name and object key, all fields that equals also compares. The
     * key's high and low 32 bits are XORed before mixing.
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
     * Two proxies are equal only for the same row: same realm path, frozen state, version, table
     * name and object key. Field values play no part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (this.getClass() != o.getClass()) {
            return false;
        }
        RealmCountryProxy aRealmCountry = (RealmCountryProxy) o;

        BaseRealm otherRealm = aRealmCountry.proxyState.getRealm$realm();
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
        String otherTableName = aRealmCountry.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        long rowIndex = proxyState.getRow$realm().getObjectKey();
        long otherRowIndex = aRealmCountry.proxyState.getRow$realm().getObjectKey();
        if (rowIndex != otherRowIndex) {
            return false;
        }

        return true;
    }

    /**
     * The raw booleans follow the order primary key, indexed, required. code is the required
     * primary key, and name and timeZonesJson are required and unindexed.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmCountry", false, 3, 0);
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.STRING;
        builder.addPersistedProperty("", "code", type, true, false, true);
        builder.addPersistedProperty("", "name", type, false, false, true);
        builder.addPersistedProperty("", "timeZonesJson", type, false, false, true);
        OsObjectSchemaInfo info = builder.build();
        return info;
    }

    /**
     * Takes no depth. Every copy is recorded at depth 0, so any cached entry at depth 0 or below
     * is returned as is. An entry recorded deeper is refilled and reset to 0. A null value returns
     * null.
     */
    public static PersonRecord createUnmanagedObject(PersonRecord value, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (value == null) {
            return null;
        }

        RealmObjectProxy.CacheData<RealmModel> cachedData = cache.get(value);
        PersonRecord unmanagedObject;
        if (cachedData == null) {
            unmanagedObject = new PersonRecord();
            cache.put(value, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
        } else {
            if (cachedData.minDepth <= 0) {
                return (PersonRecord) cachedData.object;
            }

            unmanagedObject = (PersonRecord) cachedData.object;
            cachedData.minDepth = 0;
        }
        Realm realm = (Realm) ((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm();
        unmanagedObject.setName(value.getName());
        unmanagedObject.setAlias(value.getAlias());
        unmanagedObject.setNote(value.getNote());
        return unmanagedObject;
    }

}
