/*
 * Backs FenraBex objects with rows of a Realm table. The static block declares the 29 persisted
 * properties, FenraBexColumnInfo resolves each property name to a column key in the opened file,
 * and every accessor reads or writes that column in the row held by proxyState. A proxy takes its
 * Realm, row, column info and default-value flag from the shared object context when it is built,
 * so callers fill that context, construct k2_2, then clear it, as copyOrUpdate does. copyOrUpdate
 * moves a plain object into the Realm by inserting a row or updating the row with the same id, and
 * createDetachedCopy copies row values back into a plain FenraBex. equals and hashCode identify a
 * proxy by Realm path, table name and object key.
 */
package io.realm;

import app.model.FenraBex;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 * Realm proxy for FenraBex. Every getter and setter reads or writes the backing row
 * through proxyState, not through fields inherited from FenraBex.
 */
public final class k2_2 extends FenraBex implements RealmObjectProxy {
    /**
     * Built once in the static block. It describes the 29 persisted properties that
     * FenraBexColumnInfo resolves to column keys.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Column keys used by every accessor. realm$injectObjectContext assigns this from the object
     * context and casts it to FenraBexColumnInfo, so the context must carry column info built for
     * this class or the cast throws ClassCastException.
     */
    public FenraBexColumnInfo columnInfo;
    /**
     * Links this object to its Realm and its row. It stays null until realm$injectObjectContext
     * runs, and the constructor, every accessor, equals and hashCode dereference it, so they all
     * need injection to have happened first.
     */
    public ProxyState<FenraBex> proxyState;

    /**
     * Holds the column key of each FenraBex property in the opened Realm. Keys are looked
     * up by name, so they stay valid only while the schema declared below matches the file.
     */
    public static final class FenraBexColumnInfo extends ColumnInfo {
        /**
         * There is one key per persisted property. The constructor fills each one from
         * addColumnDetails and copy transfers each one. A field added here must be set in both
         * places, or it keeps the Java default of 0 and points accessors at the wrong column.
         */
        public long idIndex;
        public long createdAtIndex;
        public long updatedAtIndex;
        public long companyIdIndex;
        public long statusRawIndex;
        public long titleIndex;
        public long occupationIndex;
        public long annualIncomeIndex;
        public long jobDescriptionIndex;
        public long experienceIndex;
        public long personalityIndex;
        public long maxAgeIndex;
        public long minAgeIndex;
        public long locationIndex;
        public long startDateIndex;
        public long endDateIndex;
        public long laborConditionsIndex;
        public long workHoursIndex;
        public long vacationIndex;
        public long employmentTypeIndex;
        public long processOfSelectionIndex;
        public long publishedUrlIndex;
        public long logoImageUrlIndex;
        public long isEntryFinishedIndex;
        public long requirementImageUrlsIndex;
        public long isOwnedByJoinedCompanyIndex;
        public long minAnnualIncomeIndex;
        public long maxAnnualIncomeIndex;
        public long latestUpdatedAtIndex;

