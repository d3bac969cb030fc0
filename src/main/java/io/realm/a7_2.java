/*
 * Backs a FolderRecord with one row of the "RealmImagePostDetail" table, which has a postId string
 * primary key and images, a list of links to "RealmPostImage" rows exposed as
 * RealmList<MediaItem2>. Accessors go through ProxyState d and the column keys in c, which
 * realm$injectObjectContext takes from the thread's object context. dc sets that context around
 * each new a7_2(). dc copies a FolderRecord into a Realm, updating the row with the same postId or
 * creating one, and copies each image through the shared cache. The list wrapper is kept in e once
 * created.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.FolderRecord;
import app.model3.MediaItem2;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class a7_2 extends FolderRecord 
    implements RealmObjectProxy {

    /**
     * Column keys of the "RealmImagePostDetail" schema: e is postId and f is images.
     */
    public static final class a_2 extends ColumnInfo {

        /**
         * super copies the base column data, then copy(src, this) copies both keys; src must be an
         * a_2.
         */
        a_2(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }

        @Override protected final ColumnInfo copy(boolean mutable) { return new a_2(this, mutable); }
        public long e;
        public long f;

        public a_2(OsSchemaInfo schemaInfo) {
            // super(2) sizes the info for two columns before both names are looked up in the
            // object schema.
            super(2);

            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmImagePostDetail");
            this.e = addColumnDetails("postId", "postId", objectSchemaInfo);
            this.f = addColumnDetails("images", "images", objectSchemaInfo);
        }

        @Override
        public final void copy(final ColumnInfo src, final ColumnInfo dst) {
            // Both casts fail with ClassCastException for any ColumnInfo that is not an a_2.
            final a_2 src_info = (a_2) src;
            final a_2 dst_info = (a_2) dst;

            dst_info.e = src_info.e;
            dst_info.f = src_info.f;
        }
    }

    /**
     * Column keys, read from the thread's object context in realm$injectObjectContext.
     */
    public a_2 c;
    public ProxyState<FolderRecord> d;
    /**
     * List wrapper over the images column; null until the first getEntries call, then reused.
     */
    public RealmList<MediaItem2> e;

    /**
     * d is used without a null check, so it must be set before this body runs; afterwards setters
     * take their non-construction branches.
     */
    public a7_2() {
        d.setConstructionFinished();
    }

    @SuppressWarnings("all")
    @Override
    public final String getFolderId() {
        // Validity is checked before the read; the value comes from the postId column.
        d.getRealm$realm().checkIfValid();
        return d.getRow$realm().getString(c.e);
    }

    @SuppressWarnings("all")
    @Override
    public final void setFolderId(String value) {
        // postId is the primary key: with d.isUnderConstruction() false this throws, with d.isUnderConstruction() true the value is
        // ignored.
        if (!d.isUnderConstruction()) {
            d.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'postId' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("all")
    @Override
    public final RealmList<MediaItem2> getEntries() {
        d.getRealm$realm().checkIfValid();
        
        // The first call wraps the OsList of column c.f and stores it in e; later calls return
        // that same instance, so every caller shares one list view.
        if (e != null) {
            return e;
        } else {
            OsList osList = d.getRow$realm().getModelList(c.f);
            e = new RealmList<MediaItem2>(MediaItem2.class, osList, d.getRealm$realm());
            return e;
        }
    }

    @SuppressWarnings("all")
    @Override
    public final void setEntries(RealmList<MediaItem2> value) {
        // During construction the method returns early only when defaults are rejected or images
        // is excluded; otherwise it goes on to the write below.
        if (d.isUnderConstruction()) {
            if (!d.getAcceptDefaultValue$realm()) return;
            // a field listed in d.getExcludeFields$realm() is left untouched by this setter.
            if (d.getExcludeFields$realm().contains("images")) return;

            // unmanaged items are copied into the Realm first
            if (value != null && !value.isManaged()) {
                //noinspection UnnecessaryLocalVariable
                RealmList<MediaItem2> original = value;
                value = new RealmList<MediaItem2>();
                Realm realm = (Realm) d.getRealm$realm();
                for (MediaItem2 item : original) {
                    // Null items and existing proxies are kept as they are; any other item is
                    // copied into the Realm so it has a row key.
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both the construction path and direct calls reach this write.
        d.getRealm$realm().checkIfValid();
        OsList links = d.getRow$realm().getModelList(c.f);
        // when value has exactly as many items as links.size() reports, entries are written index by
        // index; otherwise links.removeAll() runs first and items are written one by one.
        if (value != null && value.size() == links.size()) {
            // Same size means overwrite in place: links of size 3 and a 3-item value give setRow
            // at 0, 1 and 2; a 2-item value instead clears the list and then adds two rows.
            int objects = value.size();
            int objectIndex = 0;
            while (objectIndex < objects) {
                MediaItem2 objectItem = value.get(objectIndex);
                // Each item is checked before its object key is read and stored at the same index.
                d.checkValidObject(objectItem);
                links.setRow(objectIndex, ((RealmObjectProxy) objectItem).realmGet$proxyState().getRow$realm().getObjectKey()); objectIndex = objectIndex + 1;
            }
        } else {
            links.removeAll();
            // null leaves the list with no further writes after links.removeAll().
            if (value == null) {
                return;
            }
            int objects = value.size();
            int objectIndex = 0;
            while (objectIndex < objects) {
                MediaItem2 value1 = value.get(objectIndex);
                d.checkValidObject(value1);
                links.addRow(((RealmObjectProxy) value1).realmGet$proxyState().getRow$realm().getObjectKey()); objectIndex = objectIndex + 1;
            }
        }
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return d;
    }

    @Override
    public final void realm$injectObjectContext() {
        // Returns early once d is set, so a second call cannot replace this object's context.
        if (d != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        c = (a_2) context.getColumnInfo();
        d = new ProxyState<FolderRecord>(this);
        d.setRealm$realm(context.getRealm());
        d.setRow$realm(context.getRow());
        d.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        d.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Schema of this table, built once when the class loads.
     */
    public static final OsObjectSchemaInfo f;

    static {
        // Two persisted properties, zero computed, not embedded.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmImagePostDetail", false, 2, 0);
        long[] computedProperties = new long[0];

        // postId is a required primary-key string; images is a LIST link to "RealmPostImage".
        builder.addPersistedProperty("", "postId", RealmFieldType.STRING, true, false, true);
        builder.addPersistedLinkProperty("", "images", RealmFieldType.LIST, "RealmPostImage");

        OsObjectSchemaInfo info = builder.build();
        f = info;
    }

    public static FolderRecord dc(Realm realm, a_2 columnInfo, FolderRecord object, boolean update,
                                          Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
     
        // A live proxy on the same thread and with the same Realm path is returned unchanged; a
        // proxy from another thread throws; frozen objects and objects from another file are
        // copied.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (!RealmObject.isFrozen(object) && proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // Reuses the proxy already made for this source object during the current copy, so
        // repeated or circular references are copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FolderRecord) cachedRealmObject;
        }

        FolderRecord realmObject = null;
        boolean canUpdate = update;
        // Looks up by primary key; -1 means there is no row, so canUpdate turns false and the
        // create path runs.
        if (canUpdate) {
            Table table = realm.getTable(FolderRecord.class);
            long pkColumnIndex = columnInfo.e;
            String primaryKeyValue = object.getFolderId();
            long rowIndex = table.findFirstString(pkColumnIndex, primaryKeyValue);
            if (rowIndex != -1L) {
                try {
                    context.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new a7_2();
                    // Cached before the images are copied, so a nested copy that reaches this
                    // object reuses this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    context.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        // Update path: the list is rebuilt from cached proxies or fresh copies, made with update
        // true; e.g. two images, one already cached, give that proxy plus one new copy.
        if (canUpdate) {
            Table table = realm.getTable(FolderRecord.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.e, object.getFolderId());

            RealmList<MediaItem2> imagesList = object.getEntries();
            if (imagesList != null) {
                RealmList<MediaItem2> imagesManagedCopy = new RealmList<MediaItem2>();
                for (int i = 0; i < imagesList.size(); i++) {
                    MediaItem2 imagesItem = imagesList.get(i);
                    MediaItem2 cacheimages = (MediaItem2) cache.get(imagesItem);
                    if (cacheimages != null) {
                        imagesManagedCopy.add(cacheimages);
                    } else {
                        imagesManagedCopy.add(RealmPostImageProxy.copyOrUpdate(realm, (RealmPostImageProxy.PostImageColumnInfo) realm.getSchema().getColumnInfo(MediaItem2.class), imagesItem, true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.f, imagesManagedCopy);
            } else {
                // A null source list is written as an empty list, so the stored images are
                // cleared.
                builder.addObjectList(columnInfo.f, new RealmList());
            }

            // Writes postId and the images list to the existing row in one call.
            builder.updateExistingTopLevelObject();
            return realmObject;
        } else {
            RealmObjectProxy cachedObject = cache.get(object);
            if (cachedObject != null) {
                return (FolderRecord) cachedObject;
            }

            // Create path: only postId goes through the builder; images are added once the proxy
            // exists and is cached.
            OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(FolderRecord.class), flags);
     
            builder.addString(columnInfo.e, object.getFolderId());
     
            UncheckedRow row = builder.createNewObject();
            context.set(realm, row, realm.getSchema().getColumnInfo(FolderRecord.class), false, Collections.<String> emptyList());
            realmObject = new a7_2();
            context.clear();

            cache.put(object, (RealmObjectProxy) realmObject);

     
            RealmList<MediaItem2> imagesList = object.getEntries();
            if (imagesList != null) {
                // The managed list of the new row, emptied before appending so only the source
                // items end up in it.
                RealmList<MediaItem2> imagesRealmList = realmObject.getEntries();
                imagesRealmList.clear();
                for (int i = 0; i < imagesList.size(); i++) {
                    MediaItem2 imagesItem = imagesList.get(i);
                    MediaItem2 cacheimages = (MediaItem2) cache.get(imagesItem);
                    if (cacheimages != null) {
                        imagesRealmList.add(cacheimages);
                    } else {
                        // Passes the caller's update flag, whereas the update path always passes
                        // true.
                        imagesRealmList.add(RealmPostImageProxy.copyOrUpdate(realm, (RealmPostImageProxy.PostImageColumnInfo) realm.getSchema().getColumnInfo(MediaItem2.class), imagesItem, update, cache, flags));
                    }
                }
            }

            return realmObject;
        }
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public final String toString() {
        // Validity is checked first because the getters would throw on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmImagePostDetail = proxy[");
        stringBuilder.append("{postId:");
        stringBuilder.append(getFolderId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{images:");
        // Images show only as a count, e.g. "RealmList<RealmPostImage>[2]"; calling getEntries
        // here also creates and keeps e if it was null.
        stringBuilder.append("RealmList<RealmPostImage>[").append(getEntries().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        String realmName = d.getRealm$realm().getPath();
        String tableName = d.getRow$realm().getTable().getName();
        long rowIndex = d.getRow$realm().getObjectKey();

        // Standard 17/31 fold of Realm path, table name and object key, with the 64-bit key folded
        // by xor of its halves.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only for the same class, Realm path, frozen state, shared Realm version, table name
     * and object key; objects read at different versions are unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        a7_2 aImagePostDetail = (a7_2)o;

        BaseRealm realm = d.getRealm$realm();
        BaseRealm otherRealm = aImagePostDetail.d.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = d.getRow$realm().getTable().getName();
        String otherTableName = aImagePostDetail.d.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (d.getRow$realm().getObjectKey() != aImagePostDetail.d.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
