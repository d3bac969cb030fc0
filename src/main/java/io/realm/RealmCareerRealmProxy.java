/*
 * Maps a persisted PersonRecord2 object onto one row of the "RealmCareer" table, which has 22
 * columns. Each accessor pair reads or writes one column through the row held in proxyState, using
 * the column keys in columnInfo. The static schema block describes the columns, their types and
 * which ones are required, and RealmCareerColumnInfo resolves those column names into keys.
 * copyOrUpdate puts an object into a Realm, either by inserting it or by updating the row with the
 * same cardId, and createDetachedCopy reads a managed object back into a plain PersonRecord2.
 * Equality and hashing use the Realm file path, the table and the object key, not the field
 * values.
 */
package io.realm;

import app.model.PersonRecord2;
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
 * Every accessor first calls checkIfValid on the owning Realm and then works on the row in
 * proxyState. Accessor names often differ from the column they touch (for example, getPersonId
 * reads imageUrlBase), so queries and the schema must use the column names.
 */
public final class RealmCareerRealmProxy extends PersonRecord2 implements RealmObjectProxy {

    /**
     * Built once by the static block below and describes the schema this proxy expects, with 22
     * persisted properties and no computed ones.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Column keys for the table, copied from the object context in realm$injectObjectContext.
     * Every getter and setter indexes the row through these keys.
     */
    public RealmCareerRealmProxy.RealmCareerColumnInfo columnInfo;
    /**
     * Holds the Realm, the row and the construction flags. It stays null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    public ProxyState<PersonRecord2> proxyState;

    /**
     * Caches one column key per persisted property, so accessors do not look up columns by name on
     * each call.
     */
    public static final class RealmCareerColumnInfo extends ColumnInfo {
        /**
         * Copy constructor. The superclass takes the mutable flag, then copy transfers all 22 keys
         * from src into this instance.
         */
        RealmCareerColumnInfo(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }
        /**
         * Supplies a copy with the requested mutability by calling the copy constructor above.
         */
        @Override protected final ColumnInfo copy(boolean mutable) { return new RealmCareerColumnInfo(this, mutable); }

        /**
         * Each field holds the column key returned by addColumnDetails for the matching column,
         * not a position that can be computed from the declaration order.
         */
        public long cardIdIndex;
        public long imageUrlBaseIndex;
        public long isCareerImageOpenedIndex;
        public long fullNameIndex;
        public long fullNameReadingIndex;
        public long companyIdIndex;
        public long companyNameIndex;
        public long companyNameReadingIndex;
        public long departmentIndex;
        public long titleIndex;
        public long emailIndex;
        public long companyPhoneNumberIndex;
        public long departmentNumberIndex;
        public long directLineNumberIndex;
        public long companyFaxNumberIndex;
        public long mobilePhoneNumberIndex;
        public long postalCodeIndex;
        public long addressIndex;
        public long urlIndex;
        public long entryStatusIndex;
        public long dateFromIndex;
        public long dateToIndex;

        /**
         * Resolves every column of "RealmCareer" in the given schema into a key. A column that is
         * added to the schema needs a new field here, a matching line in copy, and a higher
         * capacity in super.
         */
        public RealmCareerColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity 22 equals the number of addColumnDetails calls below.
            super(22);
            // Looks up the stored description of the RealmCareer table, which all the
            // addColumnDetails calls read from.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmCareer");
            // The Java-side and internal names are the same for every column, so each name appears
            // twice.
            this.cardIdIndex = addColumnDetails("cardId", "cardId", objectSchemaInfo);
            this.imageUrlBaseIndex = addColumnDetails("imageUrlBase", "imageUrlBase", objectSchemaInfo);
            this.isCareerImageOpenedIndex = addColumnDetails("isCareerImageOpened", "isCareerImageOpened", objectSchemaInfo);
            this.fullNameIndex = addColumnDetails("fullName", "fullName", objectSchemaInfo);
            this.fullNameReadingIndex = addColumnDetails("fullNameReading", "fullNameReading", objectSchemaInfo);
            this.companyIdIndex = addColumnDetails("companyId", "companyId", objectSchemaInfo);
            this.companyNameIndex = addColumnDetails("companyName", "companyName", objectSchemaInfo);
            this.companyNameReadingIndex = addColumnDetails("companyNameReading", "companyNameReading", objectSchemaInfo);
            this.departmentIndex = addColumnDetails("department", "department", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.emailIndex = addColumnDetails("email", "email", objectSchemaInfo);
            this.companyPhoneNumberIndex = addColumnDetails("companyPhoneNumber", "companyPhoneNumber", objectSchemaInfo);
            this.departmentNumberIndex = addColumnDetails("departmentNumber", "departmentNumber", objectSchemaInfo);
            this.directLineNumberIndex = addColumnDetails("directLineNumber", "directLineNumber", objectSchemaInfo);
            this.companyFaxNumberIndex = addColumnDetails("companyFaxNumber", "companyFaxNumber", objectSchemaInfo);
            this.mobilePhoneNumberIndex = addColumnDetails("mobilePhoneNumber", "mobilePhoneNumber", objectSchemaInfo);
            this.postalCodeIndex = addColumnDetails("postalCode", "postalCode", objectSchemaInfo);
            this.addressIndex = addColumnDetails("address", "address", objectSchemaInfo);
            this.urlIndex = addColumnDetails("url", "url", objectSchemaInfo);
            this.entryStatusIndex = addColumnDetails("entryStatus", "entryStatus", objectSchemaInfo);
            this.dateFromIndex = addColumnDetails("dateFrom", "dateFrom", objectSchemaInfo);
            this.dateToIndex = addColumnDetails("dateTo", "dateTo", objectSchemaInfo);
        }

