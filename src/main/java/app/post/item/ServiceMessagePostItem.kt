/*
 * System-sourced feed post with a mentionable message, an image URL, a description and a
 * transition target that is either a URL or an embedded title and body. Its index doubles as
 * count2, and withIndex returns a copy with a new position.
 */
package app.post.item

import app.post.item.FeedItem.*
import net.eightapp.R
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.news.ServiceMessageId
import net.dorviria.domain.post.PostId

data class ServiceMessagePostItem(
    val index: Int,
    override val postId: PostId,
    val header: FeedSource.System,
    override val message: MentionableMessage,
    val articleImageUrl: String,
    val description: String,
    val transitionContent: TransitionContent,
    val serviceMessageId: ServiceMessageId,
) : PostItem(),
    PostIdItem,
    CountedItem,
    SystemSourceItem,
    MentionableItem {
    override val count2: Int get() = index
    override val source: FeedSource.System get() = header


    override fun withIndex(index: Int): PostItem {
        return copy(index = index)
    }

    /**
     * The button label comes from the subtype: Url passes the share string, and EmbedContent
     * passes the service-message button string.
     */
    sealed class TransitionContent(val labelResId: Int) {
        data class Url(val title: String, val url: String) : TransitionContent(R.string.common_share)
        data class EmbedContent(val title: String, val body: String) : TransitionContent(R.string.feed_post_service_message_button)
    }
}
