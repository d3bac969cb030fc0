package logging

import android.util.Log

/**
 * Debug log of the app's own events.
 */
object Logger {
    private const val TAG = "Eight"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }
}
