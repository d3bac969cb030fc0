/*
 * Maps a managed Board onto a database row with string columns companyId and companyName and a
 * relatedCompanies link list, whose elements are copied or detached through
 * RealmTargetRelatedCompany. copyOrUpdate inserts a row for an unmanaged Board and stages it in
 * the thread-local BaseRealm.objectContext for realm$injectObjectContext to bind. It registers the
 * proxy in an identity cache before copying links, so that cycles resolve to one row.
 * createDetachedCopy walks the other way and builds plain Board objects down to a bounded depth,
 * while the expected schema is assembled from native property handles.
 */
package io.realm;

import android.support.v4.media.MediaOutlines;
import android.support.v4.media.session.SessionOutlines;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.Attachment;
import app.model3.Board;
import realmproxy.ColumnInfo;
import realmproxy.RealmObjectProxy;
import realmproxy.Row;
import util.StringBuilders;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Managed proxy for Board whose column info and schema name the table "RealmWelrerioTargetNews", not
 * this class's name.
 */
public final class RealmTargetNews extends Board implements RealmObjectProxy {

    /**
     * Three column indices, looked up by property name under the schema entry
     * RealmWelrerioTargetNews, the same name createExpectedObjectSchemaInfo registers.
     */
    public static final class RealmTargetNewsColumnInfo extends ColumnInfo {
        public long companyIdIndex;
        public long companyNameIndex;
        public long relatedCompaniesIndex;

        public RealmTargetNewsColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 matches the three addColumnDetails calls below.
            super(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmWelrerioTargetNews");
            this.companyIdIndex = addColumnDetails("companyId", "companyId", objectSchemaInfo);
            this.companyNameIndex = addColumnDetails("companyName", "companyName", objectSchemaInfo);
            this.relatedCompaniesIndex = addColumnDetails("relatedCompanies", "relatedCompanies", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            // Overwrites every index in dst with the one from src; a ColumnInfo of any other type
            // makes the cast throw ClassCastException.
            final RealmTargetNewsColumnInfo srcInfo = (RealmTargetNewsColumnInfo) src;
            final RealmTargetNewsColumnInfo dstInfo = (RealmTargetNewsColumnInfo) dst;
            dstInfo.companyIdIndex = srcInfo.companyIdIndex;
            dstInfo.companyNameIndex = srcInfo.companyNameIndex;
            dstInfo.relatedCompaniesIndex = srcInfo.relatedCompaniesIndex;
        }
    }

    /**
     * Built once when the class loads, from native handles.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both stay null until realm$injectObjectContext runs, and each accessor dereferences them.
     */
    public RealmTargetNewsColumnInfo columnInfo;
    public ProxyState<Board> proxyState;
    /**
     * Filled on the first getRelatedCompanies call and reused after that.
     */
    public RealmList<Attachment> relatedCompaniesList;

