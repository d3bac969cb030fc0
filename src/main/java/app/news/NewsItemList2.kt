/*
 * Turns two stored record sets, news items and service-message notification records, into one
 * read-only list of FeedItem.Content rows for a feed. NewsItemList2 keeps the live query results
 * in fields. It exposes a single shared change stream, and any event on that stream drops the
 * in-memory cached list. Reads through get, size and the iterator all go through withItems.
 * withItems uses the cached list when it has one and otherwise hands the work to a read query on
 * the RealmProvider. The two converter methods map one notification record or one news item to a
 * display row.
 */
package app.news

import app.company.vp.CompanyLogo
import app.news.PopularReportDisplayItems as LazyFactory
import app.model5.asArrayStoreEventObservable
import app.deeplink.DateFormatter
import app.util.toDate
import io.reactivex.rxjava3.internal.functions.Functions
import app.items.ItemIterator
import app.items.ItemList
import com.google.gson.Gson
import app.model4.ShareScope
import app.model5.RealmProvider
import app.mileno.FeedItem
import app.mileno.NewsLinkTarget
import app.mileno.MileNoStatusSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach
import android.text.TextUtils
import app.model.NotificationRecord
import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.RealmNewsItem
import net.dorviria.datasource.realm.entity.RealmNewsItem.NewsItemKind
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.company.valviLia.CompanyValviLiaId
import net.dorviria.domain.news.NewsId
import net.dorviria.domain.news.ServiceMessageId
import net.dorviria.domain.onAir.EventId
import net.dorviria.domain.onAir.report.WelriNorReportId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId
import net.dorviria.domain.user.UserIcon
import java.util.Date

/**
 * Serves as a MileNoStatusSource, so callers see an indexable, iterable collection plus a change
 * stream. Every read depends on the source passed in here.
 */
class NewsItemList2(val source: RealmProvider) : MileNoStatusSource {
    /**
     * Holds the live news-item results while the change stream is subscribed. The first callback
     * in sharedUpdates sets it and the third callback clears it.
     */
    var newsItemResults: RealmResults<RealmNewsItem>? = null
    /**
     * Same role as newsItemResults, for the notification records. The second store observable sets
     * and clears it.
     */
    var serviceMessageResults: RealmResults<NotificationRecord>? = null
    /**
     * In-memory list that withItems tries first. This class only ever assigns null to it, from the
     * doOnEach step in sharedUpdates, so every store event forces the next read back to the query.
     */
    var cachedItems: List<FeedItem.Content>? = null
    /**
     * Merges the events of both stores into one stream. Each event first clears cachedItems and is
     * then mapped to ItemList.Change.Unchanged, so subscribers learn that something changed but
     * not what. share() lets all subscribers use one upstream subscription and one pair of live
     * queries instead of opening new ones each time.
     */
    val sharedUpdates = ObservableMap(
        ObservableDoOnEach(
            Observable.merge(
                source.asArrayStoreEventObservable(
                    { realm -> realm.where(RealmNewsItem::class.java).findAll() },
                    { results -> newsItemResults = results },
                    { newsItemResults = null }
                ),
                source.asArrayStoreEventObservable(
                    { realm -> realm.where(NotificationRecord::class.java).findAll() },
                    { results -> serviceMessageResults = results },
                    { serviceMessageResults = null }
                )
            ),
            // drop the cached list whenever the stored items change
            { cachedItems = null },
            Functions.emptyConsumer(),
            Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        ),
        { ItemList.Change.Unchanged as ItemList.Change }
    ).share()

    /**
     * Applies pMapper to the full item list and returns its result. Only a non-null cached list
     * paired with a non-null mapper result short-circuits. A mapper that returns null falls
     * through to the query even when a cache is present.
     */
    fun <T> withItems(pMapper: (List<FeedItem.Content>) -> T): T {
        val local = cachedItems
        val r = local?.let(pMapper)
        if (r != null) {
            return r
        }
        // The mapper and this instance are wrapped in ReadAllNewsFunction and run through
        // source.readQuery. That call's result becomes the method's return value.
        return source.readQuery(ReadAllNewsFunction(pMapper, this))
    }

