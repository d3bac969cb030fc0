/*
 * Maps Reference3 objects onto rows of the RealmPostShareDetail table, keyed by a string postId
 * and holding a source link to a RealmPost row that is read as FeedPost. The static block builds
 * the schema from native property handles, ColumnInfo resolves the two column keys, and
 * copyOrUpdate either rewrites the row found by postId or inserts a new one, copying the linked
 * FeedPost through RealmPostProxy.copyOrUpdate. Proxies take their realm, row and column info from
 * the thread's object context, which must be set before construction and cleared after. Accessors
 * check realm validity and then use the bound row.
 */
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

public final class RealmPostShareDetailProxy extends Reference3 implements RealmObjectProxy {
    public static final OsObjectSchemaInfo schemaInfo;
    public ColumnInfo columnInfo;
    public ProxyState<Reference3> proxyState;

    public static final class ColumnInfo extends io.realm.internal.ColumnInfo {
        public long postIdColumn;
        public long sourceColumn;

        public ColumnInfo(OsSchemaInfo osSchemaInfo) {
            super(2, true);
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
        // Two persisted and zero computed properties: postId is created as the primary key, and
        // source as a link property whose target class is RealmPost.
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("postId", "", Property.a(RealmFieldType.STRING, true), true, false);
        persistedProperties[1] = Property.nativeCreatePersistedLinkProperty("source", "", Property.a(RealmFieldType.OBJECT, false), "RealmPost");
        OsObjectSchemaInfo osObjectSchemaInfo = new OsObjectSchemaInfo("", "RealmPostShareDetail", false);
        OsObjectSchemaInfo.a(osObjectSchemaInfo.s, persistedProperties, computedProperties);
        schemaInfo = osObjectSchemaInfo;
    }

