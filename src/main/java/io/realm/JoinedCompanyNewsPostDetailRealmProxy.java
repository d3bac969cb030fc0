package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.CollectionRecord;
import app.model3.EventRecord2;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Managed proxy for "RealmJoinedCompanyNewsPostDetail", with postId as the primary key; the
 * CollectionRecord accessors map onto the postId, articles and trackingTag columns.
 */
public final class JoinedCompanyNewsPostDetailRealmProxy extends CollectionRecord implements RealmObjectProxy {
    public static final OsObjectSchemaInfo schemaInfo;
    public JoinedCompanyNewsPostDetailColumnInfo columnInfo;
    public ProxyState<CollectionRecord> proxyState;
    public RealmList<EventRecord2> articles;

    public static final class JoinedCompanyNewsPostDetailColumnInfo extends ColumnInfo {

        JoinedCompanyNewsPostDetailColumnInfo(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }

        @Override protected final ColumnInfo copy(boolean mutable) { return new JoinedCompanyNewsPostDetailColumnInfo(this, mutable); }
        public long articlesColKey;
        public long postIdColKey;
        public long trackingTagColKey;

        public JoinedCompanyNewsPostDetailColumnInfo(OsSchemaInfo osSchemaInfo) {
            // Three columns; the count must match the addColumnDetails calls below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("RealmJoinedCompanyNewsPostDetail");
            this.postIdColKey = addColumnDetails("postId", "postId", objectSchemaInfo);
            this.articlesColKey = addColumnDetails("articles", "articles", objectSchemaInfo);
            this.trackingTagColKey = addColumnDetails("trackingTag", "trackingTag", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            // Both arguments must be this column info type, or the casts throw ClassCastException.
            JoinedCompanyNewsPostDetailColumnInfo joinedCompanyNewsPostDetailColumnInfo = (JoinedCompanyNewsPostDetailColumnInfo) columnInfo;
            JoinedCompanyNewsPostDetailColumnInfo joinedCompanyNewsPostDetailColumnInfo2 = (JoinedCompanyNewsPostDetailColumnInfo) columnInfo2;
            joinedCompanyNewsPostDetailColumnInfo2.postIdColKey = joinedCompanyNewsPostDetailColumnInfo.postIdColKey;
            joinedCompanyNewsPostDetailColumnInfo2.articlesColKey = joinedCompanyNewsPostDetailColumnInfo.articlesColKey;
            joinedCompanyNewsPostDetailColumnInfo2.trackingTagColKey = joinedCompanyNewsPostDetailColumnInfo.trackingTagColKey;
        }
    }

