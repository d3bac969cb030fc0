/*
 * Names a list of post-item insertions as the post page fetcher type.
 */
package app.post.paging

import app.items.InsertedList
import app.items.ItemList
import app.post.item.PostItem

interface PostPageFetcher : ItemList<InsertedList.Insertion<PostItem>>
