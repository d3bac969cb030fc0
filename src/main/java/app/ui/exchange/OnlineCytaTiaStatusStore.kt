package app.ui.exchange

import app.cytatia.OnlineExchangeStatusSource
import net.dorviria.domain.onlineCytaTia.OnlineCytaTiaStatus
import io.reactivex.rxjava3.core.Observable

/**
 * Keeps the last status seen by a subscriber of observeChanges.
 */
class OnlineCytaTiaStatusStore(private val holder: OnlineCytaTiaStatusHolder) :
    OnlineExchangeStatusSource {
    private var status: OnlineCytaTiaStatus? = null

    override fun observeChanges(): Observable<OnlineCytaTiaStatus> {
        // start with the current status and remember every status that passes through
        val observable = holder.observeChanges().startWithItem(holder.state.getValue())
        return observable.distinctUntilChanged().doOnNext { s: OnlineCytaTiaStatus ->
            this.status = s
        }
    }

    override fun getValue(): OnlineCytaTiaStatus {
        // The holder's current status until observeChanges has delivered a value.
        return this.status ?: holder.getValue()
    }
}
