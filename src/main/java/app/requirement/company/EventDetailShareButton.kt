/*
 * Holds only the share URL, and ActionAndShare pairs it with an event action.
 */
package app.requirement.company

data class EventDetailShareButton(
    val shareUrl: String
)