        /**
         * Both arguments must be RealmCareerColumnInfo; any other ColumnInfo subtype fails the
         * cast with ClassCastException. Every key field is copied, so a field missing here would
         * leave a stale key in the target.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            RealmCareerColumnInfo source = (RealmCareerColumnInfo)src;
            RealmCareerColumnInfo target = (RealmCareerColumnInfo)dst;

            target.cardIdIndex = source.cardIdIndex;
            target.imageUrlBaseIndex = source.imageUrlBaseIndex;
            target.isCareerImageOpenedIndex = source.isCareerImageOpenedIndex;
            target.fullNameIndex = source.fullNameIndex;
            target.fullNameReadingIndex = source.fullNameReadingIndex;
            target.companyIdIndex = source.companyIdIndex;
            target.companyNameIndex = source.companyNameIndex;
            target.companyNameReadingIndex = source.companyNameReadingIndex;
            target.departmentIndex = source.departmentIndex;
            target.titleIndex = source.titleIndex;
            target.emailIndex = source.emailIndex;
            target.companyPhoneNumberIndex = source.companyPhoneNumberIndex;
            target.departmentNumberIndex = source.departmentNumberIndex;
            target.directLineNumberIndex = source.directLineNumberIndex;
            target.companyFaxNumberIndex = source.companyFaxNumberIndex;
            target.mobilePhoneNumberIndex = source.mobilePhoneNumberIndex;
            target.postalCodeIndex = source.postalCodeIndex;
            target.addressIndex = source.addressIndex;
            target.urlIndex = source.urlIndex;
            target.entryStatusIndex = source.entryStatusIndex;
            target.dateFromIndex = source.dateFromIndex;
            target.dateToIndex = source.dateToIndex;
        }
    }

    /**
     * Ends the construction phase. After this, setters write through the checked row path and
     * setRowId throws, so proxyState must already be non-null here.
     */
    public RealmCareerRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    static {
        // Declares the RealmCareer class with 22 persisted properties and 0 computed ones,
        // matching the count given to RealmCareerColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmCareer", false, 22, 0);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        // The first flag marks cardId as the primary key. copyOrUpdate searches on it and setRowId
        // refuses to change it.
        builder.addPersistedProperty("", "cardId", integerType, true, false, true);
        RealmFieldType stringType = RealmFieldType.STRING;
        // The last flag marks the column as required. This is why every String setter throws
        // IllegalArgumentException on null instead of storing it.
        builder.addPersistedProperty("", "imageUrlBase", stringType, false, false, true);
        // isCareerImageOpened is a required boolean, backing isActive and setActive.
        builder.addPersistedProperty("", "isCareerImageOpened", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "fullName", stringType, false, false, true);
        builder.addPersistedProperty("", "fullNameReading", stringType, false, false, true);
        builder.addPersistedProperty("", "companyId", stringType, false, false, true);
        builder.addPersistedProperty("", "companyName", stringType, false, false, true);
        builder.addPersistedProperty("", "companyNameReading", stringType, false, false, true);
        builder.addPersistedProperty("", "department", stringType, false, false, true);
        builder.addPersistedProperty("", "title", stringType, false, false, true);
        builder.addPersistedProperty("", "email", stringType, false, false, true);
        builder.addPersistedProperty("", "companyPhoneNumber", stringType, false, false, true);
        builder.addPersistedProperty("", "departmentNumber", stringType, false, false, true);
        builder.addPersistedProperty("", "directLineNumber", stringType, false, false, true);
        builder.addPersistedProperty("", "companyFaxNumber", stringType, false, false, true);
        builder.addPersistedProperty("", "mobilePhoneNumber", stringType, false, false, true);
        builder.addPersistedProperty("", "postalCode", stringType, false, false, true);
        builder.addPersistedProperty("", "address", stringType, false, false, true);
        builder.addPersistedProperty("", "url", stringType, false, false, true);
        // entryStatus is a required integer column. getSortOrder narrows it to int.
        builder.addPersistedProperty("", "entryStatus", integerType, false, false, true);
        RealmFieldType dateType = RealmFieldType.DATE;
        // Both date columns are optional (last flag false), so their getters check isNull and
        // their setters store null through setNull.
        builder.addPersistedProperty("", "dateFrom", dateType, false, false, false);
        builder.addPersistedProperty("", "dateTo", dateType, false, false, false);
        // Fixes the expected schema when the class is loaded, before any proxy exists.
        expectedObjectSchemaInfo = builder.build();
    }


