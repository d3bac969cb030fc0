package io.realm;

import app.model.EventRecord;
import app.model.PersonProfile;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Managed proxy for an EventRecord row in the "RealmMutualAcquaintance" table, holding personId as
 * the primary key, a totalCount and a list of PersonProfile links.
 */
public final class RealmMutualAcquaintanceRealmProxy extends EventRecord
    implements j_2 {

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public RealmMutualAcquaintanceColumnInfo columnInfo;
    public ProxyState<EventRecord> proxyState;
    /**
     * Lazily created wrapper for the persons list, reused on later reads.
     */
    public RealmList<PersonProfile> persons;

    @SuppressWarnings("all")
    public static final class RealmMutualAcquaintanceColumnInfo extends c_2 {
        public long personIdIndex;
        public long totalCountIndex;
        public long personsIndex;

        public RealmMutualAcquaintanceColumnInfo(OsSchemaInfo schemaInfo) {
            // 3 matches the number of columns looked up below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmMutualAcquaintance");
            this.personIdIndex = addColumnDetails("personId", "personId", objectSchemaInfo);
            this.totalCountIndex = addColumnDetails("totalCount", "totalCount", objectSchemaInfo);
            this.personsIndex = addColumnDetails("persons", "persons", objectSchemaInfo);
        }

        @Override
        public final void c(c_2 rawSrc, c_2 rawDst) {
            final RealmMutualAcquaintanceColumnInfo src = (RealmMutualAcquaintanceColumnInfo) rawSrc;
            final RealmMutualAcquaintanceColumnInfo dst = (RealmMutualAcquaintanceColumnInfo) rawDst;
            dst.personIdIndex = src.personIdIndex;
            dst.totalCountIndex = src.totalCountIndex;
            dst.personsIndex = src.personsIndex;
        }
    }

    public RealmMutualAcquaintanceRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (RealmMutualAcquaintanceColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<EventRecord>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() { return proxyState; }

    /**
     * Same flow as other proxies: reuse a managed or cached object, update the row with the same
     * personId when update is true, otherwise insert.
     */
    public static EventRecord copyOrUpdate(Realm realm, RealmMutualAcquaintanceColumnInfo columnInfo, EventRecord object, boolean update, Map<RealmModel, j_2> cache, Set<ImportFlag> flags) {
        if (object instanceof j_2 && !RealmObject.isFrozen(object)) {
            final ProxyState<?> existingProxyState = ((j_2) object).realmGet$proxyState();
            if (existingProxyState.getRealm$realm() != null) {
                final BaseRealm realm$otherRealm = existingProxyState.getRealm$realm();
                // Objects from another thread's realm are rejected.
                if (realm$otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                if (realm$otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        j_2 cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EventRecord) cachedRealmObject;
        }

        RealmMutualAcquaintanceRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(EventRecord.class);
            long pkColumnIndex = columnInfo.personIdIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$personId());
            // -1 means no matching primary key, so the object is inserted instead.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context must be cleared in finally so no later construction on this
                    // thread binds to this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new RealmMutualAcquaintanceRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row. The row is cached before the persons list is filled, so cycles through
     * MelbeBex resolve to this copy.
     */
    static EventRecord copy(Realm realm, RealmMutualAcquaintanceColumnInfo columnInfo, EventRecord newObject, boolean update, Map<RealmModel, j_2> cache, Set<ImportFlag> flags) {
        j_2 cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EventRecord) cachedRealmObject;
        }

        Table table = realm.getTable(EventRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.personIdIndex, newObject.realmGet$personId());
        builder.addInteger(columnInfo.totalCountIndex, newObject.realmGet$totalCount());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        UncheckedRow row = builder.createNewObject();
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(EventRecord.class), false, Collections.<String> emptyList());
        RealmMutualAcquaintanceRealmProxy realmObjectCopy = new RealmMutualAcquaintanceRealmProxy();
        objectContext.clear();
        cache.put(newObject, realmObjectCopy);

        RealmList<PersonProfile> personsList = newObject.realmGet$persons();
        // A null source list leaves the new row's list empty.
        if (personsList != null) {
            RealmList<PersonProfile> personsRealmList = realmObjectCopy.realmGet$persons();
            // The list of a freshly built row should already be empty; clearing keeps the copy
            // exact.
            personsRealmList.clear();
            for (int i = 0; i < personsList.size(); i++) {
                PersonProfile personsItem = personsList.get(i);
                PersonProfile cachepersons = (PersonProfile) cache.get(personsItem);
                if (cachepersons != null) {
                    personsRealmList.add(cachepersons);
                } else {
                    // Uncached items are copied recursively with the caller's update flag.
                    personsRealmList.add(MelbeBexRealmProxy.copyOrUpdate(realm, (MelbeBexRealmProxy.MelbeBexColumnInfo) realm.getSchema().getColumnInfo(PersonProfile.class), personsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Unmanaged copy down to maxDepth. Depth 0 is this object; anything past maxDepth becomes
     * null.
     */
    public static EventRecord createDetachedCopy(EventRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, j_2.a_2<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        j_2.a_2<RealmModel> cachedObject = cache.get(realmObject);
        EventRecord unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new EventRecord();
            cache.put(realmObject, new j_2.a_2<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (EventRecord) cachedObject.object;
            }
            unmanagedObject = (EventRecord) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((j_2) realmObject).realmGet$proxyState().getRealm$realm();

        unmanagedObject.realmSet$personId(realmObject.realmGet$personId());
        unmanagedObject.realmSet$totalCount(realmObject.realmGet$totalCount());

        // Deep copy of persons
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$persons(null);
        } else {
            RealmList<PersonProfile> managedpersonsList = realmObject.realmGet$persons();
            RealmList<PersonProfile> unmanagedpersonsList = new RealmList<PersonProfile>();
            unmanagedObject.realmSet$persons(unmanagedpersonsList);
            int nextDepth = currentDepth + 1;
            int size = managedpersonsList.size();
            // Size is read once. Items past maxDepth come back as null and are still added, which
            // keeps the positions.
            for (int i = 0; i < size; i++) {
                PersonProfile item = MelbeBexRealmProxy.createDetachedCopy(managedpersonsList.get(i), nextDepth, maxDepth, cache);
                unmanagedpersonsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Rewrites all columns of the existing row. A non-null list replaces the stored links, and a
     * null list clears them.
     */
    static EventRecord update(Realm realm, RealmMutualAcquaintanceColumnInfo columnInfo, EventRecord realmObject, EventRecord newObject, Map<RealmModel, j_2> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(EventRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.personIdIndex, newObject.realmGet$personId());
        builder.addInteger(columnInfo.totalCountIndex, newObject.realmGet$totalCount());

        // Add the list of object references
        RealmList<PersonProfile> personsList = newObject.realmGet$persons();
        if (personsList != null) {
            RealmList<PersonProfile> personsManagedCopy = new RealmList<PersonProfile>();
            for (int i = 0; i < personsList.size(); i++) {
                PersonProfile personsItem = personsList.get(i);
                PersonProfile cachepersons = (PersonProfile) cache.get(personsItem);
                if (cachepersons != null) {
                    personsManagedCopy.add(cachepersons);
                } else {
                    // Nested persons are always written with update=true.
                    personsManagedCopy.add(MelbeBexRealmProxy.copyOrUpdate(realm, (MelbeBexRealmProxy.MelbeBexColumnInfo) realm.getSchema().getColumnInfo(PersonProfile.class), personsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.personsIndex, personsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.personsIndex, new RealmList());
        }

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$totalCount() {
        proxyState.getRealm$realm().checkIfValid();
        // Stored as a 64-bit INTEGER and narrowed to int, so values outside the int range wrap.
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalCountIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$personId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.personIdIndex);
    }

    @Override
    public void realmSet$personId(long value) {
        // Primary Key
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'personId' cannot be changed after object was created.");
        }
    }

    @Override
    public void realmSet$totalCount(int value) {
        if (proxyState.isUnderConstruction()) {
            // When proxyState.getAcceptDefaultValue$realm() is false, the write is dropped.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            l_2 row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.totalCountIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.totalCountIndex, value);
        }
    }

    @Override
    public RealmList<PersonProfile> realmGet$persons() {
        proxyState.getRealm$realm().checkIfValid();
        // The wrapper is cached on first read; it stays valid because it reads through the live
        // OsList.
        if (persons != null) {
            return persons;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.personsIndex);
            persons = new RealmList<PersonProfile>(PersonProfile.class, osList, proxyState.getRealm$realm());
            return persons;
        }
    }

    @Override
    public void realmSet$persons(RealmList<PersonProfile> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named in the exclusion set is left untouched.
            if (proxyState.getExcludeFields$realm().contains("persons")) {
                return;
            }
            // Unmanaged items are copied into the Realm first
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                final RealmList<PersonProfile> original = value;
                value = new RealmList<PersonProfile>();
                for (PersonProfile src : original) {
                    if (src != null && !(src instanceof j_2)) {
                        value.add(realm.copyToRealm(src));
                    } else {
                        value.add(src);
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.personsIndex);

        // For lists of equal lengths we're simply updating the list in place
        if (value != null && value.size() == modelList.size()) {
            int count = value.size();
            for (int i = 0; i < count; ) {
                PersonProfile linkedObject = value.get(i);
                // Each item must belong to this realm before its key is written.
                this.proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((j_2) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey()); i = i + 1;
            }
            return;
        }

        // Otherwise we are replacing the link list with the new list
        modelList.removeAll();
        if (value == null) {
            return;
        }
        int objects = value.size();
        for (int i = 0; i < objects; ) {
            PersonProfile linkedObject = value.get(i);
            this.proxyState.checkValidObject(linkedObject);
            modelList.addRow(((j_2) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey()); i = i + 1;
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmMutualAcquaintance", false, 3, 0);
        long[] computedProperties = new long[0];
        // Both personId and totalCount use the INTEGER type. personId is the non-null primary key,
        // and persons is a list of links to "MelbeBex".
        RealmFieldType type = RealmFieldType.INTEGER;
        builder.addPersistedProperty("", "personId", type, true, false, true);
        builder.addPersistedProperty("", "totalCount", type, false, false, true);
        builder.addPersistedLinkProperty("", "persons", RealmFieldType.LIST, "MelbeBex");
        OsObjectSchemaInfo info = builder.build();
        return info;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmMutualAcquaintance = proxy[");
        stringBuilder.append("{personId:");
        stringBuilder.append(realmGet$personId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalCount:");
        stringBuilder.append(realmGet$totalCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{persons:");
        // Prints only the list size, never its items, so cyclic links cannot recurse.
        stringBuilder.append("RealmList<MelbeBex>[").append(realmGet$persons().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        final BaseRealm realm = this.proxyState.getRealm$realm();
        String realmName = realm.getPath();
        Table table = this.proxyState.getRow$realm().getTable();
        String tableName = table.getName();

        long objectKey = this.proxyState.getRow$realm().getObjectKey();

        // Same identity as equals: realm path, table name and object key.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RealmMutualAcquaintanceRealmProxy aRealmMutualAcquaintance = (RealmMutualAcquaintanceRealmProxy)o;

        final BaseRealm otherRealm = aRealmMutualAcquaintance.proxyState.getRealm$realm();

        final BaseRealm realm = this.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Realms with differing j() results, or at different versions, never compare equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) { return false; }

        String tableName = this.proxyState.getRow$realm().getTable().getName();
        final String otherTableName = aRealmMutualAcquaintance.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (this.proxyState.getRow$realm().getObjectKey() != aRealmMutualAcquaintance.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
