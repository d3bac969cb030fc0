package app.ui.exchange

import app.cytatia.OnlineExchangeStatusSource
import dc.a_2
import app.rx.i_2
import app.rx.k_2
import net.dorviria.domain.onlineCytaTia.OnlineCytaTiaStatus
import zb.m_2

/**
 * Keeps the last status seen by a subscriber of observeChanges.
 */
class OnlineCytaTiaStatusStore(private val holder: OnlineCytaTiaStatusHolder) :
    OnlineExchangeStatusSource {
    private var status: OnlineCytaTiaStatus? = null

    override fun observeChanges(): m_2<OnlineCytaTiaStatus> {
        // start with the current status and remember every status that passes through
        val observable = holder.observeChanges().K(holder.state.getValue())
        return k_2(i_2(observable), { s: OnlineCytaTiaStatus ->
            this.status = s
        }, a_2.d, a_2.c)
    }

    override fun getValue(): OnlineCytaTiaStatus {
        // Throws until observeChanges has been subscribed and has delivered a value.
        return checkNotNull(this.status) { "not subscribed" }
    }
}
