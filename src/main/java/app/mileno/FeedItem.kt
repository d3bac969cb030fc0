/*
 * Models the entries of a feed as a closed set of types: an Ad wrapping an AdItem, or a Content
 * entry holding a title, date, read flag, link target and a Notification2 that carries the
 * kind-specific payload. Each Notification2 variant fixes its drawable through the parent
 * constructor and exposes its key through exactly one of two holder interfaces, so callers can
 * read a NewsId or ServiceMessageId without matching every variant. Because both hierarchies are
 * sealed, a when expression over them must cover every subclass, so adding a variant makes each
 * such when fail to compile until it handles the new case.
 */
package app.mileno

import java.util.Date
import androidx.annotation.DrawableRes
import app.ad2.AdItem
import app.model4.ShareScope
import net.eightapp.R
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.company.valviLia.CompanyValviLiaId
import net.dorviria.domain.displayEntity.MultilingualString
import net.dorviria.domain.news.NewsId
import net.dorviria.domain.news.ServiceMessageId
import net.dorviria.domain.onAir.EventId
import net.dorviria.domain.onAir.report.WelriNorReportId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId

sealed class FeedItem {

    /**
     * The index is in the primary constructor, so it takes part in equals and hashCode; two Ads
     * are equal only when both index and adItem match, and outside this class an Ad can only be
     * built through the secondary constructor.
     */
    data class Ad private constructor(
        val index: Int,
        val adItem: AdItem
    ) : FeedItem() {

        // The index always starts at 0.
        constructor(adItem: AdItem) : this(0, adItem)
    }

    /**
     * Every property is a val, so marking an entry as read means building a new Content, for
     * example with copy(isRead = true), rather than changing this one.
     */
    data class Content(
        val title: String,
        val date: Date,
        val newsIcon: NewsLinkTarget,
        val detailInfo: Notification2,
        val isRead: Boolean
    ) : FeedItem()

