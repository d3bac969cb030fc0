/*
 * Callback that receives each online status value, plus a reset hook.
 */
package app.cytatia

import net.dorviria.domain.onlineCytaTia.OnlineCytaTiaStatus

interface OnlineExchangeStatusListener {
	fun onStatus(status: OnlineCytaTiaStatus)
	fun reset()
}
