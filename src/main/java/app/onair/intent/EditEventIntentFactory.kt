package app.onair.intent

import android.content.Context
import android.content.Intent
import app.navigation3.NavigationIntents
import net.dorviria.component.onair.ui.EditEventActivity
import net.dorviria.domain.onAir.EventId

/**
 * Intents of the event editor; the extra key is the one EditEventActivity reads.
 */
class EditEventIntentFactory(private val context: Context) : NavigationIntents.EditEventIntents {

    override fun createIntent(eventId: EventId): Intent =
        Intent(context, EditEventActivity::class.java)
            .putExtra(EditEventActivity.EXTRA_KEY_EVENT_ID, eventId)
}
