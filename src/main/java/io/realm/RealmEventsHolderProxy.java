/*
 * Backs a Group2 model with one row of the RealmEventsHolder table. getId maps to the string
 * primary key id, and getEvents maps to a list of links to RealmEvent rows, exposed as Reminder
 * objects. A proxy is bound to its realm and row once, through the thread-local context read in
 * realm$injectObjectContext, and takes its column keys from RealmEventsHolderColumnInfo.
 * copyOrUpdate makes a managed Group2 from an unmanaged one, calling RealmEventProxy.copyOrUpdate
 * for each list element. createDetachedCopy builds a plain Group2 whose list holds copies made by
 * RealmEventProxy.createDetachedCopy.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model2.Group2;
import app.model2.Reminder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RealmEventsHolderProxy extends Group2
    implements RealmObjectProxy {

  public static final OsObjectSchemaInfo schemaInfo;

  // Schema of the RealmEventsHolder table: a string primary key and a list of RealmEvent links.
  static {
    // Two persisted properties and no computed ones: the string id and the events list linking to
    // RealmEvent; the array length must match the entries filled below.
    long[] persistedProperties = new long[2];
    long[] computedProperties = new long[0];
    persistedProperties[0] = Property.nativeCreatePersistedProperty("id", "", Property.a(RealmFieldType.STRING, true), true, false);
    persistedProperties[1] = Property.nativeCreatePersistedLinkProperty("events", "", Property.a(RealmFieldType.LIST, false),
        "RealmEvent");
    OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "RealmEventsHolder", false);
    OsObjectSchemaInfo.a(info.s, persistedProperties, computedProperties);
    schemaInfo = info;
  }

  @Override
  public final void realm$injectObjectContext() {
    // Idempotent: once proxyState exists the context is not read again, so the proxy keeps its
    // first binding.
    if (this.proxyState != null) {
      return;
    }

    // Reads the thread-local context that copyOrUpdate sets up just before each new
    // RealmEventsHolderProxy() and resets right after.
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.A.get();
    this.columnInfo = (RealmEventsHolderColumnInfo) context.c;

    this.proxyState = new ProxyState<Group2>(this);
    proxyState.e = context.a;
    proxyState.c = context.b;
    proxyState.f = context.d;
    proxyState.g = context.e;
  }

  @Override
  public final String getId() {
    proxyState.e.b();
    return proxyState.c.getString(columnInfo.idColKey);
  }

  @Override
  public final void setId(String value) {
    // The primary key can only be set while the object is under construction.
    if (!proxyState.b) {
      // The check runs before the throw, so that failure is reported ahead of the primary-key
      // message.
      proxyState.e.b();
      throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }
  }

  @Override
  public final RealmList<Reminder> getEvents() {
    proxyState.e.b();
    // Use the cached value if available
    if (eventsRealmList != null) {
      // The wrapper is built once and kept in eventsRealmList, so repeated calls return the same
      // list object over the row's link list.
      return eventsRealmList;
    } else {
      OsList osList = proxyState.c.getModelList(columnInfo.eventsColKey);
      eventsRealmList = new RealmList<Reminder>(Reminder.class, osList, proxyState.e);
      return eventsRealmList;
    }
  }

  @Override
  public final void setEvents(RealmList<Reminder> value) {
    // During construction the assignment is skipped when proxyState.f is false or "events" is in
    // proxyState.g. Otherwise the list is rebuilt so that each non-null item that is not yet a
    // proxy goes through realm.v; nulls and existing proxies are kept as they are.
    if (proxyState.b) {
      if (!proxyState.f || proxyState.g.contains("events")) {
        return;
      }
      if (value != null && !value.p()) {
        final Realm realm = (Realm) proxyState.e;
        final RealmList<Reminder> original = value;
        value = new RealmList<Reminder>();
        for (Reminder item : original) {
          if (item == null || ((RealmModel) item instanceof RealmObjectProxy)) {
            value.add(item);
          } else {
            value.add(realm.v(item));
          }
        }
      }
    }

    proxyState.e.b();
    OsList osList = proxyState.c.getModelList(columnInfo.eventsColKey);
    int i = 0;
    // Example: writing a 3-item list over a 2-item link list takes the else branch, so the old 2
    // links are cleared and 3 object keys are appended. Writing 2 items over 2 overwrites slots 0
    // and 1 instead.
    if (value != null && value.size() == osList.Z()) {
      // For lists of equal lengths, we need to set each element directly
      int objects = value.size();
      for (i = 0; i < objects; i++) {
        Reminder linkedObject = value.get(i);
        proxyState.a(linkedObject);
        osList.j0(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().c.getObjectKey());
      }
    } else {
      // Otherwise, remove existing objects and insert the rest.
      osList.K();
      // A null value returns after the clear, so it leaves the stored list empty rather than
      // unchanged.
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (i = 0; i < objects; i++) {
        Reminder linkedObject = value.get(i);
        proxyState.a(linkedObject);
        osList.f(((RealmObjectProxy) linkedObject).realmGet$proxyState().c.getObjectKey());
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public final ProxyState<?> realmGet$proxyState() {
    return (ProxyState<?>) proxyState;
  }

  public static final class RealmEventsHolderColumnInfo extends ColumnInfo {
    public long idColKey;
    public long eventsColKey;

    public RealmEventsHolderColumnInfo(OsSchemaInfo schemaInfo) {
      // super(2, true) matches the two columns looked up by name below.
      super(2, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmEventsHolder");
      this.idColKey = b("id", "id", objectSchemaInfo);
      this.eventsColKey = b("events", "events", objectSchemaInfo);
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final RealmEventsHolderColumnInfo src = (RealmEventsHolderColumnInfo) rawSrc;
      final RealmEventsHolderColumnInfo dst = (RealmEventsHolderColumnInfo) rawDst;
      dst.idColKey = src.idColKey;
      dst.eventsColKey = src.eventsColKey;
    }
  }

  public RealmEventsHolderColumnInfo columnInfo;
  public ProxyState<Group2> proxyState;
  /**
   * Cache for getEvents; null until its first call.
   */
  public RealmList<Reminder> eventsRealmList;

  public RealmEventsHolderProxy() {
    proxyState.c();
  }

  @Override
  @SuppressWarnings("cast")
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Requires the exact same class, so a plain Group2 never equals a proxy.
    if (o == null || getClass() != o.getClass()) return false;

    RealmEventsHolderProxy aRealmEventsHolder = (RealmEventsHolderProxy) o;

    // Compares, in order, the string at u.c of each realm, their j() results, their version IDs,
    // the tables' p() names and the row object keys. List contents are never compared.
    BaseRealm realm = this.proxyState.e;
    BaseRealm otherRealm = aRealmEventsHolder.proxyState.e;
    String path = realm.u.c;
    String otherPath = otherRealm.u.c;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.j() != otherRealm.j()) {
      return false;
    }
    if (!realm.w.getVersionID().equals(otherRealm.w.getVersionID())) {
      return false;
    }

    String tableName = proxyState.c.getTable().p();
    String otherTableName = aRealmEventsHolder.proxyState.c.getTable().p();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.c.getObjectKey() != aRealmEventsHolder.proxyState.c.getObjectKey()) return false;

    return true;
  }

  @Override
  public int hashCode() {
    BaseRealm realm = proxyState.e;
    String realmName = realm.u.c;
    String tableName = proxyState.c.getTable().p();
    long rowIndex = proxyState.c.getObjectKey();

    // The XOR folds the 64-bit key into 32 bits. For example, a key of 4294967297 (high and low
    // halves both 1) gives 4294967296, which becomes 0 when cast to int.
    int result = 17;
    result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
    result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public String toString() {
    if (!RealmObject.cc(this)) {
      return "Invalid object";
    }
    final StringBuilder stringBuilder = new StringBuilder("RealmEventsHolder = proxy[");
    {
      stringBuilder.append("{id:");
      stringBuilder.append(getId());
      stringBuilder.append("}");
    }
    stringBuilder.append(",");
    {
      stringBuilder.append("{events:");
      // Only the list length is printed, e.g. {events:RealmList<RealmEvent>[3]}.
      stringBuilder.append("RealmList<RealmEvent>[").append(getEvents().size()).append("]");
      stringBuilder.append("}");
    }
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  public static Group2 copyOrUpdate(Realm realm, RealmEventsHolderColumnInfo columnInfo, Group2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    boolean realmInitialized = object instanceof RealmObjectProxy;
    // A proxy that is not frozen and whose realm has the same u.c string is returned unchanged.
    // One whose realm has a different t value is rejected.
    boolean proxy = realmInitialized
        && !RealmObject.bc(object);
    if (proxy) {
      final BaseRealm proxyRealm = ((RealmObjectProxy) object).realmGet$proxyState().e;
      if (proxyRealm != null) {
        if (proxyRealm.t != realm.t) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (proxyRealm.u.c.equals(realm.u.c)) {
          return object;
        }
      }
    }
    final ThreadLocal localObjectContext = BaseRealm.A;
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) localObjectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Group2) cachedRealmObject;
    }

    Group2 realmObject = null;
    // canUpdate records whether a row with this id exists. The original update flag is still what
    // the insert branch passes to each RealmEvent copy.
    boolean canUpdate = update;

    if (update) {
      Table table = realm.D(Group2.class);
      long pkColumnKey = columnInfo.idColKey;
      long objKey = table.h(pkColumnKey, object.getId());
      if (objKey == -1L) {
        canUpdate = false;
      } else {
        try {
          objectContext.b(realm, table.r(objKey), columnInfo, false, Collections.<String> emptyList());
          realmObject = new RealmEventsHolderProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          // The finally resets the thread-local context even if construction throws.
          objectContext.a();
        }
      }
    }

    // Update path: rebuilds the whole list from the source. Cached managed copies are reused;
    // every other element is copied with update forced to true. The id and list are then handed to
    // builder.r().
    if (canUpdate) {
      Table table = realm.D(Group2.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.l(columnInfo.idColKey, object.getId());

      RealmList<Reminder> eventsList = object.getEvents();
      if (eventsList != null) {
        RealmList<Reminder> eventsManagedCopy = new RealmList<Reminder>();
        for (int i = 0; i < eventsList.size(); i++) {
          Reminder eventsItem = eventsList.get(i);
          Reminder cacheevents = (Reminder) cache.get(eventsItem);
          if (cacheevents != null) {
            eventsManagedCopy.add(cacheevents);
          } else {
            eventsManagedCopy.add(RealmEventProxy.copyOrUpdate(realm, (RealmEventProxy.RealmEventColumnInfo) realm.B.d(Reminder.class), eventsItem, true, cache, flags));
          }
        }
        builder.j(columnInfo.eventsColKey, eventsManagedCopy);
      } else {
        // A null source list is passed to the builder as an empty list.
        builder.j(columnInfo.eventsColKey, new RealmList<Reminder>());
      }
      builder.r();
    } else {
      RealmObjectProxy cachedCopy = cache.get(object);
      if (cachedCopy != null) {
        realmObject = (Group2) cachedCopy;
      } else {
        Table table = realm.D(Group2.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.l(columnInfo.idColKey, object.getId());

        // Insert path: the row is created with only the id. The proxy is cached before the list is
        // filled, so cache lookups made while copying the elements can find it.
        UncheckedRow row = builder.o();
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) localObjectContext.get();
        context.b(realm, row, realm.B.d(Group2.class), false, Collections.<String> emptyList());
        RealmEventsHolderProxy newProxy = new RealmEventsHolderProxy();
        realmObject = newProxy;
        context.a();
        cache.put(object, newProxy);

        RealmList<Reminder> eventsList = object.getEvents();
        if (eventsList != null) {
          RealmList<Reminder> eventsManagedCopy = newProxy.getEvents();
          // The list on a freshly created row is cleared, and elements are then appended in source
          // order.
          eventsManagedCopy.clear();
          for (int i = 0; i < eventsList.size(); i++) {
            Reminder eventsItem = eventsList.get(i);
            Reminder cacheevents = (Reminder) cache.get(eventsItem);
            if (cacheevents != null) {
              eventsManagedCopy.add(cacheevents);
            } else {
              eventsManagedCopy.add(RealmEventProxy.copyOrUpdate(realm, (RealmEventProxy.RealmEventColumnInfo) realm.B.d(Reminder.class), eventsItem, update, cache, flags));
            }
          }
        }
      }
    }
    return realmObject;
  }

  /**
   * Same cache rules as the other detached copies: a new entry gets depth 0, a cached entry at
   * depth 0 or less is returned, and a deeper one is refilled.
   */
  public static Group2 createDetachedCopy(Group2 realmObject, Map cache) {
    if (realmObject == null) {
      return null;
    }

    HashMap detachedCache = (HashMap) cache;
    RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) detachedCache.get(realmObject);
    Group2 unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new Group2();
      detachedCache.put(realmObject, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
    } else if (cachedObject.a <= 0) {
      return (Group2) cachedObject.b;
    } else {
      unmanagedObject = (Group2) cachedObject.b;
      cachedObject.a = 0;
    }

    Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
    // unmanagedObject is a plain Group2, so setId and setEvents here are not this proxy's guarded
    // setters.
    unmanagedObject.setId(realmObject.getId());

    RealmList<Reminder> managedeventsList = realmObject.getEvents();
    RealmList<Reminder> unmanagedeventsList = new RealmList<Reminder>();
    // The empty list is attached first and filled afterwards through the same reference.
    unmanagedObject.setEvents(unmanagedeventsList);
    int size = managedeventsList.size();
    for (int i = 0; i < size; i++) {
      // Each element is detached with depth 1 and the same cache, so an element already in the
      // cache is handled by those cache rules instead of a fresh copy.
      Reminder item = RealmEventProxy.createDetachedCopy(managedeventsList.get(i), 1, cache);
      unmanagedeventsList.add(item);
    }

    return unmanagedObject;
  }
}
