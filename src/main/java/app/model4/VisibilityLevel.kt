/*
 * Two information visibility levels, stored as the integers 1 and 2.
 */
package app.model4

/**
 * 情報公開レベル
 */
enum class VisibilityLevel(val value: Int) {
    Eight(1),
    Friend(2)
}
