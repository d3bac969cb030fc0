/*
 * Exposes the number of selected persons as a value and as a stream of counts.
 */
package app.concurrent.tasks

import app.webview.ValueSource
import io.reactivex.rxjava3.core.Observable

class SelectedPersonsCountSource(
    private val invitationSelectedPersonsStorage: SelectedPersonsStorage
) : ValueSource<Int> {
    override fun getValue(): Int {
        return invitationSelectedPersonsStorage.getValue().size
    }

    override fun observeChanges(): Observable<Int> {
        // The stream starts with the current set, so subscribers get a count at once. Equal counts
        // are dropped, so selecting all when everyone is already selected emits nothing new.
        return invitationSelectedPersonsStorage.observeChanges().startWithItem(invitationSelectedPersonsStorage.getValue()).map { value ->
            value.size
        }.distinctUntilChanged()
    }

}
