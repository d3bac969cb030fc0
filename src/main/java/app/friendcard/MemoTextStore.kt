/*
 * Exposes the text of the draft store's drafts; getValue returns only the text cached on the last
 * emission of observeChanges, so it needs a subscriber first.
 */
package app.friendcard

import io.reactivex.rxjava3.core.Observable
import scan.TextSetting

internal class MemoTextStore(
    private val storage: MemoDraftStore
) : TextSetting {

    private var text: String = ""

    override fun getValue(): String =
        text

    override fun observeChanges(): Observable<String> {
        return storage.observeChanges()
            .doOnNext { text = it.text }
            .map { text }
    }
}
