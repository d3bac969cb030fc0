/*
 * Stores Notification2 objects as rows of a table named "RealmDeliveredReason" with six columns
 * (id, kind, a list of RealmActor, totalActorCount, isMeAlsoActor, subMessage) and reads them
 * back. Getters and setters reach the bound row through the column keys held in ColumnInfo, so h7
 * must run before any accessor, because it alone sets proxyState and columnInfo. copyOrUpdate
 * turns an object into a stored one and recurses into actors through RealmActorProxy, while
 * createDetachedCopy goes the other way into plain Notification2 instances. Both share a
 * caller-supplied cache map that stops repeated or cyclic actors from being copied twice.
 */
package io.realm;

import errors.ExceptionFactory;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.Notification2;
import app.model3.RecordMeta;
import proxy.RealmObjectProxy;
import proxy.Row;
import util.ToStringHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class DeliveredReasonProxy extends Notification2
  implements RealmObjectProxy
{
  /**
   * Built once in the static block at class load and never reassigned.
   */
  public static final OsObjectSchemaInfo schemaInfo;
  public DeliveredReasonProxy.ColumnInfo columnInfo;
  /**
   * Stays null until h7 runs; every accessor dereferences it.
   */
  public ProxyState<Notification2> proxyState;
  /**
   * Lazily created wrapper over the stored actors list, reused by later getActors calls.
   */
  public RealmList<RecordMeta> actorsList;
  
  public DeliveredReasonProxy()
  {
    proxyState.c();
  }
  
  public static Notification2 copyOrUpdate(Realm realm, DeliveredReasonProxy.ColumnInfo columnInfo, Notification2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags)
  {
    // An object that is already a proxy may be returned as is instead of copied, but only when it
    // is attached to a realm with the same u.c value.
    if ((object instanceof RealmObjectProxy) && (!RealmObject.bc(object)))
    {
      RealmObjectProxy objectProxy = (RealmObjectProxy)object;
      if (objectProxy.da().e != null)
      {
        BaseRealm otherRealm = objectProxy.da().e;
        // Throws when the two t values differ, as the message states.
        if (otherRealm.t != realm.t) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.u.c.equals(realm.u.c)) {
          return object;
        }
      }
    }
    ThreadLocal objectContextLocal = BaseRealm.A;
    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext)objectContextLocal.get();
    // An object already handled in this copy pass returns its earlier result, so shared or cyclic
    // references end up pointing at one copy.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Notification2)cachedRealmObject;
    }
    DeliveredReasonProxy realmObjectCopy = null;
    int i = 0;
    Notification2 result;
    boolean canUpdate;
    if (update)
    {
      Table table = realm.D(Notification2.class);
      // h looks up the row whose id column holds this id; -1 means no row, so canUpdate becomes
      // false and the insert branch runs even though update was requested.
      long objectKey = table.h(columnInfo.idIndex, object.getId());
      if (objectKey == -1L)
      {
        result = null;
        canUpdate = false;
      }
      else
      {
        try
        {
          // The thread-local context must be filled before the proxy is built, because h7 reads
          // it; the finally block calls a() so the context is released even if construction
          // throws.
          objectContext.b(realm, table.r(objectKey), columnInfo, false, Collections.emptyList());
          realmObjectCopy = new DeliveredReasonProxy();
          cache.put(object, realmObjectCopy);
        }
        finally
        {
          objectContext.a();
        }
        result = realmObjectCopy;
        canUpdate = update;
      }
    }
    else
    {
      result = realmObjectCopy;
      canUpdate = update;
    }
    // Update path: every field, including the full actors list, is written over the existing row,
    // and result is the proxy bound to that row.
    if (canUpdate)
    {
      Table table = realm.D(Notification2.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.l(columnInfo.idIndex, object.getId());
      builder.e(columnInfo.kindIndex, object.getKind());
      RealmList<RecordMeta> actors = object.getActors();
      if (actors != null)
      {
        RealmList<RecordMeta> managedActors = new RealmList<>();
        for (; i < actors.size(); i++)
        {
          RecordMeta actor = actors.get(i);
          // Each actor is taken from the cache when already copied; otherwise it is copied
          // recursively with update forced to true.
          RecordMeta cachedActor = (RecordMeta)cache.get(actor);
          if (cachedActor != null) {
            managedActors.add(cachedActor);
          } else {
            managedActors.add(RealmActorProxy.copyOrUpdate(realm, (RealmActorProxy.ColumnInfo)realm.B.d(RecordMeta.class), actor, true, cache, flags));
          }
        }
        builder.j(columnInfo.actorsIndex, managedActors);
      }
      else
      {
        // A null actors list is handed to h_2.j for the actors column instead of being written as
        // a list.
        android.support.v4.media.session.h_2.j(builder, columnInfo.actorsIndex);
      }
      builder.e(columnInfo.totalActorCountIndex, object.getTotalActorCount());
      builder.b(columnInfo.isMeAlsoActorIndex, object.isMeAlsoActor());
      builder.l(columnInfo.subMessageIndex, object.getSubMessage());
      builder.r();
    }
    else
    {
      // Insert path: the cache is checked again because recursive actor copies may have already
      // added this object.
      RealmObjectProxy cachedCopy = cache.get(object);
      if (cachedCopy != null)
      {
        result = (Notification2)cachedCopy;
      }
      else
      {
        Table table = realm.D(Notification2.class);
        // Scalar fields are written first; actors are filled only after the new row and its proxy
        // exist.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.l(columnInfo.idIndex, object.getId());
        builder.e(columnInfo.kindIndex, object.getKind());
        builder.e(columnInfo.totalActorCountIndex, object.getTotalActorCount());
        builder.b(columnInfo.isMeAlsoActorIndex, object.isMeAlsoActor());
        builder.l(columnInfo.subMessageIndex, object.getSubMessage());
        UncheckedRow row = builder.o();
        BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext)objectContextLocal.get();
        newObjectContext.b(realm, row, realm.B.d(Notification2.class), false, Collections.emptyList());
        DeliveredReasonProxy proxyObject = new DeliveredReasonProxy();
        result = proxyObject;
        newObjectContext.a();
        ((Map)cache).put(object, result);
        RealmList<RecordMeta> actors = object.getActors();
        if (actors != null)
        {
          // The proxy's own stored list is cleared and then refilled in the original order; here
          // the caller's update flag is passed down, unlike the update path.
          RealmList<RecordMeta> managedActors = proxyObject.getActors();
          managedActors.clear();
          for (; i < actors.size(); i++)
          {
            RecordMeta actor = actors.get(i);
            RecordMeta cachedActor = (RecordMeta)cache.get(actor);
            if (cachedActor != null) {
              managedActors.add(cachedActor);
            } else {
              managedActors.add(RealmActorProxy.copyOrUpdate(realm, (RealmActorProxy.ColumnInfo)realm.B.d(RecordMeta.class), actor, update, cache, flags));
            }
          }
        }
      }
    }
    return result;
  }
  
  /**
   * Builds a plain Notification2 from a stored one, descending through actors with the depth
   * increased by one per level, and returns null for a null input.
   */
  public static Notification2 createDetachedCopy(Notification2 realmObject, int currentDepth, Map cache)
  {
    if ((currentDepth <= Integer.MAX_VALUE) && (realmObject != null))
    {
      HashMap detachedCache = (HashMap)cache;
      RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData)detachedCache.get(realmObject);
      Notification2 unmanagedObject;
      if (cachedObject == null)
      {
        unmanagedObject = new Notification2();
        detachedCache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
      }
      else
      {
        // A cached copy made at the same or a shallower depth is reused as is; for example, cached
        // at depth 1 and reached again at depth 3, it returns immediately.
        if (currentDepth >= cachedObject.a) {
          return (Notification2)cachedObject.b;
        }
        // Reached at a shallower depth than before, for example cached at 3 and now at 1, the same
        // instance is refilled and its recorded depth lowered, so its actors are copied from depth
        // 2.
        unmanagedObject = (Notification2)cachedObject.b;
        cachedObject.a = currentDepth;
      }
      Realm objectRealm = (Realm)((RealmObjectProxy)realmObject).da().e;
      unmanagedObject.setId(realmObject.getId());
      unmanagedObject.setKind(realmObject.getKind());
      // At the maximum depth the actors are left null instead of copied, which ends the recursion.
      if (currentDepth == Integer.MAX_VALUE)
      {
        unmanagedObject.setActors(null);
      }
      else
      {
        RealmList<RecordMeta> managedActors = realmObject.getActors();
        RealmList<RecordMeta> unmanagedActors = new RealmList<>();
        unmanagedObject.setActors(unmanagedActors);
        int nextDepth = currentDepth + 1;
        int size = managedActors.size();
        for (int i = 0; i < size; i++) {
          unmanagedActors.add(RealmActorProxy.createDetachedCopy(managedActors.get(i), nextDepth, cache));
        }
      }
      unmanagedObject.setTotalActorCount(realmObject.getTotalActorCount());
      unmanagedObject.setMeAlsoActor(realmObject.isMeAlsoActor());
      unmanagedObject.setSubMessage(realmObject.getSubMessage());
      return unmanagedObject;
    }
    return null;
  }
  
  @Override
  public final boolean equals(Object other)
  {
    // Two proxies are equal only when their u.c strings, j() results, version IDs, table names and
    // object keys all match.
    if (this == other) {
      return true;
    }
    if (other == null) {
      return false;
    }
    if (DeliveredReasonProxy.class != other.getClass()) {
      return false;
    }
    DeliveredReasonProxy otherProxy = (DeliveredReasonProxy)other;
    BaseRealm realm = proxyState.e;
    BaseRealm otherRealm = otherProxy.proxyState.e;
    String path = realm.u.c;
    String otherPath = otherRealm.u.c;
    // The u.c strings are compared null-safely: two nulls count as equal.
    if (path == null ? otherPath != null : !path.equals(otherPath)) {
      return false;
    }
    if (realm.j() != otherRealm.j()) {
      return false;
    }
    if (!realm.w.getVersionID().equals(otherRealm.w.getVersionID())) {
      return false;
    }
    String tableName = proxyState.c.getTable().p();
    String otherTableName = otherProxy.proxyState.c.getTable().p();
    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
      return false;
    }
    return proxyState.c.getObjectKey() == otherProxy.proxyState.c.getObjectKey();
  }
  
  @Override
  public final RealmList<RecordMeta> getActors()
  {
    // Each getter calls proxyState.e.b() before reading the row.
    proxyState.e.b();
    RealmList<RecordMeta> actors = actorsList;
    // The wrapper is created on the first call and then returned on every later call, so callers
    // share one list object.
    if (actors != null) {
      return actors;
    }
    OsList modelList = proxyState.c.getModelList(columnInfo.actorsIndex);
    return actorsList = new RealmList<>(RecordMeta.class, modelList, proxyState.e);
  }
  
  @Override
  public final String getId()
  {
    proxyState.e.b();
    return proxyState.c.getString(columnInfo.idIndex);
  }
  
  @Override
  public final int getKind()
  {
    proxyState.e.b();
    // The column is read as a long and narrowed to int, so stored values outside the int range are
    // truncated.
    return (int)proxyState.c.getLong(columnInfo.kindIndex);
  }
  
  @Override
  public final String getSubMessage()
  {
    proxyState.e.b();
    return proxyState.c.getString(columnInfo.subMessageIndex);
  }
  
  @Override
  public final int getTotalActorCount()
  {
    proxyState.e.b();
    return (int)proxyState.c.getLong(columnInfo.totalActorCountIndex);
  }
  
  @Override
  public final int hashCode()
  {
    String path = proxyState.e.u.c;
    String tableName = proxyState.c.getTable().p();
    long objectKey = proxyState.c.getObjectKey();
    // Starts from 527 and multiplies by 31 per part; the object key is folded by xoring its high
    // and low 32 bits, e.g. key 0x100000002 gives 1 ^ 0x100000002, which casts to 3.
    return ((527 + (path != null ? path.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
        + (int)(objectKey >>> 32 ^ objectKey);
  }
  
  // Binds this proxy to the object context prepared for the current thread.
  @Override
  public final void h7()
  {
    // A proxy that already has state keeps it, so a second call does not rebind it to a newer
    // context.
    if (proxyState != null) {
      return;
    }
    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext)BaseRealm.A.get();
    // The column keys come from the context's c field and must be this class's ColumnInfo, or the
    // cast throws.
    columnInfo = (DeliveredReasonProxy.ColumnInfo)objectContext.c;
    ProxyState<Notification2> state = new ProxyState<>(this);
    proxyState = state;
    state.e = objectContext.a;
    state.c = objectContext.b;
    state.f = objectContext.d;
    state.g = objectContext.e;
  }
  
  @Override
  public final boolean isMeAlsoActor()
  {
    proxyState.e.b();
    return proxyState.c.getBoolean(columnInfo.isMeAlsoActorIndex);
  }
  
  @Override
  public final void setActors(RealmList<RecordMeta> actors)
  {
    // When proxyState.b is set, the list is written only if f is true and "actors" is not in g; a
    // list for which p() is false has its unproxied elements replaced by realm.v(actor), while
    // proxies and nulls are kept as they are.
    boolean underConstruction = proxyState.b;
    int i = 0;
    if (underConstruction)
    {
      if (!proxyState.f) {
        return;
      }
      if (proxyState.g.contains("actors")) {
        return;
      }
      if ((actors != null) && (!actors.p()))
      {
        Realm realm = (Realm)proxyState.e;
        RealmList<RecordMeta> managedActors = new RealmList<>();
        for (RecordMeta actor : actors)
        {
          if ((actor != null) && (!(actor instanceof RealmObjectProxy))) {
            managedActors.add(realm.v(actor));
            continue;
          }
          managedActors.add(actor);
        }
        actors = managedActors;
      }
    }
    proxyState.e.b();
    OsList modelList = proxyState.c.getModelList(columnInfo.actorsIndex);
    // When the new list has as many elements as modelList.Z() reports, each element is passed to
    // h_2.c at its index; otherwise modelList.K() runs first, and a null list stops right after
    // it.
    if ((actors != null) && (actors.size() == modelList.Z()))
    {
      int size = actors.size();
      for (int index = 0; index < size; )
      {
        RecordMeta actor = actors.get(index);
        proxyState.a(actor);
        // The loop index advances by the value h_2.c returns, not by the loop header.
        index = android.support.v4.media.session.h_2.c(((RealmObjectProxy)actor).da().c, modelList, index, index, 1);
      }
    }
    else
    {
      modelList.K();
      if (actors == null) {
        return;
      }
      int size = actors.size();
      while (i < size)
      {
        RecordMeta actor = actors.get(i);
        proxyState.a(actor);
        i = android.support.v4.media.a_2.c(((RealmObjectProxy)actor).da().c, modelList, i, 1);
      }
    }
  }
  
  @Override
  public final void setId(String id)
  {
    // Without proxyState.b the call throws; with it, the value is ignored and nothing is written.
    if (!proxyState.b) {
      throw ExceptionFactory.create(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
    }
  }
  
  @Override
  public final void setKind(int kind)
  {
    // With proxyState.b set, the value goes through the table by object key, and only when f is
    // true; otherwise it is written through the row after e.b().
    if (proxyState.b)
    {
      if (!proxyState.f) {
        return;
      }
      Row row = proxyState.c;
      row.getTable().E(columnInfo.kindIndex, row.getObjectKey(), kind);
      return;
    }
    proxyState.e.b();
    proxyState.c.setLong(columnInfo.kindIndex, kind);
  }
  
  @Override
  public final void setMeAlsoActor(boolean meAlsoActor)
  {
    if (proxyState.b)
    {
      if (!proxyState.f) {
        return;
      }
      Row row = proxyState.c;
      row.getTable().B(columnInfo.isMeAlsoActorIndex, row.getObjectKey(), meAlsoActor);
      return;
    }
    proxyState.e.b();
    proxyState.c.setBoolean(columnInfo.isMeAlsoActorIndex, meAlsoActor);
  }
  
  @Override
  public final void setSubMessage(String subMessage)
  {
    if (proxyState.b)
    {
      if (!proxyState.f) {
        return;
      }
      Row row = proxyState.c;
      // Null is rejected in both branches, before anything is written.
      if (subMessage == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'subMessage' to null.");
      }
      row.getTable().G(columnInfo.subMessageIndex, row.getObjectKey(), subMessage);
      return;
    }
    proxyState.e.b();
    if (subMessage == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'subMessage' to null.");
    }
    proxyState.c.setString(columnInfo.subMessageIndex, subMessage);
  }
  
  @Override
  public final void setTotalActorCount(int totalActorCount)
  {
    if (proxyState.b)
    {
      if (!proxyState.f) {
        return;
      }
      Row row = proxyState.c;
      row.getTable().E(columnInfo.totalActorCountIndex, row.getObjectKey(), totalActorCount);
      return;
    }
    proxyState.e.b();
    proxyState.c.setLong(columnInfo.totalActorCountIndex, totalActorCount);
  }
  
  @Override
  public final ProxyState<?> da()
  {
    return proxyState;
  }
  
  @Override
  public final String toString()
  {
    // Returns "Invalid object" when cc(this) is false, without touching any field.
    if (!RealmObject.cc(this)) {
      return "Invalid object";
    }
    StringBuilder builder = android.support.v4.media.a_2.g("RealmDeliveredReason = proxy[", "{id:");
    builder.append(getId());
    builder.append("}");
    builder.append(",");
    builder.append("{kind:");
    builder.append(getKind());
    // The actors list contributes only its size, not its elements.
    ToStringHelper.appendAll(builder, "}", ",", "{actors:", "RealmList<RealmActor>[");
    return builder.append(getActors().size()).append("]").append("}").append(",").append("{totalActorCount:").append(getTotalActorCount())
        .append("}").append(",").append("{isMeAlsoActor:").append(isMeAlsoActor()).append("}").append(",")
        .append("{subMessage:").append(getSubMessage()).append("}").append("]").toString();
  }
  
  static
  {
    // The 6 matches the six fields registered below and the six column keys resolved in
    // ColumnInfo.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmDeliveredReason", 6, 0);
    RealmFieldType stringType = RealmFieldType.STRING;
    builder.c("id", stringType, true, false, true);
    RealmFieldType integerType = RealmFieldType.INTEGER;
    builder.c("kind", integerType, false, false, true);
    builder.b("actors", RealmFieldType.LIST, "RealmActor");
    builder.c("totalActorCount", integerType, false, false, true);
    builder.c("isMeAlsoActor", RealmFieldType.BOOLEAN, false, false, true);
    builder.c("subMessage", stringType, false, false, true);
    schemaInfo = builder.d();
  }
  
  /**
   * Holds the column key of each field, resolved by name from the "RealmDeliveredReason" schema.
   */
  public static final class ColumnInfo
    extends proxy.ColumnInfo
  {
    public long actorsIndex;
    public long idIndex;
    public long isMeAlsoActorIndex;
    public long kindIndex;
    public long subMessageIndex;
    public long totalActorCountIndex;
    
    public ColumnInfo(OsSchemaInfo schemaInfo)
    {
      // The 6 matches the six column key fields that this class resolves and copies.
      super(6, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmDeliveredReason");
      idIndex = b("id", "id", objectSchemaInfo);
      kindIndex = b("kind", "kind", objectSchemaInfo);
      actorsIndex = b("actors", "actors", objectSchemaInfo);
      totalActorCountIndex = b("totalActorCount", "totalActorCount", objectSchemaInfo);
      isMeAlsoActorIndex = b("isMeAlsoActor", "isMeAlsoActor", objectSchemaInfo);
      subMessageIndex = b("subMessage", "subMessage", objectSchemaInfo);
    }
    
    @Override
    public final void c(proxy.ColumnInfo source, proxy.ColumnInfo destination)
    {
      ColumnInfo src = (ColumnInfo)source;
      ColumnInfo dst = (ColumnInfo)destination;
      dst.idIndex = src.idIndex;
      dst.kindIndex = src.kindIndex;
      dst.actorsIndex = src.actorsIndex;
      dst.totalActorCountIndex = src.totalActorCountIndex;
      dst.isMeAlsoActorIndex = src.isMeAlsoActorIndex;
      dst.subMessageIndex = src.subMessageIndex;
    }
  }
}
