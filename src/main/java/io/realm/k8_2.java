/*
 * Maps the RealmWelrerioTargetRelatedCompany schema onto Attachment through a managed proxy. The
 * static block registers two string columns and one link to RealmNewsArticle, and a_2 resolves
 * their column keys. The accessors read and write the bound row through the proxy state in e,
 * which h7 binds lazily from the thread-local object context. The static dc copies an object graph
 * into a Realm, and ec builds an unmanaged copy of a managed one. Both take a cache keyed by the
 * source object, so an object reached twice in the graph is copied only once.
 */
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.Attachment;
import app.model3.Reference2;
import realmproxy.ColumnInfo;
import realmproxy.RealmObjectProxy;
import realmproxy.Row;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class k8_2 extends Attachment
    implements RealmObjectProxy {

	public static final OsObjectSchemaInfo f;

	static {
		// Persisted properties of the schema; this class has no computed properties.
		final long[] persistedProperties = new long[3];
		final long[] computedProperties = new long[0];
		final RealmFieldType stringType = RealmFieldType.STRING;
		persistedProperties[0] = Property.nativeCreatePersistedProperty("companyId", "", Property.a(stringType, false), false, false);
		persistedProperties[1] = Property.nativeCreatePersistedProperty("companyName", "", Property.a(stringType, true), false, false);
		persistedProperties[2] = Property.nativeCreatePersistedLinkProperty("article", "",
				Property.a(RealmFieldType.OBJECT, false), "RealmNewsArticle");
		final OsObjectSchemaInfo osObjectSchemaInfo = new OsObjectSchemaInfo("", "RealmWelrerioTargetRelatedCompany", false);
		// The property handles are attached to the native schema object before it is published in
		// f, so readers of f only ever see the finished schema.
		OsObjectSchemaInfo.a(osObjectSchemaInfo.s, persistedProperties, computedProperties);
		f = osObjectSchemaInfo;
	}

	public static final class a_2 extends ColumnInfo {
		public long e;
		public long f;
		public long g;

		/**
		 * Looks up each column key by property name in this class's schema, so the schema info
		 * must already contain RealmWelrerioTargetRelatedCompany.
		 */
		public a_2(OsSchemaInfo schemaInfo) {
			super(3, true);
			OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmWelrerioTargetRelatedCompany");
			this.e = this.b("companyId", "companyId", objectSchemaInfo);
			this.f = this.b("companyName", "companyName", objectSchemaInfo);
			this.g = this.b("article", "article", objectSchemaInfo);
		}

		@Override
		public final void c(ColumnInfo src, ColumnInfo dst) {
			final a_2 src_ = (a_2) src;
			final a_2 dst_ = (a_2) dst;
			dst_.e = src_.e;
			dst_.f = src_.f;
			dst_.g = src_.g;
		}
	}

	/**
	 * Column keys used by every accessor: e for companyId, f for companyName and g for article.
	 */
	public a_2 d;
	/**
	 * Proxy state holding the owning realm (e.e), the bound row (e.c) and the construction flags
	 * read by the setters.
	 */
	public l0_2<Attachment> e;

	public k8_2() {
		e.c();
	}

	@Override
	public final void h7() {
        // Binding happens once; later calls keep the existing state instead of rebinding to
        // whatever context is current.
        if (this.e != null) {
            return;
        }

        // The context set on the thread-local holder by the code creating this proxy supplies the
        // column info, realm, row and flags.
        final io.realm.a_2.b_2 objectContext = (io.realm.a_2.b_2) io.realm.a_2.A.get();
		d = (a_2) objectContext.c;
		e = new l0_2<Attachment>(this);
		e.e = objectContext.a;
		e.c = objectContext.b;
		e.f = objectContext.d;
		e.g = objectContext.e;
	}

	@Override
	public final String i() {
		this.e.e.b();
		return this.e.c.getString(this.d.e);
	}

	@Override
	public final void j(String value) {
		// While the proxy-state flag b is still set (l0_2.c clears it), writes go straight to the
		// table by object key, and only if f allows them.
		if (this.e.b) {
			if (!this.e.f) {
				return;
			}
			final Row row = this.e.c;
			// A null companyId clears the column rather than being rejected, unlike companyName
			// below.
			if (value == null) {
				row.getTable()
						.F(this.d.e, row.getObjectKey());
				return;
			}
			row.getTable()
					.G(this.d.e, row.getObjectKey(), value);
			return;
		}

		this.e.e.b();
		if (value == null) {
			this.e.c
					.setNull(this.d.e);
			return;
		}
		this.e.c
				.setString(this.d.e, value);
	}

	@Override
	public final String p() {
		this.e.e.b();
		return this.e.c.getString(this.d.f);
	}

	@Override
	public final void q(String value) {
		// companyName rejects null both during construction and afterwards, with the same message.
		if (this.e.b) {
			if (!this.e.f) {
				return;
			}
			final Row row = this.e.c;
			if (value == null) {
				throw new IllegalArgumentException(
						"Trying to set non-nullable field 'companyName' to null.");
			}
			row.getTable()
					.G(this.d.f, row.getObjectKey(), value);
			return;
		}

		this.e.e.b();
		if (value == null) {
			throw new IllegalArgumentException(
					"Trying to set non-nullable field 'companyName' to null.");
		}
		this.e.c
				.setString(this.d.f, value);
	}

	@Override
	public final Reference2 n5() {
		this.e.e.b();
		// A null link reads as null instead of wrapping an empty key.
		if (this.e.c.isNullLink(this.d.g)) {
			return null;
		}
		// The target is wrapped as a Reference2 through the owning realm, using the row's link
		// key.
		return (Reference2) this.e.e.e(Reference2.class,
				this.e.c.getLink(this.d.g),
				Collections.emptyList());
	}

	@Override
	public final void o8(Reference2 value) {
		io.realm.a_2 baseRealm = this.e.e;
		final m0_2 realm = (m0_2) baseRealm;

		if (this.e.b) {
			if (!this.e.f) {
				return;
			}

			// A field listed in the exclusion list g is left untouched while the object is being
			// built.
			if (this.e.g.contains("article")) {
				return;
			}
			// An unmanaged value is first passed to realm.u so a managed object is linked, not the
			// plain instance.
			if (value != null && !(value instanceof RealmObjectProxy)) {
				value = realm.u(value);
			}

			final Row row = this.e.c;
			if (value == null) {
				row.nullifyLink(this.d.g);
				return;
			}
			// Throws unless the value is a valid managed object of this same realm, before any
			// link is written.
			this.e.a(value);
			row.getTable().D(this.d.g,
					row.getObjectKey(), ((RealmObjectProxy) value).da().c.getObjectKey());
			return;
		}

		this.e.e.b();
		if (value == null) {
			this.e.c
					.nullifyLink(this.d.g);
			return;
		}
		this.e.a(value);
		this.e.c
				.setLink(this.d.g, ((RealmObjectProxy) value).da().c.getObjectKey());
	}

	@SuppressWarnings("cast")
	public static Attachment ec(Attachment realmObject, int currentDepth, Map cache) {
		// A null source yields null and the cache is left unchanged.
		if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
			return null;
		}
		RealmObjectProxy.CacheData<Attachment> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
		final Attachment unmanagedObject;
		if (cachedObject == null) {
			// if the cache data is null, this is the first time this one object is visited at the current object
			// graph, this one can be found on another place in the same object graph.
			unmanagedObject = new Attachment();
			cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
		} else if (currentDepth >= cachedObject.a) {
			return (Attachment) cachedObject.b;
		} else {
			// the cached object is outdated, just refresh the reference.
			unmanagedObject = (Attachment) cachedObject.b;
			// Met again closer to the root, for example first at depth 3 and now at depth 1, the
			// same instance is refilled so its link is copied from depth 2 on.
			cachedObject.a = currentDepth;
		}

		// Update and return the cached object's copy
		final m0_2 userRealm = (m0_2) ((RealmObjectProxy) realmObject).da().e;

		unmanagedObject.j(realmObject.i());
		unmanagedObject.q(realmObject.p());
		// The linked object is copied one level deeper, sharing the same cache so cycles reuse
		// existing copies.
		unmanagedObject.o8(m7_2.ec(realmObject.n5(), currentDepth + 1, cache));

		return unmanagedObject;
	}

	public static Attachment dc(m0_2 realm,
			a_2 columnInfo, Attachment object, boolean update, Map<z0_2, RealmObjectProxy> cache, Set<ImportFlag> flags) {
		// A managed proxy already in a realm is checked before any copying happens.
		if (object instanceof RealmObjectProxy &&
				!c1_2.bc(object)) {
			final RealmObjectProxy objectProxy = (RealmObjectProxy)object;
			if (objectProxy.da().e != null) {
				final io.realm.a_2 otherRealm = objectProxy.da().e;
				// Objects whose realm field t differs from this realm's are rejected.
				if (otherRealm.t != realm.t) {
					throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
							" threads cannot be copied into this Realm instance.");
				}
				// An object already in a realm with the same path is returned as it is, with no
				// copy made.
				if (otherRealm.u.c.equals(realm.u.c)) {
					return object;
				}
			}
		}

        final io.realm.a_2.b_2 objectContext = (io.realm.a_2.b_2) io.realm.a_2.A.get();
		// An object already copied earlier in this call graph maps to the same managed copy.
		final RealmObjectProxy cachedRealmObject = cache.get(object);
		if (cachedRealmObject != null) {
			return (Attachment) cachedRealmObject;
		}

		final Attachment realmObject;
		RealmObjectProxy cachedRealmObject_ = cache.get(object);
		if (cachedRealmObject_ != null) {
			realmObject = (Attachment) cachedRealmObject_;
		} else {
			// Only the two string columns go through the builder; the link is set after the row
			// exists.
			final Table table = realm.D(Attachment.class);
			final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

			builder.l(columnInfo.e, object.i());
			builder.l(columnInfo.f, object.p());

			final UncheckedRow row = builder.o();
			final io.realm.a_2.b_2 objectContext2 = (io.realm.a_2.b_2) io.realm.a_2.A.get();
			// The context is filled with the new row so the proxy built next can bind to it, and
			// a() is called once construction is done.
			objectContext2.b(realm, row, realm.B.d(Attachment.class),
					false, Collections.<String>emptyList());
			final k8_2 realmObjectCopy = new k8_2();
			realmObject = realmObjectCopy;
			objectContext2.a();
			// The copy is cached before its link is followed, so a cycle leading back to this
			// object resolves to this copy instead of recursing.
			cache.put(object, realmObjectCopy);

			final Reference2 article = object.n5();
			if (article == null) {
				realmObjectCopy.o8(null);
			} else {
				// A Reference2 already copied in this graph is linked directly; otherwise it is
				// copied through m7_2.dc with Reference2's column info.
				final Reference2 cache_article = (Reference2) cache.get(article);
				if (cache_article != null) {
					realmObjectCopy.o8(cache_article);
				} else {
					realmObjectCopy.o8(
                        m7_2.dc(realm,
								(m7_2.a_2) realm.B.d(Reference2.class),
								article, cache, flags));
				}
			}
		}

		return realmObject;
	}

	@Override
	public final l0_2<?> da() {
		return e;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (k8_2.class != obj.getClass()) {
			return false;
		}
		final k8_2 other = (k8_2) obj;

        final io.realm.a_2 realm = this.e.e;
        final io.realm.a_2 otherRealm = other.e.e;
        final String path = realm.u.c;
        final String otherPath = otherRealm.u.c;
        // Two proxies are equal only if they share the realm path, the j() result, the version ID,
        // the table name and the object key.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.j() != otherRealm.j()) {
            return false;
        }
        // Proxies from the same file but at different versions compare unequal.
        if (!realm.w.getVersionID().equals(otherRealm.w.getVersionID())) {
            return false;
        }

		final String tableName = this.e.c.getTable().p();
		final String otherTableName = other.e.c.getTable().p();
		if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
			return false;
		}

		return this.e.c.getObjectKey() == other.e.c.getObjectKey();
	}

	@Override
	public final int hashCode() {
		final String realmName = this.e.e.u.c;
		final String tableName = this.e.c.getTable().p();
		final long rowIndex = this.e.c.getObjectKey();

		int result = 17;
		result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
		result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
		// The 64-bit object key is folded by XOR of its halves; key 5 gives (int)(5 ^ 0) = 5.
		// Path, table and key are all part of equals, so equal proxies hash alike.
		result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
		return result;
	}

	@Override
	public final String toString() {
		if (!c1_2.cc(this)) {
			return "Invalid object";
		}
		StringBuilder stringBuilder = new StringBuilder("RealmWelrerioTargetRelatedCompany = proxy[");
		stringBuilder.append("{companyId:");
		stringBuilder.append(i() != null ? i() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{companyName:");
		// companyName is appended without a null substitute, since its setter never stores null.
		stringBuilder.append(p());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{article:");
		// The link is shown only by its target class name, so printing never walks into the linked
		// object.
		stringBuilder.append(n5() != null ? "RealmNewsArticle" : "null");
		stringBuilder.append("}");
		stringBuilder.append("]");
		return stringBuilder.toString();
	}
}
