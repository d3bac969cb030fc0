/*
 * Maps FeedPost objects onto rows of the "RealmPost" table so that reads and writes on a FeedPost
 * go straight to the stored row. The nested a_2 class turns property names into column keys, and
 * every accessor reads those keys from columnInfo. Shared per-proxy state sits in proxyState,
 * which holds the realm, the row, acceptDefaultValue and excludeFields. realm$injectObjectContext
 * fills it from the thread-local BaseRealm.objectContext, so callers must set that context before
 * constructing a8_2 and clear it afterwards. copyOrUpdate moves an object graph into a Realm,
 * either overwriting the row with the same postId or inserting a new one, and shares one cache
 * across the recursive copies of linked types. createDetachedCopy walks the other way and builds
 * unmanaged copies down to a depth.
 */
package io.realm;

import internal.ColumnInfo;
import internal.RealmObjectProxy;
import internal.Row;
import app.model.PersonProfile;
import app.model.PersonShareRecord;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model3.Contact;
import app.model3.FeedPost;
import app.model3.MediaItem;
import app.model3.Notification2;
import app.model3.Target2;
import util.ExceptionFactory;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Managed form of FeedPost in which every realmGet$/realmSet$ override goes to the row held in
 * proxyState instead of to Java fields. The three RealmList fields only cache list wrappers; they
 * never hold data of their own.
 */
