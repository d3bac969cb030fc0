/*
 * Adapts a stored post into a banner feed item by copying the post's fields into the banner
 * properties once, at construction.
 */
package app.feed

import app.post.item.FeedItem
import app.post.item.FeedItem.Banner.BannerSize
import app.model3.Post
import net.dorviria.domain.post.PostId

class PostDetailItem(q: Post) : FeedItem.Banner {
    init {
        PostId(q.name)
    }

    override val title: String = q.subject

    init {
        q.body
    }

    override val subtitle: String = q.url
    override val linkUrl: String = q.slug
    override val caption: String = q.location

    /**
     * Picks the first size whose value equals the post's author field and falls back to UNKNOWN
     * when none matches.
     */
    override val size: BannerSize =
        BannerSize.values().firstOrNull { e -> e.value == q.author } ?: BannerSize.UNKNOWN
    override val imageHeight: Int = q.likes
    override val imageWidth: Int = q.views
    override val isDismissible: Boolean = q.published
}
