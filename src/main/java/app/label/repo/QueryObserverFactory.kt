/*
 * Creates a QueryObserver over the query state passed to each call.
 */
package app.label.repo

import app.label.select.TextState
import app.label.select.TextView2
import app.label.select.TextViewFactory

class QueryObserverFactory : TextViewFactory {
    override fun createTextView(query: TextState): TextView2 = QueryObserver(query)
}
