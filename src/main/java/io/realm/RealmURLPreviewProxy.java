/*
 * Maps the persisted "RealmURLPreview" table onto ContactRecord's accessors. getName, getPhone,
 * getEmail, getRank and getFlags read the url, title, imageUrl, imageHeight and imageWidth
 * columns, and their setters write them. ColumnInfo resolves each column's index from the schema
 * once, and every accessor reads or writes through the ProxyState row using those indexes.
 * realm$injectObjectContext pulls realm, row and column info from the thread-local
 * BaseRealm.objectContext, so callers such as copyOrUpdate must set that context before
 * constructing a proxy and clear it afterwards. copy goes the other way and builds a detached
 * ContactRecord from a managed one.
 */
package io.realm;

import io.realm.internal.RealmObjectProxy;
import app.model.ContactRecord;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for a managed ContactRecord, so each getter and setter works on the realm row instead
 * of Java fields.
 */
public final class RealmURLPreviewProxy extends ContactRecord
        implements io.realm.internal.RealmObjectProxy {

    /**
     * Declares what the table must look like: five required columns, with url as the key; see
     * createExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs, and every accessor dereferences it.
     */
    public ProxyState<ContactRecord> proxyState;
    /**
     * Gives the column indexes the accessors pass to the row; it is taken from the object context
     * and never rebuilt here.
     */
    public ColumnInfo columnInfo;

    /**
     * Caches the native column index of each of the five properties so lookups by name happen once
     * per schema rather than on every access.
     */
    public static final class ColumnInfo extends io.realm.internal.ColumnInfo {

        /**
         * Clones another ColumnInfo, mutable or not, by copying its five indexes through copy(src,
         * dst).
         */
        ColumnInfo(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }

        @Override protected final ColumnInfo copy(boolean mutable) { return new ColumnInfo(this, mutable); }
        /**
         * Each index below is fixed by the ColumnInfo(OsSchemaInfo) constructor and is only
         * changed by copy.
         */
        public long urlIndex;
        public long titleIndex;
        public long imageUrlIndex;
        public long imageHeightIndex;
        public long imageWidthIndex;

        public ColumnInfo(OsSchemaInfo schemaInfo) {
            // Five matches the number of addColumnDetails calls that follow.
            super(5);
            // Column names are looked up in the "RealmURLPreview" schema, so a renamed column
            // there would break these lookups.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmURLPreview");
            this.urlIndex = addColumnDetails("url", "url", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.imageUrlIndex = addColumnDetails("imageUrl", "imageUrl", objectSchemaInfo);
            this.imageHeightIndex = addColumnDetails("imageHeight", "imageHeight", objectSchemaInfo);
            this.imageWidthIndex = addColumnDetails("imageWidth", "imageWidth", objectSchemaInfo);
        }

        /**
         * Both arguments must be this ColumnInfo subclass, or the casts throw ClassCastException.
         */
        @Override
        public final void copy(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
            final RealmURLPreviewProxy.ColumnInfo srcInfo = (RealmURLPreviewProxy.ColumnInfo) src;
            final RealmURLPreviewProxy.ColumnInfo dstInfo = (RealmURLPreviewProxy.ColumnInfo) dst;
            dstInfo.urlIndex = srcInfo.urlIndex;
            dstInfo.titleIndex = srcInfo.titleIndex;
            dstInfo.imageUrlIndex = srcInfo.imageUrlIndex;
            dstInfo.imageHeightIndex = srcInfo.imageHeightIndex;
            dstInfo.imageWidthIndex = srcInfo.imageWidthIndex;
        }
    }

    /**
     * Relies on proxyState having been set before this body runs; otherwise the call below throws
     * NullPointerException.
     */
    public RealmURLPreviewProxy() {
        this.proxyState.setConstructionFinished();
    }

    // Binds this proxy to the realm, row and column info prepared for the current thread.
    @Override
    public final void realm$injectObjectContext() {
        // Once bound, the proxy keeps its first row and realm; later calls change nothing.
        if (this.proxyState != null) {
            return;
        }
        // The caller must have filled this thread's context (see copyOrUpdate), since every value
        // below is read from it.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        this.columnInfo = (ColumnInfo) objectContext.getColumnInfo();
        this.proxyState = new ProxyState<ContactRecord>(this);
        this.proxyState.setRealm$realm(objectContext.getRealm());
        this.proxyState.setRow$realm(objectContext.getRow());
        this.proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Checks that the realm is still usable before reading, like every getter here; the value
     * comes from the url column.
     */
    @Override
    public final String getName() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(columnInfo.urlIndex);
    }

    @Override
    public final void setName(String value) {
        // While the proxy is being built the key cannot be set here, so the call is silently
        // ignored.
        if (this.proxyState.isUnderConstruction()) {
            return;
        }
        // After construction any call fails, whatever the value, because url is the key column.
        this.proxyState.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'url' cannot be changed after object was created.");
    }

    @Override
    public final String getPhone() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    /**
     * Writes the title column, which is required, so null is rejected in both branches.
     */
    @Override
    public final void setPhone(String value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            this.proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
            return;
        }
        // During construction a value is only written when the context allows defaults; otherwise
        // it is dropped.
        if (!this.proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        final io.realm.internal.Row row = this.proxyState.getRow$realm();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
        }
        // Writes by object key through the table, and the trailing true flags the write as a
        // default value.
        row.getTable().setString(columnInfo.titleIndex, row.getObjectKey(), value, true);
    }

    @Override
    public final String getEmail() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(columnInfo.imageUrlIndex);
    }

    @Override
    public final void setEmail(String value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'imageUrl' to null.");
            }
            this.proxyState.getRow$realm().setString(columnInfo.imageUrlIndex, value);
            return;
        }
        if (!this.proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        final io.realm.internal.Row row = this.proxyState.getRow$realm();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'imageUrl' to null.");
        }
        row.getTable().setString(columnInfo.imageUrlIndex, row.getObjectKey(), value, true);
    }

    /**
     * The column holds a long, and the cast keeps only its low 32 bits, so 4294967301 (2^32 + 5)
     * reads as 5.
     */
    @Override
    public final int getRank() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(columnInfo.imageHeightIndex);
    }

    /**
     * Same two-phase rule as setPhone; ints need no null check.
     */
    @Override
    public final void setRank(int value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(columnInfo.imageHeightIndex, value);
            return;
        }
        if (!this.proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        final io.realm.internal.Row row = this.proxyState.getRow$realm();
        row.getTable().setLong(columnInfo.imageHeightIndex, row.getObjectKey(), value, true);
    }

    /**
     * Reads imageWidth and truncates it to int the same way as getRank.
     */
    @Override
    public final int getFlags() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(columnInfo.imageWidthIndex);
    }

    @Override
    public final void setFlags(int value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(columnInfo.imageWidthIndex, value);
            return;
        }
        if (!this.proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        final io.realm.internal.Row row = this.proxyState.getRow$realm();
        row.getTable().setLong(columnInfo.imageWidthIndex, row.getObjectKey(), value, true);
    }

    /**
     * The first boolean of each property marks the key column (only url), and the last marks every
     * column as required, which matches the setters' null checks.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmURLPreview", false, 5, 0);
        builder.addPersistedProperty("", "url", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "imageUrl", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "imageHeight", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "imageWidth", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns a managed ContactRecord for object: the object itself if it is already managed here,
     * a cached proxy, an existing row updated by url when update is true, or a new row. The cache
     * maps source objects to proxies so a repeated source yields one proxy.
     */
    public static ContactRecord copyOrUpdate(Realm realm, ColumnInfo columnInfo,
            ContactRecord object, boolean update,
            Map<RealmModel, io.realm.internal.RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // An object already managed by this realm is returned unchanged.
        if (object instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(object)) {
            io.realm.internal.RealmObjectProxy existingProxy = (io.realm.internal.RealmObjectProxy) object;
            // An object managed on another thread is refused rather than copied, even when both
            // realms share a path.
            if (existingProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = existingProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already copied in this pass reuses its proxy, so no second row is created.
        io.realm.internal.RealmObjectProxy realmObjectProxy = cache.get(object);
        if (realmObjectProxy != null) {
            return (ContactRecord) realmObjectProxy;
        }
        boolean z = update;
        RealmURLPreviewProxy realmURLPreviewProxy = null;
        if (z) {
            Table table = realm.getTable(ContactRecord.class);
            // Looks up the row by its url value; -1 means no match, and the code then falls
            // through to create a new row.
            long identifyingFieldIndex = table.findFirstString(columnInfo.urlIndex, object.getName());
            if (identifyingFieldIndex == -1) {
                z = false;
            } else {
                try {
                    // Binds a proxy to the matched row; the finally clears the thread-local
                    // context so a later proxy does not pick up this row by mistake.
                    objectContext.set(realm, table.getUncheckedRow(identifyingFieldIndex), columnInfo, false, Collections.emptyList());
                    realmURLPreviewProxy = new RealmURLPreviewProxy();
                    cache.put(object, realmURLPreviewProxy);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Still true only when a matching row was found; every field is then overwritten from the
        // source and the bound proxy is returned.
        if (z) {
            Table table2 = realm.getTable(ContactRecord.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table2, flags);
            osObjectBuilder.addString(columnInfo.urlIndex, object.getName());
            osObjectBuilder.addString(columnInfo.titleIndex, object.getPhone());
            osObjectBuilder.addString(columnInfo.imageUrlIndex, object.getEmail());
            osObjectBuilder.addInteger(columnInfo.imageHeightIndex, object.getRank());
            osObjectBuilder.addInteger(columnInfo.imageWidthIndex, object.getFlags());
            osObjectBuilder.updateExistingTopLevelObject();
            return realmURLPreviewProxy;
        }
        // Checked again before inserting, so a source already in the cache does not cause a
        // duplicate row.
        io.realm.internal.RealmObjectProxy realmObjectProxy2 = cache.get(object);
        if (realmObjectProxy2 != null) {
            return (ContactRecord) realmObjectProxy2;
        }
        Table table3 = realm.getTable(ContactRecord.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table3, flags);
        osObjectBuilder.addString(columnInfo.urlIndex, object.getName());
        osObjectBuilder.addString(columnInfo.titleIndex, object.getPhone());
        osObjectBuilder.addString(columnInfo.imageUrlIndex, object.getEmail());
        osObjectBuilder.addInteger(columnInfo.imageHeightIndex, object.getRank());
        osObjectBuilder.addInteger(columnInfo.imageWidthIndex, object.getFlags());
        // Inserts a row with all five values, and it is bound to a proxy below using the schema's
        // column info.
        UncheckedRow row = osObjectBuilder.createNewObject();
        BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
        newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(ContactRecord.class), false, Collections.emptyList());
        RealmURLPreviewProxy rp = new RealmURLPreviewProxy();
        // Cleared right after the proxy takes its row, so the context holds nothing once this
        // method returns.
        newObjectContext.clear();
        cache.put(object, rp);
        return rp;
    }

    /**
     * Makes a detached ContactRecord holding the managed object's values; cache maps sources to
     * CacheData so each source gets one copy even when reached more than once.
     */
    public static ContactRecord copy(ContactRecord newObject,
            int currentDepth,
            Map cache) {
        final RealmObjectProxy.CacheData cacheData;
        if (currentDepth > Integer.MAX_VALUE || newObject == null) {
            return null;
        }
        // A miss creates and records the copy at currentDepth before its fields are filled.
        cacheData = (RealmObjectProxy.CacheData) ((HashMap) cache).get(newObject);
        ContactRecord object;
        if (cacheData == null) {
            object = new ContactRecord();
            ((HashMap) cache).put(newObject, new RealmObjectProxy.CacheData<>(currentDepth, object));
        } else {
            // A cached copy made at depth 2 is reused as is for a request at depth 3, but a
            // request at depth 1 refills it and lowers minDepth to 1.
            if (currentDepth >= cacheData.minDepth) {
                return (ContactRecord) cacheData.object;
            }
            object = (ContactRecord) cacheData.object;
            cacheData.minDepth = currentDepth;
        }
        final Realm objectRealm = (Realm) ((io.realm.internal.RealmObjectProxy) newObject).realmGet$proxyState().getRealm$realm();
        // Plain setters on the detached copy receive values read through this proxy's getters,
        // which check the realm each time.
        object.setName(newObject.getName());
        object.setPhone(newObject.getPhone());
        object.setEmail(newObject.getEmail());
        object.setRank(newObject.getRank());
        object.setFlags(newObject.getFlags());
        return object;
    }

    @Override
    public final String toString() {
        // An invalid object returns a fixed text without reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // A valid object prints as RealmURLPreview =
        // proxy[{url:a},{title:b},{imageUrl:c},{imageHeight:1},{imageWidth:2}].
        final StringBuilder stringBuilder = new StringBuilder("RealmURLPreview = proxy[").append("{url:");
        stringBuilder.append(getName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getPhone());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageUrl:");
        stringBuilder.append(getEmail());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageHeight:");
        stringBuilder.append(getRank());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageWidth:");
        stringBuilder.append(getFlags());
        return stringBuilder.append("}").append("]").toString();
    }

    /**
     * Hashes the realm path, table name and object key rather than field values, so two proxies
     * for the same row hash alike.
     */
    @Override
    public final int hashCode() {
        final String realmName = this.proxyState.getRealm$realm().getPath();
        final String tableName = this.proxyState.getRow$realm().getTable().getName();
        final long rowIndex = this.proxyState.getRow$realm().getObjectKey();
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its halves, so key 5 adds 5 and key 2^32 adds
        // 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same row: same realm path, frozen state,
     * version, table and object key.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || RealmURLPreviewProxy.class != obj.getClass()) {
            return false;
        }
        final RealmURLPreviewProxy otherObj = (RealmURLPreviewProxy) obj;
        String realmName = this.proxyState.getRealm$realm().getPath();
        String otherRealmName = otherObj.proxyState.getRealm$realm().getPath();
        if (realmName == null ? otherRealmName != null : !realmName.equals(otherRealmName)) {
            return false;
        }
        // A frozen proxy and a live one for the same row are not equal.
        if (this.proxyState.getRealm$realm().isFrozen() != otherObj.proxyState.getRealm$realm().isFrozen()) {
            return false;
        }
        // Proxies read at different realm versions are not equal, even when they point at the same
        // row.
        if (!this.proxyState.getRealm$realm().sharedRealm.getVersionID().equals(otherObj.proxyState.getRealm$realm().sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherObj.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        // Compares object keys last, once realm and table are known to match.
        if (this.proxyState.getRow$realm().getObjectKey() != otherObj.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }
        return true;
    }
}
