package app.cytatia

import net.dorviria.domain.onlineCytaTia.OnlineCytaTiaStatus

/** Told each new status of an online exchange, and when the exchange state goes back to idle. */
interface OnlineCytaTiaStatusListener {
    fun onStatus(status: OnlineCytaTiaStatus)

    fun reset()
}
