/*
 * Fixes ItemList's element type to FeedItem.Comment for profile element lists.
 */
package app.post.item

import app.items.ItemList

interface ProfileElementList : ItemList<FeedItem.Comment>
