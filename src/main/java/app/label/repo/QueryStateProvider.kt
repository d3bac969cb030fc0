package app.label.repo

import app.label.select.TextState
import app.label.select.TextStateProvider
import app.label.state.DefaultTextState
import app.webview.MutableValue

/**
 * Each call returns a new query state starting empty.
 */
class QueryStateProvider : TextStateProvider {
    override fun get(): TextState = DefaultTextState(MutableValue(""))
}
