package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.Attachment;
import app.model3.Reference2;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Proxy that backs an Attachment with a row of the table named in the static block; all reads and
 * writes go through proxy state e and column keys d.
 */
public final class k8_2 extends Attachment
    implements RealmObjectProxy {

	/**
	 * Native schema for this table: three persisted properties and no computed ones.
	 */
	public static final OsObjectSchemaInfo f;

	static {
		// Persisted properties of the schema; this class has no computed properties.
		final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmWelrerioTargetRelatedCompany", false, 3, 0);
		final long[] computedProperties = new long[0];
		final RealmFieldType stringType = RealmFieldType.STRING;
		// The boolean passed to Property.a must agree with the setters: companyId gets false and j
		// accepts null, companyName gets true and q rejects null.
		builder.addPersistedProperty("", "companyId", stringType, false, false, false);
		builder.addPersistedProperty("", "companyName", stringType, false, false, true);
		// The link targets the "RealmNewsArticle" table; a link column may be null, so n5 can
		// return null.
		builder.addPersistedLinkProperty("", "article", RealmFieldType.OBJECT, "RealmNewsArticle");
		final OsObjectSchemaInfo osObjectSchemaInfo = builder.build();
		f = osObjectSchemaInfo;
	}

	/**
	 * Column keys: e is companyId, f is companyName, g is article; each name must match a property
	 * in the static schema.
	 */
	public static final class a_2 extends ColumnInfo {
	    a_2(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }
	    @Override protected final ColumnInfo copy(boolean mutable) { return new a_2(this, mutable); }
		public long e;
		public long f;
		public long g;

		public a_2(OsSchemaInfo schemaInfo) {
			super(3);
			OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmWelrerioTargetRelatedCompany");
			this.e = addColumnDetails("companyId", "companyId", objectSchemaInfo);
			this.f = addColumnDetails("companyName", "companyName", objectSchemaInfo);
			this.g = addColumnDetails("article", "article", objectSchemaInfo);
		}

		@Override
		public final void copy(ColumnInfo src, ColumnInfo dst) {
			final a_2 src_ = (a_2) src;
			final a_2 dst_ = (a_2) dst;
			dst_.e = src_.e;
			dst_.f = src_.f;
			dst_.g = src_.g;
		}
	}

	public a_2 d;
	public ProxyState<Attachment> e;

	public k8_2() {
		e.setConstructionFinished();
	}

	@Override
	public final void realm$injectObjectContext() {
        if (this.e != null) {
            return;
        }

        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
		d = (a_2) objectContext.getColumnInfo();
		e = new ProxyState<Attachment>(this);
		e.setRealm$realm(objectContext.getRealm());
		e.setRow$realm(objectContext.getRow());
		// f decides whether writes made during construction are applied; g lists the fields those
		// writes skip.
		e.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
		e.setExcludeFields$realm(objectContext.getExcludeFields());
	}

	@Override
	public final String i() {
		this.e.getRealm$realm().checkIfValid();
		return this.e.getRow$realm().getString(this.d.e);
	}

	@Override
	public final void j(String value) {
		// While the object is still being built (until ProxyState.getRow$realm() clears b), writes go to the table by
		// object key and are dropped unless f is set.
		if (this.e.isUnderConstruction()) {
			if (!this.e.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = this.e.getRow$realm();
			// A null companyId clears the column, since this property is nullable.
			if (value == null) {
				row.getTable()
						.setNull(this.d.e, row.getObjectKey(), true);
				return;
			}
			row.getTable()
					.setString(this.d.e, row.getObjectKey(), value, true);
			return;
		}

		this.e.getRealm$realm().checkIfValid();
		if (value == null) {
			this.e.getRow$realm()
					.setNull(this.d.e);
			return;
		}
		this.e.getRow$realm()
				.setString(this.d.e, value);
	}

	@Override
	public final String p() {
		this.e.getRealm$realm().checkIfValid();
		return this.e.getRow$realm().getString(this.d.f);
	}

	@Override
	public final void q(String value) {
		if (this.e.isUnderConstruction()) {
			if (!this.e.getAcceptDefaultValue$realm()) {
				return;
			}
			final Row row = this.e.getRow$realm();
			if (value == null) {
				// companyName is required, so null is rejected on both paths.
				throw new IllegalArgumentException(
						"Trying to set non-nullable field 'companyName' to null.");
			}
			row.getTable()
					.setString(this.d.f, row.getObjectKey(), value, true);
			return;
		}

		this.e.getRealm$realm().checkIfValid();
		if (value == null) {
			throw new IllegalArgumentException(
					"Trying to set non-nullable field 'companyName' to null.");
		}
		this.e.getRow$realm()
				.setString(this.d.f, value);
	}

	@Override
	public final Reference2 n5() {
		this.e.getRealm$realm().checkIfValid();
		// A null link returns null instead of a proxy.
		if (this.e.getRow$realm().isNullLink(this.d.g)) {
			return null;
		}
		return (Reference2) this.e.getRealm$realm().get(Reference2.class,
				this.e.getRow$realm().getLink(this.d.g), false,
				Collections.emptyList());
	}

	@Override
	public final void o8(Reference2 value) {
		BaseRealm baseRealm = this.e.getRealm$realm();
		final Realm realm = (Realm) baseRealm;

		if (this.e.isUnderConstruction()) {
			if (!this.e.getAcceptDefaultValue$realm()) {
				return;
			}

			// During construction, a field listed in g is left untouched.
			if (this.e.getExcludeFields$realm().contains("article")) {
				return;
			}
			// The link is stored by the proxy's object key below, so a non-proxy value is first
			// replaced by the result of realm.configuration.
			if (value != null && !(value instanceof RealmObjectProxy)) {
				value = realm.u(value);
			}

			final Row row = this.e.getRow$realm();
			if (value == null) {
				row.nullifyLink(this.d.g);
				return;
			}
			// Throws unless value is a valid managed object of this same realm.
			this.e.checkValidObject(value);
			row.getTable().setLink(this.d.g, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
			return;
		}

		this.e.getRealm$realm().checkIfValid();
		if (value == null) {
			this.e.getRow$realm()
					.nullifyLink(this.d.g);
			return;
		}
		this.e.checkValidObject(value);
		this.e.getRow$realm()
				.setLink(this.d.g, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
	}

	@SuppressWarnings("cast")
	public static Attachment ec(Attachment realmObject, int currentDepth, Map cache) {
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
		} else if (currentDepth >= cachedObject.minDepth) {
			return (Attachment) cachedObject.object;
		} else {
			// the cached object is outdated, just refresh the reference.
			unmanagedObject = (Attachment) cachedObject.object;
			cachedObject.minDepth = currentDepth;
		}

		// Update and return the cached object's copy
		final Realm userRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

		unmanagedObject.j(realmObject.i());
		unmanagedObject.q(realmObject.p());
		// The article is copied one level deeper than this object.
		unmanagedObject.o8(m7_2.ec(realmObject.n5(), currentDepth + 1, cache));

		return unmanagedObject;
	}

	/**
	 * Copies object into realm and returns the managed proxy. cache maps originals to copies, so a
	 * shared or cyclic graph yields one copy each.
	 */
	public static Attachment dc(Realm realm,
			a_2 columnInfo, Attachment object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
		if (object instanceof RealmObjectProxy &&
				!RealmObject.isFrozen(object)) {
			final RealmObjectProxy objectProxy = (RealmObjectProxy)object;
			if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
				final BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
				// Objects from a realm on another thread are rejected.
				if (otherRealm.threadId != realm.threadId) {
					throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
							" threads cannot be copied into this Realm instance.");
				}
				// An object already managed by a realm at the same path is returned as it is.
				if (otherRealm.getPath().equals(realm.getPath())) {
					return object;
				}
			}
		}

        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
		final RealmObjectProxy cachedRealmObject = cache.get(object);
		if (cachedRealmObject != null) {
			return (Attachment) cachedRealmObject;
		}

		final Attachment realmObject;
		RealmObjectProxy cachedRealmObject_ = cache.get(object);
		if (cachedRealmObject_ != null) {
			realmObject = (Attachment) cachedRealmObject_;
		} else {
			final Table table = realm.getTable(Attachment.class);
			final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

			builder.addString(columnInfo.e, object.i());
			builder.addString(columnInfo.f, object.p());

			final UncheckedRow row = builder.createNewObject();
			final BaseRealm.RealmObjectContext objectContext2 = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
			// The context must be set before the proxy is constructed and cleared right after, so
			// it cannot leak into the next object.
			objectContext2.set(realm, row, realm.getSchema().getColumnInfo(Attachment.class),
					false, Collections.<String>emptyList());
			final k8_2 realmObjectCopy = new k8_2();
			realmObject = realmObjectCopy;
			objectContext2.clear();
			// Cached before the article is copied, so a cycle that leads back here finds this
			// copy.
			cache.put(object, realmObjectCopy);

			final Reference2 article = object.n5();
			if (article == null) {
				realmObjectCopy.o8(null);
			} else {
				// An article that was already copied is linked as is, not copied again.
				final Reference2 cache_article = (Reference2) cache.get(article);
				if (cache_article != null) {
					realmObjectCopy.o8(cache_article);
				} else {
					realmObjectCopy.o8(
                        m7_2.dc(realm,
								(m7_2.a_2) realm.getSchema().getColumnInfo(Reference2.class),
								article, cache, flags));
				}
			}
		}

		return realmObject;
	}

	@Override
	public final ProxyState<?> realmGet$proxyState() {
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
		// Only an exact class match can be equal; subclasses are not.
		if (k8_2.class != obj.getClass()) {
			return false;
		}
		final k8_2 other = (k8_2) obj;

        final BaseRealm realm = this.e.getRealm$realm();
        final BaseRealm otherRealm = other.e.getRealm$realm();
        final String path = realm.getPath();
        final String otherPath = otherRealm.getPath();
        // Equal proxies need the same realm path, the same j() state, the same version, the same
        // table and the same object key.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

		final String tableName = this.e.getRow$realm().getTable().getName();
		final String otherTableName = other.e.getRow$realm().getTable().getName();
		if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
			return false;
		}

		return this.e.getRow$realm().getObjectKey() == other.e.getRow$realm().getObjectKey();
	}

	@Override
	public final int hashCode() {
		final String realmName = this.e.getRealm$realm().getPath();
		final String tableName = this.e.getRow$realm().getTable().getName();
		final long rowIndex = this.e.getRow$realm().getObjectKey();

		int result = 17;
		result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
		result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
		// Folds the 64-bit key into an int; for example, key 5 gives 5.
		result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
		return result;
	}

	@Override
	public final String toString() {
		// An invalid object is not read, so no row access happens.
		if (!RealmObject.isValid(this)) {
			return "Invalid object";
		}
		StringBuilder stringBuilder = new StringBuilder("RealmWelrerioTargetRelatedCompany = proxy[");
		stringBuilder.append("{companyId:");
		stringBuilder.append(i() != null ? i() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{companyName:");
		stringBuilder.append(p());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{article:");
		// The link prints as its target table name, not its contents.
		stringBuilder.append(n5() != null ? "RealmNewsArticle" : "null");
		stringBuilder.append("}");
		stringBuilder.append("]");
		return stringBuilder.toString();
	}
}
