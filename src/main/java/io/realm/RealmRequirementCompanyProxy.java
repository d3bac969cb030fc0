/*
 * Maps the CachedSyncRecord model onto a Realm table named RealmRequirementCompany, which has five
 * scalar columns and no links. The accessors pair model properties with columns: localId with id,
 * ownerId with companyName, name with companyLogoImageUrl, type with requirementTitle and
 * expiresAt with requirementCount. copyOrUpdate makes a managed proxy from an unmanaged record,
 * either by updating the row whose id matches or by inserting a new one. createDetachedCopy copies
 * a managed record back into a plain CachedSyncRecord. Each proxy reads and writes one row through
 * proxyState using the keys in columnInfo, both set by realm$injectObjectContext from the thread's
 * object context.
 */
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import app.realm.CachedSyncRecord;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class RealmRequirementCompanyProxy extends CachedSyncRecord
    implements RealmObjectProxy {

  /**
   * Built once in the static block, which declares five persisted properties and no computed ones.
   */
  public static final OsObjectSchemaInfo schemaInfo;

  /**
   * Assigned only in realm$injectObjectContext and read through its accessor methods everywhere
   * else.
   */
  public ProxyState<CachedSyncRecord> proxyState;
  public RealmRequirementCompanyProxy.RealmRequirementCompanyColumnInfo columnInfo;

  public RealmRequirementCompanyProxy() {
    // Needs proxyState already set by realm$injectObjectContext; ending construction switches the
    // setters from their default-value path to normal row writes.
    proxyState.setConstructionFinished();
  }

  static {
    OsObjectSchemaInfo.Builder builder =
        new OsObjectSchemaInfo.Builder("", "RealmRequirementCompany", false, 5, 0);
    // id is the only property marked true right after its type, which matches its use as the
    // primary key in copyOrUpdate and setLocalId.
    builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
    builder.addPersistedProperty("", "companyName", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("", "companyLogoImageUrl", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("", "requirementTitle", RealmFieldType.STRING, false, false, true);
    // requirementCount is an integer column, read and written as a long through getExpiresAt and
    // setExpiresAt.
    builder.addPersistedProperty("", "requirementCount", RealmFieldType.INTEGER, false, false, true);
    schemaInfo = builder.build();
  }

  /**
   * Returns a managed CachedSyncRecord. An object already managed by a Realm at the same path is
   * returned unchanged, and one from another thread is rejected. Otherwise, with update set, the
   * row whose id equals getLocalId is rewritten; when no row matches, or update is false, a new
   * row is inserted. The cache maps each source object to its proxy, so a repeated object is
   * copied once.
   */
  @SuppressWarnings("cast")
  public static CachedSyncRecord copyOrUpdate(Realm realm, RealmRequirementCompanyProxy.RealmRequirementCompanyColumnInfo columnInfo, CachedSyncRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen objects skip this check and are copied even when they come from this Realm.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
      if (otherRealm != null) {
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same path on the same thread means the object already lives here.
        if (otherRealm.configuration.getPath().equals(realm.configuration.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // An object copied earlier in the same call returns its cached proxy.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (CachedSyncRecord) cachedRealmObject;
    }

    CachedSyncRecord realmObjectCopy = null;
    if (update) {
      Table table = realm.getTable(CachedSyncRecord.class);
      long pkColumnKey = columnInfo.idColKey;
      // An object with localId 7 updates the existing row with id 7; if there is no such row,
      // update becomes false and the insert branch below runs.
      long rowIndex = table.findFirstLong(pkColumnKey, object.getLocalId());
      if (rowIndex == Table.NO_MATCH) {
        update = false;
      } else {
        try {
          // The proxy constructor reads this thread-local context, so it is set before new and
          // cleared in finally, so that no later construction on this thread sees this row.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObjectCopy = new RealmRequirementCompanyProxy();
          // Cached before the row is written, so the same object met again returns this proxy.
          cache.put(object, (RealmObjectProxy) realmObjectCopy);
        } finally {
          objectContext.clear();
        }
      }
    }

    if (update) {
      Table table = realm.getTable(CachedSyncRecord.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);

      // Add all non-"object reference" fields
      builder.addInteger(columnInfo.idColKey, object.getLocalId());
      builder.addString(columnInfo.companyNameColKey, object.getOwnerId());
      builder.addString(columnInfo.companyLogoImageUrlColKey, object.getName());
      builder.addString(columnInfo.requirementTitleColKey, object.getType());
      builder.addInteger(columnInfo.requirementCountColKey, object.getExpiresAt());

      // All five values, the id included, are gathered and then written in one call to the row
      // matching that id; realmObjectCopy already points at that row's proxy.
      builder.updateExistingTopLevelObject();
    } else {
      RealmObjectProxy proxy = cache.get(object);
      if (proxy != null) {
        realmObjectCopy = (CachedSyncRecord) proxy;
      } else {
        Table table = realm.getTable(CachedSyncRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, object.getLocalId());
        builder.addString(columnInfo.companyNameColKey, object.getOwnerId());
        builder.addString(columnInfo.companyLogoImageUrlColKey, object.getName());
        builder.addString(columnInfo.requirementTitleColKey, object.getType());
        builder.addInteger(columnInfo.requirementCountColKey, object.getExpiresAt());

        // Create the underlying object and cache it
        UncheckedRow row = builder.createNewObject();
        BaseRealm.RealmObjectContext objectContextObj = BaseRealm.objectContext.get();
        // The new proxy's column info comes from the schema rather than from the columnInfo
        // argument.
        objectContextObj.set(realm, row, realm.getSchema().getColumnInfo(CachedSyncRecord.class), false, Collections.<String> emptyList());
        realmObjectCopy = new RealmRequirementCompanyProxy();
        // Cleared once the constructor has used the context.
        objectContextObj.clear();
        cache.put(object, (RealmObjectProxy) realmObjectCopy);
      }
    }

    return realmObjectCopy;
  }

  /**
   * Builds a plain CachedSyncRecord holding the five values of a managed one. For each managed
   * object, the cache keeps its copy and the shallowest depth it was made at, so an object seen
   * again at the same or a greater depth returns the earlier copy. Returns null for null input.
   */
  public static CachedSyncRecord createDetachedCopy(CachedSyncRecord realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (maxDepth > Integer.MAX_VALUE || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    CachedSyncRecord unmanagedObject;
    if (cachedObject == null) {
      // Reference not found in cache, create new object and cache it
      unmanagedObject = new CachedSyncRecord();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(maxDepth, unmanagedObject));
    } else {
      // A copy cached at depth 2 serves a request at depth 3, but a request at depth 1 refills it
      // and lowers its recorded depth to 1.
      if (maxDepth >= cachedObject.minDepth) {
        // Already in cache and up to date, just return
        return (CachedSyncRecord) cachedObject.object;
      } else {
        // Already in cache but depth not satisfied. Update cached object depth before continuing
        unmanagedObject = (CachedSyncRecord) cachedObject.object;
        cachedObject.minDepth = maxDepth;
      }
    }

    // Deep copy of all fields.
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    // Every field is a plain value, so the copy holds no link to any other Realm object.
    unmanagedObject.setLocalId(realmObject.getLocalId());
    unmanagedObject.setOwnerId(realmObject.getOwnerId());
    unmanagedObject.setName(realmObject.getName());
    unmanagedObject.setType(realmObject.getType());
    unmanagedObject.setExpiresAt(realmObject.getExpiresAt());

    return unmanagedObject;
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @SuppressWarnings("all")
  @Override
  public void realm$injectObjectContext() {
    // Runs once per instance; later calls keep the existing state.
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // Takes the column info, Realm, row, default-value flag and excluded fields from the context
    // that copyOrUpdate sets just before it constructs the proxy.
    this.columnInfo = (RealmRequirementCompanyProxy.RealmRequirementCompanyColumnInfo) objectContext.getColumnInfo();
    this.proxyState = new ProxyState<CachedSyncRecord>(this);
    proxyState.setRealm$realm(objectContext.getRealm());
    proxyState.setRow$realm(objectContext.getRow());
    proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
  }

  @Override
  public long getLocalId() {
    proxyState.getRealm$realm().checkIfValid();
    // Reads the id column, the primary key.
    return (long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
  }

  @Override
  public void setLocalId(long value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    // Primary Key
    proxyState.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  public String getOwnerId() {
    proxyState.getRealm$realm().checkIfValid();
    // ownerId is stored in the companyName column.
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.companyNameColKey);
  }

  @Override
  public void setOwnerId(String value) {
    // During construction a value is written only when default values are accepted, and it goes
    // directly to the table by object key.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // companyName is required, so null is refused in both paths.
      if (value == null) {
        throw new java.lang.IllegalArgumentException("Trying to set non-nullable field 'companyName' to null.");
      }
      row.getTable().setString(columnInfo.companyNameColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new java.lang.IllegalArgumentException("Trying to set non-nullable field 'companyName' to null.");
    }
    proxyState.getRow$realm().setString(columnInfo.companyNameColKey, value);
  }

  @Override
  public String getName() {
    proxyState.getRealm$realm().checkIfValid();
    // name is stored in the companyLogoImageUrl column.
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.companyLogoImageUrlColKey);
  }

  @Override
  public void setName(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // companyLogoImageUrl is required, so null is refused in both paths.
      if (value == null) {
        throw new java.lang.IllegalArgumentException("Trying to set non-nullable field 'companyLogoImageUrl' to null.");
      }
      row.getTable().setString(columnInfo.companyLogoImageUrlColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new java.lang.IllegalArgumentException("Trying to set non-nullable field 'companyLogoImageUrl' to null.");
    }
    proxyState.getRow$realm().setString(columnInfo.companyLogoImageUrlColKey, value);
  }

  @Override
  public String getType() {
    proxyState.getRealm$realm().checkIfValid();
    // type is stored in the requirementTitle column.
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.requirementTitleColKey);
  }

  @Override
  public void setType(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // requirementTitle is required, so null is refused in both paths.
      if (value == null) {
        throw new java.lang.IllegalArgumentException("Trying to set non-nullable field 'requirementTitle' to null.");
      }
      row.getTable().setString(columnInfo.requirementTitleColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new java.lang.IllegalArgumentException("Trying to set non-nullable field 'requirementTitle' to null.");
    }
    proxyState.getRow$realm().setString(columnInfo.requirementTitleColKey, value);
  }

  @Override
  public long getExpiresAt() {
    proxyState.getRealm$realm().checkIfValid();
    // expiresAt is stored in the requirementCount column.
    return (long) proxyState.getRow$realm().getLong(columnInfo.requirementCountColKey);
  }

  @Override
  public void setExpiresAt(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // There is no null check because the value is a primitive long.
      row.getTable().setLong(columnInfo.requirementCountColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.requirementCountColKey, value);
  }

  @Override
  public String toString() {
    // Returns a placeholder instead of reading the row of a deleted or closed object.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // For id 7, companyName a, companyLogoImageUrl b, requirementTitle c and requirementCount 2,
    // the result is RealmRequirementCompany =
    // proxy[{id:7},{companyName:a},{companyLogoImageUrl:b},{requirementTitle:c},{requirementCount:2}];
    // the labels are column names and the values come from the model getters.
    StringBuilder stringBuilder = new StringBuilder("RealmRequirementCompany = proxy[");
    stringBuilder.append("{");
    stringBuilder.append("id");
    stringBuilder.append(":");
    stringBuilder.append(getLocalId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("companyName");
    stringBuilder.append(":");
    stringBuilder.append(getOwnerId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("companyLogoImageUrl");
    stringBuilder.append(":");
    stringBuilder.append(getName());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("requirementTitle");
    stringBuilder.append(":");
    stringBuilder.append(getType());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("requirementCount");
    stringBuilder.append(":");
    stringBuilder.append(getExpiresAt());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    // Combines file path, table name and object key, all of which equals also compares, so equal
    // proxies hash alike.
    String realmName = proxyState.getRealm$realm().configuration.getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key by xoring its halves: key 5 adds 5, and key 2^32 adds 1.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only another proxy of exactly this class can be equal.
    if (o == null || getClass() != o.getClass()) return false;

    RealmRequirementCompanyProxy aRealmRequirementCompany = (RealmRequirementCompanyProxy)o;

    final BaseRealm realm = this.proxyState.getRealm$realm();
    final BaseRealm otherRealm = aRealmRequirementCompany.proxyState.getRealm$realm();
    String path1 = realm.configuration.getPath();
    String path2 = otherRealm.configuration.getPath();
    if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
    // A frozen proxy never matches a live one, and proxies that see different Realm versions never
    // match.
    if (realm.isFrozen()!= otherRealm.isFrozen()) {
      return false;
    }
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) { return false; }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aRealmRequirementCompany.proxyState.getRow$realm().getTable().getName();
    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

    // Once path, frozen state, version and table match, the object key decides.
    if (proxyState.getRow$realm().getObjectKey() != aRealmRequirementCompany.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }

  /**
   * Holds the native column key of each of the five columns, looked up by column name in the
   * RealmRequirementCompany schema.
   */
  public static final class RealmRequirementCompanyColumnInfo extends ColumnInfo {
      /**
       * Passes src and the mutability to the base class, then copies all five keys across.
       */
      RealmRequirementCompanyColumnInfo(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }
      /**
       * Produces a new instance of this class from this one with the requested mutability.
       */
      @Override protected final ColumnInfo copy(boolean mutable) { return new RealmRequirementCompanyColumnInfo(this, mutable); }
    public long idColKey;
    public long companyNameColKey;
    public long companyLogoImageUrlColKey;
    public long requirementTitleColKey;
    public long requirementCountColKey;

    public RealmRequirementCompanyColumnInfo(OsSchemaInfo schemaInfo) {
      super(5);
      // Keys are found by column name, so the model's property names play no part here.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmRequirementCompany");
      this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
      this.companyNameColKey = addColumnDetails("companyName", "companyName", objectSchemaInfo);
      this.companyLogoImageUrlColKey = addColumnDetails("companyLogoImageUrl", "companyLogoImageUrl", objectSchemaInfo);
      this.requirementTitleColKey = addColumnDetails("requirementTitle", "requirementTitle", objectSchemaInfo);
      this.requirementCountColKey = addColumnDetails("requirementCount", "requirementCount", objectSchemaInfo);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
      // Copies all five keys; both arguments must be of this class or the casts fail.
      final RealmRequirementCompanyColumnInfo srcInfo = (RealmRequirementCompanyColumnInfo) src;
      final RealmRequirementCompanyColumnInfo dstInfo = (RealmRequirementCompanyColumnInfo) dst;
      dstInfo.idColKey = srcInfo.idColKey;
      dstInfo.companyNameColKey = srcInfo.companyNameColKey;
      dstInfo.companyLogoImageUrlColKey = srcInfo.companyLogoImageUrlColKey;
      dstInfo.requirementTitleColKey = srcInfo.requirementTitleColKey;
      dstInfo.requirementCountColKey = srcInfo.requirementCountColKey;
    }
  }
}
