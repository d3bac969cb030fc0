/*
 * Binds the MessageRecord model to the "ChatMessage" table, so every getter and setter reads or
 * writes a row by column index instead of a plain field. ChatMessageColumnInfo holds those
 * indices. realm$injectObjectContext copies the realm, row, indices and default-value settings
 * from the thread's BaseRealm.objectContext. Each accessor then validates the realm before
 * touching the row. copyOrUpdate writes an ordinary MessageRecord graph into a realm, either over
 * the row with the same id or as a new row, while createDetachedCopy builds unmanaged
 * MessageRecord copies from managed ones. Both static methods pass one cache map through their
 * recursive calls for linked UserRecord, StampImage and ContactRecord objects, so an object
 * already in the map is reused instead of being copied again.
 */
package io.realm;

import app.model.ContactRecord;
import app.model.MessageRecord;
import app.model.StampImage;
import app.model.UserRecord;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;
import internal.ColumnInfo;
import internal.RealmObjectProxy;
import internal.Row;
import util.RealmErrors;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Accessor names differ from the stored columns: getText/setTitle use id, getType kindRaw,
 * getStatus contentTypeRaw, getTimestamp postedAt, getReaction body, getFlags statusRaw, getSender
 * sender, getAttachments alreadyReads, getLabel stampCode, isPinned showImageAnimation, getPayload
 * stamp and getTags urlPreviews. Check this pairing before editing any accessor, because the index
 * field used is the only thing tying it to a column.
 */
