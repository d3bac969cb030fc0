/*
 * Maps the ChannelRecord model onto a Realm table named RealmFeedNikkeiDetail with five columns: a
 * string primary key postId, a string displayFrom, a list of RealmNikkeiCompany links, a boolean
 * and an integer. The static block describes the expected schema, and FeedNikkeiDetailColumnInfo
 * resolves each column's key by name from the live schema. Every accessor reads or writes the row
 * held in proxyState through those keys. The model's getters map to differently named columns:
 * getChannelId to postId, getChannelName to displayFrom, getMembers to companies, isMuted to
 * isDisplayNewsTitle and getLevel to deliveryPeriod. copyOrUpdate turns an unmanaged ChannelRecord
 * into a managed proxy, recursing into RealmPostDetailProxy for each company, and copy builds a
 * detached ChannelRecord from a managed one.
 */
package io.realm;

import errors.ExceptionFactory;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.ChannelRecord;
import app.model3.PostDetail;
import realmsupport.ColumnInfo;
import realmsupport.RealmObjectProxy;
import realmsupport.Row;
import text.ToStringHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RealmFeedNikkeiDetailProxy extends ChannelRecord implements RealmObjectProxy {
   /**
    * Schema this proxy expects, built once when the class is loaded from the five properties added
    * in the static block.
    */
   public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
   /**
    * Column keys for this object's table, taken from the object context in h7; accessors use them
    * to address columns of the bound row.
    */
   public RealmFeedNikkeiDetailProxy.FeedNikkeiDetailColumnInfo columnInfo;
   public ProxyState<ChannelRecord> proxyState;
   /**
    * Lazily built view of the companies link list; getMembers creates it on the first call and
    * returns the same instance on later calls.
    */
   public RealmList<PostDetail> companiesList;

   static {
      // The table name must match the name FeedNikkeiDetailColumnInfo looks up, or the column keys
      // cannot be resolved; 5 is the number of properties added below.
      OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmFeedNikkeiDetail", 5, 0);
      RealmFieldType stringType = RealmFieldType.STRING;
      // postId is the primary key, as the error text in setChannelId states, and it is the column
      // copyOrUpdate searches by.
      builder.c("postId", stringType, true, false, true);
      builder.c("displayFrom", stringType, false, false, true);
      // companies links to RealmNikkeiCompany rows, which the Java side handles as PostDetail
      // objects through RealmPostDetailProxy.
      builder.b("companies", RealmFieldType.LIST, "RealmNikkeiCompany");
      builder.c("isDisplayNewsTitle", RealmFieldType.BOOLEAN, false, false, true);
      builder.c("deliveryPeriod", RealmFieldType.INTEGER, false, false, true);
      expectedObjectSchemaInfo = builder.d();
   }

   public RealmFeedNikkeiDetailProxy() {
      this.proxyState.c();
   }

   // Copies the object into the given Realm, updating an existing row with the same postId when requested.
   public static ChannelRecord copyOrUpdate(Realm realm, RealmFeedNikkeiDetailProxy.FeedNikkeiDetailColumnInfo columnInfo, ChannelRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
      // A managed, unfrozen object already living in this same Realm file is returned unchanged;
      // frozen objects skip these checks and are copied.
      if (object instanceof RealmObjectProxy) {
         if (!RealmObject.bc(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.da().e != null) {
               BaseRealm otherRealm = proxy.da().e;
               // A managed object from a Realm opened on another thread is rejected instead of
               // being copied.
               if (otherRealm.t != realm.t) {
                  throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
               }

               // The same path means the object already belongs to this Realm; a different file on
               // the same thread falls through and is copied.
               if (otherRealm.u.c.equals(realm.u.c)) {
                  return object;
               }
            }
         }
      }

      ThreadLocal objectContextHolder = BaseRealm.A;
      BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext)objectContextHolder.get();
      // The cache maps each source object to its managed result for this copy pass, so an object
      // reached twice gets one row and the same proxy.
      RealmObjectProxy cachedRealmObject = cache.get(object);
      if (cachedRealmObject != null) {
         return (ChannelRecord)cachedRealmObject;
      }

      RealmFeedNikkeiDetailProxy realmObject = null;
      ChannelRecord result;
      boolean updateExisting;
      // With update set, the row is looked up by primary key; if no row holds
      // object.getChannelId(), objectKey is -1 and control falls through to insert a new row,
      // otherwise a proxy is bound to the found row.
      if (update) {
         Table table = realm.D(ChannelRecord.class);
         long objectKey = table.h(columnInfo.postIdIndex, object.getChannelId());
         if (objectKey == -1L) {
            result = null;
            updateExisting = false;
         } else {
            try {
               // The proxy takes its realm, row and column info from this thread-local context, so
               // the context must be filled before the constructor runs and emptied afterwards;
               // the finally keeps a failed construction from leaving stale values for the next
               // proxy on this thread.
               objectContext.b(realm, table.r(objectKey), columnInfo, false, Collections.<String>emptyList());
               realmObject = new RealmFeedNikkeiDetailProxy();
               cache.put(object, realmObject);
            } finally {
               objectContext.a();
            }

            result = realmObject;
            updateExisting = update;
         }
      } else {
         result = realmObject;
         updateExisting = update;
      }

      // Update path: every field, the key included, is written through an OsObjectBuilder onto the
      // existing row, and the proxy bound above is returned.
      if (updateExisting) {
         Table table = realm.D(ChannelRecord.class);
         OsObjectBuilder builder = new OsObjectBuilder(table, flags);
         builder.l(columnInfo.postIdIndex, object.getChannelId());
         builder.l(columnInfo.displayFromIndex, object.getChannelName());
         RealmList<PostDetail> companies = object.getMembers();
         // Each company is replaced by its managed counterpart: a cached one if this pass already
         // copied it, otherwise a recursive copyOrUpdate with update true, so companies whose key
         // already exists are updated rather than duplicated.
         if (companies != null) {
            RealmList<PostDetail> managedCompanies = new RealmList<>();

            for(int i = 0; i < companies.size(); ++i) {
               PostDetail company = companies.get(i);
               PostDetail cachedCompany = (PostDetail)cache.get(company);
               if (cachedCompany != null) {
                  managedCompanies.add(cachedCompany);
               } else {
                  managedCompanies.add(RealmPostDetailProxy.copyOrUpdate(
                     realm, (RealmPostDetailProxy.PostDetailColumnInfo)realm.B.d(PostDetail.class), company, true, cache, flags
                  ));
               }
            }

            builder.j(columnInfo.companiesIndex, managedCompanies);
         } else {
            android.support.v4.media.session.h_2.j(builder, columnInfo.companiesIndex);
         }

         builder.b(columnInfo.isDisplayNewsTitleIndex, object.isMuted());
         builder.e(columnInfo.deliveryPeriodIndex, object.getLevel());
         builder.r();
      } else {
         // Insert path, taken when update is false or no row matched the key.
         RealmObjectProxy cachedProxy = cache.get(object);
         if (cachedProxy != null) {
            result = (ChannelRecord)cachedProxy;
         } else {
            // The row is created from the scalar fields first; companies are filled only after the
            // proxy exists, through its own managed list.
            Table table = realm.D(ChannelRecord.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.l(columnInfo.postIdIndex, object.getChannelId());
            builder.l(columnInfo.displayFromIndex, object.getChannelName());
            builder.b(columnInfo.isDisplayNewsTitleIndex, object.isMuted());
            builder.e(columnInfo.deliveryPeriodIndex, object.getLevel());
            UncheckedRow row = builder.o();
            BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext)objectContextHolder.get();
            // Same context pattern as the update path: the context is set, the new proxy binds to
            // the fresh row, and the context is cleared right after.
            newObjectContext.b(realm, row, realm.B.d(ChannelRecord.class), false, Collections.<String>emptyList());
            RealmFeedNikkeiDetailProxy newProxy = new RealmFeedNikkeiDetailProxy();
            result = newProxy;
            newObjectContext.a();
            // The mapping is cached before the companies are copied, so any lookup of this object
            // during their copy returns this proxy.
            cache.put(object, newProxy);
            RealmList<PostDetail> companies = object.getMembers();
            if (companies != null) {
               RealmList<PostDetail> managedCompanies = newProxy.getMembers();
               // The list is cleared first so that only the source's elements end up in it; each
               // add then writes a link into the new row.
               managedCompanies.clear();

               for(int i = 0; i < companies.size(); ++i) {
                  PostDetail company = companies.get(i);
                  PostDetail cachedCompany = (PostDetail)cache.get(company);
                  if (cachedCompany != null) {
                     managedCompanies.add(cachedCompany);
                  } else {
                     // Here the caller's update flag is passed on, so with update false each
                     // uncached company is inserted as a new row.
                     managedCompanies.add(RealmPostDetailProxy.copyOrUpdate(
                        realm, (RealmPostDetailProxy.PostDetailColumnInfo)realm.B.d(PostDetail.class), company, update, cache, flags
                     ));
                  }
               }
            }
         }
      }

      return result;
   }

   // Creates an unmanaged copy of a managed object.
   public static ChannelRecord copy(ChannelRecord object, Map cache) {
      // A null source yields null without touching the cache.
      if (object == null) {
         return null;
      } else {
         // A first visit stores the new copy under the source with 0 so a repeat visit returns the
         // same object; an existing entry whose value is above 0 is reused, set to 0 and refilled
         // below.
         HashMap cacheMap = (HashMap)cache;
         RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData)cacheMap.get(object);
         ChannelRecord unmanagedObject;
         if (cachedObject == null) {
            unmanagedObject = new ChannelRecord();
            cacheMap.put(object, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
         } else {
            if (cachedObject.a <= 0) {
               return (ChannelRecord)cachedObject.b;
            }

            unmanagedObject = (ChannelRecord)cachedObject.b;
            cachedObject.a = 0;
         }

         Realm objectRealm = (Realm)((RealmObjectProxy)object).da().e;
         unmanagedObject.setChannelId(object.getChannelId());
         unmanagedObject.setChannelName(object.getChannelName());
         RealmList<PostDetail> companies = object.getMembers();
         // The companies list is always replaced by a fresh unmanaged list; getMembers on a
         // managed source builds the list on demand, so size() is read from a live list, and each
         // element is copied by RealmPostDetailProxy at depth 1 with the same cache.
         RealmList<PostDetail> unmanagedCompanies = new RealmList<>();
         unmanagedObject.setMembers(unmanagedCompanies);
         int size = companies.size();

         for(int i = 0; i < size; ++i) {
            unmanagedCompanies.add(RealmPostDetailProxy.copy(companies.get(i), 1, cache));
         }

         unmanagedObject.setMuted(object.isMuted());
         unmanagedObject.setLevel(object.getLevel());
         return unmanagedObject;
      }
   }

   @Override
   public final boolean isMuted() {
      // Like the other getters, this calls proxyState.e.b() before reading the row; the value
      // comes from the isDisplayNewsTitle column.
      this.proxyState.e.b();
      return this.proxyState.c.getBoolean(this.columnInfo.isDisplayNewsTitleIndex);
   }

   @Override
   public final RealmList<PostDetail> getMembers() {
      this.proxyState.e.b();
      RealmList<PostDetail> companies = this.companiesList;
      if (companies != null) {
         return companies;
      }

      Class<PostDetail> elementClass = PostDetail.class;
      OsList modelList = this.proxyState.c.getModelList(this.columnInfo.companiesIndex);
      return this.companiesList = new RealmList<>(elementClass, modelList, this.proxyState.e);
   }

   @Override
   public final void setMembers(RealmList<PostDetail> value) {
      ProxyState<ChannelRecord> state = this.proxyState;
      // When state.b is set, the method returns without writing unless state.f holds and
      // "companies" is not in state.g.
      boolean underConstruction = state.b;
      int index = 0;
      if (underConstruction) {
         if (!state.f) {
            return;
         }

         if (state.g.contains("companies")) {
            return;
         }

         // Unmanaged elements are copied into the Realm first.
         if (value != null && !value.p()) {
            Realm realm = (Realm)this.proxyState.e;
            RealmList<PostDetail> managedList = new RealmList<>();

            for(PostDetail item : value) {
               if (item != null && !(item instanceof RealmObjectProxy)) {
                  managedList.add(realm.v(item));
                  continue;
               }

               managedList.add(item);
            }

            value = managedList;
         }
      }

      // From here on the value is written into the row's companies OsList.
      this.proxyState.e.b();
      OsList modelList = this.proxyState.c.getModelList(this.columnInfo.companiesIndex);
      if (value != null && value.size() == modelList.Z()) {
         // Same size: overwrite the rows in place.
         int size = value.size();
         PostDetail item;

         for(int i = 0; i < size; i = android.support.v4.media.session.h_2.c(((RealmObjectProxy)item).da().c, modelList, i, i, 1)) {
            item = value.get(i);
            this.proxyState.a(item);
         }
      } else {
         // Size differs or value is null: the list is emptied first, so a null value leaves
         // companies empty and returns.
         modelList.K();
         if (value == null) {
            return;
         }

         int size = value.size();
         PostDetail item;

         for(; index < size; index = android.support.v4.media.a_2.c(((RealmObjectProxy)item).da().c, modelList, index, 1)) {
            item = value.get(index);
            this.proxyState.a(item);
         }
      }
   }

   @Override
   public final int getLevel() {
      this.proxyState.e.b();
      // deliveryPeriod is stored in an INTEGER column, read as a long and narrowed to int.
      return (int)this.proxyState.c.getLong(this.columnInfo.deliveryPeriodIndex);
   }

   @Override
   public final void setLevel(int value) {
      ProxyState<ChannelRecord> state = this.proxyState;
      if (state.b) {
         if (!state.f) {
            return;
         }

         Row row = state.c;
         row.getTable().E(this.columnInfo.deliveryPeriodIndex, row.getObjectKey(), value);
         return;
      }

      state.e.b();
      this.proxyState.c.setLong(this.columnInfo.deliveryPeriodIndex, value);
   }

   @Override
   public final void setChannelId(String value) {
      ProxyState<ChannelRecord> state = this.proxyState;
      if (!state.b) {
         throw ExceptionFactory.createException(state.e, "Primary key field 'postId' cannot be changed after object was created.");
      }
   }

   @Override
   public final String getChannelId() {
      this.proxyState.e.b();
      return this.proxyState.c.getString(this.columnInfo.postIdIndex);
   }

   @Override
   public final void setChannelName(String value) {
      ProxyState<ChannelRecord> state = this.proxyState;
      if (state.b) {
         if (!state.f) {
            return;
         }

         Row row = state.c;
         if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'displayFrom' to null.");
         }

         row.getTable().G(this.columnInfo.displayFromIndex, row.getObjectKey(), value);
         return;
      }

      state.e.b();
      if (value == null) {
         throw new IllegalArgumentException("Trying to set non-nullable field 'displayFrom' to null.");
      }

      this.proxyState.c.setString(this.columnInfo.displayFromIndex, value);
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }

      if (o != null) {
         Class otherClass = o.getClass();
         if (RealmFeedNikkeiDetailProxy.class == otherClass) {
            RealmFeedNikkeiDetailProxy other = (RealmFeedNikkeiDetailProxy)o;
            BaseRealm realm = this.proxyState.e;
            BaseRealm otherRealm = other.proxyState.e;
            String path = realm.u.c;
            String otherPath = otherRealm.u.c;
            if (path != null ? !path.equals(otherPath) : otherPath != null) {
               return false;
            }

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
   public final void h7() {
      if (this.proxyState != null) {
         return;
      }

      BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext)BaseRealm.A.get();
      this.columnInfo = (RealmFeedNikkeiDetailProxy.FeedNikkeiDetailColumnInfo)objectContext.c;
      ProxyState<ChannelRecord> state = new ProxyState<>(this);
      this.proxyState = state;
      state.e = objectContext.a;
      state.c = objectContext.b;
      state.f = objectContext.d;
      state.g = objectContext.e;
   }

   @Override
   public final int hashCode() {
      ProxyState<ChannelRecord> state = this.proxyState;
      String realmPath = state.e.u.c;
      String tableName = state.c.getTable().p();
      long objectKey = this.proxyState.c.getObjectKey();
      return ((527 + (realmPath != null ? realmPath.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
         + (int)(objectKey >>> 32 ^ objectKey);
   }

   @Override
   public final String getChannelName() {
      this.proxyState.e.b();
      return this.proxyState.c.getString(this.columnInfo.displayFromIndex);
   }

   @Override
   public final void setMuted(boolean value) {
      ProxyState<ChannelRecord> state = this.proxyState;
      if (state.b) {
         if (!state.f) {
            return;
         }

         Row row = state.c;
         row.getTable().B(this.columnInfo.isDisplayNewsTitleIndex, row.getObjectKey(), value);
         return;
      }

      state.e.b();
      this.proxyState.c.setBoolean(this.columnInfo.isDisplayNewsTitleIndex, value);
   }

   @Override
   public final String toString() {
      if (!RealmObject.cc(this)) {
         return "Invalid object";
      }

      StringBuilder builder = android.support.v4.media.a_2.g("RealmFeedNikkeiDetail = proxy[", "{postId:");
      builder.append(getChannelId());
      builder.append("}");
      builder.append(",");
      builder.append("{displayFrom:");
      builder.append(getChannelName());
      ToStringHelper.appendAll(builder, "}", ",", "{companies:", "RealmList<RealmNikkeiCompany>[");
      return builder.append(getMembers().size()).append("]").append("}").append(",").append("{isDisplayNewsTitle:")
         .append(isMuted()).append("}").append(",").append("{deliveryPeriod:").append(getLevel()).append("}").append("]")
         .toString();
   }

   @Override
   public final ProxyState<?> da() {
      return this.proxyState;
   }

   /**
    * Column keys of the RealmFeedNikkeiDetail table, each resolved by field name from the schema.
    */
   public static final class FeedNikkeiDetailColumnInfo extends ColumnInfo {
      public long postIdIndex;
      public long displayFromIndex;
      public long companiesIndex;
      public long isDisplayNewsTitleIndex;
      public long deliveryPeriodIndex;

      public FeedNikkeiDetailColumnInfo(OsSchemaInfo schemaInfo) {
         // 5 matches the number of column keys resolved below.
         super(5, true);
         OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmFeedNikkeiDetail");
         this.postIdIndex = this.b("postId", "postId", objectSchemaInfo);
         this.displayFromIndex = this.b("displayFrom", "displayFrom", objectSchemaInfo);
         this.companiesIndex = this.b("companies", "companies", objectSchemaInfo);
         this.isDisplayNewsTitleIndex = this.b("isDisplayNewsTitle", "isDisplayNewsTitle", objectSchemaInfo);
         this.deliveryPeriodIndex = this.b("deliveryPeriod", "deliveryPeriod", objectSchemaInfo);
      }

      @Override
      public final void c(ColumnInfo source, ColumnInfo target) {
         RealmFeedNikkeiDetailProxy.FeedNikkeiDetailColumnInfo from = (RealmFeedNikkeiDetailProxy.FeedNikkeiDetailColumnInfo)source;
         RealmFeedNikkeiDetailProxy.FeedNikkeiDetailColumnInfo to = (RealmFeedNikkeiDetailProxy.FeedNikkeiDetailColumnInfo)target;
         to.postIdIndex = from.postIdIndex;
         to.displayFromIndex = from.displayFromIndex;
         to.companiesIndex = from.companiesIndex;
         to.isDisplayNewsTitleIndex = from.isDisplayNewsTitleIndex;
         to.deliveryPeriodIndex = from.deliveryPeriodIndex;
      }
   }
}
