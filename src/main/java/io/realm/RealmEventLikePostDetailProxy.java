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

/**
 * Managed proxy for the RealmEventLikePostDetail table, exposed as Token. It has a string primary
 * key postId and an integer eventId.
 */
public final class RealmEventLikePostDetailProxy extends Token
    implements RealmObjectProxy {

  public static final OsObjectSchemaInfo schemaInfo;

  // Schema of the RealmEventLikePostDetail table: a string primary key and an integer event id.
  static {
    long[] persistedProperties = new long[2];
    long[] computedProperties = new long[0];
    persistedProperties[0] = Property.nativeCreatePersistedProperty("postId", "", Property.a(RealmFieldType.STRING, true), true,
        false);
    persistedProperties[1] = Property.nativeCreatePersistedProperty("eventId", "", Property.a(RealmFieldType.INTEGER, true), false,
        false);
    OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "RealmEventLikePostDetail", false);
    OsObjectSchemaInfo.a(info.s, persistedProperties, computedProperties);
    schemaInfo = info;
  }

  @Override
  public final void realm$injectObjectContext() {
    // Returns early once proxyState is set, so the context is bound only once.
    if (this.proxyState != null) {
      return;
    }

    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.A.get();
    this.columnInfo = (RealmEventLikePostDetailColumnInfo) context.c;

    this.proxyState = new ProxyState<Token>(this);
    proxyState.e = context.a;
    proxyState.c = context.b;
    proxyState.f = context.d;
    proxyState.g = context.e;
  }

  @Override
  public final String getPostId() {
    proxyState.e.b();
    return proxyState.c.getString(columnInfo.postIdColKey);
  }

  @Override
  public final void setPostId(String value) {
    // The primary key can only be set while the object is under construction.
    if (!proxyState.b) {
      proxyState.e.b();
      throw new RealmException("Primary key field 'postId' cannot be changed after object was created.");
    }
  }

  @Override
  public final long getEventId() {
    proxyState.e.b();
    return proxyState.c.getLong(columnInfo.eventIdColKey);
  }

  @Override
  public final void setEventId(long value) {
    if (proxyState.b) {
      // During construction the value is written only if the context accepts field writes. The
      // write goes straight to the table by object key instead of through the row.
      if (!proxyState.f) {
        return;
      }
      Row row = proxyState.c;
      row.getTable().E(columnInfo.eventIdColKey, row.getObjectKey(), value);
    } else {
      proxyState.e.b();
      // Outside construction, the realm check runs before the write.
      proxyState.c.setLong(columnInfo.eventIdColKey, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public final ProxyState<?> realmGet$proxyState() {
    return (ProxyState<?>) proxyState;
  }

  public static final class RealmEventLikePostDetailColumnInfo extends ColumnInfo {

      RealmEventLikePostDetailColumnInfo(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }

      @Override protected final ColumnInfo copy(boolean mutable) { return new RealmEventLikePostDetailColumnInfo(this, mutable); }
    public long postIdColKey;
    public long eventIdColKey;

    public RealmEventLikePostDetailColumnInfo(OsSchemaInfo schemaInfo) {
      super(2);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmEventLikePostDetail");
      this.postIdColKey = b("postId", "postId", objectSchemaInfo);
      this.eventIdColKey = b("eventId", "eventId", objectSchemaInfo);
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final RealmEventLikePostDetailColumnInfo src = (RealmEventLikePostDetailColumnInfo) rawSrc;
      final RealmEventLikePostDetailColumnInfo dst = (RealmEventLikePostDetailColumnInfo) rawDst;
      dst.postIdColKey = src.postIdColKey;
      dst.eventIdColKey = src.eventIdColKey;
    }
  }

  public RealmEventLikePostDetailColumnInfo columnInfo;
  public ProxyState<Token> proxyState;

  public RealmEventLikePostDetailProxy() {
    // Runs before this class's field initializers.
    proxyState.c();
  }

  @Override
  @SuppressWarnings("cast")
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) return false;

    RealmEventLikePostDetailProxy aRealmEventLikePostDetail = (RealmEventLikePostDetailProxy) o;

    BaseRealm realm = this.proxyState.e;
    BaseRealm otherRealm = aRealmEventLikePostDetail.proxyState.e;
    // Two proxies are equal only when they refer to the same row, in the same table, at the same
    // realm path, frozen state and version.
    String path = realm.u.c;
    String otherPath = otherRealm.u.c;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.j() != otherRealm.j()) {
      return false;
    }
    if (!realm.w.getVersionID().equals(otherRealm.w.getVersionID())) {
      return false;
    }

    String tableName = proxyState.c.getTable().p();
    String otherTableName = aRealmEventLikePostDetail.proxyState.c.getTable().p();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.c.getObjectKey() != aRealmEventLikePostDetail.proxyState.c.getObjectKey()) return false;

    return true;
  }

  @Override
  public int hashCode() {
    BaseRealm realm = proxyState.e;
    String realmName = realm.u.c;
    String tableName = proxyState.c.getTable().p();
    long rowIndex = proxyState.c.getObjectKey();

    int result = 17;
    result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
    result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
    // The high and low 32 bits of the object key are mixed into one int.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public String toString() {
    if (!RealmObject.cc(this)) {
      return "Invalid object";
    }
    final StringBuilder stringBuilder = new StringBuilder("RealmEventLikePostDetail = proxy[");
    {
      stringBuilder.append("{postId:");
      stringBuilder.append(getPostId());
      stringBuilder.append("}");
    }
    stringBuilder.append(",");
    {
      stringBuilder.append("{eventId:");
      stringBuilder.append(getEventId());
      stringBuilder.append("}");
    }
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  public static Token copyOrUpdate(Realm realm, RealmEventLikePostDetailColumnInfo columnInfo, Token object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A proxy managed by this realm is returned directly. One from another thread throws
    // IllegalArgumentException.
    boolean realmInitialized = object instanceof RealmObjectProxy;
    boolean proxy = realmInitialized
        && !RealmObject.bc(object);
    if (proxy) {
      final BaseRealm proxyRealm = ((RealmObjectProxy) object).realmGet$proxyState().e;
      if (proxyRealm != null) {
        if (proxyRealm.t != realm.t) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (proxyRealm.u.c.equals(realm.u.c)) {
          return object;
        }
      }
    }
    final ThreadLocal localObjectContext = BaseRealm.A;
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) localObjectContext.get();
    // A repeated source object within one copy pass maps to the same managed row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Token) cachedRealmObject;
    }

    Token realmObject = null;

    if (update) {
      Table table = realm.D(Token.class);
      long pkColumnKey = columnInfo.postIdColKey;
      // When no row has the primary key, the method switches to insertion by clearing update.
      long objKey = table.h(pkColumnKey, object.getPostId());
      if (objKey == -1L) {
        update = false;
      } else {
        try {
          objectContext.b(realm, table.r(objKey), columnInfo, false, Collections.<String> emptyList());
          realmObject = new RealmEventLikePostDetailProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    if (update) {
      Table table = realm.D(Token.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      // The update path overwrites both columns with the source values.
      builder.l(columnInfo.postIdColKey, object.getPostId());
      builder.f(columnInfo.eventIdColKey, object.getEventId());
      builder.r();
    } else {
      RealmObjectProxy cachedCopy = cache.get(object);
      if (cachedCopy != null) {
        realmObject = (Token) cachedCopy;
      } else {
        Table table = realm.D(Token.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.l(columnInfo.postIdColKey, object.getPostId());
        builder.f(columnInfo.eventIdColKey, object.getEventId());

        // The new row is created with both fields before its proxy is built, and the proxy is then
        // cached against the source.
        UncheckedRow row = builder.o();
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) localObjectContext.get();
        context.b(realm, row, realm.B.d(Token.class), false, Collections.<String> emptyList());
        realmObject = new RealmEventLikePostDetailProxy();
        context.a();
        cache.put(object, (RealmObjectProxy) realmObject);
      }
    }
    return realmObject;
  }

  public static Token createDetachedCopy(Token realmObject, Map cache) {
    if (realmObject == null) {
      return null;
    }

    HashMap detachedCache = (HashMap) cache;
    RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) detachedCache.get(realmObject);
    Token unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new Token();
      // A new detached copy is registered at depth 0. Entries already cached at depth 0 or below
      // are returned as they are.
      detachedCache.put(realmObject, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
    } else if (cachedObject.a <= 0) {
      return (Token) cachedObject.b;
    } else {
      unmanagedObject = (Token) cachedObject.b;
      cachedObject.a = 0;
    }

    Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;

    // The key setter is used on the unmanaged Token, so the managed-object restriction on changing
    // postId does not apply here.
    unmanagedObject.setPostId(realmObject.getPostId());

    unmanagedObject.setEventId(realmObject.getEventId());

    return unmanagedObject;
  }
}
