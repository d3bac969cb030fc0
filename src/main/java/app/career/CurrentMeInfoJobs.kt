/*
 * Exposes the summary text of the current me card as a value, read from the database on each call;
 * a missing card or summary reads as an empty string.
 */
package app.career

import app.rx.dispatch.logInfo
import app.webview.ValueSource
import card.view.CardRepository
import career.cards.MyCareerSummary
import io.reactivex.rxjava3.core.Observable

class CurrentMeInfoJobs(
        private val meInfoRepository: CardRepository
): ValueSource<MyCareerSummary> {
    override fun getValue(): MyCareerSummary {
        return MyCareerSummary(
            meInfoRepository.realmManager.read { realm ->
                CareerStatusQueries.findCurrentMeCard(realm)?.summary ?: ""
            }
        )
    }

    override fun observeChanges(): Observable<MyCareerSummary> {
        return meInfoRepository.observeDisplayCard()
                .startWithItem(Unit)
                .map { getValue().value }
                .distinctUntilChanged()
                .map { MyCareerSummary(it) }
                .logInfo()
    }

}
