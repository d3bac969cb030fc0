package io.realm;

import io.realm.internal.RealmObjectProxy;
import app.model.ExperienceEntry;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 * Proxy that backs a stored RealmUpdatedEducationalRecord row. Each getter and setter reads or
 * writes the row through proxyState rather than fields of ExperienceEntry.
 */
@SuppressWarnings("all")
public final class EducationalRecordRealmProxy extends ExperienceEntry implements io.realm.internal.RealmObjectProxy {

    public static
    final class EducationalRecordColumnInfo extends io.realm.internal.ColumnInfo {
        public long idIndex;
        public long schoolIndex;
        public long kindIndex;
        public long facultyIndex;
        public long degreeIndex;
        public long dateFromIndex;
        public long dateToIndex;

        public EducationalRecordColumnInfo(OsSchemaInfo schemaInfo) {
            // The 7 must equal the number of index fields read below. Adding a column means
            // raising it and adding a field here, in c, and in the static schema builder.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmUpdatedEducationalRecord");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.schoolIndex = addColumnDetails("school", "school", objectSchemaInfo);
            this.kindIndex = addColumnDetails("kind", "kind", objectSchemaInfo);
            this.facultyIndex = addColumnDetails("faculty", "faculty", objectSchemaInfo);
            this.degreeIndex = addColumnDetails("degree", "degree", objectSchemaInfo);
            this.dateFromIndex = addColumnDetails("dateFrom", "dateFrom", objectSchemaInfo);
            this.dateToIndex = addColumnDetails("dateTo", "dateTo", objectSchemaInfo);
        }

        @Override
        public final void copy(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
            final EducationalRecordColumnInfo srcInfo = (EducationalRecordColumnInfo) src;
            final EducationalRecordColumnInfo dstInfo = (EducationalRecordColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.schoolIndex = srcInfo.schoolIndex;
            dstInfo.kindIndex = srcInfo.kindIndex;
            dstInfo.facultyIndex = srcInfo.facultyIndex;
            dstInfo.degreeIndex = srcInfo.degreeIndex;
            dstInfo.dateFromIndex = srcInfo.dateFromIndex;
            dstInfo.dateToIndex = srcInfo.dateToIndex;
        }
    }

    public EducationalRecordColumnInfo columnInfo;
    public ProxyState<ExperienceEntry> proxyState;

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // Declares the same class name and seven fields that EducationalRecordColumnInfo looks up,
        // in the same order. Only id passes true as the first flag. Only the two dates pass false
        // as the last flag, and only their setters accept null.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmUpdatedEducationalRecord", false, 7, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "school", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "kind", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "faculty", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "degree", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "dateFrom", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "dateTo", RealmFieldType.DATE, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    public EducationalRecordRealmProxy() {
        proxyState.setConstructionFinished();
    }

