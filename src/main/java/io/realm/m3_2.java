/*
 * Backs the MessageRecord2 model with a row of the RealmCompanyUpdateNotice table, so its getters
 * and setters read and write columns instead of Java fields. The nested a_2 resolves the four
 * column keys from the schema. realm$injectObjectContext copies those keys, the realm, the row and
 * the accept-default flag from the thread-local object context into a ProxyState while the object
 * is being constructed. copyOrUpdate fills that context right before each proxy is constructed and
 * clears it afterwards, binding the proxy either to an existing row found by id or to a freshly
 * built row. createDetachedCopy goes the other way, copying column values into a plain
 * MessageRecord2. The Java properties map to columns as sequence to id, title to companyId, body
 * to message and sentAt to notifiedAt.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import app.model.MessageRecord2;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class m3_2 extends MessageRecord2
        implements io.realm.internal.RealmObjectProxy {

    /**
     * Built once when the class loads; it describes the table layout this proxy expects, under the
     * same column names that a_2 looks up.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds one long column key per persisted property, so accessors can address a column without
     * looking up its name on every call. The two-argument constructor and copy(boolean) make a
     * duplicate with a new mutability flag, and copy(from, to) moves the four keys across.
     */
    public static final class a_2 extends io.realm.internal.ColumnInfo {
        a_2(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }
        @Override protected final ColumnInfo copy(boolean mutable) { return new a_2(this, mutable); }
        public long idIndex;
        public long companyIdIndex;
        public long messageIndex;
        public long notifiedAtIndex;
        
        public a_2(OsSchemaInfo schemaInfo) {
            // The 4 given to the superclass matches the four addColumnDetails calls below; each
            // call finds the named property in the object schema and returns its column key.
            super(4);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmCompanyUpdateNotice");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.companyIdIndex = addColumnDetails("companyId", "companyId", objectSchemaInfo);
            this.messageIndex = addColumnDetails("message", "message", objectSchemaInfo);
            this.notifiedAtIndex = addColumnDetails("notifiedAt", "notifiedAt", objectSchemaInfo);
        }
        
        @Override
        public final void copy(io.realm.internal.ColumnInfo from, io.realm.internal.ColumnInfo to) {
            // Both casts assume the two infos are of this class; any other ColumnInfo subclass
            // raises ClassCastException.
            final a_2 realmSrc = (a_2) from;
            final a_2 realmDst = (a_2) to;
            realmDst.idIndex = realmSrc.idIndex;
            realmDst.companyIdIndex = realmSrc.companyIdIndex;
            realmDst.messageIndex = realmSrc.messageIndex;
            realmDst.notifiedAtIndex = realmSrc.notifiedAtIndex;
        }
    }
    
    /**
     * Filled by realm$injectObjectContext from the object context; every accessor uses it to find
     * its column.
     */
    public a_2 columnInfo;
    /**
     * Null until realm$injectObjectContext runs. Afterwards it holds the realm, the bound row, the
     * accept-default flag and the excluded fields, and its construction flag decides which branch
     * the setters take.
     */
    public ProxyState<MessageRecord2> proxyState;

    /**
     * proxyState is not set up by this constructor. It only works if realm$injectObjectContext() ran during super() and
     * filled proxyState from the thread's object context; otherwise this line throws a
     * NullPointerException.
     */
    public m3_2() {
        super();
        this.proxyState.setConstructionFinished();
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The trailing 4 and 0 size the builder for four persisted properties and no computed
        // ones, matching the four calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmCompanyUpdateNotice", false, 4, 0);
        // The three booleans mark primary key, indexed and required, in that order: id is the
        // integer primary key, and every column of this table is required, which is why each
        // setter rejects null.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "companyId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "message", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "notifiedAt", RealmFieldType.DATE, false, false, true);
        return builder.build();
    }

    /**
     * Returns an unmanaged MessageRecord2 holding the source's current column values, or null for
     * a null source. The map, keyed by source, makes repeated calls share one copy: a hit whose
     * minDepth is 0 or lower returns the cached copy untouched, while a hit with a higher minDepth
     * is lowered to 0 and the same object is filled again.
     */
    public static MessageRecord2 createDetachedCopy(MessageRecord2 source, Map map) {
        MessageRecord2 copy;
        if (source == null) {
            return null;
        }
        // The caller must pass a HashMap; any other Map type raises ClassCastException here.
        HashMap cache = (HashMap) map;
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(source);
        if (cacheData == null) {
            copy = new MessageRecord2();
            cache.put(source, new RealmObjectProxy.CacheData<>(0, copy));
        } else {
            if (cacheData.minDepth <= 0) {
                return (MessageRecord2) cacheData.object;
            }
            MessageRecord2 cached = (MessageRecord2) cacheData.object;
            cacheData.minDepth = 0;
            copy = cached;
        }
        // The source must be a managed proxy; an unmanaged MessageRecord2 fails this cast with
        // ClassCastException.
        Realm sourceRealm = (Realm) ((io.realm.internal.RealmObjectProxy) source).realmGet$proxyState().getRealm$realm();
        // On a proxy source each getter checks that its realm is valid and then reads the column,
        // so a source from a closed realm throws partway through the copy.
        copy.setSequence(source.getSequence());
        copy.setTitle(source.getTitle());
        copy.setBody(source.getBody());
        copy.setSentAt(source.getSentAt());
        return copy;
    }

    /**
     * Returns a managed object for model inside realm by reusing, updating or inserting. The
     * checks run in this order: a live proxy of the same realm file comes back unchanged, and one
     * from a realm on another thread is rejected. A model already in cache returns its earlier
     * result. Then, if update is true and a row with the same id exists, that row is overwritten;
     * otherwise a new row is created. Each proxy built here is stored in cache under model, so one
     * model maps to one proxy across a batch.
     */
    public static MessageRecord2 copyOrUpdate(Realm realm, a_2 columnInfo, MessageRecord2 model, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        boolean canUpdate = update;
        boolean isProxy = model instanceof io.realm.internal.RealmObjectProxy;
        // Frozen proxies, and proxies with no realm, skip these checks and go on to the copy path.
        if (isProxy && !RealmObject.isFrozen(model)) {
            io.realm.internal.RealmObjectProxy realmObjectProxy = (io.realm.internal.RealmObjectProxy) model;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm baseRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The match is by file path, not by instance, so another Realm instance of the
                // same file on this thread also counts as the same realm, and the model is
                // returned as it is.
                if (baseRealm.configuration.getPath().equals(realm.configuration.getPath())) {
                    return model;
                }
            }
        }
        ThreadLocal threadLocal = BaseRealm.objectContext;
        // realm$injectObjectContext reads this thread-local context while the proxy is being
        // constructed, so it has to be set right before each new m3_2() and cleared right after.
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) threadLocal.get();
        io.realm.internal.RealmObjectProxy cachedProxy = cache.get(model);
        if (cachedProxy != null) {
            return (MessageRecord2) cachedProxy;
        }
        MessageRecord2 existing = null;
        if (canUpdate) {
            Table table = realm.getTable(MessageRecord2.class);
            // findFirstLong returns -1 when no row holds this id, which turns canUpdate off so the
            // method inserts instead. Example: with update true and model id 7 but no row 7 in the
            // table, control reaches createNewObject.
            long rowKey = table.findFirstLong(columnInfo.idIndex, model.getSequence());
            if (rowKey == -1) {
                canUpdate = false;
            } else {
                try {
                    // Passing false as the accept-default flag makes the setters leave the row
                    // untouched while this proxy is being constructed. The finally block clears
                    // the context even if construction throws, so its row cannot reach the next
                    // proxy built on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.emptyList());
                    existing = new m3_2();
                    ((Map) cache).put(model, existing);
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (canUpdate) {
            // Overwrite the existing row that has the same primary key.
            Table table2 = realm.getTable(MessageRecord2.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table2, flags);
            // All four columns are written, id included, and updateExistingTopLevelObject
            // overwrites the row with that id. existing was bound to that row above, so the proxy
            // returned reads the new values.
            osObjectBuilder.addInteger(columnInfo.idIndex, model.getSequence());
            osObjectBuilder.addString(columnInfo.companyIdIndex, model.getTitle());
            osObjectBuilder.addString(columnInfo.messageIndex, model.getBody());
            osObjectBuilder.addDate(columnInfo.notifiedAtIndex, model.getSentAt());
            osObjectBuilder.updateExistingTopLevelObject();
            return existing;
        }
        io.realm.internal.RealmObjectProxy copiedProxy = cache.get(model);
        if (copiedProxy != null) {
            return (MessageRecord2) copiedProxy;
        }
        Table table3 = realm.getTable(MessageRecord2.class);
        OsObjectBuilder osObjectBuilder2 = new OsObjectBuilder(table3, flags);
        osObjectBuilder2.addInteger(columnInfo.idIndex, model.getSequence());
        osObjectBuilder2.addString(columnInfo.companyIdIndex, model.getTitle());
        osObjectBuilder2.addString(columnInfo.messageIndex, model.getBody());
        osObjectBuilder2.addDate(columnInfo.notifiedAtIndex, model.getSentAt());
        // createNewObject inserts a row holding the collected values, with the id as primary key.
        // The context then takes its column info from the realm's schema rather than from the
        // columnInfo argument.
        UncheckedRow row = osObjectBuilder2.createNewObject();
        BaseRealm.RealmObjectContext objectContext2 = (BaseRealm.RealmObjectContext) threadLocal.get();
        objectContext2.set(realm, row, realm.getSchema().getColumnInfo(MessageRecord2.class), false, Collections.emptyList());
        m3_2 companyUpdateNoticeProxy = new m3_2();
        objectContext2.clear();
        ((Map) cache).put(model, companyUpdateNoticeProxy);
        return companyUpdateNoticeProxy;
    }

    @Override
    public final String getBody() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.messageIndex);
    }

    @Override
    public final long getSequence() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getLong(this.columnInfo.idIndex);
    }

    @Override
    public final Date getSentAt() {
        // sentAt is stored in the notifiedAt column.
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getDate(this.columnInfo.notifiedAtIndex);
    }

    @Override
    public final String getTitle() {
        // title is stored in the companyId column.
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.companyIdIndex);
    }

    @Override
    public final void setBody(String str) {
        // proxyState.isUnderConstruction() is true while the object is still being constructed. In that phase the
        // value is written only when f is set, directly through the table by object key. Null is
        // rejected in both phases because the column is required.
        ProxyState proxyState = this.proxyState;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'message' to null.");
            }
            // The final true marks this write as a default value set during construction.
            row.getTable().setString(this.columnInfo.messageIndex, row.getObjectKey(), str, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'message' to null.");
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.messageIndex, str);
        }
    }

    @Override
    public final void setSentAt(Date date) {
        ProxyState proxyState = this.proxyState;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (date == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'notifiedAt' to null.");
            }
            row.getTable().setDate(this.columnInfo.notifiedAtIndex, row.getObjectKey(), date, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (date == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'notifiedAt' to null.");
        } else {
            this.proxyState.getRow$realm().setDate(this.columnInfo.notifiedAtIndex, date);
        }
    }

    @Override
    public final void setSequence(long value) {
        ProxyState proxyState = this.proxyState;
        // The primary key may only be written while the object is still being constructed.
        if (!proxyState.isUnderConstruction()) {
            // Realm validity is checked before the exception is raised, so a closed realm reports
            // that error instead of the primary-key message.
            proxyState.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public final void setTitle(String str) {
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
        if (obj == null || m3_2.class != obj.getClass()) {
            return false;
        }
        m3_2 companyUpdateNoticeProxy = (m3_2) obj;
        BaseRealm baseRealm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = companyUpdateNoticeProxy.proxyState.getRealm$realm();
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
        // The same row read at two different realm versions compares unequal.
        if (!baseRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = companyUpdateNoticeProxy.proxyState.getRow$realm().getTable().getName();
        if (tableName != null) {
            if (!tableName.equals(otherTableName)) {
                return false;
            }
        } else if (otherTableName != null) {
            return false;
        }
        if (this.proxyState.getRow$realm().getObjectKey() != companyUpdateNoticeProxy.proxyState.getRow$realm().getObjectKey()) {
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
        StringBuilder builder = new StringBuilder("RealmCompanyUpdateNotice = proxy[").append("{id:");
        builder.append(getSequence());
        builder.append("}");
        builder.append(",");
        builder.append("{companyId:");
        builder.append(getTitle());
        builder.append("}");
        builder.append(",");
        builder.append("{message:");
        builder.append(getBody());
        builder.append("}");
        builder.append(",");
        builder.append("{notifiedAt:");
        builder.append(getSentAt());
        return builder.append("}").append("]").toString();
    }
}
