/*
 * Wraps a single string value as the card creation state.
 */
package app.profile.setup

data class CardCreateState(
    val value: String
)
