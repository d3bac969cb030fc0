/*
 * Maps the Category model onto a Realm table named RealmCompetitorNewsPostDetail with a string
 * primary key postId, a list of links to RealmCompetitorNews objects, an integer count and a
 * required string tag. Each proxy instance is bound to one database row through proxyState, and
 * its getters and setters read and write that row using the column keys held in columnInfo.
 * copyOrUpdate turns an unmanaged Category into a managed proxy, either by updating the row with
 * the same postId or by inserting a new one. createDetachedCopy goes the other way and builds a
 * plain Category, with its competitors copied one level deeper. Both static copy methods use an
 * identity cache, so an object reached twice is copied once.
 */
package io.realm;

import android.support.v4.media.MediaHelpers;
import android.support.v4.media.session.SessionHelpers;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.Category;
import app.model3.Folder;
import proxies.ColumnInfo;
import proxies.RealmObjectProxy;
import proxies.Row;
import util.ExceptionFactory;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class RealmCompetitorNewsPostDetailProxy extends Category
    implements RealmObjectProxy {

  /**
   * Built once in the static block below, which declares the four persisted properties in the
   * order postId, competitors, totalNewsCounts, trackingTag.
   */
  public static final OsObjectSchemaInfo schemaInfo;

  /**
   * Links this proxy to its Realm, its row and its construction flags; it is assigned only in
   * realm$injectObjectContext.
   */
  public ProxyState<Category> proxyState;
  public RealmCompetitorNewsPostDetailProxy.RealmCompetitorNewsPostDetailColumnInfo columnInfo;
  /**
   * Filled lazily by getCompetitors, so every later call returns this same list wrapper.
   */
  public RealmList<Folder> competitorsList;

  public RealmCompetitorNewsPostDetailProxy() {
    // proxyState is assigned only in realm$injectObjectContext, so that method must already have
    // run, with the thread's object context set, before this line ends the construction phase in
    // which setters ignore or redirect writes.
    proxyState.setConstructionFinished();
  }

  static {
    OsObjectSchemaInfo.Builder builder =
        new OsObjectSchemaInfo.Builder("RealmCompetitorNewsPostDetail", 4, 0);
    // The three flags are primary key, indexed and required, so postId alone is the primary key
    // and every scalar column here is required.
    builder.addPersistedProperty("postId", RealmFieldType.STRING, true,false, true);
    // competitors is stored as a list of links into the RealmCompetitorNews table rather than as a
    // value.
    builder.addPersistedLinkProperty("competitors", RealmFieldType.LIST, "RealmCompetitorNews");
    builder.addPersistedProperty("totalNewsCounts", RealmFieldType.INTEGER, false,false, true);
    builder.addPersistedProperty("trackingTag", RealmFieldType.STRING, false,false, true);
    schemaInfo = builder.build();
  }

  /**
   * Returns a managed Category for the given object. An object already managed by a Realm at the
   * same canonical path comes back unchanged, and one from another thread is rejected. With update
   * set, the row whose postId matches is overwritten; if no row matches, or update is false, a new
   * row is inserted. The cache maps each source object to its managed proxy and is checked before
   * any copy, so shared or cyclic references resolve to one row.
   */
  @SuppressWarnings("cast")
  public static Category copyOrUpdate(Realm realm, RealmCompetitorNewsPostDetailProxy.RealmCompetitorNewsPostDetailColumnInfo columnInfo, Category object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen objects skip this check and are always copied, even when they come from this same
    // Realm.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().realm;
      if (otherRealm != null) {
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same thread and same file means the object is already managed here, so no copy is
        // needed.
        if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // A source object already copied in this call tree returns its existing proxy, which stops
    // endless recursion through competitors that link back.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Category) cachedRealmObject;
    }

    Category realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(Category.class);
      long pkColumnKey = columnInfo.postIdColKey;
      // Primary-key lookup: an object with postId "p1" and an existing row "p1" takes the update
      // path, while an unknown id falls back to inserting.
      long rowIndex = table.findFirstString(pkColumnKey, object.getPostId());
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          // The proxy constructor reads this thread-local context, so it must be set before new
          // and cleared in finally, even if construction throws, so that no later proxy built on
          // this thread picks up this row.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new RealmCompetitorNewsPostDetailProxy();
          // Cached before the list is copied, so a competitor that links back to this object finds
          // this proxy instead of recursing.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    if (canUpdate) {
      Table table = realm.getTable(Category.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.addString(columnInfo.postIdColKey, object.getPostId());

      // The update path builds a fresh list of managed competitors, copying each uncached item
      // with update true, and hands the whole list to the builder.
      RealmList<Folder> competitorsList = object.getCompetitors();
      if (competitorsList != null) {
        RealmList<Folder> competitorsManagedList = new RealmList<Folder>();
        for (int i = 0; i < competitorsList.size(); i++) {
          Folder competitorsItem = competitorsList.get(i);
          Folder cachecompetitors = (Folder) cache.get(competitorsItem);
          if (cachecompetitors != null) {
            competitorsManagedList.add(cachecompetitors);
          } else {
            competitorsManagedList.add(CompetitorNewsRealmProxy.copy(realm, (CompetitorNewsRealmProxy.RealmCompetitorNewsColumnInfo) realm.schema.getColumnInfo(Folder.class), competitorsItem, true, cache, flags));
          }
        }
        builder.addObjectList(columnInfo.competitorsColKey, competitorsManagedList);
      } else {
        // A null source list is passed on through SessionHelpers.addEmptyObjectList instead of as
        // an item list.
        SessionHelpers.addEmptyObjectList(builder, columnInfo.competitorsColKey);
      }

      builder.addInteger(columnInfo.totalNewsCountsColKey, object.getTotalNewsCounts());
      builder.addString(columnInfo.trackingTagColKey, object.getTrackingTag());
      // Writes every value gathered above to the row that matches the builder's primary key in one
      // step; realmObject is already the proxy made for that row.
      builder.updateExistingTopLevelObject();
    } else {
      RealmObjectProxy cachedCopy = cache.get(object);
      if (cachedCopy != null) {
        realmObject = (Category) cachedCopy;
      } else {
        Table table = realm.getTable(Category.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.postIdColKey, object.getPostId());
        builder.addInteger(columnInfo.totalNewsCountsColKey, object.getTotalNewsCounts());
        builder.addString(columnInfo.trackingTagColKey, object.getTrackingTag());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        UncheckedRow row = builder.createNewObject();
        BaseRealm.RealmObjectContext objectContextObj = BaseRealm.objectContext.get();
        // The new proxy's column info is taken from the schema rather than from the columnInfo
        // argument.
        objectContextObj.set(realm, row, realm.schema.getColumnInfo(Category.class), false, Collections.<String> emptyList());
        RealmCompetitorNewsPostDetailProxy managedCopy = new RealmCompetitorNewsPostDetailProxy();
        realmObject = managedCopy;
        // Cleared right after construction, because only the constructor needs the context.
        objectContextObj.clear();
        cache.put(object, managedCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Folder> competitorsList = object.getCompetitors();
        if (competitorsList != null) {
          // Adds go through the managed proxy's own list, so they are stored in the new row, and
          // clearing it first leaves exactly the source items in source order.
          RealmList<Folder> competitorsManagedCopy = managedCopy.getCompetitors();
          competitorsManagedCopy.clear();
          for (int i = 0; i < competitorsList.size(); i++) {
            Folder competitorsItem = competitorsList.get(i);
            Folder cachecompetitors = (Folder) cache.get(competitorsItem);
            if (cachecompetitors != null) {
              competitorsManagedCopy.add(cachecompetitors);
            } else {
              // Here nested competitors inherit the caller's update flag, while the update path
              // above always passes true.
              competitorsManagedCopy.add(CompetitorNewsRealmProxy.copy(realm, (CompetitorNewsRealmProxy.RealmCompetitorNewsColumnInfo) realm.schema.getColumnInfo(Folder.class), competitorsItem, update, cache, flags));
            }
          }
        }
      }
    }
    return realmObject;
  }

  /**
   * Builds an unmanaged Category from a managed one, always at depth 0, and copies its competitors
   * at depth 1 through CompetitorNewsRealmProxy.createDetachedCopy. For each managed object, the
   * cache records the copy made and the shallowest depth it was made at, so an object reached
   * again is not rebuilt. Returns null for null input.
   */
  public static Category createDetachedCopy(Category realmObject, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    Category unmanagedObject;
    if (cachedObject == null) {
      // Reference not found in cache, create new object and cache it
      unmanagedObject = new Category();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
    } else {
      // A cached entry made at depth 0 or shallower is complete and is returned as is; one made
      // deeper is refilled below, and its depth is lowered to 0 so that later lookups accept it.
      if (0 >= cachedObject.minDepth) {
        // Already in cache and up to date, just return
        return (Category) cachedObject.object;
      } else {
        // Already in cache but depth not satisfied. Update cached object depth before continuing
        unmanagedObject = (Category) cachedObject.object;
        cachedObject.minDepth = 0;
      }
    }

    // Deep copy of all fields.
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
    unmanagedObject.setPostId(realmObject.getPostId());

    // Deep copy of competitors
    RealmList<Folder> competitorsList = realmObject.getCompetitors();
    RealmList<Folder> competitorsAnonymousList = new RealmList<Folder>();
    unmanagedObject.setCompetitors(competitorsAnonymousList);
    // Children are copied one level below this root with the same cache, so a link back to this
    // object can find the entry made above.
    int nextDepth = 0+1;
    int size = competitorsList.size();
    for (int i = 0; i < size; i++) {
      Folder item = competitorsList.get(i);
      Folder anonymousItem = CompetitorNewsRealmProxy.createDetachedCopy(item, nextDepth, cache);
      competitorsAnonymousList.add(anonymousItem);
    }

    unmanagedObject.setTotalNewsCounts(realmObject.getTotalNewsCounts());
    unmanagedObject.setTrackingTag(realmObject.getTrackingTag());

    return unmanagedObject;
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @SuppressWarnings("all")
  @Override
  public void realm$injectObjectContext() {
    // Injection runs once per instance; a proxy that already has a state keeps it.
    if (this.proxyState != null) {
      return;
    }
    // Reads the context that copyOrUpdate sets just before it constructs the proxy; columnInfo,
    // the Realm, the row and the default-value and excluded-field settings all come from it.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    this.columnInfo = (RealmCompetitorNewsPostDetailProxy.RealmCompetitorNewsPostDetailColumnInfo) objectContext.columnInfo;
    this.proxyState = new ProxyState<Category>(this);
    proxyState.realm = objectContext.realm;
    proxyState.row = objectContext.row;
    proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
    proxyState.excludeFields = objectContext.excludeFields;
  }

  @Override
  public String getPostId() {
    // Every accessor first calls checkIfValid, so using a proxy whose Realm is no longer usable
    // fails here rather than at the row.
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.postIdColKey);
  }

  @Override
  public void setPostId(String value) {
    if (proxyState.underConstruction) {
      // default value of the primary key is always ignored.
      return;
    }

    // Primary Key
    throw ExceptionFactory.create(proxyState.realm, "Primary key field 'postId' cannot be changed after object was created.");
  }

  @Override
  public RealmList<Folder> getCompetitors() {
    proxyState.realm.checkIfValid();
    // use the cached value if available
    if (competitorsList != null) {
      return competitorsList;
    } else {
      // The first call wraps the row's native competitors list and stores the wrapper in
      // competitorsList for later calls.
      OsList osList = proxyState.row.getModelList(columnInfo.competitorsColKey);
      competitorsList = new RealmList<Folder>(Folder.class, osList, proxyState.realm);
      return competitorsList;
    }
  }

  @Override
  public void setCompetitors(RealmList<Folder> value) {
    // During construction the value is dropped unless default values are accepted and competitors
    // is not among the excluded field names.
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      if (proxyState.excludeFields.contains("competitors")) {
        return;
      }
      // if the list contains unmanaged RealmObjects, convert them to managed.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.realm;
        final RealmList<Folder> original = value;
        value = new RealmList<Folder>();
        for (Folder item : original) {
          // Nulls and existing proxies are kept as they are; every other item is copied into this
          // Realm with copyToRealm, and the managed result takes its place.
          if (item == null || item instanceof RealmObjectProxy) {
            value.add(item);
          } else {
            java.lang.Object object = realm.copyToRealm(item);
            value.add((Folder) object);
          }
        }
      }
    }

    proxyState.realm.checkIfValid();
    OsList osList = proxyState.row.getModelList(columnInfo.competitorsColKey);
    // For lists of equal lengths, we need to set each element directly
    if (value == null || value.size() != osList.size()) {
      // When the sizes differ, the stored list is emptied and rebuilt: 3 new items over 2 stored
      // means both are removed and then 3 are appended. A null value leaves the list empty.
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; ) {
        Folder linkedObject = value.get(i);
        // Each element must pass checkValidObject before its row is linked.
        proxyState.checkValidObject(linkedObject);
        // The helper returns the next index, so the loop advances only through its result.
        i = MediaHelpers.addRowAndNext(((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, 1);
      }
    } else {
      int objects = value.size();
      for (int i = 0; i < objects; ) {
        Folder linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        // Equal sizes, for example 2 and 2, overwrite positions 0 and 1 in place with no removal.
        i = SessionHelpers.setRowAndNext(((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, i, 1);
      }
    }
  }

  @Override
  public int getTotalNewsCounts() {
    proxyState.realm.checkIfValid();
    // The column is read as a long and narrowed to int, so only its low 32 bits come back.
    return (int) proxyState.row.getLong(columnInfo.totalNewsCountsColKey);
  }

  @Override
  public void setTotalNewsCounts(int value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      // During construction the value is written straight to the table by object key, and only
      // when default values are accepted.
      final Row row = proxyState.row;
      row.getTable().setLong(columnInfo.totalNewsCountsColKey, row.getObjectKey(), value);
      return;
    }

    proxyState.realm.checkIfValid();
    proxyState.row.setLong(columnInfo.totalNewsCountsColKey, value);
  }

  @Override
  public String getTrackingTag() {
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.trackingTagColKey);
  }

  @Override
  public void setTrackingTag(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      // The tag is required, so null is refused both during construction and afterwards.
      if (value == null) {
        throw new java.lang.IllegalArgumentException("Trying to set non-nullable field 'trackingTag' to null.");
      }
      row.getTable().setString(columnInfo.trackingTagColKey, row.getObjectKey(), value);
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      throw new java.lang.IllegalArgumentException("Trying to set non-nullable field 'trackingTag' to null.");
    }
    proxyState.row.setString(columnInfo.trackingTagColKey, value);
  }

  @Override
  public String toString() {
    // Returns a placeholder instead of reading the row of a deleted or closed object.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // For postId p1, two competitors, a count of 3 and tag t, the result is
    // RealmCompetitorNewsPostDetail =
    // proxy[{postId:p1},{competitors:RealmList<RealmCompetitorNews>[2]},{totalNewsCounts:3},{trackingTag:t}].
    StringBuilder stringBuilder = new StringBuilder("RealmCompetitorNewsPostDetail = proxy[");
    stringBuilder.append("{");
    stringBuilder.append("postId");
    stringBuilder.append(":");
    stringBuilder.append(getPostId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("competitors");
    stringBuilder.append(":");
    // Only the list's size is printed, not its items.
    stringBuilder.append("RealmList<RealmCompetitorNews>[").append(getCompetitors().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("totalNewsCounts");
    stringBuilder.append(":");
    stringBuilder.append(getTotalNewsCounts());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("trackingTag");
    stringBuilder.append(":");
    stringBuilder.append(getTrackingTag());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    // Hashes by file path, table name and object key, all of which equals also compares, so equal
    // proxies hash alike.
    String realmName = proxyState.realm.configuration.canonicalPath;
    String tableName = proxyState.row.getTable().getName();
    long rowIndex = proxyState.row.getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key to 32 bits by xoring its halves: a key of 5 contributes 5, and a key of
    // 2^32 contributes 1.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only another proxy of exactly this class can be equal, never a plain Category.
    if (o == null || getClass() != o.getClass()) return false;

    RealmCompetitorNewsPostDetailProxy aCategory = (RealmCompetitorNewsPostDetailProxy)o;

    final BaseRealm realm = this.proxyState.realm;
    final BaseRealm otherRealm = aCategory.proxyState.realm;
    String path1 = realm.configuration.canonicalPath;
    String path2 = otherRealm.configuration.canonicalPath;
    if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
    // Two proxies for the same row still differ if one is frozen and the other is live, or if they
    // see different versions of the Realm.
    if (realm.isFrozen()!= otherRealm.isFrozen()) {
      return false;
    }
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) { return false; }

    String tableName = proxyState.row.getTable().getName();
    String otherTableName = aCategory.proxyState.row.getTable().getName();
    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

    // Once path, frozen state, version and table match, the object key decides.
    if (proxyState.row.getObjectKey() != aCategory.proxyState.row.getObjectKey()) return false;

    return true;
  }

  /**
   * Holds the native column key of each property, looked up by name in the
   * RealmCompetitorNewsPostDetail schema; the accessors use these keys for every read and write.
   */
  public static final class RealmCompetitorNewsPostDetailColumnInfo extends ColumnInfo {
    public long postIdColKey;
    public long competitorsColKey;
    public long totalNewsCountsColKey;
    public long trackingTagColKey;

    public RealmCompetitorNewsPostDetailColumnInfo(OsSchemaInfo schemaInfo) {
      super(4, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmCompetitorNewsPostDetail");
      // Each key is found by property name, so the schema's declaration order plays no part.
      this.postIdColKey = addColumnDetails("postId", "postId", objectSchemaInfo);
      this.competitorsColKey = addColumnDetails("competitors", "competitors", objectSchemaInfo);
      this.totalNewsCountsColKey = addColumnDetails("totalNewsCounts", "totalNewsCounts", objectSchemaInfo);
      this.trackingTagColKey = addColumnDetails("trackingTag", "trackingTag", objectSchemaInfo);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
      // Copies all four keys from one instance to another; both arguments must be of this class or
      // the casts fail.
      final RealmCompetitorNewsPostDetailColumnInfo srcInfo = (RealmCompetitorNewsPostDetailColumnInfo) src;
      final RealmCompetitorNewsPostDetailColumnInfo dstInfo = (RealmCompetitorNewsPostDetailColumnInfo) dst;
      dstInfo.postIdColKey = srcInfo.postIdColKey;
      dstInfo.competitorsColKey = srcInfo.competitorsColKey;
      dstInfo.totalNewsCountsColKey = srcInfo.totalNewsCountsColKey;
      dstInfo.trackingTagColKey = srcInfo.trackingTagColKey;
    }
  }
}
