/*
 * Maps the LinkedUsersPost model onto a Realm table named "RealmLinkedUsersDetail" through a proxy
 * object bound to one table row. The nested a_2 resolves the seven column keys from the schema,
 * and every accessor reads or writes the row through those keys. Accessor names differ from column
 * names: UserCount/CompanyCount map to newLinkedUserCount/totalLinkedUserCount, Users/Companies to
 * linkedUsers/friends, and CreatedAt/UpdatedAt to targetPeriodFrom/targetPeriodTo. copyOrUpdate
 * turns an object graph into rows and uses a shared cache so each source object yields one proxy.
 * equals and hashCode identify a proxy by realm path, table name and object key.
 */
package io.realm;

import errors.ExceptionFactory;
import internal.ColumnInfo;
import internal.RealmObjectProxy;
import internal.Row;
import app.model.Setting;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.Link;
import app.model3.LinkedUsersPost;
import text.ToStringHelper;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class k7_2 extends LinkedUsersPost
    implements RealmObjectProxy {

  /**
   * Column keys of the RealmLinkedUsersDetail table.
   */
  public static final class a_2 extends ColumnInfo {
    /**
     * Each key is filled once in the constructor from the schema named below, and copy()
     * overwrites all seven together.
     */
    public long postIdIndex;
    public long newLinkedUserCountIndex;
    public long totalLinkedUserCountIndex;
    public long linkedUsersIndex;
    public long friendsIndex;
    public long targetPeriodFromIndex;
    public long targetPeriodToIndex;

    public a_2(OsSchemaInfo schemaInfo) {
      // The 7 matches the seven addColumnDetails calls below and the property count given to the
      // schema builder.
      super(7, true);
      final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmLinkedUsersDetail");
      this.postIdIndex = this.addColumnDetails("postId", "postId", objectSchemaInfo);
      this.newLinkedUserCountIndex = this.addColumnDetails("newLinkedUserCount", "newLinkedUserCount", objectSchemaInfo);
      this.totalLinkedUserCountIndex = this.addColumnDetails("totalLinkedUserCount", "totalLinkedUserCount", objectSchemaInfo);
      this.linkedUsersIndex = this.addColumnDetails("linkedUsers", "linkedUsers", objectSchemaInfo);
      this.friendsIndex = this.addColumnDetails("friends", "friends", objectSchemaInfo);
      this.targetPeriodFromIndex = this.addColumnDetails("targetPeriodFrom", "targetPeriodFrom", objectSchemaInfo);
      this.targetPeriodToIndex = this.addColumnDetails("targetPeriodTo", "targetPeriodTo", objectSchemaInfo);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
      // Both casts throw ClassCastException if either argument is a ColumnInfo of another model,
      // so copy only works between two a_2 instances.
      final k7_2.a_2 src_2 = (k7_2.a_2) src;
      final k7_2.a_2 dst_2 = (k7_2.a_2) dst;
      dst_2.postIdIndex = src_2.postIdIndex;
      dst_2.newLinkedUserCountIndex = src_2.newLinkedUserCountIndex;
      dst_2.totalLinkedUserCountIndex = src_2.totalLinkedUserCountIndex;
      dst_2.linkedUsersIndex = src_2.linkedUsersIndex;
      dst_2.friendsIndex = src_2.friendsIndex;
      dst_2.targetPeriodFromIndex = src_2.targetPeriodFromIndex;
      dst_2.targetPeriodToIndex = src_2.targetPeriodToIndex;
    }
  }

  /**
   * Built once when the class loads; the names and types it declares must stay in step with the
   * column names a_2 resolves.
   */
  public static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchemaInfo();

  /**
   * Both fields start null and are filled by realm$injectObjectContext; every accessor
   * dereferences them without a null check.
   */
  public k7_2.a_2 columnInfo;
  public ProxyState<LinkedUsersPost> proxyState;
  /**
   * Lazily created wrappers returned by getUsers and getCompanies, so repeated calls hand back the
   * same RealmList instance.
   */
  public RealmList<Setting> linkedUsersList;
  public RealmList<Link> friendsList;

  public k7_2() {
    this.proxyState.c();
  }

  @Override
  public final void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    // The values come from whatever set(...) last stored in this context; copyOrUpdate stores the
    // realm, row and column info immediately before each new k7_2().
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.A.get();
    this.columnInfo = (k7_2.a_2) objectContext.c;
    this.proxyState = new ProxyState<LinkedUsersPost>(this);
    this.proxyState.e = objectContext.a;
    this.proxyState.c = objectContext.b;
    this.proxyState.f = objectContext.d;
    this.proxyState.g = objectContext.e;
  }

  @Override
  public final ProxyState<?> realmGet$proxyState() {
    return this.proxyState;
  }

  @Override
  public final String getPostId() {
    // Every getter calls b() on the owning realm before touching the row, and none of them read
    // the field directly.
    this.proxyState.e.b();
    return this.proxyState.c.getString(this.columnInfo.postIdIndex);
  }

  @Override
  public final void setPostId(String postId) {
    // When proxyState.b is set the call is silently ignored, so the primary key can only be
    // written through the builders in copyOrUpdate.
    if (!this.proxyState.b) {
      throw ExceptionFactory.newException(this.proxyState.e, "Primary key field 'postId' cannot be changed after object was created.");
    }
  }

  @Override
  public final int getUserCount() {
    this.proxyState.e.b();
    // The column holds a long that is narrowed to int here; a stored 4294967297 would read back as
    // 1.
    return (int) this.proxyState.c.getLong(this.columnInfo.newLinkedUserCountIndex);
  }

  @Override
  public final void setUserCount(int userCount) {
    // With proxyState.b set, the value goes straight to the table by object key and no realm b()
    // call is made; if f is also unset the value is dropped.
    if (this.proxyState.b) {
      if (!this.proxyState.f) {
        return;
      }
      final Row row = this.proxyState.c;
      row.getTable().E(
          this.columnInfo.newLinkedUserCountIndex,
          row.getObjectKey(),
          userCount);
      return;
    }
    this.proxyState.e.b();
    this.proxyState.c.setLong(this.columnInfo.newLinkedUserCountIndex, userCount);
  }

  @Override
  public final int getCompanyCount() {
    this.proxyState.e.b();
    return (int) this.proxyState.c.getLong(this.columnInfo.totalLinkedUserCountIndex);
  }

  @Override
  public final void setCompanyCount(int companyCount) {
    if (this.proxyState.b) {
      if (!this.proxyState.f) {
        return;
      }
      final Row row = this.proxyState.c;
      row.getTable().E(
          this.columnInfo.totalLinkedUserCountIndex,
          row.getObjectKey(),
          companyCount);
      return;
    }
    this.proxyState.e.b();
    this.proxyState.c.setLong(this.columnInfo.totalLinkedUserCountIndex, companyCount);
  }

  @Override
  public final RealmList<Setting> getUsers() {
    this.proxyState.e.b();
    // Only the first call builds the wrapper over the row's OsList; changing this caching would
    // make callers hold separate list objects.
    if(linkedUsersList != null) {
      return linkedUsersList;
    } else  {
      final Class<Setting> clazz = Setting.class;
      final OsList osList = this.proxyState.c.getModelList(this.columnInfo.linkedUsersIndex);
      this.linkedUsersList = new RealmList<Setting>(clazz, osList, this.proxyState.e);
      return this.linkedUsersList;
    }
  }

  @Override
  public final void setUsers(RealmList<Setting> users) {
    ProxyState<LinkedUsersPost> proxyState = this.proxyState;
    // In the b path, f unset or g naming "linkedUsers" both make the setter a no-op, and only then
    // are plain items replaced by realm.v(item); null entries and proxies are kept as they are.
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      if (this.proxyState.g.contains("linkedUsers")) {
        return;
      }
      // The p() check skips the rebuild entirely when it returns true, leaving the given list
      // untouched.
      if ((users != null) && !users.p()) {
        final Realm realm = (Realm) this.proxyState.e;
        final RealmList<Setting> newUsers = new RealmList<Setting>();
        for (final Setting item : users) {
          if (item == null || item instanceof RealmObjectProxy) {
            newUsers.add(item);
          } else {
            newUsers.add(realm.v(item));
          }
        }
        users = newUsers;
      }
    }
    this.proxyState.e.b();
    final Row row = this.proxyState.c;
    final OsList modelList = row.getModelList(this.columnInfo.linkedUsersIndex);

    final long oldCount = modelList.Z();
    // Equal lengths let the loop overwrite the elements in place, for example three old and three
    // new items. A length of two against three old items instead clears the list and appends both.
    if (users != null && users.size() == oldCount) {
      final int size = users.size();
      for (int index = 0; index < size; ) {
        final Setting linkedUserItem = users.get(index);
        this.proxyState.a(linkedUserItem);
        // The loop advances only through the returned index, so this helper decides how far each
        // step moves.
        index = android.support.v4.media.session.h_2.c(((RealmObjectProxy) linkedUserItem).realmGet$proxyState().c, modelList, index, index, 1);
      }
    } else {
      modelList.K();
      // A null argument leaves the stored list cleared rather than unchanged.
      if (users == null) {
        return;
      }
      final int size = users.size();
      for (int index = 0; index < size; ) {
        final Setting linkedUserItem = users.get(index);
        this.proxyState.a(linkedUserItem);
        index = android.support.v4.media.a_2.c(((RealmObjectProxy) linkedUserItem).realmGet$proxyState().c, modelList, index, 1);
      }
    }
  }

  @Override
  public final RealmList<Link> getCompanies() {
    this.proxyState.e.b();
    // Same lazy wrapper caching as getUsers, but over the friends column and Link items.
    if(friendsList != null) {
      return friendsList;
    } else  {
      final Class<Link> clazz = Link.class;
      final OsList osList = this.proxyState.c.getModelList(this.columnInfo.friendsIndex);
      this.friendsList = new RealmList<Link>(clazz, osList, this.proxyState.e);
      return this.friendsList;
    }
  }

  @Override
  public final void setCompanies(RealmList<Link> companies) {
    ProxyState<LinkedUsersPost> proxyState = this.proxyState;
    // Mirrors setUsers for the friends column: the same b/f gating, the g check against "friends",
    // and the realm.v conversion of items that are not proxies.
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      if (this.proxyState.g.contains("friends")) {
        return;
      }
      if ((companies != null) && !companies.p()) {
        final Realm realm = (Realm) this.proxyState.e;
        final RealmList<Link> newCompanies = new RealmList<Link>();
        for (final Link item : companies) {
          if (item == null || item instanceof RealmObjectProxy) {
            newCompanies.add(item);
          } else {
            newCompanies.add(realm.v(item));
          }
        }
        companies = newCompanies;
      }
    }
    this.proxyState.e.b();
    final Row row = this.proxyState.c;
    final OsList modelList = row.getModelList(this.columnInfo.friendsIndex);

    final long oldCount = modelList.Z();
    // In-place replacement when the lengths match, otherwise clear-and-append; null clears the
    // list and stops.
    if (companies != null && companies.size() == oldCount) {
      final int size = companies.size();
      for (int index = 0; index < size; ) {
        final Link linkItem = companies.get(index);
        this.proxyState.a(linkItem);
        index = android.support.v4.media.session.h_2.c(((RealmObjectProxy) linkItem).realmGet$proxyState().c, modelList, index, index, 1);
      }
    } else {
      modelList.K();
      if (companies == null) {
        return;
      }
      final int size = companies.size();
      for (int index = 0; index < size; ) {
        final Link linkItem = companies.get(index);
        this.proxyState.a(linkItem);
        index = android.support.v4.media.a_2.c(((RealmObjectProxy) linkItem).realmGet$proxyState().c, modelList, index, 1);
      }
    }
  }

  @Override
  public final long getCreatedAt() {
    this.proxyState.e.b();
    return this.proxyState.c.getLong(this.columnInfo.targetPeriodFromIndex);
  }

  @Override
  public final void setCreatedAt(long createdAt) {
    // Same two write paths as setUserCount, but the long is stored as is, with no narrowing.
    if (this.proxyState.b) {
      if (!this.proxyState.f) {
        return;
      }
      final Row row = this.proxyState.c;
      row.getTable().E(
          this.columnInfo.targetPeriodFromIndex,
          row.getObjectKey(),
          createdAt);
      return;
    }
    this.proxyState.e.b();
    this.proxyState.c.setLong(this.columnInfo.targetPeriodFromIndex, createdAt);
  }

  @Override
  public final long getUpdatedAt() {
    this.proxyState.e.b();
    return this.proxyState.c.getLong(this.columnInfo.targetPeriodToIndex);
  }

  @Override
  public final void setUpdatedAt(long updatedAt) {
    // Identical write logic to setCreatedAt, aimed at the targetPeriodTo column.
    if (this.proxyState.b) {
      if (!this.proxyState.f) {
        return;
      }
      final Row row = this.proxyState.c;
      row.getTable().E(
          this.columnInfo.targetPeriodToIndex,
          row.getObjectKey(),
          updatedAt);
      return;
    }
    this.proxyState.e.b();
    this.proxyState.c.setLong(this.columnInfo.targetPeriodToIndex, updatedAt);
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Declares 7 persisted and 0 computed properties; postId is the only one whose first flag is
    // true, in line with the primary-key rule setPostId enforces.
    final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmLinkedUsersDetail", 7, 0);
    builder.addPersistedProperty("postId", RealmFieldType.STRING, true, false, true);
    builder.addPersistedProperty("newLinkedUserCount", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("totalLinkedUserCount", RealmFieldType.INTEGER, false, false, true);
    // The two list columns link to the classes "LinkedUser" and "RealmExchangedFriend", which
    // toString also shows as the element types.
    builder.addPersistedLinkProperty("linkedUsers", RealmFieldType.LIST, "LinkedUser");
    builder.addPersistedLinkProperty("friends", RealmFieldType.LIST, "RealmExchangedFriend");
    builder.addPersistedProperty("targetPeriodFrom", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("targetPeriodTo", RealmFieldType.INTEGER, false, false, true);
    return builder.build();
  }

  /**
   * Copies the object into the realm, or, when update is set and a row with the same postId
   * exists, overwrites that row.
   */
  public static LinkedUsersPost copyOrUpdate(final Realm realm,
                                             final k7_2.a_2 columnInfo,
                                             final LinkedUsersPost object, final boolean update,
                                             final Map<RealmModel, RealmObjectProxy> cache,
                                             Set<ImportFlag> flags) {
    // A source that is already a proxy of a realm with the same path is returned as is, even with
    // update set. A proxy from another thread, detected by differing t, throws instead.
    if (object instanceof RealmObjectProxy && !RealmObject.bc(object)) {
      final RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().e != null) {
        final BaseRealm otherRealm = proxy.realmGet$proxyState().e;
        if (otherRealm.t != realm.t) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.u.c.equals(realm.u.c)) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.A.get();
    // The cache maps source objects to their copies within one call graph, so shared or repeated
    // children are copied only once.
    final RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (LinkedUsersPost) cachedRealmObject;
    }

    LinkedUsersPost realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      final Table table = realm.D(LinkedUsersPost.class);
      // A -1 result means no row has this postId, which turns the call into a plain insert.
      long rowIndex = table.h(columnInfo.postIdIndex, object.getPostId());
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          // The proxy for the existing row is cached before its lists are copied, so a child that
          // refers back to this object resolves to it. a() runs in finally so it happens even if
          // the constructor throws.
          objectContext.set(realm, table.r(rowIndex), columnInfo, false, Collections.<String>emptyList());
          realmObject = new k7_2();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    if (canUpdate) {
      final Table table = realm.D(LinkedUsersPost.class);
      final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.l(columnInfo.postIdIndex, object.getPostId());
      builder.e(columnInfo.newLinkedUserCountIndex, object.getUserCount());
      builder.e(columnInfo.totalLinkedUserCountIndex, object.getCompanyCount());

      // In the update path the whole row is rewritten from the source. A non-null list replaces
      // the stored one with managed copies of its items, and a null list is passed to h_2.j for
      // that column.
      final RealmList<Setting> usersList = object.getUsers();
      if (usersList != null) {
        final RealmList<Setting> usersManagedList = new RealmList<Setting>();
        for (int i = 0; i < usersList.size(); i++) {
          final Setting usersItem = usersList.get(i);
          final Setting cachedUsersItem = (Setting) cache.get(usersItem);
          if (cachedUsersItem != null) {
            usersManagedList.add(cachedUsersItem);
          } else {
            // Children are copied with update fixed to true, since this branch is only reached
            // when update was requested.
            usersManagedList.add(
                o2_2.copyOrUpdate(realm, (o2_2.a_2) realm.B.d(Setting.class), usersItem, true, cache, flags));
          }
        }
        builder.j(columnInfo.linkedUsersIndex, usersManagedList);
      } else {
        android.support.v4.media.session.h_2.j(builder, columnInfo.linkedUsersIndex);
      }

      final RealmList<Link> companiesList = object.getCompanies();
      if (companiesList != null) {
        final RealmList<Link> companiesManagedList = new RealmList<Link>();
        for (int i = 0; i < companiesList.size(); i++) {
          final Link companiesItem = companiesList.get(i);
          final Link cachedCompaniesItem = (Link) cache.get(companiesItem);
          if (cachedCompaniesItem != null) {
            companiesManagedList.add(cachedCompaniesItem);
          } else {
            companiesManagedList.add(
                q6_2.copyOrUpdate(realm, (q6_2.a_2) realm.B.d(Link.class), companiesItem, true, cache, flags));
          }
        }
        builder.j(columnInfo.friendsIndex, companiesManagedList);
      } else {
        android.support.v4.media.session.h_2.j(builder, columnInfo.friendsIndex);
      }

      builder.f(columnInfo.targetPeriodFromIndex, object.getCreatedAt());
      builder.f(columnInfo.targetPeriodToIndex, object.getUpdatedAt());
      // r() writes the builder's values into the row found by postId, and the proxy made earlier
      // is returned.
      builder.r();
      return realmObject;
    }

    final RealmObjectProxy cachedCopy = cache.get(object);
    if (cachedCopy != null) {
      return (LinkedUsersPost) cachedCopy;
    }

    final Table table = realm.D(LinkedUsersPost.class);
    final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    // For a new row only the scalar columns go through the builder; the lists are filled after the
    // row and its proxy exist.
    builder.l(columnInfo.postIdIndex, object.getPostId());
    builder.e(columnInfo.newLinkedUserCountIndex, object.getUserCount());
    builder.e(columnInfo.totalLinkedUserCountIndex, object.getCompanyCount());
    builder.f(columnInfo.targetPeriodFromIndex, object.getCreatedAt());
    builder.f(columnInfo.targetPeriodToIndex, object.getUpdatedAt());
    final UncheckedRow row = builder.o();

    final BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) BaseRealm.A.get();
    copyContext.set(realm, row, realm.B.d(LinkedUsersPost.class), false, Collections.<String>emptyList());
    final k7_2 newProxy = new k7_2();
    copyContext.a();
    // The new proxy is cached before the lists are walked, so cyclic references among children end
    // at this proxy instead of recursing again.
    cache.put(object, newProxy);

    final RealmList<Setting> usersList = object.getUsers();
    // A null source list leaves the new row's list as created; a non-null one is cleared and
    // refilled in source order.
    if (usersList != null) {
      final RealmList<Setting> usersRealmList = newProxy.getUsers();
      usersRealmList.clear();
      for (int i = 0; i < usersList.size(); i++) {
        final Setting usersItem = usersList.get(i);
        final Setting cachedUsersItem = (Setting) cache.get(usersItem);
        if (cachedUsersItem != null) {
          usersRealmList.add(cachedUsersItem);
        } else {
          // Here children inherit the caller's update flag, unlike in the update branch above.
          usersRealmList.add(
              o2_2.copyOrUpdate(realm, (o2_2.a_2) realm.B.d(Setting.class), usersItem, update, cache, flags));
        }
      }
    }

    final RealmList<Link> companiesList = object.getCompanies();
    if (companiesList != null) {
      final RealmList<Link> companiesRealmList = newProxy.getCompanies();
      companiesRealmList.clear();
      for (int i = 0; i < companiesList.size(); i++) {
        final Link companiesItem = companiesList.get(i);
        final Link cachedCompaniesItem = (Link) cache.get(companiesItem);
        if (cachedCompaniesItem != null) {
          companiesRealmList.add(cachedCompaniesItem);
        } else {
          companiesRealmList.add(
              q6_2.copyOrUpdate(realm, (q6_2.a_2) realm.B.d(Link.class), companiesItem, update, cache, flags));
        }
      }
    }
    return newProxy;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || k7_2.class != o.getClass()) {
      return false;
    }
    k7_2 other = (k7_2) o;

    final BaseRealm realm = this.proxyState.e;
    final BaseRealm otherRealm = other.proxyState.e;
    String path = realm.u.c;
    String otherPath = otherRealm.u.c;
    // Two proxies of the same row differ if their realms disagree on path, on j(), or on the
    // version id; a row read at two versions therefore compares unequal.
    if ((path == null ? otherPath != null : !path.equals(otherPath))
        || realm.j() != otherRealm.j()
        || !realm.w.getVersionID().equals(otherRealm.w.getVersionID())) {
      return false;
    }

    String tableName = this.proxyState.c.getTable().p();
    String otherTableName = other.proxyState.c.getTable().p();

    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
      return false;
    }

    // Row identity ends with the object key once realm and table match.
    return this.proxyState.c.getObjectKey() == other.proxyState.c.getObjectKey();
  }

  @Override
  public final int hashCode() {
    // Only path, table name and object key feed the hash, leaving out the version, so objects
    // equal under equals always share a hash.
    final String realmName = this.proxyState.e.u.c;
    final String tableName = this.proxyState.c.getTable().p();
    final long objectKey = this.proxyState.c.getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The 64-bit key is folded into 32 bits by XOR of its halves; a key of 5 contributes 5, since
    // its upper half is 0.
    result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
    return result;
  }

  @Override
  public final String toString() {
    // When RealmObject.cc returns false no field is read and the fixed text is returned.
    if (!RealmObject.cc(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = android.support.v4.media.a_2.g("RealmLinkedUsersDetail = proxy[", "{postId:");
    stringBuilder.append(getPostId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{newLinkedUserCount:");
    stringBuilder.append(getUserCount());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{totalLinkedUserCount:");
    stringBuilder.append(getCompanyCount());
    // The list columns are printed only as element counts, taken through getUsers and
    // getCompanies, so calling toString also creates their cached wrappers.
    ToStringHelper.appendAll(stringBuilder, "}", ",", "{linkedUsers:", "RealmList<LinkedUser>[");
    return androidx.concurrent.futures.a_2.g(stringBuilder.append(getUsers().size()).append("]").append("}").append(",")
        .append("{friends:").append("RealmList<RealmExchangedFriend>[").append(getCompanies().size()).append("]")
        .append("}").append(",").append("{targetPeriodFrom:").append(getCreatedAt()).append("}").append(",")
        .append("{targetPeriodTo:").append(getUpdatedAt()), "}", "]");
  }
}
