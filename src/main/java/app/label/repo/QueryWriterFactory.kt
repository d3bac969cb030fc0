/*
 * Creates a QueryWriter over the query state passed to each call.
 */
package app.label.repo

import app.label.select.TextState
import app.label.select.TextWriter
import app.label.select.TextWriterFactory

class QueryWriterFactory : TextWriterFactory {
    override fun createTextWriter(query: TextState): TextWriter = QueryWriter(query)
}