        public FenraBexColumnInfo(OsSchemaInfo schemaInfo) {
            // The 29 passed to the superclass matches the number of addColumnDetails calls below
            // and the property count given to the schema builder in the static block. These three
            // counts have to change together when a property is added or removed.
            super(29, true);
            // The class name "FenraBex" must match the name given to
            // OsObjectSchemaInfo.Builder in the static block.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FenraBex");
            // Each call passes the Java field name and the stored column name, which are identical
            // here. It returns the key of that column in objectSchemaInfo. The key is kept in a
            // field, so accessors use a number at run time instead of looking columns up by name.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.createdAtIndex = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.updatedAtIndex = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.companyIdIndex = addColumnDetails("companyId", "companyId", objectSchemaInfo);
            this.statusRawIndex = addColumnDetails("statusRaw", "statusRaw", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.occupationIndex = addColumnDetails("occupation", "occupation", objectSchemaInfo);
            this.annualIncomeIndex = addColumnDetails("annualIncome", "annualIncome", objectSchemaInfo);
            this.jobDescriptionIndex = addColumnDetails("jobDescription", "jobDescription", objectSchemaInfo);
            this.experienceIndex = addColumnDetails("experience", "experience", objectSchemaInfo);
            this.personalityIndex = addColumnDetails("personality", "personality", objectSchemaInfo);
            this.maxAgeIndex = addColumnDetails("maxAge", "maxAge", objectSchemaInfo);
            this.minAgeIndex = addColumnDetails("minAge", "minAge", objectSchemaInfo);
            this.locationIndex = addColumnDetails("location", "location", objectSchemaInfo);
            this.startDateIndex = addColumnDetails("startDate", "startDate", objectSchemaInfo);
            this.endDateIndex = addColumnDetails("endDate", "endDate", objectSchemaInfo);
            this.laborConditionsIndex = addColumnDetails("laborConditions", "laborConditions", objectSchemaInfo);
            this.workHoursIndex = addColumnDetails("workHours", "workHours", objectSchemaInfo);
            this.vacationIndex = addColumnDetails("vacation", "vacation", objectSchemaInfo);
            this.employmentTypeIndex = addColumnDetails("employmentType", "employmentType", objectSchemaInfo);
            this.processOfSelectionIndex = addColumnDetails("processOfSelection", "processOfSelection", objectSchemaInfo);
            this.publishedUrlIndex = addColumnDetails("publishedUrl", "publishedUrl", objectSchemaInfo);
            this.logoImageUrlIndex = addColumnDetails("logoImageUrl", "logoImageUrl", objectSchemaInfo);
            this.isEntryFinishedIndex = addColumnDetails("isEntryFinished", "isEntryFinished", objectSchemaInfo);
            this.requirementImageUrlsIndex = addColumnDetails("requirementImageUrls", "requirementImageUrls", objectSchemaInfo);
            this.isOwnedByJoinedCompanyIndex = addColumnDetails("isOwnedByJoinedCompany", "isOwnedByJoinedCompany", objectSchemaInfo);
            this.minAnnualIncomeIndex = addColumnDetails("minAnnualIncome", "minAnnualIncome", objectSchemaInfo);
            this.maxAnnualIncomeIndex = addColumnDetails("maxAnnualIncome", "maxAnnualIncome", objectSchemaInfo);
            this.latestUpdatedAtIndex = addColumnDetails("latestUpdatedAt", "latestUpdatedAt", objectSchemaInfo);
        }

        /**
         * Overwrites every key in dst with the matching key from src, so an existing
         * FenraBexColumnInfo can take another instance's keys in place. Both arguments are cast to
         * FenraBexColumnInfo, so passing column info of a different class throws
         * ClassCastException. All 29 fields must be listed, or the missing one keeps its old key.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final FenraBexColumnInfo srcInfo = (FenraBexColumnInfo) src;
            final FenraBexColumnInfo dstInfo = (FenraBexColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.createdAtIndex = srcInfo.createdAtIndex;
            dstInfo.updatedAtIndex = srcInfo.updatedAtIndex;
            dstInfo.companyIdIndex = srcInfo.companyIdIndex;
            dstInfo.statusRawIndex = srcInfo.statusRawIndex;
            dstInfo.titleIndex = srcInfo.titleIndex;
            dstInfo.occupationIndex = srcInfo.occupationIndex;
            dstInfo.annualIncomeIndex = srcInfo.annualIncomeIndex;
            dstInfo.jobDescriptionIndex = srcInfo.jobDescriptionIndex;
            dstInfo.experienceIndex = srcInfo.experienceIndex;
            dstInfo.personalityIndex = srcInfo.personalityIndex;
            dstInfo.maxAgeIndex = srcInfo.maxAgeIndex;
            dstInfo.minAgeIndex = srcInfo.minAgeIndex;
            dstInfo.locationIndex = srcInfo.locationIndex;
            dstInfo.startDateIndex = srcInfo.startDateIndex;
            dstInfo.endDateIndex = srcInfo.endDateIndex;
            dstInfo.laborConditionsIndex = srcInfo.laborConditionsIndex;
            dstInfo.workHoursIndex = srcInfo.workHoursIndex;
            dstInfo.vacationIndex = srcInfo.vacationIndex;
            dstInfo.employmentTypeIndex = srcInfo.employmentTypeIndex;
            dstInfo.processOfSelectionIndex = srcInfo.processOfSelectionIndex;
            dstInfo.publishedUrlIndex = srcInfo.publishedUrlIndex;
            dstInfo.logoImageUrlIndex = srcInfo.logoImageUrlIndex;
            dstInfo.isEntryFinishedIndex = srcInfo.isEntryFinishedIndex;
            dstInfo.requirementImageUrlsIndex = srcInfo.requirementImageUrlsIndex;
            dstInfo.isOwnedByJoinedCompanyIndex = srcInfo.isOwnedByJoinedCompanyIndex;
            dstInfo.minAnnualIncomeIndex = srcInfo.minAnnualIncomeIndex;
            dstInfo.maxAnnualIncomeIndex = srcInfo.maxAnnualIncomeIndex;
            dstInfo.latestUpdatedAtIndex = srcInfo.latestUpdatedAtIndex;
        }
    }

    static {
        // Names the class "FenraBex", the same name the FenraBexColumnInfo constructor looks up.
        // It also sizes the builder for 29 persisted properties and 0 computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FenraBex", 29, 0);
        // The three flags after the type mark a property as primary key, indexed and required.
        // Only id is a primary key. This matches setId, which never writes after construction, and
        // copyOrUpdate, which searches this column with findFirstLong to choose between update and
        // insert.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, false, true);
        // A required date column. The date setters throw IllegalArgumentException on null in both
        // of their branches, so this proxy never stores null here.
        builder.addPersistedProperty("createdAt", RealmFieldType.DATE, false, false, true);
        builder.addPersistedProperty("updatedAt", RealmFieldType.DATE, false, false, true);
        builder.addPersistedProperty("companyId", RealmFieldType.STRING, false, false, true);
        // statusRaw, maxAge and minAge are INTEGER columns holding 64-bit longs. Their getters
        // cast to int, which keeps the low 32 bits, so a stored 4294967297 would read back as 1.
        // Values written through the int setters round-trip unchanged.
        builder.addPersistedProperty("statusRaw", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("occupation", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("annualIncome", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("jobDescription", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("experience", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("personality", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("maxAge", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("minAge", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("location", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("startDate", RealmFieldType.DATE, false, false, true);
        builder.addPersistedProperty("endDate", RealmFieldType.DATE, false, false, true);
        builder.addPersistedProperty("laborConditions", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("workHours", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("vacation", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("employmentType", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("processOfSelection", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("publishedUrl", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("logoImageUrl", RealmFieldType.STRING, false, false, true);
        // Both BOOLEAN columns keep the is prefix in their stored names. The Java accessors pair
        // isEntryFinished with setEntryFinished and isOwnedByJoinedCompany with
        // setOwnedByJoinedCompany, so the setter names drop the prefix.
        builder.addPersistedProperty("isEntryFinished", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("requirementImageUrls", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("isOwnedByJoinedCompany", RealmFieldType.BOOLEAN, false, false, true);
        // minAnnualIncome and maxAnnualIncome are the only properties whose last flag is false, so
        // they alone may hold null. Their getters return Integer and test isNull first, and their
        // setters call setNull instead of throwing.
        builder.addPersistedProperty("minAnnualIncome", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("maxAnnualIncome", RealmFieldType.INTEGER, false, false, false);
        // Order here must stay in line with the FenraBexColumnInfo constructor only by
        // name, since keys are fetched by name, not by position.
        builder.addPersistedProperty("latestUpdatedAt", RealmFieldType.DATE, false, false, true);
        // Built once, when the class is loaded, and kept in the static field. The schema for
        // FenraBex can therefore be read without creating any instance.
        schemaInfo = builder.build();
    }

    /**
     * Expects proxyState to be set already. realm$injectObjectContext is the method here that
     * assigns it, from the object context, so that context must be filled before new k2_2() runs.
     * Marking construction finished moves every setter from the construction branch, which may
     * drop writes, to the branch that checks validity and writes to the row.
     */
    public k2_2() {
        this.proxyState.setConstructionFinished();
    }

    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // Returns early once proxyState exists. A second call therefore keeps the first Realm and
        // row rather than whatever the context holds at that moment.
        if (this.proxyState != null) {
            return;
        }
        // Reads the Realm, row, column info and flags that a caller stored with objectContext.set
        // just before constructing the proxy. copyOrUpdate sets them, constructs, and clears them
        // again around each new k2_2().
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FenraBexColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FenraBex>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides what setters do while construction runs. With false they return
        // without writing; with true they write through the table by object key.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public long getId() {
        // checkIfValid runs before every read. A getter on a Realm that is no longer usable
        // therefore throws instead of reading from the row.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public void setId(long value) {
        // During construction the call returns without writing, because OsObjectBuilder has
        // already stored the id in the row. After construction it always throws RealmException, so
        // the id of a managed object never changes through this proxy.
        if (proxyState.isUnderConstruction()) {
            // primary key field can't be changed
            return;
        } else {
            // checkIfValid comes first, so on an invalid Realm the caller sees that error rather
            // than the primary-key message.
            proxyState.getRealm$realm().checkIfValid();
            throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Date getCreatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDate(columnInfo.createdAtIndex);
    }

    @Override
    public void setCreatedAt(Date value) {
        // While construction runs, writes go through the table by object key and skip
        // checkIfValid. When acceptDefaultValue is false the value is dropped, so a proxy bound to
        // an existing row does not overwrite it with values assigned during construction.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The null check comes after the acceptDefaultValue test. A null passed while defaults
            // are not accepted is therefore ignored rather than rejected.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createdAt' to null.");
            }
            row.getTable().setDate(columnInfo.createdAtIndex, row.getObjectKey(), value);
        } else {
            // After construction the Realm is checked first and the value goes through the row
            // itself. A null throws before anything is written.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createdAt' to null.");
            }
            proxyState.getRow$realm().setDate(columnInfo.createdAtIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Date getUpdatedAt() {
        // The column is required and every date setter rejects null, so this getter has no null
        // branch, unlike the two Integer getters.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDate(columnInfo.updatedAtIndex);
    }

    @Override
    public void setUpdatedAt(Date value) {
        // Takes the same two branches as setCreatedAt, and differs only in using the key
        // updatedAtIndex. Nothing here ties updatedAt to createdAt or checks their order.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
            }
            row.getTable().setDate(columnInfo.updatedAtIndex, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
            }
            proxyState.getRow$realm().setDate(columnInfo.updatedAtIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getCompanyId() {
        proxyState.getRealm$realm().checkIfValid();
        // String columns come back as a Java String. Like the other required strings, this getter
        // has no null branch.
        return proxyState.getRow$realm().getString(columnInfo.companyIdIndex);
    }

    @Override
    public void setCompanyId(String value) {
        // Only null is rejected. Any other string, including one of length 0, is written as given
        // in either branch.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'companyId' to null.");
            }
            row.getTable().setString(columnInfo.companyIdIndex, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'companyId' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.companyIdIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int getStatusRaw() {
        proxyState.getRealm$realm().checkIfValid();
        // Narrows the stored long to int. Values that came through setStatusRaw fit, because they
        // started as an int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusRawIndex);
    }

    @Override
    public void setStatusRaw(int value) {
        // Primitive setters have no null check, since an int cannot be null. The int widens to
        // long for setLong, so -1 is stored as -1L.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.statusRawIndex, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.statusRawIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    @Override
    public void setTitle(String value) {
        // Same pattern as the other required string setters. The construction branch writes by
        // object key through the table, and the later branch checks validity and writes through
        // the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            row.getTable().setString(columnInfo.titleIndex, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getOccupation() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.occupationIndex);
    }

    @Override
    public void setOccupation(String value) {
        // When acceptDefaultValue is false during construction, the value is discarded before the
        // null test, so even a null occupation returns quietly at that stage.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'occupation' to null.");
            }
            row.getTable().setString(columnInfo.occupationIndex, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'occupation' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.occupationIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getAnnualIncome() {
        proxyState.getRealm$realm().checkIfValid();
        // annualIncome is a STRING column, separate from the nullable INTEGER columns
        // minAnnualIncome and maxAnnualIncome. No conversion between these columns happens
        // anywhere here.
        return proxyState.getRow$realm().getString(columnInfo.annualIncomeIndex);
    }

    @Override
    public void setAnnualIncome(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'annualIncome' to null.");
            }
            row.getTable().setString(columnInfo.annualIncomeIndex, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'annualIncome' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.annualIncomeIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getJobDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.jobDescriptionIndex);
    }

    @Override
    public void setJobDescription(String value) {
        // The text is stored exactly as passed. No length or content checks run before the write.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'jobDescription' to null.");
            }
            row.getTable().setString(columnInfo.jobDescriptionIndex, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'jobDescription' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.jobDescriptionIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getExperience() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.experienceIndex);
    }

    @Override
    public void setExperience(String value) {
        // Writes only the experience column. Other properties of the row keep their current
        // values.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'experience' to null.");
            }
            row.getTable().setString(columnInfo.experienceIndex, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'experience' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.experienceIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getPersonality() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.personalityIndex);
    }

    @Override
    public void setPersonality(String value) {
        // Same null rule as the other required strings. An IllegalArgumentException names the
        // field, so a failure points at personality.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'personality' to null.");
            }
            row.getTable().setString(columnInfo.personalityIndex, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'personality' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.personalityIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int getMaxAge() {
        proxyState.getRealm$realm().checkIfValid();
        // maxAge and minAge live in independent columns. Nothing here compares them, so each
        // setter accepts any int without regard to the other.
        return (int) proxyState.getRow$realm().getLong(columnInfo.maxAgeIndex);
    }

    @Override
    public void setMaxAge(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.maxAgeIndex, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.maxAgeIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int getMinAge() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.minAgeIndex);
    }

    @Override
    public void setMinAge(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The construction branch writes by object key with setLong on the table, so it does
            // not depend on this proxy's Row being usable for writes yet.
            row.getTable().setLong(columnInfo.minAgeIndex, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.minAgeIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getLocation() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.locationIndex);
    }

    @Override
    public void setLocation(String value) {
        // Follows the required string pattern: null throws, while any other value is written in
        // whichever branch applies.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'location' to null.");
            }
            row.getTable().setString(columnInfo.locationIndex, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'location' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.locationIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Date getStartDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDate(columnInfo.startDateIndex);
    }

    @Override
    public void setStartDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startDate' to null.");
            }
            // Each date setter writes only its own column. Nothing checks that startDate comes
            // before endDate.
            row.getTable().setDate(columnInfo.startDateIndex, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startDate' to null.");
            }
            proxyState.getRow$realm().setDate(columnInfo.startDateIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Date getEndDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDate(columnInfo.endDateIndex);
    }

    @Override
    public void setEndDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'endDate' to null.");
            }
            // Like startDate, this rejects null in both branches because the column is required in
            // the schema.
            row.getTable().setDate(columnInfo.endDateIndex, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'endDate' to null.");
            }
            proxyState.getRow$realm().setDate(columnInfo.endDateIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getLaborConditions() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.laborConditionsIndex);
    }

