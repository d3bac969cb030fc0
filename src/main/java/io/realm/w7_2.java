package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import app.model.PersonProfile;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import model.RealmPostLikeItem;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Managed proxy for RealmPostLikeItem. Every accessor reads or writes the row held in proxy state
 * f, using the column keys kept in e.
 */
public final class w7_2 extends RealmPostLikeItem implements RealmObjectProxy {

    public static final OsObjectSchemaInfo g;

    static {
        // Declares four stored columns and one computed backlink, matching the c, b and a calls
        // below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmPostLikeItem", false, 4, 1);
        // id is flagged as the primary key, and setId refuses to change it once the object exists.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "personId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "likedAt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("", "ownerPerson", RealmFieldType.OBJECT, "MelbeBex");
        // posts is not stored in this table. It is derived from the likes links of RealmPost rows.
        builder.addComputedLinkProperty("posts", "RealmPost", "likes");
        g = builder.build();
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return f;
    }

    public ProxyState<RealmPostLikeItem> f;
    public w7_2.a_2 e;

    public static final class a_2 extends ColumnInfo {

        a_2(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }

        @Override protected final ColumnInfo copy(boolean mutable) { return new a_2(this, mutable); }
        public long e;
        public long f;
        public long g;
        public long h;

        public a_2(OsSchemaInfo schemaInfo) {
            // The count 4 must equal the number of addColumnDetails calls below.
            super(4);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmPostLikeItem");
            this.e = addColumnDetails("id", "id", objectSchemaInfo);
            this.f = addColumnDetails("personId", "personId", objectSchemaInfo);
            this.g = addColumnDetails("likedAt", "likedAt", objectSchemaInfo);
            this.h = addColumnDetails("ownerPerson", "ownerPerson", objectSchemaInfo);
            addBacklinkDetails(schemaInfo, "posts", "RealmPost", "likes");
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final w7_2.a_2 srcInfo = (w7_2.a_2) src;
            final w7_2.a_2 dstInfo = (w7_2.a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
        }
    }

