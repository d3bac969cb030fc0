/*
 * Exposes a DateStorage as a DateStore that offers only reads and change notifications. Writes go
 * through the storage itself.
 */
package app.friendcard

import app.webview.ValueSource
import java.util.Date
import io.reactivex.rxjava3.core.Observable
import scan.DateStore

class ReadOnlyDateStorage(
    private val storage: DateStorage,
) : DateStore,
    ValueSource<Date> {
    override fun observeChanges(): Observable<Date> = storage.observeChanges()

    override fun getValue(): Date = storage.getValue()
}
