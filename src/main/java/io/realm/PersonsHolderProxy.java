/*
 * Maps a Team model object onto rows of the "PersonsHolder" table: getName reads the id column,
 * getCount the totalCount column and getMembers the persons list. Static copyOrUpdate turns an
 * unmanaged or foreign Team into a managed proxy. It inserts a row or, with update set, rewrites
 * the row that has the same id. createDetachedCopy goes the other way, building a plain Team from
 * a managed one. Each proxy takes its realm, row and column keys from the thread-local
 * BaseRealm.objectContext, which copyOrUpdate fills just before each constructor call and clears
 * right after.
 */
package io.realm;

import errors.ExceptionFactory;
import app.model.PersonProfile;
import app.model.Team;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import realmcore.ColumnInfo;
import realmcore.RealmObjectProxy;
import realmcore.Row;
import text.ToStringHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class PersonsHolderProxy extends Team implements RealmObjectProxy {
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Column keys for this proxy's row, taken from the thread-local context in
     * realm$injectObjectContext; every getter and setter indexes the row through them.
     */
    public PersonsHolderColumnInfo columnInfo;
    /**
     * Holds the realm, row and construction flags; null until realm$injectObjectContext runs, and
     * that method does nothing once it is set.
     */
    public ProxyState<Team> proxyState;
    /**
     * Lazily built wrapper over the row's persons list, created on the first getMembers call and
     * reused afterwards.
     */
    public RealmList<PersonProfile> personsList;

    /**
     * Resolves the three column keys by property name from the "PersonsHolder" object schema, so
     * getters and setters never look columns up by name.
     */
    public static final class PersonsHolderColumnInfo extends ColumnInfo {
        public long idIndex;
        public long personsIndex;
        public long totalCountIndex;

        public PersonsHolderColumnInfo(OsSchemaInfo osSchemaInfo) {
            // Declares three columns, matching the three addColumnDetails calls below.
            super(3, true);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("PersonsHolder");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.totalCountIndex = addColumnDetails("totalCount", "totalCount", objectSchemaInfo);
            this.personsIndex = addColumnDetails("persons", "persons", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            // Overwrites every key in the second argument with the first argument's; both must be
            // PersonsHolderColumnInfo or the casts throw ClassCastException.
            PersonsHolderColumnInfo personsHolderColumnInfo = (PersonsHolderColumnInfo) columnInfo;
            PersonsHolderColumnInfo personsHolderColumnInfo2 = (PersonsHolderColumnInfo) columnInfo2;
            personsHolderColumnInfo2.idIndex = personsHolderColumnInfo.idIndex;
            personsHolderColumnInfo2.totalCountIndex = personsHolderColumnInfo.totalCountIndex;
            personsHolderColumnInfo2.personsIndex = personsHolderColumnInfo.personsIndex;
        }
    }

    static {
        // This schema must match the stored table. id is a String primary key, totalCount is an
        // integer, and persons is a list of links to "MelbeBex".
        long[] persistedProperties = new long[3];
        // No computed properties are declared, so this array stays empty.
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", "", Property.convertFromRealmFieldType(RealmFieldType.STRING, true), true, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("totalCount", "", Property.convertFromRealmFieldType(RealmFieldType.INTEGER, true),
                false, false);
        persistedProperties[2] = Property.nativeCreatePersistedLinkProperty("persons", "", Property.convertFromRealmFieldType(RealmFieldType.LIST, false),
                "MelbeBex");
        // The schema is registered under the name "PersonsHolder", the same name the column info
        // reads back.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "PersonsHolder", false);
        OsObjectSchemaInfo.a(info.nativePtr, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    /**
     * proxyState must already be non-null here; copyOrUpdate fills BaseRealm.objectContext right
     * before each new PersonsHolderProxy(), and realm$injectObjectContext is what builds
     * proxyState from that context.
     */
    public PersonsHolderProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Returns a managed Team for team in one of four ways: the same object when this Realm already
     * manages it, a proxy already produced for it in map, the existing row with the same id when
     * update is set, or else a newly inserted row. map records source-to-proxy pairs across one
     * copy so linked objects are converted once, and set is handed to each OsObjectBuilder.
     */
    public static Team copyOrUpdate(Realm realm, PersonsHolderColumnInfo personsHolderColumnInfo, Team team, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        // Frozen objects skip the thread and path checks and fall through to the copy path below.
        if (team instanceof RealmObjectProxy && !RealmObject.isFrozen(team)) {
            RealmObjectProxy managedProxy = (RealmObjectProxy) team;
            if (managedProxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = managedProxy.realmGet$proxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // already managed by this Realm: nothing to copy
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return team;
                }
            }
        }
        // Thread-local construction context; each proxy constructor on this thread picks up
        // whatever it holds at that moment.
        ThreadLocal local = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) local.get();
        // A source already converted earlier in this operation returns its existing proxy, so one
        // object reached through several links maps to one row.
        RealmObjectProxy realmObjectProxy = map.get(team);
        if (realmObjectProxy != null) {
            return (Team) realmObjectProxy;
        }
        PersonsHolderProxy personsHolderProxy = null;
        boolean updateExisting = update;
        if (update) {
            Table table = realm.getTable(Team.class);
            // The id column is searched with getName(); findFirstString gives -1 when no row
            // matches, e.g. a name not yet stored, and the insert path is used instead.
            long objectKey = table.findFirstString(personsHolderColumnInfo.idIndex, team.getName());
            if (objectKey == -1) {
                updateExisting = false;
            } else {
                try {
                    // Binds the found row to the next constructed proxy; the finally block clears
                    // the context so a later constructor on this thread cannot pick up this row.
                    objectContext.set(realm, table.getUncheckedRow(objectKey), personsHolderColumnInfo, false, Collections.emptyList());
                    personsHolderProxy = new PersonsHolderProxy();
                    map.put(team, personsHolderProxy);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Update path: the builder carries id, count and the full members list, and
        // updateExistingTopLevelObject writes them over the row found above, to which
        // personsHolderProxy is already bound.
        if (updateExisting) {
            Table table2 = realm.getTable(Team.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table2, set);
            osObjectBuilder.addString(personsHolderColumnInfo.idIndex, team.getName());
            osObjectBuilder.addInteger(personsHolderColumnInfo.totalCountIndex, Integer.valueOf(team.getCount()));
            RealmList<PersonProfile> members = team.getMembers();
            if (members != null) {
                RealmList realmList = new RealmList<>();
                for (int i = 0; i < members.size(); i++) {
                    PersonProfile personProfile = members.get(i);
                    // Members already converted in this operation are reused; the rest are copied
                    // with update forced to true, matching the enclosing update.
                    PersonProfile personProfile2 = (PersonProfile) map.get(personProfile);
                    if (personProfile2 != null) {
                        realmList.add(personProfile2);
                    } else {
                        realmList.add(MelbeBexRealmProxy.copyOrUpdate(realm, (MelbeBexRealmProxy.MelbeBexColumnInfo) realm.schema.getColumnInfo(PersonProfile.class), personProfile, true, map, set));
                    }
                }
                osObjectBuilder.addObjectList(personsHolderColumnInfo.personsIndex, realmList);
            } else {
                // With a null members list, the builder and the persons column key go to a helper
                // in place of addObjectList.
                android.support.v4.media.session.h_2.j(osObjectBuilder, personsHolderColumnInfo.personsIndex);
            }
            osObjectBuilder.updateExistingTopLevelObject();
            return personsHolderProxy;
        }
        // Looks up map again just before inserting; a hit returns that proxy and no row is
        // created.
        RealmObjectProxy realmObjectProxy2 = map.get(team);
        if (realmObjectProxy2 != null) {
            return (Team) realmObjectProxy2;
        }
        Table table3 = realm.getTable(Team.class);
        // Insert path: only id and count go into the builder; persons is filled through the new
        // proxy after the row exists.
        OsObjectBuilder osObjectBuilder2 = new OsObjectBuilder(table3, set);
        osObjectBuilder2.addString(personsHolderColumnInfo.idIndex, team.getName());
        osObjectBuilder2.addInteger(personsHolderColumnInfo.totalCountIndex, Integer.valueOf(team.getCount()));
        UncheckedRow row = osObjectBuilder2.createNewObject();
        BaseRealm.RealmObjectContext objectContext2 = (BaseRealm.RealmObjectContext) local.get();
        // The context uses the schema's column info for Team rather than the
        // personsHolderColumnInfo argument; realm$injectObjectContext casts it to
        // PersonsHolderColumnInfo.
        objectContext2.set(realm, row, realm.schema.getColumnInfo(Team.class), false, Collections.emptyList());
        PersonsHolderProxy personsHolderProxy2 = new PersonsHolderProxy();
        objectContext2.clear();
        ((Map) map).put(team, personsHolderProxy2);
        RealmList<PersonProfile> members2 = team.getMembers();
        if (members2 != null) {
            RealmList<PersonProfile> members3 = personsHolderProxy2.getMembers();
            // getMembers wraps the new row's list; clearing it before adding leaves exactly the
            // source's members, in order.
            members3.clear();
            for (int i = 0; i < members2.size(); i++) {
                PersonProfile personProfile3 = members2.get(i);
                PersonProfile personProfile4 = (PersonProfile) map.get(personProfile3);
                if (personProfile4 != null) {
                    members3.add(personProfile4);
                } else {
                    // Here the caller's update flag is passed on, unlike the update path, which
                    // always passes true.
                    members3.add(MelbeBexRealmProxy.copyOrUpdate(realm, (MelbeBexRealmProxy.MelbeBexColumnInfo) realm.schema.getColumnInfo(PersonProfile.class), personProfile3, update, map, set));
                }
            }
        }
        return personsHolderProxy2;
    }

    /**
     * Builds an unmanaged Team with name, count and a fresh members list from a managed one; team
     * must be a RealmObjectProxy because of the cast below. map is the shared cache keyed by
     * managed objects, holding CacheData with the depth at which each copy was made.
     */
    public static Team createDetachedCopy(Team team, Map map) {
        if (team == null) {
            return null;
        }
        HashMap cache = (HashMap) map;
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(team);
        Team unmanagedTeam;
        // A first visit stores the copy at minDepth 0 before filling it. An entry with minDepth 0
        // or less is returned unchanged; one above 0, e.g. 1, reuses the same object but is
        // refilled below and set to 0.
        if (cacheData == null) {
            unmanagedTeam = new Team();
            cache.put(team, new RealmObjectProxy.CacheData<>(0, unmanagedTeam));
        } else {
            if (cacheData.minDepth <= 0) {
                return (Team) cacheData.object;
            }
            unmanagedTeam = (Team) cacheData.object;
            cacheData.minDepth = 0;
        }
        Realm realm = (Realm) ((RealmObjectProxy) team).realmGet$proxyState().realm;
        unmanagedTeam.setName(team.getName());
        unmanagedTeam.setCount(team.getCount());
        RealmList<PersonProfile> members = team.getMembers();
        RealmList<PersonProfile> realmList = new RealmList<>();
        // A new list is attached before it is filled, so the copy never shares the managed list.
        unmanagedTeam.setMembers(realmList);
        int size = members.size();
        for (int i = 0; i < size; i++) {
            // Each member is detached with current depth 1 and Integer.MAX_VALUE as the limit,
            // passing the same map down.
            realmList.add(MelbeBexRealmProxy.createDetachedCopy(members.get(i), 1, Integer.MAX_VALUE, map));
        }
        return unmanagedTeam;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PersonsHolderProxy personsHolderProxy = (PersonsHolderProxy) obj;
        BaseRealm baseRealm = this.proxyState.realm;
        BaseRealm baseRealm2 = personsHolderProxy.proxyState.realm;
        String qualifiedPath = baseRealm.configuration.canonicalPath;
        String qualifiedPath2 = baseRealm2.configuration.canonicalPath;
        if (qualifiedPath == null ? qualifiedPath2 != null : !qualifiedPath.equals(qualifiedPath2)) {
            return false;
        }
        if (baseRealm.isFrozen() != baseRealm2.isFrozen()) {
            return false;
        }
        // Comparing version IDs makes proxies from different snapshots unequal even for one row.
        if (!baseRealm.sharedRealm.getVersionID().equals(baseRealm2.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.row.getTable().getName();
        String tableName2 = personsHolderProxy.proxyState.row.getTable().getName();
        if (tableName == null ? tableName2 != null : !tableName.equals(tableName2)) {
            return false;
        }
        return this.proxyState.row.getObjectKey() == personsHolderProxy.proxyState.row.getObjectKey();
    }

    @Override
    public final int getCount() {
        this.proxyState.realm.checkIfValid();
        return (int) this.proxyState.row.getLong(this.columnInfo.totalCountIndex);
    }

    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (PersonsHolderColumnInfo) objectContext.columnInfo;
        ProxyState<Team> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        proxyState.realm = objectContext.realm;
        proxyState.row = objectContext.row;
        proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
        proxyState.excludeFields = objectContext.excludeFields;
    }

    @Override
    public final int hashCode() {
        ProxyState<Team> proxyState = this.proxyState;
        String qualifiedPath = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long objectKey = this.proxyState.row.getObjectKey();
        return ((((527 + (qualifiedPath != null ? qualifiedPath.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    @Override
    public final RealmList<PersonProfile> getMembers() {
        this.proxyState.realm.checkIfValid();
        if (this.personsList == null) {
            this.personsList = new RealmList<>(PersonProfile.class, this.proxyState.row.getModelList(this.columnInfo.personsIndex), this.proxyState.realm);
        }
        return this.personsList;
    }

    @Override
    public final String getName() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.idIndex);
    }

    @Override
    public final void setCount(int count) {
        ProxyState<Team> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                row.getTable().E(this.columnInfo.totalCountIndex, row.getObjectKey(), count);
                return;
            }
            return;
        }
        proxyState.realm.checkIfValid();
        this.proxyState.row.setLong(this.columnInfo.totalCountIndex, count);
    }

    @Override
    public final void setMembers(RealmList<PersonProfile> realmList) {
        ProxyState<Team> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue && !proxyState.excludeFields.contains("persons")) {
                if (realmList != null && !realmList.isManaged()) {
                    Realm realm = (Realm) this.proxyState.realm;
                    RealmList<PersonProfile> realmList2 = new RealmList<>();
                    Iterator<PersonProfile> it = realmList.iterator();
                    while (it.hasNext()) {
                        PersonProfile next = it.next();
                        if (next == null || (next instanceof RealmObjectProxy)) {
                            realmList2.add(next);
                        } else {
                            realmList2.add(realm.v(next));
                        }
                    }
                    realmList = realmList2;
                }
            } else {
                return;
            }
        }
        this.proxyState.realm.checkIfValid();
        OsList modelList = this.proxyState.row.getModelList(this.columnInfo.personsIndex);
        int index = 0;
        // With equal sizes the stored list is not cleared: each element is checked by
        // checkValidObject and passed with its row and position to a helper, whose return value
        // becomes the next index.
        if (realmList != null && realmList.size() == modelList.size()) {
            int size = realmList.size();
            while (index < size) {
                PersonProfile item = realmList.get(index);
                this.proxyState.checkValidObject(item);
                index = android.support.v4.media.session.h_2.c(((RealmObjectProxy) item).realmGet$proxyState().row, modelList, index,
                        index, 1);
            }
            return;
        }
        // Otherwise the stored list is emptied first, and a null argument leaves it empty; each
        // new element is then checked and handed with its row, the list and the current index to a
        // second helper.
        modelList.removeAll();
        if (realmList == null) {
            return;
        }
        int size2 = realmList.size();
        while (index < size2) {
            PersonProfile item2 = realmList.get(index);
            this.proxyState.checkValidObject(item2);
            index = android.support.v4.media.a_2.c(((RealmObjectProxy) item2).realmGet$proxyState().row, modelList, index, 1);
        }
    }

    @Override
    public final void setName(String name) {
        ProxyState<Team> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            return;
        }
        throw ExceptionFactory.create(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = android.support.v4.media.a_2.g("PersonsHolder = proxy[", "{id:");
        sb.append(getName());
        sb.append("}");
        sb.append(",");
        sb.append("{totalCount:");
        sb.append(getCount());
        ToStringHelper.appendAll(sb, "}", ",", "{persons:", "RealmList<MelbeBex>[");
        return sb.append(getMembers().size()).append("]").append("}").append("]").toString();
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }
}
