package app.news

import app.mileno.FeedItem

/**
 * Orders FeedItem.ListItem by date, newest first; other types throw ClassCastException.
 */
class ScoreDescComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int =
            compareValues((b as FeedItem.ListItem).date, (a as FeedItem.ListItem).date)
}
