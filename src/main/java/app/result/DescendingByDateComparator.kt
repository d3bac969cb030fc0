package app.result

import app.model.CardRecord
import java.util.Comparator

class DescendingByDateComparator<T> : Comparator<Any> {
    override fun compare(lhs: Any, rhs: Any): Int {
        lhs as CardRecord
        rhs as CardRecord
        // The arguments are swapped so later dates sort first; both must be CardRecord or the
        // cast throws.
        return compareValues(rhs.date, lhs.date)
    }
}