    /**
     * Variants that pass 0 carry no drawable, since 0 is never a valid Android resource id.
     */
    sealed class Notification2 constructor(
        @DrawableRes val iconResId: Int
    ) {

        /**
         * Each variant implements exactly one of these two interfaces, so checking with is against
         * one of them tells the two key kinds apart.
         */
        interface NewsIdHolder {
            val newsId: NewsId
        }

        interface ServiceMessageHolder {
            val serviceMessageId: ServiceMessageId
        }

        /**
         * LinkRequest and PersonEvent share icon_notification_01, while SingleLinked, MultiLinked,
         * EventWatched and ReportWatched all share icon_notification_04, so the icon alone does
         * not identify the variant.
         */
        data class LinkRequest(
            override val newsId: NewsId,
            val personId: PersonId
        ) : Notification2(R.drawable.icon_notification_01), NewsIdHolder

        data class SingleLinked(
            override val newsId: NewsId,
            val personId: PersonId
        ) : Notification2(R.drawable.icon_notification_04), NewsIdHolder

        data class PersonEvent(
            override val newsId: NewsId,
            val personId: PersonId,
            val personKind: ShareScope
        ) : Notification2(R.drawable.icon_notification_01), NewsIdHolder

        data class MultiLinked(
            override val newsId: NewsId
        ) : Notification2(R.drawable.icon_notification_04), NewsIdHolder

        data class Mention(
            override val newsId: NewsId,
            val postId: PostId
        ) : Notification2(R.drawable.icon_notification_02), NewsIdHolder

        data class Liked(
            override val newsId: NewsId,
            val postId: PostId
        ) : Notification2(R.drawable.icon_notification_05), NewsIdHolder

        data class Commented(
            override val newsId: NewsId,
            val postId: PostId
        ) : Notification2(R.drawable.icon_notification_06), NewsIdHolder

        data class RemindUpdate(
            override val newsId: NewsId
        ) : Notification2(R.drawable.icon_notification_09), NewsIdHolder

        data class Shared(
            override val newsId: NewsId,
            val postId: PostId
        ) : Notification2(R.drawable.icon_notification_07), NewsIdHolder

        data class Updated(
            override val newsId: NewsId,
            val postId: PostId
        ) : Notification2(R.drawable.icon_notification_03), NewsIdHolder

        data class Company(
            override val newsId: NewsId,
            val companyId: CompanyId
        ) : Notification2(R.drawable.icon_notification_08), NewsIdHolder

        data class RequirementPublished(
            override val newsId: NewsId,
            val requirementUrl: String
        ) : Notification2(R.drawable.icon_notification_10), NewsIdHolder

        /**
         * Announce and DeepLink are the only variants keyed by a ServiceMessageId; an as-cast of
         * either to NewsIdHolder throws, so an is check should come first.
         */
        data class Announce(
            override val serviceMessageId: ServiceMessageId,
            val body: String
        ) : Notification2(0), ServiceMessageHolder

        data class EstimatedPublicGalriLia(
            override val newsId: NewsId
        ) : Notification2(0), NewsIdHolder

        data class AdConversion(
            override val newsId: NewsId,
            val body: String
        ) : Notification2(0), NewsIdHolder

        data class EventAlert(
            override val newsId: NewsId,
            val eventId: EventId,
            val actionId: Int
        ) : Notification2(0), NewsIdHolder

        data class EventParticipation(
            override val newsId: NewsId,
            val eventId: EventId
        ) : Notification2(0), NewsIdHolder

        data class EventPublished(
            override val newsId: NewsId,
            val eventId: EventId
        ) : Notification2(R.drawable.icon_notification_11), NewsIdHolder

        /**
         * createTagName is nullable, so readers must handle an EventEnded that carries no tag
         * name.
         */
        data class EventEnded(
            override val newsId: NewsId,
            val eventId: EventId,
            val createTagName: String?
        ) : Notification2(0), NewsIdHolder

        data class EventWillParticipant(
            override val newsId: NewsId,
            val eventHeldDate: EventHeldDate
        ) : Notification2(0), NewsIdHolder

        data class EventDetailShowNowOnAirDialog(
            override val newsId: NewsId,
            val eventId: EventId
        ) : Notification2(0), NewsIdHolder

        data class EventWatched(
            override val newsId: NewsId,
            val eventId: EventId
        ) : Notification2(R.drawable.icon_notification_04), NewsIdHolder

        data class EventWatchedForLinkedPerson(
            override val newsId: NewsId,
            val eventId: EventId
        ) : Notification2(0), NewsIdHolder

        /**
         * reportId may be null even though eventId is always present; ReportWatchedForLinkedPerson
         * has the same fields but passes 0 instead of icon_notification_04.
         */
        data class ReportWatched(
            override val newsId: NewsId,
            val eventId: EventId,
            val reportId: WelriNorReportId?
        ) : Notification2(R.drawable.icon_notification_04), NewsIdHolder

        data class ReportWatchedForLinkedPerson(
            override val newsId: NewsId,
            val eventId: EventId,
            val reportId: WelriNorReportId?
        ) : Notification2(0), NewsIdHolder

        data class DeepLink(
            override val serviceMessageId: ServiceMessageId,
            val deepLink: String
        ) : Notification2(0), ServiceMessageHolder

        data class CompanyValviLia(
            override val newsId: NewsId,
            val companyValviLiaId: CompanyValviLiaId
        ) : Notification2(0), NewsIdHolder

        /**
         * industryName may be null while occupationName is required, and nothing here stops
         * reportIdList from being empty.
         */
        data class PopularReport(
            override val newsId: NewsId,
            val industryName: MultilingualString?,
            val occupationName: MultilingualString,
            val reportIdList: List<WelriNorReportId>
        ) : Notification2(0), NewsIdHolder

        data class DorbeFen(
            override val newsId: NewsId
        ) : Notification2(0), NewsIdHolder

        data class LinkedUserPost(
            override val newsId: NewsId,
            val postId: PostId
        ) : Notification2(R.drawable.icon_notification_12), NewsIdHolder

        /**
         * Only two states exist, so an event held date is either TODAY or PAST;
         * EventWillParticipant is the only variant that carries this value.
         */
        enum class EventHeldDate {
            TODAY, PAST
        }
    }
}
