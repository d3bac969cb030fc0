/*
 * Feed footer row holding its position and whether more items follow.
 */
package app.post.item

data class LoadingFooter(
    val index: Int,
    val hasNext: Boolean,
) : PostItem(), FeedItem.CountedItem {
    override val count2: Int get() = index

    override fun withIndex(index: Int): PostItem =
        copy(index = index)
}