    public static
    ExperienceEntry copyOrUpdate(Realm yfRealm, EducationalRecordColumnInfo columnInfo, ExperienceEntry newObject, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy is returned unchanged when its realm has the same t and the same u.c as yfRealm,
        // so no second row is written. A differing t is rejected outright.
        if (newObject instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(newObject)) {
            io.realm.internal.RealmObjectProxy proxy = (io.realm.internal.RealmObjectProxy) newObject;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherYfRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherYfRealm.threadId != yfRealm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

               if (otherYfRealm.getPath().equals(yfRealm.getPath())) {
        
                    return newObject;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy already made for it in this call chain,
        // so one source reached twice yields one row.
        io.realm.internal.RealmObjectProxy realmObjectProxy = cache.get(newObject);

        if (realmObjectProxy != null) {
            return (ExperienceEntry) realmObjectProxy;
        }

        ExperienceEntry realmObject = null;
        boolean canUpdate = update;
        // Reuse the existing row with the same primary key when updating
        if (canUpdate) {
            Table table = yfRealm.getTable(ExperienceEntry.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = newObject.getRawId();
            // -1 means no row has this id yet, so the object is inserted instead of updated.
            long rowIndex = table.findFirstString(pkColumnIndex, value);
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled before the proxy is constructed because h7 takes its
                    // realm, row and column info from BaseRealm.objectContext. The finally makes sure a() runs
                    // even if construction throws.
                    objectContext.set(yfRealm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new EducationalRecordRealmProxy();
                    cache.put(newObject, (io.realm.internal.RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            return updateDaInstance(yfRealm, columnInfo, realmObject, newObject, flags);
        } else {
            return insertOrUpdate(yfRealm, columnInfo, newObject, cache, flags);
        }
    }

    private static
    ExperienceEntry updateDaInstance(Realm yfRealm, EducationalRecordColumnInfo columnInfo, ExperienceEntry realmObject, ExperienceEntry newObject, Set<ImportFlag> flags) {
        Table table = yfRealm.getTable(ExperienceEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // All seven columns are taken from newObject, so an update replaces every stored value,
        // not only the ones that changed.
        builder.addString(columnInfo.idIndex, newObject.getRawId());
        builder.addString(columnInfo.schoolIndex, newObject.getSchool3());
        builder.addString(columnInfo.kindIndex, newObject.getKind3());
        builder.addString(columnInfo.facultyIndex, newObject.getFaculty3());
        builder.addString(columnInfo.degreeIndex, newObject.getDegree3());
        builder.addDate(columnInfo.dateFromIndex, newObject.getDateFrom3());
        builder.addDate(columnInfo.dateToIndex, newObject.getDateTo3());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    private static
    ExperienceEntry insertOrUpdate(Realm yfRealm, EducationalRecordColumnInfo columnInfo, ExperienceEntry object, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again so a source already copied in this chain maps to its existing proxy.
        io.realm.internal.RealmObjectProxy cachedObject = cache.get(object);
        if (cachedObject != null) {
            return (ExperienceEntry) cachedObject;
        }

        Table table = yfRealm.getTable(ExperienceEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.idIndex, object.getRawId());
        builder.addString(columnInfo.schoolIndex, object.getSchool3());
        builder.addString(columnInfo.kindIndex, object.getKind3());
        builder.addString(columnInfo.facultyIndex, object.getFaculty3());
        builder.addString(columnInfo.degreeIndex, object.getDegree3());
        builder.addDate(columnInfo.dateFromIndex, object.getDateFrom3());
        builder.addDate(columnInfo.dateToIndex, object.getDateTo3());

        UncheckedRow uncheckedRow = builder.createNewObject();
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(yfRealm, uncheckedRow, yfRealm.getSchema().getColumnInfo(ExperienceEntry.class), false, Collections.<String>emptyList());
        EducationalRecordRealmProxy realmObject = new EducationalRecordRealmProxy();

        // The context is reset only after the proxy exists, because h7 reads it.
        objectContext.clear();
        cache.put(object, realmObject);

        return realmObject;
    }

    
    /**
     * Returns an unmanaged ExperienceEntry holding the row's current values, or null for a null
     * source. When the source was already copied at depth 3: a call at depth 5 returns that copy
     * untouched, while a call at depth 1 refills the same copy and records depth 1.
     */
    public static ExperienceEntry createDetachedCopy(ExperienceEntry realmObject, int currentDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ExperienceEntry unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ExperienceEntry();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (ExperienceEntry) cachedObject.object;
            } else {
                unmanagedObject = (ExperienceEntry) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((io.realm.internal.RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        ExperienceEntry unmanagedCopy =  unmanagedObject;
        ExperienceEntry realmSource =  realmObject;
        unmanagedCopy.setId(realmSource.getRawId());
        unmanagedCopy.setSchool(realmSource.getSchool3());
        unmanagedCopy.setKind(realmSource.getKind3());
        unmanagedCopy.setFaculty(realmSource.getFaculty3());
        unmanagedCopy.setDegree(realmSource.getDegree3());
        unmanagedCopy.setDateFrom(realmSource.getDateFrom3());
        unmanagedCopy.setDateTo(realmSource.getDateTo3());

        return unmanagedObject;
    }

    @SuppressWarnings("cast")
    @Override
    public String getRawId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (String) this.proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    @Override
    public void setId(String value) {
        // The primary key may only be set while the object is being created
        if (!this.proxyState.isUnderConstruction()) {
            throw aa.b_2.c(this.proxyState.getRealm$realm(), "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String getSchool3() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (String) this.proxyState.getRow$realm().getString(columnInfo.schoolIndex);
    }

    @Override
    public void setSchool(String value) {
        // When b is true and f is false the value is dropped without error. When f is true it is
        // written through the table by object key. In both branches, as in the normal path, null
        // is rejected because school is a required column.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = this.proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'school' to null.");
            }
            row.getTable().setString(this.columnInfo.schoolIndex, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'school' to null.");
        }
        this.proxyState.getRow$realm().setString(columnInfo.schoolIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String getKind3() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (String) this.proxyState.getRow$realm().getString(columnInfo.kindIndex);
    }

    @Override
    public void setKind(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = this.proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'kind' to null.");
            }
            row.getTable().setString(this.columnInfo.kindIndex, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'kind' to null.");
        }
        this.proxyState.getRow$realm().setString(columnInfo.kindIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String getFaculty3() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (String) this.proxyState.getRow$realm().getString(columnInfo.facultyIndex);
    }

    @Override
    public void setFaculty(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = this.proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'faculty' to null.");
            }
            row.getTable().setString(this.columnInfo.facultyIndex, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'faculty' to null.");
        }
        this.proxyState.getRow$realm().setString(columnInfo.facultyIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String getDegree3() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (String) this.proxyState.getRow$realm().getString(columnInfo.degreeIndex);
    }

    @Override
    public void setDegree(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = this.proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'degree' to null.");
            }
            row.getTable().setString(this.columnInfo.degreeIndex, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'degree' to null.");
        }
        this.proxyState.getRow$realm().setString(columnInfo.degreeIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Date getDateFrom3() {
        this.proxyState.getRealm$realm().checkIfValid();
        // Checked first so an empty date column yields null instead of being read with getDate.
        if (this.proxyState.getRow$realm().isNull(columnInfo.dateFromIndex)) {
            return null;
        }
        return (java.util.Date) this.proxyState.getRow$realm().getDate(columnInfo.dateFromIndex);
    }

    @Override
    public void setDateFrom(Date value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = this.proxyState.getRow$realm();
            if (value == null) {
                // A null date empties the column instead of being rejected, unlike the string
                // fields.
                row.getTable().setNull(this.columnInfo.dateFromIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(this.columnInfo.dateFromIndex, row.getObjectKey(), (Date) value, true);
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.dateFromIndex);
        } else {
            this.proxyState.getRow$realm().setDate(columnInfo.dateFromIndex, (Date) value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Date getDateTo3() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(columnInfo.dateToIndex)) {
            return null;
        }
        return (java.util.Date) this.proxyState.getRow$realm().getDate(columnInfo.dateToIndex);
    }

    @Override
    public void setDateTo(Date value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.dateToIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(this.columnInfo.dateToIndex, row.getObjectKey(), (Date) value, true);
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.dateToIndex);
        } else {
            this.proxyState.getRow$realm().setDate(columnInfo.dateToIndex, (Date) value);
        }
    }

    @Override
    public final void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        columnInfo = (EducationalRecordColumnInfo) objectContext.getColumnInfo();
        proxyState = new ProxyState<ExperienceEntry>(this);
        proxyState.setRealm$realm(objectContext.getRealm());
        proxyState.setRow$realm(objectContext.getRow());
        proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EducationalRecordRealmProxy other = (EducationalRecordRealmProxy) o;

         BaseRealm realmName = this.proxyState.getRealm$realm();
         BaseRealm otherRealmName = other.proxyState.getRealm$realm();
         String path = realmName.getPath();
         String otherPath = otherRealmName.getPath();
         if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
         if (realmName.isFrozen() != otherRealmName.isFrozen())
             return false;

         if (!realmName.sharedRealm.getVersionID().equals(otherRealmName.sharedRealm.getVersionID()))
             return false;

        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();

        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (this.proxyState.getRow$realm().getObjectKey() != other.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long rowIndex = this.proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null ? realmName.hashCode() : 0));
        result = 31 * result + ((tableName != null ? tableName.hashCode() : 0));
        // Folds the 64-bit key into 32 bits. For example, key 4294967297 (2^32 + 1) gives
        // 0x100000001 ^ 0x1 = 0x100000000, which casts to 0, the same as key 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // An object for which RealmObject.cc returns false prints only "Invalid object", and its columns
        // are never read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmUpdatedEducationalRecord = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id");
        stringBuilder.append(":");
        stringBuilder.append(getRawId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("school");
        stringBuilder.append(":");
        stringBuilder.append(getSchool3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("kind");
        stringBuilder.append(":");
        stringBuilder.append(getKind3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("faculty");
        stringBuilder.append(":");
        stringBuilder.append(getFaculty3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("degree");
        stringBuilder.append(":");
        stringBuilder.append(getDegree3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("dateFrom");
        stringBuilder.append(":");
        // A missing date prints as the text "null", in the same place a stored date would appear.
        stringBuilder.append(getDateFrom3() != null ? getDateFrom3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("dateTo");
        stringBuilder.append(":");
        stringBuilder.append(getDateTo3() != null ? getDateTo3() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
