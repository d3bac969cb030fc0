/*
 * Maps the CareerSummary model onto a Realm table named RealmCareerSummaryDetail with two required
 * string columns: postId and content. The model exposes content through getSummary and setSummary.
 * A static block builds the table schema, and the nested column-info class records each column's
 * index so that the accessors can address the proxy's row. copyOrUpdate copies an object into a
 * Realm or overwrites the row that has the same postId. It sets the thread's object context around
 * each proxy construction, which is the context realm$injectObjectContext reads to bind a proxy to
 * its realm and row. createDetachedCopy goes the other way and fills a plain CareerSummary from a
 * managed one.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.CareerSummary;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class RealmCareerSummaryDetailProxy extends CareerSummary
        implements RealmObjectProxy {

    /**
     * Built once when the class loads and shared by every instance.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Column indexes for this proxy's table, assigned in realm$injectObjectContext and read by
     * every getter and setter.
     */
    public RealmCareerSummaryDetailColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the construction flag and the default-value flag; it stays null
     * until realm$injectObjectContext runs, and that method uses the null to detect its first
     * call.
     */
    public ProxyState<CareerSummary> proxyState;

    static {
        // Both properties are required strings; "postId" is the primary key.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmCareerSummaryDetail", false, 2, 0);
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.STRING;
        builder.addPersistedProperty("", "postId", type, true, false, true);
        builder.addPersistedProperty("", "content", type, false, false, true);
        OsObjectSchemaInfo info = builder.build();
        schemaInfo = info;
    }

    public static final class RealmCareerSummaryDetailColumnInfo extends ColumnInfo {

        /**
         * The superclass copies the base state, then copy(src, this) copies both column indexes,
         * so a copy with a different mutable flag points at the same columns.
         */
        RealmCareerSummaryDetailColumnInfo(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }

        @Override protected final ColumnInfo copy(boolean mutable) { return new RealmCareerSummaryDetailColumnInfo(this, mutable); }
        public long postIdColumn;
        public long contentColumn;

        /**
         * Resolves each index by name from the schema's RealmCareerSummaryDetail entry; super(2)
         * sizes it for the two columns declared in the static block.
         */
        public RealmCareerSummaryDetailColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmCareerSummaryDetail");
            this.postIdColumn = addColumnDetails("postId", "postId", objectSchemaInfo);
            this.contentColumn = addColumnDetails("content", "content", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo rawSrcColumnInfo, ColumnInfo rawDstColumnInfo) {
            final RealmCareerSummaryDetailColumnInfo src = (RealmCareerSummaryDetailColumnInfo) rawSrcColumnInfo;
            final RealmCareerSummaryDetailColumnInfo dst = (RealmCareerSummaryDetailColumnInfo) rawDstColumnInfo;
            dst.postIdColumn = src.postIdColumn;
            dst.contentColumn = src.contentColumn;
        }
    }

    public RealmCareerSummaryDetailProxy() {
        // This reads proxyState, so proxyState must already be assigned when the constructor body
        // runs; copyOrUpdate therefore fills the object context before each construction.
        proxyState.setConstructionFinished();
    }

    public static CareerSummary copyOrUpdate(Realm realm, RealmCareerSummaryDetailColumnInfo columnInfo, CareerSummary newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed, unfrozen object from the same thread and the same file already lives in this
        // Realm and is returned unchanged; frozen and unmanaged objects fall through and are
        // copied.
        if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)newObject).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.getPath().equals(realm.configuration.getPath())) {
                    return newObject;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already produced in this copy pass, so an
        // object reached twice yields a single row.
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CareerSummary) cachedRealmObject;
        }

        RealmCareerSummaryDetailProxy realmObject = null;

        if (update) {
            // Look up an existing row by primary key; without one the object is inserted instead.
            Table table = realm.getTable(CareerSummary.class);
            long pkColumnIndex = columnInfo.postIdColumn;
            // findFirstString returns -1 when no row holds this postId, and that case switches the
            // call to an insert.
            long rowIndex = table.findFirstString(pkColumnIndex, newObject.getPostId());
            if (rowIndex != -1L) {
                try {
                    // The context is read during the proxy's construction; the finally clears it
                    // even if construction throws, so a later construction on this thread cannot
                    // pick up this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new RealmCareerSummaryDetailProxy();
                    cache.put(newObject, realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                update = false;
            }
        }

        // The proxy already wraps the found row; the builder overwrites both columns of the row
        // that matches the postId.
        if (update) {
            Table table = realm.getTable(CareerSummary.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.postIdColumn, newObject.getPostId());
            builder.addString(columnInfo.contentColumn, newObject.getSummary());
            builder.updateExistingTopLevelObject();
        } else {
            // Looked up again before inserting, so an object that is already copied never gets a
            // second row.
            final RealmObjectProxy cachedObject = cache.get(newObject);
            if (cachedObject != null) {
                return (CareerSummary) cachedObject;
            }

            Table table = realm.getTable(CareerSummary.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.postIdColumn, newObject.getPostId());
            builder.addString(columnInfo.contentColumn, newObject.getSummary());
            // createNewObject inserts the row with both values and returns it, so the new proxy
            // can be bound to that row.
            UncheckedRow row = builder.createNewObject();
            BaseRealm.RealmObjectContext objectContextTmp = BaseRealm.objectContext.get();
            // On this path the column info comes from the realm's schema, while the update path
            // uses the columnInfo argument.
            objectContextTmp.set(realm, row, realm.getSchema().getColumnInfo(CareerSummary.class), false, Collections.<String>emptyList());
            realmObject = new RealmCareerSummaryDetailProxy();
            objectContextTmp.clear();
            cache.put(newObject, realmObject);
        }

        return realmObject;
    }

    /**
     * Returns null for null input. Cache entries are stored with minDepth 0, and an entry at 0 or
     * below is returned as it stands; an entry with a positive minDepth has its object refilled
     * and its minDepth lowered to 0.
     */
    public static CareerSummary createDetachedCopy(CareerSummary realmObject, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CareerSummary unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CareerSummary();
            cache.put(realmObject, new CacheData<RealmModel>(0, unmanagedObject));
        } else {
            if (cachedObject.minDepth <= 0) {
                return (CareerSummary) cachedObject.object;
            } else {
                unmanagedObject = (CareerSummary) cachedObject.object;
                cachedObject.minDepth = 0;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.setPostId(realmObject.getPostId());
        unmanagedObject.setSummary(realmObject.getSummary());
        return unmanagedObject;
    }

    @Override
    public final String getPostId() {
        // Each accessor calls checkIfValid before it touches the row, so no read or write reaches
        // a realm that fails that check.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.postIdColumn);
    }

    @Override
    public final void setPostId(String value) {
        // The primary key can only be written while the object is being constructed.
        if (proxyState.isUnderConstruction()) {
            // The value is dropped because copyOrUpdate's builder has already written postId into
            // the new row.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'postId' cannot be changed after object was created.");
    }

    @Override
    public final String getSummary() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contentColumn);
    }

    /**
     * During construction the value is written only when the context accepted default values, and
     * is ignored otherwise; after construction it goes to the row. A null value is rejected in
     * both cases because content is a required column.
     */
    @Override
    public final void setSummary(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'content' to null.");
            }
            row.getTable().setString(columnInfo.contentColumn, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'content' to null.");
            }

            proxyState.getRow$realm().setString(columnInfo.contentColumn, value);
        }
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final void realm$injectObjectContext() {
        // A second call keeps the binding made by the first one.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        this.columnInfo = (RealmCareerSummaryDetailColumnInfo) objectContext.getColumnInfo();

        proxyState = new ProxyState<CareerSummary>(this);
        proxyState.setRealm$realm(objectContext.getRealm());
        proxyState.setRow$realm(objectContext.getRow());
        proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    /**
     * Two proxies are equal only if their realms share a path, frozen state and version, and their
     * rows share a table name and object key; objects of any other class fail the getClass check.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RealmCareerSummaryDetailProxy other = (RealmCareerSummaryDetailProxy) o;

        String path = proxyState.getRealm$realm().configuration.getPath();
        String otherPath = other.proxyState.getRealm$realm().configuration.getPath();
        // This is a null-safe path comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (proxyState.getRealm$realm().isFrozen()
                != other.proxyState.getRealm$realm().isFrozen()) return false;
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(other.proxyState.getRealm$realm().sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();

        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.getRow$realm().getObjectKey() != other.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        String realmName = proxyState.getRealm$realm().configuration.getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();
        int result = 17;
        result = prime * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = prime * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = prime * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        // This check runs before any getter, so a deleted or closed object prints a fixed text
        // instead of throwing.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }

        final StringBuilder stringBuilder = new StringBuilder("RealmCareerSummaryDetail = proxy[");
        stringBuilder.append("{postId:");
        stringBuilder.append(getPostId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        stringBuilder.append(getSummary());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
