/*
 * Models the entries of a post feed as a sealed FeedItem hierarchy. Small capability interfaces
 * (counts, message bodies, mentions, images, company tags, comments, status and flags) are
 * combined by concrete item types. Each item names one FeedSource for its header. Nested value
 * classes carry the publishers, comments, images, tags and banner fields those interfaces expose.
 */
package app.post.item

import androidx.annotation.DrawableRes
import app.company.vp.CompanyLogo
import core.option.Option
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.onAir.EventId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.CommentId
import net.dorviria.domain.post.PostId
import net.dorviria.domain.user.UserIcon
import java.util.Date

sealed interface FeedItem {

    /**
     * Unlike most members here this interface is not sealed, so types outside this module can
     * implement it.
     */
    interface PostIdItem : FeedItem {
        val postId: PostId
    }

    sealed interface CountedItem : FeedItem {
        val count2: Int
    }

    sealed interface MessageItem : FeedItem {
        val bodies: Option<MessageBody>
    }

    sealed interface MentionableItem : FeedItem {
        val message: MentionableMessage
    }

    sealed interface ImageItem : FeedItem {
        val images: Option<Image>
    }

    sealed interface CompanyTagsItem : FeedItem {
        val companyTags: List<CompanyTag>
    }

    /**
     * The count field is declared apart from comments, so the number shown does not have to come
     * from the comment value.
     */
    interface CommentItem : FeedItem {
        val count: Int
        val comments: Option<Comment>
        val owner: FeedItemType
    }

    /**
     * Not sealed, so status-bearing items can be implemented anywhere; the meaning of statusCode
     * is left to implementers.
     */
    interface StatusItem : FeedItem {
        val statusCode: Int
        val isExpanded: Boolean
        val labels: Option<String>
    }

    sealed interface FlagItem : FeedItem {
        val isFeatured: Boolean
        val priority: Int
    }

    sealed interface PinnedItem : FeedItem

    sealed interface PromotedItem : FeedItem

    sealed interface SponsoredItem : FeedItem

    sealed interface RecommendedItem : FeedItem

    /**
     * Names who or what produced a feed entry. Person and Company take their publisher and
     * postedAt from the interfaces they implement, System and NikkeiNews carry an icon resource,
     * title and date, and System2 is the only source with no timestamp.
     */
    sealed class FeedSource {
        data class Person(
            override val publisher: Publisher.Person,
            override val postedAt: Date,
        ) : PersonPublished, FeedSource() {
            /** The publishing person, under the name the post detail rows read it by. */
            val person: Publisher.Person get() = publisher
        }

        data class Company(
            override val publisher: Publisher.Company,
            override val postedAt: Date,
        ) : CompanyPublished, FeedSource()

        data class System(
            @DrawableRes val iconRes: Int,
            val title: String,
            val postedAt: Date,
        ) : FeedSource()

        data class System2(
            @DrawableRes val iconRes: Int,
            val title: String,
        ) : FeedSource()

        data class NikkeiNews(
            @DrawableRes val iconRes: Int,
            val title: String,
            val postedAt: Date,
        ) : FeedSource()
    }

    /**
     * Extends PersonSourceItem, so every person feed item also exposes a FeedSource.Person
     * publisher next to its card fields.
     */
    sealed interface PersonFeedItem : PersonSourceItem {
        val cardImage: CardImage
        val personId: PersonId
        val cardId: CardId
    }

    /**
     * Each source interface below pins its item to exactly one FeedSource subtype, so code holding
     * the item reads that source's fields without a cast.
     */
    sealed interface PersonSourceItem : FeedItem {
        val publisher: FeedSource.Person
    }

    sealed interface CompanySourceItem : FeedItem {
        val publisher: FeedSource.Company
    }

    sealed interface SystemSourceItem : FeedItem {
        val source: FeedSource.System
    }

    sealed interface System2SourceItem : FeedItem {
        val source: FeedSource.System2
    }

    sealed interface NikkeiNewsSourceItem : FeedItem {
        val source: FeedSource.NikkeiNews
    }

    sealed class MessageBody {
        data class PlainText(
            val message: String,
        ) : MessageBody()

        /**
         * Nothing ties totalActorCount to actors.size, so the listed actors may be fewer than the
         * stated total.
         */
        data class HavingActor(
            val kind: ActorKind,
            val actors: List<Actor>,
            val totalActorCount: Int,
        ) : MessageBody() {
            enum class ActorKind {
                COMMENT_FROM_LINKED_PERSON,
                LIKE_FROM_LINKED_PERSON,
                COMMENT_REPLIED_FROM_OWNER,
                EVENT_LIKE
            }

            data class Actor(
                val personId: PersonId,
                val name: String,
            )
        }
    }

    /**
     * Comment.publisher is typed as this base class, so a comment may come from either a person or
     * a company.
     */
    sealed class Publisher {
        data class Person(
            val personId: PersonId,
            val icon: UserIcon,
            val name: String,
            val companyNameDepartmentAndTitle: String,
            @DrawableRes val statusIcon: Int,
            val isFeedFollowed: Boolean,
            val isMe: Boolean,
        ) : Publisher()

        data class Company(
            val companyId: CompanyId,
            val name: String,
            val isFeedFollowed: Boolean,
            val icon: CompanyLogo,
        ) : Publisher()
    }

    data class Comment(
        val commentId: CommentId,
        val publisher: Publisher,
        val message: MentionableMessage,
        val postedAt: Date,
        val likeCount: Int,
        val isAlreadyLiked: Boolean,
    )

    /**
     * Width and height travel with the path so a view can size the image before it loads.
     */
    data class Image(
        val path: String,
        val width: Int,
        val height: Int
    )

    data class CompanyTag(
        val companyId: CompanyId,
        val name: String,
        val tagName: String,
        val address: String,
        val logoUrl: String,
    )

    interface Banner {
        val subtitle: String
        val title: String
        val linkUrl: String
        val imageWidth: Int
        val imageHeight: Int
        val caption: String

        /**
         * Each size has a string code: "S" is SMALL and "L" is LARGE. The empty companion object
         * exists so extension functions can be declared on BannerSize.Companion.
         */
        enum class BannerSize(val value: String) {
            SMALL(value = "S"),
            LARGE(value = "L"),
            UNKNOWN(value = "UNKNOWN");

            companion object
        }

        val size: BannerSize
        val isDismissible: Boolean
    }

    /**
     * Does not extend FeedItem, so a type must implement both to be used as a feed item.
     */
    sealed interface EventItem {
        val count: Int
        val isActive: Boolean
        val eventId: EventId
    }
}
