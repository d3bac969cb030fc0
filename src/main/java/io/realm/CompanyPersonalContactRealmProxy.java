/*
 * Maps a CardRecord model onto a stored "CompanyPersonalContact" row: a string primary key
 * contactId, two links to "MelbeBex" objects named zenviRio and contactedPerson, and a date
 * contactedAt that the setter never accepts as null. realm$injectObjectContext copies the realm,
 * row and flags from BaseRealm.A.get() into proxyState and takes columnInfo from the same context.
 * The constructor uses proxyState at once, so copyOrUpdate calls objectContext.b(...) with realm,
 * row and column info just before each new proxy, and calls objectContext.a() after it.
 * copyOrUpdate and createDetachedCopy follow both links into MelbeBexRealmProxy and share one
 * identity map along the way, so an object reached twice is copied once.
 */
package io.realm;

import errors.ExceptionFactory;
import app.model.CardRecord;
import app.model.PersonProfile;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import strings.ToStringHelper;

import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 * Each accessor goes through proxyState and columnInfo instead of the fields inherited from
 * CardRecord, so both must be set before any getter or setter runs.
 */
public final class CompanyPersonalContactRealmProxy extends CardRecord implements realmcore.RealmObjectProxy {
    /**
     * Built once at class load and describes the four properties this proxy expects: contactId,
     * zenviRio, contactedPerson and contactedAt.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column keys for the bound table; the getters and the setters for contactedAt and both links
     * read their column from here.
     */
    public CompanyPersonalContactColumnInfo columnInfo;
    /**
     * Holds the realm in e, the row in c and flags in b, f and g, all copied from the object
     * context; it stays null until realm$injectObjectContext runs.
     */
    public ProxyState<CardRecord> proxyState;

    @Override
    public final void realm$injectObjectContext() {
        // A proxy that is already bound keeps its realm and row; later calls change nothing.
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.A.get();
        this.columnInfo = (CompanyPersonalContactColumnInfo) objectContext.c;
        ProxyState<CardRecord> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        proxyState.e = objectContext.a;
        proxyState.c = objectContext.b;
        proxyState.f = objectContext.d;
        proxyState.g = objectContext.e;
    }

    /**
     * Looks up the column key of each of the four properties by name in the
     * "CompanyPersonalContact" schema, and lets another instance take over those keys through
     * copy.
     */
    public static final class CompanyPersonalContactColumnInfo extends realmcore.ColumnInfo {
        public long contactIdIndex;
        public long contactedAtIndex;
        public long contactedPersonIndex;
        public long zenviRioIndex;

        public CompanyPersonalContactColumnInfo(OsSchemaInfo osSchemaInfo) {
            // The 4 matches the number of addColumnDetails calls below.
            super(4, true);
            OsObjectSchemaInfo schemaInfo = osSchemaInfo.a("CompanyPersonalContact");
            this.contactIdIndex = addColumnDetails("contactId", "contactId", schemaInfo);
            this.zenviRioIndex = addColumnDetails("zenviRio", "zenviRio", schemaInfo);
            this.contactedPersonIndex = addColumnDetails("contactedPerson", "contactedPerson", schemaInfo);
            this.contactedAtIndex = addColumnDetails("contactedAt", "contactedAt", schemaInfo);
        }

        @Override
        public final void copy(realmcore.ColumnInfo columnInfo, realmcore.ColumnInfo columnInfo2) {
            // The first argument is the source and the second the target, so keys flow from
            // columnInfo into columnInfo2.
            CompanyPersonalContactColumnInfo companyPersonalContactColumnInfo = (CompanyPersonalContactColumnInfo) columnInfo;
            CompanyPersonalContactColumnInfo companyPersonalContactColumnInfo2 = (CompanyPersonalContactColumnInfo) columnInfo2;
            companyPersonalContactColumnInfo2.contactIdIndex = companyPersonalContactColumnInfo.contactIdIndex;
            companyPersonalContactColumnInfo2.zenviRioIndex = companyPersonalContactColumnInfo.zenviRioIndex;
            companyPersonalContactColumnInfo2.contactedPersonIndex = companyPersonalContactColumnInfo.contactedPersonIndex;
            companyPersonalContactColumnInfo2.contactedAtIndex = companyPersonalContactColumnInfo.contactedAtIndex;
        }
    }

