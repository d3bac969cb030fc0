/*
 * Binds the Summary model to one row of the "RealmSubCardAddDetail" table: each
 * realmGet$/realmSet$ method reads or writes one column of the row held in proxyState, addressed
 * by the column keys that SubCardAddDetailColumnInfo resolves from the schema. A proxy gets its
 * realm, row and column info from injectObjectContext, which reads a per-thread context that the
 * caller sets just before constructing the proxy and clears afterwards, as copyOrUpdate does.
 * copyOrUpdate turns a Summary not managed by the target realm into a managed one, matching on
 * postId when updating. equals and hashCode compare row identity, not field values.
 */
package io.realm;

import core.ColumnInfo;
import core.RealmObjectProxy;
import core.Row;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.Summary;
import util.ExceptionFactory;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Realm proxy for the "RealmSubCardAddDetail" schema.
 */
public final class RealmSubCardAddDetailProxy extends Summary implements RealmObjectProxy {

    /**
     * Built once by the static block below: eight persisted properties, no computed ones, in the
     * order the calls list them.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    static {
        // The 8 and 0 are the persisted and computed property counts and agree with the eight
        // addPersistedProperty calls.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmSubCardAddDetail", 8, 0);
        // Flags are primary key, indexed, required: only postId is the primary key, none is
        // indexed, and all eight are required, which is why every string setter rejects null.
        builder.addPersistedProperty("postId", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("updateCardId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("updaterName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("updaterCompanyName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("updaterDepartment", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("updaterTitle", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("updaterAddress", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("subMessage", RealmFieldType.STRING, false, false, true);
        schemaInfo = builder.build();
    }

    /**
     * Caches the column key of each property, resolved by name once per schema, so accessors and
     * copyOrUpdate address columns by key instead of by name.
     */
    public static final class SubCardAddDetailColumnInfo extends ColumnInfo {

        public long postIdIndex;
        public long updateCardIdIndex;
        public long updaterNameIndex;
        public long updaterCompanyNameIndex;
        public long updaterDepartmentIndex;
        public long updaterTitleIndex;
        public long updaterAddressIndex;
        public long subMessageIndex;

        public SubCardAddDetailColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the eight columns registered below.
            super(8, true);
            // Looked up by the same table name that the static schema builder used.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmSubCardAddDetail");
            // Each call registers the field name and column name, identical here, and returns the
            // column key kept in the field it is assigned to.
            this.postIdIndex = addColumnDetails("postId", "postId", objectSchemaInfo);
            this.updateCardIdIndex = addColumnDetails("updateCardId", "updateCardId", objectSchemaInfo);
            this.updaterNameIndex = addColumnDetails("updaterName", "updaterName", objectSchemaInfo);
            this.updaterCompanyNameIndex = addColumnDetails("updaterCompanyName", "updaterCompanyName", objectSchemaInfo);
            this.updaterDepartmentIndex = addColumnDetails("updaterDepartment", "updaterDepartment", objectSchemaInfo);
            this.updaterTitleIndex = addColumnDetails("updaterTitle", "updaterTitle", objectSchemaInfo);
            this.updaterAddressIndex = addColumnDetails("updaterAddress", "updaterAddress", objectSchemaInfo);
            this.subMessageIndex = addColumnDetails("subMessage", "subMessage", objectSchemaInfo);
        }

