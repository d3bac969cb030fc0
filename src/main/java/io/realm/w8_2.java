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

/**
 * Managed proxy for NoticeRecord, stored in table RealmTrendNewsArticle. Accessors map to columns
 * by key: title to articleUUID, body to title, url to ogpImageUrl, tag to url and timestamp to
 * latestTwitterShareCount.
 */
public final class w8_2 extends NoticeRecord implements RealmObjectProxy {

    public static final OsObjectSchemaInfo h;

    static {
        // Five stored columns and no computed ones.
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("RealmTrendNewsArticle", 5, 0);
        builder.c("articleUUID", RealmFieldType.STRING, true, false, true);
        builder.c("title", RealmFieldType.STRING, false, false, true);
        // The last flag is false only for ogpImageUrl, the one column whose setter accepts null.
        builder.c("ogpImageUrl", RealmFieldType.STRING, false, false, false);
        builder.c("url", RealmFieldType.STRING, false, false, true);
        builder.c("latestTwitterShareCount", RealmFieldType.INTEGER, false, false, true);
        h = builder.d();
    }

    @Override
    public final l0_2<?> da() {
        return g;
    }

    public l0_2<NoticeRecord> g;
    public w8_2.a_2 f;

    public static final class a_2 extends ColumnInfo {

        a_2(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }

        @Override protected final ColumnInfo copy(boolean mutable) { return new a_2(this, mutable); }
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;

        public a_2(OsSchemaInfo schemaInfo) {
            // The count 5 must equal the number of addColumnDetails calls below.
            super(5);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmTrendNewsArticle");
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

    public w8_2() {
        g.c();
    }

    @Override
    public final void h7() {
        // Proxy state is built once from the thread-local context. Later calls return early.
        if (g != null) {
            return;
        }
        final io.realm.a_2.b_2 context = (io.realm.a_2.b_2) io.realm.a_2.A.get();
        this.f = (w8_2.a_2) context.c;
        this.g = new l0_2<NoticeRecord>(this);
        g.e = context.a;
        g.c = context.b;
        g.f = context.d;
        g.g = context.e;
    }

    public static NoticeRecord dc(m0_2 realm, w8_2.a_2 columnInfo, NoticeRecord object, boolean update, Map<z0_2, RealmObjectProxy> cache, Set<z_2> flags){
        // Objects already managed by this Realm are returned as they are
        if (object instanceof RealmObjectProxy && !c1_2.bc(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object from a Realm on another thread is rejected. One from the same file path is
            // returned unchanged.
            if (proxy.da().e != null) {
                io.realm.a_2 otherRealm = proxy.da().e;
                if (otherRealm.t != realm.t) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.u.c.equals(realm.u.c)) {
                    return object;
                }
            }
        }
        ThreadLocal contexts = io.realm.a_2.A;
        io.realm.a_2.b_2 objectContext = (io.realm.a_2.b_2) contexts.get();
        // The cache maps source objects to copies already made in this call chain, so repeated
        // references produce one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if(cachedRealmObject != null){
            return (NoticeRecord) cachedRealmObject;
        }

        NoticeRecord resultObject = null;
        if(update){
            Table table = realm.D(NoticeRecord.class);
            // getTitle supplies the primary key because it is stored in articleUUID. -1 means no
            // match, so the object is inserted.
            long objectKey = table.h(columnInfo.e, object.getTitle());
            if(objectKey != -1L){
                try {
                    // The context must be filled before new w8_2() so that h7 can read it, and it
                    // is cleared in finally.
                    objectContext.b(realm, table.r(objectKey), columnInfo, false, Collections.emptyList());
                    w8_2 proxy = new w8_2();
                    resultObject = proxy;
                    cache.put(object, proxy);
                } finally {
                    objectContext.a();
                }
            } else {
                update = false;
            }
        }

        if(update){
            // Write the given values into the existing row
            Table table = realm.D(NoticeRecord.class);
            // Overwrites every column of the matched row. The key column receives the same value
            // it was found by.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.l(columnInfo.e, object.getTitle());
            builder.l(columnInfo.f, object.getBody());
            builder.l(columnInfo.g, object.getUrl());
            builder.l(columnInfo.h, object.getTag());
            builder.f(columnInfo.i, object.getTimestamp());
            builder.r();
        } else {
            RealmObjectProxy cachedProxy = cache.get(object);
            if (cachedProxy != null) {
                resultObject = (NoticeRecord) cachedProxy;
            } else {
                Table table = realm.D(NoticeRecord.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.l(columnInfo.e, object.getTitle());
                builder.l(columnInfo.f, object.getBody());
                builder.l(columnInfo.g, object.getUrl());
                builder.l(columnInfo.h, object.getTag());
                builder.f(columnInfo.i, object.getTimestamp());

                // All columns are written at creation. With no links, nothing remains to set after
                // the cache put.
                UncheckedRow uncheckedRow = builder.o();
                io.realm.a_2.b_2 newObjectContext = (io.realm.a_2.b_2) contexts.get();
                newObjectContext.b(realm, uncheckedRow, realm.B.d(NoticeRecord.class), false, Collections.emptyList());
                w8_2 nweOB = new w8_2();
                resultObject = nweOB;
                newObjectContext.a();
                cache.put(object, nweOB);
            }
        }
        return resultObject;
    }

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
            // A visit at the same or greater depth reuses the copy. A shallower visit refills it
            // and records the depth.
            if (currentDepth >= cachedObject.a) {
                return (NoticeRecord) cachedObject.b;
            }
            outObject = (NoticeRecord) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        m0_2 realm = (m0_2) ((RealmObjectProxy) realmObject).da().e;
        outObject.setTitle(realmObject.getTitle());
        outObject.setBody(realmObject.getBody());
        outObject.setUrl(realmObject.getUrl());
        outObject.setTag(realmObject.getTag());
        outObject.setTimestamp(realmObject.getTimestamp());

        return outObject;
    }

