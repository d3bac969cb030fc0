package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.ChannelRecord;
import app.model3.PostDetail;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Realm proxy for ChannelRecord backed by the "RealmFeedNikkeiDetail" table. The getters and
 * setters map ChannelRecord's names onto the schema columns: channelId to postId, channelName to
 * displayFrom, members to companies, muted to isDisplayNewsTitle and level to deliveryPeriod.
 */
public final class RealmFeedNikkeiDetailProxy extends ChannelRecord implements RealmObjectProxy {
   public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
   public RealmFeedNikkeiDetailProxy.FeedNikkeiDetailColumnInfo columnInfo;
   public ProxyState<ChannelRecord> proxyState;
   public RealmList<PostDetail> companiesList;

   static {
      // Five properties are declared here, and that count must match both the calls below and the
      // 5 passed to the column info constructor.
      OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmFeedNikkeiDetail", false, 5, 0);
      RealmFieldType stringType = RealmFieldType.STRING;
      // postId is the primary key (third flag true) and the column that copyOrUpdate looks rows up
      // by.
      builder.addPersistedProperty("", "postId", stringType, true, false, true);
      builder.addPersistedProperty("", "displayFrom", stringType, false, false, true);
      builder.addPersistedLinkProperty("", "companies", RealmFieldType.LIST, "RealmNikkeiCompany");
      builder.addPersistedProperty("", "isDisplayNewsTitle", RealmFieldType.BOOLEAN, false, false, true);
      builder.addPersistedProperty("", "deliveryPeriod", RealmFieldType.INTEGER, false, false, true);
      expectedObjectSchemaInfo = builder.build();
   }

   public RealmFeedNikkeiDetailProxy() {
      this.proxyState.setConstructionFinished();
   }

   // Copies the object into the given Realm, updating an existing row with the same postId when requested.
   public static ChannelRecord copyOrUpdate(Realm realm, RealmFeedNikkeiDetailProxy.FeedNikkeiDetailColumnInfo columnInfo, ChannelRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
      if (object instanceof RealmObjectProxy) {
         // A proxy that is already managed by a Realm on the same path is returned as is. A proxy
         // managed by a Realm on another thread is rejected rather than copied.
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
      // The cache maps each source object to the proxy already made for it during this copy, so an
      // object seen twice yields one row and cycles end.
      RealmObjectProxy cachedRealmObject = cache.get(object);
      if (cachedRealmObject != null) {
         return (ChannelRecord)cachedRealmObject;
      }

      RealmFeedNikkeiDetailProxy realmObject = null;
      ChannelRecord result;
      boolean updateExisting;
      if (update) {
         Table table = realm.getTable(ChannelRecord.class);
         long objectKey = table.findFirstString(columnInfo.postIdIndex, object.getChannelId());
         // A key of -1 means no row has this postId, so the call falls through to inserting a new
         // row even when update was requested.
         if (objectKey == -1L) {
            result = null;
            updateExisting = false;
         } else {
            try {
               // The thread-local object context has to be filled before the proxy is constructed,
               // because h7 reads it. The finally block clears it even if construction throws.
               objectContext.set(realm, table.getUncheckedRow(objectKey), columnInfo, false, Collections.<String>emptyList());
               realmObject = new RealmFeedNikkeiDetailProxy();
               cache.put(object, realmObject);
            } finally {
               objectContext.clear();
            }

            result = realmObject;
            updateExisting = update;
         }
      } else {
         result = realmObject;
         updateExisting = update;
      }

      if (updateExisting) {
         Table table = realm.getTable(ChannelRecord.class);
         // On update, every column is rewritten through the builder, and r() applies the values to
         // the row that has the matching primary key.
         OsObjectBuilder builder = new OsObjectBuilder(table, flags);
         builder.addString(columnInfo.postIdIndex, object.getChannelId());
         builder.addString(columnInfo.displayFromIndex, object.getChannelName());
         RealmList<PostDetail> companies = object.getMembers();
         if (companies != null) {
            RealmList<PostDetail> managedCompanies = new RealmList<>();

            for(int i = 0; i < companies.size(); ++i) {
               PostDetail company = companies.get(i);
               // Companies already copied in this pass are reused. The rest are copied with update
               // forced to true, so existing company rows are overwritten.
               PostDetail cachedCompany = (PostDetail)cache.get(company);
               if (cachedCompany != null) {
                  managedCompanies.add(cachedCompany);
               } else {
                  managedCompanies.add(NikkeiCompanyRealmProxy.copyOrUpdate(realm, (NikkeiCompanyRealmProxy.NikkeiCompanyColumnInfo)realm.getSchema().getColumnInfo(PostDetail.class), company, true, cache, flags));
               }
            }

            builder.addObjectList(columnInfo.companiesIndex, managedCompanies);
         } else {
            // A null companies list on the source is written as an empty list, not left as it was.
            builder.addObjectList(columnInfo.companiesIndex, new RealmList());
         }

         builder.addBoolean(columnInfo.isDisplayNewsTitleIndex, object.getMuted());
         builder.addInteger(columnInfo.deliveryPeriodIndex, object.getLevel());
         builder.updateExistingTopLevelObject();
      } else {
         // The cache is checked again here. Copying the companies of an earlier object may already
         // have produced this object's proxy.
         RealmObjectProxy cachedProxy = cache.get(object);
         if (cachedProxy != null) {
            result = (ChannelRecord)cachedProxy;
         } else {
            Table table = realm.getTable(ChannelRecord.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.postIdIndex, object.getChannelId());
            builder.addString(columnInfo.displayFromIndex, object.getChannelName());
            builder.addBoolean(columnInfo.isDisplayNewsTitleIndex, object.getMuted());
            builder.addInteger(columnInfo.deliveryPeriodIndex, object.getLevel());
            // The new row is created with its scalar columns first. The companies list is filled
            // afterwards through the managed proxy, because list links need the row to exist.
            UncheckedRow row = builder.createNewObject();
            BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext)objectContextHolder.get();
            newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(ChannelRecord.class), false, Collections.<String>emptyList());
            RealmFeedNikkeiDetailProxy newProxy = new RealmFeedNikkeiDetailProxy();
            result = newProxy;
            newObjectContext.clear();
            cache.put(object, newProxy);
            RealmList<PostDetail> companies = object.getMembers();
            if (companies != null) {
               RealmList<PostDetail> managedCompanies = newProxy.getMembers();
               // The new row's list is cleared before the copied companies are appended.
               managedCompanies.clear();

               for(int i = 0; i < companies.size(); ++i) {
                  PostDetail company = companies.get(i);
                  PostDetail cachedCompany = (PostDetail)cache.get(company);
                  if (cachedCompany != null) {
                     managedCompanies.add(cachedCompany);
                  } else {
                     managedCompanies.add(NikkeiCompanyRealmProxy.copyOrUpdate(realm, (NikkeiCompanyRealmProxy.NikkeiCompanyColumnInfo)realm.getSchema().getColumnInfo(PostDetail.class), company, update, cache, flags));
                  }
               }
            }
         }
      }

