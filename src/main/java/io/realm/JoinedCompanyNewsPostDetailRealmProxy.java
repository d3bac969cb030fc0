/*
 * Backs the CollectionRecord model with a row of the RealmJoinedCompanyNewsPostDetail table, which
 * holds an articles link list, a trackingTag string and a postId string that setCollectionId
 * treats as a primary key fixed at creation. The static block registers the schema, and the column
 * info class resolves the column keys. realm$injectObjectContext binds each proxy to the realm,
 * row and column info found in the thread-local object context. copy either inserts an unmanaged
 * record as a new row or, in update mode, writes its values onto the stored row with the same
 * postId. In both cases linked articles are copied through JoinedCompanyNewsArticleRealmProxy with
 * a shared map.
 */
package io.realm;

import errors.ExceptionFactory;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.CollectionRecord;
import app.model3.EventRecord2;
import realmcore.ColumnInfo;
import realmcore.RealmObjectProxy;
import realmcore.Row;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class JoinedCompanyNewsPostDetailRealmProxy extends CollectionRecord implements RealmObjectProxy {
    /**
     * Built once in the static block; describes the three persisted properties.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Assigned in realm$injectObjectContext; supplies the column keys used by every accessor.
     */
    public JoinedCompanyNewsPostDetailColumnInfo columnInfo;
    public ProxyState<CollectionRecord> proxyState;
    /**
     * Cached wrapper for the articles column, created by the first getEvents call; the getter and
     * setter names differ from the column name.
     */
    public RealmList<EventRecord2> articles;

    /**
     * Column keys for postId, articles and trackingTag, looked up by name; copy transfers all
     * three keys from the first argument to the second.
     */
    public static final class JoinedCompanyNewsPostDetailColumnInfo extends ColumnInfo {
        public long articlesColKey;
        public long postIdColKey;
        public long trackingTagColKey;

        public JoinedCompanyNewsPostDetailColumnInfo(OsSchemaInfo osSchemaInfo) {
            super(3, true);
            // The names passed below must match those registered in the static block, since each
            // key is found by name in this schema entry.
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.a("RealmJoinedCompanyNewsPostDetail");
            this.postIdColKey = addColumnDetails("postId", "postId", objectSchemaInfo);
            this.articlesColKey = addColumnDetails("articles", "articles", objectSchemaInfo);
            this.trackingTagColKey = addColumnDetails("trackingTag", "trackingTag", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            JoinedCompanyNewsPostDetailColumnInfo joinedCompanyNewsPostDetailColumnInfo = (JoinedCompanyNewsPostDetailColumnInfo) columnInfo;
            JoinedCompanyNewsPostDetailColumnInfo joinedCompanyNewsPostDetailColumnInfo2 = (JoinedCompanyNewsPostDetailColumnInfo) columnInfo2;
            joinedCompanyNewsPostDetailColumnInfo2.postIdColKey = joinedCompanyNewsPostDetailColumnInfo.postIdColKey;
            joinedCompanyNewsPostDetailColumnInfo2.articlesColKey = joinedCompanyNewsPostDetailColumnInfo.articlesColKey;
            joinedCompanyNewsPostDetailColumnInfo2.trackingTagColKey = joinedCompanyNewsPostDetailColumnInfo.trackingTagColKey;
        }
    }

    /**
     * Uses proxyState, which realm$injectObjectContext builds from the thread's object context;
     * copy sets that context before calling this constructor.
     */
    public JoinedCompanyNewsPostDetailRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Only the first call does any work; later calls leave the existing state untouched.
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (JoinedCompanyNewsPostDetailColumnInfo) objectContext.columnInfo;
        ProxyState<CollectionRecord> proxyState = new ProxyState<>(this);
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

    static {
        // Three persisted properties. postId is the only one passed true as the fourth argument,
        // and setCollectionId's message names it as the primary key. articles links to
        // RealmJoinedCompanyNewsArticle.
        long[] propertyArr = new long[3];
        long[] computedPropertyArr = new long[0];
        propertyArr[0] = Property.nativeCreatePersistedProperty("postId", "", Property.a(RealmFieldType.STRING, true), true, false);
        propertyArr[1] = Property.nativeCreatePersistedLinkProperty("articles", "", Property.a(RealmFieldType.LIST, false), "RealmJoinedCompanyNewsArticle");
        propertyArr[2] = Property.nativeCreatePersistedProperty("trackingTag", "", Property.a(RealmFieldType.STRING, true), false, false);
        OsObjectSchemaInfo osObjectSchemaInfo = new OsObjectSchemaInfo("", "RealmJoinedCompanyNewsPostDetail", false);
        OsObjectSchemaInfo.a(osObjectSchemaInfo.s, propertyArr, computedPropertyArr);
        schemaInfo = osObjectSchemaInfo;
    }

    @Override
    public final void setEvents(RealmList<EventRecord2> realmList) {
        // During construction, the list is applied only when acceptDefaultValue is set and
        // articles is not excluded; otherwise the call returns without writing.
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            if (this.proxyState.excludeFields.contains("articles")) {
                return;
            }
            // Unmanaged elements have no row to link to, so each is copied with copyToRealm into a
            // fresh list; nulls and proxies pass through unchanged.
            if (realmList != null && !realmList.isManaged()) {
                Realm realm = (Realm) this.proxyState.realm;
                RealmList<EventRecord2> realmList2 = new RealmList<>();
                for (EventRecord2 next : realmList) {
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
        // If realmList has the same length as modelList.Z(), each slot is written in place by c
        // with its index and key. A different length, or a null list, runs K() first and then
        // appends each key through a. For example, 4 events against a Z() of 4 take the in-place
        // path, while 4 against 2 take the append path.
        if (realmList != null && realmList.size() == modelList.Z()) {
            int size = realmList.size();
            for (int i = 0; i < size; i++) {
                RealmModel realmModel = realmList.get(i);
                this.proxyState.checkValidObject(realmModel);
                modelList.c(i, ((RealmObjectProxy) realmModel).realmGet$proxyState().row.getObjectKey());
            }
            return;
        }
        // With a null list the method ends right after K(), appending nothing.
        modelList.K();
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
     * Copies an unmanaged CollectionRecord into realm. A managed, unfrozen input on the same path
     * is returned as is, and one from another thread throws. map short-circuits objects already
     * copied in this operation. update chooses between merging into the row with the same postId
     * and inserting a new row.
     */
    public static CollectionRecord copy(Realm realm, JoinedCompanyNewsPostDetailColumnInfo joinedCompanyNewsPostDetailColumnInfo, CollectionRecord joinedCompanyNewsPostDetail, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        if ((joinedCompanyNewsPostDetail instanceof RealmObjectProxy) && !RealmObject.isFrozen(joinedCompanyNewsPostDetail)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) joinedCompanyNewsPostDetail;
            if (realmObjectProxy.realmGet$proxyState().realm != null) {
                BaseRealm baseRealm = realmObjectProxy.realmGet$proxyState().realm;
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (baseRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return joinedCompanyNewsPostDetail;
                }
            }
        }
        ThreadLocal localObjectContext = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) localObjectContext.get();
        RealmObjectProxy cachedProxy = map.get(joinedCompanyNewsPostDetail);
        if (cachedProxy != null) {
            return (CollectionRecord) cachedProxy;
        }
        JoinedCompanyNewsPostDetailRealmProxy existingProxy = null;
        CollectionRecord result;
        boolean z2 = update;
        // z2 starts as update and stays true only when a stored row with this postId is found; it
        // then selects the update branch below.
        if (z2) {
            // Reuse the stored object with the same primary key, if there is one
            Table table = realm.getTable(CollectionRecord.class);
            // The search runs on the postId column with the record's getCollectionId value, and
            // its result is used as a row key.
            long rowKey = table.h(joinedCompanyNewsPostDetailColumnInfo.postIdColKey, joinedCompanyNewsPostDetail.getCollectionId());
            // -1 means no row matched, so update mode is dropped and the record is inserted as
            // new, just as if update were false.
            if (rowKey == -1) {
                result = null;
                z2 = false;
            } else {
                // The try/finally clears the thread's object context even if constructing the
                // proxy throws, so a later construction on this thread cannot pick up this row.
                try {
                    objectContext.set(realm, table.r(rowKey), joinedCompanyNewsPostDetailColumnInfo, false, Collections.emptyList());
                    existingProxy = new JoinedCompanyNewsPostDetailRealmProxy();
                    // Mapping the source to the proxy before articles are copied lets a path that
                    // leads back to this record reuse the proxy.
                    map.put(joinedCompanyNewsPostDetail, existingProxy);
                } finally {
                    objectContext.clear();
                }
                result = existingProxy;
            }
        } else {
            result = existingProxy;
        }
        // Update path: every field, including the whole articles list, is set on a builder for
        // this table and applied with r(). The returned object is the proxy made above.
        if (z2) {
            Table table2 = realm.getTable(CollectionRecord.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table2, set);
            osObjectBuilder.l(joinedCompanyNewsPostDetailColumnInfo.postIdColKey, joinedCompanyNewsPostDetail.getCollectionId());
            RealmList<EventRecord2> events = joinedCompanyNewsPostDetail.getEvents();
            // A null source list is passed to the builder as an empty RealmList rather than being
            // skipped.
            if (events != null) {
                RealmList realmList = new RealmList();
                for (int i = 0; i < events.size(); i++) {
                    EventRecord2 eventRecord2 = events.get(i);
                    // Articles already copied in this operation are reused from map; others are
                    // copied through JoinedCompanyNewsArticleRealmProxy.copy with the same map and
                    // flags.
                    EventRecord2 eventRecord22 = (EventRecord2) map.get(eventRecord2);
                    if (eventRecord22 != null) {
                        realmList.add(eventRecord22);
                    } else {
                        realmList.add(JoinedCompanyNewsArticleRealmProxy.copy(realm, (JoinedCompanyNewsArticleRealmProxy.JoinedCompanyNewsArticleColumnInfo) realm.schema.getColumnInfo(EventRecord2.class), eventRecord2, map, set));
                    }
                }
                osObjectBuilder.j(joinedCompanyNewsPostDetailColumnInfo.articlesColKey, realmList);
            } else {
                osObjectBuilder.j(joinedCompanyNewsPostDetailColumnInfo.articlesColKey, new RealmList());
            }
            osObjectBuilder.l(joinedCompanyNewsPostDetailColumnInfo.trackingTagColKey, joinedCompanyNewsPostDetail.getCollectionTag());
            osObjectBuilder.r();
        } else {
            // Insert path; map is checked once more before a new row is built.
            RealmObjectProxy realmObjectProxy4 = map.get(joinedCompanyNewsPostDetail);
            if (realmObjectProxy4 != null) {
                return (CollectionRecord) realmObjectProxy4;
            }
            Table table3 = realm.getTable(CollectionRecord.class);
            OsObjectBuilder osObjectBuilder2 = new OsObjectBuilder(table3, set);
            // Only the two strings go into the builder. o() yields the row the new proxy binds to,
            // and the articles are added afterwards through the proxy's own list.
            osObjectBuilder2.l(joinedCompanyNewsPostDetailColumnInfo.postIdColKey, joinedCompanyNewsPostDetail.getCollectionId());
            osObjectBuilder2.l(joinedCompanyNewsPostDetailColumnInfo.trackingTagColKey, joinedCompanyNewsPostDetail.getCollectionTag());
            UncheckedRow row = osObjectBuilder2.o();
            BaseRealm.RealmObjectContext objectContext2 = (BaseRealm.RealmObjectContext) localObjectContext.get();
            // The object context is set just before the constructor and cleared right after it,
            // binding the proxy to this realm, the new row and CollectionRecord's column info.
            objectContext2.set(realm, row, realm.schema.getColumnInfo(CollectionRecord.class), false, Collections.emptyList());
            JoinedCompanyNewsPostDetailRealmProxy joinedCompanyNewsPostDetailRealmProxy = new JoinedCompanyNewsPostDetailRealmProxy();
            result = joinedCompanyNewsPostDetailRealmProxy;
            objectContext2.clear();
            // Recorded before the articles loop, so a path back to this record resolves to the new
            // proxy.
            map.put(joinedCompanyNewsPostDetail, joinedCompanyNewsPostDetailRealmProxy);
            RealmList<EventRecord2> events2 = joinedCompanyNewsPostDetail.getEvents();
            if (events2 != null) {
                // The proxy's live list is cleared and then filled in source order, with each
                // article reused from map or copied.
                RealmList<EventRecord2> events3 = joinedCompanyNewsPostDetailRealmProxy.getEvents();
                events3.clear();
                for (int i2 = 0; i2 < events2.size(); i2++) {
                    EventRecord2 eventRecord23 = events2.get(i2);
                    EventRecord2 eventRecord24 = (EventRecord2) map.get(eventRecord23);
                    if (eventRecord24 != null) {
                        events3.add(eventRecord24);
                    } else {
                        events3.add(JoinedCompanyNewsArticleRealmProxy.copy(realm, (JoinedCompanyNewsArticleRealmProxy.JoinedCompanyNewsArticleColumnInfo) realm.schema.getColumnInfo(EventRecord2.class), eventRecord23, map, set));
                    }
                }
            }
        }
        return result;
    }

    /**
     * postId is set only when the row is built. After construction any call throws; during
     * construction the call does nothing.
     */
    @Override
    public final void setCollectionId(String str) {
        if (!this.proxyState.underConstruction) {
            throw ExceptionFactory.create(this.proxyState.realm, "Primary key field 'postId' cannot be changed after object was created.");
        }
    }

    @Override
    public final String getCollectionId() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.postIdColKey);
    }

    /**
     * Reads trackingTag after the realm validity check.
     */
    @Override
    public final String getCollectionTag() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.trackingTagColKey);
    }

    /**
     * Hashes the canonical path, the table's p() string and the object key, all of which equals
     * also compares, so equal proxies hash alike. 527 is 17 * 31, and the key is folded as (key
     * >>> 32) ^ key, so key 7 gives 7.
     */
    @Override
    public final int hashCode() {
        String path = this.proxyState.realm.configuration.canonicalPath;
        String tableName = this.proxyState.row.getTable().p();
        long objectKey = this.proxyState.row.getObjectKey();
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) ((objectKey >>> 32) ^ objectKey));
    }

    /**
     * Equal only for proxies of this class with the same canonical path, frozen state and version
     * ID that point at the same table string and object key.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || JoinedCompanyNewsPostDetailRealmProxy.class != obj.getClass()) {
            return false;
        }
        JoinedCompanyNewsPostDetailRealmProxy joinedCompanyNewsPostDetailRealmProxy = (JoinedCompanyNewsPostDetailRealmProxy) obj;
        BaseRealm baseRealm = this.proxyState.realm;
        BaseRealm baseRealm2 = joinedCompanyNewsPostDetailRealmProxy.proxyState.realm;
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
        String otherTableName = joinedCompanyNewsPostDetailRealmProxy.proxyState.row.getTable().p();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        return this.proxyState.row.getObjectKey() == joinedCompanyNewsPostDetailRealmProxy.proxyState.row.getObjectKey();
    }

    /**
     * Reports only the article count, e.g. RealmJoinedCompanyNewsPostDetail =
     * proxy[{postId:p1},{articles:RealmList<RealmJoinedCompanyNewsArticle>[2]},{trackingTag:t}].
     */
    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("RealmJoinedCompanyNewsPostDetail = proxy[");
        sb.append("{");
        sb.append("postId:");
        sb.append(getCollectionId());
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("articles:");
        sb.append("RealmList<RealmJoinedCompanyNewsArticle>[");
        sb.append(getEvents().size());
        sb.append("]");
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("trackingTag:");
        sb.append(getCollectionTag());
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    /**
     * Requires a valid realm. The first call wraps the stored articles list and caches it in the
     * articles field; later calls return that same instance.
     */
    @Override
    public final RealmList<EventRecord2> getEvents() {
        this.proxyState.realm.checkIfValid();
        RealmList<EventRecord2> realmList = this.articles;
        if (realmList != null) {
            return realmList;
        }
        RealmList<EventRecord2> realmList2 = new RealmList<>(EventRecord2.class, this.proxyState.row.getModelList(this.columnInfo.articlesColKey), this.proxyState.realm);
        this.articles = realmList2;
        return realmList2;
    }

    /**
     * Outside construction, writes straight to the row after a validity check. During
     * construction, writes through the table's G only if acceptDefaultValue is set, and otherwise
     * ignores the value. Null throws on either writing path.
     */
    @Override
    public final void setCollectionTag(String str) {
        if (!this.proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (str != null) {
                this.proxyState.row.setString(this.columnInfo.trackingTagColKey, str);
            } else {
                throw new IllegalArgumentException("Trying to set non-nullable field 'trackingTag' to null.");
            }
        } else if (this.proxyState.acceptDefaultValue) {
            Row row = this.proxyState.row;
            if (str != null) {
                row.getTable().G(this.columnInfo.trackingTagColKey, row.getObjectKey(), str);
            } else {
                throw new IllegalArgumentException("Trying to set non-nullable field 'trackingTag' to null.");
            }
        }
    }
}
