/*
 * Two card sides, each carrying a one-letter string value.
 */
package app.model4

enum class CardSide(val value: String) {
    FRONT("F"),
    BACK("B")
}
