/*
 * Backs a Token model with one row of the RealmEventLikePostDetail table. getName maps to the
 * string primary key postId and getDuration to the integer eventId. Every accessor reads
 * proxyState and columnInfo, so realm$injectObjectContext must bind the proxy to its realm, row
 * and column keys before any other call. copyOrUpdate turns an unmanaged Token into a managed
 * proxy, reusing the row with the same postId or inserting a new one. createDetachedCopy goes the
 * other way and fills a plain Token from a managed one.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.Token;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RealmEventLikePostDetailProxy extends Token
    implements RealmObjectProxy {

  public static final OsObjectSchemaInfo schemaInfo;

  // Schema of the RealmEventLikePostDetail table: a string primary key and an integer event id.
  static {
    // The builder is sized for two persisted properties and no computed ones, matching the two
    // addPersistedProperty calls below.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmEventLikePostDetail", false, 2, 0);
    long[] computedProperties = new long[0];
    builder.addPersistedProperty("", "postId", RealmFieldType.STRING, true, false, true);
    builder.addPersistedProperty("", "eventId", RealmFieldType.INTEGER, false, false, true);
    OsObjectSchemaInfo info = builder.build();
    schemaInfo = info;
  }

  @Override
  public final void realm$injectObjectContext() {
    // Idempotent: once proxyState exists the context is not read again, so a proxy stays bound to
    // the row it was first given.
    if (this.proxyState != null) {
      return;
    }

    // copyOrUpdate fills this per-thread context with set(...) right before each new
    // RealmEventLikePostDetailProxy() and clears it right after, so the proxy built in between
    // picks up that realm, row and column info.
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    this.columnInfo = (RealmEventLikePostDetailColumnInfo) context.getColumnInfo();

    this.proxyState = new ProxyState<Token>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  public final String getName() {
    // Every accessor validates the realm before touching the row, so a read on a closed realm
    // fails at this check.
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.postIdColKey);
  }

  @Override
  public final void setName(String value) {
    // The primary key can only be set while the object is under construction.
    if (!proxyState.isUnderConstruction()) {
      // The realm is validated first, so a closed realm reports that error rather than the
      // primary-key message.
      proxyState.getRealm$realm().checkIfValid();
      throw new RealmException("Primary key field 'postId' cannot be changed after object was created.");
    }
  }

  @Override
  public final long getDuration() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getLong(columnInfo.eventIdColKey);
  }

  @Override
  public final void setDuration(long value) {
    // While the object is being built, the value is dropped if the context does not accept default
    // values; otherwise it is written through the table with the final flag true. After
    // construction it is an ordinary checked write on the row.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.eventIdColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.eventIdColKey, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public final ProxyState<?> realmGet$proxyState() {
    return (ProxyState<?>) proxyState;
  }

  public static final class RealmEventLikePostDetailColumnInfo extends ColumnInfo {

      /**
       * Copy constructor used by copy(boolean): the base class takes src and mutable, and
       * copy(src, this) carries over the two column keys.
       */
      RealmEventLikePostDetailColumnInfo(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }

      @Override protected final ColumnInfo copy(boolean mutable) { return new RealmEventLikePostDetailColumnInfo(this, mutable); }
    public long postIdColKey;
    public long eventIdColKey;

    /**
     * Resolves both column keys by name from the schema; super(2) matches the two columns added
     * here.
     */
    public RealmEventLikePostDetailColumnInfo(OsSchemaInfo schemaInfo) {
      super(2);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmEventLikePostDetail");
      this.postIdColKey = addColumnDetails("postId", "postId", objectSchemaInfo);
      this.eventIdColKey = addColumnDetails("eventId", "eventId", objectSchemaInfo);
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final RealmEventLikePostDetailColumnInfo src = (RealmEventLikePostDetailColumnInfo) rawSrc;
      final RealmEventLikePostDetailColumnInfo dst = (RealmEventLikePostDetailColumnInfo) rawDst;
      dst.postIdColKey = src.postIdColKey;
      dst.eventIdColKey = src.eventIdColKey;
    }
  }

  /**
   * Both fields are set only by realm$injectObjectContext; until then accessors, equals and
   * hashCode dereference null.
   */
  public RealmEventLikePostDetailColumnInfo columnInfo;
  public ProxyState<Token> proxyState;

  public RealmEventLikePostDetailProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  @SuppressWarnings("cast")
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Requires the exact same class, so a plain Token never equals a proxy even when its values
    // match.
    if (o == null || getClass() != o.getClass()) return false;

    RealmEventLikePostDetailProxy aRealmEventLikePostDetail = (RealmEventLikePostDetailProxy) o;

    BaseRealm realm = this.proxyState.getRealm$realm();
    BaseRealm otherRealm = aRealmEventLikePostDetail.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    // Equality needs the same realm path, frozen state, version, table name and object key; column
    // values are never compared.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.isFrozen() != otherRealm.isFrozen()) {
      return false;
    }
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aRealmEventLikePostDetail.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getRow$realm().getObjectKey() != aRealmEventLikePostDetail.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }

  @Override
  public int hashCode() {
    BaseRealm realm = proxyState.getRealm$realm();
    String realmName = realm.getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    // Combines path, table name and object key. The key's two 32-bit halves are XORed first. For
    // example, with both names null and key 5: 31*17 = 527, 31*527 = 16337, 31*16337 + 5 = 506452.
    int result = 17;
    result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
    result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public String toString() {
    // Returning early here means the getters below are never called on an invalid object.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // For postId "a" and eventId 7 the result is RealmEventLikePostDetail =
    // proxy[{postId:a},{eventId:7}].
    final StringBuilder stringBuilder = new StringBuilder("RealmEventLikePostDetail = proxy[");
    {
      stringBuilder.append("{postId:");
      stringBuilder.append(getName());
      stringBuilder.append("}");
    }
    stringBuilder.append(",");
    {
      stringBuilder.append("{eventId:");
      stringBuilder.append(getDuration());
      stringBuilder.append("}");
    }
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  public static Token copyOrUpdate(Realm realm, RealmEventLikePostDetailColumnInfo columnInfo, Token object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A proxy that is not frozen and whose realm has the same path is returned as it is. One whose
    // realm is on a different thread is rejected.
    boolean realmInitialized = object instanceof RealmObjectProxy;
    boolean proxy = realmInitialized
        && !RealmObject.isFrozen(object);
    if (proxy) {
      final BaseRealm proxyRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
      if (proxyRealm != null) {
        if (proxyRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (proxyRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final ThreadLocal localObjectContext = BaseRealm.objectContext;
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) localObjectContext.get();
    // The cache maps source objects to their managed copies, so a source already copied in this
    // call tree is returned without a second insert.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Token) cachedRealmObject;
    }

    Token realmObject = null;

    // With update set, look up an existing row by postId. If no row is found (-1), update is
    // turned off and a new object is inserted instead.
    if (update) {
      Table table = realm.getTable(Token.class);
      long pkColumnKey = columnInfo.postIdColKey;
      long objKey = table.findFirstString(pkColumnKey, object.getName());
      if (objKey == -1L) {
        update = false;
      } else {
        try {
          // The finally clears the thread-local context even if construction throws, so a later
          // proxy does not pick up this row.
          objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
          realmObject = new RealmEventLikePostDetailProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    // Overwrites both columns of the existing row; realmObject already points at that row from the
    // lookup above.
    if (update) {
      Table table = realm.getTable(Token.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.addString(columnInfo.postIdColKey, object.getName());
      builder.addInteger(columnInfo.eventIdColKey, object.getDuration());
      builder.updateExistingTopLevelObject();
    } else {
      RealmObjectProxy cachedCopy = cache.get(object);
      if (cachedCopy != null) {
        realmObject = (Token) cachedCopy;
      } else {
        Table table = realm.getTable(Token.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.postIdColKey, object.getName());
        builder.addInteger(columnInfo.eventIdColKey, object.getDuration());

        // The row is created with both values already set; the proxy is then bound to it through
        // the thread-local context, which is cleared before caching.
        UncheckedRow row = builder.createNewObject();
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) localObjectContext.get();
        context.set(realm, row, realm.getSchema().getColumnInfo(Token.class), false, Collections.<String> emptyList());
        realmObject = new RealmEventLikePostDetailProxy();
        context.clear();
        cache.put(object, (RealmObjectProxy) realmObject);
      }
    }
    return realmObject;
  }

  /**
   * The cache maps each managed object to CacheData holding its unmanaged copy. New entries are
   * stored with minDepth 0. An entry with minDepth 0 or less is returned as is. One with a higher
   * minDepth is refilled and its minDepth set to 0.
   */
  public static Token createDetachedCopy(Token realmObject, Map cache) {
    if (realmObject == null) {
      return null;
    }

    HashMap detachedCache = (HashMap) cache;
    RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) detachedCache.get(realmObject);
    Token unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new Token();
      detachedCache.put(realmObject, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
    } else if (cachedObject.minDepth <= 0) {
      return (Token) cachedObject.object;
    } else {
      unmanagedObject = (Token) cachedObject.object;
      cachedObject.minDepth = 0;
    }

    Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

    // unmanagedObject is a plain Token, not this proxy, so the primary-key guard in setName above
    // does not apply here.
    unmanagedObject.setName(realmObject.getName());

    unmanagedObject.setDuration(realmObject.getDuration());

    return unmanagedObject;
  }
}
