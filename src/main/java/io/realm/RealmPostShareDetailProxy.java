package io.realm;

import app.model3.FeedPost;
import app.model3.Reference3;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Proxy that backs a Reference3 with a row of "RealmPostShareDetail". postId is the lookup key and
 * source is a link to a RealmPost row.
 */
public final class RealmPostShareDetailProxy extends Reference3 implements RealmObjectProxy {
    public static final OsObjectSchemaInfo schemaInfo;
    public ColumnInfo columnInfo;
    public ProxyState<Reference3> proxyState;

    public static final class ColumnInfo extends io.realm.internal.ColumnInfo {

        ColumnInfo(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }

        @Override protected final ColumnInfo copy(boolean mutable) { return new ColumnInfo(this, mutable); }
        public long postIdColumn;
        public long sourceColumn;

        public ColumnInfo(OsSchemaInfo osSchemaInfo) {
            super(2);
            OsObjectSchemaInfo osObjectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("RealmPostShareDetail");
            this.postIdColumn = addColumnDetails("postId", "postId", osObjectSchemaInfo);
            this.sourceColumn = addColumnDetails("source", "source", osObjectSchemaInfo);
        }

        @Override
        public final void copy(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
            ColumnInfo source = (ColumnInfo) src;
            ColumnInfo target = (ColumnInfo) dst;
            target.postIdColumn = source.postIdColumn;
            target.sourceColumn = source.sourceColumn;
        }
    }

    static {
        // The two persisted properties must match the two columns looked up in ColumnInfo. The
        // link target name "RealmPost" must match that class's table.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmPostShareDetail", false, 2, 0);
        long[] computedProperties = new long[0];
        builder.addPersistedProperty("", "postId", RealmFieldType.STRING, true, false, true);
        builder.addPersistedLinkProperty("", "source", RealmFieldType.OBJECT, "RealmPost");
        OsObjectSchemaInfo osObjectSchemaInfo = builder.build();
        schemaInfo = osObjectSchemaInfo;
    }

