/*
 * Builds Intents that open the invitation person list screen, either for a date range or with no
 * range.
 */
package app.concurrent.tasks

import android.content.Context
import android.content.Intent
import app.navigation3.NavigationIntents
import java.util.Date
import net.dorviria.component.invitation.InvitationPeriod
import net.dorviria.component.invitation.ui.InvitationPersonListActivity

class InvitationIntentFactory(
    private val context: Context,
): NavigationIntents.TimeRangeIntents {
    override fun createIntent(from: Date, to: Date): Intent {
        return Intent(
            context,
            InvitationPersonListActivity::class.java,
        ).putExtra("RECEIVE_KEY_PERIOD", InvitationPeriod(from, to))
    }

    override fun createIntentWithoutPeriod(): Intent {
        // No extra is attached, so the receiving screen finds no period under that key.
        return Intent(context, InvitationPersonListActivity::class.java)
    }
}
