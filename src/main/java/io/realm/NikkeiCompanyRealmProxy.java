/*
 * Maps PostDetail objects onto the Realm table "RealmNikkeiCompany" so that reads and writes go
 * straight to a stored row rather than Java fields. The static schema and NikkeiCompanyColumnInfo
 * fix the six columns and their keys; getters and setters use those keys on the row held in
 * proxyState, with title stored as "id", summary as "postId", body as "companyId", author as
 * "name", items as the "articles" link list and position as "totalNewsCounts". copyOrUpdate turns
 * an unmanaged object into a managed row, and copy turns a managed object back into a detached
 * PostDetail up to a given depth. Both share an identity map so that an object reached twice gets
 * one copy.
 */
package io.realm;

import android.support.v4.media.ProxyHelper;
import android.support.v4.media.session.ModelListHelper;
import errors.ExceptionFactory;
import app.model.PersonSummary;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.PostDetail;
import proxy.ColumnInfo;
import proxy.RealmObjectProxy;
import proxy.Row;
import text.ToStringHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class NikkeiCompanyRealmProxy extends PostDetail implements RealmObjectProxy {
    /**
     * Built once when the class loads and compared by Realm against the stored schema; declares 6
     * persisted properties.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Column keys for this proxy's table, taken from the thread context in injectContext.
     */
    public NikkeiCompanyColumnInfo columnInfo;
    /**
     * Lazily built wrapper over the stored "articles" list, reused by getItems on every later
     * call.
     */
    public RealmList<PersonSummary> articlesRealmList;
    /**
     * Holds the realm, the row and the construction flags that every accessor checks before
     * touching the row.
     */
    public ProxyState<PostDetail> proxyState;

    static {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmNikkeiCompany", 6, 0);
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        // The three booleans are primary key, indexed and required, so "id" is the required
        // primary key while the other strings are only required.
        builder.addPersistedProperty("id", realmFieldType, true, false, true);
        builder.addPersistedProperty("postId", realmFieldType, false, false, true);
        builder.addPersistedProperty("companyId", realmFieldType, false, false, true);
        builder.addPersistedProperty("name", realmFieldType, false, false, true);
        // A link list to the "NikkeiCompanyArticle" class rather than a stored value, so only its
        // column key is kept here.
        builder.addPersistedLinkProperty("articles", RealmFieldType.LIST, "NikkeiCompanyArticle");
        builder.addPersistedProperty("totalNewsCounts", RealmFieldType.INTEGER, false, false, true);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Caches one column key per property, so accessors need no name lookup on each call.
     */
    public static final class NikkeiCompanyColumnInfo extends ColumnInfo {
        public long idIndex;
        public long postIdIndex;
        public long companyIdIndex;
        public long nameIndex;
        public long articlesIndex;
        public long totalNewsCountsIndex;

        public NikkeiCompanyColumnInfo(OsSchemaInfo osSchemaInfo) {
            // The 6 matches the number of properties declared in the static schema.
            super(6, true);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("RealmNikkeiCompany");
            // Each addColumnDetails call resolves a property against the runtime schema and
            // returns the column key stored in the matching field.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.postIdIndex = addColumnDetails("postId", "postId", objectSchemaInfo);
            this.companyIdIndex = addColumnDetails("companyId", "companyId", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.articlesIndex = addColumnDetails("articles", "articles", objectSchemaInfo);
            this.totalNewsCountsIndex = addColumnDetails("totalNewsCounts", "totalNewsCounts", objectSchemaInfo);
        }

        @Override
        public final void copyColumnInfo(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            NikkeiCompanyColumnInfo source = (NikkeiCompanyColumnInfo) columnInfo;
            NikkeiCompanyColumnInfo target = (NikkeiCompanyColumnInfo) columnInfo2;
            target.idIndex = source.idIndex;
            target.postIdIndex = source.postIdIndex;
            target.companyIdIndex = source.companyIdIndex;
            target.nameIndex = source.nameIndex;
            target.articlesIndex = source.articlesIndex;
            target.totalNewsCountsIndex = source.totalNewsCountsIndex;
        }
    }

    public NikkeiCompanyRealmProxy() {
        // proxyState must already be populated from the thread context before this body runs, or
        // this call throws NullPointerException; copyOrUpdate sets that context just before each
        // construction.
        this.proxyState.setConstructionFinished();
    }

    public static PostDetail copyOrUpdate(Realm realm, NikkeiCompanyColumnInfo columnInfo, PostDetail nikkeiCompany, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        // A live proxy from the same file on the same thread is returned unchanged, and one from
        // another thread is rejected; frozen objects skip this check and are copied.
        if ((nikkeiCompany instanceof RealmObjectProxy) && !RealmObject.isFrozen(nikkeiCompany)) {
            RealmObjectProxy realmObjectProxy2 = (RealmObjectProxy) nikkeiCompany;
            if (realmObjectProxy2.getProxyState().realm != null) {
                BaseRealm baseRealm = realmObjectProxy2.getProxyState().realm;
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (baseRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return nikkeiCompany;
                }
            }
        }
        ThreadLocal<BaseRealm.RealmObjectContext> threadLocal = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext objectContext = threadLocal.get();
        // The identity map returns a proxy already made during this same copy, which stops cycles
        // and duplicate rows.
        RealmObjectProxy realmObjectProxy3 = map.get(nikkeiCompany);
        if (realmObjectProxy3 != null) {
            return (PostDetail) realmObjectProxy3;
        }
        NikkeiCompanyRealmProxy nikkeiCompanyRealmProxy = null;
        PostDetail result;
        boolean updateExisting;
        if (update) {
            Table table = realm.getTable(PostDetail.class);
            // Looks up an existing row by primary key; -1 means none, so the code falls through to
            // creating a new object even when update was requested.
            long objectKey = table.findFirstString(columnInfo.idIndex, nikkeiCompany.getTitle());
            if (objectKey == -1L) {
                result = null;
                updateExisting = false;
            } else {
                try {
                    // The context must stay set only while the proxy is constructed, hence the
                    // clear in finally even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(objectKey), columnInfo, false, Collections.emptyList());
                    nikkeiCompanyRealmProxy = new NikkeiCompanyRealmProxy();
                    // The proxy is registered before its list is walked so that articles linking
                    // back to this object resolve to it.
                    map.put(nikkeiCompany, nikkeiCompanyRealmProxy);
                } finally {
                    objectContext.clear();
                }
                result = nikkeiCompanyRealmProxy;
                updateExisting = update;
            }
        } else {
            result = nikkeiCompanyRealmProxy;
            updateExisting = update;
        }
        if (updateExisting) {
            Table table2 = realm.getTable(PostDetail.class);
            // Gathers every column value and then overwrites the existing row in one
            // updateExistingTopLevelObject call.
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table2, set);
            osObjectBuilder.addString(columnInfo.idIndex, nikkeiCompany.getTitle());
            osObjectBuilder.addString(columnInfo.postIdIndex, nikkeiCompany.getSummary());
            osObjectBuilder.addString(columnInfo.companyIdIndex, nikkeiCompany.getBody());
            osObjectBuilder.addString(columnInfo.nameIndex, nikkeiCompany.getAuthor());
            RealmList<PersonSummary> items = nikkeiCompany.getItems();
            if (items != null) {
                RealmList realmList = new RealmList();
                // Each article is either reused from the identity map or copied with update forced
                // to true, so nested articles are also upserted.
                for (int i2 = 0; i2 < items.size(); i2++) {
                    PersonSummary nikkeiCompanyArticle = items.get(i2);
                    PersonSummary nikkeiCompanyArticle2 = (PersonSummary) map.get(nikkeiCompanyArticle);
                    if (nikkeiCompanyArticle2 != null) {
                        realmList.add(nikkeiCompanyArticle2);
                    } else {
                        realmList.add(NikkeiCompanyArticleRealmProxy.copyOrUpdate(realm, (NikkeiCompanyArticleRealmProxy.NikkeiCompanyArticleColumnInfo) realm.schema.getColumnInfo(PersonSummary.class), nikkeiCompanyArticle, true, map, set));
                    }
                }
                osObjectBuilder.addObjectList(columnInfo.articlesIndex, realmList);
            } else {
                // A null source list is written as an empty list, clearing the stored articles.
                ModelListHelper.addEmptyList(osObjectBuilder, columnInfo.articlesIndex);
            }
            osObjectBuilder.addInteger(columnInfo.totalNewsCountsIndex, nikkeiCompany.getPosition());
            osObjectBuilder.updateExistingTopLevelObject();
        } else {
            // Reached when update is false or no row with the same primary key exists.
            RealmObjectProxy realmObjectProxy4 = map.get(nikkeiCompany);
            if (realmObjectProxy4 != null) {
                result = (PostDetail) realmObjectProxy4;
            } else {
                Table table3 = realm.getTable(PostDetail.class);
                OsObjectBuilder osObjectBuilder2 = new OsObjectBuilder(table3, set);
                osObjectBuilder2.addString(columnInfo.idIndex, nikkeiCompany.getTitle());
                osObjectBuilder2.addString(columnInfo.postIdIndex, nikkeiCompany.getSummary());
                osObjectBuilder2.addString(columnInfo.companyIdIndex, nikkeiCompany.getBody());
                osObjectBuilder2.addString(columnInfo.nameIndex, nikkeiCompany.getAuthor());
                // Scalars go into the new row first; the article list can only be filled after the
                // proxy exists, through its own managed list.
                osObjectBuilder2.addInteger(columnInfo.totalNewsCountsIndex, nikkeiCompany.getPosition());
                UncheckedRow newRow = osObjectBuilder2.createNewObject();
                BaseRealm.RealmObjectContext objectContext2 = threadLocal.get();
                // The column info comes from the realm's schema here rather than from the
                // columnInfo argument.
                objectContext2.set(realm, newRow, realm.schema.getColumnInfo(PostDetail.class), false, Collections.emptyList());
                NikkeiCompanyRealmProxy nikkeiCompanyRealmProxy2 = new NikkeiCompanyRealmProxy();
                result = nikkeiCompanyRealmProxy2;
                objectContext2.clear();
                map.put(nikkeiCompany, nikkeiCompanyRealmProxy2);
                RealmList<PersonSummary> items2 = nikkeiCompany.getItems();
                if (items2 != null) {
                    RealmList<PersonSummary> items3 = nikkeiCompanyRealmProxy2.getItems();
                    // Clears the new row's list before adding, so it holds exactly the source's
                    // articles in order.
                    items3.clear();
                    for (int i3 = 0; i3 < items2.size(); i3++) {
                        PersonSummary nikkeiCompanyArticle3 = items2.get(i3);
                        PersonSummary nikkeiCompanyArticle4 = (PersonSummary) map.get(nikkeiCompanyArticle3);
                        if (nikkeiCompanyArticle4 != null) {
                            items3.add(nikkeiCompanyArticle4);
                        } else {
                            // Passes the caller's update flag through, so nested articles are
                            // upserted only when the caller asked for it.
                            items3.add(NikkeiCompanyArticleRealmProxy.copyOrUpdate(realm, (NikkeiCompanyArticleRealmProxy.NikkeiCompanyArticleColumnInfo) realm.schema.getColumnInfo(PersonSummary.class), nikkeiCompanyArticle3, update, map, set));
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * The int is the depth of this object in the copy, and the map caches detached copies with the
     * smallest depth at which each was made.
     */
    public static PostDetail copy(PostDetail nikkeiCompany, int i, Map map) {
        PostDetail nikkeiCompany2;
        if (i > Integer.MAX_VALUE || nikkeiCompany == null) {
            return null;
        }
        // The cast means callers must pass a HashMap.
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) ((HashMap) map).get(nikkeiCompany);
        if (cacheData == null) {
            nikkeiCompany2 = new PostDetail();
            map.put(nikkeiCompany, new RealmObjectProxy.CacheData(i, nikkeiCompany2));
        } else {
            int i2 = cacheData.minDepth;
            Object cachedObject = cacheData.object;
            // A cached copy made at the same or a smaller depth already holds at least as much
            // data and is returned as it is; for example cached at depth 1 and asked again at
            // depth 3, it is reused.
            if (i >= i2) {
                return (PostDetail) cachedObject;
            }
            // A cached copy made deeper than now is refilled from this shallower depth and its
            // recorded depth lowered, so more of its links are copied.
            nikkeiCompany2 = (PostDetail) cachedObject;
            cacheData.minDepth = i;
        }
        // The source is expected to be a managed proxy; the cast fails otherwise.
        Realm objectRealm = (Realm) ((RealmObjectProxy) nikkeiCompany).getProxyState().realm;
        nikkeiCompany2.setTitle(nikkeiCompany.getTitle());
        nikkeiCompany2.setSummary(nikkeiCompany.getSummary());
        nikkeiCompany2.setBody(nikkeiCompany.getBody());
        nikkeiCompany2.setAuthor(nikkeiCompany.getAuthor());
        if (i == Integer.MAX_VALUE) {
            // At the maximum depth the links are left out and items is set to null rather than to
            // an empty list.
            nikkeiCompany2.setItems(null);
        } else {
            RealmList<PersonSummary> items = nikkeiCompany.getItems();
            RealmList<PersonSummary> realmList = new RealmList<>();
            // The new list is attached before it is filled, so a cycle back to this object already
            // sees its list.
            nikkeiCompany2.setItems(realmList);
            int size = items.size();
            for (int i3 = 0; i3 < size; i3++) {
                // Each article is copied one level deeper through the same map, so a shared
                // article yields one detached object.
                realmList.add(NikkeiCompanyArticleRealmProxy.copy(items.get(i3), i + 1, map));
            }
        }
        nikkeiCompany2.setPosition(nikkeiCompany.getPosition());
        return nikkeiCompany2;
    }

    @Override
    public final int getPosition() {
        this.proxyState.realm.checkIfValid();
        // The column holds a long and is narrowed to int, keeping only the low 32 bits of larger
        // values.
        return (int) this.proxyState.row.getLong(this.columnInfo.totalNewsCountsIndex);
    }

    @Override
    public final String getTitle() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.idIndex);
    }

    @Override
    public final void setAuthor(String str) {
        ProxyState<PostDetail> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            this.proxyState.row.setString(this.columnInfo.nameIndex, str);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            // During construction the write addresses the table by object key instead of going
            // through the row accessor.
            row.getTable().setString(this.columnInfo.nameIndex, row.getObjectKey(), str);
        }
    }

    @Override
    public final void setBody(String str) {
        ProxyState<PostDetail> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'companyId' to null.");
            }
            this.proxyState.row.setString(this.columnInfo.companyIdIndex, str);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'companyId' to null.");
            }
            row.getTable().setString(this.columnInfo.companyIdIndex, row.getObjectKey(), str);
        }
    }

    @Override
    public final void setItems(RealmList<PersonSummary> realmList) {
        boolean underConstruction = this.proxyState.underConstruction;
        int i2 = 0;
        if (!underConstruction || (this.proxyState.acceptDefaultValue && !this.proxyState.excludeFields.contains("articles"))) {
            // An unmanaged list given during construction is rebuilt with each plain object copied
            // into the realm, while null entries and existing proxies are kept as they are.
            if (underConstruction && realmList != null && !realmList.isManaged()) {
                Realm realm = (Realm) this.proxyState.realm;
                RealmList<PersonSummary> realmList2 = new RealmList<>();
                Iterator<PersonSummary> it = realmList.iterator();
                while (it.hasNext()) {
                    PersonSummary next = it.next();
                    if (next == null || (next instanceof RealmObjectProxy)) {
                        realmList2.add(next);
                    } else {
                        realmList2.add(realm.copyToRealm(next));
                    }
                }
                realmList = realmList2;
            }
            this.proxyState.realm.checkIfValid();
            OsList modelList = this.proxyState.row.getModelList(this.columnInfo.articlesIndex);
            // When sizes match, stored entries are replaced in place; for example 3 new articles
            // over 3 stored ones overwrite slots 0 to 2 without clearing the list.
            if (realmList != null && realmList.size() == modelList.size()) {
                int size = realmList.size();
                while (i2 < size) {
                    RealmModel realmModel = (RealmModel) realmList.get(i2);
                    // Each element must be a valid managed object of this realm before its row is
                    // linked.
                    this.proxyState.checkValidObject(realmModel);
                    // The loop advances only through the index returned by the helper.
                    i2 = ModelListHelper.setRowAndAdvance(((RealmObjectProxy) realmModel).getProxyState().row, modelList, i2, i2, 1);
                }
                return;
            }
            // On a size mismatch, or for null, the stored list is emptied; for example 3 new
            // articles over 5 stored ones clear all 5 and then append 3, and null leaves the list
            // empty.
            modelList.removeAll();
            if (realmList != null) {
                int size2 = realmList.size();
                while (i2 < size2) {
                    RealmModel realmModel2 = (RealmModel) realmList.get(i2);
                    this.proxyState.checkValidObject(realmModel2);
                    i2 = ProxyHelper.addRowAndAdvance(((RealmObjectProxy) realmModel2).getProxyState().row, modelList, i2, 1);
                }
            }
        }
    }

    @Override
    public final void setPosition(int i) {
        ProxyState<PostDetail> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.totalNewsCountsIndex, (long) i);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().setLong(this.columnInfo.totalNewsCountsIndex, row.getObjectKey(), (long) i);
        }
    }

    @Override
    public final void setSummary(String str) {
        ProxyState<PostDetail> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'postId' to null.");
            }
            this.proxyState.row.setString(this.columnInfo.postIdIndex, str);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'postId' to null.");
            }
            row.getTable().setString(this.columnInfo.postIdIndex, row.getObjectKey(), str);
        }
    }

    @Override
    public final void setTitle(String str) {
        ProxyState<PostDetail> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            throw ExceptionFactory.create(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public final void injectContext() {
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            this.columnInfo = (NikkeiCompanyColumnInfo) objectContext.columnInfo;
            ProxyState<PostDetail> proxyState = new ProxyState<>(this);
            this.proxyState = proxyState;
            proxyState.realm = objectContext.realm;
            proxyState.row = objectContext.row;
            proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
            proxyState.excludeFields = objectContext.excludeFields;
        }
    }

    @Override
    public final RealmList<PersonSummary> getItems() {
        this.proxyState.realm.checkIfValid();
        RealmList<PersonSummary> realmList = this.articlesRealmList;
        if (realmList != null) {
            return realmList;
        }
        RealmList<PersonSummary> realmList2 = new RealmList<>(PersonSummary.class, this.proxyState.row.getModelList(this.columnInfo.articlesIndex), this.proxyState.realm);
        this.articlesRealmList = realmList2;
        return realmList2;
    }

    @Override
    public final ProxyState<?> getProxyState() {
        return this.proxyState;
    }

    @Override
    public final String getAuthor() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.nameIndex);
    }

    @Override
    public final String getBody() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.companyIdIndex);
    }

    @Override
    public final String getSummary() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.postIdIndex);
    }

    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder builder = ProxyHelper.newStringBuilder("RealmNikkeiCompany = proxy[", "{id:");
        builder.append(getTitle());
        builder.append("}");
        builder.append(",");
        builder.append("{postId:");
        builder.append(getSummary());
        builder.append("}");
        builder.append(",");
        builder.append("{companyId:");
        builder.append(getBody());
        builder.append("}");
        builder.append(",");
        builder.append("{name:");
        builder.append(getAuthor());
        ToStringHelper.appendAll(builder, "}", ",", "{articles:", "RealmList<NikkeiCompanyArticle>[");
        builder.append(getItems().size());
        builder.append("]");
        builder.append("}");
        builder.append(",");
        builder.append("{totalNewsCounts:");
        builder.append(getPosition());
        builder.append("}");
        builder.append("]");
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        ProxyState<PostDetail> proxyState = this.proxyState;
        String path = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long objectKey = this.proxyState.row.getObjectKey();
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) ((objectKey >>> 32) ^ objectKey));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NikkeiCompanyRealmProxy.class != obj.getClass()) {
            return false;
        }
        NikkeiCompanyRealmProxy nikkeiCompanyRealmProxy = (NikkeiCompanyRealmProxy) obj;
        BaseRealm realm = this.proxyState.realm;
        BaseRealm otherRealm = nikkeiCompanyRealmProxy.proxyState.realm;
        String path = realm.configuration.canonicalPath;
        String path2 = otherRealm.configuration.canonicalPath;
        if (path == null) {
            if (path2 != null) {
                return false;
            }
        } else if (!path.equals(path2)) {
            return false;
        }
        // A frozen snapshot and a live instance of the same row compare as different.
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // The version comparison makes proxies taken from snapshots at different transactions
        // unequal even when they point at the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.row.getTable().getName();
        String otherTableName = nikkeiCompanyRealmProxy.proxyState.row.getTable().getName();
        if (tableName == null) {
            if (otherTableName != null) {
                return false;
            }
        } else if (!tableName.equals(otherTableName)) {
            return false;
        }
        // The object key finally identifies the row within the matched table.
        if (this.proxyState.row.getObjectKey() != nikkeiCompanyRealmProxy.proxyState.row.getObjectKey()) {
            return false;
        }
        return true;
    }
}
