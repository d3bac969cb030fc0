/*
 * Builds a comment feed item for a post, holding its ID, its comment count, the comment items
 * produced by the mapper, and the post kind as the owner.
 */
package app.feed

import core.option.Option
import app.model3.FeedPost
import app.post.item.FeedItem
import app.post.item.FeedItemType
import net.dorviria.domain.post.PostId
import post.postKind

class PostSummary(post: FeedPost, postItemFactory: FeedItemMapper) :
    FeedItem.PostIdItem, FeedItem.CommentItem {
    override val postId: PostId = PostId(post.postId)
    override val count: Int = post.commentCount
    override val comments: Option<FeedItem.Comment> =
        with(postItemFactory) { post.toCommentItems() }

    init {
        with(postItemFactory) { post.isMultiCard() }
    }

    override val owner: FeedItemType = post.postKind
}