    public JoinedCompanyNewsPostDetailRealmProxy() {
        // proxyState must already be filled in by realm$injectObjectContext from the thread-local
        // object context, or this call fails with a null reference.
        this.proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Only the first call fills proxyState from the thread-local context.
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (JoinedCompanyNewsPostDetailColumnInfo) objectContext.getColumnInfo();
        ProxyState<CollectionRecord> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        proxyState.setRealm$realm(objectContext.getRealm());
        proxyState.setRow$realm(objectContext.getRow());
        proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    static {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmJoinedCompanyNewsPostDetail", false, 3, 0);
        long[] computedPropertyArr = new long[0];
        // The fourth argument marks postId as the primary key, which copy looks up by and
        // setCollectionId refuses to change.
        builder.addPersistedProperty("", "postId", RealmFieldType.STRING, true, false, true);
        // articles links to "RealmJoinedCompanyNewsArticle" objects through EventRecord2.
        builder.addPersistedLinkProperty("", "articles", RealmFieldType.LIST, "RealmJoinedCompanyNewsArticle");
        builder.addPersistedProperty("", "trackingTag", RealmFieldType.STRING, false, false, true);
        OsObjectSchemaInfo osObjectSchemaInfo = builder.build();
        schemaInfo = osObjectSchemaInfo;
    }

    @Override
    public final void setEvents(RealmList<EventRecord2> realmList) {
        // During construction the list is written only when defaults are accepted and "articles"
        // is not excluded. Unmanaged elements are copied into the Realm so that each one has an
        // object key.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.proxyState.getExcludeFields$realm().contains("articles")) {
                return;
            }
            if (realmList != null && !realmList.isManaged()) {
                Realm realm = (Realm) this.proxyState.getRealm$realm();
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
        this.proxyState.getRealm$realm().checkIfValid();
        OsList modelList = this.proxyState.getRow$realm().getModelList(this.columnInfo.articlesColKey);
        // Same length means the links are overwritten in place; a different length clears the list
        // and appends. A null list ends up empty.
        if (realmList != null && realmList.size() == modelList.size()) {
            int size = realmList.size();
            for (int i = 0; i < size; i++) {
                RealmModel realmModel = realmList.get(i);
                this.proxyState.checkValidObject(realmModel);
                modelList.setRow(i, ((RealmObjectProxy) realmModel).realmGet$proxyState().getRow$realm().getObjectKey());
            }
            return;
        }
        modelList.removeAll();
        if (realmList == null) {
            return;
        }
        int size2 = realmList.size();
        for (int i2 = 0; i2 < size2; i2++) {
            RealmModel realmModel2 = realmList.get(i2);
            this.proxyState.checkValidObject(realmModel2);
            modelList.addRow(((RealmObjectProxy) realmModel2).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * With update set, an existing row with the same postId is overwritten by the builder.
     * Otherwise a new row is inserted and the source's events are linked into it. Proxies already
     * in this Realm, or already copied during this call, are returned as is.
     */
    public static CollectionRecord copy(Realm realm, JoinedCompanyNewsPostDetailColumnInfo joinedCompanyNewsPostDetailColumnInfo, CollectionRecord joinedCompanyNewsPostDetail, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        if ((joinedCompanyNewsPostDetail instanceof RealmObjectProxy) && !RealmObject.isFrozen(joinedCompanyNewsPostDetail)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) joinedCompanyNewsPostDetail;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm baseRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (baseRealm.configuration.getPath().equals(realm.configuration.getPath())) {
                    return joinedCompanyNewsPostDetail;
                }
            }
        }
        ThreadLocal localObjectContext = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) localObjectContext.get();
        // A repeated source object within one copy returns the proxy made earlier, which keeps
        // cycles finite.
        RealmObjectProxy cachedProxy = map.get(joinedCompanyNewsPostDetail);
        if (cachedProxy != null) {
            return (CollectionRecord) cachedProxy;
        }
        JoinedCompanyNewsPostDetailRealmProxy existingProxy = null;
        CollectionRecord result;
        boolean z2 = update;
        if (z2) {
            // Reuse the stored object with the same primary key, if there is one
            Table table = realm.getTable(CollectionRecord.class);
            // A row key of -1 means no stored row has this postId, so the code falls back to
            // inserting a new one.
            long rowKey = table.findFirstString(joinedCompanyNewsPostDetailColumnInfo.postIdColKey, joinedCompanyNewsPostDetail.getCollectionId());
            if (rowKey == -1) {
                result = null;
                z2 = false;
            } else {
                try {
                    // The context is cleared in finally so a failed construction does not leave
                    // this row bound for the next proxy made on the thread.
                    objectContext.set(realm, table.getUncheckedRow(rowKey), joinedCompanyNewsPostDetailColumnInfo, false, Collections.emptyList());
                    existingProxy = new JoinedCompanyNewsPostDetailRealmProxy();
                    map.put(joinedCompanyNewsPostDetail, existingProxy);
                } finally {
                    objectContext.clear();
                }
                result = existingProxy;
            }
        } else {
            result = existingProxy;
        }
        // Update path: all columns, including a fresh articles list, are written over the existing
        // row in one builder call. A null source list stores an empty list.
        if (z2) {
            Table table2 = realm.getTable(CollectionRecord.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table2, set);
            osObjectBuilder.addString(joinedCompanyNewsPostDetailColumnInfo.postIdColKey, joinedCompanyNewsPostDetail.getCollectionId());
            RealmList<EventRecord2> events = joinedCompanyNewsPostDetail.getEvents();
            if (events != null) {
                RealmList realmList = new RealmList();
                for (int i = 0; i < events.size(); i++) {
                    EventRecord2 eventRecord2 = events.get(i);
                    EventRecord2 eventRecord22 = (EventRecord2) map.get(eventRecord2);
                    if (eventRecord22 != null) {
                        realmList.add(eventRecord22);
                    } else {
                        // Articles not yet copied are copied recursively, sharing the same map so
                        // repeated articles map to one row.
                        realmList.add(RealmJoinedCompanyNewsArticleProxy.copyOrUpdate(realm, (RealmJoinedCompanyNewsArticleProxy.ColumnInfo) realm.getSchema().getColumnInfo(EventRecord2.class), eventRecord2, map, set));
                    }
                }
                osObjectBuilder.addObjectList(joinedCompanyNewsPostDetailColumnInfo.articlesColKey, realmList);
            } else {
                osObjectBuilder.addObjectList(joinedCompanyNewsPostDetailColumnInfo.articlesColKey, new RealmList());
            }
            osObjectBuilder.addString(joinedCompanyNewsPostDetailColumnInfo.trackingTagColKey, joinedCompanyNewsPostDetail.getCollectionTag());
            osObjectBuilder.updateExistingTopLevelObject();
        } else {
            // In this branch the map was already checked at the top of the method, so this lookup
            // finds nothing unless that lookup found something too.
            RealmObjectProxy realmObjectProxy4 = map.get(joinedCompanyNewsPostDetail);
            if (realmObjectProxy4 != null) {
                return (CollectionRecord) realmObjectProxy4;
            }
            Table table3 = realm.getTable(CollectionRecord.class);
            OsObjectBuilder osObjectBuilder2 = new OsObjectBuilder(table3, set);
            osObjectBuilder2.addString(joinedCompanyNewsPostDetailColumnInfo.postIdColKey, joinedCompanyNewsPostDetail.getCollectionId());
            osObjectBuilder2.addString(joinedCompanyNewsPostDetailColumnInfo.trackingTagColKey, joinedCompanyNewsPostDetail.getCollectionTag());
            // Insert path: postId and trackingTag are set when the row is created, and articles
            // are linked afterwards through the new proxy.
            UncheckedRow row = osObjectBuilder2.createNewObject();
            BaseRealm.RealmObjectContext objectContext2 = (BaseRealm.RealmObjectContext) localObjectContext.get();
            objectContext2.set(realm, row, realm.getSchema().getColumnInfo(CollectionRecord.class), false, Collections.emptyList());
            JoinedCompanyNewsPostDetailRealmProxy joinedCompanyNewsPostDetailRealmProxy = new JoinedCompanyNewsPostDetailRealmProxy();
            result = joinedCompanyNewsPostDetailRealmProxy;
            objectContext2.clear();
            // The proxy is registered before its articles are copied, so back-links to this object
            // resolve to the same proxy.
            map.put(joinedCompanyNewsPostDetail, joinedCompanyNewsPostDetailRealmProxy);
            RealmList<EventRecord2> events2 = joinedCompanyNewsPostDetail.getEvents();
            if (events2 != null) {
                RealmList<EventRecord2> events3 = joinedCompanyNewsPostDetailRealmProxy.getEvents();
                // The new row's list is cleared, then filled from the source.
                events3.clear();
                for (int i2 = 0; i2 < events2.size(); i2++) {
                    EventRecord2 eventRecord23 = events2.get(i2);
                    EventRecord2 eventRecord24 = (EventRecord2) map.get(eventRecord23);
                    if (eventRecord24 != null) {
                        events3.add(eventRecord24);
                    } else {
                        events3.add(RealmJoinedCompanyNewsArticleProxy.copyOrUpdate(realm, (RealmJoinedCompanyNewsArticleProxy.ColumnInfo) realm.getSchema().getColumnInfo(EventRecord2.class), eventRecord23, map, set));
                    }
                }
            }
        }
        return result;
    }

    @Override
    public final void setCollectionId(String str) {
        if (!this.proxyState.isUnderConstruction()) {
            // The primary key is fixed once the object exists. During construction the value is
            // ignored here, since copy sets postId through the builder.
            this.proxyState.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'postId' cannot be changed after object was created.");
        }
    }

    @Override
    public final String getCollectionId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.postIdColKey);
    }

