/*
 * Holds the button area. It is either empty, or an event action paired with a share button.
 */
package app.requirement.company

sealed class ActionArea {
    object EmptyActionArea : ActionArea()
    data class ActionAndShare(val actionButton: EventAction, val shareButton: EventDetailShareButton) :
        ActionArea()
}
