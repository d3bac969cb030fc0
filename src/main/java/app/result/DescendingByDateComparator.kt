package app.result

import app.model.TimelineRecord
import java.util.Comparator

class DescendingByDateComparator<T> : Comparator<Any> {
    override fun compare(lhs: Any, rhs: Any): Int {
        lhs as TimelineRecord
        rhs as TimelineRecord
        // The arguments are swapped so later dates sort first; both must be TimelineRecord or the
        // cast throws.
        return compareValues(rhs.date, lhs.date)
    }
}
