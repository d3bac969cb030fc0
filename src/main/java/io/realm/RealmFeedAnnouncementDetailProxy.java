/*
 * Maps ConfigRecord onto a stored table named RealmFeedAnnouncementDetail with eight required
 * columns, so that a managed instance reads and writes its row instead of plain fields. The static
 * block declares the expected schema, and RealmFeedAnnouncementDetailColumnInfo resolves each
 * column name to the key the accessors pass to the row. copyOrUpdate turns an unmanaged
 * ConfigRecord into a managed proxy, either inserting a row or overwriting the row with the same
 * postId, while createDetachedCopy goes the other way and copies a row's values into a plain
 * ConfigRecord. A proxy takes its realm, row and column info from the thread-local object context
 * read in realm$injectObjectContext, so copyOrUpdate fills that context before building a proxy
 * and clears it afterwards. The accessor names differ from the columns they touch: label is
 * postId, summary is title, iconUrl is feedName, linkUrl is titleImageUrl, priority is location,
 * footer is transitionTargetUrl, badge is body and rank is kind.
 */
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
 * Extends ConfigRecord so it can stand wherever a ConfigRecord is expected, with every accessor
 * overridden to go through proxyState and the row instead of fields.
 */
public final class RealmFeedAnnouncementDetailProxy extends ConfigRecord implements RealmObjectProxy {
    /**
     * Schema this proxy expects the stored table to have, built once in the static block below.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Column keys for this table, taken from the object context on injection; every getter and
     * setter reads its column key from here.
     */
    public RealmFeedAnnouncementDetailColumnInfo columnInfo;
    /**
     * Holds the realm, row and default-value flag for this managed object; it stays null until
     * realm$injectObjectContext runs and is not replaced after that.
     */
    public ProxyState<ConfigRecord> proxyState;

    static {
        // Eight persisted properties and zero computed ones, matching the eight
        // addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmFeedAnnouncementDetail", false, 8, 0);
        RealmFieldType stringType = RealmFieldType.STRING;
        // The three booleans mark primary key, indexed and required; postId alone is the primary
        // key, and every property is required, which is why the string setters reject null.
        builder.addPersistedProperty("", "postId", stringType, true, false, true);
        builder.addPersistedProperty("", "title", stringType, false, false, true);
        builder.addPersistedProperty("", "feedName", stringType, false, false, true);
        builder.addPersistedProperty("", "titleImageUrl", stringType, false, false, true);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        builder.addPersistedProperty("", "location", integerType, false, false, true);
        builder.addPersistedProperty("", "transitionTargetUrl", stringType, false, false, true);
        builder.addPersistedProperty("", "body", stringType, false, false, true);
        builder.addPersistedProperty("", "kind", integerType, false, false, true);
        expectedObjectSchemaInfo = builder.build();
    }

    public RealmFeedAnnouncementDetailProxy() {
        // proxyState must already be set when this runs; after it, setters write straight to the
        // row instead of taking their under-construction branch.
        this.proxyState.setConstructionFinished();
    }

    /**
     * Copies the stored values into a new unmanaged ConfigRecord, using cacheData keyed by the
     * source object so one source yields one copy. A cached entry with minDepth 0 or less is
     * returned as it is; an entry with a larger minDepth is reused but refilled and lowered to 0.
     * Example: calling twice with the same object and the same cache returns the same detached
     * instance the second time, with no copying.
     */
    public static ConfigRecord createDetachedCopy(final ConfigRecord realmObj, final Map cacheData) {
        if (realmObj == null) {
            // Null in gives null out, and nothing is added to the cache.
            return null;
        } else {
            final HashMap cache = (HashMap) cacheData;
            final RealmObjectProxy.CacheData<ConfigRecord> cacheObj = (RealmObjectProxy.CacheData) cache.get(realmObj);
            final ConfigRecord proxy_id;
            if (cacheObj == null) {
                proxy_id = new ConfigRecord();
                // Cached before the fields are filled, so a later lookup of realmObj finds this
                // copy.
                cache.put(realmObj, new RealmObjectProxy.CacheData(0, proxy_id));
            } else if (0 >= cacheObj.minDepth) {
                return (ConfigRecord) cacheObj.object;
            } else {
                proxy_id = (ConfigRecord) cacheObj.object;
                cacheObj.minDepth = 0;
            }

            final Realm realm = (Realm) ((RealmObjectProxy) realmObj).realmGet$proxyState().getRealm$realm();
            // Each value is read through the proxy getter, so each read passes the realm's
            // checkIfValid before touching the row.
            proxy_id.setLabel(realmObj.getLabel());
            proxy_id.setSummary(realmObj.getSummary());
            proxy_id.setIconUrl(realmObj.getIconUrl());
            proxy_id.setLinkUrl(realmObj.getLinkUrl());
            proxy_id.setPriority(realmObj.getPriority());
            proxy_id.setFooter(realmObj.getFooter());

            proxy_id.setBadge(realmObj.getBadge());
            proxy_id.setRank(realmObj.getRank());
            return proxy_id;
        }
    }

