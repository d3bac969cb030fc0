/*
 * Maps AddressRecord objects onto rows of the "CompanyTag" table, which has five string columns:
 * companyId (the primary key), name, tagName, address and logoUrl. The static block builds the
 * table schema, and CompanyTagColumnInfo resolves each column's key against a live schema. Each
 * proxy instance reads and writes its row through the ProxyState and column keys that
 * realm$injectObjectContext takes from the shared object context. copyOrUpdate turns a plain
 * object into a managed one, either overwriting the row with the same companyId or inserting a new
 * row. createDetachedCopy goes the other way and copies a managed row's values into a fresh
 * unmanaged AddressRecord.
 */
package io.realm;

import app.model.AddressRecord;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Each AddressRecord accessor pair is bound to a differently named column: line1 to companyId,
 * line2 to name, city to tagName, region to address and postal to logoUrl, as the getters and
 * setters below show.
 */
public final class CompanyTagRealmProxy extends AddressRecord
        implements RealmObjectProxy {

    /**
     * Holds the key of each of the five columns, looked up by name in the "CompanyTag" schema, so
     * that accessors can address cells by key instead of by name.
     */
    public static final class CompanyTagColumnInfo extends ColumnInfo {
        /**
         * Copy constructor: the superclass copies its own state, then copy(src, this) carries over
         * the five column keys so the new instance addresses the same columns as src.
         */
        CompanyTagColumnInfo(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }
        /**
         * Produces a copy with the requested mutability by going through the copy constructor, so
         * all five keys are preserved.
         */
        @Override protected final ColumnInfo copy(boolean mutable) { return new CompanyTagColumnInfo(this, mutable); }
        public long companyIdIndex;
        public long nameIndex;
        public long tagNameIndex;
        public long addressIndex;
        public long logoUrlIndex;


        /**
         * The count passed to super matches the five columns registered below. Each
         * addColumnDetails call finds the named column in the CompanyTag schema and returns its
         * key for the matching field.
         */
        public CompanyTagColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CompanyTag");
            this.companyIdIndex = addColumnDetails("companyId", "companyId", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.tagNameIndex = addColumnDetails("tagName", "tagName", objectSchemaInfo);
            this.addressIndex = addColumnDetails("address", "address", objectSchemaInfo);
            this.logoUrlIndex = addColumnDetails("logoUrl", "logoUrl", objectSchemaInfo);
        }

        /**
         * Copies all five column keys from src to dst. Both arguments must be CompanyTagColumnInfo
         * instances, otherwise the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final CompanyTagColumnInfo src_CompanyTagColumnInfo = (CompanyTagColumnInfo)src;
            final CompanyTagColumnInfo dst_CompanyTagColumnInfo = (CompanyTagColumnInfo)dst;
            dst_CompanyTagColumnInfo.companyIdIndex = src_CompanyTagColumnInfo.companyIdIndex;
            dst_CompanyTagColumnInfo.nameIndex = src_CompanyTagColumnInfo.nameIndex;
            dst_CompanyTagColumnInfo.tagNameIndex = src_CompanyTagColumnInfo.tagNameIndex;
            dst_CompanyTagColumnInfo.addressIndex = src_CompanyTagColumnInfo.addressIndex;
            dst_CompanyTagColumnInfo.logoUrlIndex = src_CompanyTagColumnInfo.logoUrlIndex;
        }
    }

    /**
     * Schema for the "CompanyTag" table, built once when the class is loaded.
     */
    public static final OsObjectSchemaInfo OBJECT_SCHEMA_INFO;

    // Column layout of the "CompanyTag" table
    static {
        // The count 5 matches the five properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CompanyTag", false, 5, 0);
        RealmFieldType type = RealmFieldType.STRING;
        // All five columns are strings with the last flag true, which matches the setters
        // rejecting null. Only companyId has the fourth flag set, marking it as the primary key
        // that setLine1 refuses to change and copyOrUpdate searches by.
        builder.addPersistedProperty("", "companyId", type, true, false, true);
        builder.addPersistedProperty("", "name", type, false, false, true);
        builder.addPersistedProperty("", "tagName", type, false, false, true);
        builder.addPersistedProperty("", "address", type, false, false, true);
        builder.addPersistedProperty("", "logoUrl", type, false, false, true);
        OBJECT_SCHEMA_INFO = builder.build();
    }

    /**
     * Column keys for this proxy's row, assigned by realm$injectObjectContext from the object
     * context.
     */
    public CompanyTagColumnInfo columnInfo;
    /**
     * Holds the Realm, the row and the construction flags. It is null until
     * realm$injectObjectContext runs, and every accessor below dereferences it.
     */
    public ProxyState<AddressRecord> proxyState;

    /**
     * proxyState must already be set when this body runs; within this class only
     * realm$injectObjectContext assigns it. Marking construction finished switches every setter
     * from its construction path to its checked path.
     */
    public CompanyTagRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Makes the injection run once per instance: a later call keeps the existing state instead
        // of reading the context again.
        if (this.proxyState != null) {
            return;
        }

        // copyOrUpdate fills this context just before it constructs a proxy and clears it right
        // afterwards, so the context only holds the right row and column info while construction
        // is in progress.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (CompanyTagColumnInfo) objectContext.getColumnInfo();

        this.proxyState = new ProxyState<AddressRecord>(this);
        proxyState.setRealm$realm(objectContext.getRealm());
        proxyState.setRow$realm(objectContext.getRow());
        // This flag decides whether setters called during construction write to the row or return
        // without writing.
        proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Reads the companyId column. checkIfValid runs first so that an unusable Realm is reported
     * before the row is touched.
     */
    @Override
    public final String getLine1() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.companyIdIndex);
    }

    /**
     * During construction this setter writes nothing, because copyOrUpdate supplies companyId
     * through the object builder. Once construction has finished, it checks the Realm and then
     * throws RealmException.
     */
    @Override
    public final void setLine1(String value) {
        // Ignored while the object is under construction; changing it afterwards is an error
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'companyId' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the name column of the bound row after validating the Realm.
     */
    @Override
    public final String getLine2() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * There are two write paths. During construction the value is written through the table by
     * object key, and only if default values are accepted. Afterwards it goes through the row once
     * checkIfValid passes. Both paths throw on null because name is required.
     */
    @Override
    public final void setLine2(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Read only/exclude field, ignore
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    /**
     * Reads the tagName column of the bound row after validating the Realm.
     */
    @Override
    public final String getCity() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tagNameIndex);
    }

    /**
     * Follows the same two paths as setLine2 but writes tagName; null throws
     * IllegalArgumentException on both paths.
     */
    @Override
    public final void setCity(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Read only/exclude field, ignore
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tagName' to null.");
            } else {
                row.getTable().setString(columnInfo.tagNameIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'tagName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.tagNameIndex, value);
    }

    /**
     * Reads the address column of the bound row after validating the Realm.
     */
    @Override
    public final String getRegion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.addressIndex);
    }

    /**
     * Follows the same two paths as setLine2 but writes address; null is rejected on both paths.
     */
    @Override
    public final void setRegion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Read only/exclude field, ignore
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'address' to null.");
            } else {
                row.getTable().setString(columnInfo.addressIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'address' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.addressIndex, value);
    }

    /**
     * Reads the logoUrl column of the bound row after validating the Realm.
     */
    @Override
    public final String getPostal() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.logoUrlIndex);
    }

    /**
     * Follows the same two paths as setLine2 but writes logoUrl; null is rejected on both paths.
     */
    @Override
    public final void setPostal(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Read only/exclude field, ignore
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'logoUrl' to null.");
            } else {
                row.getTable().setString(columnInfo.logoUrlIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'logoUrl' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.logoUrlIndex, value);
    }

    /**
     * Returns a managed AddressRecord for newObject. A live proxy from this thread and the same
     * Realm path is returned as is, and one from another thread is rejected. Otherwise the cache
     * is checked first. When update is true, the table is searched for newObject's companyId: a
     * match is overwritten with all five values, while a miss, or update being false, inserts a
     * new row. The cache maps each source object to its proxy.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static AddressRecord copyOrUpdate(Realm realm, CompanyTagColumnInfo columnInfo, AddressRecord newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Unmanaged objects, frozen objects and proxies without a Realm skip this block and are
        // copied field by field.
        if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject) && ((RealmObjectProxy)newObject).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)newObject).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same path means the object already lives in this Realm, so it is returned
            // without copying.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return newObject;
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // A hit means newObject was already copied during this operation, so its proxy is reused
        // rather than writing the row twice.
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (AddressRecord) realmObjectProxy;
        } else {
            AddressRecord realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(AddressRecord.class);
                final long pkColumnIndex = columnInfo.companyIdIndex;
                String value = newObject.getLine1();
                // Finds the row by primary key. For example, companyId "A1" with no stored row
                // gives -1, which clears canUpdate and leads to the insert branch.
                final long rowIndex = table.findFirstString(pkColumnIndex, value);
                // -1 means no row with this primary key exists yet
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // The context must hold the found row and this column info while the
                        // constructor runs, because realm$injectObjectContext reads them then. The
                        // finally block clears the context even if construction throws.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new CompanyTagRealmProxy();
                        ((Map) cache).put(newObject, realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // Update path: updateExistingTopLevelObject writes all five collected values to the
            // row matched by companyId, which the proxy created above already points at.
            if (canUpdate) {
                Table table = realm.getTable(AddressRecord.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                builder.addString(columnInfo.companyIdIndex, newObject.getLine1());
                builder.addString(columnInfo.nameIndex, newObject.getLine2());
                builder.addString(columnInfo.tagNameIndex, newObject.getCity());
                builder.addString(columnInfo.addressIndex, newObject.getRegion());
                builder.addString(columnInfo.logoUrlIndex, newObject.getPostal());

                builder.updateExistingTopLevelObject();
            } else {
                RealmObjectProxy cachedProxy = cache.get(newObject);
                if (cachedProxy != null) {
                    realmObject = (AddressRecord) cachedProxy;
                } else {
                    // Insert path: createNewObject adds a row carrying all five values, companyId
                    // included, and a new proxy is then bound to that row.
                    Table table = realm.getTable(AddressRecord.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                    builder.addString(columnInfo.companyIdIndex, newObject.getLine1());
                    builder.addString(columnInfo.nameIndex, newObject.getLine2());
                    builder.addString(columnInfo.tagNameIndex, newObject.getCity());
                    builder.addString(columnInfo.addressIndex, newObject.getRegion());
                    builder.addString(columnInfo.logoUrlIndex, newObject.getPostal());

                    UncheckedRow row = builder.createNewObject();
                    BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                    // The column info here comes from the Realm's schema rather than from the
                    // columnInfo parameter.
                    newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(AddressRecord.class), false, Collections.<String> emptyList());
                    realmObject = new CompanyTagRealmProxy();
                    newObjectContext.clear();
                    ((Map) cache).put(newObject, realmObject);
                }
            }
            // Every branch above either assigns a proxy or throws, so the method returns the
            // cached, found or newly created proxy.
            return realmObject;
        }
    }

    /**
     * Builds an unmanaged AddressRecord holding the row's five values. The cache stores each copy
     * together with the smallest depth at which it was made. A request at the same or a greater
     * depth returns that copy unchanged, while a shallower request refills it. For example, a copy
     * cached at depth 3 and requested at depth 1 fails the test 1 >= 3, so it is refilled and
     * minDepth becomes 1.
     */
    public static AddressRecord createDetachedCopy(AddressRecord realmObject, int currentDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The depth is not limited, so only a missing object ends the copy
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AddressRecord unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AddressRecord();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (AddressRecord)cachedObject.object;
            }
            unmanagedObject = (AddressRecord)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final Realm currentRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // These calls use AddressRecord's own setters on a plain object, so this proxy's
        // primary-key guard does not apply.
        unmanagedObject.setLine1(realmObject.getLine1());
        unmanagedObject.setLine2(realmObject.getLine2());
        unmanagedObject.setCity(realmObject.getCity());
        unmanagedObject.setRegion(realmObject.getRegion());
        unmanagedObject.setPostal(realmObject.getPostal());

        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid is false. Otherwise it lists the columns
     * by their table names, e.g. CompanyTag =
     * proxy[{companyId:A1},{name:N},{tagName:T},{address:X},{logoUrl:L}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CompanyTag = proxy[");
        stringBuilder.append("{companyId:");
        stringBuilder.append(getLine1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getLine2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tagName:");
        stringBuilder.append(getCity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(getRegion());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logoUrl:");
        stringBuilder.append(getPostal());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the Realm path, the table name and the object key. Objects that equals treats as
     * equal share all three, so their hashes match.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. For example, key 0x100000002 XOR 0x1 gives
        // 0x100000003, which the cast truncates to 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they point to the same object key in same-named tables, in
     * Realms with the same path, the same frozen state and the same version. Field values are
     * never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof CompanyTagRealmProxy)) return false;

        CompanyTagRealmProxy aCompanyTag = (CompanyTagRealmProxy)o;

        BaseRealm otherRealm = aCompanyTag.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies for one row that were read at different Realm versions are treated as different.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCompanyTag.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aCompanyTag.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
