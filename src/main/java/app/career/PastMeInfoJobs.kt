/*
 * Exposes the otherSummary text of the current me card, or an empty string when there is none; it
 * is re-read on each display-card change, emitted only when it differs, and the leading Unit gives
 * subscribers the current value at once.
 */
package app.career

import app.rx.dispatch.logInfo
import app.webview.ValueSource
import card.view.CardRepository
import career.cards.MyJobDescription
import io.reactivex.rxjava3.core.Observable

class PastMeInfoJobs(
    private val meInfoRepository: CardRepository
) : ValueSource<MyJobDescription> {
    override fun getValue(): MyJobDescription {
        return MyJobDescription(
            meInfoRepository.realmManager.read { realm ->
                CareerStatusQueries.findCurrentMeCard(realm)?.otherSummary ?: ""
            }
        )
    }

    override fun observeChanges(): Observable<MyJobDescription> {
        return meInfoRepository.observeDisplayCard()
            .startWithItem(Unit)
            .map { getValue().value }
            .distinctUntilChanged()
            .map { MyJobDescription(it) }
            .logInfo()
    }
}
