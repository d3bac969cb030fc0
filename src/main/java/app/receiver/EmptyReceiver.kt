/*
 * A broadcast receiver that does nothing with any intent it receives.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * 何もしない受信機。
 */
class EmptyReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
    }
}
