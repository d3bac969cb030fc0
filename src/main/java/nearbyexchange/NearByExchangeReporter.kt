package nearbyexchange

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import app.client.ExchangingPerson
import app.client.SmartExchangeRepository
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate

/**
 * Measures one visit of the near-by exchange screen: when it opened ([openedAt]), when the first
 * person was found ([foundAt]), both on the SystemClock.uptimeMillis clock, and reports the
 * figures the screen gathers when it closes.
 */
class NearByExchangeReporter private constructor(
    val exchangeManager: SmartExchangeRepository,
    val context: Context,
    /** The reporter's own subscriptions (the first-item watch); released before the figures are read. */
    val disposables: AutoDisposeDelegate
) : AutoDisposable by disposables {

    constructor(exchangeManager: SmartExchangeRepository, context: Context) :
        this(exchangeManager, context, AutoDisposeDelegate())

    var openedAt: Long = 0L

    var foundAt: Long = 0L

    /** The first person was found now. */
    fun onItemFound(item: ExchangingPerson<*>) {
        foundAt = SystemClock.uptimeMillis()
    }

    /** Reports the closing figures (itemCount, exchangeCount, timeToFound, timeToClose). */
    fun report(params: Bundle) {
        Log.i("eight-nearby", "near_by_exchange " + params.keySet().joinToString { "$it=${params.get(it)}" })
    }
}
