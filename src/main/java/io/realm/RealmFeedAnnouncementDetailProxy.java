package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.ConfigRecord;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Maps ConfigRecord accessors onto RealmFeedAnnouncementDetail columns: Country is postId, Region
 * is title, ZipCode is feedName, Street is titleImageUrl, Level is location, Address is
 * transitionTargetUrl, City is body and Rank is kind. Keep this mapping identical in the getters,
 * setters, both builder blocks and createDetachedCopy.
 */
public final class RealmFeedAnnouncementDetailProxy extends ConfigRecord implements RealmObjectProxy {
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    public RealmFeedAnnouncementDetailColumnInfo columnInfo;
    public ProxyState<ConfigRecord> proxyState;

    static {
        // Declares 8 columns; this count must match both the c calls below and super(8, true) in
        // the column info.
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("RealmFeedAnnouncementDetail", 8, 0);
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.c("postId", stringType, true, false, true);
        builder.c("title", stringType, false, false, true);
        builder.c("feedName", stringType, false, false, true);
        builder.c("titleImageUrl", stringType, false, false, true);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        builder.c("location", integerType, false, false, true);
        builder.c("transitionTargetUrl", stringType, false, false, true);
        builder.c("body", stringType, false, false, true);
        builder.c("kind", integerType, false, false, true);
        expectedObjectSchemaInfo = builder.d();
    }

    public RealmFeedAnnouncementDetailProxy() {
        this.proxyState.c();
    }

    /**
     * Returns null for null input. Otherwise it returns a plain ConfigRecord filled from the
     * managed object, cached at depth 0.
     */
    public static ConfigRecord createDetachedCopy(final ConfigRecord realmObj, final Map cacheData) {
        if (realmObj == null) {
            return null;
        } else {
            // The cast requires cacheData to be a HashMap; any other Map type throws
            // ClassCastException.
            final HashMap cache = (HashMap) cacheData;
            final RealmObjectProxy.CacheData<ConfigRecord> cacheObj = (RealmObjectProxy.CacheData) cache.get(realmObj);
            final ConfigRecord proxy_id;
            if (cacheObj == null) {
                proxy_id = new ConfigRecord();
                cache.put(realmObj, new RealmObjectProxy.CacheData(0, proxy_id));
            } else if (0 >= cacheObj.a) {
                return (ConfigRecord) cacheObj.b;
            } else {
                // A deeper cached copy is reused and refilled, and its depth is lowered to 0 so
                // later visits take the early return.
                proxy_id = (ConfigRecord) cacheObj.b;
                cacheObj.a = 0;
            }

            final Realm realm = (Realm) ((RealmObjectProxy) realmObj).da().e;
            proxy_id.setCountry(realmObj.getCountry());
            proxy_id.setRegion(realmObj.getRegion());
            proxy_id.setZipCode(realmObj.getZipCode());
            proxy_id.setStreet(realmObj.getStreet());
            proxy_id.setLevel(realmObj.getLevel());
            proxy_id.setAddress(realmObj.getAddress());

            proxy_id.setCity(realmObj.getCity());
            proxy_id.setRank(realmObj.getRank());
            return proxy_id;
        }
    }

    public static ConfigRecord copyOrUpdate(final Realm realm, final RealmFeedAnnouncementDetailColumnInfo columnInfo, final ConfigRecord realmObj, boolean update, final Map<RealmModel, RealmObjectProxy> cacheData, final Set<ImportFlag> flags) {
        if (realmObj instanceof RealmObjectProxy && !RealmObject.bc(realmObj)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) realmObj;
            if (proxy.da().e != null) {
                final BaseRealm otherRealm = proxy.da().e;
                // Copying across threads is rejected before any lookup or write happens.
                if (otherRealm.t != realm.t) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by this Realm: nothing to copy
                if (otherRealm.u.c.equals(realm.u.c)) {
                    return realmObj;
                }
            }
        }

        final ThreadLocal objectContextLocal = BaseRealm.A;
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
        // A source already copied during this call returns its first copy. This keeps one source
        // from creating two rows.
        final RealmObjectProxy cachedRealmObject = cacheData.get(realmObj);
        if (cachedRealmObject != null) {
            return (ConfigRecord) cachedRealmObject;
        }

