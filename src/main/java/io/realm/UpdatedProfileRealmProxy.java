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

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Realm proxy for the UpdatedProfile model.
 */
public final class UpdatedProfileRealmProxy extends SkillGroup
    implements RealmObjectProxy {

    public static final class UpdatedProfileColumnInfo extends ColumnInfo {

        UpdatedProfileColumnInfo(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }

        @Override protected final ColumnInfo copy(boolean mutable) { return new UpdatedProfileColumnInfo(this, mutable); }
        public long idIndex;
        public long ownerPersonIndex;
        public long updatedProfileColumnsIndex;

        public UpdatedProfileColumnInfo(OsSchemaInfo schemaInfo) {
            // Three columns follow: id, ownerPerson and updatedProfileColumns.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UpdatedProfile");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.ownerPersonIndex = addColumnDetails("ownerPerson", "ownerPerson", objectSchemaInfo);
            this.updatedProfileColumnsIndex = addColumnDetails("updatedProfileColumns", "updatedProfileColumns", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            UpdatedProfileColumnInfo src9 = (UpdatedProfileColumnInfo) src;
            UpdatedProfileColumnInfo dest9 = (UpdatedProfileColumnInfo) dst;
            dest9.idIndex = src9.idIndex;
            dest9.ownerPersonIndex = src9.ownerPersonIndex;
            dest9.updatedProfileColumnsIndex = src9.updatedProfileColumnsIndex;
        }
    }

    public static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedSchemaInfo();

    public UpdatedProfileColumnInfo columnInfo;
    public ProxyState<SkillGroup> proxyState;
    public RealmList<SkillTag2> updatedProfileColumnsCache;

    public UpdatedProfileRealmProxy() {
        // The proxy state is filled from the thread-local object context, so construction is only
        // valid between the context's set and clear calls.
        this.proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Runs once; later calls keep the state that was already bound.
        if (this.proxyState != null) { return; }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        this.columnInfo = (UpdatedProfileColumnInfo) objectContext.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(objectContext.getRealm());
        proxyState.setRow$realm(objectContext.getRow());
        proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final String getId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    @Override
    public final void setId(String value) {
        // Assigning the primary key is ignored only during the creation pass, which already wrote
        // the key; any later change is rejected.
        if (proxyState.isUnderConstruction()) {
            // Primary key, ignore value when updating
            return;
        }
        proxyState.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public final PersonProfile getSkill() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.ownerPersonIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(PersonProfile.class, proxyState.getRow$realm().getLink(columnInfo.ownerPersonIndex), false, Collections.emptyList());
    }

    @Override
    public final void setSkill(PersonProfile value) {
        if (proxyState.isUnderConstruction()) {
            // While the object is being created, a link listed in the excluded fields is left
            // untouched.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("ownerPerson")) {
                return;
            }
            Realm realm = (Realm) proxyState.getRealm$realm();
            // An unmanaged profile is copied into this Realm first, because a link can only point
            // at a managed row.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.ownerPersonIndex);
            } else {
                // Checks that the target belongs to this same Realm before its object key is
                // written into the link column.
                proxyState.checkValidObject(value);
                Table table = row.getTable();
                long columnIndex = columnInfo.ownerPersonIndex;
                long rowIndex = row.getObjectKey();
                long objKey2 = ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey();
                table.setLink(columnIndex, rowIndex, objKey2, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.ownerPersonIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.ownerPersonIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public final RealmList<SkillTag2> getTags() {
        proxyState.getRealm$realm().checkIfValid();
        if (updatedProfileColumnsCache != null) {
            return updatedProfileColumnsCache;
        }
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.updatedProfileColumnsIndex);
        updatedProfileColumnsCache = new RealmList<>(SkillTag2.class, osList, proxyState.getRealm$realm());
        return updatedProfileColumnsCache;
    }

    @Override
    public final void setTags(RealmList<SkillTag2> value) {
        if (proxyState.isUnderConstruction()) {
            // While the object is being created, a list listed in the excluded fields is left
            // untouched.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("updatedProfileColumns")) {
                return;
            }
            // During an object-creation pass, unmanaged items are first copied into this Realm so
            // every link points at a managed row; null items and existing proxies are kept as they
            // are.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) this.proxyState.getRealm$realm();
                RealmList<SkillTag2> realmList = new RealmList<>();
                for (SkillTag2 item : value) {
                    if (item == null || (item instanceof RealmObjectProxy)) {
                        realmList.add(item);
                    } else {
                        realmList.add(realm.copyToRealm(item));
                    }
                }
                value = realmList;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.updatedProfileColumnsIndex);
        // Equal sizes let each slot be overwritten in place instead of clearing and re-adding
        // every link.
        if (value != null && value.size() == modelList.size()) {
            // For lists of equal lengths we update the existing object in place
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                SkillTag2 linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                RealmObjectProxy rowObjectProxy = (RealmObjectProxy) linkedObject;
                // Stores the linked row at position i and returns the next position
                modelList.setRow(i, rowObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey()); i = i + 1;
            }
        } else {
            // For lists of different lengths we clear out the list and repopulate it.
            modelList.removeAll();
            // Short-circuit if a null list is set. It is just the same as a clear.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                SkillTag2 linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                RealmObjectProxy rowObjectProxy = (RealmObjectProxy) linkedObject;
                // Appends the linked row and returns the next position
                modelList.addRow(rowObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey()); i = i + 1;
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "UpdatedProfile", false, 3, 0);
        final long[] links = new long[0];
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedLinkProperty("", "ownerPerson", RealmFieldType.OBJECT, "MelbeBex");
        builder.addPersistedLinkProperty("", "updatedProfileColumns", RealmFieldType.LIST, "UpdatedProfileColumn");
        final OsObjectSchemaInfo objectSchemaInfo = builder.build();
        return objectSchemaInfo;
    }

    public static SkillGroup copyOrUpdate(Realm realm, UpdatedProfileColumnInfo columnInfo, SkillGroup object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object is returned unchanged when it already belongs to a Realm with the same
        // path; only unmanaged or foreign objects are copied.
        if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm baseRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // Objects from a Realm on another thread cannot cross threads.
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (baseRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        ThreadLocal<BaseRealm.RealmObjectContext> objectContextLocal = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext objectContext = objectContextLocal.get();
        // The cache maps source objects to their copies, so shared references and cycles resolve
        // to one row.
        RealmObjectProxy realmResults = cache.get(object);
        if (realmResults != null) {
            return (SkillGroup) realmResults;
        }
        // Look for an existing row with the same primary key when updating
        boolean canUpdate;
        UpdatedProfileRealmProxy existingObject;
        if (update) {
            final Table table = realm.getTable(SkillGroup.class);
            // A result of -1 means no row has this id, so a new row is created instead of updated.
            long rowIndex = table.findFirstString(columnInfo.idIndex, object.getId());
            if (rowIndex == -1L) {
                existingObject = null;
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                    existingObject = new UpdatedProfileRealmProxy();
                    // The proxy is cached before its links are copied, so a cycle that leads back
                    // to this object reuses it instead of recursing without end.
                    cache.put(object, existingObject);
                } finally {
                    // The context is cleared even if building the proxy throws, so it never leaks
                    // into the next proxy created on this thread.
                    objectContext.clear();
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
            final Table table = realm.getTable(SkillGroup.class);
            final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.idIndex, object.getId());
            final PersonProfile skill = object.getSkill();
            if (skill == null) {
                builder.addNull(columnInfo.ownerPersonIndex);
            } else {
                PersonProfile cachedSkill = (PersonProfile) cache.get(skill);
                if (cachedSkill != null) {
                    builder.addObject(columnInfo.ownerPersonIndex, cachedSkill);
                } else {
                    // Linked objects are always copied with update set to true here, so existing
                    // rows of linked objects are overwritten too.
                    builder.addObject(columnInfo.ownerPersonIndex, MelbeBexRealmProxy.copyOrUpdate(realm, (MelbeBexRealmProxy.MelbeBexColumnInfo) realm.getSchema().getColumnInfo(PersonProfile.class), skill, true, cache, flags));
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
                        managedTags.add(UpdatedProfileColumnProxy.copyOrUpdate(realm, (UpdatedProfileColumnProxy.UpdatedProfileColumnColumnInfo) realm.getSchema().getColumnInfo(SkillTag2.class), skillTag, true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.updatedProfileColumnsIndex, managedTags);
            } else {
                // A null tag list is written as an empty list, which clears the stored links.
                builder.addObjectList(columnInfo.updatedProfileColumnsIndex, new RealmList());
            }
            // Writes all gathered values to the existing row in one step.
            builder.updateExistingTopLevelObject();
            now = existingObject;
        } else {
            final RealmObjectProxy realmResults2 = cache.get(object);
            if (realmResults2 != null) {
                now = (SkillGroup) realmResults2;
            } else {
                // Create a new row and copy the links into it
                final Table table = realm.getTable(SkillGroup.class);
                final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addString(columnInfo.idIndex, object.getId());
                // Only the primary key is written at creation; links are set afterwards through
                // the proxy, once the new proxy is in the cache.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext newObjectContext = objectContextLocal.get();
                newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(SkillGroup.class), false, Collections.emptyList());
                UpdatedProfileRealmProxy realmResults4 = new UpdatedProfileRealmProxy();
                now = realmResults4;
                newObjectContext.clear();
                // Cached before the links are followed, for the same cycle reason as in the update
                // branch.
                cache.put(object, realmResults4);
                final PersonProfile skill = object.getSkill();
                if (skill == null) {
                    realmResults4.setSkill(null);
                } else {
                    PersonProfile skill2 = (PersonProfile) cache.get(skill);
                    if (skill2 != null) {
                        realmResults4.setSkill(skill2);
                    } else {
                        realmResults4.setSkill(MelbeBexRealmProxy.copyOrUpdate(realm, (MelbeBexRealmProxy.MelbeBexColumnInfo) realm.getSchema().getColumnInfo(PersonProfile.class), skill, update, cache, flags));
                    }
                }
                final RealmList<SkillTag2> tags = object.getTags();
                if (tags != null) {
                    RealmList<SkillTag2> realmList = realmResults4.getTags();
                    // Clears the new row's list before the copied tags are added.
                    realmList.clear();
                    for (int j = 0; j < tags.size(); j++) {
                        SkillTag2 skillTag = tags.get(j);
                        SkillTag2 skillTag2 = (SkillTag2) cache.get(skillTag);
                        if (skillTag2 != null) {
                            realmList.add(skillTag2);
                        } else {
                            realmList.add(UpdatedProfileColumnProxy.copyOrUpdate(realm, (UpdatedProfileColumnProxy.UpdatedProfileColumnColumnInfo) realm.getSchema().getColumnInfo(SkillTag2.class), skillTag, update, cache, flags));
                        }
                    }
                }
            }
        }
        return now;
    }

    public static SkillGroup createDetachedCopy(SkillGroup realmObject, int currentDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The depth check against Integer.MAX_VALUE is never true for an int, so only a null
        // object returns null.
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final SkillGroup standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new SkillGroup();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, standaloneObject));
        } else { // cachedObject != null
            // A copy made at the same or a shallower depth is reused; a deeper one is refilled
            // from this shallower depth, and its recorded depth is lowered.
            if (currentDepth >= cachedObject.minDepth) {
                return (SkillGroup) cachedObject.object;
            } else {
                standaloneObject = (SkillGroup) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        final Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        standaloneObject.setId(realmObject.getId());
        final PersonProfile realmField1 = realmObject.getSkill();
        // Children are copied one level deeper, e.g. depth 0 here gives depth 1 for the owner and
        // each tag.
        final int maxDepth = currentDepth + 1;
        standaloneObject.setSkill(MelbeBexRealmProxy.createDetachedCopy(realmField1, maxDepth, Integer.MAX_VALUE, cache));
        // At the deepest depth the tag list is left null instead of being copied.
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
        // A deleted or closed object prints as "Invalid object" instead of reading its fields.
        if (!RealmObject.isValid(this)) {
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
        // Prints only whether the link is set, not the linked object itself.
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
        // The hash uses the Realm path, table name and object key, the same fields equals
        // compares, so equal proxies hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves.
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
        // Only this exact proxy class can be equal; an unmanaged SkillGroup never is.
        if (UpdatedProfileRealmProxy.class != o1Class) {
            return false;
        }

        final UpdatedProfileRealmProxy o1RealmProxy = (UpdatedProfileRealmProxy) o;
        final BaseRealm o1BaseRealm = o1RealmProxy.proxyState.getRealm$realm();
        final BaseRealm o2BaseRealm = this.proxyState.getRealm$realm();

        final String o1RealmPath = o1BaseRealm.getPath();
        final String o2RealmPath = o2BaseRealm.getPath();
        if (o2RealmPath != null ? !o2RealmPath.equals(o1RealmPath) : o1RealmPath != null) {
            return false;
        }

        if (o2BaseRealm.isFrozen() != o1BaseRealm.isFrozen()) {
            return false;
        }

        // Proxies read at different versions of the Realm are not equal even when they point at
        // the same row.
        if (!o2BaseRealm.sharedRealm.getVersionID().equals(o1BaseRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String o1TableName = o1RealmProxy.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(o1TableName) : o1TableName != null) {
            return false;
        }

        // Within the same Realm, version and table, the object key identifies the row.
        return this.proxyState.getRow$realm().getObjectKey() == o1RealmProxy.proxyState.getRow$realm().getObjectKey();
    }
}