    @Override
    public final String getTitle() {
        g.e.b();
        return g.c.getString(f.e);
    }

    @Override
    public final void setTitle(String value) {
        l0_2<NoticeRecord> proxyState = this.g;
        // The call passes only while b is set, and even then it changes nothing.
        if (!proxyState.b) {
            // IDは後から変更できない
            proxyState.e.checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'articleUUID' cannot be changed after object was created.");
        }
    }

    @Override
    public final String getBody() {
        g.e.b();
        return g.c.getString(f.f);
    }

    @Override
    public final void setBody(String value) {
        l0_2<NoticeRecord> proxyState = this.g;
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            // body maps to a required column, so null is rejected before anything is written, on
            // both branches.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            row.getTable().G(f.f, row.getObjectKey(), value);
        } else {
            proxyState.e.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            this.g.c.setString(f.f, value);
        }
    }

    @Override
    public final String getUrl() {
        g.e.b();
        return g.c.getString(f.g);
    }

    @Override
    public final void setUrl(String value) {
        l0_2<NoticeRecord> proxyState = this.g;
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            // Null clears the optional ogpImageUrl column instead of throwing.
            if (value == null) {
                row.getTable().F(f.g, row.getObjectKey());
            } else {
                row.getTable().G(f.g, row.getObjectKey(), value);
            }
        } else {
            proxyState.e.b();
            if (value == null) {
                this.g.c.setNull(f.g);
            } else {
                this.g.c.setString(f.g, value);
            }
        }
    }

    @Override
    public final String getTag() {
        g.e.b();
        return g.c.getString(f.h);
    }

    @Override
    public final void setTag(String value) {
        l0_2<NoticeRecord> proxyState = this.g;
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            // tag maps to the required url column, so null throws.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
            }
            row.getTable().G(f.h, row.getObjectKey(), value);
        } else {
            proxyState.e.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
            }
            this.g.c.setString(f.h, value);
        }
    }

    @Override
    public final long getTimestamp() {
        g.e.b();
        return g.c.getLong(f.i);
    }

    @Override
    public final void setTimestamp(long value) {
        l0_2<NoticeRecord> proxyState = this.g;
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            row.getTable().E(f.i, row.getObjectKey(), value);
        } else {
            proxyState.e.b();
            this.g.c.setLong(f.i, value);
        }
    }

    @Override
    public final String toString() {
        if (!c1_2.cc(this)) {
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
        // getUrl may return null because its column is optional.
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
        String realmName = g.e.u.c;
        String tableName = g.c.getTable().p();
        long rowIndex = g.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Same hash as in w7_2. Key 5 contributes 5, and key 0x1_0000_0001 contributes 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || w8_2.class != o.getClass()) return false;
        w8_2 aRealmTrendNewsArticle = (w8_2)o;

        io.realm.a_2 realm = this.g.e;
        io.realm.a_2 otherRealm = aRealmTrendNewsArticle.g.e;
        String path1 = realm.u.c;
        String otherPath = otherRealm.u.c;
        if (path1 == null ? otherPath != null : !path1.equals(otherPath)) return false;
        // Equality needs the same Realm path, j() result, version, table and object key.
        if (realm.j() != otherRealm.j()) return false;
        if (!realm.w.getVersionID().equals(otherRealm.w.getVersionID())) {
            return false;
        }

        String tableName = g.c.getTable().p();
        String otherTableName = aRealmTrendNewsArticle.g.c.getTable().p();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (g.c.getObjectKey() != aRealmTrendNewsArticle.g.c.getObjectKey()) return false;

        return true;
    }
}
