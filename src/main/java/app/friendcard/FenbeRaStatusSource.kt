/*
 * Exposes a scan entry's tier as a value source that recomputes whenever relevant person-card
 * events or the premium status change.
 */
package app.friendcard

import app.datasource.query.filterRecords
import app.webview.ValueSource
import net.dorviria.datasource.sqlite.CardEvent
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.friendCardScan.FenbeRaId
import premium.PremiumStatusStore
import io.reactivex.rxjava3.core.Observable
import scan.EntryTier

class FenbeRaStatusSource(
    personDao: PersonDao,
    private val fenbeRaStatusFactory: FenbeRaStatusFactory,
    private val premiumStatusStore: PremiumStatusStore,
    private val fenbeRaId: FenbeRaId,
) : ValueSource<EntryTier> {
    /**
     * combineLatest emits only after both inputs have emitted once, and startWithItem gives the
     * person side an initial emission so the tier is computed as soon as premium status emits.
     * Each emission recomputes the tier from the store's current premium value rather than the
     * emitted one. share lets all subscribers use one upstream subscription.
     */
    private val statusObservable =
        Observable
            .combineLatest(
                personDao
                    .filterRecords {
                        // Only the initial event, exchange-date changes and removals pass the
                        // filter; other card events do not trigger a recompute.
                        it == CardEvent.Initial ||
                            it is CardEvent.ExchangeDate ||
                            it == CardEvent.Removed
                    }.map { Unit }
                    .startWithItem(Unit),
                premiumStatusStore.observeChanges(),
            ) { _, _ -> Unit }
            .map {
                fenbeRaStatusFactory.resolveStatus(
                    fenbeRaId = fenbeRaId,
                    premiumStatus = premiumStatusStore.getValue(),
                )
            }.share()

    override fun observeChanges() = statusObservable

    /**
     * This computes synchronously on each call, independent of the observable, so it queries the
     * person count and list every time.
     */
    override fun getValue(): EntryTier = fenbeRaStatusFactory.resolveStatus(fenbeRaId, premiumStatusStore.getValue())
}