    public RealmTargetNews() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns object itself when it already belongs to this file on this thread, the proxy made
     * earlier in this pass when cached, or else a new row. update is forwarded to each related
     * company's copy.
     */
    public static Board copyOrUpdate(Realm realm, RealmTargetNewsColumnInfo columnInfo, Board object,
            boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects bypass the ownership checks and go on to the cache lookup and copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxyObject = (RealmObjectProxy) object;
            if (proxyObject.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = proxyObject.realmGet$proxyState().realm;
                // A live object owned by another thread's Realm cannot be read here, so the call
                // throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Matching canonical paths mean the object is already stored in this file, so it
                // is returned uncopied.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContext = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContext.get();
        // A source already copied in this call tree returns its existing proxy, so no second row
        // is created.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Board) cachedRealmObject;
        }
        RealmObjectProxy cachedCopy = cache.get(object);
        Board copy;
        if (cachedCopy != null) {
            copy = (Board) cachedCopy;
        } else {
            Table table = realm.getTable(Board.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // Only the two strings pass through the builder; the links need the proxy's managed
            // list and are filled after it exists.
            builder.addString(columnInfo.companyIdIndex, object.getCompanyId());
            builder.addString(columnInfo.companyNameIndex, object.getCompanyName());
            UncheckedRow row = builder.createNewObject();
            BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContext.get();
            // Stages the realm, row and column info, with acceptDefaultValue false and no excluded
            // fields, for realm$injectObjectContext to read while the proxy below is constructed.
            newContext.set(realm, row, realm.schema.getColumnInfo(Board.class), false, Collections.emptyList());
            RealmTargetNews proxyObject = new RealmTargetNews();
            // Cleared straight after construction so no later proxy on this thread binds to this
            // row.
            newContext.clear();
            // Cached before the links are copied, so a related company that leads back to this
            // Board finds this proxy and no duplicate row is made.
            cache.put(object, proxyObject);
            RealmList relatedCompanies = object.getRelatedCompanies();
            if (relatedCompanies != null) {
                RealmList<Attachment> proxyRelatedCompanies = proxyObject.getRelatedCompanies();
                // Emptied first so that the managed list ends with exactly the source elements in
                // order; a null source list skips this block.
                proxyRelatedCompanies.clear();
                for (int i = 0; i < relatedCompanies.size(); i++) {
                    Attachment relatedCompany = (Attachment) relatedCompanies.get(i);
                    // An element copied earlier in this pass is linked again rather than copied,
                    // so the same company listed twice points to one row.
                    Attachment cachedRelatedCompany = (Attachment) cache.get(relatedCompany);
                    if (cachedRelatedCompany != null) {
                        proxyRelatedCompanies.add(cachedRelatedCompany);
                    } else {
                        proxyRelatedCompanies.add(RealmTargetRelatedCompany.copyOrUpdate(realm,
                                (RealmTargetRelatedCompany.RealmTargetRelatedCompanyColumnInfo) realm.schema.getColumnInfo(Attachment.class),
                                relatedCompany, update, cache, flags));
                    }
                }
            }
            // copy is assigned only after the links are filled, but the cache entry already refers
            // to this same proxy.
            copy = proxyObject;
        }
        return copy;
    }

    /**
     * Creates an unmanaged Board mirroring realmObject, using cache entries of CacheData that
     * record the shallowest depth each object was copied at. A null input returns null.
     */
    public static Board createDetachedCopy(Board realmObject, int currentDepth, Map cache) {
        if (currentDepth <= Integer.MAX_VALUE && realmObject != null) {
            HashMap detachedCache = (HashMap) cache;
            RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) detachedCache.get(realmObject);
            Board unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new Board();
                detachedCache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                // A copy made at this depth or a shallower one is returned unchanged. A shallower
                // visit reuses the instance and refills it, so first at depth 4 and then at depth
                // 2 lowers minDepth to 2 and redoes the children at depth 3.
                if (currentDepth >= cachedObject.minDepth) {
                    return (Board) cachedObject.object;
                }
                unmanagedObject = (Board) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
            unmanagedObject.setCompanyId(realmObject.getCompanyId());
            unmanagedObject.setCompanyName(realmObject.getCompanyName());
            // At the last depth the links are set to null, which also keeps nextDepth below from
            // overflowing.
            if (currentDepth == Integer.MAX_VALUE) {
                unmanagedObject.setRelatedCompanies(null);
            } else {
                RealmList managedRelatedCompanies = realmObject.getRelatedCompanies();
                RealmList<Attachment> unmanagedRelatedCompanies = new RealmList<>();
                unmanagedObject.setRelatedCompanies(unmanagedRelatedCompanies);
                int nextDepth = currentDepth + 1;
                int size = managedRelatedCompanies.size();
                for (int i = 0; i < size; i++) {
                    unmanagedRelatedCompanies.add(RealmTargetRelatedCompany.createDetachedCopy(
                            (Attachment) managedRelatedCompanies.get(i), nextDepth, cache));
                }
            }
            return unmanagedObject;
        }
        return null;
    }

    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (RealmTargetNewsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Board>(this);
        proxyState.realm = context.getRealm();
        proxyState.row = context.getRow();
        proxyState.acceptDefaultValue = context.getAcceptDefaultValue();
        proxyState.excludeFields = context.getExcludeFields();
    }

    @SuppressWarnings("cast")
    @Override
    public final String getCompanyId() {
        // The realm is validated before each row read.
        proxyState.realm.checkIfValid();
        // companyId is a nullable column, so null is a possible result.
        return (java.lang.String) proxyState.row.getString(columnInfo.companyIdIndex);
    }

    @Override
    public final void setCompanyId(String value) {
        // During construction the value goes to the table by object key, and only when
        // acceptDefaultValue is true; otherwise it is dropped.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            final Row row = proxyState.row;
            // Null is stored as an empty cell because companyId is nullable.
            if (value == null) {
                row.getTable().setNull(columnInfo.companyIdIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.companyIdIndex, row.getObjectKey(), value);
            }

        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.companyIdIndex);
            } else {
                proxyState.row.setString(columnInfo.companyIdIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public final String getCompanyName() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.companyNameIndex);
    }

