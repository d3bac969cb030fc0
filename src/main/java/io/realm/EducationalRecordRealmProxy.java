/*
 * Maps the Realm table "RealmUpdatedEducationalRecord" onto the ExperienceEntry model through a
 * proxy whose getters and setters read and write one row. The nested column info looks up the
 * seven column keys by name, and the static schema declares the same seven columns with their
 * types. copyOrUpdate hands off to updateDaInstance or insertOrUpdate to copy a plain object into
 * a realm, keyed on the string primary key "id". createDetachedCopy goes the other way and fills a
 * new unmanaged ExperienceEntry. A proxy takes its realm, row and column info from the context
 * returned by BaseRealm.A.get(); the copy methods fill that context just before they build a proxy
 * and clear it afterwards, and h7 reads it.
 */
package io.realm;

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

@SuppressWarnings("all")
public final class EducationalRecordRealmProxy extends ExperienceEntry implements yc.j_2 {

    /**
     * Holds the table column key for each of the seven fields. The getters and setters pass these
     * keys to the row, so a key read from another table would read or write the wrong column.
     */
    public static
    final class EducationalRecordColumnInfo extends yc.c_2 {
        public long idIndex;
        public long schoolIndex;
        public long kindIndex;
        public long facultyIndex;
        public long degreeIndex;
        public long dateFromIndex;
        public long dateToIndex;

