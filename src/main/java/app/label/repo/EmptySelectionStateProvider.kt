/*
 * Supplies a new label-selection state per call, starting from an empty id list, so callers never
 * share the returned state.
 */
package app.label.repo

import app.label.select.LabelSelectionState
import app.label.select.LabelSelectionStateProvider
import app.label.property.LabelIdListProperty
import app.webview.MutableValue

class EmptySelectionStateProvider : LabelSelectionStateProvider {
    override fun get(): LabelSelectionState = LabelIdListProperty(MutableValue(emptyList()))
}
