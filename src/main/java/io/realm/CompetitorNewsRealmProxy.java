/*
 * Backs the Folder model with a row of the RealmCompetitorNews table, which holds a non-null
 * companyName string and an articles link list. The static block registers that schema, and
 * CompetitorNewsColumnInfo resolves its column keys. realm$injectObjectContext binds each new
 * proxy to the realm, row and column info left in the thread-local object context. Getters and
 * setters then read and write that row directly. copy turns an unmanaged Folder into a stored row
 * plus proxy, and createDetachedCopy builds plain Folder objects back from a managed one,
 * recursing into articles through NewsArticleRealmProxy.
 */
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.Folder;
import app.model3.Reference2;
import realmcore.ColumnInfo;
import realmcore.RealmObjectProxy;
import realmcore.Row;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class CompetitorNewsRealmProxy extends Folder implements RealmObjectProxy {
    /**
     * Built once in the static block; describes the two persisted properties of
     * RealmCompetitorNews.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Set by realm$injectObjectContext from the object context; its keys select the columns that
     * every getter and setter touches.
     */
    public CompetitorNewsColumnInfo columnInfo;
    public ProxyState<Folder> proxyState;
    /**
     * Cached wrapper over the stored articles list, created by the first getArticles call and
     * reused after that.
     */
    public RealmList<Reference2> articles;

    /**
     * Holds the column keys for the two properties; copy lets one instance take over the keys of
     * another instance of the same type.
     */
    public static final class CompetitorNewsColumnInfo extends ColumnInfo {
        public long articlesColKey;
        public long companyNameColKey;

        public CompetitorNewsColumnInfo(OsSchemaInfo osSchemaInfo) {
            super(2, true);
            // Column keys are found by property name in the RealmCompetitorNews entry returned by
            // osSchemaInfo.a, so these names must match the ones registered in the static block.
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.a("RealmCompetitorNews");
            this.companyNameColKey = addColumnDetails("companyName", "companyName", objectSchemaInfo);
            this.articlesColKey = addColumnDetails("articles", "articles", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            CompetitorNewsColumnInfo competitorNewsColumnInfo = (CompetitorNewsColumnInfo) columnInfo;
            CompetitorNewsColumnInfo competitorNewsColumnInfo2 = (CompetitorNewsColumnInfo) columnInfo2;
            competitorNewsColumnInfo2.companyNameColKey = competitorNewsColumnInfo.companyNameColKey;
            competitorNewsColumnInfo2.articlesColKey = competitorNewsColumnInfo.articlesColKey;
        }
    }

    /**
     * proxyState must already be non-null here; realm$injectObjectContext builds it from the
     * thread's object context, and copy fills that context just before calling this constructor.
     */
    public CompetitorNewsRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Only the first call does any work; a proxy that already has state keeps it.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so the values read here are the ones the caller set on this
        // thread just before construction.
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (CompetitorNewsColumnInfo) objectContext.columnInfo;
        ProxyState<Folder> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        proxyState.realm = objectContext.realm;
        proxyState.row = objectContext.row;
        proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
        proxyState.excludeFields = objectContext.excludeFields;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Builds an unmanaged Folder from a managed one, with i as the current depth. map records each
     * source object's copy and the smallest depth at which it was reached, so shared or cyclic
     * references reuse one copy.
     */
    public static Folder createDetachedCopy(Folder newsCompanyFolder, int i, Map map) {
        Folder detachedCopy;
        if (i > Integer.MAX_VALUE || newsCompanyFolder == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cacheData = (RealmObjectProxy.CacheData) map.get(newsCompanyFolder);
        if (cacheData == null) {
            detachedCopy = new Folder();
            map.put(newsCompanyFolder, new RealmObjectProxy.CacheData<>(i, detachedCopy));
        } else {
            // A copy cached at the same or a shallower depth is returned as is; a deeper one is
            // refilled and its depth lowered. For example, an object cached at depth 2 and reached
            // now at depth 1 gives 1 < 2, so the copy is reused, minDepth becomes 1 and its
            // articles are copied again one level deeper.
            if (i >= cacheData.minDepth) {
                return (Folder) cacheData.object;
            }
            detachedCopy = (Folder) cacheData.object;
            cacheData.minDepth = i;
        }
        Realm realm = (Realm) ((RealmObjectProxy) newsCompanyFolder).realmGet$proxyState().realm;
        detachedCopy.setCompanyName(newsCompanyFolder.getCompanyName());
        // At this depth the list is not followed, and articles is set to null instead of being
        // copied.
        if (i == Integer.MAX_VALUE) {
            detachedCopy.setArticles(null);
        } else {
            RealmList<Reference2> articles = newsCompanyFolder.getArticles();
            RealmList<Reference2> realmList = new RealmList<>();
            detachedCopy.setArticles(realmList);
            // Articles sit one level below their folder, so a folder at depth 0 passes depth 1 to
            // each NewsArticleRealmProxy.createDetachedCopy call.
            int i2 = i + 1;
            int size = articles.size();
            for (int i3 = 0; i3 < size; i3++) {
                realmList.add(NewsArticleRealmProxy.createDetachedCopy(articles.get(i3), i2, map));
            }
        }
        return detachedCopy;
    }

    static {
        // Two persisted properties and no computed ones: the companyName string and the articles
        // list, which links to RealmNewsArticle.
        long[] propertyArr = new long[2];
        long[] computedPropertyArr = new long[0];
        propertyArr[0] = Property.nativeCreatePersistedProperty("companyName", "", Property.a(RealmFieldType.STRING, true), false, false);
        propertyArr[1] = Property.nativeCreatePersistedLinkProperty("articles", "", Property.a(RealmFieldType.LIST, false), "RealmNewsArticle");
        OsObjectSchemaInfo osObjectSchemaInfo = new OsObjectSchemaInfo("", "RealmCompetitorNews", false);
        OsObjectSchemaInfo.a(osObjectSchemaInfo.s, propertyArr, computedPropertyArr);
        schemaInfo = osObjectSchemaInfo;
    }

    @Override
    public final void setArticles(RealmList<Reference2> realmList) {
        // While the object is under construction, the value is applied only when
        // acceptDefaultValue is set and articles is not in excludeFields; otherwise the call
        // returns without writing.
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            if (this.proxyState.excludeFields.contains("articles")) {
                return;
            }
            // An unmanaged list may hold unmanaged objects, which have no row key. Each such
            // element is copied into this realm with copyToRealm, while nulls and existing proxies
            // are kept as they are.
            if (realmList != null && !realmList.isManaged()) {
                Realm realm = (Realm) this.proxyState.realm;
                RealmList<Reference2> realmList2 = new RealmList<>();
                for (Reference2 next : realmList) {
                    if (next == null || (next instanceof RealmObjectProxy)) {
                        realmList2.add(next);
                    } else {
                        realmList2.add(realm.copyToRealm(next));
                    }
                }
                realmList = realmList2;
            }
        }
        this.proxyState.realm.checkIfValid();
        OsList modelList = this.proxyState.row.getModelList(this.columnInfo.articlesColKey);
        // When realmList's size equals modelList.Z(), each position is written in place through c
        // with its index and object key. For example, 3 new objects against a Z() of 3 take this
        // branch, while 2 against 3 fall through to K() and then append through a.
        if (realmList != null && realmList.size() == modelList.Z()) {
            int size = realmList.size();
            for (int i = 0; i < size; i++) {
                RealmModel realmModel = realmList.get(i);
                // Each element goes through checkValidObject before it is cast to RealmObjectProxy
                // to read its row key.
                this.proxyState.checkValidObject(realmModel);
                modelList.c(i, ((RealmObjectProxy) realmModel).realmGet$proxyState().row.getObjectKey());
            }
            return;
        }
        modelList.K();
        // A null list stops here, after K(), with nothing appended.
        if (realmList == null) {
            return;
        }
        int size2 = realmList.size();
        for (int i2 = 0; i2 < size2; i2++) {
            RealmModel realmModel2 = realmList.get(i2);
            this.proxyState.checkValidObject(realmModel2);
            modelList.a(((RealmObjectProxy) realmModel2).realmGet$proxyState().row.getObjectKey());
        }
    }

    /**
     * Turns an unmanaged Folder into a new stored row and proxy; update is not read here. An
     * unfrozen proxy already in this realm on this thread is returned unchanged, one from another
     * thread throws, and map returns any object already copied in the same operation.
     */
    public static Folder copy(Realm realm, CompetitorNewsColumnInfo competitorNewsColumnInfo, Folder newsCompanyFolder, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        if ((newsCompanyFolder instanceof RealmObjectProxy) && !RealmObject.isFrozen(newsCompanyFolder)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) newsCompanyFolder;
            if (realmObjectProxy.realmGet$proxyState().realm != null) {
                BaseRealm baseRealm = realmObjectProxy.realmGet$proxyState().realm;
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same canonical path means the same stored file, so no copy is made.
                if (baseRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return newsCompanyFolder;
                }
            }
        }
        ThreadLocal localObjectContext = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) localObjectContext.get();
        // map holds source-to-proxy pairs for the whole copy operation, so an object met twice
        // yields a single row.
        RealmObjectProxy cachedProxy = map.get(newsCompanyFolder);
        if (cachedProxy != null) {
            return (Folder) cachedProxy;
        }
        Folder result;
        RealmObjectProxy realmObjectProxy2 = map.get(newsCompanyFolder);
        if (realmObjectProxy2 != null) {
            result = (Folder) realmObjectProxy2;
        } else {
            Table table = realm.getTable(Folder.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
            // Only companyName goes into the builder; the articles list is filled after the proxy
            // exists, through its own getArticles list.
            osObjectBuilder.l(competitorNewsColumnInfo.companyNameColKey, newsCompanyFolder.getCompanyName());
            UncheckedRow row = osObjectBuilder.o();
            BaseRealm.RealmObjectContext objectContext2 = (BaseRealm.RealmObjectContext) localObjectContext.get();
            // The object context is set just before the constructor and cleared right after it, so
            // the new proxy binds to this realm, the new row and Folder's column info.
            objectContext2.set(realm, row, realm.schema.getColumnInfo(Folder.class), false, Collections.emptyList());
            CompetitorNewsRealmProxy competitorNewsRealmProxy = new CompetitorNewsRealmProxy();
            result = competitorNewsRealmProxy;
            objectContext2.clear();
            // The proxy is recorded before the articles are copied, so an article path leading
            // back to this folder resolves to this proxy instead of copying the folder again.
            map.put(newsCompanyFolder, competitorNewsRealmProxy);
            RealmList<Reference2> articles = newsCompanyFolder.getArticles();
            if (articles != null) {
                RealmList<Reference2> articles2 = competitorNewsRealmProxy.getArticles();
                articles2.clear();
                // Articles already copied in this operation are linked directly; the rest go
                // through NewsArticleRealmProxy.copy with the same map and flags.
                for (int i = 0; i < articles.size(); i++) {
                    Reference2 reference2 = articles.get(i);
                    Reference2 reference22 = (Reference2) map.get(reference2);
                    if (reference22 != null) {
                        articles2.add(reference22);
                    } else {
                        articles2.add(NewsArticleRealmProxy.copy(realm, (NewsArticleRealmProxy.NewsArticleColumnInfo) realm.schema.getColumnInfo(Reference2.class), reference2, map, set));
                    }
                }
            }
        }
        return result;
    }

    @Override
    public final String getCompanyName() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.companyNameColKey);
    }

    /**
     * Outside construction, the row is written directly after a validity check. During
     * construction, the value is written through the table's G only when acceptDefaultValue is
     * set, and is ignored otherwise. Null throws on both writing paths.
     */
    @Override
    public final void setCompanyName(String str) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (str != null) {
                this.proxyState.row.setString(this.columnInfo.companyNameColKey, str);
            } else {
                throw new IllegalArgumentException("Trying to set non-nullable field 'companyName' to null.");
            }
        } else if (this.proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            if (str != null) {
                row.getTable().G(this.columnInfo.companyNameColKey, row.getObjectKey(), str);
            } else {
                throw new IllegalArgumentException("Trying to set non-nullable field 'companyName' to null.");
            }
        }
    }

    /**
     * Needs a valid realm. The wrapper over the stored list is built once and cached in articles,
     * so later calls return the same RealmList.
     */
    @Override
    public final RealmList<Reference2> getArticles() {
        this.proxyState.realm.checkIfValid();
        RealmList<Reference2> realmList = this.articles;
        if (realmList != null) {
            return realmList;
        }
        RealmList<Reference2> realmList2 = new RealmList<>(Reference2.class, this.proxyState.row.getModelList(this.columnInfo.articlesColKey), this.proxyState.realm);
        this.articles = realmList2;
        return realmList2;
    }

    /**
     * Combines the realm's canonical path, the table's p() string and the object key; 527 is 17 *
     * 31. The key is folded to an int by XORing its high and low halves, so key 5 gives (5 >>> 32)
     * ^ 5 = 5.
     */
    @Override
    public final int hashCode() {
        String path = this.proxyState.realm.configuration.canonicalPath;
        String tableName = this.proxyState.row.getTable().p();
        long objectKey = this.proxyState.row.getObjectKey();
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) ((objectKey >>> 32) ^ objectKey));
    }

    /**
     * Two proxies are equal only if they share class, canonical path, frozen state, version ID,
     * the table string from p() and object key. Differing versions make the same row compare
     * unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CompetitorNewsRealmProxy.class != obj.getClass()) {
            return false;
        }
        CompetitorNewsRealmProxy competitorNewsRealmProxy = (CompetitorNewsRealmProxy) obj;
        BaseRealm baseRealm = this.proxyState.realm;
        BaseRealm baseRealm2 = competitorNewsRealmProxy.proxyState.realm;
        String str = baseRealm.configuration.canonicalPath;
        String str2 = baseRealm2.configuration.canonicalPath;
        if (str == null ? str2 != null : !str.equals(str2)) {
            return false;
        }
        if (baseRealm.isFrozen() != baseRealm2.isFrozen()) {
            return false;
        }
        if (!baseRealm.sharedRealm.getVersionID().equals(baseRealm2.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.row.getTable().p();
        String otherTableName = competitorNewsRealmProxy.proxyState.row.getTable().p();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        return this.proxyState.row.getObjectKey() == competitorNewsRealmProxy.proxyState.row.getObjectKey();
    }

    /**
     * Prints the article count, not the articles themselves, e.g. RealmCompetitorNews =
     * proxy[{companyName:abc},{articles:RealmList<RealmNewsArticle>[3]}].
     */
    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("RealmCompetitorNews = proxy[");
        sb.append("{");
        sb.append("companyName:");
        sb.append(getCompanyName());
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("articles:");
        sb.append("RealmList<RealmNewsArticle>[");
        sb.append(getArticles().size());
        sb.append("]");
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }
}
