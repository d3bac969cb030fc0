/*
 * Backs a managed Profile2 with a row of the RealmLinkedCompanyNews table. Getters and setters
 * read and write that row through column indices in RealmLinkedCompanyNewsColumnInfo and the
 * per-object ProxyState, and the summary accessors map to the personNames column. copyOrUpdate
 * turns an unmanaged Profile2 into a new row and proxy. It stages the row in the thread-local
 * BaseRealm.objectContext, which realm$injectObjectContext reads, and hands each article link to
 * RealmNewsArticle. createDetachedCopy goes the other way and builds plain Profile2 objects down
 * to a bounded link depth. In both directions an identity cache lets repeated or cyclic references
 * reuse one copy.
 */
package io.realm;

import android.support.v4.media.MediaOutlines;
import android.support.v4.media.session.SessionOutlines;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.Profile2;
import app.model3.Reference2;
import realmproxy.ColumnInfo;
import realmproxy.RealmObjectProxy;
import realmproxy.Row;
import util.StringBuilders;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Every accessor overridden here goes to the database row held in proxyState, not to the Profile2
 * instance.
 */
public final class RealmLinkedCompanyNews extends Profile2 implements RealmObjectProxy {

    /**
     * Holds one table column index for each of the four persisted properties, looked up by
     * property name in the schema entry RealmLinkedCompanyNews, the same name
     * createExpectedObjectSchemaInfo registers.
     */
    public static final class RealmLinkedCompanyNewsColumnInfo extends ColumnInfo {
        public long companyNameIndex;
        public long companyIdIndex;
        public long articlesIndex;
        public long personNamesIndex;

        public RealmLinkedCompanyNewsColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 matches the four addColumnDetails calls below.
            super(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmLinkedCompanyNews");
            this.companyNameIndex = addColumnDetails("companyName", "companyName", objectSchemaInfo);
            this.companyIdIndex = addColumnDetails("companyId", "companyId", objectSchemaInfo);
            this.articlesIndex = addColumnDetails("articles", "articles", objectSchemaInfo);
            this.personNamesIndex = addColumnDetails("personNames", "personNames", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final RealmLinkedCompanyNewsColumnInfo srcInfo = (RealmLinkedCompanyNewsColumnInfo) src;
            final RealmLinkedCompanyNewsColumnInfo dstInfo = (RealmLinkedCompanyNewsColumnInfo) dst;
            dstInfo.companyNameIndex = srcInfo.companyNameIndex;
            dstInfo.companyIdIndex = srcInfo.companyIdIndex;
            dstInfo.articlesIndex = srcInfo.articlesIndex;
            dstInfo.personNamesIndex = srcInfo.personNamesIndex;
        }
    }

    /**
     * Built once when the class loads and describes the four persisted properties this proxy
     * expects.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext fills them, and every
     * accessor dereferences both.
     */
    public RealmLinkedCompanyNewsColumnInfo columnInfo;
    public ProxyState<Profile2> proxyState;
    /**
     * Created lazily by getItems and kept, so repeated calls return the same list object.
     */
    public RealmList<Reference2> articlesList;