    /**
     * Returns a managed proxy for realmObj in realm. With update true and a row already holding
     * the same postId, that row is overwritten with all eight values; otherwise a new row is
     * inserted. cacheData maps each source to its managed copy so a repeated source is written
     * once, and flags are handed to OsObjectBuilder unchanged.
     */
    public static ConfigRecord copyOrUpdate(final Realm realm, final RealmFeedAnnouncementDetailColumnInfo columnInfo, final ConfigRecord realmObj, boolean update, final Map<RealmModel, RealmObjectProxy> cacheData, final Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and fall through to the copy below.
        if (realmObj instanceof RealmObjectProxy && !RealmObject.isFrozen(realmObj)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) realmObj;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A managed object may be used only on its own thread, so a source from another
                // thread is rejected before any of its values are read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by this Realm: nothing to copy
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return realmObj;
                }
            }
        }

        final ThreadLocal objectContextLocal = BaseRealm.objectContext;
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
        // A source already copied earlier with this cache returns that copy, so an object reached
        // twice yields one row.
        final RealmObjectProxy cachedRealmObject = cacheData.get(realmObj);
        if (cachedRealmObject != null) {
            return (ConfigRecord) cachedRealmObject;
        }

        ConfigRecord realmObjectCopy = null;
        if (update) {
            final Table table = realm.getTable(ConfigRecord.class);
            // Looks the row up by primary key: the postId column searched for the value getLabel
            // returns.
            final long objectKey = table.findFirstString(columnInfo.postIdIndex, realmObj.getLabel());
            if (objectKey == -1L) {
                // No row with this primary key yet, so a new one gets created below
                update = false;
            } else {
                try {
                    // The context has to be set while the proxy is constructed so the proxy binds
                    // to the found row; the finally clears it even if construction throws, so a
                    // later proxy on this thread cannot pick up this row.
                    objectContext.set(realm, table.getUncheckedRow(objectKey), columnInfo, false, Collections.emptyList());
                    realmObjectCopy = new RealmFeedAnnouncementDetailProxy();
                    ((Map) cacheData).put(realmObj, realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Writes every column, primary key included, onto the row matching postId; the proxy
        // created above already points at that row, so it sees the new values.
        if (update) {
            final Table table = realm.getTable(ConfigRecord.class);
            final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.postIdIndex, realmObj.getLabel());
            builder.addString(columnInfo.titleIndex, realmObj.getSummary());
            builder.addString(columnInfo.feedNameIndex, realmObj.getIconUrl());
            builder.addString(columnInfo.titleImageUrlIndex, realmObj.getLinkUrl());
            builder.addInteger(columnInfo.locationIndex, realmObj.getPriority());
            builder.addString(columnInfo.transitionTargetUrlIndex, realmObj.getFooter());
            builder.addString(columnInfo.bodyIndex, realmObj.getBadge());
            builder.addInteger(columnInfo.kindIndex, realmObj.getRank());
            builder.updateExistingTopLevelObject();
        } else {
            final RealmObjectProxy cachedCopy = cacheData.get(realmObj);
            if (cachedCopy != null) {
                realmObjectCopy = (ConfigRecord) cachedCopy;
            } else {
                final Table table = realm.getTable(ConfigRecord.class);
                final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addString(columnInfo.postIdIndex, realmObj.getLabel());
                builder.addString(columnInfo.titleIndex, realmObj.getSummary());
                builder.addString(columnInfo.feedNameIndex, realmObj.getIconUrl());
                builder.addString(columnInfo.titleImageUrlIndex, realmObj.getLinkUrl());
                builder.addInteger(columnInfo.locationIndex, realmObj.getPriority());
                builder.addString(columnInfo.transitionTargetUrlIndex, realmObj.getFooter());
                builder.addString(columnInfo.bodyIndex, realmObj.getBadge());
                builder.addInteger(columnInfo.kindIndex, realmObj.getRank());

                // Inserts the row with the values added above and returns it, so the new proxy can
                // be bound to it.
                final UncheckedRow row = builder.createNewObject();
                final BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
                // Unlike the update path, the column info here comes from the realm's schema
                // rather than from the columnInfo argument.
                newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(ConfigRecord.class), false, Collections.emptyList());
                realmObjectCopy = new RealmFeedAnnouncementDetailProxy();
                // Cleared right after construction so the context does not carry over to the next
                // proxy created on this thread.
                newObjectContext.clear();
                ((Map) cacheData).put(realmObj, realmObjectCopy);
            }
        }
        return realmObjectCopy;
    }

    /**
     * Every getter first calls checkIfValid on the realm and then reads from the row through the
     * column key in columnInfo; this one reads the postId column.
     */
    @Override
    public final String getLabel() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.postIdIndex);
    }

    @Override
    public final void setLabel(final String value) {
        // The only outcome is an exception when proxyState.isUnderConstruction() is false. Otherwise the call is
        // ignored, so postId is never rewritten through the proxy.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'postId' cannot be changed after object was created.");
        }
    }

    @Override
    public final String getSummary() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    /**
     * Writes the title column. After construction it checks the realm, rejects null and writes the
     * row directly. During construction it writes only when the context accepts default values,
     * through the table call whose last argument true marks the value as a default; otherwise the
     * value is dropped. Example: with acceptDefaultValue false, a title set while constructing
     * never reaches the row.
     */
    @Override
    public final void setSummary(final String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }

            proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            final Row row = proxyState.getRow$realm();

            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }

            row.getTable().setString(columnInfo.titleIndex, row.getObjectKey(), value, true);
        }
    }

    @Override
    public final String getIconUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.feedNameIndex);
    }

    /**
     * Same two-branch pattern as setSummary, on the feedName column.
     */
    @Override
    public final void setIconUrl(final String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'feedName' to null.");
            }

            proxyState.getRow$realm().setString(columnInfo.feedNameIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            final Row row = proxyState.getRow$realm();

            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'feedName' to null.");
            }

            row.getTable().setString(columnInfo.feedNameIndex, row.getObjectKey(), value, true);
        }
    }

    @Override
    public final String getLinkUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleImageUrlIndex);
    }

    /**
     * Same two-branch pattern as setSummary, on the titleImageUrl column.
     */
    @Override
    public final void setLinkUrl(final String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'titleImageUrl' to null.");
            }

            proxyState.getRow$realm().setString(columnInfo.titleImageUrlIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            final Row row = proxyState.getRow$realm();

            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'titleImageUrl' to null.");
            }

            row.getTable().setString(columnInfo.titleImageUrlIndex, row.getObjectKey(), value, true);
        }
    }

    /**
     * location is stored as a long and narrowed to int here, so a stored value outside the int
     * range loses its upper 32 bits, e.g. 4294967297 comes back as 1.
     */
    @Override
    public final int getPriority() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.locationIndex);
    }

    /**
     * Same two branches as setSummary on the location column, with no null check since an int
     * cannot be null; the value widens to long for storage.
     */
    @Override
    public final void setPriority(final int value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.locationIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            final Row row = proxyState.getRow$realm();

            row.getTable().setLong(columnInfo.locationIndex, row.getObjectKey(), value, true);
        }
    }

    @Override
    public final String getFooter() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.transitionTargetUrlIndex);
    }

    /**
     * Same two-branch pattern as setSummary, on the transitionTargetUrl column.
     */
    @Override
    public final void setFooter(final String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'transitionTargetUrl' to null.");
            }

            proxyState.getRow$realm().setString(columnInfo.transitionTargetUrlIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            final Row row = proxyState.getRow$realm();

            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'transitionTargetUrl' to null.");
            }

            row.getTable().setString(columnInfo.transitionTargetUrlIndex, row.getObjectKey(), value, true);
        }
    }

    @Override
    public final String getBadge() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bodyIndex);
    }

    /**
     * Same two-branch pattern as setSummary, on the body column.
     */
    @Override
    public final void setBadge(final String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'body' to null.");
            }

            proxyState.getRow$realm().setString(columnInfo.bodyIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            final Row row = proxyState.getRow$realm();

            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'body' to null.");
            }

            row.getTable().setString(columnInfo.bodyIndex, row.getObjectKey(), value, true);
        }
    }

    /**
     * kind is stored as a long and narrowed to int the same way as getPriority.
     */
    @Override
    public final int getRank() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.kindIndex);
    }

    /**
     * Same two branches as setPriority, on the kind column.
     */
    @Override
    public final void setRank(final int value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.kindIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            final Row row = proxyState.getRow$realm();

            row.getTable().setLong(columnInfo.kindIndex, row.getObjectKey(), value, true);
        }
    }

    /**
     * Two proxies are equal only when they have exactly this class and share realm path, frozen
     * state, realm version, table name and object key. Because the version is compared, two
     * proxies for the same row key read at different versions are not equal. A plain ConfigRecord
     * never equals a proxy, since the class must match exactly.
     */
    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (other != null && RealmFeedAnnouncementDetailProxy.class == other.getClass()) {
            final RealmFeedAnnouncementDetailProxy otherProxy = (RealmFeedAnnouncementDetailProxy) other;
            final BaseRealm realm = this.proxyState.getRealm$realm();
            final BaseRealm otherRealm = otherProxy.proxyState.getRealm$realm();
            final String path = realm.getPath();
            final String otherPath = otherRealm.getPath();
            // Null-safe compare: two null paths count as equal, one null path does not.
            if (path != null ? !path.equals(otherPath) : otherPath != null) {
                return false;
            }
            if (realm.isFrozen() != otherRealm.isFrozen()) {
                return false;
            }
            if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
                return false;
            }

            final String tableName = this.proxyState.getRow$realm().getTable().getName();
            final String otherTableName = otherProxy.proxyState.getRow$realm().getTable().getName();
            if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
                return false;
            }

            return this.proxyState.getRow$realm().getObjectKey() == otherProxy.proxyState.getRow$realm().getObjectKey();
        } else {
            return false;
        }
    }

    /**
     * Combines path, table name and object key in the 17 and 31 scheme (527 is 17 times 31);
     * frozen state and version are left out, so proxies that are equal still get equal hashes. The
     * key is folded by xoring its high and low halves: key 5 gives 5, and key 4294967296 gives 1.
     */
    @Override
    public final int hashCode() {
        final String realmPath = this.proxyState.getRealm$realm().getPath();
        final String tableName = this.proxyState.getRow$realm().getTable().getName();
        final long objectKey = this.proxyState.getRow$realm().getObjectKey();

        return ((527 + (realmPath != null ? realmPath.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
                + (int) (objectKey >>> 32 ^ objectKey);
    }

    /**
     * Labels each value with the stored column name rather than the getter name, e.g.
     * RealmFeedAnnouncementDetail = proxy[{postId:a},{title:b},...,{kind:2}].
     */
    @Override
    public final String toString() {
        // An invalid object returns early, so none of the getters below run on it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }

        final StringBuilder stringBuilder = new StringBuilder("RealmFeedAnnouncementDetail = proxy[").append("{postId:");
        stringBuilder.append(this.getLabel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(this.getSummary());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feedName:");
        stringBuilder.append(this.getIconUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{titleImageUrl:");
        stringBuilder.append(this.getLinkUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        stringBuilder.append(this.getPriority());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transitionTargetUrl:");
        stringBuilder.append(this.getFooter());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{body:");
        stringBuilder.append(this.getBadge());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kind:");
        stringBuilder.append(this.getRank());
        return stringBuilder.append("}").append("]").toString();
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Binds this proxy to the realm, row, column info, default-value flag and excluded fields held
     * in the thread-local object context. It acts only once: a proxy whose proxyState is already
     * set keeps it. The context must be filled beforehand, as copyOrUpdate does right before each
     * new proxy.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cast expects the context to carry column info of this exact class.
        this.columnInfo = (RealmFeedAnnouncementDetailColumnInfo) context.getColumnInfo();
        final ProxyState<ConfigRecord> state = new ProxyState<>(this);
        this.proxyState = state;
        state.setRealm$realm(context.getRealm());
        state.setRow$realm(context.getRow());
        state.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        state.setExcludeFields$realm(context.getExcludeFields());
    }


    /**
     * Holds the column key of each of the eight columns, resolved by name from the stored schema,
     * so the accessors never look a column up by name.
     */
    public static final class RealmFeedAnnouncementDetailColumnInfo extends ColumnInfo {


        /**
         * Copies the base details through super and then the eight keys through copy; mutable is
         * passed on to the base class.
         */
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

        /**
         * super(8) sizes the info for eight columns; each addColumnDetails looks its name up in
         * the RealmFeedAnnouncementDetail schema and returns that column's key.
         */
        public RealmFeedAnnouncementDetailColumnInfo(final OsSchemaInfo schemaInfo) {
            super(8);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmFeedAnnouncementDetail");
            this.postIdIndex = addColumnDetails("postId", "postId", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.feedNameIndex = addColumnDetails("feedName", "feedName", objectSchemaInfo);
            this.titleImageUrlIndex = addColumnDetails("titleImageUrl", "titleImageUrl", objectSchemaInfo);
            this.locationIndex = addColumnDetails("location", "location", objectSchemaInfo);
            this.transitionTargetUrlIndex = addColumnDetails("transitionTargetUrl", "transitionTargetUrl", objectSchemaInfo);
            this.bodyIndex = addColumnDetails("body", "body", objectSchemaInfo);
            this.kindIndex = addColumnDetails("kind", "kind", objectSchemaInfo);
        }

        @Override
        public final void copy(final ColumnInfo from, final ColumnInfo to) {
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