      return result;
   }

   // Creates an unmanaged copy of a managed object.
   public static ChannelRecord copy(ChannelRecord object, Map cache) {
      if (object == null) {
         return null;
      } else {
         HashMap cacheMap = (HashMap)cache;
         RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData)cacheMap.get(object);
         ChannelRecord unmanagedObject;
         if (cachedObject == null) {
            unmanagedObject = new ChannelRecord();
            // The cache entry records the depth at which this object was copied. A cached entry
            // with depth 0 or less is returned unchanged. An entry with a larger depth is reused
            // and refilled at depth 0.
            cacheMap.put(object, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
         } else {
            if (cachedObject.minDepth <= 0) {
               return (ChannelRecord)cachedObject.object;
            }

            unmanagedObject = (ChannelRecord)cachedObject.object;
            cachedObject.minDepth = 0;
         }

         Realm objectRealm = (Realm)((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
         unmanagedObject.setChannelId(object.getChannelId());
         unmanagedObject.setChannelName(object.getChannelName());
         RealmList<PostDetail> companies = object.getMembers();
         RealmList<PostDetail> unmanagedCompanies = new RealmList<>();
         unmanagedObject.setMembers(unmanagedCompanies);
         // companies is read without a null check, because a managed proxy's getMembers always
         // returns a list.
         int size = companies.size();

         for(int i = 0; i < size; ++i) {
            unmanagedCompanies.add(NikkeiCompanyRealmProxy.copy(companies.get(i), 1, cache));
         }

         unmanagedObject.setMuted(object.getMuted());
         unmanagedObject.setLevel(object.getLevel());
         return unmanagedObject;
      }
   }

   @Override
   public final boolean getMuted() {
      // Each accessor checks the owning Realm's state first, before reading the row.
      this.proxyState.getRealm$realm().checkIfValid();
      return this.proxyState.getRow$realm().getBoolean(this.columnInfo.isDisplayNewsTitleIndex);
   }

   @Override
   public final RealmList<PostDetail> getMembers() {
      this.proxyState.getRealm$realm().checkIfValid();
      // The managed RealmList is built once and cached in companiesList, so repeated calls return
      // the same list object.
      RealmList<PostDetail> companies = this.companiesList;
      if (companies != null) {
         return companies;
      }

      Class<PostDetail> elementClass = PostDetail.class;
      OsList modelList = this.proxyState.getRow$realm().getModelList(this.columnInfo.companiesIndex);
      return this.companiesList = new RealmList<>(elementClass, modelList, this.proxyState.getRealm$realm());
   }

   @Override
   public final void setMembers(RealmList<PostDetail> value) {
      ProxyState<ChannelRecord> state = this.proxyState;
      boolean underConstruction = state.isUnderConstruction();
      int index = 0;
      // While the object is still being created, the setter does nothing when f is false or when
      // "companies" appears in the excluded list in g.
      if (underConstruction) {
         if (!state.getAcceptDefaultValue$realm()) {
            return;
         }

         if (state.getExcludeFields$realm().contains("companies")) {
            return;
         }

         // Unmanaged elements are copied into the Realm first.
         if (value != null && !value.isManaged()) {
            Realm realm = (Realm)this.proxyState.getRealm$realm();
            RealmList<PostDetail> managedList = new RealmList<>();

            for(PostDetail item : value) {
               if (item != null && !(item instanceof RealmObjectProxy)) {
                  managedList.add(realm.copyToRealm(item));
                  continue;
               }

               managedList.add(item);
            }

            value = managedList;
         }
      }

      this.proxyState.getRealm$realm().checkIfValid();
      OsList modelList = this.proxyState.getRow$realm().getModelList(this.columnInfo.companiesIndex);
      // When the new list has the same size as the stored one, each link is overwritten in place.
      // Otherwise the stored list is emptied and rebuilt, and a null value leaves it empty.
      if (value != null && value.size() == modelList.size()) {
         // Same size: overwrite the rows in place.
         int size = value.size();
         PostDetail item;

         for(int i = 0; i < size; modelList.setRow(i, ((RealmObjectProxy)item).realmGet$proxyState().getRow$realm().getObjectKey()), i = i + 1) {
            item = value.get(i);
            // Each item is checked to belong to this Realm before its row key is written into the
            // list.
            this.proxyState.checkValidObject(item);
         }
      } else {
         modelList.removeAll();
         if (value == null) {
            return;
         }

         int size = value.size();
         PostDetail item;

         for(; index < size; modelList.addRow(((RealmObjectProxy)item).realmGet$proxyState().getRow$realm().getObjectKey()), index = index + 1) {
            item = value.get(index);
            this.proxyState.checkValidObject(item);
         }
      }
   }

   @Override
   public final int getLevel() {
      this.proxyState.getRealm$realm().checkIfValid();
      return (int)this.proxyState.getRow$realm().getLong(this.columnInfo.deliveryPeriodIndex);
   }

   @Override
   public final void setLevel(int value) {
      ProxyState<ChannelRecord> state = this.proxyState;
      // During creation, the value is written straight to the table without a transaction check.
      // It is skipped when f is false.
      if (state.isUnderConstruction()) {
         if (!state.getAcceptDefaultValue$realm()) {
            return;
         }

         Row row = state.getRow$realm();
         // Stored as INTEGER, and getLevel narrows the long back to int.
         row.getTable().setLong(this.columnInfo.deliveryPeriodIndex, row.getObjectKey(), value, true);
         return;
      }

      state.getRealm$realm().checkIfValid();
      this.proxyState.getRow$realm().setLong(this.columnInfo.deliveryPeriodIndex, value);
   }

   @Override
   public final void setChannelId(String value) {
      ProxyState<ChannelRecord> state = this.proxyState;
      // postId is the primary key, so it can only be set while the object is being created. After
      // that, any call throws.
      if (!state.isUnderConstruction()) {
         state.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'postId' cannot be changed after object was created.");
      }
   }

   @Override
   public final String getChannelId() {
      this.proxyState.getRealm$realm().checkIfValid();
      return this.proxyState.getRow$realm().getString(this.columnInfo.postIdIndex);
   }

   @Override
   public final void setChannelName(String value) {
      ProxyState<ChannelRecord> state = this.proxyState;
      if (state.isUnderConstruction()) {
         if (!state.getAcceptDefaultValue$realm()) {
            return;
         }

         Row row = state.getRow$realm();
         // displayFrom is non-nullable, so null is rejected on both the creation path and the
         // managed path.
         if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'displayFrom' to null.");
         }

         row.getTable().setString(this.columnInfo.displayFromIndex, row.getObjectKey(), value, true);
         return;
      }

      state.getRealm$realm().checkIfValid();
      if (value == null) {
         throw new IllegalArgumentException("Trying to set non-nullable field 'displayFrom' to null.");
      }

      this.proxyState.getRow$realm().setString(this.columnInfo.displayFromIndex, value);
   }

   /**
    * Two proxies are equal only when they share the Realm path, the frozen state, the snapshot
    * version, the table and the object key.
    */
   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }

      if (o != null) {
         Class otherClass = o.getClass();
         if (RealmFeedNikkeiDetailProxy.class == otherClass) {
            RealmFeedNikkeiDetailProxy other = (RealmFeedNikkeiDetailProxy)o;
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
   public final void realm$injectObjectContext() {
      if (this.proxyState != null) {
         return;
      }

      BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
      this.columnInfo = (RealmFeedNikkeiDetailProxy.FeedNikkeiDetailColumnInfo)objectContext.getColumnInfo();
      ProxyState<ChannelRecord> state = new ProxyState<>(this);
      this.proxyState = state;
      state.setRealm$realm(objectContext.getRealm());
      state.setRow$realm(objectContext.getRow());
      state.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
      state.setExcludeFields$realm(objectContext.getExcludeFields());
   }

   @Override
   public final int hashCode() {
      ProxyState<ChannelRecord> state = this.proxyState;
      String realmPath = state.getRealm$realm().getPath();
      String tableName = state.getRow$realm().getTable().getName();
      long objectKey = this.proxyState.getRow$realm().getObjectKey();
      // Hashes path, table name and object key, matching the fields compared in equals. The key's
      // high and low 32 bits are folded with XOR.
      return ((527 + (realmPath != null ? realmPath.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
         + (int)(objectKey >>> 32 ^ objectKey);
   }

   @Override
   public final String getChannelName() {
      this.proxyState.getRealm$realm().checkIfValid();
      return this.proxyState.getRow$realm().getString(this.columnInfo.displayFromIndex);
   }

   @Override
   public final void setMuted(boolean value) {
      ProxyState<ChannelRecord> state = this.proxyState;
      if (state.isUnderConstruction()) {
         if (!state.getAcceptDefaultValue$realm()) {
            return;
         }

         Row row = state.getRow$realm();
         row.getTable().setBoolean(this.columnInfo.isDisplayNewsTitleIndex, row.getObjectKey(), value, true);
         return;
      }

      state.getRealm$realm().checkIfValid();
      this.proxyState.getRow$realm().setBoolean(this.columnInfo.isDisplayNewsTitleIndex, value);
   }

   @Override
   public final String toString() {
      // A deleted or closed object prints "Invalid object" instead of throwing from its getters.
      if (!RealmObject.isValid(this)) {
         return "Invalid object";
      }

      StringBuilder builder = new StringBuilder("RealmFeedNikkeiDetail = proxy[").append("{postId:");
      builder.append(getChannelId());
      builder.append("}");
      builder.append(",");
      builder.append("{displayFrom:");
      builder.append(getChannelName());
      builder.append("}").append(",").append("{companies:").append("RealmList<RealmNikkeiCompany>[");
      return builder.append(getMembers().size()).append("]").append("}").append(",").append("{isDisplayNewsTitle:")
         .append(getMuted()).append("}").append(",").append("{deliveryPeriod:").append(getLevel()).append("}").append("]")
         .toString();
   }

   @Override
   public final ProxyState<?> realmGet$proxyState() {
      return this.proxyState;
   }

   /**
    * Holds the column keys for each property of "RealmFeedNikkeiDetail", resolved from the schema.
    */
   public static final class FeedNikkeiDetailColumnInfo extends ColumnInfo {
       FeedNikkeiDetailColumnInfo(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }
       @Override protected final ColumnInfo copy(boolean mutable) { return new FeedNikkeiDetailColumnInfo(this, mutable); }
      public long postIdIndex;
      public long displayFromIndex;
      public long companiesIndex;
      public long isDisplayNewsTitleIndex;
      public long deliveryPeriodIndex;

      public FeedNikkeiDetailColumnInfo(OsSchemaInfo schemaInfo) {
         super(5);
         OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmFeedNikkeiDetail");
         this.postIdIndex = addColumnDetails("postId", "postId", objectSchemaInfo);
         this.displayFromIndex = addColumnDetails("displayFrom", "displayFrom", objectSchemaInfo);
         this.companiesIndex = addColumnDetails("companies", "companies", objectSchemaInfo);
         this.isDisplayNewsTitleIndex = addColumnDetails("isDisplayNewsTitle", "isDisplayNewsTitle", objectSchemaInfo);
         this.deliveryPeriodIndex = addColumnDetails("deliveryPeriod", "deliveryPeriod", objectSchemaInfo);
      }

      @Override
      public final void copy(ColumnInfo source, ColumnInfo target) {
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
