/*
 * Pair of integer bounds with intersection, containment checks and value equality on both bounds.
 */
package pr

class HalfOpenRange(val start: Int, val endExclusive: Int) {
    /**
     * The IntRange's last value is stored as endExclusive as it stands, so InclusiveRange [2, 4]
     * passes IntRange(2, 5) here and gets HalfOpenRange(2, 5).
     */
    constructor(range: IntRange) : this(range.start, range.endInclusive)

    infix fun intersect(others: HalfOpenRange): HalfOpenRange? {
        // Builds the set of integers from start through endExclusive shared by both ranges and
        // returns its min and max, so (2, 5) and (4, 9) give (4, 5), and disjoint ranges give
        // null.
        val i = IntRange(start, endExclusive) intersect IntRange(others.start, others.endExclusive)
        return i.minOrNull()?.let { a ->
            i.maxOrNull()?.let { b ->
                HalfOpenRange(a, b)
            }
        }
    }

    fun isNotEmpty() = start != endExclusive

    fun contains(value: Int): Boolean = start <= value && value <= endExclusive

    override fun toString(): String {
        return "[$start, $endExclusive]"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HalfOpenRange) return false

        if (start != other.start) return false
        if (endExclusive != other.endExclusive) return false

        return true
    }

    override fun hashCode(): Int {
        var result = start
        result = 31 * result + endExclusive
        return result
    }

}
