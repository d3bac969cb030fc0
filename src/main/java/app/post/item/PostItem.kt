/*
 * A closed hierarchy of feed posts, each able to re-index itself.
 */
package app.post.item

sealed class PostItem {
    abstract fun withIndex(index: Int): PostItem
}
