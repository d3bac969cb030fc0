package io.realm;

import app.model.EducationEntry;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 * Managed proxy for EducationEntry, stored under the schema name "RealmEducationalRecord". Each
 * column exists in five places that must stay in step: a_2, the accessors,
 * createExpectedObjectSchemaInfo, copyOrUpdate/update and createDetachedCopy.
 */
public final class q3_2 extends EducationEntry implements RealmObjectProxy {
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    public a_2 columnInfo;
    public ProxyState<EducationEntry> proxyState;

    public q3_2() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Fills columnInfo and proxyState from this thread's BaseRealm.objectContext context, but only on the
     * first call. Later calls keep those values, so the context has to hold this object's row when
     * the call first happens.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            this.columnInfo = (a_2) objectContext.getColumnInfo();
            this.proxyState = new ProxyState<>(this);
            this.proxyState.setRealm$realm(objectContext.getRealm());
            this.proxyState.setRow$realm(objectContext.getRow());
            this.proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
            this.proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
        }
    }

    /**
     * Column keys for "RealmEducationalRecord", looked up by name. The 7 passed to super must
     * equal the number of columns looked up here, and the string must match the name used in
     * createExpectedObjectSchemaInfo.
     */
    public static final class a_2 extends ColumnInfo {
        a_2(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }
        @Override protected final ColumnInfo copy(boolean mutable) { return new a_2(this, mutable); }
        public long dateFromIndex;
        public long dateToIndex;
        public long degreeIndex;
        public long facultyIndex;
        public long idIndex;
        public long kindIndex;
        public long schoolIndex;

        public a_2(OsSchemaInfo osSchemaInfo) {
            super(7);
            OsObjectSchemaInfo osObjectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("RealmEducationalRecord");
            this.idIndex = addColumnDetails("id", "id", osObjectSchemaInfo);
            this.schoolIndex = addColumnDetails("school", "school", osObjectSchemaInfo);
            this.kindIndex = addColumnDetails("kind", "kind", osObjectSchemaInfo);
            this.facultyIndex = addColumnDetails("faculty", "faculty", osObjectSchemaInfo);
            this.degreeIndex = addColumnDetails("degree", "degree", osObjectSchemaInfo);
            this.dateFromIndex = addColumnDetails("dateFrom", "dateFrom", osObjectSchemaInfo);
            this.dateToIndex = addColumnDetails("dateTo", "dateTo", osObjectSchemaInfo);
        }

        /**
         * Copies every column key. A column added to the constructor but not here keeps a stale
         * key in the target.
         */
        @Override
        public final void copy(ColumnInfo source, ColumnInfo target) {
            a_2 from = (a_2) source;
            a_2 to = (a_2) target;
            to.idIndex = from.idIndex;
            to.schoolIndex = from.schoolIndex;
            to.kindIndex = from.kindIndex;
            to.facultyIndex = from.facultyIndex;
            to.degreeIndex = from.degreeIndex;
            to.dateFromIndex = from.dateFromIndex;
            to.dateToIndex = from.dateToIndex;
        }
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public final String getRawId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.idIndex);
    }

    /**
     * The primary key is never written here. While proxyState.isUnderConstruction() is clear the call always throws,
     * and otherwise it returns without touching the row.
     */
    @Override
    public final void setId(String str) {
        ProxyState<EducationEntry> proxyState = this.proxyState;
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public final String getRawSchool() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.schoolIndex);
    }

    /**
     * While proxyState.isUnderConstruction() is set, the value goes straight to the table by object key, and only when
     * proxyState.getAcceptDefaultValue$realm() is also set. Otherwise it is dropped silently. Null is refused on both paths
     * because the column is declared required.
     */
    @Override
    public final void setSchool(String str) {
        ProxyState<EducationEntry> proxyState = this.proxyState;
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'school' to null.");
                }
                row.getTable().setString(this.columnInfo.schoolIndex, row.getObjectKey(), str, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'school' to null.");
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.schoolIndex, str);
        }
    }

    @Override
    public final String getRawKind() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.kindIndex);
    }

    @Override
    public final void setKind(String str) {
        ProxyState<EducationEntry> proxyState = this.proxyState;
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'kind' to null.");
                }
                row.getTable().setString(this.columnInfo.kindIndex, row.getObjectKey(), str, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'kind' to null.");
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.kindIndex, str);
        }
    }

    @Override
    public final String getRawFaculty() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.facultyIndex);
    }

    @Override
    public final void setFaculty(String str) {
        ProxyState<EducationEntry> proxyState = this.proxyState;
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'faculty' to null.");
                }
                row.getTable().setString(this.columnInfo.facultyIndex, row.getObjectKey(), str, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'faculty' to null.");
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.facultyIndex, str);
        }
    }

    @Override
    public final String getRawDegree() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.degreeIndex);
    }

    @Override
    public final void setDegree(String str) {
        ProxyState<EducationEntry> proxyState = this.proxyState;
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'degree' to null.");
                }
                row.getTable().setString(this.columnInfo.degreeIndex, row.getObjectKey(), str, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'degree' to null.");
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.degreeIndex, str);
        }
    }

    /**
     * dateFrom is nullable, so isNull is checked first and a null column comes back as null, not
     * as a Date.
     */
    @Override
    public final Date getRawDateFrom() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.dateFromIndex)) {
            return null;
        }
        return this.proxyState.getRow$realm().getDate(this.columnInfo.dateFromIndex);
    }

    /**
     * Null clears the column instead of being rejected, unlike the string setters.
     */
    @Override
    public final void setDateFrom(Date date) {
        ProxyState<EducationEntry> proxyState = this.proxyState;
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (date == null) {
                    row.getTable().setNull(this.columnInfo.dateFromIndex, row.getObjectKey(), true);
                } else {
                    row.getTable().setDate(this.columnInfo.dateFromIndex, row.getObjectKey(), date, true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (date == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.dateFromIndex);
            } else {
                this.proxyState.getRow$realm().setDate(this.columnInfo.dateFromIndex, date);
            }
        }
    }

    @Override
    public final Date getRawDateTo() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.dateToIndex)) {
            return null;
        }
        return this.proxyState.getRow$realm().getDate(this.columnInfo.dateToIndex);
    }

    @Override
    public final void setDateTo(Date date) {
        ProxyState<EducationEntry> proxyState = this.proxyState;
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (date == null) {
                    row.getTable().setNull(this.columnInfo.dateToIndex, row.getObjectKey(), true);
                } else {
                    row.getTable().setDate(this.columnInfo.dateToIndex, row.getObjectKey(), date, true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (date == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.dateToIndex);
            } else {
                this.proxyState.getRow$realm().setDate(this.columnInfo.dateToIndex, date);
            }
        }
    }

    /**
     * The third flag is set only for id, the primary key. The last flag is true for the five
     * string columns, whose setters refuse null, and false for the two dates, which may be null.
     * The 7 must match the number of columns added.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmEducationalRecord", false, 7, 0);
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        builder.addPersistedProperty("", "id", realmFieldType, true, false, true);
        builder.addPersistedProperty("", "school", realmFieldType, false, false, true);
        builder.addPersistedProperty("", "kind", realmFieldType, false, false, true);
        builder.addPersistedProperty("", "faculty", realmFieldType, false, false, true);
        builder.addPersistedProperty("", "degree", realmFieldType, false, false, true);
        RealmFieldType realmFieldType2 = RealmFieldType.DATE;
        builder.addPersistedProperty("", "dateFrom", realmFieldType2, false, false, false);
        builder.addPersistedProperty("", "dateTo", realmFieldType2, false, false, false);
        return builder.build();
    }

    /**
     * Copies educationEntry into realm, or with updateIfExists overwrites the row that has the
     * same id. map records each source already handled, so a source seen twice in one call returns
     * the same proxy.
     */
    public static EducationEntry copyOrUpdate(Realm realm, a_2 educationalRecordColumnInfo, EducationEntry educationEntry, boolean updateIfExists, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        boolean shouldUpdate;
        q3_2 educationalRecordRealmProxy;
        // An object already managed by this Realm is returned unchanged
        if ((educationEntry instanceof RealmObjectProxy) && !RealmObject.isFrozen(educationEntry)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) educationEntry;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm baseRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Proxies whose Realm has a different t than the target are refused rather than
                // copied.
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (baseRealm.getPath().equals(realm.getPath())) {
                    return educationEntry;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedProxy = map.get(educationEntry);
        if (cachedProxy != null) {
            return (EducationEntry) cachedProxy;
        }
        // Looks up the existing row by primary key. A result of -1 means no row has this id, so a
        // new row is created instead.
        if (updateIfExists) {
            Table table = realm.getTable(EducationEntry.class);
            long rowKey = table.findFirstString(educationalRecordColumnInfo.idIndex, educationEntry.getRawId());
            if (rowKey == -1) {
                shouldUpdate = false;
                educationalRecordRealmProxy = null;
            } else {
                // The proxy reads its row from the thread context, so the context is set before
                // the proxy is built. The finally clears it even if construction throws.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowKey), educationalRecordColumnInfo, false, Collections.emptyList());
                    educationalRecordRealmProxy = new q3_2();
                    map.put(educationEntry, educationalRecordRealmProxy);
                } finally {
                    objectContext.clear();
                }
                shouldUpdate = true;
            }
        } else {
            shouldUpdate = false;
            educationalRecordRealmProxy = null;
        }
        if (shouldUpdate) {
            return update(realm, educationalRecordColumnInfo, educationalRecordRealmProxy, educationEntry, map, set);
        }
        RealmObjectProxy existingProxy = map.get(educationEntry);
        if (existingProxy != null) {
            return (EducationEntry) existingProxy;
        }
        // All seven columns are written in one builder pass, and id goes in with the rest.
        Table newTable = realm.getTable(EducationEntry.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(newTable, set);
        osObjectBuilder.addString(educationalRecordColumnInfo.idIndex, educationEntry.getRawId());
        osObjectBuilder.addString(educationalRecordColumnInfo.schoolIndex, educationEntry.getRawSchool());
        osObjectBuilder.addString(educationalRecordColumnInfo.kindIndex, educationEntry.getRawKind());
        osObjectBuilder.addString(educationalRecordColumnInfo.facultyIndex, educationEntry.getRawFaculty());
        osObjectBuilder.addString(educationalRecordColumnInfo.degreeIndex, educationEntry.getRawDegree());
        osObjectBuilder.addDate(educationalRecordColumnInfo.dateFromIndex, educationEntry.getRawDateFrom());
        osObjectBuilder.addDate(educationalRecordColumnInfo.dateToIndex, educationEntry.getRawDateTo());
        UncheckedRow row = osObjectBuilder.createNewObject();
        BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
        newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(EducationEntry.class), false, Collections.emptyList());
        educationalRecordRealmProxy = new q3_2();
        newObjectContext.clear();
        map.put(educationEntry, educationalRecordRealmProxy);
        return educationalRecordRealmProxy;
    }

    /**
     * Overwrites every column of the matched row with newObject's values, the primary key
     * included. It returns the existing proxy realmObject, not newObject.
     */
    public static EducationEntry update(Realm realm, a_2 educationalRecordColumnInfo, EducationEntry realmObject, EducationEntry newObject, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        Table table = realm.getTable(EducationEntry.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
        osObjectBuilder.addString(educationalRecordColumnInfo.idIndex, newObject.getRawId());
        osObjectBuilder.addString(educationalRecordColumnInfo.schoolIndex, newObject.getRawSchool());
        osObjectBuilder.addString(educationalRecordColumnInfo.kindIndex, newObject.getRawKind());
        osObjectBuilder.addString(educationalRecordColumnInfo.facultyIndex, newObject.getRawFaculty());
        osObjectBuilder.addString(educationalRecordColumnInfo.degreeIndex, newObject.getRawDegree());
        osObjectBuilder.addDate(educationalRecordColumnInfo.dateFromIndex, newObject.getRawDateFrom());
        osObjectBuilder.addDate(educationalRecordColumnInfo.dateToIndex, newObject.getRawDateTo());
        osObjectBuilder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Builds an unmanaged copy down to maxDepth, and returns null past that depth or for a null
     * source. Example: with maxDepth 0, depth 0 is copied and depth 1 returns null. map is keyed
     * by the source object.
     */
    public static EducationEntry createDetachedCopy(EducationEntry educationEntry, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        EducationEntry unmanagedObject;
        if (currentDepth > maxDepth || educationEntry == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cacheData = map.get(educationEntry);
        if (cacheData == null) {
            unmanagedObject = new EducationEntry();
            map.put(educationEntry, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else if (currentDepth >= cacheData.minDepth) {
            return (EducationEntry) cacheData.object;
        } else {
            unmanagedObject = (EducationEntry) cacheData.object;
            cacheData.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) educationEntry).realmGet$proxyState().getRealm$realm();
        unmanagedObject.setId(educationEntry.getRawId());
        unmanagedObject.setSchool(educationEntry.getRawSchool());
        unmanagedObject.setKind(educationEntry.getRawKind());
        unmanagedObject.setFaculty(educationEntry.getRawFaculty());
        unmanagedObject.setDegree(educationEntry.getRawDegree());
        unmanagedObject.setDateFrom(educationEntry.getRawDateFrom());
        unmanagedObject.setDateTo(educationEntry.getRawDateTo());
        return unmanagedObject;
    }

    /**
     * Returns a fixed string when RealmObject.cc rejects this object, before any getter reads the row.
     * Null dates print as "null".
     */
    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("RealmEducationalRecord = proxy[");
        sb.append("{id:");
        sb.append(getRawId());
        sb.append("}");
        sb.append(",");
        sb.append("{school:");
        sb.append(getRawSchool());
        sb.append("}");
        sb.append(",");
        sb.append("{kind:");
        sb.append(getRawKind());
        sb.append("}");
        sb.append(",");
        sb.append("{faculty:");
        sb.append(getRawFaculty());
        sb.append("}");
        sb.append(",");
        sb.append("{degree:");
        sb.append(getRawDegree());
        sb.append("}");
        sb.append(",");
        sb.append("{dateFrom:");
        sb.append(getRawDateFrom() != null ? getRawDateFrom() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{dateTo:");
        sb.append(getRawDateTo() != null ? getRawDateTo() : "null");
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    /**
     * Combines the Realm path, the table name and the object key, and leaves the version out, so
     * proxies that equals accepts always hash alike. Example: null path and null table with key 5
     * gives (527 * 31 + 0) * 31 + 5 = 506452. The key is folded to 32 bits, so 0x1_0000_0002
     * contributes 3.
     */
    @Override
    public final int hashCode() {
        ProxyState<EducationEntry> proxyState = this.proxyState;
        int i = 0;
        String path = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = this.proxyState.getRow$realm().getObjectKey();
        int hashCode = 527 + (path != null ? path.hashCode() : 0);
        if (tableName != null) {
            i = tableName.hashCode();
        }
        return ((hashCode * 31 + i) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || q3_2.class != obj.getClass()) {
            return false;
        }
        q3_2 educationalRecordRealmProxy = (q3_2) obj;
        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm realm2 = educationalRecordRealmProxy.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = realm2.getPath();
        if (path == null) {
            if (otherPath != null) {
                return false;
            }
        } else if (!path.equals(otherPath)) {
            return false;
        }
        // Proxies for the same row are unequal when their Realms differ in j() or are at different
        // versions.
        if (realm.isFrozen() != realm2.isFrozen() || !realm.sharedRealm.getVersionID().equals(realm2.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = educationalRecordRealmProxy.proxyState.getRow$realm().getTable().getName();
        if (tableName == null) {
            if (otherTableName != null) {
                return false;
            }
        } else if (!tableName.equals(otherTableName)) {
            return false;
        }
        return this.proxyState.getRow$realm().getObjectKey() == educationalRecordRealmProxy.proxyState.getRow$realm().getObjectKey();
    }
}
