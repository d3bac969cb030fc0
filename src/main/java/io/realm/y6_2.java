/*
 * Backs CounterRecord objects with a row in the "RealmFenraBexActionLog" table, which has a string
 * primary key id and three integer columns. Accessors go through proxyState, which
 * realm$injectObjectContext fills from BaseRealm.objectContext, and use the column keys in a_2;
 * getUpdatedAt, getHits and getMisses read requirementIdRaw, routeKindRaw and actionKindRaw.
 * copyOrUpdate yields a managed proxy by updating the row with the same id or inserting one, and
 * createDetachedCopy builds a plain CounterRecord; both use a caller-supplied cache. equals and
 * hashCode identify a proxy by realm path, table name and object key.
 */
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.CounterRecord;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public final class y6_2 extends CounterRecord
    implements RealmObjectProxy {

  /**
   * Built at class load; it declares id as the primary key STRING column and the three INTEGER
   * columns.
   */
  public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Null until realm$injectObjectContext binds the proxy; every accessor reads through it.
   */
  public ProxyState<CounterRecord> proxyState;
  /**
   * Column keys from the injected context; every read and write indexes the row with them.
   */
  public a_2 columnInfo;

  public y6_2() {
    // Once construction is finished, setKey throws and the other setters write straight to the
    // row.
    proxyState.setConstructionFinished();
  }

  /**
   * Binds the proxy to the context on BaseRealm.objectContext. It returns at once if proxyState is already
   * set, so only the first call takes effect.
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    // The context's column info must be an a_2, or the cast throws ClassCastException.
    this.columnInfo = (a_2) objectContext.getColumnInfo();
    this.proxyState = new ProxyState<CounterRecord>(this);
    proxyState.setRealm$realm(objectContext.getRealm());
    proxyState.setRow$realm(objectContext.getRow());
    proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
  }

  @SuppressWarnings("cast")
  @Override
  public String getKey() {
    proxyState.getRealm$realm().checkIfValid();
    // idIndex is the primary key column that copyOrUpdate searches with findFirstString.
    return proxyState.getRow$realm().getString(columnInfo.idIndex);
  }

  @Override
  public void setKey(String value) {
    // While proxyState.isUnderConstruction() is set, the call returns without writing. Otherwise it always throws, so
    // id cannot change after the object exists.
    if (proxyState.isUnderConstruction()) {
      // Primary Key.
      return;
    }
    proxyState.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @SuppressWarnings("cast")
  @Override
  public long getUpdatedAt() {
    proxyState.getRealm$realm().checkIfValid();
    // getUpdatedAt returns the requirementIdRaw column as a full long, with no narrowing.
    return (long) proxyState.getRow$realm().getLong(columnInfo.requirementIdRawIndex);
  }

  @Override
  public void setUpdatedAt(long value) {
    // While proxyState.isUnderConstruction() is set, the value is written only if proxyState.getAcceptDefaultValue$realm() is set, through the
    // table by object key.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // During construction with defaults accepted, the value goes through Table.setLong by object
      // key with the trailing true flag, not through the row setter.
      row.getTable().setLong(columnInfo.requirementIdRawIndex, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.requirementIdRawIndex, value);
  }

  @SuppressWarnings("cast")
  @Override
  public int getHits() {
    proxyState.getRealm$realm().checkIfValid();
    // The stored long is narrowed to int, keeping the low 32 bits: 7 reads as 7, and 4294967297
    // reads as 1.
    return (int) proxyState.getRow$realm().getLong(columnInfo.routeKindRawIndex);
  }

  @Override
  public void setHits(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // The int is widened to long for storage, so any int value comes back unchanged from
      // getHits.
      row.getTable().setLong(columnInfo.routeKindRawIndex, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.routeKindRawIndex, value);
  }

  @SuppressWarnings("cast")
  @Override
  public int getMisses() {
    proxyState.getRealm$realm().checkIfValid();
    // Same narrowing to int as getHits, applied to the actionKindRaw column.
    return (int) proxyState.getRow$realm().getLong(columnInfo.actionKindRawIndex);
  }

  @Override
  public void setMisses(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // Mirrors setHits for the actionKindRaw column.
      row.getTable().setLong(columnInfo.actionKindRawIndex, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.actionKindRawIndex, value);
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The count 4 matches the four persisted properties added below; no computed properties are
    // declared.
    final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmFenraBexActionLog", false, 4, 0);
    builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, true);
    builder.addPersistedProperty("", "requirementIdRaw", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "routeKindRaw", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "actionKindRaw", RealmFieldType.INTEGER, false, false, true);
    return builder.build();
  }

  /**
   * Returns an unmanaged CounterRecord with the four values copied, or null for null. A cache
   * entry with minDepth 0 or less is returned directly; a deeper entry has its object refilled and
   * its depth lowered to 0.
   */
  public static CounterRecord createDetachedCopy(CounterRecord realmObject, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (realmObject == null) {
      return null;
    }
    final RealmObjectProxy.CacheData<RealmModel> cachedData = (CacheData) cache.get(realmObject);
    final CounterRecord unmanagedObject;
    if (cachedData != null) {
      // We've seen this object before. Use the cached object.
      if (cachedData.minDepth <= 0) {
        return (CounterRecord) cachedData.object;
      }
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      unmanagedObject = (CounterRecord) cachedData.object;
      cachedData.minDepth = 0;
    } else {
      unmanagedObject = new CounterRecord();
      // Registered before the fields are read, so any later lookup of this source in the same
      // cache finds this copy.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
    }
    // The source must be a managed proxy.
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    CounterRecord realmObjectSource = (CounterRecord) realmObject;
    // unmanagedObject is a plain CounterRecord, so the primary-key guard in y6_2.setKey does not
    // run here.
    unmanagedObject.setKey(realmObjectSource.getKey());
    unmanagedObject.setUpdatedAt(realmObjectSource.getUpdatedAt());
    unmanagedObject.setHits(realmObjectSource.getHits());
    unmanagedObject.setMisses(realmObjectSource.getMisses());

    return unmanagedObject;
  }

  /**
   * Returns a managed CounterRecord for object: when update is set and a row with the same id
   * exists, that row is overwritten; otherwise a new row is inserted.
   */
  public static CounterRecord copyOrUpdate(Realm realm, a_2 columnInfo, CounterRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A live proxy from a realm at the same path is returned as it is; frozen objects fall through
    // and are copied. A proxy from another thread's realm throws.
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
    // An object already handled with this cache returns its earlier proxy, so it is written only
    // once.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (CounterRecord) cachedRealmObject;
    }

    CounterRecord realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(CounterRecord.class);
      long pkColumnIndex = columnInfo.idIndex;
      String value = object.getKey();
      // -1 means no row has this id, and the object is inserted instead. Example: update true with
      // an unknown id creates a row; with a known id it rewrites that row.
      long rowIndex = table.findFirstString(pkColumnIndex, value);
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        // The proxy binds to the found row through the context; finally clears the context whether
        // or not construction succeeds.
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.y6_2();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    if (canUpdate) {
      Table table = realm.getTable(CounterRecord.class);
      // All four columns are written, id included; updateExistingTopLevelObject applies them to
      // the row with the same id.
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.addString(columnInfo.idIndex, object.getKey());
      builder.addInteger(columnInfo.requirementIdRawIndex, object.getUpdatedAt());
      builder.addInteger(columnInfo.routeKindRawIndex, object.getHits());
      builder.addInteger(columnInfo.actionKindRawIndex, object.getMisses());
      builder.updateExistingTopLevelObject();
    } else {
      RealmObjectProxy cachedObject = cache.get(object);
      if (cachedObject != null) {
        realmObject = (CounterRecord) cachedObject;
      } else {
        Table table = realm.getTable(CounterRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idIndex, object.getKey());
        builder.addInteger(columnInfo.requirementIdRawIndex, object.getUpdatedAt());
        builder.addInteger(columnInfo.routeKindRawIndex, object.getHits());
        builder.addInteger(columnInfo.actionKindRawIndex, object.getMisses());
        // createNewObject inserts the row with all four values at once, so nothing is written
        // after the proxy exists.
        UncheckedRow row = builder.createNewObject();
        final BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The proxy reads this context while it is constructed; the context is cleared right
        // after.
        newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(CounterRecord.class), false, Collections.<String> emptyList());
        realmObject = new y6_2();
        newObjectContext.clear();
        // The new proxy is cached under the source object for later lookups with the same cache.
        cache.put(object, (RealmObjectProxy) realmObject);
      }
    }
    return realmObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // An invalid object prints "Invalid object" without reading its row; a valid one prints, for
    // example, RealmFenraBexActionLog =
    // proxy[{id:a},{requirementIdRaw:5},{routeKindRaw:1},{actionKindRaw:2}].
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("RealmFenraBexActionLog = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(getKey());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{requirementIdRaw:");
    stringBuilder.append(getUpdatedAt());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{routeKindRaw:");
    stringBuilder.append(getHits());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{actionKindRaw:");
    stringBuilder.append(getMisses());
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
    // Combines realm path, table name and object key, all of which equals also compares, so equal
    // proxies get equal hashes.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The long key is folded by XOR of its two halves: key 3 adds 3, and key 4294967296 becomes
    // 4294967297 and adds 1.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Only y6_2 instances can be equal; a plain CounterRecord with the same values is not.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    y6_2 aFenraBexActionLog = (y6_2)o;

    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = aFenraBexActionLog.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (!(path != null ? path.equals(otherPath) : otherPath == null)) {
      return false;
    }
    if (realm.isFrozen() != otherRealm.isFrozen()) {
      return false;
    }
    // The same file at a different version means unequal, even for the same row.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aFenraBexActionLog.proxyState.getRow$realm().getTable().getName();
    if (!(tableName != null ? tableName.equals(otherTableName) : otherTableName == null)) {
      return false;
    }

    // With realm and table matched, identity rests on the object key.
    if (proxyState.getRow$realm().getObjectKey() != aFenraBexActionLog.proxyState.getRow$realm().getObjectKey()) {
      return false;
    }

    return true;
  }

  /**
   * Holds the column keys for the four properties, resolved by name from the
   * "RealmFenraBexActionLog" schema.
   */
  public static final class a_2 extends ColumnInfo {
      /**
       * Copy constructor: the base class state is copied first, then copy(src, this) fills the
       * four keys.
       */
      a_2(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }
      @Override protected final ColumnInfo copy(boolean mutable) { return new a_2(this, mutable); }
    public long idIndex;
    public long requirementIdRawIndex;
    public long routeKindRawIndex;
    public long actionKindRawIndex;

    public a_2(OsSchemaInfo schemaInfo) {
      // super(4) matches the four addColumnDetails calls below, each of which returns the key
      // stored in its field.
      super(4);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmFenraBexActionLog");
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.requirementIdRawIndex = addColumnDetails("requirementIdRaw", "requirementIdRaw", objectSchemaInfo);
      this.routeKindRawIndex = addColumnDetails("routeKindRaw", "routeKindRaw", objectSchemaInfo);
      this.actionKindRawIndex = addColumnDetails("actionKindRaw", "actionKindRaw", objectSchemaInfo);
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both arguments must be a_2, or the cast throws ClassCastException.
      final a_2 src = (a_2) rawSrc;
      final a_2 dst = (a_2) rawDst;
      dst.idIndex = src.idIndex;
      dst.requirementIdRawIndex = src.requirementIdRawIndex;
      dst.routeKindRawIndex = src.routeKindRawIndex;
      dst.actionKindRawIndex = src.actionKindRawIndex;
    }
  }
}
