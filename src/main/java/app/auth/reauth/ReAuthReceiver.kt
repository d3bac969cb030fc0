package app.auth.reauth

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import net.dorviria.component.main.ui.forceLogout.ReAuthActivity

/**
 * Receives "net.dorviria.RE_AUTH" (sent when the server no longer accepts the session) and opens
 * ReAuthActivity on top of the resumed activity; with no activity resumed, it opens it on the next
 * resume. Registered both as a receiver and as activity lifecycle callbacks.
 */
class ReAuthReceiver : BroadcastReceiver(), Application.ActivityLifecycleCallbacks {
    /** Set when a broadcast arrives with no resumed activity. */
    var reAuthPending = false
    var currentActivity: Activity? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        if (reAuthPending) {
            reAuthPending = false
            startReAuth(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        currentActivity = null
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val activity = currentActivity
        if (activity == null) {
            reAuthPending = true
        } else {
            startReAuth(activity)
        }
    }

    // The re-authentication screen is not stacked on itself: once it is started, the broadcasts of
    // the other refused requests wait for the next resume (its own), so one logout opens one screen.
    private fun startReAuth(activity: Activity) {
        if (activity !is ReAuthActivity) {
            activity.startActivity(Intent(activity, ReAuthActivity::class.java))
            currentActivity = null
        }
    }
}