        @Override
        public final void copyColumnInfo(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SubCardAddDetailColumnInfo src = (SubCardAddDetailColumnInfo) rawSrc;
            final SubCardAddDetailColumnInfo dst = (SubCardAddDetailColumnInfo) rawDst;
            dst.postIdIndex = src.postIdIndex;
            dst.updateCardIdIndex = src.updateCardIdIndex;
            dst.updaterNameIndex = src.updaterNameIndex;
            dst.updaterCompanyNameIndex = src.updaterCompanyNameIndex;
            dst.updaterDepartmentIndex = src.updaterDepartmentIndex;
            dst.updaterTitleIndex = src.updaterTitleIndex;
            dst.updaterAddressIndex = src.updaterAddressIndex;
            dst.subMessageIndex = src.subMessageIndex;
        }
    }

    /**
     * Both fields stay null until injectObjectContext runs, and every accessor dereferences them.
     */
    public SubCardAddDetailColumnInfo columnInfo;
    public ProxyState<Summary> proxyState;

    public RealmSubCardAddDetailProxy() {
        // Requires proxyState to be set before this body runs; once construction is finished,
        // setters no longer take the under-construction path.
        proxyState.setConstructionFinished();
    }

    @Override
    public final void injectObjectContext() {
        // Only the first call binds the proxy; later calls keep that realm and row.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context filled by objectContext.set right before the proxy is
        // constructed; its column info must be a SubCardAddDetailColumnInfo for the cast to
        // succeed.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SubCardAddDetailColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Summary>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setter calls made during construction write anything;
        // copyOrUpdate passes false, so such calls write nothing.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$postId() {
        // Every getter first validates the realm, which throws if it is closed or used from the
        // wrong thread, then reads the column by its cached key.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.postIdIndex);
    }

    /**
     * Unlike the other setters, postId is never written here: the key is given when the row is
     * created (copyOrUpdate passes it to OsObjectBuilder), so any call after construction throws
     * via ExceptionFactory.
     */
    @Override
    public final void realmSet$postId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        throw ExceptionFactory.create(proxyState.getRealm$realm(), "Primary key field 'postId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public final long realmGet$updateCardId() {
        // Same validate-then-read steps as the string getters, for the integer column.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.updateCardIdIndex);
    }

    @Override
    public final void realmSet$updateCardId(long value) {
        // Under construction the value is written through the table by object key only when the
        // context accepted default values; with acceptDefaultValue false, as copyOrUpdate sets it,
        // the call is a no-op and the builder's values stand.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.updateCardIdIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.updateCardIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$updaterName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updaterNameIndex);
    }

    @Override
    public final void realmSet$updaterName(String value) {
        // Same two paths as updateCardId plus a null check for the required column. Under
        // construction the check runs after the acceptDefaultValue test, so null is silently
        // ignored when defaults are not accepted but throws when they are.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updaterName' to null.");
            }
            row.getTable().setString(columnInfo.updaterNameIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction null always throws, and only after the realm validity check.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updaterName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.updaterNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$updaterCompanyName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updaterCompanyNameIndex);
    }

    @Override
    public final void realmSet$updaterCompanyName(String value) {
        // Same flow and null rules as realmSet$updaterName, for the updaterCompanyName column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updaterCompanyName' to null.");
            }
            row.getTable().setString(columnInfo.updaterCompanyNameIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updaterCompanyName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.updaterCompanyNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$updaterDepartment() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updaterDepartmentIndex);
    }

    @Override
    public final void realmSet$updaterDepartment(String value) {
        // Same flow and null rules as realmSet$updaterName, for the updaterDepartment column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updaterDepartment' to null.");
            }
            row.getTable().setString(columnInfo.updaterDepartmentIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updaterDepartment' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.updaterDepartmentIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$updaterTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updaterTitleIndex);
    }

    @Override
    public final void realmSet$updaterTitle(String value) {
        // Same flow and null rules as realmSet$updaterName, for the updaterTitle column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updaterTitle' to null.");
            }
            row.getTable().setString(columnInfo.updaterTitleIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updaterTitle' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.updaterTitleIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$updaterAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updaterAddressIndex);
    }

    @Override
    public final void realmSet$updaterAddress(String value) {
        // Same flow and null rules as realmSet$updaterName, for the updaterAddress column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updaterAddress' to null.");
            }
            row.getTable().setString(columnInfo.updaterAddressIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updaterAddress' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.updaterAddressIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$subMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subMessageIndex);
    }

    @Override
    public final void realmSet$subMessage(String value) {
        // Same flow and null rules as realmSet$updaterName, for the subMessage column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subMessage' to null.");
            }
            row.getTable().setString(columnInfo.subMessageIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'subMessage' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.subMessageIndex, value);
    }

    @Override
    public final ProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * Returns a managed Summary for object, checked in order: the object itself when it is a live
     * proxy on this thread of this same realm file; an earlier copy found in cache; with update
     * true and a stored row of equal postId, a proxy over that row after all eight columns are
     * overwritten; otherwise a proxy over a new row. cache maps each source to its copy, so a
     * source seen twice yields one copy.
     */
    public static Summary copyOrUpdate(Realm realm, SubCardAddDetailColumnInfo columnInfo, Summary object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Frozen and unmanaged objects skip this block and are copied; a live proxy from
            // another thread is rejected, and one from another realm file on this thread is
            // copied.
            if (!RealmObject.isFrozen(object) && proxy.getProxyState().getRealm$realm() != null) {
                BaseRealm existingRealm = proxy.getProxyState().getRealm$realm();
                if (existingRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same file and thread means already managed here: returned as is, with update and
                // flags ignored.
                if (existingRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched here and used only by the update branch below.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy realmModel = cache.get(object);
        if (realmModel != null) {
            return (Summary) realmModel;
        }

        Summary realmObject = null;
        boolean canUpdate = update;
        // Example: with update true and postId "p1" already stored, findFirstString returns that
        // row and the branch below overwrites it; if "p1" is absent it returns -1 and the object
        // is inserted as a new row.
        if (canUpdate) {
            Table table = realm.getTable(Summary.class);
            long pkColumnIndex = columnInfo.postIdIndex;
            String value = object.realmGet$postId();
            long rowIndex = table.findFirstString(pkColumnIndex, value);
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // acceptDefaultValue false keeps constructor-time setter calls from writing
                    // over the existing row; finally clears the per-thread context even if
                    // construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.RealmSubCardAddDetailProxy();
                    // Cached before the columns are rewritten; the same proxy is the return value
                    // of the update branch.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            Table table = realm.getTable(Summary.class);
            // All eight columns, the unchanged postId included, are collected and then written by
            // updateExistingObject onto the stored object with that primary key; flags are passed
            // through to the builder.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.postIdIndex, object.realmGet$postId());
            builder.addInteger(columnInfo.updateCardIdIndex, object.realmGet$updateCardId());
            builder.addString(columnInfo.updaterNameIndex, object.realmGet$updaterName());
            builder.addString(columnInfo.updaterCompanyNameIndex, object.realmGet$updaterCompanyName());
            builder.addString(columnInfo.updaterDepartmentIndex, object.realmGet$updaterDepartment());
            builder.addString(columnInfo.updaterTitleIndex, object.realmGet$updaterTitle());
            builder.addString(columnInfo.updaterAddressIndex, object.realmGet$updaterAddress());
            builder.addString(columnInfo.subMessageIndex, object.realmGet$subMessage());

            builder.updateExistingObject();
        } else {
            RealmObjectProxy cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                realmObject = (Summary) cachedRealmObject;
            } else {
                Table table = realm.getTable(Summary.class);
                // Values are read through object's own getters, so a source managed by another
                // realm file is read from its row there.
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                builder.addString(columnInfo.postIdIndex, object.realmGet$postId());

                builder.addInteger(columnInfo.updateCardIdIndex, object.realmGet$updateCardId());

                builder.addString(columnInfo.updaterNameIndex, object.realmGet$updaterName());

                builder.addString(columnInfo.updaterCompanyNameIndex, object.realmGet$updaterCompanyName());

                builder.addString(columnInfo.updaterDepartmentIndex, object.realmGet$updaterDepartment());

                builder.addString(columnInfo.updaterTitleIndex, object.realmGet$updaterTitle());

                builder.addString(columnInfo.updaterAddressIndex, object.realmGet$updaterAddress());

                builder.addString(columnInfo.subMessageIndex, object.realmGet$subMessage());

                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
                // Wraps the new row using the schema's column info rather than the columnInfo
                // argument; set, construct, clear is the order injectObjectContext relies on.
                context.set(realm, row, realm.getSchema().getColumnInfo(Summary.class), false, Collections.<String> emptyList());
                realmObject = new io.realm.RealmSubCardAddDetailProxy();
                context.clear();
                // Caching by source means a later call sharing this cache returns this proxy
                // instead of inserting again.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public final String toString() {
        // A deleted object, or one whose realm is closed, prints a fixed text instead of its
        // columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: RealmSubCardAddDetail =
        // proxy[{postId:p1},{updateCardId:7},{updaterName:n},...,{subMessage:m}], each field
        // wrapped in braces and separated by commas.
        StringBuilder stringBuilder = new StringBuilder("RealmSubCardAddDetail = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("postId");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$postId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("updateCardId");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$updateCardId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("updaterName");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$updaterName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("updaterCompanyName");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$updaterCompanyName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("updaterDepartment");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$updaterDepartment());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("updaterTitle");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$updaterTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("updaterAddress");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$updaterAddress());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("subMessage");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$subMessage());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        // Only realm path, table name and object key feed the hash, so it stays fixed while field
        // values change, and any two proxies equal under equals hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 mixing. The key is folded to an int by xoring its halves: key 5
        // contributes 5, key 0x100000001 contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        // Equality is row identity: same class, realm file, open/closed state, realm version,
        // table and object key; field values are never compared.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        io.realm.RealmSubCardAddDetailProxy aRealmObject = (io.realm.RealmSubCardAddDetailProxy)o;

        BaseRealm otherBaseRealm = aRealmObject.proxyState.getRealm$realm();
        BaseRealm baseRealm = proxyState.getRealm$realm();
        String path1 = baseRealm.getPath();
        String path2 = otherBaseRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (baseRealm.isClosed() != otherBaseRealm.isClosed()) return false;
        // A proxy read at another version, such as a frozen one pinned before later writes,
        // compares unequal even for the same row.
        if (!baseRealm.sharedRealm.getVersionID().equals(otherBaseRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmObject.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key picks out the row inside the already-matched table.
        if (proxyState.getRow$realm().getObjectKey() != aRealmObject.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
