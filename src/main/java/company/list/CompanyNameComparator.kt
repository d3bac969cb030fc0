package company.list

import app.alsaria.SortKey
import java.util.Comparator

// Orders pairs by their first component.
class CompanyNameComparator<T> : Comparator<T> {
    /**
     * Elements must be pairs whose first value is a SortKey; anything else fails the cast at
     * runtime.
     */
    override fun compare(o1: T, o2: T) =
        compareValues((o1 as Pair<*, *>).first as SortKey, (o2 as Pair<*, *>).first as SortKey)
}
