/*
 * Maps an EventRecord object onto a "RealmMutualAcquaintance" table with three columns: personId
 * is an integer primary key, totalCount is an integer, and persons is a list of links to
 * "MelbeBex" rows. h7 fills proxyState and columnInfo from the context returned by
 * BaseRealm.A.get(), and the accessors then work on the row in proxyState.c. copyOrUpdate looks up
 * the primary key and calls update for an existing row or copy for a new one. Both fill the
 * persons list item by item through MelbeBexRealmProxy, sharing one cache so each source object
 * maps to a single proxy. createDetachedCopy builds unmanaged copies down to a maximum depth, and
 * equals and hashCode identify a proxy by realm path, table name and object key.
 */
package io.realm;

import app.model.EventRecord;
import app.model.PersonProfile;
import util.ExceptionFactory;
import yc.c_2;
import yc.j_2;
import yc.l_2;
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
 * A managed EventRecord whose accessors read and write a stored row. It needs h7 to have run
 * before any accessor is used.
 */
public final class RealmMutualAcquaintanceRealmProxy extends EventRecord
    implements j_2 {

    /**
     * Built once, when the class is initialised, by createExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices assigned by h7 from the context and used by every accessor.
     */
    public RealmMutualAcquaintanceColumnInfo columnInfo;
    public ProxyState<EventRecord> proxyState;
    /**
     * Holds the list wrapper built on the first realmGet$persons call. Later calls return this
     * same object.
     */
    public RealmList<PersonProfile> persons;

    @SuppressWarnings("all")
    public static final class RealmMutualAcquaintanceColumnInfo extends c_2 {
        /**
         * Column indices resolved by name in the "RealmMutualAcquaintance" schema. They back
         * personId, totalCount and persons.
         */
        public long personIdIndex;
        public long totalCountIndex;
        public long personsIndex;

        public RealmMutualAcquaintanceColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 matches the three columns resolved below.
            super(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmMutualAcquaintance");
            this.personIdIndex = b("personId", "personId", objectSchemaInfo);
            this.totalCountIndex = b("totalCount", "totalCount", objectSchemaInfo);
            this.personsIndex = b("persons", "persons", objectSchemaInfo);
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
        proxyState.c();
    }

    @Override
    public void h7() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.A.get();
        this.columnInfo = (RealmMutualAcquaintanceColumnInfo) context.c;

        this.proxyState = new ProxyState<EventRecord>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public ProxyState<?> da() { return proxyState; }

    public static EventRecord copyOrUpdate(Realm realm, RealmMutualAcquaintanceColumnInfo columnInfo, EventRecord object, boolean update, Map<RealmModel, j_2> cache, Set<ImportFlag> flags) {
        // An existing proxy from a realm with a different t value is rejected with an exception.
        // One from a realm with the same u.c path is returned as is, and nothing is copied.
        if (object instanceof j_2 && !RealmObject.bc(object)) {
            final ProxyState<?> existingProxyState = ((j_2) object).da();
            if (existingProxyState.e != null) {
                final BaseRealm realm$otherRealm = existingProxyState.e;
                if (realm$otherRealm.t != realm.t) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                if (realm$otherRealm.u.c.equals(realm.u.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.A.get();
        // A cache hit returns the proxy already made for this source object in the current call
        // tree.
        j_2 cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EventRecord) cachedRealmObject;
        }

        RealmMutualAcquaintanceRealmProxy realmObject = null;
        boolean canUpdate = update;
        // With update requested, personId is searched in the key column. A result of -1 falls back
        // to copy, which still receives update as true.
        if (canUpdate) {
            Table table = realm.D(EventRecord.class);
            long pkColumnIndex = columnInfo.personIdIndex;
            long rowIndex = table.g(pkColumnIndex, object.realmGet$personId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The found row and columnInfo reach the new proxy through the context. The
                    // finally block runs objectContext.a even if construction throws.
                    objectContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new RealmMutualAcquaintanceRealmProxy();
                    // The proxy is cached before update runs, so list items that point back here
                    // resolve to it.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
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

        // Only the scalar columns are set on the builder. The persons list is filled on the
        // finished proxy.
        Table table = realm.D(EventRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.f(columnInfo.personIdIndex, newObject.realmGet$personId());
        builder.e(columnInfo.totalCountIndex, newObject.realmGet$totalCount());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        UncheckedRow row = builder.o();
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.A.get();
        // Column info here comes from realm.B.d(EventRecord.class) rather than from the argument.
        objectContext.b(realm, row, realm.B.d(EventRecord.class), false, Collections.<String> emptyList());
        RealmMutualAcquaintanceRealmProxy realmObjectCopy = new RealmMutualAcquaintanceRealmProxy();
        objectContext.a();
        cache.put(newObject, realmObjectCopy);

        RealmList<PersonProfile> personsList = newObject.realmGet$persons();
        // A null source list leaves the new row's list as created. Otherwise the managed list is
        // cleared and each item added in order: a cached item is reused, and others go through
        // MelbeBexRealmProxy.copyOrUpdate with the caller's update flag.
        if (personsList != null) {
            RealmList<PersonProfile> personsRealmList = realmObjectCopy.realmGet$persons();
            personsRealmList.clear();
            for (int i = 0; i < personsList.size(); i++) {
                PersonProfile personsItem = personsList.get(i);
                PersonProfile cachepersons = (PersonProfile) cache.get(personsItem);
                if (cachepersons != null) {
                    personsRealmList.add(cachepersons);
                } else {
                    personsRealmList.add(MelbeBexRealmProxy.copyOrUpdate(realm, (MelbeBexRealmProxy.MelbeBexColumnInfo) realm.B.d(PersonProfile.class), personsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Builds an unmanaged EventRecord down to maxDepth and returns null beyond it. The cache
     * stores the unmanaged object with the depth at which it was filled.
     */
    public static EventRecord createDetachedCopy(EventRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, j_2.a_2<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        j_2.a_2<RealmModel> cachedObject = cache.get(realmObject);
        EventRecord unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new EventRecord();
            // On first visit the new object is cached at currentDepth before its fields are
            // filled, so cycles reuse it.
            cache.put(realmObject, new j_2.a_2<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // A cached entry from this depth or shallower is reused as is. A deeper entry is
                // refilled here at the smaller depth. For example, with maxDepth 2, an object
                // first met at depth 2 has persons set to null; met again at depth 1, its entry
                // depth drops to 1 and persons is filled with items at depth 2.
                return (EventRecord) cachedObject.b;
            }
            unmanagedObject = (EventRecord) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm realm = (Realm) ((j_2) realmObject).da().e;

        unmanagedObject.realmSet$personId(realmObject.realmGet$personId());
        unmanagedObject.realmSet$totalCount(realmObject.realmGet$totalCount());

        // Deep copy of persons
        if (currentDepth == maxDepth) {
            // At the maximum depth the list is set to null rather than empty, so no items are
            // detached.
            unmanagedObject.realmSet$persons(null);
        } else {
            RealmList<PersonProfile> managedpersonsList = realmObject.realmGet$persons();
            RealmList<PersonProfile> unmanagedpersonsList = new RealmList<PersonProfile>();
            unmanagedObject.realmSet$persons(unmanagedpersonsList);
            // Each item is detached one level deeper through MelbeBexRealmProxy with the same
            // cache, so an item shared between lists yields one copy.
            int nextDepth = currentDepth + 1;
            int size = managedpersonsList.size();
            for (int i = 0; i < size; i++) {
                PersonProfile item = MelbeBexRealmProxy.createDetachedCopy(managedpersonsList.get(i), nextDepth, maxDepth, cache);
                unmanagedpersonsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Writes newObject's values into realmObject's existing row through a builder and returns
     * realmObject itself.
     */
    static EventRecord update(Realm realm, RealmMutualAcquaintanceColumnInfo columnInfo, EventRecord realmObject, EventRecord newObject, Map<RealmModel, j_2> cache, Set<ImportFlag> flags) {
        Table table = realm.D(EventRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.f(columnInfo.personIdIndex, newObject.realmGet$personId());
        builder.e(columnInfo.totalCountIndex, newObject.realmGet$totalCount());

        // Add the list of object references
        RealmList<PersonProfile> personsList = newObject.realmGet$persons();
        if (personsList != null) {
            // Builds a new list of managed items: cached ones as they are, others through
            // MelbeBexRealmProxy.copyOrUpdate with update fixed to true. The list is then passed
            // to builder.j for the persons column.
            RealmList<PersonProfile> personsManagedCopy = new RealmList<PersonProfile>();
            for (int i = 0; i < personsList.size(); i++) {
                PersonProfile personsItem = personsList.get(i);
                PersonProfile cachepersons = (PersonProfile) cache.get(personsItem);
                if (cachepersons != null) {
                    personsManagedCopy.add(cachepersons);
                } else {
                    personsManagedCopy.add(MelbeBexRealmProxy.copyOrUpdate(realm, (MelbeBexRealmProxy.MelbeBexColumnInfo) realm.B.d(PersonProfile.class), personsItem, true, cache, flags));
                }
            }
            builder.j(columnInfo.personsIndex, personsManagedCopy);
        } else {
            // A null list goes to h_2.j with the builder and the persons column instead of
            // builder.j.
            android.support.v4.media.session.h_2.j(builder, columnInfo.personsIndex);
        }

        builder.r();
        return realmObject;
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$totalCount() {
        proxyState.e.b();
        // The column is read as a long and narrowed to int by the cast.
        return (int) proxyState.c.getLong(columnInfo.totalCountIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$personId() {
        proxyState.e.b();
        return (long) proxyState.c.getLong(columnInfo.personIdIndex);
    }

    @Override
    public void realmSet$personId(long value) {
        // Primary Key
        if (!proxyState.b) {
            throw ExceptionFactory.create(proxyState.e, "Primary key field 'personId' cannot be changed after object was created.");
        }
    }

    @Override
    public void realmSet$totalCount(int value) {
        // When proxyState.b is set, the write goes to the table by the row's object key and is
        // skipped if proxyState.f is false. Otherwise the row is written directly.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            l_2 row = proxyState.c;
            row.getTable().E(columnInfo.totalCountIndex, row.getObjectKey(), value);
        } else {
            proxyState.e.b();
            proxyState.c.setLong(columnInfo.totalCountIndex, value);
        }
    }

    @Override
    public RealmList<PersonProfile> realmGet$persons() {
        proxyState.e.b();
        // The list wrapper is created lazily over the row's model list and kept in persons. Later
        // calls return that same object.
        if (persons != null) {
            return persons;
        } else {
            OsList osList = proxyState.c.getModelList(columnInfo.personsIndex);
            persons = new RealmList<PersonProfile>(PersonProfile.class, osList, proxyState.e);
            return persons;
        }
    }

    @Override
    public void realmSet$persons(RealmList<PersonProfile> value) {
        // On the proxyState.b path the call returns early when proxyState.f is false or "persons"
        // is in proxyState.g. When value.p() is false, every element that is not a proxy is passed
        // through realm.v, and null elements are kept as they are.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("persons")) {
                return;
            }
            // Unmanaged items are copied into the Realm first
            if (value != null && !value.p()) {
                final Realm realm = (Realm) this.proxyState.e;
                final RealmList<PersonProfile> original = value;
                value = new RealmList<PersonProfile>();
                for (PersonProfile src : original) {
                    if (src != null && !(src instanceof j_2)) {
                        value.add(realm.v(src));
                    } else {
                        value.add(src);
                    }
                }
            }
        }

        proxyState.e.b();
        OsList modelList = proxyState.c.getModelList(columnInfo.personsIndex);

        // For lists of equal lengths we're simply updating the list in place
        if (value != null && value.size() == modelList.Z()) {
            int count = value.size();
            for (int i = 0; i < count; ) {
                PersonProfile linkedObject = value.get(i);
                this.proxyState.a(linkedObject);
                i = android.support.v4.media.session.h_2.c(((j_2) linkedObject).da().c, modelList, i, i, 1);
            }
            return;
        }

        // Otherwise we are replacing the link list with the new list
        modelList.K();
        if (value == null) {
            return;
        }
        int objects = value.size();
        for (int i = 0; i < objects; ) {
            PersonProfile linkedObject = value.get(i);
            this.proxyState.a(linkedObject);
            // Each new item goes through proxyState.a before a_2.c, which returns the next index
            // to use.
            i = android.support.v4.media.a_2.c(((j_2) linkedObject).da().c, modelList, i, 1);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        // Both personId and totalCount use the INTEGER type. personId is the non-null primary key,
        // and persons is a list of links to "MelbeBex".
        RealmFieldType type = RealmFieldType.INTEGER;
        persistedProperties[0] = Property.nativeCreatePersistedProperty("personId", "", Property.a(type, true), true, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("totalCount", "", Property.a(type, true), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedLinkProperty("persons", "", Property.a(RealmFieldType.LIST, false), "MelbeBex");
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "RealmMutualAcquaintance", false);
        OsObjectSchemaInfo.a(info.s, persistedProperties, computedProperties);
        return info;
    }

    @Override
    public String toString() {
        // Prints "Invalid object" when RealmObject.cc is false. Otherwise, for example,
        // RealmMutualAcquaintance =
        // proxy[{personId:7},{totalCount:3},{persons:RealmList<MelbeBex>[2]}], where the list
        // shows only its size.
        if (!RealmObject.cc(this)) {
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
        stringBuilder.append("RealmList<MelbeBex>[").append(realmGet$persons().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        final BaseRealm realm = this.proxyState.e;
        String realmName = realm.u.c;
        Table table = this.proxyState.c.getTable();
        String tableName = table.p();

        long objectKey = this.proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. For example, key 0x100000002 gives 1 XOR 2 = 3.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RealmMutualAcquaintanceRealmProxy aRealmMutualAcquaintance = (RealmMutualAcquaintanceRealmProxy)o;

        final BaseRealm otherRealm = aRealmMutualAcquaintance.proxyState.e;

        final BaseRealm realm = this.proxyState.e;
        String path = realm.u.c;
        String otherPath = otherRealm.u.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.j() != otherRealm.j()) {
            return false;
        }
        // The same row seen from realms at different versions compares unequal.
        if (!realm.w.getVersionID().equals(otherRealm.w.getVersionID())) { return false; }

        String tableName = this.proxyState.c.getTable().p();
        final String otherTableName = aRealmMutualAcquaintance.proxyState.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (this.proxyState.c.getObjectKey() != aRealmMutualAcquaintance.proxyState.c.getObjectKey()) return false;

        return true;
    }
}