    @Override
    public final void setCompanyName(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            final Row row = proxyState.row;
            // companyName is required, so null throws whether or not construction has finished.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'companyName' to null.");
            }
            row.getTable().setString(columnInfo.companyNameIndex, row.getObjectKey(), value);

        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'companyName' to null.");
            }
            proxyState.row.setString(columnInfo.companyNameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public final RealmList<Attachment> getRelatedCompanies() {
        proxyState.realm.checkIfValid();
        // The link-list wrapper is built once over the row's list and then returned on every later
        // call.
        if (relatedCompaniesList != null) {
            return relatedCompaniesList;
        }

        OsList osList = proxyState.row.getModelList(columnInfo.relatedCompaniesIndex);
        relatedCompaniesList = new RealmList<Attachment>(Attachment.class, osList ,proxyState.realm);
        return relatedCompaniesList;
    }

    @Override
    public final void setRelatedCompanies(RealmList<Attachment> value) {
        // while under construction, copy unmanaged elements into the Realm
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            // Excluded fields keep the value the row already holds.
            if (proxyState.excludeFields.contains("relatedCompanies")) {
                return;
            }

            // Elements of an unmanaged list are converted: nulls and proxies are kept, and plain
            // Attachment objects are inserted via copyToRealm. An already managed list passes
            // through.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) this.proxyState.realm;
                RealmList<Attachment> managedList = new RealmList<>();

                for (Attachment item : value) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        managedList.add(item);
                    } else {
                        Attachment managedItem = realm.copyToRealm(item);
                        managedList.add(managedItem);
                    }
                }
                value = managedList;
            }
        }

        // Reached both during and after construction, so the list is linked into the row in either
        // case.
        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getModelList(columnInfo.relatedCompaniesIndex);
        // a list of equal length is updated element by element, otherwise it is cleared and refilled
        final long backingListCount = osList.size();
        if (value != null && value.size() == backingListCount) {
            int objects = value.size();
            // The loop index moves only by the value the helper returns.
            for (int i = 0; i < objects; ) {
                Attachment linkedObject = value.get(i);
                // Each element goes through checkValidObject before being linked.
                proxyState.checkValidObject(linkedObject);
                i = SessionOutlines.setAndAdvance(((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, i, 1);
            }
        } else {
            // All links are removed before the null check, so passing null empties the list.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                Attachment linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                i = MediaOutlines.addAndAdvance(((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, 1);
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class otherClass = o.getClass();
            if (RealmTargetNews.class == otherClass) {
                RealmTargetNews other = (RealmTargetNews) o;
                BaseRealm realm = this.proxyState.realm;
                BaseRealm otherRealm = other.proxyState.realm;
                String path = realm.configuration.canonicalPath;
                String otherPath = otherRealm.configuration.canonicalPath;
                // Two null paths compare as equal here.
                if (path != null ? !path.equals(otherPath) : otherPath != null) {
                    return false;
                }
                if (realm.isFrozen() != otherRealm.isFrozen()) {
                    return false;
                }
                // Rows read at different versions differ even when every other field matches.
                if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
                    return false;
                }
                String tableName = this.proxyState.row.getTable().getName();
                String otherTableName = other.proxyState.row.getTable().getName();
                if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
                    return false;
                }
                return this.proxyState.row.getObjectKey() == other.proxyState.row.getObjectKey();
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        ProxyState<Board> proxyState = this.proxyState;
        String path = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long objectKey = this.proxyState.row.getObjectKey();
        // The XOR of the key's two 32-bit halves folds it into an int before it is added.
        return ((527 + (path != null ? path.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
                + (int) (objectKey >>> 32 ^ objectKey);
    }

    @Override
    public final String toString() {
        // Returns a fixed marker for a deleted object, or one whose realm is closed, without
        // touching its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder builder = MediaOutlines.newBuilder("RealmWelrerioTargetNews = proxy[", "{companyId:");
        // A missing companyId prints as the text null; companyName is appended directly because it
        // is required.
        StringBuilders.appendAll(builder, getCompanyId() != null ? getCompanyId() : "null", "}", ",", "{companyName:");
        // Related companies appear only as a count, such as
        // RealmList<RealmWelrerioTargetRelatedCompany>[2].
        return builder.append(getCompanyName()).append("}").append(",").append("{relatedCompanies:")
                .append("RealmList<RealmWelrerioTargetRelatedCompany>[").append(getRelatedCompanies().size()).append("]").append("}")
                .append("]").toString();
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    // builds the schema directly from native property handles
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // One slot for each of the three persisted properties; the computed array stays empty.
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.STRING;
        // The second argument to convertFromRealmFieldType is the required flag, so companyId is
        // created nullable and companyName required, which matches the setters' null handling.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("companyId", "",
                Property.convertFromRealmFieldType(type, false), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("companyName", "",
                Property.convertFromRealmFieldType(type, true), false, false);
        // relatedCompanies is a list of links into RealmWelrerioTargetRelatedCompany.
        persistedProperties[2] = Property.nativeCreatePersistedLinkProperty("relatedCompanies", "",
                Property.convertFromRealmFieldType(RealmFieldType.LIST, false), "RealmWelrerioTargetRelatedCompany");
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "RealmWelrerioTargetNews", false);
        // Attaches every handle to the native schema object through its pointer, and the returned
        // object wraps that pointer.
        OsObjectSchemaInfo.nativeAddProperties(info.nativePtr, persistedProperties, computedProperties);
        return info;
    }
}
