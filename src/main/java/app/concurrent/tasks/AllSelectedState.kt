/*
 * Derives whether everything currently stored as a candidate is selected, by comparing the size of
 * the candidate list with the size of the selected set.
 */
package app.concurrent.tasks

import app.webview.ValueSource
import io.reactivex.rxjava3.core.Observable

/**
 * 現時点で保存されているデータに対して全件選択している場合にtrue
 */
class AllSelectedState(
    private val candidatePersonsStorage: CandidatePersonsStorage,
    private val selectedPersonsStorage: SelectedPersonsStorage
) : ValueSource<Boolean> {
    override fun getValue(): Boolean {
        // No candidates gives false, even though zero selected equals zero candidates. For
        // example, 3 candidates and 3 selected gives true.
        if (candidatePersonsStorage.getValue().isEmpty()) {
            return false
        }
        return candidatePersonsStorage.getValue().size == selectedPersonsStorage.getValue().size
    }

    override fun observeChanges(): Observable<Boolean> {
        // A change in either storage recomputes the value from both, and repeated equal results
        // are dropped.
        return Observable.merge(
            candidatePersonsStorage.observeChanges(),
            selectedPersonsStorage.observeChanges()
        ).map {
            getValue()
        }.distinctUntilChanged()
    }
}
