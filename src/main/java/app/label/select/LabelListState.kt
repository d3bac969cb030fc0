/*
 * Declares a ValueSource that supplies a list of label ids.
 */
package app.label.select

import app.webview.ValueSource
import net.dorviria.domain.label.LabelId

interface LabelListState : ValueSource<List<LabelId>>
