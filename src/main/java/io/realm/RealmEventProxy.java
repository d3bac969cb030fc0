package io.realm;

import app.model2.Reminder;
import app.model2.Schedule;
import app.realm.CachedSyncRecord;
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
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RealmEventProxy extends Reminder
    implements RealmObjectProxy {

    /**
     * Holds the column index of each RealmEvent field, resolved by name against the schema. There
     * are 17 fields, matching the count passed to super and the schema built at the end of this
     * class.
     */
    public static final class RealmEventColumnInfo extends ColumnInfo {
        RealmEventColumnInfo(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }
        @Override protected final ColumnInfo copy(boolean mutable) { return new RealmEventColumnInfo(this, mutable); }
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

        public RealmEventColumnInfo(OsSchemaInfo schemaInfo) {
            super(17);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmEvent");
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
         * Every index field must be listed here. Any index left out would keep the destination's
         * old value after the column info is copied.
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

    public RealmEventColumnInfo columnInfo;
    public ProxyState<Reminder> proxyState;

    /**
     * proxyState must already be set when this runs, since it is used without a null check. After
     * construction is marked finished, setters write through the row instead of taking the
     * under-construction branch.
     */
    public RealmEventProxy()
    {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext()
    {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (RealmEventColumnInfo)context.getColumnInfo();
        this.proxyState = new ProxyState<Reminder>(this);
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("all")
    public long getId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getLong(this.columnInfo.idIndex);
    }

    @Override
    @SuppressWarnings("all")
    public void setId(long value) {
        // During construction the id call is ignored, because the primary key is written by the
        // builder. After construction any call throws, whatever the value.
        if (this.proxyState.isUnderConstruction()) {
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("all")
    public String getLabel() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.titleIndex);
    }

    @Override
    @SuppressWarnings("all")
    public void setLabel(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            row.getTable().setString(this.columnInfo.titleIndex, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.titleIndex, value);
    }

    @Override
    @SuppressWarnings("all")
    public String getNote() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.descriptionIndex);
    }

    @Override
    @SuppressWarnings("all")
    public void setNote(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'description' to null.");
            }
            row.getTable().setString(this.columnInfo.descriptionIndex, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'description' to null.");
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.descriptionIndex, value);
    }

    @Override
    @SuppressWarnings("all")
    public String getColour() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.eightEventUrlIndex);
    }

    @Override
    @SuppressWarnings("all")
    public void setColour(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eightEventUrl' to null.");
            }
            row.getTable().setString(this.columnInfo.eightEventUrlIndex, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'eightEventUrl' to null.");
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.eightEventUrlIndex, value);
    }

    @Override
    @SuppressWarnings("all")
    public String getCode() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.urlIndex);
    }

    @Override
    @SuppressWarnings("all")
    public void setCode(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
            }
            row.getTable().setString(this.columnInfo.urlIndex, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.urlIndex, value);
    }

    @Override
    @SuppressWarnings("all")
    public String getReference() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.viewingUrlIndex);
    }

    @Override
    @SuppressWarnings("all")
    public void setReference(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'viewingUrl' to null.");
            }
            row.getTable().setString(this.columnInfo.viewingUrlIndex, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'viewingUrl' to null.");
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.viewingUrlIndex, value);
    }

    @Override
    @SuppressWarnings("all")
    public String getSubject() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.imageUrlIndex);
    }

    @Override
    @SuppressWarnings("all")
    public void setSubject(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'imageUrl' to null.");
            }
            row.getTable().setString(this.columnInfo.imageUrlIndex, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'imageUrl' to null.");
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.imageUrlIndex, value);
    }

    @Override
    @SuppressWarnings("all")
    public Date getStartedAt() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getDate(this.columnInfo.startAtIndex);
    }

    @Override
    @SuppressWarnings("all")
    public void setStartedAt(Date value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startAt' to null.");
            }
            row.getTable().setDate(this.columnInfo.startAtIndex, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'startAt' to null.");
        }
        this.proxyState.getRow$realm().setDate(this.columnInfo.startAtIndex, value);
    }

    @Override
    @SuppressWarnings("all")
    public Date getEndedAt() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getDate(this.columnInfo.endAtIndex);
    }

    @Override
    @SuppressWarnings("all")
    public void setEndedAt(Date value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'endAt' to null.");
            }
            row.getTable().setDate(this.columnInfo.endAtIndex, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'endAt' to null.");
        }
        this.proxyState.getRow$realm().setDate(this.columnInfo.endAtIndex, value);
    }

    @Override
    @SuppressWarnings("all")
    public boolean getArchived() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.hideParticipantIndex);
    }

    @Override
    @SuppressWarnings("all")
    public void setArchived(boolean value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setBoolean(this.columnInfo.hideParticipantIndex, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setBoolean(this.columnInfo.hideParticipantIndex, value);
    }

    @Override
    @SuppressWarnings("all")
    public boolean getCompleted() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.isOnAirIndex);
    }

    @Override
    @SuppressWarnings("all")
    public void setCompleted(boolean value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setBoolean(this.columnInfo.isOnAirIndex, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setBoolean(this.columnInfo.isOnAirIndex, value);
    }

    @Override
    @SuppressWarnings("all")
    public String getLocale() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.privacyPolicyUrlIndex);
    }

    @Override
    @SuppressWarnings("all")
    public void setLocale(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.privacyPolicyUrlIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.privacyPolicyUrlIndex, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.privacyPolicyUrlIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.privacyPolicyUrlIndex, value);
    }

    @Override
    @SuppressWarnings("all")
    public String getTimezone() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.privacyPolicyTextIndex);
    }

    @Override
    @SuppressWarnings("all")
    public void setTimezone(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.privacyPolicyTextIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.privacyPolicyTextIndex, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.privacyPolicyTextIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.privacyPolicyTextIndex, value);
    }

    @Override
    @SuppressWarnings("all")
    public Schedule getSchedule() {
        this.proxyState.getRealm$realm().checkIfValid();
        // A cleared link reads as null. Otherwise the target is fetched by its row key as a
        // Schedule.
        if (this.proxyState.getRow$realm().isNullLink(this.columnInfo.contextInfoIndex)) {
            return null;
        }
        return (Schedule) this.proxyState.getRealm$realm().get(Schedule.class, this.proxyState.getRow$realm().getLink(this.columnInfo.contextInfoIndex), false, Collections.<String>emptyList());
    }

    @Override
    @SuppressWarnings("all")
    public void setSchedule(Schedule value) {
        final Realm realm = (Realm) this.proxyState.getRealm$realm();
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.proxyState.getExcludeFields$realm().contains("contextInfo")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.copyToRealm(value);
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(this.columnInfo.contextInfoIndex);
                return;
            }
            // The linked object is checked before its row key is read and stored in this row.
            this.proxyState.checkValidObject(value);
            row.getTable().setLink(this.columnInfo.contextInfoIndex, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        realm.checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().nullifyLink(this.columnInfo.contextInfoIndex);
            return;
        }
        this.proxyState.checkValidObject(value);
        this.proxyState.getRow$realm().setLink(this.columnInfo.contextInfoIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    @SuppressWarnings("all")
    public boolean getEnabled() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.isSponsoredIndex);
    }

    @Override
    @SuppressWarnings("all")
    public void setEnabled(boolean value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setBoolean(this.columnInfo.isSponsoredIndex, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setBoolean(this.columnInfo.isSponsoredIndex, value);
    }

    @Override
    @SuppressWarnings("all")
    public CachedSyncRecord getExtras() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNullLink(this.columnInfo.requirementCompanyIndex)) {
            return null;
        }
        return (CachedSyncRecord) this.proxyState.getRealm$realm().get(CachedSyncRecord.class, this.proxyState.getRow$realm().getLink(this.columnInfo.requirementCompanyIndex), false, Collections.<String>emptyList());
    }

    @Override
    @SuppressWarnings("all")
    public void setExtras(CachedSyncRecord value) {
        final Realm realm = (Realm) this.proxyState.getRealm$realm();
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.proxyState.getExcludeFields$realm().contains("requirementCompany")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.copyToRealm(value);
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(this.columnInfo.requirementCompanyIndex);
                return;
            }
            this.proxyState.checkValidObject(value);
            row.getTable().setLink(this.columnInfo.requirementCompanyIndex, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        realm.checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().nullifyLink(this.columnInfo.requirementCompanyIndex);
            return;
        }
        this.proxyState.checkValidObject(value);
        this.proxyState.getRow$realm().setLink(this.columnInfo.requirementCompanyIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    @SuppressWarnings("all")
    public String getSource() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.applicationUrlIndex);
    }

    @Override
    @SuppressWarnings("all")
    public void setSource(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.applicationUrlIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.applicationUrlIndex, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.applicationUrlIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.applicationUrlIndex, value);
    }

    @SuppressWarnings("all")
    public static Reminder createDetachedCopy(Reminder realmSource, int currentDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth <= 2147483647 && realmSource != null) {
            final HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cacheMap = (HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>>) cache;
            final RealmObjectProxy.CacheData<RealmModel> cachedData = cacheMap.get(realmSource);
            Reminder unmanagedCopy;
            // The cache maps each source to the copy and the depth at which it was filled. A
            // source seen again at the same or a greater depth reuses that copy as is. A source
            // seen at a shallower depth is refilled, and its recorded depth is lowered. Example: a
            // copy first made at depth 3 and reached again at depth 1 is recopied, with its entry
            // set to 1.
            if (cachedData == null) {
                unmanagedCopy = new Reminder();
                cacheMap.put(realmSource, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedCopy));
            } else {
                if (currentDepth >= cachedData.minDepth) {
                    return (Reminder)cachedData.object;
                }
                unmanagedCopy = (Reminder)cachedData.object;
                cachedData.minDepth = currentDepth;
            }
            final Realm realm = (Realm) ((RealmObjectProxy) realmSource).realmGet$proxyState().getRealm$realm();
            // The target is a plain Reminder, not a proxy, so setId here does not hit the
            // primary-key guard in this class.
            unmanagedCopy.setId(realmSource.getId());
            unmanagedCopy.setLabel(realmSource.getLabel());
            unmanagedCopy.setNote(realmSource.getNote());
            unmanagedCopy.setColour(realmSource.getColour());
            unmanagedCopy.setCode(realmSource.getCode());
            unmanagedCopy.setReference(realmSource.getReference());
            unmanagedCopy.setSubject(realmSource.getSubject());
            unmanagedCopy.setStartedAt(realmSource.getStartedAt());
            unmanagedCopy.setEndedAt(realmSource.getEndedAt());
            unmanagedCopy.setArchived(realmSource.getArchived());
            unmanagedCopy.setCompleted(realmSource.getCompleted());
            unmanagedCopy.setLocale(realmSource.getLocale());
            unmanagedCopy.setTimezone(realmSource.getTimezone());
            // Each linked object shares the same cache, so an object linked from several places
            // maps to one unmanaged copy.
            unmanagedCopy.setSchedule(g5_2.ec(realmSource.getSchedule(), currentDepth + 1, cache));
            unmanagedCopy.setEnabled(realmSource.getEnabled());
            unmanagedCopy.setExtras(RealmRequirementCompanyProxy.createDetachedCopy(realmSource.getExtras(), currentDepth + 1, cache));
            unmanagedCopy.setSource(realmSource.getSource());
            return unmanagedCopy;
        }
        return null;
    }

    @SuppressWarnings("all")
    public static Reminder copyOrUpdate(Realm realm, RealmEventColumnInfo columnInfo, Reminder object, boolean addToRealm, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object that already has a proxy and a realm is either rejected or returned as is. It
        // is rejected when its t value differs from this realm's (with the other-thread error). It
        // is returned unchanged when both realms share the same u.c, and no copy is made in that
        // case.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The object context is thread-held state that a new proxy reads when its context is
        // injected. It is filled just before each proxy is constructed below, and
        // objectContext.clear() runs right after.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        final RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(object);
        if (cachedRealmObject != null) {
            return (Reminder)cachedRealmObject;
        }
        Reminder realmObject = null;
        boolean canUpdate = addToRealm;
        if (canUpdate) {
            final Table table = realm.getTable(Reminder.class);
            final long pkColumnIndex = columnInfo.idIndex;
            // A lookup result of -1L means no row has this id yet. The call then falls through to
            // the insert path below, even when addToRealm was true.
            final long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex == -1L) {
                canUpdate = false;
            }
            else {
                // The try/finally makes objectContext.clear() run even if constructing the proxy
                // throws. Otherwise the next proxy built on this thread would pick up this row and
                // columnInfo.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new RealmEventProxy();
                    // The proxy is cached before its links are written. A link cycle that leads
                    // back to this object then returns this proxy from the cache instead of
                    // copying it again.
                    cache.put(object, (RealmObjectProxy)realmObject);
                }
                finally {
                    objectContext.clear();
                }
            }
        }
        if (canUpdate) {
            // A row with the same primary key exists: overwrite it in place.
            final Table table = realm.getTable(Reminder.class);
            // The update path writes every field, links included, into the existing row through
            // one builder, and builder.updateExistingTopLevelObject() applies it. Nested links are copied with addToRealm
            // forced to true, so they are updated as well. null links are written as cleared links
            // via builder.g.
            final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addInteger(columnInfo.idIndex, object.getId());
            builder.addString(columnInfo.titleIndex, object.getLabel());
            builder.addString(columnInfo.descriptionIndex, object.getNote());
            builder.addString(columnInfo.eightEventUrlIndex, object.getColour());
            builder.addString(columnInfo.urlIndex, object.getCode());
            builder.addString(columnInfo.viewingUrlIndex, object.getReference());
            builder.addString(columnInfo.imageUrlIndex, object.getSubject());
            builder.addDate(columnInfo.startAtIndex, object.getStartedAt());
            builder.addDate(columnInfo.endAtIndex, object.getEndedAt());
            builder.addBoolean(columnInfo.hideParticipantIndex, object.getArchived());
            builder.addBoolean(columnInfo.isOnAirIndex, object.getCompleted());
            builder.addString(columnInfo.privacyPolicyUrlIndex, object.getLocale());
            builder.addString(columnInfo.privacyPolicyTextIndex, object.getTimezone());
            final Schedule contextInfoObj = object.getSchedule();
            if (contextInfoObj == null) {
                builder.addNull(columnInfo.contextInfoIndex);
            }
            else {
                final Schedule cachecontextInfo = (Schedule)cache.get(contextInfoObj);
                if (cachecontextInfo != null) {
                    builder.addObject(columnInfo.contextInfoIndex, (RealmModel)cachecontextInfo);
                }
                else {
                    final ColumnInfo schedulecolumnInfo = (ColumnInfo)realm.getSchema().getColumnInfo(Schedule.class);
                    final Schedule schedule = g5_2.dc(realm, (g5_2.a_2) schedulecolumnInfo, contextInfoObj, true, (Map<RealmModel, RealmObjectProxy>)cache, (Set<ImportFlag>)flags);
                    builder.addObject(columnInfo.contextInfoIndex, (RealmModel)schedule);
                }
            }
            builder.addBoolean(columnInfo.isSponsoredIndex, object.getEnabled());
            final CachedSyncRecord requirementCompanyObj = object.getExtras();
            if (requirementCompanyObj == null) {
                builder.addNull(columnInfo.requirementCompanyIndex);
            }
            else {
                final CachedSyncRecord cacherequirementCompany = (CachedSyncRecord)cache.get(requirementCompanyObj);
                if (cacherequirementCompany != null) {
                    builder.addObject(columnInfo.requirementCompanyIndex, (RealmModel)cacherequirementCompany);
                }
                else {
                    final ColumnInfo cachedSyncRecordcolumnInfo = (ColumnInfo)realm.getSchema().getColumnInfo(CachedSyncRecord.class);
                    final CachedSyncRecord cachedSyncRecord = RealmRequirementCompanyProxy.copyOrUpdate(realm, (RealmRequirementCompanyProxy.RealmRequirementCompanyColumnInfo) cachedSyncRecordcolumnInfo, requirementCompanyObj, true, (Map<RealmModel, RealmObjectProxy>)cache, (Set<ImportFlag>)flags);
                    builder.addObject(columnInfo.requirementCompanyIndex, (RealmModel)cachedSyncRecord);
                }
            }
            builder.addString(columnInfo.applicationUrlIndex, object.getSource());
            builder.updateExistingTopLevelObject();
            // realmObject was built on the matched row before the builder ran, so it already
            // points at the updated data.
            return realmObject;
        }
        // The cache is checked again because an object can be reached twice in one import. This
        // path is only taken when no row matched, or when addToRealm was false.
        final RealmObjectProxy cachedCopy = (RealmObjectProxy)cache.get(object);
        if (cachedCopy != null) {
            return (Reminder)cachedCopy;
        }
        final Table table = realm.getTable(Reminder.class);
        // The insert path writes scalar columns only. Links need target rows, and those may not
        // exist yet or may form a cycle through this object.
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idIndex, object.getId());
        builder.addString(columnInfo.titleIndex, object.getLabel());
        builder.addString(columnInfo.descriptionIndex, object.getNote());
        builder.addString(columnInfo.eightEventUrlIndex, object.getColour());
        builder.addString(columnInfo.urlIndex, object.getCode());
        builder.addString(columnInfo.viewingUrlIndex, object.getReference());
        builder.addString(columnInfo.imageUrlIndex, object.getSubject());
        builder.addDate(columnInfo.startAtIndex, object.getStartedAt());
        builder.addDate(columnInfo.endAtIndex, object.getEndedAt());
        builder.addBoolean(columnInfo.hideParticipantIndex, object.getArchived());
        builder.addBoolean(columnInfo.isOnAirIndex, object.getCompleted());
        builder.addString(columnInfo.privacyPolicyUrlIndex, object.getLocale());
        builder.addString(columnInfo.privacyPolicyTextIndex, object.getTimezone());
        builder.addBoolean(columnInfo.isSponsoredIndex, object.getEnabled());
        builder.addString(columnInfo.applicationUrlIndex, object.getSource());
        // builder.createNewObject() creates the row. Its key is then taken over by the proxy through the same
        // context handoff as the update path.
        final UncheckedRow row = builder.createNewObject();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Reminder.class), false, Collections.<String> emptyList());
        final RealmEventProxy realmObjectCopy = new RealmEventProxy();
        objectContext.clear();
        // The new proxy must be in the cache before the links are copied. Otherwise a link that
        // refers back to this object would recurse and insert it a second time.
        cache.put(object, realmObjectCopy);
        // Links are set on the new managed object after the row exists.
        final Schedule contextInfoObj = object.getSchedule();
        if (contextInfoObj == null) {
            realmObjectCopy.setSchedule(null);
        }
        else {
            final Schedule cachecontextInfo = (Schedule)cache.get(contextInfoObj);
            if (cachecontextInfo != null) {
                realmObjectCopy.setSchedule(cachecontextInfo);
            }
            else {
                final ColumnInfo schedulecolumnInfo = (ColumnInfo)realm.getSchema().getColumnInfo(Schedule.class);
                // Here nested objects inherit the caller's addToRealm. The update path passes true
                // instead.
                realmObjectCopy.setSchedule(g5_2.dc(realm, (g5_2.a_2) schedulecolumnInfo, contextInfoObj, addToRealm, (Map<RealmModel, RealmObjectProxy>)cache, (Set<ImportFlag>)flags));
            }
        }
        final CachedSyncRecord requirementCompanyObj = object.getExtras();
        if (requirementCompanyObj == null) {
            realmObjectCopy.setExtras(null);
        }
        else {
            final CachedSyncRecord cacherequirementCompany = (CachedSyncRecord)cache.get(requirementCompanyObj);
            if (cacherequirementCompany != null) {
                realmObjectCopy.setExtras(cacherequirementCompany);
            }
            else {
                final ColumnInfo cachedSyncRecordcolumnInfo = (ColumnInfo)realm.getSchema().getColumnInfo(CachedSyncRecord.class);
                realmObjectCopy.setExtras(RealmRequirementCompanyProxy.copyOrUpdate(realm, (RealmRequirementCompanyProxy.RealmRequirementCompanyColumnInfo) cachedSyncRecordcolumnInfo, requirementCompanyObj, addToRealm, (Map<RealmModel, RealmObjectProxy>)cache, (Set<ImportFlag>)flags));
            }
        }
        return realmObjectCopy;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        final StringBuilder stringBuilder = new StringBuilder("RealmEvent = proxy[").append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getLabel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(getNote());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eightEventUrl:");
        stringBuilder.append(getColour());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(getCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{viewingUrl:");
        stringBuilder.append(getReference());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageUrl:");
        stringBuilder.append(getSubject());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startAt:");
        stringBuilder.append(getStartedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endAt:");
        stringBuilder.append(getEndedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hideParticipant:");
        stringBuilder.append(getArchived());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isOnAir:");
        stringBuilder.append(getCompleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{privacyPolicyUrl:");
        stringBuilder.append(getLocale() != null ? getLocale() : "null").append("}").append(",").append("{privacyPolicyText:");
        stringBuilder.append(getTimezone() != null ? getTimezone() : "null").append("}").append(",").append("{contextInfo:");
        stringBuilder.append(getSchedule() != null ? "RealmEventContextInfo" : "null").append("}").append(",").append("{isSponsored:");
        stringBuilder.append(getEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requirementCompany:");
        stringBuilder.append(getExtras() != null ? "RealmRequirementCompany" : "null").append("}").append(",").append("{applicationUrl:");
        return stringBuilder.append(getSource() != null ? getSource() : "null").append("}").append("]").toString();
    }

    @Override
    public int hashCode() {
        final String realmName = this.proxyState.getRealm$realm().getPath();
        final String tableName = this.proxyState.getRow$realm().getTable().getName();
        final long objKey = this.proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || RealmEventProxy.class != o.getClass()) {
            return false;
        }
        final RealmEventProxy aRealmEvent = (RealmEventProxy) o;

        final BaseRealm realm = this.proxyState.getRealm$realm();
        final BaseRealm otherRealm = aRealmEvent.proxyState.getRealm$realm();
        final String path = realm.getPath();
        final String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        final String tableName = this.proxyState.getRow$realm().getTable().getName();
        final String otherTableName = aRealmEvent.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        return this.proxyState.getRow$realm().getObjectKey() == aRealmEvent.proxyState.getRow$realm().getObjectKey();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    public static final OsObjectSchemaInfo schemaInfo;

    static {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmEvent", false, 17, 0);
        final String name = "id";
        RealmFieldType type = RealmFieldType.INTEGER;
        final boolean primary_key = true;
        final boolean indexed = false;
        final boolean required = true;
        builder.c(name, type, primary_key, indexed, required);
        builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "description", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "eightEventUrl", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "url", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "viewingUrl", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "imageUrl", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "startAt", RealmFieldType.DATE, false, false, true);
        builder.addPersistedProperty("", "endAt", RealmFieldType.DATE, false, false, true);
        builder.addPersistedProperty("", "hideParticipant", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isOnAir", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "privacyPolicyUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "privacyPolicyText", RealmFieldType.STRING, false, false, false);
        // The link targets are named RealmEventContextInfo and RealmRequirementCompany, not by
        // their Java types. These names must match those tables' schema names.
        builder.addPersistedLinkProperty("", "contextInfo", RealmFieldType.OBJECT, "RealmEventContextInfo");
        builder.addPersistedProperty("", "isSponsored", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("", "requirementCompany", RealmFieldType.OBJECT, "RealmRequirementCompany");
        builder.addPersistedProperty("", "applicationUrl", RealmFieldType.STRING, false, false, false);
        schemaInfo = builder.build();
    }
}