    /**
     * Builds a row from a notification record. The row's icon is always NoneTarget and its read
     * flag is copied from record.read.
     */
    fun toServiceMessageItem(record: NotificationRecord): FeedItem.Content {
        // An empty deeplink string picks Announce, which carries the body text. Any non-empty
        // deeplink picks DeepLink, which drops the body and keeps only the link.
        val notification = if (record.deeplink.isEmpty()) {
            FeedItem.Notification2.Announce(
                serviceMessageId = ServiceMessageId(record.id),
                body = record.body
            )
        } else {
            FeedItem.Notification2.DeepLink(
                serviceMessageId = ServiceMessageId(record.id),
                deepLink = record.deeplink
            )
        }
        return FeedItem.Content(
            title = record.title,
            date = record.date.toDate(),
            newsIcon = NewsLinkTarget.NoneTarget,
            detailInfo = notification,
            isRead = record.read
        )
    }

    /**
     * Converts one stored news item into a row in two steps. The first step picks an icon target
     * from the kind and the second picks the detail payload. Most fields come from the
     * displayItems string map, and the !! on a key means that kind fails with NullPointerException
     * when the key is absent. A .toLong() or .toInt() throws NumberFormatException on text that is
     * not a number.
     */
    fun toNewsItem(item: RealmNewsItem): FeedItem.Content {
        val displayItems = item.displayItems
        // A missing title gives an empty string rather than failing.
        val title: String = displayItems["title"] ?: ""
        // Date(long) reads createdAt as milliseconds since the epoch.
        val displayDate = Date(item.createdAt)
        // An unknown kind code that makes from return null throws here, before any field is read.
        val kind = NewsItemKind.from(item.kind)!!
        // Both when expressions over kind have no else branch, so they must stay exhaustive. A new
        // NewsItemKind constant will not compile until it is added to each of them.
        val target = when (kind) {
            NewsItemKind.REQUEST_EXCHANGE_CARD, NewsItemKind.EXCHANGED, NewsItemKind.LINKED_BY_OTHERS_PAST_CARD,
            NewsItemKind.LINKED_BY_MY_PAST_CARD, NewsItemKind.LIKED_ON_FIRST_ACTIVATION, NewsItemKind.MENTIONED_IN_POST,
            NewsItemKind.MENTIONED_IN_COMMENT, NewsItemKind.LIKED_TO_POST, NewsItemKind.LIKED_TO_COMMENT,
            NewsItemKind.COMMENTED_TO_POST, NewsItemKind.COMMENTED_TO_COMMENT, NewsItemKind.REMIND_UPDATE_CARD,
            NewsItemKind.SHARED_OWN_POST, NewsItemKind.UPDATE_CARD, NewsItemKind.UPDATE_CAREER_SUMMARY,
            NewsItemKind.UPDATE_EDUCATIONAL_BACKGROUND, NewsItemKind.EVENT_PUBLISHED, NewsItemKind.EVENT_ATTENDED,
            NewsItemKind.EVENT_ARCHIVE_WATCHED, NewsItemKind.LINKED_USER_POST
            -> {
                // For example, a photo_url of "" or no key at all gives UserIcon.NoImage, while
                // any non-empty value is used as the image URL.
                val photoUrl = displayItems["photo_url"] ?: ""
                NewsLinkTarget.User(
                    userIcon = if (TextUtils.isEmpty(photoUrl)) UserIcon.NoImage else UserIcon.Url(photoUrl)
                )
            }
            NewsItemKind.CREATED_COMPANY_PAGE -> {
                // This kind takes the logo from company_logo_image_url and REQUIREMENT_PUBLISHED
                // below takes it from photo_url. A missing key gives an empty URL, not a missing
                // logo.
                NewsLinkTarget.Company(CompanyLogo.UrlLogo(displayItems["company_logo_image_url"] ?: ""))
            }
            NewsItemKind.REQUIREMENT_PUBLISHED -> {
                NewsLinkTarget.Company(CompanyLogo.UrlLogo(displayItems["photo_url"] ?: ""))
            }
            NewsItemKind.EVENT_ABOUT_PERSON -> {
                // person_kind is required here and parsed as an Int. Only the EIGHT_USER scope
                // gets a user icon, and every other scope shows no icon.
                val scopeValue = displayItems["person_kind"]!!
                when (ShareScope.fromValue(scopeValue.toInt())) {
                    ShareScope.EIGHT_USER -> {
                        val photoUrl = displayItems["photo_url"] ?: ""
                        NewsLinkTarget.User(
                            userIcon = if (TextUtils.isEmpty(photoUrl)) UserIcon.NoImage else UserIcon.Url(photoUrl)
                        )
                    }
                    else -> NewsLinkTarget.NoneTarget
                }
            }
            NewsItemKind.ESTIMATED_PUBLIC_SKILL_TAGGING, NewsItemKind.EVENT_DATE_CHANGED,
            NewsItemKind.EVENT_PARTICIPATION, NewsItemKind.EVENT_ENDED, NewsItemKind.EVENT_URL_NOT_SET,
            NewsItemKind.EVENT_WILL_PARTICIPANT, NewsItemKind.EVENT_DETAIL_SHOW_NOW_ON_AIR_DIALOG,
            NewsItemKind.EVENT_ATTENDED_FOR_LINKED_PERSON, NewsItemKind.EVENT_ARCHIVE_WATCHED_FOR_LINKED_PERSON,
            NewsItemKind.COMPANY_VISIT_NOTICE, NewsItemKind.AD_CONVERSION, NewsItemKind.POPULAR_REPORT,
            NewsItemKind.POPULAR_HIRING_REQUIREMENT
            -> NewsLinkTarget.NoneTarget
        }
        // Picks the detail payload for each kind. Most branches pair NewsId(item.newsId) with one
        // id taken either from a stored column or from displayItems.
        val notification: FeedItem.Notification2 = when (kind) {
            // The person id comes from the subjectPersonId column, not from displayItems.
            NewsItemKind.REQUEST_EXCHANGE_CARD -> {
                FeedItem.Notification2.LinkRequest(
                    newsId = NewsId(item.newsId),
                    personId = PersonId(item.subjectPersonId)
                )
            }
            NewsItemKind.EXCHANGED, NewsItemKind.LINKED_BY_OTHERS_PAST_CARD -> {
                FeedItem.Notification2.SingleLinked(
                    newsId = NewsId(item.newsId),
                    personId = PersonId((displayItems["person_id"]!!).toLong())
                )
            }
            NewsItemKind.LINKED_BY_MY_PAST_CARD, NewsItemKind.LIKED_ON_FIRST_ACTIVATION -> {
                val newsId = NewsId(item.newsId)
                // The linked-user list is parsed with a new Gson instance on every call. For
                // example, 3 linked users give MultiLinked, while 1 or 0 give SingleLinked, and
                // those cases also require person_id to be present.
                val linkedUsers = RealmNewsItem.parseLinkedUsers(Gson(), item)
                if (linkedUsers.size >= 2) {
                    FeedItem.Notification2.MultiLinked(newsId = newsId)
                } else {
                    FeedItem.Notification2.SingleLinked(
                        newsId = newsId,
                        personId = PersonId((displayItems["person_id"]!!).toLong())
                    )
                }
            }
            // These post-related kinds use the sourceUpdateId column as the PostId, whereas
            // LINKED_USER_POST reads post_public_id from the map.
            NewsItemKind.MENTIONED_IN_POST, NewsItemKind.MENTIONED_IN_COMMENT -> {
                FeedItem.Notification2.Mention(
                    newsId = NewsId(item.newsId),
                    postId = PostId(item.sourceUpdateId)
                )
            }
            NewsItemKind.LIKED_TO_POST, NewsItemKind.LIKED_TO_COMMENT -> {
                FeedItem.Notification2.Liked(
                    newsId = NewsId(item.newsId),
                    postId = PostId(item.sourceUpdateId)
                )
            }
            NewsItemKind.COMMENTED_TO_POST, NewsItemKind.COMMENTED_TO_COMMENT -> {
                FeedItem.Notification2.Commented(
                    newsId = NewsId(item.newsId),
                    postId = PostId(item.sourceUpdateId)
                )
            }
            NewsItemKind.REMIND_UPDATE_CARD -> {
                FeedItem.Notification2.RemindUpdate(
                    newsId = NewsId(item.newsId)
                )
            }
            NewsItemKind.SHARED_OWN_POST -> {
                FeedItem.Notification2.Shared(
                    newsId = NewsId(item.newsId),
                    postId = PostId(item.sourceUpdateId)
                )
            }
            NewsItemKind.UPDATE_CARD, NewsItemKind.UPDATE_CAREER_SUMMARY,
            NewsItemKind.UPDATE_EDUCATIONAL_BACKGROUND -> {
                FeedItem.Notification2.Updated(
                    newsId = NewsId(item.newsId),
                    postId = PostId(item.sourceUpdateId)
                )
            }
            NewsItemKind.EVENT_PUBLISHED -> {
                FeedItem.Notification2.EventPublished(
                    newsId = NewsId(item.newsId),
                    eventId = EventId((displayItems["event_id"]!!).toLong())
                )
            }
            NewsItemKind.EVENT_ATTENDED -> {
                FeedItem.Notification2.EventWatched(
                    newsId = NewsId(item.newsId),
                    eventId = EventId((displayItems["event_id"]!!).toLong())
                )
            }
            NewsItemKind.EVENT_ARCHIVE_WATCHED -> {
                val newsId = NewsId(item.newsId)
                val eventId = EventId((displayItems["event_id"]!!).toLong())
                // report_id is optional, and an absent key gives a null reportId. A key that is
                // present but not numeric still throws.
                val reportId = displayItems["report_id"]?.toLong()?.let { WelriNorReportId(it) }

                FeedItem.Notification2.ReportWatched(newsId = newsId, eventId = eventId, reportId = reportId)
            }
            NewsItemKind.LINKED_USER_POST -> {
                FeedItem.Notification2.LinkedUserPost(
                    newsId = NewsId(item.newsId),
                    postId = PostId(displayItems["post_public_id"]!!)
                )
            }
            NewsItemKind.CREATED_COMPANY_PAGE -> {
                FeedItem.Notification2.Company(
                    newsId = NewsId(item.newsId),
                    companyId = CompanyId(displayItems["company_id"]!!)
                )
            }
            NewsItemKind.REQUIREMENT_PUBLISHED -> {
                FeedItem.Notification2.RequirementPublished(
                    newsId = NewsId(item.newsId),
                    requirementUrl = displayItems["requirement_url"]!!
                )
            }
            NewsItemKind.ESTIMATED_PUBLIC_SKILL_TAGGING -> {
                FeedItem.Notification2.EstimatedPublicGalriLia(newsId = NewsId(item.newsId))
            }
            NewsItemKind.EVENT_DATE_CHANGED -> {
                // This kind and EVENT_URL_NOT_SET both build EventAlert and differ only in the
                // actionId they pass.
                FeedItem.Notification2.EventAlert(
                    newsId = NewsId(item.newsId),
                    eventId = EventId((displayItems["event_id"]!!).toLong()),
                    actionId = 411001003
                )
            }
            NewsItemKind.EVENT_PARTICIPATION -> {
                FeedItem.Notification2.EventParticipation(
                    newsId = NewsId(item.newsId),
                    eventId = EventId((displayItems["event_id"]!!).toLong())
                )
            }
            NewsItemKind.EVENT_ENDED -> {
                // tag_name is optional and is passed through as null when the key is absent.
                FeedItem.Notification2.EventEnded(
                    newsId = NewsId(item.newsId),
                    eventId = EventId((displayItems["event_id"]!!).toLong()),
                    createTagName = displayItems["tag_name"]
                )
            }
            NewsItemKind.EVENT_URL_NOT_SET -> {
                FeedItem.Notification2.EventAlert(
                    newsId = NewsId(item.newsId),
                    eventId = EventId((displayItems["event_id"]!!).toLong()),
                    actionId = 411001001
                )
            }
            NewsItemKind.EVENT_WILL_PARTICIPANT -> {
                // The held-date flag is derived from the item's creation date. It is TODAY when
                // DateFormatter.isToday accepts displayDate and PAST otherwise, so it is never a
                // future value.
                FeedItem.Notification2.EventWillParticipant(
                    newsId = NewsId(item.newsId),
                    eventHeldDate = if (DateFormatter.isToday(displayDate)) {
                        FeedItem.Notification2.EventHeldDate.TODAY
                    } else {
                        FeedItem.Notification2.EventHeldDate.PAST
                    }
                )
            }
            NewsItemKind.EVENT_DETAIL_SHOW_NOW_ON_AIR_DIALOG -> {
                FeedItem.Notification2.EventDetailShowNowOnAirDialog(
                    newsId = NewsId(item.newsId),
                    eventId = EventId((displayItems["event_id"]!!).toLong())
                )
            }
            NewsItemKind.EVENT_ATTENDED_FOR_LINKED_PERSON -> {
                FeedItem.Notification2.EventWatchedForLinkedPerson(
                    newsId = NewsId(item.newsId),
                    eventId = EventId((displayItems["event_id"]!!).toLong())
                )
            }
            NewsItemKind.EVENT_ARCHIVE_WATCHED_FOR_LINKED_PERSON -> {
                val newsId = NewsId(item.newsId)
                val eventId = EventId((displayItems["event_id"]!!).toLong())
                val reportId = displayItems["report_id"]?.toLong()?.let { WelriNorReportId(it) }

                FeedItem.Notification2.ReportWatchedForLinkedPerson(
                    newsId = newsId,
                    eventId = eventId,
                    reportId = reportId
                )
            }
            NewsItemKind.EVENT_ABOUT_PERSON -> {
                // Reparses person_kind, the same key the icon branch already converted. A bad
                // value therefore fails in the first when, before this branch is reached.
                FeedItem.Notification2.PersonEvent(
                    newsId = NewsId(item.newsId),
                    personId = PersonId((displayItems["person_id"]!!).toLong()),
                    personKind = ShareScope.fromValue((displayItems["person_kind"]!!).toInt())
                )
            }
            NewsItemKind.COMPANY_VISIT_NOTICE -> {
                FeedItem.Notification2.CompanyValviLia(
                    newsId = NewsId(item.newsId),
                    companyValviLiaId = CompanyValviLiaId((displayItems["company_visit_notice_id"]!!).toLong())
                )
            }
            NewsItemKind.AD_CONVERSION -> {
                FeedItem.Notification2.AdConversion(
                    newsId = NewsId(item.newsId),
                    body = displayItems["body"]!!
                )
            }
            NewsItemKind.POPULAR_REPORT -> {
                // Passes the whole displayItems map to LazyFactory, so the keys this kind needs
                // are checked there.
                LazyFactory.createPopularReport(NewsId(item.newsId), displayItems)
            }

            NewsItemKind.POPULAR_HIRING_REQUIREMENT -> {
                FeedItem.Notification2.DorbeFen(newsId = NewsId(item.newsId))
            }
        }
        return FeedItem.Content(
            title = title,
            date = displayDate,
            newsIcon = target,
            detailInfo = notification,
            isRead = !item.unread
        )
    }

    /**
     * Returns the same shared stream on every call, so all listeners share one pair of store
     * subscriptions.
     */
    override fun changes(): Observable<ItemList.Change> {
        return sharedUpdates
    }

    override fun get(index: Int): FeedItem.Content {
        // Index lookup runs through withItems, so it uses the cache when one exists and otherwise
        // reads through the query.
        return withItems(ItemAtIndexFunction(index))
    }

    override val size: Int get() {
        // Recomputed on each access by running ListSizeFunction through withItems, so the size can
        // change between calls after a store event.
        return withItems(ListSizeFunction)
    }

    override fun iterator(): Iterator<FeedItem.Content> {
        // The iterator is handed this list itself, not a snapshot of it.
        return ItemIterator(this)
    }
}
