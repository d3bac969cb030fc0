/*
 * Backs CachedContactRecord with a stored row: each getter reads a column of proxyState.c using a
 * key held in columnInfo, and each setter writes through the same row or its table. The accessors
 * dereference proxyState and columnInfo, so injectObjectContext must have filled them from the
 * context returned by BaseRealm.A.get(). copyOrUpdate sends an incoming object to update when
 * update is requested and a row with its id exists, and to copy otherwise; copy inserts a new row.
 * Both share a cache map so that one source object yields one proxy. createDetachedCopy goes the
 * other way and fills a plain CachedContactRecord from a proxy.
 */
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.realm.CachedContactRecord;
import util.RealmExceptions;
import yc.ColumnInfo;
import yc.RealmObjectProxy;
import yc.Row;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class a5_2 extends CachedContactRecord implements RealmObjectProxy {

  /**
   * Column keys for the "RealmWelriNorFenraBex" table, one per persisted field. Each key
   * is looked up by field name in the schema, so a field renamed in the model must also be renamed
   * here and in createExpectedObjectSchemaInfo.
   */
  public static final class a_2 extends ColumnInfo {
    /**
     * All eight key fields are plain longs, written in the constructor and replaced together by c;
     * the accessors read them on every call.
     */
    public long idIndex;
    public long titleIndex;
    public long companyNameIndex;
    public long companyLogoImageUrlIndex;
    public long publishedUrlIndex;
    public long requirementImageUrlIndex;
    public long minAnnualIncomeIndex;
    public long maxAnnualIncomeIndex;

    /**
     * The same eight names, in the same order, are declared in createExpectedObjectSchemaInfo, and
     * 8 is passed there too. Each name is given twice to b. Adding a field means touching this
     * constructor, c and the schema builder together.
     */
    public a_2(OsSchemaInfo schemaInfo) {
      super(8, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmWelriNorFenraBex");
      this.idIndex = b("id", "id", objectSchemaInfo);
      this.titleIndex = b("title", "title", objectSchemaInfo);
      this.companyNameIndex = b("companyName", "companyName", objectSchemaInfo);
      this.companyLogoImageUrlIndex = b("companyLogoImageUrl", "companyLogoImageUrl", objectSchemaInfo);
      this.publishedUrlIndex = b("publishedUrl", "publishedUrl", objectSchemaInfo);
      this.requirementImageUrlIndex = b("requirementImageUrl", "requirementImageUrl", objectSchemaInfo);
      this.minAnnualIncomeIndex = b("minAnnualIncome", "minAnnualIncome", objectSchemaInfo);
      this.maxAnnualIncomeIndex = b("maxAnnualIncome", "maxAnnualIncome", objectSchemaInfo);
    }

    /**
     * Copies every key field from src into dst. Both must be a_2, or the casts throw
     * ClassCastException before anything is written.
     */
    @Override
    public final void c(ColumnInfo src, ColumnInfo dst) {
      final a_2 _src = (a_2) src;
      final a_2 _dst = (a_2) dst;
      _dst.idIndex = _src.idIndex;
      _dst.titleIndex = _src.titleIndex;
      _dst.companyNameIndex = _src.companyNameIndex;
      _dst.companyLogoImageUrlIndex = _src.companyLogoImageUrlIndex;
      _dst.publishedUrlIndex = _src.publishedUrlIndex;
      _dst.requirementImageUrlIndex = _src.requirementImageUrlIndex;
      _dst.minAnnualIncomeIndex = _src.minAnnualIncomeIndex;
      _dst.maxAnnualIncomeIndex = _src.maxAnnualIncomeIndex;
    }
  }

  /**
   * Both fields are null until injectObjectContext runs, and every accessor, hashCode and equals
   * dereferences them.
   */
  public a_2 columnInfo;
  public ProxyState<CachedContactRecord> proxyState;

  public a5_2() {

    proxyState.c();
  }

  @Override
  @SuppressWarnings("cast")
  public void injectObjectContext() {
    // A second call returns here, so a proxy keeps the first row and keys it was given.
    if (this.proxyState != null) {
      return;
    }

    // copy and copyOrUpdate call objectContext.b with the realm, the row and the column info just
    // before new a5_2(), and call objectContext.a just after; this method reads that same context.
    final BaseRealm.RealmObjectContext context = BaseRealm.A.get();
    this.columnInfo =
        (a_2) context.c;

    // The context's a, b, d and e go into proxyState's e, c, f and g. Getters read the row through
    // c, and they call e.b() before reading.
    this.proxyState = new ProxyState<CachedContactRecord>(this);
    proxyState.e = context.a;
    proxyState.c = context.b;
    proxyState.f = context.d;
    proxyState.g = context.e;
  }

  @Override
  @SuppressWarnings("cast")
  public long getId() {

    // Every getter and every direct-path setter calls proxyState.e.b() before touching the row, so
    // the row is never accessed without that call first.
    proxyState.e.b();
    return (long) proxyState.c.getLong(columnInfo.idIndex);
  }

  @Override
  public void setId(long value) {
    // the primary key cannot be set on a managed object once it is constructed
    if (!proxyState.b) {
      throw RealmExceptions.create(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String getTitle() {

    proxyState.e.b();
    return (java.lang.String) proxyState.c.getString(columnInfo.titleIndex);
  }

  @Override
  public void setTitle(String value) {

    // When proxyState.b is set, the write goes to the row's table through G with the object key,
    // but only if proxyState.f is also set. With b set and f clear, the value is dropped and the
    // method returns.
    if (proxyState.b) {

      if (proxyState.f) {
        final Row row = proxyState.c;
        // Null is rejected on both branches before anything is written, so a failed call leaves
        // the stored title as it was. The next three string setters follow the same pattern.
        if (value == null) {
          throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
        }
        row.getTable().G(columnInfo.titleIndex, row.getObjectKey(), value);
      }
      return;
    }
    proxyState.e.b();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
    }
    proxyState.c.setString(columnInfo.titleIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String getCompanyName() {

    proxyState.e.b();
    return (java.lang.String) proxyState.c.getString(columnInfo.companyNameIndex);
  }

  @Override
  public void setCompanyName(String value) {

    if (proxyState.b) {

      if (proxyState.f) {
        final Row row = proxyState.c;
        if (value == null) {
          throw new IllegalArgumentException("Trying to set non-nullable field 'companyName' to null.");
        }
        row.getTable().G(columnInfo.companyNameIndex, row.getObjectKey(), value);
      }
      return;
    }
    proxyState.e.b();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'companyName' to null.");
    }
    proxyState.c.setString(columnInfo.companyNameIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String getCompanyLogoImageUrl() {

    proxyState.e.b();
    return (java.lang.String) proxyState.c.getString(columnInfo.companyLogoImageUrlIndex);
  }

  @Override
  public void setCompanyLogoImageUrl(String value) {

    if (proxyState.b) {

      if (proxyState.f) {
        final Row row = proxyState.c;
        if (value == null) {
          throw new IllegalArgumentException("Trying to set non-nullable field 'companyLogoImageUrl' to null.");
        }
        row.getTable().G(columnInfo.companyLogoImageUrlIndex, row.getObjectKey(), value);
      }
      return;
    }
    proxyState.e.b();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'companyLogoImageUrl' to null.");
    }
    proxyState.c.setString(columnInfo.companyLogoImageUrlIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String getPublishedUrl() {

    proxyState.e.b();
    return (java.lang.String) proxyState.c.getString(columnInfo.publishedUrlIndex);
  }

  @Override
  public void setPublishedUrl(String value) {

    if (proxyState.b) {

      if (proxyState.f) {
        final Row row = proxyState.c;
        if (value == null) {
          throw new IllegalArgumentException("Trying to set non-nullable field 'publishedUrl' to null.");
        }
        row.getTable().G(columnInfo.publishedUrlIndex, row.getObjectKey(), value);
      }
      return;
    }
    proxyState.e.b();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'publishedUrl' to null.");
    }
    proxyState.c.setString(columnInfo.publishedUrlIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String getRequirementImageUrl() {

    proxyState.e.b();
    return (java.lang.String) proxyState.c.getString(columnInfo.requirementImageUrlIndex);
  }

  @Override
  public void setRequirementImageUrl(String value) {

    if (proxyState.b) {

      if (proxyState.f) {
        final Row row = proxyState.c;
        // This setter accepts null, unlike the four string setters above. The table branch calls F
        // with the object key, and the direct branch calls setNull.
        if (value == null) {
          row.getTable().F(columnInfo.requirementImageUrlIndex, row.getObjectKey());
        } else {
          row.getTable().G(columnInfo.requirementImageUrlIndex, row.getObjectKey(), value);
        }
      }
      return;
    }
    proxyState.e.b();
    if (value == null) {
      proxyState.c.setNull(columnInfo.requirementImageUrlIndex);
      return;
    }
    proxyState.c.setString(columnInfo.requirementImageUrlIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public Integer getMinAnnualIncome() {

    proxyState.e.b();
    // isNull is checked first so that an empty column comes back as null instead of going through
    // getLong.
    if (proxyState.c.isNull(columnInfo.minAnnualIncomeIndex)) {
      return null;
    }
    // The long is narrowed to int. A stored 2147483648 would read back as -2147483648.
    return (int) proxyState.c.getLong(columnInfo.minAnnualIncomeIndex);
  }

  @Override
  public void setMinAnnualIncome(Integer value) {

    if (proxyState.b) {

      if (proxyState.f) {
        final Row row = proxyState.c;
        // Null is routed to F, the same call the nullable string setter uses. Other values go to E
        // with the object key.
        if (value == null) {
          row.getTable().F(columnInfo.minAnnualIncomeIndex, row.getObjectKey());
        } else {
          row.getTable().E(columnInfo.minAnnualIncomeIndex, row.getObjectKey(), value);
        }
      }
      return;
    }
    proxyState.e.b();
    if (value == null) {
      proxyState.c.setNull(columnInfo.minAnnualIncomeIndex);
      return;
    }
    // The Integer is unboxed and widened to long. null never reaches this line because of the
    // return above.
    proxyState.c.setLong(columnInfo.minAnnualIncomeIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public Integer getMaxAnnualIncome() {

    proxyState.e.b();
    if (proxyState.c.isNull(columnInfo.maxAnnualIncomeIndex)) {
      return null;
    }
    // Same narrowing as getMinAnnualIncome: values outside the int range wrap.
    return (int) proxyState.c.getLong(columnInfo.maxAnnualIncomeIndex);
  }

  @Override
  public void setMaxAnnualIncome(Integer value) {

    if (proxyState.b) {

      if (proxyState.f) {
        final Row row = proxyState.c;
        if (value == null) {
          row.getTable().F(columnInfo.maxAnnualIncomeIndex, row.getObjectKey());
        } else {
          row.getTable().E(columnInfo.maxAnnualIncomeIndex, row.getObjectKey(), value);
        }
      }
      return;
    }
    proxyState.e.b();
    if (value == null) {
      proxyState.c.setNull(columnInfo.maxAnnualIncomeIndex);
      return;
    }
    proxyState.c.setLong(columnInfo.maxAnnualIncomeIndex, value);
  }

  @Override
  public ProxyState<?> getProxyState() {
    return proxyState;
  }

  /**
   * Built once when the class loads and shared by every instance.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The last boolean is false for exactly the three fields whose setters accept null:
    // requirementImageUrl and the two incomes. The first boolean is true only for id, the field
    // setId refuses to change.
    final OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("RealmWelriNorFenraBex", 8, 0);
    builder.c("id", RealmFieldType.INTEGER, true, false, true);
    builder.c("title", RealmFieldType.STRING, false, false, true);
    builder.c("companyName", RealmFieldType.STRING, false, false, true);
    builder.c("companyLogoImageUrl", RealmFieldType.STRING, false, false, true);
    builder.c("publishedUrl", RealmFieldType.STRING, false, false, true);
    builder.c("requirementImageUrl", RealmFieldType.STRING, false, false, false);
    builder.c("minAnnualIncome", RealmFieldType.INTEGER, false, false, false);
    builder.c("maxAnnualIncome", RealmFieldType.INTEGER, false, false, false);
    return builder.d();
  }

  @SuppressWarnings("cast")
  public static CachedContactRecord copyOrUpdate(Realm realm,
      a_2 columnInfo, CachedContactRecord object, boolean update,
      Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A proxy for which RealmObject.bc returns false is inspected. It is rejected if its realm's t
    // differs from this realm's, and returned unchanged if both realms have equal u.c strings, so
    // no copy is made.
    if (object instanceof RealmObjectProxy && !RealmObject.bc(object)) {
      final BaseRealm otherRealm = ((RealmObjectProxy) object).getProxyState().e;
      if (otherRealm != null) {
        if (otherRealm.t != realm.t) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.u.c.equals(realm.u.c)) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.A.get();
    // A source object already handled in this pass returns its earlier proxy, so the same object
    // is never inserted twice.
    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
    if (cachedRealmObject != null) {
      return (CachedContactRecord) cachedRealmObject;
    }

    CachedContactRecord realmObject = null;
    boolean canUpdate = update;
    // The id is looked up through table.g. A result of -1 sets canUpdate to false, and the object
    // is then inserted by copy even though update was requested.
    if (canUpdate) {
      Table table = realm.D(CachedContactRecord.class);
      long pkColumnIndex = columnInfo.idIndex;
      long rowIndex = table.g(pkColumnIndex, object.getId());
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        // The finally block ensures objectContext.a runs even if constructing the proxy throws.
        // The proxy goes into the cache before update writes to it.
        try {
          objectContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new a5_2();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    // copy still receives the original update flag, even after the lookup above found no row.
    return (canUpdate) ? update(realm, columnInfo, (a5_2) realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  private static CachedContactRecord copy(Realm realm,
      a_2 columnInfo, CachedContactRecord newObject, boolean update,
      Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // The cache is checked again because copy can be reached with a map that already holds
    // newObject.
    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
    if (cachedRealmObject != null) {
      return (CachedContactRecord) cachedRealmObject;
    }

    // All eight values are read from newObject's getters, so a source that is itself a proxy is
    // read through its own row. They are queued in the same column order as the schema, and
    // builder.o() yields the new row.
    Table table = realm.D(CachedContactRecord.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    builder.f(columnInfo.idIndex, newObject.getId());
    builder.l(columnInfo.titleIndex, newObject.getTitle());
    builder.l(columnInfo.companyNameIndex, newObject.getCompanyName());
    builder.l(columnInfo.companyLogoImageUrlIndex, newObject.getCompanyLogoImageUrl());
    builder.l(columnInfo.publishedUrlIndex, newObject.getPublishedUrl());
    builder.l(columnInfo.requirementImageUrlIndex, newObject.getRequirementImageUrl());
    builder.e(columnInfo.minAnnualIncomeIndex, newObject.getMinAnnualIncome());
    builder.e(columnInfo.maxAnnualIncomeIndex, newObject.getMaxAnnualIncome());

    UncheckedRow row = builder.o();
    BaseRealm.RealmObjectContext objectContext = BaseRealm.A.get();
    // The column info here comes from realm.B.d for the class, not from the columnInfo parameter.
    objectContext.b(realm, row, realm.B.d(CachedContactRecord.class), false, Collections.<String> emptyList());
    a5_2 realmObjectCopy = new a5_2();
    objectContext.a();
    // The cache maps the source object to its new proxy, so later references to the same source
    // within this call reuse it.
    cache.put(newObject, realmObjectCopy);
    return realmObjectCopy;
  }

  public static CachedContactRecord createDetachedCopy(CachedContactRecord realmObject,
      int curDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // the depth limit is fixed at Integer.MAX_VALUE
    if (curDepth > Integer.MAX_VALUE || realmObject == null) {
      return null;
    }
    // The cache holds a depth and an unmanaged copy for each source. An entry at the same or a
    // smaller depth is returned as it is. If it is found at a greater depth, its copy is reused
    // and refilled and its depth is lowered. For example, an entry cached at depth 3 and met again
    // at depth 1 gets its fields copied again, and a becomes 1.
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    CachedContactRecord unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new CachedContactRecord();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(curDepth, unmanagedObject));
    } else {
      if (curDepth >= cachedObject.a) {
        return (CachedContactRecord) cachedObject.b;
      } else {
        unmanagedObject = (CachedContactRecord) cachedObject.b;
        cachedObject.a = curDepth;
      }
    }
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).getProxyState().e;
    // Each value is read through the proxy's getters, so the copy holds a snapshot and keeps no
    // link to the row.
    unmanagedObject.setId(realmObject.getId());
    unmanagedObject.setTitle(realmObject.getTitle());
    unmanagedObject.setCompanyName(realmObject.getCompanyName());
    unmanagedObject.setCompanyLogoImageUrl(realmObject.getCompanyLogoImageUrl());
    unmanagedObject.setPublishedUrl(realmObject.getPublishedUrl());
    unmanagedObject.setRequirementImageUrl(realmObject.getRequirementImageUrl());
    unmanagedObject.setMinAnnualIncome(realmObject.getMinAnnualIncome());
    unmanagedObject.setMaxAnnualIncome(realmObject.getMaxAnnualIncome());

    return unmanagedObject;
  }

  private static CachedContactRecord update(Realm realm, a_2 columnInfo,
      CachedContactRecord realmObject, CachedContactRecord newObject,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Every column, id included, is queued from newObject and applied by builder.r(). The id
    // equals the stored one because copyOrUpdate found the row by it.
    Table table = realm.D(CachedContactRecord.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.f(columnInfo.idIndex, newObject.getId());
    builder.l(columnInfo.titleIndex, newObject.getTitle());
    builder.l(columnInfo.companyNameIndex, newObject.getCompanyName());
    builder.l(columnInfo.companyLogoImageUrlIndex, newObject.getCompanyLogoImageUrl());
    builder.l(columnInfo.publishedUrlIndex, newObject.getPublishedUrl());
    builder.l(columnInfo.requirementImageUrlIndex, newObject.getRequirementImageUrl());
    builder.e(columnInfo.minAnnualIncomeIndex, newObject.getMinAnnualIncome());
    builder.e(columnInfo.maxAnnualIncomeIndex, newObject.getMaxAnnualIncome());

    builder.r();

    // The returned proxy is the one copyOrUpdate bound to the existing row, so it shows the new
    // values.
    return realmObject;
  }

  @Override
  public String toString() {
    // When RealmObject.cc returns false, no getter is called, and the fixed text is returned.
    if (!RealmObject.cc(this)) {
      return "Invalid object";
    }
    // For a row with id 7, the output continues "{id:7},{title:" after the prefix. Fields are
    // joined by commas, and a final "]" closes it.
    StringBuilder stringBuilder = new StringBuilder("RealmWelriNorFenraBex = proxy[");
    stringBuilder.append("{");
    stringBuilder.append("id:");
    stringBuilder.append(getId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("title:");
    stringBuilder.append(getTitle());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("companyName:");
    stringBuilder.append(getCompanyName());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("companyLogoImageUrl:");
    stringBuilder.append(getCompanyLogoImageUrl());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("publishedUrl:");
    stringBuilder.append(getPublishedUrl());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("requirementImageUrl:");
    // The three nullable fields call their getter twice, once for the test and once for the value,
    // so each of those fields is read from the row twice.
    stringBuilder.append(getRequirementImageUrl() != null ? getRequirementImageUrl() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("minAnnualIncome:");
    stringBuilder.append(getMinAnnualIncome() != null ? getMinAnnualIncome() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("maxAnnualIncome:");
    stringBuilder.append(getMaxAnnualIncome() != null ? getMaxAnnualIncome() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    String realmName = proxyState.e.u.c;
    String tableName = proxyState.c.getTable().p();
    long objKey = proxyState.c.getObjectKey();

    // Combines the realm's u.c string, the table name and the object key with the 17/31 scheme.
    // Field values are not used, so the hash stays the same when fields change.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int. A key of 5 gives 5, and a key of 4294967296 gives 1.
    result = 31 * result + (int) (objKey ^ (objKey >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    // An exact class match is required, so a plain CachedContactRecord never equals a proxy.
    if (this.getClass() != o.getClass()) return false;

    a5_2 aWelriNorFenraBex = (a5_2)o;

    BaseRealm otherRealm = aWelriNorFenraBex.proxyState.e;
    String path = proxyState.e.u.c;
    String otherPath = otherRealm.u.c;
    // Compares the same realm string, table name and object key that hashCode uses, so equal
    // objects get equal hashes.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    // The j() results and the version IDs from each realm's w must also match. Two proxies of one
    // row can therefore be unequal while sharing a hash.
    if (proxyState.e.j() != otherRealm.j()) {
      return false;
    }
    if (!proxyState.e.w.getVersionID().equals(otherRealm.w.getVersionID())) {
      return false;
    }


    String tableName = proxyState.c.getTable().p();
    String otherTableName = aWelriNorFenraBex.proxyState.c.getTable().p();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.c.getObjectKey() != aWelriNorFenraBex.proxyState.c.getObjectKey()) {
      return false;
    }

    return true;
  }
}
