/*
 * Closed integer range with intersection, shifting and conversion to HalfOpenRange, compared by
 * both bounds.
 */
package pr

class InclusiveRange(val start: Int, val endInclusive: Int) {
    constructor(range: IntRange) : this(range.start, range.endInclusive)

    /**
     * Intersecting [2, 6] with [4, 9] keeps the shared integers 4 through 6, giving [4, 6]; ranges
     * with no common integer give null.
     */
    infix fun intersect(others: InclusiveRange): InclusiveRange? {
        val i = IntRange(start, endInclusive) intersect IntRange(others.start, others.endInclusive)
        return i.minOrNull()?.let { a ->
            i.maxOrNull()?.let { b ->
                InclusiveRange(a, b)
            }
        }
    }

    override fun toString(): String {
        return "[$start, $endInclusive]"
    }

    /**
     * Subtracts the offset from both bounds, so [5, 8] shifted by 3 becomes [2, 5].
     */
    fun shift(offset: Int): InclusiveRange = InclusiveRange(start - offset, endInclusive - offset)

    /**
     * Adds one to the end, so [2, 4] becomes HalfOpenRange(2, 5).
     */
    fun toHalfOpenRange(): HalfOpenRange = HalfOpenRange(IntRange(start, endInclusive + 1))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InclusiveRange) return false

        if (start != other.start) return false
        if (endInclusive != other.endInclusive) return false

        return true
    }

    override fun hashCode(): Int {
        var result = start
        result = 31 * result + endInclusive
        return result
    }
}