    @Override
    public void setLaborConditions(String value) {
        // Same required string handling. The field name in the exception message is the only part
        // that differs from the neighbouring setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'laborConditions' to null.");
            }
            row.getTable().setString(columnInfo.laborConditionsIndex, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'laborConditions' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.laborConditionsIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getWorkHours() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.workHoursIndex);
    }

    @Override
    public void setWorkHours(String value) {
        // Stores the value as plain text. No parsing or validation of its content happens before
        // the write.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'workHours' to null.");
            }
            row.getTable().setString(columnInfo.workHoursIndex, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'workHours' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.workHoursIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getVacation() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.vacationIndex);
    }

    @Override
    public void setVacation(String value) {
        // During construction with acceptDefaultValue true, the value goes to the table by object
        // key; with false, the row keeps whatever it already held.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'vacation' to null.");
            }
            row.getTable().setString(columnInfo.vacationIndex, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'vacation' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.vacationIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getEmploymentType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.employmentTypeIndex);
    }

    @Override
    public void setEmploymentType(String value) {
        // Only null is refused. The string is otherwise written as given, with no check against a
        // fixed set of values.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'employmentType' to null.");
            }
            row.getTable().setString(columnInfo.employmentTypeIndex, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'employmentType' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.employmentTypeIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getProcessOfSelection() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.processOfSelectionIndex);
    }

    @Override
    public void setProcessOfSelection(String value) {
        // Same two-branch shape as the other required string setters, writing to
        // processOfSelectionIndex.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'processOfSelection' to null.");
            }
            row.getTable().setString(columnInfo.processOfSelectionIndex, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'processOfSelection' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.processOfSelectionIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getPublishedUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.publishedUrlIndex);
    }

    @Override
    public void setPublishedUrl(String value) {
        // Stored as plain text. No format check is made before writing.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'publishedUrl' to null.");
            }
            row.getTable().setString(columnInfo.publishedUrlIndex, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'publishedUrl' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.publishedUrlIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getLogoImageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.logoImageUrlIndex);
    }

    @Override
    public void setLogoImageUrl(String value) {
        // Required string. A null throws IllegalArgumentException in both branches, and any other
        // value is written unchanged.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'logoImageUrl' to null.");
            }
            row.getTable().setString(columnInfo.logoImageUrlIndex, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'logoImageUrl' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.logoImageUrlIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isEntryFinished() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isEntryFinishedIndex);
    }

    @Override
    public void setEntryFinished(boolean value) {
        // During construction with acceptDefaultValue true, the boolean goes straight to the table
        // by object key. With false it is dropped, leaving the row's existing value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isEntryFinishedIndex, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isEntryFinishedIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getRequirementImageUrls() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.requirementImageUrlsIndex);
    }

    @Override
    public void setRequirementImageUrls(String value) {
        // Holds a single string. No splitting or joining happens here; the whole value is stored
        // as passed.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'requirementImageUrls' to null.");
            }
            row.getTable().setString(columnInfo.requirementImageUrlsIndex, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'requirementImageUrls' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.requirementImageUrlsIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isOwnedByJoinedCompany() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isOwnedByJoinedCompanyIndex);
    }

    @Override
    public void setOwnedByJoinedCompany(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Writes through the table by object key during construction and through the row
            // afterwards, like the other primitive setters.
            row.getTable().setBoolean(columnInfo.isOwnedByJoinedCompanyIndex, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isOwnedByJoinedCompanyIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer getMinAnnualIncome() {
        proxyState.getRealm$realm().checkIfValid();
        // isNull is tested before getLong, so a null cell maps to a null Integer rather than a
        // number. A stored 500 returns Integer 500.
        if (proxyState.getRow$realm().isNull(columnInfo.minAnnualIncomeIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.minAnnualIncomeIndex);
    }

    @Override
    public void setMinAnnualIncome(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null value clears the cell with setNull instead of throwing. Together with
                // setMaxAnnualIncome, these are the only setters here that accept null.
                row.getTable().setNull(columnInfo.minAnnualIncomeIndex, row.getObjectKey());
            } else {
                row.getTable().setLong(columnInfo.minAnnualIncomeIndex, row.getObjectKey(), value);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.minAnnualIncomeIndex);
            } else {
                // The Integer is unboxed to int and widened to long for setLong, so 300000 is
                // stored as 300000L.
                proxyState.getRow$realm().setLong(columnInfo.minAnnualIncomeIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer getMaxAnnualIncome() {
        proxyState.getRealm$realm().checkIfValid();
        // Same null-first read as getMinAnnualIncome. A null cell gives null, and any other value
        // is narrowed to int.
        if (proxyState.getRow$realm().isNull(columnInfo.maxAnnualIncomeIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.maxAnnualIncomeIndex);
    }

    @Override
    public void setMaxAnnualIncome(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.maxAnnualIncomeIndex, row.getObjectKey());
            } else {
                row.getTable().setLong(columnInfo.maxAnnualIncomeIndex, row.getObjectKey(), value);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.maxAnnualIncomeIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.maxAnnualIncomeIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Date getLatestUpdatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDate(columnInfo.latestUpdatedAtIndex);
    }

    @Override
    public void setLatestUpdatedAt(Date value) {
        // Same null rule as createdAt and updatedAt. Required dates reject null in both branches,
        // but during construction only after the acceptDefaultValue test.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'latestUpdatedAt' to null.");
            }
            row.getTable().setDate(columnInfo.latestUpdatedAtIndex, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'latestUpdatedAt' to null.");
            }
            proxyState.getRow$realm().setDate(columnInfo.latestUpdatedAtIndex, value);
        }
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object returns this fixed text before any getter runs. Every getter calls
        // checkIfValid and would otherwise throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output takes the form FenraBex = proxy[{id:7},{createdAt:...},...], with one brace pair
        // per property in schema order, separated by commas without spaces.
        StringBuilder stringBuilder = new StringBuilder("FenraBex = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(getCreatedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(getUpdatedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyId:");
        stringBuilder.append(getCompanyId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{statusRaw:");
        stringBuilder.append(getStatusRaw());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{occupation:");
        stringBuilder.append(getOccupation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{annualIncome:");
        stringBuilder.append(getAnnualIncome());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jobDescription:");
        stringBuilder.append(getJobDescription());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{experience:");
        stringBuilder.append(getExperience());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{personality:");
        stringBuilder.append(getPersonality());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxAge:");
        stringBuilder.append(getMaxAge());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minAge:");
        stringBuilder.append(getMinAge());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        stringBuilder.append(getLocation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startDate:");
        stringBuilder.append(getStartDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endDate:");
        stringBuilder.append(getEndDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{laborConditions:");
        stringBuilder.append(getLaborConditions());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workHours:");
        stringBuilder.append(getWorkHours());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vacation:");
        stringBuilder.append(getVacation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{employmentType:");
        stringBuilder.append(getEmploymentType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{processOfSelection:");
        stringBuilder.append(getProcessOfSelection());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publishedUrl:");
        stringBuilder.append(getPublishedUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logoImageUrl:");
        stringBuilder.append(getLogoImageUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isEntryFinished:");
        stringBuilder.append(isEntryFinished());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requirementImageUrls:");
        stringBuilder.append(getRequirementImageUrls());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isOwnedByJoinedCompany:");
        stringBuilder.append(isOwnedByJoinedCompany());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minAnnualIncome:");
        // A null Integer prints as the word null. When a value is present the getter runs twice,
        // and each run checks validity again.
        stringBuilder.append(getMinAnnualIncome() != null ? getMinAnnualIncome() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxAnnualIncome:");
        stringBuilder.append(getMaxAnnualIncome() != null ? getMaxAnnualIncome() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latestUpdatedAt:");
        stringBuilder.append(getLatestUpdatedAt());
        stringBuilder.append("}");
        // The closing bracket follows latestUpdatedAt directly, because only the earlier entries
        // append a comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // copyOrUpdate reads another object's Realm through this accessor to compare thread and
        // path. It returns null on a proxy that was never injected.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Only the Realm path, table name and object key feed the hash, and equals compares all
        // three. Two equal proxies therefore always hash alike, even though frozen state and
        // version are left out.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Starts at 17 and multiplies by 31 before adding each part. Swapping the path and the
        // table name would usually change the result.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves. Key 5 gives 5, while key
        // 4294967297 (2^32 + 1) gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so an unmanaged FenraBex never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        // The getClass test above guarantees that o is a k2_2 here, so this cast cannot fail.
        k2_2 aFenraBex = (k2_2)o;

        // Two proxies are equal only if they come from the same Realm file, are both frozen or
        // both live, see the same version, and point at the same table and object key.
        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aFenraBex.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Two null paths count as equal, and a null path against a non-null one counts as
        // different.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of one row taken from Realm instances at different versions are unequal, even
        // when the file is the same.
        if (realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID()) == false) return false;
        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aFenraBex.proxyState.getRow$realm().getTable().getName();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;
        // The object key is the last test. Two keys are compared as longs only after Realm and
        // table are known to match.
        return proxyState.getRow$realm().getObjectKey() == aFenraBex.proxyState.getRow$realm().getObjectKey();
    }

    /**
     * Returns a managed FenraBex for the given object in this Realm. A live proxy of the
     * same Realm file is returned as is. A proxy already copied during this call is taken from the
     * cache. Otherwise the row with the same id is updated when update is true and such a row
     * exists, and a new row is inserted in every other case.
     */
    public static FenraBex copyOrUpdate(Realm realm, FenraBexColumnInfo columnInfo, FenraBex object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this shortcut and are copied like plain objects. Only live proxies
        // can be returned unchanged.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm realm1 = proxy.realmGet$proxyState().getRealm$realm();
                // A live proxy owned by a Realm on another thread is rejected before anything is
                // written.
                if (realm1.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A matching path on the same thread means the object is already managed here, so
                // it is returned without touching the cache or the table. A proxy from a different
                // file falls through and is copied.
                if (realm1.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy made for it earlier in the same copy
        // operation. An object reached twice therefore yields one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FenraBex) cachedRealmObject;
        }

        FenraBex realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(FenraBex.class);
            long pkColumnIndex = columnInfo.idIndex;
            // Searches the primary-key column for the object's id. For example, id 42 with no such
            // row gives NO_MATCH, which turns the update into an insert.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // acceptDefaultValue false makes the new proxy's setters ignore values
                    // assigned during its construction. The existing row is therefore not changed
                    // before the builder writes the new values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new k2_2();
                    // The proxy is cached before the builder runs. The proxy returned for an
                    // update is the one bound to the row found above.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Clearing in finally keeps this row from leaking into a later, unrelated
                    // construction, even if creating the proxy throws.
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            Table table = realm.getTable(FenraBex.class);
            // The builder collects all 29 values, including the unchanged id, and the caller's
            // flags are handed to it unchanged.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addInteger(columnInfo.idIndex, object.getId());
            builder.addDate(columnInfo.createdAtIndex, object.getCreatedAt());
            builder.addDate(columnInfo.updatedAtIndex, object.getUpdatedAt());
            builder.addString(columnInfo.companyIdIndex, object.getCompanyId());
            builder.addInteger(columnInfo.statusRawIndex, object.getStatusRaw());
            builder.addString(columnInfo.titleIndex, object.getTitle());
            builder.addString(columnInfo.occupationIndex, object.getOccupation());
            builder.addString(columnInfo.annualIncomeIndex, object.getAnnualIncome());
            builder.addString(columnInfo.jobDescriptionIndex, object.getJobDescription());
            builder.addString(columnInfo.experienceIndex, object.getExperience());
            builder.addString(columnInfo.personalityIndex, object.getPersonality());
            builder.addInteger(columnInfo.maxAgeIndex, object.getMaxAge());
            builder.addInteger(columnInfo.minAgeIndex, object.getMinAge());
            builder.addString(columnInfo.locationIndex, object.getLocation());
            builder.addDate(columnInfo.startDateIndex, object.getStartDate());
            builder.addDate(columnInfo.endDateIndex, object.getEndDate());
            builder.addString(columnInfo.laborConditionsIndex, object.getLaborConditions());
            builder.addString(columnInfo.workHoursIndex, object.getWorkHours());
            builder.addString(columnInfo.vacationIndex, object.getVacation());
            builder.addString(columnInfo.employmentTypeIndex, object.getEmploymentType());
            builder.addString(columnInfo.processOfSelectionIndex, object.getProcessOfSelection());
            builder.addString(columnInfo.publishedUrlIndex, object.getPublishedUrl());
            builder.addString(columnInfo.logoImageUrlIndex, object.getLogoImageUrl());
            builder.addBoolean(columnInfo.isEntryFinishedIndex, object.isEntryFinished());
            builder.addString(columnInfo.requirementImageUrlsIndex, object.getRequirementImageUrls());
            builder.addBoolean(columnInfo.isOwnedByJoinedCompanyIndex, object.isOwnedByJoinedCompany());
            builder.addInteger(columnInfo.minAnnualIncomeIndex, object.getMinAnnualIncome());
            builder.addInteger(columnInfo.maxAnnualIncomeIndex, object.getMaxAnnualIncome());
            builder.addDate(columnInfo.latestUpdatedAtIndex, object.getLatestUpdatedAt());
            // Writes the collected values over the existing row. realmObject is already bound to
            // that row, so it shows the new values afterwards.
            builder.updateExistingObject();
        } else {
            // A cache hit here returns the earlier proxy and skips creating another row.
            RealmObjectProxy cachedProxy = cache.get(object);
            if (cachedProxy != null) {
                realmObject = (FenraBex) cachedProxy;
            } else {
                Table table = realm.getTable(FenraBex.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addInteger(columnInfo.idIndex, object.getId());
                builder.addDate(columnInfo.createdAtIndex, object.getCreatedAt());
                builder.addDate(columnInfo.updatedAtIndex, object.getUpdatedAt());
                builder.addString(columnInfo.companyIdIndex, object.getCompanyId());
                builder.addInteger(columnInfo.statusRawIndex, object.getStatusRaw());
                builder.addString(columnInfo.titleIndex, object.getTitle());
                builder.addString(columnInfo.occupationIndex, object.getOccupation());
                builder.addString(columnInfo.annualIncomeIndex, object.getAnnualIncome());
                builder.addString(columnInfo.jobDescriptionIndex, object.getJobDescription());
                builder.addString(columnInfo.experienceIndex, object.getExperience());
                builder.addString(columnInfo.personalityIndex, object.getPersonality());
                builder.addInteger(columnInfo.maxAgeIndex, object.getMaxAge());
                builder.addInteger(columnInfo.minAgeIndex, object.getMinAge());
                builder.addString(columnInfo.locationIndex, object.getLocation());
                builder.addDate(columnInfo.startDateIndex, object.getStartDate());
                builder.addDate(columnInfo.endDateIndex, object.getEndDate());
                builder.addString(columnInfo.laborConditionsIndex, object.getLaborConditions());
                builder.addString(columnInfo.workHoursIndex, object.getWorkHours());
                builder.addString(columnInfo.vacationIndex, object.getVacation());
                builder.addString(columnInfo.employmentTypeIndex, object.getEmploymentType());
                builder.addString(columnInfo.processOfSelectionIndex, object.getProcessOfSelection());
                builder.addString(columnInfo.publishedUrlIndex, object.getPublishedUrl());
                builder.addString(columnInfo.logoImageUrlIndex, object.getLogoImageUrl());
                builder.addBoolean(columnInfo.isEntryFinishedIndex, object.isEntryFinished());
                builder.addString(columnInfo.requirementImageUrlsIndex, object.getRequirementImageUrls());
                builder.addBoolean(columnInfo.isOwnedByJoinedCompanyIndex, object.isOwnedByJoinedCompany());
                builder.addInteger(columnInfo.minAnnualIncomeIndex, object.getMinAnnualIncome());
                builder.addInteger(columnInfo.maxAnnualIncomeIndex, object.getMaxAnnualIncome());
                builder.addDate(columnInfo.latestUpdatedAtIndex, object.getLatestUpdatedAt());
                // createNewObject inserts the row with every value already set. The proxy is bound
                // to it only afterwards, so its construction-time setters need not write anything.
                UncheckedRow row = builder.createNewObject();
                final BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                // Takes the column info from the Realm's schema rather than from the columnInfo
                // parameter. acceptDefaultValue is false for the same reason as in the update
                // path.
                newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(FenraBex.class), false, Collections.<String>emptyList());
                realmObject = new k2_2();
                newObjectContext.clear();
                // In both the insert and update paths the cache ends up mapping the source object
                // to the proxy that is returned.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        return realmObject;
    }

    /**
     * Builds an unmanaged FenraBex holding the current values of a managed one. Returns
     * null for a null input. The cache maps each source to its copy and the lowest depth at which
     * it was reached.
     */
    public static FenraBex createDetachedCopy(FenraBex realmObject, int currentDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source yields null, and nothing is cached for it.
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FenraBex unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FenraBex();
            // A first visit records the current depth together with the new plain object before
            // any field is copied.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (FenraBex)cachedObject.object;
            }
            unmanagedObject = (FenraBex)cachedObject.object;
            // Example: an object first reached at depth 3 and then at depth 1 has 1 below 3, so
            // the stored object is refilled and minDepth becomes 1. A later visit at depth 2
            // returns it as is.
            cachedObject.minDepth = currentDepth;
        }
        FenraBex realmObjectSource = realmObject;
        FenraBex realmObjectCopy = (FenraBex) unmanagedObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm();

        // The copy is a plain FenraBex, not this proxy, so these setters take the
        // unmanaged path and the primary-key guard in setId does not apply.
        realmObjectCopy.setId(realmObjectSource.getId());
        // Values come from the source's getters, and each getter calls checkIfValid, so the source
        // must still belong to a usable Realm while the copy runs.
        realmObjectCopy.setCreatedAt(realmObjectSource.getCreatedAt());
        realmObjectCopy.setUpdatedAt(realmObjectSource.getUpdatedAt());
        realmObjectCopy.setCompanyId(realmObjectSource.getCompanyId());
        realmObjectCopy.setStatusRaw(realmObjectSource.getStatusRaw());
        realmObjectCopy.setTitle(realmObjectSource.getTitle());
        realmObjectCopy.setOccupation(realmObjectSource.getOccupation());
        realmObjectCopy.setAnnualIncome(realmObjectSource.getAnnualIncome());
        realmObjectCopy.setJobDescription(realmObjectSource.getJobDescription());
        realmObjectCopy.setExperience(realmObjectSource.getExperience());
        realmObjectCopy.setPersonality(realmObjectSource.getPersonality());
        realmObjectCopy.setMaxAge(realmObjectSource.getMaxAge());
        realmObjectCopy.setMinAge(realmObjectSource.getMinAge());
        realmObjectCopy.setLocation(realmObjectSource.getLocation());
        realmObjectCopy.setStartDate(realmObjectSource.getStartDate());
        realmObjectCopy.setEndDate(realmObjectSource.getEndDate());
        realmObjectCopy.setLaborConditions(realmObjectSource.getLaborConditions());
        realmObjectCopy.setWorkHours(realmObjectSource.getWorkHours());
        realmObjectCopy.setVacation(realmObjectSource.getVacation());
        realmObjectCopy.setEmploymentType(realmObjectSource.getEmploymentType());
        realmObjectCopy.setProcessOfSelection(realmObjectSource.getProcessOfSelection());
        realmObjectCopy.setPublishedUrl(realmObjectSource.getPublishedUrl());
        realmObjectCopy.setLogoImageUrl(realmObjectSource.getLogoImageUrl());
        realmObjectCopy.setEntryFinished(realmObjectSource.isEntryFinished());
        realmObjectCopy.setRequirementImageUrls(realmObjectSource.getRequirementImageUrls());
        realmObjectCopy.setOwnedByJoinedCompany(realmObjectSource.isOwnedByJoinedCompany());
        // Null annual income values pass through to the copy as null Integers.
        realmObjectCopy.setMinAnnualIncome(realmObjectSource.getMinAnnualIncome());
        realmObjectCopy.setMaxAnnualIncome(realmObjectSource.getMaxAnnualIncome());
        realmObjectCopy.setLatestUpdatedAt(realmObjectSource.getLatestUpdatedAt());
        // The schema has no link or list properties. Depth therefore only affects the cache, and
        // every call copies the same flat set of 29 values.
        return unmanagedObject;
    }
}