    public CompanyPersonalContactRealmProxy() {
        // proxyState must already be non-null when this body runs, which is why every construction
        // in this file comes right after objectContext.b(...).
        this.proxyState.c();
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count of 4 must match the properties added below: one string, two object links and
        // one date.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CompanyPersonalContact", 4, 0);
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        builder.c("contactId", realmFieldType, true, false, true);
        RealmFieldType realmFieldType2 = RealmFieldType.OBJECT;
        // Both links point at "MelbeBex" objects, which the Java side sees as PersonProfile.
        builder.b("zenviRio", realmFieldType2, "MelbeBex");
        builder.b("contactedPerson", realmFieldType2, "MelbeBex");
        builder.c("contactedAt", RealmFieldType.DATE, false, false, true);
        return builder.d();
    }

    /**
     * Returns a managed CardRecord for the given one: the object itself when it is already a proxy
     * of a realm with the same u.c value and RealmObject.bc is false, an earlier result stored in
     * map, a proxy on the existing row with the same contactId when update is true and such a row
     * exists, or else a proxy on a newly inserted row. It throws IllegalArgumentException when the
     * object's realm differs from the target in t.
     */
    public static CardRecord copyOrUpdate(Realm realm, CompanyPersonalContactColumnInfo companyPersonalContactColumnInfo, CardRecord cardRecord, boolean update, Map<RealmModel, realmcore.RealmObjectProxy> map, Set<ImportFlag> set) {
        if ((cardRecord instanceof realmcore.RealmObjectProxy) && !RealmObject.bc(cardRecord)) {
            realmcore.RealmObjectProxy realmObjectProxy = (realmcore.RealmObjectProxy) cardRecord;
            if (realmObjectProxy.realmGet$proxyState().e != null) {
                BaseRealm baseRealm = realmObjectProxy.realmGet$proxyState().e;
                if (baseRealm.t != realm.t) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Equal u.c values on both realms mean no copy is made and the caller gets its own
                // object back.
                if (baseRealm.u.c.equals(realm.u.c)) {
                    return cardRecord;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.A.get();
        // The map holds each source object already handled in this call tree, so a shared or
        // cyclic reference resolves to the same proxy instead of being copied again.
        realmcore.RealmObjectProxy realmObjectProxy2 = map.get(cardRecord);
        if (realmObjectProxy2 != null) {
            return (CardRecord) realmObjectProxy2;
        }
        // Only update in place when a row with the same primary key already exists
        boolean canUpdate = update;
        CompanyPersonalContactRealmProxy companyPersonalContactRealmProxy = null;
        if (update) {
            Table table = realm.D(CardRecord.class);
            // Example: contactId "c1" with no matching row gives -1, canUpdate turns false, and
            // the insert path below builds a new row.
            long objectKey = table.h(companyPersonalContactColumnInfo.contactIdIndex, cardRecord.realmGet$contactId());
            if (objectKey == -1) {
                canUpdate = false;
            } else {
                // objectContext.a() sits in finally, so it still follows objectContext.b(...) when
                // the constructor throws.
                try {
                    objectContext.b(realm, table.r(objectKey), companyPersonalContactColumnInfo, false, Collections.emptyList());
                    companyPersonalContactRealmProxy = new CompanyPersonalContactRealmProxy();
                    // The proxy goes into map before any link is copied, so a link chain that
                    // leads back to cardRecord resolves to this proxy.
                    map.put(cardRecord, companyPersonalContactRealmProxy);
                } finally {
                    objectContext.a();
                }
            }
        }
        if (canUpdate) {
            Table table2 = realm.D(CardRecord.class);
            // All four columns are collected in the builder and finished with r(). For each link
            // there are three choices: g for a null link, a proxy already in map, or a new
            // MelbeBexRealmProxy.copyOrUpdate result.
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table2, set);
            osObjectBuilder.l(companyPersonalContactColumnInfo.contactIdIndex, cardRecord.realmGet$contactId());
            PersonProfile zenviRio = cardRecord.realmGet$zenviRio();
            if (zenviRio == null) {
                osObjectBuilder.g(companyPersonalContactColumnInfo.zenviRioIndex);
            } else {
                PersonProfile personProfile = (PersonProfile) map.get(zenviRio);
                if (personProfile != null) {
                    osObjectBuilder.i(companyPersonalContactColumnInfo.zenviRioIndex, personProfile);
                } else {
                    // Nested copies on this path always pass true for update, whatever this call
                    // received.
                    osObjectBuilder.i(companyPersonalContactColumnInfo.zenviRioIndex, MelbeBexRealmProxy.copyOrUpdate(realm, (MelbeBexRealmProxy.MelbeBexColumnInfo) realm.B.d(PersonProfile.class), zenviRio, true, map, set));
                }
            }
            PersonProfile contactedPerson = cardRecord.realmGet$contactedPerson();
            if (contactedPerson == null) {
                osObjectBuilder.g(companyPersonalContactColumnInfo.contactedPersonIndex);
            } else {
                PersonProfile personProfile2 = (PersonProfile) map.get(contactedPerson);
                if (personProfile2 != null) {
                    osObjectBuilder.i(companyPersonalContactColumnInfo.contactedPersonIndex, personProfile2);
                } else {
                    osObjectBuilder.i(companyPersonalContactColumnInfo.contactedPersonIndex, MelbeBexRealmProxy.copyOrUpdate(realm, (MelbeBexRealmProxy.MelbeBexColumnInfo) realm.B.d(PersonProfile.class), contactedPerson, true, map, set));
                }
            }
            osObjectBuilder.d(companyPersonalContactColumnInfo.contactedAtIndex, cardRecord.realmGet$contactedAt());
            osObjectBuilder.r();
            // This is the proxy bound to the row found by the key lookup, built inside the try
            // block above.
            return companyPersonalContactRealmProxy;
        }
        realmcore.RealmObjectProxy realmObjectProxy3 = map.get(cardRecord);
        if (realmObjectProxy3 != null) {
            return (CardRecord) realmObjectProxy3;
        }
        Table table3 = realm.D(CardRecord.class);
        OsObjectBuilder osObjectBuilder2 = new OsObjectBuilder(table3, set);
        // Only the key and the date go into the new row. The links are set through the proxy's
        // setters after map.put, so a link chain back to cardRecord finds this new proxy in map.
        osObjectBuilder2.l(companyPersonalContactColumnInfo.contactIdIndex, cardRecord.realmGet$contactId());
        osObjectBuilder2.d(companyPersonalContactColumnInfo.contactedAtIndex, cardRecord.realmGet$contactedAt());
        UncheckedRow row = osObjectBuilder2.o();
        BaseRealm.RealmObjectContext objectContext2 = BaseRealm.A.get();
        objectContext2.b(realm, row, realm.B.d(CardRecord.class), false, Collections.emptyList());
        CompanyPersonalContactRealmProxy companyPersonalContactRealmProxy2 = new CompanyPersonalContactRealmProxy();
        objectContext2.a();
        map.put(cardRecord, companyPersonalContactRealmProxy2);
        PersonProfile zenviRio2 = cardRecord.realmGet$zenviRio();
        if (zenviRio2 == null) {
            companyPersonalContactRealmProxy2.realmSet$zenviRio(null);
        } else {
            PersonProfile personProfile3 = (PersonProfile) map.get(zenviRio2);
            if (personProfile3 != null) {
                companyPersonalContactRealmProxy2.realmSet$zenviRio(personProfile3);
            } else {
                // Here nested copies receive this call's own update flag.
                companyPersonalContactRealmProxy2.realmSet$zenviRio(MelbeBexRealmProxy.copyOrUpdate(realm, (MelbeBexRealmProxy.MelbeBexColumnInfo) realm.B.d(PersonProfile.class), zenviRio2, update, map, set));
            }
        }
        PersonProfile contactedPerson2 = cardRecord.realmGet$contactedPerson();
        if (contactedPerson2 == null) {
            companyPersonalContactRealmProxy2.realmSet$contactedPerson(null);
        } else {
            PersonProfile personProfile4 = (PersonProfile) map.get(contactedPerson2);
            if (personProfile4 != null) {
                companyPersonalContactRealmProxy2.realmSet$contactedPerson(personProfile4);
            } else {
                companyPersonalContactRealmProxy2.realmSet$contactedPerson(MelbeBexRealmProxy.copyOrUpdate(realm, (MelbeBexRealmProxy.MelbeBexColumnInfo) realm.B.d(PersonProfile.class), contactedPerson2, update, map, set));
            }
        }
        return companyPersonalContactRealmProxy2;
    }

    /**
     * Builds an unmanaged CardRecord with the same values and recurses into both links one level
     * deeper, with Integer.MAX_VALUE as their limit; a null input gives null. The map keeps one
     * copy per source object together with the smallest depth it was reached at. Example: a source
     * cached at depth 2 and reached again at depth 1 keeps the same copy, has minDepth lowered to
     * 1 and is filled again, while a later visit at depth 3 returns the copy as it is.
     */
    public static CardRecord createDetachedCopy(CardRecord cardRecord, int currentDepth, Map<RealmModel, realmcore.RealmObjectProxy.CacheData<RealmModel>> map) {
        CardRecord cardRecord2;
        if (currentDepth > Integer.MAX_VALUE || cardRecord == null) {
            return null;
        }
        realmcore.RealmObjectProxy.CacheData<RealmModel> cacheData = map.get(cardRecord);
        if (cacheData == null) {
            cardRecord2 = new CardRecord();
            map.put(cardRecord, new realmcore.RealmObjectProxy.CacheData<>(currentDepth, cardRecord2));
        } else if (currentDepth >= cacheData.minDepth) {
            return (CardRecord) cacheData.object;
        } else {
            cardRecord2 = (CardRecord) cacheData.object;
            cacheData.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((realmcore.RealmObjectProxy) cardRecord).realmGet$proxyState().e;
        cardRecord2.realmSet$contactId(cardRecord.realmGet$contactId());
        cardRecord2.realmSet$zenviRio(MelbeBexRealmProxy.createDetachedCopy(cardRecord.realmGet$zenviRio(), currentDepth + 1, Integer.MAX_VALUE, map));
        cardRecord2.realmSet$contactedPerson(MelbeBexRealmProxy.createDetachedCopy(cardRecord.realmGet$contactedPerson(), currentDepth + 1, Integer.MAX_VALUE, map));
        cardRecord2.realmSet$contactedAt(cardRecord.realmGet$contactedAt());
        return cardRecord2;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public final PersonProfile realmGet$contactedPerson() {
        // Every getter here calls proxyState.e.b() before it reads from the row.
        this.proxyState.e.b();
        // A null link gives null; otherwise proxyState.e.e turns the linked object key into a
        // PersonProfile.
        if (this.proxyState.c.isNullLink(this.columnInfo.contactedPersonIndex)) {
            return null;
        }
        ProxyState<CardRecord> proxyState = this.proxyState;
        return (PersonProfile) proxyState.e.e(PersonProfile.class, proxyState.c.getLink(this.columnInfo.contactedPersonIndex), Collections.emptyList());
    }

    @Override
    public final PersonProfile realmGet$zenviRio() {
        this.proxyState.e.b();
        if (this.proxyState.c.isNullLink(this.columnInfo.zenviRioIndex)) {
            return null;
        }
        ProxyState<CardRecord> proxyState = this.proxyState;
        return (PersonProfile) proxyState.e.e(PersonProfile.class, proxyState.c.getLink(this.columnInfo.zenviRioIndex), Collections.emptyList());
    }

    @Override
    public final Date realmGet$contactedAt() {
        this.proxyState.e.b();
        // The date comes straight from the bound row through the contactedAt column key.
        return this.proxyState.c.getDate(this.columnInfo.contactedAtIndex);
    }

    @Override
    public final String realmGet$contactId() {
        this.proxyState.e.b();
        return this.proxyState.c.getString(this.columnInfo.contactIdIndex);
    }

    @Override
    public final void realmSet$contactId(String str) {
        ProxyState<CardRecord> proxyState = this.proxyState;
        // Throws when proxyState.b is false; when it is true the call returns without writing, so
        // contactId keeps the value it got at insert.
        if (!proxyState.b) {
            throw ExceptionFactory.create(proxyState.e, "Primary key field 'contactId' cannot be changed after object was created.");
        }
    }

    @Override
    public final void realmSet$contactedAt(Date date) {
        ProxyState<CardRecord> proxyState = this.proxyState;
        // When proxyState.b is true the value is written only if proxyState.f is also true, and it
        // goes to the table by object key; a false f returns silently, even for null.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            realmcore.Row row = proxyState.c;
            if (date == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'contactedAt' to null.");
            }
            row.getTable().C(this.columnInfo.contactedAtIndex, row.getObjectKey(), date);
            return;
        }
        proxyState.e.b();
        // On this path null is rejected after proxyState.e.b(), and the value is written through
        // the row.
        if (date == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'contactedAt' to null.");
        }
        this.proxyState.c.setDate(this.columnInfo.contactedAtIndex, date);
    }

    @Override
    public final void realmSet$contactedPerson(PersonProfile personProfile) {
        ProxyState<CardRecord> proxyState = this.proxyState;
        Realm realm = (Realm) proxyState.e;
        // When proxyState.b is true, nothing happens if f is false or if proxyState.g contains
        // "contactedPerson". A PersonProfile that is not yet a proxy is passed through realm.v
        // first, so its object key can be read below.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("contactedPerson")) {
                return;
            }
            if (personProfile != null && !(personProfile instanceof realmcore.RealmObjectProxy)) {
                personProfile = (PersonProfile) realm.v(personProfile);
            }
            ProxyState<CardRecord> proxyState2 = this.proxyState;
            realmcore.Row row = proxyState2.c;
            if (personProfile == null) {
                row.nullifyLink(this.columnInfo.contactedPersonIndex);
                return;
            }
            proxyState2.a(personProfile);
            row.getTable().D(this.columnInfo.contactedPersonIndex, row.getObjectKey(), ((realmcore.RealmObjectProxy) personProfile).realmGet$proxyState().c.getObjectKey());
            return;
        }
        proxyState.e.b();
        // Unlike contactedAt, a null link is accepted and clears the stored link.
        if (personProfile == null) {
            this.proxyState.c.nullifyLink(this.columnInfo.contactedPersonIndex);
            return;
        }
        this.proxyState.a(personProfile);
        // The link stores the target's object key, taken from the target proxy's own row.
        this.proxyState.c.setLink(this.columnInfo.contactedPersonIndex, ((realmcore.RealmObjectProxy) personProfile).realmGet$proxyState().c.getObjectKey());
    }

    @Override
    public final void realmSet$zenviRio(PersonProfile personProfile) {
        ProxyState<CardRecord> proxyState = this.proxyState;
        Realm realm = (Realm) proxyState.e;
        // Same steps as realmSet$contactedPerson, except that proxyState.g is checked for
        // "zenviRio" and the zenviRio column is written.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("zenviRio")) {
                return;
            }
            if (personProfile != null && !(personProfile instanceof realmcore.RealmObjectProxy)) {
                personProfile = (PersonProfile) realm.v(personProfile);
            }
            ProxyState<CardRecord> proxyState2 = this.proxyState;
            realmcore.Row row = proxyState2.c;
            if (personProfile == null) {
                row.nullifyLink(this.columnInfo.zenviRioIndex);
                return;
            }
            proxyState2.a(personProfile);
            row.getTable().D(this.columnInfo.zenviRioIndex, row.getObjectKey(), ((realmcore.RealmObjectProxy) personProfile).realmGet$proxyState().c.getObjectKey());
            return;
        }
        proxyState.e.b();
        if (personProfile == null) {
            this.proxyState.c.nullifyLink(this.columnInfo.zenviRioIndex);
            return;
        }
        this.proxyState.a(personProfile);
        this.proxyState.c.setLink(this.columnInfo.zenviRioIndex, ((realmcore.RealmObjectProxy) personProfile).realmGet$proxyState().c.getObjectKey());
    }

    @Override
    public final String toString() {
        // Returns "Invalid object" when RealmObject.cc is false, before any getter runs. Links
        // print only as "MelbeBex" or "null", so printing never reads the fields of linked
        // objects.
        if (!RealmObject.cc(this)) {
            return "Invalid object";
        }
        StringBuilder builder = android.support.v4.media.a_2.g("CompanyPersonalContact = proxy[", "{contactId:");
        builder.append(realmGet$contactId());
        builder.append("}");
        builder.append(",");
        builder.append("{zenviRio:");
        ToStringHelper.appendParts(builder, realmGet$zenviRio() != null ? "MelbeBex" : "null", "}", ",", "{contactedPerson:");
        ToStringHelper.appendParts(builder, realmGet$contactedPerson() != null ? "MelbeBex" : "null", "}", ",", "{contactedAt:");
        builder.append(realmGet$contactedAt());
        builder.append("}");
        builder.append("]");
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // Combines u.c, the table name from p() and the object key, all values that equals also
        // compares. Example with both strings null and key 5: (527*31)*31 + 5 = 506452.
        String path = this.proxyState.e.u.c;
        String tableName = this.proxyState.c.getTable().p();
        long objectKey = this.proxyState.c.getObjectKey();
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    @Override
    public final boolean equals(Object obj) {
        // True only for the same class, equal u.c values, the same j(), equal version IDs from
        // w.getVersionID(), equal table names and the same object key. Two proxies of one row
        // therefore differ when their realms report different versions.
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CompanyPersonalContactRealmProxy companyPersonalContactRealmProxy = (CompanyPersonalContactRealmProxy) obj;
        String path = this.proxyState.e.u.c;
        String path2 = companyPersonalContactRealmProxy.proxyState.e.u.c;
        if (path == null ? path2 != null : !path.equals(path2)) {
            return false;
        }
        if (this.proxyState.e.j() != companyPersonalContactRealmProxy.proxyState.e.j()) {
            return false;
        }
        if (!this.proxyState.e.w.getVersionID().equals(companyPersonalContactRealmProxy.proxyState.e.w.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.c.getTable().p();
        String tableName2 = companyPersonalContactRealmProxy.proxyState.c.getTable().p();
        if (tableName == null ? tableName2 != null : !tableName.equals(tableName2)) {
            return false;
        }
        if (this.proxyState.c.getObjectKey() == companyPersonalContactRealmProxy.proxyState.c.getObjectKey()) {
            return true;
        }
        return false;
    }
}
