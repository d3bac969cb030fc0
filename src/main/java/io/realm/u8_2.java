/*
 * Backs a BannerRecord with a row of the RealmTargetingFenraBexDetail table, which has a String
 * primary key postId and links named fenraBex and company. The nested a_2 holds the column keys,
 * and the static block builds the table schema. h7 fills d and e once from a thread-local context,
 * and it must run before any accessor, since every accessor dereferences both. Getters read the
 * row and turn link keys into Booking or PersonShareRecord objects, and setters write links either
 * through the table or through the row, depending on the state. dc copies an object graph into a
 * Realm and shares one cache across its nested calls, so a source object already in the cache is
 * not copied again.
 */
package io.realm;

import app.model.Booking;
import app.model.PersonShareRecord;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.BannerRecord;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public final class u8_2 extends BannerRecord
    implements yc.j_2 {

  /**
   * Holds the column keys for the three fields of RealmTargetingFenraBexDetail: e is
   * postId, f is fenraBex, g is company.
   */
  public static final class a_2 extends yc.c_2 {
    public long e;
    public long f;
    public long g;

    /**
     * Looks up each column by name in this table's schema; the 3 passed to super equals the number
     * of columns read here.
     */
    public a_2(OsSchemaInfo schemaInfo) {
      super(3, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmTargetingFenraBexDetail");
      this.e = b("postId", "postId", objectSchemaInfo);
      this.f = b("fenraBex", "fenraBex", objectSchemaInfo);
      this.g = b("company", "company", objectSchemaInfo);
    }

    @Override
    public final void c(yc.c_2 src, yc.c_2 dst) {
      final a_2 srcInfo = (a_2) src;
      final a_2 dstInfo = (a_2) dst;
      dstInfo.e = srcInfo.e;
      dstInfo.f = srcInfo.f;
      dstInfo.g = srcInfo.g;
    }
  }

  /**
   * Built once in the static block below and shared by every instance.
   */
  public static final OsObjectSchemaInfo f;

  // Schema of the RealmTargetingFenraBexDetail table: postId plus two links.
  static {
    long[] persistedProperties = new long[3];
    // There are no computed properties, so this array stays empty.
    long[] computedProperties = new long[0];
    persistedProperties[0] = Property.nativeCreatePersistedProperty("postId", "", Property.a(RealmFieldType.STRING, true), true,
        false);
    RealmFieldType objectType = RealmFieldType.OBJECT;
    // Link targets are named by table, "FenraBex" and "RealmCompany", while the Java
    // types are Booking and PersonShareRecord.
    persistedProperties[1] = Property.nativeCreatePersistedLinkProperty("fenraBex", "", Property.a(objectType, false),
        "FenraBex");
    persistedProperties[2] = Property.nativeCreatePersistedLinkProperty("company", "", Property.a(objectType, false), "RealmCompany");
    OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("", "RealmTargetingFenraBexDetail", false);
    OsObjectSchemaInfo.a(schemaInfo.s, persistedProperties, computedProperties);
    f = schemaInfo;
  }

  /**
   * d and e stay null until h7 runs.
   */
  public u8_2.a_2 d;
  public l0_2<BannerRecord> e;

  public u8_2() {
    e.c();
  }

  @Override
  public final void h7() {
    // A non-null e means the state was already set, so repeated calls change nothing.
    if (this.e != null) {
      return;
    }
    // Reads the context stored in thread-local io.realm.a_2.A; its c becomes the column info, and
    // a, b, d and e fill the state. If no context is set, context.c throws NullPointerException.
    final io.realm.a_2.b_2 context = (io.realm.a_2.b_2) io.realm.a_2.A.get();
    this.d = (u8_2.a_2) context.c;
    this.e = new l0_2<BannerRecord>(this);
    e.e = context.a;
    e.c = context.b;
    e.f = context.d;
    e.g = context.e;
  }

  @Override
  public final String c() {
    // Every getter here calls e.e.b() before touching the row.
    e.e.b();
    return e.c.getString(d.e);
  }

  @Override
  public final void b(String value) {
    // The setter never writes postId: it returns quietly when e.b is true and throws otherwise, so
    // the key keeps the value the row was created with, as dc does with builder.l.
    if (e.b) {
      return;
    }

    throw aa.b_2.c(e.e,
        "Primary key field 'postId' cannot be changed after object was created.");
  }

  @Override
  public final Booking Ra() {
    e.e.b();
    // A null link yields null; otherwise the linked key is passed to e.e.e with Booking.class, and
    // the result is cast to Booking.
    if (e.c.isNullLink(d.f)) {
      return null;
    }
    return (Booking) e.e.e(Booking.class, e.c.getLink(d.f), Collections.<String>emptyList());
  }

  @Override
  public final void t3(Booking value) {
    // Two paths: when state.b is true the link is written through the table with D, and otherwise
    // through the row with setLink after baseRealm.b().
    final l0_2<BannerRecord> state = this.e;
    final io.realm.a_2 baseRealm = state.e;
    final m0_2 realm = (m0_2) baseRealm;
    if (state.b) {
      // With state.b true, nothing is written unless state.f is true and "fenraBex" is absent from
      // state.g.
      if (!state.f) {
        return;
      }
      if (state.g.contains("fenraBex")) {
        return;
      }
      // An unmanaged value is copied into the Realm before it is linked.
      if (value != null && !(value instanceof yc.j_2)) {
        value = realm.v(value);
      }
      final yc.l_2 row = this.e.c;
      if (value == null) {
        row.nullifyLink(d.f);
        return;
      }
      // e.a(value) is called before each link write, and the target's row key is taken from
      // value.da().c.
      this.e.a(value);
      row.getTable().D(d.f, row.getObjectKey(), ((yc.j_2)value).da().c.getObjectKey());
      return;
    }

    baseRealm.b();
    if (value == null) {
      e.c.nullifyLink(d.f);
      return;
    }
    e.a(value);
    e.c.setLink(d.f, ((yc.j_2)value).da().c.getObjectKey());
  }

  @Override
  public final PersonShareRecord t() {
    e.e.b();
    if (e.c.isNullLink(d.g)) {
      return null;
    }
    return (PersonShareRecord) e.e.e(PersonShareRecord.class, e.c.getLink(d.g), Collections.<String>emptyList());
  }

  @Override
  public final void K0(PersonShareRecord value) {
    final l0_2<BannerRecord> state = this.e;
    final io.realm.a_2 baseRealm = state.e;
    final m0_2 realm = (m0_2) baseRealm;
    if (state.b) {
      if (!state.f) {
        return;
      }
      if (state.g.contains("company")) {
        return;
      }
      // An unmanaged value is copied into the Realm before it is linked.
      if (value != null && !(value instanceof yc.j_2)) {
        value = realm.v(value);
      }
      final yc.l_2 row = this.e.c;
      if (value == null) {
        row.nullifyLink(d.g);
        return;
      }
      this.e.a(value);
      row.getTable().D(d.g, row.getObjectKey(), ((yc.j_2)value).da().c.getObjectKey());
      return;
    }

    baseRealm.b();
    if (value == null) {
      e.c.nullifyLink(d.g);
      return;
    }
    e.a(value);
    e.c.setLink(d.g, ((yc.j_2)value).da().c.getObjectKey());
  }

  @Override
  @SuppressWarnings("cast")
  public final l0_2<?> da() {
    // Returns the state object itself, which is null until h7 has run.
    return (l0_2<?>) e;
  }

  /**
   * Returns a Realm copy of object. That copy is the object itself if it is already a proxy whose
   * realm matches, a cached copy, an existing row reused when update is true and postId is found,
   * or otherwise a new row. Each branch that makes a copy records it in cache.
   */
  public static BannerRecord dc(m0_2 realm, u8_2.a_2 columnInfo,
      BannerRecord object, boolean update, Map<z0_2, yc.j_2> cache, Set<ImportFlag> flags) {
    // Proxies for which c1_2.bc is true, or whose state has no realm, fall through and are copied
    // like any other object.
    if (object instanceof yc.j_2 && !c1_2.bc(object)) {
      final yc.j_2 proxy = (yc.j_2) object;
      if (proxy.da().e != null) {
        final io.realm.a_2 otherRealm = proxy.da().e;
        // A proxy whose realm has a different t is rejected; one whose realm has the same u.c is
        // returned unchanged, with no copy.
        if (otherRealm.t != realm.t) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.u.c.equals(realm.u.c)) {
          return object;
        }
      }
    }
    final ThreadLocal localContext = io.realm.a_2.A;
    final io.realm.a_2.b_2 objectContext = (io.realm.a_2.b_2) localContext.get();
    // A hit returns the copy made earlier in this call tree, which also ends recursion when links
    // lead back to object.
    yc.j_2 cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (BannerRecord) cachedRealmObject;
    }

    u8_2 realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.D(BannerRecord.class);
      // Finds the row whose postId equals object.c(), where -1 means no such row. Example: update
      // is true and postId "p1" is absent, so the lookup gives -1, canUpdate becomes false and a
      // new row is built below.
      long rowIndex = table.h(columnInfo.e, object.c());
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          // objectContext.a() sits in finally, so it runs even if building the proxy throws.
          objectContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new u8_2();
          // Cached before the links are copied, so a cycle through fenraBex or company finds this
          // proxy.
          cache.put(object, realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    BannerRecord result;
    if (canUpdate) {
      // The existing row is overwritten through the object builder.
      Table table = realm.D(BannerRecord.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      // Each link is handled the same way: a null link goes to builder.g, a cached target is
      // reused, and an uncached target is first copied by k2_2.dc or k3_2.fc with update true.
      builder.l(columnInfo.e, object.c());

      Booking fenraBexObj = object.Ra();
      if (fenraBexObj == null) {
        builder.g(columnInfo.f);
      } else {
        Booking cacheFenraBex = (Booking) cache.get(fenraBexObj);
        if (cacheFenraBex != null) {
          builder.i(columnInfo.f, cacheFenraBex);
        } else {
          builder.i(columnInfo.f, k2_2.dc(realm, (k2_2.a_2) realm.B.d(Booking.class), fenraBexObj, true, cache, flags));
        }
      }

      PersonShareRecord companyObj = object.t();
      if (companyObj == null) {
        builder.g(columnInfo.g);
      } else {
        PersonShareRecord cacheCompany = (PersonShareRecord) cache.get(companyObj);
        if (cacheCompany != null) {
          builder.i(columnInfo.g, cacheCompany);
        } else {
          builder.i(columnInfo.g, k3_2.fc(realm, (k3_2.a_2) realm.B.d(PersonShareRecord.class), companyObj, true, cache, flags));
        }
      }

      builder.r();
      // The result is the proxy built over the existing row, not a new object.
      result = realmObject;
    } else {
      yc.j_2 cachedCopy = cache.get(object);
      if (cachedCopy != null) {
        result = (BannerRecord) cachedCopy;
      } else {
        Table table = realm.D(BannerRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.l(columnInfo.e, object.c());

        // The new row is created with postId only.
        UncheckedRow row = builder.o();
        final io.realm.a_2.b_2 copyContext = (io.realm.a_2.b_2) localContext.get();
        // The context is filled only while the proxy is constructed, as in the update branch.
        copyContext.b(realm, row, realm.B.d(BannerRecord.class), false, Collections.<String> emptyList());
        u8_2 realmObjectCopy = new u8_2();
        result = realmObjectCopy;
        copyContext.a();
        // Cached before the links are copied, as in the update branch, so cyclic link graphs end.
        cache.put(object, realmObjectCopy);
        // Linked objects are set through the new proxy's setters.

        // fenraBex link
        Booking fenraBexObj = object.Ra();
        if (fenraBexObj == null) {
          realmObjectCopy.t3(null);
        } else {
          Booking cacheFenraBex = (Booking) cache.get(fenraBexObj);
          if (cacheFenraBex != null) {
            realmObjectCopy.t3(cacheFenraBex);
          } else {
            // Uncached targets are copied with the caller's update flag, so the same
            // insert-or-update choice applies down the graph.
            realmObjectCopy.t3(k2_2.dc(realm, (k2_2.a_2) realm.B.d(Booking.class), fenraBexObj, update, cache, flags));
          }
        }

        // company link
        PersonShareRecord companyObj = object.t();
        if (companyObj == null) {
          realmObjectCopy.K0(null);
        } else {
          PersonShareRecord cacheCompany = (PersonShareRecord) cache.get(companyObj);
          if (cacheCompany != null) {
            realmObjectCopy.K0(cacheCompany);
          } else {
            realmObjectCopy.K0(k3_2.fc(realm, (k3_2.a_2) realm.B.d(PersonShareRecord.class), companyObj, update, cache, flags));
          }
        }
      }
    }
    return result;
  }

  @Override
  public String toString() {
    // When c1_2.cc(this) is false, no field is read and a fixed text is returned.
    if (!c1_2.cc(this)) {
      return "Invalid object";
    }
    // Links are shown by their target table name, not their contents. Example: postId "p1" with
    // only company set gives RealmTargetingFenraBexDetail =
    // proxy[{postId:p1},{fenraBex:null},{company:RealmCompany}].
    StringBuilder stringBuilder = new StringBuilder("RealmTargetingFenraBexDetail = proxy[");
    stringBuilder.append("{");
    stringBuilder.append("postId:");
    stringBuilder.append(c());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{fenraBex:");
    stringBuilder.append(Ra() != null ? "FenraBex" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{company:");
    stringBuilder.append(t() != null ? "RealmCompany" : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    // Hashes the values equals compares: u.c, table name and object key. Equal proxies therefore
    // hash alike. A null string adds 0, and the long key is folded to an int by xor of its two
    // halves. Example: both strings null and key 5 give 17, then 527, then 16337, then 16342.
    String realmName = e.e.u.c;
    String tableName = e.c.getTable().p();
    long objKey = e.c.getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (objKey ^ (objKey >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    // Equality needs the same class, u.c, j(), version ID, table name and object key, so the same
    // row seen at two different versions is unequal.
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    u8_2 aRealmTargetingFenraBexDetail = (u8_2)o;

    io.realm.a_2 realm = e.e;
    io.realm.a_2 otherRealm = aRealmTargetingFenraBexDetail.e.e;
    String path = realm.u.c;
    String otherPath = otherRealm.u.c;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.j() != otherRealm.j()) return false;
    if (!realm.w.getVersionID().equals(otherRealm.w.getVersionID())) return false;

    String tableName = e.c.getTable().p();
    String otherTableName = aRealmTargetingFenraBexDetail.e.c.getTable().p();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (e.c.getObjectKey() != aRealmTargetingFenraBexDetail.e.c.getObjectKey()) return false;

    return true;
  }
}