public final class ChatMessageRealmProxy extends MessageRecord
        implements RealmObjectProxy {

    /**
     * Both are assigned by realm$injectObjectContext and dereferenced by every accessor, so no
     * getter or setter can run before the context has been injected.
     */
    public ChatMessageColumnInfo columnInfo;
    public ProxyState<MessageRecord> proxyState;

    /**
     * Wrappers around the row's two list columns, built by the first getAttachments or getTags
     * call and returned unchanged by every later call.
     */
    public RealmList<UserRecord> alreadyReadsList;
    public RealmList<ContactRecord> urlPreviewsList;

    /**
     * Holds one column index per ChatMessage property; all row access below goes through these
     * longs, never through property names.
     */
    public static final class ChatMessageColumnInfo extends ColumnInfo {
        public long idIndex;
        public long kindRawIndex;
        public long contentTypeRawIndex;
        public long postedAtIndex;
        public long bodyIndex;
        public long statusRawIndex;
        public long senderIndex;
        public long alreadyReadsIndex;
        public long stampCodeIndex;
        public long showImageAnimationIndex;
        public long stampIndex;
        public long urlPreviewsIndex;

        public ChatMessageColumnInfo(OsSchemaInfo schemaInfo) {
            // The 12 passed up matches the twelve index fields resolved below; adding a property
            // means changing both together, plus the static schema builder.
            super(12, true);
            // Every index comes from the schema entry named "ChatMessage", the same name used by
            // the static schema builder and printed by toString.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ChatMessage");
            this.idIndex = b("id", "id", objectSchemaInfo);
            this.kindRawIndex = b("kindRaw", "kindRaw", objectSchemaInfo);
            this.contentTypeRawIndex = b("contentTypeRaw", "contentTypeRaw", objectSchemaInfo);
            this.postedAtIndex = b("postedAt", "postedAt", objectSchemaInfo);
            this.bodyIndex = b("body", "body", objectSchemaInfo);
            this.statusRawIndex = b("statusRaw", "statusRaw", objectSchemaInfo);
            this.senderIndex = b("sender", "sender", objectSchemaInfo);
            this.alreadyReadsIndex = b("alreadyReads", "alreadyReads", objectSchemaInfo);
            this.stampCodeIndex = b("stampCode", "stampCode", objectSchemaInfo);
            this.showImageAnimationIndex = b("showImageAnimation", "showImageAnimation", objectSchemaInfo);
            this.stampIndex = b("stamp", "stamp", objectSchemaInfo);
            this.urlPreviewsIndex = b("urlPreviews", "urlPreviews", objectSchemaInfo);
        }

        /**
         * Copies all twelve indices field by field; both arguments are cast without a check, so
         * any other ColumnInfo subclass throws ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            ChatMessageColumnInfo src2 = (ChatMessageColumnInfo) src;
            ChatMessageColumnInfo dst2 = (ChatMessageColumnInfo) dst;

            dst2.idIndex = src2.idIndex;
            dst2.kindRawIndex = src2.kindRawIndex;
            dst2.contentTypeRawIndex = src2.contentTypeRawIndex;
            dst2.postedAtIndex = src2.postedAtIndex;
            dst2.bodyIndex = src2.bodyIndex;
            dst2.statusRawIndex = src2.statusRawIndex;
            dst2.senderIndex = src2.senderIndex;
            dst2.alreadyReadsIndex = src2.alreadyReadsIndex;
            dst2.stampCodeIndex = src2.stampCodeIndex;
            dst2.showImageAnimationIndex = src2.showImageAnimationIndex;
            dst2.stampIndex = src2.stampIndex;
            dst2.urlPreviewsIndex = src2.urlPreviewsIndex;
        }
    }

    /**
     * Built once, when the class loads, and never reassigned afterwards.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // Declares twelve properties in the same order as the column info. The six scalar columns
        // use c. The two links and two lists use b, naming target classes ChatRoomVisitor, Stamp
        // and RealmURLPreview; copyOrUpdate pairs those proxies with UserRecord, StampImage and
        // ContactRecord.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ChatMessage", 12, 0);
        builder.c("id", RealmFieldType.STRING, true, false, true);
        builder.c("kindRaw", RealmFieldType.INTEGER, false, false, true);
        builder.c("contentTypeRaw", RealmFieldType.INTEGER, false, false, true);
        builder.c("postedAt", RealmFieldType.INTEGER, false, true, true);
        builder.c("body", RealmFieldType.STRING, false, false, true);
        builder.c("statusRaw", RealmFieldType.INTEGER, false, false, true);
        builder.b("sender", RealmFieldType.OBJECT, "ChatRoomVisitor");
        builder.b("alreadyReads", RealmFieldType.LIST, "ChatRoomVisitor");
        builder.c("stampCode", RealmFieldType.STRING, false, false, false);
        builder.c("showImageAnimation", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("stamp", RealmFieldType.OBJECT, "Stamp");
        builder.b("urlPreviews", RealmFieldType.LIST, "RealmURLPreview");
        expectedObjectSchemaInfo = builder.d();
    }

    /**
     * The body calls a method on proxyState, so construction relies on the context having been
     * injected first. copyOrUpdate only creates proxies between objectContext.set and clear.
     */
    public ChatMessageRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns at once when proxyState already exists, so a second call keeps the first row.
     * Otherwise it takes everything from the thread's BaseRealm.objectContext, which the caller
     * must set before construction and clear afterwards.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // The context is read rather than passed in, so it must hold this object's realm, row and
        // ChatMessageColumnInfo at this moment, or the cast below fails.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (ChatMessageColumnInfo) context.columnInfo;
        proxyState = new ProxyState<MessageRecord>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        // acceptDefaultValue decides whether setters called while underConstruction is true write
        // to the row or drop their value; excludeFields names link and list columns that those
        // setters skip.
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    @SuppressWarnings("cast")
    public final String getText() {
        // checkIfValid runs before the row is read, so an invalid realm fails here instead of
        // returning stale data.
        proxyState.realm.checkIfValid();
        return (String) proxyState.row.getString(columnInfo.idIndex);
    }

    @Override
    public final void setTitle(String value) {
        // id is the primary key: outside construction any call throws, even one passing the value
        // already stored.
        if (proxyState.underConstruction) {
            // default value of the primary key field
            return;
        }
        throw RealmErrors.newException(proxyState.realm,
                "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public final int getType() {
        proxyState.realm.checkIfValid();
        // The column holds a long and the cast keeps only its low 32 bits; for example, 4294967297
        // comes back as 1. Values written by setType are ints, so they round-trip unchanged.
        return (int) proxyState.row.getLong(columnInfo.kindRawIndex);
    }

    @Override
    public final void setType(int value) {
        // While under construction, the value is written through the table at this row's object
        // key only when acceptDefaultValue is set; otherwise it is silently dropped. After
        // construction the realm is validated and the row updated in place.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().E(columnInfo.kindRawIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.kindRawIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final int getStatus() {
        proxyState.realm.checkIfValid();
        // Same long-to-int narrowing as getType, applied to the contentTypeRaw column.
        return (int) proxyState.row.getLong(columnInfo.contentTypeRawIndex);
    }

    @Override
    public final void setStatus(int value) {
        // Same construction rule as setType: dropped unless acceptDefaultValue is set, otherwise
        // written through the table.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().E(columnInfo.contentTypeRawIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.contentTypeRawIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final long getTimestamp() {
        proxyState.realm.checkIfValid();
        // postedAt is read as a full long, with no narrowing, unlike the int-typed columns.
        return (long) proxyState.row.getLong(columnInfo.postedAtIndex);
    }

    @Override
    public final void setTimestamp(long value) {
        // Under construction the value is kept only with acceptDefaultValue; afterwards it is
        // written to the row after the realm check.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().E(columnInfo.postedAtIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.postedAtIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final String getReaction() {
        proxyState.realm.checkIfValid();
        // body is treated as non-nullable by setReaction, so only a row filled by other code could
        // make this return null.
        return (String) proxyState.row.getString(columnInfo.bodyIndex);
    }

    @Override
    public final void setReaction(String value) {
        // body rejects null with IllegalArgumentException on both paths. During construction the
        // check runs only after acceptDefaultValue passes, so a null default with that flag off
        // returns quietly instead of throwing.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'body' to null.");
            }
            row.getTable().G(columnInfo.bodyIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'body' to null.");
        }
        proxyState.row.setString(columnInfo.bodyIndex, value);
    }

    @Override
    public final int getFlags() {
        proxyState.realm.checkIfValid();
        // Reads statusRaw, narrowing the stored long to int as getType does.
        return (int) proxyState.row.getLong(columnInfo.statusRawIndex);
    }

    @Override
    public final void setFlags(int value) {
        // Same construction rule as the other int setters; statusRaw is written through the table
        // or the row.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().E(columnInfo.statusRawIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.statusRawIndex, value);
    }

    @Override
    public final UserRecord getSender() {
        // A null link returns null. Otherwise the linked object key goes to the realm together
        // with UserRecord.class, and the result is returned as a UserRecord. Nothing is kept in a
        // field, so every call goes back to the row.
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.senderIndex)) {
            return null;
        }
        return (UserRecord) proxyState.realm.e(UserRecord.class, proxyState.row.getLink(columnInfo.senderIndex), Collections.<String>emptyList());
    }

    @Override
    public final void setSender(UserRecord value) {
        // Under construction the call is skipped when acceptDefaultValue is off or "sender" is
        // excluded. A value that is not a RealmObjectProxy is first passed through realm.v. Null
        // then clears the link; anything else must pass checkValidObject before the link is set to
        // that object's key.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // The cast requires the owning realm to be a Realm; any other BaseRealm subclass
            // throws ClassCastException here, before the exclusion check.
            Realm realm = (Realm) proxyState.realm;
            if (proxyState.excludeFields.contains("sender")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.v(value);
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.senderIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().D(columnInfo.senderIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey());
            }
            return;
        }

        // After construction no conversion happens, so a non-null value must already be a proxy
        // for the RealmObjectProxy cast to succeed.
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.nullifyLink(columnInfo.senderIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.row.setLink(columnInfo.senderIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey());
    }

    @Override
    public final RealmList<UserRecord> getAttachments() {
        proxyState.realm.checkIfValid();
        // use the cached value if available
        if (alreadyReadsList != null) {
            return alreadyReadsList;
        } else {
            // Built from the row's alreadyReads model list and bound to this proxy's realm, so the
            // wrapper always reflects this row.
            OsList osList = proxyState.row.getModelList(columnInfo.alreadyReadsIndex);
            alreadyReadsList = new RealmList<UserRecord>(UserRecord.class, osList, proxyState.realm);
            return alreadyReadsList;
        }
    }

    @Override
    public final void setAttachments(RealmList<UserRecord> value) {
        // Unlike the link setters, the construction branch does not return after converting. An
        // unmanaged list is rebuilt with each non-proxy element passed through realm.v, nulls and
        // proxies kept as they are. Control then falls through to the same write path used after
        // construction.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("alreadyReads")) {
                return;
            }
            // A managed list is used as given; only a plain list gets the element-by-element
            // conversion.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.realm;
                final RealmList<UserRecord> original = value;
                value = new RealmList<UserRecord>();
                for (UserRecord item : original) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add(realm.v(item));
                    }
                }
            }
        }

        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getModelList(columnInfo.alreadyReadsIndex);
        // Sizes decide the branch. With 3 stored links and 3 new ones, elements are replaced in
        // place. With 2 new ones, the list is cleared and then 2 are appended. With null, it is
        // cleared and the method returns.
        final int objects = (value == null) ? 0 : value.size();
        if ((value != null) && (objects == osList.Z())) {
            // Lists of equal length: replace each element in place
            for (int i = 0; i < objects; ) {
                RealmModel linkedObject = value.get(i);
                // Every element must pass checkValidObject and be a RealmObjectProxy, because its
                // row is taken from the proxy state.
                proxyState.checkValidObject(linkedObject);
                // i moves only by the value this call returns, so the loop ends only when that
                // value passes i on every pass.
                i = android.support.v4.media.session.h_2.c(((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, i, 1);
            }
        } else {
            // Otherwise clear the list and append every element
            osList.K();
            // An empty non-null value also reaches this point when the stored list was non-empty;
            // the loop below then adds nothing, leaving the list empty.
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; ) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // As in the other branch, the returned value is the only thing advancing i.
                i = android.support.v4.media.a_2.c(((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, 1);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final String getLabel() {
        proxyState.realm.checkIfValid();
        // stampCode is the nullable string column, so this can return null.
        return (String) proxyState.row.getString(columnInfo.stampCodeIndex);
    }

    @Override
    public final void setLabel(String value) {
        // Unlike setReaction, null is accepted: during construction it goes to the table's F call,
        // and afterwards to row.setNull.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().F(columnInfo.stampCodeIndex, row.getObjectKey());
                return;
            }
            row.getTable().G(columnInfo.stampCodeIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.stampCodeIndex);
            return;
        }
        proxyState.row.setString(columnInfo.stampCodeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final boolean isPinned() {
        proxyState.realm.checkIfValid();
        // Reads the showImageAnimation boolean column directly, with no conversion.
        return (boolean) proxyState.row.getBoolean(columnInfo.showImageAnimationIndex);
    }

    @Override
    public final void setPinned(boolean value) {
        // Same construction rule as the other scalar setters, written through the table's boolean
        // call or the row.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().B(columnInfo.showImageAnimationIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.showImageAnimationIndex, value);
    }

    @Override
    public final StampImage getPayload() {
        proxyState.realm.checkIfValid();
        // Mirrors getSender for the stamp link: null when the link is empty, otherwise the object
        // is fetched from the realm by key as a StampImage.
        if (proxyState.row.isNullLink(columnInfo.stampIndex)) {
            return null;
        }
        return (StampImage) proxyState.realm.e(StampImage.class, proxyState.row.getLink(columnInfo.stampIndex), Collections.<String>emptyList());
    }

    @Override
    public final void setPayload(StampImage value) {
        // Mirrors setSender. The exclusion check uses the column name "stamp", not the accessor
        // name, and non-proxy values are converted only while under construction.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Realm realm = (Realm) proxyState.realm;
            if (proxyState.excludeFields.contains("stamp")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.v(value);
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.stampIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().D(columnInfo.stampIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey());
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.nullifyLink(columnInfo.stampIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.row.setLink(columnInfo.stampIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey());
    }

    @Override
    public final RealmList<ContactRecord> getTags() {
        // Same caching as getAttachments, kept in urlPreviewsList for the urlPreviews column.
        proxyState.realm.checkIfValid();
        // use the cached value if available
        if (urlPreviewsList != null) {
            return urlPreviewsList;
        } else {
            OsList osList = proxyState.row.getModelList(columnInfo.urlPreviewsIndex);
            urlPreviewsList = new RealmList<ContactRecord>(ContactRecord.class, osList, proxyState.realm);
            return urlPreviewsList;
        }
    }

    @Override
    public final void setTags(RealmList<ContactRecord> value) {
        // Mirrors setAttachments for urlPreviews: the exclusion uses the column name, and the
        // construction branch falls through to the shared write path.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("urlPreviews")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.realm;
                final RealmList<ContactRecord> original = value;
                value = new RealmList<ContactRecord>();
                for (ContactRecord item : original) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add(realm.v(item));
                    }
                }
            }
        }

        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getModelList(columnInfo.urlPreviewsIndex);
        final int objects = (value == null) ? 0 : value.size();
        // Same rule as the alreadyReads write: equal sizes replace in place, anything else clears
        // first and appends.
        if ((value != null) && (objects == osList.Z())) {
            // Lists of equal length: replace each element in place
            for (int i = 0; i < objects; ) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                i = android.support.v4.media.session.h_2.c(((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, i, 1);
            }
        } else {
            // Otherwise clear the list and append every element
            osList.K();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; ) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                i = android.support.v4.media.a_2.c(((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, 1);
            }
        }
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        // Setters and copyOrUpdate reach a linked object's row and realm through this method.
        return proxyState;
    }

    @Override
    public final boolean equals(Object o) {
        // Equality is identity of the stored object, never of field values: two rows holding
        // identical content are still unequal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChatMessageRealmProxy aChatMessage = (ChatMessageRealmProxy) o;

        String path = proxyState.realm.configuration.canonicalPath;
        String otherPath = aChatMessage.proxyState.realm.configuration.canonicalPath;
        // Both paths null counts as a match; exactly one null is a mismatch.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        // Proxies for the same row at different realm versions are unequal, so an older snapshot
        // never equals a newer one.
        if (proxyState.realm.getVersion() != aChatMessage.proxyState.realm.getVersion()) {
            return false;
        }

        if (!proxyState.realm.sharedRealm.getVersionID().equals(
                aChatMessage.proxyState.realm.sharedRealm.getVersionID())) {
            return false;
        }

        // Table names are compared with the same null rule as the paths before the object keys.
        String tableName = proxyState.row.getTable().p();
        String otherTableName = aChatMessage.proxyState.row.getTable().p();

        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        return proxyState.row.getObjectKey() == aChatMessage.proxyState.row.getObjectKey();
    }

    /**
     * Uses path, table name and object key but not version, so any two equal proxies, which share
     * all three, get the same hash.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().p();
        long objKey = proxyState.row.getObjectKey();

        // Each part is added after multiplying the running result by 31; a null path or table name
        // contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: key 0x100000002 XOR its high word 1 gives
        // 0x100000003, and the int cast leaves 3.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Returns a managed MessageRecord in realm for object. The cache maps each source object
     * already handled in this run to its managed proxy, and flags are passed to every
     * OsObjectBuilder and recursive copy.
     */
    public static MessageRecord copyOrUpdate(Realm realm, ChatMessageColumnInfo columnInfo, MessageRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live managed object from another thread throws, and one from the same realm file is
        // returned unchanged with nothing written. A managed object from a different file falls
        // through and is copied like an unmanaged one.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().realm != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm;
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit returns the proxy made earlier in this run, which also stops recursion through
        // links that lead back to this message.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MessageRecord) cachedRealmObject;
        }

        MessageRecord realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MessageRecord.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = object.getText();
            // The id is passed with the primary-key column index to table.h; a result of -1 clears
            // canUpdate, so the insert branch runs instead.
            long rowIndex = table.h(pkColumnIndex, value);
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // acceptDefaultValue is false here, so setters run during construction drop
                    // their values and leave the stored row unchanged.
                    objectContext.set(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new ChatMessageRealmProxy();
                    // Caching before any field is written lets a linked object that leads back
                    // here find this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Clearing in finally keeps a stale context from reaching the next proxy built
                    // on this thread, even if construction throws.
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            // All columns, including links and lists, go into one builder. Each link is taken from
            // the cache or from a recursive copyOrUpdate called with update true, whatever the
            // caller passed.
            Table table = realm.getTable(MessageRecord.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.l(columnInfo.idIndex, object.getText());
            builder.e(columnInfo.kindRawIndex, object.getType());
            builder.e(columnInfo.contentTypeRawIndex, object.getStatus());
            builder.f(columnInfo.postedAtIndex, object.getTimestamp());
            builder.l(columnInfo.bodyIndex, object.getReaction());
            builder.e(columnInfo.statusRawIndex, object.getFlags());

            // Add "object reference" fields
            UserRecord senderObj = object.getSender();
            if (senderObj == null) {
                builder.g(columnInfo.senderIndex);
            } else {
                UserRecord cachesender = (UserRecord) cache.get(senderObj);
                if (cachesender != null) {
                    builder.i(columnInfo.senderIndex, cachesender);
                } else {
                    builder.i(columnInfo.senderIndex, ChatRoomVisitorRealmProxy.copyOrUpdate(realm, (ChatRoomVisitorRealmProxy.ChatRoomVisitorColumnInfo) realm.schema.getColumnInfo(UserRecord.class), senderObj, true, cache, flags));
                }
            }

            RealmList<UserRecord> attachmentsList = object.getAttachments();
            if (attachmentsList != null) {
                RealmList<UserRecord> attachmentsRealmList = new RealmList<UserRecord>();
                for (int i = 0; i < attachmentsList.size(); i++) {
                    UserRecord attachmentsItem = attachmentsList.get(i);
                    UserRecord cacheattachmentsList = (UserRecord) cache.get(attachmentsItem);
                    if (cacheattachmentsList != null) {
                        attachmentsRealmList.add(cacheattachmentsList);
                    } else {
                        attachmentsRealmList.add(ChatRoomVisitorRealmProxy.copyOrUpdate(realm, (ChatRoomVisitorRealmProxy.ChatRoomVisitorColumnInfo) realm.schema.getColumnInfo(UserRecord.class), attachmentsItem, true, cache, flags));
                    }
                }
                builder.j(columnInfo.alreadyReadsIndex, attachmentsRealmList);
            } else {
                // A null source list still writes a column value: an empty RealmList.
                builder.j(columnInfo.alreadyReadsIndex, new RealmList<UserRecord>());
            }

            builder.l(columnInfo.stampCodeIndex, object.getLabel());
            builder.b(columnInfo.showImageAnimationIndex, object.isPinned());

            StampImage payloadObj = object.getPayload();
            if (payloadObj == null) {
                builder.g(columnInfo.stampIndex);
            } else {
                StampImage cachepayload = (StampImage) cache.get(payloadObj);
                if (cachepayload != null) {
                    builder.i(columnInfo.stampIndex, cachepayload);
                } else {
                    builder.i(columnInfo.stampIndex, StampRealmProxy.copyOrUpdate(realm, (StampRealmProxy.StampColumnInfo) realm.schema.getColumnInfo(StampImage.class), payloadObj, true, cache, flags));
                }
            }

            RealmList<ContactRecord> urlPreviewsList = object.getTags();
            if (urlPreviewsList != null) {
                RealmList<ContactRecord> urlPreviewsRealmList = new RealmList<ContactRecord>();
                for (int i = 0; i < urlPreviewsList.size(); i++) {
                    ContactRecord urlPreviewsItem = urlPreviewsList.get(i);
                    ContactRecord cacheurlPreviewsList = (ContactRecord) cache.get(urlPreviewsItem);
                    if (cacheurlPreviewsList != null) {
                        urlPreviewsRealmList.add(cacheurlPreviewsList);
                    } else {
                        urlPreviewsRealmList.add(RealmURLPreviewRealmProxy.copyOrUpdate(realm, (RealmURLPreviewRealmProxy.RealmURLPreviewColumnInfo) realm.schema.getColumnInfo(ContactRecord.class), urlPreviewsItem, true, cache, flags));
                    }
                }
                builder.j(columnInfo.urlPreviewsIndex, urlPreviewsRealmList);
            } else {
                builder.j(columnInfo.urlPreviewsIndex, new RealmList<ContactRecord>());
            }

            // Called once, after every column has been added; the proxy created above for the
            // existing row is what the method returns.
            builder.r();
        } else {
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (MessageRecord) cachedCopy;
            } else {
                // Insert path: only scalar columns go into the builder, and the Row returned by
                // builder.o is then wrapped in a new proxy.
                Table table = realm.getTable(MessageRecord.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Add all non-"object reference" fields
                builder.l(columnInfo.idIndex, object.getText());
                builder.e(columnInfo.kindRawIndex, object.getType());
                builder.e(columnInfo.contentTypeRawIndex, object.getStatus());
                builder.f(columnInfo.postedAtIndex, object.getTimestamp());
                builder.l(columnInfo.bodyIndex, object.getReaction());
                builder.e(columnInfo.statusRawIndex, object.getFlags());
                builder.l(columnInfo.stampCodeIndex, object.getLabel());
                builder.b(columnInfo.showImageAnimationIndex, object.isPinned());

                // Create the underlying object and cache it before setting any object/objectlist references
                // This will allow us to break any circular dependencies by using the object cache.
                Row row = builder.o();
                BaseRealm.RealmObjectContext copyContext = BaseRealm.objectContext.get();
                // acceptDefaultValue is false again, so setters triggered during construction
                // cannot overwrite the values just written.
                copyContext.set(realm, row, realm.schema.getColumnInfo(MessageRecord.class), false, Collections.<String>emptyList());
                ChatMessageRealmProxy realmObjectCopy = new ChatMessageRealmProxy();
                copyContext.clear();

                cache.put(object, realmObjectCopy);

                // Finally add all fields that reference other Realm Objects, either directly or through a list
                UserRecord senderObj = object.getSender();
                if (senderObj == null) {
                    realmObjectCopy.setSender(null);
                } else {
                    UserRecord cachesender = (UserRecord) cache.get(senderObj);
                    if (cachesender != null) {
                        realmObjectCopy.setSender(cachesender);
                    } else {
                        realmObjectCopy.setSender(ChatRoomVisitorRealmProxy.copyOrUpdate(realm, (ChatRoomVisitorRealmProxy.ChatRoomVisitorColumnInfo) realm.schema.getColumnInfo(UserRecord.class), senderObj, update, cache, flags));
                    }
                }

                RealmList<UserRecord> attachmentsList = object.getAttachments();
                // A null source list leaves the new list as created; otherwise it is cleared and
                // refilled in source order from the cache or from recursive copies.
                if (attachmentsList != null) {
                    RealmList<UserRecord> attachmentsRealmList = realmObjectCopy.getAttachments();
                    attachmentsRealmList.clear();
                    for (int i = 0; i < attachmentsList.size(); i++) {
                        UserRecord attachmentsItem = attachmentsList.get(i);
                        UserRecord cacheattachmentsList = (UserRecord) cache.get(attachmentsItem);
                        if (cacheattachmentsList != null) {
                            attachmentsRealmList.add(cacheattachmentsList);
                        } else {
                            attachmentsRealmList.add(ChatRoomVisitorRealmProxy.copyOrUpdate(realm, (ChatRoomVisitorRealmProxy.ChatRoomVisitorColumnInfo) realm.schema.getColumnInfo(UserRecord.class), attachmentsItem, update, cache, flags));
                        }
                    }
                }

                StampImage payloadObj = object.getPayload();
                if (payloadObj == null) {
                    realmObjectCopy.setPayload(null);
                } else {
                    StampImage cachepayload = (StampImage) cache.get(payloadObj);
                    if (cachepayload != null) {
                        realmObjectCopy.setPayload(cachepayload);
                    } else {
                        realmObjectCopy.setPayload(StampRealmProxy.copyOrUpdate(realm, (StampRealmProxy.StampColumnInfo) realm.schema.getColumnInfo(StampImage.class), payloadObj, update, cache, flags));
                    }
                }

                RealmList<ContactRecord> urlPreviewsList = object.getTags();
                if (urlPreviewsList != null) {
                    RealmList<ContactRecord> urlPreviewsRealmList = realmObjectCopy.getTags();
                    urlPreviewsRealmList.clear();
                    for (int i = 0; i < urlPreviewsList.size(); i++) {
                        ContactRecord urlPreviewsItem = urlPreviewsList.get(i);
                        ContactRecord cacheurlPreviewsList = (ContactRecord) cache.get(urlPreviewsItem);
                        if (cacheurlPreviewsList != null) {
                            urlPreviewsRealmList.add(cacheurlPreviewsList);
                        } else {
                            urlPreviewsRealmList.add(RealmURLPreviewRealmProxy.copyOrUpdate(realm, (RealmURLPreviewRealmProxy.RealmURLPreviewColumnInfo) realm.schema.getColumnInfo(ContactRecord.class), urlPreviewsItem, update, cache, flags));
                        }
                    }
                }

                realmObject = realmObjectCopy;
            }
        }

        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public final String toString() {
        // Returns a fixed string when RealmObject.isValid is false, before any getter touches the
        // row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ChatMessage = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getText());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kindRaw:");
        stringBuilder.append(getType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contentTypeRaw:");
        stringBuilder.append(getStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postedAt:");
        stringBuilder.append(getTimestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{body:");
        stringBuilder.append(getReaction());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{statusRaw:");
        stringBuilder.append(getFlags());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sender:");
        // Links print only their schema class name or null, and lists print only their size, so
        // the output never recurses into linked objects.
        stringBuilder.append(getSender() != null ? "ChatRoomVisitor" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alreadyReads:");
        stringBuilder.append("RealmList<ChatRoomVisitor>[").append(getAttachments().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stampCode:");
        stringBuilder.append(getLabel() != null ? getLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showImageAnimation:");
        stringBuilder.append(isPinned());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stamp:");
        stringBuilder.append(getPayload() != null ? "Stamp" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{urlPreviews:");
        stringBuilder.append("RealmList<RealmURLPreview>[").append(getTags().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final void setSenderUnused() {
    }

    /**
     * Builds an unmanaged MessageRecord from a managed one, or returns null for null input. The
     * cache stores each copy with the smallest depth at which it was reached.
     */
    public static MessageRecord createDetachedCopy(MessageRecord realmObject, int currentDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MessageRecord unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MessageRecord();
            // The copy is cached before its fields are filled, so a link leading back here returns
            // it instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy reached before at the same or a smaller depth is returned as is. One reached
            // again shallower, say first at 2 and now at 1, is refilled, and minDepth drops to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (MessageRecord) cachedObject.object;
            }
            unmanagedObject = (MessageRecord) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
        unmanagedObject.setTitle(realmObject.getText());
        unmanagedObject.setType(realmObject.getType());
        unmanagedObject.setStatus(realmObject.getStatus());
        unmanagedObject.setTimestamp(realmObject.getTimestamp());
        unmanagedObject.setReaction(realmObject.getReaction());
        unmanagedObject.setFlags(realmObject.getFlags());
        // The sender is copied one level deeper and shares the same cache, so a visitor linked
        // from several messages is copied once per depth rule.
        unmanagedObject.setSender(ChatRoomVisitorRealmProxy.createDetachedCopy(realmObject.getSender(), currentDepth + 1, cache));

        // At Integer.MAX_VALUE, currentDepth + 1 would wrap to Integer.MIN_VALUE, so the list is
        // set to null instead of being copied.
        if (currentDepth == Integer.MAX_VALUE) {
            unmanagedObject.setAttachments(null);
        } else {
            RealmList<UserRecord> managedattachmentsList = realmObject.getAttachments();
            RealmList<UserRecord> unmanagedattachmentsList = new RealmList<UserRecord>();
            unmanagedObject.setAttachments(unmanagedattachmentsList);
            int nextDepth = currentDepth + 1;
            // The size is read once, and each element is copied at nextDepth into the new list, in
            // the managed list's order.
            int size = managedattachmentsList.size();
            for (int i = 0; i < size; i++) {
                UserRecord item = ChatRoomVisitorRealmProxy.createDetachedCopy(managedattachmentsList.get(i), nextDepth, cache);
                unmanagedattachmentsList.add(item);
            }
        }

        unmanagedObject.setLabel(realmObject.getLabel());
        unmanagedObject.setPinned(realmObject.isPinned());
        // The stamp link is copied at currentDepth + 1 through StampRealmProxy, sharing the same
        // cache as the other links.
        unmanagedObject.setPayload(StampRealmProxy.createDetachedCopy(realmObject.getPayload(), currentDepth + 1, cache));

        // Same overflow rule as for the alreadyReads list: at Integer.MAX_VALUE no list is copied.
        if (currentDepth == Integer.MAX_VALUE) {
            unmanagedObject.setTags(null);
        } else {
            RealmList<ContactRecord> managedurlPreviewsList = realmObject.getTags();
            RealmList<ContactRecord> unmanagedurlPreviewsList = new RealmList<ContactRecord>();
            unmanagedObject.setTags(unmanagedurlPreviewsList);
            int nextDepth = currentDepth + 1;
            int size = managedurlPreviewsList.size();
            for (int i = 0; i < size; i++) {
                // Each preview is copied at nextDepth through RealmURLPreviewRealmProxy and
                // appended in the managed list's order.
                ContactRecord item = RealmURLPreviewRealmProxy.createDetachedCopy(managedurlPreviewsList.get(i), nextDepth, cache);
                unmanagedurlPreviewsList.add(item);
            }
        }
        return unmanagedObject;
    }
}