    public RealmPostShareDetailProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Returns a managed object. When update is set and a row with the same postId already exists,
     * that row is reused and its source link is rewritten. In every other case a new row is
     * created.
     */
    public static Reference3 copyOrUpdate(Realm realm, ColumnInfo columnInfo, Reference3 Reference3, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        RealmObjectProxy proxy;
        boolean updateExisting = false;
        if (!(Reference3 instanceof RealmObjectProxy) || RealmObject.isFrozen(Reference3)) {
            proxy = null;
        } else {
            proxy = (RealmObjectProxy) Reference3;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm baseRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (baseRealm.configuration.getPath().equals(realm.configuration.getPath())) {
                    return Reference3;
                }
            }
        }
        // The context is fetched once here and reused while the proxy for an existing row is
        // built.
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy realmObjectProxy = map.get(Reference3);
        if (realmObjectProxy != null) {
            return (Reference3) realmObjectProxy;
        }
        Reference3 reference3 = null;
        if (update) {
            Table table = realm.getTable(Reference3.class);
            long objectKey = table.findFirstString(columnInfo.postIdColumn, Reference3.getName());
            // -1 means no matching row was returned, so updateExisting stays false and a new row
            // is created below.
            if (objectKey != -1) {
                RealmPostShareDetailProxy existingProxy;
                // The finally block clears the context even if construction throws, so no later
                // proxy on this thread picks up this row.
                try {
                    objectContext.set(realm, table.getUncheckedRow(objectKey), columnInfo, false, Collections.emptyList());
                    existingProxy = new RealmPostShareDetailProxy();
                    // Registered before source is copied, so map already holds it while the nested
                    // copy runs.
                    map.put(Reference3, existingProxy);
                } finally {
                    objectContext.clear();
                }
                reference3 = existingProxy;
                updateExisting = update;
            }
        } else {
            updateExisting = update;
        }
        if (updateExisting) {
            Table table = realm.getTable(Reference3.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
            osObjectBuilder.addString(columnInfo.postIdColumn, Reference3.getName());
            FeedPost source = Reference3.getParent();
            // A null source clears the link. A source already copied in this call is reused from
            // map, and any other source is copied with update on.
            if (source == null) {
                osObjectBuilder.addNull(columnInfo.sourceColumn);
            } else {
                FeedPost cachedSource = (FeedPost) map.get(source);
                if (cachedSource != null) {
                    osObjectBuilder.addObject(columnInfo.sourceColumn, cachedSource);
                } else {
                    osObjectBuilder.addObject(columnInfo.sourceColumn, a8_2.copyOrUpdate(realm, (a8_2.a_2) realm.getSchema().getColumnInfo(FeedPost.class), source, true, map, set));
                }
            }
            osObjectBuilder.updateExistingTopLevelObject();
        } else {
            RealmObjectProxy cachedProxy = map.get(Reference3);
            if (cachedProxy != null) {
                return (Reference3) cachedProxy;
            }
            Table table = realm.getTable(Reference3.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
            osObjectBuilder.addString(columnInfo.postIdColumn, Reference3.getName());
            // Only postId goes into the new row. source is set afterwards through setSource, once
            // the proxy exists and is registered in map.
            UncheckedRow row = osObjectBuilder.createNewObject();
            BaseRealm.RealmObjectContext createContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            createContext.set(realm, row, realm.getSchema().getColumnInfo(Reference3.class), false, Collections.emptyList());
            RealmPostShareDetailProxy realmPostShareDetailProxy = new RealmPostShareDetailProxy();
            createContext.clear();
            map.put(Reference3, realmPostShareDetailProxy);
            FeedPost source = Reference3.getParent();
            if (source == null) {
                // Construction has finished, so setSource takes its regular branch and checks the
                // Realm.
                realmPostShareDetailProxy.setParent(null);
            } else {
                FeedPost cachedSource = (FeedPost) map.get(source);
                if (cachedSource != null) {
                    realmPostShareDetailProxy.setParent(cachedSource);
                } else {
                    realmPostShareDetailProxy.setParent(a8_2.copyOrUpdate(realm, (a8_2.a_2) realm.getSchema().getColumnInfo(FeedPost.class), source, update, map, set));
                }
            }
            reference3 = realmPostShareDetailProxy;
        }
        return reference3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || RealmPostShareDetailProxy.class != obj.getClass()) {
            return false;
        }
        RealmPostShareDetailProxy realmPostShareDetail = (RealmPostShareDetailProxy) obj;
        BaseRealm baseRealm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = realmPostShareDetail.proxyState.getRealm$realm();
        String path = baseRealm.configuration.getPath();
        String otherPath = otherRealm.configuration.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        if (baseRealm.isFrozen() != otherRealm.isFrozen() || !baseRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = realmPostShareDetail.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        return this.proxyState.getRow$realm().getObjectKey() == realmPostShareDetail.proxyState.getRow$realm().getObjectKey();
    }

    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            this.columnInfo = (ColumnInfo) objectContext.getColumnInfo();
            ProxyState proxyState = new ProxyState(this);
            this.proxyState = proxyState;
            proxyState.setRealm$realm(objectContext.getRealm());
            proxyState.setRow$realm(objectContext.getRow());
            proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
            proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
        }
    }

    @Override
    public final int hashCode() {
        ProxyState proxyState = this.proxyState;
        String path = proxyState.getRealm$realm().configuration.getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = this.proxyState.getRow$realm().getObjectKey();
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    @Override
    public final String getName() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.postIdColumn);
    }

    @Override
    public final void setName(String value) {
        ProxyState proxyState = this.proxyState;
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'postId' cannot be changed after object was created.");
        }
    }

    @Override
    public final FeedPost getParent() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().isNullLink(this.columnInfo.sourceColumn) ? null : (FeedPost) this.proxyState.getRealm$realm().get(FeedPost.class, this.proxyState.getRow$realm().getLink(this.columnInfo.sourceColumn), false, Collections.emptyList());
    }

    @Override
    public final void setParent(FeedPost feedPost) {
        ProxyState proxyState = this.proxyState;
        BaseRealm baseRealm = proxyState.getRealm$realm();
        Realm realm = (Realm) baseRealm;
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm() && !proxyState.getExcludeFields$realm().contains("source")) {
                // Only a non-null FeedPost that is not a proxy is passed through realm.v first.
                if (!(feedPost == null || (feedPost instanceof RealmObjectProxy))) {
                    feedPost = (FeedPost) realm.copyToRealm(feedPost);
                }
                Row row = this.proxyState.getRow$realm();
                if (feedPost == null) {
                    row.nullifyLink(this.columnInfo.sourceColumn);
                    return;
                }
                this.proxyState.checkValidObject(feedPost);
                // The link stores the target's object key, so the target must already have a row.
                row.getTable().setLink(this.columnInfo.sourceColumn, row.getObjectKey(), ((RealmObjectProxy) feedPost).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            baseRealm.checkIfValid();
            if (feedPost == null) {
                this.proxyState.getRow$realm().nullifyLink(this.columnInfo.sourceColumn);
            } else {
                this.proxyState.checkValidObject(feedPost);
                this.proxyState.getRow$realm().setLink(this.columnInfo.sourceColumn, ((RealmObjectProxy) feedPost).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder builder = new StringBuilder("RealmPostShareDetail = proxy[").append("{postId:");
        builder.append(getName());
        builder.append("}");
        builder.append(",");
        builder.append("{source:");
        // Only the class name is printed, so the linked object's columns are never read here.
        builder.append(getParent() != null ? "RealmPost" : "null");
        builder.append("}");
        builder.append("]");
        return builder.toString();
    }
}
