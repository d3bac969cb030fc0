/*
 * Recommendation kinds with integer values; the empty companion permits extension functions on it.
 */
package app.company.vp

enum class RecommendType(val value: Int) {
    OTHERS(0),
    DIRECTLY_RECOMMEND(1),
    FOLLOW_AD(2),
    RECOMMEND(3),
    MAIL(4);

    companion object
}
