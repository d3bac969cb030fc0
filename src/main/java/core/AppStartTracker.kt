package core

import android.os.SystemClock
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Measures how long the app takes to start: from the application's creation to the first activity
 * that resumes, and records it once, with the signed-in user's id (-1 when none), in the crash log.
 */
class AppStartTracker(private val createdAtMillis: Long = SystemClock.elapsedRealtime()) {
    var userId: Long = -1L
    /** Null until the first activity has resumed. */
    var startMillis: Long? = null
        private set

    fun onActivityResumed(activityName: String) {
        if (startMillis != null) return
        val millis = SystemClock.elapsedRealtime() - createdAtMillis
        startMillis = millis
        FirebaseCrashlytics.getInstance().log("app start: $activityName after $millis ms (user $userId)")
    }
}
