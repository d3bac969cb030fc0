/*
 * Backs Account2 objects with rows of the "RealmWelriNorReport" table, so each getter and setter
 * reads or writes a native row. The class is a proxy: the static block builds the expected
 * 12-property schema, a_2 looks up a column key for each property, and h7 copies the realm, row
 * and column info from the shared context in BaseRealm.A into proxyState. copyOrUpdate turns a
 * plain Account2 into a stored row and returns a proxy for it, while createDetachedCopy goes the
 * other way and builds plain objects. Both take an identity map, so an object reached twice
 * through links is copied only once. Two link columns point at CachedSyncRecord and PersonProfile,
 * whose own proxies (c5_2 and a3) are called in turn for nested copies.
 */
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
import realmcore.ColumnInfo;
import realmcore.RealmObjectProxy;
import realmcore.Row;
import app.model2.Account2;
import text.ToStringHelper;
import util.ExceptionFactory;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class e5_2 extends Account2
    implements
    RealmObjectProxy
{

    /**
     * Holds one column key per property, resolved by name against the "RealmWelriNorReport"
     * schema. The getters and setters index rows with these keys, so a_2 must be built from the
     * same schema as the table the proxy reads.
     */
    public static final class a_2 extends ColumnInfo
    {
        /**
         * Column key for the integer id column that copyOrUpdate searches with table.g when update
         * is requested.
         */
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

        /**
         * Resolves all 12 keys from schemaInfo. The 12 passed to super matches the count of fields
         * filled below and the property count in the static schema builder.
         */
        public a_2(OsSchemaInfo schemaInfo)
        {
            // The count must rise if a column is added here, or the base class is sized for fewer
            // columns than are resolved.
            super(12, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmWelriNorReport");
            this.idIndex = this.b("id", "id", objectSchemaInfo);
            this.reportTitleIndex = this.b("reportTitle", "reportTitle", objectSchemaInfo);
            this.descriptionIndex = this.b("description", "description", objectSchemaInfo);
            this.archiveVideoUrlIndex = this.b("archiveVideoUrl", "archiveVideoUrl", objectSchemaInfo);
            this.detailUrlIndex = this.b("detailUrl", "detailUrl", objectSchemaInfo);
            this.reportOgpImageUrlIndex = this.b("reportOgpImageUrl", "reportOgpImageUrl", objectSchemaInfo);
            this.isSponsoredIndex = this.b("isSponsored", "isSponsored", objectSchemaInfo);
            this.privacyPolicyTextIndex = this.b("privacyPolicyText", "privacyPolicyText", objectSchemaInfo);
            this.requirementCompanyIndex = this.b("requirementCompany", "requirementCompany", objectSchemaInfo);
            this.viewerCountIndex = this.b("viewerCount", "viewerCount", objectSchemaInfo);
            this.reportViewerIndex = this.b("reportViewer", "reportViewer", objectSchemaInfo);
            this.ownerPersonIndex = this.b("ownerPerson", "ownerPerson", objectSchemaInfo);
        }

        /**
         * Copies every key from source to target. Both arguments are cast to a_2, so passing any
         * other ColumnInfo subtype throws ClassCastException.
         */
        @Override
        public final void c(ColumnInfo source, ColumnInfo target)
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

    /**
     * Set by h7 from the context's column info. Every accessor reads column keys through it.
     */
    public a_2 columnInfo;
    /**
     * Starts null and is filled once by h7. h7 returns early when it is already set, so the proxy
     * keeps the realm and row it was first bound to.
     */
    public ProxyState<Account2> proxyState;
    /**
     * Cache for getReportViewer: the RealmList wrapper over the native string list is built on the
     * first call and returned on later ones.
     */
    public RealmList<String> reportViewerList;
    /**
     * Built once when the class loads and never reassigned, so every caller sees the same schema
     * description.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static
    {
        // Declares 12 properties with no computed ones. The order here sets the order of
        // properties in the resulting schema.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmWelriNorReport", 12, 0);
        // id is the only property declared with the second flag true. Its setter rejects changes
        // with a primary-key message.
        builder.c("id", RealmFieldType.INTEGER, true, false, true);
        builder.c("reportTitle", RealmFieldType.STRING, false, false, true);
        builder.c("description", RealmFieldType.STRING, false, false, true);
        builder.c("archiveVideoUrl", RealmFieldType.STRING, false, false, true);
        builder.c("detailUrl", RealmFieldType.STRING, false, false, true);
        builder.c("reportOgpImageUrl", RealmFieldType.STRING, false, false, true);
        builder.c("isSponsored", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("privacyPolicyText", RealmFieldType.STRING, false, false, true);
        // Link properties name their target class by schema name: "RealmRequirementCompany" here
        // and "MelbeBex" for ownerPerson.
        builder.b("requirementCompany", RealmFieldType.OBJECT, "RealmRequirementCompany");
        builder.c("viewerCount", RealmFieldType.INTEGER, false, false, true);
        // The string list is created natively and stored in the builder's property array
        long reportViewerProperty = Property.nativeCreatePersistedProperty("reportViewer", "", Property.a(RealmFieldType.STRING_LIST, false), false, false);
        // The property goes into the slot at the builder's current count c, and c is then raised
        // by one, so ownerPerson is placed in the next slot. Skipping the increment would let
        // ownerPerson overwrite reportViewer.
        int propertyIndex = builder.c;
        builder.b[propertyIndex] = reportViewerProperty;
        builder.c = propertyIndex + 1;
        builder.b("ownerPerson", RealmFieldType.OBJECT, "MelbeBex");
        // d() finishes the builder into the schema kept in expectedObjectSchemaInfo.
        expectedObjectSchemaInfo = builder.d();
    }

    public e5_2()
    {
        this.proxyState.c();
    }

    /**
     * Returns a proxy for object's row, creating or overwriting it as needed. The paths are: an
     * already-managed object from the same realm is returned as is; an object seen earlier in this
     * call tree comes from cache; with update set and an existing id the row is rewritten;
     * otherwise a new row is inserted. Links are copied by calling the target classes'
     * copyOrUpdate with the same cache and flags.
     */
    public static Account2 copyOrUpdate(Realm realm, a_2 columnInfo, Account2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags)
    {
        // Objects already managed by this Realm are returned as they are
        if((object instanceof RealmObjectProxy) && !RealmObject.bc(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if(proxy.da().e != null) {
                BaseRealm otherRealm = proxy.da().e;
                // Objects whose realm has a different t value are rejected with an exception
                // rather than copied.
                if(otherRealm.t != realm.t) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                // When the u.c strings are equal, object already lives in this realm, and no copy
                // is made.
                if(otherRealm.u.c.equals(realm.u.c)) {
                    return object;
                }
            }
        }

        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext)BaseRealm.A.get();
        // A cache hit returns the earlier copy. This is how shared links and cycles map to a
        // single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if(cachedRealmObject != null) {
            return (Account2)cachedRealmObject;
        }

        e5_2 realmObject = null;
        boolean canUpdate;
        if(update) {
            Table table = realm.D(Account2.class);
            // Searches the id column for object's id. A result of -1 means there is no row, and
            // the code drops to the insert path even though update was requested.
            long objectKey = table.g(columnInfo.idIndex, object.getId());
            if(objectKey == -1L) {
                canUpdate = false;
            }
            else {
                try {
                    // Loads the context with the realm, the found row and this column info just
                    // before the proxy is constructed. h7 copies those fields into the new proxy's
                    // state, and the finally block calls a() whether or not construction throws.
                    objectContext.b(realm, table.r(objectKey), columnInfo, false, Collections.emptyList());
                    realmObject = new e5_2();
                    // Caching before the links are copied lets a nested object that links back
                    // here resolve to this proxy instead of starting another copy.
                    cache.put(object, realmObject);
                }
                finally {
                    objectContext.a();
                }

                canUpdate = update;
            }
        }
        else {
            canUpdate = update;
            realmObject = null;
        }

        Account2 result;
        // Rewrites every column of the existing row from object's values in one builder, then
        // applies it with r(). result is the proxy made for the found row.
        if(canUpdate) {
            Table table = realm.D(Account2.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.f(columnInfo.idIndex, object.getId());
            builder.l(columnInfo.reportTitleIndex, object.getReportTitle());
            builder.l(columnInfo.descriptionIndex, object.getDescription());
            builder.l(columnInfo.archiveVideoUrlIndex, object.getArchiveVideoUrl());
            builder.l(columnInfo.detailUrlIndex, object.getDetailUrl());
            builder.l(columnInfo.reportOgpImageUrlIndex, object.getReportOgpImageUrl());
            builder.b(columnInfo.isSponsoredIndex, object.getIsSponsored());
            builder.l(columnInfo.privacyPolicyTextIndex, object.getPrivacyPolicyText());
            CachedSyncRecord requirementCompany = object.getRequirementCompany();
            // A null link is written as a cleared link with g(), not skipped, so an update removes
            // any earlier link.
            if(requirementCompany == null) {
                builder.g(columnInfo.requirementCompanyIndex);
            }
            else {
                // Nested objects already copied in this call tree are linked directly. Otherwise
                // they are copied with update forced to true, so their rows are overwritten as
                // well.
                CachedSyncRecord cachedRequirementCompany = (CachedSyncRecord)cache.get(requirementCompany);
                if(cachedRequirementCompany != null) {
                    builder.i(columnInfo.requirementCompanyIndex, cachedRequirementCompany);
                }
                else {
                    builder.i(columnInfo.requirementCompanyIndex, c5_2.copyOrUpdate(realm, (c5_2.a_2)realm.B.d(CachedSyncRecord.class), requirementCompany, true, cache, flags));
                }
            }

            builder.e(columnInfo.viewerCountIndex, object.getViewerCount());
            // n() writes the whole string list from object's current list as one value.
            builder.n(columnInfo.reportViewerIndex, object.getReportViewer());
            PersonProfile ownerPerson = object.getOwnerPerson();
            if(ownerPerson == null) {
                builder.g(columnInfo.ownerPersonIndex);
            }
            else {
                PersonProfile cachedOwnerPerson = (PersonProfile)cache.get(ownerPerson);
                if(cachedOwnerPerson != null) {
                    builder.i(columnInfo.ownerPersonIndex, cachedOwnerPerson);
                }
                else {
                    builder.i(columnInfo.ownerPersonIndex, a3.copyOrUpdate(realm, (a3.a_2)realm.B.d(PersonProfile.class), ownerPerson, true, cache, flags));
                }
            }

            builder.r();
            result = realmObject;
        }
        else {
            // Insert path. It runs when update is false, or when update is true but no row had
            // object's id. For example, update=true with an unknown id reaches this branch and
            // still passes update=true to the nested copies below.
            RealmObjectProxy cachedObject = cache.get(object);
            if(cachedObject != null) {
                result = (Account2)cachedObject;
            }
            else {
                Table table = realm.D(Account2.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.f(columnInfo.idIndex, object.getId());
                builder.l(columnInfo.reportTitleIndex, object.getReportTitle());
                builder.l(columnInfo.descriptionIndex, object.getDescription());
                builder.l(columnInfo.archiveVideoUrlIndex, object.getArchiveVideoUrl());
                builder.l(columnInfo.detailUrlIndex, object.getDetailUrl());
                builder.l(columnInfo.reportOgpImageUrlIndex, object.getReportOgpImageUrl());
                builder.b(columnInfo.isSponsoredIndex, object.getIsSponsored());
                builder.l(columnInfo.privacyPolicyTextIndex, object.getPrivacyPolicyText());
                builder.e(columnInfo.viewerCountIndex, object.getViewerCount());
                builder.n(columnInfo.reportViewerIndex, object.getReportViewer());
                // o() creates the row with scalars and the list only. Links are set afterwards
                // through the proxy's setters, once the proxy exists and is cached.
                UncheckedRow row = builder.o();
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext)BaseRealm.A.get();
                // Binds the new row to a proxy the same way as the update path, using the column
                // info registered for Account2 in realm.B.
                newObjectContext.b(realm, row, realm.B.d(Account2.class), false, Collections.emptyList());
                e5_2 newProxy = new e5_2();
                result = newProxy;
                newObjectContext.a();
                // The new proxy is cached before the links are followed, so a link that comes back
                // to object finds this proxy.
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
                        // update is passed through unchanged, unlike the update path, which always
                        // passes true.
                        newProxy.setRequirementCompany(c5_2.copyOrUpdate(realm, (c5_2.a_2)realm.B.d(CachedSyncRecord.class), requirementCompany, update, cache, flags));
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
                        newProxy.setOwnerPerson(a3.copyOrUpdate(realm, (a3.a_2)realm.B.d(PersonProfile.class), ownerPerson, update, cache, flags));
                    }
                }
            }
        }

        return result;
    }

    /**
     * Builds a plain Account2 from a managed one, following links one level deeper each step.
     * cache maps each managed object to CacheData holding the depth it was last filled at and the
     * plain copy.
     */
    public static Account2 createDetachedCopy(Account2 realmObject, int currentDepth, Map cache)
    {
        // A null source yields null.
        if(currentDepth > 0x7FFFFFFF || (realmObject == null)) {
            return null;
        }

        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData)cache.get(realmObject);
        Account2 unmanagedObject;
        // First visit: a new plain object is created and recorded with the current depth before
        // any field is filled, so a link cycle returns this same object.
        if(cachedObject == null) {
            unmanagedObject = new Account2();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        }
        else {
            // An object already filled at this depth or a shallower one is returned as is. When it
            // is reached at a shallower depth, it is refilled and its recorded depth is lowered.
            // For example, an object first filled at depth 3 and then reached at depth 1 is filled
            // again and recorded as 1.
            if(currentDepth >= cachedObject.a) {
                return (Account2)cachedObject.b;
            }

            unmanagedObject = (Account2)cachedObject.b;
            cachedObject.a = currentDepth;
        }

        Realm objectRealm = (Realm)((RealmObjectProxy)realmObject).da().e;
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setReportTitle(realmObject.getReportTitle());
        unmanagedObject.setDescription(realmObject.getDescription());
        unmanagedObject.setArchiveVideoUrl(realmObject.getArchiveVideoUrl());
        unmanagedObject.setDetailUrl(realmObject.getDetailUrl());
        unmanagedObject.setReportOgpImageUrl(realmObject.getReportOgpImageUrl());
        unmanagedObject.setIsSponsored(realmObject.getIsSponsored());
        unmanagedObject.setPrivacyPolicyText(realmObject.getPrivacyPolicyText());
        // Linked objects are copied at currentDepth + 1 through their own proxy classes with the
        // same cache. The a3 call takes an extra argument, here 0x7FFFFFFF.
        unmanagedObject.setRequirementCompany(c5_2.createDetachedCopy(realmObject.getRequirementCompany(), currentDepth + 1, cache));
        unmanagedObject.setViewerCount(realmObject.getViewerCount());
        // A new unmanaged RealmList gets the strings, so the plain object holds its own list
        // rather than the managed one.
        unmanagedObject.setReportViewer(new RealmList<>());
        unmanagedObject.getReportViewer().addAll(realmObject.getReportViewer());
        unmanagedObject.setOwnerPerson(a3.createDetachedCopy(realmObject.getOwnerPerson(), currentDepth + 1, 0x7FFFFFFF, cache));
        return unmanagedObject;
    }

    @Override
    public final void h7()
    {
        if(this.proxyState != null) {
            return;
        }

        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext)BaseRealm.A.get();
        // The cast requires that the context was loaded with an a_2, as copyOrUpdate does.
        this.columnInfo = (a_2)context.c;
        this.proxyState = new ProxyState<>(this);
        this.proxyState.e = context.a;
        this.proxyState.c = context.b;
        this.proxyState.f = context.d;
        this.proxyState.g = context.e;
    }

    @Override
    public final ProxyState<?> da()
    {
        return this.proxyState;
    }

    @Override
    public final String getArchiveVideoUrl()
    {
        // Each getter calls b() on the owning realm before touching the row, and then reads the
        // column by its key from columnInfo.
        this.proxyState.e.b();
        return this.proxyState.c.getString(this.columnInfo.archiveVideoUrlIndex);
    }

    @Override
    public final String getDescription()
    {
        this.proxyState.e.b();
        return this.proxyState.c.getString(this.columnInfo.descriptionIndex);
    }

    @Override
    public final String getDetailUrl()
    {
        this.proxyState.e.b();
        return this.proxyState.c.getString(this.columnInfo.detailUrlIndex);
    }

    @Override
    public final long getId()
    {
        this.proxyState.e.b();
        return this.proxyState.c.getLong(this.columnInfo.idIndex);
    }

    @Override
    public final boolean getIsSponsored()
    {
        this.proxyState.e.b();
        return this.proxyState.c.getBoolean(this.columnInfo.isSponsoredIndex);
    }

    @Override
    public final PersonProfile getOwnerPerson()
    {
        this.proxyState.e.b();
        // A null link reads as null. Otherwise a proxy for the linked PersonProfile row is
        // obtained from the realm by its object key on every call; it is not cached in a field.
        return this.proxyState.c.isNullLink(this.columnInfo.ownerPersonIndex) ? null : ((PersonProfile)this.proxyState.e.e(PersonProfile.class, this.proxyState.c.getLink(this.columnInfo.ownerPersonIndex), Collections.emptyList()));
    }

    @Override
    public final String getPrivacyPolicyText()
    {
        this.proxyState.e.b();
        return this.proxyState.c.getString(this.columnInfo.privacyPolicyTextIndex);
    }

    @Override
    public final String getReportOgpImageUrl()
    {
        this.proxyState.e.b();
        return this.proxyState.c.getString(this.columnInfo.reportOgpImageUrlIndex);
    }

    @Override
    public final RealmList<String> getReportViewer()
    {
        // The realm's b() runs on every call, including calls that return the cached list.
        this.proxyState.e.b();
        if(this.reportViewerList != null) {
            return this.reportViewerList;
        }

        // Wraps the row's native string list, using the column key for reportViewer, in a
        // RealmList tied to the same realm.
        this.reportViewerList = new RealmList<>(String.class, this.proxyState.c.getValueList(this.columnInfo.reportViewerIndex, RealmFieldType.STRING_LIST), this.proxyState.e);
        return this.reportViewerList;
    }

    @Override
    public final CachedSyncRecord getRequirementCompany()
    {
        this.proxyState.e.b();
        // Same link read as getOwnerPerson, for the requirementCompany column and the
        // CachedSyncRecord type.
        return this.proxyState.c.isNullLink(this.columnInfo.requirementCompanyIndex) ? null : ((CachedSyncRecord)this.proxyState.e.e(CachedSyncRecord.class, this.proxyState.c.getLink(this.columnInfo.requirementCompanyIndex), Collections.emptyList()));
    }

    @Override
    public final String getReportTitle()
    {
        this.proxyState.e.b();
        return this.proxyState.c.getString(this.columnInfo.reportTitleIndex);
    }

    @Override
    public final int getViewerCount()
    {
        this.proxyState.e.b();
        // The column holds a long. The cast keeps the low 32 bits, so a stored 4294967303 (2^32 +
        // 7) reads back as 7.
        return (int)this.proxyState.c.getLong(this.columnInfo.viewerCountIndex);
    }

    @Override
    public final void setArchiveVideoUrl(String value)
    {
        // Setters take one of two paths. When state.b is true, the value is written straight to
        // the table by object key, and the call returns without writing if state.f is false.
        // Otherwise the realm's b() runs first and the row's own setter is used.
        ProxyState<Account2> state = this.proxyState;
        if(state.b) {
            if(!state.f) {
                return;
            }

            Row row = state.c;
            // archiveVideoUrl is declared non-null, so null is rejected in both paths before any
            // write.
            if(value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field \'archiveVideoUrl\' to null.");
            }

            row.getTable().G(this.columnInfo.archiveVideoUrlIndex, row.getObjectKey(), value);
            return;
        }

        state.e.b();
        if(value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field \'archiveVideoUrl\' to null.");
        }

        this.proxyState.c.setString(this.columnInfo.archiveVideoUrlIndex, value);
    }

    @Override
    public final void setDescription(String value)
    {
        // Same two-path write as setArchiveVideoUrl, for description. Null is rejected in both
        // paths.
        ProxyState<Account2> state = this.proxyState;
        if(state.b) {
            if(!state.f) {
                return;
            }

            Row row = state.c;
            if(value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field \'description\' to null.");
            }

            row.getTable().G(this.columnInfo.descriptionIndex, row.getObjectKey(), value);
            return;
        }

        state.e.b();
        if(value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field \'description\' to null.");
        }

        this.proxyState.c.setString(this.columnInfo.descriptionIndex, value);
    }

    @Override
    public final void setDetailUrl(String value)
    {
        // Same two-path write, for detailUrl. Null is rejected in both paths.
        ProxyState<Account2> state = this.proxyState;
        if(state.b) {
            if(!state.f) {
                return;
            }

            Row row = state.c;
            if(value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field \'detailUrl\' to null.");
            }

            row.getTable().G(this.columnInfo.detailUrlIndex, row.getObjectKey(), value);
            return;
        }

        state.e.b();
        if(value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field \'detailUrl\' to null.");
        }

        this.proxyState.c.setString(this.columnInfo.detailUrlIndex, value);
    }

    @Override
    public final void setId(long value)
    {
        // The id can't be set through the proxy: when state.b is false it throws, and when it is
        // true the call does nothing and value is ignored.
        ProxyState<Account2> state = this.proxyState;
        if(!state.b) {
            throw ExceptionFactory.c(state.e, "Primary key field \'id\' cannot be changed after object was created.");
        }
    }

    @Override
    public final void setIsSponsored(boolean value)
    {
        // Booleans can't be null, so unlike the string setters neither path has a null check. The
        // table path uses B instead of G.
        ProxyState<Account2> state = this.proxyState;
        if(state.b) {
            if(!state.f) {
                return;
            }

            Row row = state.c;
            row.getTable().B(this.columnInfo.isSponsoredIndex, row.getObjectKey(), value);
            return;
        }

        state.e.b();
        this.proxyState.c.setBoolean(this.columnInfo.isSponsoredIndex, value);
    }

    @Override
    public final void setOwnerPerson(PersonProfile value)
    {
        // The realm is cast to Realm up front and used only when an unmanaged value must be copied
        // in.
        ProxyState<Account2> state = this.proxyState;
        BaseRealm baseRealm = state.e;
        Realm realm = (Realm)baseRealm;
        // Direct path: after the realm's b() runs, a null value clears the link. Any other value
        // must already be a proxy, because its row key is read through da(). proxyState.a(value)
        // is called on it before the link is set.
        if(!state.b) {
            baseRealm.b();
            if(value == null) {
                this.proxyState.c.nullifyLink(this.columnInfo.ownerPersonIndex);
                return;
            }

            this.proxyState.a(value);
            this.proxyState.c.setLink(this.columnInfo.ownerPersonIndex, ((RealmObjectProxy)value).da().c.getObjectKey());
        }
        else {
            if(!state.f) {
                return;
            }

            // On the table path the setter returns without writing when state.f is false or when
            // "ownerPerson" is listed in state.g.
            if(state.g.contains("ownerPerson")) {
                return;
            }

            // A plain PersonProfile is first copied into the realm with v(), so the link can point
            // at a real row key.
            if(value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.v(value);
            }

            ProxyState<Account2> currentState = this.proxyState;
            Row row = currentState.c;
            if(value == null) {
                row.nullifyLink(this.columnInfo.ownerPersonIndex);
                return;
            }

            currentState.a(value);
            // Writes the link through the table by this row's object key and the target row's key,
            // after currentState.a(value) has been called.
            row.getTable().D(this.columnInfo.ownerPersonIndex, row.getObjectKey(), ((RealmObjectProxy)value).da().c.getObjectKey());
        }
    }

    @Override
    public final void setPrivacyPolicyText(String value)
    {
        // Same two-path write as setArchiveVideoUrl, for privacyPolicyText. Null is rejected in
        // both paths.
        ProxyState<Account2> state = this.proxyState;
        if(state.b) {
            if(!state.f) {
                return;
            }

            Row row = state.c;
            if(value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field \'privacyPolicyText\' to null.");
            }

            row.getTable().G(this.columnInfo.privacyPolicyTextIndex, row.getObjectKey(), value);
            return;
        }

        state.e.b();
        if(value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field \'privacyPolicyText\' to null.");
        }

        this.proxyState.c.setString(this.columnInfo.privacyPolicyTextIndex, value);
    }

    @Override
    public final void setReportOgpImageUrl(String value)
    {
        // Same two-path write, for reportOgpImageUrl. Null is rejected in both paths.
        ProxyState<Account2> state = this.proxyState;
        if(state.b) {
            if(!state.f) {
                return;
            }

            Row row = state.c;
            if(value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field \'reportOgpImageUrl\' to null.");
            }

            row.getTable().G(this.columnInfo.reportOgpImageUrlIndex, row.getObjectKey(), value);
            return;
        }

        state.e.b();
        if(value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field \'reportOgpImageUrl\' to null.");
        }

        this.proxyState.c.setString(this.columnInfo.reportOgpImageUrlIndex, value);
    }

    @Override
    public final void setReportViewer(RealmList<String> value)
    {
        // On the table path the setter returns early only when state.f is false or "reportViewer"
        // is listed in state.g. Otherwise both paths go on to the same list rewrite below.
        ProxyState<Account2> state = this.proxyState;
        if(state.b) {
            if(!state.f) {
                return;
            }

            if(state.g.contains("reportViewer")) {
                return;
            }
        }

        this.proxyState.e.b();
        OsList list = this.proxyState.c.getValueList(this.columnInfo.reportViewerIndex, RealmFieldType.STRING_LIST);
        // The native list is cleared with K() before the null check, so passing null leaves an
        // empty list, not the old contents.
        list.K();
        if(value == null) {
            return;
        }

        // The native list is rebuilt from value in order. Null entries go through i() and others
        // through m(). A null value leaves the list empty after K().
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
        // Same two-path write, for reportTitle. Null is rejected in both paths.
        ProxyState<Account2> state = this.proxyState;
        if(state.b) {
            if(!state.f) {
                return;
            }

            Row row = state.c;
            if(value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field \'reportTitle\' to null.");
            }

            row.getTable().G(this.columnInfo.reportTitleIndex, row.getObjectKey(), value);
            return;
        }

        state.e.b();
        if(value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field \'reportTitle\' to null.");
        }

        this.proxyState.c.setString(this.columnInfo.reportTitleIndex, value);
    }

    @Override
    public final void setViewerCount(int value)
    {
        ProxyState<Account2> state = this.proxyState;
        if(state.b) {
            if(!state.f) {
                return;
            }

            Row row = state.c;
            // The int is widened to long for the integer column. No range check is needed, because
            // every int fits.
            row.getTable().E(this.columnInfo.viewerCountIndex, row.getObjectKey(), ((long)value));
            return;
        }

        state.e.b();
        this.proxyState.c.setLong(this.columnInfo.viewerCountIndex, ((long)value));
    }

    @Override
    public final void setRequirementCompany(CachedSyncRecord value)
    {
        // Mirrors setOwnerPerson for the requirementCompany link: the direct path expects a proxy,
        // the table path copies a plain value in with v(), and null clears the link in both.
        ProxyState<Account2> state = this.proxyState;
        BaseRealm baseRealm = state.e;
        Realm realm = (Realm)baseRealm;
        if(!state.b) {
            baseRealm.b();
            if(value == null) {
                this.proxyState.c.nullifyLink(this.columnInfo.requirementCompanyIndex);
                return;
            }

            this.proxyState.a(value);
            this.proxyState.c.setLink(this.columnInfo.requirementCompanyIndex, ((RealmObjectProxy)value).da().c.getObjectKey());
        }
        else {
            if(!state.f) {
                return;
            }

            // Returns without writing when "requirementCompany" is listed in state.g, as
            // setOwnerPerson does for its own field.
            if(state.g.contains("requirementCompany")) {
                return;
            }

            if(value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.v(value);
            }

            ProxyState<Account2> currentState = this.proxyState;
            Row row = currentState.c;
            if(value == null) {
                row.nullifyLink(this.columnInfo.requirementCompanyIndex);
                return;
            }

            currentState.a(value);
            row.getTable().D(this.columnInfo.requirementCompanyIndex, row.getObjectKey(), ((RealmObjectProxy)value).da().c.getObjectKey());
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
        BaseRealm realm = this.proxyState.e;
        BaseRealm otherRealm = otherProxy.proxyState.e;
        String path = realm.u.c;
        String otherPath = otherRealm.u.c;
        // Null-aware comparison: two null paths count as equal, and one null path against a
        // non-null one does not.
        if(path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }

        if(realm.j() != otherRealm.j()) {
            return false;
        }

        // Proxies for the same row read at different versions compare unequal.
        if(!realm.w.getVersionID().equals(otherRealm.w.getVersionID())) {
            return false;
        }

        String tableName = this.proxyState.c.getTable().p();
        String otherTableName = otherProxy.proxyState.c.getTable().p();
        if(tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        return this.proxyState.c.getObjectKey() == otherProxy.proxyState.c.getObjectKey();
    }

    @Override
    public final int hashCode()
    {
        ProxyState<Account2> state = this.proxyState;
        String path = state.e.u.c;
        String tableName = state.c.getTable().p();
        long objectKey = this.proxyState.c.getObjectKey();
        // Starts from 527 (17 × 31) and folds each part in with × 31. The 64-bit key is reduced by
        // xoring its high half into its low half, so a key of 5 contributes 5.
        return ((527 + (path != null ? path.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
                + (int)(objectKey >>> 32 ^ objectKey);
    }

    @Override
    public final String toString()
    {
        // A proxy that RealmObject.cc rejects prints "Invalid object" without reading any column.
        if(!RealmObject.cc(this)) {
            return "Invalid object";
        }

        StringBuilder builder = android.support.v4.media.a_2.g("RealmWelriNorReport = proxy[", "{id:");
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
        // Links are printed only as their target type name or "null", not their contents, so a
        // cycle between objects can't recurse.
        ToStringHelper.k(builder, getRequirementCompany() != null ? "RealmRequirementCompany" : "null", "}", ",", "{viewerCount:");
        // The list is printed only as its size, for example "RealmList<String>[3]". The remaining
        // pieces are handed to ExceptionFactory.k together with the builder.
        return ExceptionFactory.k(builder.append(getViewerCount()).append("}").append(",").append("{reportViewer:")
                .append("RealmList<String>[").append(getReportViewer().size()).append("]").append("}").append(",")
                .append("{ownerPerson:"), getOwnerPerson() != null ? "MelbeBex" : "null", "}", "]");
    }
}
