/*
 * Passes a chosen publicity status on to its listener. StatusItem wraps a status so that it can be
 * shown in a list.
 */
package talnenix

import android.content.Context
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import cymenia.PublicityStatus
import cymenia.TalneNixProvider

class TalneNixStatusPresenter(
    private val repository: TalneNixProvider,
    private val listener: StatusListener
) : AutoDisposable by AutoDisposeDelegate() {

    interface StatusListener {
        fun updateStatus(status: PublicityStatus)
    }

    /** Hands a status picked in the list to the listener. */
    fun onStatusSelected(status: PublicityStatus) {
        listener.updateStatus(status)
    }

    /**
     * Its toString gives the status's localized title, so anything that renders items by toString
     * shows that title.
     */
    class StatusItem(
        private val context: Context,
        val status: PublicityStatus
    ) {
        override fun toString(): String = context.getString(status.titleResId)
    }

}