    public w7_2() {
        f.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        if (f != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.e = (w7_2.a_2) context.getColumnInfo();
        this.f = new ProxyState<RealmPostLikeItem>(this);
        f.setRealm$realm(context.getRealm());
        f.setRow$realm(context.getRow());
        f.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        f.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public final void setId(String value) {
        ProxyState<RealmPostLikeItem> proxyState = this.f;
        // The call passes only while b is set, and even then it changes nothing.
        if (!proxyState.isUnderConstruction()) {
            // IDは後から変更できない
            proxyState.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    public static RealmPostLikeItem dc(Realm realm, w7_2.a_2 columnInfo, RealmPostLikeItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags){
        // Objects already managed by this Realm are returned as they are
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object from a Realm on another thread is rejected. One from the same file path is
            // returned unchanged.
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
        // The cache maps source objects to copies already made in this call chain, so shared or
        // cyclic references produce one row each.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if(cachedRealmObject != null){
            return (RealmPostLikeItem) cachedRealmObject;
        }

        RealmPostLikeItem resultObject = null;
        if(update){
            Table table = realm.getTable(RealmPostLikeItem.class);
            // -1 means no row has this id yet, so update is dropped and the object is inserted
            // instead.
            long objectKey = table.findFirstString(columnInfo.e, object.getId());
            if(objectKey != -1L){
                try {
                    // The context must be filled before new w7_2() so that h7 can read it. It is
                    // cleared in finally even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(objectKey), columnInfo, false, Collections.emptyList());
                    w7_2 proxy = new w7_2();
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
            Table table = realm.getTable(RealmPostLikeItem.class);
            // Overwrites every stored column of the matched row with the given object's values.
            // flags are passed on to the builder.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.e, object.getId());
            builder.addInteger(columnInfo.f, object.getPersonId());
            builder.addInteger(columnInfo.g, object.getLikedAt());

            PersonProfile ownerPersonObj = object.getOwnerPerson();
            if (ownerPersonObj == null) {
                builder.addNull(columnInfo.h);
            } else {
                PersonProfile cacheownerPerson = (PersonProfile) cache.get(ownerPersonObj);
                if (cacheownerPerson != null) {
                    builder.addObject(columnInfo.h, cacheownerPerson);
                } else {
                    // An owner not yet in the cache is copied recursively with update, so an
                    // existing person with the same key is reused.
                    builder.addObject(columnInfo.h, a3.nc(realm, (a3.a_2) realm.getSchema().getColumnInfo(PersonProfile.class), ownerPersonObj, true, cache, flags));
                }
            }
            builder.updateExistingTopLevelObject();
        } else {
            RealmObjectProxy cachedProxy = cache.get(object);
            if (cachedProxy != null) {
                resultObject = (RealmPostLikeItem) cachedProxy;
            } else {
                Table table = realm.getTable(RealmPostLikeItem.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addString(columnInfo.e, object.getId());
                builder.addInteger(columnInfo.f, object.getPersonId());
                builder.addInteger(columnInfo.g, object.getLikedAt());

                // Creates the row with the scalar columns only. The owner link is set afterwards
                // through the new proxy.
                UncheckedRow uncheckedRow = builder.createNewObject();
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) contexts.get();
                newObjectContext.set(realm, uncheckedRow, realm.getSchema().getColumnInfo(RealmPostLikeItem.class), false, Collections.emptyList());
                w7_2 nweOB = new w7_2();
                resultObject = nweOB;
                newObjectContext.clear();
                // The proxy is cached before the owner is copied, so a path that leads back to
                // this object resolves to it instead of inserting a second row.
                cache.put(object, nweOB);

                PersonProfile ownerPersonObj = object.getOwnerPerson();
                if (ownerPersonObj == null) {
                    nweOB.setOwnerPerson(null);
                } else {
                    PersonProfile cacheownerPerson = (PersonProfile) cache.get(ownerPersonObj);
                    if (cacheownerPerson != null) {
                        nweOB.setOwnerPerson(cacheownerPerson);
                    } else {
                        // update is false on this branch, so the owner is inserted rather than
                        // matched.
                        nweOB.setOwnerPerson(a3.nc(realm, (a3.a_2) realm.getSchema().getColumnInfo(PersonProfile.class), ownerPersonObj, update, cache, flags));
                    }
                }
            }
        }
        return resultObject;
    }

    public static RealmPostLikeItem ec(RealmPostLikeItem realmObject, int currentDepth, Map cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        HashMap detachedCache = (HashMap) cache;
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) detachedCache.get(realmObject);
        RealmPostLikeItem outObject;
        // CacheData keeps the shallowest depth at which a source was reached. A later visit at the
        // same or greater depth reuses the copy. A shallower visit refills it and records the new
        // depth.
        if (cachedObject == null) {
            outObject = new RealmPostLikeItem();
            detachedCache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, outObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmPostLikeItem) cachedObject.object;
            }
            outObject = (RealmPostLikeItem) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        outObject.setId(realmObject.getId());

        outObject.setPersonId(realmObject.getPersonId());
        outObject.setLikedAt(realmObject.getLikedAt());
        // The owner is detached one level deeper, with Integer.MAX_VALUE passed as the depth
        // limit.
        outObject.setOwnerPerson(a3.oc(realmObject.getOwnerPerson(), currentDepth+1, Integer.MAX_VALUE, cache));
        return outObject;
    }

    @Override
    public final String getId() {
        f.getRealm$realm().checkIfValid();
        return f.getRow$realm().getString(e.e);
    }

    @Override
    public final long getPersonId() {
        f.getRealm$realm().checkIfValid();
        return f.getRow$realm().getLong(e.f);
    }

    @Override
    public final void setPersonId(long value) {
        ProxyState<RealmPostLikeItem> proxyState = this.f;
        // While b is set, the write goes through the table by object key and is skipped when f is
        // false. Otherwise the Realm state is checked before the row is written.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(e.f, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            this.f.getRow$realm().setLong(e.f, value);
        }
    }

    @Override
    public final long getLikedAt() {
        f.getRealm$realm().checkIfValid();
        return f.getRow$realm().getLong(e.g);
    }

    @Override
    public final void setLikedAt(long value) {
        ProxyState<RealmPostLikeItem> proxyState = this.f;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(e.g, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            this.f.getRow$realm().setLong(e.g, value);
        }
    }

    @Override
    public final PersonProfile getOwnerPerson() {
        this.f.getRealm$realm().checkIfValid();
        // A null link yields null instead of a proxy to a missing row.
        if (this.f.getRow$realm().isNullLink(e.h)) {
            return null;
        }
        return (PersonProfile) f.getRealm$realm().get(PersonProfile.class, f.getRow$realm().getLink(e.h), false, Collections.emptyList());
    }

    @Override
    public final void setOwnerPerson(PersonProfile value) {
        ProxyState<RealmPostLikeItem> proxyState = this.f;
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            // The whole write is skipped when ownerPerson is listed in g.
            if (!proxyState.getExcludeFields$realm().contains("ownerPerson")) {
                // An unmanaged object is copied into the Realm first
                if (value != null && !(value instanceof RealmObjectProxy)) {
                    value = realm.copyToRealm(value);
                }
                final Row row = this.f.getRow$realm();
                if (value == null) {
                    row.nullifyLink(e.h);
                } else {
                    // The value is handed to the proxy state before its object key is stored in
                    // the link.
                    this.f.checkValidObject(value);
                    row.getTable().setLink(e.h, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.f.getRow$realm().nullifyLink(e.h);
            } else {
                this.f.checkValidObject(value);
                this.f.getRow$realm().setLink(e.h, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmPostLikeItem = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{personId:");
        stringBuilder.append(getPersonId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{likedAt:");
        stringBuilder.append(getLikedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ownerPerson:");
        // Only the linked type name is printed, so the linked object is never walked.
        stringBuilder.append(getOwnerPerson() != null ? "MelbeBex" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        String realmName = f.getRealm$realm().getPath();
        String tableName = f.getRow$realm().getTable().getName();
        long rowIndex = f.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. Key 0x1_0000_0001 gives 0x1_0000_0000, which casts to
        // 0. Path, table and key are also checked by equals, so equal proxies hash equally.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || w7_2.class != o.getClass()) return false;
        w7_2 aRealmPostLikeItem = (w7_2)o;

        BaseRealm realm = this.f.getRealm$realm();
        BaseRealm otherRealm = aRealmPostLikeItem.f.getRealm$realm();
        String path1 = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path1 == null ? otherPath != null : !path1.equals(otherPath)) return false;
        // Two proxies are equal only when they share the Realm path, the j() result, the version,
        // the table and the object key.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = f.getRow$realm().getTable().getName();
        String otherTableName = aRealmPostLikeItem.f.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (f.getRow$realm().getObjectKey() != aRealmPostLikeItem.f.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
