/*
 * Drops false values and forwards only true ones, so the wrapped collector never receives false.
 */
package net.dorviria.component.onair.ui.report

import kotlinx.coroutines.flow.FlowCollector

class TooltipFilterCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