    public RealmLinkedCompanyNews() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns a managed Profile2 for object in one of three ways: the object itself when it
     * already lives in this file on this thread, the proxy made earlier in this pass when cached,
     * or else a new row.
     */
    public static Profile2 copyOrUpdate(Realm realm, RealmLinkedCompanyNewsColumnInfo columnInfo, Profile2 object,
            boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip the thread and path checks and fall through to the cache lookup and
        // copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxyObject = (RealmObjectProxy) object;
            if (proxyObject.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = proxyObject.realmGet$proxyState().realm;
                // A live object from a Realm on another thread cannot be read here, so the copy is
                // refused.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Equal canonical paths mean the object already belongs to this Realm file, so
                // nothing is copied; a different file falls through and is copied.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContext = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContext.get();
        // cache maps each source object to the proxy created for it in this call tree, so a source
        // reached twice through links gives one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Profile2) cachedRealmObject;
        }
        RealmObjectProxy cachedCopy = cache.get(object);
        Profile2 copy;
        if (cachedCopy != null) {
            copy = (Profile2) cachedCopy;
        } else {
            Table table = realm.getTable(Profile2.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // Only the three string columns go through the builder; the article links are added
            // after the proxy exists because they need its managed list.
            builder.addString(columnInfo.companyNameIndex, object.getCompanyName());
            builder.addString(columnInfo.companyIdIndex, object.getCompanyId());
            // The summary value is stored in the personNames column, where getSummary reads it
            // back.
            builder.addString(columnInfo.personNamesIndex, object.getSummary());
            UncheckedRow row = builder.createNewObject();
            BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContext.get();
            // Stages the realm, new row and column info for the proxy about to be constructed;
            // these are exactly the values realm$injectObjectContext reads. acceptDefaultValue is
            // false and no fields are excluded.
            newContext.set(realm, row, realm.schema.getColumnInfo(Profile2.class), false, Collections.emptyList());
            RealmLinkedCompanyNews proxyObject = new RealmLinkedCompanyNews();
            copy = proxyObject;
            // Cleared right after construction so that a later proxy on this thread cannot pick up
            // this row.
            newContext.clear();
            ((Map) cache).put(object, copy);
            // A null source list leaves the new row's article list as created.
            RealmList articles = object.getItems();
            if (articles != null) {
                RealmList<Reference2> proxyArticles = proxyObject.getItems();
                // Emptied before filling so the list ends with exactly the source elements, in
                // source order.
                proxyArticles.clear();
                for (int i = 0; i < articles.size(); i++) {
                    Reference2 article = (Reference2) articles.get(i);
                    // Articles already copied in this pass are linked rather than duplicated; the
                    // same article listed twice in the source gives two links to one row.
                    Reference2 cachedArticle = (Reference2) cache.get(article);
                    if (cachedArticle != null) {
                        proxyArticles.add(cachedArticle);
                    } else {
                        proxyArticles.add(RealmNewsArticle.copyOrUpdate(realm,
                                (RealmNewsArticle.RealmNewsArticleColumnInfo) realm.schema.getColumnInfo(Reference2.class),
                                article, cache, flags));
                    }
                }
            }
        }
        return copy;
    }

    /**
     * Builds an unmanaged Profile2 that mirrors realmObject down to a link depth. cache maps
     * managed objects to CacheData, which records the smallest depth each was copied at. A null
     * input returns null.
     */
    public static Profile2 createDetachedCopy(Profile2 realmObject, int currentDepth, Map cache) {
        if (currentDepth <= Integer.MAX_VALUE && realmObject != null) {
            HashMap detachedCache = (HashMap) cache;
            RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) detachedCache.get(realmObject);
            Profile2 unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new Profile2();
                detachedCache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                // If the object was copied before at this depth or shallower, that copy is
                // returned unchanged because its links already went at least as deep. If it is
                // reached now at a shallower depth, the same instance is refilled. For example,
                // first seen at depth 3 and then at depth 1, minDepth becomes 1 and its articles
                // are redone at depth 2.
                if (currentDepth >= cachedObject.minDepth) {
                    return (Profile2) cachedObject.object;
                }
                unmanagedObject = (Profile2) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
            unmanagedObject.setCompanyName(realmObject.getCompanyName());
            unmanagedObject.setCompanyId(realmObject.getCompanyId());
            // At depth Integer.MAX_VALUE the links are dropped as null, which also keeps
            // currentDepth + 1 below from overflowing.
            if (currentDepth == Integer.MAX_VALUE) {
                unmanagedObject.setItems(null);
            } else {
                RealmList managedArticles = realmObject.getItems();
                RealmList<Reference2> unmanagedArticles = new RealmList<>();
                unmanagedObject.setItems(unmanagedArticles);
                int nextDepth = currentDepth + 1;
                int size = managedArticles.size();
                for (int i = 0; i < size; i++) {
                    unmanagedArticles.add(RealmNewsArticle.createDetachedCopy((Reference2) managedArticles.get(i), nextDepth, cache));
                }
            }
            // Copied from the personNames column through getSummary.
            unmanagedObject.setSummary(realmObject.getSummary());
            return unmanagedObject;
        }
        return null;
    }

    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (RealmLinkedCompanyNewsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Profile2>(this);
        proxyState.realm = context.getRealm();
        proxyState.row = context.getRow();
        proxyState.acceptDefaultValue = context.getAcceptDefaultValue();
        proxyState.excludeFields = context.getExcludeFields();
    }

    @SuppressWarnings("cast")
    @Override
    public final String getCompanyId() {
        // Each getter validates the realm before reading from the row.
        proxyState.realm.checkIfValid();
        // companyId is nullable in the schema, so this may return null.
        return (java.lang.String) proxyState.row.getString(columnInfo.companyIdIndex);
    }

    @Override
    public final void setCompanyId(String value) {
        // While constructing, the value is written through the table by object key, and it is
        // ignored unless acceptDefaultValue is true.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            final Row row = proxyState.row;
            // Because companyId is nullable, null clears the cell instead of throwing.
            if (value == null) {
                row.getTable().setNull(columnInfo.companyIdIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.companyIdIndex, row.getObjectKey(), value);
            }

        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.companyIdIndex);
            } else {
                proxyState.row.setString(columnInfo.companyIdIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public final String getCompanyName() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.companyNameIndex);
    }

