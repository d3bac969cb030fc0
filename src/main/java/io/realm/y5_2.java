/*
 * Backs ContactGroup objects with a row in the "RealmChangedPastCardsDetail" table. Accessors read
 * and write the postId, subMessage and cards columns through proxyState, using the column keys
 * held in a_2, once realm$injectObjectContext has bound the proxy to a realm and row. copyOrUpdate
 * turns any ContactGroup into a managed proxy by updating the row with the same postId or
 * inserting a new one, and recurses into cards through RealmChangedPastCardProxy.
 * createDetachedCopy goes the other way and builds plain ContactGroup objects; both use a
 * caller-supplied cache so one source object yields one copy. equals and hashCode identify a proxy
 * by realm path, table name and object key.
 */
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.ContactGroup;
import app.model3.EventRecord;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public final class y5_2 extends ContactGroup
    implements RealmObjectProxy {

  /**
   * Built once at class load by createExpectedObjectSchemaInfo; it describes the layout this proxy
   * expects: postId as primary key, subMessage, and cards as a list link to RealmChangedPastCard.
   */
  public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Null until realm$injectObjectContext runs; every accessor dereferences it, so the proxy must
   * be bound before any getter or setter is used.
   */
  public ProxyState<ContactGroup> proxyState;
  /**
   * Column keys used for every row read and write; they come from the injected context, so they
   * must belong to the table the row lives in.
   */
  public a_2 columnInfo;
  /**
   * Lazily built wrapper over the cards link list; getItems fills it on first use and returns the
   * same instance afterwards.
   */
  public RealmList<EventRecord> cardsList;

  public y5_2() {
    // Once construction is marked finished, setName throws and the other setters write straight to
    // the row instead of through the table's default-value path.
    proxyState.setConstructionFinished();
  }

  /**
   * Binds the proxy to the context the caller put on BaseRealm.objectContext. It returns at once if proxyState
   * is already set, so only the first call takes effect. Column info, realm, row and the two flags
   * are copied from that context.
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    // The cast requires the context to carry an a_2; column info of another class throws
    // ClassCastException here.
    this.columnInfo = (a_2) objectContext.getColumnInfo();
    this.proxyState = new ProxyState<ContactGroup>(this);
    proxyState.setRealm$realm(objectContext.getRealm());
    proxyState.setRow$realm(objectContext.getRow());
    proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
  }

  @SuppressWarnings("cast")
  @Override
  public String getName() {
    // proxyState.getRealm$realm().checkIfValid() runs against the realm before the row is read; every accessor here follows
    // the same order.
    proxyState.getRealm$realm().checkIfValid();
    // postIdIndex is the primary key column, so getName returns the row's primary key, the value
    // copyOrUpdate searches with findFirstString.
    return proxyState.getRow$realm().getString(columnInfo.postIdIndex);
  }

  @Override
  public void setName(String value) {
    // While proxyState.isUnderConstruction() is set, the primary key call returns without writing. Otherwise it always
    // throws, so postId never changes after the object exists.
    if (proxyState.isUnderConstruction()) {
      // Primary Key.
      return;
    }
    proxyState.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'postId' cannot be changed after object was created.");
  }

  @SuppressWarnings("cast")
  @Override
  public String getCode() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.subMessageIndex);
  }

  @Override
  public void setCode(String value) {
    // While proxyState.isUnderConstruction() is set, the value is written only if proxyState.getAcceptDefaultValue$realm() is set. It goes through
    // the table by object key, not through the row.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'subMessage' to null.");
      } else {
        // Writing through Table.setString by object key with the trailing true flag records the
        // value as a default during construction rather than as an ordinary row write.
        row.getTable().setString(columnInfo.subMessageIndex, row.getObjectKey(), value, true);
        return;
      }
    }
    proxyState.getRealm$realm().checkIfValid();
    // Null is rejected before any write, so a failed call leaves the column unchanged.
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'subMessage' to null.");
    } else {
      proxyState.getRow$realm().setString(columnInfo.subMessageIndex, value);
    }
  }

  @SuppressWarnings("cast")
  @Override
  public RealmList<EventRecord> getItems() {
    proxyState.getRealm$realm().checkIfValid();
    // After the first call the cached list is returned without another getModelList call.
    if (cardsList != null) {
      return cardsList;
    }
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.cardsIndex);
    // The RealmList wraps the native OsList for column cardsIndex, so it reads and writes the
    // stored links of this row.
    cardsList = new RealmList<EventRecord>(EventRecord.class, osList, proxyState.getRealm$realm());
    return cardsList;
  }

  @Override
  public void setItems(RealmList<EventRecord> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // A field named in proxyState.getExcludeFields$realm() is skipped entirely while proxyState.isUnderConstruction() is set.
      if (proxyState.getExcludeFields$realm().contains("cards")) {
        return;
      }
      // A list that fails value.isManaged() is rebuilt into a new list, so the caller's list is left
      // untouched. Non-proxy items are passed through realm.v first; null items and proxies are
      // kept as they are.
      if (value != null && !value.isManaged()) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        RealmList<EventRecord> original = value;
        value = new RealmList<EventRecord>();
        for (EventRecord item : original) {
          if (item == null || item instanceof RealmObjectProxy) {
            value.add(item);
          } else {
            // Replacing each unmanaged element with the result of copyToRealm lets the write loops
            // below cast it to RealmObjectProxy and read its object key.
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.cardsIndex);
    // objects is 0 for a null value; the in-place branch is then skipped and removeAll leaves the
    // stored list empty.
    int objects = (value == null) ? 0 : value.size();
    // When the new list has the same length as the stored one, each position is overwritten with
    // setRow instead of clearing and re-adding. Example: 3 stored links and 3 new items give three
    // setRow calls; 2 new items give removeAll and then two addRow calls.
    if (value != null && objects == osList.size()) {
      int i = 0;
      while (i < objects) {
        RealmModel linkedObject = value.get(i);
        // proxyState.a is run on each linked object before its row is read through realmGet$proxyState().
        proxyState.checkValidObject(linkedObject);
        // The link list stores the linked row's object key, so each element must be a proxy bound
        // to a row.
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey()); i = i + 1;
      }
      return;
    }
    // Lengths differ or value is null: all existing links are dropped first, so the stored order
    // ends up matching value exactly.
    osList.removeAll();
    if (value == null) {
      return;
    }
    int i = 0;
    while (i < objects) {
      RealmModel linkedObject = value.get(i);
      proxyState.checkValidObject(linkedObject);
      osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey()); i = i + 1;
    }
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The counts 3 and 0 match the three persisted properties added below and the empty
    // computedProperties array.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmChangedPastCardsDetail", false, 3, 0);
    long[] computedProperties = new long[0];
    // postId is declared as the primary key STRING column; copyOrUpdate looks rows up by it.
    builder.addPersistedProperty("", "postId", RealmFieldType.STRING, true, false, true);
    builder.addPersistedProperty("", "subMessage", RealmFieldType.STRING, false, false, true);
    // cards is a LIST link to the RealmChangedPastCard class, whose proxy handles the nested
    // copies.
    builder.addPersistedLinkProperty("", "cards", RealmFieldType.LIST, "RealmChangedPastCard");
    OsObjectSchemaInfo info = builder.build();
    return info;
  }

  /**
   * Builds an unmanaged ContactGroup with the same postId, subMessage and cards, or returns null
   * for null. The cache maps each source to its copy and a depth; an entry with minDepth 0 or less
   * is returned as it is, while a deeper entry has its object refilled and its depth lowered to 0.
   */
  public static ContactGroup createDetachedCopy(ContactGroup realmObject, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (realmObject == null) {
      return null;
    }
    final RealmObjectProxy.CacheData<RealmModel> cachedData = (CacheData) cache.get(realmObject);
    final ContactGroup unmanagedObject;
    if (cachedData != null) {
      // We've seen this object before. Use the cached object.
      if (cachedData.minDepth <= 0) {
        return (ContactGroup) cachedData.object;
      }
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      unmanagedObject = (ContactGroup) cachedData.object;
      cachedData.minDepth = 0;
    } else {
      unmanagedObject = new ContactGroup();
      // The copy is registered before its fields and cards are read, so a card that leads back to
      // this object finds this copy in the cache instead of recursing again.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
    }
    // The source must be a managed proxy.
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    ContactGroup realmObjectSource = (ContactGroup) realmObject;
    // unmanagedObject is a plain ContactGroup, so the primary-key guard in y5_2.setName does not
    // run here.
    unmanagedObject.setName(realmObjectSource.getName());
    unmanagedObject.setCode(realmObjectSource.getCode());

    // Deep copy of cards
    RealmList<EventRecord> managedcardsList = realmObjectSource.getItems();
    RealmList<EventRecord> unmanagedcardsList = new RealmList<EventRecord>();
    // The new list is handed to setItems before it is filled; the items are then added to that
    // same list instance.
    unmanagedObject.setItems(unmanagedcardsList);
    int size = managedcardsList.size();
    for (int i = 0; i < size; i++) {
      // Each card is copied through RealmChangedPastCardProxy.copy at depth 1, with the same cache
      // passed on.
      EventRecord item = RealmChangedPastCardProxy.copy(managedcardsList.get(i), 1, cache);
      unmanagedcardsList.add(item);
    }
    return unmanagedObject;
  }

  /**
   * Returns a managed ContactGroup for object in realm. With update set and a row holding the same
   * postId, that row is overwritten from object; otherwise a new row is inserted. cache maps
   * source objects to the proxies already produced in this call tree.
   */
  public static ContactGroup copyOrUpdate(Realm realm, a_2 columnInfo, ContactGroup object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A live proxy already in a realm with the same path is returned unchanged; frozen objects
    // skip this check and are copied. A proxy from a realm on another thread is rejected before
    // anything is written.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    // An object already handled with this cache returns its earlier proxy, which also ends cycles
    // through cards.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ContactGroup) cachedRealmObject;
    }

    ContactGroup realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(ContactGroup.class);
      long pkColumnIndex = columnInfo.postIdIndex;
      String value = object.getName();
      // findFirstString gives -1 when no row has this postId; canUpdate then turns false and the
      // object is inserted. Example: update true with an unknown postId creates a row, with a
      // known postId rewrites that row.
      long rowIndex = table.findFirstString(pkColumnIndex, value);
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          // The context is set only while the proxy is constructed. It is cleared in finally so
          // that a failing constructor does not leave it set on BaseRealm.objectContext.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          // The proxy takes realm, row and column info from the context set just above, so it is
          // bound to the found row.
          realmObject = new io.realm.y5_2();
          // Cached before the cards are processed, so a card pointing back to object resolves to
          // this proxy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    if (canUpdate) {
      Table table = realm.getTable(ContactGroup.class);
      // The builder collects every column value, and updateExistingTopLevelObject writes them to
      // the row with the same primary key.
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.addString(columnInfo.postIdIndex, object.getName());
      builder.addString(columnInfo.subMessageIndex, object.getCode());
      RealmList<EventRecord> cardsList = object.getItems();
      if (cardsList != null) {
        RealmList<EventRecord> managedCardsList = new RealmList<EventRecord>();
        // A card already in the cache is reused; every other card goes through copyOrUpdate with
        // update forced to true.
        for (int i = 0; i < cardsList.size(); i++) {
          EventRecord cardsItem = cardsList.get(i);
          EventRecord cachedcards = (EventRecord) cache.get(cardsItem);
          if (cachedcards != null) {
            managedCardsList.add(cachedcards);
          } else {
            managedCardsList.add(RealmChangedPastCardProxy.copyOrUpdate(realm, (RealmChangedPastCardProxy.RealmChangedPastCardColumnInfo) realm.getSchema().getColumnInfo(EventRecord.class), cardsItem, true, cache, flags));
          }
        }
        builder.addObjectList(columnInfo.cardsIndex, managedCardsList);
      } else {
        // A null cards list is written as an empty list, so an update clears the stored links
        // instead of keeping them.
        builder.addObjectList(columnInfo.cardsIndex, new RealmList());
      }
      builder.updateExistingTopLevelObject();
    } else {
      RealmObjectProxy cachedObject = cache.get(object);
      if (cachedObject != null) {
        realmObject = (ContactGroup) cachedObject;
      } else {
        Table table = realm.getTable(ContactGroup.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.postIdIndex, object.getName());
        builder.addString(columnInfo.subMessageIndex, object.getCode());
        // createNewObject inserts the row with postId and subMessage only; the cards are added
        // afterwards through the bound proxy's list.
        UncheckedRow row = builder.createNewObject();
        final BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The context must be set while y5_2 is constructed and cleared right after, the same
        // pattern as in the update branch.
        newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(ContactGroup.class), false, Collections.<String> emptyList());
        y5_2 proxyObject = new y5_2();
        realmObject = proxyObject;
        newObjectContext.clear();
        // Cached before the cards loop so a cyclic reference back to object returns this proxy.
        cache.put(object, proxyObject);

        RealmList<EventRecord> cardsList = object.getItems();
        if (cardsList != null) {
          // proxyObject.getItems() gives the live link list of the new row; clear empties it
          // before the cards are appended.
          RealmList<EventRecord> cardsRealmList = proxyObject.getItems();
          cardsRealmList.clear();
          for (int i = 0; i < cardsList.size(); i++) {
            EventRecord cardsItem = cardsList.get(i);
            EventRecord cachedcards = (EventRecord) cache.get(cardsItem);
            if (cachedcards != null) {
              cardsRealmList.add(cachedcards);
            } else {
              // Unlike the update branch, which forces true, this passes on the caller's update
              // flag.
              cardsRealmList.add(RealmChangedPastCardProxy.copyOrUpdate(realm, (RealmChangedPastCardProxy.RealmChangedPastCardColumnInfo) realm.getSchema().getColumnInfo(EventRecord.class), cardsItem, update, cache, flags));
            }
          }
        }
      }
    }
    return realmObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // An invalid object is reported without touching its row. A valid row with two cards prints
    // like RealmChangedPastCardsDetail =
    // proxy[{postId:p1},{subMessage:s},{cards:RealmList<RealmChangedPastCard>[2]}].
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("RealmChangedPastCardsDetail = proxy[");
    stringBuilder.append("{postId:");
    stringBuilder.append(getName());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{subMessage:");
    stringBuilder.append(getCode());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cards:");
    // Only the number of cards is printed, not their contents.
    stringBuilder.append("RealmList<RealmChangedPastCard>[").append(getItems().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    // Hashes realm path, table name and object key; equals compares all three of these as well, so
    // equal proxies get equal hashes.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The 64-bit key is folded into an int by XOR of its high and low halves: key 5 contributes 5,
    // while key 4294967297 gives 1 ^ 1 and contributes 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Only another y5_2 can compare equal; a plain ContactGroup holding the same values returns
    // false.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    y5_2 aChangedPastCardsDetail = (y5_2)o;

    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = aChangedPastCardsDetail.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (!(path != null ? path.equals(otherPath) : otherPath == null)) {
      return false;
    }
    if (realm.isFrozen() != otherRealm.isFrozen()) {
      return false;
    }
    // Two proxies on the same file at different versions compare unequal even when they point at
    // the same row.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aChangedPastCardsDetail.proxyState.getRow$realm().getTable().getName();
    if (!(tableName != null ? tableName.equals(otherTableName) : otherTableName == null)) {
      return false;
    }

    // Once path, frozen state, version and table all match, the object key decides.
    if (proxyState.getRow$realm().getObjectKey() != aChangedPastCardsDetail.proxyState.getRow$realm().getObjectKey()) {
      return false;
    }

    return true;
  }

  /**
   * Column keys for postId, subMessage and cards in the RealmChangedPastCardsDetail table, looked
   * up by name from the schema.
   */
  public static final class a_2 extends ColumnInfo {
      /**
       * Copy constructor: the base class copies its own state, then copy(src, this) copies the
       * three keys.
       */
      a_2(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }
      @Override protected final ColumnInfo copy(boolean mutable) { return new a_2(this, mutable); }
    public long postIdIndex;
    public long subMessageIndex;
    public long cardsIndex;

    public a_2(OsSchemaInfo schemaInfo) {
      super(3);
      // super(3) sizes the base for the three columns registered below; the return value of each
      // addColumnDetails call is stored as that column's key.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmChangedPastCardsDetail");
      this.postIdIndex = addColumnDetails("postId", "postId", objectSchemaInfo);
      this.subMessageIndex = addColumnDetails("subMessage", "subMessage", objectSchemaInfo);
      this.cardsIndex = addColumnDetails("cards", "cards", objectSchemaInfo);
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both arguments must be a_2; any other ColumnInfo type throws ClassCastException.
      final a_2 src = (a_2) rawSrc;
      final a_2 dst = (a_2) rawDst;
      dst.postIdIndex = src.postIdIndex;
      dst.subMessageIndex = src.subMessageIndex;
      dst.cardsIndex = src.cardsIndex;
    }
  }
}
