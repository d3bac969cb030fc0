/*
 * Keeps the feed order in a field that starts at ByDeliveredAt.
 */
package app.ui.state

import app.post.paging.PostFeedOrder

class StateHolderImpl(): StateHolder {

    override var state: PostFeedOrder = PostFeedOrder.ByDeliveredAt

}
