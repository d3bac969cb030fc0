/*
 * Stores one feed entry in Realm and links it to the record that holds its content. resolvePost
 * uses the post's kind to pick a record type and a key field, looks up the first record in the
 * same Realm whose field equals this postId, and keeps the result in an unstored cache. Rosters
 * reach the post through their entries list, seen here as holders. MediaItem reaches it through
 * the media list. startsAt and expiresAt bound the post in time, and the two setters fill them
 * with extreme sentinel values.
 */
package app.model3

import db.findFirstBy
import app.post.item.FeedItemType
import app.model.PersonProfile
import app.model.PersonShareRecord
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import post.postKind
import app.model.Roster
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects

open class FeedPost: RealmObject() {

    @Ignore
    var cachedPost: Postable? = null  // Cached result of resolvePost(), not persisted

    /**
     * Returns the cached record if there is one. Otherwise it queries this object's Realm for the
     * content record that matches postKind, stores the answer in cachedPost and returns it.
     */
    fun resolvePost(): Postable? {

        if (cachedPost != null)
            return cachedPost

        // An unmanaged object has no Realm to query, so it returns null without touching the
        // cache.
        if (!isManaged) return null

        // The realm and postId are read once and shared by every branch below.
        val managedRealm = realm
        val managedPostId = postId

        // Each kind names its own type and key field. For example, a post with kind CAREER_SUMMARY
        // and postId "abc" resolves to the first CareerSummary whose postId equals "abc". A
        // USER_POST with that id resolves to the FolderRecord whose folderId equals "abc".
        cachedPost = when (this.postKind) {
            FeedItemType.TREND_NEWS
                -> findFirstBy(managedRealm, GroupRecord::class.java, "groupId", managedPostId)
            FeedItemType.SERVICE_MESSAGE
                -> findFirstBy(managedRealm, ConfigRecord::class.java, "badge", managedPostId)
            FeedItemType.NIKKEI
                -> findFirstBy(managedRealm, ChannelRecord::class.java, "channelId", managedPostId)
            FeedItemType.CAREER_SUMMARY
                -> findFirstBy(managedRealm, CareerSummary::class.java, "postId", managedPostId)
            FeedItemType.USER_POST,
            FeedItemType.COMPANY_POST
                -> findFirstBy(managedRealm, FolderRecord::class.java, "folderId", managedPostId)
            FeedItemType.EDUCATIONAL_RECORD
                -> findFirstBy(managedRealm, Album::class.java, "name", managedPostId)
            FeedItemType.DISPLAY_CARD_ADD
                -> findFirstBy(managedRealm, Profile3::class.java, "name", managedPostId)
            FeedItemType.PAST_CARD_ADD
                -> findFirstBy(managedRealm, CardDetail::class.java, "postId", managedPostId)
            FeedItemType.CURRENT_SUB_CARD_ADD
                -> findFirstBy(managedRealm, Summary::class.java, "name", managedPostId)
            FeedItemType.FIRST_ACTIVATION
                -> findFirstBy(managedRealm, ScheduleRecord::class.java, "taskId", managedPostId)
            FeedItemType.UPDATED_PROFILES
                -> findFirstBy(managedRealm, ListingRecord::class.java, "listingId", managedPostId)
            FeedItemType.PAST_CARDS_CHANGED
                -> findFirstBy(managedRealm, ContactGroup::class.java, "name", managedPostId)
            // All six shared-link kinds resolve to the same Post type, matched by name.
            FeedItemType.SHARED_LINK,
            FeedItemType.SHARED_LINK_WEB,
            FeedItemType.SHARED_LINK_USER,
            FeedItemType.COMPANY_SHARED_LINK,
            FeedItemType.USER_SHARED_LINK_OF_REQUIREMENT,
            FeedItemType.COMPANY_SHARED_LINK_OF_REQUIREMENT
                -> findFirstBy(managedRealm, Post::class.java, "name", managedPostId)
            FeedItemType.CARD_UPDATE
                -> findFirstBy(managedRealm, SharedLinkPost::class.java, "postId", managedPostId)
            FeedItemType.POST_SHARE
                -> findFirstBy(managedRealm, Reference3::class.java, "name", managedPostId)
            FeedItemType.LINKED_USERS
                -> findFirstBy(managedRealm, LinkedUsersPost::class.java, "postId", managedPostId)
            FeedItemType.COMPANY_PAGE_ANNOUNCEMENT
                -> findFirstBy(managedRealm, Credential::class.java, "name", managedPostId)
            FeedItemType.COMPETITOR_NEWS
                -> findFirstBy(managedRealm, Category::class.java, "name", managedPostId)
            FeedItemType.JOINED_COMPANY_NEWS
                -> findFirstBy(managedRealm, CollectionRecord::class.java, "collectionId", managedPostId)
            FeedItemType.LINKED_COMPANY_NEWS
                -> findFirstBy(managedRealm, LinkedCompanyNews::class.java, "postId", managedPostId)
            FeedItemType.EVENT_SHARE
                -> findFirstBy(managedRealm, Thread::class.java, "name", managedPostId)
            FeedItemType.EVENT_LIKE
                -> findFirstBy(managedRealm, Token::class.java, "name", managedPostId)
            FeedItemType.UPDATED_SKILL_TAGS
                -> findFirstBy(managedRealm, SectionRecord::class.java, "sectionId", managedPostId)
            FeedItemType.RECOMMENDED_HIRING_REQUIREMENT
                -> findFirstBy(managedRealm, Collection2::class.java, "name", managedPostId)
            // Both hiring-requirement kinds look up BannerRecord by bannerId.
            FeedItemType.TARGETING_HIRING_REQUIREMENT,
            FeedItemType.FOLLOW_NOTIFY_HIRING_REQUIREMENT
                -> findFirstBy(managedRealm, BannerRecord::class.java, "bannerId", managedPostId)
            else -> null
        }

        // Kinds that no branch lists, such as SENTINEL and UNKNOWN, fall to else and return null.
        return cachedPost
    }

    fun setExpiresNever() {
        // Long.MAX_VALUE marks no end, since any real timestamp compares below it.
        expiresAt = Long.MAX_VALUE
    }

    fun setStartsNever() {
        // Long.MIN_VALUE marks no start, since any real timestamp compares above it.
        startsAt = Long.MIN_VALUE
    }

    var sortOrder: Int = 0

    var cards: RealmList<Contact> = RealmList()

    /**
     * Realm allows only one FeedPost per postId. The same value is the key that resolvePost
     * matches against the linked record's field.
     */
    @PrimaryKey
    var postId: String = ""

    var viewCount: Int = 0
    var author: PersonProfile? = null
    var company: PersonShareRecord? = null
    var likeCount: Int = 0
    var commentCount: Int = 0
    var shareCount: Int = 0

    var title: String = ""
    var tags: RealmList<Target2> = RealmList()
    /**
     * MediaItem.posts is the back-link over this list.
     */
    var media: RealmList<MediaItem> = RealmList()

    /** The rosters (feed, timelines) whose entries hold this post; queries reach them as "holders". */
    @LinkingObjects("entries")
    val holders: RealmResults<Roster>? = null

    var payload: Notification2? = null

    var pinned: Boolean = false
    var hidden: Boolean = false

    var createdAt: Long = 0
    var updatedAt: Long = 0

    var startsAt: Long = 0
    var expiresAt: Long = 0

}
