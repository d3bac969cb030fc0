/*
 * A placeholder post item whose position never changes: withIndex returns the same instance.
 */
package app.post.item

object NoopPostItem: PostItem() {
    override fun withIndex(index: Int): PostItem {
        return this
    }
}
