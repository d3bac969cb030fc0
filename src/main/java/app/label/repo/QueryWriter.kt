/*
 * Writes each given text straight into the query state.
 */
package app.label.repo

import app.label.select.TextState
import app.label.select.TextWriter

class QueryWriter(private val query: TextState) :
    TextWriter {
    override fun setText(value: String) {
        query.accept(value)
    }
}