    /**
     * Relies on realm$injectObjectContext having filled proxyState, which is why the callers below
     * set the object context first.
     */
    public RealmPostShareDetailProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Returns a managed Reference3. Same-thread, same-file managed objects come back unchanged,
     * and other-thread ones raise IllegalArgumentException. Otherwise, with update true and a row
     * whose postId matches, that row is wrapped and its fields rewritten; in every other case a
     * new row is inserted. For example, update true with no matching row leaves updateExisting
     * false and falls through to the insert path, as does update false.
     */
    public static Reference3 copyOrUpdate(Realm realm, ColumnInfo columnInfo, Reference3 Reference3, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        RealmObjectProxy proxy;
        boolean updateExisting = false;
        if (!(Reference3 instanceof RealmObjectProxy) || RealmObject.isFrozen(Reference3)) {
            proxy = null;
        } else {
            proxy = (RealmObjectProxy) Reference3;
            if (proxy.realmGet$proxyState().realm != null) {
                BaseRealm baseRealm = proxy.realmGet$proxyState().realm;
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (baseRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return Reference3;
                }
            }
        }
        // This context is used to wrap an existing row in the update path.
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy realmObjectProxy = map.get(Reference3);
        if (realmObjectProxy != null) {
            return (Reference3) realmObjectProxy;
        }
        Reference3 reference3 = null;
        if (update) {
            Table table = realm.D(Reference3.class);
            // Looks up the row by primary key; -1 is treated as no match and leaves updateExisting
            // false.
            long objectKey = table.h(columnInfo.postIdColumn, Reference3.getPostId());
            if (objectKey != -1) {
                RealmPostShareDetailProxy existingProxy;
                // The finally clears the context even if construction fails, so a stale row never
                // reaches the next proxy on this thread; the proxy is put in the map before its
                // fields are rewritten.
                try {
                    objectContext.set(realm, table.r(objectKey), columnInfo, false, Collections.emptyList());
                    existingProxy = new RealmPostShareDetailProxy();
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
        // Reached only when update is true and a row matched; the builder rewrites postId and the
        // link on that row.
        if (updateExisting) {
            Table table = realm.D(Reference3.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
            osObjectBuilder.l(columnInfo.postIdColumn, Reference3.getPostId());
            // A null source clears the link, and a source already copied in this operation is
            // reused from the map; otherwise it is copied recursively with update passed as true.
            FeedPost source = Reference3.getSource();
            if (source == null) {
                osObjectBuilder.g(columnInfo.sourceColumn);
            } else {
                FeedPost cachedSource = (FeedPost) map.get(source);
                if (cachedSource != null) {
                    osObjectBuilder.i(columnInfo.sourceColumn, cachedSource);
                } else {
                    osObjectBuilder.i(columnInfo.sourceColumn, RealmPostProxy.copyOrUpdate(realm, (RealmPostProxy.ColumnInfo) realm.B.d(FeedPost.class), source, true, map, set));
                }
            }
            osObjectBuilder.r();
        } else {
            RealmObjectProxy cachedProxy = map.get(Reference3);
            if (cachedProxy != null) {
                return (Reference3) cachedProxy;
            }
            Table table = realm.D(Reference3.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
            osObjectBuilder.l(columnInfo.postIdColumn, Reference3.getPostId());
            // The new row gets only postId here; source is set afterwards through the proxy's
            // setter, once construction has finished.
            UncheckedRow row = osObjectBuilder.o();
            BaseRealm.RealmObjectContext createContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            createContext.set(realm, row, realm.B.d(Reference3.class), false, Collections.emptyList());
            RealmPostShareDetailProxy realmPostShareDetailProxy = new RealmPostShareDetailProxy();
            createContext.clear();
            // Registering the new proxy before copying source means a cycle that leads back to
            // this object finds it in the map instead of copying it again.
            map.put(Reference3, realmPostShareDetailProxy);
            FeedPost source = Reference3.getSource();
            if (source == null) {
                realmPostShareDetailProxy.setSource(null);
            } else {
                FeedPost cachedSource = (FeedPost) map.get(source);
                if (cachedSource != null) {
                    realmPostShareDetailProxy.setSource(cachedSource);
                } else {
                    // The recursive copy gets the caller's update flag, which can be true here
                    // when no row matched postId.
                    realmPostShareDetailProxy.setSource(RealmPostProxy.copyOrUpdate(realm, (RealmPostProxy.ColumnInfo) realm.B.d(FeedPost.class), source, update, map, set));
                }
            }
            reference3 = realmPostShareDetailProxy;
        }
        return reference3;
    }

    /**
     * Equal only for the same object key in the same-named table of the same file, with matching
     * frozen state and version; hashCode uses path, table and key, so equal proxies hash alike.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || RealmPostShareDetailProxy.class != obj.getClass()) {
            return false;
        }
        RealmPostShareDetailProxy realmPostShareDetail = (RealmPostShareDetailProxy) obj;
        BaseRealm baseRealm = this.proxyState.realm;
        BaseRealm otherRealm = realmPostShareDetail.proxyState.realm;
        String path = baseRealm.configuration.canonicalPath;
        String otherPath = otherRealm.configuration.canonicalPath;
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        if (baseRealm.isFrozen() != otherRealm.isFrozen() || !baseRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.row.getTable().p();
        String otherTableName = realmPostShareDetail.proxyState.row.getTable().p();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        return this.proxyState.row.getObjectKey() == realmPostShareDetail.proxyState.row.getObjectKey();
    }

    /**
     * Runs once per proxy, copying column info, realm, row and construction flags from the
     * thread's object context.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            this.columnInfo = (ColumnInfo) objectContext.columnInfo;
            ProxyState proxyState = new ProxyState(this);
            this.proxyState = proxyState;
            proxyState.realm = objectContext.realm;
            proxyState.row = objectContext.row;
            proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
            proxyState.excludeFields = objectContext.excludeFields;
        }
    }

    @Override
    public final int hashCode() {
        ProxyState proxyState = this.proxyState;
        String path = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().p();
        long objectKey = this.proxyState.row.getObjectKey();
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    @Override
    public final String getPostId() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.postIdColumn);
    }

    /**
     * The primary key cannot change after construction, so any later call throws; a call during
     * construction does nothing, because postId is only written when the row is created.
     */
    @Override
    public final void setPostId(String value) {
        ProxyState proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            throw util.ExceptionFactory.realmException(proxyState.realm, "Primary key field 'postId' cannot be changed after object was created.");
        }
    }

    /**
     * A null link yields null; otherwise the linked object key is resolved to a FeedPost through
     * the realm.
     */
    @Override
    public final FeedPost getSource() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.isNullLink(this.columnInfo.sourceColumn) ? null : (FeedPost) this.proxyState.realm.e(FeedPost.class, this.proxyState.row.getLink(this.columnInfo.sourceColumn), Collections.emptyList());
    }

    /**
     * After construction, null clears the link and any other value must pass checkValidObject
     * before its object key is stored. During construction the link is written only when
     * acceptDefaultValue is set and source is not in excludeFields; a value that is not yet a
     * proxy is first run through realm.v, and the cast that follows needs a managed proxy.
     */
    @Override
    public final void setSource(FeedPost feedPost) {
        ProxyState proxyState = this.proxyState;
        BaseRealm baseRealm = proxyState.realm;
        Realm realm = (Realm) baseRealm;
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue && !proxyState.excludeFields.contains("source")) {
                if (!(feedPost == null || (feedPost instanceof RealmObjectProxy))) {
                    feedPost = (FeedPost) realm.v(feedPost);
                }
                Row row = this.proxyState.row;
                if (feedPost == null) {
                    row.nullifyLink(this.columnInfo.sourceColumn);
                    return;
                }
                this.proxyState.checkValidObject(feedPost);
                row.getTable().D(this.columnInfo.sourceColumn, row.getObjectKey(), ((RealmObjectProxy) feedPost).realmGet$proxyState().row.getObjectKey());
            }
        } else {
            baseRealm.checkIfValid();
            if (feedPost == null) {
                this.proxyState.row.nullifyLink(this.columnInfo.sourceColumn);
            } else {
                this.proxyState.checkValidObject(feedPost);
                this.proxyState.row.setLink(this.columnInfo.sourceColumn, ((RealmObjectProxy) feedPost).realmGet$proxyState().row.getObjectKey());
            }
        }
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * The linked post is shown only as RealmPost or null, so printing never walks into the linked
     * object's fields.
     */
    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder builder = android.support.v4.media.a_2.g("RealmPostShareDetail = proxy[", "{postId:");
        builder.append(getPostId());
        builder.append("}");
        builder.append(",");
        builder.append("{source:");
        builder.append(getSource() != null ? "RealmPost" : "null");
        builder.append("}");
        builder.append("]");
        return builder.toString();
    }
}
