/*
 * Supplies a fresh query state per call, starting from an empty string.
 */
package app.label.repo

import app.label.select.TextState
import app.label.select.TextStateProvider
import app.label.property.StringProperty
import app.webview.MutableValue

class QueryStateProvider : TextStateProvider {
    override fun get(): TextState = StringProperty(MutableValue(""))
}
