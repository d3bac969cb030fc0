/*
 * Wraps one MutableValue holding the memo draft list so it can be passed out as a reader and a
 * writer over the same value. MemoDraftListStore edits it and ZalmeVoCandidateList observes it.
 */
package app.friendcard

import app.webview.MutableValue
import app.webview.ValueConsumer
import app.webview.ValueSource
import net.dorviria.domain.memo.MemoDraft
import io.reactivex.rxjava3.core.Observable

class MemoDraftListStorage(
    private val readStore: MutableValue<List<MemoDraft>>,
) : ValueSource<List<MemoDraft>>,
    ValueConsumer<List<MemoDraft>> {
    /**
     * This is the same instance as readStore.
     */
    private val writeStore = readStore

    override fun accept(value: List<MemoDraft>) {
        writeStore.accept(value)
    }

    override fun observeChanges(): Observable<List<MemoDraft>> = readStore.observeChanges()

    override fun getValue() = readStore.getValue()
}
