/*
 * Holds a postal code paired with its address text for display.
 */
package app.display

data class DisplayAddress(
    val postalCode: String,
    val address: String,
)
