/*
 * Adapts a shared MutableValue of candidate ids into a readable, observable source that also
 * accepts a replacement list. Every call passes straight through to that state.
 */
package app.concurrent.tasks

import app.webview.MutableValue
import app.webview.ValueConsumer
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.person.PersonId

class CandidatePersonsStorage(
    private val state: MutableValue<List<PersonId>>
) : CandidatePersonsSource, ValueConsumer<List<PersonId>> {
    override fun getValue(): List<PersonId> {
        return state.getValue()
    }

    override fun observeChanges(): Observable<List<PersonId>> {
        return state.observeChanges()
    }

    override fun accept(value: List<PersonId>) {
        state.accept(value)
    }
}
