/*
 * Sorts feed content newest first by comparing dates in swapped order; any other item type throws.
 */
package app.news

import app.mileno.FeedItem

class PriorityDescComparator<T> : Comparator<T> {


    override fun compare(a: T, b: T): Int {
        return compareValues((b as FeedItem.Content).date, (a as FeedItem.Content).date)
    }
}
