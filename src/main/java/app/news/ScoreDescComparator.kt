package app.news

import app.mileno.FeedItem

/**
 * Orders FeedItem.Content by date, newest first; other types throw ClassCastException.
 */
class ScoreDescComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int =
            compareValues((b as FeedItem.Content).date, (a as FeedItem.Content).date)
}