    @Override
    public final void setCompanyName(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            final Row row = proxyState.row;
            if (value == null) {
                // companyName is required in the schema, so null is rejected in both branches.
                throw new IllegalArgumentException("Trying to set non-nullable field 'companyName' to null.");
            }
            row.getTable().setString(columnInfo.companyNameIndex, row.getObjectKey(), value);

        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'companyName' to null.");
            }
            proxyState.row.setString(columnInfo.companyNameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public final RealmList<Reference2> getItems() {
        proxyState.realm.checkIfValid();
        // The first call wraps the row's link list, and later calls return that same wrapper.
        if (articlesList != null) {
            return articlesList;
        }

        OsList osList = proxyState.row.getModelList(columnInfo.articlesIndex);
        articlesList = new RealmList<Reference2>(Reference2.class, osList ,proxyState.realm);
        return articlesList;
    }

    @Override
    public final void setItems(RealmList<Reference2> value) {
        // while under construction, copy unmanaged elements into the Realm
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            // A field named in excludeFields keeps whatever the row already holds.
            if (proxyState.excludeFields.contains("articles")) {
                return;
            }

            // An unmanaged list is rebuilt from managed elements: nulls and proxies pass through
            // unchanged, and plain Reference2 objects are inserted with copyToRealm. A managed
            // list is used as it is.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) this.proxyState.realm;
                RealmList<Reference2> managedList = new RealmList<>();

                for (Reference2 item : value) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        managedList.add(item);
                    } else {
                        Reference2 managedItem = realm.copyToRealm(item);
                        managedList.add(managedItem);
                    }
                }
                value = managedList;
            }
        }

        // Construction-time calls also reach here, so a managed list passed during construction is
        // linked directly.
        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getModelList(columnInfo.articlesIndex);
        // a list of equal length is updated element by element, otherwise it is cleared and refilled
        final long backingListCount = osList.size();
        if (value != null && value.size() == backingListCount) {
            int objects = value.size();
            // The index advances only through the value the helper returns.
            for (int i = 0; i < objects; ) {
                Reference2 linkedObject = value.get(i);
                // Each element is checked with checkValidObject before it is linked.
                proxyState.checkValidObject(linkedObject);
                i = SessionOutlines.setAndAdvance(((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, i, 1);
            }
        } else {
            // Existing links are removed first, so a null value leaves the list empty rather than
            // unchanged.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                Reference2 linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                i = MediaOutlines.addAndAdvance(((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, 1);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public final String getSummary() {
        // Reads the personNames column; there is no column named summary.
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.personNamesIndex);
    }

    @Override
    public final void setSummary(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            final Row row = proxyState.row;
            if (value == null) {
                // personNames is required, so null throws even while the object is being
                // constructed.
                throw new IllegalArgumentException("Trying to set non-nullable field 'personNames' to null.");
            }
            row.getTable().setString(columnInfo.personNamesIndex, row.getObjectKey(), value);

        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'personNames' to null.");
            }
            proxyState.row.setString(columnInfo.personNamesIndex, value);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class otherClass = o.getClass();
            if (RealmLinkedCompanyNews.class == otherClass) {
                RealmLinkedCompanyNews other = (RealmLinkedCompanyNews) o;
                BaseRealm realm = proxyState.realm;
                BaseRealm otherRealm = other.proxyState.realm;
                String path = realm.configuration.canonicalPath;
                String otherPath = otherRealm.configuration.canonicalPath;
                // A null-safe comparison in which two null paths count as equal.
                if (path != null ? !path.equals(otherPath) : otherPath != null) {
                    return false;
                }
                if (realm.isFrozen() != otherRealm.isFrozen()) {
                    return false;
                }
                // Rows read at different versions are unequal even when path, table and key all
                // match.
                if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
                    return false;
                }
                String tableName = proxyState.row.getTable().getName();
                String otherTableName = other.proxyState.row.getTable().getName();
                if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
                    return false;
                }
                return proxyState.row.getObjectKey() == other.proxyState.row.getObjectKey();
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        ProxyState<Profile2> proxyState = this.proxyState;
        String path = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long objectKey = this.proxyState.row.getObjectKey();
        // The key's high and low 32 bits are XORed before narrowing, so key 0x100000002
        // contributes 3.
        return ((527 + (path != null ? path.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
                + (int) (objectKey >>> 32 ^ objectKey);
    }

    @Override
    public final String toString() {
        // A deleted object, or one whose realm is closed, prints a fixed marker instead of reading
        // its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder builder = MediaOutlines.newBuilder("RealmLinkedCompanyNews = proxy[", "{companyName:");
        builder.append(getCompanyName());
        builder.append("}");
        builder.append(",");
        builder.append("{companyId:");
        // companyId prints the text null when absent; companyName and personNames are appended as
        // they are.
        StringBuilders.appendAll(builder, getCompanyId() != null ? getCompanyId() : "null", "}", ",", "{articles:");
        // Articles appear only as a count, such as RealmList<RealmNewsArticle>[3], and not by
        // content.
        return builder.append("RealmList<RealmNewsArticle>[").append(getItems().size()).append("]").append("}").append(",")
                .append("{personNames:").append(getSummary()).append("}").append("]").toString();
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Declares four persisted properties and no computed ones. The three booleans after the type
     * are primary key, indexed and required, so companyName and personNames are required and
     * companyId is nullable, which matches how the setters handle null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmLinkedCompanyNews", 4, 0);
        RealmFieldType type = RealmFieldType.STRING;
        builder.addPersistedProperty("companyName", type, false, false, true);
        builder.addPersistedProperty("companyId", type, false, false, false);
        // articles is a list of links into the RealmNewsArticle table.
        builder.addPersistedLinkProperty("articles", RealmFieldType.LIST, "RealmNewsArticle");
        builder.addPersistedProperty("personNames", type, false, false, true);
        return builder.build();
    }
}
