/*
 * Builds a feed item from a post: its ID, its like count as the status code, its pinned flag as
 * the expanded state, and like text from the mapper.
 */
package app.feed

import core.option.Option
import app.model3.FeedPost
import app.post.item.FeedItem
import net.dorviria.domain.post.PostId

class PostFlags(post: FeedPost, postItemFactory: FeedItemMapper) :
    FeedItem.PostIdItem, FeedItem.StatusItem {
    override val postId: PostId = PostId(post.postId)
    override val statusCode: Int = post.likeCount
    override val isExpanded: Boolean = post.pinned
    override val labels: Option<String> =
        with(postItemFactory) { post.buildLikeText() }
}
