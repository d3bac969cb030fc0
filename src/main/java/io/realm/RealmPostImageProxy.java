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

/**
 * Realm proxy for MediaItem2 backed by the "RealmPostImage" table, with path as the primary key
 * and width and height as integers.
 */
public final class RealmPostImageProxy extends MediaItem2 implements RealmObjectProxy {
   public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
   public RealmPostImageProxy.PostImageColumnInfo columnInfo;
   public ProxyState<MediaItem2> proxyState;

   static {
      // The three persisted properties are built by hand. The array length must match the 3 passed
      // to PostImageColumnInfo.
      long[] persistedProperties = new long[3];
      long[] computedProperties = new long[0];
      // path is declared as the primary key (fourth argument true). width and height are not.
      persistedProperties[0] = Property.nativeCreatePersistedProperty("path", "", Property.a(RealmFieldType.STRING, true), true, false);
      RealmFieldType integerType = RealmFieldType.INTEGER;
      persistedProperties[1] = Property.nativeCreatePersistedProperty("width", "", Property.a(integerType, true), false, false);
      persistedProperties[2] = Property.nativeCreatePersistedProperty("height", "", Property.a(integerType, true), false, false);
      OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "RealmPostImage", false);
      OsObjectSchemaInfo.a(info.s, persistedProperties, computedProperties);
      expectedObjectSchemaInfo = info;
   }

   public RealmPostImageProxy() {
      this.proxyState.c();
   }

   // Copies the object into the given Realm, updating an existing row with the same path when requested.
   public static MediaItem2 copyOrUpdate(
      Realm realm, RealmPostImageProxy.PostImageColumnInfo columnInfo, MediaItem2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags
   ) {
      if (object instanceof RealmObjectProxy) {
         // A proxy already managed by a Realm on the same path is returned unchanged. One from
         // another thread is rejected.
         if (!RealmObject.bc(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.da().e != null) {
               BaseRealm otherRealm = proxy.da().e;
               if (otherRealm.t != realm.t) {
                  throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
               }

               if (otherRealm.u.c.equals(realm.u.c)) {
                  return object;
               }
            }
         }
      }

      ThreadLocal objectContextHolder = BaseRealm.A;
      BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext)objectContextHolder.get();
      RealmObjectProxy cachedRealmObject = cache.get(object);
      if (cachedRealmObject != null) {
         return (MediaItem2)cachedRealmObject;
      }

      MediaItem2 realmObject = null;
      if (update) {
         Table table = realm.D(MediaItem2.class);
         long objectKey = table.h(columnInfo.pathIndex, object.getPath());
         // When no row has this path, update is turned off and the object is inserted as a new
         // row.
         if (objectKey == -1L) {
            update = false;
         } else {
            try {
               // The object context must be set before the proxy is constructed, since h7 reads
               // it. The finally block always clears it.
               objectContext.b(realm, table.r(objectKey), columnInfo, false, Collections.<String>emptyList());
               realmObject = new RealmPostImageProxy();
               ((Map)cache).put(object, realmObject);
            } finally {
               objectContext.a();
            }
         }
      }

      if (update) {
         Table table = realm.D(MediaItem2.class);
         OsObjectBuilder builder = new OsObjectBuilder(table, flags);
         builder.l(columnInfo.pathIndex, object.getPath());
         builder.e(columnInfo.widthIndex, object.getWidth());
         builder.e(columnInfo.heightIndex, object.getHeight());
         // r() writes path, width and height onto the existing row that has the matching primary
         // key.
         builder.r();
      } else {
         // The cache is checked again before inserting, so each source object yields at most one
         // new row.
         RealmObjectProxy cachedProxy = cache.get(object);
         if (cachedProxy != null) {
            realmObject = (MediaItem2)cachedProxy;
         } else {
            Table table = realm.D(MediaItem2.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.l(columnInfo.pathIndex, object.getPath());
            builder.e(columnInfo.widthIndex, object.getWidth());
            builder.e(columnInfo.heightIndex, object.getHeight());
            UncheckedRow row = builder.o();
            BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext)objectContextHolder.get();
            newObjectContext.b(realm, row, realm.B.d(MediaItem2.class), false, Collections.<String>emptyList());
            realmObject = new RealmPostImageProxy();
            newObjectContext.a();
            ((Map)cache).put(object, realmObject);
         }
      }

      return realmObject;
   }

   // Creates an unmanaged copy of a managed object down to the given depth.
   public static MediaItem2 copy(MediaItem2 object, int depth, Map cache) {
      // A null object yields null. Every int passes the depth test, so depth never stops the copy
      // here.
      if (depth <= Integer.MAX_VALUE && object != null) {
         HashMap cacheMap = (HashMap)cache;
         RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData)cacheMap.get(object);
         MediaItem2 unmanagedObject;
         if (cachedObject == null) {
            unmanagedObject = new MediaItem2();
            cacheMap.put(object, new RealmObjectProxy.CacheData<>(depth, unmanagedObject));
         } else {
            // A cached copy made at the same or a shallower depth is reused. Otherwise the cached
            // copy is refilled and its depth lowered. For example, an entry cached at depth 2 and
            // requested at depth 1 is refilled and stored with depth 1.
            if (depth >= cachedObject.a) {
               return (MediaItem2)cachedObject.b;
            }

            unmanagedObject = (MediaItem2)cachedObject.b;
            cachedObject.a = depth;
         }

         Realm objectRealm = (Realm)((RealmObjectProxy)object).da().e;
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
      this.proxyState.e.b();
      // Stored as INTEGER and narrowed to int on read.
      return (int)this.proxyState.c.getLong(this.columnInfo.widthIndex);
   }

   @Override
   public final void setWidth(int value) {
      ProxyState<MediaItem2> state = this.proxyState;
      // During creation, the value is written straight to the table, or skipped when f is false.
      if (state.b) {
         if (!state.f) {
            return;
         }

         Row row = state.c;
         row.getTable().E(this.columnInfo.widthIndex, row.getObjectKey(), value);
         return;
      }

      state.e.b();
      this.proxyState.c.setLong(this.columnInfo.widthIndex, value);
   }

   @Override
   public final void setHeight(int value) {
      ProxyState<MediaItem2> state = this.proxyState;
      if (state.b) {
         if (!state.f) {
            return;
         }

         Row row = state.c;
         row.getTable().E(this.columnInfo.heightIndex, row.getObjectKey(), value);
         return;
      }

      state.e.b();
      this.proxyState.c.setLong(this.columnInfo.heightIndex, value);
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
            BaseRealm realm = this.proxyState.e;
            BaseRealm otherRealm = other.proxyState.e;
            String path = realm.u.c;
            String otherPath = otherRealm.u.c;
            if (path != null ? !path.equals(otherPath) : otherPath != null) {
               return false;
            }

            // Equality also requires the same frozen state and the same snapshot version, not just
            // the same table and object key.
            if (realm.j() != otherRealm.j()) {
               return false;
            }

            if (!realm.w.getVersionID().equals(otherRealm.w.getVersionID())) {
               return false;
            }

            String tableName = this.proxyState.c.getTable().p();
            String otherTableName = other.proxyState.c.getTable().p();
            if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
               return false;
            }

            return this.proxyState.c.getObjectKey() == other.proxyState.c.getObjectKey();
         }
      }

      return false;
   }

   @Override
   public final int getHeight() {
      this.proxyState.e.b();
      return (int)this.proxyState.c.getLong(this.columnInfo.heightIndex);
   }

   @Override
   public final void h7() {
      if (this.proxyState != null) {
         return;
      }

      BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext)BaseRealm.A.get();
      this.columnInfo = (RealmPostImageProxy.PostImageColumnInfo)objectContext.c;
      ProxyState<MediaItem2> state = new ProxyState<>(this);
      this.proxyState = state;
      state.e = objectContext.a;
      state.c = objectContext.b;
      state.f = objectContext.d;
      state.g = objectContext.e;
   }

   @Override
   public final int hashCode() {
      ProxyState<MediaItem2> state = this.proxyState;
      String realmPath = state.e.u.c;
      String tableName = state.c.getTable().p();
      long objectKey = this.proxyState.c.getObjectKey();
      // Hashes the same fields that equals compares. The 64-bit object key is folded to an int
      // with a shift and XOR.
      return ((527 + (realmPath != null ? realmPath.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
         + (int)(objectKey >>> 32 ^ objectKey);
   }

   @Override
   public final void setPath(String value) {
      ProxyState<MediaItem2> state = this.proxyState;
      // path is the primary key, so it can only be set during creation. Any later call throws.
      if (!state.b) {
         state.e.checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'path' cannot be changed after object was created.");
      }
   }

   @Override
   public final String toString() {
      // Invalid objects print a marker instead of reading columns that may no longer exist.
      if (!RealmObject.cc(this)) {
         return "Invalid object";
      }

      return androidx.concurrent.futures.a_2.g(android.support.v4.media.a_2.g("RealmPostImage = proxy[", "{path:")
         .append(getPath()).append("}").append(",").append("{width:").append(getWidth()).append("}").append(",")
         .append("{height:").append(getHeight()), "}", "]");
   }

   @Override
   public final String getPath() {
      this.proxyState.e.b();
      return this.proxyState.c.getString(this.columnInfo.pathIndex);
   }

   @Override
   public final ProxyState<?> da() {
      return this.proxyState;
   }

   /**
    * Holds the column keys for the three "RealmPostImage" properties.
    */
   public static final class PostImageColumnInfo extends ColumnInfo {
       PostImageColumnInfo(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }
       @Override protected final ColumnInfo copy(boolean mutable) { return new PostImageColumnInfo(this, mutable); }
      public long pathIndex;
      public long widthIndex;
      public long heightIndex;

      public PostImageColumnInfo(OsSchemaInfo schemaInfo) {
         super(3);
         OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmPostImage");
         this.pathIndex = this.b("path", "path", objectSchemaInfo);
         this.widthIndex = this.b("width", "width", objectSchemaInfo);
         this.heightIndex = this.b("height", "height", objectSchemaInfo);
      }

      @Override
      public final void c(ColumnInfo source, ColumnInfo target) {
         RealmPostImageProxy.PostImageColumnInfo from = (RealmPostImageProxy.PostImageColumnInfo)source;
         RealmPostImageProxy.PostImageColumnInfo to = (RealmPostImageProxy.PostImageColumnInfo)target;
         to.pathIndex = from.pathIndex;
         to.widthIndex = from.widthIndex;
         to.heightIndex = from.heightIndex;
      }
   }
}
