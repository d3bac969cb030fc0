/*
 * Maps the CardDetail model onto a stored RealmPastCardAddDetail object of nine columns, keyed by
 * the String postId. The static block declares that schema. ColumnInfo holds one column key per
 * property. h7 copies the realm, row, column info and default-value flag from the thread's object
 * context into proxyState. copyOrUpdate sets that context right before each new proxy and clears
 * it afterwards. Getters and setters then read and write the bound row through proxyState. The
 * CardDetail accessor names differ from the column names they map to: getImageUrl reads
 * updaterDepartment, and realmGet$createdAt reads updateCardId.
 */
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.CardDetail;
import util.ExceptionFactory;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Managed proxy for CardDetail. Every accessor reads or writes the row held in proxyState, so the
 * proxy only works once h7 has bound that state.
 */
public final class PastCardAddDetailRealmProxy extends CardDetail
  implements RealmObjectProxy {
  /**
   * Schema description built once in the static block and shared by every instance.
   */
  public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Column keys for this object's table, copied by h7 from the object context; all accessors
     * index the row with these keys.
     */
    public PastCardAddDetailRealmProxy.ColumnInfo columnInfo;
    /**
     * Stays null until h7 runs. h7 returns early when it is already set, so the realm and row are
     * bound at most once per proxy.
     */
    public ProxyState<CardDetail> proxyState;

  /**
   * Caches the storage key of each of the nine columns so accessors do not look columns up by name
   * on every call.
   */
  public static final class ColumnInfo extends io.realm.internal.ColumnInfo {
    public long postId;
        public long updateCardId;
        public long careerDateFrom;
        public long careerDateTo;
        public long updaterName;
        public long updaterCompanyName;
        public long updaterDepartment;
        public long updaterTitle;
        public long subMessage;

    public ColumnInfo(OsSchemaInfo schemaInfo) {
        // The count 9 matches the nine key fields assigned below.
        super(9, true);
        // Each key is resolved by name against the RealmPastCardAddDetail schema; the Java field
        // names and column names are identical here.
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmPastCardAddDetail");
        this.postId = this.b("postId", "postId", objectSchemaInfo);
        this.updateCardId = this.b("updateCardId", "updateCardId", objectSchemaInfo);
        this.careerDateFrom = this.b("careerDateFrom", "careerDateFrom", objectSchemaInfo);
        this.careerDateTo = this.b("careerDateTo", "careerDateTo", objectSchemaInfo);
        this.updaterName = this.b("updaterName", "updaterName", objectSchemaInfo);
        this.updaterCompanyName = this.b("updaterCompanyName", "updaterCompanyName", objectSchemaInfo);
        this.updaterDepartment = this.b("updaterDepartment", "updaterDepartment", objectSchemaInfo);
        this.updaterTitle = this.b("updaterTitle", "updaterTitle", objectSchemaInfo);
        this.subMessage = this.b("subMessage", "subMessage", objectSchemaInfo);
    }

    /**
     * Copies all nine column keys from src to dst. Both arguments must be this ColumnInfo
     * subclass, or the casts throw ClassCastException.
     */
    @Override
    public final void c(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
        final PastCardAddDetailRealmProxy.ColumnInfo src = (PastCardAddDetailRealmProxy.ColumnInfo) rawSrc;
        final PastCardAddDetailRealmProxy.ColumnInfo dst = (PastCardAddDetailRealmProxy.ColumnInfo) rawDst;
        dst.postId = src.postId;
                  dst.updateCardId = src.updateCardId;
                  dst.careerDateFrom = src.careerDateFrom;
                  dst.careerDateTo = src.careerDateTo;
                  dst.updaterName = src.updaterName;
                  dst.updaterCompanyName = src.updaterCompanyName;
                  dst.updaterDepartment = src.updaterDepartment;
                  dst.updaterTitle = src.updaterTitle;
                  dst.subMessage = src.subMessage;
    }
  }

  static {
    // Declares the RealmPastCardAddDetail object with nine properties, matching the nine property
    // calls that follow.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmPastCardAddDetail", 9, 0);
                        // postId is the only property declared with the first flag set. It is the
                        // primary key that copyOrUpdate matches rows on and that realmSet$postId
                        // refuses to change.
                        builder.c("postId", RealmFieldType.STRING, true, false, true);
                        builder.c("updateCardId", RealmFieldType.INTEGER, false, false, true);
                        builder.c("careerDateFrom", RealmFieldType.INTEGER, false, false, true);
                        builder.c("careerDateTo", RealmFieldType.INTEGER, false, false, true);
                        builder.c("updaterName", RealmFieldType.STRING, false, false, true);
                        builder.c("updaterCompanyName", RealmFieldType.STRING, false, false, true);
                        builder.c("updaterDepartment", RealmFieldType.STRING, false, false, true);
                        builder.c("updaterTitle", RealmFieldType.STRING, false, false, true);
                        builder.c("subMessage", RealmFieldType.STRING, false, false, true);
    schemaInfo = builder.d();
  }

  public PastCardAddDetailRealmProxy() {
    proxyState.c();
  }

            /**
             * Stores the value in the updaterDepartment column. During construction the value is
             * written only when acceptDefaultValue is true; otherwise it is silently dropped.
             * Example: passing "Sales" while that flag is false leaves the column as it was. Null
             * is rejected in both branches because the column is non-nullable.
             */
            @Override
            public void realmSet$imageUrl(String value) {
                if (proxyState.underConstruction) {
                    // While the object is being built, values are only written when defaults are accepted.
                                        if (!proxyState.acceptDefaultValue) {
                                            return;
                                        }
                    // This branch writes through the table, addressed by the column key and the
                    // row's object key, rather than through the row setter used after
                    // construction.
                    final Row row = proxyState.row;
                                        if (value == null) {
                                                                        throw new IllegalArgumentException("Trying to set non-nullable field 'updaterDepartment' to null.");
                }
                                        row.getTable().G(columnInfo.updaterDepartment, row.getObjectKey(), value);
                } else {
                    // A closed or otherwise invalid realm fails here, before any null check or
                    // write.
                    proxyState.realm.checkIfValid();
                    if (value == null) {
                        throw new IllegalArgumentException("Trying to set non-nullable field 'updaterDepartment' to null.");
                    }
                    proxyState.row.setString(columnInfo.updaterDepartment, value);
                }
            }

            /**
             * Writes the updaterTitle column, following the same rules as realmSet$imageUrl:
             * dropped during construction unless defaults are accepted, and null rejected in both
             * branches.
             */
            @Override
            public void realmSet$linkUrl(String value) {
                if (proxyState.underConstruction) {
                                        if (!proxyState.acceptDefaultValue) {
                                            return;
                                        }
                    final Row row = proxyState.row;
                                        if (value == null) {
                                                                        throw new IllegalArgumentException("Trying to set non-nullable field 'updaterTitle' to null.");
                }
                                        row.getTable().G(columnInfo.updaterTitle, row.getObjectKey(), value);
                } else {
                    proxyState.realm.checkIfValid();
                    if (value == null) {
                        throw new IllegalArgumentException("Trying to set non-nullable field 'updaterTitle' to null.");
                    }
                    proxyState.row.setString(columnInfo.updaterTitle, value);
                }
            }

            /**
             * Reads updaterTitle, the same column that realmSet$linkUrl writes and that toString
             * prints under the updaterTitle label.
             */
            @Override
            @SuppressWarnings("cast")
            public String realmGet$linkUrl() {
                proxyState.realm.checkIfValid();
                return (String) proxyState.row.getString(columnInfo.updaterTitle);
            }

            /**
             * Writes the updaterName column, which getTitle reads back. It follows the same
             * construction and null rules as the other String setters.
             */
            @Override
            public void realmSet$title(String value) {
                if (proxyState.underConstruction) {
                                        if (!proxyState.acceptDefaultValue) {
                                            return;
                                        }
                    final Row row = proxyState.row;
                                        if (value == null) {
                                                                        throw new IllegalArgumentException("Trying to set non-nullable field 'updaterName' to null.");
                }
                                        row.getTable().G(columnInfo.updaterName, row.getObjectKey(), value);
                } else {
                    proxyState.realm.checkIfValid();
                    if (value == null) {
                        throw new IllegalArgumentException("Trying to set non-nullable field 'updaterName' to null.");
                    }
                    proxyState.row.setString(columnInfo.updaterName, value);
                }
            }

            /**
             * Writes careerDateTo, which getExpiresAt reads. The parameter is a primitive long, so
             * unlike the String setters there is no null check.
             */
            @Override
            public void realmSet$expiresAt(long value) {
                    if (proxyState.underConstruction) {
                                        if (!proxyState.acceptDefaultValue) {
                                                                    return;
                                            }
                    final Row row = proxyState.row;
                                        row.getTable().E(columnInfo.careerDateTo, row.getObjectKey(), value);
                } else {
                proxyState.realm.checkIfValid();
                    proxyState.row.setLong(columnInfo.careerDateTo, value);
            }
        }

            /**
             * After construction any call throws, whatever the value. While underConstruction is
             * true the method returns without touching the row; copyOrUpdate supplies postId
             * through the object builder instead.
             */
            @Override
            public void realmSet$postId(String value) {
                // The primary key can only be written while the object is being created.
                if (!proxyState.underConstruction) {
                                        throw ExceptionFactory.create(proxyState.realm, "Primary key field 'postId' cannot be changed after object was created.");
            }
        }

        @Override
            @SuppressWarnings("cast")
            public String realmGet$postId() {
                proxyState.realm.checkIfValid();
                return (String) proxyState.row.getString(columnInfo.postId);
            }

    /**
     * Two proxies are equal only if they share the canonical realm path, frozen state, realm
     * version, table name and object key. Copies of one row taken from different versions are
     * therefore not equal.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }

      if (o == null || this.getClass() != o.getClass()) {
        return false;
      }

      PastCardAddDetailRealmProxy aRealmPastCardAddDetail = (PastCardAddDetailRealmProxy) o;

      BaseRealm realm = proxyState.realm;
      BaseRealm otherRealm = aRealmPastCardAddDetail.proxyState.realm;
      String path = realm.configuration.canonicalPath;
      String otherPath = otherRealm.configuration.canonicalPath;
      // Null-safe comparison: two null paths count as equal, while exactly one null path makes the
      // objects differ.
      if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
                if (realm.isFrozen() != otherRealm.isFrozen()) return false;
                if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) { return false; }
              String tableName = proxyState.row.getTable().p();
      String otherTableName = aRealmPastCardAddDetail.proxyState.row.getTable().p();
      if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
                            if (proxyState.row.getObjectKey() != aRealmPastCardAddDetail.proxyState.row.getObjectKey()) return false;

      return true;
    }

    /**
     * Combines path, table name and object key but leaves out the frozen state and version that
     * equals checks. Objects that are equal always share a hash, while proxies of different
     * versions may collide.
     */
    @Override
    public int hashCode() {
      String realmName = proxyState.realm.configuration.canonicalPath;
      String tableName = proxyState.row.getTable().p();
      long objectKey = proxyState.row.getObjectKey();

      int result = 17;
      result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
      result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
      // Folds the 64-bit key into an int by XOR-ing its high and low halves. Example: objectKey 5
      // gives 5, and 4294967297 (high 1, low 1) gives 0.
      result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
      return result;
    }
  @Override
    @SuppressWarnings("cast")
    public String getTitle() {
            proxyState.realm.checkIfValid();
            // The title comes from the updaterName column.
            return (String) proxyState.row.getString(columnInfo.updaterName);
        }

        @Override
    @SuppressWarnings("cast")
    public String getSubtitle() {
            proxyState.realm.checkIfValid();
            // The subtitle comes from the updaterCompanyName column.
            return (String) proxyState.row.getString(columnInfo.updaterCompanyName);
        }

        @Override
    @SuppressWarnings("cast")
    public long getExpiresAt() {
            proxyState.realm.checkIfValid();
            // The expiry value comes from the careerDateTo column.
            return (long) proxyState.row.getLong(columnInfo.careerDateTo);
        }

        @Override
    @SuppressWarnings("cast")
    public String getLabel() {
            proxyState.realm.checkIfValid();
            // The label comes from the subMessage column.
            return (String) proxyState.row.getString(columnInfo.subMessage);
        }

        @Override
    @SuppressWarnings("cast")
    public String getImageUrl() {
            proxyState.realm.checkIfValid();
            // The image URL comes from the updaterDepartment column.
            return (String) proxyState.row.getString(columnInfo.updaterDepartment);
        }

        /**
         * Writes subMessage, the column getLabel reads. It follows the usual rules: silently
         * skipped during construction unless defaults are accepted, and null rejected.
         */
        @Override
    public void setLabel(String value) {
        if(this.proxyState.underConstruction) {
                        if(!this.proxyState.acceptDefaultValue) {
                            return;
                        }
            final Row row = this.proxyState.row;
                        if(value == null) {
                                    throw new IllegalArgumentException("Trying to set non-nullable field \'subMessage\' to null.");
            }

                        row.getTable().G(this.columnInfo.subMessage, row.getObjectKey(), value);
        } else {
                    this.proxyState.realm.checkIfValid();
                    if(value == null) {
                        throw new IllegalArgumentException("Trying to set non-nullable field \'subMessage\' to null.");
            }

            this.proxyState.row.setString(this.columnInfo.subMessage, value);
        }
    }

        /**
         * Writes updaterCompanyName, the column getSubtitle reads, with the same construction and
         * null rules as setLabel.
         */
        @Override
    public void setSubtitle(String value) {
        if(this.proxyState.underConstruction) {
                        if(!this.proxyState.acceptDefaultValue) {
                            return;
                        }
            final Row row = this.proxyState.row;
                        if(value == null) {
                                    throw new IllegalArgumentException("Trying to set non-nullable field \'updaterCompanyName\' to null.");
            }

                        row.getTable().G(this.columnInfo.updaterCompanyName, row.getObjectKey(), value);
        } else {
                    this.proxyState.realm.checkIfValid();
                    if(value == null) {
                        throw new IllegalArgumentException("Trying to set non-nullable field \'updaterCompanyName\' to null.");
            }

            this.proxyState.row.setString(this.columnInfo.updaterCompanyName, value);
        }
    }

      @Override
  public String toString() {
    // If this check fails, the method returns "Invalid object" without reading any column.
    // Otherwise every column read below would first pass checkIfValid.
    if (!RealmObject.cc(this)) {
      return "Invalid object";
    }
    // Builds text such as RealmPastCardAddDetail = proxy[{postId:p1},{updateCardId:3},...]. Each
    // label is the column name, and its value comes from the accessor mapped to that column.
    StringBuilder stringBuilder = new StringBuilder("RealmPastCardAddDetail = proxy[");
            stringBuilder.append("{postId:");
            stringBuilder.append(realmGet$postId());
            stringBuilder.append("}");
            stringBuilder.append(",");
                stringBuilder.append("{updateCardId:");
            stringBuilder.append(realmGet$createdAt());
            stringBuilder.append("}");
            stringBuilder.append(",");
                stringBuilder.append("{careerDateFrom:");
            stringBuilder.append(realmGet$updatedAt());
            stringBuilder.append("}");
            stringBuilder.append(",");
                stringBuilder.append("{careerDateTo:");
            stringBuilder.append(getExpiresAt());
            stringBuilder.append("}");
            stringBuilder.append(",");
                stringBuilder.append("{updaterName:");
            stringBuilder.append(getTitle());
            stringBuilder.append("}");
            stringBuilder.append(",");
                stringBuilder.append("{updaterCompanyName:");
            stringBuilder.append(getSubtitle());
            stringBuilder.append("}");
            stringBuilder.append(",");
                stringBuilder.append("{updaterDepartment:");
            stringBuilder.append(getImageUrl());
            stringBuilder.append("}");
            stringBuilder.append(",");
                stringBuilder.append("{updaterTitle:");
            stringBuilder.append(realmGet$linkUrl());
            stringBuilder.append("}");
            stringBuilder.append(",");
                stringBuilder.append("{subMessage:");
            stringBuilder.append(getLabel());
            stringBuilder.append("}");
        stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Exposes the bound state. copyOrUpdate calls this on the source object to reach its realm's
   * thread id and path.
   */
  @Override
  public ProxyState<?> da() {
    return proxyState;
  }

      /**
       * Writes updateCardId, the column realmGet$createdAt reads. It follows the same construction
       * rules as realmSet$expiresAt.
       */
      @Override
      public void realmSet$createdAt (long value){
          if (proxyState.underConstruction) {
                            if (!proxyState.acceptDefaultValue) {
                                                return;
              }
              final Row row = proxyState.row;
              row.getTable().E(columnInfo.updateCardId, row.getObjectKey(), value);
              } else {
              proxyState.realm.checkIfValid();
                  proxyState.row.setLong(columnInfo.updateCardId, value);
          }
      }

          @Override
      @SuppressWarnings("cast")
      public long realmGet$createdAt () {
              proxyState.realm.checkIfValid();
              return (long) proxyState.row.getLong(columnInfo.updateCardId);
          }

          @Override
      @SuppressWarnings("cast")
      public long realmGet$updatedAt () {
              proxyState.realm.checkIfValid();
              return (long) proxyState.row.getLong(columnInfo.careerDateFrom);
          }

          /**
           * Writes careerDateFrom, the column realmGet$updatedAt reads. During construction the
           * value is dropped unless defaults are accepted.
           */
          @Override
      public void realmSet$updatedAt (long value){
          if (proxyState.underConstruction) {
                            if (!proxyState.acceptDefaultValue) {
                                                return;
              }
              final Row row = proxyState.row;
              row.getTable().E(columnInfo.careerDateFrom, row.getObjectKey(), value);
              } else {
              proxyState.realm.checkIfValid();
                  proxyState.row.setLong(columnInfo.careerDateFrom, value);
          }
      }

  /**
   * Returns a managed CardDetail for object. A proxy already bound to a realm with the same
   * canonical path is returned unchanged. Otherwise, when update is true and a row with the same
   * postId exists, that row is overwritten; in every other case a new row is inserted. cache maps
   * each source object to its managed result, so a source seen before returns the earlier result.
   */
  public static CardDetail copyOrUpdate(Realm realm,
      PastCardAddDetailRealmProxy.ColumnInfo columnInfo, CardDetail object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.bc(object)) {
      final RealmObjectProxy objProxy = (RealmObjectProxy) object;
      if (objProxy.da().realm != null) {
        final BaseRealm otherRealm = objProxy.da().realm;
        // The thread check runs before the path check, so an object from another thread fails even
        // when it belongs to the same file.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same file and same thread: the object is already managed here, so no copy is made.
        if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (CardDetail) cachedRealmObject;
    }

    CardDetail realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(CardDetail.class);
      long rowIndex = table.h(columnInfo.postId, object.realmGet$postId());
      // With no row for this postId, the update turns into an insert in the else branch below.
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          // The context must be set before the constructor so the new proxy binds to the found
          // row. The finally clears it, so a later proxy created on this thread cannot pick up
          // this row.
          objectContext.set(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new PastCardAddDetailRealmProxy();
          // Cached before the row is written, so a repeated lookup for this source during the copy
          // returns the same proxy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    if (canUpdate) {
      // Overwrite the existing row with the values of the given object.
      Table table = realm.getTable(CardDetail.class);
      // Writes all nine values, postId included, into the matched row. realmObject already points
      // at that row from the step above.
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.l(columnInfo.postId, object.realmGet$postId());
      builder.f(columnInfo.updateCardId, object.realmGet$createdAt());
      builder.f(columnInfo.careerDateFrom, object.realmGet$updatedAt());
      builder.f(columnInfo.careerDateTo, object.getExpiresAt());
      builder.l(columnInfo.updaterName, object.getTitle());
      builder.l(columnInfo.updaterCompanyName, object.getSubtitle());
      builder.l(columnInfo.updaterDepartment, object.getImageUrl());
      builder.l(columnInfo.updaterTitle, object.realmGet$linkUrl());
      builder.l(columnInfo.subMessage, object.getLabel());
      builder.r();
    } else {
      // Nothing was cached for this source at the top of the method, so a hit here needs an entry
      // added since then.
      RealmObjectProxy cachedCopy = cache.get(object);
      if (cachedCopy != null) {
        realmObject = (CardDetail) cachedCopy;
      } else {
        // Create a new row and wrap it in a managed proxy.
        Table table = realm.getTable(CardDetail.class);
        // Builds the new row from all nine accessor values. A null returned by a String accessor
        // is passed to the builder as it is.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.l(columnInfo.postId, object.realmGet$postId());
        builder.f(columnInfo.updateCardId, object.realmGet$createdAt());
        builder.f(columnInfo.careerDateFrom, object.realmGet$updatedAt());
        builder.f(columnInfo.careerDateTo, object.getExpiresAt());
        builder.l(columnInfo.updaterName, object.getTitle());
        builder.l(columnInfo.updaterCompanyName, object.getSubtitle());
        builder.l(columnInfo.updaterDepartment, object.getImageUrl());
        builder.l(columnInfo.updaterTitle, object.realmGet$linkUrl());
        builder.l(columnInfo.subMessage, object.getLabel());
        UncheckedRow row = builder.o();
        BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // Binds the new proxy to the freshly created row. The column info comes from the realm's
        // schema rather than the columnInfo argument.
        copyContext.set(realm, row, realm.schema.d(CardDetail.class), false, Collections.<String> emptyList());
        realmObject = new PastCardAddDetailRealmProxy();
        copyContext.clear();
        // Cached so any further copy of this source in the same operation reuses this proxy
        // instead of inserting another row.
        cache.put(object, (RealmObjectProxy) realmObject);
      }
    }

    return realmObject;
  }

  /**
   * Binds this proxy to the realm, row, column info, default-value flag and excluded fields
   * currently stored in the thread's object context. It must run while copyOrUpdate or another
   * caller has that context set. A second call changes nothing, because proxyState is already
   * non-null.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void h7() {
    if (proxyState != null) { return; }
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    this.columnInfo = (PastCardAddDetailRealmProxy.ColumnInfo) objectContext.columnInfo;
    this.proxyState = new ProxyState<CardDetail>(this);

    proxyState.realm = objectContext.realm;
          proxyState.row = objectContext.row;
          proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
          proxyState.excludeFields = objectContext.excludeFields;
      }
}
