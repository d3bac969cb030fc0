/*
 * Binds the OwnedRecord model to rows of the ZaldaVik table: label maps to id, count to status,
 * description to group and owner to the company link. Getters read the row through proxyState and
 * the indices in columnInfo. setCount, setDescription and setOwner write the row directly while
 * proxyState.b is clear; while it is set they write only when proxyState.f is true, and setOwner
 * also checks proxyState.g. copyOrUpdate makes a managed proxy by reusing map entries, rewriting a
 * row found by id when update is set, or inserting a new row, and it copies the owner through
 * CompanyRealmProxy. createDetachedCopy builds a plain OwnedRecord down the owner link, tracking
 * depth.
 */
package io.realm;

import helpers.ExceptionFactory;
import app.model.PersonShareRecord;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model5.OwnedRecord;
import realmproxy.ColumnInfo;
import realmproxy.RealmObjectProxy;
import realmproxy.Row;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Managed proxy for the "ZaldaVik" table. Getters read the bound row, and setters write
 * it or, while the proxy is still being built, only the fields the builder allows.
 */
public final class ZaldaVikRealmProxy extends OwnedRecord implements RealmObjectProxy {
    /**
     * Four-property schema built once in the static block.
     */
    public static final OsObjectSchemaInfo schema;
    /**
     * Column indices set in realm$injectObjectContext and used by every getter and setter.
     */
    public ZaldaVikColumnInfo columnInfo;
    public ProxyState<OwnedRecord> proxyState;

    /**
     * Indices of the id, status, group and company columns, each found by name in the schema info.
     */
    public static final class ZaldaVikColumnInfo extends ColumnInfo {
        public long idIndex;
        public long statusIndex;
        public long groupIndex;
        public long companyIndex;

        public ZaldaVikColumnInfo(OsSchemaInfo schemaInfo) {
            super(4, true);
            OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.a("ZaldaVik");
            this.idIndex = addColumnDetails("id", "id", osObjectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", osObjectSchemaInfo);
            this.groupIndex = addColumnDetails("group", "group", osObjectSchemaInfo);
            this.companyIndex = addColumnDetails("company", "company", osObjectSchemaInfo);
        }

        /**
         * Copies all four indices from other into columnInfo, which is the target.
         */
        @Override // realmproxy.ColumnInfo
        public final void copy(ColumnInfo other, ColumnInfo columnInfo) {
            ZaldaVikColumnInfo zaldaVikColumnInfo = (ZaldaVikColumnInfo) other;
            ZaldaVikColumnInfo zaldaVikColumnInfo2 = (ZaldaVikColumnInfo) columnInfo;
            zaldaVikColumnInfo2.idIndex = zaldaVikColumnInfo.idIndex;
            zaldaVikColumnInfo2.statusIndex = zaldaVikColumnInfo.statusIndex;
            zaldaVikColumnInfo2.groupIndex = zaldaVikColumnInfo.groupIndex;
            zaldaVikColumnInfo2.companyIndex = zaldaVikColumnInfo.companyIndex;
        }
    }

    static {
        // 4 matches the count of properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ZaldaVik", 4, 0);
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        builder.c("id", realmFieldType, true, false, true);
        // status is stored as an integer column; getCount narrows it to int.
        builder.c("status", RealmFieldType.INTEGER, false, false, true);
        builder.c("group", realmFieldType, false, false, true);
        // company links to the RealmCompany class, whose values are copied and detached through
        // CompanyRealmProxy.
        builder.b("company", RealmFieldType.OBJECT, "RealmCompany");
        schema = builder.d();
    }

    /**
     * proxyState must already be set when this runs, which is why copyOrUpdate constructs proxies
     * only after objectContext.b(...).
     */
    public ZaldaVikRealmProxy() {
        this.proxyState.c();
    }

