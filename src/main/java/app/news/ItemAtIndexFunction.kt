package app.news

import app.mileno.FeedItem

/**
 * Picks the item at a fixed index and throws if the list is too short.
 */
internal class ItemAtIndexFunction(private val index: Int) : Function1<List<*>, FeedItem.ListItem> {
    override operator fun invoke(listItems: List<*>): FeedItem.ListItem {
        return listItems[index] as FeedItem.ListItem
    }
}
