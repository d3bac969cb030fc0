package label.presenters

import app.label.select.LabelledPersonListItemHolder
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import net.dorviria.component.label.ui.LabelDetailAdapter

/**
 * Disposal follows the adapter; the store is held but not disposed here.
 */
class LabelDetailDisposer(
    private val adapter: LabelDetailAdapter,
    private val store: LabelledPersonListItemHolder,
) : AutoDisposable by AutoDisposeDelegate(adapter)