    /**
     * A proxy from a realm whose t field differs throws, and a proxy of the same realm path comes
     * back unchanged. A map entry is reused. With update set and an id lookup that gives a key
     * other than -1, that row is bound and rewritten; any other case inserts a row. The owner is
     * taken from map first and otherwise copied through CompanyRealmProxy.copyOrUpdate.
     */
    public static OwnedRecord copyOrUpdate(Realm realm, ZaldaVikColumnInfo zaldaVikColumnInfo, OwnedRecord ownedRecord, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        boolean canUpdate;
        if (ownedRecord instanceof RealmObjectProxy && !RealmObject.bc(ownedRecord)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) ownedRecord;
            if (realmObjectProxy.realmGet$proxyState().e != null) {
                BaseRealm baseRealm = realmObjectProxy.realmGet$proxyState().e;
                if (baseRealm.t != realm.t) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (baseRealm.u.c.equals(realm.u.c)) {
                    return ownedRecord;
                }
            }
        }
        BaseRealm.ObjectContext objectContext = (BaseRealm.ObjectContext) BaseRealm.A.get();
        RealmObjectProxy realmObjectProxy2 = map.get(ownedRecord);
        if (realmObjectProxy2 != null) {
            return (OwnedRecord) realmObjectProxy2;
        }
        if (update) {
            Table convertToTable = realm.D(OwnedRecord.class);
            // The lookup uses the label, stored in id; -1 means the insert path is taken.
            long rowKey = convertToTable.h(zaldaVikColumnInfo.idIndex, ownedRecord.getLabel());
            if (rowKey != -1) {
                try {
                    objectContext.b(realm, convertToTable.r(rowKey), zaldaVikColumnInfo, false, Collections.emptyList());
                    ZaldaVikRealmProxy zaldaVikRealmProxy = new ZaldaVikRealmProxy();
                    map.put(ownedRecord, zaldaVikRealmProxy);
                    objectContext.a();
                    canUpdate = update;
                    realmObjectProxy2 = zaldaVikRealmProxy;
                } catch (Throwable throwable) {
                    objectContext.a();
                    throw throwable;
                }
            } else {
                // realmObjectProxy2 stays null here, but the insert path returns its own proxy, so
                // that null is never returned.
                canUpdate = false;
            }
        } else {
            canUpdate = update;
        }
        if (canUpdate) {
            Table convertToTable2 = realm.D(OwnedRecord.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(convertToTable2, set);
            osObjectBuilder.l(zaldaVikColumnInfo.idIndex, ownedRecord.getLabel());
            // getCount is written into status and getDescription into group.
            osObjectBuilder.e(zaldaVikColumnInfo.statusIndex, ownedRecord.getCount());
            osObjectBuilder.l(zaldaVikColumnInfo.groupIndex, ownedRecord.getDescription());
            PersonShareRecord owner = ownedRecord.getOwner();
            // A null owner clears the link through the builder; otherwise the mapped or newly
            // copied company is linked, with update forced to true.
            if (owner == null) {
                osObjectBuilder.g(zaldaVikColumnInfo.companyIndex);
            } else {
                PersonShareRecord personShareRecord2 = (PersonShareRecord) map.get(owner);
                if (personShareRecord2 != null) {
                    osObjectBuilder.i(zaldaVikColumnInfo.companyIndex, personShareRecord2);
                } else {
                    osObjectBuilder.i(zaldaVikColumnInfo.companyIndex, CompanyRealmProxy.copyOrUpdate(realm, (CompanyRealmProxy.CompanyColumnInfo) realm.B.d(PersonShareRecord.class), owner, true, map, set));
                }
            }
            osObjectBuilder.r();
        } else {
            RealmObjectProxy realmObjectProxy3 = map.get(ownedRecord);
            if (realmObjectProxy3 != null) {
                return (OwnedRecord) realmObjectProxy3;
            }
            Table convertToTable3 = realm.D(OwnedRecord.class);
            OsObjectBuilder osObjectBuilder2 = new OsObjectBuilder(convertToTable3, set);
            osObjectBuilder2.l(zaldaVikColumnInfo.idIndex, ownedRecord.getLabel());
            osObjectBuilder2.e(zaldaVikColumnInfo.statusIndex, ownedRecord.getCount());
            osObjectBuilder2.l(zaldaVikColumnInfo.groupIndex, ownedRecord.getDescription());
            // The new row gets id, status and group; the company link is set later on the proxy,
            // once the proxy is in map.
            UncheckedRow row = osObjectBuilder2.o();
            BaseRealm.ObjectContext objectContext2 = (BaseRealm.ObjectContext) BaseRealm.A.get();
            objectContext2.b(realm, row, realm.B.d(OwnedRecord.class), false, Collections.emptyList());
            ZaldaVikRealmProxy zaldaVikRealmProxy2 = new ZaldaVikRealmProxy();
            objectContext2.a();
            // Put in map before the owner is copied, so a company copy that leads back to
            // ownedRecord finds this proxy.
            map.put(ownedRecord, zaldaVikRealmProxy2);
            PersonShareRecord owner2 = ownedRecord.getOwner();
            if (owner2 == null) {
                zaldaVikRealmProxy2.setOwner(null);
            } else {
                PersonShareRecord personShareRecord3 = (PersonShareRecord) map.get(owner2);
                if (personShareRecord3 != null) {
                    zaldaVikRealmProxy2.setOwner(personShareRecord3);
                } else {
                    // Uses the caller's update flag, which can be true here when no row matched
                    // the id.
                    zaldaVikRealmProxy2.setOwner(CompanyRealmProxy.copyOrUpdate(realm, (CompanyRealmProxy.CompanyColumnInfo) realm.B.d(PersonShareRecord.class), owner2, update, map, set));
                }
            }
            return zaldaVikRealmProxy2;
        }
        return (OwnedRecord) realmObjectProxy2;
    }

