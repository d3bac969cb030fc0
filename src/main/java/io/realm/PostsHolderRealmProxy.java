/*
 * Maps app.model.Roster objects onto rows of the "PostsHolder" table, which holds a string primary
 * key, a link list of FeedPost rows and an optional string column. PostsHolderColumnInfo resolves
 * the column indices from the schema, and realm$injectObjectContext gives each proxy its realm,
 * row and column info by reading the thread-local object context. That context must therefore be
 * set before a proxy is constructed and cleared afterwards, which copyOrUpdate does. copyOrUpdate
 * turns an unmanaged Roster into a managed one, and detachedCopy builds unmanaged copies from
 * managed ones. The accessors read and write the backing row directly.
 */
package io.realm;

import app.model.Roster;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import internal.ColumnInfo;
import internal.RealmObjectProxy;
import internal.Row;
import app.model3.FeedPost;
import util.ExceptionFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * RealmProxy for app.model.Roster.
 */
public final class PostsHolderRealmProxy extends Roster
    implements RealmObjectProxy {

    /**
     * Holds the column indices of the "PostsHolder" table, looked up by name in the schema, so the
     * accessors can address columns without searching by name on every call.
     */
    public static final class PostsHolderColumnInfo extends ColumnInfo {
        public long idColumnIndex;
        public long postsColumnIndex;
        public long cursorColumnIndex;

        public PostsHolderColumnInfo(OsSchemaInfo schemaInfo) {
            super(3, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PostsHolder");
            // Each call registers one column under the same Java-side and schema-side name and
            // returns its index; the getters use the resulting fields, so getName reads the "id"
            // column and getNote reads the "cursor" column.
            this.idColumnIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.postsColumnIndex = addColumnDetails("posts", "posts", objectSchemaInfo);
            this.cursorColumnIndex = addColumnDetails("cursor", "cursor", objectSchemaInfo);
        }

        @Override
        public final void copy(final ColumnInfo rawSrc, final ColumnInfo rawDst) {
            // Copies all three indices from one instance to another of the same class; the casts
            // throw ClassCastException if either argument belongs to another model.
            final PostsHolderColumnInfo src = (PostsHolderColumnInfo) rawSrc;
            final PostsHolderColumnInfo dst = (PostsHolderColumnInfo) rawDst;
            dst.idColumnIndex = src.idColumnIndex;
            dst.postsColumnIndex = src.postsColumnIndex;
            dst.cursorColumnIndex = src.cursorColumnIndex;
        }
    }

    /**
     * Built once in the static block below and shared by all instances; it describes the table
     * layout rather than any row.
     */
    public static final OsObjectSchemaInfo objectSchemaInfo;

    // Schema of the "PostsHolder" table: primary key "id", link list "posts" and nullable "cursor"
    static {
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        RealmFieldType stringType = RealmFieldType.STRING;
        // "id" is created as a required string, flagged as the primary key and not indexed;
        // copyOrUpdate searches this column to find an existing row.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", "",
                Property.convertFromRealmFieldType(stringType, true), true, false);
        // The list links to the schema class "RealmPost", which the Java side reads as FeedPost.
        persistedProperties[1] = Property.nativeCreatePersistedLinkProperty("posts", "",
                Property.convertFromRealmFieldType(RealmFieldType.LIST, false), "RealmPost");
        persistedProperties[2] = Property.nativeCreatePersistedProperty("cursor", "",
                Property.convertFromRealmFieldType(stringType, false), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "PostsHolder", false);
        OsObjectSchemaInfo.addProperties(info.nativePtr, persistedProperties, computedProperties);
        objectSchemaInfo = info;
    }

    /**
     * Set by realm$injectObjectContext from the thread-local object context, not by the
     * constructor.
     */
    public PostsHolderColumnInfo columnInfo;
    public ProxyState<Roster> proxyState;
    /**
     * Caches the managed list wrapper returned by getEntries, so repeated calls hand back the same
     * RealmList instance.
     */
    public RealmList<FeedPost> postsList;

    public PostsHolderRealmProxy() {
        // Relies on proxyState already existing at this point, filled from the object context;
        // finishing construction makes the setters stop treating writes as construction-time
        // defaults.
        this.proxyState.setConstructionFinished();
    }

    /**
     * Returns a managed Roster for the given object. Managed objects from the same Realm file are
     * returned unchanged, objects already in the cache are reused, and otherwise a row is either
     * overwritten (update is true and a row with the same id exists) or created. Every new proxy
     * is put into cache before its posts are copied, so a post that refers back to this object
     * resolves to the same copy instead of recursing.
     */
    public static Roster copyOrUpdate(Realm realm, PostsHolderColumnInfo columnInfo, Roster object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                // A managed object owned by another thread cannot be read here, so this fails with
                // IllegalArgumentException instead of copying.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.getPath().equals(realm.configuration.getPath())) {
                    return object;
                }
            }
        }
        ThreadLocal objectContextLocal = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
        // The cache maps source objects to their managed copies for the whole copy run; a hit
        // means this object was already copied earlier in the same run.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Roster) cachedRealmObject;
        }
        PostsHolderRealmProxy realmObjectCopy = null;
        Roster result;
        boolean canUpdate;
        if (update) {
            Table table = realm.getTable(Roster.class);
            // findFirstString returns -1 when no row has this id; in that case the object is
            // created as new below.
            long objectKey = table.findFirstString(columnInfo.idColumnIndex, object.getName());
            if (objectKey == -1L) {
                result = null;
                canUpdate = false;
            } else {
                try {
                    // The proxy constructor pulls its row from this context, so it has to be set
                    // before the constructor runs; the finally block clears it even if
                    // construction throws.
                    objectContext.set(realm, table.getUncheckedRow(objectKey), columnInfo, false, Collections.emptyList());
                    realmObjectCopy = new PostsHolderRealmProxy();
                    cache.put(object, realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
                result = realmObjectCopy;
                canUpdate = update;
            }
        } else {
            // Without update, result starts as null and canUpdate is false, so the creation branch
            // below always runs.
            result = realmObjectCopy;
            canUpdate = update;
        }
        if (canUpdate) {
            // an object with this primary key exists already: overwrite its fields
            Table table = realm.getTable(Roster.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // The builder writes every column of the existing row, so posts and cursor are
            // replaced by the source's values rather than merged with them.
            builder.addString(columnInfo.idColumnIndex, object.getName());
            // Each post is taken from the cache when possible, otherwise copied with update forced
            // to true, so posts with existing keys are overwritten as well.
            RealmList<FeedPost> postsUnmanagedList = object.getEntries();
            if (postsUnmanagedList != null) {
                RealmList<FeedPost> postsManagedCopy = new RealmList<FeedPost>();
                for (int i = 0; i < postsUnmanagedList.size(); i++) {
                    FeedPost postsItem = postsUnmanagedList.get(i);
                    FeedPost cachePosts = (FeedPost) cache.get(postsItem);
                    if (cachePosts != null) {
                        postsManagedCopy.add(cachePosts);
                    } else {
                        postsManagedCopy.add(RealmPostRealmProxy.copyOrUpdate(realm,
                                (RealmPostRealmProxy.RealmPostColumnInfo) realm.getSchema().getColumnInfo(FeedPost.class),
                                postsItem, true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.postsColumnIndex, postsManagedCopy);
            } else {
                // A null source list is written as an empty list, which removes every link the
                // existing row had.
                builder.addObjectList(columnInfo.postsColumnIndex, new RealmList<FeedPost>());
            }
            builder.addString(columnInfo.cursorColumnIndex, object.getNote());
            // Writes the collected values onto the row whose primary key matches the id added
            // above.
            builder.updateExistingTopLevelObject();
        } else {
            // This lookup repeats the one at the top of the method; the cache is not written
            // between them, so creation follows on this path.
            RealmObjectProxy cachedProxy = cache.get(object);
            if (cachedProxy != null) {
                result = (Roster) cachedProxy;
            } else {
                Table table = realm.getTable(Roster.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                // Only the scalar columns go into the builder; the posts list is filled through
                // the managed proxy after the row exists.
                builder.addString(columnInfo.idColumnIndex, object.getName());
                builder.addString(columnInfo.cursorColumnIndex, object.getNote());
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
                newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(Roster.class), false, Collections.emptyList());
                PostsHolderRealmProxy managedCopy = new PostsHolderRealmProxy();
                result = managedCopy;
                // The context is cleared right after the proxy is built, so later constructors on
                // this thread do not pick up this row.
                newObjectContext.clear();
                // Caching before the posts loop lets a post that links back to this Roster reuse
                // managedCopy.
                cache.put(object, managedCopy);
                RealmList<FeedPost> postsUnmanagedList = object.getEntries();
                if (postsUnmanagedList != null) {
                    // The managed list is cleared first, so the links come out exactly in the
                    // order of the unmanaged list.
                    RealmList<FeedPost> postsManagedList = managedCopy.getEntries();
                    postsManagedList.clear();
                    for (int i = 0; i < postsUnmanagedList.size(); i++) {
                        FeedPost postsItem = postsUnmanagedList.get(i);
                        FeedPost cachePosts = (FeedPost) cache.get(postsItem);
                        if (cachePosts != null) {
                            postsManagedList.add(cachePosts);
                        } else {
                            postsManagedList.add(RealmPostRealmProxy.copyOrUpdate(realm,
                                    (RealmPostRealmProxy.RealmPostColumnInfo) realm.getSchema().getColumnInfo(FeedPost.class),
                                    postsItem, update, cache, flags));
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Builds an unmanaged Roster from a managed one and returns null for a null input. The cache
     * records, for each source object, the unmanaged copy and the smallest depth at which it has
     * been filled. For example, an object first reached at depth 3 and later at depth 1 is filled
     * again at depth 1 and its minDepth lowered to 1, whereas reaching it again at depth 4 returns
     * the cached copy as it is.
     */
    public static Roster detachedCopy(Roster realmObject, int currentDepth, Map cache) {
        if (currentDepth <= Integer.MAX_VALUE && realmObject != null) {
            HashMap detachedCache = (HashMap) cache;
            RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) detachedCache.get(realmObject);
            Roster unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new Roster();
                detachedCache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                // The cached copy was already filled from this depth or a shallower one, so
                // filling it again would add nothing.
                if (currentDepth >= cachedObject.minDepth) {
                    return (Roster) cachedObject.object;
                }
                unmanagedObject = (Roster) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
            unmanagedObject.setName(realmObject.getName());
            // At Integer.MAX_VALUE the posts are not copied and the list is set to null; this also
            // keeps currentDepth + 1 from overflowing below.
            if (currentDepth == Integer.MAX_VALUE) {
                unmanagedObject.setEntries(null);
            } else {
                RealmList<FeedPost> managedPostsList = realmObject.getEntries();
                RealmList<FeedPost> unmanagedPostsList = new RealmList<FeedPost>();
                unmanagedObject.setEntries(unmanagedPostsList);
                // Posts are copied one level deeper and share the same cache, so a post that was
                // already detached is reused instead of copied twice.
                int nextDepth = currentDepth + 1;
                int size = managedPostsList.size();
                for (int i = 0; i < size; i++) {
                    unmanagedPostsList.add(RealmPostRealmProxy.detachedCopy(managedPostsList.get(i), nextDepth, cache));
                }
            }
            unmanagedObject.setNote(realmObject.getNote());
            return unmanagedObject;
        }
        return null;
    }

    @Override
    public final void realm$injectObjectContext() {
        // Runs at most once per proxy: a proxyState that already exists is kept, so a second call
        // does not rebind the proxy to whatever row the context currently holds.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (PostsHolderColumnInfo) objectContext.columnInfo;
        this.proxyState = new ProxyState<Roster>(this);
        this.proxyState.realm = objectContext.realm;
        this.proxyState.row = objectContext.row;
        this.proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
        this.proxyState.excludeFields = objectContext.excludeFields;
    }

    @SuppressWarnings("cast")
    @Override
    public final String getName() {
        this.proxyState.realm.checkIfValid();
        // Reads the "id" column; checkIfValid throws first if the Realm is closed or used from
        // another thread.
        return (java.lang.String) this.proxyState.row.getString(columnInfo.idColumnIndex);
    }

    @Override
    public final void setName(String value) {
        // While under construction the call is ignored, because the builder in copyOrUpdate
        // already wrote the primary key; afterwards any call throws, whatever the value.
        if (this.proxyState.underConstruction) {
            return;
        }
        // Primary keys are not settable
        throw ExceptionFactory.createPrimaryKeyException(
                        this.proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public final RealmList<FeedPost> getEntries() {
        // The wrapper is created on the first call from the row's link list and then reused; it
        // reads the live list, so later changes to the row show through it.
        this.proxyState.realm.checkIfValid();
        // use the cached value if available
        if (postsList != null) {
            return postsList;
        } else {
            OsList osList = this.proxyState.row.getModelList(this.columnInfo.postsColumnIndex);
            postsList = new RealmList<FeedPost>(FeedPost.class, osList, this.proxyState.realm);
            return postsList;
        }
    }

    @Override
    public final void setEntries(RealmList<FeedPost> list) {
        // During construction the list is kept only when default values are accepted and "posts"
        // is not an excluded field; otherwise the call returns without writing anything.
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }

            if (this.proxyState.excludeFields.contains("posts")) {
                return;
            }

            // unmanaged elements are copied into the Realm first
            if (list != null && !list.isManaged()) {
                final Realm realm = (Realm) this.proxyState.realm;
                final RealmList<FeedPost> original = list;
                list = new RealmList<FeedPost>();
                for (FeedPost item : original) {
                    // Nulls and managed proxies are kept as they are, and any other element is
                    // first copied into the Realm with copyToRealm, so every non-null element has
                    // a row key for the loops below.
                    if (item == null || item instanceof RealmObjectProxy) {
                        list.add(item);
                    } else {
                        list.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        this.proxyState.realm.checkIfValid();
        OsList osList = this.proxyState.row.getModelList(this.columnInfo.postsColumnIndex);
        // When the sizes match, links are replaced in place with setRow. For example, an existing
        // list of 3 given a new list of 3 gets three setRow calls, while a new list of 2 takes the
        // other branch.
        if (list != null && list.size() == osList.size()) {
            int objects = list.size();
            for (int objectIndex = 0; objectIndex < objects; objectIndex++) {
                FeedPost linkedObject = list.get(objectIndex);
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow(objectIndex, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey());
            }
        } else {
            // On a size mismatch the list is emptied and rebuilt with addRow; a null list leaves
            // it empty, so passing null removes every link.
            osList.removeAll();
            if (list == null) {
                return;
            }
            int objects = list.size();
            for (int objectIndex = 0; objectIndex < objects; objectIndex++) {
                FeedPost linkedObject = list.get(objectIndex);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public final String getNote() {
        this.proxyState.realm.checkIfValid();
        return (java.lang.String) this.proxyState.row.getString(columnInfo.cursorColumnIndex);
    }

    @Override
    public final void setNote(String value) {
        // During construction the value is written through the table by object key, and ignored
        // when default values are not accepted; a null value sets the column to null.
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.cursorColumnIndex, row.getObjectKey());
            } else {
                row.getTable().setString(this.columnInfo.cursorColumnIndex, row.getObjectKey(), value);
            }
            return;
        }
        // After construction the value is written through the row, once the Realm has been checked
        // as usable on this thread.
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.cursorColumnIndex);
        } else {
            this.proxyState.row.setString(this.columnInfo.cursorColumnIndex, value);
        }
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public final boolean equals(Object o) {
        // Two proxies are equal only when they share the Realm file path, the frozen state, the
        // version, the table name and the object key; an unmanaged Roster is never equal, because
        // the class check fails first.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PostsHolderRealmProxy aRoster = (PostsHolderRealmProxy)o;

        BaseRealm realm = this.proxyState.realm;
        BaseRealm otherRealm = aRoster.proxyState.realm;
        String path = realm.configuration.getPath();
        String otherPath = otherRealm.configuration.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen())
            return false;
        // Objects read at different versions count as different even when they point to the same
        // row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = this.proxyState.row.getTable().getName();
        String otherTableName = aRoster.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return this.proxyState.row.getObjectKey() == aRoster.proxyState.row.getObjectKey();
    }

    @Override
    public final int hashCode() {
        String realmName = this.proxyState.realm.configuration.getPath();
        String tableName = this.proxyState.row.getTable().getName();
        long rowIndex = this.proxyState.row.getObjectKey();

        int result = 17;
        // Combines the path, table name and object key with the 31-multiplier scheme starting at
        // 17; null strings contribute 0, so the hash matches equals, which compares the same three
        // values.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its two halves; a key of 7 contributes 7 ^ 0
        // = 7.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        // A deleted object or one whose Realm is closed prints "Invalid object" instead of calling
        // the getters, which would throw.
        if (!RealmObject.isValid(this)) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("PostsHolder = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{posts:");
        // Only the number of posts is printed, not the posts themselves.
        stringBuilder.append("RealmList<RealmPost>[").append(getEntries().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cursor:");
        stringBuilder.append(getNote() != null ? getNote() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
