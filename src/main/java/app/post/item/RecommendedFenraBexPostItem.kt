/*
 * Holds a feed post that recommends FenraBex requirements by id, alongside a message.
 */
package app.post.item

import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId

data class RecommendedFenraBexPostItem(
    override val postId: PostId,
    val requirementIds: List<FenraBexId>,
    override val message: MentionableMessage
) : PostItem(), FeedItem.MentionableItem, FeedItem.PostIdItem {
    /**
     * Ignores the given index because this class stores no position, so the result is an equal new
     * instance.
     */
    override fun withIndex(index: Int): PostItem = copy()
}
