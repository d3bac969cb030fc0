@file:JvmName("FeedItemPostId")

package app.post.item

import net.dorviria.domain.post.PostId

/**
 * The post id of a feed item that stands for a post. Status, flag and option actions are only
 * offered on post items, so every item they get is a [FeedItem.PostIdItem].
 */
val FeedItem.postId: PostId
    get() = (this as FeedItem.PostIdItem).postId
