package app.friendcard

import io.reactivex.rxjava3.core.Observable
import scan.TextSetting

internal class MemoTextStore(
    private val storage: MemoDraftStore
) : TextSetting {

    private var text: String = ""

    override fun getValue(): String =
        text

    /**
     * The text is only refreshed when a draft is emitted, so it stays empty until the first
     * emission.
     */
    override fun observeActions(): Observable<String> {
        return storage.observeActions()
            .doOnNext { text = it.text }
            .map { text }
    }
}
