/*
 * Binds the EducationEntry model to rows of the "RealmEducationalRecord" table. Each getter and
 * setter reads or writes one column of the row held in proxyState, using column keys that the
 * nested a_2 resolves from the schema by field name. h7 must run before any accessor, because
 * until then proxyState and columnInfo are null; it fills both from the current thread's object
 * context, which copyOrUpdate prepares with the realm, row and column info just before
 * constructing each proxy. copyOrUpdate either returns an already managed object, looks up a row
 * by id and rewrites it through update, or inserts a new row with OsObjectBuilder.
 * createDetachedCopy goes the other way, copying column values into a plain EducationEntry.
 */
package io.realm;

import app.model.EducationEntry;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import realmcore.ColumnInfo;
import realmcore.RealmObjectProxy;
import realmcore.Row;

import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;

public final class q3_2 extends EducationEntry implements RealmObjectProxy {
    /**
     * Built once, when the class is initialised, by createExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column keys used by every accessor; null until h7 has run.
     */
    public a_2 columnInfo;
    public ProxyState<EducationEntry> proxyState;

    public q3_2() {
        this.proxyState.c();
    }

    @Override
    public final void h7() {
        // The null check makes repeat calls keep the state from the first call, so a proxy stays
        // bound to the row it was created for.
        if (this.proxyState == null) {
            BaseRealm.b_2 objectContext = BaseRealm.A.get();
            // The context's c is cast to this class's a_2, so the context must have been given
            // column info for this table, as copyOrUpdate does.
            this.columnInfo = (a_2) objectContext.c;
            this.proxyState = new ProxyState<>(this);
            this.proxyState.e = objectContext.a;
            this.proxyState.c = objectContext.b;
            this.proxyState.f = objectContext.d;
            this.proxyState.g = objectContext.e;
        }
    }

    /**
     * Holds the column key of each of the seven fields, looked up in the "RealmEducationalRecord"
     * schema by field name; the 7 passed to super matches that count.
     */
    public static final class a_2 extends ColumnInfo {
        public long dateFromIndex;
        public long dateToIndex;
        public long degreeIndex;
        public long facultyIndex;
        public long idIndex;
        public long kindIndex;
        public long schoolIndex;

        public a_2(OsSchemaInfo osSchemaInfo) {
            super(7, true);
            OsObjectSchemaInfo osObjectSchemaInfo = osSchemaInfo.a("RealmEducationalRecord");
            this.idIndex = b("id", "id", osObjectSchemaInfo);
            this.schoolIndex = b("school", "school", osObjectSchemaInfo);
            this.kindIndex = b("kind", "kind", osObjectSchemaInfo);
            this.facultyIndex = b("faculty", "faculty", osObjectSchemaInfo);
            this.degreeIndex = b("degree", "degree", osObjectSchemaInfo);
            this.dateFromIndex = b("dateFrom", "dateFrom", osObjectSchemaInfo);
            this.dateToIndex = b("dateTo", "dateTo", osObjectSchemaInfo);
        }

        /**
         * Copies all seven keys; both arguments must be a_2 instances or the casts throw
         * ClassCastException.
         */
        @Override
        public final void c(ColumnInfo source, ColumnInfo target) {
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
    public final ProxyState<?> da() {
        return this.proxyState;
    }

    @Override
    public final String getRawId() {
        this.proxyState.e.b();
        return this.proxyState.c.getString(this.columnInfo.idIndex);
    }

    @Override
    public final void setId(String str) {
        ProxyState<EducationEntry> proxyState = this.proxyState;
        // id is the primary key (the only field built with true as the third argument below);
        // while the state's flag b is false the call always throws.
        if (!proxyState.b) {
            throw errors.ExceptionFactory.create(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public final String getRawSchool() {
        this.proxyState.e.b();
        return this.proxyState.c.getString(this.columnInfo.schoolIndex);
    }

    @Override
    public final void setSchool(String str) {
        ProxyState<EducationEntry> proxyState = this.proxyState;
        // Two write paths: when flag b is set, the value is written through the row's table by
        // object key, and only if flag f is also set, otherwise nothing is written; when b is
        // unset, the value goes straight to the row.
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                // school is declared with true as the last builder argument, like every string
                // column here, so null is rejected on both paths before anything is written.
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'school' to null.");
                }
                row.getTable().G(this.columnInfo.schoolIndex, row.getObjectKey(), str);
            }
        } else {
            this.proxyState.e.b();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'school' to null.");
            }
            this.proxyState.c.setString(this.columnInfo.schoolIndex, str);
        }
    }

    @Override
    public final String getRawKind() {
        this.proxyState.e.b();
        return this.proxyState.c.getString(this.columnInfo.kindIndex);
    }