    /**
     * depth grows by one for each owner link followed. Example: an object first reached at depth 2
     * is cached with minDepth 2. Reached again at depth 1, 1 >= 2 fails, so its fields are
     * refilled and minDepth becomes 1. Reached after that at depth 3, the cached copy is returned
     * at once.
     */
    public static OwnedRecord createDetachedCopy(OwnedRecord ownedRecord, int depth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        OwnedRecord unmanagedObject;
        if (depth > Integer.MAX_VALUE || ownedRecord == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cacheData = map.get(ownedRecord);
        if (cacheData == null) {
            unmanagedObject = new OwnedRecord();
            map.put(ownedRecord, new RealmObjectProxy.CacheData<>(depth, unmanagedObject));
        } else {
            if (depth >= cacheData.minDepth) {
                return (OwnedRecord) cacheData.object;
            }
            unmanagedObject = (OwnedRecord) cacheData.object;
            cacheData.minDepth = depth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) ownedRecord).realmGet$proxyState().e;
        unmanagedObject.setLabel(ownedRecord.getLabel());
        unmanagedObject.setCount(ownedRecord.getCount());
        unmanagedObject.setDescription(ownedRecord.getDescription());
        // The owner copy shares map and starts one level deeper.
        unmanagedObject.setOwner(CompanyRealmProxy.createDetachedCopy(ownedRecord.getOwner(), depth + 1, map));
        return unmanagedObject;
    }

    /**
     * While proxyState.b is clear, proxyState.e.b() runs first, then the link is cleared for null
     * or set to the owner's object key. While proxyState.b is set, nothing happens unless
     * proxyState.f is true and proxyState.g lacks "company". In that case a non-proxy owner first
     * passes through realm.v, and the link is written through the table with this row's key.
     */
    @Override // app.model5.OwnedRecord
    public void setOwner(PersonShareRecord personShareRecord) {
        ProxyState<OwnedRecord> proxyState = this.proxyState;
        BaseRealm baseRealm = proxyState.e;
        Realm realm = (Realm) baseRealm;
        if (proxyState.b) {
            if (proxyState.f && !this.proxyState.g.contains("company")) {
                if (personShareRecord != null && !(personShareRecord instanceof RealmObjectProxy)) {
                    personShareRecord = (PersonShareRecord) realm.v(personShareRecord);
                }
                ProxyState<OwnedRecord> proxyState2 = this.proxyState;
                Row row = proxyState2.c;
                if (personShareRecord == null) {
                    row.nullifyLink(this.columnInfo.companyIndex);
                    return;
                } else {
                    // proxyState.a is given the owner before its object key is read and linked.
                    proxyState2.a(personShareRecord);
                    row.getTable().D(this.columnInfo.companyIndex, row.getObjectKey(), ((RealmObjectProxy) personShareRecord).realmGet$proxyState().c.getObjectKey());
                    return;
                }
            }
            return;
        }
        baseRealm.b();
        if (personShareRecord == null) {
            this.proxyState.c.nullifyLink(this.columnInfo.companyIndex);
        } else {
            // Same order as the other branch: proxyState.a first, then the owner's key is linked.
            this.proxyState.a(personShareRecord);
            this.proxyState.c.setLink(this.columnInfo.companyIndex, ((RealmObjectProxy) personShareRecord).realmGet$proxyState().c.getObjectKey());
        }
    }

    @Override // app.model5.OwnedRecord
    public String getDescription() {
        this.proxyState.e.b();
        return this.proxyState.c.getString(this.columnInfo.groupIndex);
    }

    /**
     * The stored long is cast to int, so only its low 32 bits survive: 4294967303 reads as 7.
     */
    @Override // app.model5.OwnedRecord
    public int getCount() {
        this.proxyState.e.b();
        return (int) this.proxyState.c.getLong(this.columnInfo.statusIndex);
    }

    @Override // app.model5.OwnedRecord
    public String getLabel() {
        this.proxyState.e.b();
        return this.proxyState.c.getString(this.columnInfo.idIndex);
    }

