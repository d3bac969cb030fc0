/*
 * Acknowledges one Google Play purchase through PurchaseListener as a one-argument use case whose
 * Single does the work only when subscribed.
 */
package app.rx.consumer

import com.android.billingclient.api.Purchase
import app.billing.PurchaseListener
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import io.reactivex.rxjava3.core.Single

class PurchaseAcknowledgeTask(
    private val dispatcher: UseCaseDispatcher,
    private val purchaseRepository: PurchaseListener
) : OneArgUseCase<Purchase, Unit> {

    /**
     * Any exception thrown by acknowledge is delivered as onError on the returned Single instead
     * of escaping getSingle.
     */
    override fun getSingle(purchase: Purchase): Single<Unit> {
        // Runs acknowledge lazily on subscription and switches to the scheduler io.reactivex.rxjava3.schedulers.Schedulers.io().
        return Single.fromCallable<Unit> { purchaseRepository.acknowledge(purchase) }
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }

    /**
     * Returns the injected dispatcher, while subscribeOn in getSingle still decides the thread
     * that acknowledge runs on.
     */
    override val scope: UseCaseDispatcher get() {
        return dispatcher
    }
}
