/*
 * Maps the model type Contact onto a Realm table named RealmPostMentionItem with a string primary
 * key id, an integer targetKindRaw and a single link targetPerson to MelbeBex. The static schema
 * description and the column-key holder describe that table. copyOrUpdate and update move an
 * unmanaged or foreign object's values into rows, copying the link through MelbeBexRealmProxy, and
 * createDetachedCopy turns a managed object back into a plain Contact. Each proxy reads and writes
 * its row through proxyState and columnInfo, which realm$injectObjectContext takes from the
 * thread's object context, so copyOrUpdate fills that context right before every new
 * RealmPostMentionItemProxy.
 */
package io.realm;

import internal.ColumnInfo;
import internal.RealmObjectProxy;
import internal.Row;
import app.model.PersonProfile;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.Contact;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class RealmPostMentionItemProxy extends Contact implements RealmObjectProxy {

    /**
     * Built once when the class loads, describing three persisted columns and no computed ones.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs; every getter and setter reads the realm, the row
     * and the construction settings from it.
     */
    public ProxyState<Contact> proxyState;

    // RealmPostMentionItem
    public RealmPostMentionItemColumnInfo columnInfo;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * from the thread's object context.
     */
    public RealmPostMentionItemProxy() {
        proxyState.c();
    }

    /**
     * Array slot order fixes the property order: id, targetKindRaw, then targetPerson.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        // The true in the fourth argument marks id as the primary key, which is why setId refuses
        // changes once the object is built.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", "", Property.a(RealmFieldType.STRING, true), true, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("targetKindRaw", "", Property.a(RealmFieldType.INTEGER, true), false, false);
        // A single link to MelbeBex; the link flag is false, so null is a valid value here.
        persistedProperties[2] = Property.nativeCreatePersistedLinkProperty("targetPerson", "", Property.a(RealmFieldType.OBJECT, false), "MelbeBex");
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "RealmPostMentionItem", false);
        OsObjectSchemaInfo.a(info.s, persistedProperties, computedProperties);
        return info;
    }

    /**
     * Returns a managed Contact for object. That is the input itself if it is already a live proxy
     * of a realm with the same u.c string, or an earlier result from cache. With update set, it is
     * the existing row with the same id, overwritten. Otherwise it is a new row. cache maps each
     * source object to its managed counterpart, so a graph with shared or cyclic references is
     * copied once per object.
     */
    @SuppressWarnings("all")
    public static Contact copyOrUpdate(Realm realm, RealmPostMentionItemColumnInfo columnInfo, Contact object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Proxies for which RealmObject.bc returns true skip this shortcut and are copied like
        // unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.bc(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().e != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().e;
                // A differing t value ends the call with the IllegalArgumentException below,
                // before anything is written.
                if (otherRealm.t != realm.t) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Equal u.c strings on both sides return the input as is, with no copy.
                if (otherRealm.u.c.equals(realm.u.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.A.get();
        // A source object already handled in this copy operation gets its earlier result back,
        // keeping one managed row per source object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Contact) cachedRealmObject;
        }

        Contact realmObject = null;
        // canUpdate starts as update and drops to false when no row has the id. For example, with
        // update true and an id absent from the table, table.h returns -1 and the object is
        // inserted as a new row instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.D(Contact.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = object.getId();
            long rowIndex = table.h(pkColumnIndex, value);
            if (rowIndex != -1L) {
                try {
                    // The context is filled before the proxy is constructed because
                    // realm$injectObjectContext reads it there; the finally block runs
                    // objectContext.a() even if construction throws.
                    objectContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new RealmPostMentionItemProxy();
                    // Cached before update runs, so that if the link copy inside update leads back
                    // to this object it finds this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            realmObject = update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                return (Contact) cachedRealmObject;
            }
            Table table = realm.D(Contact.class);
            // Only id and targetKindRaw go to the builder. targetPerson is set afterwards through
            // the new proxy, because the target may itself need copying first.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.l(columnInfo.idIndex, object.getId());
            builder.e(columnInfo.targetKindRawIndex, object.getTargetKindRaw());

            UncheckedRow row = builder.o();
            BaseRealm.RealmObjectContext otherObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.A.get();
            otherObjectContext.b(realm, row, realm.B.d(Contact.class), false, Collections.<String> emptyList());
            RealmPostMentionItemProxy rObj = new RealmPostMentionItemProxy();
            realmObject = rObj;
            otherObjectContext.a();

            // The new proxy is cached before its link is filled, so a targetPerson graph that
            // leads back to this object reuses it instead of copying it again.
            cache.put(object, (RealmObjectProxy) realmObject);
            // A null link stays null. A target already copied in this operation is reused from
            // cache. Otherwise MelbeBexRealmProxy.copyOrUpdate copies it with the caller's update
            // flag, cache and flags.
            PersonProfile targetPersonObj = object.getTargetPerson();
            if (targetPersonObj == null) {
                rObj.setTargetPerson(null);
            } else {
                PersonProfile cachetargetPerson = (PersonProfile) cache.get(targetPersonObj);
                if (cachetargetPerson != null) {
                    rObj.setTargetPerson(cachetargetPerson);
                } else {
                    rObj.setTargetPerson(MelbeBexRealmProxy.copyOrUpdate(realm, (MelbeBexRealmProxy.MelbeBexColumnInfo) realm.B.d(PersonProfile.class), targetPersonObj, update, cache, flags));
                }
            }

        }
        return realmObject;
    }

    /**
     * Overwrites the existing row with newObject's values in one builder pass and returns
     * realmObject unchanged; copyOrUpdate calls it only after finding that row by id, so id is
     * written with the value that located it.
     */
    private static Contact update(Realm realm, RealmPostMentionItemColumnInfo columnInfo, Contact realmObject, Contact newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.D(Contact.class), flags);
        builder.l(columnInfo.idIndex, newObject.getId());
        builder.e(columnInfo.targetKindRawIndex, newObject.getTargetKindRaw());

        PersonProfile targetPersonObj = newObject.getTargetPerson();
        // A null target and a non-null target take different builder calls; a non-null target is
        // first resolved to its managed copy.
        if (targetPersonObj == null) {
            builder.g(columnInfo.targetPersonIndex);
        } else {
            PersonProfile cacheTargetPerson = (PersonProfile) cache.get(targetPersonObj);
            if (cacheTargetPerson != null) {
                builder.i(columnInfo.targetPersonIndex, cacheTargetPerson);
            } else {
                // Nested copies here pass true for update, so a linked target whose row already
                // exists is overwritten as well.
                builder.i(columnInfo.targetPersonIndex, MelbeBexRealmProxy.copyOrUpdate(realm, (MelbeBexRealmProxy.MelbeBexColumnInfo) realm.B.d(PersonProfile.class), targetPersonObj, true, cache, flags));
            }
        }

        builder.r();
        return realmObject;
    }

    /**
     * Builds an unmanaged Contact holding realmObject's current values, or returns null for null
     * input. cache maps each managed object to its copy and the depth it was made at, so one
     * object reached along several paths yields a single copy.
     */
    public static Contact createDetachedCopy(Contact realmObject, int currentDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Contact unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Contact();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An object reached again at the same or greater depth returns the earlier copy. One
            // reached shallower is refilled and its depth lowered. Example: cached at depth 2, met
            // again at depth 1 means 1 < 2, so it is refilled and recorded as 1; met at depth 3 it
            // is returned as is.
            if (currentDepth >= cachedObject.a) {
                return (Contact) cachedObject.b;
            } else {
                unmanagedObject = (Contact) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }

        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;

        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setTargetKindRaw(realmObject.getTargetKindRaw());

        // The target's copy shares the same cache and sits at currentDepth + 1, with
        // Integer.MAX_VALUE as the other depth argument.
        unmanagedObject.setTargetPerson(MelbeBexRealmProxy.createDetachedCopy(realmObject.getTargetPerson(), currentDepth + 1, Integer.MAX_VALUE, cache));

        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.cc is false for this proxy. Otherwise it shows the
     * link only as "MelbeBex" or "null", never its fields, e.g. RealmPostMentionItem =
     * proxy[{id:a1},{targetKindRaw:2},{targetPerson:null}].
     */
    @Override
    public String toString() {
        if (!RealmObject.cc(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmPostMentionItem = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetKindRaw:");
        stringBuilder.append(getTargetKindRaw());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetPerson:");
        stringBuilder.append(getTargetPerson() != null ? "MelbeBex" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Equality means the same stored row, not the same field values. Both proxies must match in
     * class, u.c string (two nulls count as equal), j() result, version ID of w, table name and
     * object key, so two rows with identical fields are still unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || RealmPostMentionItemProxy.class != o.getClass()) {
            return false;
        }
        RealmPostMentionItemProxy other = (RealmPostMentionItemProxy) o;

        BaseRealm realm = proxyState.e;
        BaseRealm otherRealm = other.proxyState.e;
        String path = realm.u.c;
        String otherPath = otherRealm.u.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        if (realm.j() != otherRealm.j()) {
            return false;
        }
        if (!realm.w.getVersionID().equals(otherRealm.w.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.getTable().p();
        String otherTableName = other.proxyState.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        return proxyState.c.getObjectKey() == other.proxyState.c.getObjectKey();
    }

    /**
     * Combines the u.c string, table name and object key that equals also compares, so equal
     * proxies hash alike; the last term folds the 64-bit key into 32 bits by XOR of its halves,
     * e.g. key 5 contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e.u.c;
        String tableName = proxyState.c.getTable().p();
        long rowIndex = proxyState.c.getObjectKey();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Runs at most once per proxy, since a non-null proxyState returns early. It copies the realm,
     * the row, the column info and the two values that setTargetPerson checks during construction
     * from the thread's object context.
     */
    @Override
    @SuppressWarnings("all")
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.A.get();
        columnInfo = (RealmPostMentionItemColumnInfo) objectContext.c;
        proxyState = new ProxyState<Contact>(this);
        proxyState.e = objectContext.a;
        proxyState.c = objectContext.b;
        proxyState.f = objectContext.d;
        proxyState.g = objectContext.e;
    }

    /**
     * Holds the keys of the three RealmPostMentionItem columns, looked up by name in the schema;
     * every accessor reaches its column through these fields.
     */
    public static final class RealmPostMentionItemColumnInfo extends ColumnInfo {
        public long idIndex;
        public long targetKindRawIndex;
        public long targetPersonIndex;
        public RealmPostMentionItemColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 matches the three columns looked up below.
            super(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmPostMentionItem");
            this.idIndex = b("id", "id", objectSchemaInfo);
            this.targetKindRawIndex = b("targetKindRaw", "targetKindRaw", objectSchemaInfo);
            this.targetPersonIndex = b("targetPerson", "targetPerson", objectSchemaInfo);
        }

        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            final RealmPostMentionItemColumnInfo src2 = (RealmPostMentionItemColumnInfo) src;
            final RealmPostMentionItemColumnInfo dst2 = (RealmPostMentionItemColumnInfo) dst;
            dst2.idIndex = src2.idIndex;
            dst2.targetKindRawIndex = src2.targetKindRawIndex;
            dst2.targetPersonIndex = src2.targetPersonIndex;
        }
    }

    /**
     * A null link yields null; otherwise the linked row's object key is handed to proxyState.e.e
     * together with PersonProfile.class to obtain the result.
     */
    @Override
    public PersonProfile getTargetPerson() {
        proxyState.e.b();
        if (proxyState.c.isNullLink(columnInfo.targetPersonIndex)) {
            return null;
        }
        return (PersonProfile) proxyState.e.e(PersonProfile.class, proxyState.c.getLink(columnInfo.targetPersonIndex), Collections.<String>emptyList());
    }

    @Override
    public String getId() {
        proxyState.e.b();
        return (java.lang.String) proxyState.c.getString(columnInfo.idIndex);
    }

    @Override
    public int getTargetKindRaw() {
        proxyState.e.b();
        // Read back as a long and cast to int; the values written by setTargetKindRaw and
        // copyOrUpdate come from ints, so the cast returns them unchanged.
        return (int) proxyState.c.getLong(columnInfo.targetKindRawIndex);
    }

    /**
     * While proxyState.b is true the call does nothing. Otherwise it always throws, because id is
     * the primary key. proxyState.e.b() runs first, so anything it throws comes before the
     * RealmException.
     */
    @Override
    public void setId(String value) {
        if (proxyState.b) {
            return;
        }
        proxyState.e.b();
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Two paths. While proxyState.b is true, the write is skipped when f is false or
     * "targetPerson" is in g. A target that is not a proxy first goes through the realm's v
     * method, and the link is written via the table. Otherwise proxyState.e.b() runs and the link
     * is set on the row directly. In both paths null clears the link, and proxyState.a(value) is
     * called before the target's object key is stored.
     */
    @Override
    public void setTargetPerson(PersonProfile value) {
        final BaseRealm realm = proxyState.e;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("targetPerson")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = (PersonProfile) ((Realm) realm).v(value);
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.nullifyLink(columnInfo.targetPersonIndex);
                return;
            }
            proxyState.a(value);
            row.getTable().D(columnInfo.targetPersonIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
        } else {
            proxyState.e.b();
            if (value == null) {
                proxyState.c.nullifyLink(columnInfo.targetPersonIndex);
                return;
            }
            proxyState.a(value);
            proxyState.c.setLink(columnInfo.targetPersonIndex, ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
        }
    }

    /**
     * Same two-path pattern as setTargetPerson without the excluded-field check; during
     * construction a false f drops the value.
     */
    @Override
    public void setTargetKindRaw(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().E(columnInfo.targetKindRawIndex, row.getObjectKey(), value);
        } else {
            proxyState.e.b();
            proxyState.c.setLong(columnInfo.targetKindRawIndex, value);
        }
    }
}
