/*
 * Maps the UpdatedProfile class of the object store onto the SkillGroup model, so each getter and
 * setter reads or writes a column of the bound row instead of a Java field. Column keys are looked
 * up once by property name into UpdatedProfileColumnInfo. h7 then binds columnInfo and proxyState
 * from the thread-local object context, which copyOrUpdate fills through b(...) just before
 * constructing a proxy and resets through a() afterward. copyOrUpdate turns an unmanaged
 * SkillGroup into a managed one and recurses into the linked PersonProfile and each SkillTag2
 * through their own proxies, sharing one identity cache so an object reached twice is copied once.
 * createDetachedCopy walks the other way with a depth-keyed cache, while equals and hashCode rest
 * on the realm path, table name and object key.
 */
package io.realm;

import app.model.PersonProfile;
import app.model.SkillGroup;
import app.model.SkillTag2;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import util.ExceptionFactory;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Realm proxy for the UpdatedProfile model.
 */
public final class UpdatedProfileRealmProxy extends SkillGroup
    implements RealmObjectProxy {

    /**
     * Holds the column keys of the three UpdatedProfile properties, resolved by name so the
     * accessors can address columns without repeated name lookups.
     */
    public static final class UpdatedProfileColumnInfo extends ColumnInfo {
        public long idIndex;
        public long ownerPersonIndex;
        public long updatedProfileColumnsIndex;

        public UpdatedProfileColumnInfo(OsSchemaInfo schemaInfo) {
            // The count of 3 matches the three keys resolved below.
            super(3, true);
            // Each key is looked up in the schema of the "UpdatedProfile" class, using the same
            // string as both the internal and the public property name.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("UpdatedProfile");
            this.idIndex = b("id", "id", objectSchemaInfo);
            this.ownerPersonIndex = b("ownerPerson", "ownerPerson", objectSchemaInfo);
            this.updatedProfileColumnsIndex = b("updatedProfileColumns", "updatedProfileColumns", objectSchemaInfo);
        }

        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            UpdatedProfileColumnInfo src9 = (UpdatedProfileColumnInfo) src;
            UpdatedProfileColumnInfo dest9 = (UpdatedProfileColumnInfo) dst;
            dest9.idIndex = src9.idIndex;
            dest9.ownerPersonIndex = src9.ownerPersonIndex;
            dest9.updatedProfileColumnsIndex = src9.updatedProfileColumnsIndex;
        }
    }

    /**
     * Built once at class load by createExpectedSchemaInfo and shared by every instance.
     */
    public static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedSchemaInfo();

    /**
     * Stays null until h7 binds it from the object context.
     */
    public UpdatedProfileColumnInfo columnInfo;
    public ProxyState<SkillGroup> proxyState;
    /**
     * Filled lazily by getTags, so repeated calls return the same RealmList wrapper.
     */
    public RealmList<SkillTag2> updatedProfileColumnsCache;

    public UpdatedProfileRealmProxy() {
        this.proxyState.c();
    }

    @Override
    public final void h7() {
        if (this.proxyState != null) { return; }
        final BaseRealm.ObjectContext objectContext = BaseRealm.A.get();
        this.columnInfo = (UpdatedProfileColumnInfo) objectContext.c;
        this.proxyState = new ProxyState<>(this);
        proxyState.e = objectContext.a;
        proxyState.c = objectContext.b;
        proxyState.f = objectContext.d;
        proxyState.g = objectContext.e;
    }

    @Override
    public final ProxyState<?> da() {
        return proxyState;
    }

    @Override
    public final String getId() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.idIndex);
    }

    @Override
    public final void setId(String value) {
        // When proxyState.b is set, the incoming value is dropped silently; otherwise every call
        // throws, so the primary key cannot change once the row exists.
        if (proxyState.b) {
            // Primary key, ignore value when updating
            return;
        }
        throw ExceptionFactory.createException(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public final PersonProfile getSkill() {
        proxyState.e.b();
        if (proxyState.c.isNullLink(columnInfo.ownerPersonIndex)) {
            return null;
        }
        return proxyState.e.e(PersonProfile.class, proxyState.c.getLink(columnInfo.ownerPersonIndex), Collections.emptyList());
    }

    @Override
    public final void setSkill(PersonProfile value) {
        // In the proxyState.b path, the write is skipped when proxyState.f is false or when
        // "ownerPerson" is listed in proxyState.g.
        if (proxyState.b) {
            if (!proxyState.f || proxyState.g.contains("ownerPerson")) {
                return;
            }
            Realm realm = (Realm) proxyState.e;
            // A value that is not yet a proxy is passed through realm.v first, so only proxies
            // reach the link code below.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.v(value);
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.nullifyLink(columnInfo.ownerPersonIndex);
            } else {
                proxyState.a(value);
                Table table = row.getTable();
                long columnIndex = columnInfo.ownerPersonIndex;
                long rowIndex = row.getObjectKey();
                long objKey2 = ((RealmObjectProxy) value).da().c.getObjectKey();
                // Writes the link through the table, using the column key, this row's object key
                // and the target row's object key.
                table.D(columnIndex, rowIndex, objKey2);
            }
            return;
        }
        proxyState.e.b();
        // Outside the proxyState.b path, null clears the link, and a non-null value is cast to
        // RealmObjectProxy without conversion, so it must already be a proxy.
        if (value == null) {
            proxyState.c.nullifyLink(columnInfo.ownerPersonIndex);
            return;
        }
        proxyState.a(value);
        proxyState.c.setLink(columnInfo.ownerPersonIndex, ((RealmObjectProxy) value).da().c.getObjectKey());
    }

    @Override
    public final RealmList<SkillTag2> getTags() {
        proxyState.e.b();
        if (updatedProfileColumnsCache != null) {
            return updatedProfileColumnsCache;
        }
        OsList osList = proxyState.c.getModelList(columnInfo.updatedProfileColumnsIndex);
        updatedProfileColumnsCache = new RealmList<>(SkillTag2.class, osList, proxyState.e);
        return updatedProfileColumnsCache;
    }

    @Override
    public final void setTags(RealmList<SkillTag2> value) {
        // The proxyState.b path applies the same f and g check as setSkill. When value.p() is
        // false, the list is rebuilt: non-null items that are not proxies are replaced by realm.v
        // results, while nulls and proxies are kept as they are.
        if (proxyState.b) {
            if (!proxyState.f || proxyState.g.contains("updatedProfileColumns")) {
                return;
            }
            if (value != null && !value.p()) {
                Realm realm = (Realm) this.proxyState.e;
                RealmList<SkillTag2> realmList = new RealmList<>();
                for (SkillTag2 item : value) {
                    if (item == null || (item instanceof RealmObjectProxy)) {
                        realmList.add(item);
                    } else {
                        realmList.add(realm.v(item));
                    }
                }
                value = realmList;
            }
        }
        proxyState.e.b();
        OsList modelList = proxyState.c.getModelList(columnInfo.updatedProfileColumnsIndex);
        // Compares the new size with modelList.Z(): equal sizes overwrite position by position,
        // and any other size clears and appends. For example, with 3 stored tags, 3 new tags are
        // written in place, while 2 new tags clear the list and append 2.
        if (value != null && value.size() == modelList.Z()) {
            // For lists of equal lengths we update the existing object in place
            int objects = value.size();
            // There is no loop increment; i advances only through the value the helper returns.
            for (int i = 0; i < objects; ) {
                SkillTag2 linkedObject = value.get(i);
                // Items are cast to RealmObjectProxy without conversion, so outside the
                // proxyState.b path every element must already be a proxy.
                proxyState.a(linkedObject);
                RealmObjectProxy rowObjectProxy = (RealmObjectProxy) linkedObject;
                // Stores the linked row at position i and returns the next position
                i = android.support.v4.media.session.h_2.c(rowObjectProxy.da().c, modelList, i, i, 1);
            }
        } else {
            // For lists of different lengths we clear out the list and repopulate it.
            modelList.K();
            // Short-circuit if a null list is set. It is just the same as a clear.
            if (value == null) {
                return;
            }
            int objects = value.size();
            // As above, i advances only through the helper's return value.
            for (int i = 0; i < objects; ) {
                SkillTag2 linkedObject = value.get(i);
                proxyState.a(linkedObject);
                RealmObjectProxy rowObjectProxy = (RealmObjectProxy) linkedObject;
                // Appends the linked row and returns the next position
                i = android.support.v4.media.a_2.c(rowObjectProxy.da().c, modelList, i, 1);
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedSchemaInfo() {
        // Declares three persisted properties and passes an empty second array to
        // OsObjectSchemaInfo.a.
        final long[] properties = new long[3];
        final long[] links = new long[0];
        properties[0] = Property.nativeCreatePersistedProperty("id", "", Property.a(RealmFieldType.STRING, true), true, false);
        // The single link points at the "MelbeBex" class, and the list at "UpdatedProfileColumn".
        properties[1] = Property.nativeCreatePersistedLinkProperty("ownerPerson", "", Property.a(RealmFieldType.OBJECT, false), "MelbeBex");
        properties[2] = Property.nativeCreatePersistedLinkProperty("updatedProfileColumns", "", Property.a(RealmFieldType.LIST, false), "UpdatedProfileColumn");
        final OsObjectSchemaInfo objectSchemaInfo = new OsObjectSchemaInfo("", "UpdatedProfile", false);
        OsObjectSchemaInfo.a(objectSchemaInfo.s, properties, links);
        return objectSchemaInfo;
    }

    public static SkillGroup copyOrUpdate(Realm realm, UpdatedProfileColumnInfo columnInfo, SkillGroup object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy for which RealmObject.bc returns false, and whose realm is set, is returned
        // unchanged when that realm's path u.c equals the target's. Before that, a mismatch in t
        // raises IllegalArgumentException.
        if ((object instanceof RealmObjectProxy) && !RealmObject.bc(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.da().e != null) {
                final BaseRealm baseRealm = objectProxy.da().e;
                if (baseRealm.t != realm.t) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (baseRealm.u.c.equals(realm.u.c)) {
                    return object;
                }
            }
        }
        ThreadLocal<BaseRealm.ObjectContext> objectContextLocal = BaseRealm.A;
        BaseRealm.ObjectContext objectContext = objectContextLocal.get();
        // The cache maps each source object to the proxy made for it during this copy, so an
        // object reached twice returns the first result.
        RealmObjectProxy realmResults = cache.get(object);
        if (realmResults != null) {
            return (SkillGroup) realmResults;
        }
        // Look for an existing row with the same primary key when updating
        boolean canUpdate;
        UpdatedProfileRealmProxy existingObject;
        if (update) {
            final Table table = realm.D(SkillGroup.class);
            // Finds the row whose id equals the source id; -1 means there is no such row, so the
            // code takes the create branch.
            long rowIndex = table.h(columnInfo.idIndex, object.getId());
            if (rowIndex == -1L) {
                existingObject = null;
                canUpdate = false;
            } else {
                try {
                    // Fills the context with the found row before constructing the proxy, and the
                    // finally block calls a() even if construction throws. The proxy is cached
                    // before any links are copied, so a cycle back to this object resolves to it.
                    objectContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.emptyList());
                    existingObject = new UpdatedProfileRealmProxy();
                    cache.put(object, existingObject);
                } finally {
                    objectContext.a();
                }
                canUpdate = true;
            }
        } else {
            existingObject = null;
            canUpdate = false;
        }
        SkillGroup now;
        if (canUpdate) {
            // Overwrite the existing row with the values of the given object
            final Table table = realm.D(SkillGroup.class);
            // Collects every column value and applies them together through builder.r(); the
            // returned proxy is the one bound to that row above.
            final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.l(columnInfo.idIndex, object.getId());
            final PersonProfile skill = object.getSkill();
            if (skill == null) {
                builder.g(columnInfo.ownerPersonIndex);
            } else {
                PersonProfile cachedSkill = (PersonProfile) cache.get(skill);
                if (cachedSkill != null) {
                    builder.i(columnInfo.ownerPersonIndex, cachedSkill);
                } else {
                    // Links that are not in the cache are copied with update forced to true,
                    // matching this branch.
                    builder.i(columnInfo.ownerPersonIndex, MelbeBexRealmProxy.copyOrUpdate(realm, (MelbeBexRealmProxy.MelbeBexColumnInfo) realm.B.d(PersonProfile.class), skill, true, cache, flags));
                }
            }
            final RealmList<SkillTag2> tags = object.getTags();
            if (tags != null) {
                RealmList<SkillTag2> managedTags = new RealmList<>();
                for (int i = 0; i < tags.size(); i++) {
                    SkillTag2 skillTag = tags.get(i);
                    SkillTag2 cachedSkillTag = (SkillTag2) cache.get(skillTag);
                    if (cachedSkillTag != null) {
                        managedTags.add(cachedSkillTag);
                    } else {
                        managedTags.add(UpdatedProfileColumnProxy.copyOrUpdate(realm, (UpdatedProfileColumnProxy.UpdatedProfileColumnColumnInfo) realm.B.d(SkillTag2.class), skillTag, true, cache, flags));
                    }
                }
                builder.j(columnInfo.updatedProfileColumnsIndex, managedTags);
            } else {
                // A null tags list goes to the helper together with the builder and the list
                // column key, instead of an empty list being written.
                android.support.v4.media.session.h_2.j(builder, columnInfo.updatedProfileColumnsIndex);
            }
            builder.r();
            now = existingObject;
        } else {
            // Checks the cache again before creating a row.
            final RealmObjectProxy realmResults2 = cache.get(object);
            if (realmResults2 != null) {
                now = (SkillGroup) realmResults2;
            } else {
                // Create a new row and copy the links into it
                final Table table = realm.D(SkillGroup.class);
                final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                // Only the primary key is set when the row is created; the link and list columns
                // are filled afterwards through the new proxy's setters.
                builder.l(columnInfo.idIndex, object.getId());
                UncheckedRow row = builder.o();
                BaseRealm.ObjectContext newObjectContext = objectContextLocal.get();
                newObjectContext.b(realm, row, realm.B.d(SkillGroup.class), false, Collections.emptyList());
                UpdatedProfileRealmProxy realmResults4 = new UpdatedProfileRealmProxy();
                now = realmResults4;
                newObjectContext.a();
                // Cached before the links are copied, so a cycle back to the source resolves to
                // this proxy and not to a second row.
                cache.put(object, realmResults4);
                final PersonProfile skill = object.getSkill();
                if (skill == null) {
                    realmResults4.setSkill(null);
                } else {
                    PersonProfile skill2 = (PersonProfile) cache.get(skill);
                    if (skill2 != null) {
                        realmResults4.setSkill(skill2);
                    } else {
                        // In this branch, nested copies receive the caller's update flag instead
                        // of true.
                        realmResults4.setSkill(MelbeBexRealmProxy.copyOrUpdate(realm, (MelbeBexRealmProxy.MelbeBexColumnInfo) realm.B.d(PersonProfile.class), skill, update, cache, flags));
                    }
                }
                final RealmList<SkillTag2> tags = object.getTags();
                if (tags != null) {
                    RealmList<SkillTag2> realmList = realmResults4.getTags();
                    // Clears the freshly created list before the copies are appended.
                    realmList.clear();
                    for (int j = 0; j < tags.size(); j++) {
                        SkillTag2 skillTag = tags.get(j);
                        SkillTag2 skillTag2 = (SkillTag2) cache.get(skillTag);
                        if (skillTag2 != null) {
                            realmList.add(skillTag2);
                        } else {
                            realmList.add(UpdatedProfileColumnProxy.copyOrUpdate(realm, (UpdatedProfileColumnProxy.UpdatedProfileColumnColumnInfo) realm.B.d(SkillTag2.class), skillTag, update, cache, flags));
                        }
                    }
                }
            }
        }
        return now;
    }

    public static SkillGroup createDetachedCopy(SkillGroup realmObject, int currentDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source returns null.
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final SkillGroup standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new SkillGroup();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, standaloneObject));
        } else { // cachedObject != null
            // A copy cached at the same or a smaller depth is reused as it is; one cached deeper
            // is refilled at this smaller depth. For example, a copy cached at depth 3 and reached
            // again at depth 1 is rewritten with its depth set to 1, while the same copy reached
            // at depth 5 is returned directly.
            if (currentDepth >= cachedObject.a) {
                return (SkillGroup) cachedObject.b;
            } else {
                standaloneObject = (SkillGroup) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // The source must be a proxy, because it is cast to RealmObjectProxy to reach its realm.
        final Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).da().e;
        standaloneObject.setId(realmObject.getId());
        final PersonProfile realmField1 = realmObject.getSkill();
        final int maxDepth = currentDepth + 1;
        // The link is detached one level deeper, with Integer.MAX_VALUE passed as the depth limit.
        standaloneObject.setSkill(MelbeBexRealmProxy.createDetachedCopy(realmField1, maxDepth, Integer.MAX_VALUE, cache));
        // At currentDepth equal to Integer.MAX_VALUE the tags become null; otherwise each element
        // is detached one level deeper into a new standalone list.
        if (currentDepth == Integer.MAX_VALUE) {
            standaloneObject.setTags(null);
        } else {
            final RealmList<SkillTag2> managedListField2 = realmObject.getTags();
            final RealmList<SkillTag2> standaloneListField2 = new RealmList<>();
            standaloneObject.setTags(standaloneListField2);
            final int maxListDepth2 = managedListField2.size();
            for (int i = 0; i < maxListDepth2; i++) {
                standaloneListField2.add(UpdatedProfileColumnProxy.createDetachedCopy(managedListField2.get(i), maxDepth, cache));
            }
        }
        return standaloneObject;
    }

    @Override
    public final String toString() {
        // Returns a fixed placeholder when RealmObject.cc reports false, without reading any
        // column. Otherwise the output looks like "UpdatedProfile =
        // proxy[{id:x},{ownerPerson:null},{updatedProfileColumns:RealmList<UpdatedProfileColumn>[2]}]".
        if (!RealmObject.cc(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UpdatedProfile");
        stringBuilder.append(" = proxy[");
        // Primary Key
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        // Owner person link
        stringBuilder.append("{ownerPerson:");
        // The link is shown only as the target class name or "null", and the list only by its
        // size, so the text never recurses into linked objects.
        stringBuilder.append(getSkill() != null ? "MelbeBex" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        // Tags info
        stringBuilder.append("{updatedProfileColumns:");
        stringBuilder.append("RealmList<UpdatedProfileColumn>[").append(getTags().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        String realmName = proxyState.e.u.c;
        String tableName = proxyState.c.getTable().p();
        long objKey = proxyState.c.getObjectKey();

        // Combines the realm path, table name and object key with the 17/31 scheme, matching the
        // fields that equals compares. The 64-bit key is folded by XORing its halves, so key 5
        // gives 5, and key 4294967297 (high half 1, low half 1) gives 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));

        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }

        Class<?> o1Class = o.getClass();
        if (UpdatedProfileRealmProxy.class != o1Class) {
            return false;
        }

        final UpdatedProfileRealmProxy o1RealmProxy = (UpdatedProfileRealmProxy) o;
        final BaseRealm o1BaseRealm = o1RealmProxy.proxyState.e;
        final BaseRealm o2BaseRealm = this.proxyState.e;

        final String o1RealmPath = o1BaseRealm.u.c;
        final String o2RealmPath = o2BaseRealm.u.c;
        if (o2RealmPath != null ? !o2RealmPath.equals(o1RealmPath) : o1RealmPath != null) {
            return false;
        }

        if (o2BaseRealm.j() != o1BaseRealm.j()) {
            return false;
        }

        if (!o2BaseRealm.w.getVersionID().equals(o1BaseRealm.w.getVersionID())) {
            return false;
        }

        String tableName = this.proxyState.c.getTable().p();
        String o1TableName = o1RealmProxy.proxyState.c.getTable().p();
        if (tableName != null ? !tableName.equals(o1TableName) : o1TableName != null) {
            return false;
        }

        return this.proxyState.c.getObjectKey() == o1RealmProxy.proxyState.c.getObjectKey();
    }
}
