/*
 * Forwards each status from the listener into the holder; reset puts the holder back to Idle.
 */
package app.ui.exchange

import app.cytatia.OnlineCytaTiaStatusListener
import net.dorviria.domain.onlineCytaTia.OnlineCytaTiaStatus

class OnlineCytaTiaStatusSink(private val holder: OnlineCytaTiaStatusHolder) :
    OnlineCytaTiaStatusListener {
    override fun onStatus(status: OnlineCytaTiaStatus) {
        holder.setStatus(status)
    }

    override fun reset() {
        holder.setStatus(OnlineCytaTiaStatus.Idle)
    }
}
