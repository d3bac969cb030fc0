/*
 * Maps the Schedule model onto the stored RealmEventContextInfo table. It pairs a static
 * eleven-column schema and the column-key holder a_2 with a proxy whose getters and setters read
 * and write one row. Every accessor goes through the ProxyState m and the keys in l, and h7 fills
 * both from the context in BaseRealm.A, so h7 must run before any accessor. The three Slot link
 * lists are wrapped lazily and cached in n, o and p. dc writes an object into a realm, either
 * inserting it or updating the row with the same id, and recurses into Slot items through i5_2.dc.
 * ec builds an unmanaged copy with depth tracking; both dc and ec use an identity cache keyed by
 * the source object.
 */
package io.realm;

import errors.ExceptionFactory;
import app.model2.Schedule;
import app.model2.Slot;
import yc.ColumnInfo;
import yc.Row;
import yc.RealmObjectProxy;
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
   * Holds the eleven column keys of the RealmEventContextInfo table, one long per schema field in
   * declaration order: e id, f ownerAndSpeakerParticipants, g ownerAndSpeakersCount, h
   * linkedParticipants, i linkedParticipantsCount, j participants, k participantsCount, l
   * willRemind, m liked, n asOwner, o asSpeaker.
   */
  public static final class a_2 extends ColumnInfo {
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
      // The 11 passed up equals the number of b lookups that follow, and the keys are looked up in
      // the schema named RealmEventContextInfo.
      super(11, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmEventContextInfo");
      // Each b call passes the field name twice and keeps the long it returns; the proxy accessors
      // use these longs as column keys on the row.
      this.e = b("id", "id", objectSchemaInfo);
      this.f = b("ownerAndSpeakerParticipants", "ownerAndSpeakerParticipants", objectSchemaInfo);
      this.g = b("ownerAndSpeakersCount", "ownerAndSpeakersCount", objectSchemaInfo);
      this.h = b("linkedParticipants", "linkedParticipants", objectSchemaInfo);
      this.i = b("linkedParticipantsCount", "linkedParticipantsCount", objectSchemaInfo);
      this.j = b("participants", "participants", objectSchemaInfo);
      this.k = b("participantsCount", "participantsCount", objectSchemaInfo);
      this.l = b("willRemind", "willRemind", objectSchemaInfo);
      this.m = b("liked", "liked", objectSchemaInfo);
      this.n = b("asOwner", "asOwner", objectSchemaInfo);
      this.o = b("asSpeaker", "asSpeaker", objectSchemaInfo);
    }

    /**
     * Copies every key from src to dst. Both arguments are cast to a_2, so any other ColumnInfo
     * subclass throws ClassCastException, and a key field added to a_2 must also be copied here or
     * dst keeps its old value.
     */
    @Override
    public final void c(ColumnInfo src, ColumnInfo dst) {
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

  /**
   * Schema description of the table, built once in the static block below.
   */
  public static final OsObjectSchemaInfo q;

  /**
   * Column keys for this proxy, taken from the context's c in h7.
   */
  public a_2 l;
  /**
   * Per-object state; it stays null until h7 runs, and h7 uses that null to detect a repeated
   * call.
   */
  public ProxyState<Schedule> m;
  /**
   * Cached wrapper for the ownerAndSpeakerParticipants list (key l.f), created on the first
   * getItems call.
   */
  public RealmList<Slot> n;
  /**
   * Cached wrapper for the linkedParticipants list (key l.h), created on the first getTags call.
   */
  public RealmList<Slot> o;
  /**
   * Cached wrapper for the participants list (key l.j), created on the first getExtras call.
   */
  public RealmList<Slot> p;

  static {
    // Declares the table with 11 columns, in the same order as the key lookups in a_2.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmEventContextInfo", 11, 0);
    builder.c("id", RealmFieldType.INTEGER, true, false, true);
    // List columns are declared with b and name RealmEventParticipant as their target table; the
    // accessors expose them as RealmList<Slot>.
    builder.b("ownerAndSpeakerParticipants", RealmFieldType.LIST, "RealmEventParticipant");
    builder.c("ownerAndSpeakersCount", RealmFieldType.INTEGER, false, false, true);
    builder.b("linkedParticipants", RealmFieldType.LIST, "RealmEventParticipant");
    builder.c("linkedParticipantsCount", RealmFieldType.INTEGER, false, false, true);
    builder.b("participants", RealmFieldType.LIST, "RealmEventParticipant");
    builder.c("participantsCount", RealmFieldType.INTEGER, false, false, true);
    builder.c("willRemind", RealmFieldType.BOOLEAN, false, false, true);
    builder.c("liked", RealmFieldType.BOOLEAN, false, false, true);
    builder.c("asOwner", RealmFieldType.BOOLEAN, false, false, true);
    builder.c("asSpeaker", RealmFieldType.BOOLEAN, false, false, true);
    // d finishes the builder, and the result stays in q for the life of the class.
    q = builder.d();
  }

  public g5_2() {
    m.c();
  }

  /**
   * Binds this proxy once; a later call returns at once because m is already set. It reads the
   * context from BaseRealm.A, takes the context's c as the column keys, and copies its a, b, d and
   * e into the new ProxyState as e, c, f and g. Every accessor dereferences m and l, so each one
   * throws NullPointerException until this has run.
   */
  @Override
  public final void h7() {
    if (this.m != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.A.get();
    this.l = (a_2) context.c;
    this.m = new ProxyState<Schedule>(this);
    m.e = context.a;
    m.c = context.b;
    m.f = context.d;
    m.g = context.e;
  }

  /**
   * Reads the primary key from column l.e. Like every accessor, it first calls b on the BaseRealm
   * held in m.e.
   */
  @Override
  public final long getId() {
    m.e.b();
    return m.c.getLong(l.e);
  }

  /**
   * Does nothing when m.b is true and otherwise throws the exception from ExceptionFactory, so the
   * id is never written through this proxy; dc hands the id to the builder instead.
   */
  @Override
  public final void setId(long value) {
    // Ignored while under construction; the primary key cannot change afterwards.
    if (!m.b) {
      throw ExceptionFactory.create(m.e,
          "Primary key field 'id' cannot be changed after object was created.");
    }
  }

  /**
   * After the first call this returns the same RealmList, which wraps the OsList of column l.f, so
   * every caller shares one object.
   */
  @Override
  public final RealmList<Slot> getItems() {
    m.e.b();
    if (n != null) {
      return n;
    } else {
      OsList osList = m.c.getModelList(l.f);
      n = new RealmList<Slot>(Slot.class, osList, m.e);
      return n;
    }
  }

  @Override
  public final void setItems(RealmList<Slot> value) {
    // While m.b is set, the call is ignored when m.f is false or when m.g contains this field's
    // schema name. Otherwise items that are not RealmObjectProxy instances go through realm.v into
    // a fresh list, while null and proxy items are kept as they are, before the shared write
    // below.
    if (m.b) {
      if (!m.f) {
        return;
      }
      if (m.g.contains("ownerAndSpeakerParticipants")) {
        return;
      }
      // The copy happens only when value.p() is false, and it fills a new RealmList, so the
      // caller's list is left unchanged.
      if (value != null && !value.p()) {
        final Realm realm = (Realm) m.e;
        final RealmList<Slot> original = value;
        value = new RealmList<Slot>();
        for(Slot item: original) {
          if (item == null || item instanceof RealmObjectProxy) {
            value.add(item);
          } else {
            value.add(realm.v(item));
          }
        }
      }
    }

    m.e.b();
    OsList osList = m.c.getModelList(l.f);
    // The stored size comes from osList.Z(). For example, a value of 3 items against a stored list
    // of 3 takes the first branch, while against a stored list of 5 it takes the else branch.
    if (value != null && value.size() == osList.Z()) {
      // Lists of equal length are updated element by element instead of being cleared.
      int objects = value.size();
      for (int i = 0; i < objects; ) {
        Slot linkedObject = value.get(i);
        // Each element is cast to RealmObjectProxy to read da().c. When m.b is false nothing has
        // been converted, so a plain Slot here throws ClassCastException.
        m.a(linkedObject);
        // The index advances only by the value h_2.c returns, never by a plain increment.
        i = android.support.v4.media.session.h_2.c(((RealmObjectProxy)linkedObject).da().c, osList, i, i, 1);
      }
    } else {
      // K is applied to the stored list before anything is added. With a null value the method
      // returns right after, leaving the list as K left it.
      osList.K();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; ) {
        Slot linkedObject = value.get(i);
        m.a(linkedObject);
        // This branch passes the index to a_2.c once, where the equal-length branch passes it
        // twice.
        i = android.support.v4.media.a_2.c(((RealmObjectProxy)linkedObject).da().c, osList, i, 1);
      }
    }
  }

  /**
   * The column holds a long, and the cast keeps only the low 32 bits, so a stored 4294967297 reads
   * back as 1.
   */
  @Override
  public final int getSize() {
    m.e.b();
    return (int) m.c.getLong(l.g);
  }

  /**
   * Writes ownerAndSpeakersCount (key l.g). When m.b is set it is skipped if m.f is false, and
   * otherwise goes to the table through E with the row's object key. When m.b is clear it calls
   * m.e.b() and then setLong on the row.
   */
  @Override
  public final void setSize(int value) {
    if (m.b) {
      if (!m.f) {
        return;
      }
      Row row = m.c;
      row.getTable().E(l.g, row.getObjectKey(), value);
    } else {
      m.e.b();
      m.c.setLong(l.g, value);
    }
  }

  /**
   * Same lazy wrapper as getItems, for the participants list at key l.j, cached in p.
   */
  @Override
  public final RealmList<Slot> getExtras() {
    m.e.b();
    if (p != null) {
      return p;
    } else {
      OsList osList = m.c.getModelList(l.j);
      p = new RealmList<Slot>(Slot.class, osList, m.e);
      return p;
    }
  }

  /**
   * Same flow as setItems, but for key l.j; the m.g check looks for the name participants.
   */
  @Override
  public final void setExtras(RealmList<Slot> value) {
    if (m.b) {
      if (!m.f) {
        return;
      }
      if (m.g.contains("participants")) {
        return;
      }
      if (value != null && !value.p()) {
        final Realm realm = (Realm) m.e;
        final RealmList<Slot> original = value;
        value = new RealmList<Slot>();
        for(Slot item: original) {
          if (item == null || item instanceof RealmObjectProxy) {
            value.add(item);
          } else {
            value.add(realm.v(item));
          }
        }
      }
    }

    m.e.b();
    OsList osList = m.c.getModelList(l.j);
    if (value != null && value.size() == osList.Z()) {
      // Lists of equal length are updated element by element instead of being cleared.
      int objects = value.size();
      for (int i = 0; i < objects; ) {
        Slot linkedObject = value.get(i);
        m.a(linkedObject);
        i = android.support.v4.media.session.h_2.c(((RealmObjectProxy)linkedObject).da().c, osList, i, i, 1);
      }
    } else {
      osList.K();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; ) {
        Slot linkedObject = value.get(i);
        m.a(linkedObject);
        i = android.support.v4.media.a_2.c(((RealmObjectProxy)linkedObject).da().c, osList, i, 1);
      }
    }
  }

  /**
   * Reads linkedParticipantsCount at key l.i, with the same long-to-int cast as getSize.
   */
  @Override
  public final int getCount() {
    m.e.b();
    return (int) m.c.getLong(l.i);
  }

  /**
   * Same two write paths as setSize, aimed at key l.i.
   */
  @Override
  public final void setCount(int value) {
    if (m.b) {
      if (!m.f) {
        return;
      }
      Row row = m.c;
      row.getTable().E(l.i, row.getObjectKey(), value);
    } else {
      m.e.b();
      m.c.setLong(l.i, value);
    }
  }

  /**
   * Reads participantsCount at key l.k, with the same long-to-int cast.
   */
  @Override
  public final int getOffset() {
    m.e.b();
    return (int) m.c.getLong(l.k);
  }

  /**
   * Same two write paths as setSize, aimed at key l.k.
   */
  @Override
  public final void setOffset(int value) {
    if (m.b) {
      if (!m.f) {
        return;
      }
      Row row = m.c;
      row.getTable().E(l.k, row.getObjectKey(), value);
    } else {
      m.e.b();
      m.c.setLong(l.k, value);
    }
  }

  /**
   * Reads willRemind at key l.l.
   */
  @Override
  public final boolean isFlagged() {
    m.e.b();
    return m.c.getBoolean(l.l);
  }

  /**
   * Boolean setters follow the setSize pattern but call the table's B instead of E; this one
   * writes key l.l.
   */
  @Override
  public final void setFlagged(boolean value) {
    if (m.b) {
      if (!m.f) {
        return;
      }
      Row row = m.c;
      row.getTable().B(l.l, row.getObjectKey(), value);
    } else {
      m.e.b();
      m.c.setBoolean(l.l, value);
    }
  }

  /**
   * Reads liked at key l.m, the same column that setEnabled writes.
   */
  @Override
  public final boolean isEnabled2() {
    m.e.b();
    return m.c.getBoolean(l.m);
  }

  /**
   * Writes liked (l.m), so it pairs with isEnabled2, not with isEnabled.
   */
  @Override
  public final void setEnabled(boolean value) {
    if (m.b) {
      if (!m.f) {
        return;
      }
      Row row = m.c;
      row.getTable().B(l.m, row.getObjectKey(), value);
    } else {
      m.e.b();
      m.c.setBoolean(l.m, value);
    }
  }

  /**
   * Reads asOwner at key l.n, the column that setVisible writes.
   */
  @Override
  public final boolean isEnabled() {
    m.e.b();
    return m.c.getBoolean(l.n);
  }

  /**
   * Writes asOwner (l.n), the value that isEnabled returns.
   */
  @Override
  public final void setVisible(boolean value) {
    if (m.b) {
      if (!m.f) {
        return;
      }
      Row row = m.c;
      row.getTable().B(l.n, row.getObjectKey(), value);
    } else {
      m.e.b();
      m.c.setBoolean(l.n, value);
    }
  }

  /**
   * Reads asSpeaker at key l.o, the column that setDeleted writes.
   */
  @Override
  public final boolean isDeleted() {
    m.e.b();
    return m.c.getBoolean(l.o);
  }

  @Override
  public final void setDeleted(boolean value) {
    if (m.b) {
      if (!m.f) {
        return;
      }
      Row row = m.c;
      row.getTable().B(l.o, row.getObjectKey(), value);
    } else {
      m.e.b();
      m.c.setBoolean(l.o, value);
    }
  }

  /**
   * Same lazy wrapper as getItems, for the linkedParticipants list at key l.h, cached in o.
   */
  @Override
  public final RealmList<Slot> getTags() {
    m.e.b();
    if (o != null) {
      return o;
    } else {
      OsList osList = m.c.getModelList(l.h);
      o = new RealmList<Slot>(Slot.class, osList, m.e);
      return o;
    }
  }

  /**
   * Same flow as setItems, for key l.h; the m.g check looks for the name linkedParticipants.
   */
  @Override
  public final void setTags(RealmList<Slot> value) {
    if (m.b) {
      if (!m.f) {
        return;
      }
      if (m.g.contains("linkedParticipants")) {
        return;
      }
      if (value != null && !value.p()) {
        final Realm realm = (Realm) m.e;
        final RealmList<Slot> original = value;
        value = new RealmList<Slot>();
        for(Slot item: original) {
          if (item == null || item instanceof RealmObjectProxy) {
            value.add(item);
          } else {
            value.add(realm.v(item));
          }
        }
      }
    }

    m.e.b();
    OsList osList = m.c.getModelList(l.h);
    if (value != null && value.size() == osList.Z()) {
      // Lists of equal length are updated element by element instead of being cleared.
      int objects = value.size();
      for (int i = 0; i < objects; ) {
        Slot linkedObject = value.get(i);
        m.a(linkedObject);
        i = android.support.v4.media.session.h_2.c(((RealmObjectProxy)linkedObject).da().c, osList, i, i, 1);
      }
    } else {
      osList.K();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; ) {
        Slot linkedObject = value.get(i);
        m.a(linkedObject);
        i = android.support.v4.media.a_2.c(((RealmObjectProxy)linkedObject).da().c, osList, i, 1);
      }
    }
  }

  // Copies newObject into realm, or updates the existing row with the same id when update is set.
  public static Schedule dc(Realm realm, a_2 columnInfo,
      Schedule newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // A proxy whose RealmObject.bc check is false and whose da().e is set is compared with the
    // target realm. Different t values throw, and equal u.c strings return the object itself with
    // nothing copied.
    if (newObject instanceof RealmObjectProxy && !RealmObject.bc(newObject)) {
      final RealmObjectProxy proxy = (RealmObjectProxy) newObject;
      if (proxy.da().e != null) {
        final BaseRealm otherRealm = proxy.da().e;
        if (otherRealm.t != realm.t) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.u.c.equals(realm.u.c)) {
          return newObject;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.A.get();
    // An object already handled in this call tree gets its earlier copy back, which stops
    // recursion through lists that lead back to an object already seen.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Schedule) cachedRealmObject;
    }

    g5_2 realmObject = null;
    boolean objectExistsInRealm = false;
    // Only when update is set is the table searched by id through key e. Without update, a new row
    // is built below unless the cache already holds a copy.
    if (update) {
      Table table = realm.D(Schedule.class);
      long rowIndex = table.g(columnInfo.e, newObject.getId());
      if (rowIndex == Table.NO_MATCH) {
        objectExistsInRealm = false;
      } else {
        try {
          // b fills the context with the found row and column keys before the constructor runs,
          // and a runs in finally even when construction throws.
          objectContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new g5_2();
          // Caching before the lists are copied lets items that link back to newObject resolve to
          // this proxy.
          cache.put(newObject, realmObject);
        } finally {
          objectContext.a();
        }
        objectExistsInRealm = true;
      }
    }

    Schedule result = realmObject;
    // The update path writes every column, lists included, into a builder keyed by the existing id
    // and applies it with r. List items are copied with update set to true, whatever the caller
    // passed.
    if (objectExistsInRealm) {
      Table table = realm.D(Schedule.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.f(columnInfo.e, newObject.getId());
      RealmList<Slot> itemsList = newObject.getItems();
      if (itemsList != null) {
        // Each item is looked up in the cache first, so an item that appears twice is copied once;
        // any other item is copied recursively through i5_2.dc.
        RealmList<Slot> ownerAndSpeakerParticipantsList = new RealmList<Slot>();
        for (int i = 0; i < itemsList.size(); i++) {
          Slot itemsItem = itemsList.get(i);
          Slot cache_item = (Slot) cache.get(itemsItem);
          if (cache_item != null) {
            ownerAndSpeakerParticipantsList.add(cache_item);
          } else {
            ownerAndSpeakerParticipantsList.add(i5_2.dc(realm, (i5_2.a_2) realm.B.d(Slot.class), itemsItem, true, cache, flags));
          }
        }
        builder.j(columnInfo.f, ownerAndSpeakerParticipantsList);
      } else {
        // A null source list is handed to h_2.j for that column, not replaced with an empty list.
        android.support.v4.media.session.h_2.j(builder, columnInfo.f);
      }
      builder.e(columnInfo.g, newObject.getSize());
      RealmList<Slot> tagsList = newObject.getTags();
      if (tagsList != null) {
        RealmList<Slot> linkedParticipantsList = new RealmList<Slot>();
        for (int i = 0; i < tagsList.size(); i++) {
          Slot tagsItem = tagsList.get(i);
          Slot cache_item = (Slot) cache.get(tagsItem);
          if (cache_item != null) {
            linkedParticipantsList.add(cache_item);
          } else {
            linkedParticipantsList.add(i5_2.dc(realm, (i5_2.a_2) realm.B.d(Slot.class), tagsItem, true, cache, flags));
          }
        }
        builder.j(columnInfo.h, linkedParticipantsList);
      } else {
        android.support.v4.media.session.h_2.j(builder, columnInfo.h);
      }
      builder.e(columnInfo.i, newObject.getCount());
      RealmList<Slot> extrasList = newObject.getExtras();
      if (extrasList != null) {
        RealmList<Slot> participantsList = new RealmList<Slot>();
        for (int i = 0; i < extrasList.size(); i++) {
          Slot participantsItem = extrasList.get(i);
          Slot cache_item = (Slot) cache.get(participantsItem);
          if (cache_item != null) {
            participantsList.add(cache_item);
          } else {
            participantsList.add(i5_2.dc(realm, (i5_2.a_2) realm.B.d(Slot.class), participantsItem, true, cache, flags));
          }
        }
        builder.j(columnInfo.j, participantsList);
      } else {
        android.support.v4.media.session.h_2.j(builder, columnInfo.j);
      }
      builder.e(columnInfo.k, newObject.getOffset());
      builder.b(columnInfo.l, newObject.isFlagged());
      builder.b(columnInfo.m, newObject.isEnabled2());
      builder.b(columnInfo.n, newObject.isEnabled());
      builder.b(columnInfo.o, newObject.isDeleted());
      builder.r();
    } else {
      RealmObjectProxy cachedCopy = cache.get(newObject);
      if (cachedCopy != null) {
        result = (Schedule) cachedCopy;
      } else {
        // The insert path creates the row from the scalar columns only through o and binds a new
        // proxy to it. It caches the proxy before filling the three lists, so recursion back to
        // newObject finds the copy.
        Table table = realm.D(Schedule.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.f(columnInfo.e, newObject.getId());
        builder.e(columnInfo.g, newObject.getSize());
        builder.e(columnInfo.i, newObject.getCount());
        builder.e(columnInfo.k, newObject.getOffset());
        builder.b(columnInfo.l, newObject.isFlagged());
        builder.b(columnInfo.m, newObject.isEnabled2());
        builder.b(columnInfo.n, newObject.isEnabled());
        builder.b(columnInfo.o, newObject.isDeleted());
        UncheckedRow row = builder.o();
        final BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) BaseRealm.A.get();
        copyContext.b(realm, row, realm.B.d(Schedule.class), false, Collections.<String> emptyList());
        g5_2 realmObjectCopy = new g5_2();
        result = realmObjectCopy;
        copyContext.a();
        cache.put(newObject, realmObjectCopy);
        RealmList<Slot> ownerAndSpeakerParticipantsList = newObject.getItems();
        if (ownerAndSpeakerParticipantsList != null) {
          // Lists are filled through the new proxy's getters after clear(). Here the item copies
          // receive the caller's update flag, unlike in the update path.
          RealmList<Slot> cache_items = realmObjectCopy.getItems();
          cache_items.clear();
          for (int i = 0; i < ownerAndSpeakerParticipantsList.size(); i++) {
            Slot itemsItem = ownerAndSpeakerParticipantsList.get(i);
            Slot cache_item = (Slot) cache.get(itemsItem);
            if (cache_item != null) {
              cache_items.add(cache_item);
            } else {
              cache_items.add(i5_2.dc(realm, (i5_2.a_2) realm.B.d(Slot.class), itemsItem, update, cache, flags));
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
              cache_items.add(i5_2.dc(realm, (i5_2.a_2) realm.B.d(Slot.class), itemsItem, update, cache, flags));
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
              cache_items.add(i5_2.dc(realm, (i5_2.a_2) realm.B.d(Slot.class), itemsItem, update, cache, flags));
            }
          }
        }
      }
    }
    return result;
  }

  // Builds an unmanaged copy of realmObject; lists are left null at depth Integer.MAX_VALUE.
  public static Schedule ec(Schedule realmObject, int currentDepth, Map cache) {
    // A null realmObject gives null. Each visited object is recorded in cache as CacheData holding
    // the depth it was reached at (a) and its unmanaged copy (b).
    if (currentDepth <= Integer.MAX_VALUE && realmObject != null) {
      HashMap cacheMap = (HashMap) cache;
      RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cacheMap.get(realmObject);
      Schedule unmanagedObject;
      if (cachedObject == null) {
        unmanagedObject = new Schedule();
        cacheMap.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
      } else {
        // A copy recorded at the same or a smaller depth is returned as it is; reaching it at a
        // smaller depth refills that same copy and stores the new depth. For example, an object
        // reached first at depth 3 and later at depth 1 is copied again, since 1 < 3, and its
        // children are then copied at depth 2.
        if (currentDepth >= cachedObject.a) {
          return (Schedule) cachedObject.b;
        }
        unmanagedObject = (Schedule) cachedObject.b;
        cachedObject.a = currentDepth;
      }
      Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).da().e;
      unmanagedObject.setId(realmObject.getId());
      // Lists become null only at depth Integer.MAX_VALUE. Below that, each Slot is copied by
      // i5_2.ec at currentDepth + 1 into a fresh list, and since this branch excludes MAX_VALUE
      // the addition cannot overflow.
      if (currentDepth == Integer.MAX_VALUE) {
        unmanagedObject.setItems(null);
      } else {
        RealmList<Slot> managedItemsList = realmObject.getItems();
        RealmList<Slot> unmanagedItemsList = new RealmList<Slot>();
        unmanagedObject.setItems(unmanagedItemsList);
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
      // Booleans are copied in the same getter-setter pairs that the proxy uses for one column:
      // isEnabled2 feeds setEnabled and isEnabled feeds setVisible.
      unmanagedObject.setFlagged(realmObject.isFlagged());
      unmanagedObject.setEnabled(realmObject.isEnabled2());
      unmanagedObject.setVisible(realmObject.isEnabled());
      unmanagedObject.setDeleted(realmObject.isDeleted());
      return unmanagedObject;
    }
    return null;
  }

  /**
   * Two proxies are equal only when they share the u.c string, the j() value, the version ID from
   * w, the table name and the object key. Because version IDs are compared, two proxies for one
   * row read at different versions are not equal.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || g5_2.class != o.getClass()) {
      return false;
    }
    g5_2 other = (g5_2) o;
    BaseRealm realm = m.e;
    BaseRealm otherRealm = other.m.e;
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
    String tableName = m.c.getTable().p();
    String otherTableName = other.m.c.getTable().p();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
      return false;
    }
    return m.c.getObjectKey() == other.m.c.getObjectKey();
  }

  /**
   * Combines u.c, the table name and the object key using 17 and 31, folding the key's two 32-bit
   * halves with XOR, so key 5 gives 5 and key 4294967296 gives 1. Every value used here is also
   * compared in equals, so equal proxies get equal hashes.
   */
  @Override
  public final int hashCode() {
    String realmName = m.e.u.c;
    String tableName = m.c.getTable().p();
    long rowIndex = m.c.getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Returns "Invalid object" when RealmObject.cc(this) is false. Otherwise it labels each value
   * with its schema name, so getSize appears as ownerAndSpeakersCount, and lists show only their
   * size, as in {ownerAndSpeakerParticipants:RealmList<RealmEventParticipant>[2]}.
   */
  @Override
  public final String toString() {
    if (!RealmObject.cc(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("RealmEventContextInfo = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(getId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{ownerAndSpeakerParticipants:");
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

  /**
   * Exposes m. The list setters read other proxies' rows through da().c, and dc and ec read their
   * BaseRealm through da().e.
   */
  @Override
  public final ProxyState<?> da() {
    return m;
  }
}
