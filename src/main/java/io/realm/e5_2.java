package io.realm;

import app.realm.CachedSyncRecord;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.PersonProfile;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import app.model2.Account2;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class e5_2 extends Account2
    implements
    RealmObjectProxy
{

    public static final class a_2 extends ColumnInfo
    {
        public long idIndex;
        public long reportTitleIndex;
        public long descriptionIndex;
        public long archiveVideoUrlIndex;
        public long detailUrlIndex;
        public long reportOgpImageUrlIndex;
        public long isSponsoredIndex;
        public long privacyPolicyTextIndex;
        public long requirementCompanyIndex;
        public long viewerCountIndex;
        public long reportViewerIndex;
        public long ownerPersonIndex;

        public a_2(OsSchemaInfo schemaInfo)
        {
            // The column count of 12 must match the twelve index fields below and the twelve
            // properties in the static schema.
            super(12);
            // Each index is looked up by name in the stored schema, so the order of these lines
            // does not set column positions.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmWelriNorReport");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.reportTitleIndex = addColumnDetails("reportTitle", "reportTitle", objectSchemaInfo);
            this.descriptionIndex = addColumnDetails("description", "description", objectSchemaInfo);
            this.archiveVideoUrlIndex = addColumnDetails("archiveVideoUrl", "archiveVideoUrl", objectSchemaInfo);
            this.detailUrlIndex = addColumnDetails("detailUrl", "detailUrl", objectSchemaInfo);
            this.reportOgpImageUrlIndex = addColumnDetails("reportOgpImageUrl", "reportOgpImageUrl", objectSchemaInfo);
            this.isSponsoredIndex = addColumnDetails("isSponsored", "isSponsored", objectSchemaInfo);
            this.privacyPolicyTextIndex = addColumnDetails("privacyPolicyText", "privacyPolicyText", objectSchemaInfo);
            this.requirementCompanyIndex = addColumnDetails("requirementCompany", "requirementCompany", objectSchemaInfo);
            this.viewerCountIndex = addColumnDetails("viewerCount", "viewerCount", objectSchemaInfo);
            this.reportViewerIndex = addColumnDetails("reportViewer", "reportViewer", objectSchemaInfo);
            this.ownerPersonIndex = addColumnDetails("ownerPerson", "ownerPerson", objectSchemaInfo);
        }

        /**
         * Every index field must be copied here. A column added to this class without a line here
         * leaves the target holding a stale index.
         */
        @Override
        public final void copy(ColumnInfo source, ColumnInfo target)
        {
            a_2 src = (a_2)source;
            a_2 dst = (a_2)target;
            dst.idIndex = src.idIndex;
            dst.reportTitleIndex = src.reportTitleIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.archiveVideoUrlIndex = src.archiveVideoUrlIndex;
            dst.detailUrlIndex = src.detailUrlIndex;
            dst.reportOgpImageUrlIndex = src.reportOgpImageUrlIndex;
            dst.isSponsoredIndex = src.isSponsoredIndex;
            dst.privacyPolicyTextIndex = src.privacyPolicyTextIndex;
            dst.requirementCompanyIndex = src.requirementCompanyIndex;
            dst.viewerCountIndex = src.viewerCountIndex;
            dst.reportViewerIndex = src.reportViewerIndex;
            dst.ownerPersonIndex = src.ownerPersonIndex;
        }
    }

    public a_2 columnInfo;
    public ProxyState<Account2> proxyState;
    public RealmList<String> reportViewerList;
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static
    {
        // The count of 12 must equal the properties added below. Eleven come from builder calls
        // and one is placed by hand.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmWelriNorReport", false, 12, 0);
        // id is the primary key, as setId's message states. copyOrUpdate finds existing rows by
        // this value.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "reportTitle", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "description", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "archiveVideoUrl", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "detailUrl", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "reportOgpImageUrl", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "isSponsored", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "privacyPolicyText", RealmFieldType.STRING, false, false, true);
        builder.addPersistedLinkProperty("", "requirementCompany", RealmFieldType.OBJECT, "RealmRequirementCompany");
        builder.addPersistedProperty("", "viewerCount", RealmFieldType.INTEGER, false, false, true);
        // The string list is created natively and stored in the builder's property array
        long reportViewerProperty = Property.nativeCreatePersistedProperty("reportViewer", "", Property.a(RealmFieldType.STRING_LIST, false), false, false);
        // The property takes slot builder.c and the counter is advanced one past it. This keeps
        // reportViewer between viewerCount and ownerPerson in schema order.
        int propertyIndex = builder.c;
        builder.b[propertyIndex] = reportViewerProperty;
        builder.c = propertyIndex + 1;
        builder.addPersistedLinkProperty("", "ownerPerson", RealmFieldType.OBJECT, "MelbeBex");
        expectedObjectSchemaInfo = builder.build();
    }

    public e5_2()
    {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Returns a managed Account2 for object. A proxy already owned by a Realm with the same path
     * comes back unchanged. Otherwise the object is written as a new row or, with update, onto the
     * row sharing its id. cache maps each source object to its managed result for the whole call
     * tree.
     */
    public static Account2 copyOrUpdate(Realm realm, a_2 columnInfo, Account2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags)
    {
        // Objects already managed by this Realm are returned as they are
        if((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if(proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Proxies bound to a Realm on another thread are rejected before any write.
                if(otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                // An object whose Realm path matches realm's path is returned with no copy and no
                // cache entry.
                if(otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }

        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
        // A repeat visit to the same source object, as in a shared or cyclic reference, reuses the
        // managed copy made earlier in this call.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if(cachedRealmObject != null) {
            return (Account2)cachedRealmObject;
        }

        e5_2 realmObject = null;
        boolean canUpdate;
        if(update) {
            Table table = realm.getTable(Account2.class);
            long objectKey = table.findFirstLong(columnInfo.idIndex, object.getId());
            // A key of -1 means no row has this id. The update request then falls through to the
            // insert branch.
            if(objectKey == -1L) {
                canUpdate = false;
            }
            else {
                try {
                    // h7 reads columnInfo and the proxy state from the thread's current context,
                    // so the context must be filled before a proxy over the found row is built.
                    // The finally block runs a() whether or not building succeeds.
                    objectContext.set(realm, table.getUncheckedRow(objectKey), columnInfo, false, Collections.emptyList());
                    realmObject = new e5_2();
                    // The proxy is cached before any linked object is copied, so a link back to
                    // this object resolves to it.
                    cache.put(object, realmObject);
                }
                finally {
                    objectContext.clear();
                }

                canUpdate = update;
            }
        }
        else {
            canUpdate = update;
            realmObject = null;
        }

        Account2 result;
        // Update path: every column, both links and the string list are written through one
        // builder. The builder is committed by r() onto the existing row.
        if(canUpdate) {
            Table table = realm.getTable(Account2.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addInteger(columnInfo.idIndex, object.getId());
            builder.addString(columnInfo.reportTitleIndex, object.getReportTitle());
            builder.addString(columnInfo.descriptionIndex, object.getDescription());
            builder.addString(columnInfo.archiveVideoUrlIndex, object.getArchiveVideoUrl());
            builder.addString(columnInfo.detailUrlIndex, object.getDetailUrl());
            builder.addString(columnInfo.reportOgpImageUrlIndex, object.getReportOgpImageUrl());
            builder.addBoolean(columnInfo.isSponsoredIndex, object.getIsSponsored());
            builder.addString(columnInfo.privacyPolicyTextIndex, object.getPrivacyPolicyText());
            CachedSyncRecord requirementCompany = object.getRequirementCompany();
            if(requirementCompany == null) {
                builder.addNull(columnInfo.requirementCompanyIndex);
            }
            else {
                CachedSyncRecord cachedRequirementCompany = (CachedSyncRecord)cache.get(requirementCompany);
                if(cachedRequirementCompany != null) {
                    builder.addObject(columnInfo.requirementCompanyIndex, cachedRequirementCompany);
                }
                else {
                    // A linked object not yet in the cache is copied recursively with update
                    // forced to true.
                    builder.addObject(columnInfo.requirementCompanyIndex, RealmRequirementCompanyProxy.copyOrUpdate(realm, (RealmRequirementCompanyProxy.RealmRequirementCompanyColumnInfo)realm.getSchema().getColumnInfo(CachedSyncRecord.class), requirementCompany, true, cache, flags));
                }
            }

            builder.addInteger(columnInfo.viewerCountIndex, object.getViewerCount());
            // The whole string list is written from the source.
            builder.addStringList(columnInfo.reportViewerIndex, object.getReportViewer());
            PersonProfile ownerPerson = object.getOwnerPerson();
            if(ownerPerson == null) {
                builder.addNull(columnInfo.ownerPersonIndex);
            }
            else {
                PersonProfile cachedOwnerPerson = (PersonProfile)cache.get(ownerPerson);
                if(cachedOwnerPerson != null) {
                    builder.addObject(columnInfo.ownerPersonIndex, cachedOwnerPerson);
                }
                else {
                    builder.addObject(columnInfo.ownerPersonIndex, a3.copyOrUpdate(realm, (a3.a_2)realm.getSchema().getColumnInfo(PersonProfile.class), ownerPerson, true, cache, flags));
                }
            }

            builder.updateExistingTopLevelObject();
            result = realmObject;
        }
        else {
            // Insert path: an id with no existing row ends up here, as does any call with update
            // false.
            RealmObjectProxy cachedObject = cache.get(object);
            if(cachedObject != null) {
                result = (Account2)cachedObject;
            }
            else {
                Table table = realm.getTable(Account2.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addInteger(columnInfo.idIndex, object.getId());
                builder.addString(columnInfo.reportTitleIndex, object.getReportTitle());
                builder.addString(columnInfo.descriptionIndex, object.getDescription());
                builder.addString(columnInfo.archiveVideoUrlIndex, object.getArchiveVideoUrl());
                builder.addString(columnInfo.detailUrlIndex, object.getDetailUrl());
                builder.addString(columnInfo.reportOgpImageUrlIndex, object.getReportOgpImageUrl());
                builder.addBoolean(columnInfo.isSponsoredIndex, object.getIsSponsored());
                builder.addString(columnInfo.privacyPolicyTextIndex, object.getPrivacyPolicyText());
                builder.addInteger(columnInfo.viewerCountIndex, object.getViewerCount());
                builder.addStringList(columnInfo.reportViewerIndex, object.getReportViewer());
                // Scalars and the list go in first so the row exists before links are set. Links
                // are then written through the proxy's setters.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
                newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(Account2.class), false, Collections.emptyList());
                e5_2 newProxy = new e5_2();
                result = newProxy;
                newObjectContext.clear();
                // The new proxy is cached before links are resolved. A cycle that leads back to
                // this source object gets this proxy instead of recursing without end.
                cache.put(object, newProxy);
                CachedSyncRecord requirementCompany = object.getRequirementCompany();
                if(requirementCompany == null) {
                    newProxy.setRequirementCompany(null);
                }
                else {
                    CachedSyncRecord cachedRequirementCompany = (CachedSyncRecord)cache.get(requirementCompany);
                    if(cachedRequirementCompany != null) {
                        newProxy.setRequirementCompany(cachedRequirementCompany);
                    }
                    else {
                        // Unlike the update branch, this one passes the caller's update flag
                        // through to the linked copy.
                        newProxy.setRequirementCompany(RealmRequirementCompanyProxy.copyOrUpdate(realm, (RealmRequirementCompanyProxy.RealmRequirementCompanyColumnInfo)realm.getSchema().getColumnInfo(CachedSyncRecord.class), requirementCompany, update, cache, flags));
                    }
                }

                PersonProfile ownerPerson = object.getOwnerPerson();
                if(ownerPerson == null) {
                    newProxy.setOwnerPerson(null);
                }
                else {
                    PersonProfile cachedOwnerPerson = (PersonProfile)cache.get(ownerPerson);
                    if(cachedOwnerPerson != null) {
                        newProxy.setOwnerPerson(cachedOwnerPerson);
                    }
                    else {
                        newProxy.setOwnerPerson(a3.copyOrUpdate(realm, (a3.a_2)realm.getSchema().getColumnInfo(PersonProfile.class), ownerPerson, update, cache, flags));
                    }
                }
            }
        }

        return result;
    }

    /**
     * Builds an unmanaged copy of realmObject and its links. A null object gives null. cache
     * holds, for each managed object, its copy and the shallowest depth at which it was filled.
     */
    public static Account2 createDetachedCopy(Account2 realmObject, int currentDepth, Map cache)
    {
        if(currentDepth > 0x7FFFFFFF || (realmObject == null)) {
            return null;
        }

        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData)cache.get(realmObject);
        Account2 unmanagedObject;
        if(cachedObject == null) {
            unmanagedObject = new Account2();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        }
        else {
            // A copy already filled at this depth or shallower is returned as it is. Example:
            // first reached at depth 3 and now at depth 1, the same instance is refilled and its
            // depth recorded as 1.
            if(currentDepth >= cachedObject.minDepth) {
                return (Account2)cachedObject.object;
            }

            unmanagedObject = (Account2)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        Realm objectRealm = (Realm)((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setReportTitle(realmObject.getReportTitle());
        unmanagedObject.setDescription(realmObject.getDescription());
        unmanagedObject.setArchiveVideoUrl(realmObject.getArchiveVideoUrl());
        unmanagedObject.setDetailUrl(realmObject.getDetailUrl());
        unmanagedObject.setReportOgpImageUrl(realmObject.getReportOgpImageUrl());
        unmanagedObject.setIsSponsored(realmObject.getIsSponsored());
        unmanagedObject.setPrivacyPolicyText(realmObject.getPrivacyPolicyText());
        unmanagedObject.setRequirementCompany(c5_2.createDetachedCopy(realmObject.getRequirementCompany(), currentDepth + 1, cache));
        unmanagedObject.setViewerCount(realmObject.getViewerCount());
        // A fresh list is built, so the copy never shares the managed list and stays readable
        // apart from the Realm.
        unmanagedObject.setReportViewer(new RealmList<>());
        unmanagedObject.getReportViewer().addAll(realmObject.getReportViewer());
        unmanagedObject.setOwnerPerson(a3.createDetachedCopy(realmObject.getOwnerPerson(), currentDepth + 1, 0x7FFFFFFF, cache));
        return unmanagedObject;
    }

    /**
     * Only the first call has any effect. Once proxyState is set, later calls keep the existing
     * state and columnInfo.
     */
    @Override
    public final void realm$injectObjectContext()
    {
        if(this.proxyState != null) {
            return;
        }

        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
        this.columnInfo = (a_2)context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public final ProxyState<?> realmGet$proxyState()
    {
        return this.proxyState;
    }

    @Override
    public final String getArchiveVideoUrl()
    {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.archiveVideoUrlIndex);
    }

    @Override
    public final String getDescription()
    {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.descriptionIndex);
    }

    @Override
    public final String getDetailUrl()
    {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.detailUrlIndex);
    }

    @Override
    public final long getId()
    {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getLong(this.columnInfo.idIndex);
    }

    @Override
    public final boolean getIsSponsored()
    {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.isSponsoredIndex);
    }

    @Override
    public final PersonProfile getOwnerPerson()
    {
        this.proxyState.getRealm$realm().checkIfValid();
        // A null link reads as null. Otherwise the linked row is wrapped as a PersonProfile from
        // this proxy's Realm.
        return this.proxyState.getRow$realm().isNullLink(this.columnInfo.ownerPersonIndex) ? null : ((PersonProfile)this.proxyState.getRealm$realm().get(PersonProfile.class, this.proxyState.getRow$realm().getLink(this.columnInfo.ownerPersonIndex), false, Collections.emptyList()));
    }

    @Override
    public final String getPrivacyPolicyText()
    {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.privacyPolicyTextIndex);
    }

    @Override
    public final String getReportOgpImageUrl()
    {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.reportOgpImageUrlIndex);
    }

    @Override
    public final RealmList<String> getReportViewer()
    {
        this.proxyState.getRealm$realm().checkIfValid();
        // The same list instance is returned on every call once created.
        if(this.reportViewerList != null) {
            return this.reportViewerList;
        }

        this.reportViewerList = new RealmList<>(String.class, this.proxyState.getRow$realm().getValueList(this.columnInfo.reportViewerIndex, RealmFieldType.STRING_LIST), this.proxyState.getRealm$realm());
        return this.reportViewerList;
    }

    @Override
    public final CachedSyncRecord getRequirementCompany()
    {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().isNullLink(this.columnInfo.requirementCompanyIndex) ? null : ((CachedSyncRecord)this.proxyState.getRealm$realm().get(CachedSyncRecord.class, this.proxyState.getRow$realm().getLink(this.columnInfo.requirementCompanyIndex), false, Collections.emptyList()));
    }

    @Override
    public final String getReportTitle()
    {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.reportTitleIndex);
    }

    @Override
    public final int getViewerCount()
    {
        this.proxyState.getRealm$realm().checkIfValid();
        // The column holds a long and the cast keeps the low 32 bits. Example: a stored 4294967301
        // (2^32 + 5) reads as 5.
        return (int)this.proxyState.getRow$realm().getLong(this.columnInfo.viewerCountIndex);
    }

    /**
     * Setters follow one pattern. When state.isUnderConstruction() is set, the write is silently dropped unless
     * state.getAcceptDefaultValue$realm() is set, and otherwise goes straight to the table at this row's key. When state.isUnderConstruction() is
     * not set, the write goes through the row. Null is rejected on both paths because the column
     * is non-nullable.
     */
    @Override
    public final void setArchiveVideoUrl(String value)
    {
        ProxyState<Account2> state = this.proxyState;
        if(state.isUnderConstruction()) {
            if(!state.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = state.getRow$realm();
            if(value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field \'archiveVideoUrl\' to null.");
            }

            row.getTable().setString(this.columnInfo.archiveVideoUrlIndex, row.getObjectKey(), value, true);
            return;
        }

        state.getRealm$realm().checkIfValid();
        if(value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field \'archiveVideoUrl\' to null.");
        }

        this.proxyState.getRow$realm().setString(this.columnInfo.archiveVideoUrlIndex, value);
    }

    @Override
    public final void setDescription(String value)
    {
        ProxyState<Account2> state = this.proxyState;
        if(state.isUnderConstruction()) {
            if(!state.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = state.getRow$realm();
            if(value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field \'description\' to null.");
            }

            row.getTable().setString(this.columnInfo.descriptionIndex, row.getObjectKey(), value, true);
            return;
        }

        state.getRealm$realm().checkIfValid();
        if(value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field \'description\' to null.");
        }

        this.proxyState.getRow$realm().setString(this.columnInfo.descriptionIndex, value);
    }

    @Override
    public final void setDetailUrl(String value)
    {
        ProxyState<Account2> state = this.proxyState;
        if(state.isUnderConstruction()) {
            if(!state.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = state.getRow$realm();
            if(value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field \'detailUrl\' to null.");
            }

            row.getTable().setString(this.columnInfo.detailUrlIndex, row.getObjectKey(), value, true);
            return;
        }

        state.getRealm$realm().checkIfValid();
        if(value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field \'detailUrl\' to null.");
        }

        this.proxyState.getRow$realm().setString(this.columnInfo.detailUrlIndex, value);
    }

    @Override
    public final void setId(long value)
    {
        ProxyState<Account2> state = this.proxyState;
        // id is fixed at creation. This throws when state.isUnderConstruction() is not set and does nothing otherwise.
        if(!state.isUnderConstruction()) {
            state.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field \'id\' cannot be changed after object was created.");
        }
    }

    @Override
    public final void setIsSponsored(boolean value)
    {
        ProxyState<Account2> state = this.proxyState;
        if(state.isUnderConstruction()) {
            if(!state.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = state.getRow$realm();
            row.getTable().setBoolean(this.columnInfo.isSponsoredIndex, row.getObjectKey(), value, true);
            return;
        }

        state.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setBoolean(this.columnInfo.isSponsoredIndex, value);
    }

    @Override
    public final void setOwnerPerson(PersonProfile value)
    {
        ProxyState<Account2> state = this.proxyState;
        BaseRealm baseRealm = state.getRealm$realm();
        Realm realm = (Realm)baseRealm;
        if(!state.isUnderConstruction()) {
            baseRealm.checkIfValid();
            if(value == null) {
                this.proxyState.getRow$realm().nullifyLink(this.columnInfo.ownerPersonIndex);
                return;
            }

            // The cast below requires value to be a RealmObjectProxy. An unmanaged object passed
            // on this path raises ClassCastException.
            this.proxyState.checkValidObject(value);
            this.proxyState.getRow$realm().setLink(this.columnInfo.ownerPersonIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
        else {
            if(!state.getAcceptDefaultValue$realm()) {
                return;
            }

            // Fields named in state.getExcludeFields$realm() are left untouched on this path.
            if(state.getExcludeFields$realm().contains("ownerPerson")) {
                return;
            }

            // On this path an unmanaged value is first passed to realm.v. The link is then set
            // from the object that call returns.
            if(value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.copyToRealm(value);
            }

            ProxyState<Account2> currentState = this.proxyState;
            Row row = currentState.getRow$realm();
            if(value == null) {
                row.nullifyLink(this.columnInfo.ownerPersonIndex);
                return;
            }

            currentState.checkValidObject(value);
            row.getTable().setLink(this.columnInfo.ownerPersonIndex, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
        }
    }

    @Override
    public final void setPrivacyPolicyText(String value)
    {
        ProxyState<Account2> state = this.proxyState;
        if(state.isUnderConstruction()) {
            if(!state.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = state.getRow$realm();
            if(value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field \'privacyPolicyText\' to null.");
            }

            row.getTable().setString(this.columnInfo.privacyPolicyTextIndex, row.getObjectKey(), value, true);
            return;
        }

        state.getRealm$realm().checkIfValid();
        if(value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field \'privacyPolicyText\' to null.");
        }

        this.proxyState.getRow$realm().setString(this.columnInfo.privacyPolicyTextIndex, value);
    }

    @Override
    public final void setReportOgpImageUrl(String value)
    {
        ProxyState<Account2> state = this.proxyState;
        if(state.isUnderConstruction()) {
            if(!state.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = state.getRow$realm();
            if(value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field \'reportOgpImageUrl\' to null.");
            }

            row.getTable().setString(this.columnInfo.reportOgpImageUrlIndex, row.getObjectKey(), value, true);
            return;
        }

        state.getRealm$realm().checkIfValid();
        if(value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field \'reportOgpImageUrl\' to null.");
        }

        this.proxyState.getRow$realm().setString(this.columnInfo.reportOgpImageUrlIndex, value);
    }

    @Override
    public final void setReportViewer(RealmList<String> value)
    {
        ProxyState<Account2> state = this.proxyState;
        // Unlike the other setters, this one falls through to the row-based write when state.isUnderConstruction() is
        // set, state.getAcceptDefaultValue$realm() is set, and the name is not in state.getExcludeFields$realm().
        if(state.isUnderConstruction()) {
            if(!state.getAcceptDefaultValue$realm()) {
                return;
            }

            if(state.getExcludeFields$realm().contains("reportViewer")) {
                return;
            }
        }

        this.proxyState.getRealm$realm().checkIfValid();
        OsList list = this.proxyState.getRow$realm().getValueList(this.columnInfo.reportViewerIndex, RealmFieldType.STRING_LIST);
        list.removeAll();
        // The native list is rebuilt from value in order. Null entries go through i() and others
        // through m(). value itself must not be null or the loop throws after K() has already run.
        for(String item : value) {
            if(item == null) {
                list.i();
            }
            else {
                list.m(item);
            }
        }
    }

    @Override
    public final void setReportTitle(String value)
    {
        ProxyState<Account2> state = this.proxyState;
        if(state.isUnderConstruction()) {
            if(!state.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = state.getRow$realm();
            if(value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field \'reportTitle\' to null.");
            }

            row.getTable().setString(this.columnInfo.reportTitleIndex, row.getObjectKey(), value, true);
            return;
        }

        state.getRealm$realm().checkIfValid();
        if(value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field \'reportTitle\' to null.");
        }

        this.proxyState.getRow$realm().setString(this.columnInfo.reportTitleIndex, value);
    }

    @Override
    public final void setViewerCount(int value)
    {
        ProxyState<Account2> state = this.proxyState;
        if(state.isUnderConstruction()) {
            if(!state.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = state.getRow$realm();
            row.getTable().setLong(this.columnInfo.viewerCountIndex, row.getObjectKey(), ((long)value), true);
            return;
        }

        state.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.viewerCountIndex, ((long)value));
    }

    @Override
    public final void setRequirementCompany(CachedSyncRecord value)
    {
        ProxyState<Account2> state = this.proxyState;
        BaseRealm baseRealm = state.getRealm$realm();
        Realm realm = (Realm)baseRealm;
        if(!state.isUnderConstruction()) {
            baseRealm.checkIfValid();
            if(value == null) {
                this.proxyState.getRow$realm().nullifyLink(this.columnInfo.requirementCompanyIndex);
                return;
            }

            this.proxyState.checkValidObject(value);
            this.proxyState.getRow$realm().setLink(this.columnInfo.requirementCompanyIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
        else {
            if(!state.getAcceptDefaultValue$realm()) {
                return;
            }

            if(state.getExcludeFields$realm().contains("requirementCompany")) {
                return;
            }

            if(value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.copyToRealm(value);
            }

            ProxyState<Account2> currentState = this.proxyState;
            Row row = currentState.getRow$realm();
            if(value == null) {
                row.nullifyLink(this.columnInfo.requirementCompanyIndex);
                return;
            }

            currentState.checkValidObject(value);
            row.getTable().setLink(this.columnInfo.requirementCompanyIndex, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
        }
    }

    @Override
    public final boolean equals(Object other)
    {
        if(this == other) {
            return true;
        }

        if(other == null || e5_2.class != other.getClass()) {
            return false;
        }

        e5_2 otherProxy = (e5_2)other;
        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = otherProxy.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Two proxies are equal only if they share the Realm path, the same j() result, the same
        // version, the same table and the same object key. Proxies for one row seen at different
        // versions are unequal.
        if(path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }

        if(realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }

        if(!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherProxy.proxyState.getRow$realm().getTable().getName();
        if(tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        return this.proxyState.getRow$realm().getObjectKey() == otherProxy.proxyState.getRow$realm().getObjectKey();
    }

    @Override
    public final int hashCode()
    {
        ProxyState<Account2> state = this.proxyState;
        String path = state.getRealm$realm().getPath();
        String tableName = state.getRow$realm().getTable().getName();
        long objectKey = this.proxyState.getRow$realm().getObjectKey();
        // The values start from 527 (17 * 31) and fold in path, table and key. The 64-bit key is
        // reduced by XOR of its halves. Example: key 0x100000002 contributes 1 ^ 2 = 3. Only
        // fields that equals also compares are used, so equal proxies always hash alike.
        return ((527 + (path != null ? path.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
                + (int)(objectKey >>> 32 ^ objectKey);
    }

    @Override
    public final String toString()
    {
        // An invalid object is reported before any getter runs against its row.
        if(!RealmObject.isValid(this)) {
            return "Invalid object";
        }

        StringBuilder builder = new StringBuilder("RealmWelriNorReport = proxy[").append("{id:");
        builder.append(getId());
        builder.append("}");
        builder.append(",");
        builder.append("{reportTitle:");
        builder.append(getReportTitle());
        builder.append("}");
        builder.append(",");
        builder.append("{description:");
        builder.append(getDescription());
        builder.append("}");
        builder.append(",");
        builder.append("{archiveVideoUrl:");
        builder.append(getArchiveVideoUrl());
        builder.append("}");
        builder.append(",");
        builder.append("{detailUrl:");
        builder.append(getDetailUrl());
        builder.append("}");
        builder.append(",");
        builder.append("{reportOgpImageUrl:");
        builder.append(getReportOgpImageUrl());
        builder.append("}");
        builder.append(",");
        builder.append("{isSponsored:");
        builder.append(getIsSponsored());
        builder.append("}");
        builder.append(",");
        builder.append("{privacyPolicyText:");
        builder.append(getPrivacyPolicyText());
        builder.append("}");
        builder.append(",");
        builder.append("{requirementCompany:");
        // Links are shown only by type name or "null", and the list only by its size. Linked rows
        // are never printed in full, so cycles cannot recurse.
        builder.append(getRequirementCompany() != null ? "RealmRequirementCompany" : "null").append("}").append(",").append("{viewerCount:");
        return builder.append(getViewerCount()).append("}").append(",").append("{reportViewer:")
                .append("RealmList<String>[").append(getReportViewer().size()).append("]").append("}").append(",")
                .append("{ownerPerson:").append(getOwnerPerson() != null ? "MelbeBex" : "null").append("}").append("]");
    }
}
