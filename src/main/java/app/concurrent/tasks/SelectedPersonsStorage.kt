/*
 * Holds the selected person ids that the selection actions write and that the count, all-selected
 * state, candidate list and save request read. It wraps a MutableValue and passes every call
 * through to it.
 */
package app.concurrent.tasks

import app.webview.MutableValue
import app.webview.ValueConsumer
import app.webview.ValueSource
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.person.PersonId

/**
 * candidatePersonsList内で選択されたpersonのストレージ。
 */
class SelectedPersonsStorage(
    private val state: MutableValue<Set<PersonId>>
) : ValueSource<Set<PersonId>>, ValueConsumer<Set<PersonId>> {

    override fun getValue(): Set<PersonId> {
        return state.getValue()
    }

    override fun observeChanges(): Observable<Set<PersonId>> {
        return state.observeChanges()
    }

    /**
     * @param value 選択済とする全personId
     */
    override fun accept(value: Set<PersonId>) {
        // The whole set is replaced; callers build the new set from the current one when toggling.
        state.accept(value)
    }
}
