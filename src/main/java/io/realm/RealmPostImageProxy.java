/*
 * Maps the MediaItem2 model onto a RealmPostImage table with a string primary key path and two
 * integer columns, width and height. The static block describes the expected schema,
 * PostImageColumnInfo resolves column keys from the live schema, and each accessor checks that the
 * Realm is valid before reading or writing this proxy's row through those keys. copyOrUpdate turns
 * an unmanaged MediaItem2 into a managed proxy by updating the row with the same path or inserting
 * a new one; copy builds a detached MediaItem2 from a managed one. Both take a cache shared across
 * one pass, so each source object maps to exactly one result. A proxy binds to its row through the
 * thread-local object context that copyOrUpdate fills just before construction.
 */
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.MediaItem2;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RealmPostImageProxy extends MediaItem2 implements RealmObjectProxy {
   /**
    * Built once at class load from the path, width and height properties.
    */
   public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
   public RealmPostImageProxy.PostImageColumnInfo columnInfo;
   public ProxyState<MediaItem2> proxyState;

   static {
      // The table name must match the name PostImageColumnInfo looks up; 3 is the number of
      // properties added below.
      OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmPostImage", false, 3, 0);
      long[] computedProperties = new long[0];
      // path is the primary key, as setPath's error text states, and it is the column copyOrUpdate
      // searches by.
      builder.addPersistedProperty("", "path", RealmFieldType.STRING, true, false, true);
      RealmFieldType integerType = RealmFieldType.INTEGER;
      // width and height are stored as INTEGER and narrowed to int by their getters.
      builder.addPersistedProperty("", "width", integerType, false, false, true);
      builder.addPersistedProperty("", "height", integerType, false, false, true);
      OsObjectSchemaInfo info = builder.build();
      expectedObjectSchemaInfo = info;
   }

   public RealmPostImageProxy() {
      // Marks construction finished, so later setter calls leave the under-construction path and
      // write through the row.
      this.proxyState.setConstructionFinished();
   }

   // Copies the object into the given Realm, updating an existing row with the same path when requested.
   public static MediaItem2 copyOrUpdate(
      Realm realm, RealmPostImageProxy.PostImageColumnInfo columnInfo, MediaItem2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags
   ) {
      // Managed, unfrozen objects from this same Realm file return unchanged; one from a Realm on
      // another thread is rejected because a managed object cannot be copied across threads.
      if (object instanceof RealmObjectProxy) {
         if (!RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
               BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
               if (otherRealm.threadId != realm.threadId) {
                  throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
               }

               if (otherRealm.getPath().equals(realm.getPath())) {
                  return object;
               }
            }
         }
      }

      ThreadLocal objectContextHolder = BaseRealm.objectContext;
      BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext)objectContextHolder.get();
      // Within one copy pass each source object maps to one managed proxy, so an object reached
      // twice is not inserted twice.
      RealmObjectProxy cachedRealmObject = cache.get(object);
      if (cachedRealmObject != null) {
         return (MediaItem2)cachedRealmObject;
      }

      MediaItem2 realmObject = null;
      // Lookup by path: a miss (-1) clears update so the object is inserted instead; a hit binds a
      // proxy to the existing row and caches it before the fields are written.
      if (update) {
         Table table = realm.getTable(MediaItem2.class);
         long objectKey = table.findFirstString(columnInfo.pathIndex, object.getPath());
         if (objectKey == -1L) {
            update = false;
         } else {
            try {
               // The proxy takes its binding from this thread-local context, so it is set just
               // before construction and cleared in finally even if construction fails.
               objectContext.set(realm, table.getUncheckedRow(objectKey), columnInfo, false, Collections.<String>emptyList());
               realmObject = new RealmPostImageProxy();
               ((Map)cache).put(object, realmObject);
            } finally {
               objectContext.clear();
            }
         }
      }

      // All three fields, the key included, are written onto the existing row, and the proxy bound
      // above is returned.
      if (update) {
         Table table = realm.getTable(MediaItem2.class);
         OsObjectBuilder builder = new OsObjectBuilder(table, flags);
         builder.addString(columnInfo.pathIndex, object.getPath());
         builder.addInteger(columnInfo.widthIndex, object.getWidth());
         builder.addInteger(columnInfo.heightIndex, object.getHeight());
         builder.updateExistingTopLevelObject();
      } else {
         // Insert path: the row is created with all fields at once, then a proxy is bound to it
         // through the same context pattern.
         RealmObjectProxy cachedProxy = cache.get(object);
         if (cachedProxy != null) {
            realmObject = (MediaItem2)cachedProxy;
         } else {
            Table table = realm.getTable(MediaItem2.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.pathIndex, object.getPath());
            builder.addInteger(columnInfo.widthIndex, object.getWidth());
            builder.addInteger(columnInfo.heightIndex, object.getHeight());
            UncheckedRow row = builder.createNewObject();
            BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext)objectContextHolder.get();
            newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(MediaItem2.class), false, Collections.<String>emptyList());
            realmObject = new RealmPostImageProxy();
            // The context is cleared right after construction so a later proxy on this thread does
            // not pick up this row.
            newObjectContext.clear();
            ((Map)cache).put(object, realmObject);
         }
      }

      return realmObject;
   }

   // Creates an unmanaged copy of a managed object down to the given depth.
   public static MediaItem2 copy(MediaItem2 object, int depth, Map cache) {
      // A null object yields null without touching the cache.
      if (depth <= Integer.MAX_VALUE && object != null) {
         HashMap cacheMap = (HashMap)cache;
         RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData)cacheMap.get(object);
         MediaItem2 unmanagedObject;
         // A first visit stores the copy with its depth. A repeat visit reuses the stored copy
         // when reached at the same or greater depth; at a smaller depth it records the new
         // minimum and refills the fields. Example: first seen at depth 2, then at depth 1; since
         // 1 < 2, minDepth becomes 1 and the fields are copied again.
         if (cachedObject == null) {
            unmanagedObject = new MediaItem2();
            cacheMap.put(object, new RealmObjectProxy.CacheData<>(depth, unmanagedObject));
         } else {
            if (depth >= cachedObject.minDepth) {
               return (MediaItem2)cachedObject.object;
            }

            unmanagedObject = (MediaItem2)cachedObject.object;
            cachedObject.minDepth = depth;
         }

         Realm objectRealm = (Realm)((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
         // Only scalar fields exist, so no nested copy follows.
         unmanagedObject.setPath(object.getPath());
         unmanagedObject.setWidth(object.getWidth());
         unmanagedObject.setHeight(object.getHeight());
         return unmanagedObject;
      } else {
         return null;
      }
   }

   @Override
   public final int getWidth() {
      this.proxyState.getRealm$realm().checkIfValid();
      // The stored long is narrowed to int.
      return (int)this.proxyState.getRow$realm().getLong(this.columnInfo.widthIndex);
   }

   @Override
   public final void setWidth(int value) {
      // Under construction the value is written straight into the table by object key, and ignored
      // when default values are not accepted; otherwise the Realm is validated and the row's
      // setter is used.
      ProxyState<MediaItem2> state = this.proxyState;
      if (state.isUnderConstruction()) {
         if (!state.getAcceptDefaultValue$realm()) {
            return;
         }

         Row row = state.getRow$realm();
         row.getTable().setLong(this.columnInfo.widthIndex, row.getObjectKey(), value, true);
         return;
      }

      state.getRealm$realm().checkIfValid();
      this.proxyState.getRow$realm().setLong(this.columnInfo.widthIndex, value);
   }

   @Override
   public final void setHeight(int value) {
      // Same two paths as setWidth, for the height column.
      ProxyState<MediaItem2> state = this.proxyState;
      if (state.isUnderConstruction()) {
         if (!state.getAcceptDefaultValue$realm()) {
            return;
         }

         Row row = state.getRow$realm();
         row.getTable().setLong(this.columnInfo.heightIndex, row.getObjectKey(), value, true);
         return;
      }

      state.getRealm$realm().checkIfValid();
      this.proxyState.getRow$realm().setLong(this.columnInfo.heightIndex, value);
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }

      if (o != null) {
         Class otherClass = o.getClass();
         if (RealmPostImageProxy.class == otherClass) {
            RealmPostImageProxy other = (RealmPostImageProxy)o;
            BaseRealm realm = this.proxyState.getRealm$realm();
            BaseRealm otherRealm = other.proxyState.getRealm$realm();
            String path = realm.getPath();
            String otherPath = otherRealm.getPath();
            if (path != null ? !path.equals(otherPath) : otherPath != null) {
               return false;
            }

            if (realm.isFrozen() != otherRealm.isFrozen()) {
               return false;
            }

            if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
               return false;
            }

            String tableName = this.proxyState.getRow$realm().getTable().getName();
            String otherTableName = other.proxyState.getRow$realm().getTable().getName();
            if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
               return false;
            }

            return this.proxyState.getRow$realm().getObjectKey() == other.proxyState.getRow$realm().getObjectKey();
         }
      }

      return false;
   }

   @Override
   public final int getHeight() {
      this.proxyState.getRealm$realm().checkIfValid();
      return (int)this.proxyState.getRow$realm().getLong(this.columnInfo.heightIndex);
   }

   @Override
   public final void realm$injectObjectContext() {
      if (this.proxyState != null) {
         return;
      }

      BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
      this.columnInfo = (RealmPostImageProxy.PostImageColumnInfo)objectContext.getColumnInfo();
      ProxyState<MediaItem2> state = new ProxyState<>(this);
      this.proxyState = state;
      state.setRealm$realm(objectContext.getRealm());
      state.setRow$realm(objectContext.getRow());
      state.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
      state.setExcludeFields$realm(objectContext.getExcludeFields());
   }

   @Override
   public final int hashCode() {
      ProxyState<MediaItem2> state = this.proxyState;
      String realmPath = state.getRealm$realm().getPath();
      String tableName = state.getRow$realm().getTable().getName();
      long objectKey = this.proxyState.getRow$realm().getObjectKey();
      return ((527 + (realmPath != null ? realmPath.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
         + (int)(objectKey >>> 32 ^ objectKey);
   }

   @Override
   public final void setPath(String value) {
      // path is the primary key: after construction any call checks the Realm and throws; during
      // construction it does nothing.
      ProxyState<MediaItem2> state = this.proxyState;
      if (!state.isUnderConstruction()) {
         state.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'path' cannot be changed after object was created.");
      }
   }

   @Override
   public final String toString() {
      // An invalid object prints a fixed text instead of reading its row.
      if (!RealmObject.isValid(this)) {
         return "Invalid object";
      }

      return new StringBuilder("RealmPostImage = proxy[").append("{path:")
         .append(getPath()).append("}").append(",").append("{width:").append(getWidth()).append("}").append(",")
         .append("{height:").append(getHeight()).append("}").append("]").toString();
   }

   @Override
   public final String getPath() {
      this.proxyState.getRealm$realm().checkIfValid();
      return this.proxyState.getRow$realm().getString(this.columnInfo.pathIndex);
   }

   @Override
   public final ProxyState<?> realmGet$proxyState() {
      return this.proxyState;
   }

   /**
    * Column keys for RealmPostImage, resolved by field name from the schema; the copy constructor
    * and copy(boolean) make a duplicate with the given mutability that carries all three keys.
    */
   public static final class PostImageColumnInfo extends ColumnInfo {
       PostImageColumnInfo(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }
       @Override protected final ColumnInfo copy(boolean mutable) { return new PostImageColumnInfo(this, mutable); }
      public long pathIndex;
      public long widthIndex;
      public long heightIndex;

      public PostImageColumnInfo(OsSchemaInfo schemaInfo) {
         // 3 matches the number of column keys added below.
         super(3);
         OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmPostImage");
         this.pathIndex = addColumnDetails("path", "path", objectSchemaInfo);
         this.widthIndex = addColumnDetails("width", "width", objectSchemaInfo);
         this.heightIndex = addColumnDetails("height", "height", objectSchemaInfo);
      }

      @Override
      public final void copy(ColumnInfo source, ColumnInfo target) {
         RealmPostImageProxy.PostImageColumnInfo from = (RealmPostImageProxy.PostImageColumnInfo)source;
         RealmPostImageProxy.PostImageColumnInfo to = (RealmPostImageProxy.PostImageColumnInfo)target;
         to.pathIndex = from.pathIndex;
         to.widthIndex = from.widthIndex;
         to.heightIndex = from.heightIndex;
      }
   }
}