    /**
     * Binds this proxy to the Realm, row and column info waiting in the shared object context.
     * copyOrUpdate fills that context with set before it constructs a proxy and empties it with
     * clear afterwards.
     */
    @Override
    public final void realm$injectObjectContext() {
        // Makes the call idempotent: a second call keeps the first binding instead of reading a
        // context that may already be cleared.
        if (this.proxyState != null) {
            return;
        }
        // The context must hold this class's column info; a different ColumnInfo type fails the
        // cast on the next line.
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
        this.columnInfo = (RealmCareerRealmProxy.RealmCareerColumnInfo)context.getColumnInfo();
        ProxyState<PersonRecord2> ps = new ProxyState<PersonRecord2>(this);
        this.proxyState = ps;
        // The Realm, row, default-value flag and excluded fields are copied into the new
        // ProxyState, so the proxy keeps them after the context is cleared.
        ps.setRealm$realm(context.getRealm());
        ps.setRow$realm(context.getRow());
        ps.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        ps.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Lets framework code such as copyOrUpdate and createDetachedCopy reach the Realm and row
     * behind any proxy through the RealmObjectProxy interface.
     */
    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Returns the cardId primary key. checkIfValid runs first, so reading from a closed Realm or
     * on the wrong thread throws instead of touching the row.
     */
    @Override
    public final long getRowId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getLong(this.columnInfo.cardIdIndex);
    }

    /**
     * The primary key is fixed once the row exists: while under construction the value is silently
     * dropped, even when default values are accepted, and afterwards any call throws
     * RealmException.
     */
    @Override
    public final void setRowId(long value) {
        if (this.proxyState.isUnderConstruction()) {
                return;
        } else {
            // checkIfValid runs before the throw, so an invalid Realm reports that problem rather
            // than the primary key message.
            this.proxyState.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'cardId' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the imageUrlBase column. Because the column is required, the result is never null for
     * a valid row.
     */
    @Override
    public final String getPersonId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.imageUrlBaseIndex);
    }

    /**
     * Shows the pattern every String setter here follows. While under construction, a value is
     * written only when default values are accepted, through the table with the default flag set.
     * Afterwards, the Realm is validated, null is rejected, and the value is written through the
     * row.
     */
    @Override
    public final void setPersonId(String value) {
        if (this.proxyState.isUnderConstruction()) {
            // When default values are not accepted during construction, the assignment is ignored
            // without any error, even for null.
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            // Null is rejected before any write, so the column keeps its previous content and the
            // caller gets IllegalArgumentException naming the column.
            if (value == null) {
                 throw new IllegalArgumentException("Trying to set non-nullable field 'imageUrlBase' to null.");
            }

            // Writes by object key through the table, with the last argument marking the value as
            // a default rather than an explicit change.
            row.getTable().setString(this.columnInfo.imageUrlBaseIndex, row.getObjectKey(), value, true);
        } else {
            // Outside construction, the Realm is validated before the null check, so a closed
            // Realm fails first even when the value is null.
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                 throw new IllegalArgumentException("Trying to set non-nullable field 'imageUrlBase' to null.");
            }
            // Writes through the row, which is managed by the Realm this proxy belongs to.
            this.proxyState.getRow$realm().setString(this.columnInfo.imageUrlBaseIndex, value);
        }
    }