    /**
     * Does nothing while proxyState.b is set and always throws otherwise, so id is only written by
     * the builder in copyOrUpdate.
     */
    @Override // app.model5.OwnedRecord
    public void setLabel(String str) {
        ProxyState<OwnedRecord> proxyState = this.proxyState;
        if (proxyState.b) {
            return;
        }
        throw ExceptionFactory.createException(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Equal only when realm paths, realm.j(), version IDs, table names and object keys all match;
     * two null paths or two null table names count as a match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ZaldaVikRealmProxy.class != obj.getClass()) {
            return false;
        }
        ZaldaVikRealmProxy zaldaVikRealmProxy = (ZaldaVikRealmProxy) obj;
        BaseRealm realm = this.proxyState.e;
        BaseRealm realm2 = zaldaVikRealmProxy.proxyState.e;
        String path = realm.u.c;
        String otherPath = realm2.u.c;
        if (path != null) {
            if (!path.equals(otherPath)) {
                return false;
            }
        } else if (otherPath != null) {
            return false;
        }
        if (realm.j() != realm2.j() || !realm.w.getVersionID().equals(realm2.w.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.c.getTable().p();
        String otherTableName = zaldaVikRealmProxy.proxyState.c.getTable().p();
        if (tableName != null) {
            if (!tableName.equals(otherTableName)) {
                return false;
            }
        } else if (otherTableName != null) {
            return false;
        }
        return this.proxyState.c.getObjectKey() == zaldaVikRealmProxy.proxyState.c.getObjectKey();
    }

    @Override // realmproxy.RealmObjectProxy
    public void realm$injectObjectContext() {
        // Runs once; later calls keep the existing state and column info.
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.ObjectContext objectContext = (BaseRealm.ObjectContext) BaseRealm.A.get();
        this.columnInfo = (ZaldaVikColumnInfo) objectContext.c;
        ProxyState<OwnedRecord> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        proxyState.e = objectContext.a;
        proxyState.c = objectContext.b;
        proxyState.f = objectContext.d;
        proxyState.g = objectContext.e;
    }

    /**
     * Hashes the path, table name and object key that equals also compares. Example: null path and
     * table name with object key 0 gives 527*31*31 = 506447.
     */
    public int hashCode() {
        ProxyState<OwnedRecord> proxyState = this.proxyState;
        String path = proxyState.e.u.c;
        String tableName = proxyState.c.getTable().p();
        long objectKey = this.proxyState.c.getObjectKey();
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    /**
     * Three cases: with b clear the value is written by setLong after the realm check; with b and
     * f both set it is written through the table with this row's key; with b set and f clear
     * nothing is written.
     */
    @Override // app.model5.OwnedRecord
    public void setCount(int count) {
        ProxyState<OwnedRecord> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.b();
            this.proxyState.c.setLong(this.columnInfo.statusIndex, count);
        } else {
            if (proxyState.f) {
                Row row = proxyState.c;
                row.getTable().E(this.columnInfo.statusIndex, row.getObjectKey(), count);
            }
        }
    }

    /**
     * Returns null for an empty link; otherwise proxyState.e.e(...) is called with
     * PersonShareRecord and the linked key.
     */
    @Override // app.model5.OwnedRecord
    public PersonShareRecord getOwner() {
        this.proxyState.e.b();
        if (this.proxyState.c.isNullLink(this.columnInfo.companyIndex)) {
            return null;
        }
        ProxyState<OwnedRecord> proxyState = this.proxyState;
        return (PersonShareRecord) proxyState.e.e(PersonShareRecord.class, proxyState.c.getLink(this.columnInfo.companyIndex), Collections.emptyList());
    }

    @Override // realmproxy.RealmObjectProxy
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * company shows only whether a link exists, as "RealmCompany" or "null", and none of the
     * linked object's fields.
     */
    public String toString() {
        if (!RealmObject.cc(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("ZaldaVik = proxy[");
        sb.append("{id:");
        sb.append(getLabel() != null ? getLabel() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{status:");
        sb.append(getCount());
        sb.append("}");
        sb.append(",");
        sb.append("{group:");
        sb.append(getDescription());
        sb.append("}");
        sb.append(",");
        sb.append("{company:");
        return ExceptionFactory.finishToString(sb, getOwner() != null ? "RealmCompany" : "null", "}", "]");
    }

    /**
     * group cannot be null: null throws IllegalArgumentException in both writing paths. With b set
     * and f clear nothing is written, so even null passes without error.
     */
    @Override // app.model5.OwnedRecord
    public void setDescription(String str) {
        ProxyState<OwnedRecord> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.b();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'group' to null.");
            }
            this.proxyState.c.setString(this.columnInfo.groupIndex, str);
            return;
        }
        if (proxyState.f) {
            Row row = proxyState.c;
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'group' to null.");
            }
            row.getTable().G(this.columnInfo.groupIndex, row.getObjectKey(), str);
        }
    }
}
