/*
 * Lists ad placements, each with the string value it maps to.
 */
package app.ad2

enum class AdPlacement(val value: String) {
    FEED("feed"),
    COMPANIES("companies"),
    NOTIFICATIONS("notifications");
    companion object {

    }
}
