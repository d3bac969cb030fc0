/*
 * Maps EventRecord2 objects onto rows of the RealmJoinedCompanyNewsArticle table, which holds five
 * non-nullable strings and one non-nullable date. The static block declares that schema,
 * ColumnInfo resolves each property's column key, copyOrUpdate inserts a row from an object's
 * getter values and wraps it in a new proxy, and copy builds a plain EventRecord2 back out of a
 * managed one. Each proxy takes its realm, row and column keys from the thread's shared object
 * context, so that context has to be filled before a proxy is constructed and cleared right after.
 * Getters and setters then read and write the bound row.
 */
package io.realm;

import app.model3.EventRecord2;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RealmJoinedCompanyNewsArticleProxy extends EventRecord2 implements RealmObjectProxy {
    /**
     * Built once in the static block and shared by every proxy of this class; the ColumnInfo
     * constructor looks up the same class name in the live schema.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Column keys for this proxy's table, taken from the object context at injection; every getter
     * and setter indexes the row through it.
     */
    public ColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; holds the realm, row and construction flags that
     * every accessor checks.
     */
    public ProxyState<EventRecord2> proxyState;

    public static final class ColumnInfo extends io.realm.internal.ColumnInfo {
        public long articleUUIDColumn;
        public long imageURLColumn;
        public long mediaNameColumn;
        public long publishedAtColumn;
        public long titleColumn;
        public long urlColumn;

        public ColumnInfo(OsSchemaInfo osSchemaInfo) {
            // 6 is the count of columns registered below, so adding a property means raising it
            // along with the static schema block.
            super(6, true);
            OsObjectSchemaInfo osObjectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("RealmJoinedCompanyNewsArticle");
            this.articleUUIDColumn = addColumnDetails("articleUUID", "articleUUID", osObjectSchemaInfo);
            this.titleColumn = addColumnDetails("title", "title", osObjectSchemaInfo);
            this.imageURLColumn = addColumnDetails("imageURL", "imageURL", osObjectSchemaInfo);
            this.urlColumn = addColumnDetails("url", "url", osObjectSchemaInfo);
            this.publishedAtColumn = addColumnDetails("publishedAt", "publishedAt", osObjectSchemaInfo);
            this.mediaNameColumn = addColumnDetails("mediaName", "mediaName", osObjectSchemaInfo);
        }

        /**
         * Overwrites every column key in dst with the one from src; both must be this ColumnInfo
         * class, because the casts throw ClassCastException for any other subclass.
         */
        @Override
        public final void copy(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
            ColumnInfo source = (ColumnInfo) src;
            ColumnInfo target = (ColumnInfo) dst;
            target.articleUUIDColumn = source.articleUUIDColumn;
            target.titleColumn = source.titleColumn;
            target.imageURLColumn = source.imageURLColumn;
            target.urlColumn = source.urlColumn;
            target.publishedAtColumn = source.publishedAtColumn;
            target.mediaNameColumn = source.mediaNameColumn;
        }
    }

    static {
        // Runs once at class load and declares the six properties in the same order ColumnInfo
        // reads them; the 6 here matches that count, and every property is given the same three
        // flags.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmJoinedCompanyNewsArticle", 6, 0);
        builder.c("articleUUID", RealmFieldType.STRING, false, false, true);
        builder.c("title", RealmFieldType.STRING, false, false, true);
        builder.c("imageURL", RealmFieldType.STRING, false, false, true);
        builder.c("url", RealmFieldType.STRING, false, false, true);
        builder.c("publishedAt", RealmFieldType.DATE, false, false, true);
        builder.c("mediaName", RealmFieldType.STRING, false, false, true);
        schemaInfo = builder.build();
    }

    /**
     * proxyState is only assigned in realm$injectObjectContext, so that must have run against a
     * filled object context before this body, or this call throws NullPointerException.
     */
    public RealmJoinedCompanyNewsArticleProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Returns a managed object for the given EventRecord2. An object already managed on this
     * thread with the same file path is returned unchanged, and one from another thread raises
     * IllegalArgumentException. Unmanaged objects, frozen objects and objects from another file on
     * this thread are copied into a new row. The map records source-to-copy pairs so that an
     * object met twice in one call chain yields a single row. There is no key lookup, so each copy
     * is a fresh insert.
     */
    public static EventRecord2 copyOrUpdate(Realm realm, ColumnInfo columnInfo, EventRecord2 EventRecord2, Map map, Set set) {
        RealmObjectProxy proxy;
        if (!(EventRecord2 instanceof RealmObjectProxy) || RealmObject.isFrozen(EventRecord2)) {
            proxy = null;
        } else {
            proxy = (RealmObjectProxy) EventRecord2;
            if (proxy.realmGet$proxyState().realm != null) {
                BaseRealm baseRealm = proxy.realmGet$proxyState().realm;
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (baseRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return EventRecord2;
                }
            }
        }
        // the thread's object context is fetched here although only the later fetch is used
        BaseRealm.objectContext.get();
        // A hit means this object was already copied during the current operation, so its proxy is
        // reused rather than inserting a duplicate row.
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) map.get(EventRecord2);
        if (realmObjectProxy != null) {
            return (EventRecord2) realmObjectProxy;
        }
        RealmObjectProxy cachedProxy = (RealmObjectProxy) map.get(EventRecord2);
        if (cachedProxy != null) {
            return (EventRecord2) cachedProxy;
        }
        Table table = realm.D(EventRecord2.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
        // Getter values are read from the source in column order; for a managed source from
        // another file these reads come from that file's row.
        osObjectBuilder.l(columnInfo.articleUUIDColumn, EventRecord2.getArticleUUID());
        osObjectBuilder.l(columnInfo.titleColumn, EventRecord2.getTitle());
        osObjectBuilder.l(columnInfo.imageURLColumn, EventRecord2.getImageURL());
        osObjectBuilder.l(columnInfo.urlColumn, EventRecord2.getUrl());
        osObjectBuilder.d(columnInfo.publishedAtColumn, EventRecord2.getPublishedAt());
        osObjectBuilder.l(columnInfo.mediaNameColumn, EventRecord2.getMediaName());
        UncheckedRow row = osObjectBuilder.o();
        // The context is filled with the new row just before construction, because the proxy
        // constructor reads its state from it; clearing it afterwards keeps the next proxy built
        // on this thread from picking up this row.
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.B.d(EventRecord2.class), false, Collections.emptyList());
        RealmJoinedCompanyNewsArticleProxy newProxy = new RealmJoinedCompanyNewsArticleProxy();
        objectContext.clear();
        map.put(EventRecord2, newProxy);
        return newProxy;
    }

    /**
     * Builds an unmanaged EventRecord2 holding a managed object's six values, using map as a cache
     * of CacheData entries keyed by source. A cached entry is returned as is when the new depth is
     * not smaller than its minDepth; a smaller depth lowers minDepth and rewrites the fields. For
     * example, first seen at depth 2 creates an object with minDepth 2, a visit at depth 3 returns
     * it untouched, and a visit at depth 1 sets minDepth to 1 and copies the values again. Null
     * input returns null.
     */
    public static EventRecord2 copy(EventRecord2 EventRecord2, int depth, Map map) {
        if (depth > Integer.MAX_VALUE || EventRecord2 == null) {
            return null;
        }
        HashMap cache = (HashMap) map;
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(EventRecord2);
        EventRecord2 eventRecord2;
        if (cacheData == null) {
            eventRecord2 = new EventRecord2();
            cache.put(EventRecord2, new RealmObjectProxy.CacheData<>(depth, eventRecord2));
        } else if (depth >= cacheData.minDepth) {
            return (EventRecord2) cacheData.object;
        } else {
            eventRecord2 = (EventRecord2) cacheData.object;
            cacheData.minDepth = depth;
        }
        // The input is cast to RealmObjectProxy, so it must be a managed object; a plain
        // EventRecord2 makes this throw ClassCastException.
        Realm realm = (Realm) ((RealmObjectProxy) EventRecord2).realmGet$proxyState().realm;
        // Values pass pairwise in the order shown: getArticleUUID to setEventId, getTitle to
        // setEventName, and so on; on this proxy those setters write the same columns the getters
        // read.
        eventRecord2.setEventId(EventRecord2.getArticleUUID());
        eventRecord2.setEventName(EventRecord2.getTitle());
        eventRecord2.setVenue(EventRecord2.getImageURL());
        eventRecord2.setOrganizer(EventRecord2.getUrl());
        eventRecord2.setStartDate(EventRecord2.getPublishedAt());
        eventRecord2.setNotes(EventRecord2.getMediaName());
        return eventRecord2;
    }

    /**
     * Equal only when both proxies point at the same object key in the same-named table of the
     * same file and both realms share frozen state and version, so a live and a frozen view of one
     * row differ.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || RealmJoinedCompanyNewsArticleProxy.class != obj.getClass()) {
            return false;
        }
        RealmJoinedCompanyNewsArticleProxy realmJoinedCompanyNewsArticle = (RealmJoinedCompanyNewsArticleProxy) obj;
        BaseRealm baseRealm = this.proxyState.realm;
        BaseRealm otherRealm = realmJoinedCompanyNewsArticle.proxyState.realm;
        String path = baseRealm.configuration.canonicalPath;
        String otherPath = otherRealm.configuration.canonicalPath;
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        if (baseRealm.isFrozen() != otherRealm.isFrozen() || !baseRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.row.getTable().p();
        String otherTableName = realmJoinedCompanyNewsArticle.proxyState.row.getTable().p();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        return this.proxyState.row.getObjectKey() == realmJoinedCompanyNewsArticle.proxyState.row.getObjectKey();
    }

    /**
     * Binds this proxy to the thread's current object context; the null check makes it run once,
     * so a later change to the context never rebinds an existing proxy.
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

    /**
     * Hashes the file path, table name and object key but not version or frozen state, so objects
     * equal under equals hash alike. The key is folded to 32 bits by XOR of its halves: key
     * 0x100000002 gives 1 ^ 2 = 3.
     */
    @Override
    public final int hashCode() {
        ProxyState proxyState = this.proxyState;
        String path = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().p();
        long objectKey = this.proxyState.row.getObjectKey();
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    /**
     * checkIfValid runs before every read, so an invalid realm fails before the row is touched.
     */
    @Override
    public final String getArticleUUID() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.articleUUIDColumn);
    }

    /**
     * Writes articleUUID. After construction it checks the realm, rejects null and sets the row.
     * During construction it writes through the table only when acceptDefaultValue is set, still
     * rejecting null; otherwise the call does nothing.
     */
    @Override
    public final void setEventId(String value) {
        ProxyState proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'articleUUID' to null.");
            }
            this.proxyState.row.setString(this.columnInfo.articleUUIDColumn, value);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'articleUUID' to null.");
            }
            row.getTable().G(this.columnInfo.articleUUIDColumn, row.getObjectKey(), value);
        }
    }

    @Override
    public final String getTitle() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.titleColumn);
    }

    /**
     * Writes the title column under the same three cases as setEventId.
     */
    @Override
    public final void setEventName(String value) {
        ProxyState proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            this.proxyState.row.setString(this.columnInfo.titleColumn, value);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            row.getTable().G(this.columnInfo.titleColumn, row.getObjectKey(), value);
        }
    }

    @Override
    public final String getImageURL() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.imageURLColumn);
    }

    /**
     * Writes the imageURL column, with the same construction and null rules as setEventId.
     */
    @Override
    public final void setVenue(String value) {
        ProxyState proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'imageURL' to null.");
            }
            this.proxyState.row.setString(this.columnInfo.imageURLColumn, value);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'imageURL' to null.");
            }
            row.getTable().G(this.columnInfo.imageURLColumn, row.getObjectKey(), value);
        }
    }

    @Override
    public final String getUrl() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.urlColumn);
    }

    /**
     * Writes the url column under the same rules as setEventId.
     */
    @Override
    public final void setOrganizer(String value) {
        ProxyState proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
            }
            this.proxyState.row.setString(this.columnInfo.urlColumn, value);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
            }
            row.getTable().G(this.columnInfo.urlColumn, row.getObjectKey(), value);
        }
    }

    @Override
    public final Date getPublishedAt() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getDate(this.columnInfo.publishedAtColumn);
    }

    /**
     * Writes the publishedAt date column; null is rejected in both write paths, and during
     * construction without acceptDefaultValue the date is ignored.
     */
    @Override
    public final void setStartDate(Date date) {
        ProxyState proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (date == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'publishedAt' to null.");
            }
            this.proxyState.row.setDate(this.columnInfo.publishedAtColumn, date);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (date == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'publishedAt' to null.");
            }
            row.getTable().C(this.columnInfo.publishedAtColumn, row.getObjectKey(), date);
        }
    }

    @Override
    public final String getMediaName() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.mediaNameColumn);
    }

    /**
     * Writes the mediaName column, the last of the six, under the same rules as setEventId.
     */
    @Override
    public final void setNotes(String value) {
        ProxyState proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mediaName' to null.");
            }
            this.proxyState.row.setString(this.columnInfo.mediaNameColumn, value);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mediaName' to null.");
            }
            row.getTable().G(this.columnInfo.mediaNameColumn, row.getObjectKey(), value);
        }
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * An object whose row is gone or whose realm is closed prints as Invalid object instead of
     * failing in the getters; otherwise each field is appended as {name:value}, comma separated,
     * in schema order.
     */
    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder builder = android.support.v4.media.a_2.g("RealmJoinedCompanyNewsArticle = proxy[", "{articleUUID:");
        builder.append(getArticleUUID());
        builder.append("}");
        builder.append(",");
        builder.append("{title:");
        builder.append(getTitle());
        builder.append("}");
        builder.append(",");
        builder.append("{imageURL:");
        builder.append(getImageURL());
        builder.append("}");
        builder.append(",");
        builder.append("{url:");
        builder.append(getUrl());
        builder.append("}");
        builder.append(",");
        builder.append("{publishedAt:");
        builder.append(getPublishedAt());
        builder.append("}");
        builder.append(",");
        builder.append("{mediaName:");
        builder.append(getMediaName());
        return androidx.concurrent.futures.a_2.g(builder, "}", "]");
    }
}
