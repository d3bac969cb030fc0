/*
 * Declares a factory that takes a MutableValue of SearchQuery and returns a StringResultListener.
 */
package callback

import app.search2.SearchQuery
import app.webview.MutableValue

interface StringListenerFactory {
    fun createListener(
        query: MutableValue<SearchQuery>
    ): StringResultListener
}
