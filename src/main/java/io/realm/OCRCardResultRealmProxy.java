/*
 * Maps objects of type Session onto rows of the "OCRCardResult" table. The nested column-info
 * class looks up each column's key by name, and the proxy's getters and setters read and write the
 * bound row through those keys. h7 binds the row and keys by copying them from the per-thread
 * context in BaseRealm.A. copyOrUpdate and update carry an unmanaged Session's values into a row,
 * and createDetachedCopy copies a row back out; all three send the "person" link through
 * MelbeBexRealmProxy with a shared cache. The schema, toString, hashCode and equals all use the
 * same table and column names.
 */
package io.realm;

import app.model.PersonProfile;
import app.model.Session;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import util.ExceptionFactory;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Realm proxy for OCRCardResult objects; reads and writes the fields through the
 * underlying row and links the optional "person" field to a MelbeBex object.
 */
public final class OCRCardResultRealmProxy extends Session
    implements RealmObjectProxy {

    /**
     * Holds one column key per OCRCardResult column, each set from the same-named schema entry: e
     * id, f personId, g frontFullName, h frontCompanyName, i frontEmail, j mobilePhoneNumber, k
     * companyPhoneNumber, l rotationAngle, m imageFilePath, n person, o isLinkChecked, p
     * isOCRFailed, q shouldInvite.
     */
    public static final class OCRCardResultColumnInfo extends ColumnInfo {
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;
        public long m;
        public long n;
        public long o;
        public long p;
        public long q;

        public OCRCardResultColumnInfo(OsSchemaInfo schemaInfo) {
            // The 13 passed here matches the thirteen b lookups below and the 13 declared in
            // createExpectedObjectSchemaInfo, so adding or removing a column means changing all
            // three places.
            super(13, true);
            OsObjectSchemaInfo objectSchemaInfo =
                    schemaInfo.a("OCRCardResult");
            this.e = b("id", "id", objectSchemaInfo);
            this.f = b("personId", "personId", objectSchemaInfo);
            this.g = b("frontFullName",
                    "frontFullName", objectSchemaInfo);
            this.h = b("frontCompanyName",
                    "frontCompanyName", objectSchemaInfo);
            this.i = b("frontEmail", "frontEmail", objectSchemaInfo);
            this.j = b("mobilePhoneNumber",
                    "mobilePhoneNumber", objectSchemaInfo);
            this.k = b("companyPhoneNumber",
                    "companyPhoneNumber", objectSchemaInfo);
            this.l = b("rotationAngle",
                    "rotationAngle", objectSchemaInfo);
            this.m = b("imageFilePath",
                    "imageFilePath", objectSchemaInfo);
            this.n = b("person", "person", objectSchemaInfo);
            this.o = b("isLinkChecked",
                    "isLinkChecked", objectSchemaInfo);
            this.p = b("isOCRFailed", "isOCRFailed", objectSchemaInfo);
            this.q = b("shouldInvite",
                    "shouldInvite", objectSchemaInfo);
        }

        /**
         * Copies every key from columnInfo into destColumnInfo. Both must be
         * OCRCardResultColumnInfo, or the casts throw ClassCastException. A new key field needs
         * its own line here, or the destination keeps its old value for that column.
         */
        @Override
        public final void c(ColumnInfo columnInfo, ColumnInfo destColumnInfo) {
            final OCRCardResultRealmProxy.OCRCardResultColumnInfo columnInfo_ =
                    (OCRCardResultRealmProxy.OCRCardResultColumnInfo) columnInfo;
            final OCRCardResultRealmProxy.OCRCardResultColumnInfo column =
                    (OCRCardResultRealmProxy.OCRCardResultColumnInfo) destColumnInfo;
            column.e = columnInfo_.e;
            column.f = columnInfo_.f;
            column.g = columnInfo_.g;
            column.h = columnInfo_.h;
            column.i = columnInfo_.i;
            column.j = columnInfo_.j;
            column.k = columnInfo_.k;
            column.l = columnInfo_.l;
            column.m = columnInfo_.m;
            column.n = columnInfo_.n;
            column.o = columnInfo_.o;
            column.p = columnInfo_.p;
            column.q = columnInfo_.q;
        }
    }

    /**
     * Built once when the class is loaded; it holds the schema that createExpectedObjectSchemaInfo
     * declares.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by h7 from the context's c value; the accessors dereference it without a null check.
     */
    public OCRCardResultColumnInfo columnInfo;
    /**
     * Also set by h7. Every getter and setter reads proxyState.e or proxyState.c first, so calling
     * them before h7 has run throws NullPointerException.
     */
    public ProxyState<Session> proxyState;

    public OCRCardResultRealmProxy() {
        proxyState.c();
    }

    @Override
    public final void h7() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.A.get();
        columnInfo = (OCRCardResultColumnInfo) objectContext.c;

        proxyState = new ProxyState<Session>(this);
        proxyState.e = objectContext.a;
        proxyState.c = objectContext.b;
        proxyState.f = objectContext.d;
        proxyState.g = objectContext.e;
    }

    @Override
    public final ProxyState<?> da() {
        return proxyState;
    }

    /********************************
     ********* PROPERTIES ***********
     ********************************/
    @Override
    public final long getUserId() {
        proxyState.e.b();
        return proxyState.c.getLong(columnInfo.e);
    }

    /** The primary key can only be set while the object is being built. */
    @Override
    public final void setUserId(long user_id) {
        if (!proxyState.b) {
            throw ExceptionFactory.create(proxyState.e,
                    "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public final long getCreatedAt() {
        proxyState.e.b();
        return (long) proxyState.c.getLong(columnInfo.f);
    }

    @Override
    public final void setCreatedAt(long created_at) {
        if (proxyState.b) {
            if (!proxyState.f) { return; }
            final Row row = proxyState.c;
            row.getTable().E(columnInfo.f, row.getObjectKey(),
                    created_at);
        } else {
            proxyState.e.b();
            proxyState.c.setLong(columnInfo.f, created_at);
        }
    }

    @Override
    public final String getAvatarUrl() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.i);
    }

    @Override
    public final void setAvatarUrl(String front_email) {
        if (proxyState.b) {
            if (!proxyState.f) { return; }
            final Row row = proxyState.c;
            if (front_email == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'frontFullName' to null.");
            }
            row.getTable().G(columnInfo.g,
                    row.getObjectKey(), front_email);
        } else {
            proxyState.e.b();
            if (front_email == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'frontFullName' to null.");
            }
            proxyState.c.setString(columnInfo.g, front_email);
        }
    }

    @Override
    public final String getUsername() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.k);
    }

    @Override
    public final void setUsername(String company_phone) {
        if (proxyState.b) {
            if (!proxyState.f) { return; }
            final Row row = proxyState.c;
            if (company_phone == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'frontEmail' to null.");
            }
            row.getTable().G(columnInfo.i,
                    row.getObjectKey(), company_phone);
        } else {
            proxyState.e.b();
            if (company_phone == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'frontEmail' to null.");
            }
            proxyState.c.setString(columnInfo.i, company_phone);
        }
    }

    @Override
    public final String getDisplayName() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.h);
    }

    @Override
    public final void setBio(String fr_cname) {
        if (proxyState.b) {
            if (!proxyState.f) { return; }
            final Row row = proxyState.c;
            if (fr_cname == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'frontCompanyName' to null.");
            }
            row.getTable().G(columnInfo.h,
                    row.getObjectKey(), fr_cname);
        } else {
            proxyState.e.b();
            if (fr_cname == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'frontCompanyName' to null.");
            }
            proxyState.c.setString(columnInfo.h, fr_cname);
        }
    }

    @Override
    public final String getEmail() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.j);
    }

    @Override
    public final void setEmail(String m_phone) {
        if (proxyState.b) {
            if (!proxyState.f) { return; }
            final Row row = proxyState.c;
            if (m_phone == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'companyPhoneNumber' to null.");
            }
            row.getTable().G(columnInfo.k,
                    row.getObjectKey(), m_phone);
        } else {
            proxyState.e.b();
            if (m_phone == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'companyPhoneNumber' to null.");
            }
            proxyState.c.setString(columnInfo.k, m_phone);
        }
    }

    @Override
    public final String getBio() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.m);
    }

    @Override
    public final void setNickname(String img_path) {
        if (proxyState.b) {
            if (!proxyState.f) { return; }
            final Row row = proxyState.c;
            if (img_path == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'imageFilePath' to null.");
            }
            row.getTable().G(columnInfo.m,
                    row.getObjectKey(), img_path);
        } else {
            proxyState.e.b();
            if (img_path == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'imageFilePath' to null.");
            }
            proxyState.c.setString(columnInfo.m, img_path);
        }
    }

    @Override
    public final String getNickname() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.g);
    }

    @Override
    public final int getAge() {
        proxyState.e.b();
        return (int) proxyState.c.getLong(columnInfo.l);
    }

    @Override
    public final void setAge(int age) {
        if (proxyState.b) {
            if (!proxyState.f) { return; }
            final Row row = proxyState.c;
            row.getTable().E(columnInfo.l,
                    row.getObjectKey(), age);
        } else {
            proxyState.e.b();
            proxyState.c.setLong(columnInfo.l, age);
        }
    }

    @Override
    public final void setPhone(String num) {
        if (proxyState.b) {
            if (!proxyState.f) { return; }
            final Row row = proxyState.c;
            if (num == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mobilePhoneNumber' to null.");
            }
            row.getTable().G(columnInfo.j,
                    row.getObjectKey(), num);
        } else {
            proxyState.e.b();
            if (num == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mobilePhoneNumber' to null.");
            }
            proxyState.c.setString(columnInfo.j, num);
        }
    }

    @Override
    public final boolean isAdmin() {
        proxyState.e.b();
        return proxyState.c.getBoolean(columnInfo.o);
    }

    @Override
    public final void setAdmin(boolean is_admin) {
        if (proxyState.b) {
            if (!proxyState.f) { return; }
            final Row row = proxyState.c;
            row.getTable().B(columnInfo.o,
                    row.getObjectKey(), is_admin);
        } else {
            proxyState.e.b();
            proxyState.c.setBoolean(columnInfo.o, is_admin);
        }
    }

    @Override
    public final boolean isVerified() {
        proxyState.e.b();
        return proxyState.c.getBoolean(columnInfo.q);
    }

    @Override
    public final void setVerified(boolean is_verified) {
        if (proxyState.b) {
            if (!proxyState.f) { return; }
            final Row row = proxyState.c;
            row.getTable().B(columnInfo.p,
                    row.getObjectKey(), is_verified);
        } else {
            proxyState.e.b();
            proxyState.c.setBoolean(columnInfo.p, is_verified);
        }
    }

    @Override
    public final boolean isActive() {
        proxyState.e.b();
        return proxyState.c.getBoolean(columnInfo.p);
    }

    @Override
    public final void setActive(boolean is_active) {
        if (proxyState.b) {
            if (!proxyState.f) { return; }
            final Row row = proxyState.c;
            row.getTable().B(columnInfo.q,
                    row.getObjectKey(), is_active);
        } else {
            proxyState.e.b();
            proxyState.c.setBoolean(columnInfo.q, is_active);
        }
    }

    /** Returns the linked MelbeBex, or null when no link is set. */
    @Override
    public final PersonProfile getProfile() {
        proxyState.e.b();
        if (proxyState.c.isNullLink(columnInfo.n)) {
            return null;
        }
        // Finds the linked object by passing the key stored in column n, with PersonProfile.class
        // and an empty list, to proxyState.e.e.
        return (PersonProfile) proxyState.e.e(PersonProfile.class,
                proxyState.c.getLink(columnInfo.n),
                Collections.emptyList());
    }

    /** Links the given MelbeBex, copying it into the Realm first when it is unmanaged. */
    @Override
    public final void setProfile(PersonProfile val) {
        // The cast means the proxy must belong to a Realm rather than another BaseRealm, or the
        // call throws ClassCastException before either branch runs.
        final Realm realm = (Realm) proxyState.e;
        if (proxyState.b) {
            if (!proxyState.f) { return; }
            // On this branch the link is left untouched when proxyState.g contains "person".
            if (proxyState.g.contains("person")) { return; }
            PersonProfile obj = val;
            // An unmanaged value is first passed through realm.v, so that the key written below
            // comes from a proxy.
            if (obj != null && !(obj instanceof RealmObjectProxy)) {
                obj = realm.v(obj);
            }
            final Row row = proxyState.c;
            if (obj == null) {
                row.nullifyLink(columnInfo.n);
                return;
            }
            // proxyState.a is given the value before its object key is read and stored in column
            // n.
            proxyState.a(obj);
            row.getTable().D(columnInfo.n,
                    row.getObjectKey(), ((RealmObjectProxy) obj).da().c.getObjectKey());
        }
        else {
            proxyState.e.b();
            // On this branch a null value clears the link. Any other value is cast straight to
            // RealmObjectProxy, so an unmanaged PersonProfile throws ClassCastException here.
            if (val == null) {
                proxyState.c.nullifyLink(columnInfo.n);
                return;
            }
            proxyState.a(val);
            proxyState.c.setLink(columnInfo.n,
                    ((RealmObjectProxy)val).da().c.getObjectKey());
        }
    }

    /** Copies src into the Realm, or, when update is set and a row with the same id exists,
     * writes src's values over that row.
     * @param cache proxies already made for source objects, so that each object is copied once. */
    public static Session copyOrUpdate(Realm realm, OCRCardResultColumnInfo columnInfo,
                                       Session src, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A src that is already a proxy with a Realm is checked first: a Realm whose t differs
        // from this one's is rejected, and one whose path u.c equals this one's gets src back as
        // is, without any copy.
        if (src instanceof RealmObjectProxy && !RealmObject.bc(src)) {
            final RealmObjectProxy srcProxy = (RealmObjectProxy) src;
            if (srcProxy.da().e != null) {
                final BaseRealm real = srcProxy.da().e;
                if (real.t != realm.t) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (real.u.c.equals(realm.u.c)) {
                    return src;
                }
            }
        }

        final BaseRealm.RealmObjectContext objectContext_ = (BaseRealm.RealmObjectContext) BaseRealm.A.get();
        // A cache hit returns the proxy made earlier for the same source object, so an object
        // reached twice, or through a cycle, maps to one managed object.
        RealmObjectProxy realmObject = cache.get(src);
        if (realmObject != null) { return (Session) realmObject; }

        Session realmModel;
        boolean canUpdate = update;

        OCRCardResultRealmProxy renew_ = null;

        // In update mode the row is looked up by id in key column e. A result of -1 means no such
        // row exists: for example, a src with id 42 that is not stored sets canUpdate to false and
        // falls through to building a new row.
        if (canUpdate) {
            final Table table = realm.D(Session.class);
            long keyColumn = table.g(columnInfo.e, src.getUserId());
            if (keyColumn == -1L) {
                canUpdate = false;
            } else {
                // The context holds the found row only while the proxy is constructed, and a()
                // runs in finally even if construction throws. The proxy is cached before update
                // runs, so nested references back to src resolve to it.
                try {
                    objectContext_.b(realm,
                            table.r(keyColumn),
                            columnInfo,
                            false, Collections.<String>emptyList());
                    renew_ = new OCRCardResultRealmProxy();
                    cache.put(src, renew_);
                } finally {
                    objectContext_.a();
                }
            }
        }

        if (canUpdate) {
            realmModel = update(realm, columnInfo, renew_, src, cache, flags);
        } else {
            // The cache is checked again because the update lookup may already have stored a proxy
            // for src.
            final RealmObjectProxy realmObject_ = cache.get(src);
            if (realmObject_ != null) {
                realmModel = (Session) realmObject_;
            } else {

                final Table data_table = realm.D(Session.class);
                final OsObjectBuilder builder_ = new OsObjectBuilder(data_table, flags);

                // Each value comes from the source getter that this proxy reads from the same key
                // (getNickname from g, getAvatarUrl from i, isActive from p, and so on), so
                // copying a proxy src keeps every value in its original column. The person link is
                // left out here and set after the row exists.
                builder_.f(columnInfo.e, src.getUserId());
                builder_.f(columnInfo.f, src.getCreatedAt());
                builder_.l(columnInfo.g, src.getNickname());
                builder_.l(columnInfo.h, src.getDisplayName());
                builder_.l(columnInfo.i, src.getAvatarUrl());
                builder_.l(columnInfo.j, src.getEmail());
                builder_.l(columnInfo.k, src.getUsername());
                builder_.e(columnInfo.l, src.getAge());
                builder_.l(columnInfo.m, src.getBio());
                builder_.b(columnInfo.o, src.isAdmin());
                builder_.b(columnInfo.p, src.isActive());
                builder_.b(columnInfo.q, src.isVerified());

                // The row produced by the builder is bound to the new proxy through the context,
                // and realm.B.d(Session.class) supplies the column keys. The proxy goes into the
                // cache before the link is resolved.
                final UncheckedRow row_ = builder_.o();
                final BaseRealm.RealmObjectContext objectContext1_ = (BaseRealm.RealmObjectContext) BaseRealm.A.get();
                objectContext1_.b(realm, row_, realm.B.d(Session.class),
                         false, Collections.<String>emptyList());
                final OCRCardResultRealmProxy proxy_ = new OCRCardResultRealmProxy();
                realmModel = proxy_;
                objectContext1_.a();
                cache.put(src, proxy_);

                // The link is set only after this proxy is cached, so a linked MelbeBex that leads
                // back to src gets this proxy instead of a second copy. A cached copy of the
                // profile is reused; otherwise the profile is copied recursively with the same
                // update flag and cache.
                final PersonProfile profile = src.getProfile();

                if (profile == null) {
                    proxy_.setProfile(null);
                } else {
                    final PersonProfile cproxy = (PersonProfile) cache.get(profile);
                    if (cproxy != null) {
                        proxy_.setProfile(cproxy);
                    } else {
                        proxy_.setProfile(MelbeBexRealmProxy.copyOrUpdate(realm,
                                (MelbeBexRealmProxy.MelbeBexColumnInfo) realm.B.d(PersonProfile.class),
                                profile, update, cache, flags));
                    }
                }
            }
        }

        return realmModel;
    }

    /** Writes src's values over the existing row behind proxy.
     * @param proxy the proxy already bound to the existing row.
     * @param cache proxies already made for source objects. **/
    private static Session update(Realm realm, OCRCardResultColumnInfo columnInfo, OCRCardResultRealmProxy proxy,
                                  Session src, Map<RealmModel, RealmObjectProxy> cache,
                                  Set<ImportFlag> flags) {
        // Collects the same column-to-getter pairs as the insert path in copyOrUpdate, keyed by
        // the same id, into a builder for the existing row.
        final Table table = realm.D(Session.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.f(columnInfo.e, src.getUserId());
        builder.f(columnInfo.f, src.getCreatedAt());
        builder.l(columnInfo.g, src.getNickname());
        builder.l(columnInfo.h, src.getDisplayName());
        builder.l(columnInfo.i, src.getAvatarUrl());
        builder.l(columnInfo.j, src.getEmail());
        builder.l(columnInfo.k, src.getUsername());
        builder.e(columnInfo.l, src.getAge());
        builder.l(columnInfo.m, src.getBio());

        // A null profile clears link column n through builder.g. A profile already in the cache is
        // reused. Any other profile goes through MelbeBexRealmProxy.copyOrUpdate with update
        // always true, whatever flag the caller passed.
        final PersonProfile luser = src.getProfile();

        // update MelbeBex object
        if (luser == null) {
            builder.g(columnInfo.n);
        } else {
            final PersonProfile lcache = (PersonProfile) cache.get(luser);
            if (lcache != null) {
                builder.i(columnInfo.n, lcache);
            } else {
                builder.i(columnInfo.n,
                        MelbeBexRealmProxy.copyOrUpdate(realm,
                                (MelbeBexRealmProxy.MelbeBexColumnInfo)
                                        realm.B.d(PersonProfile.class), luser, true, cache, flags));
            }
        }

        // The three booleans come from the same getters the insert path uses, so o, p and q keep
        // the values the source's proxy would read back.
        builder.b(columnInfo.o, src.isAdmin());
        builder.b(columnInfo.p, src.isActive());
        builder.b(columnInfo.q, src.isVerified());

        // proxy itself is not written to in this method; the collected values are handed over at
        // builder.r(), and the proxy passed in is returned as the result.
        builder.r();
        return proxy;
    }

    /** Builds an unmanaged copy of a managed object; the linked person is copied one level deeper. **/
    public static Session createDetachedCopy(Session udata,
                                             Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source gives null, so a missing link stays missing in the copy.
        if (udata == null) {
            return null;
        }

        // A new copy goes into the cache with depth 0 before any field is filled, so a cycle that
        // leads back to udata returns this same object. A cached entry whose depth a is 0 or less
        // is returned as it is; one with a larger depth is reused, set to 0 and filled again.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(udata);
        Session unmanagedObject;

        if (cachedObject == null) {
            unmanagedObject = new Session();
            cache.put(udata, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
        } else {
            if (cachedObject.a <= 0) {
                return (Session) cachedObject.b;
            }
            unmanagedObject = (Session) cachedObject.b;
            cachedObject.a = 0;
        }
        final Realm realm = (Realm) ((RealmObjectProxy) udata).da().e;
        // setUserId here is Session's own setter on an unmanaged object, not this proxy's.
        unmanagedObject.setUserId(udata.getUserId());

        // Fields are moved in pairs, one getter to one setter (getNickname into setAvatarUrl,
        // getEmail into setPhone, getBio into setNickname, and so on), which is the reverse of the
        // pairing the proxy's own setters and getters use on the row.
        unmanagedObject.setCreatedAt(udata.getCreatedAt());
        unmanagedObject.setAvatarUrl(udata.getNickname());
        unmanagedObject.setBio(udata.getDisplayName());
        unmanagedObject.setUsername(udata.getAvatarUrl());
        unmanagedObject.setPhone(udata.getEmail());
        unmanagedObject.setEmail(udata.getUsername());
        unmanagedObject.setAge(udata.getAge());
        unmanagedObject.setNickname(udata.getBio());
        // The profile is copied with depth 1, a limit of Integer.MAX_VALUE and the same cache, so
        // a MelbeBex shared by several results is copied only once.
        unmanagedObject.setProfile(MelbeBexRealmProxy.createDetachedCopy(udata.getProfile(),
                1, Integer.MAX_VALUE, cache));

        unmanagedObject.setAdmin(udata.isAdmin());
        // The proxy's isActive and isVerified read p and q, and here they go into setVerified and
        // setActive, which is the same crossed pairing the proxy's setters use for those two
        // columns.
        unmanagedObject.setVerified(udata.isActive());
        unmanagedObject.setActive(udata.isVerified());

        return unmanagedObject;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares thirteen properties, the same names, order and count that
        // OCRCardResultColumnInfo looks up; id is the only property declared with true as its
        // third argument.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("OCRCardResult",
                13, 0);

        // Proxy Props...
        builder.c("id", RealmFieldType.INTEGER, true,
                false, true);
        builder.c("personId", RealmFieldType.INTEGER, false,
                false, true);
        builder.c("frontFullName", RealmFieldType.STRING, false,
                false, true);
        builder.c("frontCompanyName", RealmFieldType.STRING, false,
                false, true);
        builder.c("frontEmail", RealmFieldType.STRING, false,
                false, true);
        builder.c("mobilePhoneNumber", RealmFieldType.STRING, false,
                false, true);
        builder.c("companyPhoneNumber", RealmFieldType.STRING, false,
                false, true);
        builder.c("rotationAngle", RealmFieldType.INTEGER, false,
                false, true);
        builder.c("imageFilePath", RealmFieldType.STRING, false,
                false, true);
        // The person link points to the MelbeBex class and may be empty.
        builder.b("person", RealmFieldType.OBJECT, "MelbeBex");
        builder.c("isLinkChecked", RealmFieldType.BOOLEAN, false,
                false, true);
        builder.c("isOCRFailed", RealmFieldType.BOOLEAN, false,
                false, true);
        builder.c("shouldInvite", RealmFieldType.BOOLEAN, false,
                false, true);

        // The result is stored once in expectedObjectSchemaInfo when the class loads.
        return builder.d();
    }

    @Override
    public final String toString() {
        // An object for which RealmObject.cc returns false prints only "Invalid object", and no
        // getter is called on it.
        if (!RealmObject.cc(this)) {
            return "Invalid object";
        }
        // Each label is the schema column name, followed by the getter that reads that column. For
        // example, an object with id 7 and personId 3 starts "OCRCardResult =
        // proxy[{id:7},{personId:3},".
        final StringBuilder stringBuilder = new StringBuilder("OCRCardResult").append(" = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getUserId());
        stringBuilder.append("}");
        stringBuilder.append(",");

        stringBuilder.append("{personId:");
        stringBuilder.append(getCreatedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");

        stringBuilder.append("{frontFullName:");
        stringBuilder.append(getNickname());
        stringBuilder.append("}");
        stringBuilder.append(",");

        stringBuilder.append("{frontCompanyName:");
        stringBuilder.append(getDisplayName());
        stringBuilder.append("}");
        stringBuilder.append(",");

        stringBuilder.append("{frontEmail:");
        stringBuilder.append(getAvatarUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");

        stringBuilder.append("{mobilePhoneNumber:");
        stringBuilder.append(getEmail());
        stringBuilder.append("}");
        stringBuilder.append(",");

        stringBuilder.append("{companyPhoneNumber:");
        stringBuilder.append(getUsername());
        stringBuilder.append("}");
        stringBuilder.append(",");

        stringBuilder.append("{rotationAngle:");
        stringBuilder.append(getAge());
        stringBuilder.append("}");
        stringBuilder.append(",");

        stringBuilder.append("{imageFilePath:");
        stringBuilder.append(getBio());
        stringBuilder.append("}");
        stringBuilder.append(",");

        stringBuilder.append("{person:");
        // Only the word "MelbeBex" or "null" is printed for the link, so toString never descends
        // into the linked object or loops on a cycle.
        stringBuilder.append(getProfile() != null ? "MelbeBex" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");

        stringBuilder.append("{isLinkChecked:");
        stringBuilder.append(isAdmin());
        stringBuilder.append("}");
        stringBuilder.append(",");

        stringBuilder.append("{isOCRFailed:");
        stringBuilder.append(isActive());
        stringBuilder.append("}");
        stringBuilder.append(",");

        stringBuilder.append("{shouldInvite:");
        stringBuilder.append(isVerified());
        stringBuilder.append("}");
        stringBuilder.append("]");

        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        // Combines the Realm path, the table name and the object key with multipliers 17 and 31,
        // using 0 for a null name. The key is folded to 32 bits: key 5 gives (int)(5 ^ 0) = 5.
        // These three values are all compared in equals, so equal proxies hash alike.
        String realmName = proxyState.e.u.c;
        String tableName = proxyState.c.getTable().p();
        long rowIndex = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two proxies are equal only if they are of exactly the same class and have the same Realm
        // path (null-safe), the same j() result, the same version ID, the same table name and the
        // same object key. Two proxies on one row seen at different versions therefore compare
        // unequal.
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OCRCardResultRealmProxy aUser = (OCRCardResultRealmProxy)obj;

        final BaseRealm realm = this.proxyState.e;
        final BaseRealm otherRealm = aUser.proxyState.e;
        final String cpath = realm.u.c;
        final String otherPath = otherRealm.u.c;

        if (cpath != null ? !cpath.equals(otherPath) : otherPath != null) {
            return false;
        }
        if (realm.j() != otherRealm.j()) {
            return false;
        }
        if (!realm.w.getVersionID().equals(otherRealm.w.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.getTable().p();
        String otherTableName = aUser.proxyState.c.getTable().p();

        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        return proxyState.c.getObjectKey() ==
                aUser.proxyState.c.getObjectKey();
    }



}
