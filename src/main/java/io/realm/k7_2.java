package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import app.model.Setting;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.Link;
import app.model3.LinkedUsersPost;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Proxy that backs LinkedUsersPost with a row of the RealmLinkedUsersDetail table. Accessor names
 * differ from column names: getUserCount reads newLinkedUserCount, getCompanyCount reads
 * totalLinkedUserCount, getUsers reads linkedUsers, getCompanies reads friends, getCreatedAt reads
 * targetPeriodFrom and getUpdatedAt reads targetPeriodTo.
 */
public final class k7_2 extends LinkedUsersPost
    implements RealmObjectProxy {

  /**
   * Column keys of the RealmLinkedUsersDetail table.
   */
  public static final class a_2 extends ColumnInfo {
      a_2(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }
      @Override protected final ColumnInfo copy(boolean mutable) { return new a_2(this, mutable); }
    public long postIdIndex;
    public long newLinkedUserCountIndex;
    public long totalLinkedUserCountIndex;
    public long linkedUsersIndex;
    public long friendsIndex;
    public long targetPeriodFromIndex;
    public long targetPeriodToIndex;

    /**
     * Registers exactly seven columns, matching the 7 passed to super and to the schema builder.
     * Each Java field name is the same as its internal column name.
     */
    public a_2(OsSchemaInfo schemaInfo) {
      super(7);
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
   * Built once when the class loads and describes the schema this proxy expects.
   */
  public static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchemaInfo();

  public k7_2.a_2 columnInfo;
  public ProxyState<LinkedUsersPost> proxyState;
  public RealmList<Setting> linkedUsersList;
  public RealmList<Link> friendsList;

  public k7_2() {
    this.proxyState.setConstructionFinished();
  }

  @Override
  public final void realm$injectObjectContext() {
    // The early return makes injection run at most once per instance. The context comes from the
    // thread-local BaseRealm.objectContext, so a caller must fill it before constructing a proxy, as
    // copyOrUpdate does.
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    this.columnInfo = (k7_2.a_2) objectContext.getColumnInfo();
    this.proxyState = new ProxyState<LinkedUsersPost>(this);
    this.proxyState.setRealm$realm(objectContext.getRealm());
    this.proxyState.setRow$realm(objectContext.getRow());
    this.proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
    this.proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
  }

  @Override
  public final ProxyState<?> realmGet$proxyState() {
    return this.proxyState;
  }

  @Override
  public final String getPostId() {
    this.proxyState.getRealm$realm().checkIfValid();
    return this.proxyState.getRow$realm().getString(this.columnInfo.postIdIndex);
  }

  @Override
  public final void setPostId(String postId) {
    if (!this.proxyState.isUnderConstruction()) {
      this.proxyState.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'postId' cannot be changed after object was created.");
    }
  }

  @Override
  public final int getUserCount() {
    this.proxyState.getRealm$realm().checkIfValid();
    // Narrowing cast from the stored long. A stored value outside the int range wraps instead of
    // failing.
    return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.newLinkedUserCountIndex);
  }

  @Override
  public final void setUserCount(int userCount) {
    // When proxyState.isUnderConstruction() is set and proxyState.getAcceptDefaultValue$realm() is not, the write is dropped without error.
    // Otherwise the value is written through the table by object key instead of through the row.
    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = this.proxyState.getRow$realm();
      row.getTable().setLong(this.columnInfo.newLinkedUserCountIndex, row.getObjectKey(), userCount, true);
      return;
    }
    this.proxyState.getRealm$realm().checkIfValid();
    this.proxyState.getRow$realm().setLong(this.columnInfo.newLinkedUserCountIndex, userCount);
  }

  @Override
  public final int getCompanyCount() {
    this.proxyState.getRealm$realm().checkIfValid();
    return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.totalLinkedUserCountIndex);
  }

  @Override
  public final void setCompanyCount(int companyCount) {
    // Same rule as setUserCount: the write is silently dropped when proxyState.isUnderConstruction() is set and
    // proxyState.getAcceptDefaultValue$realm() is not.
    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = this.proxyState.getRow$realm();
      row.getTable().setLong(this.columnInfo.totalLinkedUserCountIndex, row.getObjectKey(), companyCount, true);
      return;
    }
    this.proxyState.getRealm$realm().checkIfValid();
    this.proxyState.getRow$realm().setLong(this.columnInfo.totalLinkedUserCountIndex, companyCount);
  }

  @Override
  public final RealmList<Setting> getUsers() {
    this.proxyState.getRealm$realm().checkIfValid();
    // The list wrapper is created on first access and cached, so later calls return the same
    // instance.
    if(linkedUsersList != null) {
      return linkedUsersList;
    } else  {
      final Class<Setting> clazz = Setting.class;
      final OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.linkedUsersIndex);
      this.linkedUsersList = new RealmList<Setting>(clazz, osList, this.proxyState.getRealm$realm());
      return this.linkedUsersList;
    }
  }

  @Override
  public final void setUsers(RealmList<Setting> users) {
    ProxyState<LinkedUsersPost> proxyState = this.proxyState;
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // A field named in proxyState.getExcludeFields$realm() is left untouched.
      if (this.proxyState.getExcludeFields$realm().contains("linkedUsers")) {
        return;
      }
      // Unmanaged elements are first passed through realm.v before they are linked. Nulls and
      // existing proxies are kept as they are.
      if ((users != null) && !users.isManaged()) {
        final Realm realm = (Realm) this.proxyState.getRealm$realm();
        final RealmList<Setting> newUsers = new RealmList<Setting>();
        for (final Setting item : users) {
          if (item == null || item instanceof RealmObjectProxy) {
            newUsers.add(item);
          } else {
            newUsers.add(realm.copyToRealm(item));
          }
        }
        users = newUsers;
      }
    }
    this.proxyState.getRealm$realm().checkIfValid();
    final Row row = this.proxyState.getRow$realm();
    final OsList modelList = row.getModelList(this.columnInfo.linkedUsersIndex);

    final long oldCount = modelList.size();
    // When the new list has the same size as the stored one, entries are overwritten in place,
    // position by position. Otherwise the stored list is cleared and rebuilt. A null argument only
    // clears the list, leaving it empty.
    if (users != null && users.size() == oldCount) {
      final int size = users.size();
      for (int index = 0; index < size; ) {
        final Setting linkedUserItem = users.get(index);
        // Each element goes through proxyState.a before its row is used. The cast requires every
        // element to be a RealmObjectProxy at this point.
        this.proxyState.checkValidObject(linkedUserItem);
        // The loop index advances by the value returned from the call, not by a plain increment.
        modelList.setRow(index, ((RealmObjectProxy) linkedUserItem).realmGet$proxyState().getRow$realm().getObjectKey()); index = index + 1;
      }
    } else {
      modelList.removeAll();
      if (users == null) {
        return;
      }
      final int size = users.size();
      for (int index = 0; index < size; ) {
        final Setting linkedUserItem = users.get(index);
        this.proxyState.checkValidObject(linkedUserItem);
        modelList.addRow(((RealmObjectProxy) linkedUserItem).realmGet$proxyState().getRow$realm().getObjectKey()); index = index + 1;
      }
    }
  }

  @Override
  public final RealmList<Link> getCompanies() {
    this.proxyState.getRealm$realm().checkIfValid();
    if(friendsList != null) {
      return friendsList;
    } else  {
      final Class<Link> clazz = Link.class;
      final OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.friendsIndex);
      this.friendsList = new RealmList<Link>(clazz, osList, this.proxyState.getRealm$realm());
      return this.friendsList;
    }
  }

  @Override
  public final void setCompanies(RealmList<Link> companies) {
    ProxyState<LinkedUsersPost> proxyState = this.proxyState;
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // Same skip rule as linkedUsers, keyed on the column name "friends".
      if (this.proxyState.getExcludeFields$realm().contains("friends")) {
        return;
      }
      if ((companies != null) && !companies.isManaged()) {
        final Realm realm = (Realm) this.proxyState.getRealm$realm();
        final RealmList<Link> newCompanies = new RealmList<Link>();
        for (final Link item : companies) {
          if (item == null || item instanceof RealmObjectProxy) {
            newCompanies.add(item);
          } else {
            newCompanies.add(realm.copyToRealm(item));
          }
        }
        companies = newCompanies;
      }
    }
    this.proxyState.getRealm$realm().checkIfValid();
    final Row row = this.proxyState.getRow$realm();
    final OsList modelList = row.getModelList(this.columnInfo.friendsIndex);

    final long oldCount = modelList.size();
    // Same in-place overwrite or clear-and-rebuild rule as setUsers. A null argument leaves the
    // friends list empty.
    if (companies != null && companies.size() == oldCount) {
      final int size = companies.size();
      for (int index = 0; index < size; ) {
        final Link linkItem = companies.get(index);
        this.proxyState.checkValidObject(linkItem);
        modelList.setRow(index, ((RealmObjectProxy) linkItem).realmGet$proxyState().getRow$realm().getObjectKey()); index = index + 1;
      }
    } else {
      modelList.removeAll();
      if (companies == null) {
        return;
      }
      final int size = companies.size();
      for (int index = 0; index < size; ) {
        final Link linkItem = companies.get(index);
        this.proxyState.checkValidObject(linkItem);
        modelList.addRow(((RealmObjectProxy) linkItem).realmGet$proxyState().getRow$realm().getObjectKey()); index = index + 1;
      }
    }
  }

  @Override
  public final long getCreatedAt() {
    this.proxyState.getRealm$realm().checkIfValid();
    return this.proxyState.getRow$realm().getLong(this.columnInfo.targetPeriodFromIndex);
  }

  @Override
  public final void setCreatedAt(long createdAt) {
    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = this.proxyState.getRow$realm();
      row.getTable().setLong(this.columnInfo.targetPeriodFromIndex, row.getObjectKey(), createdAt, true);
      return;
    }
    this.proxyState.getRealm$realm().checkIfValid();
    this.proxyState.getRow$realm().setLong(this.columnInfo.targetPeriodFromIndex, createdAt);
  }

  @Override
  public final long getUpdatedAt() {
    this.proxyState.getRealm$realm().checkIfValid();
    return this.proxyState.getRow$realm().getLong(this.columnInfo.targetPeriodToIndex);
  }

  @Override
  public final void setUpdatedAt(long updatedAt) {
    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = this.proxyState.getRow$realm();
      row.getTable().setLong(this.columnInfo.targetPeriodToIndex, row.getObjectKey(), updatedAt, true);
      return;
    }
    this.proxyState.getRealm$realm().checkIfValid();
    this.proxyState.getRow$realm().setLong(this.columnInfo.targetPeriodToIndex, updatedAt);
  }

  /**
   * postId is the string primary key. The count and period columns are required integers.
   * linkedUsers is a list of links to LinkedUser, and friends is a list of links to
   * RealmExchangedFriend.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmLinkedUsersDetail", false, 7, 0);
    builder.addPersistedProperty("", "postId", RealmFieldType.STRING, true, false, true);
    builder.addPersistedProperty("", "newLinkedUserCount", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "totalLinkedUserCount", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedLinkProperty("", "linkedUsers", RealmFieldType.LIST, "LinkedUser");
    builder.addPersistedLinkProperty("", "friends", RealmFieldType.LIST, "RealmExchangedFriend");
    builder.addPersistedProperty("", "targetPeriodFrom", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "targetPeriodTo", RealmFieldType.INTEGER, false, false, true);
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
    // An object already managed by a Realm with the same path is returned unchanged. One managed
    // on a different thread is rejected with an exception.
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
    // The cache maps source objects to their copies. This stops the same object from being copied
    // twice and ends cycles in linked graphs.
    final RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (LinkedUsersPost) cachedRealmObject;
    }

    LinkedUsersPost realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      final Table table = realm.getTable(LinkedUsersPost.class);
      // A result of -1 means no row has this postId, so the method falls back to inserting a new
      // row.
      long rowIndex = table.findFirstString(columnInfo.postIdIndex, object.getPostId());
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          // The context is reset in the finally block even if construction throws, so a stale
          // context never stays on the thread.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
          realmObject = new k7_2();
          // The proxy is cached before the lists are processed, so nested objects that link back
          // to this one reuse it.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    if (canUpdate) {
      final Table table = realm.getTable(LinkedUsersPost.class);
      final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.addString(columnInfo.postIdIndex, object.getPostId());
      builder.addInteger(columnInfo.newLinkedUserCountIndex, object.getUserCount());
      builder.addInteger(columnInfo.totalLinkedUserCountIndex, object.getCompanyCount());

      final RealmList<Setting> usersList = object.getUsers();
      if (usersList != null) {
        final RealmList<Setting> usersManagedList = new RealmList<Setting>();
        for (int i = 0; i < usersList.size(); i++) {
          final Setting usersItem = usersList.get(i);
          final Setting cachedUsersItem = (Setting) cache.get(usersItem);
          if (cachedUsersItem != null) {
            usersManagedList.add(cachedUsersItem);
          } else {
            // In the update path, nested items are always copied with update set to true. The
            // insert path below passes the caller's flag instead.
            usersManagedList.add(
                LinkedUserProxy.copyOrUpdate(realm, (LinkedUserProxy.LinkedUserColumnInfo) realm.getSchema().getColumnInfo(Setting.class), usersItem, true, cache, flags));
          }
        }
        builder.addObjectList(columnInfo.linkedUsersIndex, usersManagedList);
      } else {
        // A null source list is handed to h_2.j instead of the builder's list setter.
        builder.addObjectList(columnInfo.linkedUsersIndex, new RealmList());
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
                q6_2.copyOrUpdate(realm, (q6_2.RealmExchangedFriendColumnInfo) realm.getSchema().getColumnInfo(Link.class), companiesItem, true, cache, flags));
          }
        }
        builder.addObjectList(columnInfo.friendsIndex, companiesManagedList);
      } else {
        builder.addObjectList(columnInfo.friendsIndex, new RealmList());
      }

      builder.addInteger(columnInfo.targetPeriodFromIndex, object.getCreatedAt());
      builder.addInteger(columnInfo.targetPeriodToIndex, object.getUpdatedAt());
      // Returns the proxy bound to the existing row, created before the builder wrote to that row.
      builder.updateExistingTopLevelObject();
      return realmObject;
    }

    // Checked again because nested copies earlier in the graph may already have added this object.
    final RealmObjectProxy cachedCopy = cache.get(object);
    if (cachedCopy != null) {
      return (LinkedUsersPost) cachedCopy;
    }

    final Table table = realm.getTable(LinkedUsersPost.class);
    final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addString(columnInfo.postIdIndex, object.getPostId());
    builder.addInteger(columnInfo.newLinkedUserCountIndex, object.getUserCount());
    builder.addInteger(columnInfo.totalLinkedUserCountIndex, object.getCompanyCount());
    builder.addInteger(columnInfo.targetPeriodFromIndex, object.getCreatedAt());
    builder.addInteger(columnInfo.targetPeriodToIndex, object.getUpdatedAt());
    // Only the scalar columns are set before the row is created. The list columns are filled
    // afterwards through the new proxy, which needs the row to exist.
    final UncheckedRow row = builder.createNewObject();

    final BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    copyContext.set(realm, row, realm.getSchema().getColumnInfo(LinkedUsersPost.class), false, Collections.<String>emptyList());
    final k7_2 newProxy = new k7_2();
    // Resets the thread-local context right after construction so later proxy creations do not
    // pick it up.
    copyContext.clear();
    cache.put(object, newProxy);

    final RealmList<Setting> usersList = object.getUsers();
    if (usersList != null) {
      final RealmList<Setting> usersRealmList = newProxy.getUsers();
      // Empties the new row's list before appending the copied elements in source order.
      usersRealmList.clear();
      for (int i = 0; i < usersList.size(); i++) {
        final Setting usersItem = usersList.get(i);
        final Setting cachedUsersItem = (Setting) cache.get(usersItem);
        if (cachedUsersItem != null) {
          usersRealmList.add(cachedUsersItem);
        } else {
          usersRealmList.add(
              LinkedUserProxy.copyOrUpdate(realm, (LinkedUserProxy.LinkedUserColumnInfo) realm.getSchema().getColumnInfo(Setting.class), usersItem, update, cache, flags));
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
              q6_2.copyOrUpdate(realm, (q6_2.RealmExchangedFriendColumnInfo) realm.getSchema().getColumnInfo(Link.class), companiesItem, update, cache, flags));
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
    // Requires the exact proxy class, so a subclass or an unmanaged LinkedUsersPost is never
    // equal.
    if (o == null || k7_2.class != o.getClass()) {
      return false;
    }
    k7_2 other = (k7_2) o;

    final BaseRealm realm = this.proxyState.getRealm$realm();
    final BaseRealm otherRealm = other.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    // Two proxies are equal only if they share the Realm path, the j() value and the version id,
    // and then the same table name and object key.
    if ((path == null ? otherPath != null : !path.equals(otherPath))
        || realm.isFrozen() != otherRealm.isFrozen()
        || !realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = this.proxyState.getRow$realm().getTable().getName();
    String otherTableName = other.proxyState.getRow$realm().getTable().getName();

    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
      return false;
    }

    return this.proxyState.getRow$realm().getObjectKey() == other.proxyState.getRow$realm().getObjectKey();
  }

  @Override
  public final int hashCode() {
    final String realmName = this.proxyState.getRealm$realm().getPath();
    final String tableName = this.proxyState.getRow$realm().getTable().getName();
    final long objectKey = this.proxyState.getRow$realm().getObjectKey();

    // Combines the same three inputs that equals compares apart from version. The long key is
    // folded to an int with the high and low halves XORed, as Long.hashCode does.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
    return result;
  }

  @Override
  public final String toString() {
    // An invalid object prints a fixed placeholder without reading any column.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("RealmLinkedUsersDetail = proxy[").append("{postId:");
    stringBuilder.append(getPostId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{newLinkedUserCount:");
    stringBuilder.append(getUserCount());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{totalLinkedUserCount:");
    stringBuilder.append(getCompanyCount());
    // Lists are printed only by size, for example "RealmList<LinkedUser>[3]", and never by their
    // contents.
    stringBuilder.append("}").append(",").append("{linkedUsers:").append("RealmList<LinkedUser>[");
    return stringBuilder.append(getUsers().size()).append("]").append("}").append(",")
        .append("{friends:").append("RealmList<RealmExchangedFriend>[").append(getCompanies().size()).append("]")
        .append("}").append(",").append("{targetPeriodFrom:").append(getCreatedAt()).append("}").append(",")
        .append("{targetPeriodTo:").append(getUpdatedAt()).append("}").append("]").toString();
  }
}
