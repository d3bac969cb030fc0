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

/**
 * Managed proxy for the RealmEventsHolder table, exposed as Group2. Field reads and writes go
 * through proxyState and columnInfo, which are filled in by realm$injectObjectContext from the
 * thread-local object context.
 */
public final class RealmEventsHolderProxy extends Group2
    implements RealmObjectProxy {

  public static final OsObjectSchemaInfo schemaInfo;

  // Schema of the RealmEventsHolder table: a string primary key and a list of RealmEvent links.
  static {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmEventsHolder", false, 2, 0);
    long[] computedProperties = new long[0];
    builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, true);
    builder.addPersistedLinkProperty("", "events", RealmFieldType.LIST, "RealmEvent");
    OsObjectSchemaInfo info = builder.build();
    schemaInfo = info;
  }

  @Override
  public final void realm$injectObjectContext() {
    // Returns early once proxyState is set, so a second call never replaces the row or realm bound
    // to this proxy.
    if (this.proxyState != null) {
      return;
    }

    // The thread-local context must already be populated by the caller, as copyOrUpdate does just
    // before constructing a proxy. Otherwise this cast reads whatever state the context holds.
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    this.columnInfo = (RealmEventsHolderColumnInfo) context.getColumnInfo();

    this.proxyState = new ProxyState<Group2>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  public final String getLabel() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.idColKey);
  }

  @Override
  public final void setLabel(String value) {
    // The primary key can only be set while the object is under construction.
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }
  }

  @Override
  public final RealmList<Reminder> getItems() {
    proxyState.getRealm$realm().checkIfValid();
    // Use the cached value if available
    if (eventsRealmList != null) {
      return eventsRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.eventsColKey);
      eventsRealmList = new RealmList<Reminder>(Reminder.class, osList, proxyState.getRealm$realm());
      return eventsRealmList;
    }
  }

  @Override
  public final void setItems(RealmList<Reminder> value) {
    // While the object is under construction, a list that is unmanaged is rebuilt so that every
    // plain element is first copied into the realm. Elements that are already proxies, or null,
    // are kept as they are.
    if (proxyState.isUnderConstruction()) {
      // During construction the list is skipped when the context is not accepting field writes, or
      // when "events" is in the excluded-field set.
      if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("events")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<Reminder> original = value;
        value = new RealmList<Reminder>();
        for (Reminder item : original) {
          if (item == null || ((RealmModel) item instanceof RealmObjectProxy)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.eventsColKey);
    int i = 0;
    // When the new list has as many elements as the stored list, each slot is overwritten in
    // place. For example, 3 items over 3 links gives 3 set calls and no removals.
    if (value != null && value.size() == osList.size()) {
      // For lists of equal lengths, we need to set each element directly
      int objects = value.size();
      for (i = 0; i < objects; i++) {
        Reminder linkedObject = value.get(i);
        // Each element must belong to this proxy's realm before its object key is read. The cast
        // to RealmObjectProxy assumes the element is managed at this point.
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // Otherwise, remove existing objects and insert the rest.
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (i = 0; i < objects; i++) {
        Reminder linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public final ProxyState<?> realmGet$proxyState() {
    return (ProxyState<?>) proxyState;
  }

  public static final class RealmEventsHolderColumnInfo extends ColumnInfo {

      RealmEventsHolderColumnInfo(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }

      @Override protected final ColumnInfo copy(boolean mutable) { return new RealmEventsHolderColumnInfo(this, mutable); }
    public long idColKey;
    public long eventsColKey;

    public RealmEventsHolderColumnInfo(OsSchemaInfo schemaInfo) {
      super(2);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmEventsHolder");
      this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
      this.eventsColKey = addColumnDetails("events", "events", objectSchemaInfo);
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
  public RealmList<Reminder> eventsRealmList;

  public RealmEventsHolderProxy() {
    // A subclass field initializer has not run when this constructor body executes.
    proxyState.setConstructionFinished();
  }

  @Override
  @SuppressWarnings("cast")
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) return false;

    RealmEventsHolderProxy aRealmEventsHolder = (RealmEventsHolderProxy) o;

    BaseRealm realm = this.proxyState.getRealm$realm();
    BaseRealm otherRealm = aRealmEventsHolder.proxyState.getRealm$realm();
    // Equality requires the same realm path, the same frozen state, the same version, the same
    // table and the same object key. Two proxies for one row therefore compare unequal across
    // versions.
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.isFrozen() != otherRealm.isFrozen()) {
      return false;
    }
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aRealmEventsHolder.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getRow$realm().getObjectKey() != aRealmEventsHolder.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }

  @Override
  public int hashCode() {
    BaseRealm realm = proxyState.getRealm$realm();
    String realmName = realm.getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
    result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
    // The 64-bit object key is folded into the hash by XOR-ing its high and low halves.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public String toString() {
    // Objects that are invalid or deleted print a fixed string instead of reading columns.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    final StringBuilder stringBuilder = new StringBuilder("RealmEventsHolder = proxy[");
    {
      stringBuilder.append("{id:");
      stringBuilder.append(getLabel());
      stringBuilder.append("}");
    }
    stringBuilder.append(",");
    {
      stringBuilder.append("{events:");
      stringBuilder.append("RealmList<RealmEvent>[").append(getItems().size()).append("]");
      stringBuilder.append("}");
    }
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  public static Group2 copyOrUpdate(Realm realm, RealmEventsHolderColumnInfo columnInfo, Group2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // An object that is already managed by this same realm is returned unchanged. A managed object
    // from another thread's realm is rejected before any copying is done.
    boolean realmInitialized = object instanceof RealmObjectProxy;
    boolean proxy = realmInitialized
        && !RealmObject.isFrozen(object);
    if (proxy) {
      final BaseRealm proxyRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
      if (proxyRealm != null) {
        if (proxyRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (proxyRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final ThreadLocal localObjectContext = BaseRealm.objectContext;
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) localObjectContext.get();
    // The cache maps source objects to the managed copies already made in this pass. It prevents
    // duplicate rows and stops cycles between linked objects.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Group2) cachedRealmObject;
    }

    Group2 realmObject = null;
    boolean canUpdate = update;

    if (update) {
      Table table = realm.getTable(Group2.class);
      long pkColumnKey = columnInfo.idColKey;
      // Looks the row up by primary key. A result of -1 means no such row exists, so the path
      // falls back to inserting a new one.
      long objKey = table.findFirstString(pkColumnKey, object.getLabel());
      if (objKey == -1L) {
        canUpdate = false;
      } else {
        try {
          objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
          realmObject = new RealmEventsHolderProxy();
          // The proxy is cached before the list is rebuilt, so that recursive copies which reach
          // this object again resolve to it.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    if (canUpdate) {
      Table table = realm.getTable(Group2.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      // The update path writes every field again, including the key. The events list is replaced
      // and an absent list becomes an empty one.
      builder.addString(columnInfo.idColKey, object.getLabel());

      RealmList<Reminder> eventsList = object.getItems();
      if (eventsList != null) {
        RealmList<Reminder> eventsManagedCopy = new RealmList<Reminder>();
        for (int i = 0; i < eventsList.size(); i++) {
          Reminder eventsItem = eventsList.get(i);
          Reminder cacheevents = (Reminder) cache.get(eventsItem);
          if (cacheevents != null) {
            eventsManagedCopy.add(cacheevents);
          } else {
            // Elements reached through the update path are always copied with update set to true.
            eventsManagedCopy.add(RealmEventProxy.copyOrUpdate(realm, (RealmEventProxy.RealmEventColumnInfo) realm.getSchema().getColumnInfo(Reminder.class), eventsItem, true, cache, flags));
          }
        }
        builder.addObjectList(columnInfo.eventsColKey, eventsManagedCopy);
      } else {
        builder.addObjectList(columnInfo.eventsColKey, new RealmList<Reminder>());
      }
      builder.updateExistingTopLevelObject();
    } else {
      RealmObjectProxy cachedCopy = cache.get(object);
      if (cachedCopy != null) {
        realmObject = (Group2) cachedCopy;
      } else {
        Table table = realm.getTable(Group2.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idColKey, object.getLabel());

        // The row is created with its key only. The link list is filled afterwards through the new
        // proxy, so nested objects can point back at it through the cache.
        UncheckedRow row = builder.createNewObject();
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) localObjectContext.get();
        context.set(realm, row, realm.getSchema().getColumnInfo(Group2.class), false, Collections.<String> emptyList());
        RealmEventsHolderProxy newProxy = new RealmEventsHolderProxy();
        realmObject = newProxy;
        context.clear();
        cache.put(object, newProxy);

        RealmList<Reminder> eventsList = object.getItems();
        if (eventsList != null) {
          RealmList<Reminder> eventsManagedCopy = newProxy.getItems();
          eventsManagedCopy.clear();
          for (int i = 0; i < eventsList.size(); i++) {
            Reminder eventsItem = eventsList.get(i);
            Reminder cacheevents = (Reminder) cache.get(eventsItem);
            if (cacheevents != null) {
              eventsManagedCopy.add(cacheevents);
            } else {
              eventsManagedCopy.add(RealmEventProxy.copyOrUpdate(realm, (RealmEventProxy.RealmEventColumnInfo) realm.getSchema().getColumnInfo(Reminder.class), eventsItem, update, cache, flags));
            }
          }
        }
      }
    }
    return realmObject;
  }

  public static Group2 createDetachedCopy(Group2 realmObject, Map cache) {
    if (realmObject == null) {
      return null;
    }

    HashMap detachedCache = (HashMap) cache;
    RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) detachedCache.get(realmObject);
    Group2 unmanagedObject;
    // The detached cache records a depth for each object. An entry at depth 0 or below is reused
    // as it stands. A deeper entry is reused but refilled and set to depth 0.
    if (cachedObject == null) {
      unmanagedObject = new Group2();
      detachedCache.put(realmObject, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
    } else if (cachedObject.minDepth <= 0) {
      return (Group2) cachedObject.object;
    } else {
      unmanagedObject = (Group2) cachedObject.object;
      cachedObject.minDepth = 0;
    }

    Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    unmanagedObject.setLabel(realmObject.getLabel());

    RealmList<Reminder> managedeventsList = realmObject.getItems();
    RealmList<Reminder> unmanagedeventsList = new RealmList<Reminder>();
    // The empty list is attached first and filled afterwards, so the unmanaged object ends up
    // holding exactly the copied elements.
    unmanagedObject.setItems(unmanagedeventsList);
    int size = managedeventsList.size();
    for (int i = 0; i < size; i++) {
      // Each linked event is detached at depth 1 and shares the same cache. An event linked twice
      // therefore yields one detached instance.
      Reminder item = RealmEventProxy.createDetachedCopy(managedeventsList.get(i), 1, cache);
      unmanagedeventsList.add(item);
    }

    return unmanagedObject;
  }
}
