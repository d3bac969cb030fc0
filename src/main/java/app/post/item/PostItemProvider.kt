/*
 * Narrows ItemList so its elements are always PostItem values.
 */
package app.post.item

import app.items.ItemList

interface PostItemProvider : ItemList<PostItem>
