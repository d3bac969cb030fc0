/*
 * Binds PersonShareRecord objects to rows of a Realm table named "RealmCompany", so each getter
 * and setter reads or writes one column of the row the proxy is bound to. The static block
 * describes the table's expected 18 columns, and CompanyColumnInfo resolves each column's key once
 * so accessors can index rows directly. copyOrUpdate turns an unmanaged object, or one from
 * another Realm file, into a managed one. It either inserts a new row or overwrites the row whose
 * id matches, then hands that row to a new proxy through the thread-local object context that
 * realm$injectObjectContext reads. createDetachedCopy goes the other way, copying a managed
 * object's values into a plain PersonShareRecord.
 */
package io.realm;

import app.model.PersonShareRecord;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Accessor names and column names do not line up. getCompany and setCompany use the address
 * column, getAddress and setAddress use themeImageUrl, and getSortIndex uses followersCount, so
 * check the column key before moving a value from one accessor to another.
 */
public final class CompanyRealmProxy extends PersonShareRecord
        implements RealmObjectProxy {
    /**
     * Built once by the static block at the end of the class; it describes the table shape,
     * including which column is the primary key and which columns accept null.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Column keys for this proxy's table, taken from the thread-local object context when the
     * proxy is bound; every accessor passes one of these keys to the row.
     */
    public CompanyColumnInfo columnInfo;
    /**
     * Holds the realm, row, acceptDefaultValue flag and excluded field list for this proxy; it
     * stays null until realm$injectObjectContext fills it, and every accessor dereferences it.
     */
    public ProxyState<PersonShareRecord> proxyState;

    /**
     * Marking construction as finished moves every setter off its construction branch, which
     * writes only when acceptDefaultValue is set, onto the branch that validates the realm and
     * writes straight to the row.
     */
    public CompanyRealmProxy() {
        proxyState.setConstructionFinished();
    }
    /**
     * Returns a managed object whose row holds the values of object. col supplies the column keys
     * for the primary-key lookup and the writes, cache maps each source object to the proxy
     * already made for it in this operation, and flags go to every OsObjectBuilder. With update
     * set, a row whose id equals object.getKey() is overwritten in place; otherwise, or when no
     * such row exists, a new row is created.
     */
    public static PersonShareRecord copyOrUpdate(Realm realm, CompanyColumnInfo col, PersonShareRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cacheData;
        // Frozen objects and plain unmanaged ones skip these checks and are copied below; only a
        // live managed proxy can come back unchanged.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy existingRealmObjectProxy = (RealmObjectProxy) object;
            if (existingRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm baseRealm = existingRealmObjectProxy.realmGet$proxyState().getRealm$realm();
                // A managed object is tied to the thread of its own Realm, so copying it into a
                // realm on another thread is refused before any row is touched.
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives in this Realm, so no copy is
                // made; an object from a different file falls through and is copied like an
                // unmanaged one.
                if (baseRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        PersonShareRecord realmObject = null;
        ThreadLocal objectContextThreadLocal = BaseRealm.objectContext;
        // The per-thread object context is how the realm, row and column info reach the
        // realm$injectObjectContext of a proxy about to be built.
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextThreadLocal.get();
        // A source object seen earlier in the same operation maps to the proxy made for it then,
        // so repeated references yield one managed object instead of duplicate rows.
        cacheData = cache.get(object);
        if (cacheData != null) {
            return (PersonShareRecord) cacheData;
        }
        if (update) {
            Table table = realm.getTable(PersonShareRecord.class);
            // Searches the id column for the record's key; findFirstString returns -1 when no row
            // matches. For example, with update true and a key absent from the table, pkColumnKey
            // is -1, update becomes false, and the insert branch below runs instead.
            long pkColumnKey = table.findFirstString(col.idIndex, object.getKey());
            if (pkColumnKey == -1) {
                update = false;
            } else {
                // objectContext.getRow() stages the realm, row and column info that the next proxy picks
                // up through h7. a() sits in finally, so it still runs when construction throws.
                try {
                    objectContext.set(realm, table.getUncheckedRow(pkColumnKey), col, false, Collections.<String>emptyList());
                    realmObject = new CompanyRealmProxy();
                    // The proxy is cached before the values are written, so any later lookup of
                    // the same source object in this operation gets this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Reached only when a row with the same key was found above; the proxy created there
        // already points at that row.
        if (update) {
            Table table = realm.getTable(PersonShareRecord.class);
            // The builder collects one value per column key and writes them all in a single step
            // at the end.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // Values are paired with columns by key, so each builder line must follow the same
            // accessor-to-column pairing as this class's getters and setters, for example
            // getCompany into the address column.
            builder.addString(col.idIndex, object.getKey());
            builder.addString(col.nameIndex, object.getToken());
            builder.addString(col.nameReadingIndex, object.getUrl());
            builder.addString(col.canonicalNameIndex, object.getTitle());
            builder.addString(col.addressIndex, object.getCompany());
            builder.addString(col.fullAddressIndex, object.getDepartment());
            builder.addString(col.descriptionIndex, object.getMemo());
            builder.addString(col.postalCodeIndex, object.getAvatar());
            builder.addString(col.urlIndex, object.getPhone());
            builder.addBoolean(col.hasAccountIndex, object.isFavorite());
            builder.addBoolean(col.isHiringServiceEnabledIndex, object.isHidden());
            builder.addString(col.logoImageUrlIndex, object.getEmail());
            builder.addString(col.themeImageUrlIndex, object.getAddress());
            builder.addInteger(col.followersCountIndex, object.getSortIndex());
            builder.addInteger(col.relatedLinkedPeopleCountIndex, object.getVisibility());
            builder.addBoolean(col.isJoinedIndex, object.isVerified());
            builder.addBoolean(col.isFollowedIndex, object.isPinned());
            builder.addString(col.normalizedNameReadingIndex, object.getNormalizedUrl());
            // Overwrites the existing top-level row matched by the id value added above. The proxy
            // from the lookup reads that row live, so it returns the new values once this
            // completes.
            builder.updateExistingTopLevelObject();
        } else {
            // A second cache check before inserting, so a source object already mapped during this
            // operation is not written as a second row.
            cacheData = cache.get(object);
            if (cacheData != null) {
                return (PersonShareRecord) cacheData;
            } else {
                // Insert path, taken when update was false from the start or when the key lookup
                // found no row.
                Table table = realm.getTable(PersonShareRecord.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                // The same 18 values as the update path, in the same column order; a column added
                // to the schema needs a line in both lists.
                builder.addString(col.idIndex, object.getKey());
                builder.addString(col.nameIndex, object.getToken());
                builder.addString(col.nameReadingIndex, object.getUrl());
                builder.addString(col.canonicalNameIndex, object.getTitle());
                builder.addString(col.addressIndex, object.getCompany());
                builder.addString(col.fullAddressIndex, object.getDepartment());
                builder.addString(col.descriptionIndex, object.getMemo());
                builder.addString(col.postalCodeIndex, object.getAvatar());
                builder.addString(col.urlIndex, object.getPhone());
                builder.addBoolean(col.hasAccountIndex, object.isFavorite());
                builder.addBoolean(col.isHiringServiceEnabledIndex, object.isHidden());
                builder.addString(col.logoImageUrlIndex, object.getEmail());
                builder.addString(col.themeImageUrlIndex, object.getAddress());
                builder.addInteger(col.followersCountIndex, object.getSortIndex());
                builder.addInteger(col.relatedLinkedPeopleCountIndex, object.getVisibility());
                builder.addBoolean(col.isJoinedIndex, object.isVerified());
                builder.addBoolean(col.isFollowedIndex, object.isPinned());
                builder.addString(col.normalizedNameReadingIndex, object.getNormalizedUrl());
                // The new proxy is bound to the row that builder.createNewObject() returns, using column info
                // from realm.i() rather than col.
                UncheckedRow row = builder.createNewObject();
                // Stages the freshly created row in the object context with acceptDefaultValue
                // false and no excluded fields, so the proxy constructed next binds to that row.
                BaseRealm.RealmObjectContext objectContext2 = (BaseRealm.RealmObjectContext) objectContextThreadLocal.get();
                objectContext2.set(realm, row, realm.getSchema().getColumnInfo(PersonShareRecord.class), false, Collections.<String>emptyList());
                realmObject = new CompanyRealmProxy();
                // Clearing right after construction keeps the staged row from being picked up by
                // any proxy created later on this thread.
                objectContext2.clear();
                // Recording the new proxy lets later references to the same source object within
                // this operation reuse it.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }

        // Both branches that reach this line have assigned realmObject, either to the proxy on the
        // matched row or to the proxy on the new row.
        return realmObject;
    }

    /**
     * Builds a plain, unmanaged PersonShareRecord holding the current values of a managed one.
     * cache maps each source object to CacheData, which pairs the copy with the smallest depth at
     * which it was filled, so shared references share one copy.
     */
    public static PersonShareRecord createDetachedCopy(PersonShareRecord obj, int depth, Map cache) {
        PersonShareRecord result;
        // A null source yields null rather than a copy.
        if (depth > Integer.MAX_VALUE || obj == null) {
            return null;
        } else {
            RealmObjectProxy.CacheData<PersonShareRecord> cacheData = (RealmObjectProxy.CacheData) cache.get(obj);
            // First visit: a new plain object is created and registered at this depth before its
            // fields are filled.
            if (cacheData == null) {
                result = new PersonShareRecord();
                cache.put(obj, new RealmObjectProxy.CacheData<RealmModel>(depth, result));
            } else if (depth >= cacheData.minDepth) {
                return (PersonShareRecord) cacheData.object;
            } else {
                // Reached at a shallower depth than before, so the existing copy is refilled and
                // minDepth lowered. For example, a copy made at depth 3 and reached again at depth
                // 1 gets its fields copied again and minDepth becomes 1.
                result = cacheData.object;
                cacheData.minDepth = depth;
            }
            // obj must be a managed proxy here; a plain PersonShareRecord fails this cast with
            // ClassCastException.
            Realm realm = (Realm) ((RealmObjectProxy) obj).realmGet$proxyState().getRealm$realm();
            // Each value is read through the source's getters, so every read runs the source
            // realm's validity check and all values come from the same bound row.
            result.setKey(obj.getKey());
            result.setToken(obj.getToken());
            result.setUrl(obj.getUrl());
            result.setTitle(obj.getTitle());
            result.setCompany(obj.getCompany());
            result.setDepartment(obj.getDepartment());
            result.setMemo(obj.getMemo());
            result.setAvatar(obj.getAvatar());
            result.setPhone(obj.getPhone());
            result.setFavorite(obj.isFavorite());
            result.setHidden(obj.isHidden());
            result.setEmail(obj.getEmail());
            result.setAddress(obj.getAddress());
            result.setSortIndex(obj.getSortIndex());
            result.setVisibility(obj.getVisibility());
            result.setVerified(obj.isVerified());
            result.setPinned(obj.isPinned());
            result.setNormalizedUrl(obj.getNormalizedUrl());
            return result;
        }
    }

    /**
     * Setters share one pattern. While the object is under construction, a value is written only
     * if acceptDefaultValue is set and is otherwise ignored. Afterwards, realm.checkIfValid() runs before the
     * write. Null on a non-nullable column throws IllegalArgumentException before anything is
     * written.
     */
    @Override
    public final void setCompany(String value) {
        // setCompany writes the address column; the exception text below names the column, not the
        // accessor.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'address' to null.");
            }
            row.getTable().setString(columnInfo.addressIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'address' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.addressIndex, value);
        }
    }

    /**
     * The description column is the only string column whose required flag is false in the static
     * block, so this is the only string setter that stores null, through setNull, instead of
     * throwing.
     */
    @Override
    public final void setMemo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.descriptionIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.descriptionIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.descriptionIndex, value);
            }
        }
    }

    /**
     * Reads the followersCount integer column and narrows the stored long to int, keeping only the
     * low 32 bits; a stored 4294967297 would come back as 1.
     */
    @Override
    public final int getSortIndex() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.followersCountIndex);
    }

    /**
     * Reads the description column, which can return null because that column accepts null.
     */
    @Override
    public final String getMemo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    /**
     * Reads the address column; compare getAddress, which reads themeImageUrl.
     */
    @Override
    public final String getCompany() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.addressIndex);
    }

    /**
     * Reads the isHiringServiceEnabled boolean column that setHidden writes.
     */
    @Override
    public final boolean isHidden() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isHiringServiceEnabledIndex);
    }

    /**
     * Writes followersCount; the int widens to long without loss, and a primitive needs no null
     * check.
     */
    @Override
    public final void setSortIndex(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.followersCountIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.followersCountIndex, value);
        }
    }

    /**
     * Writes relatedLinkedPeopleCount, the column getVisibility reads back as an int.
     */
    @Override
    public final void setVisibility(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.relatedLinkedPeopleCountIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.relatedLinkedPeopleCountIndex, value);
        }
    }

    /**
     * Writes the isHiringServiceEnabled column.
     */
    @Override
    public final void setHidden(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isHiringServiceEnabledIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isHiringServiceEnabledIndex, value);
        }
    }

    /**
     * Writes the canonicalName column that getTitle reads; the exception text names that column.
     */
    @Override
    public final void setTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'canonicalName' to null.");
            }
            row.getTable().setString(columnInfo.canonicalNameIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'canonicalName' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.canonicalNameIndex, value);
        }
    }

    /**
     * Reads fullAddress, the column setDepartment writes.
     */
    @Override
    public final String getDepartment() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fullAddressIndex);
    }

    /**
     * Writes the themeImageUrl column, not the address column that setCompany writes.
     */
    @Override
    public final void setAddress(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'themeImageUrl' to null.");
            }
            row.getTable().setString(columnInfo.themeImageUrlIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'themeImageUrl' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.themeImageUrlIndex, value);
        }
    }

    /**
     * Writes the postalCode column that getAvatar reads back.
     */
    @Override
    public final void setAvatar(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'postalCode' to null.");
            }
            row.getTable().setString(columnInfo.postalCodeIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'postalCode' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.postalCodeIndex, value);
        }
    }

    /**
     * Writes the logoImageUrl column that getEmail reads.
     */
    @Override
    public final void setEmail(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'logoImageUrl' to null.");
            }
            row.getTable().setString(columnInfo.logoImageUrlIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'logoImageUrl' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.logoImageUrlIndex, value);
        }
    }

    /**
     * Reads postalCode.
     */
    @Override
    public final String getAvatar() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.postalCodeIndex);
    }

    /**
     * Writes the hasAccount column that isFavorite reads.
     */
    @Override
    public final void setFavorite(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.hasAccountIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.hasAccountIndex, value);
        }
    }

    /**
     * Writes normalizedNameReading, which the schema marks as required.
     */
    @Override
    public final void setNormalizedUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'normalizedNameReading' to null.");
            }
            row.getTable().setString(columnInfo.normalizedNameReadingIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'normalizedNameReading' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.normalizedNameReadingIndex, value);
        }
    }

    /**
     * Writes the isFollowed column that isPinned reads.
     */
    @Override
    public final void setPinned(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isFollowedIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isFollowedIndex, value);
        }
    }

    /**
     * Reads id, the primary key column that copyOrUpdate searches with findFirstString.
     */
    @Override
    public final String getKey() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * Reads logoImageUrl.
     */
    @Override
    public final String getEmail() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.logoImageUrlIndex);
    }

    // The primary key is ignored while the object is being built and cannot be changed afterwards.
    @Override
    public final void setKey(String value) {
        // checkIfValid runs first, so on an invalid realm its own exception surfaces instead of
        // the RealmException.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid(); throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Reads canonicalName.
     */
    @Override
    public final String getTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.canonicalNameIndex);
    }

    /**
     * Two proxies are equal only when they sit on the same object key in a table of the same name,
     * in a Realm with the same path, frozen state and version.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class paramClass = o.getClass();
            // The exact class is compared, so an unmanaged PersonShareRecord or any other subclass
            // is never equal to a proxy.
            if (CompanyRealmProxy.class == paramClass) {
                CompanyRealmProxy other = (CompanyRealmProxy) o;
                BaseRealm realm = proxyState.getRealm$realm();
                BaseRealm otherRealm = other.proxyState.getRealm$realm();

                String path = realm.getPath();
                String otherPath = otherRealm.getPath();
                // Null-safe comparison in which two null paths count as equal.
                if (path != null ? !path.equals(otherPath) : otherPath != null) {
                    return false;
                }
                if (realm.isFrozen() != otherRealm.isFrozen()) {
                    return false;
                }
                // The same row read at two different versions compares unequal.
                if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
                    return false;
                }

                String tableName = proxyState.getRow$realm().getTable().getName();
                String otherTableName = other.proxyState.getRow$realm().getTable().getName();
                if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
                    return false;
                }

                // Object keys are compared last because a key only identifies a row within one
                // table, which the checks above have already matched.
                return proxyState.getRow$realm().getObjectKey() == other.proxyState.getRow$realm().getObjectKey();
            }
        }
        return false;
    }

    /**
     * Writes the name column that getToken reads.
     */
    @Override
    public final void setToken(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.getTable().setString(columnInfo.nameIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
        }
    }

    /**
     * Reads nameReading.
     */
    @Override
    public final String getUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameReadingIndex);
    }

    // Binds this proxy to the realm, row and column info of the current thread's object context.
    @Override
    public final void realm$injectObjectContext() {
        // An already bound proxy keeps its first binding, so a second call changes nothing.
        if (proxyState != null) {
            return;
        }
        // Reads the values staged by objectContext.set, so this has to run before the matching
        // clear.
        BaseRealm.RealmObjectContext contextChain = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (CompanyColumnInfo) contextChain.getColumnInfo();
        ProxyState<PersonShareRecord> proxyState = new ProxyState<PersonShareRecord>(this);
        this.proxyState = proxyState;
        proxyState.setRealm$realm(contextChain.getRealm());
        proxyState.setRow$realm(contextChain.getRow());
        // The flag copied here decides whether setters write while the object is under
        // construction; copyOrUpdate stages false in both of its paths.
        proxyState.setAcceptDefaultValue$realm(contextChain.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(contextChain.getExcludeFields());
    }

    /**
     * Reads normalizedNameReading.
     */
    @Override
    public final String getNormalizedUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.normalizedNameReadingIndex);
    }

    /**
     * Built from the same path, table name and object key that equals compares, so equal proxies
     * hash alike. Frozen state and version are left out, so unequal proxies on one row can share a
     * hash.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Key 5 gives 5, while key 4294967297 gives 4294967297
        // ^ 1 = 4294967296, which casts to int as 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Reads themeImageUrl.
     */
    @Override
    public final String getAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.themeImageUrlIndex);
    }

    /**
     * Writes nameReading.
     */
    @Override
    public final void setUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'nameReading' to null.");
            }
            row.getTable().setString(columnInfo.nameReadingIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'nameReading' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.nameReadingIndex, value);
        }
    }

    /**
     * Reads relatedLinkedPeopleCount and narrows it to int, as getSortIndex does.
     */
    @Override
    public final int getVisibility() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.relatedLinkedPeopleCountIndex);
    }

    /**
     * Reads the name column.
     */
    @Override
    public final String getToken() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Writes the isJoined column that isVerified reads.
     */
    @Override
    public final void setVerified(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isJoinedIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isJoinedIndex, value);
        }
    }

    /**
     * Reads the url column.
     */
    @Override
    public final String getPhone() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.urlIndex);
    }

    /**
     * Writes the url column.
     */
    @Override
    public final void setPhone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
            }
            row.getTable().setString(columnInfo.urlIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.urlIndex, value);
        }
    }

    /**
     * Reads isFollowed.
     */
    @Override
    public final boolean isPinned() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isFollowedIndex);
    }

    @Override
    public final String toString() {
        // A deleted or invalidated object prints a fixed marker instead of calling getters that
        // would fail their validity check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Labels use column names, so "{address:" shows getCompany's value and "{url:" shows
        // getPhone's.
        StringBuilder stringBuilder = new StringBuilder("RealmCompany = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getKey());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getToken());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nameReading:");
        stringBuilder.append(getUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{canonicalName:");
        stringBuilder.append(getTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(getCompany());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fullAddress:");
        stringBuilder.append(getDepartment());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        // description is the one nullable column, so it is the only value given an explicit null
        // check here.
        stringBuilder.append(getMemo() != null ? getMemo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postalCode:");
        stringBuilder.append(getAvatar());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(getPhone());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasAccount:");
        stringBuilder.append(isFavorite());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isHiringServiceEnabled:");
        stringBuilder.append(isHidden());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logoImageUrl:");
        stringBuilder.append(getEmail());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{themeImageUrl:");
        stringBuilder.append(getAddress());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{followersCount:");
        stringBuilder.append(getSortIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relatedLinkedPeopleCount:");
        stringBuilder.append(getVisibility());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isJoined:");
        stringBuilder.append(isVerified());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFollowed:");
        stringBuilder.append(isPinned());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{normalizedNameReading:");
        stringBuilder.append(getNormalizedUrl());
        stringBuilder.append("}");
        return stringBuilder.append("]").toString();
    }

    /**
     * Reads hasAccount.
     */
    @Override
    public final boolean isFavorite() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.hasAccountIndex);
    }

    /**
     * Reads isJoined.
     */
    @Override
    public final boolean isVerified() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isJoinedIndex);
    }

    /**
     * Writes the fullAddress column.
     */
    @Override
    public final void setDepartment(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fullAddress' to null.");
            }
            row.getTable().setString(columnInfo.fullAddressIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fullAddress' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.fullAddressIndex, value);
        }
    }

    /**
     * Exposes the binding that copyOrUpdate inspects on other objects to find their realm, and
     * that createDetachedCopy uses to reach the source realm.
     */
    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Holds one long key per column, resolved by name from the schema; proxies index rows with
     * these keys.
     */
    public static final class CompanyColumnInfo extends ColumnInfo {
        /**
         * The base class copies its own state first, then copy(src, this) carries over the 18 key
         * fields.
         */
        CompanyColumnInfo(ColumnInfo src, boolean mutable) { super(src, mutable); copy(src, this); }
        /**
         * Returns a copy with the requested mutability that keeps all column keys.
         */
        @Override protected final ColumnInfo copy(boolean mutable) { return new CompanyColumnInfo(this, mutable); }
        public long idIndex;
        public long nameIndex;
        public long nameReadingIndex;
        public long canonicalNameIndex;
        public long addressIndex;
        public long fullAddressIndex;
        public long descriptionIndex;
        public long postalCodeIndex;
        public long urlIndex;
        public long hasAccountIndex;
        public long isHiringServiceEnabledIndex;
        public long logoImageUrlIndex;
        public long themeImageUrlIndex;
        public long followersCountIndex;
        public long relatedLinkedPeopleCountIndex;
        public long isJoinedIndex;
        public long isFollowedIndex;
        public long normalizedNameReadingIndex;

        public CompanyColumnInfo(OsSchemaInfo schemaInfo) {
            // 18 matches the number of columns registered below.
            super(18);
            // Looks up the table's schema by the name given to the static builder, "RealmCompany".
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmCompany");
            // addColumnDetails registers a column and returns its key; the Java field name and the
            // column name passed here are the same for every column.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.nameReadingIndex = addColumnDetails("nameReading", "nameReading", objectSchemaInfo);
            this.canonicalNameIndex = addColumnDetails("canonicalName", "canonicalName", objectSchemaInfo);
            this.addressIndex = addColumnDetails("address", "address", objectSchemaInfo);
            this.fullAddressIndex = addColumnDetails("fullAddress", "fullAddress", objectSchemaInfo);
            this.descriptionIndex = addColumnDetails("description", "description", objectSchemaInfo);
            this.postalCodeIndex = addColumnDetails("postalCode", "postalCode", objectSchemaInfo);
            this.urlIndex = addColumnDetails("url", "url", objectSchemaInfo);
            this.hasAccountIndex = addColumnDetails("hasAccount", "hasAccount", objectSchemaInfo);
            this.isHiringServiceEnabledIndex = addColumnDetails("isHiringServiceEnabled", "isHiringServiceEnabled", objectSchemaInfo);
            this.logoImageUrlIndex = addColumnDetails("logoImageUrl", "logoImageUrl", objectSchemaInfo);
            this.themeImageUrlIndex = addColumnDetails("themeImageUrl", "themeImageUrl", objectSchemaInfo);
            this.followersCountIndex = addColumnDetails("followersCount", "followersCount", objectSchemaInfo);
            this.relatedLinkedPeopleCountIndex = addColumnDetails("relatedLinkedPeopleCount", "relatedLinkedPeopleCount", objectSchemaInfo);
            this.isJoinedIndex = addColumnDetails("isJoined", "isJoined", objectSchemaInfo);
            this.isFollowedIndex = addColumnDetails("isFollowed", "isFollowed", objectSchemaInfo);
            this.normalizedNameReadingIndex = addColumnDetails("normalizedNameReading", "normalizedNameReading", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both arguments must be CompanyColumnInfo; anything else fails these casts with
            // ClassCastException.
            CompanyColumnInfo src1 = (CompanyColumnInfo) src;
            CompanyColumnInfo dst1 = (CompanyColumnInfo) dst;
            // Every key field must be listed here, or a copy made through the copy constructor
            // keeps that field at its default of zero.
            dst1.idIndex = src1.idIndex;
            dst1.nameIndex = src1.nameIndex;
            dst1.nameReadingIndex = src1.nameReadingIndex;
            dst1.canonicalNameIndex = src1.canonicalNameIndex;
            dst1.addressIndex = src1.addressIndex;
            dst1.fullAddressIndex = src1.fullAddressIndex;
            dst1.descriptionIndex = src1.descriptionIndex;
            dst1.postalCodeIndex = src1.postalCodeIndex;
            dst1.urlIndex = src1.urlIndex;
            dst1.hasAccountIndex = src1.hasAccountIndex;
            dst1.isHiringServiceEnabledIndex = src1.isHiringServiceEnabledIndex;
            dst1.logoImageUrlIndex = src1.logoImageUrlIndex;
            dst1.themeImageUrlIndex = src1.themeImageUrlIndex;
            dst1.followersCountIndex = src1.followersCountIndex;
            dst1.relatedLinkedPeopleCountIndex = src1.relatedLinkedPeopleCountIndex;
            dst1.isJoinedIndex = src1.isJoinedIndex;
            dst1.isFollowedIndex = src1.isFollowedIndex;
            dst1.normalizedNameReadingIndex = src1.normalizedNameReadingIndex;
        }
    }

// Expected schema of the "RealmCompany" table: 18 persisted properties, "id" is the primary key.
static {
    // 18 matches both the number of addPersistedProperty calls below and the capacity
    // CompanyColumnInfo passes to its base class.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmCompany", false, 18, 0);
    // The first boolean after the type marks the primary key and is true only for id; the last
    // marks the column as required.
    builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, true);
    builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("", "nameReading", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("", "canonicalName", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("", "address", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("", "fullAddress", RealmFieldType.STRING, false, false, true);
    // description is the only column whose last flag is false, which is why setMemo stores null
    // and the other string setters throw.
    builder.addPersistedProperty("", "description", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "postalCode", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("", "url", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("", "hasAccount", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "isHiringServiceEnabled", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "logoImageUrl", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("", "themeImageUrl", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("", "followersCount", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "relatedLinkedPeopleCount", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "isJoined", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "isFollowed", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "normalizedNameReading", RealmFieldType.STRING, false, false, true);
    // Assigned once during class initialization, before any proxy of this class exists.
    schemaInfo = builder.build();
}
}
