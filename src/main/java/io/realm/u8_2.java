package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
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
    implements io.realm.internal.RealmObjectProxy {

  /**
   * Holds the column keys for the three fields of RealmTargetingFenraBexDetail: e is
   * postId, f is fenraBex, g is company.
   */
  public static final class a_2 extends io.realm.internal.ColumnInfo {
      a_2(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }
      @Override protected final ColumnInfo copy(boolean mutable) { return new a_2(this, mutable); }
    public long e;
    public long f;
    public long g;

    public a_2(OsSchemaInfo schemaInfo) {
      // 3 is the number of columns looked up below, so adding a field means raising it.
      super(3);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmTargetingFenraBexDetail");
      this.e = addColumnDetails("postId", "postId", objectSchemaInfo);
      this.f = addColumnDetails("fenraBex", "fenraBex", objectSchemaInfo);
      this.g = addColumnDetails("company", "company", objectSchemaInfo);
    }

    @Override
    public final void copy(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
      final a_2 srcInfo = (a_2) src;
      final a_2 dstInfo = (a_2) dst;
      dstInfo.e = srcInfo.e;
      dstInfo.f = srcInfo.f;
      dstInfo.g = srcInfo.g;
    }
  }

  public static final OsObjectSchemaInfo f;

  // Schema of the RealmTargetingFenraBexDetail table: postId plus two links.
  static {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmTargetingFenraBexDetail", false, 3, 0);
    long[] computedProperties = new long[0];
    // postId is the column that dc searches when looking for an existing row to update.
    builder.addPersistedProperty("", "postId", RealmFieldType.STRING, true, false, true);
    RealmFieldType objectType = RealmFieldType.OBJECT;
    // Link targets are named by table, "FenraBex" and "RealmCompany", while the Java
    // types are Booking and PersonShareRecord.
    builder.addPersistedLinkProperty("", "fenraBex", objectType, "FenraBex");
    builder.addPersistedLinkProperty("", "company", objectType, "RealmCompany");
    OsObjectSchemaInfo schemaInfo = builder.build();
    // Registers the three persisted properties. The computed list is empty.
    f = schemaInfo;
  }

  public u8_2.a_2 d;
  public ProxyState<BannerRecord> e;

  public u8_2() {
    e.setConstructionFinished();
  }

  @Override
  public final void realm$injectObjectContext() {
    if (this.e != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    this.d = (u8_2.a_2) context.getColumnInfo();
    this.e = new ProxyState<BannerRecord>(this);
    e.setRealm$realm(context.getRealm());
    e.setRow$realm(context.getRow());
    e.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    e.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  public final String c() {
    // The Realm check runs before every read of the row.
    e.getRealm$realm().checkIfValid();
    return e.getRow$realm().getString(d.e);
  }

  @Override
  public final void b(String value) {
    // The call does nothing while e.isUnderConstruction() is set. Otherwise it always throws, because postId cannot
    // change once the object exists.
    if (e.isUnderConstruction()) {
      return;
    }

    throw aa.b_2.c(e.getRealm$realm(),
        "Primary key field 'postId' cannot be changed after object was created.");
  }

  @Override
  public final Booking Ra() {
    e.getRealm$realm().checkIfValid();
    if (e.getRow$realm().isNullLink(d.f)) {
      return null;
    }
    return (Booking) e.getRealm$realm().get(Booking.class, e.getRow$realm().getLink(d.f), false, Collections.<String>emptyList());
  }

  @Override
  public final void t3(Booking value) {
    final ProxyState<BannerRecord> state = this.e;
    final BaseRealm baseRealm = state.getRealm$realm();
    final Realm realm = (Realm) baseRealm;
    // While e.isUnderConstruction() is set, the link is written only if e.getAcceptDefaultValue$realm() is set and this field is not listed in
    // e.getExcludeFields$realm().
    if (state.isUnderConstruction()) {
      if (!state.getAcceptDefaultValue$realm()) {
        return;
      }
      if (state.getExcludeFields$realm().contains("fenraBex")) {
        return;
      }
      // An unmanaged value is copied into the Realm before it is linked.
      if (value != null && !(value instanceof io.realm.internal.RealmObjectProxy)) {
        value = realm.copyToRealm(value);
      }
      final io.realm.internal.Row row = this.e.getRow$realm();
      if (value == null) {
        row.nullifyLink(d.f);
        return;
      }
      this.e.checkValidObject(value);
      // The link is written through the table with this row's key and the target's key.
      row.getTable().setLink(d.f, row.getObjectKey(), ((io.realm.internal.RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      return;
    }

    // The Realm check runs before the link is written.
    baseRealm.checkIfValid();
    if (value == null) {
      e.getRow$realm().nullifyLink(d.f);
      return;
    }
    e.checkValidObject(value);
    e.getRow$realm().setLink(d.f, ((io.realm.internal.RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
  }

  @Override
  public final PersonShareRecord t() {
    e.getRealm$realm().checkIfValid();
    if (e.getRow$realm().isNullLink(d.g)) {
      return null;
    }
    return (PersonShareRecord) e.getRealm$realm().get(PersonShareRecord.class, e.getRow$realm().getLink(d.g), false, Collections.<String>emptyList());
  }

  @Override
  public final void K0(PersonShareRecord value) {
    final ProxyState<BannerRecord> state = this.e;
    final BaseRealm baseRealm = state.getRealm$realm();
    final Realm realm = (Realm) baseRealm;
    if (state.isUnderConstruction()) {
      if (!state.getAcceptDefaultValue$realm()) {
        return;
      }
      if (state.getExcludeFields$realm().contains("company")) {
        return;
      }
      // An unmanaged value is copied into the Realm before it is linked.
      if (value != null && !(value instanceof io.realm.internal.RealmObjectProxy)) {
        value = realm.copyToRealm(value);
      }
      final io.realm.internal.Row row = this.e.getRow$realm();
      if (value == null) {
        row.nullifyLink(d.g);
        return;
      }
      this.e.checkValidObject(value);
      row.getTable().setLink(d.g, row.getObjectKey(), ((io.realm.internal.RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      return;
    }

    baseRealm.checkIfValid();
    if (value == null) {
      e.getRow$realm().nullifyLink(d.g);
      return;
    }
    e.checkValidObject(value);
    e.getRow$realm().setLink(d.g, ((io.realm.internal.RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
  }

  @Override
  @SuppressWarnings("cast")
  public final ProxyState<?> realmGet$proxyState() {
    return (ProxyState<?>) e;
  }

  /**
   * Copies object into realm, or updates an existing row that has the same postId. An object
   * already managed by a Realm with the same path is returned as is. One managed on another thread
   * makes it throw IllegalArgumentException. cache maps each source to its copy, so a shared or
   * cyclic link is copied only once.
   */
  public static BannerRecord dc(Realm realm, u8_2.a_2 columnInfo,
      BannerRecord object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final io.realm.internal.RealmObjectProxy proxy = (io.realm.internal.RealmObjectProxy) object;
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
    final ThreadLocal localContext = BaseRealm.objectContext;
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) localContext.get();
    // Something already copied in this pass is returned from cache, not copied again.
    io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (BannerRecord) cachedRealmObject;
    }

    u8_2 realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(BannerRecord.class);
      // -1 means no row has this postId, so the insert path is taken instead.
      long rowIndex = table.findFirstString(columnInfo.e, object.c());
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          // The context must be set before new u8_2(), so that h7 binds the proxy to the found
          // row. finally clears it even if construction throws.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new u8_2();
          cache.put(object, realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    BannerRecord result;
    if (canUpdate) {
      // The existing row is overwritten through the object builder.
      Table table = realm.getTable(BannerRecord.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.addString(columnInfo.e, object.c());

      Booking fenraBexObj = object.Ra();
      if (fenraBexObj == null) {
        builder.addNull(columnInfo.f);
      } else {
        Booking cacheFenraBex = (Booking) cache.get(fenraBexObj);
        if (cacheFenraBex != null) {
          builder.addObject(columnInfo.f, cacheFenraBex);
        } else {
          // Nested objects on the update path are always copied with update true.
          builder.addObject(columnInfo.f, k2_2.copyOrUpdate(realm, (k2_2.FenraBexColumnInfo) realm.getSchema().getColumnInfo(Booking.class), fenraBexObj, true, cache, flags));
        }
      }

      PersonShareRecord companyObj = object.t();
      if (companyObj == null) {
        builder.addNull(columnInfo.g);
      } else {
        PersonShareRecord cacheCompany = (PersonShareRecord) cache.get(companyObj);
        if (cacheCompany != null) {
          builder.addObject(columnInfo.g, cacheCompany);
        } else {
          builder.addObject(columnInfo.g, CompanyRealmProxy.copyOrUpdate(realm, (CompanyRealmProxy.CompanyColumnInfo) realm.getSchema().getColumnInfo(PersonShareRecord.class), companyObj, true, cache, flags));
        }
      }

      // Writes the built values over the existing row. The result is the proxy created during the
      // lookup.
      builder.updateExistingTopLevelObject();
      result = realmObject;
    } else {
      io.realm.internal.RealmObjectProxy cachedCopy = cache.get(object);
      if (cachedCopy != null) {
        result = (BannerRecord) cachedCopy;
      } else {
        Table table = realm.getTable(BannerRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.e, object.c());

        // Creates the row with only postId. Links are set afterwards through the setters.
        UncheckedRow row = builder.createNewObject();
        final BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) localContext.get();
        copyContext.set(realm, row, realm.getSchema().getColumnInfo(BannerRecord.class), false, Collections.<String> emptyList());
        u8_2 realmObjectCopy = new u8_2();
        result = realmObjectCopy;
        copyContext.clear();
        // Caching before the links are copied makes a cycle back to this object resolve to this
        // copy instead of recursing.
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
            // Nested copies here pass on the caller's update flag.
            realmObjectCopy.t3(k2_2.copyOrUpdate(realm, (k2_2.FenraBexColumnInfo) realm.getSchema().getColumnInfo(Booking.class), fenraBexObj, update, cache, flags));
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
            realmObjectCopy.K0(CompanyRealmProxy.copyOrUpdate(realm, (CompanyRealmProxy.CompanyColumnInfo) realm.getSchema().getColumnInfo(PersonShareRecord.class), companyObj, update, cache, flags));
          }
        }
      }
    }
    return result;
  }

  @Override
  public String toString() {
    // Links print only the target table name or "null", never the target's fields.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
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
    // Hash combines the Realm path, the table name and the object key. Equal objects therefore
    // hash alike.
    String realmName = e.getRealm$realm().getPath();
    String tableName = e.getRow$realm().getTable().getName();
    long objKey = e.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int. For example, key 0x100000002 gives 1 ^ 2 = 3.
    result = 31 * result + (int) (objKey ^ (objKey >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    // Equal only when the path, j(), version, table name and object key all match. The same row
    // read at two different versions is not equal.
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    u8_2 aRealmTargetingFenraBexDetail = (u8_2)o;

    BaseRealm realm = e.getRealm$realm();
    BaseRealm otherRealm = aRealmTargetingFenraBexDetail.e.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

    String tableName = e.getRow$realm().getTable().getName();
    String otherTableName = aRealmTargetingFenraBexDetail.e.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (e.getRow$realm().getObjectKey() != aRealmTargetingFenraBexDetail.e.getRow$realm().getObjectKey()) return false;

    return true;
  }
}
