/*
 * Binds news-item objects to rows of a Realm table and copies them in and out of it. The static
 * block declares the twelve-column schema, and NewsItemColumnInfo resolves each column name to a
 * key. copyOrUpdate either returns a proxy already bound to this Realm or writes every field
 * through an OsObjectBuilder. It then sets the thread-local object context so that a new proxy,
 * through realm$injectObjectContext, picks up realm, row and column info. The getters and setters
 * read and write the bound row, createDetachedCopy copies rows back into plain objects, and equals
 * and hashCode identify a proxy by Realm path, table and object key.
 */
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.dorviria.datasource.realm.entity.RealmNewsItem;
import realmerrors.ExceptionFactory;
import realminternal.ColumnInfo;
import realminternal.RealmObjectProxy;
import realminternal.Row;

/**
 * Managed view of one RealmNewsItem row; every accessor goes through proxyState instead of the
 * superclass fields, so values always reflect the stored row.
 */
public final class NewsItemRealmProxy extends RealmNewsItem
        implements RealmObjectProxy {

    /**
     * Schema the Realm expects for this class, built once at class load from the static block
     * below.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Column keys used by every accessor; assigned in realm$injectObjectContext from the
     * thread-local context, so it is null until injection runs.
     */
    public NewsItemColumnInfo columnInfo;
    /**
     * Holds the owning realm, the bound row and the construction flags; it has no initializer and
     * is filled only by realm$injectObjectContext.
     */
    public ProxyState<RealmNewsItem> proxyState;

    static {
        // Declares twelve persisted properties, matching the twelve addPersistedProperty calls
        // that follow; a property added here also needs a key in NewsItemColumnInfo and a line in
        // both copy paths of copyOrUpdate.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmNewsItem", 12, 0);
        RealmFieldType stringType = RealmFieldType.STRING;
        // newsId differs from the rest only in its first flag, which marks it as the primary key
        // that copyOrUpdate searches with findFirstString and that setNewsId refuses to change.
        builder.addPersistedProperty("newsId", stringType, true, false, true);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        builder.addPersistedProperty("kind", integerType, false, false, true);
        builder.addPersistedProperty("newsCategory", stringType, false, false, true);
        builder.addPersistedProperty("subjectPersonId", integerType, false, false, true);
        builder.addPersistedProperty("objectPersonId", integerType, false, false, true);
        builder.addPersistedProperty("updateId", stringType, false, false, true);
        builder.addPersistedProperty("sourceUpdateId", stringType, false, false, true);
        builder.addPersistedProperty("rawDisplayItems", stringType, false, false, true);
        builder.addPersistedProperty("createdAt", integerType, false, false, true);
        builder.addPersistedProperty("updatedAt", integerType, false, false, true);
        builder.addPersistedProperty("announcedAt", integerType, false, false, true);
        builder.addPersistedProperty("isRead", RealmFieldType.BOOLEAN, false, false, true);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * proxyState must already be set when this body runs, because it is dereferenced without a
     * null check; copyOrUpdate sets the thread-local object context just before each construction
     * so realm$injectObjectContext can fill it. Marking construction finished ends the phase in
     * which setters skip validity checks.
     */
    public NewsItemRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Returns a proxy bound to realm for the given item, either the item itself, an entry already
     * in map, an updated row found by primary key, or a newly inserted row. map records source to
     * proxy for the whole operation, so a source seen twice is written once.
     */
    public static RealmNewsItem copyOrUpdate(Realm realm, NewsItemColumnInfo columnInfo, RealmNewsItem realmNewsItem, boolean updateExisting, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        RealmObjectProxy realmObjectProxy;
        // Only a live, unfrozen proxy can be returned unchanged; frozen objects and plain
        // instances always go through the copy below.
        if ((realmNewsItem instanceof RealmObjectProxy)
                && !RealmObject.isFrozen(realmNewsItem)) {
            realmObjectProxy = (RealmObjectProxy) realmNewsItem;
            if (realmObjectProxy.realmGet$proxyState().realm != null) {
                BaseRealm baseRealm = realmObjectProxy.realmGet$proxyState().realm;
                // A proxy owned by another thread's Realm is rejected before any write happens.
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (baseRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return realmNewsItem;
                }
            }
        }

        ThreadLocal<BaseRealm.RealmObjectContext> threadLocal = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext objectContext = threadLocal.get();
        // Reuses a proxy made earlier in the same operation for this source object.
        RealmObjectProxy realmObjectProxy2 = (RealmObjectProxy) map.get(realmNewsItem);
        if (realmObjectProxy2 != null) {
            return (RealmNewsItem) realmObjectProxy2;
        }

        RealmNewsItem realmNewsItem2 = null;
        // With updateExisting, the primary key decides between update and insert: objectKey -1
        // means no row has that newsId, so the flag is cleared and the insert branch runs instead.
        if (updateExisting) {
            Table table = realm.getTable(RealmNewsItem.class);
            long objectKey = table.findFirstString(columnInfo.newsIdColKey, realmNewsItem.getNewsId());
            if (objectKey == -1) {
                updateExisting = false;
            } else {
                try {
                    Row row = table.getUncheckedRow(objectKey);
                    // The context must be set before the constructor below, since injection reads
                    // realm, row and column info from it.
                    objectContext.set(realm, row,
                            columnInfo,
                            false, Collections.emptyList());
                    realmNewsItem2 = new NewsItemRealmProxy();
                    map.put(realmNewsItem, (RealmObjectProxy) realmNewsItem2);
                } finally {
                    // Clearing in finally keeps a half-built context from leaking into the next
                    // proxy created on this thread if construction throws.
                    objectContext.clear();
                }
            }
        }
        // Rewrites all twelve columns of the found row, including newsId, which still holds the
        // same key it was found by; the proxy made above reads the row live, so it sees these new
        // values.
        if (updateExisting) {
            Table table = realm.getTable(RealmNewsItem.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, set);
            builder.addString(columnInfo.newsIdColKey, realmNewsItem.getNewsId());
            builder.addInteger(columnInfo.kindColKey, realmNewsItem.getKind());
            builder.addString(columnInfo.newsCategoryColKey, realmNewsItem.getNewsCategory());
            builder.addInteger(columnInfo.subjectPersonIdColKey, realmNewsItem.getSubjectPersonId());
            builder.addInteger(columnInfo.objectPersonIdColKey, realmNewsItem.getObjectPersonId());
            builder.addString(columnInfo.updateIdColKey, realmNewsItem.getUpdateId());
            builder.addString(columnInfo.sourceUpdateIdColKey, realmNewsItem.getSourceUpdateId());
            builder.addString(columnInfo.rawDisplayItemsColKey, realmNewsItem.getRawDisplayItems());
            builder.addInteger(columnInfo.createdAtColKey, realmNewsItem.getCreatedAt());
            builder.addInteger(columnInfo.updatedAtColKey, realmNewsItem.getUpdatedAt());
            builder.addInteger(columnInfo.announcedAtColKey, realmNewsItem.getAnnouncedAt());
            builder.addBoolean(columnInfo.isReadColKey, realmNewsItem.getIsRead());
            builder.updateExistingTopLevelObject();
            // Returned proxy is the one recorded in map before the fields were written.
            return realmNewsItem2;
        } else {

            realmObjectProxy = (RealmObjectProxy) map.get(realmNewsItem);
            if (realmObjectProxy != null) {
                return (RealmNewsItem) realmObjectProxy;
            }

            // Insert path: the builder gathers every column value, and createNewObject writes them
            // as one new row.
            Table table = realm.getTable(RealmNewsItem.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, set);
            builder.addString(columnInfo.newsIdColKey, realmNewsItem.getNewsId());
            builder.addInteger(columnInfo.kindColKey, realmNewsItem.getKind());
            builder.addString(columnInfo.newsCategoryColKey, realmNewsItem.getNewsCategory());
            builder.addInteger(columnInfo.subjectPersonIdColKey, realmNewsItem.getSubjectPersonId());
            builder.addInteger(columnInfo.objectPersonIdColKey, realmNewsItem.getObjectPersonId());
            builder.addString(columnInfo.updateIdColKey, realmNewsItem.getUpdateId());
            builder.addString(columnInfo.sourceUpdateIdColKey, realmNewsItem.getSourceUpdateId());
            builder.addString(columnInfo.rawDisplayItemsColKey, realmNewsItem.getRawDisplayItems());
            builder.addInteger(columnInfo.createdAtColKey, realmNewsItem.getCreatedAt());
            builder.addInteger(columnInfo.updatedAtColKey, realmNewsItem.getUpdatedAt());
            builder.addInteger(columnInfo.announcedAtColKey, realmNewsItem.getAnnouncedAt());
            builder.addBoolean(columnInfo.isReadColKey, realmNewsItem.getIsRead());
            UncheckedRow row = builder.createNewObject();
            BaseRealm.RealmObjectContext newObjectContext = threadLocal.get();
            // Unlike the update path, the column info here comes from the realm's schema rather
            // than the columnInfo argument.
            newObjectContext.set(realm, row,
                    realm.schema.getColumnInfo(RealmNewsItem.class),
                    false,
                    Collections.emptyList());
            realmNewsItem2 = new NewsItemRealmProxy();
            // Cleared right after construction so the context holds no stale row for the next
            // proxy on this thread.
            newObjectContext.clear();
            map.put(realmNewsItem, (RealmObjectProxy) realmNewsItem2);
            return realmNewsItem2;
        }
    }

    /**
     * Builds or refreshes an unmanaged RealmNewsItem holding the source's values; null input gives
     * null. map must be a HashMap of CacheData entries keyed by source object, or the cast below
     * throws ClassCastException.
     */
    @SuppressWarnings("cast")
    public static RealmNewsItem createDetachedCopy(RealmNewsItem realmNewsItem, Map map) {
        RealmNewsItem realmNewsItem2;

        if (realmNewsItem == null) {
            return null;
        } else {
            HashMap cache = (HashMap) map;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(realmNewsItem);
            // First visit: create the plain object and cache it at depth 0 before copying fields,
            // so a repeated lookup in the same pass finds it.
            if (cacheData == null) {
                realmNewsItem2 = new RealmNewsItem();
                cache.put(realmNewsItem, new RealmObjectProxy.CacheData<>(0, realmNewsItem2));
            } else if (cacheData.minDepth <= 0) {
                return (RealmNewsItem) cacheData.object;
            } else {
                // A cached entry recorded at a greater depth is reused and lowered to 0, then
                // overwritten with the full field set below.
                RealmNewsItem realmNewsItem3 = (RealmNewsItem) cacheData.object;
                cacheData.minDepth = 0;
                realmNewsItem2 = realmNewsItem3;
            }

            Realm realm = (Realm) ((RealmObjectProxy) realmNewsItem).realmGet$proxyState().realm;
            realmNewsItem2.setNewsId(realmNewsItem.getNewsId());
            realmNewsItem2.setKind(realmNewsItem.getKind());
            realmNewsItem2.setNewsCategory(realmNewsItem.getNewsCategory());
            realmNewsItem2.setSubjectPersonId(realmNewsItem.getSubjectPersonId());
            realmNewsItem2.setObjectPersonId(realmNewsItem.getObjectPersonId());
            realmNewsItem2.setUpdateId(realmNewsItem.getUpdateId());
            realmNewsItem2.setSourceUpdateId(realmNewsItem.getSourceUpdateId());
            realmNewsItem2.setRawDisplayItems(realmNewsItem.getRawDisplayItems());
            realmNewsItem2.setCreatedAt(realmNewsItem.getCreatedAt());
            realmNewsItem2.setUpdatedAt(realmNewsItem.getUpdatedAt());
            realmNewsItem2.setAnnouncedAt(realmNewsItem.getAnnouncedAt());
            realmNewsItem2.setIsRead(realmNewsItem.getIsRead());

            return realmNewsItem2;
        }
    }

    /**
     * Exposes the shared state used by copyOrUpdate and RealmObject helpers to find this proxy's
     * realm and row.
     */
    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Column keys for the twelve properties, looked up by name in the schema of the opened Realm;
     * they must be resolved before any accessor runs.
     */
    public static final class NewsItemColumnInfo extends ColumnInfo {
        public long newsIdColKey;
        public long kindColKey;
        public long newsCategoryColKey;
        public long subjectPersonIdColKey;
        public long objectPersonIdColKey;
        public long updateIdColKey;
        public long sourceUpdateIdColKey;
        public long rawDisplayItemsColKey;
        public long createdAtColKey;
        public long updatedAtColKey;
        public long announcedAtColKey;
        public long isReadColKey;

        public NewsItemColumnInfo(OsSchemaInfo osSchemaInfo) {
            // Twelve is the number of columns registered below.
            super(12, true);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("RealmNewsItem");
            // Each call returns the key that the opened schema assigned to the named column, so
            // the stored keys follow the file and not the declaration order.
            this.newsIdColKey = addColumnDetails("newsId", "newsId", objectSchemaInfo);
            this.kindColKey = addColumnDetails("kind", "kind", objectSchemaInfo);
            this.newsCategoryColKey = addColumnDetails("newsCategory", "newsCategory", objectSchemaInfo);
            this.subjectPersonIdColKey = addColumnDetails("subjectPersonId", "subjectPersonId", objectSchemaInfo);
            this.objectPersonIdColKey = addColumnDetails("objectPersonId", "objectPersonId", objectSchemaInfo);
            this.updateIdColKey = addColumnDetails("updateId", "updateId", objectSchemaInfo);
            this.sourceUpdateIdColKey = addColumnDetails("sourceUpdateId", "sourceUpdateId", objectSchemaInfo);
            this.rawDisplayItemsColKey = addColumnDetails("rawDisplayItems", "rawDisplayItems", objectSchemaInfo);
            this.createdAtColKey = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.updatedAtColKey = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.announcedAtColKey = addColumnDetails("announcedAt", "announcedAt", objectSchemaInfo);
            this.isReadColKey = addColumnDetails("isRead", "isRead", objectSchemaInfo);
        }

        /**
         * Copies every key from source into target; both must be NewsItemColumnInfo, or the casts
         * throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo source, ColumnInfo target) {
            NewsItemColumnInfo sourceInfo = (NewsItemColumnInfo) source;
            NewsItemColumnInfo targetInfo = (NewsItemColumnInfo) target;
            targetInfo.newsIdColKey = sourceInfo.newsIdColKey;
            targetInfo.kindColKey = sourceInfo.kindColKey;
            targetInfo.newsCategoryColKey = sourceInfo.newsCategoryColKey;
            targetInfo.subjectPersonIdColKey = sourceInfo.subjectPersonIdColKey;
            targetInfo.objectPersonIdColKey = sourceInfo.objectPersonIdColKey;
            targetInfo.updateIdColKey = sourceInfo.updateIdColKey;
            targetInfo.sourceUpdateIdColKey = sourceInfo.sourceUpdateIdColKey;
            targetInfo.rawDisplayItemsColKey = sourceInfo.rawDisplayItemsColKey;
            targetInfo.createdAtColKey = sourceInfo.createdAtColKey;
            targetInfo.updatedAtColKey = sourceInfo.updatedAtColKey;
            targetInfo.announcedAtColKey = sourceInfo.announcedAtColKey;
            targetInfo.isReadColKey = sourceInfo.isReadColKey;
        }
    }

    /**
     * Combines canonical path, table name and object key, the same three values equals compares,
     * so equal proxies hash alike.
     */
    @Override
    public final int hashCode() {
        String path = this.proxyState.realm.configuration.canonicalPath;
        int pathHash = 0;
        String nameOrPath = this.proxyState.row.getTable().getName();
        long index = this.proxyState.row.getObjectKey();
        int nameHash = 0;
        if (path != null) {
            pathHash = path.hashCode();
        }
        // A null path or table name adds 0 instead of failing; 527 is 17 times 31, the usual
        // starting term of this multiply-by-31 scheme.
        int partial = pathHash + 527;
        if (nameOrPath != null) {
            nameHash = nameOrPath.hashCode();
        }

        // Worked case: null path and name with object key 5 gives partial 527, then (527*31 +
        // 0)*31 + 5 = 506452; the XOR with the upper 32 bits folds large keys into the int.
        return ((partial * 31) + nameHash ) * 31 + (int) (index ^ (index >>> 32));
    }

    @Override
    public final String getNewsId() {
        // Throws if the realm is closed or used from the wrong thread, before the row is read.
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.newsIdColKey);
    }

    /**
     * Writes to the primary key are ignored while the object is under construction and rejected
     * afterwards, so a row's newsId never changes through this proxy.
     */
    @Override
    public final void setNewsId(String str) {
        ProxyState<RealmNewsItem> state = this.proxyState;
        if (state.underConstruction) {
            return;
        }

        throw ExceptionFactory.create(state.realm, "Primary key field 'newsId' cannot be changed after object was created.");
    }

    @Override
    public final int getKind() {
        this.proxyState.realm.checkIfValid();
        // The column stores a long and the cast keeps only its low 32 bits, so a stored 4294967297
        // reads back as 1.
        return (int) this.proxyState.row.getLong(this.columnInfo.kindColKey);
    }

    /**
     * Pattern shared by all setters: during construction the value is written straight to the
     * table by object key only when acceptDefaultValue is set, and is otherwise dropped; after
     * construction the realm is validated and the row is written.
     */
    @Override
    public final void setKind(int i) {
        ProxyState<RealmNewsItem> state = this.proxyState;
        if (state.underConstruction) {
            if (state.acceptDefaultValue) {
                Row row = state.row;
                row.getTable().setLong(this.columnInfo.kindColKey,
                        row.getObjectKey(), (long) i);
            }
            return;
        }

        // Validity is checked only outside construction; writes made during construction skip this
        // check.
        state.realm.checkIfValid();
        this.proxyState.row.setLong(this.columnInfo.kindColKey, (long) i);
    }

    @Override
    public final String getNewsCategory() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.newsCategoryColKey);
    }

    /**
     * Required string: null throws IllegalArgumentException both after construction and during
     * construction with acceptDefaultValue, but during construction without it a null is silently
     * dropped with every other value.
     */
    @Override
    public final void setNewsCategory(String str) {
        ProxyState<RealmNewsItem> state = this.proxyState;
        if (state.underConstruction) {
            if (state.acceptDefaultValue) {
                Row row = state.row;
                if (str != null) {
                    row.getTable().setString(this.columnInfo.newsCategoryColKey,
                            row.getObjectKey(), str);
                } else {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'newsCategory' to null.");
                }
            }
            return;
        }

        state.realm.checkIfValid();
        if (str != null) {
            this.proxyState.row.setString(this.columnInfo.newsCategoryColKey, str);
        } else {
            throw new IllegalArgumentException("Trying to set non-nullable field 'newsCategory' to null.");
        }
    }

    @Override
    public final long getSubjectPersonId() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getLong(this.columnInfo.subjectPersonIdColKey);
    }

    /**
     * Same construction rules as setKind, without the int-to-long widening.
     */
    @Override
    public final void setSubjectPersonId(long value) {
        ProxyState<RealmNewsItem> state = this.proxyState;
        if (state.underConstruction) {
            if (state.acceptDefaultValue) {
                Row row = state.row;
                row.getTable().setLong(this.columnInfo.subjectPersonIdColKey,
                        row.getObjectKey(), value);
            }
            return;
        }

        state.realm.checkIfValid();
        this.proxyState.row.setLong(this.columnInfo.subjectPersonIdColKey, value);
    }

    @Override
    public final long getObjectPersonId() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getLong(this.columnInfo.objectPersonIdColKey);
    }

    @Override
    public final void setObjectPersonId(long value) {
        ProxyState<RealmNewsItem> state = this.proxyState;
        if (state.underConstruction) {
            if (state.acceptDefaultValue) {
                Row row = state.row;
                row.getTable().setLong(this.columnInfo.objectPersonIdColKey,
                        row.getObjectKey(), value);
            }
            return;
        }

        state.realm.checkIfValid();
        this.proxyState.row.setLong(this.columnInfo.objectPersonIdColKey, value);
    }

    @Override
    public final String getUpdateId() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.updateIdColKey);
    }

    /**
     * Required string column with the same null handling as setNewsCategory.
     */
    @Override
    public final void setUpdateId(String str) {
        ProxyState<RealmNewsItem> state = this.proxyState;
        if (state.underConstruction) {
            if (state.acceptDefaultValue) {
                Row row = state.row;
                if (str != null) {

                    row.getTable().setString(this.columnInfo.updateIdColKey,
                            row.getObjectKey(), str);
                } else {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updateId' to null.");
                }
            }
            return;
        }

        state.realm.checkIfValid();
        if (str != null) {
            this.proxyState.row.setString(this.columnInfo.updateIdColKey, str);
        } else {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updateId' to null.");
        }
    }

    @Override
    public final String getSourceUpdateId() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.sourceUpdateIdColKey);
    }

    /**
     * Required string column with the same null handling as setNewsCategory.
     */
    @Override
    public final void setSourceUpdateId(String str) {
        ProxyState<RealmNewsItem> state = this.proxyState;
        if (state.underConstruction) {
            if (state.acceptDefaultValue) {
                Row row = state.row;
                if (str != null) {
                    row.getTable().setString(this.columnInfo.sourceUpdateIdColKey,
                            row.getObjectKey(), str);
                } else {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sourceUpdateId' to null.");
                }
            }
            return;
        }

        state.realm.checkIfValid();
        if (str != null) {
            this.proxyState.row.setString(this.columnInfo.sourceUpdateIdColKey, str);
        } else {
            throw new IllegalArgumentException("Trying to set non-nullable field 'sourceUpdateId' to null.");
        }
    }

    @Override
    public final String getRawDisplayItems() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.rawDisplayItemsColKey);
    }

    /**
     * Required string column with the same null handling as setNewsCategory.
     */
    @Override
    public final void setRawDisplayItems(String str) {
        ProxyState<RealmNewsItem> state = this.proxyState;
        if (state.underConstruction) {
            if (state.acceptDefaultValue) {
                Row row = state.row;
                if (str != null) {
                    row.getTable().setString(this.columnInfo.rawDisplayItemsColKey, row.getObjectKey

                            (), str);
                } else {

                    throw new IllegalArgumentException("Trying to set non-nullable field 'rawDisplayItems' to null.");
                }
            }
            return;
        }

        state.realm.checkIfValid();
        if (str != null) {

            this.proxyState.row.setString(this.columnInfo.rawDisplayItemsColKey, str);
        } else {
            throw new IllegalArgumentException("Trying to set non-nullable field 'rawDisplayItems' to null.");
        }
    }

    @Override
    public final long getCreatedAt() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getLong(this.columnInfo.createdAtColKey);
    }

    /**
     * Same construction rules as setKind, on a long column.
     */
    @Override
    public final void setCreatedAt(long value) {
        ProxyState<RealmNewsItem> state = this.proxyState;
        if (state.underConstruction) {
            if (state.acceptDefaultValue) {
                Row row = state.row;
                row.getTable().setLong(this.columnInfo.createdAtColKey,
                        row.getObjectKey(), value);
            }

            return;
        }

        state.realm.checkIfValid();
        this.proxyState.row.setLong(this.columnInfo.createdAtColKey, value);
    }

    @Override
    public final long getUpdatedAt() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getLong(this.columnInfo.updatedAtColKey);
    }

    @Override
    public final void setUpdatedAt(long value) {
        ProxyState<RealmNewsItem> state = this.proxyState;
        if (state.underConstruction) {
            if (state.acceptDefaultValue) {
                Row row = state.row;
                row.getTable().setLong(this.columnInfo.updatedAtColKey,
                        row.getObjectKey(), value);
            }

            return;
        }

        state.realm.checkIfValid();
        this.proxyState.row.setLong(this.columnInfo.updatedAtColKey, value);
    }

    @Override
    public final long getAnnouncedAt() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getLong(this.columnInfo.announcedAtColKey);
    }

    @Override
    public final void setAnnouncedAt(long value) {
        ProxyState<RealmNewsItem> state = this.proxyState;
        if (state.underConstruction) {
            if (state.acceptDefaultValue) {
                Row row = state.row;
                row.getTable().setLong(this.columnInfo.announcedAtColKey,
                        row.getObjectKey(), value);
            }

            return;
        }

        state.realm.checkIfValid();
        this.proxyState.row.setLong(this.columnInfo.announcedAtColKey, value);
    }

    @Override
    public final boolean getIsRead() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getBoolean(this.columnInfo.isReadColKey);
    }

    /**
     * Boolean column following the setKind pattern; no null case exists for a primitive argument.
     */
    @Override
    public final void setIsRead(boolean value) {
        ProxyState<RealmNewsItem> state = this.proxyState;
        if (state.underConstruction) {
            if (state.acceptDefaultValue) {
                Row row = state.row;
                row.getTable().setBoolean(this.columnInfo.isReadColKey,
                        row.getObjectKey(), value);
            }

            return;
        }

        state.realm.checkIfValid();
        this.proxyState.row.setBoolean(this.columnInfo.isReadColKey, value);
    }

    /**
     * Two proxies are equal only if they share exact class, canonical Realm path, frozen state,
     * Realm version, table name and object key; a plain RealmNewsItem never equals a proxy.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {

            Class<?> cls = obj.getClass();
            // Exact class comparison, not instanceof, so subclasses are treated as different.
            if (NewsItemRealmProxy.class == cls) {
                NewsItemRealmProxy newsItemRealmProxy = (NewsItemRealmProxy) obj;

                BaseRealm realm = this.proxyState.realm;
                BaseRealm otherRealm = newsItemRealmProxy.proxyState.realm;
                String path = realm.configuration.canonicalPath;
                String otherPath = otherRealm.configuration.canonicalPath;
                if (path != null ? !path.equals(otherPath) : otherPath != null) {
                    return false;
                }
                // A frozen and a live view of the same row are kept distinct.
                if (realm.isFrozen() != otherRealm.isFrozen()) {
                    return false;
                }
                // Frozen snapshots at different versions of the same row compare unequal.
                if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
                    return false;
                }

                String nameOrPath = this.proxyState.row.getTable().getName();
                String nameOrPath2 = newsItemRealmProxy.proxyState.row.getTable().getName();
                if (nameOrPath != null ? !nameOrPath.equals(nameOrPath2) : nameOrPath2 != null) {
                    return false;
                }
                // Object keys are unique within a table, so after the table check this pins down
                // one row.
                return this.proxyState.row.getObjectKey() == newsItemRealmProxy.proxyState.row.getObjectKey();
            }
            return false;
        }
        return false;
    }

    /**
     * Copies realm, row, column info and construction flags from the thread-local context into a
     * new ProxyState; callers must set that context first, as copyOrUpdate does.
     */
    @Override
    public final void realm$injectObjectContext() {
        // Runs only while proxyState is unset, so later calls keep the first binding.
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            this.columnInfo = (NewsItemColumnInfo) objectContext.columnInfo;
            this.proxyState = new ProxyState(this);
            this.proxyState.realm = objectContext.realm;
            this.proxyState.row = objectContext.row;
            this.proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
            this.proxyState.excludeFields = objectContext.excludeFields;
        }
    }

    /**
     * Renders every field in schema order, for example RealmNewsItem =
     * proxy[{newsId:a},{kind:1},...,{isRead:false}].
     */
    @Override
    public final String toString() {
        // Checked first because each getter below would throw on a deleted object or closed realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("RealmNewsItem = proxy[");
        sb.append("{newsId:");
        sb.append(getNewsId());
        sb.append("}");
        sb.append(",");
        sb.append("{kind:");
        sb.append(getKind());
        sb.append("}");
        sb.append(",");
        sb.append("{newsCategory:");

        sb.append(getNewsCategory());
        sb.append("}");
        sb.append(",");
        sb.append("{subjectPersonId:");
        sb.append(getSubjectPersonId());
        sb.append("}");
        sb.append(",");
        sb.append("{objectPersonId:");
        sb.append(getObjectPersonId());
        sb.append("}");
        sb.append(",");
        sb.append("{updateId:");
        sb.append(getUpdateId());
        sb.append("}");
        sb.append(",");
        sb.append("{sourceUpdateId:");
        sb.append(getSourceUpdateId());
        sb.append("}");
        sb.append(",");
        sb.append("{rawDisplayItems:");
        sb.append(getRawDisplayItems());
        sb.append("}");
        sb.append(",");
        sb.append("{createdAt:");
        sb.append(getCreatedAt());
        sb.append("}");
        sb.append(",");
        sb.append("{updatedAt:");
        sb.append(getUpdatedAt());
        sb.append("}");
        sb.append(",");
        sb.append("{announcedAt:");
        sb.append(getAnnouncedAt());
        sb.append("}");
        sb.append(",");
        sb.append("{isRead:");
        sb.append(getIsRead());
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }


}
