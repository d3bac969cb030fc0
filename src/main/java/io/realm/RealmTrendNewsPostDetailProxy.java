/*
 * Maps the model type GroupRecord onto the Realm table RealmTrendNewsPostDetail, whose columns are
 * a string primary key postId, a list of links articles to RealmTrendNewsArticle, and a required
 * string trackingTag; getGroupId, getMembers and getGroupTag read those three columns.
 * copyOrUpdate turns an unmanaged or foreign GroupRecord into a managed one, either inserting a
 * row or, with update, overwriting the row with the same postId through update, and copies each
 * list element through w8_2.dc. Every proxy works on its row through proxyState and columnInfo,
 * which realm$injectObjectContext takes from BaseRealm.objectContext, so that context is set right
 * before each new proxy and cleared after.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.GroupRecord;
import app.model3.NoticeRecord;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class RealmTrendNewsPostDetailProxy extends GroupRecord implements RealmObjectProxy {

    /**
     * Built once when the class loads, describing three persisted columns and no computed ones.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs; every accessor reads the realm, the row and the
     * construction settings from it.
     */
    public ProxyState<GroupRecord> proxyState;
    /**
     * Created on the first getMembers call and reused afterwards, so repeated calls return the
     * same RealmList over the row's link list.
     */
    public RealmList<NoticeRecord> articlesRealmList;

    // RealmTrendNewsPostDetail
    public RealmTrendNewsPostDetailColumnInfo columnInfo;

    /**
     * setConstructionFinished ends the under-construction phase that the setters check; proxyState
     * must already be filled by realm$injectObjectContext when this body runs.
     */
    public RealmTrendNewsPostDetailProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Sized for 3 persisted and 0 computed properties. postId is the only one flagged as primary
     * key. postId and trackingTag are declared required, matching the null checks in setGroupTag.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmTrendNewsPostDetail", false, 3, 0);
        long[] computedProperties = new long[0];
        builder.addPersistedProperty("", "postId", RealmFieldType.STRING, true, false, true);
        builder.addPersistedLinkProperty("", "articles", RealmFieldType.LIST, "RealmTrendNewsArticle");
        builder.addPersistedProperty("", "trackingTag", RealmFieldType.STRING, false, false, true);
        OsObjectSchemaInfo info = builder.build();
        return info;
    }

    /**
     * Returns a managed GroupRecord for object. That is the input itself if it is already a live
     * proxy in a realm at the same path, or an earlier result from cache. With update set, it is
     * the existing row with the same postId, overwritten. Otherwise it is a newly inserted row.
     * cache maps each source object to its managed counterpart, so shared or cyclic references are
     * copied once.
     */
    @SuppressWarnings("all")
    public static GroupRecord copyOrUpdate(Realm realm, RealmTrendNewsPostDetailColumnInfo columnInfo, GroupRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this shortcut and are copied like unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // A proxy owned by a realm on another thread is rejected before anything is
                // written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A proxy from a realm at the same path is already managed here and is returned
                // without copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (GroupRecord) cachedRealmObject;
        }

        GroupRecord realmObject = null;
        // canUpdate starts as update and drops to false when findFirstString returns -1 for the
        // postId. In that case an update request for an unknown postId becomes an insert.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(GroupRecord.class);
            long pkColumnIndex = columnInfo.postIdIndex;
            String value = object.getGroupId();
            long rowIndex = table.findFirstString(pkColumnIndex, value);
            if (rowIndex != -1L) {
                try {
                    // The context must be set before the proxy is constructed because
                    // realm$injectObjectContext reads it there; the finally block clears it even
                    // if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new RealmTrendNewsPostDetailProxy();
                    // Cached before update runs, so list elements whose graph leads back to this
                    // object find this proxy instead of copying it again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            realmObject = update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                return (GroupRecord) cachedRealmObject;
            }
            Table table = realm.getTable(GroupRecord.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // Only the two string columns go into the builder. The articles list is filled on the
            // new proxy afterwards so each element can be taken from cache or copied first.
            builder.addString(columnInfo.postIdIndex, object.getGroupId());
            builder.addString(columnInfo.trackingTagIndex, object.getGroupTag());

            // createNewObject inserts the row with the values added above, and the proxy is then
            // built on that row.
            UncheckedRow row = builder.createNewObject();
            BaseRealm.RealmObjectContext otherObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            otherObjectContext.set(realm, row, realm.getSchema().getColumnInfo(GroupRecord.class), false, Collections.<String> emptyList());
            RealmTrendNewsPostDetailProxy rObj = new RealmTrendNewsPostDetailProxy();
            realmObject = rObj;
            otherObjectContext.clear();

            // Cached before the list is copied, for the same cyclic-reference reason as in the
            // update branch.
            cache.put(object, (RealmObjectProxy) realmObject);
            // A null source list leaves the new row's list empty. Otherwise the managed list is
            // cleared and refilled in source order, each element reused from cache or copied
            // through w8_2.dc with the caller's update flag.
            RealmList<NoticeRecord> articlesList = object.getMembers();
            if (articlesList != null) {
                RealmList<NoticeRecord> articlesRealmList = rObj.getMembers();
                articlesRealmList.clear();
                for (int i = 0; i < articlesList.size(); i++) {
                    NoticeRecord articlesItem = articlesList.get(i);
                    NoticeRecord cacheified = (NoticeRecord) cache.get(articlesItem);
                    if (cacheified != null) {
                        articlesRealmList.add(cacheified);
                    } else {
                        articlesRealmList.add(w8_2.dc(realm, (w8_2.a_2) realm.getSchema().getColumnInfo(NoticeRecord.class), articlesItem, update, cache, flags));
                    }
                }
            }

        }
        return realmObject;
    }

    /**
     * Rewrites every column of the existing row in one updateExistingTopLevelObject call and
     * returns realmObject unchanged. The articles list is rebuilt as a new RealmList of managed
     * elements, each taken from cache or copied through w8_2.dc with update forced to true.
     */
    private static GroupRecord update(Realm realm, RealmTrendNewsPostDetailColumnInfo columnInfo, GroupRecord realmObject, GroupRecord newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(GroupRecord.class), flags);
        builder.addString(columnInfo.postIdIndex, newObject.getGroupId());

        RealmList<NoticeRecord> articlesList = newObject.getMembers();
        if (articlesList != null) {
            RealmList<NoticeRecord> articlesRealmList = new RealmList<NoticeRecord>();
            for (int i = 0; i < articlesList.size(); i++) {
                NoticeRecord articlesItem = articlesList.get(i);
                NoticeRecord cacheified = (NoticeRecord) cache.get(articlesItem);
                if (cacheified != null) {
                    articlesRealmList.add(cacheified);
                } else {
                    articlesRealmList.add(w8_2.dc(realm, (w8_2.a_2) realm.getSchema().getColumnInfo(NoticeRecord.class), articlesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.articlesIndex, articlesRealmList);
        } else {
            builder.addObjectList(columnInfo.articlesIndex, new RealmList<NoticeRecord>());
        }

        builder.addString(columnInfo.trackingTagIndex, newObject.getGroupTag());

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // A proxy that is no longer valid prints "Invalid object" instead of touching its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmTrendNewsPostDetail = proxy[");
        stringBuilder.append("{postId:");
        stringBuilder.append(getGroupId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{articles:");
        // Shows only the list size, e.g. RealmList<RealmTrendNewsArticle>[3], read through
        // getMembers, which creates the cached list if needed.
        stringBuilder.append("RealmList<RealmTrendNewsArticle>[").append(getMembers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trackingTag:");
        stringBuilder.append(getGroupTag());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Equality means the same stored row, not equal field values. Both proxies must match in
     * class, realm path (two nulls count as equal), frozen state, version ID, table name and
     * object key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || RealmTrendNewsPostDetailProxy.class != o.getClass()) {
            return false;
        }
        RealmTrendNewsPostDetailProxy other = (RealmTrendNewsPostDetailProxy) o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = other.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        // A frozen and a live proxy of the same row are unequal, as are two proxies pinned to
        // different versions below.
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        return proxyState.getRow$realm().getObjectKey() == other.proxyState.getRow$realm().getObjectKey();
    }

    /**
     * Combines the path, table name and object key that equals also compares, so equal proxies
     * hash alike; the last term folds the 64-bit key into 32 bits by XOR of its halves, e.g. key 5
     * contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Runs at most once per proxy, since a non-null proxyState returns early. It copies the realm,
     * row, column info, default-value flag and excluded field names from the thread's object
     * context.
     */
    @Override
    @SuppressWarnings("all")
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (RealmTrendNewsPostDetailColumnInfo) objectContext.getColumnInfo();
        proxyState = new ProxyState<GroupRecord>(this);
        proxyState.setRealm$realm(objectContext.getRealm());
        proxyState.setRow$realm(objectContext.getRow());
        proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    /**
     * Holds the keys of the three RealmTrendNewsPostDetail columns, looked up by name in the
     * schema; every accessor reaches its column through these fields.
     */
    public static final class RealmTrendNewsPostDetailColumnInfo extends ColumnInfo {

        /**
         * Used by copy(boolean): the base class is built from src with the given mutability, then
         * copy(src, this) fills in the three keys.
         */
        RealmTrendNewsPostDetailColumnInfo(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }

        @Override protected final ColumnInfo copy(boolean mutable) { return new RealmTrendNewsPostDetailColumnInfo(this, mutable); }
        public long postIdIndex;
        public long articlesIndex;
        public long trackingTagIndex;
        public RealmTrendNewsPostDetailColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 matches the three columns looked up below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmTrendNewsPostDetail");
            this.postIdIndex = addColumnDetails("postId", "postId", objectSchemaInfo);
            this.articlesIndex = addColumnDetails("articles", "articles", objectSchemaInfo);
            this.trackingTagIndex = addColumnDetails("trackingTag", "trackingTag", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final RealmTrendNewsPostDetailColumnInfo src2 = (RealmTrendNewsPostDetailColumnInfo) src;
            final RealmTrendNewsPostDetailColumnInfo dst2 = (RealmTrendNewsPostDetailColumnInfo) dst;
            dst2.postIdIndex = src2.postIdIndex;
            dst2.articlesIndex = src2.articlesIndex;
            dst2.trackingTagIndex = src2.trackingTagIndex;
        }
    }

    /**
     * After the validity check, returns the cached RealmList or wraps the row's link list in a new
     * one on first use; changes through it go to the stored list.
     */
    @Override
    public RealmList<NoticeRecord> getMembers() {
        proxyState.getRealm$realm().checkIfValid();
        if (articlesRealmList != null) {
            return articlesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.articlesIndex);
            articlesRealmList = new RealmList<NoticeRecord>(NoticeRecord.class, osList, proxyState.getRealm$realm());
            return articlesRealmList;
        }
    }

    @Override
    public String getGroupId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.postIdIndex);
    }

    @Override
    public String getGroupTag() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.trackingTagIndex);
    }

    /**
     * During construction the value is dropped unless default values are accepted and "articles"
     * is not excluded. An unmanaged list is replaced by a new list in which null items and proxies
     * are kept as they are and every other item is copied in with copyToRealm. After that, both
     * phases write the row's link list below.
     */
    @Override
    public void setMembers(RealmList<NoticeRecord> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // While the object is being built, the columns named in proxyState.getExcludeFields$realm() are left
            // untouched.
            if (proxyState.getExcludeFields$realm().contains("articles")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<NoticeRecord> original = value;
                value = new RealmList<NoticeRecord>();
                for (NoticeRecord item : original) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add((NoticeRecord) realm.copyToRealm(item));
                    }
                }
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.articlesIndex);
        // Same size: overwrite the links in place; otherwise rebuild the whole list
        if (value == null || value.size() != links.size()) {
            // removeAll runs before the null check, so null empties the list. Example: two stored
            // links and a value of three means both are removed and three added; a value of two
            // means both slots are overwritten with setRow.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0;i < objects;i++) {
                RealmModel linkedObject = value.get(i);
                // checkValidObject runs on each element before it is cast to RealmObjectProxy to
                // read its object key.
                this.proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
            return;
        }
        int objects = value.size();
        for (int i = 0;i < objects;i++) {
            RealmModel linkedObject = value.get(i);
            this.proxyState.checkValidObject(linkedObject);
            links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * During construction the call is a no-op. Afterwards it always throws, since postId is the
     * primary key; the validity check runs first, so its exception takes precedence.
     */
    @Override
    public void setGroupId(String value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'postId' cannot be changed after object was created.");
    }

    /**
     * Null is rejected in both phases because trackingTag is required. During construction the
     * value is dropped when default values are not accepted, and otherwise written through the
     * table using the row's object key.
     */
    @Override
    public void setGroupTag(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'trackingTag' to null.");
            }
            row.getTable().setString(columnInfo.trackingTagIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'trackingTag' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.trackingTagIndex, value);
        }
    }
}
