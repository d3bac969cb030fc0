package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import app.model.PersonProfile;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.Contact;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Proxy that backs a RealmPostMentionItem row; every getter and setter reads or writes the row
 * through proxyState rather than fields on the base class.
 */
public final class RealmPostMentionItemProxy extends Contact implements RealmObjectProxy {

    /**
     * Built once when the class loads; its three properties and their order are matched by name in
     * RealmPostMentionItemColumnInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public ProxyState<Contact> proxyState;

    // RealmPostMentionItem
    public RealmPostMentionItemColumnInfo columnInfo;

    public RealmPostMentionItemProxy() {
        proxyState.setConstructionFinished();
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmPostMentionItem", false, 3, 0);
        long[] computedProperties = new long[0];
        // id is the primary key (the first flag is true), so setId refuses any change once the
        // object exists.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "targetKindRaw", RealmFieldType.INTEGER, false, false, true);
        // A single link to MelbeBex; the link flag is false, so null is a valid value here.
        builder.addPersistedLinkProperty("", "targetPerson", RealmFieldType.OBJECT, "MelbeBex");
        OsObjectSchemaInfo info = builder.build();
        return info;
    }

    @SuppressWarnings("all")
    public static Contact copyOrUpdate(Realm realm, RealmPostMentionItemColumnInfo columnInfo, Contact object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object that is already managed by a Realm on this thread, with the same path, is
        // returned as it is; nothing is copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Managed objects cannot be copied across threads; this throws instead of copying.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cache keeps one copy per source object, so shared references and cycles resolve to
        // the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Contact) cachedRealmObject;
        }

        Contact realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Contact.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = object.getId();
            // -1 means no row with this primary key exists; the code then falls through and
            // inserts a new row.
            long rowIndex = table.findFirstString(pkColumnIndex, value);
            if (rowIndex != -1L) {
                try {
                    // The context has to be set before the proxy is constructed, because
                    // realm$injectObjectContext reads it from the thread-local; the finally block
                    // clears it even if construction fails.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new RealmPostMentionItemProxy();
                    // Cached before update runs, so a link back to this object during recursion
                    // finds it instead of copying it again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            realmObject = update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                return (Contact) cachedRealmObject;
            }
            Table table = realm.getTable(Contact.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // Only the scalar columns go through the builder; the link is set after the row
            // exists, because the linked object may itself need copying first.
            builder.addString(columnInfo.idIndex, object.getId());
            builder.addInteger(columnInfo.targetKindRawIndex, object.getTargetKindRaw());

            UncheckedRow row = builder.createNewObject();
            BaseRealm.RealmObjectContext otherObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            otherObjectContext.set(realm, row, realm.getSchema().getColumnInfo(Contact.class), false, Collections.<String> emptyList());
            RealmPostMentionItemProxy rObj = new RealmPostMentionItemProxy();
            realmObject = rObj;
            otherObjectContext.clear();

            // Cached before the link is followed, so a cycle through targetPerson ends at this
            // object.
            cache.put(object, (RealmObjectProxy) realmObject);
            PersonProfile targetPersonObj = object.getTargetPerson();
            if (targetPersonObj == null) {
                rObj.setTargetPerson(null);
            } else {
                PersonProfile cachetargetPerson = (PersonProfile) cache.get(targetPersonObj);
                if (cachetargetPerson != null) {
                    rObj.setTargetPerson(cachetargetPerson);
                } else {
                    // The update flag passes through unchanged, so the linked person is inserted
                    // or updated under the same rule as this object.
                    rObj.setTargetPerson(MelbeBexRealmProxy.copyOrUpdate(realm, (MelbeBexRealmProxy.MelbeBexColumnInfo) realm.getSchema().getColumnInfo(PersonProfile.class), targetPersonObj, update, cache, flags));
                }
            }

        }
        return realmObject;
    }

    private static Contact update(Realm realm, RealmPostMentionItemColumnInfo columnInfo, Contact realmObject, Contact newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Rewrites every column, the primary key included, in one builder pass; a null link is
        // stored as a null link, not skipped.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(Contact.class), flags);
        builder.addString(columnInfo.idIndex, newObject.getId());
        builder.addInteger(columnInfo.targetKindRawIndex, newObject.getTargetKindRaw());

        PersonProfile targetPersonObj = newObject.getTargetPerson();
        if (targetPersonObj == null) {
            builder.addNull(columnInfo.targetPersonIndex);
        } else {
            PersonProfile cacheTargetPerson = (PersonProfile) cache.get(targetPersonObj);
            if (cacheTargetPerson != null) {
                builder.addObject(columnInfo.targetPersonIndex, cacheTargetPerson);
            } else {
                // Inside update the linked object is always copied with update set to true.
                builder.addObject(columnInfo.targetPersonIndex, MelbeBexRealmProxy.copyOrUpdate(realm, (MelbeBexRealmProxy.MelbeBexColumnInfo) realm.getSchema().getColumnInfo(PersonProfile.class), targetPersonObj, true, cache, flags));
            }
        }

        // Applies the values to the row that already exists; realmObject is returned as it is, not
        // rebuilt.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Makes an unmanaged copy down to a depth limit. The limit given to the linked object here is
     * Integer.MAX_VALUE, so in practice the whole link chain is copied.
     */
    public static Contact createDetachedCopy(Contact realmObject, int currentDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Contact unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Contact();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already made at the same depth or a shallower one is reused. If the object is
            // now reached at a shallower depth, the existing copy is filled again and its recorded
            // depth lowered, so its links can go deeper.
            if (currentDepth >= cachedObject.minDepth) {
                return (Contact) cachedObject.object;
            } else {
                unmanagedObject = (Contact) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }

        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setTargetKindRaw(realmObject.getTargetKindRaw());

        // Each link hop adds one to the depth; for example, a copy made at depth 0 copies
        // targetPerson at depth 1.
        unmanagedObject.setTargetPerson(MelbeBexRealmProxy.createDetachedCopy(realmObject.getTargetPerson(), currentDepth + 1, Integer.MAX_VALUE, cache));

        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmPostMentionItem = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetKindRaw:");
        stringBuilder.append(getTargetKindRaw());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetPerson:");
        // Prints only whether the link is set, not the linked object, so the output cannot recurse
        // through linked objects.
        stringBuilder.append(getTargetPerson() != null ? "MelbeBex" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match is required, so a plain Contact never equals a proxy.
        if (o == null || RealmPostMentionItemProxy.class != o.getClass()) {
            return false;
        }
        RealmPostMentionItemProxy other = (RealmPostMentionItemProxy) o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = other.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        // Objects from a frozen and a live Realm are never equal, even when they point at the same
        // row.
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Both Realms must be at the same version, so snapshots from different versions are not
        // equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        return proxyState.getRow$realm().getObjectKey() == other.proxyState.getRow$realm().getObjectKey();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit object key is folded into an int by XOR of its two halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    @SuppressWarnings("all")
    public void realm$injectObjectContext() {
        // Runs once; the context is read only on the first call, during construction.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (RealmPostMentionItemColumnInfo) objectContext.getColumnInfo();
        proxyState = new ProxyState<Contact>(this);
        proxyState.setRealm$realm(objectContext.getRealm());
        proxyState.setRow$realm(objectContext.getRow());
        proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    public static final class RealmPostMentionItemColumnInfo extends ColumnInfo {

        RealmPostMentionItemColumnInfo(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }

        @Override protected final ColumnInfo copy(boolean mutable) { return new RealmPostMentionItemColumnInfo(this, mutable); }
        public long idIndex;
        public long targetKindRawIndex;
        public long targetPersonIndex;
        public RealmPostMentionItemColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 must match the number of indexed properties below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmPostMentionItem");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.targetKindRawIndex = addColumnDetails("targetKindRaw", "targetKindRaw", objectSchemaInfo);
            this.targetPersonIndex = addColumnDetails("targetPerson", "targetPerson", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final RealmPostMentionItemColumnInfo src2 = (RealmPostMentionItemColumnInfo) src;
            final RealmPostMentionItemColumnInfo dst2 = (RealmPostMentionItemColumnInfo) dst;
            dst2.idIndex = src2.idIndex;
            dst2.targetKindRawIndex = src2.targetKindRawIndex;
            dst2.targetPersonIndex = src2.targetPersonIndex;
        }
    }

    @Override
    public PersonProfile getTargetPerson() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the link is unset, rather than a proxy for a missing row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.targetPersonIndex)) {
            return null;
        }
        return (PersonProfile) proxyState.getRealm$realm().get(PersonProfile.class, proxyState.getRow$realm().getLink(columnInfo.targetPersonIndex), false, Collections.<String>emptyList());
    }

    @Override
    public String getId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    @Override
    public int getTargetKindRaw() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.targetKindRawIndex);
    }

    @Override
    public void setId(String value) {
        // During creation the builder sets the primary key, so a call at that point is ignored.
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public void setTargetPerson(PersonProfile value) {
        final BaseRealm realm = proxyState.getRealm$realm();
        // This branch runs while the object is being built; the columns named in proxyState.getExcludeFields$realm() are
        // left untouched.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("targetPerson")) {
                return;
            }
            // An unmanaged person is copied into the Realm first, because only a managed object
            // has an object key to link to.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = (PersonProfile) ((Realm) realm).v(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.targetPersonIndex);
                return;
            }
            // Checks that the value is a managed object from this same Realm before its key is
            // stored.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.targetPersonIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.targetPersonIndex);
                return;
            }
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.targetPersonIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public void setTargetKindRaw(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The raw int is widened to long on write; getTargetKindRaw casts it back to int when
            // reading.
            row.getTable().setLong(columnInfo.targetKindRawIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.targetKindRawIndex, value);
        }
    }
}
