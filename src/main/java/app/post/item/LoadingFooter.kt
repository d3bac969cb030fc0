package app.post.item

/**
 * The hasNext flag tells whether more pages can still be loaded.
 */
data class LoadingFooter(
    override val index: Int,
    val hasNext: Boolean,
) : PostItem(), CountedItem {
    override fun withIndex(index: Int): PostItem =
        copy(index = index)
}
