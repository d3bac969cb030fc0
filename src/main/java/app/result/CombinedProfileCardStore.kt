/*
 * Decides which card id to expose by checking a stored card selection against the current person
 * profile, and republishes that decision when either source changes. getValue does the check on
 * demand; init merges both change streams, reruns getValue on every signal and shares the
 * deduplicated result that observeChanges returns.
 */
package app.result

import core.option.None
import core.option.Option
import core.option.Some
import app.person2.PersonProfileSource as PersonProfileStore
import app.profile.card.CardIdSource
import app.webview.ValueSource
import net.dorviria.domain.card.CardId
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.core.Observable
class CombinedProfileCardStore(
    val cardStore: ValueSource<Option<CardId>>,
    val profileStore: PersonProfileStore
) : CardIdSource {

    val sharedState: Observable<Option<CardId>>

    init {
        val observeProfileChanges = profileStore.observeChanges()
        val merged = Observable.merge(cardStore.observeChanges(), observeProfileChanges)
        // The emitted item is ignored: any signal reruns getValue, equal consecutive results are
        // dropped, and share keeps one upstream subscription while subscribers exist.
        sharedState = ObservableMap(merged, io.reactivex.rxjava3.functions.Function<Any, Option<CardId>> { getValue() }).distinctUntilChanged().share()
    }

    /**
     * No profile gives None whatever is selected. Example: selection A with cards [B, A] gives A;
     * selection C, or no selection, gives B.
     */
    override fun getValue(): Option<CardId> =
        when (val cardId = cardStore.getValue()) {
            is Some -> {
                when (val value = profileStore.getValue()) {
                    is Some -> {
                        val personProfile = value.value
                        // Fall back to the first card when the selected card is not on the profile.
                        if (personProfile.currentJobCards.none { it.cardId == cardId.value }) {
                            Option.of(personProfile.currentJobCards.firstOrNull()?.cardId)
                        } else {
                            cardId
                        }
                    }
                    is None -> None
                }
            }
            is None ->
                when (val value = profileStore.getValue()) {
                    is Some -> Option.of(value.value.currentJobCards.firstOrNull()?.cardId)
                    is None -> None
                }
        }

    override fun observeChanges(): Observable<Option<CardId>> = ObservableHide(sharedState)
}
