/*
 * Backs the LookupEntry model with a row of the ScoutPerson table, so its accessors read and write
 * columns instead of Java fields. The nested a_2 resolves the six column keys.
 * realm$injectObjectContext copies those keys, the realm, the row and the accept-default flag from
 * the thread-local object context while the object is being constructed. copyOrUpdate sets and
 * clears that context around each proxy it constructs, binding it either to an existing row with
 * the same scoutPersonId or to a new row. createDetachedCopy copies column values back out into a
 * plain LookupEntry, guided by a depth cache. The properties map to columns as id to
 * scoutPersonId, name to photoUrl, description to name, code to company, key to companyId and
 * value to detailUrl.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import app.model.LookupEntry;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class m4_2 extends LookupEntry implements io.realm.internal.RealmObjectProxy {

    /**
     * Built once when the class loads; it describes the six-column layout this proxy expects,
     * under the names that a_2 looks up.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds one long column key per ScoutPerson property. The two-argument constructor and
     * copy(boolean) duplicate the info with a new mutability flag, and copy(from, to) moves the
     * six keys across.
     */
    public static final class a_2 extends io.realm.internal.ColumnInfo {
        a_2(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }
        @Override protected final ColumnInfo copy(boolean mutable) { return new a_2(this, mutable); }
        public long scoutPersonIdIndex;
        public long photoUrlIndex;
        public long nameIndex;
        public long companyIndex;
        public long companyIdIndex;
        public long detailUrlIndex;
        
        public a_2(OsSchemaInfo schemaInfo) {
            // The 6 given to the superclass matches the six addColumnDetails calls that follow.
            super(6);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ScoutPerson");
            this.scoutPersonIdIndex = addColumnDetails("scoutPersonId", "scoutPersonId", objectSchemaInfo);
            this.photoUrlIndex = addColumnDetails("photoUrl", "photoUrl", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.companyIndex = addColumnDetails("company", "company", objectSchemaInfo);
            this.companyIdIndex = addColumnDetails("companyId", "companyId", objectSchemaInfo);
            this.detailUrlIndex = addColumnDetails("detailUrl", "detailUrl", objectSchemaInfo);
        }
        
        @Override
        public final void copy(io.realm.internal.ColumnInfo from, io.realm.internal.ColumnInfo to) {
            // Both infos must be of this class, or the casts raise ClassCastException.
            final a_2 realmSrc = (a_2) from;
            final a_2 realmDst = (a_2) to;
            realmDst.scoutPersonIdIndex = realmSrc.scoutPersonIdIndex;
            realmDst.photoUrlIndex = realmSrc.photoUrlIndex;
            realmDst.nameIndex = realmSrc.nameIndex;
            realmDst.companyIndex = realmSrc.companyIndex;
            realmDst.companyIdIndex = realmSrc.companyIdIndex;
            realmDst.detailUrlIndex = realmSrc.detailUrlIndex;
        }
    }
    
    /**
     * Filled from the object context by realm$injectObjectContext and read by every accessor to
     * find its column.
     */
    public a_2 columnInfo;
    /**
     * Null until realm$injectObjectContext runs; afterwards it carries the realm, the row, the
     * accept-default flag and the excluded fields, and its construction flag chooses the setter
     * branch.
     */
    public ProxyState<LookupEntry> proxyState;

    /**
     * As with the other proxy here, proxyState must already have been filled by realm$injectObjectContext() during
     * super(), or this throws a NullPointerException.
     */
    public m4_2() {
        super();
        this.proxyState.setConstructionFinished();
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Sized for six persisted properties and no computed ones, matching the calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ScoutPerson", false, 6, 0);
        // The booleans mark primary key, indexed and required, in that order; scoutPersonId is the
        // integer primary key.
        builder.addPersistedProperty("", "scoutPersonId", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "photoUrl", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "company", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "companyId", RealmFieldType.STRING, false, false, true);
        // detailUrl is the only property not marked required, which is why setValue is the only
        // setter that accepts null.
        builder.addPersistedProperty("", "detailUrl", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns an unmanaged LookupEntry filled from a managed source, or null for a null source.
     * The map, which must be a HashMap, records for each source its copy and the smallest depth it
     * was copied at. A call at that depth or deeper returns the cached copy, while a shallower
     * call refills it and lowers minDepth. Example: a first call at depth 2 stores minDepth 2; a
     * later call at depth 3 returns the copy unchanged, and one at depth 1 sets minDepth to 1 and
     * copies the values again.
     */
    public static LookupEntry createDetachedCopy(LookupEntry source, int depth, Map map) {
        LookupEntry copy;
        if (depth > Integer.MAX_VALUE || source == null) {
            return null;
        }
        HashMap cache = (HashMap) map;
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(source);
        if (cacheData == null) {
            copy = new LookupEntry();
            cache.put(source, new RealmObjectProxy.CacheData<>(depth, copy));
        } else {
            if (depth >= cacheData.minDepth) {
                return (LookupEntry) cacheData.object;
            }
            copy = (LookupEntry) cacheData.object;
            cacheData.minDepth = depth;
        }
        // The source has to be a managed proxy; an unmanaged LookupEntry fails this cast.
        Realm sourceRealm = (Realm) ((io.realm.internal.RealmObjectProxy) source).realmGet$proxyState().getRealm$realm();
        // Each getter on a proxy source checks the realm first, so a source from a closed realm
        // throws before every field has been copied.
        copy.setId(source.getId());
        copy.setName(source.getName());
        copy.setDescription(source.getDescription());
        copy.setCode(source.getCode());
        copy.setKey(source.getKey());
        copy.setValue(source.getValue());
        return copy;
    }

    /**
     * Returns a managed LookupEntry for model. A live proxy of the same realm file is returned as
     * it is, a proxy of a realm on another thread is rejected, and a model already in cache
     * returns its earlier result. With update true and a row whose scoutPersonId equals
     * model.getId(), that row is overwritten; otherwise a new row is inserted. Each proxy built
     * here is cached under model.
     */
    public static LookupEntry copyOrUpdate(Realm realm, a_2 columnInfo, LookupEntry model, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        boolean canUpdate = update;
        boolean isProxy = model instanceof io.realm.internal.RealmObjectProxy;
        // Frozen proxies, and proxies with no realm, skip these checks and are copied.
        if (isProxy && !RealmObject.isFrozen(model)) {
            io.realm.internal.RealmObjectProxy realmObjectProxy = (io.realm.internal.RealmObjectProxy) model;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm baseRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Comparing paths treats another Realm instance of the same file on this thread as
                // the same realm.
                if (baseRealm.configuration.getPath().equals(realm.configuration.getPath())) {
                    return model;
                }
            }
        }
        ThreadLocal threadLocal = BaseRealm.objectContext;
        // This thread-local context feeds realm$injectObjectContext during each new m4_2(), so it
        // is set right before that constructor and cleared after it.
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) threadLocal.get();
        io.realm.internal.RealmObjectProxy cachedProxy = cache.get(model);
        if (cachedProxy != null) {
            return (LookupEntry) cachedProxy;
        }
        LookupEntry existing = null;
        if (canUpdate) {
            Table table = realm.getTable(LookupEntry.class);
            // A result of -1 means no row has this id, so canUpdate turns false and the method
            // inserts. Example: update true and id 42 with no row 42 in the table ends in
            // createNewObject.
            long rowKey = table.findFirstLong(columnInfo.scoutPersonIdIndex, model.getId());
            if (rowKey == -1) {
                canUpdate = false;
            } else {
                try {
                    // With the accept-default flag false, setters called while this proxy is being
                    // constructed do not touch the row. The finally block clears the context even
                    // if construction fails, so the row cannot leak into a later proxy on this
                    // thread.
                    objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.emptyList());
                    existing = new m4_2();
                    ((Map) cache).put(model, existing);
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (canUpdate) {
            // Overwrite the existing row that has the same primary key.
            Table table2 = realm.getTable(LookupEntry.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table2, flags);
            // Every column is rewritten, the id included, and updateExistingTopLevelObject
            // overwrites the row matched by that id; existing is already bound to that row.
            osObjectBuilder.addInteger(columnInfo.scoutPersonIdIndex, model.getId());
            osObjectBuilder.addString(columnInfo.photoUrlIndex, model.getName());
            osObjectBuilder.addString(columnInfo.nameIndex, model.getDescription());
            osObjectBuilder.addString(columnInfo.companyIndex, model.getCode());
            osObjectBuilder.addString(columnInfo.companyIdIndex, model.getKey());
            // model.getValue() may be null here because detailUrl is the one optional column.
            osObjectBuilder.addString(columnInfo.detailUrlIndex, model.getValue());
            osObjectBuilder.updateExistingTopLevelObject();
            return existing;
        }
        io.realm.internal.RealmObjectProxy copiedProxy = cache.get(model);
        if (copiedProxy != null) {
            return (LookupEntry) copiedProxy;
        }
        Table table3 = realm.getTable(LookupEntry.class);
        OsObjectBuilder osObjectBuilder2 = new OsObjectBuilder(table3, flags);
        osObjectBuilder2.addInteger(columnInfo.scoutPersonIdIndex, model.getId());
        osObjectBuilder2.addString(columnInfo.photoUrlIndex, model.getName());
        osObjectBuilder2.addString(columnInfo.nameIndex, model.getDescription());
        osObjectBuilder2.addString(columnInfo.companyIndex, model.getCode());
        osObjectBuilder2.addString(columnInfo.companyIdIndex, model.getKey());
        osObjectBuilder2.addString(columnInfo.detailUrlIndex, model.getValue());
        // createNewObject inserts the row; the proxy's column info then comes from the realm's
        // schema rather than from the columnInfo argument.
        UncheckedRow row = osObjectBuilder2.createNewObject();
        BaseRealm.RealmObjectContext objectContext2 = (BaseRealm.RealmObjectContext) threadLocal.get();
        objectContext2.set(realm, row, realm.getSchema().getColumnInfo(LookupEntry.class), false, Collections.emptyList());
        m4_2 scoutPersonProxy = new m4_2();
        objectContext2.clear();
        ((Map) cache).put(model, scoutPersonProxy);
        return scoutPersonProxy;
    }

    @Override
    public final String getCode() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.companyIndex);
    }

    @Override
    public final String getDescription() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.nameIndex);
    }

    @Override
    public final long getId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getLong(this.columnInfo.scoutPersonIdIndex);
    }

    @Override
    public final String getKey() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.companyIdIndex);
    }

    @Override
    public final String getName() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.photoUrlIndex);
    }

    @Override
    public final String getValue() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.detailUrlIndex);
    }

    @Override
    public final void setCode(String str) {
        ProxyState proxyState = this.proxyState;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'company' to null.");
            }
            row.getTable().setString(this.columnInfo.companyIndex, row.getObjectKey(), str, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'company' to null.");
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.companyIndex, str);
        }
    }

    @Override
    public final void setDescription(String str) {
        ProxyState proxyState = this.proxyState;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.getTable().setString(this.columnInfo.nameIndex, row.getObjectKey(), str, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.nameIndex, str);
        }
    }

    @Override
    public final void setId(long value) {
        ProxyState proxyState = this.proxyState;
        // The primary key may only be written while the object is still being constructed.
        if (!proxyState.isUnderConstruction()) {
            // Realm validity is checked first, so a closed realm surfaces that error instead of
            // the primary-key one.
            proxyState.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'scoutPersonId' cannot be changed after object was created.");
        }
    }

    @Override
    public final void setKey(String str) {
        ProxyState proxyState = this.proxyState;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'companyId' to null.");
            }
            row.getTable().setString(this.columnInfo.companyIdIndex, row.getObjectKey(), str, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'companyId' to null.");
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.companyIdIndex, str);
        }
    }

    @Override
    public final void setName(String str) {
        ProxyState proxyState = this.proxyState;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'photoUrl' to null.");
            }
            row.getTable().setString(this.columnInfo.photoUrlIndex, row.getObjectKey(), str, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'photoUrl' to null.");
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.photoUrlIndex, str);
        }
    }

    @Override
    public final void setValue(String str) {
        ProxyState proxyState = this.proxyState;
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.detailUrlIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.detailUrlIndex, str);
            }
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (str == null) {
                row.getTable().setNull(this.columnInfo.detailUrlIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.detailUrlIndex, row.getObjectKey(), str, true);
            }
        }
    }

    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            this.columnInfo = (a_2) objectContext.getColumnInfo();
            ProxyState state = new ProxyState(this);
            this.proxyState = state;
            state.setRealm$realm(objectContext.getRealm());
            state.setRow$realm(objectContext.getRow());
            state.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
            state.setExcludeFields$realm(objectContext.getExcludeFields());
        }
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || m4_2.class != obj.getClass()) {
            return false;
        }
        m4_2 scoutPersonProxy = (m4_2) obj;
        BaseRealm baseRealm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = scoutPersonProxy.proxyState.getRealm$realm();
        String path = baseRealm.configuration.getPath();
        String otherPath = otherRealm.configuration.getPath();
        if (path != null) {
            if (!path.equals(otherPath)) {
                return false;
            }
        } else if (otherPath != null) {
            return false;
        }
        if (baseRealm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // The same row seen at two different realm versions is treated as unequal.
        if (!baseRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = scoutPersonProxy.proxyState.getRow$realm().getTable().getName();
        if (tableName != null) {
            if (!tableName.equals(otherTableName)) {
                return false;
            }
        } else if (otherTableName != null) {
            return false;
        }
        if (this.proxyState.getRow$realm().getObjectKey() != scoutPersonProxy.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ProxyState proxyState = this.proxyState;
        String path = proxyState.getRealm$realm().configuration.getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = this.proxyState.getRow$realm().getObjectKey();
        return ((527 + (path != null ? path.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31 + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder builder = new StringBuilder("ScoutPerson = proxy[").append("{scoutPersonId:");
        builder.append(getId());
        builder.append("}");
        builder.append(",");
        builder.append("{photoUrl:");
        builder.append(getName());
        builder.append("}");
        builder.append(",");
        builder.append("{name:");
        builder.append(getDescription());
        builder.append("}");
        builder.append(",");
        builder.append("{company:");
        builder.append(getCode());
        builder.append("}");
        builder.append(",");
        builder.append("{companyId:");
        builder.append(getKey());
        builder.append("}");
        builder.append(",");
        builder.append("{detailUrl:");
        // A null detailUrl is printed as the text null.
        return builder.append(getValue() != null ? getValue() : "null").append("}").append("]").toString();
    }
}
