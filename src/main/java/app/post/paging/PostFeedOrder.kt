/*
 * Two feed orders: by delivery time, or by delivery time with one given post id.
 */
package app.post.paging

import net.dorviria.domain.post.PostId

sealed interface PostFeedOrder {
    object ByDeliveredAt : PostFeedOrder

    data class ByDeliveredAtAndSpecified(val id: PostId) : PostFeedOrder
}
