/*
 * Feed entry for a person resharing another post, with the reshared post nested as an optional
 * SourcePostItem. Each interface override returns exactly one constructor field, so the feed item
 * interfaces expose the share's fields. withIndex replaces only the index, which also serves as
 * priority.
 */
package app.post.item

import app.post.item.FeedItem.*
import java.util.Date
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId
import core.option.Option
import app.post.item.FeedItem.*

data class PostSharePostItem(
    val index: Int,
    override val postId: PostId,
    val postKind: FeedItemType,
    val subMessage: Option<MessageBody>,
    val header: FeedSource.Person,
    override val message: MentionableMessage,
    val sourcePostItem: Option<PostSharePostItem.SourcePostItem>,
    val likeCount: Int,
    val isAlreadyLiked: Boolean,
    val isSharable: Boolean,
    val sharedCount: Int,
    val commentCount: Int,
    val likedPersonMessage: Option<String>,
    val firstComment: Option<Comment>,
    val hasMoreComment: Boolean,
) : PostItem(),
    MentionableItem,
    MessageItem,
    PersonSourceItem,
    PostIdItem,
    CommentItem,
    StatusItem,
    FlagItem,
    SponsoredItem,
    PromotedItem,
    RecommendedItem
{
    // Snapshot of the reshared post. Its images come straight from its single optional image.
    data class SourcePostItem (
        val postId: PostId,
        val header: Publisher,
        val message: MentionableMessage,
        val linkDetail: Option<Banner>,
        val image: Option<Image>,
    ) : ImageItem {
        override val images: Option<Image>
            get() = image

        /**
         * Because this class is sealed, a when over Person and Company covers every case. Each
         * case pairs the publisher with its posting date.
         */
        sealed class Publisher {
            data class Person(
                override val publisher: FeedItem.Publisher.Person,
                override val postedAt: Date,
            ) : Publisher(), PersonPublished

            data class Company(
                override val publisher: FeedItem.Publisher.Company,
                override val postedAt: Date,
            ) : Publisher(), CompanyPublished
        }
    }

    override fun withIndex(index: Int): PostItem = copy(index = index)

    override val bodies: Option<MessageBody> get() = subMessage

    override val priority: Int
        get() = index

    override val owner: FeedItemType
        get() = postKind

    override val publisher: FeedSource.Person
        get() = header

    // The like count is exposed through the generic status interface as statusCode.
    override val statusCode: Int
        get() = likeCount

    val shareCount: Int
        get() = sharedCount

    override val comments: Option<Comment>
        get() = firstComment

    override val count: Int
        get() = commentCount

    // isSharable is exposed as isFeatured, and isAlreadyLiked is exposed below as isExpanded.
    override val isFeatured: Boolean
        get() = isSharable

    override val isExpanded: Boolean
        get() = isAlreadyLiked

    // Passes likedPersonMessage through unchanged as the optional labels value.
    override val labels: Option<String>
        get() = likedPersonMessage
}
