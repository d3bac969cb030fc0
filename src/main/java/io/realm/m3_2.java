package io.realm;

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

/**
 * Realm proxy for MessageRecord2, stored in the "RealmCompanyUpdateNotice" table. Model accessors
 * map to columns under other names: sequence to id, title to companyId, body to message, sentAt to
 * notifiedAt.
 */
public final class m3_2 extends MessageRecord2
        implements yc.j_2 {

    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the four RealmCompanyUpdateNotice columns, resolved by name against the live
     * schema. The key values come from that schema, not from the order the fields are declared in.
     */
    public static final class a_2 extends yc.c_2 {
        public long idIndex;
        public long companyIdIndex;
        public long messageIndex;
        public long notifiedAtIndex;
        
        public a_2(OsSchemaInfo schemaInfo) {
            super(4);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmCompanyUpdateNotice");
            this.idIndex = b("id", "id", objectSchemaInfo);
            this.companyIdIndex = b("companyId", "companyId", objectSchemaInfo);
            this.messageIndex = b("message", "message", objectSchemaInfo);
            this.notifiedAtIndex = b("notifiedAt", "notifiedAt", objectSchemaInfo);
        }
        
        /**
         * Copies every column key from one info object to another. A column added to this class
         * must also be copied here, or the target keeps a stale key.
         */
        @Override
        public final void c(yc.c_2 from, yc.c_2 to) {
            final a_2 realmSrc = (a_2) from;
            final a_2 realmDst = (a_2) to;
            realmDst.idIndex = realmSrc.idIndex;
            realmDst.companyIdIndex = realmSrc.companyIdIndex;
            realmDst.messageIndex = realmSrc.messageIndex;
            realmDst.notifiedAtIndex = realmSrc.notifiedAtIndex;
        }
    }
    
    public a_2 columnInfo;
    public ProxyState<MessageRecord2> proxyState;

    /**
     * proxyState is not set up by this constructor. It only works if h7() ran during super() and
     * filled proxyState from the thread's object context; otherwise this line throws a
     * NullPointerException.
     */
    public m3_2() {
        super();
        this.proxyState.c();
    }

    /**
     * Declares the expected table: four columns, no computed properties. Only id is flagged as
     * primary key, and all four columns are declared required, which matches the null checks in
     * the setters.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("RealmCompanyUpdateNotice", 4, 0);
        builder.c("id", RealmFieldType.INTEGER, true, false, true);
        builder.c("companyId", RealmFieldType.STRING, false, false, true);
        builder.c("message", RealmFieldType.STRING, false, false, true);
        builder.c("notifiedAt", RealmFieldType.DATE, false, false, true);
        return builder.d();
    }

    /**
     * Builds an unmanaged copy of a managed record and returns null for a null source. The map
     * remembers which sources were already copied, so a record reached twice yields the same copy.
     */
    public static MessageRecord2 createDetachedCopy(MessageRecord2 source, Map map) {
        MessageRecord2 copy;
        if (source == null) {
            return null;
        }
        HashMap cache = (HashMap) map;
        yc.j_2.a_2 cacheData = (yc.j_2.a_2) cache.get(source);
        if (cacheData == null) {
            copy = new MessageRecord2();
            cache.put(source, new yc.j_2.a_2<>(0, copy));
        } else {
            // A cached copy recorded at depth 0 or below is already complete and is returned as
            // is. Otherwise its depth is reset to 0 and its fields are filled in again.
            if (cacheData.a <= 0) {
                return (MessageRecord2) cacheData.b;
            }
            MessageRecord2 cached = (MessageRecord2) cacheData.b;
            cacheData.a = 0;
            copy = cached;
        }
        Realm sourceRealm = (Realm) ((yc.j_2) source).da().e;
        copy.setSequence(source.getSequence());
        copy.setTitle(source.getTitle());
        copy.setBody(source.getBody());
        copy.setSentAt(source.getSentAt());
        return copy;
    }

    /**
     * Returns a managed object for the model. It returns the model itself if it is already managed
     * in a Realm with the same path, updates the row with the same id if update is set and such a
     * row exists, and otherwise inserts a new row.
     */
    public static MessageRecord2 copyOrUpdate(Realm realm, a_2 columnInfo, MessageRecord2 model, boolean update, Map<z0_2, yc.j_2> cache, Set<z_2> flags) {
        boolean canUpdate = update;
        boolean isProxy = model instanceof yc.j_2;
        if (isProxy && !c1_2.bc(model)) {
            yc.j_2 realmObjectProxy = (yc.j_2) model;
            if (realmObjectProxy.da().e != null) {
                BaseRealm baseRealm = realmObjectProxy.da().e;
                // Managed objects are confined to one thread, so copying across threads is refused
                // instead of reading from another thread's Realm.
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (baseRealm.configuration.c.equals(realm.configuration.c)) {
                    return model;
                }
            }
        }
        ThreadLocal threadLocal = BaseRealm.A;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) threadLocal.get();
        // A model already copied in this operation maps to its proxy, so shared references produce
        // one row rather than duplicates.
        yc.j_2 cachedProxy = cache.get(model);
        if (cachedProxy != null) {
            return (MessageRecord2) cachedProxy;
        }
        MessageRecord2 existing = null;
        if (canUpdate) {
            Table table = realm.getTable(MessageRecord2.class);
            // A row key of -1 means no row has this id, so the call falls back to inserting a new
            // row.
            long rowKey = table.g(columnInfo.idIndex, model.getSequence());
            if (rowKey == -1) {
                canUpdate = false;
            } else {
                try {
                    // The proxy constructor reads its realm, row and column info from this
                    // thread-local context. The context has to be set before construction and
                    // cleared afterwards, even if construction throws.
                    objectContext.set(realm, table.r(rowKey), columnInfo, false, Collections.emptyList());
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
            osObjectBuilder.f(columnInfo.idIndex, model.getSequence());
            osObjectBuilder.l(columnInfo.companyIdIndex, model.getTitle());
            osObjectBuilder.l(columnInfo.messageIndex, model.getBody());
            osObjectBuilder.d(columnInfo.notifiedAtIndex, model.getSentAt());
            osObjectBuilder.r();
            return existing;
        }
        // Checked again because the same model may have been added to the cache while earlier code
        // in this call ran.
        yc.j_2 copiedProxy = cache.get(model);
        if (copiedProxy != null) {
            return (MessageRecord2) copiedProxy;
        }
        Table table3 = realm.getTable(MessageRecord2.class);
        OsObjectBuilder osObjectBuilder2 = new OsObjectBuilder(table3, flags);
        osObjectBuilder2.f(columnInfo.idIndex, model.getSequence());
        osObjectBuilder2.l(columnInfo.companyIdIndex, model.getTitle());
        osObjectBuilder2.l(columnInfo.messageIndex, model.getBody());
        osObjectBuilder2.d(columnInfo.notifiedAtIndex, model.getSentAt());
        // Inserts the row. A duplicate id here is not handled in this method; it is left to the
        // builder.
        UncheckedRow row = osObjectBuilder2.o();
        BaseRealm.RealmObjectContext objectContext2 = (BaseRealm.RealmObjectContext) threadLocal.get();
        objectContext2.set(realm, row, realm.getSchema().d(MessageRecord2.class), false, Collections.emptyList());
        m3_2 companyUpdateNoticeProxy = new m3_2();
        objectContext2.clear();
        ((Map) cache).put(model, companyUpdateNoticeProxy);
        return companyUpdateNoticeProxy;
    }

    /**
     * Every getter checks that the owning Realm is still valid before reading, so access after the
     * Realm is closed fails early instead of reading a dead row.
     */
    @Override
    public final String getBody() {
        this.proxyState.e.checkIfValid();
        return this.proxyState.c.getString(this.columnInfo.messageIndex);
    }

    @Override
    public final long getSequence() {
        this.proxyState.e.checkIfValid();
        return this.proxyState.c.getLong(this.columnInfo.idIndex);
    }

    @Override
    public final Date getSentAt() {
        this.proxyState.e.checkIfValid();
        return this.proxyState.c.getDate(this.columnInfo.notifiedAtIndex);
    }

    @Override
    public final String getTitle() {
        this.proxyState.e.checkIfValid();
        return this.proxyState.c.getString(this.columnInfo.companyIdIndex);
    }

    @Override
    public final void setBody(String str) {
        // proxyState.b is true while the object is still being constructed. In that phase the
        // value is written only when f is set, directly through the table by object key. Null is
        // rejected in both phases because the column is required.
        ProxyState proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            yc.l_2 row = proxyState.c;
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'message' to null.");
            }
            row.getTable().G(this.columnInfo.messageIndex, row.getObjectKey(), str);
            return;
        }
        proxyState.e.checkIfValid();
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'message' to null.");
        } else {
            this.proxyState.c.setString(this.columnInfo.messageIndex, str);
        }
    }

    @Override
    public final void setSentAt(Date date) {
        ProxyState proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            yc.l_2 row = proxyState.c;
            if (date == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'notifiedAt' to null.");
            }
            row.getTable().C(this.columnInfo.notifiedAtIndex, row.getObjectKey(), date);
            return;
        }
        proxyState.e.checkIfValid();
        if (date == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'notifiedAt' to null.");
        } else {
            this.proxyState.c.setDate(this.columnInfo.notifiedAtIndex, date);
        }
    }

    /**
     * The primary key is written by the builder during insertion, so this setter never stores
     * anything. It is a no-op during construction and throws afterwards.
     */
    @Override
    public final void setSequence(long value) {
        ProxyState proxyState = this.proxyState;
        // The primary key may only be written while the object is still being constructed.
        if (!proxyState.b) {
            proxyState.e.checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public final void setTitle(String str) {
        ProxyState proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            yc.l_2 row = proxyState.c;
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'companyId' to null.");
            }
            row.getTable().G(this.columnInfo.companyIdIndex, row.getObjectKey(), str);
            return;
        }
        proxyState.e.checkIfValid();
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'companyId' to null.");
        } else {
            this.proxyState.c.setString(this.columnInfo.companyIdIndex, str);
        }
    }

    /**
     * Called before the subclass constructor body runs. It takes the realm, row, column info and
     * flags from the thread-local context that copyOrUpdate sets just before construction.
     */
    @Override
    public final void h7() {
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.A.get();
            this.columnInfo = (a_2) objectContext.c;
            ProxyState state = new ProxyState(this);
            this.proxyState = state;
            state.e = objectContext.a;
            state.c = objectContext.b;
            state.f = objectContext.d;
            state.g = objectContext.e;
        }
    }

    @Override
    public final ProxyState<?> da() {
        return this.proxyState;
    }

    /**
     * Two proxies are equal only if they share the Realm path, the result of j(), the snapshot
     * version, the table name and the object key. The same row read at different versions is not
     * equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || m3_2.class != obj.getClass()) {
            return false;
        }
        m3_2 companyUpdateNoticeProxy = (m3_2) obj;
        BaseRealm baseRealm = this.proxyState.e;
        BaseRealm otherRealm = companyUpdateNoticeProxy.proxyState.e;
        String path = baseRealm.configuration.c;
        String otherPath = otherRealm.configuration.c;
        if (path != null) {
            if (!path.equals(otherPath)) {
                return false;
            }
        } else if (otherPath != null) {
            return false;
        }
        if (baseRealm.j() != otherRealm.j()) {
            return false;
        }
        if (!baseRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.c.getTable().p();
        String otherTableName = companyUpdateNoticeProxy.proxyState.c.getTable().p();
        if (tableName != null) {
            if (!tableName.equals(otherTableName)) {
                return false;
            }
        } else if (otherTableName != null) {
            return false;
        }
        if (this.proxyState.c.getObjectKey() != companyUpdateNoticeProxy.proxyState.c.getObjectKey()) {
            return false;
        }
        return true;
    }

    /**
     * Mixes path, table name and object key using multipliers 17 and 31 (17*31 = 527). The version
     * is left out so the hash stays stable across commits. The long key is folded to an int as
     * (key ^ key>>>32).
     */
    @Override
    public final int hashCode() {
        ProxyState proxyState = this.proxyState;
        String path = proxyState.e.configuration.c;
        String tableName = proxyState.c.getTable().p();
        long objectKey = this.proxyState.c.getObjectKey();
        return ((527 + (path != null ? path.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31 + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    /**
     * Returns "Invalid object" instead of throwing when the object was deleted or its Realm was
     * closed.
     */
    @Override
    public final String toString() {
        if (!c1_2.cc(this)) {
            return "Invalid object";
        }
        StringBuilder builder = android.support.v4.media.a_2.g("RealmCompanyUpdateNotice = proxy[", "{id:");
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
        return androidx.concurrent.futures.a_2.g(builder, "}", "]");
    }
}
