/*
 * Maps the Reminder model onto a stored table named RealmEvent with seventeen columns. A static
 * block declares the columns, RealmEventColumnInfo resolves each column's key from the live
 * schema, and the proxy's getters and setters read and write the bound row through those keys. An
 * instance gets its realm, row, column info and flags from a context object fetched through
 * BaseRealm.A in realm$injectObjectContext, which has to run before any accessor. copyOrUpdate
 * turns a Reminder into a managed one, either by rewriting the row whose id matches or by
 * inserting a new row and then setting its two links. createDetachedCopy goes the other way and
 * builds an unmanaged Reminder from a managed one. Both copy methods share a cache keyed by source
 * object, so an object reached twice through links is copied once.
 */
package io.realm;

import app.model2.Reminder;
import app.model2.Schedule;
import app.realm.CachedSyncRecord;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import yc.ColumnInfo;
import yc.RealmObjectProxy;
import yc.Row;
import a9.ToStringHelper;
import aa.ExceptionFactory;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Every getter and setter dereferences proxyState and columnInfo without a null check, so a proxy
 * whose context was never injected fails with a NullPointerException on first access.
 */
public final class RealmEventProxy extends Reminder
    implements RealmObjectProxy {

    /**
     * Holds one column key per schema property, looked up by name in the RealmEvent object schema;
     * the 17 passed to super matches the seventeen addColumnDetails calls in the constructor.
     */
    public static final class RealmEventColumnInfo extends ColumnInfo {
        public long idIndex;
        public long titleIndex;
        public long descriptionIndex;
        public long eightEventUrlIndex;
        public long urlIndex;
        public long viewingUrlIndex;
        public long imageUrlIndex;
        public long startAtIndex;
        public long endAtIndex;
        public long hideParticipantIndex;
        public long isOnAirIndex;
        public long privacyPolicyUrlIndex;
        public long privacyPolicyTextIndex;
        public long contextInfoIndex;
        public long isSponsoredIndex;
        public long requirementCompanyIndex;
        public long applicationUrlIndex;

        /**
         * Each property is registered with the same string in both name positions, and these
         * strings must match the names declared in the static schema block; otherwise a key is
         * looked up under a name that table does not declare.
         */
        public RealmEventColumnInfo(OsSchemaInfo schemaInfo) {
            super(17, true);
            // The type name looked up here must be the same "RealmEvent" used to build schemaInfo
            // at the bottom of the class.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmEvent");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.descriptionIndex = addColumnDetails("description", "description", objectSchemaInfo);
            this.eightEventUrlIndex = addColumnDetails("eightEventUrl", "eightEventUrl", objectSchemaInfo);
            this.urlIndex = addColumnDetails("url", "url", objectSchemaInfo);
            this.viewingUrlIndex = addColumnDetails("viewingUrl", "viewingUrl", objectSchemaInfo);
            this.imageUrlIndex = addColumnDetails("imageUrl", "imageUrl", objectSchemaInfo);
            this.startAtIndex = addColumnDetails("startAt", "startAt", objectSchemaInfo);
            this.endAtIndex = addColumnDetails("endAt", "endAt", objectSchemaInfo);
            this.hideParticipantIndex = addColumnDetails("hideParticipant", "hideParticipant", objectSchemaInfo);
            this.isOnAirIndex = addColumnDetails("isOnAir", "isOnAir", objectSchemaInfo);
            this.privacyPolicyUrlIndex = addColumnDetails("privacyPolicyUrl", "privacyPolicyUrl", objectSchemaInfo);
            this.privacyPolicyTextIndex = addColumnDetails("privacyPolicyText", "privacyPolicyText", objectSchemaInfo);
            this.contextInfoIndex = addColumnDetails("contextInfo", "contextInfo", objectSchemaInfo);
            this.isSponsoredIndex = addColumnDetails("isSponsored", "isSponsored", objectSchemaInfo);
            this.requirementCompanyIndex = addColumnDetails("requirementCompany", "requirementCompany", objectSchemaInfo);
            this.applicationUrlIndex = addColumnDetails("applicationUrl", "applicationUrl", objectSchemaInfo);
        }

        /**
         * Overwrites each of the seventeen keys in dst with the one in src, one field at a time. A
         * column added to this class must also be added here, or dst keeps its old key for that
         * column.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmEventColumnInfo src = (RealmEventColumnInfo) rawSrc;
            final RealmEventColumnInfo dst = (RealmEventColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.titleIndex = src.titleIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.eightEventUrlIndex = src.eightEventUrlIndex;
            dst.urlIndex = src.urlIndex;
            dst.viewingUrlIndex = src.viewingUrlIndex;
            dst.imageUrlIndex = src.imageUrlIndex;
            dst.startAtIndex = src.startAtIndex;
            dst.endAtIndex = src.endAtIndex;
            dst.hideParticipantIndex = src.hideParticipantIndex;
            dst.isOnAirIndex = src.isOnAirIndex;
            dst.privacyPolicyUrlIndex = src.privacyPolicyUrlIndex;
            dst.privacyPolicyTextIndex = src.privacyPolicyTextIndex;
            dst.contextInfoIndex = src.contextInfoIndex;
            dst.isSponsoredIndex = src.isSponsoredIndex;
            dst.requirementCompanyIndex = src.requirementCompanyIndex;
            dst.applicationUrlIndex = src.applicationUrlIndex;
        }
    }

    /**
     * Column keys used by every accessor; assigned only in realm$injectObjectContext from the
     * injected context.
     */
    public RealmEventColumnInfo columnInfo;
    /**
     * Binds the proxy to its realm and row and carries the construction flags; it stays null until
     * injection, and that null is the test realm$injectObjectContext uses to run only once.
     */
    public ProxyState<Reminder> proxyState;

    /**
     * Calls setConstructionFinished on proxyState, which must already be non-null here; in
     * copyOrUpdate each proxy is constructed right after objectContext.b is called with the realm,
     * row and column info of its target row.
     */
    public RealmEventProxy()
    {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext()
    {
        // A second call returns here, so a proxy stays bound to the first row and column info it
        // received.
        if (this.proxyState != null) {
            return;
        }
        // The cast assumes the context currently holds a RealmObjectContext whose column info is a
        // RealmEventColumnInfo; anything else fails with ClassCastException.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.A.get();
        this.columnInfo = (RealmEventColumnInfo)context.c;
        this.proxyState = new ProxyState<Reminder>(this);
        this.proxyState.realm = context.a;
        this.proxyState.row = context.b;
        // acceptDefaultValue and excludeFields are read later by the setters' construction
        // branches, so they have to be set in the context before the proxy is built.
        this.proxyState.acceptDefaultValue = context.d;
        this.proxyState.excludeFields = context.e;
    }

    /**
     * Reads the primary key column as a long. Every getter here calls proxyState.realm.b() before
     * touching the row and reads by the key held in columnInfo.
     */
    @Override
    @SuppressWarnings("all")
    public long getId() {
        this.proxyState.realm.b();
        return this.proxyState.row.getLong(this.columnInfo.idIndex);
    }

    /**
     * The primary key cannot change: during construction the call is ignored and nothing is
     * written, and once construction is over it always throws the realm exception from
     * ExceptionFactory. Giving a row a different id therefore needs a new object.
     */
    @Override
    @SuppressWarnings("all")
    public void setId(long value) {
        if (this.proxyState.underConstruction) {
            return;
        }
        throw ExceptionFactory.realmException(this.proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("all")
    public String getTitle() {
        this.proxyState.realm.b();
        return this.proxyState.row.getString(this.columnInfo.titleIndex);
    }

    /**
     * Uses one of two paths. While underConstruction it writes through the table by object key,
     * but only when acceptDefaultValue is set. After construction it calls realm.b() and writes
     * through the row. Both paths reject null because the schema declares title required.
     */
    @Override
    @SuppressWarnings("all")
    public void setTitle(String value) {
        if (this.proxyState.underConstruction) {
            // When acceptDefaultValue is false the value is dropped and the row keeps what it
            // already holds.
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            // The null check comes before the write, so a rejected value leaves the row unchanged.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            row.getTable().G(this.columnInfo.titleIndex, row.getObjectKey(), value);
            return;
        }
        this.proxyState.realm.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
        }
        this.proxyState.row.setString(this.columnInfo.titleIndex, value);
    }

    @Override
    @SuppressWarnings("all")
    public String getDescription() {
        this.proxyState.realm.b();
        return this.proxyState.row.getString(this.columnInfo.descriptionIndex);
    }

    /**
     * Follows the same two paths as setTitle; description is a required column, so null throws
     * whichever path runs.
     */
    @Override
    @SuppressWarnings("all")
    public void setDescription(String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'description' to null.");
            }
            row.getTable().G(this.columnInfo.descriptionIndex, row.getObjectKey(), value);
            return;
        }
        this.proxyState.realm.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'description' to null.");
        }
        this.proxyState.row.setString(this.columnInfo.descriptionIndex, value);
    }

    @Override
    @SuppressWarnings("all")
    public String getEightEventUrl() {
        this.proxyState.realm.b();
        return this.proxyState.row.getString(this.columnInfo.eightEventUrlIndex);
    }

    /**
     * Required string column written the same way as title; the column key comes from
     * eightEventUrlIndex in both paths.
     */
    @Override
    @SuppressWarnings("all")
    public void setEightEventUrl(String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eightEventUrl' to null.");
            }
            row.getTable().G(this.columnInfo.eightEventUrlIndex, row.getObjectKey(), value);
            return;
        }
        this.proxyState.realm.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'eightEventUrl' to null.");
        }
        this.proxyState.row.setString(this.columnInfo.eightEventUrlIndex, value);
    }

    @Override
    @SuppressWarnings("all")
    public String getUrl() {
        this.proxyState.realm.b();
        return this.proxyState.row.getString(this.columnInfo.urlIndex);
    }

    /**
     * Required string column; during construction the value reaches the table through G with this
     * object's key, afterwards through row.setString.
     */
    @Override
    @SuppressWarnings("all")
    public void setUrl(String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
            }
            row.getTable().G(this.columnInfo.urlIndex, row.getObjectKey(), value);
            return;
        }
        this.proxyState.realm.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
        }
        this.proxyState.row.setString(this.columnInfo.urlIndex, value);
    }

    @Override
    @SuppressWarnings("all")
    public String getViewingUrl() {
        this.proxyState.realm.b();
        return this.proxyState.row.getString(this.columnInfo.viewingUrlIndex);
    }

    /**
     * Required string column with the same null rule in both paths.
     */
    @Override
    @SuppressWarnings("all")
    public void setViewingUrl(String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'viewingUrl' to null.");
            }
            row.getTable().G(this.columnInfo.viewingUrlIndex, row.getObjectKey(), value);
            return;
        }
        this.proxyState.realm.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'viewingUrl' to null.");
        }
        this.proxyState.row.setString(this.columnInfo.viewingUrlIndex, value);
    }

    @Override
    @SuppressWarnings("all")
    public String getImageUrl() {
        this.proxyState.realm.b();
        return this.proxyState.row.getString(this.columnInfo.imageUrlIndex);
    }

    /**
     * Required string column; as with the other setters, the construction path returns early and
     * never calls realm.b().
     */
    @Override
    @SuppressWarnings("all")
    public void setImageUrl(String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'imageUrl' to null.");
            }
            row.getTable().G(this.columnInfo.imageUrlIndex, row.getObjectKey(), value);
            return;
        }
        this.proxyState.realm.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'imageUrl' to null.");
        }
        this.proxyState.row.setString(this.columnInfo.imageUrlIndex, value);
    }

    @Override
    @SuppressWarnings("all")
    public Date getStartAt() {
        this.proxyState.realm.b();
        return this.proxyState.row.getDate(this.columnInfo.startAtIndex);
    }

    /**
     * Date columns follow the string setters' shape but use the table's C call during construction
     * instead of G. startAt is required, so null throws in both paths.
     */
    @Override
    @SuppressWarnings("all")
    public void setStartAt(Date value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startAt' to null.");
            }
            row.getTable().C(this.columnInfo.startAtIndex, row.getObjectKey(), value);
            return;
        }
        this.proxyState.realm.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'startAt' to null.");
        }
        this.proxyState.row.setDate(this.columnInfo.startAtIndex, value);
    }

    @Override
    @SuppressWarnings("all")
    public Date getEndAt() {
        this.proxyState.realm.b();
        return this.proxyState.row.getDate(this.columnInfo.endAtIndex);
    }

    /**
     * Same as setStartAt for the endAt column. Nothing here orders endAt against startAt; any two
     * dates are accepted.
     */
    @Override
    @SuppressWarnings("all")
    public void setEndAt(Date value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'endAt' to null.");
            }
            row.getTable().C(this.columnInfo.endAtIndex, row.getObjectKey(), value);
            return;
        }
        this.proxyState.realm.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'endAt' to null.");
        }
        this.proxyState.row.setDate(this.columnInfo.endAtIndex, value);
    }

    @Override
    @SuppressWarnings("all")
    public boolean getHideParticipant() {
        this.proxyState.realm.b();
        return this.proxyState.row.getBoolean(this.columnInfo.hideParticipantIndex);
    }

    /**
     * A primitive boolean cannot be null, so there is no null check. During construction the value
     * goes through the table's B call, afterwards through row.setBoolean.
     */
    @Override
    @SuppressWarnings("all")
    public void setHideParticipant(boolean value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            row.getTable().B(this.columnInfo.hideParticipantIndex, row.getObjectKey(), value);
            return;
        }
        this.proxyState.realm.b();
        this.proxyState.row.setBoolean(this.columnInfo.hideParticipantIndex, value);
    }

    @Override
    @SuppressWarnings("all")
    public boolean getIsOnAir() {
        this.proxyState.realm.b();
        return this.proxyState.row.getBoolean(this.columnInfo.isOnAirIndex);
    }

    /**
     * Same boolean pattern as setHideParticipant, using isOnAirIndex.
     */
    @Override
    @SuppressWarnings("all")
    public void setIsOnAir(boolean value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            row.getTable().B(this.columnInfo.isOnAirIndex, row.getObjectKey(), value);
            return;
        }
        this.proxyState.realm.b();
        this.proxyState.row.setBoolean(this.columnInfo.isOnAirIndex, value);
    }

    @Override
    @SuppressWarnings("all")
    public String getPrivacyPolicyUrl() {
        this.proxyState.realm.b();
        return this.proxyState.row.getString(this.columnInfo.privacyPolicyUrlIndex);
    }

    /**
     * Nullable column, marked not required in the schema, so null is stored rather than rejected:
     * through the table's F call during construction, or row.setNull afterwards. toString prints
     * such a value as the text null.
     */
    @Override
    @SuppressWarnings("all")
    public void setPrivacyPolicyUrl(String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().F(this.columnInfo.privacyPolicyUrlIndex, row.getObjectKey());
                return;
            }
            row.getTable().G(this.columnInfo.privacyPolicyUrlIndex, row.getObjectKey(), value);
            return;
        }
        this.proxyState.realm.b();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.privacyPolicyUrlIndex);
            return;
        }
        this.proxyState.row.setString(this.columnInfo.privacyPolicyUrlIndex, value);
    }

    @Override
    @SuppressWarnings("all")
    public String getPrivacyPolicyText() {
        this.proxyState.realm.b();
        return this.proxyState.row.getString(this.columnInfo.privacyPolicyTextIndex);
    }

    /**
     * Nullable string with the same null handling as privacyPolicyUrl.
     */
    @Override
    @SuppressWarnings("all")
    public void setPrivacyPolicyText(String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().F(this.columnInfo.privacyPolicyTextIndex, row.getObjectKey());
                return;
            }
            row.getTable().G(this.columnInfo.privacyPolicyTextIndex, row.getObjectKey(), value);
            return;
        }
        this.proxyState.realm.b();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.privacyPolicyTextIndex);
            return;
        }
        this.proxyState.row.setString(this.columnInfo.privacyPolicyTextIndex, value);
    }

    /**
     * Returns null when the link column is empty. Otherwise it passes Schedule.class, the linked
     * key from getLink and an empty list to realm.e, and casts the result to Schedule.
     */
    @Override
    @SuppressWarnings("all")
    public Schedule getContextInfo() {
        this.proxyState.realm.b();
        if (this.proxyState.row.isNullLink(this.columnInfo.contextInfoIndex)) {
            return null;
        }
        return (Schedule) this.proxyState.realm.e(Schedule.class, this.proxyState.row.getLink(this.columnInfo.contextInfoIndex), Collections.<String>emptyList());
    }

    /**
     * During construction the write is also skipped when excludeFields names contextInfo. A value
     * that is not a RealmObjectProxy is first replaced by the result of realm.v, so the object key
     * written into the link is read from a proxy's row. After construction the value goes straight
     * to checkValidObject before its object key is read.
     */
    @Override
    @SuppressWarnings("all")
    public void setContextInfo(Schedule value) {
        final Realm realm = (Realm) this.proxyState.realm;
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            // The string tested here must equal the schema field name "contextInfo", or the
            // exclusion never matches.
            if (this.proxyState.excludeFields.contains("contextInfo")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.v(value);
            }
            final Row row = this.proxyState.row;
            // A null value clears the link with nullifyLink in both paths instead of throwing,
            // because link columns carry no required flag in the schema.
            if (value == null) {
                row.nullifyLink(this.columnInfo.contextInfoIndex);
                return;
            }
            this.proxyState.checkValidObject(value);
            row.getTable().D(this.columnInfo.contextInfoIndex, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().row.getObjectKey());
            return;
        }
        realm.b();
        if (value == null) {
            this.proxyState.row.nullifyLink(this.columnInfo.contextInfoIndex);
            return;
        }
        this.proxyState.checkValidObject(value);
        this.proxyState.row.setLink(this.columnInfo.contextInfoIndex, ((RealmObjectProxy)value).realmGet$proxyState().row.getObjectKey());
    }

    @Override
    @SuppressWarnings("all")
    public boolean getIsSponsored() {
        this.proxyState.realm.b();
        return this.proxyState.row.getBoolean(this.columnInfo.isSponsoredIndex);
    }

    @Override
    @SuppressWarnings("all")
    public void setIsSponsored(boolean value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            row.getTable().B(this.columnInfo.isSponsoredIndex, row.getObjectKey(), value);
            return;
        }
        this.proxyState.realm.b();
        this.proxyState.row.setBoolean(this.columnInfo.isSponsoredIndex, value);
    }

    /**
     * Same lookup as getContextInfo, returning a CachedSyncRecord for the requirementCompany link.
     */
    @Override
    @SuppressWarnings("all")
    public CachedSyncRecord getRequirementCompany() {
        this.proxyState.realm.b();
        if (this.proxyState.row.isNullLink(this.columnInfo.requirementCompanyIndex)) {
            return null;
        }
        return (CachedSyncRecord) this.proxyState.realm.e(CachedSyncRecord.class, this.proxyState.row.getLink(this.columnInfo.requirementCompanyIndex), Collections.<String>emptyList());
    }

    /**
     * Mirrors setContextInfo for the requirementCompany link, including the excludeFields check by
     * field name and the realm.v replacement of an unmanaged value during construction.
     */
    @Override
    @SuppressWarnings("all")
    public void setRequirementCompany(CachedSyncRecord value) {
        final Realm realm = (Realm) this.proxyState.realm;
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            if (this.proxyState.excludeFields.contains("requirementCompany")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.v(value);
            }
            final Row row = this.proxyState.row;
            if (value == null) {
                row.nullifyLink(this.columnInfo.requirementCompanyIndex);
                return;
            }
            this.proxyState.checkValidObject(value);
            row.getTable().D(this.columnInfo.requirementCompanyIndex, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().row.getObjectKey());
            return;
        }
        realm.b();
        if (value == null) {
            this.proxyState.row.nullifyLink(this.columnInfo.requirementCompanyIndex);
            return;
        }
        this.proxyState.checkValidObject(value);
        this.proxyState.row.setLink(this.columnInfo.requirementCompanyIndex, ((RealmObjectProxy)value).realmGet$proxyState().row.getObjectKey());
    }

    @Override
    @SuppressWarnings("all")
    public String getApplicationUrl() {
        this.proxyState.realm.b();
        return this.proxyState.row.getString(this.columnInfo.applicationUrlIndex);
    }

    /**
     * Nullable string like privacyPolicyUrl: null is stored through F or setNull rather than
     * rejected.
     */
    @Override
    @SuppressWarnings("all")
    public void setApplicationUrl(String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().F(this.columnInfo.applicationUrlIndex, row.getObjectKey());
                return;
            }
            row.getTable().G(this.columnInfo.applicationUrlIndex, row.getObjectKey(), value);
            return;
        }
        this.proxyState.realm.b();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.applicationUrlIndex);
            return;
        }
        this.proxyState.row.setString(this.columnInfo.applicationUrlIndex, value);
    }

    /**
     * Builds an unmanaged Reminder from a managed one and recurses into both links at currentDepth
     * + 1. The cache maps each source to its copy and the shallowest depth it was copied at. The
     * cache must be a HashMap, since it is cast to one.
     */
    @SuppressWarnings("all")
    public static Reminder createDetachedCopy(Reminder realmSource, int currentDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth <= 2147483647 && realmSource != null) {
            final HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cacheMap = (HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>>) cache;
            final RealmObjectProxy.CacheData<RealmModel> cachedData = cacheMap.get(realmSource);
            Reminder unmanagedCopy;
            // A source met again at the same or a greater depth gets its existing copy back
            // untouched. One reached at a smaller depth reuses the same copy object, but its
            // fields are refilled and the stored depth is lowered. Example: a source copied first
            // at depth 3 and then met at depth 1 is rewritten and stored with depth 1; met again
            // at depth 2, it is returned as it is.
            if (cachedData == null) {
                unmanagedCopy = new Reminder();
                // The entry is stored before any field or link is copied, so a link cycle that
                // leads back to this source finds it in the cache at an equal or greater depth and
                // stops.
                cacheMap.put(realmSource, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedCopy));
            } else {
                if (currentDepth >= cachedData.a) {
                    return (Reminder)cachedData.b;
                }
                unmanagedCopy = (Reminder)cachedData.b;
                cachedData.a = currentDepth;
            }
            final Realm realm = (Realm) ((RealmObjectProxy) realmSource).realmGet$proxyState().realm;
            unmanagedCopy.setId(realmSource.getId());
            unmanagedCopy.setTitle(realmSource.getTitle());
            unmanagedCopy.setDescription(realmSource.getDescription());
            unmanagedCopy.setEightEventUrl(realmSource.getEightEventUrl());
            unmanagedCopy.setUrl(realmSource.getUrl());
            unmanagedCopy.setViewingUrl(realmSource.getViewingUrl());
            unmanagedCopy.setImageUrl(realmSource.getImageUrl());
            unmanagedCopy.setStartAt(realmSource.getStartAt());
            unmanagedCopy.setEndAt(realmSource.getEndAt());
            unmanagedCopy.setHideParticipant(realmSource.getHideParticipant());
            unmanagedCopy.setIsOnAir(realmSource.getIsOnAir());
            unmanagedCopy.setPrivacyPolicyUrl(realmSource.getPrivacyPolicyUrl());
            unmanagedCopy.setPrivacyPolicyText(realmSource.getPrivacyPolicyText());
            // Each hop along a link adds one to the depth, so the recorded depth counts links from
            // the object first copied at the caller's starting depth.
            unmanagedCopy.setContextInfo(RealmEventContextInfoRealmProxy.copy(realmSource.getContextInfo(), currentDepth + 1, cache));
            unmanagedCopy.setIsSponsored(realmSource.getIsSponsored());
            unmanagedCopy.setRequirementCompany(RealmRequirementCompanyProxy.createDetachedCopy(realmSource.getRequirementCompany(), currentDepth + 1, cache));
            unmanagedCopy.setApplicationUrl(realmSource.getApplicationUrl());
            return unmanagedCopy;
        }
        // A null source, such as an empty link passed in by the recursive calls above, gives null.
        return null;
    }

    /**
     * Returns a managed Reminder for object in realm. An object that is already a proxy is
     * returned unchanged when its realm's u.c equals this realm's, and rejected when its realm's t
     * differs, as the exception message states. Otherwise, with addToRealm true, the row whose id
     * matches is looked up and, if found, rewritten column by column, links included. If no row
     * matches, or addToRealm is false, a new row is built and its links are set afterwards.
     */
    @SuppressWarnings("all")
    public static Reminder copyOrUpdate(Realm realm, RealmEventColumnInfo columnInfo, Reminder object, boolean addToRealm, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.bc(object) && ((RealmObjectProxy)object).realmGet$proxyState().realm != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().realm;
            if (otherRealm.t != realm.t) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.u.c.equals(realm.u.c)) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.A.get();
        // Returning a cached result here makes repeated references to one source resolve to a
        // single managed object within one call tree.
        final RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(object);
        if (cachedRealmObject != null) {
            return (Reminder)cachedRealmObject;
        }
        Reminder realmObject = null;
        // canUpdate starts as addToRealm and falls back to false when no row holds this id, so
        // both "no update requested" and "nothing to update" take the insert path below.
        boolean canUpdate = addToRealm;
        if (canUpdate) {
            final Table table = realm.D(Reminder.class);
            final long pkColumnIndex = columnInfo.idIndex;
            final long rowIndex = table.g(pkColumnIndex, object.getId());
            // A result of -1 turns the update into an insert.
            if (rowIndex == -1L) {
                canUpdate = false;
            }
            else {
                // The try/finally makes objectContext.a() follow objectContext.b on every exit,
                // including when constructing the proxy throws.
                try {
                    objectContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new RealmEventProxy();
                    // The proxy is cached before any link is followed, so a link back to object
                    // during the recursive copies gets this proxy and not a new lookup.
                    cache.put(object, (RealmObjectProxy)realmObject);
                }
                finally {
                    objectContext.a();
                }
            }
        }
        if (canUpdate) {
            // A row with the same primary key exists: overwrite it in place.
            final Table table = realm.D(Reminder.class);
            // The builder receives every column, the nullable strings exactly as object holds
            // them, so after builder.r() the stored row carries object's current values.
            final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.f(columnInfo.idIndex, object.getId());
            builder.l(columnInfo.titleIndex, object.getTitle());
            builder.l(columnInfo.descriptionIndex, object.getDescription());
            builder.l(columnInfo.eightEventUrlIndex, object.getEightEventUrl());
            builder.l(columnInfo.urlIndex, object.getUrl());
            builder.l(columnInfo.viewingUrlIndex, object.getViewingUrl());
            builder.l(columnInfo.imageUrlIndex, object.getImageUrl());
            builder.d(columnInfo.startAtIndex, object.getStartAt());
            builder.d(columnInfo.endAtIndex, object.getEndAt());
            builder.b(columnInfo.hideParticipantIndex, object.getHideParticipant());
            builder.b(columnInfo.isOnAirIndex, object.getIsOnAir());
            builder.l(columnInfo.privacyPolicyUrlIndex, object.getPrivacyPolicyUrl());
            builder.l(columnInfo.privacyPolicyTextIndex, object.getPrivacyPolicyText());
            // Links are resolved before the builder is finished. A target already handled in this
            // call comes from the cache; otherwise it is copied or updated recursively with true
            // for addToRealm, which equals the caller's value because this branch runs only when
            // addToRealm is true.
            final Schedule contextInfoObj = object.getContextInfo();
            if (contextInfoObj == null) {
                builder.g(columnInfo.contextInfoIndex);
            }
            else {
                final Schedule cachecontextInfo = (Schedule)cache.get(contextInfoObj);
                if (cachecontextInfo != null) {
                    builder.i(columnInfo.contextInfoIndex, (RealmModel)cachecontextInfo);
                }
                else {
                    final ColumnInfo schedulecolumnInfo = (ColumnInfo)realm.B.d(Schedule.class);
                    final Schedule schedule = RealmEventContextInfoRealmProxy.copyOrUpdate(realm, (RealmEventContextInfoRealmProxy.RealmEventContextInfoColumnInfo) schedulecolumnInfo, contextInfoObj, true, (Map<RealmModel, RealmObjectProxy>)cache, (Set<ImportFlag>)flags);
                    builder.i(columnInfo.contextInfoIndex, (RealmModel)schedule);
                }
            }
            builder.b(columnInfo.isSponsoredIndex, object.getIsSponsored());
            final CachedSyncRecord requirementCompanyObj = object.getRequirementCompany();
            if (requirementCompanyObj == null) {
                builder.g(columnInfo.requirementCompanyIndex);
            }
            else {
                final CachedSyncRecord cacherequirementCompany = (CachedSyncRecord)cache.get(requirementCompanyObj);
                if (cacherequirementCompany != null) {
                    builder.i(columnInfo.requirementCompanyIndex, (RealmModel)cacherequirementCompany);
                }
                else {
                    // The column info for the target class comes from realm.B.d and is cast to the
                    // target proxy's own column info type.
                    final ColumnInfo cachedSyncRecordcolumnInfo = (ColumnInfo)realm.B.d(CachedSyncRecord.class);
                    final CachedSyncRecord cachedSyncRecord = RealmRequirementCompanyProxy.copyOrUpdate(realm, (RealmRequirementCompanyProxy.RealmRequirementCompanyColumnInfo) cachedSyncRecordcolumnInfo, requirementCompanyObj, true, (Map<RealmModel, RealmObjectProxy>)cache, (Set<ImportFlag>)flags);
                    builder.i(columnInfo.requirementCompanyIndex, (RealmModel)cachedSyncRecord);
                }
            }
            builder.l(columnInfo.applicationUrlIndex, object.getApplicationUrl());
            builder.r();
            // Returns the proxy built during the lookup, already bound to the row that was just
            // rewritten.
            return realmObject;
        }
        final RealmObjectProxy cachedCopy = (RealmObjectProxy)cache.get(object);
        if (cachedCopy != null) {
            return (Reminder)cachedCopy;
        }
        // Insert path: only scalar and string columns go into the builder. The two link targets
        // may need inserting themselves, so they are set on the proxy once it exists.
        final Table table = realm.D(Reminder.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.f(columnInfo.idIndex, object.getId());
        builder.l(columnInfo.titleIndex, object.getTitle());
        builder.l(columnInfo.descriptionIndex, object.getDescription());
        builder.l(columnInfo.eightEventUrlIndex, object.getEightEventUrl());
        builder.l(columnInfo.urlIndex, object.getUrl());
        builder.l(columnInfo.viewingUrlIndex, object.getViewingUrl());
        builder.l(columnInfo.imageUrlIndex, object.getImageUrl());
        builder.d(columnInfo.startAtIndex, object.getStartAt());
        builder.d(columnInfo.endAtIndex, object.getEndAt());
        builder.b(columnInfo.hideParticipantIndex, object.getHideParticipant());
        builder.b(columnInfo.isOnAirIndex, object.getIsOnAir());
        builder.l(columnInfo.privacyPolicyUrlIndex, object.getPrivacyPolicyUrl());
        builder.l(columnInfo.privacyPolicyTextIndex, object.getPrivacyPolicyText());
        builder.b(columnInfo.isSponsoredIndex, object.getIsSponsored());
        builder.l(columnInfo.applicationUrlIndex, object.getApplicationUrl());
        final UncheckedRow row = builder.o();
        // The new proxy is bound to this row with the column info from realm.B.d(Reminder.class)
        // rather than the columnInfo argument.
        objectContext.b(realm, row, realm.B.d(Reminder.class), false, Collections.<String> emptyList());
        final RealmEventProxy realmObjectCopy = new RealmEventProxy();
        objectContext.a();
        // Caching before the links are followed lets a link cycle back to object find this proxy
        // instead of inserting a second row.
        cache.put(object, realmObjectCopy);
        // Links are set on the new managed object after the row exists.
        final Schedule contextInfoObj = object.getContextInfo();
        if (contextInfoObj == null) {
            // A null source link still goes through the setter, which reaches nullifyLink.
            realmObjectCopy.setContextInfo(null);
        }
        else {
            final Schedule cachecontextInfo = (Schedule)cache.get(contextInfoObj);
            if (cachecontextInfo != null) {
                realmObjectCopy.setContextInfo(cachecontextInfo);
            }
            else {
                final ColumnInfo schedulecolumnInfo = (ColumnInfo)realm.B.d(Schedule.class);
                // Unlike the update path, the recursive call passes addToRealm through, so a
                // linked object is updated by id only when the caller asked for updates.
                realmObjectCopy.setContextInfo(RealmEventContextInfoRealmProxy.copyOrUpdate(realm, (RealmEventContextInfoRealmProxy.RealmEventContextInfoColumnInfo) schedulecolumnInfo, contextInfoObj, addToRealm, (Map<RealmModel, RealmObjectProxy>)cache, (Set<ImportFlag>)flags));
            }
        }
        final CachedSyncRecord requirementCompanyObj = object.getRequirementCompany();
        if (requirementCompanyObj == null) {
            realmObjectCopy.setRequirementCompany(null);
        }
        else {
            final CachedSyncRecord cacherequirementCompany = (CachedSyncRecord)cache.get(requirementCompanyObj);
            if (cacherequirementCompany != null) {
                realmObjectCopy.setRequirementCompany(cacherequirementCompany);
            }
            else {
                final ColumnInfo cachedSyncRecordcolumnInfo = (ColumnInfo)realm.B.d(CachedSyncRecord.class);
                realmObjectCopy.setRequirementCompany(RealmRequirementCompanyProxy.copyOrUpdate(realm, (RealmRequirementCompanyProxy.RealmRequirementCompanyColumnInfo) cachedSyncRecordcolumnInfo, requirementCompanyObj, addToRealm, (Map<RealmModel, RealmObjectProxy>)cache, (Set<ImportFlag>)flags));
            }
        }
        // The returned proxy is the one stored in the cache for object, so later references to
        // object in the same call tree resolve to it.
        return realmObjectCopy;
    }

    /**
     * Returns the text Invalid object when RealmObject.cc(this) is false, before any getter
     * touches the row. Otherwise it lists each field as a {name:value} pair separated by commas.
     * Nullable strings print the text null. Each link prints only the target type name
     * (RealmEventContextInfo or RealmRequirementCompany) or null, so no linked object is read in
     * full.
     */
    @Override
    public String toString() {
        if (!RealmObject.cc(this)) {
            return "Invalid object";
        }
        final StringBuilder stringBuilder = android.support.v4.media.a_2.g("RealmEvent = proxy[", "{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(getDescription());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eightEventUrl:");
        stringBuilder.append(getEightEventUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(getUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{viewingUrl:");
        stringBuilder.append(getViewingUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageUrl:");
        stringBuilder.append(getImageUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startAt:");
        stringBuilder.append(getStartAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endAt:");
        stringBuilder.append(getEndAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hideParticipant:");
        stringBuilder.append(getHideParticipant());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isOnAir:");
        stringBuilder.append(getIsOnAir());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{privacyPolicyUrl:");
        ToStringHelper.appendAll(stringBuilder, getPrivacyPolicyUrl() != null ? getPrivacyPolicyUrl() : "null", "}", ",", "{privacyPolicyText:");
        ToStringHelper.appendAll(stringBuilder, getPrivacyPolicyText() != null ? getPrivacyPolicyText() : "null", "}", ",", "{contextInfo:");
        ToStringHelper.appendAll(stringBuilder, getContextInfo() != null ? "RealmEventContextInfo" : "null", "}", ",", "{isSponsored:");
        stringBuilder.append(getIsSponsored());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requirementCompany:");
        ToStringHelper.appendAll(stringBuilder, getRequirementCompany() != null ? "RealmRequirementCompany" : "null", "}", ",", "{applicationUrl:");
        return ExceptionFactory.appendAndBuild(stringBuilder, getApplicationUrl() != null ? getApplicationUrl() : "null", "}", "]");
    }

    /**
     * Combines the realm's u.c string, the table name and the object key with the usual 17 and 31
     * scheme. It uses a subset of what equals compares, so equal proxies always hash alike.
     */
    @Override
    public int hashCode() {
        final String realmName = this.proxyState.realm.u.c;
        final String tableName = this.proxyState.row.getTable().p();
        final long objKey = this.proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long key into an int as key ^ (key >>> 32). For key 5 this gives 5; for key
        // 2^32 the shifted part is 1, so the xor is 2^32 + 1, which becomes 1 after the int cast.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share the realm's u.c string, j() value, version ID,
     * table name and object key. Because the version ID is compared, the same row seen through
     * realm instances at different versions compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class test means an unmanaged Reminder or any other subclass never equals a
        // proxy, even with the same id.
        if (o == null || RealmEventProxy.class != o.getClass()) {
            return false;
        }
        final RealmEventProxy aRealmEvent = (RealmEventProxy) o;

        final BaseRealm realm = this.proxyState.realm;
        final BaseRealm otherRealm = aRealmEvent.proxyState.realm;
        final String path = realm.u.c;
        final String otherPath = otherRealm.u.c;
        // A null u.c string on one side equals only a null on the other side.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        if (realm.j() != otherRealm.j()) {
            return false;
        }
        // Version IDs are compared with equals, so two distinct but equal version objects still
        // match.
        if (!realm.w.getVersionID().equals(otherRealm.w.getVersionID())) {
            return false;
        }

        final String tableName = this.proxyState.row.getTable().p();
        final String otherTableName = aRealmEvent.proxyState.row.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        // The final check compares raw object keys, which is meaningful only because the realm and
        // table checks above have already matched.
        return this.proxyState.row.getObjectKey() == aRealmEvent.proxyState.row.getObjectKey();
    }

    /**
     * Returns null if realm$injectObjectContext has not run yet.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Built once in the static block below; its column names are the ones RealmEventColumnInfo
     * looks up.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    static {
        // Declares seventeen columns, the count passed to the Builder. The named locals for id
        // show the argument order of c as name, type, primary key, indexed, required. So id is the
        // only primary key, and only privacyPolicyUrl, privacyPolicyText and applicationUrl are
        // not required; this matches which setters store null and which throw.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmEvent", 17, 0);
        final String name = "id";
        RealmFieldType type = RealmFieldType.INTEGER;
        final boolean primary_key = true;
        final boolean indexed = false;
        final boolean required = true;
        builder.c(name, type, primary_key, indexed, required);
        builder.c("title", RealmFieldType.STRING, false, false, true);
        builder.c("description", RealmFieldType.STRING, false, false, true);
        builder.c("eightEventUrl", RealmFieldType.STRING, false, false, true);
        builder.c("url", RealmFieldType.STRING, false, false, true);
        builder.c("viewingUrl", RealmFieldType.STRING, false, false, true);
        builder.c("imageUrl", RealmFieldType.STRING, false, false, true);
        builder.c("startAt", RealmFieldType.DATE, false, false, true);
        builder.c("endAt", RealmFieldType.DATE, false, false, true);
        builder.c("hideParticipant", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("isOnAir", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("privacyPolicyUrl", RealmFieldType.STRING, false, false, false);
        builder.c("privacyPolicyText", RealmFieldType.STRING, false, false, false);
        // Link columns are declared through b with the target's schema name and take no required
        // flag; the getters read these two links as Schedule and CachedSyncRecord.
        builder.b("contextInfo", RealmFieldType.OBJECT, "RealmEventContextInfo");
        builder.c("isSponsored", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("requirementCompany", RealmFieldType.OBJECT, "RealmRequirementCompany");
        builder.c("applicationUrl", RealmFieldType.STRING, false, false, false);
        schemaInfo = builder.d();
    }
}
