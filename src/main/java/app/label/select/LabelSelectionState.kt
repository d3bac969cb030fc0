/*
 * Combines a source and a consumer of label-id lists in one type.
 */
package app.label.select

import app.webview.ValueConsumer
import net.dorviria.domain.label.LabelId

interface LabelSelectionState : LabelListState, ValueConsumer<List<LabelId>>
