/*
 * A callback through which a single post item is passed.
 */
package app.post.item

interface PostItemListener {
    fun onPostItem(postItem: PostItem)
}
