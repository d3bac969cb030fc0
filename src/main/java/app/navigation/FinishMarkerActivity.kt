package app.navigation

import android.app.Activity
import android.os.Bundle

/**
 * The finish marker of a notification's back stack (NavigationIntents.AdIntents.finishMarkerActivity,
 * ReceiveNewsWorker): it stands between the main screen and the notification's screen and closes
 * itself as soon as it is created, so going back from the notification's screen lands on the main
 * screen. It shows nothing (Theme.NoDisplay: it finishes before it would resume).
 */
class FinishMarkerActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
