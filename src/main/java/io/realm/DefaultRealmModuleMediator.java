/*
 * Maps each persistent model class of the app to its generated proxy, its schema info, its
 * column-index object and its stored table name, and each method picks the entry for one class by
 * walking a fixed chain of equals checks in the same class order. Data moves along two paths: b
 * turns an unmanaged or foreign object into a proxy bound to a table row, and d turns a proxy back
 * into a plain object. Both carry a caller-owned identity map through nested calls, so an object
 * met twice maps to one result. The inline copies in b and the factory n use the thread-local
 * context BaseRealm.A, calling its b before a proxy constructor and its a after it. e and k
 * convert between stored names and classes, f and h expose the schema map and the class set, and a
 * class outside the chains ends with a throw of whatever yc.k_2.g returns.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.dorviria.datasource.realm.entity.RealmNewsItem;

/**
 * The class has no instance fields, so each result depends only on the arguments and on the static
 * MODEL_CLASSES set. That makes the order of calls between its methods irrelevant to their
 * results.
 */
@RealmModule
class DefaultRealmModuleMediator extends yc.k_2 {

    /**
     * Built once in the static block and published only through Collections.unmodifiableSet. The
     * set h returns therefore rejects add, remove and clear with UnsupportedOperationException,
     * and its contents cannot change after class initialisation.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 100 matches the classes named below: four added one by one, plus
        // twenty-four calls that each pass four more, 4 + 24 × 4 = 100.
        HashSet<Class<? extends RealmModel>> set = new HashSet<Class<? extends RealmModel>>(100);
        // These first four classes also open every other dispatch chain in this file, in the same
        // order: SectionRecord, ListingRecord, post.GroupRecord and NoticeRecord.
        set.add(app.model3.SectionRecord.class);
        set.add(app.model3.ListingRecord.class);
        set.add(post.GroupRecord.class);
        set.add(app.model3.NoticeRecord.class);
        // From here on, each call passes set with four more classes to a_2.k. Across the calls the
        // classes follow the same order that f, e, k, m and n use, so a class added in one place
        // can be matched with its entries in the others.
        androidx.concurrent.futures.a_2.k(set, app.model3.BannerRecord.class, app.model3.Summary.class, app.model3.Article.class, app.model3.Message2.class);
        androidx.concurrent.futures.a_2.k(set, app.model3.Post.class, app.model3.Attachment.class, app.model3.Board.class, post.Collection2.class);
        androidx.concurrent.futures.a_2.k(set, app.model3.Tag.class, app.model3.Reference3.class, app.model3.Contact.class, app.model3.Target2.class);
        androidx.concurrent.futures.a_2.k(set, app.model3.MediaItem2.class, app.model3.MediaItem.class, app.model3.FeedPost.class, app.model3.CardDetail.class);
        androidx.concurrent.futures.a_2.k(set, app.model3.PostDetail.class, app.model3.Reference2.class, app.model3.LinkedUsersPost.class, app.model3.LinkedCompanyNews.class);
        androidx.concurrent.futures.a_2.k(set, app.model3.Profile2.class, app.model3.CollectionRecord.class, app.model3.EventRecord2.class, app.model3.FolderRecord.class);
        androidx.concurrent.futures.a_2.k(set, app.model3.CounterRecord.class, app.model3.ScheduleRecord.class, app.model3.ChannelRecord.class, app.model3.ConfigRecord.class);
        androidx.concurrent.futures.a_2.k(set, app.model3.Link.class, app.model3.Thread.class, app.model3.Token.class, app.model3.Album.class);
        androidx.concurrent.futures.a_2.k(set, app.model3.Profile3.class, app.model3.Notification2.class, app.model3.Category.class, app.model3.Folder.class);
        androidx.concurrent.futures.a_2.k(set, app.model3.Credential.class, app.model3.ContactGroup.class, post.EventRecord.class, app.model3.CareerSummary.class);
        androidx.concurrent.futures.a_2.k(set, app.model3.SharedLinkPost.class, app.model3.RecordMeta.class, onair.Collection2.class, app.model2.Group2.class);
        androidx.concurrent.futures.a_2.k(set, app.model2.Slot.class, app.model2.Schedule.class, app.model2.Reminder.class, onair.Account2.class);
        androidx.concurrent.futures.a_2.k(set, app.realm.CachedSyncRecord.class, app.realm.CachedListRecord.class, app.realm.CachedContactRecord.class, app.model.SkillTag2.class);
        androidx.concurrent.futures.a_2.k(set, app.model.SkillGroup.class, app.model.TagRecord2.class, entity.StampPackage.class, app.model.StampImage.class);
        androidx.concurrent.futures.a_2.k(set, app.model.LookupEntry.class, app.model.ExperienceEntry.class, app.model.CountRecord.class, app.model.ContactRecord.class);
        androidx.concurrent.futures.a_2.k(set, app.model.NotificationRecord.class, app.model.StatusRecord.class, RealmNewsItem.class, entity.EventRecord.class);
        androidx.concurrent.futures.a_2.k(set, app.model.GroupRecordAlt.class, entity.GroupRecord.class, app.model.StampRecord.class, app.model.EducationEntry.class);
        androidx.concurrent.futures.a_2.k(set, app.model.PersonRecord.class, app.model.MessageRecord2.class, app.model.ReadState.class, app.model.PersonShareRecord.class);
        androidx.concurrent.futures.a_2.k(set, app.model.ItemGroup2.class, app.model.SyncMetadata.class, app.model.PersonRecord2.class, app.model.PersonProfile.class);
        androidx.concurrent.futures.a_2.k(set, app.model.Membership.class, app.model.Roster.class, app.model.Team.class, app.model.Session.class);
        androidx.concurrent.futures.a_2.k(set, app.model.PersonSummary.class, app.model.Setting.class, app.model.ItemGroup.class, app.model.Booking.class);
        androidx.concurrent.futures.a_2.k(set, entity.Account2.class, app.model.CategoryFilter.class, app.model.AddressRecord.class, app.model.SyncRecord.class);
        androidx.concurrent.futures.a_2.k(set, app.model.CardRecord.class, app.model.LinkRecord.class, app.model.TagRecord.class, app.model.UserRecord.class);
        androidx.concurrent.futures.a_2.k(set, app.model.ThreadRecord.class, app.model.MessageRecord.class, app.model5.RecordGroup.class, app.model5.OwnedRecord.class);
        // Only the wrapper is stored in the field. The HashSet stays local to the static block, so
        // no other code holds a reference through which the contents could change later.
        MODEL_CLASSES = Collections.unmodifiableSet(set);
    }

    /**
     * Nothing to initialise, because every method gets its per-call data as arguments.
     */
    public DefaultRealmModuleMediator() {
    }

