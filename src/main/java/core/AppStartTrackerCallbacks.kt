/*
 * Forwards every activity resume, by the activity's class name, to an AppStartTracker, which
 * records only the first one. All other lifecycle callbacks do nothing, and the callbacks must be
 * registered on the Application to see any activity.
 */
package core

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Tells the AppStartTracker when an activity resumes. */
class AppStartTrackerCallbacks(private val tracker: AppStartTracker) : Application.ActivityLifecycleCallbacks {
    /**
     * The fully qualified class name is the activity name written into the tracker's crash log
     * line.
     */
    override fun onActivityResumed(activity: Activity) = tracker.onActivityResumed(activity.javaClass.name)
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
