/*
 * Handles a tap on an event preview by logging the click's action id through the owner's logger,
 * then asking the owner's actions to perform it for the target event.
 */
package app.di.factories

import android.view.View
import app.core.sd.actionIdsOf
import app.core.sd.logActions
import eventpreview.EventPreviewItem

class ParticipantClickListener(
    val owner: EventParticipantsController,
    val eventAction: EventParticipantsController.EventDetailActionId?,
    val target: EventPreviewItem
) : (View) -> Unit {

    override fun invoke(view: View) {
        with(owner) {
            logActions(actionLogger, actionIdsOf(eventAction?.actionId))
            actions.perform(target.eventId, this@ParticipantClickListener.eventAction)
        }
    }
}
