/*
 * Exposes the query text read-only. observeChanges starts with the current value, so a subscriber
 * gets the text at once before later edits.
 */
package app.label.repo

import app.label.select.TextState
import app.label.select.TextView2

class QueryObserver(private val query: TextState) : TextView2 {
    override fun getValue(): String =
        query.getValue()

    override fun observeChanges(): io.reactivex.rxjava3.core.Observable<String> =
        query.observeChanges().startWithItem(query.getValue())
}