        /**
         * Passes 7 to the superclass, which matches the seven lookups below. Each key is looked up
         * by the same field name in the "RealmUpdatedEducationalRecord" entry of the given schema.
         */
        public EducationalRecordColumnInfo(OsSchemaInfo schemaInfo) {
            super(7, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmUpdatedEducationalRecord");
            this.idIndex = this.b("id", "id", objectSchemaInfo);
            this.schoolIndex = this.b("school", "school", objectSchemaInfo);
            this.kindIndex = this.b("kind", "kind", objectSchemaInfo);
            this.facultyIndex = this.b("faculty", "faculty", objectSchemaInfo);
            this.degreeIndex = this.b("degree", "degree", objectSchemaInfo);
            this.dateFromIndex = this.b("dateFrom", "dateFrom", objectSchemaInfo);
            this.dateToIndex = this.b("dateTo", "dateTo", objectSchemaInfo);
        }

        /**
         * Copies all seven keys from src into dst. Both arguments must be
         * EducationalRecordColumnInfo, or the casts throw ClassCastException. A new column needs a
         * line here as well as a lookup in the constructor.
         */
        @Override
        public final void c(yc.c_2 src, yc.c_2 dst) {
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

    /**
     * Both fields stay null until h7 fills them from the shared context. Every getter and setter
     * dereferences them.
     */
    public EducationalRecordColumnInfo columnInfo;
    public ProxyState<ExperienceEntry> proxyState;

    /**
     * The arguments 7 and 0 fit the seven column calls below. String columns take a final true and
     * the two dates take false. This matches the setters: the string setters reject null, and the
     * date setters store it.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("RealmUpdatedEducationalRecord", 7, 0);
        builder.c("id", RealmFieldType.STRING, true, false, true);
        builder.c("school", RealmFieldType.STRING, false, false, true);
        builder.c("kind", RealmFieldType.STRING, false, false, true);
        builder.c("faculty", RealmFieldType.STRING, false, false, true);
        builder.c("degree", RealmFieldType.STRING, false, false, true);
        builder.c("dateFrom", RealmFieldType.DATE, false, false, false);
        builder.c("dateTo", RealmFieldType.DATE, false, false, false);
        expectedObjectSchemaInfo = builder.d();
    }

    public EducationalRecordRealmProxy() {
        proxyState.c();
    }

    /**
     * Returns a managed ExperienceEntry for newObject. If newObject is already a proxy in a realm
     * on the same thread with the same path, it comes back unchanged. If cache already maps it,
     * the cached proxy comes back. Otherwise, when update is true and a row with the same id
     * exists, that row is overwritten. In every other case a new row is inserted.
     */
    public static
    ExperienceEntry copyOrUpdate(Realm yfRealm, EducationalRecordColumnInfo columnInfo, ExperienceEntry newObject, boolean update, Map<RealmModel, yc.j_2> cache, Set<ImportFlag> flags) {
        if (newObject instanceof yc.j_2 && !c1_2.bc(newObject)) {
            yc.j_2 proxy = (yc.j_2) newObject;
            if (proxy.da().e != null) {
                BaseRealm otherYfRealm = proxy.da().e;
                // Compares the thread field t of the two realms. A proxy from a realm on another
                // thread throws instead of being copied.
                if (otherYfRealm.t != yfRealm.t) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

               // Same path in u.c means the object already lives in this realm, so it is returned
               // with no copy and no cache entry.
               if (otherYfRealm.u.c.equals(yfRealm.u.c)) {
        
                    return newObject;
                }
            }
        }
        BaseRealm.b_2 objectContext = BaseRealm.A.get();
        // The cache maps source objects to proxies that were already made in this copy pass, so
        // one object reached twice gives a single proxy.
        yc.j_2 realmObjectProxy = cache.get(newObject);

        if (realmObjectProxy != null) {
            return (ExperienceEntry) realmObjectProxy;
        }

        ExperienceEntry realmObject = null;
        boolean canUpdate = update;
        // Reuse the existing row with the same primary key when updating
        if (canUpdate) {
            Table table = yfRealm.D(ExperienceEntry.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = newObject.getRawId();
            long rowIndex = table.h(pkColumnIndex, value);
            // h returns -1 when no row has this id. canUpdate then drops to false, and the object
            // takes the insert path.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // Puts the found row and the column info into the shared context before the
                    // proxy is built, because h7 copies them from that context. a() in the finally
                    // block clears the context even if construction throws.
                    objectContext.b(yfRealm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new EducationalRecordRealmProxy();
                    cache.put(newObject, (yc.j_2) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // An update reuses the proxy found above and rewrites its row. An insert builds a new row
        // and a new proxy.
        if (canUpdate) {
            return updateDaInstance(yfRealm, columnInfo, realmObject, newObject, flags);
        } else {
            return insertOrUpdate(yfRealm, columnInfo, newObject, cache, flags);
        }
    }

    /**
     * Writes all seven values from newObject into a builder for the ExperienceEntry table, id
     * included, and then calls r. The return value is the proxy passed in, not a new object.
     */
    private static
    ExperienceEntry updateDaInstance(Realm yfRealm, EducationalRecordColumnInfo columnInfo, ExperienceEntry realmObject, ExperienceEntry newObject, Set<ImportFlag> flags) {
        Table table = yfRealm.D(ExperienceEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.l(columnInfo.idIndex, newObject.getRawId());
        builder.l(columnInfo.schoolIndex, newObject.getSchool3());
        builder.l(columnInfo.kindIndex, newObject.getKind3());
        builder.l(columnInfo.facultyIndex, newObject.getFaculty3());
        builder.l(columnInfo.degreeIndex, newObject.getDegree3());
        builder.d(columnInfo.dateFromIndex, newObject.getDateFrom3());
        builder.d(columnInfo.dateToIndex, newObject.getDateTo3());
        builder.r();
        return realmObject;
    }

    /**
     * Adds a new row built from all seven values of object and wraps it in a new proxy. The cache
     * is checked first, so an object that was already copied returns its existing proxy and no
     * second row is added.
     */
    private static
    ExperienceEntry insertOrUpdate(Realm yfRealm, EducationalRecordColumnInfo columnInfo, ExperienceEntry object, Map<RealmModel, yc.j_2> cache, Set<ImportFlag> flags) {
        yc.j_2 cachedObject = cache.get(object);
        if (cachedObject != null) {
            return (ExperienceEntry) cachedObject;
        }

        Table table = yfRealm.D(ExperienceEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.l(columnInfo.idIndex, object.getRawId());
        builder.l(columnInfo.schoolIndex, object.getSchool3());
        builder.l(columnInfo.kindIndex, object.getKind3());
        builder.l(columnInfo.facultyIndex, object.getFaculty3());
        builder.l(columnInfo.degreeIndex, object.getDegree3());
        builder.d(columnInfo.dateFromIndex, object.getDateFrom3());
        builder.d(columnInfo.dateToIndex, object.getDateTo3());

        // o creates the row from the values staged in the builder. The proxy below points at that
        // row.
        UncheckedRow uncheckedRow = builder.o();
        BaseRealm.b_2 objectContext = BaseRealm.A.get();
        // This path takes its column info from the realm's own schema cache, yfRealm.B.d, and not
        // from the columnInfo argument, which is used only for the builder keys above.
        objectContext.b(yfRealm, uncheckedRow, yfRealm.B.d(ExperienceEntry.class), false, Collections.<String>emptyList());
        EducationalRecordRealmProxy realmObject = new EducationalRecordRealmProxy();

        // Clears the context after the proxy exists and before the cache entry is added. This path
        // has no finally block, so a throw in between leaves the context set.
        objectContext.a();
        cache.put(object, realmObject);

        return realmObject;
    }

    
    /**
     * Copies a managed ExperienceEntry into a plain ExperienceEntry. The cache maps each source
     * object to its copy and the depth at which the copy was made, so repeated references share
     * one copy.
     */
    public static ExperienceEntry createDetachedCopy(ExperienceEntry realmObject, int currentDepth, Map<RealmModel, yc.j_2.a_2<RealmModel>> cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        yc.j_2.a_2<RealmModel> cachedObject = cache.get(realmObject);
        ExperienceEntry unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ExperienceEntry();
            cache.put(realmObject, new yc.j_2.a_2<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: a copy cached at depth 3 and reached again at depth 4 is returned as it
            // stands. Reached at depth 1, the same copy is filled again and its recorded depth
            // drops to 1.
            if (currentDepth >= cachedObject.a) {
                return (ExperienceEntry) cachedObject.b;
            } else {
                unmanagedObject = (ExperienceEntry) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((yc.j_2) realmObject).da().e;
        ExperienceEntry unmanagedCopy =  unmanagedObject;
        ExperienceEntry realmSource =  realmObject;
        // The copy goes through each getter on the source, so a null date stays null in the copy.
        unmanagedCopy.setId(realmSource.getRawId());
        unmanagedCopy.setSchool(realmSource.getSchool3());
        unmanagedCopy.setKind(realmSource.getKind3());
        unmanagedCopy.setFaculty(realmSource.getFaculty3());
        unmanagedCopy.setDegree(realmSource.getDegree3());
        unmanagedCopy.setDateFrom(realmSource.getDateFrom3());
        unmanagedCopy.setDateTo(realmSource.getDateTo3());

        return unmanagedObject;
    }

    /**
     * Each getter calls b on the realm in proxyState.e before it reads the column through the row
     * in proxyState.c.
     */
    @SuppressWarnings("cast")
    @Override
    public String getRawId() {
        this.proxyState.e.b();
        return (String) this.proxyState.c.getString(columnInfo.idIndex);
    }

    /**
     * While proxyState.b is set the call returns without writing. Otherwise it throws through
     * aa.b_2.c, with the realm and the message.
     */
    @Override
    public void setId(String value) {
        // The primary key may only be set while the object is being created
        if (!this.proxyState.b) {
            throw aa.b_2.c(this.proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String getSchool3() {
        this.proxyState.e.b();
        return (String) this.proxyState.c.getString(columnInfo.schoolIndex);
    }

    /**
     * Has two write paths, chosen by proxyState.b. When b is set, the write happens only if f is
     * also set, and it goes through the table with the row's object key. Otherwise b is called on
     * the realm first and the row writes the value itself. Both paths throw
     * IllegalArgumentException on null.
     */
    @Override
    public void setSchool(String value) {
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            yc.l_2 row = this.proxyState.c;
            // The null check comes after the f check. With b set and f clear, a null value returns
            // quietly and does not throw.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'school' to null.");
            }
            row.getTable().G(this.columnInfo.schoolIndex, row.getObjectKey(), value);
            return;
        }
        this.proxyState.e.b();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'school' to null.");
        }
        this.proxyState.c.setString(columnInfo.schoolIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String getKind3() {
        this.proxyState.e.b();
        return (String) this.proxyState.c.getString(columnInfo.kindIndex);
    }

    /**
     * Same two-path pattern as setSchool, for the kind column.
     */
    @Override
    public void setKind(String value) {
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            yc.l_2 row = this.proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'kind' to null.");
            }
            row.getTable().G(this.columnInfo.kindIndex, row.getObjectKey(), value);
            return;
        }
        this.proxyState.e.b();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'kind' to null.");
        }
        this.proxyState.c.setString(columnInfo.kindIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String getFaculty3() {
        this.proxyState.e.b();
        return (String) this.proxyState.c.getString(columnInfo.facultyIndex);
    }

    /**
     * Same two-path pattern as setSchool, for the faculty column.
     */
    @Override
    public void setFaculty(String value) {
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            yc.l_2 row = this.proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'faculty' to null.");
            }
            row.getTable().G(this.columnInfo.facultyIndex, row.getObjectKey(), value);
            return;
        }
        this.proxyState.e.b();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'faculty' to null.");
        }
        this.proxyState.c.setString(columnInfo.facultyIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String getDegree3() {
        this.proxyState.e.b();
        return (String) this.proxyState.c.getString(columnInfo.degreeIndex);
    }

    /**
     * Same two-path pattern as setSchool, for the degree column.
     */
    @Override
    public void setDegree(String value) {
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            yc.l_2 row = this.proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'degree' to null.");
            }
            row.getTable().G(this.columnInfo.degreeIndex, row.getObjectKey(), value);
            return;
        }
        this.proxyState.e.b();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'degree' to null.");
        }
        this.proxyState.c.setString(columnInfo.degreeIndex, value);
    }

    /**
     * The column may hold null, so isNull is checked before getDate. An empty column returns null
     * and never reaches the Date read.
     */
    @SuppressWarnings("cast")
    @Override
    public Date getDateFrom3() {
        this.proxyState.e.b();
        if (this.proxyState.c.isNull(columnInfo.dateFromIndex)) {
            return null;
        }
        return (java.util.Date) this.proxyState.c.getDate(columnInfo.dateFromIndex);
    }

    /**
     * Same two-path pattern as the string setters, except that null is allowed. Null clears the
     * column with F or setNull, and any other value is written with C or setDate.
     */
    @Override
    public void setDateFrom(Date value) {
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            yc.l_2 row = this.proxyState.c;
            if (value == null) {
                row.getTable().F(this.columnInfo.dateFromIndex, row.getObjectKey());
            } else {
                row.getTable().C(this.columnInfo.dateFromIndex, row.getObjectKey(), (Date) value);
            }
            return;
        }
        this.proxyState.e.b();
        if (value == null) {
            this.proxyState.c.setNull(columnInfo.dateFromIndex);
        } else {
            this.proxyState.c.setDate(columnInfo.dateFromIndex, (Date) value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Date getDateTo3() {
        this.proxyState.e.b();
        if (this.proxyState.c.isNull(columnInfo.dateToIndex)) {
            return null;
        }
        return (java.util.Date) this.proxyState.c.getDate(columnInfo.dateToIndex);
    }

    /**
     * Same pattern as setDateFrom, for the dateTo column.
     */
    @Override
    public void setDateTo(Date value) {
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            yc.l_2 row = this.proxyState.c;
            if (value == null) {
                row.getTable().F(this.columnInfo.dateToIndex, row.getObjectKey());
            } else {
                row.getTable().C(this.columnInfo.dateToIndex, row.getObjectKey(), (Date) value);
            }
            return;
        }
        this.proxyState.e.b();
        if (value == null) {
            this.proxyState.c.setNull(columnInfo.dateToIndex);
        } else {
            this.proxyState.c.setDate(columnInfo.dateToIndex, (Date) value);
        }
    }

    /**
     * Runs only while proxyState is null, so later calls keep the first state. It copies the
     * realm, the row, the column info and the flags f and g from the current BaseRealm.A context,
     * so that context must be filled before this is called.
     */
    @Override
    public final void h7() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.b_2 objectContext = BaseRealm.A.get();
        columnInfo = (EducationalRecordColumnInfo) objectContext.c;
        proxyState = new ProxyState<ExperienceEntry>(this);
        proxyState.e = objectContext.a;
        proxyState.c = objectContext.b;
        proxyState.f = objectContext.d;
        proxyState.g = objectContext.e;
    }

    @Override
    public final ProxyState<?> da() {
        return proxyState;
    }

    /**
     * Two proxies are equal only if all of these match, in order: realm path, j(), realm version,
     * table name and row object key. A plain ExperienceEntry is never equal to a proxy because the
     * classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EducationalRecordRealmProxy other = (EducationalRecordRealmProxy) o;

         BaseRealm realmName = this.proxyState.e;
         BaseRealm otherRealmName = other.proxyState.e;
         String path = realmName.u.c;
         String otherPath = otherRealmName.u.c;
         // Compares the paths null-safely. Two null paths count as equal.
         if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
         if (realmName.j() != otherRealmName.j())
             return false;

         if (!realmName.w.getVersionID().equals(otherRealmName.w.getVersionID()))
             return false;

        String tableName = this.proxyState.c.getTable().p();
        String otherTableName = other.proxyState.c.getTable().p();

        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (this.proxyState.c.getObjectKey() != other.proxyState.c.getObjectKey()) return false;

        return true;
    }

    /**
     * Combines the realm path, the table name and the row object key, with null strings counted as
     * 0. Example: with both names null and key 5, the steps give 17*31 = 527, then 527*31 = 16337,
     * then 16337*31 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.e.u.c;
        String tableName = this.proxyState.c.getTable().p();
        long rowIndex = this.proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null ? realmName.hashCode() : 0));
        result = 31 * result + ((tableName != null ? tableName.hashCode() : 0));
        // Folds the 64-bit key into an int by XOR-ing its high half into its low half. A key of 5
        // stays 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Returns "Invalid object" when c1_2.cc rejects this proxy. Otherwise it lists each field as
     * {name:value} inside "RealmUpdatedEducationalRecord = proxy[...]".
     */
    @Override
    public String toString() {
        if (!c1_2.cc(this)) {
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
        // Each getter is called twice here, once for the null test and once for the value. A null
        // date prints as "null".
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
