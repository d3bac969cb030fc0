package io.realm;

import app.model2.Schedule;
import app.model2.Slot;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public final class g5_2 extends Schedule
    implements RealmObjectProxy {

  /**
   * Column keys of the "RealmEventContextInfo" table, one per schema property, looked up by name
   * from the schema.
   */
  public static final class a_2 extends ColumnInfo {
      a_2(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }
      @Override protected final ColumnInfo copy(boolean mutable) { return new a_2(this, mutable); }
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
    public long j;
    public long k;
    public long l;
    public long m;
    public long n;
    public long o;

    public a_2(OsSchemaInfo schemaInfo) {
      // 11 matches the number of columns resolved below and declared in the static schema.
      super(11);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmEventContextInfo");
      this.e = addColumnDetails("id", "id", objectSchemaInfo);
      this.f = addColumnDetails("ownerAndSpeakerParticipants", "ownerAndSpeakerParticipants", objectSchemaInfo);
      this.g = addColumnDetails("ownerAndSpeakersCount", "ownerAndSpeakersCount", objectSchemaInfo);
      this.h = addColumnDetails("linkedParticipants", "linkedParticipants", objectSchemaInfo);
      this.i = addColumnDetails("linkedParticipantsCount", "linkedParticipantsCount", objectSchemaInfo);
      this.j = addColumnDetails("participants", "participants", objectSchemaInfo);
      this.k = addColumnDetails("participantsCount", "participantsCount", objectSchemaInfo);
      this.l = addColumnDetails("willRemind", "willRemind", objectSchemaInfo);
      this.m = addColumnDetails("liked", "liked", objectSchemaInfo);
      this.n = addColumnDetails("asOwner", "asOwner", objectSchemaInfo);
      this.o = addColumnDetails("asSpeaker", "asSpeaker", objectSchemaInfo);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
      final a_2 srcInfo = (a_2) src;
      final a_2 dstInfo = (a_2) dst;
      dstInfo.e = srcInfo.e;
      dstInfo.f = srcInfo.f;
      dstInfo.g = srcInfo.g;
      dstInfo.h = srcInfo.h;
      dstInfo.i = srcInfo.i;
      dstInfo.j = srcInfo.j;
      dstInfo.k = srcInfo.k;
      dstInfo.l = srcInfo.l;
      dstInfo.m = srcInfo.m;
      dstInfo.n = srcInfo.n;
      dstInfo.o = srcInfo.o;
    }
  }

  public static final OsObjectSchemaInfo q;

  public a_2 l;
  public ProxyState<Schedule> m;
  public RealmList<Slot> n;
  public RealmList<Slot> o;
  public RealmList<Slot> p;

  static {
    // Declares the 11 properties and 0 computed properties; the three lists link to
    // "RealmEventParticipant".
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmEventContextInfo", false, 11, 0);
    // "id" is the primary key, so it is indexed, unique and never null.
    builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
    builder.addPersistedLinkProperty("", "ownerAndSpeakerParticipants", RealmFieldType.LIST, "RealmEventParticipant");
    builder.addPersistedProperty("", "ownerAndSpeakersCount", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedLinkProperty("", "linkedParticipants", RealmFieldType.LIST, "RealmEventParticipant");
    builder.addPersistedProperty("", "linkedParticipantsCount", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedLinkProperty("", "participants", RealmFieldType.LIST, "RealmEventParticipant");
    builder.addPersistedProperty("", "participantsCount", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "willRemind", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "liked", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "asOwner", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "asSpeaker", RealmFieldType.BOOLEAN, false, false, true);
    q = builder.build();
  }

  public g5_2() {
    m.setConstructionFinished();
  }

  @Override
  public final void realm$injectObjectContext() {
    if (this.m != null) {
      return;
    }
    // The context must be filled before the proxy is constructed, otherwise the realm, row and
    // column info read here are not the ones meant.
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    this.l = (a_2) context.getColumnInfo();
    this.m = new ProxyState<Schedule>(this);
    m.setRealm$realm(context.getRealm());
    m.setRow$realm(context.getRow());
    m.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    m.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  public final long getId() {
    // Accessors check the Realm state first, so use on the wrong thread or after close fails
    // before the row is read.
    m.getRealm$realm().checkIfValid();
    return m.getRow$realm().getLong(l.e);
  }

  @Override
  public final void setId(long value) {
    // Ignored while under construction; the primary key cannot change afterwards.
    if (!m.isUnderConstruction()) {
      m.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }
  }

  @Override
  public final RealmList<Slot> getItems() {
    m.getRealm$realm().checkIfValid();
    // The managed list is built once and then reused, so later reads see the same live view of the
    // row.
    if (n != null) {
      return n;
    } else {
      OsList osList = m.getRow$realm().getModelList(l.f);
      n = new RealmList<Slot>(Slot.class, osList, m.getRealm$realm());
      return n;
    }
  }

  @Override
  public final void setItems(RealmList<Slot> value) {
    // During construction, writes are allowed only when the state permits them, and a list column
    // named in the excluded set is left as it is.
    if (m.isUnderConstruction()) {
      if (!m.getAcceptDefaultValue$realm()) {
        return;
      }
      if (m.getExcludeFields$realm().contains("ownerAndSpeakerParticipants")) {
        return;
      }
      // Unmanaged elements are copied into the Realm first, because a managed list can only hold
      // managed rows; null and proxy elements are kept as they are.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) m.getRealm$realm();
        final RealmList<Slot> original = value;
        value = new RealmList<Slot>();
        for(Slot item: original) {
          if (item == null || item instanceof RealmObjectProxy) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    m.getRealm$realm().checkIfValid();
    OsList osList = m.getRow$realm().getModelList(l.f);
    if (value != null && value.size() == osList.size()) {
      // Lists of equal length are updated element by element instead of being cleared.
      int objects = value.size();
      for (int i = 0; i < objects; ) {
        Slot linkedObject = value.get(i);
        // Each element must belong to this Realm before its row key is written into the list.
        m.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey()); i = i + 1;
      }
    } else {
      // Otherwise the list is emptied first; a null value leaves it empty.
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; ) {
        Slot linkedObject = value.get(i);
        m.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey()); i = i + 1;
      }
    }
  }

  @Override
  public final int getSize() {
    m.getRealm$realm().checkIfValid();
    return (int) m.getRow$realm().getLong(l.g);
  }

  @Override
  public final void setSize(int value) {
    // During construction the value is written straight to the table by object key; otherwise it
    // goes through the row after the Realm state check.
    if (m.isUnderConstruction()) {
      if (!m.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = m.getRow$realm();
      row.getTable().setLong(l.g, row.getObjectKey(), value, true);
    } else {
      m.getRealm$realm().checkIfValid();
      m.getRow$realm().setLong(l.g, value);
    }
  }

  @Override
  public final RealmList<Slot> getExtras() {
    m.getRealm$realm().checkIfValid();
    if (p != null) {
      return p;
    } else {
      OsList osList = m.getRow$realm().getModelList(l.j);
      p = new RealmList<Slot>(Slot.class, osList, m.getRealm$realm());
      return p;
    }
  }

  @Override
  public final void setExtras(RealmList<Slot> value) {
    if (m.isUnderConstruction()) {
      if (!m.getAcceptDefaultValue$realm()) {
        return;
      }
      if (m.getExcludeFields$realm().contains("participants")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) m.getRealm$realm();
        final RealmList<Slot> original = value;
        value = new RealmList<Slot>();
        for(Slot item: original) {
          if (item == null || item instanceof RealmObjectProxy) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    m.getRealm$realm().checkIfValid();
    OsList osList = m.getRow$realm().getModelList(l.j);
    if (value != null && value.size() == osList.size()) {
      // Lists of equal length are updated element by element instead of being cleared.
      int objects = value.size();
      for (int i = 0; i < objects; ) {
        Slot linkedObject = value.get(i);
        m.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey()); i = i + 1;
      }
    } else {
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; ) {
        Slot linkedObject = value.get(i);
        m.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey()); i = i + 1;
      }
    }
  }

  @Override
  public final int getCount() {
    m.getRealm$realm().checkIfValid();
    return (int) m.getRow$realm().getLong(l.i);
  }

  @Override
  public final void setCount(int value) {
    if (m.isUnderConstruction()) {
      if (!m.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = m.getRow$realm();
      row.getTable().setLong(l.i, row.getObjectKey(), value, true);
    } else {
      m.getRealm$realm().checkIfValid();
      m.getRow$realm().setLong(l.i, value);
    }
  }

  @Override
  public final int getOffset() {
    m.getRealm$realm().checkIfValid();
    return (int) m.getRow$realm().getLong(l.k);
  }

  @Override
  public final void setOffset(int value) {
    if (m.isUnderConstruction()) {
      if (!m.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = m.getRow$realm();
      row.getTable().setLong(l.k, row.getObjectKey(), value, true);
    } else {
      m.getRealm$realm().checkIfValid();
      m.getRow$realm().setLong(l.k, value);
    }
  }

  @Override
  public final boolean isFlagged() {
    m.getRealm$realm().checkIfValid();
    return m.getRow$realm().getBoolean(l.l);
  }

  @Override
  public final void setFlagged(boolean value) {
    if (m.isUnderConstruction()) {
      if (!m.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = m.getRow$realm();
      row.getTable().setBoolean(l.l, row.getObjectKey(), value, true);
    } else {
      m.getRealm$realm().checkIfValid();
      m.getRow$realm().setBoolean(l.l, value);
    }
  }

  @Override
  public final boolean isEnabled2() {
    m.getRealm$realm().checkIfValid();
    return m.getRow$realm().getBoolean(l.m);
  }

  @Override
  public final void setEnabled(boolean value) {
    if (m.isUnderConstruction()) {
      if (!m.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = m.getRow$realm();
      row.getTable().setBoolean(l.m, row.getObjectKey(), value, true);
    } else {
      m.getRealm$realm().checkIfValid();
      m.getRow$realm().setBoolean(l.m, value);
    }
  }

  @Override
  public final boolean isEnabled() {
    m.getRealm$realm().checkIfValid();
    return m.getRow$realm().getBoolean(l.n);
  }

  @Override
  public final void setVisible(boolean value) {
    if (m.isUnderConstruction()) {
      if (!m.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = m.getRow$realm();
      row.getTable().setBoolean(l.n, row.getObjectKey(), value, true);
    } else {
      m.getRealm$realm().checkIfValid();
      m.getRow$realm().setBoolean(l.n, value);
    }
  }

  @Override
  public final boolean isDeleted() {
    m.getRealm$realm().checkIfValid();
    return m.getRow$realm().getBoolean(l.o);
  }

  @Override
  public final void setDeleted(boolean value) {
    if (m.isUnderConstruction()) {
      if (!m.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = m.getRow$realm();
      row.getTable().setBoolean(l.o, row.getObjectKey(), value, true);
    } else {
      m.getRealm$realm().checkIfValid();
      m.getRow$realm().setBoolean(l.o, value);
    }
  }

  @Override
  public final RealmList<Slot> getTags() {
    m.getRealm$realm().checkIfValid();
    if (o != null) {
      return o;
    } else {
      OsList osList = m.getRow$realm().getModelList(l.h);
      o = new RealmList<Slot>(Slot.class, osList, m.getRealm$realm());
      return o;
    }
  }

  @Override
  public final void setTags(RealmList<Slot> value) {
    if (m.isUnderConstruction()) {
      if (!m.getAcceptDefaultValue$realm()) {
        return;
      }
      if (m.getExcludeFields$realm().contains("linkedParticipants")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) m.getRealm$realm();
        final RealmList<Slot> original = value;
        value = new RealmList<Slot>();
        for(Slot item: original) {
          if (item == null || item instanceof RealmObjectProxy) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    m.getRealm$realm().checkIfValid();
    OsList osList = m.getRow$realm().getModelList(l.h);
    if (value != null && value.size() == osList.size()) {
      // Lists of equal length are updated element by element instead of being cleared.
      int objects = value.size();
      for (int i = 0; i < objects; ) {
        Slot linkedObject = value.get(i);
        m.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey()); i = i + 1;
      }
    } else {
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; ) {
        Slot linkedObject = value.get(i);
        m.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey()); i = i + 1;
      }
    }
  }

  // Copies newObject into realm, or updates the existing row with the same id when update is set.
  public static Schedule dc(Realm realm, a_2 columnInfo,
      Schedule newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject)) {
      final RealmObjectProxy proxy = (RealmObjectProxy) newObject;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        // Managed objects are bound to the thread of their Realm, so an object from a Realm on
        // another thread is rejected rather than copied.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a Realm at the same path is returned as is, with no copy
        // made.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return newObject;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    // The cache maps each source object to its managed copy, so a cyclic or shared reference
    // resolves to the same row instead of being copied twice.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Schedule) cachedRealmObject;
    }

    g5_2 realmObject = null;
    boolean objectExistsInRealm = false;
    if (update) {
      Table table = realm.getTable(Schedule.class);
      // Looks up the existing row by primary key; Table.NO_MATCH means no row has this id, so a
      // new row is built further down.
      long rowIndex = table.findFirstLong(columnInfo.e, newObject.getId());
      if (rowIndex == Table.NO_MATCH) {
        objectExistsInRealm = false;
      } else {
        try {
          // The context is filled only for the duration of the proxy constructor; the finally
          // block clears it even if construction throws, so a later proxy never picks up stale row
          // data.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new g5_2();
          // The entry is cached before the lists are walked, so a child that links back to this
          // object finds this proxy instead of recursing.
          cache.put(newObject, realmObject);
        } finally {
          objectContext.clear();
        }
        objectExistsInRealm = true;
      }
    }

    Schedule result = realmObject;
    // For an existing row every column is written again through the builder, and list columns
    // given as null are written as empty.
    if (objectExistsInRealm) {
      Table table = realm.getTable(Schedule.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.addInteger(columnInfo.e, newObject.getId());
      RealmList<Slot> itemsList = newObject.getItems();
      if (itemsList != null) {
        RealmList<Slot> ownerAndSpeakerParticipantsList = new RealmList<Slot>();
        for (int i = 0; i < itemsList.size(); i++) {
          Slot itemsItem = itemsList.get(i);
          Slot cache_item = (Slot) cache.get(itemsItem);
          if (cache_item != null) {
            ownerAndSpeakerParticipantsList.add(cache_item);
          } else {
            // Children of an updated row are always copied with update set to true, whatever the
            // caller passed.
            ownerAndSpeakerParticipantsList.add(i5_2.dc(realm, (i5_2.a_2) realm.getSchema().getColumnInfo(Slot.class), itemsItem, true, cache, flags));
          }
        }
        builder.addObjectList(columnInfo.f, ownerAndSpeakerParticipantsList);
      } else {
        builder.addObjectList(columnInfo.f, new RealmList());
      }
      builder.addInteger(columnInfo.g, newObject.getSize());
      RealmList<Slot> tagsList = newObject.getTags();
      if (tagsList != null) {
        RealmList<Slot> linkedParticipantsList = new RealmList<Slot>();
        for (int i = 0; i < tagsList.size(); i++) {
          Slot tagsItem = tagsList.get(i);
          Slot cache_item = (Slot) cache.get(tagsItem);
          if (cache_item != null) {
            linkedParticipantsList.add(cache_item);
          } else {
            linkedParticipantsList.add(i5_2.dc(realm, (i5_2.a_2) realm.getSchema().getColumnInfo(Slot.class), tagsItem, true, cache, flags));
          }
        }
        builder.addObjectList(columnInfo.h, linkedParticipantsList);
      } else {
        builder.addObjectList(columnInfo.h, new RealmList());
      }
      builder.addInteger(columnInfo.i, newObject.getCount());
      RealmList<Slot> extrasList = newObject.getExtras();
      if (extrasList != null) {
        RealmList<Slot> participantsList = new RealmList<Slot>();
        for (int i = 0; i < extrasList.size(); i++) {
          Slot participantsItem = extrasList.get(i);
          Slot cache_item = (Slot) cache.get(participantsItem);
          if (cache_item != null) {
            participantsList.add(cache_item);
          } else {
            participantsList.add(i5_2.dc(realm, (i5_2.a_2) realm.getSchema().getColumnInfo(Slot.class), participantsItem, true, cache, flags));
          }
        }
        builder.addObjectList(columnInfo.j, participantsList);
      } else {
        builder.addObjectList(columnInfo.j, new RealmList());
      }
      builder.addInteger(columnInfo.k, newObject.getOffset());
      builder.addBoolean(columnInfo.l, newObject.isFlagged());
      builder.addBoolean(columnInfo.m, newObject.isEnabled2());
      builder.addBoolean(columnInfo.n, newObject.isEnabled());
      builder.addBoolean(columnInfo.o, newObject.isDeleted());
      // Applies all staged values to the existing row with this id.
      builder.updateExistingTopLevelObject();
    } else {
      RealmObjectProxy cachedCopy = cache.get(newObject);
      if (cachedCopy != null) {
        result = (Schedule) cachedCopy;
      } else {
        Table table = realm.getTable(Schedule.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.e, newObject.getId());
        builder.addInteger(columnInfo.g, newObject.getSize());
        builder.addInteger(columnInfo.i, newObject.getCount());
        builder.addInteger(columnInfo.k, newObject.getOffset());
        builder.addBoolean(columnInfo.l, newObject.isFlagged());
        builder.addBoolean(columnInfo.m, newObject.isEnabled2());
        builder.addBoolean(columnInfo.n, newObject.isEnabled());
        builder.addBoolean(columnInfo.o, newObject.isDeleted());
        // Only the scalar columns go into the new row; the lists are filled after the row and its
        // proxy exist, so that children which link back can resolve through the cache.
        UncheckedRow row = builder.createNewObject();
        final BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        copyContext.set(realm, row, realm.getSchema().getColumnInfo(Schedule.class), false, Collections.<String> emptyList());
        g5_2 realmObjectCopy = new g5_2();
        result = realmObjectCopy;
        copyContext.clear();
        // Registered before the children are copied, for the same cycle reason as above.
        cache.put(newObject, realmObjectCopy);
        RealmList<Slot> ownerAndSpeakerParticipantsList = newObject.getItems();
        if (ownerAndSpeakerParticipantsList != null) {
          RealmList<Slot> cache_items = realmObjectCopy.getItems();
          // The freshly created row's lists are cleared first so that only the source elements end
          // up in them.
          cache_items.clear();
          for (int i = 0; i < ownerAndSpeakerParticipantsList.size(); i++) {
            Slot itemsItem = ownerAndSpeakerParticipantsList.get(i);
            Slot cache_item = (Slot) cache.get(itemsItem);
            if (cache_item != null) {
              cache_items.add(cache_item);
            } else {
              // New rows pass the caller's update flag on to their children.
              cache_items.add(i5_2.dc(realm, (i5_2.a_2) realm.getSchema().getColumnInfo(Slot.class), itemsItem, update, cache, flags));
            }
          }
        }
        RealmList<Slot> linkedParticipantsList = newObject.getTags();
        if (linkedParticipantsList != null) {
          RealmList<Slot> cache_items = realmObjectCopy.getTags();
          cache_items.clear();
          for (int i = 0; i < linkedParticipantsList.size(); i++) {
            Slot itemsItem = linkedParticipantsList.get(i);
            Slot cache_item = (Slot) cache.get(itemsItem);
            if (cache_item != null) {
              cache_items.add(cache_item);
            } else {
              cache_items.add(i5_2.dc(realm, (i5_2.a_2) realm.getSchema().getColumnInfo(Slot.class), itemsItem, update, cache, flags));
            }
          }
        }
        RealmList<Slot> participantsList = newObject.getExtras();
        if (participantsList != null) {
          RealmList<Slot> cache_items = realmObjectCopy.getExtras();
          cache_items.clear();
          for (int i = 0; i < participantsList.size(); i++) {
            Slot itemsItem = participantsList.get(i);
            Slot cache_item = (Slot) cache.get(itemsItem);
            if (cache_item != null) {
              cache_items.add(cache_item);
            } else {
              cache_items.add(i5_2.dc(realm, (i5_2.a_2) realm.getSchema().getColumnInfo(Slot.class), itemsItem, update, cache, flags));
            }
          }
        }
      }
    }
    return result;
  }

  // Builds an unmanaged copy of realmObject; lists are left null at depth Integer.MAX_VALUE.
  public static Schedule ec(Schedule realmObject, int currentDepth, Map cache) {
    // A null source yields null.
    if (currentDepth <= Integer.MAX_VALUE && realmObject != null) {
      HashMap cacheMap = (HashMap) cache;
      RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cacheMap.get(realmObject);
      Schedule unmanagedObject;
      if (cachedObject == null) {
        unmanagedObject = new Schedule();
        cacheMap.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
      } else {
        // An object already copied at the same or a shallower depth is reused; a shallower revisit
        // copies it again into the same instance and records the smaller depth.
        if (currentDepth >= cachedObject.minDepth) {
          return (Schedule) cachedObject.object;
        }
        unmanagedObject = (Schedule) cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }
      Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
      unmanagedObject.setId(realmObject.getId());
      // At the deepest level the list references are dropped, which stops the recursion through
      // child objects.
      if (currentDepth == Integer.MAX_VALUE) {
        unmanagedObject.setItems(null);
      } else {
        RealmList<Slot> managedItemsList = realmObject.getItems();
        RealmList<Slot> unmanagedItemsList = new RealmList<Slot>();
        unmanagedObject.setItems(unmanagedItemsList);
        // Each list element is copied one level deeper; the cache keeps shared children pointing
        // to a single unmanaged instance.
        int nextDepth = currentDepth + 1;
        int size = managedItemsList.size();
        for (int i = 0; i < size; i++) {
          unmanagedItemsList.add(i5_2.ec(managedItemsList.get(i), nextDepth, cache));
        }
      }
      unmanagedObject.setSize(realmObject.getSize());
      if (currentDepth == Integer.MAX_VALUE) {
        unmanagedObject.setTags(null);
      } else {
        RealmList<Slot> managedTagsList = realmObject.getTags();
        RealmList<Slot> unmanagedTagsList = new RealmList<Slot>();
        unmanagedObject.setTags(unmanagedTagsList);
        int nextDepth = currentDepth + 1;
        int size = managedTagsList.size();
        for (int i = 0; i < size; i++) {
          unmanagedTagsList.add(i5_2.ec(managedTagsList.get(i), nextDepth, cache));
        }
      }
      unmanagedObject.setCount(realmObject.getCount());
      if (currentDepth == Integer.MAX_VALUE) {
        unmanagedObject.setExtras(null);
      } else {
        RealmList<Slot> managedExtrasList = realmObject.getExtras();
        RealmList<Slot> unmanagedExtrasList = new RealmList<Slot>();
        unmanagedObject.setExtras(unmanagedExtrasList);
        int nextDepth = currentDepth + 1;
        int size = managedExtrasList.size();
        for (int i = 0; i < size; i++) {
          unmanagedExtrasList.add(i5_2.ec(managedExtrasList.get(i), nextDepth, cache));
        }
      }
      unmanagedObject.setOffset(realmObject.getOffset());
      unmanagedObject.setFlagged(realmObject.isFlagged());
      unmanagedObject.setEnabled(realmObject.isEnabled2());
      unmanagedObject.setVisible(realmObject.isEnabled());
      unmanagedObject.setDeleted(realmObject.isDeleted());
      return unmanagedObject;
    }
    return null;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Only exact g5_2 instances compare equal, never other proxy classes.
    if (o == null || g5_2.class != o.getClass()) {
      return false;
    }
    g5_2 other = (g5_2) o;
    BaseRealm realm = m.getRealm$realm();
    BaseRealm otherRealm = other.m.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    // Two proxies are equal only when they share the Realm path, frozen state, version, table and
    // object key.
    if (path != null ? !path.equals(otherPath) : otherPath != null) {
      return false;
    }
    if (realm.isFrozen() != otherRealm.isFrozen()) {
      return false;
    }
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }
    String tableName = m.getRow$realm().getTable().getName();
    String otherTableName = other.m.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
      return false;
    }
    return m.getRow$realm().getObjectKey() == other.m.getRow$realm().getObjectKey();
  }

  @Override
  public final int hashCode() {
    // Uses the same path, table and key as equals so that equal proxies hash alike; for example
    // key 5 adds (int)(5 ^ 0) = 5 to the last round.
    String realmName = m.getRealm$realm().getPath();
    String tableName = m.getRow$realm().getTable().getName();
    long rowIndex = m.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit object key into an int by XOR of its upper and lower halves.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public final String toString() {
    // An invalid or deleted object is not read, because its accessors would throw.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("RealmEventContextInfo = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(getId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{ownerAndSpeakerParticipants:");
    // Lists are shown only by their size, not by their contents.
    stringBuilder.append("RealmList<RealmEventParticipant>[").append(getItems().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{ownerAndSpeakersCount:");
    stringBuilder.append(getSize());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{linkedParticipants:");
    stringBuilder.append("RealmList<RealmEventParticipant>[").append(getTags().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{linkedParticipantsCount:");
    stringBuilder.append(getCount());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{participants:");
    stringBuilder.append("RealmList<RealmEventParticipant>[").append(getExtras().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{participantsCount:");
    stringBuilder.append(getOffset());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{willRemind:");
    stringBuilder.append(isFlagged());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{liked:");
    stringBuilder.append(isEnabled2());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{asOwner:");
    stringBuilder.append(isEnabled());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{asSpeaker:");
    stringBuilder.append(isDeleted());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public final ProxyState<?> realmGet$proxyState() {
    return m;
  }
}
