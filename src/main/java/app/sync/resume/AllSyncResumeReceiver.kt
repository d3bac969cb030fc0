/*
 * Opens ReAllSyncActivity when a broadcast arrives, starting it from the activity tracked through
 * lifecycle callbacks. onActivityResumed records the foreground activity and onActivityPaused
 * clears it, and the pending flag carries a broadcast over to the next resume. Both paths skip the
 * start when ReAllSyncActivity is itself in front, so it isn't stacked on itself.
 */
package app.sync.resume

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import net.dorviria.component.main.ui.allSync.ReAllSyncActivity

class AllSyncResumeReceiver : BroadcastReceiver(), Application.ActivityLifecycleCallbacks {
    /**
     * Set only by onReceive and cleared on the next resume, so several broadcasts in one gap still
     * lead to a single start.
     */
    var resumePending = false
    var currentActivity: Activity? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        if (resumePending) {
            // Cleared before the type check, so resuming into ReAllSyncActivity also drops the
            // pending request.
            resumePending = false
            if (activity !is ReAllSyncActivity) {
                activity.startActivity(Intent(activity, ReAllSyncActivity::class.java))
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Clearing here means a broadcast between pause and the next resume is deferred rather
        // than started from a paused activity.
        currentActivity = null
    }

    // Without a resumed activity the start is deferred until the next onActivityResumed.
    override fun onReceive(context: Context?, intent: Intent?) {
        val curActivity = currentActivity
        // The type check also covers null.
        if (curActivity !is Activity) {
            resumePending = true
        } else {
            if (curActivity !is ReAllSyncActivity) {
                curActivity.startActivity(Intent(curActivity, ReAllSyncActivity::class.java))
            }
        }
    }
}
