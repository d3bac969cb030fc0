package app.friendcard

import app.webview.ValueSource
import java.util.Date
import reactive.Observable2
import scan.DateStore

/**
 * Read-only view of a DateStorage; exposes observation and reads but no write path.
 */
class ReadOnlyDateStorage(
    private val storage: DateStorage,
) : DateStore,
    ValueSource<Date> {
    override fun observeChanges(): Observable2<Date> = storage.observeChanges()

    override fun getValue(): Date = storage.getValue()
}
