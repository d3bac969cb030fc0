package app.thread

import android.os.Handler
import android.os.Looper

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * Runs the action later on the main thread, also when called from it, so work posted in order
 * runs in that order.
 */
fun postOnMainThread(action: () -> Unit) {
    mainHandler.post(action)
}
