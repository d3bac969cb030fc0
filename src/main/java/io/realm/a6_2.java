/*
 * Backs a Credential with one row of the "RealmCompanyPageAnnouncementDetail" table, whose columns
 * are postId, subMessage and company. Getters and setters read and write that row through the
 * ProxyState in e, using the column keys held in d. realm$injectObjectContext fills d and e from
 * the thread's BaseRealm.objectContext. dc sets that context right before each new a6_2() and
 * clears it right after. dc copies an object into a Realm, either updating the row with the same
 * postId or creating one, and uses cache so each source object maps to one proxy; ec turns a
 * managed object into an unmanaged Credential.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import app.model.PersonShareRecord;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.Credential;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class a6_2 extends Credential
        implements RealmObjectProxy {

    /**
     * Column keys for this table, taken from the thread's object context in
     * realm$injectObjectContext and read by every getter and setter.
     */
    public a_2 d;
    /**
     * Holds the Realm, row, default-value flag and excluded field names for this object; it stays
     * null until realm$injectObjectContext runs, and once set that method returns early.
     */
    public ProxyState<Credential> e;

    /**
     * Calls e directly with no null check, so e must already be set when this body runs; ending
     * construction sends later setter calls through their non-construction branches.
     */
    public a6_2() {
        e.setConstructionFinished();
    }

    /**
     * Maps property names to column keys of the "RealmCompanyPageAnnouncementDetail" schema: e is
     * postId, f is subMessage and g is company.
     */
    public static final class a_2 extends ColumnInfo {

        /**
         * super copies the base column data, then copy(src, this) copies the three keys, so src
         * must be an a_2.
         */
        a_2(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }

        @Override protected final ColumnInfo copy(boolean mutable) { return new a_2(this, mutable); }
        public long e;
        public long f;
        public long g;

        /**
         * super(3) sizes the info for three columns, and each addColumnDetails call looks its name
         * up in the object schema and returns that column's key.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmCompanyPageAnnouncementDetail");
            this.e = addColumnDetails("postId", "postId", objectSchemaInfo);
            this.f = addColumnDetails("subMessage", "subMessage", objectSchemaInfo);
            this.g = addColumnDetails("company", "company", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both casts fail with ClassCastException if either argument is not an a_2.
            final a_2
                    src_info = (a_2) src;
            final a_2
                    dst_info = (a_2) dst;
            dst_info.e = src_info.e;
            dst_info.f = src_info.f;
            dst_info.g = src_info.g;
        }
    }

    @SuppressWarnings("all")
    @Override
    public final String getName() {
        // Validity is checked before the row is touched, so a closed Realm fails here rather than
        // in the row read; the value comes from the postId column.
        e.getRealm$realm().checkIfValid();
        return e.getRow$realm().getString(d.e);
    }

    @SuppressWarnings("all")
    @Override
    public final void setName(String value) {
        // postId is the primary key, so when e.isUnderConstruction() is false any call throws; when e.isUnderConstruction() is true the
        // value is dropped and nothing is written.
        if (!e.isUnderConstruction()) {
            e.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'postId' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("all")
    @Override
    public final String getSecret() {
        e.getRealm$realm().checkIfValid();
        return e.getRow$realm().getString(d.f);
    }

    @SuppressWarnings("all")
    @Override
    public final void setSecret(String value) {
        // when e.isUnderConstruction() is set the write goes through the table by object key, and it is skipped
        // entirely while e.getAcceptDefaultValue$realm() is false.
        if (e.isUnderConstruction()) {
            // With defaults rejected, the method returns before the null check, so null does not
            // throw in that case.
            if (!e.getAcceptDefaultValue$realm()) return;
            final Row row = e.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subMessage' to null.");
            }
            // Writes by table and object key, the same form used for the link in setAccount's
            // construction branch, instead of the row accessor used after construction.
            row.getTable().setString(d.f, row.getObjectKey(), value, true);
            return;
        }

        e.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'subMessage' to null.");
        }
        // After construction the string is written straight into the row, once validity and
        // non-null have been checked.
        e.getRow$realm().setString(d.f, value);
    }

    @SuppressWarnings("all")
    @Override
    public final PersonShareRecord getAccount() {
        e.getRealm$realm().checkIfValid();
        // A null link returns null without any lookup; otherwise the link key is resolved to a
        // PersonShareRecord with acceptDefaultValue false and no excluded fields.
        if (e.getRow$realm().isNullLink(d.g)) {
            return null;
        }
        return e.getRealm$realm().get(PersonShareRecord.class,
                e.getRow$realm().getLink(d.g), false, Collections.emptyList());
    }

    @SuppressWarnings("all")
    @Override
    public final void setAccount(PersonShareRecord value) {
        // The cast runs before either branch, so it applies after construction too, even though
        // realm is only used by copyToRealm.
        Realm realm = (Realm) e.getRealm$realm();
        if (e.isUnderConstruction()) {
            if (!e.getAcceptDefaultValue$realm()) return;
            // a field listed in e.getExcludeFields$realm() is left untouched by this setter.
            if (e.getExcludeFields$realm().contains("company")) return;

            // An unmanaged value is copied into this Realm first, because only a managed object
            // has a row key to link to; proxies are used as they are.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.copyToRealm(value);
            }

            Row row = e.getRow$realm();
            if (value == null) {
                row.nullifyLink(d.g);
            } else {
                // The value is checked before its row key is read for the link.
                e.checkValidObject(value);
                row.getTable().setLink(d.g, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        e.getRealm$realm().checkIfValid();
        if (value == null) {
            e.getRow$realm().nullifyLink(d.g);
            return;
        }
        // Same check as in the construction branch, done before the object key is taken.
        e.checkValidObject(value);
        e.getRow$realm().setLink(d.g,
                ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return e;
    }

    @Override
    public final void realm$injectObjectContext() {
        // Makes the method idempotent: a second call cannot overwrite the context of an object
        // that already has one.
        if (e != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        d = (a_2) context.getColumnInfo();
        e = new ProxyState<Credential>(this);
        e.setRealm$realm(context.getRealm());
        e.setRow$realm(context.getRow());
        e.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        e.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Schema of this table, built once when the class loads.
     */
    public static final OsObjectSchemaInfo f;

    static {
        // One table with three persisted and zero computed properties, not embedded.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmCompanyPageAnnouncementDetail", false, 3, 0);
        long[] computedProperties = new long[0];
        RealmFieldType stringType = RealmFieldType.STRING;

        // postId is the required primary-key string; subMessage is required but not a key, which
        // is why setSecret rejects null; company links to "RealmCompany".
        builder.addPersistedProperty("", "postId", stringType, true, false, true);
        builder.addPersistedProperty("", "subMessage", stringType, false, false, true);
        builder.addPersistedLinkProperty("", "company", RealmFieldType.OBJECT, "RealmCompany");

        OsObjectSchemaInfo info = builder.build();
        f = info;
    }

    public static Credential dc(Realm realm, a_2 columnInfo, Credential object, boolean update,
                                          Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
     
        // A live proxy on the same thread and with the same Realm path is returned unchanged; one
        // from another thread throws; frozen objects and objects from another file fall through
        // and are copied.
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
        // Reuses the proxy already made for this source object during the current copy, so shared
        // or circular references are copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Credential) cachedRealmObject;
        }

        Credential realmObject = null;
        boolean canUpdate = update;
        // Looks up the row by primary key; -1 means none exists, e.g. getName() gives "p1" with no
        // such row, so canUpdate becomes false and a new row is created.
        if (canUpdate) {
            Table table = realm.getTable(Credential.class);
            long pkColumnIndex = columnInfo.e;
            String primaryKeyValue = object.getName();
            long rowIndex = table.findFirstString(pkColumnIndex, primaryKeyValue);
            if (rowIndex != -1L) {
                // context.getRealm() runs in finally so it is paired with context.getRow() even when building the
                // proxy throws.
                try {
                    // The proxy for the existing row is cached before its fields are written, so a
                    // nested copy that reaches this same object reuses it.
                    context.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new a6_2();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // clear() runs even if building the proxy throws, so the thread's context is
                    // not left holding this row.
                    context.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        // Update path: the builder collects all three columns and writes them in one
        // updateExistingTopLevelObject call.
        if (canUpdate) {
            Table table = realm.getTable(Credential.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.e, object.getName());
            builder.addString(columnInfo.f, object.getSecret());

            PersonShareRecord companyObj = object.getAccount();
            if (companyObj == null) {
                builder.addNull(columnInfo.g);
            } else {
                PersonShareRecord cachecompany = (PersonShareRecord) cache.get(companyObj);
                if (cachecompany != null) {
                    builder.addObject(columnInfo.g, cachecompany);
                } else {
                    // Passes true because this branch runs only when update was true.
                    builder.addObject(columnInfo.g, CompanyRealmProxy.copyOrUpdate(realm, (CompanyRealmProxy.CompanyColumnInfo) realm.getSchema().getColumnInfo(PersonShareRecord.class), companyObj, true, cache, flags));
                }
            }

            builder.updateExistingTopLevelObject();
            return realmObject;
        } else {

            RealmObjectProxy cachedObject = cache.get(object);
            if (cachedObject != null) {
                return (Credential) cachedObject;
            }

            // Create path: only postId and subMessage go through the builder; the company link is
            // set afterwards through the new proxy's setAccount.
            OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(Credential.class), flags);
     
            builder.addString(columnInfo.e, object.getName());
            builder.addString(columnInfo.f, object.getSecret());
     
            UncheckedRow row = builder.createNewObject();
            // Column info comes from the Realm's schema, not from the columnInfo argument.
            context.set(realm, row, realm.getSchema().getColumnInfo(Credential.class), false, Collections.emptyList());
            realmObject = new a6_2();
            context.clear();

            // Cached before the company is copied, so a nested copy that reaches this object again
            // gets this proxy instead of a second row.
            cache.put(object, (RealmObjectProxy) realmObject);

     
            PersonShareRecord companyObj = object.getAccount();
            if (companyObj == null) {
                realmObject.setAccount(null);
            } else {
                PersonShareRecord cachecompany = (PersonShareRecord) cache.get(companyObj);
                if (cachecompany != null) {
                    realmObject.setAccount(cachecompany);
                } else {
                    // The caller's update flag is passed on to the company copy.
                    realmObject.setAccount(CompanyRealmProxy.copyOrUpdate(realm, (CompanyRealmProxy.CompanyColumnInfo) realm.getSchema().getColumnInfo(PersonShareRecord.class), companyObj, update, cache, flags));
                }
            }
            return realmObject;
        }
    }

    /**
     * Null in gives null out. The cache maps each managed object to CacheData holding its copy and
     * minDepth. A copy at depth 0 or less is returned as it is; a deeper one is reused, refilled
     * and set to depth 0.
     */
    public static Credential ec(Credential realmObject, Map cache) {
        if (realmObject == null) {
            return null;
        }
        HashMap detachedCache = (HashMap) cache;
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) detachedCache.get(realmObject);
        Credential unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Credential();
            detachedCache.put(realmObject, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
        } else {
            if (cachedObject.minDepth <= 0) {
                return (Credential) cachedObject.object;
            }
            unmanagedObject = (Credential) cachedObject.object;
            cachedObject.minDepth = 0;
        }
        // realmObject must be a proxy here, or this cast fails.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.setName(realmObject.getName());
        unmanagedObject.setSecret(realmObject.getSecret());
        // linked company is detached one level deeper
        unmanagedObject.setAccount(CompanyRealmProxy.createDetachedCopy(realmObject.getAccount(), 1, cache));
        return unmanagedObject;
    }

    /**
     * Validity is checked first because the getters would throw on an invalid object. With postId
     * "p1", subMessage "hi" and no link the result is "RealmCompanyPageAnnouncementDetail =
     * proxy[{postId:p1},{subMessage:hi},{company:null}]".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmCompanyPageAnnouncementDetail = proxy[");
        stringBuilder.append("{postId:");
        stringBuilder.append(getName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subMessage:");
        stringBuilder.append(getSecret());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company:");
        // The linked object shows only as "RealmCompany" or "null", never its contents.
        stringBuilder.append(getAccount() != null ? "RealmCompany" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        String realmName = e.getRealm$realm().getPath();
        String tableName = e.getRow$realm().getTable().getName();
        long rowIndex = e.getRow$realm().getObjectKey();

        // Standard 17/31 fold of Realm path, table name and object key; the 64-bit key is folded
        // by xor of its halves, so key 5 contributes 5.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only for the same class, Realm path, frozen state, shared Realm version, table name
     * and object key.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        a6_2 aCompanyPageAnnouncementDetail = (a6_2)o;

        BaseRealm realm = e.getRealm$realm();
        BaseRealm otherRealm = aCompanyPageAnnouncementDetail.e.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Objects read at different Realm versions are unequal even when they point at the same
        // row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = e.getRow$realm().getTable().getName();
        String otherTableName = aCompanyPageAnnouncementDetail.e.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (e.getRow$realm().getObjectKey() != aCompanyPageAnnouncementDetail.e.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