public final class a8_2 extends FeedPost
    implements RealmObjectProxy {

    /**
     * Holds the column key of each of the 19 persisted RealmPost properties, looked up by name in
     * the opened file's schema. Keys are only meaningful for the table they were read from, so a
     * proxy must be paired with the a_2 built for its own Realm.
     */
    public static final class a_2 extends ColumnInfo {

        /**
         * Each of these fields is the value addColumnDetails returned for one property, not an
         * ordinal position; accessors pass it to row and table calls to address a cell.
         */
        public long mentionsIndex;
        public long postIdIndex;
        public long kindIndex;
        public long publisherPersonIndex;
        public long publisherCompanyIndex;
        public long likesCountIndex;
        public long commentsCountIndex;
        public long sharesCountIndex;
        public long messageIndex;
        public long likesIndex;
        public long commentsIndex;
        public long isAlreadyLikedIndex;
        public long postedAtIndex;
        public long deliveredAtIndex;
        public long openingDateTimeIndex;
        public long closingDateTimeIndex;
        public long publicityIndex;
        public long isSharableIndex;
        public long deliveredReasonIndex;

        public a_2(OsSchemaInfo schemaInfo) {
            // The 19 matches the number of addColumnDetails calls below; adding or removing a
            // column means changing both.
            super(19, true);
            // The lookup uses the schema name "RealmPost", not the Java class name FeedPost; every
            // table-level name in this class follows the schema names.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmPost");
            // The first argument is the Java field name and the second is the column name in the
            // file; they are identical for every property here, so renaming a stored column needs
            // only the second changed.
            this.mentionsIndex = this.addColumnDetails("mentions", "mentions", objectSchemaInfo);
            this.postIdIndex = this.addColumnDetails("postId", "postId", objectSchemaInfo);
            this.kindIndex = this.addColumnDetails("kind", "kind", objectSchemaInfo);
            this.publisherPersonIndex = this.addColumnDetails("publisherPerson", "publisherPerson", objectSchemaInfo);
            this.publisherCompanyIndex = this.addColumnDetails("publisherCompany", "publisherCompany", objectSchemaInfo);
            this.likesCountIndex = this.addColumnDetails("likesCount", "likesCount", objectSchemaInfo);
            this.commentsCountIndex = this.addColumnDetails("commentsCount", "commentsCount", objectSchemaInfo);
            this.sharesCountIndex = this.addColumnDetails("sharesCount", "sharesCount", objectSchemaInfo);
            this.messageIndex = this.addColumnDetails("message", "message", objectSchemaInfo);
            this.likesIndex = this.addColumnDetails("likes", "likes", objectSchemaInfo);
            this.commentsIndex = this.addColumnDetails("comments", "comments", objectSchemaInfo);
            this.isAlreadyLikedIndex = this.addColumnDetails("isAlreadyLiked", "isAlreadyLiked", objectSchemaInfo);
            this.postedAtIndex = this.addColumnDetails("postedAt", "postedAt", objectSchemaInfo);
            this.deliveredAtIndex = this.addColumnDetails("deliveredAt", "deliveredAt", objectSchemaInfo);
            this.openingDateTimeIndex = this.addColumnDetails("openingDateTime", "openingDateTime", objectSchemaInfo);
            this.closingDateTimeIndex = this.addColumnDetails("closingDateTime", "closingDateTime", objectSchemaInfo);
            this.publicityIndex = this.addColumnDetails("publicity", "publicity", objectSchemaInfo);
            this.isSharableIndex = this.addColumnDetails("isSharable", "isSharable", objectSchemaInfo);
            this.deliveredReasonIndex = this.addColumnDetails("deliveredReason", "deliveredReason", objectSchemaInfo);
            // The holders property has no stored column; it is registered from the "posts" links
            // of "PostsHolder" rows, so no key field exists for it.
            this.addBacklinkDetails(schemaInfo, "holders", "PostsHolder", "posts");
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.mentionsIndex = srcInfo.mentionsIndex;
            dstInfo.postIdIndex = srcInfo.postIdIndex;
            dstInfo.kindIndex = srcInfo.kindIndex;
            dstInfo.publisherPersonIndex = srcInfo.publisherPersonIndex;
            dstInfo.publisherCompanyIndex = srcInfo.publisherCompanyIndex;
            dstInfo.likesCountIndex = srcInfo.likesCountIndex;
            dstInfo.commentsCountIndex = srcInfo.commentsCountIndex;
            dstInfo.sharesCountIndex = srcInfo.sharesCountIndex;
            dstInfo.messageIndex = srcInfo.messageIndex;
            dstInfo.likesIndex = srcInfo.likesIndex;
            dstInfo.commentsIndex = srcInfo.commentsIndex;
            dstInfo.isAlreadyLikedIndex = srcInfo.isAlreadyLikedIndex;
            dstInfo.postedAtIndex = srcInfo.postedAtIndex;
            dstInfo.deliveredAtIndex = srcInfo.deliveredAtIndex;
            dstInfo.openingDateTimeIndex = srcInfo.openingDateTimeIndex;
            dstInfo.closingDateTimeIndex = srcInfo.closingDateTimeIndex;
            dstInfo.publicityIndex = srcInfo.publicityIndex;
            dstInfo.isSharableIndex = srcInfo.isSharableIndex;
            dstInfo.deliveredReasonIndex = srcInfo.deliveredReasonIndex;
        }
    }

    /**
     * Schema that the RealmPost table is expected to have; it is built once in the static block
     * below.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Set only by realm$injectObjectContext from the thread-local context; every accessor reads
     * its column keys from it.
     */
    public a_2 columnInfo;
    /**
     * Null until realm$injectObjectContext runs; afterwards it carries the realm, row,
     * acceptDefaultValue and excludeFields that every accessor depends on.
     */
    public ProxyState<FeedPost> proxyState;
    /**
     * Filled lazily by realmGet$mentions and then reused; likesList and commentsList play the same
     * role for their columns.
     */
    public RealmList<Contact> mentionsList;
    public RealmList<Target2> likesList;
    public RealmList<MediaItem> commentsList;

    // Schema the "RealmPost" table is expected to have
    static {
        // The 19 and 1 are the persisted and computed property counts; they match the 19 persisted
        // add calls and the single computed link that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmPost", 19, 1);
        // LIST links hold ordered references to rows of the named table; their getters wrap them
        // in RealmList rather than copying them.
        builder.addPersistedLinkProperty("mentions", RealmFieldType.LIST, "RealmPostMentionItem");
        // With the flags (true, false, true), postId is the required primary key; copyOrUpdate
        // looks rows up by it, and realmSet$postId refuses changes once construction has finished.
        builder.addPersistedProperty("postId", RealmFieldType.STRING, true, false, true);
        // Plain scalar columns use (false, false, true): not a primary key, not indexed, and
        // required, so they can never hold null.
        builder.addPersistedProperty("kind", RealmFieldType.INTEGER, false, false, true);
        // OBJECT links are single references that may be empty; their getters return null for an
        // empty link and their setters clear the link on null.
        builder.addPersistedLinkProperty("publisherPerson", RealmFieldType.OBJECT, "MelbeBex");
        builder.addPersistedLinkProperty("publisherCompany", RealmFieldType.OBJECT, "RealmCompany");
        builder.addPersistedProperty("likesCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("commentsCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("sharesCount", RealmFieldType.INTEGER, false, false, true);
        // Because message is required, both realmSet$message paths reject null with an
        // IllegalArgumentException.
        builder.addPersistedProperty("message", RealmFieldType.STRING, false, false, true);
        builder.addPersistedLinkProperty("likes", RealmFieldType.LIST, "RealmPostLikeItem");
        builder.addPersistedLinkProperty("comments", RealmFieldType.LIST, "RealmPostCommentItem");
        builder.addPersistedProperty("isAlreadyLiked", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("postedAt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("deliveredAt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("openingDateTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("closingDateTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("publicity", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isSharable", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("deliveredReason", RealmFieldType.OBJECT, "RealmDeliveredReason");
        // The computed property is derived from links held in PostsHolder, so nothing in this
        // class writes it.
        builder.addComputedLinkProperty("holders", "PostsHolder", "posts");
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Marks construction as finished on proxyState; after that, every setter takes its second
     * branch, which checks the Realm and writes straight to the row.
     */
    public a8_2() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column info and flags that the caller placed in
     * BaseRealm.objectContext. The early return turns a second call into a no-op, so the first
     * binding is the one kept. copyOrUpdate relies on this by setting the context just before new
     * a8_2() and clearing it right after.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (a_2) context.columnInfo;
        ProxyState<FeedPost> state = new ProxyState<FeedPost>(this);
        proxyState = state;
        state.realm = context.realm;
        state.row = context.row;
        state.acceptDefaultValue = context.acceptDefaultValue;
        state.excludeFields = context.excludeFields;
    }

    /**
     * Returns null when realm$injectObjectContext has not yet run on this proxy.
     */
    @Override
    public final ProxyState<?> realm$getProxyState() {
        return proxyState;
    }

    /**
     * Returns a managed FeedPost for object in realm. A live object already managed on this thread
     * by a Realm with the same canonical path comes back unchanged, and one already copied during
     * this call tree comes from cache. With update true, an existing row with the same postId is
     * overwritten field by field. Otherwise a new row is inserted and its links are copied with
     * the caller's update flag. Because cache maps each source to its managed copy and is passed
     * into every recursive copy, a graph with shared or cyclic references is copied only once.
     */
    public static FeedPost copyOrUpdate(Realm realm, a_2 columnInfo, FeedPost object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip both the thread check and the same-file shortcut, so they fall
        // through and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realm$getProxyState().realm != null) {
                final BaseRealm otherRealm = proxy.realm$getProxyState().realm;
                // Managed objects from another thread are refused outright rather than read across
                // threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file on the same thread means object already lives in realm. A managed
                // object from a different file falls through and is copied.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        ThreadLocal contextHolder = BaseRealm.objectContext;
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) contextHolder.get();
        // The cache is checked before any table lookup, so an object that appears twice in one
        // graph, such as a post reached through two links, maps to a single managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FeedPost) cachedRealmObject;
        }

        boolean canUpdate;
        a8_2 realmObject;
        // Only in update mode is an existing row searched for; without update, the object is
        // always inserted as a new row.
        if (update) {
            Table table = realm.getTable(FeedPost.class);
            long objKey = table.findFirstString(columnInfo.postIdIndex, object.realmGet$postId());
            // findFirstString gives -1 when no row has this postId. For example, a post with
            // postId "p9" that is not stored leaves realmObject null and canUpdate false, so the
            // insert branch below runs even though update was true.
            if (objKey == -1L) {
                realmObject = null;
                canUpdate = false;
            } else {
                try {
                    // The context must be in place before new a8_2(), because
                    // realm$injectObjectContext reads it. The false means acceptDefaultValue is
                    // off, so setters reached during construction return without touching the
                    // existing row. The finally block clears the context even if construction
                    // fails, so no stale row stays bound to this thread.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new a8_2();
                    // Registering the proxy before any links are copied means nested calls of this
                    // method that reach the same source object return this proxy instead of
                    // starting a second copy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
                // update is always true at this point, so canUpdate is true only when a matching
                // row was found.
                canUpdate = update;
            }
        } else {
            realmObject = null;
            canUpdate = update;
        }

        FeedPost result;
        if (canUpdate) {
            // Overwrite the existing row with every field of the given object
            Table table = realm.getTable(FeedPost.class);
            // The update path collects every column, including links and lists, into one builder;
            // nothing is written through the proxy's own setters.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            RealmList<Contact> mentionsBackingList = object.realmGet$mentions();
            if (mentionsBackingList != null) {
                RealmList<Contact> managedList = new RealmList<>();
                // Items already in cache are reused as they are; only the others are copied. Every
                // copy passes update as true, matching the branch this code is in.
                for (int i = 0; i < mentionsBackingList.size(); i++) {
                    Contact backingListItem = mentionsBackingList.get(i);
                    Contact managedListItem = (Contact) cache.get(backingListItem);
                    if (managedListItem != null) {
                        managedList.add(managedListItem);
                    } else {
                        // The recursive copy receives the same cache and flags, so objects shared
                        // between this list and other links are copied once across the whole
                        // graph.
                        managedList.add(y7_2.copyOrUpdate(realm, (y7_2.a_2) realm.schema.getColumnInfo(Contact.class), backingListItem, true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.mentionsIndex, managedList);
            } else {
                android.support.v4.media.session.h_2.j(builder, columnInfo.mentionsIndex);
            }
            // postId is added with the value that was just used to find the row, so the primary
            // key is written back unchanged.
            builder.addString(columnInfo.postIdIndex, object.realmGet$postId());
            builder.addInteger(columnInfo.kindIndex, object.realmGet$kind());

            PersonProfile publisherPersonObj = object.realmGet$publisherPerson();
            // A null link is written as addNull, so an update clears a publisher that the stored
            // row had before.
            if (publisherPersonObj == null) {
                builder.addNull(columnInfo.publisherPersonIndex);
            } else {
                PersonProfile cachePublisherPerson = (PersonProfile) cache.get(publisherPersonObj);
                if (cachePublisherPerson != null) {
                    builder.addObject(columnInfo.publisherPersonIndex, cachePublisherPerson);
                } else {
                    // On a cache miss the linked object is copied with update forced to true, so a
                    // publisher whose primary key already exists is updated in place rather than
                    // duplicated.
                    builder.addObject(columnInfo.publisherPersonIndex, a3.copyOrUpdate(realm, (a3.a_2) realm.schema.getColumnInfo(PersonProfile.class), publisherPersonObj, true, cache, flags));
                }
            }

            PersonShareRecord publisherCompanyObj = object.realmGet$publisherCompany();
            if (publisherCompanyObj == null) {
                builder.addNull(columnInfo.publisherCompanyIndex);
            } else {
                PersonShareRecord cachePublisherCompany = (PersonShareRecord) cache.get(publisherCompanyObj);
                if (cachePublisherCompany != null) {
                    builder.addObject(columnInfo.publisherCompanyIndex, cachePublisherCompany);
                } else {
                    builder.addObject(columnInfo.publisherCompanyIndex, k3_2.copyOrUpdate(realm, (k3_2.a_2) realm.schema.getColumnInfo(PersonShareRecord.class), publisherCompanyObj, true, cache, flags));
                }
            }
            builder.addInteger(columnInfo.likesCountIndex, object.realmGet$likesCount());
            builder.addInteger(columnInfo.commentsCountIndex, object.realmGet$commentsCount());
            builder.addInteger(columnInfo.sharesCountIndex, object.realmGet$sharesCount());
            // message is handed to the builder without the null check that realmSet$message makes;
            // the required flag in the schema is what governs a null here.
            builder.addString(columnInfo.messageIndex, object.realmGet$message());

            RealmList<Target2> likesBackingList = object.realmGet$likes();
            if (likesBackingList != null) {
                RealmList<Target2> managedList = new RealmList<>();
                for (int i = 0; i < likesBackingList.size(); i++) {
                    Target2 backingListItem = likesBackingList.get(i);
                    Target2 managedListItem = (Target2) cache.get(backingListItem);
                    if (managedListItem != null) {
                        managedList.add(managedListItem);
                    } else {
                        managedList.add(w7_2.copyOrUpdate(realm, (w7_2.a_2) realm.schema.getColumnInfo(Target2.class), backingListItem, true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.likesIndex, managedList);
            } else {
                android.support.v4.media.session.h_2.j(builder, columnInfo.likesIndex);
            }

            RealmList<MediaItem> commentsBackingList = object.realmGet$comments();
            if (commentsBackingList != null) {
                RealmList<MediaItem> managedList = new RealmList<>();
                for (int i = 0; i < commentsBackingList.size(); i++) {
                    MediaItem backingListItem = commentsBackingList.get(i);
                    MediaItem managedListItem = (MediaItem) cache.get(backingListItem);
                    if (managedListItem != null) {
                        managedList.add(managedListItem);
                    } else {
                        managedList.add(s7_2.copyOrUpdate(realm, (s7_2.a_2) realm.schema.getColumnInfo(MediaItem.class), backingListItem, true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.commentsIndex, managedList);
            } else {
                android.support.v4.media.session.h_2.j(builder, columnInfo.commentsIndex);
            }
            builder.addBoolean(columnInfo.isAlreadyLikedIndex, object.realmGet$isAlreadyLiked());
            builder.addInteger(columnInfo.postedAtIndex, object.realmGet$postedAt());
            builder.addInteger(columnInfo.deliveredAtIndex, object.realmGet$deliveredAt());
            builder.addInteger(columnInfo.openingDateTimeIndex, object.realmGet$openingDateTime());
            builder.addInteger(columnInfo.closingDateTimeIndex, object.realmGet$closingDateTime());
            builder.addInteger(columnInfo.publicityIndex, object.realmGet$publicity());
            builder.addBoolean(columnInfo.isSharableIndex, object.realmGet$isSharable());

            // deliveredReason follows the same rules as the two publisher links: null clears the
            // link, a cached copy is reused, and anything else is copied with update true.
            Notification2 deliveredReasonObj = object.realmGet$deliveredReason();
            if (deliveredReasonObj == null) {
                builder.addNull(columnInfo.deliveredReasonIndex);
            } else {
                Notification2 cacheDeliveredReason = (Notification2) cache.get(deliveredReasonObj);
                if (cacheDeliveredReason != null) {
                    builder.addObject(columnInfo.deliveredReasonIndex, cacheDeliveredReason);
                } else {
                    builder.addObject(columnInfo.deliveredReasonIndex, g6_2.copyOrUpdate(realm, (g6_2.a_2) realm.schema.getColumnInfo(Notification2.class), deliveredReasonObj, true, cache, flags));
                }
            }
            // After this builder call, result is the proxy that was bound to the found row before
            // the copy began, not a new object.
            builder.r();
            result = realmObject;
        } else {
            RealmObjectProxy cachedObject = cache.get(object);
            if (cachedObject != null) {
                result = (FeedPost) cachedObject;
            } else {
                // Create the row with all plain fields first, then add the linked objects and lists
                Table table = realm.getTable(FeedPost.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addString(columnInfo.postIdIndex, object.realmGet$postId());
                builder.addInteger(columnInfo.kindIndex, object.realmGet$kind());
                builder.addInteger(columnInfo.likesCountIndex, object.realmGet$likesCount());
                builder.addInteger(columnInfo.commentsCountIndex, object.realmGet$commentsCount());
                builder.addInteger(columnInfo.sharesCountIndex, object.realmGet$sharesCount());
                builder.addString(columnInfo.messageIndex, object.realmGet$message());
                builder.addBoolean(columnInfo.isAlreadyLikedIndex, object.realmGet$isAlreadyLiked());
                builder.addInteger(columnInfo.postedAtIndex, object.realmGet$postedAt());
                builder.addInteger(columnInfo.deliveredAtIndex, object.realmGet$deliveredAt());
                builder.addInteger(columnInfo.openingDateTimeIndex, object.realmGet$openingDateTime());
                builder.addInteger(columnInfo.closingDateTimeIndex, object.realmGet$closingDateTime());
                builder.addInteger(columnInfo.publicityIndex, object.realmGet$publicity());
                builder.addBoolean(columnInfo.isSharableIndex, object.realmGet$isSharable());
                // createNewObject returns the row of the inserted object; postId, already added
                // above, becomes its primary key at insertion.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) contextHolder.get();
                // The column info comes from realm's schema rather than the columnInfo parameter,
                // and acceptDefaultValue is false, so any setter run during construction leaves
                // the freshly built row alone.
                newObjectContext.set(realm, row, realm.schema.getColumnInfo(FeedPost.class), false, Collections.<String>emptyList());
                a8_2 newObject = new a8_2();
                newObjectContext.clear();
                // newObject is cached before any link is copied, so nested calls of this method
                // that reach object again return newObject instead of inserting a second row.
                cache.put(object, newObject);

                RealmList<Contact> mentionsSourceList = object.realmGet$mentions();
                if (mentionsSourceList != null) {
                    // The list comes from the new row, and clearing it first guarantees that it
                    // ends up holding exactly the source items in source order. For example, a
                    // source of [c1, c2] gives a stored list of two entries in that order.
                    RealmList<Contact> realmlist = newObject.realmGet$mentions();
                    realmlist.clear();
                    for (int i = 0; i < mentionsSourceList.size(); i++) {
                        Contact linkedItem = mentionsSourceList.get(i);
                        Contact cacheitem = (Contact) cache.get(linkedItem);
                        if (cacheitem != null) {
                            realmlist.add(cacheitem);
                        } else {
                            // Unlike the update branch, which always passes true, nested copies
                            // here inherit the caller's update flag.
                            realmlist.add(y7_2.copyOrUpdate(realm, (y7_2.a_2) realm.schema.getColumnInfo(Contact.class), linkedItem, update, cache, flags));
                        }
                    }
                }

                PersonProfile publisherPersonObj = object.realmGet$publisherPerson();
                if (publisherPersonObj == null) {
                    // newObject has finished construction, so this call takes the setter's normal
                    // path and clears the link.
                    newObject.realmSet$publisherPerson(null);
                } else {
                    PersonProfile cachePublisherPerson = (PersonProfile) cache.get(publisherPersonObj);
                    if (cachePublisherPerson != null) {
                        newObject.realmSet$publisherPerson(cachePublisherPerson);
                    } else {
                        // The setter's normal path runs checkValidObject on the value, so the copy
                        // handed to it must be a managed proxy of this Realm, which copyOrUpdate
                        // returns.
                        newObject.realmSet$publisherPerson(a3.copyOrUpdate(realm, (a3.a_2) realm.schema.getColumnInfo(PersonProfile.class), publisherPersonObj, update, cache, flags));
                    }
                }

                PersonShareRecord publisherCompanyObj = object.realmGet$publisherCompany();
                if (publisherCompanyObj == null) {
                    newObject.realmSet$publisherCompany(null);
                } else {
                    PersonShareRecord cachePublisherCompany = (PersonShareRecord) cache.get(publisherCompanyObj);
                    if (cachePublisherCompany != null) {
                        newObject.realmSet$publisherCompany(cachePublisherCompany);
                    } else {
                        newObject.realmSet$publisherCompany(k3_2.copyOrUpdate(realm, (k3_2.a_2) realm.schema.getColumnInfo(PersonShareRecord.class), publisherCompanyObj, update, cache, flags));
                    }
                }

                // The likes and comments lists repeat the mentions pattern: take the new row's
                // list, empty it, then append cached or freshly copied items in source order.
                RealmList<Target2> likesSourceList = object.realmGet$likes();
                if (likesSourceList != null) {
                    RealmList<Target2> realmlist = newObject.realmGet$likes();
                    realmlist.clear();
                    for (int i = 0; i < likesSourceList.size(); i++) {
                        Target2 linkedItem = likesSourceList.get(i);
                        Target2 cacheitem = (Target2) cache.get(linkedItem);
                        if (cacheitem != null) {
                            realmlist.add(cacheitem);
                        } else {
                            realmlist.add(w7_2.copyOrUpdate(realm, (w7_2.a_2) realm.schema.getColumnInfo(Target2.class), linkedItem, update, cache, flags));
                        }
                    }
                }

                RealmList<MediaItem> commentsSourceList = object.realmGet$comments();
                if (commentsSourceList != null) {
                    RealmList<MediaItem> realmlist = newObject.realmGet$comments();
                    realmlist.clear();
                    for (int i = 0; i < commentsSourceList.size(); i++) {
                        MediaItem linkedItem = commentsSourceList.get(i);
                        MediaItem cacheitem = (MediaItem) cache.get(linkedItem);
                        if (cacheitem != null) {
                            realmlist.add(cacheitem);
                        } else {
                            realmlist.add(s7_2.copyOrUpdate(realm, (s7_2.a_2) realm.schema.getColumnInfo(MediaItem.class), linkedItem, update, cache, flags));
                        }
                    }
                }

                // deliveredReason is set last; like the other links it is cleared on null, reused
                // from cache when possible, and otherwise copied with the caller's update flag.
                Notification2 deliveredReasonObj = object.realmGet$deliveredReason();
                if (deliveredReasonObj == null) {
                    newObject.realmSet$deliveredReason(null);
                } else {
                    Notification2 cacheDeliveredReason = (Notification2) cache.get(deliveredReasonObj);
                    if (cacheDeliveredReason != null) {
                        newObject.realmSet$deliveredReason(cacheDeliveredReason);
                    } else {
                        newObject.realmSet$deliveredReason(g6_2.copyOrUpdate(realm, (g6_2.a_2) realm.schema.getColumnInfo(Notification2.class), deliveredReasonObj, update, cache, flags));
                    }
                }
                result = newObject;
            }
        }
        return result;
    }

    /**
     * Builds an unmanaged FeedPost from a managed one, descending into linked objects with the
     * depth raised by one. cache maps each managed source to a CacheData holding the copy and the
     * smallest depth at which it was filled. A null realmObject gives null.
     */
    public static FeedPost createDetachedCopy(FeedPost realmObject, int currentDepth, Map cache) {
        if (currentDepth <= Integer.MAX_VALUE && realmObject != null) {
            RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
            FeedPost unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new FeedPost();
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                // A source already filled at the same or a shallower depth is returned as it is.
                // If it is reached at a shallower depth than before, the same copy is filled again
                // so that its links can go deeper. For example, a copy first made at depth 3 and
                // reached again at depth 1 is refilled and its minDepth becomes 1; reaching it
                // later at depth 5 just returns it.
                if (currentDepth >= cachedObject.minDepth) {
                    return (FeedPost) cachedObject.object;
                }
                unmanagedObject = (FeedPost) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realm$getProxyState().realm;
            // At the maximum depth, list fields are set to null rather than copied.
            if (currentDepth == Integer.MAX_VALUE) {
                unmanagedObject.realmSet$mentions(null);
            } else {
                RealmList<Contact> managedMentionsList = realmObject.realmGet$mentions();
                RealmList<Contact> unmanagedMentionsList = new RealmList<>();
                unmanagedObject.realmSet$mentions(unmanagedMentionsList);
                // Every list item is copied one level deeper, using the same cache, so an object
                // reached through several lists ends up as one shared unmanaged instance.
                int nextDepth = currentDepth + 1;
                int size = managedMentionsList.size();
                for (int i = 0; i < size; i++) {
                    unmanagedMentionsList.add(y7_2.createDetachedCopy(managedMentionsList.get(i), nextDepth, cache));
                }
            }
            // Scalar fields are copied by value at every depth; only links and lists depend on the
            // depth.
            unmanagedObject.realmSet$postId(realmObject.realmGet$postId());
            unmanagedObject.realmSet$kind(realmObject.realmGet$kind());
            PersonProfile publisherPerson = realmObject.realmGet$publisherPerson();
            int nextDepth = currentDepth + 1;
            unmanagedObject.realmSet$publisherPerson(a3.createDetachedCopy(publisherPerson, nextDepth, Integer.MAX_VALUE, cache));
            // Single links are copied at nextDepth with the shared cache, just as the list items
            // are.
            unmanagedObject.realmSet$publisherCompany(k3_2.createDetachedCopy(realmObject.realmGet$publisherCompany(), nextDepth, cache));
            unmanagedObject.realmSet$likesCount(realmObject.realmGet$likesCount());
            unmanagedObject.realmSet$commentsCount(realmObject.realmGet$commentsCount());
            unmanagedObject.realmSet$sharesCount(realmObject.realmGet$sharesCount());
            unmanagedObject.realmSet$message(realmObject.realmGet$message());
            // likes and comments follow the same depth rule as mentions: null at the maximum
            // depth, otherwise a fresh unmanaged list filled one level deeper.
            if (currentDepth == Integer.MAX_VALUE) {
                unmanagedObject.realmSet$likes(null);
            } else {
                RealmList<Target2> managedLikesList = realmObject.realmGet$likes();
                RealmList<Target2> unmanagedLikesList = new RealmList<>();
                unmanagedObject.realmSet$likes(unmanagedLikesList);
                int size = managedLikesList.size();
                for (int i = 0; i < size; i++) {
                    unmanagedLikesList.add(w7_2.createDetachedCopy(managedLikesList.get(i), nextDepth, cache));
                }
            }
            if (currentDepth == Integer.MAX_VALUE) {
                unmanagedObject.realmSet$comments(null);
            } else {
                RealmList<MediaItem> managedCommentsList = realmObject.realmGet$comments();
                RealmList<MediaItem> unmanagedCommentsList = new RealmList<>();
                unmanagedObject.realmSet$comments(unmanagedCommentsList);
                int size = managedCommentsList.size();
                for (int i = 0; i < size; i++) {
                    unmanagedCommentsList.add(s7_2.createDetachedCopy(managedCommentsList.get(i), nextDepth, cache));
                }
            }
            unmanagedObject.realmSet$isAlreadyLiked(realmObject.realmGet$isAlreadyLiked());
            unmanagedObject.realmSet$postedAt(realmObject.realmGet$postedAt());
            unmanagedObject.realmSet$deliveredAt(realmObject.realmGet$deliveredAt());
            unmanagedObject.realmSet$openingDateTime(realmObject.realmGet$openingDateTime());
            unmanagedObject.realmSet$closingDateTime(realmObject.realmGet$closingDateTime());
            unmanagedObject.realmSet$publicity(realmObject.realmGet$publicity());
            unmanagedObject.realmSet$isSharable(realmObject.realmGet$isSharable());
            // deliveredReason is the last field copied; the unmanaged object is complete once this
            // link is set.
            unmanagedObject.realmSet$deliveredReason(g6_2.createDetachedCopy(realmObject.realmGet$deliveredReason(), nextDepth, cache));
            return unmanagedObject;
        }
        return null;
    }

    /**
     * Checks that the Realm is usable before anything else, then wraps the row's list column once.
     * Later calls skip getModelList and return the same RealmList instance, which stays tied to
     * this row.
     */
    @Override
    public final RealmList<Contact> realmGet$mentions() {
        proxyState.realm.checkIfValid();
        // use the cached value if available
        if (mentionsList != null) {
            return mentionsList;
        } else {
            OsList osList = proxyState.row.getModelList(columnInfo.mentionsIndex);
            mentionsList = new RealmList<Contact>(Contact.class, osList, proxyState.realm);
            return mentionsList;
        }
    }

    @Override
    public final void realmSet$mentions(RealmList<Contact> value) {
        ProxyState<FeedPost> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("mentions")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) this.proxyState.realm;
                RealmList<Contact> originalList = value;
                value = new RealmList<>();
                for (Contact item : originalList) {
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        value.add(realm.v(item));
                    } else {
                        value.add(item);
                    }
                }
            }
        }

        this.proxyState.realm.checkIfValid();
        OsList osList = this.proxyState.row.getModelList(columnInfo.mentionsIndex);
        // When the new list has the same size as the stored one, the stored entries are kept and
        // each index is passed with the item. Otherwise the stored list is emptied first. For
        // example, 3 stored and 3 new takes this branch, while 3 stored and 2 new empties the list
        // and then adds 2.
        if (value != null && value.size() == osList.size()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; ) {
                Contact linkedObject = value.get(i);
                // Each item is checked with checkValidObject before its row is read, and the
                // loop's next index is the value returned by the call that follows.
                this.proxyState.checkValidObject(linkedObject);
                i = android.support.v4.media.session.h_2.c(((RealmObjectProxy) linkedObject).realm$getProxyState().row, osList, i, i, 1);
            }
        } else {
            osList.removeAll();
            // A null value leaves the stored list empty rather than untouched.
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; ) {
                Contact linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                i = android.support.v4.media.a_2.c(((RealmObjectProxy) linkedObject).realm$getProxyState().row, osList, i, 1);
            }
        }
    }

    /**
     * postId is read straight from the row; it cannot differ from the key used when the row was
     * created, since the setter never writes.
     */
    @Override
    public final String realmGet$postId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.postIdIndex);
    }

    /**
     * The value is never written, because the primary key is set when the row is created;
     * copyOrUpdate passes postId to the builder for that purpose.
     */
    @Override
    public final void realmSet$postId(String value) {
        ProxyState<FeedPost> proxyState = this.proxyState;
        // The primary key is ignored while the object is being built and cannot change afterwards
        if (!proxyState.underConstruction) {
            throw ExceptionFactory.create(proxyState.realm, "Primary key field 'postId' cannot be changed after object was created.");
        }
    }

    @Override
    public final int realmGet$kind() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.kindIndex);
    }

    @Override
    public final void realmSet$kind(int value) {
        ProxyState<FeedPost> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().E(columnInfo.kindIndex, row.getObjectKey(), value);
        } else {
            proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(columnInfo.kindIndex, value);
        }
    }

    @Override
    public final PersonProfile realmGet$publisherPerson() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.publisherPersonIndex)) {
            return null;
        }
        return proxyState.realm.get(PersonProfile.class, proxyState.row.getLink(columnInfo.publisherPersonIndex), Collections.<String>emptyList());
    }

    @Override
    public final void realmSet$publisherPerson(PersonProfile value) {
        ProxyState<FeedPost> proxyState = this.proxyState;
        Realm realm = (Realm) proxyState.realm;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("publisherPerson")) {
                return;
            }
            // Only values that aren't proxies go through realm.v; a proxy is linked as it is,
            // after checkValidObject.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.v(value);
            }
            final Row row = this.proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.publisherPersonIndex);
            } else {
                this.proxyState.checkValidObject(value);
                row.getTable().D(columnInfo.publisherPersonIndex, row.getObjectKey(), ((RealmObjectProxy) value).realm$getProxyState().row.getObjectKey());
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.nullifyLink(columnInfo.publisherPersonIndex);
            return;
        }
        this.proxyState.checkValidObject(value);
        this.proxyState.row.setLink(columnInfo.publisherPersonIndex, ((RealmObjectProxy) value).realm$getProxyState().row.getObjectKey());
    }

    @Override
    public final PersonShareRecord realmGet$publisherCompany() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.publisherCompanyIndex)) {
            return null;
        }
        return proxyState.realm.get(PersonShareRecord.class, proxyState.row.getLink(columnInfo.publisherCompanyIndex), Collections.<String>emptyList());
    }

    @Override
    public final void realmSet$publisherCompany(PersonShareRecord value) {
        ProxyState<FeedPost> proxyState = this.proxyState;
        Realm realm = (Realm) proxyState.realm;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("publisherCompany")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.v(value);
            }
            final Row row = this.proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.publisherCompanyIndex);
            } else {
                this.proxyState.checkValidObject(value);
                row.getTable().D(columnInfo.publisherCompanyIndex, row.getObjectKey(), ((RealmObjectProxy) value).realm$getProxyState().row.getObjectKey());
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.nullifyLink(columnInfo.publisherCompanyIndex);
            return;
        }
        this.proxyState.checkValidObject(value);
        this.proxyState.row.setLink(columnInfo.publisherCompanyIndex, ((RealmObjectProxy) value).realm$getProxyState().row.getObjectKey());
    }

    @Override
    public final int realmGet$likesCount() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.likesCountIndex);
    }

    @Override
    public final void realmSet$likesCount(int value) {
        ProxyState<FeedPost> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().E(columnInfo.likesCountIndex, row.getObjectKey(), value);
        } else {
            proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(columnInfo.likesCountIndex, value);
        }
    }

    @Override
    public final int realmGet$commentsCount() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.commentsCountIndex);
    }

    @Override
    public final void realmSet$commentsCount(int value) {
        ProxyState<FeedPost> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().E(columnInfo.commentsCountIndex, row.getObjectKey(), value);
        } else {
            proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(columnInfo.commentsCountIndex, value);
        }
    }

    @Override
    public final int realmGet$sharesCount() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.sharesCountIndex);
    }

    @Override
    public final void realmSet$sharesCount(int value) {
        ProxyState<FeedPost> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().E(columnInfo.sharesCountIndex, row.getObjectKey(), value);
        } else {
            proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(columnInfo.sharesCountIndex, value);
        }
    }

    @Override
    public final String realmGet$message() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.messageIndex);
    }

    @Override
    public final void realmSet$message(String value) {
        ProxyState<FeedPost> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'message' to null.");
            }
            row.getTable().G(columnInfo.messageIndex, row.getObjectKey(), value);
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'message' to null.");
            }
            this.proxyState.row.setString(columnInfo.messageIndex, value);
        }
    }

    @Override
    public final RealmList<Target2> realmGet$likes() {
        proxyState.realm.checkIfValid();
        // use the cached value if available
        if (likesList != null) {
            return likesList;
        } else {
            OsList osList = proxyState.row.getModelList(columnInfo.likesIndex);
            likesList = new RealmList<Target2>(Target2.class, osList, proxyState.realm);
            return likesList;
        }
    }

    @Override
    public final void realmSet$likes(RealmList<Target2> value) {
        ProxyState<FeedPost> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("likes")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) this.proxyState.realm;
                RealmList<Target2> originalList = value;
                value = new RealmList<>();
                for (Target2 item : originalList) {
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        value.add(realm.v(item));
                    } else {
                        value.add(item);
                    }
                }
            }
        }

        this.proxyState.realm.checkIfValid();
        OsList osList = this.proxyState.row.getModelList(columnInfo.likesIndex);
        // For example, setting a list of 2 likes onto a stored list of 5 takes the rebuild branch:
        // all 5 are removed and 2 are added.
        if (value != null && value.size() == osList.size()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; ) {
                Target2 linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                i = android.support.v4.media.session.h_2.c(((RealmObjectProxy) linkedObject).realm$getProxyState().row, osList, i, i, 1);
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; ) {
                Target2 linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                i = android.support.v4.media.a_2.c(((RealmObjectProxy) linkedObject).realm$getProxyState().row, osList, i, 1);
            }
        }
    }

    @Override
    public final RealmList<MediaItem> realmGet$comments() {
        proxyState.realm.checkIfValid();
        // use the cached value if available
        if (commentsList != null) {
            return commentsList;
        } else {
            OsList osList = proxyState.row.getModelList(columnInfo.commentsIndex);
            commentsList = new RealmList<MediaItem>(MediaItem.class, osList, proxyState.realm);
            return commentsList;
        }
    }

    @Override
    public final void realmSet$comments(RealmList<MediaItem> value) {
        ProxyState<FeedPost> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("comments")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) this.proxyState.realm;
                RealmList<MediaItem> originalList = value;
                value = new RealmList<>();
                for (MediaItem item : originalList) {
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        value.add(realm.v(item));
                    } else {
                        value.add(item);
                    }
                }
            }
        }

        this.proxyState.realm.checkIfValid();
        OsList osList = this.proxyState.row.getModelList(columnInfo.commentsIndex);
        // The size comparison is the only thing that picks the branch; lists of equal length but
        // different contents still take the index-by-index path.
        if (value != null && value.size() == osList.size()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; ) {
                MediaItem linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                i = android.support.v4.media.session.h_2.c(((RealmObjectProxy) linkedObject).realm$getProxyState().row, osList, i, i, 1);
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; ) {
                MediaItem linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                i = android.support.v4.media.a_2.c(((RealmObjectProxy) linkedObject).realm$getProxyState().row, osList, i, 1);
            }
        }
    }

    @Override
    public final boolean realmGet$isAlreadyLiked() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.isAlreadyLikedIndex);
    }

    @Override
    public final void realmSet$isAlreadyLiked(boolean value) {
        ProxyState<FeedPost> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().B(columnInfo.isAlreadyLikedIndex, row.getObjectKey(), value);
        } else {
            proxyState.realm.checkIfValid();
            this.proxyState.row.setBoolean(columnInfo.isAlreadyLikedIndex, value);
        }
    }

    @Override
    public final long realmGet$postedAt() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getLong(columnInfo.postedAtIndex);
    }

    @Override
    public final void realmSet$postedAt(long value) {
        ProxyState<FeedPost> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().E(columnInfo.postedAtIndex, row.getObjectKey(), value);
        } else {
            proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(columnInfo.postedAtIndex, value);
        }
    }

    @Override
    public final long realmGet$deliveredAt() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getLong(columnInfo.deliveredAtIndex);
    }

    @Override
    public final void realmSet$deliveredAt(long value) {
        ProxyState<FeedPost> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().E(columnInfo.deliveredAtIndex, row.getObjectKey(), value);
        } else {
            proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(columnInfo.deliveredAtIndex, value);
        }
    }

    @Override
    public final long realmGet$openingDateTime() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getLong(columnInfo.openingDateTimeIndex);
    }

    @Override
    public final void realmSet$openingDateTime(long value) {
        ProxyState<FeedPost> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().E(columnInfo.openingDateTimeIndex, row.getObjectKey(), value);
        } else {
            proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(columnInfo.openingDateTimeIndex, value);
        }
    }

    @Override
    public final long realmGet$closingDateTime() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getLong(columnInfo.closingDateTimeIndex);
    }

    @Override
    public final void realmSet$closingDateTime(long value) {
        ProxyState<FeedPost> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().E(columnInfo.closingDateTimeIndex, row.getObjectKey(), value);
        } else {
            proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(columnInfo.closingDateTimeIndex, value);
        }
    }

    @Override
    public final int realmGet$publicity() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.publicityIndex);
    }

    @Override
    public final void realmSet$publicity(int value) {
        ProxyState<FeedPost> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().E(columnInfo.publicityIndex, row.getObjectKey(), value);
        } else {
            proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(columnInfo.publicityIndex, value);
        }
    }

    @Override
    public final boolean realmGet$isSharable() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.isSharableIndex);
    }

    @Override
    public final void realmSet$isSharable(boolean value) {
        ProxyState<FeedPost> proxyState = this.proxyState;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().B(columnInfo.isSharableIndex, row.getObjectKey(), value);
        } else {
            proxyState.realm.checkIfValid();
            this.proxyState.row.setBoolean(columnInfo.isSharableIndex, value);
        }
    }

    @Override
    public final Notification2 realmGet$deliveredReason() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.deliveredReasonIndex)) {
            return null;
        }
        return proxyState.realm.get(Notification2.class, proxyState.row.getLink(columnInfo.deliveredReasonIndex), Collections.<String>emptyList());
    }

    @Override
    public final void realmSet$deliveredReason(Notification2 value) {
        ProxyState<FeedPost> proxyState = this.proxyState;
        Realm realm = (Realm) proxyState.realm;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("deliveredReason")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.v(value);
            }
            final Row row = this.proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.deliveredReasonIndex);
            } else {
                this.proxyState.checkValidObject(value);
                row.getTable().D(columnInfo.deliveredReasonIndex, row.getObjectKey(), ((RealmObjectProxy) value).realm$getProxyState().row.getObjectKey());
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.nullifyLink(columnInfo.deliveredReasonIndex);
            return;
        }
        this.proxyState.checkValidObject(value);
        this.proxyState.row.setLink(columnInfo.deliveredReasonIndex, ((RealmObjectProxy) value).realm$getProxyState().row.getObjectKey());
    }

    @Override
    public final String toString() {
        // A deleted row or a closed Realm gives the fixed text "Invalid object" instead of
        // reaching the getters, all of which call checkIfValid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Lists appear only as their sizes and links only as the target table name or "null". For
        // example, two mentions and an empty publisher give
        // "{mentions:RealmList<RealmPostMentionItem>[2]}" and "{publisherPerson:null}".
        StringBuilder stringBuilder = new StringBuilder("RealmPost = proxy[");
        stringBuilder.append("{mentions:");
        stringBuilder.append("RealmList<RealmPostMentionItem>[").append(realmGet$mentions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postId:");
        stringBuilder.append(realmGet$postId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kind:");
        stringBuilder.append(realmGet$kind());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publisherPerson:");
        stringBuilder.append(realmGet$publisherPerson() != null ? "MelbeBex" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publisherCompany:");
        stringBuilder.append(realmGet$publisherCompany() != null ? "RealmCompany" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{likesCount:");
        stringBuilder.append(realmGet$likesCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{commentsCount:");
        stringBuilder.append(realmGet$commentsCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sharesCount:");
        stringBuilder.append(realmGet$sharesCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message:");
        stringBuilder.append(realmGet$message());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{likes:");
        stringBuilder.append("RealmList<RealmPostLikeItem>[").append(realmGet$likes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comments:");
        stringBuilder.append("RealmList<RealmPostCommentItem>[").append(realmGet$comments().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAlreadyLiked:");
        stringBuilder.append(realmGet$isAlreadyLiked());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postedAt:");
        stringBuilder.append(realmGet$postedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deliveredAt:");
        stringBuilder.append(realmGet$deliveredAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{openingDateTime:");
        stringBuilder.append(realmGet$openingDateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{closingDateTime:");
        stringBuilder.append(realmGet$closingDateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publicity:");
        stringBuilder.append(realmGet$publicity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSharable:");
        stringBuilder.append(realmGet$isSharable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deliveredReason:");
        stringBuilder.append(realmGet$deliveredReason() != null ? "RealmDeliveredReason" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR-ing its halves; a key of 5 contributes 5, and a
        // key of 4294967296 (2^32) contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // A plain FeedPost, or any class other than a8_2, never equals a proxy.
        if (getClass() != o.getClass()) return false;

        a8_2 aRealmPost = (a8_2) o;

        BaseRealm otherRealm = proxyState.realm;
        BaseRealm thisRealm = aRealmPost.proxyState.realm;
        String path1 = otherRealm.configuration.canonicalPath;
        String path2 = thisRealm.configuration.canonicalPath;
        if (path1 == null ? path2 != null : !path1.equals(path2)) {
            return false;
        }

        if (otherRealm.isFrozen() != thisRealm.isFrozen()) return false;
        // Comparing version IDs keeps two frozen snapshots of the same row, taken at different
        // versions, from being equal.
        if (!otherRealm.sharedRealm.getVersionID().equals(thisRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.row.getTable().getName();
        String tableName2 = aRealmPost.proxyState.row.getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) {
            return false;
        }

        // Object keys are compared last, after the path, state, version and table checks have all
        // matched.
        if (proxyState.row.getObjectKey() != aRealmPost.proxyState.row.getObjectKey()) {
            return false;
        }

        return true;
    }
}