    @Override
    public final String getCollectionTag() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.trackingTagColKey);
    }

    @Override
    public final int hashCode() {
        String path = this.proxyState.getRealm$realm().configuration.getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long objectKey = this.proxyState.getRow$realm().getObjectKey();
        // Uses the same fields as equals: path, table name and the folded 64-bit object key.
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) ((objectKey >>> 32) ^ objectKey));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || JoinedCompanyNewsPostDetailRealmProxy.class != obj.getClass()) {
            return false;
        }
        JoinedCompanyNewsPostDetailRealmProxy joinedCompanyNewsPostDetailRealmProxy = (JoinedCompanyNewsPostDetailRealmProxy) obj;
        BaseRealm baseRealm = this.proxyState.getRealm$realm();
        BaseRealm baseRealm2 = joinedCompanyNewsPostDetailRealmProxy.proxyState.getRealm$realm();
        String str = baseRealm.configuration.getPath();
        String str2 = baseRealm2.configuration.getPath();
        if (str == null ? str2 != null : !str.equals(str2)) {
            return false;
        }
        // Equality also requires the same frozen state and Realm version, so the same row seen at
        // two different versions is not equal.
        if (baseRealm.isFrozen() != baseRealm2.isFrozen()) {
            return false;
        }
        if (!baseRealm.sharedRealm.getVersionID().equals(baseRealm2.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = joinedCompanyNewsPostDetailRealmProxy.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        return this.proxyState.getRow$realm().getObjectKey() == joinedCompanyNewsPostDetailRealmProxy.proxyState.getRow$realm().getObjectKey();
    }

    @Override
    public final String toString() {
        // Invalid objects print a fixed text instead of reading the row.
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

    @Override
    public final RealmList<EventRecord2> getEvents() {
        this.proxyState.getRealm$realm().checkIfValid();
        // The list wrapper is built once over the row's link list and then reused.
        RealmList<EventRecord2> realmList = this.articles;
        if (realmList != null) {
            return realmList;
        }
        RealmList<EventRecord2> realmList2 = new RealmList<>(EventRecord2.class, this.proxyState.getRow$realm().getModelList(this.columnInfo.articlesColKey), this.proxyState.getRealm$realm());
        this.articles = realmList2;
        return realmList2;
    }

    @Override
    public final void setCollectionTag(String str) {
        // Null is always rejected. During construction the value is written through the table only
        // when defaults are accepted.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str != null) {
                this.proxyState.getRow$realm().setString(this.columnInfo.trackingTagColKey, str);
            } else {
                throw new IllegalArgumentException("Trying to set non-nullable field 'trackingTag' to null.");
            }
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (str != null) {
                row.getTable().setString(this.columnInfo.trackingTagColKey, row.getObjectKey(), str, true);
            } else {
                throw new IllegalArgumentException("Trying to set non-nullable field 'trackingTag' to null.");
            }
        }
    }
}