    /**
     * Returns a managed object for realmObject in realm, chosen by its model class. SectionRecord
     * and ListingRecord are copied inline. Every other class goes to its proxy's static
     * copyOrUpdate with the column indices realm.B.d gives for that class, cast to the proxy's
     * ColumnIndices type. cache maps each source already handled in this call tree to its result.
     * flags reaches every delegate, and update reaches all but three, whose copyOrUpdate takes no
     * such flag.
     */
    @Override
    public final <E extends RealmModel> E b(Realm realm, E realmObject, boolean update,
                                            Map<RealmModel, yc.j_2> cache, Set<ImportFlag> flags) {
        Class clazz;
        // A yc.j_2 input is dispatched on its parent class. A SectionRecordRealmProxy, which n
        // casts to SectionRecord, yields SectionRecord here, so a proxy and a plain instance of
        // the same model reach the same branch.
        if (realmObject instanceof yc.j_2) {
            clazz = realmObject.getClass().getSuperclass();
        } else {
            // A plain instance is dispatched on its exact class. A subclass of a model that is not
            // a yc.j_2 therefore matches no equals check and ends at the final throw.
            clazz = realmObject.getClass();
        }
        // The two proxy locals below stay null unless update is true and the id lookup finds an
        // existing row. Only the update path reads them.
        boolean isSectionRecord = clazz.equals(app.model3.SectionRecord.class);
        // Holds the proxy built over the row found by id, and becomes the method's result on the
        // update path. This local is the link between the lookup step and the write step.
        SectionRecordRealmProxy sectionRecordProxy = null;
        ListingRecordRealmProxy listingRecordProxy = null;
        if (isSectionRecord) {
            // Column keys for SectionRecord. idColumnKey serves both the id lookup and the
            // builder, and articlesColumnKey names the list column written on the update path.
            SectionRecordRealmProxy.ColumnIndices columnInfo = (SectionRecordRealmProxy.ColumnIndices) realm.B.d(app.model3.SectionRecord.class);
            app.model3.SectionRecord sectionRecord = (app.model3.SectionRecord) realmObject;
            OsObjectSchemaInfo expectedInfo = SectionRecordRealmProxy.expectedSchemaInfo;
            // Only an object that is a yc.j_2, and for which RealmObject.bc returns false, is
            // compared against the target realm. Every other input goes straight on to the cache
            // and copy steps.
            if (sectionRecord instanceof yc.j_2 && !RealmObject.bc(sectionRecord)) {
                yc.j_2 proxy = (yc.j_2) sectionRecord;
                // A null da().e makes the proxy go through the same copy steps as an unmanaged
                // object.
                if (proxy.da().e != null) {
                    BaseRealm otherRealm = proxy.da().e;
                    // The t fields are compared by reference. A mismatch ends the call with
                    // IllegalArgumentException before any cache entry is made or any row is
                    // written.
                    if (otherRealm.t != realm.t) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // Equal u.c values return the input unchanged, with no cache entry and no
                    // write, even when update is true. The caller gets back the very object it
                    // passed in.
                    if (otherRealm.u.c.equals(realm.u.c)) {
                        return (E) clazz.cast(sectionRecord);
                    }
                }
            }
            // The context is fetched once here for the existing-row case. The insert case reads
            // the same ThreadLocal again, which gives the same object on the same thread.
            ThreadLocal objectContextLocal = BaseRealm.A;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
            // A hit means this exact source was already converted earlier in the same call tree,
            // for example when one SectionRecord is reached twice through a parent's list. The
            // stored result is reused and no row is written.
            yc.j_2 cached = cache.get(sectionRecord);
            if (cached != null) {
                sectionRecord = (app.model3.SectionRecord) cached;
            } else {
                boolean updateExisting;
                // With update set, whether a row already carries this id decides between the
                // update path and the insert path. Without update, updateExisting is false and the
                // insert path runs.
                if (update) {
                    Table table = realm.D(app.model3.SectionRecord.class);
                    // table.h is called with the id column and the object's id. A result of -1L
                    // sends control to the insert path, and any other value is passed to table.r
                    // to build the proxy over that row.
                    long rowKey = table.h(columnInfo.idColumnKey, sectionRecord.getId());
                    // Example: for id 42 with no stored row, rowKey is -1L and the insert branch
                    // creates a new row even though update is true. The article loop on that path
                    // then passes update, which is still true, to ArticleRealmProxy.
                    if (rowKey == -1L) {
                        updateExisting = false;
                    } else {
                        // The context's b is called with the found row and the column info just
                        // before the proxy is constructed. Its a runs in finally, so the pair
                        // stays balanced even if construction or cache.put throws.
                        try {
                            objectContext.b(realm, table.r(rowKey), columnInfo, false, Collections.emptyList());
                            sectionRecordProxy = new SectionRecordRealmProxy();
                            // The proxy is cached before the builder runs, so any nested copy in
                            // the article loop that looks up this source in cache gets this proxy
                            // rather than a fresh lookup.
                            cache.put(sectionRecord, sectionRecordProxy);
                        } finally {
                            objectContext.a();
                        }
                        // On this path update is true, so updateExisting becomes true.
                        updateExisting = update;
                    }
                } else {
                    // update is false here, so the insert path runs.
                    updateExisting = update;
                }
                if (updateExisting) {
                    // The builder receives the id and the articles column for the row that already
                    // exists. r is called only after both have been given to it.
                    Table table = realm.D(app.model3.SectionRecord.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.l(columnInfo.idColumnKey, sectionRecord.getId());
                    // The source list decides the articles column. A non-null list is converted
                    // element by element and passed to builder.j. A null list is not treated as
                    // empty: its key goes to h_2.j instead.
                    RealmList sourceList = sectionRecord.getArticles();
                    if (sourceList != null) {
                        // A fresh RealmList collects the managed articles in source order, so
                        // index 0 of the source list becomes index 0 of the stored list.
                        RealmList managedList = new RealmList<>();
                        for (int i = 0; i < sourceList.size(); i++) {
                            app.model3.Article article = (app.model3.Article) sourceList.get(i);
                            // The cache is checked per element, so an article already converted
                            // elsewhere in this call tree is added as that same object.
                            app.model3.Article cachedArticle = (app.model3.Article) cache.get(article);
                            if (cachedArticle != null) {
                                managedList.add(cachedArticle);
                            } else {
                                // Uncached articles are copied with update fixed to true. This
                                // branch only runs when the caller's update is true, so the
                                // literal matches it.
                                managedList.add(ArticleRealmProxy.copyOrUpdate(realm, (ArticleRealmProxy.ColumnIndices) realm.B.d(app.model3.Article.class), article, true, cache, flags));
                            }
                        }
                        // builder.j receives the finished list, so every element has been
                        // converted before the column is handed over.
                        builder.j(columnInfo.articlesColumnKey, managedList);
                    } else {
                        android.support.v4.media.session.h_2.j(builder, columnInfo.articlesColumnKey);
                    }
                    // Called once, after the id and the articles column are both on the builder. A
                    // column added here later must be set before this call.
                    builder.r();
                    // The result is the proxy bound to the existing row during the lookup, not an
                    // object built from the builder.
                    sectionRecord = sectionRecordProxy;
                } else {
                    // The cache is consulted again before a row is created. A hit returns the
                    // stored object and writes nothing.
                    yc.j_2 cachedCopy = cache.get(sectionRecord);
                    if (cachedCopy != null) {
                        sectionRecord = (app.model3.SectionRecord) cachedCopy;
                    } else {
                        Table table = realm.D(app.model3.SectionRecord.class);
                        // Only the id goes to the builder before o. The articles are filled
                        // through the new proxy after the row exists.
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.l(columnInfo.idColumnKey, sectionRecord.getId());
                        // o returns the UncheckedRow the new proxy is built over. On this path the
                        // list column is never given to the builder.
                        UncheckedRow row = builder.o();
                        // As with the existing row, the context's b gets the new row and
                        // SectionRecord's column info right before the constructor, and a is
                        // called right after it.
                        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContextLocal.get();
                        context.b(realm, row, realm.B.d(app.model3.SectionRecord.class), false, Collections.emptyList());
                        SectionRecordRealmProxy createdProxy = new SectionRecordRealmProxy();
                        context.a();
                        // The new proxy enters the cache before the articles are copied. A nested
                        // copy that looks up this section in cache receives createdProxy instead
                        // of creating a second row.
                        cache.put(sectionRecord, createdProxy);
                        RealmList sourceList = sectionRecord.getArticles();
                        if (sourceList != null) {
                            // The proxy's own list is cleared and then refilled, so its final
                            // contents equal the source order. A source list of three articles
                            // yields exactly three entries.
                            RealmList<app.model3.Article> managedList = createdProxy.getArticles();
                            managedList.clear();
                            for (int i = 0; i < sourceList.size(); i++) {
                                app.model3.Article article = (app.model3.Article) sourceList.get(i);
                                app.model3.Article cachedArticle = (app.model3.Article) cache.get(article);
                                if (cachedArticle != null) {
                                    managedList.add(cachedArticle);
                                } else {
                                    // The caller's update is passed on here. On the insert path it
                                    // is false, unless the id lookup returned -1L, in which case
                                    // it is true.
                                    managedList.add(ArticleRealmProxy.copyOrUpdate(realm, (ArticleRealmProxy.ColumnIndices) realm.B.d(app.model3.Article.class), article, update, cache, flags));
                                }
                            }
                        }
                        // Assigning the new proxy to the local lets the single return below serve
                        // the cached, updated and inserted cases alike.
                        sectionRecord = createdProxy;
                    }
                }
            }
            // clazz.cast checks the result against the model class. Each proxy passes because it
            // is a subclass of that model, as the casts in n show.
            return (E) clazz.cast(sectionRecord);
        }
        // ListingRecord follows the same steps as SectionRecord, with skillGroups as the list
        // column plus a plain updatedAt column. The comments below mark where it differs.
        if (clazz.equals(app.model3.ListingRecord.class)) {
            ListingRecordRealmProxy.ColumnIndices columnInfo = (ListingRecordRealmProxy.ColumnIndices) realm.B.d(app.model3.ListingRecord.class);
            app.model3.ListingRecord listingRecord = (app.model3.ListingRecord) realmObject;
            OsObjectSchemaInfo expectedInfo = ListingRecordRealmProxy.expectedSchemaInfo;
            // The same thread check and same-realm shortcut apply. An object of another thread
            // fails before the cache is touched.
            if (listingRecord instanceof yc.j_2 && !RealmObject.bc(listingRecord)) {
                yc.j_2 proxy = (yc.j_2) listingRecord;
                if (proxy.da().e != null) {
                    BaseRealm otherRealm = proxy.da().e;
                    if (otherRealm.t != realm.t) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.u.c.equals(realm.u.c)) {
                        return (E) clazz.cast(listingRecord);
                    }
                }
            }
            ThreadLocal objectContextLocal = BaseRealm.A;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
            // cache.get looks the source up by key, so with the usual Map types it is the model's
            // equals and hashCode that decide whether two sources share one result.
            yc.j_2 cached = cache.get(listingRecord);
            if (cached != null) {
                listingRecord = (app.model3.ListingRecord) cached;
            } else {
                boolean updateExisting;
                if (update) {
                    Table table = realm.D(app.model3.ListingRecord.class);
                    // The id lookup works as for sections: -1L leads to insertion, and any other
                    // row key leads to a proxy bound to that row.
                    long rowKey = table.h(columnInfo.idColumnKey, listingRecord.getId());
                    if (rowKey == -1L) {
                        updateExisting = false;
                    } else {
                        try {
                            objectContext.b(realm, table.r(rowKey), columnInfo, false, Collections.emptyList());
                            listingRecordProxy = new ListingRecordRealmProxy();
                            // Cached before the builder writes the skill groups, for the same
                            // reason as in the section branch.
                            cache.put(listingRecord, listingRecordProxy);
                        } finally {
                            objectContext.a();
                        }
                        updateExisting = update;
                    }
                } else {
                    updateExisting = update;
                }
                if (updateExisting) {
                    Table table = realm.D(app.model3.ListingRecord.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.l(columnInfo.idColumnKey, listingRecord.getId());
                    // A null skillGroups list goes to h_2.j with its column key. A non-null list,
                    // even an empty one, is converted and passed to builder.j.
                    RealmList sourceList = listingRecord.getSkillGroups();
                    if (sourceList != null) {
                        RealmList managedList = new RealmList<>();
                        for (int i = 0; i < sourceList.size(); i++) {
                            app.model.SkillGroup skillGroup = (app.model.SkillGroup) sourceList.get(i);
                            app.model.SkillGroup cachedSkillGroup = (app.model.SkillGroup) cache.get(skillGroup);
                            if (cachedSkillGroup != null) {
                                managedList.add(cachedSkillGroup);
                            } else {
                                // Uncached groups go through SkillGroupRealmProxy.copyOrUpdate,
                                // the same method the SkillGroup branch further down calls, with
                                // the same cache map passed along.
                                managedList.add(SkillGroupRealmProxy.copyOrUpdate(realm, (SkillGroupRealmProxy.ColumnIndices) realm.B.d(app.model.SkillGroup.class), skillGroup, true, cache, flags));
                            }
                        }
                        builder.j(columnInfo.skillGroupsColumnKey, managedList);
                    } else {
                        android.support.v4.media.session.h_2.j(builder, columnInfo.skillGroupsColumnKey);
                    }
                    // On the update path updatedAt reaches the builder after the list column. Both
                    // are set before r.
                    builder.e(columnInfo.updatedAtColumnKey, listingRecord.getUpdatedAt());
                    builder.r();
                    // The proxy over the row found by id is returned.
                    listingRecord = listingRecordProxy;
                } else {
                    yc.j_2 cachedCopy = cache.get(listingRecord);
                    if (cachedCopy != null) {
                        listingRecord = (app.model3.ListingRecord) cachedCopy;
                    } else {
                        Table table = realm.D(app.model3.ListingRecord.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.l(columnInfo.idColumnKey, listingRecord.getId());
                        // updatedAt is a plain column, so on the insert path it goes to the
                        // builder with the id before o. Only the list is written after the row
                        // exists.
                        builder.e(columnInfo.updatedAtColumnKey, listingRecord.getUpdatedAt());
                        UncheckedRow row = builder.o();
                        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContextLocal.get();
                        context.b(realm, row, realm.B.d(app.model3.ListingRecord.class), false, Collections.emptyList());
                        ListingRecordRealmProxy createdProxy = new ListingRecordRealmProxy();
                        context.a();
                        // The proxy is cached before the groups are copied, so a nested copy
                        // leading back to this listing gets createdProxy.
                        cache.put(listingRecord, createdProxy);
                        RealmList sourceList = listingRecord.getSkillGroups();
                        if (sourceList != null) {
                            // The managed list is cleared first so that only the copied groups, in
                            // source order, remain on the new row.
                            RealmList<app.model.SkillGroup> managedList = createdProxy.getSkillGroups();
                            managedList.clear();
                            for (int i = 0; i < sourceList.size(); i++) {
                                app.model.SkillGroup skillGroup = (app.model.SkillGroup) sourceList.get(i);
                                app.model.SkillGroup cachedSkillGroup = (app.model.SkillGroup) cache.get(skillGroup);
                                if (cachedSkillGroup != null) {
                                    managedList.add(cachedSkillGroup);
                                } else {
                                    // The caller's update flag is used here, as in the article
                                    // loop on the section insert path.
                                    managedList.add(SkillGroupRealmProxy.copyOrUpdate(realm, (SkillGroupRealmProxy.ColumnIndices) realm.B.d(app.model.SkillGroup.class), skillGroup, update, cache, flags));
                                }
                            }
                        }
                        listingRecord = createdProxy;
                    }
                }
            }
            return (E) clazz.cast(listingRecord);
        }
        // Every remaining class follows one pattern: the proxy's copyOrUpdate gets realm, the
        // ColumnIndices for the class, the source cast to the model, and the caller's update,
        // cache and flags. A mismatched model or ColumnIndices pairing would show up as a
        // ClassCastException on these casts.
        if (clazz.equals(post.GroupRecord.class)) {
            return (E) clazz.cast(GroupRecordRealmProxy.copyOrUpdate(realm, (GroupRecordRealmProxy.ColumnIndices) realm.B.d(post.GroupRecord.class), (post.GroupRecord) realmObject, update, cache, flags));
        }
        // NoticeRecord is served by RealmTrendNewsArticleProxy, the same proxy c, d, f and n use
        // for it. k gives its stored name as RealmTrendNewsArticle.
        if (clazz.equals(app.model3.NoticeRecord.class)) {
            return (E) clazz.cast(RealmTrendNewsArticleProxy.copyOrUpdate(realm, (RealmTrendNewsArticleProxy.ColumnIndices) realm.B.d(app.model3.NoticeRecord.class), (app.model3.NoticeRecord) realmObject, update, cache, flags));
        }
        // b hands BannerRecord wholly to its proxy, while d copies it inline along with its
        // Booking and PersonShareRecord references.
        if (clazz.equals(app.model3.BannerRecord.class)) {
            return (E) clazz.cast(BannerRecordRealmProxy.copyOrUpdate(realm, (BannerRecordRealmProxy.ColumnIndices) realm.B.d(app.model3.BannerRecord.class), (app.model3.BannerRecord) realmObject, update, cache, flags));
        }
        // Summary uses RealmSubCardAddDetailProxy here and in c, f and n. d copies Summary inline
        // and reads only this proxy's schema info.
        if (clazz.equals(app.model3.Summary.class)) {
            return (E) clazz.cast(RealmSubCardAddDetailProxy.copyOrUpdate(realm, (RealmSubCardAddDetailProxy.ColumnIndices) realm.B.d(app.model3.Summary.class), (app.model3.Summary) realmObject, update, cache, flags));
        }
        // The SectionRecord branch above calls this same ArticleRealmProxy method for each element
        // of its list, with the same cache.
        if (clazz.equals(app.model3.Article.class)) {
            return (E) clazz.cast(ArticleRealmProxy.copyOrUpdate(realm, (ArticleRealmProxy.ColumnIndices) realm.B.d(app.model3.Article.class), (app.model3.Article) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model3.Message2.class)) {
            return (E) clazz.cast(Message2RealmProxy.copyOrUpdate(realm, (Message2RealmProxy.ColumnIndices) realm.B.d(app.model3.Message2.class), (app.model3.Message2) realmObject, update, cache, flags));
        }
        // The whole Post, including its address record list, goes to PostRealmProxy here. d copies
        // the same list inline element by element.
        if (clazz.equals(app.model3.Post.class)) {
            return (E) clazz.cast(PostRealmProxy.copyOrUpdate(realm, (PostRealmProxy.ColumnIndices) realm.B.d(app.model3.Post.class), (app.model3.Post) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model3.Attachment.class)) {
            return (E) clazz.cast(AttachmentRealmProxy.copyOrUpdate(realm, (AttachmentRealmProxy.ColumnIndices) realm.B.d(app.model3.Attachment.class), (app.model3.Attachment) realmObject, update, cache, flags));
        }
        // A Board passed directly is copied here. Boards reached through LinkedCompanyNews are
        // only handled in d, where they are detached with the int 1.
        if (clazz.equals(app.model3.Board.class)) {
            return (E) clazz.cast(BoardRealmProxy.copyOrUpdate(realm, (BoardRealmProxy.ColumnIndices) realm.B.d(app.model3.Board.class), (app.model3.Board) realmObject, update, cache, flags));
        }
        // post.Collection2 and onair.Collection2 share a simple name but are different classes
        // with different proxies. The fully qualified names in each chain keep them apart.
        if (clazz.equals(post.Collection2.class)) {
            return (E) clazz.cast(Collection2RealmProxy.copyOrUpdate(realm, (Collection2RealmProxy.ColumnIndices) realm.B.d(post.Collection2.class), (post.Collection2) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model3.Tag.class)) {
            return (E) clazz.cast(TagRealmProxy.copyOrUpdate(realm, (TagRealmProxy.ColumnIndices) realm.B.d(app.model3.Tag.class), (app.model3.Tag) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model3.Reference3.class)) {
            return (E) clazz.cast(Reference3RealmProxy.copyOrUpdate(realm, (Reference3RealmProxy.ColumnIndices) realm.B.d(app.model3.Reference3.class), (app.model3.Reference3) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model3.Contact.class)) {
            return (E) clazz.cast(ContactRealmProxy.copyOrUpdate(realm, (ContactRealmProxy.ColumnIndices) realm.B.d(app.model3.Contact.class), (app.model3.Contact) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model3.Target2.class)) {
            return (E) clazz.cast(Target2RealmProxy.copyOrUpdate(realm, (Target2RealmProxy.ColumnIndices) realm.B.d(app.model3.Target2.class), (app.model3.Target2) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model3.MediaItem2.class)) {
            return (E) clazz.cast(MediaItem2RealmProxy.copyOrUpdate(realm, (MediaItem2RealmProxy.ColumnIndices) realm.B.d(app.model3.MediaItem2.class), (app.model3.MediaItem2) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model3.MediaItem.class)) {
            return (E) clazz.cast(MediaItemRealmProxy.copyOrUpdate(realm, (MediaItemRealmProxy.ColumnIndices) realm.B.d(app.model3.MediaItem.class), (app.model3.MediaItem) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model3.FeedPost.class)) {
            return (E) clazz.cast(FeedPostRealmProxy.copyOrUpdate(realm, (FeedPostRealmProxy.ColumnIndices) realm.B.d(app.model3.FeedPost.class), (app.model3.FeedPost) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model3.CardDetail.class)) {
            return (E) clazz.cast(CardDetailRealmProxy.copyOrUpdate(realm, (CardDetailRealmProxy.ColumnIndices) realm.B.d(app.model3.CardDetail.class), (app.model3.CardDetail) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model3.PostDetail.class)) {
            return (E) clazz.cast(PostDetailRealmProxy.copyOrUpdate(realm, (PostDetailRealmProxy.ColumnIndices) realm.B.d(app.model3.PostDetail.class), (app.model3.PostDetail) realmObject, update, cache, flags));
        }
        // Reference2's copyOrUpdate takes no update argument, so the caller's update value does
        // not reach it. Only realm, its column indices, cache and flags are passed.
        if (clazz.equals(app.model3.Reference2.class)) {
            return (E) clazz.cast(Reference2RealmProxy.copyOrUpdate(realm, (Reference2RealmProxy.ColumnIndices) realm.B.d(app.model3.Reference2.class), (app.model3.Reference2) realmObject, cache, flags));
        }
        if (clazz.equals(app.model3.LinkedUsersPost.class)) {
            return (E) clazz.cast(LinkedUsersPostRealmProxy.copyOrUpdate(realm, (LinkedUsersPostRealmProxy.ColumnIndices) realm.B.d(app.model3.LinkedUsersPost.class), (app.model3.LinkedUsersPost) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model3.LinkedCompanyNews.class)) {
            return (E) clazz.cast(LinkedCompanyNewsRealmProxy.copyOrUpdate(realm, (LinkedCompanyNewsRealmProxy.ColumnIndices) realm.B.d(app.model3.LinkedCompanyNews.class), (app.model3.LinkedCompanyNews) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model3.Profile2.class)) {
            return (E) clazz.cast(Profile2RealmProxy.copyOrUpdate(realm, (Profile2RealmProxy.ColumnIndices) realm.B.d(app.model3.Profile2.class), (app.model3.Profile2) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model3.CollectionRecord.class)) {
            return (E) clazz.cast(CollectionRecordRealmProxy.copyOrUpdate(realm, (CollectionRecordRealmProxy.ColumnIndices) realm.B.d(app.model3.CollectionRecord.class), (app.model3.CollectionRecord) realmObject, update, cache, flags));
        }
        // EventRecord2 is the second class whose copyOrUpdate receives no update argument.
        if (clazz.equals(app.model3.EventRecord2.class)) {
            return (E) clazz.cast(EventRecord2RealmProxy.copyOrUpdate(realm, (EventRecord2RealmProxy.ColumnIndices) realm.B.d(app.model3.EventRecord2.class), (app.model3.EventRecord2) realmObject, cache, flags));
        }
        if (clazz.equals(app.model3.FolderRecord.class)) {
            return (E) clazz.cast(FolderRecordRealmProxy.copyOrUpdate(realm, (FolderRecordRealmProxy.ColumnIndices) realm.B.d(app.model3.FolderRecord.class), (app.model3.FolderRecord) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model3.CounterRecord.class)) {
            return (E) clazz.cast(CounterRecordRealmProxy.copyOrUpdate(realm, (CounterRecordRealmProxy.ColumnIndices) realm.B.d(app.model3.CounterRecord.class), (app.model3.CounterRecord) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model3.ScheduleRecord.class)) {
            return (E) clazz.cast(ScheduleRecordRealmProxy.copyOrUpdate(realm, (ScheduleRecordRealmProxy.ColumnIndices) realm.B.d(app.model3.ScheduleRecord.class), (app.model3.ScheduleRecord) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model3.ChannelRecord.class)) {
            return (E) clazz.cast(ChannelRecordRealmProxy.copyOrUpdate(realm, (ChannelRecordRealmProxy.ColumnIndices) realm.B.d(app.model3.ChannelRecord.class), (app.model3.ChannelRecord) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model3.ConfigRecord.class)) {
            return (E) clazz.cast(ConfigRecordRealmProxy.copyOrUpdate(realm, (ConfigRecordRealmProxy.ColumnIndices) realm.B.d(app.model3.ConfigRecord.class), (app.model3.ConfigRecord) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model3.Link.class)) {
            return (E) clazz.cast(LinkRealmProxy.copyOrUpdate(realm, (LinkRealmProxy.ColumnIndices) realm.B.d(app.model3.Link.class), (app.model3.Link) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model3.Thread.class)) {
            return (E) clazz.cast(ThreadRealmProxy.copyOrUpdate(realm, (ThreadRealmProxy.ColumnIndices) realm.B.d(app.model3.Thread.class), (app.model3.Thread) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model3.Token.class)) {
            return (E) clazz.cast(TokenRealmProxy.copyOrUpdate(realm, (TokenRealmProxy.ColumnIndices) realm.B.d(app.model3.Token.class), (app.model3.Token) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model3.Album.class)) {
            return (E) clazz.cast(AlbumRealmProxy.copyOrUpdate(realm, (AlbumRealmProxy.ColumnIndices) realm.B.d(app.model3.Album.class), (app.model3.Album) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model3.Profile3.class)) {
            return (E) clazz.cast(Profile3RealmProxy.copyOrUpdate(realm, (Profile3RealmProxy.ColumnIndices) realm.B.d(app.model3.Profile3.class), (app.model3.Profile3) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model3.Notification2.class)) {
            return (E) clazz.cast(Notification2RealmProxy.copyOrUpdate(realm, (Notification2RealmProxy.ColumnIndices) realm.B.d(app.model3.Notification2.class), (app.model3.Notification2) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model3.Category.class)) {
            return (E) clazz.cast(CategoryRealmProxy.copyOrUpdate(realm, (CategoryRealmProxy.ColumnIndices) realm.B.d(app.model3.Category.class), (app.model3.Category) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model3.Folder.class)) {
            return (E) clazz.cast(FolderRealmProxy.copyOrUpdate(realm, (FolderRealmProxy.ColumnIndices) realm.B.d(app.model3.Folder.class), (app.model3.Folder) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model3.Credential.class)) {
            return (E) clazz.cast(CredentialRealmProxy.copyOrUpdate(realm, (CredentialRealmProxy.ColumnIndices) realm.B.d(app.model3.Credential.class), (app.model3.Credential) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model3.ContactGroup.class)) {
            return (E) clazz.cast(ContactGroupRealmProxy.copyOrUpdate(realm, (ContactGroupRealmProxy.ColumnIndices) realm.B.d(app.model3.ContactGroup.class), (app.model3.ContactGroup) realmObject, update, cache, flags));
        }
        // post.EventRecord and entity.EventRecord are separate models, handled by
        // EventRecordRealmProxy and EntityEventRecordRealmProxy respectively.
        if (clazz.equals(post.EventRecord.class)) {
            return (E) clazz.cast(EventRecordRealmProxy.copyOrUpdate(realm, (EventRecordRealmProxy.ColumnIndices) realm.B.d(post.EventRecord.class), (post.EventRecord) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model3.CareerSummary.class)) {
            return (E) clazz.cast(CareerSummaryRealmProxy.copyOrUpdate(realm, (CareerSummaryRealmProxy.ColumnIndices) realm.B.d(app.model3.CareerSummary.class), (app.model3.CareerSummary) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model3.SharedLinkPost.class)) {
            return (E) clazz.cast(SharedLinkPostRealmProxy.copyOrUpdate(realm, (SharedLinkPostRealmProxy.ColumnIndices) realm.B.d(app.model3.SharedLinkPost.class), (app.model3.SharedLinkPost) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model3.RecordMeta.class)) {
            return (E) clazz.cast(RecordMetaRealmProxy.copyOrUpdate(realm, (RecordMetaRealmProxy.ColumnIndices) realm.B.d(app.model3.RecordMeta.class), (app.model3.RecordMeta) realmObject, update, cache, flags));
        }
        // onair.Collection2 uses OnairCollection2RealmProxy, not the Collection2RealmProxy that
        // serves post.Collection2 above.
        if (clazz.equals(onair.Collection2.class)) {
            return (E) clazz.cast(OnairCollection2RealmProxy.copyOrUpdate(realm, (OnairCollection2RealmProxy.ColumnIndices) realm.B.d(onair.Collection2.class), (onair.Collection2) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model2.Group2.class)) {
            return (E) clazz.cast(Group2RealmProxy.copyOrUpdate(realm, (Group2RealmProxy.ColumnIndices) realm.B.d(app.model2.Group2.class), (app.model2.Group2) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model2.Slot.class)) {
            return (E) clazz.cast(SlotRealmProxy.copyOrUpdate(realm, (SlotRealmProxy.ColumnIndices) realm.B.d(app.model2.Slot.class), (app.model2.Slot) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model2.Schedule.class)) {
            return (E) clazz.cast(ScheduleRealmProxy.copyOrUpdate(realm, (ScheduleRealmProxy.ColumnIndices) realm.B.d(app.model2.Schedule.class), (app.model2.Schedule) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model2.Reminder.class)) {
            return (E) clazz.cast(ReminderRealmProxy.copyOrUpdate(realm, (ReminderRealmProxy.ColumnIndices) realm.B.d(app.model2.Reminder.class), (app.model2.Reminder) realmObject, update, cache, flags));
        }
        // onair.Account2 and entity.Account2 are likewise kept apart, by OnairAccount2RealmProxy
        // here and Account2RealmProxy further down.
        if (clazz.equals(onair.Account2.class)) {
            return (E) clazz.cast(OnairAccount2RealmProxy.copyOrUpdate(realm, (OnairAccount2RealmProxy.ColumnIndices) realm.B.d(onair.Account2.class), (onair.Account2) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.realm.CachedSyncRecord.class)) {
            return (E) clazz.cast(CachedSyncRecordRealmProxy.copyOrUpdate(realm, (CachedSyncRecordRealmProxy.ColumnIndices) realm.B.d(app.realm.CachedSyncRecord.class), (app.realm.CachedSyncRecord) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.realm.CachedListRecord.class)) {
            return (E) clazz.cast(CachedListRecordRealmProxy.copyOrUpdate(realm, (CachedListRecordRealmProxy.ColumnIndices) realm.B.d(app.realm.CachedListRecord.class), (app.realm.CachedListRecord) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.realm.CachedContactRecord.class)) {
            return (E) clazz.cast(CachedContactRecordRealmProxy.copyOrUpdate(realm, (CachedContactRecordRealmProxy.ColumnIndices) realm.B.d(app.realm.CachedContactRecord.class), (app.realm.CachedContactRecord) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model.SkillTag2.class)) {
            return (E) clazz.cast(SkillTag2RealmProxy.copyOrUpdate(realm, (SkillTag2RealmProxy.ColumnIndices) realm.B.d(app.model.SkillTag2.class), (app.model.SkillTag2) realmObject, update, cache, flags));
        }
        // The ListingRecord branch calls this same proxy method for each group in its list, with
        // the cache map it received.
        if (clazz.equals(app.model.SkillGroup.class)) {
            return (E) clazz.cast(SkillGroupRealmProxy.copyOrUpdate(realm, (SkillGroupRealmProxy.ColumnIndices) realm.B.d(app.model.SkillGroup.class), (app.model.SkillGroup) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model.TagRecord2.class)) {
            return (E) clazz.cast(TagRecord2RealmProxy.copyOrUpdate(realm, (TagRecord2RealmProxy.ColumnIndices) realm.B.d(app.model.TagRecord2.class), (app.model.TagRecord2) realmObject, update, cache, flags));
        }
        if (clazz.equals(entity.StampPackage.class)) {
            return (E) clazz.cast(StampPackageRealmProxy.copyOrUpdate(realm, (StampPackageRealmProxy.ColumnIndices) realm.B.d(entity.StampPackage.class), (entity.StampPackage) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model.StampImage.class)) {
            return (E) clazz.cast(StampImageRealmProxy.copyOrUpdate(realm, (StampImageRealmProxy.ColumnIndices) realm.B.d(app.model.StampImage.class), (app.model.StampImage) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model.LookupEntry.class)) {
            return (E) clazz.cast(LookupEntryRealmProxy.copyOrUpdate(realm, (LookupEntryRealmProxy.ColumnIndices) realm.B.d(app.model.LookupEntry.class), (app.model.LookupEntry) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model.ExperienceEntry.class)) {
            return (E) clazz.cast(ExperienceEntryRealmProxy.copyOrUpdate(realm, (ExperienceEntryRealmProxy.ColumnIndices) realm.B.d(app.model.ExperienceEntry.class), (app.model.ExperienceEntry) realmObject, update, cache, flags));
        }
        // CountRecord is the third class copied without the update argument.
        if (clazz.equals(app.model.CountRecord.class)) {
            return (E) clazz.cast(CountRecordRealmProxy.copyOrUpdate(realm, (CountRecordRealmProxy.ColumnIndices) realm.B.d(app.model.CountRecord.class), (app.model.CountRecord) realmObject, cache, flags));
        }
        if (clazz.equals(app.model.ContactRecord.class)) {
            return (E) clazz.cast(ContactRecordRealmProxy.copyOrUpdate(realm, (ContactRecordRealmProxy.ColumnIndices) realm.B.d(app.model.ContactRecord.class), (app.model.ContactRecord) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model.NotificationRecord.class)) {
            return (E) clazz.cast(NotificationRecordRealmProxy.copyOrUpdate(realm, (NotificationRecordRealmProxy.ColumnIndices) realm.B.d(app.model.NotificationRecord.class), (app.model.NotificationRecord) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model.StatusRecord.class)) {
            return (E) clazz.cast(StatusRecordRealmProxy.copyOrUpdate(realm, (StatusRecordRealmProxy.ColumnIndices) realm.B.d(app.model.StatusRecord.class), (app.model.StatusRecord) realmObject, update, cache, flags));
        }
        // RealmNewsItem is the only model here referred to by its imported simple name. It appears
        // in every chain in the same position, between StatusRecord and entity.EventRecord.
        if (clazz.equals(RealmNewsItem.class)) {
            return (E) clazz.cast(RealmNewsItemRealmProxy.copyOrUpdate(realm, (RealmNewsItemRealmProxy.ColumnIndices) realm.B.d(RealmNewsItem.class), (RealmNewsItem) realmObject, update,
                    cache, flags));
        }
        if (clazz.equals(entity.EventRecord.class)) {
            return (E) clazz.cast(EntityEventRecordRealmProxy.copyOrUpdate(realm, (EntityEventRecordRealmProxy.ColumnIndices) realm.B.d(entity.EventRecord.class), (entity.EventRecord) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model.GroupRecordAlt.class)) {
            return (E) clazz.cast(GroupRecordAltRealmProxy.copyOrUpdate(realm, (GroupRecordAltRealmProxy.ColumnIndices) realm.B.d(app.model.GroupRecordAlt.class), (app.model.GroupRecordAlt) realmObject, update, cache, flags));
        }
        // entity.GroupRecord and post.GroupRecord are different models. This one uses
        // EntityGroupRecordRealmProxy, while post.GroupRecord uses GroupRecordRealmProxy near the
        // top.
        if (clazz.equals(entity.GroupRecord.class)) {
            return (E) clazz.cast(EntityGroupRecordRealmProxy.copyOrUpdate(realm, (EntityGroupRecordRealmProxy.ColumnIndices) realm.B.d(entity.GroupRecord.class), (entity.GroupRecord) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model.StampRecord.class)) {
            return (E) clazz.cast(StampRecordRealmProxy.copyOrUpdate(realm, (StampRecordRealmProxy.ColumnIndices) realm.B.d(app.model.StampRecord.class), (app.model.StampRecord) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model.EducationEntry.class)) {
            return (E) clazz.cast(EducationEntryRealmProxy.copyOrUpdate(realm, (EducationEntryRealmProxy.ColumnIndices) realm.B.d(app.model.EducationEntry.class), (app.model.EducationEntry) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model.PersonRecord.class)) {
            return (E) clazz.cast(PersonRecordRealmProxy.copyOrUpdate(realm, (PersonRecordRealmProxy.ColumnIndices) realm.B.d(app.model.PersonRecord.class), (app.model.PersonRecord) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model.MessageRecord2.class)) {
            return (E) clazz.cast(MessageRecord2RealmProxy.copyOrUpdate(realm, (MessageRecord2RealmProxy.ColumnIndices) realm.B.d(app.model.MessageRecord2.class), (app.model.MessageRecord2) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model.ReadState.class)) {
            return (E) clazz.cast(ReadStateRealmProxy.copyOrUpdate(realm, (ReadStateRealmProxy.ColumnIndices) realm.B.d(app.model.ReadState.class), (app.model.ReadState) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model.PersonShareRecord.class)) {
            return (E) clazz.cast(PersonShareRecordRealmProxy.copyOrUpdate(realm, (PersonShareRecordRealmProxy.ColumnIndices) realm.B.d(app.model.PersonShareRecord.class), (app.model.PersonShareRecord) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model.ItemGroup2.class)) {
            return (E) clazz.cast(ItemGroup2RealmProxy.copyOrUpdate(realm, (ItemGroup2RealmProxy.ColumnIndices) realm.B.d(app.model.ItemGroup2.class), (app.model.ItemGroup2) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model.SyncMetadata.class)) {
            return (E) clazz.cast(SyncMetadataRealmProxy.copyOrUpdate(realm, (SyncMetadataRealmProxy.ColumnIndices) realm.B.d(app.model.SyncMetadata.class), (app.model.SyncMetadata) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model.PersonRecord2.class)) {
            return (E) clazz.cast(PersonRecord2RealmProxy.copyOrUpdate(realm, (PersonRecord2RealmProxy.ColumnIndices) realm.B.d(app.model.PersonRecord2.class), (app.model.PersonRecord2) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model.PersonProfile.class)) {
            return (E) clazz.cast(PersonProfileRealmProxy.copyOrUpdate(realm, (PersonProfileRealmProxy.ColumnIndices) realm.B.d(app.model.PersonProfile.class), (app.model.PersonProfile) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model.Membership.class)) {
            return (E) clazz.cast(MembershipRealmProxy.copyOrUpdate(realm, (MembershipRealmProxy.ColumnIndices) realm.B.d(app.model.Membership.class), (app.model.Membership) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model.Roster.class)) {
            return (E) clazz.cast(RosterRealmProxy.copyOrUpdate(realm, (RosterRealmProxy.ColumnIndices) realm.B.d(app.model.Roster.class), (app.model.Roster) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model.Team.class)) {
            return (E) clazz.cast(TeamRealmProxy.copyOrUpdate(realm, (TeamRealmProxy.ColumnIndices) realm.B.d(app.model.Team.class), (app.model.Team) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model.Session.class)) {
            return (E) clazz.cast(SessionRealmProxy.copyOrUpdate(realm, (SessionRealmProxy.ColumnIndices) realm.B.d(app.model.Session.class), (app.model.Session) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model.PersonSummary.class)) {
            return (E) clazz.cast(PersonSummaryRealmProxy.copyOrUpdate(realm, (PersonSummaryRealmProxy.ColumnIndices) realm.B.d(app.model.PersonSummary.class), (app.model.PersonSummary) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model.Setting.class)) {
            return (E) clazz.cast(SettingRealmProxy.copyOrUpdate(realm, (SettingRealmProxy.ColumnIndices) realm.B.d(app.model.Setting.class), (app.model.Setting) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model.ItemGroup.class)) {
            return (E) clazz.cast(ItemGroupRealmProxy.copyOrUpdate(realm, (ItemGroupRealmProxy.ColumnIndices) realm.B.d(app.model.ItemGroup.class), (app.model.ItemGroup) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model.Booking.class)) {
            return (E) clazz.cast(BookingRealmProxy.copyOrUpdate(realm, (BookingRealmProxy.ColumnIndices) realm.B.d(app.model.Booking.class), (app.model.Booking) realmObject, update, cache, flags));
        }
        if (clazz.equals(entity.Account2.class)) {
            return (E) clazz.cast(Account2RealmProxy.copyOrUpdate(realm, (Account2RealmProxy.ColumnIndices) realm.B.d(entity.Account2.class), (entity.Account2) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model.CategoryFilter.class)) {
            return (E) clazz.cast(CategoryFilterRealmProxy.copyOrUpdate(realm, (CategoryFilterRealmProxy.ColumnIndices) realm.B.d(app.model.CategoryFilter.class), (app.model.CategoryFilter) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model.AddressRecord.class)) {
            return (E) clazz.cast(AddressRecordRealmProxy.copyOrUpdate(realm, (AddressRecordRealmProxy.ColumnIndices) realm.B.d(app.model.AddressRecord.class), (app.model.AddressRecord) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model.SyncRecord.class)) {
            return (E) clazz.cast(SyncRecordRealmProxy.copyOrUpdate(realm, (SyncRecordRealmProxy.ColumnIndices) realm.B.d(app.model.SyncRecord.class), (app.model.SyncRecord) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model.CardRecord.class)) {
            return (E) clazz.cast(CardRecordRealmProxy.copyOrUpdate(realm, (CardRecordRealmProxy.ColumnIndices) realm.B.d(app.model.CardRecord.class), (app.model.CardRecord) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model.LinkRecord.class)) {
            return (E) clazz.cast(LinkRecordRealmProxy.copyOrUpdate(realm, (LinkRecordRealmProxy.ColumnIndices) realm.B.d(app.model.LinkRecord.class), (app.model.LinkRecord) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model.TagRecord.class)) {
            return (E) clazz.cast(TagRecordRealmProxy.copyOrUpdate(realm, (TagRecordRealmProxy.ColumnIndices) realm.B.d(app.model.TagRecord.class), (app.model.TagRecord) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model.UserRecord.class)) {
            return (E) clazz.cast(UserRecordRealmProxy.copyOrUpdate(realm, (UserRecordRealmProxy.ColumnIndices) realm.B.d(app.model.UserRecord.class), (app.model.UserRecord) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model.ThreadRecord.class)) {
            return (E) clazz.cast(ThreadRecordRealmProxy.copyOrUpdate(realm, (ThreadRecordRealmProxy.ColumnIndices) realm.B.d(app.model.ThreadRecord.class), (app.model.ThreadRecord) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model.MessageRecord.class)) {
            return (E) clazz.cast(MessageRecordRealmProxy.copyOrUpdate(realm, (MessageRecordRealmProxy.ColumnIndices) realm.B.d(app.model.MessageRecord.class), (app.model.MessageRecord) realmObject, update, cache, flags));
        }
        if (clazz.equals(app.model5.RecordGroup.class)) {
            return (E) clazz.cast(RecordGroupRealmProxy.copyOrUpdate(realm, (RecordGroupRealmProxy.ColumnIndices) realm.B.d(app.model5.RecordGroup.class), (app.model5.RecordGroup) realmObject, update, cache, flags));
        }
        // OwnedRecord is the last class tested. Any class that failed every earlier check and is
        // not OwnedRecord reaches the throw, including a subclass of a model that is not a yc.j_2.
        if (!clazz.equals(app.model5.OwnedRecord.class)) {
            throw yc.k_2.g(clazz);
        }
        // Reached only when clazz equals OwnedRecord.
        return (E) clazz.cast(OwnedRecordRealmProxy.copyOrUpdate(realm, (OwnedRecordRealmProxy.ColumnIndices) realm.B.d(app.model5.OwnedRecord.class), (app.model5.OwnedRecord) realmObject, update, cache, flags));
    }

    /**
     * Builds the column-index object for one model class by constructing the matching proxy's
     * ColumnIndices from schemaInfo. A null class fails at requireNonNull with the message given
     * there. Any class not in the chain, including a proxy class, throws what yc.k_2.g returns.
     */
    @Override
    public final yc.c_2 c(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Checked before any equals call, so a null class fails with this message rather than a
        // bare NullPointerException from clazz.equals.
        Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");
        if (clazz.equals(app.model3.SectionRecord.class)) {
            OsObjectSchemaInfo expectedInfo = SectionRecordRealmProxy.expectedSchemaInfo;
            // A new ColumnIndices is built on every call. Two calls for the same class return
            // distinct objects over the same schemaInfo.
            return new SectionRecordRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.ListingRecord.class)) {
            OsObjectSchemaInfo expectedInfo = ListingRecordRealmProxy.expectedSchemaInfo;
            return new ListingRecordRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(post.GroupRecord.class)) {
            OsObjectSchemaInfo expectedInfo = GroupRecordRealmProxy.expectedSchemaInfo;
            return new GroupRecordRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.NoticeRecord.class)) {
            // NoticeRecord again maps to RealmTrendNewsArticleProxy, consistent with b, d, f and
            // n.
            OsObjectSchemaInfo expectedInfo = RealmTrendNewsArticleProxy.expectedSchemaInfo;
            return new RealmTrendNewsArticleProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.BannerRecord.class)) {
            OsObjectSchemaInfo expectedInfo = BannerRecordRealmProxy.expectedSchemaInfo;
            return new BannerRecordRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.Summary.class)) {
            // Summary's indices come from RealmSubCardAddDetailProxy, the proxy b delegates
            // Summary to.
            OsObjectSchemaInfo expectedInfo = RealmSubCardAddDetailProxy.expectedSchemaInfo;
            return new RealmSubCardAddDetailProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.Article.class)) {
            OsObjectSchemaInfo expectedInfo = ArticleRealmProxy.expectedSchemaInfo;
            return new ArticleRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.Message2.class)) {
            OsObjectSchemaInfo expectedInfo = Message2RealmProxy.expectedSchemaInfo;
            return new Message2RealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.Post.class)) {
            OsObjectSchemaInfo expectedInfo = PostRealmProxy.expectedSchemaInfo;
            return new PostRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.Attachment.class)) {
            OsObjectSchemaInfo expectedInfo = AttachmentRealmProxy.expectedSchemaInfo;
            return new AttachmentRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.Board.class)) {
            OsObjectSchemaInfo expectedInfo = BoardRealmProxy.expectedSchemaInfo;
            return new BoardRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(post.Collection2.class)) {
            // The post.Collection2 branch builds Collection2RealmProxy indices. onair.Collection2
            // further down builds OnairCollection2RealmProxy indices.
            OsObjectSchemaInfo expectedInfo = Collection2RealmProxy.expectedSchemaInfo;
            return new Collection2RealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.Tag.class)) {
            OsObjectSchemaInfo expectedInfo = TagRealmProxy.expectedSchemaInfo;
            return new TagRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.Reference3.class)) {
            OsObjectSchemaInfo expectedInfo = Reference3RealmProxy.expectedSchemaInfo;
            return new Reference3RealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.Contact.class)) {
            OsObjectSchemaInfo expectedInfo = ContactRealmProxy.expectedSchemaInfo;
            return new ContactRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.Target2.class)) {
            OsObjectSchemaInfo expectedInfo = Target2RealmProxy.expectedSchemaInfo;
            return new Target2RealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.MediaItem2.class)) {
            OsObjectSchemaInfo expectedInfo = MediaItem2RealmProxy.expectedSchemaInfo;
            return new MediaItem2RealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.MediaItem.class)) {
            OsObjectSchemaInfo expectedInfo = MediaItemRealmProxy.expectedSchemaInfo;
            return new MediaItemRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.FeedPost.class)) {
            OsObjectSchemaInfo expectedInfo = FeedPostRealmProxy.expectedSchemaInfo;
            return new FeedPostRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.CardDetail.class)) {
            OsObjectSchemaInfo expectedInfo = CardDetailRealmProxy.expectedSchemaInfo;
            return new CardDetailRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.PostDetail.class)) {
            OsObjectSchemaInfo expectedInfo = PostDetailRealmProxy.expectedSchemaInfo;
            return new PostDetailRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.Reference2.class)) {
            OsObjectSchemaInfo expectedInfo = Reference2RealmProxy.expectedSchemaInfo;
            return new Reference2RealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.LinkedUsersPost.class)) {
            OsObjectSchemaInfo expectedInfo = LinkedUsersPostRealmProxy.expectedSchemaInfo;
            return new LinkedUsersPostRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.LinkedCompanyNews.class)) {
            OsObjectSchemaInfo expectedInfo = LinkedCompanyNewsRealmProxy.expectedSchemaInfo;
            return new LinkedCompanyNewsRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.Profile2.class)) {
            OsObjectSchemaInfo expectedInfo = Profile2RealmProxy.expectedSchemaInfo;
            return new Profile2RealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.CollectionRecord.class)) {
            OsObjectSchemaInfo expectedInfo = CollectionRecordRealmProxy.expectedSchemaInfo;
            return new CollectionRecordRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.EventRecord2.class)) {
            OsObjectSchemaInfo expectedInfo = EventRecord2RealmProxy.expectedSchemaInfo;
            return new EventRecord2RealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.FolderRecord.class)) {
            OsObjectSchemaInfo expectedInfo = FolderRecordRealmProxy.expectedSchemaInfo;
            return new FolderRecordRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.CounterRecord.class)) {
            OsObjectSchemaInfo expectedInfo = CounterRecordRealmProxy.expectedSchemaInfo;
            return new CounterRecordRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.ScheduleRecord.class)) {
            OsObjectSchemaInfo expectedInfo = ScheduleRecordRealmProxy.expectedSchemaInfo;
            return new ScheduleRecordRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.ChannelRecord.class)) {
            OsObjectSchemaInfo expectedInfo = ChannelRecordRealmProxy.expectedSchemaInfo;
            return new ChannelRecordRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.ConfigRecord.class)) {
            OsObjectSchemaInfo expectedInfo = ConfigRecordRealmProxy.expectedSchemaInfo;
            return new ConfigRecordRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.Link.class)) {
            OsObjectSchemaInfo expectedInfo = LinkRealmProxy.expectedSchemaInfo;
            return new LinkRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.Thread.class)) {
            OsObjectSchemaInfo expectedInfo = ThreadRealmProxy.expectedSchemaInfo;
            return new ThreadRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.Token.class)) {
            OsObjectSchemaInfo expectedInfo = TokenRealmProxy.expectedSchemaInfo;
            return new TokenRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.Album.class)) {
            OsObjectSchemaInfo expectedInfo = AlbumRealmProxy.expectedSchemaInfo;
            return new AlbumRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.Profile3.class)) {
            OsObjectSchemaInfo expectedInfo = Profile3RealmProxy.expectedSchemaInfo;
            return new Profile3RealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.Notification2.class)) {
            OsObjectSchemaInfo expectedInfo = Notification2RealmProxy.expectedSchemaInfo;
            return new Notification2RealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.Category.class)) {
            OsObjectSchemaInfo expectedInfo = CategoryRealmProxy.expectedSchemaInfo;
            return new CategoryRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.Folder.class)) {
            OsObjectSchemaInfo expectedInfo = FolderRealmProxy.expectedSchemaInfo;
            return new FolderRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.Credential.class)) {
            OsObjectSchemaInfo expectedInfo = CredentialRealmProxy.expectedSchemaInfo;
            return new CredentialRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.ContactGroup.class)) {
            OsObjectSchemaInfo expectedInfo = ContactGroupRealmProxy.expectedSchemaInfo;
            return new ContactGroupRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(post.EventRecord.class)) {
            OsObjectSchemaInfo expectedInfo = EventRecordRealmProxy.expectedSchemaInfo;
            return new EventRecordRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.CareerSummary.class)) {
            OsObjectSchemaInfo expectedInfo = CareerSummaryRealmProxy.expectedSchemaInfo;
            return new CareerSummaryRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.SharedLinkPost.class)) {
            OsObjectSchemaInfo expectedInfo = SharedLinkPostRealmProxy.expectedSchemaInfo;
            return new SharedLinkPostRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model3.RecordMeta.class)) {
            OsObjectSchemaInfo expectedInfo = RecordMetaRealmProxy.expectedSchemaInfo;
            return new RecordMetaRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(onair.Collection2.class)) {
            // onair.Collection2 gets its own ColumnIndices type, distinct from post.Collection2's.
            OsObjectSchemaInfo expectedInfo = OnairCollection2RealmProxy.expectedSchemaInfo;
            return new OnairCollection2RealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model2.Group2.class)) {
            OsObjectSchemaInfo expectedInfo = Group2RealmProxy.expectedSchemaInfo;
            return new Group2RealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model2.Slot.class)) {
            OsObjectSchemaInfo expectedInfo = SlotRealmProxy.expectedSchemaInfo;
            return new SlotRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model2.Schedule.class)) {
            OsObjectSchemaInfo expectedInfo = ScheduleRealmProxy.expectedSchemaInfo;
            return new ScheduleRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model2.Reminder.class)) {
            OsObjectSchemaInfo expectedInfo = ReminderRealmProxy.expectedSchemaInfo;
            return new ReminderRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(onair.Account2.class)) {
            OsObjectSchemaInfo expectedInfo = OnairAccount2RealmProxy.expectedSchemaInfo;
            return new OnairAccount2RealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.realm.CachedSyncRecord.class)) {
            OsObjectSchemaInfo expectedInfo = CachedSyncRecordRealmProxy.expectedSchemaInfo;
            return new CachedSyncRecordRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.realm.CachedListRecord.class)) {
            OsObjectSchemaInfo expectedInfo = CachedListRecordRealmProxy.expectedSchemaInfo;
            return new CachedListRecordRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.realm.CachedContactRecord.class)) {
            OsObjectSchemaInfo expectedInfo = CachedContactRecordRealmProxy.expectedSchemaInfo;
            return new CachedContactRecordRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model.SkillTag2.class)) {
            OsObjectSchemaInfo expectedInfo = SkillTag2RealmProxy.expectedSchemaInfo;
            return new SkillTag2RealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model.SkillGroup.class)) {
            OsObjectSchemaInfo expectedInfo = SkillGroupRealmProxy.expectedSchemaInfo;
            return new SkillGroupRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model.TagRecord2.class)) {
            OsObjectSchemaInfo expectedInfo = TagRecord2RealmProxy.expectedSchemaInfo;
            return new TagRecord2RealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(entity.StampPackage.class)) {
            OsObjectSchemaInfo expectedInfo = StampPackageRealmProxy.expectedSchemaInfo;
            return new StampPackageRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model.StampImage.class)) {
            OsObjectSchemaInfo expectedInfo = StampImageRealmProxy.expectedSchemaInfo;
            return new StampImageRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model.LookupEntry.class)) {
            OsObjectSchemaInfo expectedInfo = LookupEntryRealmProxy.expectedSchemaInfo;
            return new LookupEntryRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model.ExperienceEntry.class)) {
            OsObjectSchemaInfo expectedInfo = ExperienceEntryRealmProxy.expectedSchemaInfo;
            return new ExperienceEntryRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model.CountRecord.class)) {
            OsObjectSchemaInfo expectedInfo = CountRecordRealmProxy.expectedSchemaInfo;
            return new CountRecordRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model.ContactRecord.class)) {
            OsObjectSchemaInfo expectedInfo = ContactRecordRealmProxy.expectedSchemaInfo;
            return new ContactRecordRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model.NotificationRecord.class)) {
            OsObjectSchemaInfo expectedInfo = NotificationRecordRealmProxy.expectedSchemaInfo;
            return new NotificationRecordRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model.StatusRecord.class)) {
            OsObjectSchemaInfo expectedInfo = StatusRecordRealmProxy.expectedSchemaInfo;
            return new StatusRecordRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(RealmNewsItem.class)) {
            OsObjectSchemaInfo expectedInfo = RealmNewsItemRealmProxy.expectedSchemaInfo;
            return new RealmNewsItemRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(entity.EventRecord.class)) {
            OsObjectSchemaInfo expectedInfo = EntityEventRecordRealmProxy.expectedSchemaInfo;
            return new EntityEventRecordRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model.GroupRecordAlt.class)) {
            OsObjectSchemaInfo expectedInfo = GroupRecordAltRealmProxy.expectedSchemaInfo;
            return new GroupRecordAltRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(entity.GroupRecord.class)) {
            OsObjectSchemaInfo expectedInfo = EntityGroupRecordRealmProxy.expectedSchemaInfo;
            return new EntityGroupRecordRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model.StampRecord.class)) {
            OsObjectSchemaInfo expectedInfo = StampRecordRealmProxy.expectedSchemaInfo;
            return new StampRecordRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model.EducationEntry.class)) {
            OsObjectSchemaInfo expectedInfo = EducationEntryRealmProxy.expectedSchemaInfo;
            return new EducationEntryRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model.PersonRecord.class)) {
            OsObjectSchemaInfo expectedInfo = PersonRecordRealmProxy.expectedSchemaInfo;
            return new PersonRecordRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model.MessageRecord2.class)) {
            OsObjectSchemaInfo expectedInfo = MessageRecord2RealmProxy.expectedSchemaInfo;
            return new MessageRecord2RealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model.ReadState.class)) {
            OsObjectSchemaInfo expectedInfo = ReadStateRealmProxy.expectedSchemaInfo;
            return new ReadStateRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model.PersonShareRecord.class)) {
            OsObjectSchemaInfo expectedInfo = PersonShareRecordRealmProxy.expectedSchemaInfo;
            return new PersonShareRecordRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model.ItemGroup2.class)) {
            OsObjectSchemaInfo expectedInfo = ItemGroup2RealmProxy.expectedSchemaInfo;
            return new ItemGroup2RealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model.SyncMetadata.class)) {
            OsObjectSchemaInfo expectedInfo = SyncMetadataRealmProxy.expectedSchemaInfo;
            return new SyncMetadataRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model.PersonRecord2.class)) {
            OsObjectSchemaInfo expectedInfo = PersonRecord2RealmProxy.expectedSchemaInfo;
            return new PersonRecord2RealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model.PersonProfile.class)) {
            OsObjectSchemaInfo expectedInfo = PersonProfileRealmProxy.expectedSchemaInfo;
            return new PersonProfileRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model.Membership.class)) {
            OsObjectSchemaInfo expectedInfo = MembershipRealmProxy.expectedSchemaInfo;
            return new MembershipRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model.Roster.class)) {
            OsObjectSchemaInfo expectedInfo = RosterRealmProxy.expectedSchemaInfo;
            return new RosterRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model.Team.class)) {
            OsObjectSchemaInfo expectedInfo = TeamRealmProxy.expectedSchemaInfo;
            return new TeamRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model.Session.class)) {
            OsObjectSchemaInfo expectedInfo = SessionRealmProxy.expectedSchemaInfo;
            return new SessionRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model.PersonSummary.class)) {
            OsObjectSchemaInfo expectedInfo = PersonSummaryRealmProxy.expectedSchemaInfo;
            return new PersonSummaryRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model.Setting.class)) {
            OsObjectSchemaInfo expectedInfo = SettingRealmProxy.expectedSchemaInfo;
            return new SettingRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model.ItemGroup.class)) {
            OsObjectSchemaInfo expectedInfo = ItemGroupRealmProxy.expectedSchemaInfo;
            return new ItemGroupRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model.Booking.class)) {
            OsObjectSchemaInfo expectedInfo = BookingRealmProxy.expectedSchemaInfo;
            return new BookingRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(entity.Account2.class)) {
            OsObjectSchemaInfo expectedInfo = Account2RealmProxy.expectedSchemaInfo;
            return new Account2RealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model.CategoryFilter.class)) {
            OsObjectSchemaInfo expectedInfo = CategoryFilterRealmProxy.expectedSchemaInfo;
            return new CategoryFilterRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model.AddressRecord.class)) {
            OsObjectSchemaInfo expectedInfo = AddressRecordRealmProxy.expectedSchemaInfo;
            return new AddressRecordRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model.SyncRecord.class)) {
            OsObjectSchemaInfo expectedInfo = SyncRecordRealmProxy.expectedSchemaInfo;
            return new SyncRecordRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model.CardRecord.class)) {
            OsObjectSchemaInfo expectedInfo = CardRecordRealmProxy.expectedSchemaInfo;
            return new CardRecordRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model.LinkRecord.class)) {
            OsObjectSchemaInfo expectedInfo = LinkRecordRealmProxy.expectedSchemaInfo;
            return new LinkRecordRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model.TagRecord.class)) {
            OsObjectSchemaInfo expectedInfo = TagRecordRealmProxy.expectedSchemaInfo;
            return new TagRecordRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model.UserRecord.class)) {
            OsObjectSchemaInfo expectedInfo = UserRecordRealmProxy.expectedSchemaInfo;
            return new UserRecordRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model.ThreadRecord.class)) {
            OsObjectSchemaInfo expectedInfo = ThreadRecordRealmProxy.expectedSchemaInfo;
            return new ThreadRecordRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model.MessageRecord.class)) {
            OsObjectSchemaInfo expectedInfo = MessageRecordRealmProxy.expectedSchemaInfo;
            return new MessageRecordRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model5.RecordGroup.class)) {
            OsObjectSchemaInfo expectedInfo = RecordGroupRealmProxy.expectedSchemaInfo;
            return new RecordGroupRealmProxy.ColumnIndices(schemaInfo);
        } else if (clazz.equals(app.model5.OwnedRecord.class)) {
            OsObjectSchemaInfo expectedInfo = OwnedRecordRealmProxy.expectedSchemaInfo;
            return new OwnedRecordRealmProxy.ColumnIndices(schemaInfo);
        } else {
            throw yc.k_2.g(clazz);
        }
    }

    /**
     * Makes an unmanaged copy of a managed object. It dispatches on the parent class of the
     * object's runtime class, so realmObject must be a proxy subclass, not a plain model instance.
     * cache is a HashMap from source to a yc.j_2.a_2 holding an int a and the copy b, and every
     * branch, inline or delegated, shares that one map. Some classes are copied inline here; the
     * rest go to their proxy's createDetachedCopy.
     */
    @Override
    public final RealmModel d(RealmModel realmObject, Map cache) {
        // For a proxy this gives the model class, for example SectionRecord from
        // SectionRecordRealmProxy. A plain SectionRecord would not give SectionRecord, so it would
        // not reach its own branch.
        Class clazz = realmObject.getClass().getSuperclass();
        boolean isSectionRecord = clazz.equals(app.model3.SectionRecord.class);
        // One counter serves every branch, and each branch's last list loop starts from it at 0.
        // Branches with two lists use their own j for the first loop, so i is still 0 when the
        // second loop begins.
        int i = 0;
        if (isSectionRecord) {
            // Read through SectionRecordRealmProxyInterface, whose getters supply every value
            // copied below.
            SectionRecordRealmProxyInterface source = (app.model3.SectionRecord) realmObject;
            OsObjectSchemaInfo expectedInfo = SectionRecordRealmProxy.expectedSchemaInfo;
            // The raw Map is cast to HashMap, so a cache of any other Map type fails here with
            // ClassCastException before anything is copied.
            HashMap cacheMap = (HashMap) cache;
            // cachedData pairs the int a with the copy b. A null entry means this source has not
            // yet been seen during the current detach.
            yc.j_2.a_2 cachedData = (yc.j_2.a_2) cacheMap.get(source);
            app.model3.SectionRecord copy;
            if (cachedData == null) {
                // The new instance is registered with a = 0 before its fields are filled, so a
                // lookup of this source during the nested copies below finds the entry.
                copy = new app.model3.SectionRecord();
                cacheMap.put(source, new yc.j_2.a_2<>(0, copy));
            } else {
                // An entry with a at or below 0 returns the stored copy as it stands, without
                // copying any field again. Since new entries are stored with 0, a second visit to
                // the same source in one detach returns the first copy.
                if (cachedData.a <= 0) {
                    copy = (app.model3.SectionRecord) cachedData.b;
                    return (RealmModel) clazz.cast(copy);
                }
                // An entry with a above 0 keeps its copy object but has its fields overwritten
                // from source, and a is reset to 0. For a = 1, the fields are refilled once and
                // later visits return the copy unchanged.
                copy = (app.model3.SectionRecord) cachedData.b;
                cachedData.a = 0;
            }
            Realm sourceRealm = (Realm) ((yc.j_2) source).da().e;
            copy.setId(source.getId());
            RealmList<app.model3.Article> sourceList = source.getArticles();
            RealmList<app.model3.Article> copyList = new RealmList<>();
            copy.setArticles(copyList);
            // size() is called on the list directly, so getArticles must return a list, never
            // null. An empty list leaves copyList empty.
            int size = sourceList.size();
            for (; i < size; i++) {
                // Each article is detached by ArticleRealmProxy.createDetachedCopy with the int 1
                // and the shared cache. When an Article is detached on its own, d passes 0
                // instead.
                copyList.add(ArticleRealmProxy.createDetachedCopy(sourceList.get(i), 1, cache));
            }
            return (RealmModel) clazz.cast(copy);
        }
        // Same cache protocol as SectionRecord. The list here holds skill groups, and updatedAt is
        // copied after it.
        if (clazz.equals(app.model3.ListingRecord.class)) {
            ListingRecordRealmProxyInterface source = (app.model3.ListingRecord) realmObject;
            OsObjectSchemaInfo expectedInfo = ListingRecordRealmProxy.expectedSchemaInfo;
            HashMap cacheMap = (HashMap) cache;
            yc.j_2.a_2 cachedData = (yc.j_2.a_2) cacheMap.get(source);
            app.model3.ListingRecord copy;
            if (cachedData == null) {
                copy = new app.model3.ListingRecord();
                cacheMap.put(source, new yc.j_2.a_2<>(0, copy));
            } else {
                if (cachedData.a <= 0) {
                    copy = (app.model3.ListingRecord) cachedData.b;
                    return (RealmModel) clazz.cast(copy);
                }
                copy = (app.model3.ListingRecord) cachedData.b;
                cachedData.a = 0;
            }
            Realm sourceRealm = (Realm) ((yc.j_2) source).da().e;
            copy.setId(source.getId());
            RealmList<app.model.SkillGroup> sourceList = source.getSkillGroups();
            RealmList<app.model.SkillGroup> copyList = new RealmList<>();
            copy.setSkillGroups(copyList);
            int size = sourceList.size();
            for (; i < size; i++) {
                // Groups are detached with 1, while a SkillGroup passed to d directly is detached
                // with 0.
                copyList.add(SkillGroupRealmProxy.createDetachedCopy(sourceList.get(i), 1, cache));
            }
            copy.setUpdatedAt(source.getUpdatedAt());
            return (RealmModel) clazz.cast(copy);
        }
        // post.GroupRecord copies its id, a list of NoticeRecord elements through
        // RealmTrendNewsArticleProxy, and newsSource.
        if (clazz.equals(post.GroupRecord.class)) {
            GroupRecordRealmProxyInterface source = (post.GroupRecord) realmObject;
            OsObjectSchemaInfo expectedInfo = GroupRecordRealmProxy.expectedSchemaInfo;
            HashMap cacheMap = (HashMap) cache;
            yc.j_2.a_2 cachedData = (yc.j_2.a_2) cacheMap.get(source);
            post.GroupRecord copy;
            if (cachedData == null) {
                copy = new post.GroupRecord();
                cacheMap.put(source, new yc.j_2.a_2<>(0, copy));
            } else {
                if (cachedData.a <= 0) {
                    copy = (post.GroupRecord) cachedData.b;
                    return (RealmModel) clazz.cast(copy);
                }
                copy = (post.GroupRecord) cachedData.b;
                cachedData.a = 0;
            }
            Realm sourceRealm = (Realm) ((yc.j_2) source).da().e;
            copy.setId(source.getId());
            RealmList<app.model3.NoticeRecord> sourceList = source.getNewsArticles();
            RealmList<app.model3.NoticeRecord> copyList = new RealmList<>();
            copy.setNewsArticles(copyList);
            int size = sourceList.size();
            for (; i < size; i++) {
                // Each NoticeRecord is detached with 1, where the NoticeRecord branch below passes
                // 0 for the same proxy method.
                copyList.add(RealmTrendNewsArticleProxy.createDetachedCopy(sourceList.get(i), 1, cache));
            }
            copy.setNewsSource(source.getNewsSource());
            return (RealmModel) clazz.cast(copy);
        }
        // NoticeRecord is delegated to its proxy with 0 and the shared cache.
        if (clazz.equals(app.model3.NoticeRecord.class)) {
            return (RealmModel) clazz.cast(RealmTrendNewsArticleProxy.createDetachedCopy((app.model3.NoticeRecord) realmObject, 0, cache));
        }
        // BannerRecord copies two single references, Booking and PersonShareRecord, each through
        // its proxy with the int 1. Whatever the getters return, including null, is passed to
        // those proxies as is.
        if (clazz.equals(app.model3.BannerRecord.class)) {
            BannerRecordRealmProxyInterface source = (app.model3.BannerRecord) realmObject;
            OsObjectSchemaInfo expectedInfo = BannerRecordRealmProxy.expectedSchemaInfo;
            HashMap cacheMap = (HashMap) cache;
            yc.j_2.a_2 cachedData = (yc.j_2.a_2) cacheMap.get(source);
            app.model3.BannerRecord copy;
            if (cachedData == null) {
                copy = new app.model3.BannerRecord();
                cacheMap.put(source, new yc.j_2.a_2<>(0, copy));
            } else {
                if (cachedData.a <= 0) {
                    copy = (app.model3.BannerRecord) cachedData.b;
                    return (RealmModel) clazz.cast(copy);
                }
                copy = (app.model3.BannerRecord) cachedData.b;
                cachedData.a = 0;
            }
            Realm sourceRealm = (Realm) ((yc.j_2) source).da().e;
            copy.setId(source.getId());
            // Booking is detached with 1 here. A Booking passed to d directly is detached with 0.
            copy.setBooking(BookingRealmProxy.createDetachedCopy(source.getBooking(), 1, cache));
            copy.setPersonShareRecord(PersonShareRecordRealmProxy.createDetachedCopy(source.getPersonShareRecord(), 1, cache));
            return (RealmModel) clazz.cast(copy);
        }
        // Summary has only plain fields, so after the cache step it is a straight field-by-field
        // copy. Its schema info is read from RealmSubCardAddDetailProxy, the proxy b and c use for
        // it.
        if (clazz.equals(app.model3.Summary.class)) {
            SummaryRealmProxyInterface source = (app.model3.Summary) realmObject;
            OsObjectSchemaInfo expectedInfo = RealmSubCardAddDetailProxy.expectedSchemaInfo;
            HashMap cacheMap = (HashMap) cache;
            yc.j_2.a_2 cachedData = (yc.j_2.a_2) cacheMap.get(source);
            app.model3.Summary copy;
            if (cachedData == null) {
                copy = new app.model3.Summary();
                cacheMap.put(source, new yc.j_2.a_2<>(0, copy));
            } else {
                if (cachedData.a <= 0) {
                    copy = (app.model3.Summary) cachedData.b;
                    return (RealmModel) clazz.cast(copy);
                }
                copy = (app.model3.Summary) cachedData.b;
                cachedData.a = 0;
            }
            Realm sourceRealm = (Realm) ((yc.j_2) source).da().e;
            copy.setId(source.getId());
            copy.setPersonId(source.getPersonId());
            copy.setFullName(source.getFullName());
            copy.setCompanyName(source.getCompanyName());
            copy.setDepartment(source.getDepartment());
            copy.setJobTitle(source.getJobTitle());
            copy.setCardType(source.getCardType());
            copy.setCreatedAt(source.getCreatedAt());
            return (RealmModel) clazz.cast(copy);
        }
        if (clazz.equals(app.model3.Article.class)) {
            return (RealmModel) clazz.cast(ArticleRealmProxy.createDetachedCopy((app.model3.Article) realmObject, 0, cache));
        }
        if (clazz.equals(app.model3.Message2.class)) {
            return (RealmModel) clazz.cast(Message2RealmProxy.createDetachedCopy((app.model3.Message2) realmObject, 0, cache));
        }
        // Post copies eight plain fields, then its address record list, then shareCount and
        // comment. The list must not be null, since size() is called on it.
        if (clazz.equals(app.model3.Post.class)) {
            PostRealmProxyInterface source = (app.model3.Post) realmObject;
            OsObjectSchemaInfo expectedInfo = PostRealmProxy.expectedSchemaInfo;
            HashMap cacheMap = (HashMap) cache;
            yc.j_2.a_2 cachedData = (yc.j_2.a_2) cacheMap.get(source);
            app.model3.Post copy;
            if (cachedData == null) {
                copy = new app.model3.Post();
                cacheMap.put(source, new yc.j_2.a_2<>(0, copy));
            } else {
                if (cachedData.a <= 0) {
                    copy = (app.model3.Post) cachedData.b;
                    return (RealmModel) clazz.cast(copy);
                }
                copy = (app.model3.Post) cachedData.b;
                cachedData.a = 0;
            }
            Realm sourceRealm = (Realm) ((yc.j_2) source).da().e;
            copy.setUrl(source.getUrl());
            copy.setId(source.getId());
            copy.setTitle(source.getTitle());
            copy.setDescription(source.getDescription());
            copy.setImageUrl(source.getImageUrl());
            copy.setBody(source.getBody());
            copy.setSiteName(source.getSiteName());
            copy.setPublishedAt(source.getPublishedAt());
            RealmList<app.model.AddressRecord> sourceList = source.getAddressRecords();
            RealmList<app.model.AddressRecord> copyList = new RealmList<>();
            copy.setAddressRecords(copyList);
            int size = sourceList.size();
            for (; i < size; i++) {
                // Address records are detached with 1, the same proxy d uses with 0 for a
                // standalone AddressRecord.
                copyList.add(AddressRecordRealmProxy.createDetachedCopy(sourceList.get(i), 1, cache));
            }
            copy.setShareCount(source.getShareCount());
            copy.setComment(source.getComment());
            return (RealmModel) clazz.cast(copy);
        }
        if (clazz.equals(app.model3.Attachment.class)) {
            return (RealmModel) clazz.cast(AttachmentRealmProxy.createDetachedCopy((app.model3.Attachment) realmObject, 0, cache));
        }
        if (clazz.equals(app.model3.Board.class)) {
            return (RealmModel) clazz.cast(BoardRealmProxy.createDetachedCopy((app.model3.Board) realmObject, 0, cache));
        }
        // post.Collection2 copies its id and a Tag list. Each tag goes through TagRealmProxy with
        // 1.
        if (clazz.equals(post.Collection2.class)) {
            Collection2RealmProxyInterface source = (post.Collection2) realmObject;
            OsObjectSchemaInfo expectedInfo = Collection2RealmProxy.expectedSchemaInfo;
            HashMap cacheMap = (HashMap) cache;
            yc.j_2.a_2 cachedData = (yc.j_2.a_2) cacheMap.get(source);
            post.Collection2 copy;
            if (cachedData == null) {
                copy = new post.Collection2();
                cacheMap.put(source, new yc.j_2.a_2<>(0, copy));
            } else {
                if (cachedData.a <= 0) {
                    copy = (post.Collection2) cachedData.b;
                    return (RealmModel) clazz.cast(copy);
                }
                copy = (post.Collection2) cachedData.b;
                cachedData.a = 0;
            }
            Realm sourceRealm = (Realm) ((yc.j_2) source).da().e;
            copy.setId(source.getId());
            RealmList<app.model3.Tag> sourceList = source.getTags();
            RealmList<app.model3.Tag> copyList = new RealmList<>();
            copy.setTags(copyList);
            int size = sourceList.size();
            for (; i < size; i++) {
                copyList.add(TagRealmProxy.createDetachedCopy(sourceList.get(i), 1, cache));
            }
            return (RealmModel) clazz.cast(copy);
        }
        if (clazz.equals(app.model3.Tag.class)) {
            return (RealmModel) clazz.cast(TagRealmProxy.createDetachedCopy((app.model3.Tag) realmObject, 0, cache));
        }
        // The field copy is written out twice here: once for a new entry and once for an entry
        // with a above 0. An entry with a at or below 0 is returned as stored, the same outcome as
        // in the other inline branches.
        if (clazz.equals(app.model3.Reference3.class)) {
            Reference3RealmProxyInterface source = (app.model3.Reference3) realmObject;
            OsObjectSchemaInfo expectedInfo = Reference3RealmProxy.expectedSchemaInfo;
            HashMap cacheMap = (HashMap) cache;
            yc.j_2.a_2 cachedData = (yc.j_2.a_2) cacheMap.get(source);
            app.model3.Reference3 copy;
            if (cachedData == null) {
                copy = new app.model3.Reference3();
                cacheMap.put(source, new yc.j_2.a_2<>(0, copy));
                Realm sourceRealm = (Realm) ((yc.j_2) source).da().e;
                copy.setId(source.getId());
                // The referenced FeedPost is detached with 1, through the same proxy d uses with 0
                // for a FeedPost passed on its own.
                copy.setFeedPost(FeedPostRealmProxy.createDetachedCopy(source.getFeedPost(), 1, cache));
            } else if (cachedData.a <= 0) {
                copy = (app.model3.Reference3) cachedData.b;
            } else {
                copy = (app.model3.Reference3) cachedData.b;
                cachedData.a = 0;
                Realm sourceRealm = (Realm) ((yc.j_2) source).da().e;
                copy.setId(source.getId());
                copy.setFeedPost(FeedPostRealmProxy.createDetachedCopy(source.getFeedPost(), 1, cache));
            }
            return (RealmModel) clazz.cast(copy);
        }
        if (clazz.equals(app.model3.Contact.class)) {
            return (RealmModel) clazz.cast(ContactRealmProxy.createDetachedCopy((app.model3.Contact) realmObject, 0, cache));
        }
        if (clazz.equals(app.model3.Target2.class)) {
            return (RealmModel) clazz.cast(Target2RealmProxy.createDetachedCopy((app.model3.Target2) realmObject, 0, cache));
        }
        if (clazz.equals(app.model3.MediaItem2.class)) {
            return (RealmModel) clazz.cast(MediaItem2RealmProxy.createDetachedCopy((app.model3.MediaItem2) realmObject, 0, cache));
        }
        if (clazz.equals(app.model3.MediaItem.class)) {
            return (RealmModel) clazz.cast(MediaItemRealmProxy.createDetachedCopy((app.model3.MediaItem) realmObject, 0, cache));
        }
        if (clazz.equals(app.model3.FeedPost.class)) {
            return (RealmModel) clazz.cast(FeedPostRealmProxy.createDetachedCopy((app.model3.FeedPost) realmObject, 0, cache));
        }
        // CardDetail has only plain fields and copies nine of them after the cache step.
        if (clazz.equals(app.model3.CardDetail.class)) {
            CardDetailRealmProxyInterface source = (app.model3.CardDetail) realmObject;
            OsObjectSchemaInfo expectedInfo = CardDetailRealmProxy.expectedSchemaInfo;
            HashMap cacheMap = (HashMap) cache;
            yc.j_2.a_2 cachedData = (yc.j_2.a_2) cacheMap.get(source);
            app.model3.CardDetail copy;
            if (cachedData == null) {
                copy = new app.model3.CardDetail();
                cacheMap.put(source, new yc.j_2.a_2<>(0, copy));
            } else {
                if (cachedData.a <= 0) {
                    copy = (app.model3.CardDetail) cachedData.b;
                    return (RealmModel) clazz.cast(copy);
                }
                copy = (app.model3.CardDetail) cachedData.b;
                cachedData.a = 0;
            }
            Realm sourceRealm = (Realm) ((yc.j_2) source).da().e;
            copy.setId(source.getId());
            copy.setPersonId(source.getPersonId());
            copy.setCardImageUrl(source.getCardImageUrl());
            copy.setExchangedAt(source.getExchangedAt());
            copy.setFullName(source.getFullName());
            copy.setCompanyName(source.getCompanyName());
            copy.setDepartment(source.getDepartment());
            copy.setJobTitle(source.getJobTitle());
            copy.setCreatedAt(source.getCreatedAt());
            return (RealmModel) clazz.cast(copy);
        }
        if (clazz.equals(app.model3.PostDetail.class)) {
            return (RealmModel) clazz.cast(PostDetailRealmProxy.createDetachedCopy((app.model3.PostDetail) realmObject, 0, cache));
        }
        if (clazz.equals(app.model3.Reference2.class)) {
            return (RealmModel) clazz.cast(Reference2RealmProxy.createDetachedCopy((app.model3.Reference2) realmObject, 0, cache));
        }
        // Two lists are copied here: settings with the loop variable j, then links with the shared
        // i.
        if (clazz.equals(app.model3.LinkedUsersPost.class)) {
            LinkedUsersPostRealmProxyInterface source = (app.model3.LinkedUsersPost) realmObject;
            OsObjectSchemaInfo expectedInfo = LinkedUsersPostRealmProxy.expectedSchemaInfo;
            HashMap cacheMap = (HashMap) cache;
            yc.j_2.a_2 cachedData = (yc.j_2.a_2) cacheMap.get(source);
            app.model3.LinkedUsersPost copy;
            if (cachedData == null) {
                copy = new app.model3.LinkedUsersPost();
                cacheMap.put(source, new yc.j_2.a_2<>(0, copy));
            } else {
                if (cachedData.a <= 0) {
                    copy = (app.model3.LinkedUsersPost) cachedData.b;
                    return (RealmModel) clazz.cast(copy);
                }
                copy = (app.model3.LinkedUsersPost) cachedData.b;
                cachedData.a = 0;
            }
            Realm sourceRealm = (Realm) ((yc.j_2) source).da().e;
            copy.setId(source.getId());
            copy.setHeadline(source.getHeadline());
            copy.setMessage(source.getMessage());
            RealmList<app.model.Setting> sourceList = source.getSettings();
            RealmList<app.model.Setting> copyList = new RealmList<>();
            copy.setSettings(copyList);
            int size = sourceList.size();
            // j is used rather than i, so that i stays at 0 for the links loop below.
            for (int j = 0; j < size; j++) {
                copyList.add(SettingRealmProxy.createDetachedCopy(sourceList.get(j), 1, cache));
            }
            RealmList<app.model3.Link> sourceLinks = source.getLinks();
            RealmList<app.model3.Link> copyLinks = new RealmList<>();
            copy.setLinks(copyLinks);
            int linkCount = sourceLinks.size();
            // With three links, i runs 0, 1 and 2, and copyLinks holds three copies in source
            // order.
            for (; i < linkCount; i++) {
                copyLinks.add(LinkRealmProxy.createDetachedCopy(sourceLinks.get(i), 1, cache));
            }
            copy.setTotalCount(source.getTotalCount());
            copy.setMoreUrl(source.getMoreUrl());
            return (RealmModel) clazz.cast(copy);
        }
        // LinkedCompanyNews copies a Profile2 list with j, then companyId, then a Board list with
        // the shared i, then two plain fields.
        if (clazz.equals(app.model3.LinkedCompanyNews.class)) {
            LinkedCompanyNewsRealmProxyInterface source = (app.model3.LinkedCompanyNews) realmObject;
            OsObjectSchemaInfo expectedInfo = LinkedCompanyNewsRealmProxy.expectedSchemaInfo;
            HashMap cacheMap = (HashMap) cache;
            yc.j_2.a_2 cachedData = (yc.j_2.a_2) cacheMap.get(source);
            app.model3.LinkedCompanyNews copy;
            if (cachedData == null) {
                copy = new app.model3.LinkedCompanyNews();
                cacheMap.put(source, new yc.j_2.a_2<>(0, copy));
            } else {
                if (cachedData.a <= 0) {
                    copy = (app.model3.LinkedCompanyNews) cachedData.b;
                    return (RealmModel) clazz.cast(copy);
                }
                copy = (app.model3.LinkedCompanyNews) cachedData.b;
                cachedData.a = 0;
            }
            Realm sourceRealm = (Realm) ((yc.j_2) source).da().e;
            copy.setId(source.getId());
            RealmList<app.model3.Profile2> sourceList = source.getProfiles();
            RealmList<app.model3.Profile2> copyList = new RealmList<>();
            copy.setProfiles(copyList);
            int size = sourceList.size();
            for (int j = 0; j < size; j++) {
                copyList.add(Profile2RealmProxy.createDetachedCopy(sourceList.get(j), 1, cache));
            }
            copy.setCompanyId(source.getCompanyId());
            RealmList<app.model3.Board> sourceBoards = source.getBoards();
            RealmList<app.model3.Board> copyBoards = new RealmList<>();
            copy.setBoards(copyBoards);
            int boardCount = sourceBoards.size();
            // i is still 0 here because the profile loop above used j.
            for (; i < boardCount; i++) {
                copyBoards.add(BoardRealmProxy.createDetachedCopy(sourceBoards.get(i), 1, cache));
            }
            copy.setLinkUrl(source.getLinkUrl());
            copy.setMoreLabel(source.getMoreLabel());
            return (RealmModel) clazz.cast(copy);
        }
        if (clazz.equals(app.model3.Profile2.class)) {
            return (RealmModel) clazz.cast(Profile2RealmProxy.createDetachedCopy((app.model3.Profile2) realmObject, 0, cache));
        }
        // CollectionRecord copies its id, a list of EventRecord2 elements through
        // EventRecord2RealmProxy with 1, and newsSource.
        if (clazz.equals(app.model3.CollectionRecord.class)) {
            CollectionRecordRealmProxyInterface source = (app.model3.CollectionRecord) realmObject;
            OsObjectSchemaInfo expectedInfo = CollectionRecordRealmProxy.expectedSchemaInfo;
            HashMap cacheMap = (HashMap) cache;
            yc.j_2.a_2 cachedData = (yc.j_2.a_2) cacheMap.get(source);
            app.model3.CollectionRecord copy;
            if (cachedData == null) {
                copy = new app.model3.CollectionRecord();
                cacheMap.put(source, new yc.j_2.a_2<>(0, copy));
            } else {
                if (cachedData.a <= 0) {
                    copy = (app.model3.CollectionRecord) cachedData.b;
                    return (RealmModel) clazz.cast(copy);
                }
                copy = (app.model3.CollectionRecord) cachedData.b;
                cachedData.a = 0;
            }
            Realm sourceRealm = (Realm) ((yc.j_2) source).da().e;
            copy.setId(source.getId());
            RealmList<app.model3.EventRecord2> sourceList = source.getNewsArticles();
            RealmList<app.model3.EventRecord2> copyList = new RealmList<>();
            copy.setNewsArticles(copyList);
            int size = sourceList.size();
            for (; i < size; i++) {
                copyList.add(EventRecord2RealmProxy.createDetachedCopy(sourceList.get(i), 1, cache));
            }
            copy.setNewsSource(source.getNewsSource());
            return (RealmModel) clazz.cast(copy);
        }
        if (clazz.equals(app.model3.EventRecord2.class)) {
            return (RealmModel) clazz.cast(EventRecord2RealmProxy.createDetachedCopy((app.model3.EventRecord2) realmObject, 0, cache));
        }
        // FolderRecord copies its id and an image list of MediaItem2 elements, each detached with
        // 1.
        if (clazz.equals(app.model3.FolderRecord.class)) {
            FolderRecordRealmProxyInterface source = (app.model3.FolderRecord) realmObject;
            OsObjectSchemaInfo expectedInfo = FolderRecordRealmProxy.expectedSchemaInfo;
            HashMap cacheMap = (HashMap) cache;
            yc.j_2.a_2 cachedData = (yc.j_2.a_2) cacheMap.get(source);
            app.model3.FolderRecord copy;
            if (cachedData == null) {
                copy = new app.model3.FolderRecord();
                cacheMap.put(source, new yc.j_2.a_2<>(0, copy));
            } else {
                if (cachedData.a <= 0) {
                    copy = (app.model3.FolderRecord) cachedData.b;
                    return (RealmModel) clazz.cast(copy);
                }
                copy = (app.model3.FolderRecord) cachedData.b;
                cachedData.a = 0;
            }
            Realm sourceRealm = (Realm) ((yc.j_2) source).da().e;
            copy.setId(source.getId());
            RealmList<app.model3.MediaItem2> sourceList = source.getImages();
            RealmList<app.model3.MediaItem2> copyList = new RealmList<>();
            copy.setImages(copyList);
            int size = sourceList.size();
            for (; i < size; i++) {
                copyList.add(MediaItem2RealmProxy.createDetachedCopy(sourceList.get(i), 1, cache));
            }
            return (RealmModel) clazz.cast(copy);
        }
        // From here on, several proxies are called with only the object and cache, without the
        // int. Each proxy's own createDetachedCopy signature fixes which form it takes.
        if (clazz.equals(app.model3.CounterRecord.class)) {
            return (RealmModel) clazz.cast(CounterRecordRealmProxy.createDetachedCopy((app.model3.CounterRecord) realmObject, cache));
        }
        if (clazz.equals(app.model3.ScheduleRecord.class)) {
            return (RealmModel) clazz.cast(ScheduleRecordRealmProxy.createDetachedCopy((app.model3.ScheduleRecord) realmObject, cache));
        }
        if (clazz.equals(app.model3.ChannelRecord.class)) {
            return (RealmModel) clazz.cast(ChannelRecordRealmProxy.createDetachedCopy((app.model3.ChannelRecord) realmObject, cache));
        }
        if (clazz.equals(app.model3.ConfigRecord.class)) {
            return (RealmModel) clazz.cast(ConfigRecordRealmProxy.createDetachedCopy((app.model3.ConfigRecord) realmObject, cache));
        }
        if (clazz.equals(app.model3.Link.class)) {
            return (RealmModel) clazz.cast(LinkRealmProxy.createDetachedCopy((app.model3.Link) realmObject, 0, cache));
        }
        if (clazz.equals(app.model3.Thread.class)) {
            return (RealmModel) clazz.cast(ThreadRealmProxy.createDetachedCopy((app.model3.Thread) realmObject, cache));
        }
        if (clazz.equals(app.model3.Token.class)) {
            return (RealmModel) clazz.cast(TokenRealmProxy.createDetachedCopy((app.model3.Token) realmObject, cache));
        }
        if (clazz.equals(app.model3.Album.class)) {
            return (RealmModel) clazz.cast(AlbumRealmProxy.createDetachedCopy((app.model3.Album) realmObject, cache));
        }
        if (clazz.equals(app.model3.Profile3.class)) {
            return (RealmModel) clazz.cast(Profile3RealmProxy.createDetachedCopy((app.model3.Profile3) realmObject, cache));
        }
        if (clazz.equals(app.model3.Notification2.class)) {
            return (RealmModel) clazz.cast(Notification2RealmProxy.createDetachedCopy((app.model3.Notification2) realmObject, 0, cache));
        }
        if (clazz.equals(app.model3.Category.class)) {
            return (RealmModel) clazz.cast(CategoryRealmProxy.createDetachedCopy((app.model3.Category) realmObject, cache));
        }
        if (clazz.equals(app.model3.Folder.class)) {
            return (RealmModel) clazz.cast(FolderRealmProxy.createDetachedCopy((app.model3.Folder) realmObject, 0, cache));
        }
        if (clazz.equals(app.model3.Credential.class)) {
            return (RealmModel) clazz.cast(CredentialRealmProxy.createDetachedCopy((app.model3.Credential) realmObject, cache));
        }
        if (clazz.equals(app.model3.ContactGroup.class)) {
            return (RealmModel) clazz.cast(ContactGroupRealmProxy.createDetachedCopy((app.model3.ContactGroup) realmObject, cache));
        }
        if (clazz.equals(post.EventRecord.class)) {
            return (RealmModel) clazz.cast(EventRecordRealmProxy.createDetachedCopy((post.EventRecord) realmObject, 0, cache));
        }
        if (clazz.equals(app.model3.CareerSummary.class)) {
            return (RealmModel) clazz.cast(CareerSummaryRealmProxy.createDetachedCopy((app.model3.CareerSummary) realmObject, cache));
        }
        if (clazz.equals(app.model3.SharedLinkPost.class)) {
            return (RealmModel) clazz.cast(SharedLinkPostRealmProxy.createDetachedCopy((app.model3.SharedLinkPost) realmObject, cache));
        }
        if (clazz.equals(app.model3.RecordMeta.class)) {
            return (RealmModel) clazz.cast(RecordMetaRealmProxy.createDetachedCopy((app.model3.RecordMeta) realmObject, 0, cache));
        }
        if (clazz.equals(onair.Collection2.class)) {
            return (RealmModel) clazz.cast(OnairCollection2RealmProxy.createDetachedCopy((onair.Collection2) realmObject, cache));
        }
        if (clazz.equals(app.model2.Group2.class)) {
            return (RealmModel) clazz.cast(Group2RealmProxy.createDetachedCopy((app.model2.Group2) realmObject, cache));
        }
        if (clazz.equals(app.model2.Slot.class)) {
            return (RealmModel) clazz.cast(SlotRealmProxy.createDetachedCopy((app.model2.Slot) realmObject, 0, cache));
        }
        if (clazz.equals(app.model2.Schedule.class)) {
            return (RealmModel) clazz.cast(ScheduleRealmProxy.createDetachedCopy((app.model2.Schedule) realmObject, 0, cache));
        }
        if (clazz.equals(app.model2.Reminder.class)) {
            return (RealmModel) clazz.cast(ReminderRealmProxy.createDetachedCopy((app.model2.Reminder) realmObject, 0, cache));
        }
        if (clazz.equals(onair.Account2.class)) {
            return (RealmModel) clazz.cast(OnairAccount2RealmProxy.createDetachedCopy((onair.Account2) realmObject, 0, cache));
        }
        if (clazz.equals(app.realm.CachedSyncRecord.class)) {
            return (RealmModel) clazz.cast(CachedSyncRecordRealmProxy.createDetachedCopy((app.realm.CachedSyncRecord) realmObject, 0, cache));
        }
        if (clazz.equals(app.realm.CachedListRecord.class)) {
            return (RealmModel) clazz.cast(CachedListRecordRealmProxy.createDetachedCopy((app.realm.CachedListRecord) realmObject, cache));
        }
        if (clazz.equals(app.realm.CachedContactRecord.class)) {
            return (RealmModel) clazz.cast(CachedContactRecordRealmProxy.createDetachedCopy((app.realm.CachedContactRecord) realmObject, 0, cache));
        }
        if (clazz.equals(app.model.SkillTag2.class)) {
            return (RealmModel) clazz.cast(SkillTag2RealmProxy.createDetachedCopy((app.model.SkillTag2) realmObject, 0, cache));
        }
        if (clazz.equals(app.model.SkillGroup.class)) {
            return (RealmModel) clazz.cast(SkillGroupRealmProxy.createDetachedCopy((app.model.SkillGroup) realmObject, 0, cache));
        }
        if (clazz.equals(app.model.TagRecord2.class)) {
            // TagRecord2 is detached with 0 and Integer.MAX_VALUE. The same four-argument form is
            // used for entity.EventRecord, EducationEntry, PersonRecord2, PersonProfile and
            // entity.Account2.
            return (RealmModel) clazz.cast(TagRecord2RealmProxy.createDetachedCopy((app.model.TagRecord2) realmObject, 0, Integer.MAX_VALUE, cache));
        }
        if (clazz.equals(entity.StampPackage.class)) {
            return (RealmModel) clazz.cast(StampPackageRealmProxy.createDetachedCopy((entity.StampPackage) realmObject, cache));
        }
        if (clazz.equals(app.model.StampImage.class)) {
            return (RealmModel) clazz.cast(StampImageRealmProxy.createDetachedCopy((app.model.StampImage) realmObject, 0, cache));
        }
        if (clazz.equals(app.model.LookupEntry.class)) {
            return (RealmModel) clazz.cast(LookupEntryRealmProxy.createDetachedCopy((app.model.LookupEntry) realmObject, 0, cache));
        }
        if (clazz.equals(app.model.ExperienceEntry.class)) {
            return (RealmModel) clazz.cast(ExperienceEntryRealmProxy.createDetachedCopy((app.model.ExperienceEntry) realmObject, 0, cache));
        }
        if (clazz.equals(app.model.CountRecord.class)) {
            return (RealmModel) clazz.cast(CountRecordRealmProxy.createDetachedCopy((app.model.CountRecord) realmObject, cache));
        }
        if (clazz.equals(app.model.ContactRecord.class)) {
            return (RealmModel) clazz.cast(ContactRecordRealmProxy.createDetachedCopy((app.model.ContactRecord) realmObject, 0, cache));
        }
        if (clazz.equals(app.model.NotificationRecord.class)) {
            return (RealmModel) clazz.cast(NotificationRecordRealmProxy.createDetachedCopy((app.model.NotificationRecord) realmObject, cache));
        }
        if (clazz.equals(app.model.StatusRecord.class)) {
            return (RealmModel) clazz.cast(StatusRecordRealmProxy.createDetachedCopy((app.model.StatusRecord) realmObject, cache));
        }
        if (clazz.equals(RealmNewsItem.class)) {
            return (RealmModel) clazz.cast(RealmNewsItemRealmProxy.createDetachedCopy((RealmNewsItem) realmObject, cache));
        }
        if (clazz.equals(entity.EventRecord.class)) {
            return (RealmModel) clazz.cast(EntityEventRecordRealmProxy.createDetachedCopy((entity.EventRecord) realmObject, 0, Integer.MAX_VALUE, cache));
        }
        if (clazz.equals(app.model.GroupRecordAlt.class)) {
            return (RealmModel) clazz.cast(GroupRecordAltRealmProxy.createDetachedCopy((app.model.GroupRecordAlt) realmObject, cache));
        }
        if (clazz.equals(entity.GroupRecord.class)) {
            return (RealmModel) clazz.cast(EntityGroupRecordRealmProxy.createDetachedCopy((entity.GroupRecord) realmObject, cache));
        }
        if (clazz.equals(app.model.StampRecord.class)) {
            return (RealmModel) clazz.cast(StampRecordRealmProxy.createDetachedCopy((app.model.StampRecord) realmObject, cache));
        }
        if (clazz.equals(app.model.EducationEntry.class)) {
            return (RealmModel) clazz.cast(EducationEntryRealmProxy.createDetachedCopy((app.model.EducationEntry) realmObject, 0, Integer.MAX_VALUE, cache));
        }
        if (clazz.equals(app.model.PersonRecord.class)) {
            return (RealmModel) clazz.cast(PersonRecordRealmProxy.createDetachedCopy((app.model.PersonRecord) realmObject, cache));
        }
        if (clazz.equals(app.model.MessageRecord2.class)) {
            return (RealmModel) clazz.cast(MessageRecord2RealmProxy.createDetachedCopy((app.model.MessageRecord2) realmObject, cache));
        }
        if (clazz.equals(app.model.ReadState.class)) {
            return (RealmModel) clazz.cast(ReadStateRealmProxy.createDetachedCopy((app.model.ReadState) realmObject, cache));
        }
        if (clazz.equals(app.model.PersonShareRecord.class)) {
            return (RealmModel) clazz.cast(PersonShareRecordRealmProxy.createDetachedCopy((app.model.PersonShareRecord) realmObject, 0, cache));
        }
        if (clazz.equals(app.model.ItemGroup2.class)) {
            return (RealmModel) clazz.cast(ItemGroup2RealmProxy.createDetachedCopy((app.model.ItemGroup2) realmObject, cache));
        }
        if (clazz.equals(app.model.SyncMetadata.class)) {
            return (RealmModel) clazz.cast(SyncMetadataRealmProxy.createDetachedCopy((app.model.SyncMetadata) realmObject, 0, cache));
        }
        if (clazz.equals(app.model.PersonRecord2.class)) {
            return (RealmModel) clazz.cast(PersonRecord2RealmProxy.createDetachedCopy((app.model.PersonRecord2) realmObject, 0, Integer.MAX_VALUE, cache));
        }
        if (clazz.equals(app.model.PersonProfile.class)) {
            return (RealmModel) clazz.cast(PersonProfileRealmProxy.createDetachedCopy((app.model.PersonProfile) realmObject, 0, Integer.MAX_VALUE, cache));
        }
        if (clazz.equals(app.model.Membership.class)) {
            return (RealmModel) clazz.cast(MembershipRealmProxy.createDetachedCopy((app.model.Membership) realmObject, cache));
        }
        if (clazz.equals(app.model.Roster.class)) {
            return (RealmModel) clazz.cast(RosterRealmProxy.createDetachedCopy((app.model.Roster) realmObject, 0, cache));
        }
        if (clazz.equals(app.model.Team.class)) {
            return (RealmModel) clazz.cast(TeamRealmProxy.createDetachedCopy((app.model.Team) realmObject, cache));
        }
        if (clazz.equals(app.model.Session.class)) {
            return (RealmModel) clazz.cast(SessionRealmProxy.createDetachedCopy((app.model.Session) realmObject, cache));
        }
        if (clazz.equals(app.model.PersonSummary.class)) {
            return (RealmModel) clazz.cast(PersonSummaryRealmProxy.createDetachedCopy((app.model.PersonSummary) realmObject, 0, cache));
        }
        if (clazz.equals(app.model.Setting.class)) {
            return (RealmModel) clazz.cast(SettingRealmProxy.createDetachedCopy((app.model.Setting) realmObject, 0, cache));
        }
        if (clazz.equals(app.model.ItemGroup.class)) {
            return (RealmModel) clazz.cast(ItemGroupRealmProxy.createDetachedCopy((app.model.ItemGroup) realmObject, cache));
        }
        if (clazz.equals(app.model.Booking.class)) {
            return (RealmModel) clazz.cast(BookingRealmProxy.createDetachedCopy((app.model.Booking) realmObject, 0, cache));
        }
        if (clazz.equals(entity.Account2.class)) {
            return (RealmModel) clazz.cast(Account2RealmProxy.createDetachedCopy((entity.Account2) realmObject, 0, Integer.MAX_VALUE, cache));
        }
        if (clazz.equals(app.model.CategoryFilter.class)) {
            return (RealmModel) clazz.cast(CategoryFilterRealmProxy.createDetachedCopy((app.model.CategoryFilter) realmObject, cache));
        }
        if (clazz.equals(app.model.AddressRecord.class)) {
            return (RealmModel) clazz.cast(AddressRecordRealmProxy.createDetachedCopy((app.model.AddressRecord) realmObject, 0, cache));
        }
        if (clazz.equals(app.model.SyncRecord.class)) {
            return (RealmModel) clazz.cast(SyncRecordRealmProxy.createDetachedCopy((app.model.SyncRecord) realmObject, cache));
        }
        if (clazz.equals(app.model.CardRecord.class)) {
            return (RealmModel) clazz.cast(CardRecordRealmProxy.createDetachedCopy((app.model.CardRecord) realmObject, 0, cache));
        }
        if (clazz.equals(app.model.LinkRecord.class)) {
            return (RealmModel) clazz.cast(LinkRecordRealmProxy.createDetachedCopy((app.model.LinkRecord) realmObject, cache));
        }
        if (clazz.equals(app.model.TagRecord.class)) {
            return (RealmModel) clazz.cast(TagRecordRealmProxy.createDetachedCopy((app.model.TagRecord) realmObject, cache));
        }
        if (clazz.equals(app.model.UserRecord.class)) {
            return (RealmModel) clazz.cast(UserRecordRealmProxy.createDetachedCopy((app.model.UserRecord) realmObject, 0, cache));
        }
        if (clazz.equals(app.model.ThreadRecord.class)) {
            return (RealmModel) clazz.cast(ThreadRecordRealmProxy.createDetachedCopy((app.model.ThreadRecord) realmObject, 0, cache));
        }
        if (clazz.equals(app.model.MessageRecord.class)) {
            return (RealmModel) clazz.cast(MessageRecordRealmProxy.createDetachedCopy((app.model.MessageRecord) realmObject, 0, cache));
        }
        if (clazz.equals(app.model5.RecordGroup.class)) {
            return (RealmModel) clazz.cast(RecordGroupRealmProxy.createDetachedCopy((app.model5.RecordGroup) realmObject, cache));
        }
        // As in b, the chain ends by testing OwnedRecord and throwing for anything else.
        if (!clazz.equals(app.model5.OwnedRecord.class)) {
            throw yc.k_2.g(clazz);
        }
        return (RealmModel) clazz.cast(OwnedRecordRealmProxy.createDetachedCopy((app.model5.OwnedRecord) realmObject, 0, cache));
    }

    /**
     * Resolves a stored class name to its model class by exact, case-sensitive string comparison,
     * in the same class order as the other chains. k performs the reverse mapping:
     * k(app.model.MessageRecord) is "ChatMessage", and e("ChatMessage") returns
     * app.model.MessageRecord.
     */
    @Override
    public final Class<? extends RealmModel> e(String className) {
        // null and "" both raise NullPointerException with the same message c uses. A blank string
        // such as " " is not empty and ends at the RealmException below.
        if (className == null || className.isEmpty()) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }
        // Stored names do not follow the Java class names: "RealmUpdatedSkillPostDetail" resolves
        // to app.model3.SectionRecord. A lookup must use the string k returns, not getSimpleName.
        if (className.equals("RealmUpdatedSkillPostDetail")) {
            return app.model3.SectionRecord.class;
        }
        if (className.equals("RealmUpdatedProfilesDetail")) {
            return app.model3.ListingRecord.class;
        }
        if (className.equals("RealmTrendNewsPostDetail")) {
            return post.GroupRecord.class;
        }
        if (className.equals("RealmTrendNewsArticle")) {
            return app.model3.NoticeRecord.class;
        }
        if (className.equals("RealmTargetingFenraBexDetail")) {
            return app.model3.BannerRecord.class;
        }
        if (className.equals("RealmSubCardAddDetail")) {
            return app.model3.Summary.class;
        }
        if (className.equals("RealmSkillTaggedUser")) {
            return app.model3.Article.class;
        }
        if (className.equals("RealmSkillTag")) {
            return app.model3.Message2.class;
        }
        if (className.equals("RealmSharedLinkDetail")) {
            return app.model3.Post.class;
        }
        if (className.equals("RealmWelrerioTargetRelatedCompany")) {
            return app.model3.Attachment.class;
        }
        if (className.equals("RealmWelrerioTargetNews")) {
            return app.model3.Board.class;
        }
        if (className.equals("RealmRecommendedFenraBexDetail")) {
            return post.Collection2.class;
        }
        if (className.equals("RealmRecommendedFenraBex")) {
            return app.model3.Tag.class;
        }
        if (className.equals("RealmPostShareDetail")) {
            return app.model3.Reference3.class;
        }
        if (className.equals("RealmPostMentionItem")) {
            return app.model3.Contact.class;
        }
        if (className.equals("RealmPostLikeItem")) {
            return app.model3.Target2.class;
        }
        if (className.equals("RealmPostImage")) {
            return app.model3.MediaItem2.class;
        }
        if (className.equals("RealmPostCommentItem")) {
            return app.model3.MediaItem.class;
        }
        if (className.equals("RealmPost")) {
            return app.model3.FeedPost.class;
        }
        if (className.equals("RealmPastCardAddDetail")) {
            return app.model3.CardDetail.class;
        }
        if (className.equals("RealmNikkeiCompany")) {
            return app.model3.PostDetail.class;
        }
        if (className.equals("RealmNewsArticle")) {
            return app.model3.Reference2.class;
        }
        if (className.equals("RealmLinkedUsersDetail")) {
            return app.model3.LinkedUsersPost.class;
        }
        if (className.equals("RealmLinkedCompanyNewsPostDetail")) {
            return app.model3.LinkedCompanyNews.class;
        }
        if (className.equals("RealmLinkedCompanyNews")) {
            return app.model3.Profile2.class;
        }
        if (className.equals("RealmJoinedCompanyNewsPostDetail")) {
            return app.model3.CollectionRecord.class;
        }
        if (className.equals("RealmJoinedCompanyNewsArticle")) {
            return app.model3.EventRecord2.class;
        }
        if (className.equals("RealmImagePostDetail")) {
            return app.model3.FolderRecord.class;
        }
        if (className.equals("RealmFenraBexActionLog")) {
            return app.model3.CounterRecord.class;
        }
        if (className.equals("RealmFirstActivationDetail")) {
            return app.model3.ScheduleRecord.class;
        }
        if (className.equals("RealmFeedNikkeiDetail")) {
            return app.model3.ChannelRecord.class;
        }
        if (className.equals("RealmFeedAnnouncementDetail")) {
            return app.model3.ConfigRecord.class;
        }
        if (className.equals("RealmExchangedFriend")) {
            return app.model3.Link.class;
        }
        if (className.equals("RealmEventSharePostDetail")) {
            return app.model3.Thread.class;
        }
        if (className.equals("RealmEventLikePostDetail")) {
            return app.model3.Token.class;
        }
        if (className.equals("RealmEducationalRecordUpdateDetail")) {
            return app.model3.Album.class;
        }
        if (className.equals("RealmDisplayCardAddDetail")) {
            return app.model3.Profile3.class;
        }
        if (className.equals("RealmDeliveredReason")) {
            return app.model3.Notification2.class;
        }
        if (className.equals("RealmCompetitorNewsPostDetail")) {
            return app.model3.Category.class;
        }
        if (className.equals("RealmCompetitorNews")) {
            return app.model3.Folder.class;
        }
        if (className.equals("RealmCompanyPageAnnouncementDetail")) {
            return app.model3.Credential.class;
        }
        if (className.equals("RealmChangedPastCardsDetail")) {
            return app.model3.ContactGroup.class;
        }
        if (className.equals("RealmChangedPastCard")) {
            return post.EventRecord.class;
        }
        if (className.equals("RealmCareerSummaryDetail")) {
            return app.model3.CareerSummary.class;
        }
        if (className.equals("RealmCardUpdateDetail")) {
            return app.model3.SharedLinkPost.class;
        }
        if (className.equals("RealmActor")) {
            return app.model3.RecordMeta.class;
        }
        if (className.equals("RealmReportsHolder")) {
            return onair.Collection2.class;
        }
        if (className.equals("RealmEventsHolder")) {
            return app.model2.Group2.class;
        }
        if (className.equals("RealmEventParticipant")) {
            return app.model2.Slot.class;
        }
        if (className.equals("RealmEventContextInfo")) {
            return app.model2.Schedule.class;
        }
        if (className.equals("RealmEvent")) {
            return app.model2.Reminder.class;
        }
        if (className.equals("RealmWelriNorReport")) {
            return onair.Account2.class;
        }
        if (className.equals("RealmRequirementCompany")) {
            return app.realm.CachedSyncRecord.class;
        }
        if (className.equals("RealmWelriNorFenraBexList")) {
            return app.realm.CachedListRecord.class;
        }
        if (className.equals("RealmWelriNorFenraBex")) {
            return app.realm.CachedContactRecord.class;
        }
        if (className.equals("UpdatedProfileColumn")) {
            return app.model.SkillTag2.class;
        }
        if (className.equals("UpdatedProfile")) {
            return app.model.SkillGroup.class;
        }
        if (className.equals("URLLink")) {
            return app.model.TagRecord2.class;
        }
        // "StampPackage" is one of the few names here that equals the simple name of the class it
        // returns, like "RealmNewsItem" further down.
        if (className.equals("StampPackage")) {
            return entity.StampPackage.class;
        }
        if (className.equals("Stamp")) {
            return app.model.StampImage.class;
        }
        if (className.equals("ScoutPerson")) {
            return app.model.LookupEntry.class;
        }
        if (className.equals("RealmUpdatedEducationalRecord")) {
            return app.model.ExperienceEntry.class;
        }
        if (className.equals("RealmUnreadBadgeCounts")) {
            return app.model.CountRecord.class;
        }
        if (className.equals("RealmURLPreview")) {
            return app.model.ContactRecord.class;
        }
        if (className.equals("RealmServiceMessage")) {
            return app.model.NotificationRecord.class;
        }
        if (className.equals("RealmPremiumPromotion")) {
            return app.model.StatusRecord.class;
        }
        if (className.equals("RealmNewsItem")) {
            return RealmNewsItem.class;
        }
        if (className.equals("RealmMutualAcquaintance")) {
            return entity.EventRecord.class;
        }
        if (className.equals("RealmFollowingUserContainer")) {
            return app.model.GroupRecordAlt.class;
        }
        if (className.equals("RealmFollowingCompanyContainer")) {
            return entity.GroupRecord.class;
        }
        if (className.equals("RealmEightTeam")) {
            return app.model.StampRecord.class;
        }
        if (className.equals("RealmEducationalRecord")) {
            return app.model.EducationEntry.class;
        }
        if (className.equals("RealmCountry")) {
            return app.model.PersonRecord.class;
        }
        if (className.equals("RealmCompanyUpdateNotice")) {
            return app.model.MessageRecord2.class;
        }
        if (className.equals("RealmCompanyNetworkShareState")) {
            return app.model.ReadState.class;
        }
        if (className.equals("RealmCompany")) {
            return app.model.PersonShareRecord.class;
        }
        if (className.equals("RealmCompaniesHolder")) {
            return app.model.ItemGroup2.class;
        }
        if (className.equals("RealmChatRoomHiringReaction")) {
            return app.model.SyncMetadata.class;
        }
        if (className.equals("RealmCareer")) {
            return app.model.PersonRecord2.class;
        }
        if (className.equals("MelbeBex")) {
            return app.model.PersonProfile.class;
        }
        if (className.equals("ProfileTimeline")) {
            return app.model.Membership.class;
        }
        if (className.equals("PostsHolder")) {
            return app.model.Roster.class;
        }
        if (className.equals("PersonsHolder")) {
            return app.model.Team.class;
        }
        if (className.equals("OCRCardResult")) {
            return app.model.Session.class;
        }
        if (className.equals("NikkeiCompanyArticle")) {
            return app.model.PersonSummary.class;
        }
        if (className.equals("LinkedUser")) {
            return app.model.Setting.class;
        }
        if (className.equals("HiringRequirementsHolder")) {
            return app.model.ItemGroup.class;
        }
        if (className.equals("FenraBex")) {
            return app.model.Booking.class;
        }
        if (className.equals("CurrentJob")) {
            return entity.Account2.class;
        }
        if (className.equals("CompanyTimeline")) {
            return app.model.CategoryFilter.class;
        }
        if (className.equals("CompanyTag")) {
            return app.model.AddressRecord.class;
        }
        if (className.equals("CompanyPersonalContactHolder")) {
            return app.model.SyncRecord.class;
        }
        if (className.equals("CompanyPersonalContact")) {
            return app.model.CardRecord.class;
        }
        if (className.equals("CompanyNetworkSearchResult")) {
            return app.model.LinkRecord.class;
        }
        if (className.equals("ChatRoomsHolder")) {
            return app.model.TagRecord.class;
        }
        if (className.equals("ChatRoomVisitor")) {
            return app.model.UserRecord.class;
        }
        if (className.equals("ChatRoom")) {
            return app.model.ThreadRecord.class;
        }
        if (className.equals("ChatMessage")) {
            return app.model.MessageRecord.class;
        }
        if (className.equals("CompanyConnectionsHolder")) {
            return app.model5.RecordGroup.class;
        }
        // Any other non-empty string throws RealmException, including one that differs only in
        // case, such as "chatmessage". For "Foo" the message reads 'Foo' is not part of the schema
        // for this Realm.
        if (!className.equals("ZaldaVik")) {
            throw new RealmException(String.format("'%s' is not part of the schema for this Realm.", className));
        }
        // Reached only for the exact string "ZaldaVik".
        return app.model5.OwnedRecord.class;
    }

    /**
     * Builds a new HashMap on each call, from model class to the static expectedSchemaInfo of its
     * proxy. Callers may change the returned map without affecting later calls, but the
     * OsObjectSchemaInfo values are the shared static objects.
     */
    @Override
    public final Map<Class<? extends RealmModel>, OsObjectSchemaInfo> f() {
        // The capacity of 100 matches the hundred put calls below, one per model class.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(100);
        map.put(app.model3.SectionRecord.class, SectionRecordRealmProxy.expectedSchemaInfo);
        map.put(app.model3.ListingRecord.class, ListingRecordRealmProxy.expectedSchemaInfo);
        map.put(post.GroupRecord.class, GroupRecordRealmProxy.expectedSchemaInfo);
        // NoticeRecord and Summary take their schema info from RealmTrendNewsArticleProxy and
        // RealmSubCardAddDetailProxy, the same proxies the other chains pair them with.
        map.put(app.model3.NoticeRecord.class, RealmTrendNewsArticleProxy.expectedSchemaInfo);
        map.put(app.model3.BannerRecord.class, BannerRecordRealmProxy.expectedSchemaInfo);
        map.put(app.model3.Summary.class, RealmSubCardAddDetailProxy.expectedSchemaInfo);
        map.put(app.model3.Article.class, ArticleRealmProxy.expectedSchemaInfo);
        map.put(app.model3.Message2.class, Message2RealmProxy.expectedSchemaInfo);
        map.put(app.model3.Post.class, PostRealmProxy.expectedSchemaInfo);
        map.put(app.model3.Attachment.class, AttachmentRealmProxy.expectedSchemaInfo);
        map.put(app.model3.Board.class, BoardRealmProxy.expectedSchemaInfo);
        map.put(post.Collection2.class, Collection2RealmProxy.expectedSchemaInfo);
        map.put(app.model3.Tag.class, TagRealmProxy.expectedSchemaInfo);
        map.put(app.model3.Reference3.class, Reference3RealmProxy.expectedSchemaInfo);
        map.put(app.model3.Contact.class, ContactRealmProxy.expectedSchemaInfo);
        map.put(app.model3.Target2.class, Target2RealmProxy.expectedSchemaInfo);
        map.put(app.model3.MediaItem2.class, MediaItem2RealmProxy.expectedSchemaInfo);
        map.put(app.model3.MediaItem.class, MediaItemRealmProxy.expectedSchemaInfo);
        map.put(app.model3.FeedPost.class, FeedPostRealmProxy.expectedSchemaInfo);
        map.put(app.model3.CardDetail.class, CardDetailRealmProxy.expectedSchemaInfo);
        map.put(app.model3.PostDetail.class, PostDetailRealmProxy.expectedSchemaInfo);
        map.put(app.model3.Reference2.class, Reference2RealmProxy.expectedSchemaInfo);
        map.put(app.model3.LinkedUsersPost.class, LinkedUsersPostRealmProxy.expectedSchemaInfo);
        map.put(app.model3.LinkedCompanyNews.class, LinkedCompanyNewsRealmProxy.expectedSchemaInfo);
        map.put(app.model3.Profile2.class, Profile2RealmProxy.expectedSchemaInfo);
        map.put(app.model3.CollectionRecord.class, CollectionRecordRealmProxy.expectedSchemaInfo);
        map.put(app.model3.EventRecord2.class, EventRecord2RealmProxy.expectedSchemaInfo);
        map.put(app.model3.FolderRecord.class, FolderRecordRealmProxy.expectedSchemaInfo);
        map.put(app.model3.CounterRecord.class, CounterRecordRealmProxy.expectedSchemaInfo);
        map.put(app.model3.ScheduleRecord.class, ScheduleRecordRealmProxy.expectedSchemaInfo);
        map.put(app.model3.ChannelRecord.class, ChannelRecordRealmProxy.expectedSchemaInfo);
        map.put(app.model3.ConfigRecord.class, ConfigRecordRealmProxy.expectedSchemaInfo);
        map.put(app.model3.Link.class, LinkRealmProxy.expectedSchemaInfo);
        map.put(app.model3.Thread.class, ThreadRealmProxy.expectedSchemaInfo);
        map.put(app.model3.Token.class, TokenRealmProxy.expectedSchemaInfo);
        map.put(app.model3.Album.class, AlbumRealmProxy.expectedSchemaInfo);
        map.put(app.model3.Profile3.class, Profile3RealmProxy.expectedSchemaInfo);
        map.put(app.model3.Notification2.class, Notification2RealmProxy.expectedSchemaInfo);
        map.put(app.model3.Category.class, CategoryRealmProxy.expectedSchemaInfo);
        map.put(app.model3.Folder.class, FolderRealmProxy.expectedSchemaInfo);
        map.put(app.model3.Credential.class, CredentialRealmProxy.expectedSchemaInfo);
        map.put(app.model3.ContactGroup.class, ContactGroupRealmProxy.expectedSchemaInfo);
        map.put(post.EventRecord.class, EventRecordRealmProxy.expectedSchemaInfo);
        map.put(app.model3.CareerSummary.class, CareerSummaryRealmProxy.expectedSchemaInfo);
        map.put(app.model3.SharedLinkPost.class, SharedLinkPostRealmProxy.expectedSchemaInfo);
        map.put(app.model3.RecordMeta.class, RecordMetaRealmProxy.expectedSchemaInfo);
        map.put(onair.Collection2.class, OnairCollection2RealmProxy.expectedSchemaInfo);
        map.put(app.model2.Group2.class, Group2RealmProxy.expectedSchemaInfo);
        map.put(app.model2.Slot.class, SlotRealmProxy.expectedSchemaInfo);
        map.put(app.model2.Schedule.class, ScheduleRealmProxy.expectedSchemaInfo);
        map.put(app.model2.Reminder.class, ReminderRealmProxy.expectedSchemaInfo);
        map.put(onair.Account2.class, OnairAccount2RealmProxy.expectedSchemaInfo);
        map.put(app.realm.CachedSyncRecord.class, CachedSyncRecordRealmProxy.expectedSchemaInfo);
        map.put(app.realm.CachedListRecord.class, CachedListRecordRealmProxy.expectedSchemaInfo);
        map.put(app.realm.CachedContactRecord.class, CachedContactRecordRealmProxy.expectedSchemaInfo);
        map.put(app.model.SkillTag2.class, SkillTag2RealmProxy.expectedSchemaInfo);
        map.put(app.model.SkillGroup.class, SkillGroupRealmProxy.expectedSchemaInfo);
        map.put(app.model.TagRecord2.class, TagRecord2RealmProxy.expectedSchemaInfo);
        map.put(entity.StampPackage.class, StampPackageRealmProxy.expectedSchemaInfo);
        map.put(app.model.StampImage.class, StampImageRealmProxy.expectedSchemaInfo);
        map.put(app.model.LookupEntry.class, LookupEntryRealmProxy.expectedSchemaInfo);
        map.put(app.model.ExperienceEntry.class, ExperienceEntryRealmProxy.expectedSchemaInfo);
        map.put(app.model.CountRecord.class, CountRecordRealmProxy.expectedSchemaInfo);
        map.put(app.model.ContactRecord.class, ContactRecordRealmProxy.expectedSchemaInfo);
        map.put(app.model.NotificationRecord.class, NotificationRecordRealmProxy.expectedSchemaInfo);
        map.put(app.model.StatusRecord.class, StatusRecordRealmProxy.expectedSchemaInfo);
        map.put(RealmNewsItem.class, RealmNewsItemRealmProxy.expectedSchemaInfo);
        map.put(entity.EventRecord.class, EntityEventRecordRealmProxy.expectedSchemaInfo);
        map.put(app.model.GroupRecordAlt.class, GroupRecordAltRealmProxy.expectedSchemaInfo);
        map.put(entity.GroupRecord.class, EntityGroupRecordRealmProxy.expectedSchemaInfo);
        map.put(app.model.StampRecord.class, StampRecordRealmProxy.expectedSchemaInfo);
        map.put(app.model.EducationEntry.class, EducationEntryRealmProxy.expectedSchemaInfo);
        map.put(app.model.PersonRecord.class, PersonRecordRealmProxy.expectedSchemaInfo);
        map.put(app.model.MessageRecord2.class, MessageRecord2RealmProxy.expectedSchemaInfo);
        map.put(app.model.ReadState.class, ReadStateRealmProxy.expectedSchemaInfo);
        map.put(app.model.PersonShareRecord.class, PersonShareRecordRealmProxy.expectedSchemaInfo);
        map.put(app.model.ItemGroup2.class, ItemGroup2RealmProxy.expectedSchemaInfo);
        map.put(app.model.SyncMetadata.class, SyncMetadataRealmProxy.expectedSchemaInfo);
        map.put(app.model.PersonRecord2.class, PersonRecord2RealmProxy.expectedSchemaInfo);
        map.put(app.model.PersonProfile.class, PersonProfileRealmProxy.expectedSchemaInfo);
        map.put(app.model.Membership.class, MembershipRealmProxy.expectedSchemaInfo);
        map.put(app.model.Roster.class, RosterRealmProxy.expectedSchemaInfo);
        map.put(app.model.Team.class, TeamRealmProxy.expectedSchemaInfo);
        map.put(app.model.Session.class, SessionRealmProxy.expectedSchemaInfo);
        map.put(app.model.PersonSummary.class, PersonSummaryRealmProxy.expectedSchemaInfo);
        map.put(app.model.Setting.class, SettingRealmProxy.expectedSchemaInfo);
        map.put(app.model.ItemGroup.class, ItemGroupRealmProxy.expectedSchemaInfo);
        map.put(app.model.Booking.class, BookingRealmProxy.expectedSchemaInfo);
        map.put(entity.Account2.class, Account2RealmProxy.expectedSchemaInfo);
        map.put(app.model.CategoryFilter.class, CategoryFilterRealmProxy.expectedSchemaInfo);
        map.put(app.model.AddressRecord.class, AddressRecordRealmProxy.expectedSchemaInfo);
        map.put(app.model.SyncRecord.class, SyncRecordRealmProxy.expectedSchemaInfo);
        map.put(app.model.CardRecord.class, CardRecordRealmProxy.expectedSchemaInfo);
        map.put(app.model.LinkRecord.class, LinkRecordRealmProxy.expectedSchemaInfo);
        map.put(app.model.TagRecord.class, TagRecordRealmProxy.expectedSchemaInfo);
        map.put(app.model.UserRecord.class, UserRecordRealmProxy.expectedSchemaInfo);
        map.put(app.model.ThreadRecord.class, ThreadRecordRealmProxy.expectedSchemaInfo);
        map.put(app.model.MessageRecord.class, MessageRecordRealmProxy.expectedSchemaInfo);
        map.put(app.model5.RecordGroup.class, RecordGroupRealmProxy.expectedSchemaInfo);
        map.put(app.model5.OwnedRecord.class, OwnedRecordRealmProxy.expectedSchemaInfo);
        return map;
    }

    /**
     * Returns the same unmodifiable set on every call, not a copy. Results of two calls are
     * identical by reference.
     */
    @Override
    public final Set<Class<? extends RealmModel>> h() {
        return MODEL_CLASSES;
    }

    /**
     * Always true; no argument or state is consulted.
     */
    @Override
    public final boolean o() {
        return true;
    }

    /**
     * Returns the stored name for a model class, matched by equals. A proxy class is not accepted
     * and ends at the throw, so callers must pass the model class. For example,
     * app.model.TagRecord gives "ChatRoomsHolder", which e maps back to the same class.
     */
    @Override
    public final String k(Class<? extends RealmModel> clazz) {
        if (clazz.equals(app.model3.SectionRecord.class)) {
            return "RealmUpdatedSkillPostDetail";
        } else if (clazz.equals(app.model3.ListingRecord.class)) {
            return "RealmUpdatedProfilesDetail";
        } else if (clazz.equals(post.GroupRecord.class)) {
            return "RealmTrendNewsPostDetail";
        } else if (clazz.equals(app.model3.NoticeRecord.class)) {
            return "RealmTrendNewsArticle";
        } else if (clazz.equals(app.model3.BannerRecord.class)) {
            return "RealmTargetingFenraBexDetail";
        } else if (clazz.equals(app.model3.Summary.class)) {
            return "RealmSubCardAddDetail";
        } else if (clazz.equals(app.model3.Article.class)) {
            return "RealmSkillTaggedUser";
        } else if (clazz.equals(app.model3.Message2.class)) {
            return "RealmSkillTag";
        } else if (clazz.equals(app.model3.Post.class)) {
            return "RealmSharedLinkDetail";
        } else if (clazz.equals(app.model3.Attachment.class)) {
            return "RealmWelrerioTargetRelatedCompany";
        } else if (clazz.equals(app.model3.Board.class)) {
            return "RealmWelrerioTargetNews";
        } else if (clazz.equals(post.Collection2.class)) {
            return "RealmRecommendedFenraBexDetail";
        } else if (clazz.equals(app.model3.Tag.class)) {
            return "RealmRecommendedFenraBex";
        } else if (clazz.equals(app.model3.Reference3.class)) {
            return "RealmPostShareDetail";
        } else if (clazz.equals(app.model3.Contact.class)) {
            return "RealmPostMentionItem";
        } else if (clazz.equals(app.model3.Target2.class)) {
            return "RealmPostLikeItem";
        } else if (clazz.equals(app.model3.MediaItem2.class)) {
            return "RealmPostImage";
        } else if (clazz.equals(app.model3.MediaItem.class)) {
            return "RealmPostCommentItem";
        } else if (clazz.equals(app.model3.FeedPost.class)) {
            return "RealmPost";
        } else if (clazz.equals(app.model3.CardDetail.class)) {
            return "RealmPastCardAddDetail";
        } else if (clazz.equals(app.model3.PostDetail.class)) {
            return "RealmNikkeiCompany";
        } else if (clazz.equals(app.model3.Reference2.class)) {
            return "RealmNewsArticle";
        } else if (clazz.equals(app.model3.LinkedUsersPost.class)) {
            return "RealmLinkedUsersDetail";
        } else if (clazz.equals(app.model3.LinkedCompanyNews.class)) {
            return "RealmLinkedCompanyNewsPostDetail";
        } else if (clazz.equals(app.model3.Profile2.class)) {
            return "RealmLinkedCompanyNews";
        } else if (clazz.equals(app.model3.CollectionRecord.class)) {
            return "RealmJoinedCompanyNewsPostDetail";
        } else if (clazz.equals(app.model3.EventRecord2.class)) {
            return "RealmJoinedCompanyNewsArticle";
        } else if (clazz.equals(app.model3.FolderRecord.class)) {
            return "RealmImagePostDetail";
        } else if (clazz.equals(app.model3.CounterRecord.class)) {
            return "RealmFenraBexActionLog";
        } else if (clazz.equals(app.model3.ScheduleRecord.class)) {
            return "RealmFirstActivationDetail";
        } else if (clazz.equals(app.model3.ChannelRecord.class)) {
            return "RealmFeedNikkeiDetail";
        } else if (clazz.equals(app.model3.ConfigRecord.class)) {
            return "RealmFeedAnnouncementDetail";
        } else if (clazz.equals(app.model3.Link.class)) {
            return "RealmExchangedFriend";
        } else if (clazz.equals(app.model3.Thread.class)) {
            return "RealmEventSharePostDetail";
        } else if (clazz.equals(app.model3.Token.class)) {
            return "RealmEventLikePostDetail";
        } else if (clazz.equals(app.model3.Album.class)) {
            return "RealmEducationalRecordUpdateDetail";
        } else if (clazz.equals(app.model3.Profile3.class)) {
            return "RealmDisplayCardAddDetail";
        } else if (clazz.equals(app.model3.Notification2.class)) {
            return "RealmDeliveredReason";
        } else if (clazz.equals(app.model3.Category.class)) {
            return "RealmCompetitorNewsPostDetail";
        } else if (clazz.equals(app.model3.Folder.class)) {
            return "RealmCompetitorNews";
        } else if (clazz.equals(app.model3.Credential.class)) {
            return "RealmCompanyPageAnnouncementDetail";
        } else if (clazz.equals(app.model3.ContactGroup.class)) {
            return "RealmChangedPastCardsDetail";
        } else if (clazz.equals(post.EventRecord.class)) {
            return "RealmChangedPastCard";
        } else if (clazz.equals(app.model3.CareerSummary.class)) {
            return "RealmCareerSummaryDetail";
        } else if (clazz.equals(app.model3.SharedLinkPost.class)) {
            return "RealmCardUpdateDetail";
        } else if (clazz.equals(app.model3.RecordMeta.class)) {
            return "RealmActor";
        } else if (clazz.equals(onair.Collection2.class)) {
            return "RealmReportsHolder";
        } else if (clazz.equals(app.model2.Group2.class)) {
            return "RealmEventsHolder";
        } else if (clazz.equals(app.model2.Slot.class)) {
            return "RealmEventParticipant";
        } else if (clazz.equals(app.model2.Schedule.class)) {
            return "RealmEventContextInfo";
        } else if (clazz.equals(app.model2.Reminder.class)) {
            return "RealmEvent";
        } else if (clazz.equals(onair.Account2.class)) {
            return "RealmWelriNorReport";
        } else if (clazz.equals(app.realm.CachedSyncRecord.class)) {
            return "RealmRequirementCompany";
        } else if (clazz.equals(app.realm.CachedListRecord.class)) {
            return "RealmWelriNorFenraBexList";
        } else if (clazz.equals(app.realm.CachedContactRecord.class)) {
            return "RealmWelriNorFenraBex";
        } else if (clazz.equals(app.model.SkillTag2.class)) {
            return "UpdatedProfileColumn";
        } else if (clazz.equals(app.model.SkillGroup.class)) {
            return "UpdatedProfile";
        } else if (clazz.equals(app.model.TagRecord2.class)) {
            return "URLLink";
        } else if (clazz.equals(entity.StampPackage.class)) {
            return "StampPackage";
        } else if (clazz.equals(app.model.StampImage.class)) {
            return "Stamp";
        } else if (clazz.equals(app.model.LookupEntry.class)) {
            return "ScoutPerson";
        } else if (clazz.equals(app.model.ExperienceEntry.class)) {
            return "RealmUpdatedEducationalRecord";
        } else if (clazz.equals(app.model.CountRecord.class)) {
            return "RealmUnreadBadgeCounts";
        } else if (clazz.equals(app.model.ContactRecord.class)) {
            return "RealmURLPreview";
        } else if (clazz.equals(app.model.NotificationRecord.class)) {
            return "RealmServiceMessage";
        } else if (clazz.equals(app.model.StatusRecord.class)) {
            return "RealmPremiumPromotion";
        } else if (clazz.equals(RealmNewsItem.class)) {
            return "RealmNewsItem";
        } else if (clazz.equals(entity.EventRecord.class)) {
            return "RealmMutualAcquaintance";
        } else if (clazz.equals(app.model.GroupRecordAlt.class)) {
            return "RealmFollowingUserContainer";
        } else if (clazz.equals(entity.GroupRecord.class)) {
            return "RealmFollowingCompanyContainer";
        } else if (clazz.equals(app.model.StampRecord.class)) {
            return "RealmEightTeam";
        } else if (clazz.equals(app.model.EducationEntry.class)) {
            return "RealmEducationalRecord";
        } else if (clazz.equals(app.model.PersonRecord.class)) {
            return "RealmCountry";
        } else if (clazz.equals(app.model.MessageRecord2.class)) {
            return "RealmCompanyUpdateNotice";
        } else if (clazz.equals(app.model.ReadState.class)) {
            return "RealmCompanyNetworkShareState";
        } else if (clazz.equals(app.model.PersonShareRecord.class)) {
            return "RealmCompany";
        } else if (clazz.equals(app.model.ItemGroup2.class)) {
            return "RealmCompaniesHolder";
        } else if (clazz.equals(app.model.SyncMetadata.class)) {
            return "RealmChatRoomHiringReaction";
        } else if (clazz.equals(app.model.PersonRecord2.class)) {
            return "RealmCareer";
        } else if (clazz.equals(app.model.PersonProfile.class)) {
            return "MelbeBex";
        } else if (clazz.equals(app.model.Membership.class)) {
            return "ProfileTimeline";
        } else if (clazz.equals(app.model.Roster.class)) {
            return "PostsHolder";
        } else if (clazz.equals(app.model.Team.class)) {
            return "PersonsHolder";
        } else if (clazz.equals(app.model.Session.class)) {
            return "OCRCardResult";
        } else if (clazz.equals(app.model.PersonSummary.class)) {
            return "NikkeiCompanyArticle";
        } else if (clazz.equals(app.model.Setting.class)) {
            return "LinkedUser";
        } else if (clazz.equals(app.model.ItemGroup.class)) {
            return "HiringRequirementsHolder";
        } else if (clazz.equals(app.model.Booking.class)) {
            return "FenraBex";
        } else if (clazz.equals(entity.Account2.class)) {
            return "CurrentJob";
        } else if (clazz.equals(app.model.CategoryFilter.class)) {
            return "CompanyTimeline";
        } else if (clazz.equals(app.model.AddressRecord.class)) {
            return "CompanyTag";
        } else if (clazz.equals(app.model.SyncRecord.class)) {
            return "CompanyPersonalContactHolder";
        } else if (clazz.equals(app.model.CardRecord.class)) {
            return "CompanyPersonalContact";
        } else if (clazz.equals(app.model.LinkRecord.class)) {
            return "CompanyNetworkSearchResult";
        } else if (clazz.equals(app.model.TagRecord.class)) {
            return "ChatRoomsHolder";
        } else if (clazz.equals(app.model.UserRecord.class)) {
            return "ChatRoomVisitor";
        } else if (clazz.equals(app.model.ThreadRecord.class)) {
            return "ChatRoom";
        } else if (clazz.equals(app.model.MessageRecord.class)) {
            return "ChatMessage";
        } else if (clazz.equals(app.model5.RecordGroup.class)) {
            return "CompanyConnectionsHolder";
        } else if (clazz.equals(app.model5.OwnedRecord.class)) {
            // OwnedRecord's stored name is "ZaldaVik", the last string e accepts.
            return "ZaldaVik";
        } else {
            throw yc.k_2.g(clazz);
        }
    }

    /**
     * Tests each listed class with isAssignableFrom, so a proxy class such as
     * SectionRecordRealmProxy yields true as a SectionRecord subclass, unlike in the equals
     * chains. The || chain stops at the first match, a class matching none returns false rather
     * than throwing, and a null clazz makes isAssignableFrom throw NullPointerException.
     */
    @Override
    public final boolean l(Class<? extends RealmModel> clazz) {
        return app.model3.SectionRecord.class.isAssignableFrom(clazz) || app.model3.ListingRecord.class.isAssignableFrom(clazz)
                || post.GroupRecord.class.isAssignableFrom(clazz) || app.model3.NoticeRecord.class.isAssignableFrom(clazz)
                || app.model3.BannerRecord.class.isAssignableFrom(clazz) || app.model3.Summary.class.isAssignableFrom(clazz)
                || app.model3.Article.class.isAssignableFrom(clazz) || app.model3.Message2.class.isAssignableFrom(clazz)
                || app.model3.Post.class.isAssignableFrom(clazz) || post.Collection2.class.isAssignableFrom(clazz)
                || app.model3.Tag.class.isAssignableFrom(clazz) || app.model3.Reference3.class.isAssignableFrom(clazz)
                || app.model3.Contact.class.isAssignableFrom(clazz) || app.model3.Target2.class.isAssignableFrom(clazz)
                || app.model3.MediaItem2.class.isAssignableFrom(clazz) || app.model3.MediaItem.class.isAssignableFrom(clazz)
                || app.model3.FeedPost.class.isAssignableFrom(clazz) || app.model3.CardDetail.class.isAssignableFrom(clazz)
                || app.model3.PostDetail.class.isAssignableFrom(clazz) || app.model3.LinkedUsersPost.class.isAssignableFrom(clazz)
                || app.model3.LinkedCompanyNews.class.isAssignableFrom(clazz) || app.model3.CollectionRecord.class.isAssignableFrom(clazz)
                || app.model3.FolderRecord.class.isAssignableFrom(clazz) || app.model3.CounterRecord.class.isAssignableFrom(clazz)
                || app.model3.ScheduleRecord.class.isAssignableFrom(clazz) || app.model3.ChannelRecord.class.isAssignableFrom(clazz)
                || app.model3.ConfigRecord.class.isAssignableFrom(clazz) || app.model3.Link.class.isAssignableFrom(clazz)
                || app.model3.Thread.class.isAssignableFrom(clazz) || app.model3.Token.class.isAssignableFrom(clazz)
                || app.model3.Album.class.isAssignableFrom(clazz) || app.model3.Profile3.class.isAssignableFrom(clazz)
                || app.model3.Notification2.class.isAssignableFrom(clazz) || app.model3.Category.class.isAssignableFrom(clazz)
                || app.model3.Credential.class.isAssignableFrom(clazz) || app.model3.ContactGroup.class.isAssignableFrom(clazz)
                || post.EventRecord.class.isAssignableFrom(clazz) || app.model3.CareerSummary.class.isAssignableFrom(clazz)
                || app.model3.SharedLinkPost.class.isAssignableFrom(clazz) || app.model3.RecordMeta.class.isAssignableFrom(clazz)
                || onair.Collection2.class.isAssignableFrom(clazz) || app.model2.Group2.class.isAssignableFrom(clazz)
                || app.model2.Slot.class.isAssignableFrom(clazz) || app.model2.Schedule.class.isAssignableFrom(clazz)
                || app.model2.Reminder.class.isAssignableFrom(clazz) || onair.Account2.class.isAssignableFrom(clazz)
                || app.realm.CachedSyncRecord.class.isAssignableFrom(clazz) || app.realm.CachedListRecord.class.isAssignableFrom(clazz)
                || app.realm.CachedContactRecord.class.isAssignableFrom(clazz) || app.model.SkillTag2.class.isAssignableFrom(clazz)
                || app.model.SkillGroup.class.isAssignableFrom(clazz) || app.model.TagRecord2.class.isAssignableFrom(clazz)
                || entity.StampPackage.class.isAssignableFrom(clazz) || app.model.StampImage.class.isAssignableFrom(clazz)
                || app.model.LookupEntry.class.isAssignableFrom(clazz) || app.model.ExperienceEntry.class.isAssignableFrom(clazz)
                || app.model.ContactRecord.class.isAssignableFrom(clazz) || app.model.NotificationRecord.class.isAssignableFrom(clazz)
                || app.model.StatusRecord.class.isAssignableFrom(clazz) || RealmNewsItem.class.isAssignableFrom(clazz)
                || entity.EventRecord.class.isAssignableFrom(clazz) || app.model.StampRecord.class.isAssignableFrom(clazz)
                || app.model.EducationEntry.class.isAssignableFrom(clazz) || app.model.PersonRecord.class.isAssignableFrom(clazz)
                || app.model.MessageRecord2.class.isAssignableFrom(clazz) || app.model.ReadState.class.isAssignableFrom(clazz)
                || app.model.PersonShareRecord.class.isAssignableFrom(clazz) || app.model.ItemGroup2.class.isAssignableFrom(clazz)
                || app.model.SyncMetadata.class.isAssignableFrom(clazz) || app.model.PersonRecord2.class.isAssignableFrom(clazz)
                || app.model.PersonProfile.class.isAssignableFrom(clazz) || app.model.Membership.class.isAssignableFrom(clazz)
                || app.model.Roster.class.isAssignableFrom(clazz) || app.model.Team.class.isAssignableFrom(clazz)
                || app.model.Session.class.isAssignableFrom(clazz) || app.model.PersonSummary.class.isAssignableFrom(clazz)
                || app.model.Setting.class.isAssignableFrom(clazz) || app.model.ItemGroup.class.isAssignableFrom(clazz)
                || app.model.Booking.class.isAssignableFrom(clazz) || entity.Account2.class.isAssignableFrom(clazz)
                || app.model.CategoryFilter.class.isAssignableFrom(clazz) || app.model.AddressRecord.class.isAssignableFrom(clazz)
                || app.model.SyncRecord.class.isAssignableFrom(clazz) || app.model.CardRecord.class.isAssignableFrom(clazz)
                || app.model.TagRecord.class.isAssignableFrom(clazz) || app.model.UserRecord.class.isAssignableFrom(clazz)
                || app.model.ThreadRecord.class.isAssignableFrom(clazz) || app.model.MessageRecord.class.isAssignableFrom(clazz)
                || app.model5.RecordGroup.class.isAssignableFrom(clazz) || app.model5.OwnedRecord.class.isAssignableFrom(clazz);
    }

    /**
     * Every branch throws, so p never completes normally. The class is taken from managedObject's
     * parent class, so managedObject is expected to be a proxy. For a listed class, what yc.k_2.i
     * returns for that branch's name string is thrown; for any other class, what yc.k_2.g returns.
     */
    @Override
    public final void p(Realm realm, RealmModel unmanagedObject, RealmModel managedObject, Map cache) {
        Class clazz = managedObject.getClass().getSuperclass();

        if (clazz.equals(app.model3.SectionRecord.class)) {
            // The string passed is a full dotted path whose last segment matches the stored name k
            // returns. For SectionRecord, both end in "RealmUpdatedSkillPostDetail".
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmUpdatedSkillPostDetail");
        } else if (clazz.equals(app.model3.ListingRecord.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmUpdatedProfilesDetail");
        } else if (clazz.equals(post.GroupRecord.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmTrendNewsPostDetail");
        } else if (clazz.equals(app.model3.NoticeRecord.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmTrendNewsArticle");
        } else if (clazz.equals(app.model3.BannerRecord.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmTargetingFenraBexDetail");
        } else if (clazz.equals(app.model3.Summary.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmSubCardAddDetail");
        } else if (clazz.equals(app.model3.Article.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmSkillTaggedUser");
        } else if (clazz.equals(app.model3.Message2.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmSkillTag");
        } else if (clazz.equals(app.model3.Post.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmSharedLinkDetail");
        } else if (clazz.equals(app.model3.Attachment.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmWelrerioTargetRelatedCompany");
        } else if (clazz.equals(app.model3.Board.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmWelrerioTargetNews");
        } else if (clazz.equals(post.Collection2.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmRecommendedFenraBexDetail");
        } else if (clazz.equals(app.model3.Tag.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmRecommendedFenraBex");
        } else if (clazz.equals(app.model3.Reference3.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmPostShareDetail");
        } else if (clazz.equals(app.model3.Contact.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmPostMentionItem");
        } else if (clazz.equals(app.model3.Target2.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmPostLikeItem");
        } else if (clazz.equals(app.model3.MediaItem2.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmPostImage");
        } else if (clazz.equals(app.model3.MediaItem.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmPostCommentItem");
        } else if (clazz.equals(app.model3.FeedPost.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmPost");
        } else if (clazz.equals(app.model3.CardDetail.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmPastCardAddDetail");
        } else if (clazz.equals(app.model3.PostDetail.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmNikkeiCompany");
        } else if (clazz.equals(app.model3.Reference2.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmNewsArticle");
        } else if (clazz.equals(app.model3.LinkedUsersPost.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmLinkedUsersDetail");
        } else if (clazz.equals(app.model3.LinkedCompanyNews.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmLinkedCompanyNewsPostDetail");
        } else if (clazz.equals(app.model3.Profile2.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmLinkedCompanyNews");
        } else if (clazz.equals(app.model3.CollectionRecord.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmJoinedCompanyNewsPostDetail");
        } else if (clazz.equals(app.model3.EventRecord2.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmJoinedCompanyNewsArticle");
        } else if (clazz.equals(app.model3.FolderRecord.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmImagePostDetail");
        } else if (clazz.equals(app.model3.CounterRecord.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmFenraBexActionLog");
        } else if (clazz.equals(app.model3.ScheduleRecord.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmFirstActivationDetail");
        } else if (clazz.equals(app.model3.ChannelRecord.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmFeedNikkeiDetail");
        } else if (clazz.equals(app.model3.ConfigRecord.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmFeedAnnouncementDetail");
        } else if (clazz.equals(app.model3.Link.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmExchangedFriend");
        } else if (clazz.equals(app.model3.Thread.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmEventSharePostDetail");
        } else if (clazz.equals(app.model3.Token.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmEventLikePostDetail");
        } else if (clazz.equals(app.model3.Album.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmEducationalRecordUpdateDetail");
        } else if (clazz.equals(app.model3.Profile3.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmDisplayCardAddDetail");
        } else if (clazz.equals(app.model3.Notification2.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmDeliveredReason");
        } else if (clazz.equals(app.model3.Category.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmCompetitorNewsPostDetail");
        } else if (clazz.equals(app.model3.Folder.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmCompetitorNews");
        } else if (clazz.equals(app.model3.Credential.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmCompanyPageAnnouncementDetail");
        } else if (clazz.equals(app.model3.ContactGroup.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmChangedPastCardsDetail");
        } else if (clazz.equals(post.EventRecord.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmChangedPastCard");
        } else if (clazz.equals(app.model3.CareerSummary.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmCareerSummaryDetail");
        } else if (clazz.equals(app.model3.SharedLinkPost.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmCardUpdateDetail");
        } else if (clazz.equals(app.model3.RecordMeta.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.post.RealmActor");
        } else if (clazz.equals(onair.Collection2.class)) {
            // From here the path segment before the class name changes, and the last two strings
            // leave out the entity segment. Each one is a literal kept apart from the names in e
            // and k, so all three must change together.
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.onair.RealmReportsHolder");
        } else if (clazz.equals(app.model2.Group2.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.onair.RealmEventsHolder");
        } else if (clazz.equals(app.model2.Slot.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.onair.RealmEventParticipant");
        } else if (clazz.equals(app.model2.Schedule.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.onair.RealmEventContextInfo");
        } else if (clazz.equals(app.model2.Reminder.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.onair.RealmEvent");
        } else if (clazz.equals(onair.Account2.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.onair.RealmWelriNorReport");
        } else if (clazz.equals(app.realm.CachedSyncRecord.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.welriNor.RealmRequirementCompany");
        } else if (clazz.equals(app.realm.CachedListRecord.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.welriNor.RealmWelriNorFenraBexList");
        } else if (clazz.equals(app.realm.CachedContactRecord.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.welriNor.RealmWelriNorFenraBex");
        } else if (clazz.equals(app.model.SkillTag2.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.UpdatedProfileColumn");
        } else if (clazz.equals(app.model.SkillGroup.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.UpdatedProfile");
        } else if (clazz.equals(app.model.TagRecord2.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.URLLink");
        } else if (clazz.equals(entity.StampPackage.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.StampPackage");
        } else if (clazz.equals(app.model.StampImage.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.Stamp");
        } else if (clazz.equals(app.model.LookupEntry.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.ScoutPerson");
        } else if (clazz.equals(app.model.ExperienceEntry.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.RealmUpdatedEducationalRecord");
        } else if (clazz.equals(app.model.CountRecord.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.RealmUnreadBadgeCounts");
        } else if (clazz.equals(app.model.ContactRecord.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.RealmURLPreview");
        } else if (clazz.equals(app.model.NotificationRecord.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.RealmServiceMessage");
        } else if (clazz.equals(app.model.StatusRecord.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.RealmPremiumPromotion");
        } else if (clazz.equals(RealmNewsItem.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.RealmNewsItem");
        } else if (clazz.equals(entity.EventRecord.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.RealmMutualAcquaintance");
        } else if (clazz.equals(app.model.GroupRecordAlt.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.RealmFollowingUserContainer");
        } else if (clazz.equals(entity.GroupRecord.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.RealmFollowingCompanyContainer");
        } else if (clazz.equals(app.model.StampRecord.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.RealmEightTeam");
        } else if (clazz.equals(app.model.EducationEntry.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.RealmEducationalRecord");
        } else if (clazz.equals(app.model.PersonRecord.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.RealmCountry");
        } else if (clazz.equals(app.model.MessageRecord2.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.RealmCompanyUpdateNotice");
        } else if (clazz.equals(app.model.ReadState.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.RealmCompanyNetworkShareState");
        } else if (clazz.equals(app.model.PersonShareRecord.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.RealmCompany");
        } else if (clazz.equals(app.model.ItemGroup2.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.RealmCompaniesHolder");
        } else if (clazz.equals(app.model.SyncMetadata.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.RealmChatRoomHiringReaction");
        } else if (clazz.equals(app.model.PersonRecord2.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.RealmCareer");
        } else if (clazz.equals(app.model.PersonProfile.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.MelbeBex");
        } else if (clazz.equals(app.model.Membership.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.ProfileTimeline");
        } else if (clazz.equals(app.model.Roster.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.PostsHolder");
        } else if (clazz.equals(app.model.Team.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.PersonsHolder");
        } else if (clazz.equals(app.model.Session.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.OCRCardResult");
        } else if (clazz.equals(app.model.PersonSummary.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.NikkeiCompanyArticle");
        } else if (clazz.equals(app.model.Setting.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.LinkedUser");
        } else if (clazz.equals(app.model.ItemGroup.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.HiringRequirementsHolder");
        } else if (clazz.equals(app.model.Booking.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.FenraBex");
        } else if (clazz.equals(entity.Account2.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.CurrentJob");
        } else if (clazz.equals(app.model.CategoryFilter.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.CompanyTimeline");
        } else if (clazz.equals(app.model.AddressRecord.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.CompanyTag");
        } else if (clazz.equals(app.model.SyncRecord.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.CompanyPersonalContactHolder");
        } else if (clazz.equals(app.model.CardRecord.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.CompanyPersonalContact");
        } else if (clazz.equals(app.model.LinkRecord.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.CompanyNetworkSearchResult");
        } else if (clazz.equals(app.model.TagRecord.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.ChatRoomsHolder");
        } else if (clazz.equals(app.model.UserRecord.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.ChatRoomVisitor");
        } else if (clazz.equals(app.model.ThreadRecord.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.ChatRoom");
        } else if (clazz.equals(app.model.MessageRecord.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.entity.ChatMessage");
        } else if (clazz.equals(app.model5.RecordGroup.class)) {
            // RecordGroup's string ends in "CompanyConnectionsHolder", the same name k returns for
            // it.
            throw yc.k_2.i("net.dorviria.datasource.realm.CompanyConnectionsHolder");
        } else if (clazz.equals(app.model5.OwnedRecord.class)) {
            throw yc.k_2.i("net.dorviria.datasource.realm.ZaldaVik");
        } else {
            throw yc.k_2.g(clazz);
        }
    }

    /**
     * Returns false for every listed class, each compared by equals, and throws for any other
     * class, including a proxy class. The result depends only on whether clazz is listed.
     */
    @Override
    public final <E extends RealmModel> boolean m(Class<E> clazz) {
        if (clazz.equals(app.model3.SectionRecord.class)) {
            return false;
        } else if (clazz.equals(app.model3.ListingRecord.class)) {
            return false;
        } else if (clazz.equals(post.GroupRecord.class)) {
            return false;
        } else if (clazz.equals(app.model3.NoticeRecord.class)) {
            return false;
        } else if (clazz.equals(app.model3.BannerRecord.class)) {
            return false;
        } else if (clazz.equals(app.model3.Summary.class)) {
            return false;
        } else if (clazz.equals(app.model3.Article.class)) {
            return false;
        } else if (clazz.equals(app.model3.Message2.class)) {
            return false;
        } else if (clazz.equals(app.model3.Post.class)) {
            return false;
        } else if (clazz.equals(app.model3.Attachment.class)) {
            return false;
        } else if (clazz.equals(app.model3.Board.class)) {
            return false;
        } else if (clazz.equals(post.Collection2.class)) {
            return false;
        } else if (clazz.equals(app.model3.Tag.class)) {
            return false;
        } else if (clazz.equals(app.model3.Reference3.class)) {
            return false;
        } else if (clazz.equals(app.model3.Contact.class)) {
            return false;
        } else if (clazz.equals(app.model3.Target2.class)) {
            return false;
        } else if (clazz.equals(app.model3.MediaItem2.class)) {
            return false;
        } else if (clazz.equals(app.model3.MediaItem.class)) {
            return false;
        } else if (clazz.equals(app.model3.FeedPost.class)) {
            return false;
        } else if (clazz.equals(app.model3.CardDetail.class)) {
            return false;
        } else if (clazz.equals(app.model3.PostDetail.class)) {
            return false;
        } else if (clazz.equals(app.model3.Reference2.class)) {
            return false;
        } else if (clazz.equals(app.model3.LinkedUsersPost.class)) {
            return false;
        } else if (clazz.equals(app.model3.LinkedCompanyNews.class)) {
            return false;
        } else if (clazz.equals(app.model3.Profile2.class)) {
            return false;
        } else if (clazz.equals(app.model3.CollectionRecord.class)) {
            return false;
        } else if (clazz.equals(app.model3.EventRecord2.class)) {
            return false;
        } else if (clazz.equals(app.model3.FolderRecord.class)) {
            return false;
        } else if (clazz.equals(app.model3.CounterRecord.class)) {
            return false;
        } else if (clazz.equals(app.model3.ScheduleRecord.class)) {
            return false;
        } else if (clazz.equals(app.model3.ChannelRecord.class)) {
            return false;
        } else if (clazz.equals(app.model3.ConfigRecord.class)) {
            return false;
        } else if (clazz.equals(app.model3.Link.class)) {
            return false;
        } else if (clazz.equals(app.model3.Thread.class)) {
            return false;
        } else if (clazz.equals(app.model3.Token.class)) {
            return false;
        } else if (clazz.equals(app.model3.Album.class)) {
            return false;
        } else if (clazz.equals(app.model3.Profile3.class)) {
            return false;
        } else if (clazz.equals(app.model3.Notification2.class)) {
            return false;
        } else if (clazz.equals(app.model3.Category.class)) {
            return false;
        } else if (clazz.equals(app.model3.Folder.class)) {
            return false;
        } else if (clazz.equals(app.model3.Credential.class)) {
            return false;
        } else if (clazz.equals(app.model3.ContactGroup.class)) {
            return false;
        } else if (clazz.equals(post.EventRecord.class)) {
            return false;
        } else if (clazz.equals(app.model3.CareerSummary.class)) {
            return false;
        } else if (clazz.equals(app.model3.SharedLinkPost.class)) {
            return false;
        } else if (clazz.equals(app.model3.RecordMeta.class)) {
            return false;
        } else if (clazz.equals(onair.Collection2.class)) {
            return false;
        } else if (clazz.equals(app.model2.Group2.class)) {
            return false;
        } else if (clazz.equals(app.model2.Slot.class)) {
            return false;
        } else if (clazz.equals(app.model2.Schedule.class)) {
            return false;
        } else if (clazz.equals(app.model2.Reminder.class)) {
            return false;
        } else if (clazz.equals(onair.Account2.class)) {
            return false;
        } else if (clazz.equals(app.realm.CachedSyncRecord.class)) {
            return false;
        } else if (clazz.equals(app.realm.CachedListRecord.class)) {
            return false;
        } else if (clazz.equals(app.realm.CachedContactRecord.class)) {
            return false;
        } else if (clazz.equals(app.model.SkillTag2.class)) {
            return false;
        } else if (clazz.equals(app.model.SkillGroup.class)) {
            return false;
        } else if (clazz.equals(app.model.TagRecord2.class)) {
            return false;
        } else if (clazz.equals(entity.StampPackage.class)) {
            return false;
        } else if (clazz.equals(app.model.StampImage.class)) {
            return false;
        } else if (clazz.equals(app.model.LookupEntry.class)) {
            return false;
        } else if (clazz.equals(app.model.ExperienceEntry.class)) {
            return false;
        } else if (clazz.equals(app.model.CountRecord.class)) {
            return false;
        } else if (clazz.equals(app.model.ContactRecord.class)) {
            return false;
        } else if (clazz.equals(app.model.NotificationRecord.class)) {
            return false;
        } else if (clazz.equals(app.model.StatusRecord.class)) {
            return false;
        } else if (clazz.equals(RealmNewsItem.class)) {
            return false;
        } else if (clazz.equals(entity.EventRecord.class)) {
            return false;
        } else if (clazz.equals(app.model.GroupRecordAlt.class)) {
            return false;
        } else if (clazz.equals(entity.GroupRecord.class)) {
            return false;
        } else if (clazz.equals(app.model.StampRecord.class)) {
            return false;
        } else if (clazz.equals(app.model.EducationEntry.class)) {
            return false;
        } else if (clazz.equals(app.model.PersonRecord.class)) {
            return false;
        } else if (clazz.equals(app.model.MessageRecord2.class)) {
            return false;
        } else if (clazz.equals(app.model.ReadState.class)) {
            return false;
        } else if (clazz.equals(app.model.PersonShareRecord.class)) {
            return false;
        } else if (clazz.equals(app.model.ItemGroup2.class)) {
            return false;
        } else if (clazz.equals(app.model.SyncMetadata.class)) {
            return false;
        } else if (clazz.equals(app.model.PersonRecord2.class)) {
            return false;
        } else if (clazz.equals(app.model.PersonProfile.class)) {
            return false;
        } else if (clazz.equals(app.model.Membership.class)) {
            return false;
        } else if (clazz.equals(app.model.Roster.class)) {
            return false;
        } else if (clazz.equals(app.model.Team.class)) {
            return false;
        } else if (clazz.equals(app.model.Session.class)) {
            return false;
        } else if (clazz.equals(app.model.PersonSummary.class)) {
            return false;
        } else if (clazz.equals(app.model.Setting.class)) {
            return false;
        } else if (clazz.equals(app.model.ItemGroup.class)) {
            return false;
        } else if (clazz.equals(app.model.Booking.class)) {
            return false;
        } else if (clazz.equals(entity.Account2.class)) {
            return false;
        } else if (clazz.equals(app.model.CategoryFilter.class)) {
            return false;
        } else if (clazz.equals(app.model.AddressRecord.class)) {
            return false;
        } else if (clazz.equals(app.model.SyncRecord.class)) {
            return false;
        } else if (clazz.equals(app.model.CardRecord.class)) {
            return false;
        } else if (clazz.equals(app.model.LinkRecord.class)) {
            return false;
        } else if (clazz.equals(app.model.TagRecord.class)) {
            return false;
        } else if (clazz.equals(app.model.UserRecord.class)) {
            return false;
        } else if (clazz.equals(app.model.ThreadRecord.class)) {
            return false;
        } else if (clazz.equals(app.model.MessageRecord.class)) {
            return false;
        } else if (clazz.equals(app.model5.RecordGroup.class)) {
            return false;
        } else if (clazz.equals(app.model5.OwnedRecord.class)) {
            return false;
        } else {
            // An unlisted class throws rather than returning false, so a false result always means
            // a listed model class.
            throw yc.k_2.g(clazz);
        }
    }

    /**
     * Creates a proxy of the listed class after handing baseRealm, row, columnInfo,
     * acceptDefaultValue and excludeFields to the thread-local context's b. baseRealm is declared
     * as Object and cast to BaseRealm inside the try, so a wrong type fails with
     * ClassCastException. The context's a still runs on that exit, as on every other.
     */
    @Override
    public final <E extends RealmModel> E n(Class<E> clazz, Object baseRealm, yc.l_2 row,
                                            yc.c_2 columnInfo, boolean acceptDefaultValue,
                                            List<String> excludeFields) {
        // The same BaseRealm.A context that b's inline branches use. Its b and a calls must stay
        // paired on each thread.
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.A.get();
        try {
            objectContext.b((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // yc.k_2.a is called with clazz after the context's b and before any constructor.
            yc.k_2.a(clazz);

            if (clazz.equals(app.model3.SectionRecord.class)) {
                // The proxy constructors take no arguments. The only link in this method between
                // row and the new proxy is the context's b call made just before.
                return clazz.cast(new SectionRecordRealmProxy());
            } else if (clazz.equals(app.model3.ListingRecord.class)) {
                return clazz.cast(new ListingRecordRealmProxy());
            } else if (clazz.equals(post.GroupRecord.class)) {
                return clazz.cast(new GroupRecordRealmProxy());
            } else if (clazz.equals(app.model3.NoticeRecord.class)) {
                // NoticeRecord again gets a RealmTrendNewsArticleProxy, matching b, c, d and f.
                return clazz.cast(new RealmTrendNewsArticleProxy());
            } else if (clazz.equals(app.model3.BannerRecord.class)) {
                return clazz.cast(new BannerRecordRealmProxy());
            } else if (clazz.equals(app.model3.Summary.class)) {
                // Summary gets a RealmSubCardAddDetailProxy, the proxy b delegates its copies to.
                return clazz.cast(new RealmSubCardAddDetailProxy());
            } else if (clazz.equals(app.model3.Article.class)) {
                return clazz.cast(new ArticleRealmProxy());
            } else if (clazz.equals(app.model3.Message2.class)) {
                return clazz.cast(new Message2RealmProxy());
            } else if (clazz.equals(app.model3.Post.class)) {
                return clazz.cast(new PostRealmProxy());
            } else if (clazz.equals(app.model3.Attachment.class)) {
                return clazz.cast(new AttachmentRealmProxy());
            } else if (clazz.equals(app.model3.Board.class)) {
                return clazz.cast(new BoardRealmProxy());
            } else if (clazz.equals(post.Collection2.class)) {
                return clazz.cast(new Collection2RealmProxy());
            } else if (clazz.equals(app.model3.Tag.class)) {
                return clazz.cast(new TagRealmProxy());
            } else if (clazz.equals(app.model3.Reference3.class)) {
                return clazz.cast(new Reference3RealmProxy());
            } else if (clazz.equals(app.model3.Contact.class)) {
                return clazz.cast(new ContactRealmProxy());
            } else if (clazz.equals(app.model3.Target2.class)) {
                return clazz.cast(new Target2RealmProxy());
            } else if (clazz.equals(app.model3.MediaItem2.class)) {
                return clazz.cast(new MediaItem2RealmProxy());
            } else if (clazz.equals(app.model3.MediaItem.class)) {
                return clazz.cast(new MediaItemRealmProxy());
            } else if (clazz.equals(app.model3.FeedPost.class)) {
                return clazz.cast(new FeedPostRealmProxy());
            } else if (clazz.equals(app.model3.CardDetail.class)) {
                return clazz.cast(new CardDetailRealmProxy());
            } else if (clazz.equals(app.model3.PostDetail.class)) {
                return clazz.cast(new PostDetailRealmProxy());
            } else if (clazz.equals(app.model3.Reference2.class)) {
                return clazz.cast(new Reference2RealmProxy());
            } else if (clazz.equals(app.model3.LinkedUsersPost.class)) {
                return clazz.cast(new LinkedUsersPostRealmProxy());
            } else if (clazz.equals(app.model3.LinkedCompanyNews.class)) {
                return clazz.cast(new LinkedCompanyNewsRealmProxy());
            } else if (clazz.equals(app.model3.Profile2.class)) {
                return clazz.cast(new Profile2RealmProxy());
            } else if (clazz.equals(app.model3.CollectionRecord.class)) {
                return clazz.cast(new CollectionRecordRealmProxy());
            } else if (clazz.equals(app.model3.EventRecord2.class)) {
                return clazz.cast(new EventRecord2RealmProxy());
            } else if (clazz.equals(app.model3.FolderRecord.class)) {
                return clazz.cast(new FolderRecordRealmProxy());
            } else if (clazz.equals(app.model3.CounterRecord.class)) {
                return clazz.cast(new CounterRecordRealmProxy());
            } else if (clazz.equals(app.model3.ScheduleRecord.class)) {
                return clazz.cast(new ScheduleRecordRealmProxy());
            } else if (clazz.equals(app.model3.ChannelRecord.class)) {
                return clazz.cast(new ChannelRecordRealmProxy());
            } else if (clazz.equals(app.model3.ConfigRecord.class)) {
                return clazz.cast(new ConfigRecordRealmProxy());
            } else if (clazz.equals(app.model3.Link.class)) {
                return clazz.cast(new LinkRealmProxy());
            } else if (clazz.equals(app.model3.Thread.class)) {
                return clazz.cast(new ThreadRealmProxy());
            } else if (clazz.equals(app.model3.Token.class)) {
                return clazz.cast(new TokenRealmProxy());
            } else if (clazz.equals(app.model3.Album.class)) {
                return clazz.cast(new AlbumRealmProxy());
            } else if (clazz.equals(app.model3.Profile3.class)) {
                return clazz.cast(new Profile3RealmProxy());
            } else if (clazz.equals(app.model3.Notification2.class)) {
                return clazz.cast(new Notification2RealmProxy());
            } else if (clazz.equals(app.model3.Category.class)) {
                return clazz.cast(new CategoryRealmProxy());
            } else if (clazz.equals(app.model3.Folder.class)) {
                return clazz.cast(new FolderRealmProxy());
            } else if (clazz.equals(app.model3.Credential.class)) {
                return clazz.cast(new CredentialRealmProxy());
            } else if (clazz.equals(app.model3.ContactGroup.class)) {
                return clazz.cast(new ContactGroupRealmProxy());
            } else if (clazz.equals(post.EventRecord.class)) {
                return clazz.cast(new EventRecordRealmProxy());
            } else if (clazz.equals(app.model3.CareerSummary.class)) {
                return clazz.cast(new CareerSummaryRealmProxy());
            } else if (clazz.equals(app.model3.SharedLinkPost.class)) {
                return clazz.cast(new SharedLinkPostRealmProxy());
            } else if (clazz.equals(app.model3.RecordMeta.class)) {
                return clazz.cast(new RecordMetaRealmProxy());
            } else if (clazz.equals(onair.Collection2.class)) {
                // onair.Collection2 gets an OnairCollection2RealmProxy, not the
                // Collection2RealmProxy made for post.Collection2.
                return clazz.cast(new OnairCollection2RealmProxy());
            } else if (clazz.equals(app.model2.Group2.class)) {
                return clazz.cast(new Group2RealmProxy());
            } else if (clazz.equals(app.model2.Slot.class)) {
                return clazz.cast(new SlotRealmProxy());
            } else if (clazz.equals(app.model2.Schedule.class)) {
                return clazz.cast(new ScheduleRealmProxy());
            } else if (clazz.equals(app.model2.Reminder.class)) {
                return clazz.cast(new ReminderRealmProxy());
            } else if (clazz.equals(onair.Account2.class)) {
                return clazz.cast(new OnairAccount2RealmProxy());
            } else if (clazz.equals(app.realm.CachedSyncRecord.class)) {
                return clazz.cast(new CachedSyncRecordRealmProxy());
            } else if (clazz.equals(app.realm.CachedListRecord.class)) {
                return clazz.cast(new CachedListRecordRealmProxy());
            } else if (clazz.equals(app.realm.CachedContactRecord.class)) {
                return clazz.cast(new CachedContactRecordRealmProxy());
            } else if (clazz.equals(app.model.SkillTag2.class)) {
                return clazz.cast(new SkillTag2RealmProxy());
            } else if (clazz.equals(app.model.SkillGroup.class)) {
                return clazz.cast(new SkillGroupRealmProxy());
            } else if (clazz.equals(app.model.TagRecord2.class)) {
                return clazz.cast(new TagRecord2RealmProxy());
            } else if (clazz.equals(entity.StampPackage.class)) {
                return clazz.cast(new StampPackageRealmProxy());
            } else if (clazz.equals(app.model.StampImage.class)) {
                return clazz.cast(new StampImageRealmProxy());
            } else if (clazz.equals(app.model.LookupEntry.class)) {
                return clazz.cast(new LookupEntryRealmProxy());
            } else if (clazz.equals(app.model.ExperienceEntry.class)) {
                return clazz.cast(new ExperienceEntryRealmProxy());
            } else if (clazz.equals(app.model.CountRecord.class)) {
                return clazz.cast(new CountRecordRealmProxy());
            } else if (clazz.equals(app.model.ContactRecord.class)) {
                return clazz.cast(new ContactRecordRealmProxy());
            } else if (clazz.equals(app.model.NotificationRecord.class)) {
                return clazz.cast(new NotificationRecordRealmProxy());
            } else if (clazz.equals(app.model.StatusRecord.class)) {
                return clazz.cast(new StatusRecordRealmProxy());
            } else if (clazz.equals(RealmNewsItem.class)) {
                return clazz.cast(new RealmNewsItemRealmProxy());
            } else if (clazz.equals(entity.EventRecord.class)) {
                return clazz.cast(new EntityEventRecordRealmProxy());
            } else if (clazz.equals(app.model.GroupRecordAlt.class)) {
                return clazz.cast(new GroupRecordAltRealmProxy());
            } else if (clazz.equals(entity.GroupRecord.class)) {
                return clazz.cast(new EntityGroupRecordRealmProxy());
            } else if (clazz.equals(app.model.StampRecord.class)) {
                return clazz.cast(new StampRecordRealmProxy());
            } else if (clazz.equals(app.model.EducationEntry.class)) {
                return clazz.cast(new EducationEntryRealmProxy());
            } else if (clazz.equals(app.model.PersonRecord.class)) {
                return clazz.cast(new PersonRecordRealmProxy());
            } else if (clazz.equals(app.model.MessageRecord2.class)) {
                return clazz.cast(new MessageRecord2RealmProxy());
            } else if (clazz.equals(app.model.ReadState.class)) {
                return clazz.cast(new ReadStateRealmProxy());
            } else if (clazz.equals(app.model.PersonShareRecord.class)) {
                return clazz.cast(new PersonShareRecordRealmProxy());
            } else if (clazz.equals(app.model.ItemGroup2.class)) {
                return clazz.cast(new ItemGroup2RealmProxy());
            } else if (clazz.equals(app.model.SyncMetadata.class)) {
                return clazz.cast(new SyncMetadataRealmProxy());
            } else if (clazz.equals(app.model.PersonRecord2.class)) {
                return clazz.cast(new PersonRecord2RealmProxy());
            } else if (clazz.equals(app.model.PersonProfile.class)) {
                return clazz.cast(new PersonProfileRealmProxy());
            } else if (clazz.equals(app.model.Membership.class)) {
                return clazz.cast(new MembershipRealmProxy());
            } else if (clazz.equals(app.model.Roster.class)) {
                return clazz.cast(new RosterRealmProxy());
            } else if (clazz.equals(app.model.Team.class)) {
                return clazz.cast(new TeamRealmProxy());
            } else if (clazz.equals(app.model.Session.class)) {
                return clazz.cast(new SessionRealmProxy());
            } else if (clazz.equals(app.model.PersonSummary.class)) {
                return clazz.cast(new PersonSummaryRealmProxy());
            } else if (clazz.equals(app.model.Setting.class)) {
                return clazz.cast(new SettingRealmProxy());
            } else if (clazz.equals(app.model.ItemGroup.class)) {
                return clazz.cast(new ItemGroupRealmProxy());
            } else if (clazz.equals(app.model.Booking.class)) {
                return clazz.cast(new BookingRealmProxy());
            } else if (clazz.equals(entity.Account2.class)) {
                return clazz.cast(new Account2RealmProxy());
            } else if (clazz.equals(app.model.CategoryFilter.class)) {
                return clazz.cast(new CategoryFilterRealmProxy());
            } else if (clazz.equals(app.model.AddressRecord.class)) {
                return clazz.cast(new AddressRecordRealmProxy());
            } else if (clazz.equals(app.model.SyncRecord.class)) {
                return clazz.cast(new SyncRecordRealmProxy());
            } else if (clazz.equals(app.model.CardRecord.class)) {
                return clazz.cast(new CardRecordRealmProxy());
            } else if (clazz.equals(app.model.LinkRecord.class)) {
                return clazz.cast(new LinkRecordRealmProxy());
            } else if (clazz.equals(app.model.TagRecord.class)) {
                return clazz.cast(new TagRecordRealmProxy());
            } else if (clazz.equals(app.model.UserRecord.class)) {
                return clazz.cast(new UserRecordRealmProxy());
            } else if (clazz.equals(app.model.ThreadRecord.class)) {
                return clazz.cast(new ThreadRecordRealmProxy());
            } else if (clazz.equals(app.model.MessageRecord.class)) {
                return clazz.cast(new MessageRecordRealmProxy());
            } else if (clazz.equals(app.model5.RecordGroup.class)) {
                return clazz.cast(new RecordGroupRealmProxy());
            } else if (clazz.equals(app.model5.OwnedRecord.class)) {
                return clazz.cast(new OwnedRecordRealmProxy());
            } else {
                // An unknown class throws here after the context's b has run, and the finally
                // block calls a on this path too.
                throw yc.k_2.g(clazz);
            }
        } finally {
            // Runs whether the method returns a proxy or throws, so each b call above is matched
            // by exactly one a.
            objectContext.a();
        }
    }
}