    /**
     * Reads the required boolean column isCareerImageOpened.
     */
    @Override
    public final boolean isActive() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.isCareerImageOpenedIndex);
    }

    /**
     * Boolean setter with no null check because the parameter is primitive. It follows the same
     * construction and default-value rules as the String setters.
     */
    @Override
    public final void setActive(boolean value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            // A default boolean is stored through the table with the default flag, as for the
            // String columns.
            row.getTable().setBoolean(this.columnInfo.isCareerImageOpenedIndex, row.getObjectKey(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setBoolean(this.columnInfo.isCareerImageOpenedIndex, value);
        }
    }

    /**
     * Reads the fullName column.
     */
    @Override
    public final String getFirstName() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.fullNameIndex);
    }

    /**
     * Writes fullName. Null always throws, in either branch, unless the value is ignored during
     * construction.
     */
    @Override
    public final void setFirstName(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                 throw new IllegalArgumentException("Trying to set non-nullable field 'fullName' to null.");
            }

            row.getTable().setString(this.columnInfo.fullNameIndex, row.getObjectKey(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                 throw new IllegalArgumentException("Trying to set non-nullable field 'fullName' to null.");
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.fullNameIndex, value);
        }
    }

    /**
     * Reads the fullNameReading column.
     */
    @Override
    public final String getLastName() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.fullNameReadingIndex);
    }

    /**
     * Writes fullNameReading, with the same null and construction rules as setPersonId.
     */
    @Override
    public final void setLastName(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                 throw new IllegalArgumentException("Trying to set non-nullable field 'fullNameReading' to null.");
            }

            row.getTable().setString(this.columnInfo.fullNameReadingIndex, row.getObjectKey(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                 throw new IllegalArgumentException("Trying to set non-nullable field 'fullNameReading' to null.");
            }

            this.proxyState.getRow$realm().setString(this.columnInfo.fullNameReadingIndex, value);
        }
    }

    /**
     * Reads the companyId column, which is stored as a String even though it is an identifier.
     */
    @Override
    public final String getFirstNameKana() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.companyIdIndex);
    }

    /**
     * Writes companyId. An empty string is accepted, since only null is checked.
     */
    @Override
    public final void setFirstNameKana(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'companyId' to null.");
            }
            row.getTable().setString(this.columnInfo.companyIdIndex, row.getObjectKey(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                 throw new IllegalArgumentException("Trying to set non-nullable field 'companyId' to null.");
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.companyIdIndex, value);
        }
    }

    /**
     * Reads the companyName column.
     */
    @Override
    public final String getLastNameKana() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.companyNameIndex);
    }

    /**
     * Writes companyName, not the column that getCompanyName reads, which is companyNameReading.
     */
    @Override
    public final void setLastNameKana(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'companyName' to null.");
            }
            row.getTable().setString(this.columnInfo.companyNameIndex, row.getObjectKey(), value, true);

        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                 throw new IllegalArgumentException("Trying to set non-nullable field 'companyName' to null.");
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.companyNameIndex, value);
        }
    }

    /**
     * Reads the companyNameReading column.
     */
    @Override
    public final String getCompanyName() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.companyNameReadingIndex);
    }

    /**
     * Writes companyNameReading, rejecting null with a message that names that column.
     */
    @Override
    public final void setCompanyName(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                 throw new IllegalArgumentException("Trying to set non-nullable field 'companyNameReading' to null.");
            }

            row.getTable().setString(this.columnInfo.companyNameReadingIndex, row.getObjectKey(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                 throw new IllegalArgumentException("Trying to set non-nullable field 'companyNameReading' to null.");
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.companyNameReadingIndex, value);
        }
    }

    /**
     * Reads the department column; here the accessor and column names agree.
     */
    @Override
    public final String getDepartment() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.departmentIndex);
    }

    /**
     * Writes department under the shared setter rules.
     */
    @Override
    public final void setDepartment(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                 throw new IllegalArgumentException("Trying to set non-nullable field 'department' to null.");
            }

            row.getTable().setString(this.columnInfo.departmentIndex, row.getObjectKey(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                 throw new IllegalArgumentException("Trying to set non-nullable field 'department' to null.");
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.departmentIndex, value);
        }
    }

    /**
     * Reads the title column.
     */
    @Override
    public final String getPosition() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.titleIndex);
    }

    /**
     * Writes the title column.
     */
    @Override
    public final void setPosition(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                 throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            row.getTable().setString(this.columnInfo.titleIndex, row.getObjectKey(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                 throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }

            this.proxyState.getRow$realm().setString(this.columnInfo.titleIndex, value);
        }
    }

    /**
     * Reads the email column. The value is stored as given; no format is checked here.
     */
    @Override
    public final String getEmail() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.emailIndex);
    }

    /**
     * Writes email. Only null is rejected, and any other string is stored as is.
     */
    @Override
    public final void setEmail(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'email' to null.");
            }
            row.getTable().setString(this.columnInfo.emailIndex, row.getObjectKey(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                 throw new IllegalArgumentException("Trying to set non-nullable field 'email' to null.");
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.emailIndex, value);
        }
    }

    /**
     * Reads the companyPhoneNumber column.
     */
    @Override
    public final String getPhone() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.companyPhoneNumberIndex);
    }

    /**
     * Writes companyPhoneNumber.
     */
    @Override
    public final void setPhone(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'companyPhoneNumber' to null.");
            }
            row.getTable().setString(this.columnInfo.companyPhoneNumberIndex, row.getObjectKey(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                 throw new IllegalArgumentException("Trying to set non-nullable field 'companyPhoneNumber' to null.");
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.companyPhoneNumberIndex, value);
        }
    }

    /**
     * Reads the departmentNumber column.
     */
    @Override
    public final String getAddress() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.departmentNumberIndex);
    }

    /**
     * Writes departmentNumber, not the address column, which getUrl and setUrl use.
     */
    @Override
    public final void setAddress(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'departmentNumber' to null.");
            }
            row.getTable().setString(this.columnInfo.departmentNumberIndex, row.getObjectKey(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'departmentNumber' to null.");
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.departmentNumberIndex, value);
        }
    }

    /**
     * Reads the directLineNumber column.
     */
    @Override
    public final String getNickname() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.directLineNumberIndex);
    }

    /**
     * Writes directLineNumber.
     */
    @Override
    public final void setNickname(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'directLineNumber' to null.");
            }
            row.getTable().setString(this.columnInfo.directLineNumberIndex, row.getObjectKey(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'directLineNumber' to null.");
            }

            this.proxyState.getRow$realm().setString(this.columnInfo.directLineNumberIndex, value);
        }
    }

    /**
     * Reads the companyFaxNumber column.
     */
    @Override
    public final String getNote() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.companyFaxNumberIndex);
    }

    /**
     * Writes companyFaxNumber.
     */
    @Override
    public final void setNote(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                 throw new IllegalArgumentException("Trying to set non-nullable field 'companyFaxNumber' to null.");
            }

            row.getTable().setString(this.columnInfo.companyFaxNumberIndex, row.getObjectKey(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                 throw new IllegalArgumentException("Trying to set non-nullable field 'companyFaxNumber' to null.");
            }

            this.proxyState.getRow$realm().setString(this.columnInfo.companyFaxNumberIndex, value);
        }
    }

    /**
     * Reads the mobilePhoneNumber column.
     */
    @Override
    public final String getMobile() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.mobilePhoneNumberIndex);
    }

    /**
     * Writes mobilePhoneNumber.
     */
    @Override
    public final void setMobile(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mobilePhoneNumber' to null.");
            }
            row.getTable().setString(this.columnInfo.mobilePhoneNumberIndex, row.getObjectKey(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mobilePhoneNumber' to null.");
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.mobilePhoneNumberIndex, value);
        }
    }

    /**
     * Reads the postalCode column.
     */
    @Override
    public final String getFax() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.postalCodeIndex);
    }

    /**
     * Writes postalCode.
     */
    @Override
    public final void setFax(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                 throw new IllegalArgumentException("Trying to set non-nullable field 'postalCode' to null.");
            }

            row.getTable().setString(this.columnInfo.postalCodeIndex, row.getObjectKey(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'postalCode' to null.");
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.postalCodeIndex, value);
        }
    }

    /**
     * Reads the address column.
     */
    @Override
    public final String getUrl() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.addressIndex);
    }

    /**
     * Writes the address column.
     */
    @Override
    public final void setUrl(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                 throw new IllegalArgumentException("Trying to set non-nullable field 'address' to null.");
            }
            row.getTable().setString(this.columnInfo.addressIndex, row.getObjectKey(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                 throw new IllegalArgumentException("Trying to set non-nullable field 'address' to null.");
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.addressIndex, value);
        }
    }

    /**
     * Reads the url column.
     */
    @Override
    public final String getMemo() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.urlIndex);
    }

    /**
     * Writes the url column, not the address column that setUrl writes.
     */
    @Override
    public final void setMemo(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
            }
            row.getTable().setString(this.columnInfo.urlIndex, row.getObjectKey(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
            }

            this.proxyState.getRow$realm().setString(this.columnInfo.urlIndex, value);
        }


    }

    /**
     * The entryStatus column holds a long, and the cast keeps only the low 32 bits. For example, a
     * stored 4294967297 is returned as 1.
     */
    @Override
    public final int getSortOrder() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int)this.proxyState.getRow$realm().getLong(this.columnInfo.entryStatusIndex);
    }

    /**
     * Stores the int widened to long in entryStatus, so every int value round-trips through
     * getSortOrder unchanged.
     */
    @Override
    public final void setSortOrder(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            // The default path passes the int straight to setLong, which widens it without any
            // loss.
            row.getTable().setLong(this.columnInfo.entryStatusIndex, row.getObjectKey(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.entryStatusIndex, value);
        }
    }

    /**
     * Reads dateFrom. Because the column is optional, isNull is checked first and a null cell is
     * returned as null instead of being passed to getDate.
     */
    @Override
    public final Date getCreatedAt() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().isNull(this.columnInfo.dateFromIndex) ? null : this.proxyState.getRow$realm().getDate(this.columnInfo.dateFromIndex);
    }

    /**
     * Writes dateFrom, where null clears the cell through setNull instead of throwing, because the
     * column is optional.
     */
    @Override
    public final void setCreatedAt(Date value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                // During construction, a null default is stored with the default flag through the
                // table, matching the non-null branch below it.
                row.getTable().setNull(this.columnInfo.dateFromIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(this.columnInfo.dateFromIndex, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // Outside construction, null clears the cell through the row after the Realm has
                // been validated.
                this.proxyState.getRow$realm().setNull(this.columnInfo.dateFromIndex);
            } else {
                this.proxyState.getRow$realm().setDate(this.columnInfo.dateFromIndex, value);
            }
        }

    }

    /**
     * Reads the optional dateTo column and returns null for an empty cell.
     */
    @Override
    public final Date getUpdatedAt() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().isNull(this.columnInfo.dateToIndex) ? null : this.proxyState.getRow$realm().getDate(this.columnInfo.dateToIndex);
    }

    /**
     * Writes dateTo using the same null handling as setCreatedAt.
     */
    @Override
    public final void setUpdatedAt(Date value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.dateToIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(this.columnInfo.dateToIndex, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.dateToIndex);
            } else {
                this.proxyState.getRow$realm().setDate(this.columnInfo.dateToIndex, value);
            }
        }
    }


    /**
     * Puts object into realm and returns a proxy bound to the resulting row. The cache maps each
     * source object to its proxy for the whole copy, so a repeated reference gets the same proxy.
     * With update true, the row is found by cardId: a match is overwritten, and no match falls
     * back to inserting a new row.
     */
    public static PersonRecord2 copyOrUpdate(Realm realm, RealmCareerColumnInfo columnInfo, PersonRecord2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only a live, non-frozen proxy can be returned unchanged. Frozen objects and plain
        // objects are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // A proxy from another thread's Realm is refused with IllegalArgumentException
                // instead of being copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A proxy already in a Realm with the same file path is returned as is. One from a
                // different path falls through and is copied into this realm.
                if (otherRealm.configuration.getPath().equals(realm.configuration.getPath())) {
                    return object;
                }
            }
        }
        // Obtained before the cache check and used only by the update branch to bind a proxy to
        // the existing row.
        BaseRealm.RealmObjectContext obCtx = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy objectInMap = cache.get(object);//防止重复引用造成的递归。
        if(objectInMap!=null){
            return (PersonRecord2)objectInMap;
        }
        // newOb stays null until one of the branches below assigns a proxy.
        PersonRecord2 newOb = null;
        // A working copy of update that can be turned off when no row has the given key.
        boolean needUpdate = update;

        if (needUpdate) {
            Table table = realm.getTable(PersonRecord2.class);
            long longId = object.getRowId();//unique ID
            // Searches the primary key column for the source object's cardId. A result of -1 means
            // no row has that key.
            long objectKey = table.findFirstLong(columnInfo.cardIdIndex, longId);

            if (objectKey == -1L) {
                needUpdate = false;//主键 不存在时插入
            } else {
                try {
                    // Binds the context to the existing row, with default values refused and no
                    // excluded fields, so the constructor that follows attaches the new proxy to
                    // that row.
                    obCtx.set(realm, table.getUncheckedRow(objectKey), columnInfo, false, Collections.emptyList());
                    newOb = new RealmCareerRealmProxy();
                    // The proxy is cached before the field values are written, so a later lookup
                    // of the same source object returns this proxy.
                    cache.put(object, (RealmObjectProxy) newOb);// update maps
                }finally {
                    // The context is cleared in finally, so a failure during construction cannot
                    // leave a stale row for the next proxy created on this thread.
                    obCtx.clear();
                }
            }
        }

        // Updating overwrites all 22 columns from the source, including cardId with the value it
        // was found by.
        if(needUpdate){
            Table table = realm.getTable(PersonRecord2.class);

                // The builder collects column values and applies them in one call. The flags are
                // passed through to it unchanged.
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Each value is read through the source object's getters, which for a proxy from
                // another Realm go through that proxy's own checks.
                builder.addInteger(columnInfo.cardIdIndex, object.getRowId());
                builder.addString(columnInfo.imageUrlBaseIndex, object.getPersonId());
                builder.addBoolean(columnInfo.isCareerImageOpenedIndex, object.isActive());
                builder.addString(columnInfo.fullNameIndex, object.getFirstName());
                builder.addString(columnInfo.fullNameReadingIndex, object.getLastName());
                builder.addString(columnInfo.companyIdIndex, object.getFirstNameKana());
                builder.addString(columnInfo.companyNameIndex, object.getLastNameKana());
                builder.addString(columnInfo.companyNameReadingIndex, object.getCompanyName());
                builder.addString(columnInfo.departmentIndex, object.getDepartment());
                builder.addString(columnInfo.titleIndex, object.getPosition());
                builder.addString(columnInfo.emailIndex, object.getEmail());
                builder.addString(columnInfo.companyPhoneNumberIndex, object.getPhone());
                builder.addString(columnInfo.departmentNumberIndex, object.getAddress());
                builder.addString(columnInfo.directLineNumberIndex, object.getNickname());
                builder.addString(columnInfo.companyFaxNumberIndex, object.getNote());
                builder.addString(columnInfo.mobilePhoneNumberIndex, object.getMobile());
                builder.addString(columnInfo.postalCodeIndex, object.getFax());
                builder.addString(columnInfo.addressIndex, object.getUrl());
                builder.addString(columnInfo.urlIndex, object.getMemo());
                builder.addInteger(columnInfo.entryStatusIndex, object.getSortOrder());
                builder.addDate(columnInfo.dateFromIndex, object.getCreatedAt());
                builder.addDate(columnInfo.dateToIndex, object.getUpdatedAt());

                // Writes the collected values into the existing row. The proxy created above reads
                // the same row, so it shows the new values afterwards.
                builder.updateExistingTopLevelObject();


        }else {
            // Insert path: the cache is checked once more and a proxy found there is reused
            // without writing.
            RealmObjectProxy objectInMap1 = cache.get(object);//防止重复引用造成的递归。
            if(objectInMap1!=null){
                newOb = (PersonRecord2)objectInMap1;
            }else{
                Table table = realm.getTable(PersonRecord2.class);

                // Builds a new row from the source object's 22 values, in the same column order as
                // the update path.
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                builder.addInteger(columnInfo.cardIdIndex, object.getRowId());
                builder.addString(columnInfo.imageUrlBaseIndex, object.getPersonId());
                builder.addBoolean(columnInfo.isCareerImageOpenedIndex, object.isActive());
                builder.addString(columnInfo.fullNameIndex, object.getFirstName());
                builder.addString(columnInfo.fullNameReadingIndex, object.getLastName());
                builder.addString(columnInfo.companyIdIndex, object.getFirstNameKana());
                builder.addString(columnInfo.companyNameIndex, object.getLastNameKana());
                builder.addString(columnInfo.companyNameReadingIndex, object.getCompanyName());
                builder.addString(columnInfo.departmentIndex, object.getDepartment());
                builder.addString(columnInfo.titleIndex, object.getPosition());
                builder.addString(columnInfo.emailIndex, object.getEmail());
                builder.addString(columnInfo.companyPhoneNumberIndex, object.getPhone());
                builder.addString(columnInfo.departmentNumberIndex, object.getAddress());
                builder.addString(columnInfo.directLineNumberIndex, object.getNickname());
                builder.addString(columnInfo.companyFaxNumberIndex, object.getNote());
                builder.addString(columnInfo.mobilePhoneNumberIndex, object.getMobile());
                builder.addString(columnInfo.postalCodeIndex, object.getFax());
                builder.addString(columnInfo.addressIndex, object.getUrl());
                builder.addString(columnInfo.urlIndex, object.getMemo());
                builder.addInteger(columnInfo.entryStatusIndex, object.getSortOrder());
                builder.addDate(columnInfo.dateFromIndex, object.getCreatedAt());
                builder.addDate(columnInfo.dateToIndex, object.getUpdatedAt());

                // createNewObject inserts the row and returns it for binding to a proxy.
                UncheckedRow newRow = builder.createNewObject();
                BaseRealm.RealmObjectContext rowContext = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
                // Binds with the column info from realm's schema, not the columnInfo argument, and
                // with default values refused.
                rowContext.set(realm, newRow, realm.getSchema().getColumnInfo(PersonRecord2.class), false, Collections.emptyList());
                RealmObjectProxy realmObjectProxy = new RealmCareerRealmProxy();
                // Cleared right after construction so no later proxy binds to this row by mistake.
                rowContext.clear();
                // Records the mapping so later references to the same source object in this copy
                // reuse this proxy.
                cache.put(object, realmObjectProxy);
                newOb = (PersonRecord2) realmObjectProxy;
            }
        }

        // Returns either the cached proxy, the proxy for the updated row, or the proxy for the new
        // row.
        return newOb;
    }

    /**
     * Copies a managed object into a new plain PersonRecord2. It returns null when realmObject is
     * null or currentDepth is above maxDepth. The cache is keyed by the managed object and keeps
     * the smallest depth at which each object was copied.
     */
    public static PersonRecord2 createDetachedCopy(PersonRecord2 realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // For example, with maxDepth 0 a call at depth 0 copies, and a call at depth 1 returns
        // null.
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            PersonRecord2 unmanagedObject;
            // First visit: a fresh object is created and recorded with the current depth as its
            // minimum.
            if (cachedObject == null) {
                unmanagedObject = new PersonRecord2();
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
            } else {
                // an earlier copy is reused unless this object is now reached at a smaller depth
                if (currentDepth >= cachedObject.minDepth) {
                    return (PersonRecord2) cachedObject.object;
                }
                // The earlier instance is refilled in place, so references already handed out see
                // the refreshed values.
                unmanagedObject = (PersonRecord2) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
            // Every one of the 22 values is read through the managed getters, so the source must
            // still be valid. Each read runs checkIfValid on the source Realm.
            unmanagedObject.setRowId(realmObject.getRowId());
            unmanagedObject.setPersonId(realmObject.getPersonId());
            unmanagedObject.setActive(realmObject.isActive());
            unmanagedObject.setFirstName(realmObject.getFirstName());
            unmanagedObject.setLastName(realmObject.getLastName());
            unmanagedObject.setFirstNameKana(realmObject.getFirstNameKana());
            unmanagedObject.setLastNameKana(realmObject.getLastNameKana());
            unmanagedObject.setCompanyName(realmObject.getCompanyName());
            unmanagedObject.setDepartment(realmObject.getDepartment());
            unmanagedObject.setPosition(realmObject.getPosition());
            unmanagedObject.setEmail(realmObject.getEmail());
            unmanagedObject.setPhone(realmObject.getPhone());
            unmanagedObject.setAddress(realmObject.getAddress());
            unmanagedObject.setNickname(realmObject.getNickname());
            unmanagedObject.setNote(realmObject.getNote());
            unmanagedObject.setMobile(realmObject.getMobile());
            unmanagedObject.setFax(realmObject.getFax());
            unmanagedObject.setUrl(realmObject.getUrl());
            unmanagedObject.setMemo(realmObject.getMemo());
            unmanagedObject.setSortOrder(realmObject.getSortOrder());
            unmanagedObject.setCreatedAt(realmObject.getCreatedAt());
            unmanagedObject.setUpdatedAt(realmObject.getUpdatedAt());
            // The copy is a plain PersonRecord2 instance, not a proxy.
            return unmanagedObject;
        }
        // Reached for a null input or when the depth limit is exceeded.
        return null;
    }

    /**
     * Produces text using column names rather than accessor names, for example "RealmCareer =
     * proxy[{cardId:5},{imageUrlBase:...},...]".
     */
    @Override
    public String toString() {
        // An invalid object, such as one whose row was deleted, returns a fixed text instead of
        // calling getters that would throw.
        if(!RealmObject.isValid(this)){
            return "Invalid object";
        }
        // Every column is listed in schema order, each as {name:value} separated by commas, with
        // no comma after the last entry.
        StringBuilder text = new StringBuilder("RealmCareer");
        text.append(" = proxy[");
        text.append("{").append("cardId").append(":");
        text.append(getRowId());
        text.append("}").append(",");
        text.append("{").append("imageUrlBase").append(":");
        text.append(getPersonId() );
        text.append("}").append(",");
        text.append("{").append("isCareerImageOpened").append(":");
        text.append(isActive() );
        text.append("}").append(",");
        text.append("{").append("fullName").append(":");
        text.append(getFirstName() );
        text.append("}").append(",");
        text.append("{").append("fullNameReading").append(":");
        text.append(getLastName() );
        text.append("}").append(",");
        text.append("{").append("companyId").append(":");
        text.append(getFirstNameKana() );
        text.append("}").append(",");
        text.append("{").append("companyName").append(":");
        text.append(getLastNameKana() );
        text.append("}").append(",");
        text.append("{").append("companyNameReading").append(":");
        text.append(getCompanyName() );
        text.append("}").append(",");
        text.append("{").append("department").append(":");
        text.append(getDepartment() );
        text.append("}").append(",");
        text.append("{").append("title").append(":");
        text.append(getPosition() );
        text.append("}").append(",");
        text.append("{").append("email").append(":");
        text.append(getEmail() );
        text.append("}").append(",");
        text.append("{").append("companyPhoneNumber").append(":");
        text.append(getPhone() );
        text.append("}").append(",");
        text.append("{").append("departmentNumber").append(":");
        text.append(getAddress() );
        text.append("}").append(",");
        text.append("{").append("directLineNumber").append(":");
        text.append(getNickname() );
        text.append("}").append(",");
        text.append("{").append("companyFaxNumber").append(":");
        text.append(getNote() );
        text.append("}").append(",");
        text.append("{").append("mobilePhoneNumber").append(":");
        text.append(getMobile() );
        text.append("}").append(",");
        text.append("{").append("postalCode").append(":");
        text.append(getFax() );
        text.append("}").append(",");
        text.append("{").append("address").append(":");
        text.append(getUrl() );
        text.append("}").append(",");
        text.append("{").append("url").append(":");
        text.append(getMemo() );
        text.append("}").append(",");
        text.append("{").append("entryStatus").append(":");
        text.append(getSortOrder() );
        text.append("}").append(",");
        text.append("{").append("dateFrom").append(":");
        // An empty date is written as the text null.
        text.append(getCreatedAt() != null ? getCreatedAt() : "null" );
        text.append("}").append(",");
        text.append("{").append("dateTo").append(":");
        text.append(getUpdatedAt() != null ? getUpdatedAt() : "null" );
        text.append("}");
        text.append("]");
        return text.toString();
    }

    /**
     * Hashes the Realm file path, the table name and the row's object key, so two proxies for the
     * same row in the same file get the same hash even though their field values are not read.
     */
    @Override
    public final int hashCode() {
        String path = this.proxyState.getRealm$realm().configuration.getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long objectKey = this.proxyState.getRow$realm().getObjectKey();
        // 527 is 17 times 31. A null path or table name adds 0 instead of throwing.
        int result = 527 + (path != null ? path.hashCode() : 0);
        result = result * 31 + (tableName != null ? tableName.hashCode() : 0);
        // The shift binds tighter than the XOR, so the high 32 bits of the key are folded into the
        // low bits. For example, key 5 contributes 5, and key 4294967296 contributes 1.
        result = result * 31 + (int)(objectKey ^ objectKey >>> 32);
        return result;
    }

    /**
     * Two proxies are equal when they share the exact class, the file path, the frozen state, the
     * Realm version, the table name and the object key. Equal proxies always agree on the three
     * inputs to hashCode, so equal objects hash the same.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && RealmCareerRealmProxy.class == o.getClass()) {
            RealmCareerRealmProxy other = (RealmCareerRealmProxy)o;
            BaseRealm realm = this.proxyState.getRealm$realm();
            BaseRealm otherRealm = other.proxyState.getRealm$realm();
            String path = realm.configuration.getPath();
            String otherPath = otherRealm.configuration.getPath();
            // Compares the paths in a null-tolerant way: both null counts as a match, and exactly
            // one null does not.
            if (path != null) {
                if (!path.equals(otherPath)) {
                    return false;
                }
            } else if (otherPath != null) {
                return false;
            }

            // A frozen and a live proxy for the same row are not equal, and neither are two
            // proxies at different Realm versions.
            if (realm.isFrozen() != otherRealm.isFrozen()) {
                return false;
            } else if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
                return false;
            } else {
                // The table names are compared with the same null handling as the paths.
                String tableName = this.proxyState.getRow$realm().getTable().getName();
                String otherTableName = other.proxyState.getRow$realm().getTable().getName();

                if (tableName != null) {
                    if (!tableName.equals(otherTableName)) {
                        return false;
                    }
                } else if (otherTableName != null) {
                    return false;
                }

                // The last test is the object key, which identifies the row within its table.
                return this.proxyState.getRow$realm().getObjectKey() == other.proxyState.getRow$realm().getObjectKey();
            }
        } else {
            return false;
        }
    }
}
