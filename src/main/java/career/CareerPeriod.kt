/*
 * Three-way classification of a career entry; each isX predicate is a plain equality check against
 * one constant.
 */
package career

enum class CareerPeriod {
    /**
     * 現在、今の会社
     */
    CURRENT_MAIN,
    /**
     * 兼業
     */
    CURRENT_SUB,
    /**
     * 過去の所属先
     */
    PAST;

    fun isCurrentMain() = this == CURRENT_MAIN

    fun isCurrentSub() = this == CURRENT_SUB

    fun isPast() = this == PAST
}
