/*
 * Returns the list element at the index fixed at construction, cast to FeedItem.Content.
 */
package app.news

import app.mileno.FeedItem

internal class ItemAtIndexFunction(private val index: Int) : Function1<List<*>, FeedItem.Content> {
    override operator fun invoke(listItems: List<*>): FeedItem.Content {
        // An index out of range or a non-content element throws.
        return listItems[index] as FeedItem.Content
    }
}
