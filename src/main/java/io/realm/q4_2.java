/*
 * Binds the StampImage model to rows of the "Stamp" table, one column per field, through the row
 * held in proxyState and the column keys that the nested a_2 resolves by field name. h7 must run
 * before any accessor, since proxyState and columnInfo stay null until it copies them from the
 * current thread's object context, which copyOrUpdate prepares just before constructing each
 * proxy. copyOrUpdate returns an already managed object, looks up a row by code and rewrites it
 * through update, or inserts a new row with OsObjectBuilder; createDetachedCopy copies a managed
 * stamp's values into a plain StampImage. equals and hashCode compare realm path, table name and
 * object key.
 */
package io.realm;

import app.model.StampImage;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import realmcore.ColumnInfo;
import realmcore.RealmObjectProxy;
import realmcore.Row;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class q4_2 extends StampImage implements RealmObjectProxy {
    /**
     * Built once, when the class is initialised, by createExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column keys used by every accessor; null until h7 has run.
     */
    public a_2 columnInfo;
    public ProxyState<StampImage> proxyState;

    public q4_2() {
        this.proxyState.c();
    }

    @Override
    public final void h7() {
        // The null check keeps the state from the first call, so a proxy stays bound to its first
        // row.
        if (this.proxyState == null) {
            BaseRealm.b_2 objectContext = BaseRealm.A.get();
            this.columnInfo = (a_2) objectContext.c;
            this.proxyState = new ProxyState<>(this);
            this.proxyState.e = objectContext.a;
            this.proxyState.c = objectContext.b;
            this.proxyState.f = objectContext.d;
            this.proxyState.g = objectContext.e;
        }
    }

    /**
     * Holds the column key of each of the five "Stamp" fields, looked up by field name; the 5
     * passed to super matches that count.
     */
    public static final class a_2 extends ColumnInfo {
        public long codeIndex;
        public long heightIndex;
        public long imageUrlIndex;
        public long stampPackageIdIndex;
        public long widthIndex;

        public a_2(OsSchemaInfo osSchemaInfo) {
            super(5, true);
            OsObjectSchemaInfo osObjectSchemaInfo = osSchemaInfo.a("Stamp");
            this.codeIndex = b("code", "code", osObjectSchemaInfo);
            this.stampPackageIdIndex = b("stampPackageId", "stampPackageId", osObjectSchemaInfo);
            this.imageUrlIndex = b("imageUrl", "imageUrl", osObjectSchemaInfo);
            this.heightIndex = b("height", "height", osObjectSchemaInfo);
            this.widthIndex = b("width", "width", osObjectSchemaInfo);
        }

        /**
         * Copies all five keys; both arguments must be a_2 instances or the casts throw
         * ClassCastException.
         */
        @Override
        public final void c(ColumnInfo source, ColumnInfo target) {
            a_2 from = (a_2) source;
            a_2 to = (a_2) target;
            to.codeIndex = from.codeIndex;
            to.stampPackageIdIndex = from.stampPackageIdIndex;
            to.imageUrlIndex = from.imageUrlIndex;
            to.heightIndex = from.heightIndex;
            to.widthIndex = from.widthIndex;
        }
    }

    @Override
    public final ProxyState<?> da() {
        return this.proxyState;
    }

    @Override
    public final String getCode() {
        this.proxyState.e.b();
        return this.proxyState.c.getString(this.columnInfo.codeIndex);
    }

    @Override
    public final void setCode(String str) {
        ProxyState<StampImage> proxyState = this.proxyState;
        // code is the primary key (the only field built with true as the third argument below);
        // while flag b is false the call always throws.
        if (!proxyState.b) {
            throw errors.ExceptionFactory.create(proxyState.e, "Primary key field 'code' cannot be changed after object was created.");
        }
    }

    @Override
    public final String getStampPackageId() {
        this.proxyState.e.b();
        return this.proxyState.c.getString(this.columnInfo.stampPackageIdIndex);
    }

    @Override
    public final void setStampPackageId(String str) {
        ProxyState<StampImage> proxyState = this.proxyState;
        // When flag b is set, the string is written through the table by object key, and only if
        // flag f is also set; otherwise it is written straight to the row. Null is rejected on
        // both paths.
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'stampPackageId' to null.");
                }
                row.getTable().G(this.columnInfo.stampPackageIdIndex, row.getObjectKey(), str);
            }
        } else {
            this.proxyState.e.b();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stampPackageId' to null.");
            }
            this.proxyState.c.setString(this.columnInfo.stampPackageIdIndex, str);
        }
    }

    @Override
    public final String getImageUrl() {
        this.proxyState.e.b();
        return this.proxyState.c.getString(this.columnInfo.imageUrlIndex);
    }

    @Override
    public final void setImageUrl(String str) {
        ProxyState<StampImage> proxyState = this.proxyState;
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'imageUrl' to null.");
                }
                row.getTable().G(this.columnInfo.imageUrlIndex, row.getObjectKey(), str);
            }
        } else {
            this.proxyState.e.b();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'imageUrl' to null.");
            }
            this.proxyState.c.setString(this.columnInfo.imageUrlIndex, str);
        }
    }

    @Override
    public final int getHeight() {
        this.proxyState.e.b();
        // The column is stored as a long and cast to int on read, so a stored value outside the
        // int range would come back truncated.
        return (int) this.proxyState.c.getLong(this.columnInfo.heightIndex);
    }

    @Override
    public final void setHeight(int i) {
        ProxyState<StampImage> proxyState = this.proxyState;
        // No null check is needed for a primitive int; it is widened to long when written, by E on
        // the table or setLong on the row.
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                row.getTable().E(this.columnInfo.heightIndex, row.getObjectKey(), i);
            }
        } else {
            this.proxyState.e.b();
            this.proxyState.c.setLong(this.columnInfo.heightIndex, i);
        }
    }

    @Override
    public final int getWidth() {
        this.proxyState.e.b();
        return (int) this.proxyState.c.getLong(this.columnInfo.widthIndex);
    }

    @Override
    public final void setWidth(int i) {
        ProxyState<StampImage> proxyState = this.proxyState;
        // Same two write paths as setHeight, for the width column.
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                row.getTable().E(this.columnInfo.widthIndex, row.getObjectKey(), i);
            }
        } else {
            this.proxyState.e.b();
            this.proxyState.c.setLong(this.columnInfo.widthIndex, i);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The name and field count 5 must agree with the table that a_2 reads; three string
        // columns and two integer columns follow, all declared with true as the last argument.
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("Stamp", 5, 0);
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        builder.c("code", realmFieldType, true, false, true);
        builder.c("stampPackageId", realmFieldType, false, false, true);
        builder.c("imageUrl", realmFieldType, false, false, true);
        RealmFieldType realmFieldType2 = RealmFieldType.INTEGER;
        builder.c("height", realmFieldType2, false, false, true);
        builder.c("width", realmFieldType2, false, false, true);
        return builder.d();
    }

    public static StampImage copyOrUpdate(Realm realm, a_2 stampColumnInfo, StampImage stampImage, boolean updateIfExists, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        boolean shouldUpdate;
        q4_2 stampRealmProxy;
        // An object already managed by this Realm is returned unchanged
        if ((stampImage instanceof RealmObjectProxy) && !c1_2.bc(stampImage)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) stampImage;
            if (realmObjectProxy.da().e != null) {
                BaseRealm baseRealm = realmObjectProxy.da().e;
                // A managed stamp from a realm with a different t is rejected; one with the same t
                // and the same path u.c is returned as is, and one from another path is copied.
                if (baseRealm.t != realm.t) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (baseRealm.u.c.equals(realm.u.c)) {
                    return stampImage;
                }
            }
        }
        BaseRealm.b_2 objectContext = BaseRealm.A.get();
        // The map records the proxy made for each source during this copy, so a stamp reached
        // twice yields one proxy and one row.
        RealmObjectProxy cachedProxy = map.get(stampImage);
        if (cachedProxy != null) {
            return (StampImage) cachedProxy;
        }
        if (updateIfExists) {
            Table table = realm.D(StampImage.class);
            // Only with updateIfExists is a row looked up by code; -1 is treated as no match, and
            // the stamp is then inserted.
            long rowKey = table.h(stampColumnInfo.codeIndex, stampImage.getCode());
            if (rowKey == -1) {
                shouldUpdate = false;
                stampRealmProxy = null;
            } else {
                try {
                    objectContext.b(realm, table.r(rowKey), stampColumnInfo, false, Collections.emptyList());
                    stampRealmProxy = new q4_2();
                    map.put(stampImage, stampRealmProxy);
                } finally {
                    objectContext.a();
                }
                shouldUpdate = true;
            }
        } else {
            shouldUpdate = false;
            stampRealmProxy = null;
        }
        if (shouldUpdate) {
            return update(realm, stampColumnInfo, stampRealmProxy, stampImage, map, set);
        }
        // Checked again before inserting, so a proxy added to the map since the first lookup is
        // returned instead of a second row.
        RealmObjectProxy existingProxy = map.get(stampImage);
        if (existingProxy != null) {
            return (StampImage) existingProxy;
        }
        Table newTable = realm.D(StampImage.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(newTable, set);
        osObjectBuilder.l(stampColumnInfo.codeIndex, stampImage.getCode());
        osObjectBuilder.l(stampColumnInfo.stampPackageIdIndex, stampImage.getStampPackageId());
        osObjectBuilder.l(stampColumnInfo.imageUrlIndex, stampImage.getImageUrl());
        // The int fields go through the builder's e, the strings through l.
        osObjectBuilder.e(stampColumnInfo.heightIndex, stampImage.getHeight());
        osObjectBuilder.e(stampColumnInfo.widthIndex, stampImage.getWidth());
        UncheckedRow row = osObjectBuilder.o();
        BaseRealm.b_2 newObjectContext = BaseRealm.A.get();
        // Column info for the new proxy comes from realm.B rather than the stampColumnInfo
        // parameter.
        newObjectContext.b(realm, row, realm.B.d(StampImage.class), false, Collections.emptyList());
        stampRealmProxy = new q4_2();
        newObjectContext.a();
        map.put(stampImage, stampRealmProxy);
        return stampRealmProxy;
    }

    /**
     * Reads all five values from newObject, code included, hands them to a builder on the
     * StampImage table and calls r(); the managed realmObject passed in is returned.
     */
    public static StampImage update(Realm realm, a_2 stampColumnInfo, StampImage realmObject, StampImage newObject, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        Table table = realm.D(StampImage.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
        osObjectBuilder.l(stampColumnInfo.codeIndex, newObject.getCode());
        osObjectBuilder.l(stampColumnInfo.stampPackageIdIndex, newObject.getStampPackageId());
        osObjectBuilder.l(stampColumnInfo.imageUrlIndex, newObject.getImageUrl());
        osObjectBuilder.e(stampColumnInfo.heightIndex, newObject.getHeight());
        osObjectBuilder.e(stampColumnInfo.widthIndex, newObject.getWidth());
        osObjectBuilder.r();
        return realmObject;
    }

    public static StampImage createDetachedCopy(StampImage stampImage, int currentDepth, Map map) {
        StampImage unmanagedObject;
        if (currentDepth > Integer.MAX_VALUE || stampImage == null) {
            return null;
        }
        // The raw map is cast to HashMap, so a caller must pass a HashMap or this throws
        // ClassCastException.
        HashMap hashMap = (HashMap) map;
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) hashMap.get(stampImage);
        if (cacheData == null) {
            unmanagedObject = new StampImage();
            hashMap.put(stampImage, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else if (currentDepth >= cacheData.a) {
            return (StampImage) cacheData.b;
        } else {
            unmanagedObject = (StampImage) cacheData.b;
            cacheData.a = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) stampImage).da().e;
        // Every column is read through the getters, so the source must be a live managed proxy;
        // the result has no link to the row.
        unmanagedObject.setCode(stampImage.getCode());
        unmanagedObject.setStampPackageId(stampImage.getStampPackageId());
        unmanagedObject.setImageUrl(stampImage.getImageUrl());
        unmanagedObject.setHeight(stampImage.getHeight());
        unmanagedObject.setWidth(stampImage.getWidth());
        return unmanagedObject;
    }

    @Override
    public final String toString() {
        // When c1_2.cc(this) is false, "Invalid object" is returned without reading any column.
        if (!c1_2.cc(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Stamp = proxy[");
        sb.append("{code:");
        sb.append(getCode());
        sb.append("}");
        sb.append(",");
        sb.append("{stampPackageId:");
        sb.append(getStampPackageId());
        sb.append("}");
        sb.append(",");
        sb.append("{imageUrl:");
        sb.append(getImageUrl());
        sb.append("}");
        sb.append(",");
        sb.append("{height:");
        sb.append(getHeight());
        sb.append("}");
        sb.append(",");
        sb.append("{width:");
        sb.append(getWidth());
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        ProxyState<StampImage> proxyState = this.proxyState;
        int i = 0;
        String path = proxyState.e.u.c;
        String tableName = proxyState.c.getTable().p();
        long objectKey = this.proxyState.c.getObjectKey();
        // 527 is 17 * 31; a null path or table name adds 0, and the key's two 32-bit halves are
        // xored, so equal proxies always share a hash.
        int hashCode = 527 + (path != null ? path.hashCode() : 0);
        if (tableName != null) {
            i = tableName.hashCode();
        }
        return ((hashCode * 31 + i) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another q4_2 can be equal.
        if (obj == null || q4_2.class != obj.getClass()) {
            return false;
        }
        q4_2 stampRealmProxy = (q4_2) obj;
        BaseRealm realm = this.proxyState.e;
        BaseRealm realm2 = stampRealmProxy.proxyState.e;
        String path = realm.u.c;
        String otherPath = realm2.u.c;
        // Two null paths count as equal; a null and a non-null path do not.
        if (path == null) {
            if (otherPath != null) {
                return false;
            }
        } else if (!path.equals(otherPath)) {
            return false;
        }
        // Both realms must also agree on j() and on the version ID of their w.
        if (realm.j() != realm2.j() || !realm.w.getVersionID().equals(realm2.w.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.c.getTable().p();
        String otherTableName = stampRealmProxy.proxyState.c.getTable().p();
        if (tableName == null) {
            if (otherTableName != null) {
                return false;
            }
        } else if (!tableName.equals(otherTableName)) {
            return false;
        }
        // With path, table and version matching, equality comes down to the object key.
        return this.proxyState.c.getObjectKey() == stampRealmProxy.proxyState.c.getObjectKey();
    }
}
