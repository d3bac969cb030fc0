/*
 * Wraps an AdItem as a post item whose index also supplies count2.
 */
package app.post.item

import app.ad2.AdItem

data class AdPostItem(
    val index: Int,
    val adItem: AdItem
) : PostItem(), FeedItem.CountedItem {
    override fun withIndex(index: Int): PostItem = copy(index = index)

    override val count2: Int get() = index
}
