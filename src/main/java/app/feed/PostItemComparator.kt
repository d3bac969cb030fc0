/*
 * Orders items by endValue in ascending order; compareValues ranks null below any value.
 */
package app.feed

import app.model3.Target2

class PostItemComparator : Comparator<Target2> {
    override fun compare(o1: Target2, o2: Target2): Int =
        compareValues(o1.endValue, o2.endValue)
}
