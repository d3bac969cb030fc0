/*
 * Maps the SkillTag2 model onto a Realm table named UpdatedProfileColumn with four string columns:
 * id as primary key, columnName, beforeAttribute and updateAttribute. The model exposes these as
 * getId, getName, getBeforeAttribute and getCategory. The static block builds the schema, and the
 * nested column-info class resolves each column's index for the accessors. copyOrUpdate inserts an
 * object or overwrites the row with the same id, setting the thread's object context around each
 * proxy construction so that realm$injectObjectContext can bind the proxy to its realm and row.
 * createDetachedCopy fills a plain SkillTag2 and uses a depth-aware cache.
 */
package io.realm;

import app.model.SkillTag2;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import realmcore.ColumnInfo;
import realmcore.RealmObjectProxy;
import realmcore.Row;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class UpdatedProfileColumnProxy extends SkillTag2
        implements RealmObjectProxy {

    /**
     * Built once when the class loads and shared by every instance.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Column indexes for this proxy's table, assigned in realm$injectObjectContext and read by
     * every getter and setter.
     */
    public UpdatedProfileColumnColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the construction flag and the default-value flag as public fields
     * that this class reads directly; it is null until realm$injectObjectContext runs.
     */
    public ProxyState<SkillTag2> proxyState;

    static {
        // Declares the table name and a count of four properties, which matches the four
        // addPersistedProperty calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("UpdatedProfileColumn", 4, 0);
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("columnName", RealmFieldType.STRING, false, false, true);
        // beforeAttribute is the one property whose last flag is false, and it is also the one
        // field whose setter accepts null.
        builder.addPersistedProperty("beforeAttribute", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("updateAttribute", RealmFieldType.STRING, false, false, true);
        schemaInfo = builder.build();
    }

    public static final class UpdatedProfileColumnColumnInfo extends ColumnInfo {
        public long idColumn;
        public long columnNameColumn;
        public long beforeAttributeColumn;
        public long updateAttributeColumn;

        /**
         * Resolves each index by name from the UpdatedProfileColumn schema entry, so each name
         * here must match the one declared in the static block.
         */
        public UpdatedProfileColumnColumnInfo(OsSchemaInfo schemaInfo) {
            super(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UpdatedProfileColumn");
            this.idColumn = addColumnDetails("id", "id", objectSchemaInfo);
            this.columnNameColumn = addColumnDetails("columnName", "columnName", objectSchemaInfo);
            this.beforeAttributeColumn = addColumnDetails("beforeAttribute", "beforeAttribute", objectSchemaInfo);
            this.updateAttributeColumn = addColumnDetails("updateAttribute", "updateAttribute", objectSchemaInfo);
        }

        /**
         * Copies all four indexes; a column added to this class needs a line here too, or a copied
         * column info would keep a zero index.
         */
        @Override
        public final void copy(ColumnInfo rawSrcColumnInfo, ColumnInfo rawDstColumnInfo) {
            final UpdatedProfileColumnColumnInfo src = (UpdatedProfileColumnColumnInfo) rawSrcColumnInfo;
            final UpdatedProfileColumnColumnInfo dst = (UpdatedProfileColumnColumnInfo) rawDstColumnInfo;
            dst.idColumn = src.idColumn;
            dst.columnNameColumn = src.columnNameColumn;
            dst.beforeAttributeColumn = src.beforeAttributeColumn;
            dst.updateAttributeColumn = src.updateAttributeColumn;
        }
    }

    public UpdatedProfileColumnProxy() {
        // This reads proxyState, so proxyState must already be assigned when the constructor body
        // runs; copyOrUpdate therefore fills the object context before each construction.
        proxyState.setConstructionFinished();
    }

    public static SkillTag2 copyOrUpdate(Realm realm, UpdatedProfileColumnColumnInfo columnInfo, SkillTag2 newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed, unfrozen object from the same thread is returned unchanged when both realms
        // have the same canonical path; frozen and unmanaged objects fall through and are copied.
        if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)newObject).realmGet$proxyState().realm;
            if (otherRealm != null) {
                // An object managed by a realm on another thread is refused instead of copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return newObject;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already produced in this copy pass, so an
        // object reached twice yields a single row.
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SkillTag2) cachedRealmObject;
        }

        UpdatedProfileColumnProxy realmObject = null;

        if (update) {
            // Look up an existing row by primary key; without one the object is inserted instead.
            Table table = realm.getTable(SkillTag2.class);
            long pkColumnIndex = columnInfo.idColumn;
            // findFirstString returns -1 when no row holds this id, and that case turns the call
            // into an insert.
            long rowIndex = table.findFirstString(pkColumnIndex, newObject.getId());
            if (rowIndex != -1L) {
                try {
                    // The context is read during construction; the finally clears it even if
                    // construction throws, so no later construction on this thread inherits this
                    // row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new UpdatedProfileColumnProxy();
                    cache.put(newObject, realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                update = false;
            }
        }

        // The proxy already wraps the found row, and the builder overwrites all four columns of
        // the row that matches the id. A null from getBeforeAttribute is passed through like any
        // other value.
        if (update) {
            Table table = realm.getTable(SkillTag2.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.idColumn, newObject.getId());
            builder.addString(columnInfo.columnNameColumn, newObject.getName());
            builder.addString(columnInfo.beforeAttributeColumn, newObject.getBeforeAttribute());
            builder.addString(columnInfo.updateAttributeColumn, newObject.getCategory());
            builder.updateExistingTopLevelObject();
        } else {
            // Checked again before inserting, so an object that is already copied never gets a
            // second row.
            final RealmObjectProxy cachedObject = cache.get(newObject);
            if (cachedObject != null) {
                return (SkillTag2) cachedObject;
            }

            Table table = realm.getTable(SkillTag2.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.idColumn, newObject.getId());
            builder.addString(columnInfo.columnNameColumn, newObject.getName());
            builder.addString(columnInfo.beforeAttributeColumn, newObject.getBeforeAttribute());
            builder.addString(columnInfo.updateAttributeColumn, newObject.getCategory());
            // createNewObject inserts the row with all four values and returns it for the new
            // proxy to bind to.
            UncheckedRow row = builder.createNewObject();
            BaseRealm.RealmObjectContext objectContextTmp = BaseRealm.objectContext.get();
            // On this path the column info comes from the realm's schema, while the update path
            // uses the columnInfo argument.
            objectContextTmp.set(realm, row, realm.schema.getColumnInfo(SkillTag2.class), false, Collections.<String>emptyList());
            realmObject = new UpdatedProfileColumnProxy();
            objectContextTmp.clear();
            cache.put(newObject, realmObject);
        }

        return realmObject;
    }

    /**
     * Returns null for null input. A cached copy is refilled only when it is reached at a
     * shallower depth than before. For example, an entry cached at depth 3 and reached at depth 1
     * fails 1 >= 3, so its object is refilled and minDepth becomes 1; a later visit at depth 2
     * passes 2 >= 1 and returns the object untouched.
     */
    public static SkillTag2 createDetachedCopy(SkillTag2 realmObject, int currentDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SkillTag2 unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SkillTag2();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (SkillTag2) cachedObject.object;
            } else {
                unmanagedObject = (SkillTag2) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setName(realmObject.getName());
        unmanagedObject.setBeforeAttribute(realmObject.getBeforeAttribute());
        unmanagedObject.setCategory(realmObject.getCategory());
        return unmanagedObject;
    }

    @Override
    public final String getId() {
        // Each accessor calls checkIfValid before it touches the row, so no read or write reaches
        // a realm that fails that check.
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.idColumn);
    }

    @Override
    public final void setId(String value) {
        // The primary key can only be written while the object is being constructed.
        if (proxyState.underConstruction) {
            // The value is dropped because copyOrUpdate's builder has already written id into the
            // new row.
            return;
        }
        proxyState.realm.checkIfValid();
        // After construction every call throws, even one that passes the current id, unless
        // checkIfValid throws first.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public final String getName() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.columnNameColumn);
    }

    /**
     * During construction the value is written only when the context accepted default values;
     * after construction it goes to the row. A null value is rejected in both cases because
     * columnName is required.
     */
    @Override
    public final void setName(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'columnName' to null.");
            }
            row.getTable().setString(columnInfo.columnNameColumn, row.getObjectKey(), value);
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'columnName' to null.");
            }

            proxyState.row.setString(columnInfo.columnNameColumn, value);
        }
    }

    @Override
    public final String getBeforeAttribute() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.beforeAttributeColumn);
    }

    /**
     * This is the only setter that accepts null: a null value clears the cell with setNull, both
     * during construction and afterwards, instead of throwing.
     */
    @Override
    public final void setBeforeAttribute(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.beforeAttributeColumn, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.beforeAttributeColumn, row.getObjectKey(), value);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.beforeAttributeColumn);
            } else {
                proxyState.row.setString(columnInfo.beforeAttributeColumn, value);
            }
        }
    }

    @Override
    public final String getCategory() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.updateAttributeColumn);
    }

    /**
     * Writes to the updateAttribute column. Null is rejected both during construction and after,
     * and during construction the value is ignored unless default values are accepted.
     */
    @Override
    public final void setCategory(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateAttribute' to null.");
            }
            row.getTable().setString(columnInfo.updateAttributeColumn, row.getObjectKey(), value);
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateAttribute' to null.");
            }

            proxyState.row.setString(columnInfo.updateAttributeColumn, value);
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
        this.columnInfo = (UpdatedProfileColumnColumnInfo) objectContext.columnInfo;

        proxyState = new ProxyState<SkillTag2>(this);
        proxyState.realm = objectContext.realm;
        proxyState.row = objectContext.row;
        proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
        proxyState.excludeFields = objectContext.excludeFields;
    }

    /**
     * Two proxies are equal only if their realms share a canonical path, frozen state and version,
     * and their rows share a table name and object key; objects of any other class fail the
     * getClass check.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UpdatedProfileColumnProxy other = (UpdatedProfileColumnProxy) o;

        String path = proxyState.realm.configuration.canonicalPath;
        String otherPath = other.proxyState.realm.configuration.canonicalPath;
        // This is a null-safe path comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (proxyState.realm.isFrozen()
                != other.proxyState.realm.isFrozen()) return false;
        if (!proxyState.realm.sharedRealm.getVersionID().equals(other.proxyState.realm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = other.proxyState.row.getTable().getName();

        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.row.getObjectKey() != other.proxyState.row.getObjectKey()) return false;

        return true;
    }

    /**
     * Combines the path, the table name and the object key, which are also checked by equals, so
     * equal proxies always hash alike. With a null path and null table name, 17 becomes 31*17 =
     * 527, then 31*527 = 16337, plus the folded key.
     */
    @Override
    public final int hashCode() {
        final int prime = 31;
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long objKey = proxyState.row.getObjectKey();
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

        final StringBuilder stringBuilder = new StringBuilder("UpdatedProfileColumn = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{columnName:");
        stringBuilder.append(getName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{beforeAttribute:");
        // beforeAttribute is the one nullable column, so it is the only value given an explicit
        // "null" fallback.
        stringBuilder.append(getBeforeAttribute() != null ? getBeforeAttribute() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateAttribute:");
        stringBuilder.append(getCategory());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