        ConfigRecord realmObjectCopy = null;
        if (update) {
            final Table table = realm.D(ConfigRecord.class);
            // The row is looked up by postId, the only column declared with the second flag set,
            // using the value from getCountry. A result of -1 means no such row exists.
            final long objectKey = table.h(columnInfo.postIdIndex, realmObj.getCountry());
            if (objectKey == -1L) {
                // No row with this primary key yet, so a new one gets created below
                update = false;
            } else {
                try {
                    // The proxy reads its realm, row and column info from this thread-local
                    // context while binding, so the context must be filled before the proxy is
                    // created.
                    objectContext.b(realm, table.r(objectKey), columnInfo, false, Collections.emptyList());
                    realmObjectCopy = new RealmFeedAnnouncementDetailProxy();
                    ((Map) cacheData).put(realmObj, realmObjectCopy);
                } finally {
                    // Runs in finally so the thread-local context is cleared even if creating the
                    // proxy throws. Otherwise the next object built on this thread would see stale
                    // state.
                    objectContext.a();
                }
            }
        }

        if (update) {
            final Table table = realm.D(ConfigRecord.class);
            final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.l(columnInfo.postIdIndex, realmObj.getCountry());
            builder.l(columnInfo.titleIndex, realmObj.getRegion());
            builder.l(columnInfo.feedNameIndex, realmObj.getZipCode());
            builder.l(columnInfo.titleImageUrlIndex, realmObj.getStreet());
            builder.e(columnInfo.locationIndex, realmObj.getLevel());
            builder.l(columnInfo.transitionTargetUrlIndex, realmObj.getAddress());
            builder.l(columnInfo.bodyIndex, realmObj.getCity());
            builder.e(columnInfo.kindIndex, realmObj.getRank());
            // Writes every column of the row that already exists, so no field keeps its old value.
            builder.r();
        } else {
            // Checked again because the update branch may already have put this source into the
            // cache.
            final RealmObjectProxy cachedCopy = cacheData.get(realmObj);
            if (cachedCopy != null) {
                realmObjectCopy = (ConfigRecord) cachedCopy;
            } else {
                final Table table = realm.D(ConfigRecord.class);
                final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.l(columnInfo.postIdIndex, realmObj.getCountry());
                builder.l(columnInfo.titleIndex, realmObj.getRegion());
                builder.l(columnInfo.feedNameIndex, realmObj.getZipCode());
                builder.l(columnInfo.titleImageUrlIndex, realmObj.getStreet());
                builder.e(columnInfo.locationIndex, realmObj.getLevel());
                builder.l(columnInfo.transitionTargetUrlIndex, realmObj.getAddress());
                builder.l(columnInfo.bodyIndex, realmObj.getCity());
                builder.e(columnInfo.kindIndex, realmObj.getRank());

                final UncheckedRow row = builder.o();
                final BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
                newObjectContext.b(realm, row, realm.B.d(ConfigRecord.class), false, Collections.emptyList());
                realmObjectCopy = new RealmFeedAnnouncementDetailProxy();
                newObjectContext.a();
                ((Map) cacheData).put(realmObj, realmObjectCopy);
            }
        }
        return realmObjectCopy;
    }

    @Override
    public final String getCountry() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.postIdIndex);
    }

    @Override
    public final void setCountry(final String value) {
        // The only outcome is an exception when proxyState.b is false. Otherwise the call is
        // ignored, so postId is never rewritten through the proxy.
        if (!proxyState.b) {
            proxyState.e.checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'postId' cannot be changed after object was created.");
        }
    }

    @Override
    public final String getRegion() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.titleIndex);
    }

    @Override
    public final void setRegion(final String value) {
        if (!proxyState.b) {
            proxyState.e.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }

            proxyState.c.setString(columnInfo.titleIndex, value);
            return;
        }

        if (proxyState.f) {
            final Row row = proxyState.c;

            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }

            row.getTable().G(columnInfo.titleIndex, row.getObjectKey(), value);
        }
    }

    @Override
    public final String getZipCode() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.feedNameIndex);
    }

    @Override
    public final void setZipCode(final String value) {
        if (!proxyState.b) {
            proxyState.e.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'feedName' to null.");
            }

            proxyState.c.setString(columnInfo.feedNameIndex, value);
            return;
        }

        if (proxyState.f) {
            final Row row = proxyState.c;

            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'feedName' to null.");
            }

            row.getTable().G(columnInfo.feedNameIndex, row.getObjectKey(), value);
        }
    }

    @Override
    public final String getStreet() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.titleImageUrlIndex);
    }

    @Override
    public final void setStreet(final String value) {
        if (!proxyState.b) {
            proxyState.e.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'titleImageUrl' to null.");
            }

            proxyState.c.setString(columnInfo.titleImageUrlIndex, value);
            return;
        }

        if (proxyState.f) {
            final Row row = proxyState.c;

            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'titleImageUrl' to null.");
            }

            row.getTable().G(columnInfo.titleImageUrlIndex, row.getObjectKey(), value);
        }
    }

    @Override
    public final int getLevel() {
        proxyState.e.b();
        return (int) proxyState.c.getLong(columnInfo.locationIndex);
    }

    @Override
    public final void setLevel(final int value) {
        if (!proxyState.b) {
            proxyState.e.b();
            proxyState.c.setLong(columnInfo.locationIndex, value);
            return;
        }

        if (proxyState.f) {
            final Row row = proxyState.c;

            row.getTable().E(columnInfo.locationIndex, row.getObjectKey(), value);
        }
    }

    @Override
    public final String getAddress() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.transitionTargetUrlIndex);
    }

    @Override
    public final void setAddress(final String value) {
        if (!proxyState.b) {
            proxyState.e.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'transitionTargetUrl' to null.");
            }

            proxyState.c.setString(columnInfo.transitionTargetUrlIndex, value);
            return;
        }

        if (proxyState.f) {
            final Row row = proxyState.c;

            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'transitionTargetUrl' to null.");
            }

            row.getTable().G(columnInfo.transitionTargetUrlIndex, row.getObjectKey(), value);
        }
    }

    @Override
    public final String getCity() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.bodyIndex);
    }

    @Override
    public final void setCity(final String value) {
        if (!proxyState.b) {
            proxyState.e.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'body' to null.");
            }

            proxyState.c.setString(columnInfo.bodyIndex, value);
            return;
        }

        if (proxyState.f) {
            final Row row = proxyState.c;

            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'body' to null.");
            }

            row.getTable().G(columnInfo.bodyIndex, row.getObjectKey(), value);
        }
    }

    @Override
    public final int getRank() {
        proxyState.e.b();
        return (int) proxyState.c.getLong(columnInfo.kindIndex);
    }

    @Override
    public final void setRank(final int value) {
        if (!proxyState.b) {
            proxyState.e.b();
            proxyState.c.setLong(columnInfo.kindIndex, value);
            return;
        }

        if (proxyState.f) {
            final Row row = proxyState.c;

            row.getTable().E(columnInfo.kindIndex, row.getObjectKey(), value);
        }
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (other != null && RealmFeedAnnouncementDetailProxy.class == other.getClass()) {
            final RealmFeedAnnouncementDetailProxy otherProxy = (RealmFeedAnnouncementDetailProxy) other;
            final BaseRealm realm = this.proxyState.e;
            final BaseRealm otherRealm = otherProxy.proxyState.e;
            final String path = realm.u.c;
            final String otherPath = otherRealm.u.c;
            if (path != null ? !path.equals(otherPath) : otherPath != null) {
                return false;
            }
            if (realm.j() != otherRealm.j()) {
                return false;
            }
            if (!realm.w.getVersionID().equals(otherRealm.w.getVersionID())) {
                return false;
            }

            final String tableName = this.proxyState.c.getTable().p();
            final String otherTableName = otherProxy.proxyState.c.getTable().p();
            if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
                return false;
            }

            return this.proxyState.c.getObjectKey() == otherProxy.proxyState.c.getObjectKey();
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        final String realmPath = this.proxyState.e.u.c;
        final String tableName = this.proxyState.c.getTable().p();
        final long objectKey = this.proxyState.c.getObjectKey();

        // Starts at 527, which is 17 * 31. The last term folds the 64-bit key into an int, so key
        // 0x100000002 gives 1 ^ 0x100000002, which truncates to 3. Every input here is also
        // compared by equals, so equal objects hash alike.
        return ((527 + (realmPath != null ? realmPath.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
                + (int) (objectKey >>> 32 ^ objectKey);
    }

    @Override
    public final String toString() {
        // Returns "Invalid object" when the check fails, so the getters below are never called on
        // such an object.
        if (!RealmObject.cc(this)) {
            return "Invalid object";
        }

        // Fields appear in schema order, each as {name:value}, separated by commas.
        final StringBuilder stringBuilder = android.support.v4.media.a_2.g("RealmFeedAnnouncementDetail = proxy[", "{postId:");
        stringBuilder.append(this.getCountry());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(this.getRegion());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feedName:");
        stringBuilder.append(this.getZipCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{titleImageUrl:");
        stringBuilder.append(this.getStreet());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        stringBuilder.append(this.getLevel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transitionTargetUrl:");
        stringBuilder.append(this.getAddress());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{body:");
        stringBuilder.append(this.getCity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kind:");
        stringBuilder.append(this.getRank());
        return androidx.concurrent.futures.a_2.g(stringBuilder, "}", "]");
    }

    @Override
    public final ProxyState<?> da() {
        return this.proxyState;
    }

    @Override
    public final void h7() {
        // Returns early if already bound, so only the first call takes values from the
        // thread-local context.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.A.get();
        this.columnInfo = (RealmFeedAnnouncementDetailColumnInfo) context.c;
        final ProxyState<ConfigRecord> state = new ProxyState<>(this);
        this.proxyState = state;
        state.e = context.a;
        state.c = context.b;
        state.f = context.d;
        state.g = context.e;
    }


    public static final class RealmFeedAnnouncementDetailColumnInfo extends ColumnInfo {


        RealmFeedAnnouncementDetailColumnInfo(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }


        @Override protected final ColumnInfo copy(boolean mutable) { return new RealmFeedAnnouncementDetailColumnInfo(this, mutable); }
        public long postIdIndex;
        public long titleIndex;
        public long feedNameIndex;
        public long titleImageUrlIndex;
        public long locationIndex;
        public long transitionTargetUrlIndex;
        public long bodyIndex;
        public long kindIndex;

        public RealmFeedAnnouncementDetailColumnInfo(final OsSchemaInfo schemaInfo) {
            // The 8 must equal the number of index fields resolved below.
            super(8);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmFeedAnnouncementDetail");
            this.postIdIndex = this.b("postId", "postId", objectSchemaInfo);
            this.titleIndex = this.b("title", "title", objectSchemaInfo);
            this.feedNameIndex = this.b("feedName", "feedName", objectSchemaInfo);
            this.titleImageUrlIndex = this.b("titleImageUrl", "titleImageUrl", objectSchemaInfo);
            this.locationIndex = this.b("location", "location", objectSchemaInfo);
            this.transitionTargetUrlIndex = this.b("transitionTargetUrl", "transitionTargetUrl", objectSchemaInfo);
            this.bodyIndex = this.b("body", "body", objectSchemaInfo);
            this.kindIndex = this.b("kind", "kind", objectSchemaInfo);
        }

        @Override
        public final void c(final ColumnInfo from, final ColumnInfo to) {
            final RealmFeedAnnouncementDetailColumnInfo fromInfo = (RealmFeedAnnouncementDetailColumnInfo) from;
            final RealmFeedAnnouncementDetailColumnInfo toInfo = (RealmFeedAnnouncementDetailColumnInfo) to;
            toInfo.postIdIndex = fromInfo.postIdIndex;
            toInfo.titleIndex = fromInfo.titleIndex;
            toInfo.feedNameIndex = fromInfo.feedNameIndex;
            toInfo.titleImageUrlIndex = fromInfo.titleImageUrlIndex;
            toInfo.locationIndex = fromInfo.locationIndex;
            toInfo.transitionTargetUrlIndex = fromInfo.transitionTargetUrlIndex;
            toInfo.bodyIndex = fromInfo.bodyIndex;
            toInfo.kindIndex = fromInfo.kindIndex;
        }
    }
}
