/*
 * Backs a Realm-managed LinkedCompanyNews with one row of the "RealmLinkedCompanyNewsPostDetail"
 * table: each getter and setter reads or writes a column of that row through proxyState, using
 * column keys held in columnInfo. Both fields come from the thread-local object context, which
 * copyOrUpdate always sets just before constructing a proxy and clears right after. copyOrUpdate
 * turns a source object into a managed one, either updating the row that already has the same
 * postId or creating a new row, and recursively copies the two linked lists through the proxies of
 * their element types. The static block declares the table's six persisted properties, and equals
 * and hashCode identify an object by realm path, table name and object key.
 */
package io.realm;

import aa.ExceptionFactory;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.Board;
import app.model3.LinkedCompanyNews;
import app.model3.Profile2;
import yc.ColumnInfo;
import yc.RealmObjectProxy;
import yc.Row;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Implements RealmObjectProxy so that copy code can reach this object's ProxyState through
 * realmGet$proxyState and read its row's object key.
 */
public final class RealmLinkedCompanyNewsPostDetailRealmProxy extends LinkedCompanyNews
        implements RealmObjectProxy {

    /**
     * Schema description of the table, built once in the static block below; it declares six
     * persisted properties and no computed ones.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    /**
     * Holds the column key of each of the six persisted properties, resolved by name from the
     * schema once, so the accessors index the row by key rather than by property name.
     */
    @SuppressWarnings("all")
    public static final class RealmLinkedCompanyNewsPostDetailColumnInfo extends ColumnInfo {
        public long postIdIndex;
        public long companyNewsIndex;
        public long totalNewsCountsIndex;
        public long targetNewsIndex;
        public long totalTargetNewsCountsIndex;
        public long targetNewsTrackingTagIndex;

        public RealmLinkedCompanyNewsPostDetailColumnInfo(OsSchemaInfo schemaInfo) {
            // Six is the number of columns registered below and matches the property count given
            // to the schema builder in the static block.
            super(6, true);
            // All keys are resolved against the object schema named
            // "RealmLinkedCompanyNewsPostDetail", the same name the static block gives the
            // builder.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmLinkedCompanyNewsPostDetail");
            this.postIdIndex = addColumnDetails("postId", "postId", objectSchemaInfo);
            this.companyNewsIndex = addColumnDetails("companyNews", "companyNews", objectSchemaInfo);
            this.totalNewsCountsIndex = addColumnDetails("totalNewsCounts", "totalNewsCounts", objectSchemaInfo);
            // The column strings carry a "welrerio" prefix that the index field names drop; the
            // schema string is what is matched on disk.
            this.targetNewsIndex = addColumnDetails("welrerioTargetNews", "welrerioTargetNews", objectSchemaInfo);
            this.totalTargetNewsCountsIndex = addColumnDetails("totalWelrerioTargetNewsCounts", "totalWelrerioTargetNewsCounts", objectSchemaInfo);
            this.targetNewsTrackingTagIndex = addColumnDetails("welrerioTargetNewsTrackingTag", "welrerioTargetNewsTrackingTag", objectSchemaInfo);
        }

        /**
         * Overwrites every column key of dst with the one in src, so an existing instance can be
         * refreshed in place; both arguments must be this subclass or the casts throw
         * ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final RealmLinkedCompanyNewsPostDetailColumnInfo src_ = (RealmLinkedCompanyNewsPostDetailColumnInfo) src;
            final RealmLinkedCompanyNewsPostDetailColumnInfo dst_ = (RealmLinkedCompanyNewsPostDetailColumnInfo) dst;
            dst_.postIdIndex = src_.postIdIndex;
            dst_.companyNewsIndex = src_.companyNewsIndex;
            dst_.totalNewsCountsIndex = src_.totalNewsCountsIndex;
            dst_.targetNewsIndex = src_.targetNewsIndex;
            dst_.totalTargetNewsCountsIndex = src_.totalTargetNewsCountsIndex;
            dst_.targetNewsTrackingTagIndex = src_.targetNewsTrackingTagIndex;
        }
    }

    /**
     * Column keys used by every accessor; set together with proxyState in
     * realm$injectObjectContext, never by the constructor.
     */
    public RealmLinkedCompanyNewsPostDetailColumnInfo columnInfo;
    /**
     * Binds this proxy to its realm and row and records whether the object is still under
     * construction, which every setter branches on.
     */
    public ProxyState<LinkedCompanyNews> proxyState;
    /**
     * Lazily created wrapper over the "companyNews" list column; getOptions builds it on first use
     * and returns the same instance afterwards.
     */
    public RealmList<Profile2> companyNewsList;
    /**
     * Lazily created wrapper over the "welrerioTargetNews" list column, built and cached by
     * getItems.
     */
    public RealmList<Board> targetNewsList;

    public RealmLinkedCompanyNewsPostDetailRealmProxy() {
        // Reads proxyState, so realm$injectObjectContext must already have filled it by the time
        // this body runs.
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Returns early once injected, so repeated calls keep the first realm, row and column
        // info.
        if (proxyState != null) {
            return;
        }
        // Per-thread context that copyOrUpdate fills with realm, row, column info and flags right
        // before it constructs a proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (RealmLinkedCompanyNewsPostDetailColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<LinkedCompanyNews>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag and the excluded field names are consulted by the setters only
        // while the object is under construction.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public final String getLabel() {
        // The realm is checked before the row is read; this postId column is also the one
        // copyOrUpdate searches to find an existing row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.postIdIndex);
    }

    @Override
    public final void setLabel(String value) {
        // postId is written only by the object builder in copyOrUpdate; this setter stores
        // nothing, returning quietly while under construction and throwing once construction has
        // finished.
        if (!proxyState.isUnderConstruction()) {
            throw ExceptionFactory.create(proxyState.getRealm$realm(), "Primary key field 'postId' cannot be changed after object was created.");
        }
    }

    @Override
    public final io.realm.RealmList<Profile2> getOptions() {
        // The stored link list is wrapped once; later calls return the cached RealmList, which
        // stays bound to the same OsList of this row.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (companyNewsList != null) {
            return companyNewsList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.companyNewsIndex);
            companyNewsList = new RealmList<Profile2>(Profile2.class, osList, proxyState.getRealm$realm());
            return companyNewsList;
        }
    }

    @Override
    public final void setOptions(io.realm.RealmList<Profile2> value) {
        // During construction, defaults can be refused as a whole or for this field alone; either
        // way the stored list is left unchanged.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("companyNews")) {
                return;
            }
            // An unmanaged list is rebuilt so each plain element becomes a managed copy via
            // copyToRealm, while nulls and existing proxies are kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Profile2> original = value;
                value = new RealmList<Profile2>();
                for (Profile2 item : original) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.companyNewsIndex);
        // Example: with three links stored, a new list of three rewrites positions 0 to 2 via
        // setRow, while a list of two clears the column and appends two keys.
        int objects = (value != null) ? value.size() : 0;
        if (value == null || objects != modelList.size()) {
            // Different length: clear the stored list and append every element
            modelList.removeAll();
            // A null value leaves the column empty after removeAll.
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                Profile2 linkedObject = value.get(i);
                // The cast to RealmObjectProxy needs every element to be a proxy; the
                // construction-time rebuild above is what turns plain elements into proxies.
                this.proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Same length: overwrite each element in place
            for (int i = 0; i < objects; i++) {
                Profile2 linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final int getTotal() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long; the cast keeps the low 32 bits, so a stored 2147483648 reads
        // back as -2147483648.
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalNewsCountsIndex);
    }

    @Override
    public final void setTotal(int value) {
        // While under construction the value goes straight to the table by object key, or is
        // dropped when defaults are refused; unlike setOptions, no excluded-field check is made.
        // Afterwards the realm is checked and the row is written directly.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().E(columnInfo.totalNewsCountsIndex, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.totalNewsCountsIndex, value);
        }
    }

    @Override
    public final io.realm.RealmList<Board> getItems() {
        // Cached like getOptions, but over the "welrerioTargetNews" list column with Board
        // elements.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (targetNewsList != null) {
            return targetNewsList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.targetNewsIndex);
            targetNewsList = new RealmList<Board>(Board.class, osList, proxyState.getRealm$realm());
            return targetNewsList;
        }
    }

    @Override
    public final void setItems(io.realm.RealmList<Board> value) {
        // Same rules as setOptions, applied to the "welrerioTargetNews" list column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("welrerioTargetNews")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Board> original = value;
                value = new RealmList<Board>();
                for (Board item : original) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.targetNewsIndex);
        int objects = (value != null) ? value.size() : 0;
        // As in setOptions, equal sizes overwrite by position, while any other size or a null
        // value clears the column and rebuilds it.
        if (value == null || objects != modelList.size()) {
            // Different length: clear the stored list and append every element
            modelList.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                Board linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Same length: overwrite each element in place
            for (int i = 0; i < objects; i++) {
                Board linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final int getCount() {
        proxyState.getRealm$realm().checkIfValid();
        // Read as a long and narrowed to int, as in getTotal.
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalTargetNewsCountsIndex);
    }

    @Override
    public final void setCount(int value) {
        // Same branching as setTotal, applied to the "totalWelrerioTargetNewsCounts" column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().E(columnInfo.totalTargetNewsCountsIndex, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.totalTargetNewsCountsIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final String getKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.targetNewsTrackingTagIndex);
    }

    @Override
    public final void setKey(String value) {
        // Null is rejected in both branches, but in the construction branch only after the
        // accept-default check, so a null passed while defaults are refused is ignored without an
        // exception.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'welrerioTargetNewsTrackingTag' to null.");
            }
            row.getTable().G(columnInfo.targetNewsTrackingTagIndex, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'welrerioTargetNewsTrackingTag' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.targetNewsTrackingTagIndex, value);
        }
    }

    static {
        // Builder for a table with six persisted and zero computed properties, in the same order
        // as the columns resolved in the ColumnInfo constructor.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmLinkedCompanyNewsPostDetail", 6, 0);
        // postId is the only property whose first flag is set, and setLabel's message treats it as
        // the primary key.
        builder.addPersistedProperty("postId", RealmFieldType.STRING, true, false, true);
        // List properties link to other tables by name: "companyNews" to "RealmLinkedCompanyNews",
        // and "welrerioTargetNews" below to "RealmWelrerioTargetNews".
        builder.addPersistedLinkProperty("companyNews", RealmFieldType.LIST, "RealmLinkedCompanyNews");
        builder.addPersistedProperty("totalNewsCounts", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("welrerioTargetNews", RealmFieldType.LIST, "RealmWelrerioTargetNews");
        builder.addPersistedProperty("totalWelrerioTargetNewsCounts", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("welrerioTargetNewsTrackingTag", RealmFieldType.STRING, false, false, true);
        schemaInfo = builder.build();
    }

    /**
     * Returns a managed counterpart of object, with update deciding whether an existing row with
     * the same postId is overwritten; cache maps source objects to proxies already made in this
     * call tree, so repeated or cyclic references in the lists resolve to one managed object.
     */
    public static LinkedCompanyNews copyOrUpdate(Realm realm, RealmLinkedCompanyNewsPostDetailColumnInfo columnInfo, LinkedCompanyNews object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live managed object needs no copy: from another thread it is rejected, and from a
        // realm at the same path it is returned unchanged. Frozen objects and those of a realm at
        // another path go on to be copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled in this call tree returns its earlier proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LinkedCompanyNews) cachedRealmObject;
        }

        LinkedCompanyNews realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(LinkedCompanyNews.class);
            // Looks up the primary key; with no match the call falls back to creating a new row
            // even though update was requested.
            long rowIndex = table.findFirstString(columnInfo.postIdIndex, object.getLabel());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context is set only while the proxy is constructed and is cleared in
                    // finally even if construction throws, so no stale row is left for the next
                    // proxy built on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.RealmLinkedCompanyNewsPostDetailRealmProxy();
                    // Cached before the lists are copied, so a nested copy that reaches this same
                    // source object gets this proxy instead of recursing again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            // Existing row: write every field through the object builder
            Table table = realm.getTable(LinkedCompanyNews.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // Every field, both lists included, is staged in the builder and written in one
            // updateExistingObject call; a null source list is staged as an empty list, which
            // clears the stored links.
            builder.addString(columnInfo.postIdIndex, object.getLabel());

            RealmList<Profile2> optionsList = object.getOptions();
            if (optionsList != null) {
                RealmList<Profile2> companyNewsManagedList = new RealmList<Profile2>();
                for (int i = 0; i < optionsList.size(); i++) {
                    Profile2 companyNewsItem = optionsList.get(i);
                    Profile2 cachecompanyNews = (Profile2) cache.get(companyNewsItem);
                    if (cachecompanyNews != null) {
                        companyNewsManagedList.add(cachecompanyNews);
                    } else {
                        // Elements not yet copied go through their own proxy's copyOrUpdate with
                        // update forced to true.
                        companyNewsManagedList.add(RealmLinkedCompanyNewsRealmProxy.copyOrUpdate(realm, (RealmLinkedCompanyNewsRealmProxy.RealmLinkedCompanyNewsColumnInfo) realm.getSchema().getColumnInfo(Profile2.class), companyNewsItem, true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.companyNewsIndex, companyNewsManagedList);
            } else {
                builder.addObjectList(columnInfo.companyNewsIndex, new RealmList<Profile2>());
            }

            builder.addInteger(columnInfo.totalNewsCountsIndex, object.getTotal());

            RealmList<Board> itemsList = object.getItems();
            if (itemsList != null) {
                RealmList<Board> targetNewsManagedList = new RealmList<Board>();
                for (int i = 0; i < itemsList.size(); i++) {
                    Board targetNewsItem = itemsList.get(i);
                    Board cacheTargetNews = (Board) cache.get(targetNewsItem);
                    if (cacheTargetNews != null) {
                        targetNewsManagedList.add(cacheTargetNews);
                    } else {
                        targetNewsManagedList.add(RealmTargetNewsRealmProxy.copyOrUpdate(realm, (RealmTargetNewsRealmProxy.RealmTargetNewsColumnInfo) realm.getSchema().getColumnInfo(Board.class), targetNewsItem, true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.targetNewsIndex, targetNewsManagedList);
            } else {
                builder.addObjectList(columnInfo.targetNewsIndex, new RealmList<Board>());
            }

            builder.addInteger(columnInfo.totalTargetNewsCountsIndex, object.getCount());
            builder.addString(columnInfo.targetNewsTrackingTagIndex, object.getKey());
            builder.updateExistingObject();
        } else {
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (LinkedCompanyNews) cachedCopy;
            } else {
                // New row: write the scalar fields, then fill the lists on the new proxy
                Table table = realm.getTable(LinkedCompanyNews.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                // createNewObject writes the staged scalars as one new row and returns it, and the
                // context below binds that row to a fresh proxy.
                builder.addString(columnInfo.postIdIndex, object.getLabel());
                builder.addInteger(columnInfo.totalNewsCountsIndex, object.getTotal());
                builder.addInteger(columnInfo.totalTargetNewsCountsIndex, object.getCount());
                builder.addString(columnInfo.targetNewsTrackingTagIndex, object.getKey());
                UncheckedRow row = builder.createNewObject();

                final BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                // Uses the column info from the realm's schema here rather than the columnInfo
                // argument.
                newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(LinkedCompanyNews.class), false, Collections.<String> emptyList());
                io.realm.RealmLinkedCompanyNewsPostDetailRealmProxy realmObjectCopy = new io.realm.RealmLinkedCompanyNewsPostDetailRealmProxy();
                realmObject = realmObjectCopy;
                newObjectContext.clear();
                // Cached before the lists are filled, so cyclic references back to this source
                // resolve to the new proxy.
                cache.put(object, realmObjectCopy);

                RealmList<Profile2> optionsList = object.getOptions();
                if (optionsList != null) {
                    // getOptions on the new proxy returns the managed list column; clearing it
                    // before appending leaves exactly the source elements, in order.
                    RealmList<Profile2> companyNewsRealmList = realmObjectCopy.getOptions();
                    companyNewsRealmList.clear();
                    for (int i = 0; i < optionsList.size(); i++) {
                        Profile2 companyNewsItem = optionsList.get(i);
                        Profile2 cachecompanyNews = (Profile2) cache.get(companyNewsItem);
                        if (cachecompanyNews != null) {
                            companyNewsRealmList.add(cachecompanyNews);
                        } else {
                            // Here nested copies inherit the caller's update flag instead of
                            // forcing true.
                            companyNewsRealmList.add(RealmLinkedCompanyNewsRealmProxy.copyOrUpdate(realm, (RealmLinkedCompanyNewsRealmProxy.RealmLinkedCompanyNewsColumnInfo) realm.getSchema().getColumnInfo(Profile2.class), companyNewsItem, update, cache, flags));
                        }
                    }
                }

                RealmList<Board> itemsList = object.getItems();
                if (itemsList != null) {
                    RealmList<Board> targetNewsRealmList = realmObjectCopy.getItems();
                    targetNewsRealmList.clear();
                    for (int i = 0; i < itemsList.size(); i++) {
                        Board targetNewsItem = itemsList.get(i);
                        Board cacheTargetNews = (Board) cache.get(targetNewsItem);
                        if (cacheTargetNews != null) {
                            targetNewsRealmList.add(cacheTargetNews);
                        } else {
                            targetNewsRealmList.add(RealmTargetNewsRealmProxy.copyOrUpdate(realm, (RealmTargetNewsRealmProxy.RealmTargetNewsColumnInfo) realm.getSchema().getColumnInfo(Board.class), targetNewsItem, update, cache, flags));
                        }
                    }
                }
            }
        }
        // Every branch above assigns realmObject, so a normal return is never null.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public final String toString() {
        // When RealmObject.isValid reports false, no column is read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmLinkedCompanyNewsPostDetail = proxy[");
        stringBuilder.append("{postId:");
        stringBuilder.append(getLabel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyNews:");
        // Lists are shown by element count only, for example [3] for three links, not by content.
        stringBuilder.append("RealmList<RealmLinkedCompanyNews>[").append(getOptions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalNewsCounts:");
        stringBuilder.append(getTotal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{welrerioTargetNews:");
        stringBuilder.append("RealmList<RealmWelrerioTargetNews>[").append(getItems().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalWelrerioTargetNewsCounts:");
        stringBuilder.append(getCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{welrerioTargetNewsTrackingTag:");
        stringBuilder.append(getKey());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final int hashCode() {
        // Hash combines realm path, table name and object key with 17/31 mixing, a subset of what
        // equals compares, so equal objects hash alike. The key is folded from 64 to 32 bits: key
        // 5 contributes 5, and key 4294967296 contributes 1.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this exact proxy class can be equal.
        if (o == null || getClass() != o.getClass()) return false;
        RealmLinkedCompanyNewsPostDetailRealmProxy aLinkedCompanyNews = (RealmLinkedCompanyNewsPostDetailRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aLinkedCompanyNews.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Besides the same path, both realms must agree on frozen state and on the version their
        // shared realm is at, so the same row seen at two versions is not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLinkedCompanyNews.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Finally the two rows must have the same object key within tables of the same name.
        return proxyState.getRow$realm().getObjectKey() == aLinkedCompanyNews.proxyState.getRow$realm().getObjectKey();
    }

}
