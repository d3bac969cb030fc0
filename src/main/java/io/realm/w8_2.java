/*
 * Binds a NoticeRecord to a stored RealmTrendNewsArticle row, so its accessors read and write the
 * row rather than Java fields. The accessor names differ from the column names: Title maps to
 * articleUUID, Body to title, Url to ogpImageUrl, Tag to url, and Timestamp to
 * latestTwitterShareCount. realm$injectObjectContext pulls the realm, row and column keys from
 * BaseRealm.objectContext, which dc fills before it constructs each proxy. dc copies a plain
 * NoticeRecord into a Realm, either updating the row whose articleUUID matches or inserting a new
 * one; ec makes detached copies. equals and hashCode identify a proxy by realm path, table name
 * and object key.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.NoticeRecord;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class w8_2 extends NoticeRecord implements RealmObjectProxy {

    /**
     * Schema built once when the class loads. It has five persisted properties and no computed
     * ones, and articleUUID carries the primary-key flag.
     */
    public static final OsObjectSchemaInfo h;

    static {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmTrendNewsArticle", false, 5, 0);
        builder.addPersistedProperty("", "articleUUID", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, true);
        // ogpImageUrl is the only property whose required flag is false, and setUrl is the only
        // setter that stores null instead of throwing.
        builder.addPersistedProperty("", "ogpImageUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "url", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "latestTwitterShareCount", RealmFieldType.INTEGER, false, false, true);
        h = builder.build();
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return g;
    }

    /**
     * Proxy state holding the realm, row and flags. It is set once by realm$injectObjectContext
     * and read by every accessor.
     */
    public ProxyState<NoticeRecord> g;
    /**
     * Column keys for this type, taken from the injected context.
     */
    public w8_2.a_2 f;

    /**
     * Maps each column to its key: e is articleUUID, f is title, g is ogpImageUrl, h is url and i
     * is latestTwitterShareCount. A new column needs a field here, a line in the schema
     * constructor and a line in copy.
     */
    public static final class a_2 extends ColumnInfo {

        /**
         * Copy constructor. After the base copy, copy(src, this) fills in the five keys, so the
         * new instance carries the same keys as src.
         */
        a_2(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }

        /**
         * Returns a new a_2 that has the same keys and the given mutability.
         */
        @Override protected final ColumnInfo copy(boolean mutable) { return new a_2(this, mutable); }
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;

        public a_2(OsSchemaInfo schemaInfo) {
            // The 5 is the number of columns registered below.
            super(5);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmTrendNewsArticle");
            this.e = addColumnDetails("articleUUID", "articleUUID", objectSchemaInfo);
            this.f = addColumnDetails("title", "title", objectSchemaInfo);
            this.g = addColumnDetails("ogpImageUrl", "ogpImageUrl", objectSchemaInfo);
            this.h = addColumnDetails("url", "url", objectSchemaInfo);
            this.i = addColumnDetails("latestTwitterShareCount", "latestTwitterShareCount", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final w8_2.a_2 srcInfo = (w8_2.a_2) src;
            final w8_2.a_2 dstInfo = (w8_2.a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
        }
    }

    /**
     * g must already be non-null here. realm$injectObjectContext is the only shown code that
     * assigns it, and because g has no initializer, a value set during the superclass constructor
     * survives to this line.
     */
    public w8_2() {
        g.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        if (g != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.f = (w8_2.a_2) context.getColumnInfo();
        this.g = new ProxyState<NoticeRecord>(this);
        g.setRealm$realm(context.getRealm());
        g.setRow$realm(context.getRow());
        g.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        g.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Copies object into realm and returns a managed NoticeRecord. The type has no links, so both
     * paths write only the five scalar fields. cache maps each source object to its proxy, so a
     * source that is passed twice produces one row, not two.
     */
    public static NoticeRecord dc(Realm realm, w8_2.a_2 columnInfo, NoticeRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags){
        // Objects already managed by this Realm are returned as they are
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        ThreadLocal contexts = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) contexts.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if(cachedRealmObject != null){
            return (NoticeRecord) cachedRealmObject;
        }

        NoticeRecord resultObject = null;
        if(update){
            Table table = realm.getTable(NoticeRecord.class);
            // The primary-key value comes from getTitle, because that accessor holds articleUUID.
            // A result of -1 means no row has this key, and the copy turns into an insert.
            long objectKey = table.findFirstString(columnInfo.e, object.getTitle());
            if(objectKey != -1L){
                try {
                    // The context must be set while the proxy is constructed, because
                    // realm$injectObjectContext reads it then. The finally clears it even if
                    // construction throws.
                    objectContext.set(realm, table.getUncheckedRow(objectKey), columnInfo, false, Collections.emptyList());
                    w8_2 proxy = new w8_2();
                    resultObject = proxy;
                    cache.put(object, proxy);
                } finally {
                    objectContext.clear();
                }
            } else {
                update = false;
            }
        }

        if(update){
            // Write the given values into the existing row
            Table table = realm.getTable(NoticeRecord.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.e, object.getTitle());
            builder.addString(columnInfo.f, object.getBody());
            builder.addString(columnInfo.g, object.getUrl());
            builder.addString(columnInfo.h, object.getTag());
            builder.addInteger(columnInfo.i, object.getTimestamp());
            // The row is matched on the primary-key value added first, and its other four columns
            // are overwritten.
            builder.updateExistingTopLevelObject();
        } else {
            RealmObjectProxy cachedProxy = cache.get(object);
            if (cachedProxy != null) {
                resultObject = (NoticeRecord) cachedProxy;
            } else {
                Table table = realm.getTable(NoticeRecord.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addString(columnInfo.e, object.getTitle());
                builder.addString(columnInfo.f, object.getBody());
                builder.addString(columnInfo.g, object.getUrl());
                builder.addString(columnInfo.h, object.getTag());
                builder.addInteger(columnInfo.i, object.getTimestamp());

                // Inserts a row holding all five values. The proxy then bound to that row is
                // cached under object.
                UncheckedRow uncheckedRow = builder.createNewObject();
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) contexts.get();
                newObjectContext.set(realm, uncheckedRow, realm.getSchema().getColumnInfo(NoticeRecord.class), false, Collections.emptyList());
                w8_2 nweOB = new w8_2();
                resultObject = nweOB;
                newObjectContext.clear();
                cache.put(object, nweOB);
            }
        }
        return resultObject;
    }

    /**
     * Copies the five values of a managed NoticeRecord into a new plain one. CacheData keeps the
     * smallest depth at which a source was reached. A hit at that depth or deeper returns the
     * stored copy. A hit nearer the root refills the copy and lowers minDepth. For example, an
     * object seen at depth 2 and then at depth 0 ends with minDepth 0.
     */
    public static NoticeRecord ec(NoticeRecord realmObject, int currentDepth, Map cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        HashMap detachedCache = (HashMap) cache;
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) detachedCache.get(realmObject);
        NoticeRecord outObject;
        if (cachedObject == null) {
            outObject = new NoticeRecord();
            detachedCache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, outObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (NoticeRecord) cachedObject.object;
            }
            outObject = (NoticeRecord) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        outObject.setTitle(realmObject.getTitle());
        outObject.setBody(realmObject.getBody());
        outObject.setUrl(realmObject.getUrl());
        outObject.setTag(realmObject.getTag());
        outObject.setTimestamp(realmObject.getTimestamp());

        return outObject;
    }

    @Override
    public final String getTitle() {
        // Every getter checks that the Realm is valid before it reads the row at the column key.
        g.getRealm$realm().checkIfValid();
        return g.getRow$realm().getString(f.e);
    }

    @Override
    public final void setTitle(String value) {
        // articleUUID is the primary key. During construction the call is ignored, because dc
        // writes the key through the builder. Afterwards the call checks validity and then always
        // throws RealmException.
        ProxyState<NoticeRecord> proxyState = this.g;
        if (!proxyState.isUnderConstruction()) {
            // IDは後から変更できない
            proxyState.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'articleUUID' cannot be changed after object was created.");
        }
    }

    @Override
    public final String getBody() {
        g.getRealm$realm().checkIfValid();
        return g.getRow$realm().getString(f.f);
    }

    @Override
    public final void setBody(String value) {
        // Writes the title column. During construction the call is skipped unless default values
        // are accepted, and the trailing true in setString marks the write as a default value.
        // Null is rejected in both branches because the column is required.
        ProxyState<NoticeRecord> proxyState = this.g;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            row.getTable().setString(f.f, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            this.g.getRow$realm().setString(f.f, value);
        }
    }

    @Override
    public final String getUrl() {
        g.getRealm$realm().checkIfValid();
        return g.getRow$realm().getString(f.g);
    }

    @Override
    public final void setUrl(String value) {
        // Follows the same branches as setBody, but for ogpImageUrl. Here null is stored with
        // setNull, because this column is nullable.
        ProxyState<NoticeRecord> proxyState = this.g;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(f.g, row.getObjectKey(), true);
            } else {
                row.getTable().setString(f.g, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.g.getRow$realm().setNull(f.g);
            } else {
                this.g.getRow$realm().setString(f.g, value);
            }
        }
    }

    @Override
    public final String getTag() {
        g.getRealm$realm().checkIfValid();
        return g.getRow$realm().getString(f.h);
    }

    @Override
    public final void setTag(String value) {
        // Writes the url column under the same rules as setBody; null throws
        // IllegalArgumentException.
        ProxyState<NoticeRecord> proxyState = this.g;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
            }
            row.getTable().setString(f.h, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
            }
            this.g.getRow$realm().setString(f.h, value);
        }
    }

    @Override
    public final long getTimestamp() {
        g.getRealm$realm().checkIfValid();
        return g.getRow$realm().getLong(f.i);
    }

    @Override
    public final void setTimestamp(long value) {
        // Writes latestTwitterShareCount. The value is a primitive long, so no null check is
        // needed.
        ProxyState<NoticeRecord> proxyState = this.g;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(f.i, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            this.g.getRow$realm().setLong(f.i, value);
        }
    }

    @Override
    public final String toString() {
        // Returns "Invalid object" for an invalid proxy. Otherwise it prints each column under its
        // stored name, and an unset ogpImageUrl prints as "null".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmTrendNewsArticle = proxy[");
        stringBuilder.append("{articleUUID:");
        stringBuilder.append(getTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getBody());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ogpImageUrl:");
        stringBuilder.append(getUrl() != null ? getUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(getTag());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latestTwitterShareCount:");
        stringBuilder.append(getTimestamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        // Combines the realm path, table name and object key, which equals also compares. The key
        // is folded by XORing its high half into its low half: key 7 gives 7, and key 2^32+3 gives
        // 2.
        String realmName = g.getRealm$realm().getPath();
        String tableName = g.getRow$realm().getTable().getName();
        long rowIndex = g.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        // Equal only when both are w8_2, their Realms match in path, frozen state and version ID,
        // and both point at the same table name and object key.
        if (this == o) return true;
        if (o == null || w8_2.class != o.getClass()) return false;
        w8_2 aRealmTrendNewsArticle = (w8_2)o;

        BaseRealm realm = this.g.getRealm$realm();
        BaseRealm otherRealm = aRealmTrendNewsArticle.g.getRealm$realm();
        String path1 = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path1 == null ? otherPath != null : !path1.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = g.getRow$realm().getTable().getName();
        String otherTableName = aRealmTrendNewsArticle.g.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (g.getRow$realm().getObjectKey() != aRealmTrendNewsArticle.g.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
