/*
 * Keeps an in-memory history of activity lifecycle events, each stored with its time and the
 * activity's class name under an id that grows with every record call.
 */
package app.deeplink

import android.app.Activity
import java.util.Date

class ActivityEventLog {
    // LinkedHashMap keeps insertion order; the oldest entry is dropped once more than 100 are stored
    val eventHistory = object : LinkedHashMap<Int, Triple<Date, LifecycleEvent, String>>(100) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Int, Triple<Date, LifecycleEvent, String>>?): Boolean {
            return size > 100
        }
    }

    private var nextEventId = 0

    /**
     * Each call takes the next id and the current time; a null activity is stored under the text
     * "null".
     */
    fun record(method: LifecycleEvent, activity: Activity?) {
        eventHistory[nextEventId++] = Triple(Date(), method, activity?.localClassName ?: "null")
    }

    enum class LifecycleEvent {
        CREATED,
        DESTROYED,
        STARTED,
        SAVE_INSTANCE_STATE,
        STOPPED,
        PAUSED,
        RESUMED
    }
}