    @Override
    public final void setKind(String str) {
        ProxyState<EducationEntry> proxyState = this.proxyState;
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'kind' to null.");
                }
                row.getTable().G(this.columnInfo.kindIndex, row.getObjectKey(), str);
            }
        } else {
            this.proxyState.e.b();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'kind' to null.");
            }
            this.proxyState.c.setString(this.columnInfo.kindIndex, str);
        }
    }

    @Override
    public final String getRawFaculty() {
        this.proxyState.e.b();
        return this.proxyState.c.getString(this.columnInfo.facultyIndex);
    }

    @Override
    public final void setFaculty(String str) {
        ProxyState<EducationEntry> proxyState = this.proxyState;
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'faculty' to null.");
                }
                row.getTable().G(this.columnInfo.facultyIndex, row.getObjectKey(), str);
            }
        } else {
            this.proxyState.e.b();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'faculty' to null.");
            }
            this.proxyState.c.setString(this.columnInfo.facultyIndex, str);
        }
    }

    @Override
    public final String getRawDegree() {
        this.proxyState.e.b();
        return this.proxyState.c.getString(this.columnInfo.degreeIndex);
    }

    @Override
    public final void setDegree(String str) {
        ProxyState<EducationEntry> proxyState = this.proxyState;
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'degree' to null.");
                }
                row.getTable().G(this.columnInfo.degreeIndex, row.getObjectKey(), str);
            }
        } else {
            this.proxyState.e.b();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'degree' to null.");
            }
            this.proxyState.c.setString(this.columnInfo.degreeIndex, str);
        }
    }

    @Override
    public final Date getRawDateFrom() {
        this.proxyState.e.b();
        // The date columns are declared with false as the last builder argument and may hold null,
        // so isNull is checked first and null is returned instead of reading a date.
        if (this.proxyState.c.isNull(this.columnInfo.dateFromIndex)) {
            return null;
        }
        return this.proxyState.c.getDate(this.columnInfo.dateFromIndex);
    }

    @Override
    public final void setDateFrom(Date date) {
        ProxyState<EducationEntry> proxyState = this.proxyState;
        // Same two paths as setSchool, but null is allowed: a null date clears the column (F on
        // the table, setNull on the row) instead of throwing.
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                if (date == null) {
                    row.getTable().F(this.columnInfo.dateFromIndex, row.getObjectKey());
                } else {
                    row.getTable().C(this.columnInfo.dateFromIndex, row.getObjectKey(), date);
                }
            }
        } else {
            this.proxyState.e.b();
            if (date == null) {
                this.proxyState.c.setNull(this.columnInfo.dateFromIndex);
            } else {
                this.proxyState.c.setDate(this.columnInfo.dateFromIndex, date);
            }
        }
    }

    @Override
    public final Date getRawDateTo() {
        this.proxyState.e.b();
        if (this.proxyState.c.isNull(this.columnInfo.dateToIndex)) {
            return null;
        }
        return this.proxyState.c.getDate(this.columnInfo.dateToIndex);
    }

    @Override
    public final void setDateTo(Date date) {
        // Mirrors setDateFrom for the dateTo column.
        ProxyState<EducationEntry> proxyState = this.proxyState;
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                if (date == null) {
                    row.getTable().F(this.columnInfo.dateToIndex, row.getObjectKey());
                } else {
                    row.getTable().C(this.columnInfo.dateToIndex, row.getObjectKey(), date);
                }
            }
        } else {
            this.proxyState.e.b();
            if (date == null) {
                this.proxyState.c.setNull(this.columnInfo.dateToIndex);
            } else {
                this.proxyState.c.setDate(this.columnInfo.dateToIndex, date);
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The name and the field count 7 must agree with the table that a_2 reads; the builder
        // calls below add exactly seven fields.
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("RealmEducationalRecord", 7, 0);
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        // The five string columns share one field type and the two dates another; only id gets
        // true as the third argument.
        builder.c("id", realmFieldType, true, false, true);
        builder.c("school", realmFieldType, false, false, true);
        builder.c("kind", realmFieldType, false, false, true);
        builder.c("faculty", realmFieldType, false, false, true);
        builder.c("degree", realmFieldType, false, false, true);
        RealmFieldType realmFieldType2 = RealmFieldType.DATE;
        builder.c("dateFrom", realmFieldType2, false, false, false);
        builder.c("dateTo", realmFieldType2, false, false, false);
        return builder.d();
    }

    public static EducationEntry copyOrUpdate(Realm realm, a_2 educationalRecordColumnInfo, EducationEntry educationEntry, boolean updateIfExists, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        boolean shouldUpdate;
        q3_2 educationalRecordRealmProxy;
        // An object already managed by this Realm is returned unchanged
        if ((educationEntry instanceof RealmObjectProxy) && !c1_2.bc(educationEntry)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) educationEntry;
            if (realmObjectProxy.da().e != null) {
                BaseRealm baseRealm = realmObjectProxy.da().e;
                // A managed object from a realm with a different t is rejected outright; one from
                // the same t whose realm path u.c matches is returned as is, and one with a
                // different path falls through and is copied.
                if (baseRealm.t != realm.t) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (baseRealm.u.c.equals(realm.u.c)) {
                    return educationEntry;
                }
            }
        }
        BaseRealm.b_2 objectContext = BaseRealm.A.get();
        // The map holds the proxy already made for each source object during this copy, so an
        // object reached twice maps to one proxy and is not inserted twice.
        RealmObjectProxy cachedProxy = map.get(educationEntry);
        if (cachedProxy != null) {
            return (EducationEntry) cachedProxy;
        }
        if (updateIfExists) {
            Table table = realm.D(EducationEntry.class);
            // Only with updateIfExists is a row looked up by the object's id; a result of -1 is
            // treated as no match, and the code then inserts, as if updateIfExists were false.
            long rowKey = table.h(educationalRecordColumnInfo.idIndex, educationEntry.getRawId());
            if (rowKey == -1) {
                shouldUpdate = false;
                educationalRecordRealmProxy = null;
            } else {
                // The finally block calls objectContext.a() even when the proxy constructor
                // throws, so the context prepared for that one proxy is not left in place for the
                // next.
                try {
                    objectContext.b(realm, table.r(rowKey), educationalRecordColumnInfo, false, Collections.emptyList());
                    educationalRecordRealmProxy = new q3_2();
                    // Registering the proxy before update runs means later lookups of the same
                    // source object get this proxy.
                    map.put(educationEntry, educationalRecordRealmProxy);
                } finally {
                    objectContext.a();
                }
                shouldUpdate = true;
            }
        } else {
            shouldUpdate = false;
            educationalRecordRealmProxy = null;
        }
        if (shouldUpdate) {
            // For example, with updateIfExists true and an id that matches a stored row, the
            // existing proxy is returned after update rewrites its columns from the source.
            return update(realm, educationalRecordColumnInfo, educationalRecordRealmProxy, educationEntry, map, set);
        }
        // Looked up again before inserting, so a proxy put in the map since the first lookup is
        // returned instead of making a second row.
        RealmObjectProxy existingProxy = map.get(educationEntry);
        if (existingProxy != null) {
            return (EducationEntry) existingProxy;
        }
        Table newTable = realm.D(EducationEntry.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(newTable, set);
        // Every column value, id included, is read from the source object; strings go through l
        // and dates through d.
        osObjectBuilder.l(educationalRecordColumnInfo.idIndex, educationEntry.getRawId());
        osObjectBuilder.l(educationalRecordColumnInfo.schoolIndex, educationEntry.getRawSchool());
        osObjectBuilder.l(educationalRecordColumnInfo.kindIndex, educationEntry.getRawKind());
        osObjectBuilder.l(educationalRecordColumnInfo.facultyIndex, educationEntry.getRawFaculty());
        osObjectBuilder.l(educationalRecordColumnInfo.degreeIndex, educationEntry.getRawDegree());
        osObjectBuilder.d(educationalRecordColumnInfo.dateFromIndex, educationEntry.getRawDateFrom());
        osObjectBuilder.d(educationalRecordColumnInfo.dateToIndex, educationEntry.getRawDateTo());
        UncheckedRow row = osObjectBuilder.o();
        BaseRealm.b_2 newObjectContext = BaseRealm.A.get();
        // Here the column info comes from realm.i() rather than the educationalRecordColumnInfo
        // parameter used in the update path.
        newObjectContext.b(realm, row, realm.i().d(EducationEntry.class), false, Collections.emptyList());
        educationalRecordRealmProxy = new q3_2();
        newObjectContext.a();
        // The new proxy is stored in the map under the unmanaged source, so the same source later
        // in this copy maps to this row.
        map.put(educationEntry, educationalRecordRealmProxy);
        return educationalRecordRealmProxy;
    }

    /**
     * Reads all seven values from newObject, id included, hands them to a builder on the
     * EducationEntry table and calls r(); the managed realmObject passed in is returned, not a new
     * proxy.
     */
    public static EducationEntry update(Realm realm, a_2 educationalRecordColumnInfo, EducationEntry realmObject, EducationEntry newObject, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        Table table = realm.D(EducationEntry.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
        osObjectBuilder.l(educationalRecordColumnInfo.idIndex, newObject.getRawId());
        osObjectBuilder.l(educationalRecordColumnInfo.schoolIndex, newObject.getRawSchool());
        osObjectBuilder.l(educationalRecordColumnInfo.kindIndex, newObject.getRawKind());
        osObjectBuilder.l(educationalRecordColumnInfo.facultyIndex, newObject.getRawFaculty());
        osObjectBuilder.l(educationalRecordColumnInfo.degreeIndex, newObject.getRawDegree());
        osObjectBuilder.d(educationalRecordColumnInfo.dateFromIndex, newObject.getRawDateFrom());
        osObjectBuilder.d(educationalRecordColumnInfo.dateToIndex, newObject.getRawDateTo());
        osObjectBuilder.r();
        return realmObject;
    }

    public static EducationEntry createDetachedCopy(EducationEntry educationEntry, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        EducationEntry unmanagedObject;
        // Recursion limit: with maxDepth 2, a call at depth 3 returns null, as does a null source.
        if (currentDepth > maxDepth || educationEntry == null) {
            return null;
        }
        // cacheData.a is the shallowest depth at which this source has been copied and cacheData.b
        // the unmanaged copy made for it.
        RealmObjectProxy.CacheData<RealmModel> cacheData = map.get(educationEntry);
        if (cacheData == null) {
            unmanagedObject = new EducationEntry();
            map.put(educationEntry, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else if (currentDepth >= cacheData.a) {
            return (EducationEntry) cacheData.b;
        } else {
            unmanagedObject = (EducationEntry) cacheData.b;
            cacheData.a = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) educationEntry).da().e;
        // Every column is copied through the getters, so the source must be a live managed proxy;
        // the result is a plain EducationEntry with no link to the row.
        unmanagedObject.setId(educationEntry.getRawId());
        unmanagedObject.setSchool(educationEntry.getRawSchool());
        unmanagedObject.setKind(educationEntry.getRawKind());
        unmanagedObject.setFaculty(educationEntry.getRawFaculty());
        unmanagedObject.setDegree(educationEntry.getRawDegree());
        unmanagedObject.setDateFrom(educationEntry.getRawDateFrom());
        unmanagedObject.setDateTo(educationEntry.getRawDateTo());
        return unmanagedObject;
    }

    @Override
    public final String toString() {
        // When c1_2.cc(this) is false, the text "Invalid object" is returned and no column is
        // read.
        if (!c1_2.cc(this)) {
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
        // Absent dates are printed as the text null; the string columns are appended as read.
        sb.append(getRawDateFrom() != null ? getRawDateFrom() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{dateTo:");
        sb.append(getRawDateTo() != null ? getRawDateTo() : "null");
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        ProxyState<EducationEntry> proxyState = this.proxyState;
        int i = 0;
        // The hash uses the realm path, table name and object key, the same values equals
        // compares, so equal proxies always hash alike; the version check in equals does not enter
        // the hash.
        String path = proxyState.e.u.c;
        String tableName = proxyState.c.getTable().p();
        long objectKey = this.proxyState.c.getObjectKey();
        // 527 is 17 * 31, a conventional seed; a null path or table name contributes 0.
        int hashCode = 527 + (path != null ? path.hashCode() : 0);
        if (tableName != null) {
            i = tableName.hashCode();
        }
        // The 64-bit key is folded by xoring its high and low halves; with null path and table
        // name and key 5 the result is ((527 * 31 + 0) * 31) + 5 = 506452.
        return ((hashCode * 31 + i) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another q3_2 can be equal; a plain EducationEntry or another model's proxy is not.
        if (obj == null || q3_2.class != obj.getClass()) {
            return false;
        }
        q3_2 educationalRecordRealmProxy = (q3_2) obj;
        BaseRealm realm = this.proxyState.e;
        BaseRealm realm2 = educationalRecordRealmProxy.proxyState.e;
        String path = realm.u.c;
        String otherPath = realm2.u.c;
        // Two null paths count as equal; a null against a non-null path does not.
        if (path == null) {
            if (otherPath != null) {
                return false;
            }
        } else if (!path.equals(otherPath)) {
            return false;
        }
        // Both realms must also agree on j() and on the version ID of their w, so proxies of the
        // same row seen at different versions are unequal.
        if (realm.j() != realm2.j() || !realm.w.getVersionID().equals(realm2.w.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.c.getTable().p();
        String otherTableName = educationalRecordRealmProxy.proxyState.c.getTable().p();
        if (tableName == null) {
            if (otherTableName != null) {
                return false;
            }
        } else if (!tableName.equals(otherTableName)) {
            return false;
        }
        // Path, table and version match, so the rows are the same exactly when their object keys
        // are equal.
        return this.proxyState.c.getObjectKey() == educationalRecordRealmProxy.proxyState.c.getObjectKey();
    }
}
